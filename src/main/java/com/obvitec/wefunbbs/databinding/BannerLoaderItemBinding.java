/*
 * Wraps the banner_loader_item layout: a ConstraintLayout root holding one required ImageView.
 * inflate builds the tree, using the parent only for layout params unless asked to attach, and
 * hands the root to bind. bind finds the image or throws with the missing id's resource name.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class BannerLoaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  private BannerLoaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLoaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLoaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.banner_loader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLoaderItemBinding bind(@NonNull View rootView) {
    // Here id is assigned only on the failure path, after the lookup returns null, so it is set
    // just before the break.
    int id;
    missingId: {
      ImageView ivItemImg = ViewBindings.findChildViewById(rootView, R.id.iv_item_img);
      if (ivItemImg == null) {
        id = R.id.iv_item_img;
        break missingId;
      }

      // The constructor runs only after the image was found; the cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new BannerLoaderItemBinding((ConstraintLayout) rootView, ivItemImg);
    }
    // Turns the numeric id into a readable name, such as one ending in id/iv_item_img, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
