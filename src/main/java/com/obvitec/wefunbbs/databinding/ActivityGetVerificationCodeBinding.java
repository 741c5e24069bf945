/*
 * Gives typed access to the activity_get_verification_code layout: a check box, a phone edit
 * field, a nested layout, five text views and the LinearLayout root, which is also exposed as
 * llView. Both inflate overloads end in bind, which looks up the eight children by id in a fixed
 * order. It calls the private constructor only when all were found, so no field of a returned
 * binding is null. Any absent view ends the lookups early with a NullPointerException naming its
 * id.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityGetVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chebox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llPasswordLogin;

  /**
   * Not found by id; bind assigns the root view itself, so this field and getRoot are the same
   * object.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvNoLogin;

  @NonNull
  public final TextView tvPriviteStatement;

  @NonNull
  public final TextView tvTextPhoneLogin;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityGetVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chebox, @NonNull EditText etPhone,
      @NonNull LinearLayout llPasswordLogin, @NonNull LinearLayout llView,
      @NonNull TextView tvGetVerificationCode, @NonNull TextView tvNoLogin,
      @NonNull TextView tvPriviteStatement, @NonNull TextView tvTextPhoneLogin,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.chebox = chebox;
    this.etPhone = etPhone;
    this.llPasswordLogin = llPasswordLogin;
    this.llView = llView;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvNoLogin = tvNoLogin;
    this.tvPriviteStatement = tvPriviteStatement;
    this.tvTextPhoneLogin = tvTextPhoneLogin;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still uses parent for layout parameters
    // and returns the layout's own root. Attaching is done by the addView below, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_get_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetVerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chebox;
      CheckBox chebox = ViewBindings.findChildViewById(rootView, id);
      if (chebox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // A view under et_phone that is not an EditText fails this assignment with
      // ClassCastException rather than reaching the null check.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_password_login;
      LinearLayout llPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLogin == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups, so their absence is reported before a
      // root that is not a LinearLayout raises ClassCastException.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_no_login;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_privite_statement;
      TextView tvPriviteStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPriviteStatement == null) {
        break missingId;
      }

      id = R.id.tv_text_phone_login;
      TextView tvTextPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new ActivityGetVerificationCodeBinding((LinearLayout) rootView, chebox, etPhone,
          llPasswordLogin, llView, tvGetVerificationCode, tvNoLogin, tvPriviteStatement,
          tvTextPhoneLogin, tvUserAgreement);
    }
    // If chebox and et_phone are found but ll_password_login is not, id holds ll_password_login
    // and the message ends in com.obvitec.wefunbbs:id/ll_password_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
