/*
 * Binds the loading popup layout, a LinearLayout root holding a single required ImageView exposed
 * as ivImg. Both inflate overloads end in bind, which finds that image by id and throws naming
 * iv_img if it is absent.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

/**
 * Generated class from view pop_loadding_view
 */
public final class PopLoaddingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private PopLoaddingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoaddingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoaddingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the popup root. A requested attach is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_loadding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoaddingViewBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new PopLoaddingViewBinding((LinearLayout) rootView, ivImg);
    }
    // With only one lookup, id can only be R.id.iv_img at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
