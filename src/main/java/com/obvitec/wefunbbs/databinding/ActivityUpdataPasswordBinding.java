/*
 * Binds the activity_updata_password layout, which requires three EditTexts, three ImageViews,
 * three RelativeLayout children, seven TextViews and an included toolbar. inflate builds the tree
 * and hands its root to bind. bind resolves each id in a fixed order, wraps the toolbar include in
 * LayoutToolbarBinding, and calls the private constructor only when every lookup succeeded. The
 * root RelativeLayout is exposed both through getRoot and through llView.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityUpdataPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOkPassword;

  @NonNull
  public final EditText etOriginalPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivShowOkPassword;

  @NonNull
  public final ImageView ivShowOriginalPassword;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * Not looked up by id: it is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llView;

  @NonNull
  public final RelativeLayout rlOkPassword;

  @NonNull
  public final RelativeLayout rlOriginalPassword;

  @NonNull
  public final RelativeLayout rlPassword;

  /**
   * A nested binding for the include under the toolbar id, created in bind once that view is
   * found.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextOkPassword;

  @NonNull
  public final TextView tvTextOriginalPassword;

  @NonNull
  public final TextView tvTextPassword;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdataPassword;

  /**
   * Only bind calls this, after every argument was found non-null; the fields are final and never
   * reassigned.
   */
  private ActivityUpdataPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOkPassword, @NonNull EditText etOriginalPassword,
      @NonNull EditText etPassword, @NonNull ImageView ivShowOkPassword,
      @NonNull ImageView ivShowOriginalPassword, @NonNull ImageView ivShowPassword,
      @NonNull RelativeLayout llView, @NonNull RelativeLayout rlOkPassword,
      @NonNull RelativeLayout rlOriginalPassword, @NonNull RelativeLayout rlPassword,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvText, @NonNull TextView tvTextOkPassword,
      @NonNull TextView tvTextOriginalPassword, @NonNull TextView tvTextPassword,
      @NonNull TextView tvTip, @NonNull TextView tvUpdataPassword) {
    this.rootView = rootView;
    this.etOkPassword = etOkPassword;
    this.etOriginalPassword = etOriginalPassword;
    this.etPassword = etPassword;
    this.ivShowOkPassword = ivShowOkPassword;
    this.ivShowOriginalPassword = ivShowOriginalPassword;
    this.ivShowPassword = ivShowPassword;
    this.llView = llView;
    this.rlOkPassword = rlOkPassword;
    this.rlOriginalPassword = rlOriginalPassword;
    this.rlPassword = rlPassword;
    this.toolbar = toolbar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvText = tvText;
    this.tvTextOkPassword = tvTextOkPassword;
    this.tvTextOriginalPassword = tvTextOriginalPassword;
    this.tvTextPassword = tvTextPassword;
    this.tvTip = tvTip;
    this.tvUpdataPassword = tvUpdataPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind gets the layout's own root rather than the
    // parent; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_updata_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_ok_password;
      EditText etOkPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOkPassword == null) {
        break missingId;
      }

      id = R.id.et_original_password;
      EditText etOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_ok_password;
      ImageView ivShowOkPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOkPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_original_password;
      ImageView ivShowOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOriginalPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      // Cast instead of looked up, because the child search does not match the root itself; a root
      // that is not a RelativeLayout throws ClassCastException here, before rl_ok_password and the
      // later ids are checked.
      RelativeLayout llView = (RelativeLayout) rootView;

      id = R.id.rl_ok_password;
      RelativeLayout rlOkPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlOkPassword == null) {
        break missingId;
      }

      id = R.id.rl_original_password;
      RelativeLayout rlOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginalPassword == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the id marks an include; its own children are resolved by
      // LayoutToolbarBinding.bind before the remaining ids here are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_ok_password;
      TextView tvTextOkPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOkPassword == null) {
        break missingId;
      }

      id = R.id.tv_text_original_password;
      TextView tvTextOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOriginalPassword == null) {
        break missingId;
      }

      id = R.id.tv_text_password;
      TextView tvTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPassword == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_updata_password;
      TextView tvUpdataPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataPassword == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView and llView are passed as the same
      // object.
      return new ActivityUpdataPasswordBinding((RelativeLayout) rootView, etOkPassword,
          etOriginalPassword, etPassword, ivShowOkPassword, ivShowOriginalPassword, ivShowPassword,
          llView, rlOkPassword, rlOriginalPassword, rlPassword, binding_toolbar, tvForgetPassword,
          tvText, tvTextOkPassword, tvTextOriginalPassword, tvTextPassword, tvTip, tvUpdataPassword);
    }
    // Turns the recorded id into its full resource name, for example "<package>:id/et_password",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
