/*
 * Gives typed access to the three LinearLayouts and two TextViews of the activity_safety_setting
 * layout. inflate creates the layout and passes its root to bind. bind looks up the five ids in a
 * fixed order and throws with the name of the first missing one. The resulting object keeps these
 * references and the LinearLayout root unchanged.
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

public final class ActivitySafetySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoginManager;

  @NonNull
  public final LinearLayout llSetPassword;

  @NonNull
  public final LinearLayout llUpdataPassword;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUid;

  /**
   * Private, so instances come only through bind, after all five views have been found.
   */
  private ActivitySafetySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoginManager, @NonNull LinearLayout llSetPassword,
      @NonNull LinearLayout llUpdataPassword, @NonNull TextView tvPhone, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.llLoginManager = llLoginManager;
    this.llSetPassword = llSetPassword;
    this.llUpdataPassword = llUpdataPassword;
    this.tvPhone = tvPhone;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, while a non-null parent still shapes
    // its layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_safety_setting, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in field order, so when ll_set_password and tv_uid are both absent, the
    // message names ll_set_password.
    missingId: {
      id = R.id.ll_login_manager;
      LinearLayout llLoginManager = ViewBindings.findChildViewById(rootView, id);
      if (llLoginManager == null) {
        break missingId;
      }

      id = R.id.ll_set_password;
      LinearLayout llSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llSetPassword == null) {
        break missingId;
      }

      id = R.id.ll_updata_password;
      LinearLayout llUpdataPassword = ViewBindings.findChildViewById(rootView, id);
      if (llUpdataPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root itself must be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new ActivitySafetySettingBinding((LinearLayout) rootView, llLoginManager,
          llSetPassword, llUpdataPassword, tvPhone, tvUid);
    }
    // Resolves the numeric id left by the last failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
