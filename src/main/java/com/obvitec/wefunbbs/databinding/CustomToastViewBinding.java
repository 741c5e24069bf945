/*
 * Wraps the custom_toast_view layout: a RelativeLayout root with two required text views,
 * tvUpValue and tvValue. inflate builds the tree and hands its root to bind. bind finds
 * tv_up_value, then tv_value, and only then constructs the binding. The first id that is absent
 * becomes part of the exception message.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class CustomToastViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpValue;

  @NonNull
  public final TextView tvValue;

  private CustomToastViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvUpValue,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvUpValue = tvUpValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and no parent is available to build its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.custom_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both views are missing, the message names
      // tv_up_value, because the search stops there.
      id = R.id.tv_up_value;
      TextView tvUpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CustomToastViewBinding((RelativeLayout) rootView, tvUpValue, tvValue);
    }
    // getResourceName maps the failing id back to its resource name, so the message ends in, for
    // example, id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
