/*
 * Binds R.layout.activity_phenotype_contrast, whose root is a LinearLayout, to two child
 * ImageViews, ivAddImgLeft and ivAddImgRight. inflate builds the tree and hands it to bind, which
 * checks both ids in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityPhenotypeContrastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddImgLeft;

  @NonNull
  public final ImageView ivAddImgRight;

  private ActivityPhenotypeContrastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddImgLeft, @NonNull ImageView ivAddImgRight) {
    this.rootView = rootView;
    this.ivAddImgLeft = ivAddImgLeft;
    this.ivAddImgRight = ivAddImgRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhenotypeContrastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhenotypeContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout itself. With
    // attachToParent true it is then added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phenotype_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhenotypeContrastBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only iv_add_img_left is reported: its check runs first and breaks
    // out before iv_add_img_right is tried.
    missingId: {
      id = R.id.iv_add_img_left;
      ImageView ivAddImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImgLeft == null) {
        break missingId;
      }

      id = R.id.iv_add_img_right;
      ImageView ivAddImgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImgRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPhenotypeContrastBinding((LinearLayout) rootView, ivAddImgLeft,
          ivAddImgRight);
    }
    // id still holds the id of the lookup that failed, which is turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
