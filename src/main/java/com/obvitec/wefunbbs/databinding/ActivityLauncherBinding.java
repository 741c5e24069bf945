/*
 * Wraps the activity_launcher layout: a root LinearLayout that holds the ImageView iv_logo, the
 * LinearLayout ll_logo and the FrameLayout splash_container. inflate builds the view tree and
 * passes its root to bind. bind finds the three ids in order and either constructs the holder or
 * throws, naming the first missing id.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Private, so the only way to get an instance is through bind, which supplies all three views
   * after checking them.
   */
  private ActivityLauncherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llLogo, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llLogo = llLogo;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, which bind
    // needs; attaching is done by addView instead, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so when several ids are absent and iv_logo is one of them, the message
      // names iv_logo.
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }

      LinearLayout llLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_logo);
      if (llLogo == null) {
        id = R.id.ll_logo;
        break missingId;
      }

      FrameLayout splashContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.splash_container);
      if (splashContainer == null) {
        id = R.id.splash_container;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all three children were found.
      return new ActivityLauncherBinding((LinearLayout) rootView, ivLogo, llLogo, splashContainer);
    }
    // Example: if iv_logo and ll_logo exist but splash_container does not, id holds
    // R.id.splash_container, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
