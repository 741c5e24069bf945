/*
 * Binds layout_classify_right_item, a LinearLayout containing a RecyclerView and a TextView, to a
 * holder with one final field for each. The inflate overloads produce the view and hand it to
 * bind. bind finds rv_view and then tv_title, throwing with the first missing one's resource name.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutClassifyRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvTitle;

  private LayoutClassifyRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassifyRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; parent is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_classify_right_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyRightItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // rv_view is checked first, so if both children are absent the message names rv_view.
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type, otherwise
      // ClassCastException is thrown here.
      return new LayoutClassifyRightItemBinding((LinearLayout) rootView, rvView, tvTitle);
    }
    // getResourceName converts the integer ID into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
