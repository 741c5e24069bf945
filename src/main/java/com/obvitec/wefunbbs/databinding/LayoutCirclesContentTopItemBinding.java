/*
 * Gives typed access to the two TextViews of layout_circles_content_top_item, whose root is a
 * LinearLayout. Either inflate overload produces the view and hands it to bind. bind looks up
 * tv_follow and then tv_title and throws on the first one that is absent, so a returned holder
 * always has both.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutCirclesContentTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already rejected null
   * children.
   */
  private LayoutCirclesContentTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFollow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCirclesContentTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCirclesContentTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns this layout's root; attaching happens only
    // in the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_circles_content_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCirclesContentTopItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if both views are missing, tv_follow is the one
      // named.
      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCirclesContentTopItemBinding((LinearLayout) rootView, tvFollow, tvTitle);
    }
    // Converts the numeric ID to its resource name, so the message names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
