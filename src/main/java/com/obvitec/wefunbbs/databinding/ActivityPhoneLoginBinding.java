/*
 * Binds R.layout.activity_phone_login to six EditTexts, three TextViews and llView, where llView
 * is the root LinearLayout itself rather than a child. inflate creates the tree and passes it to
 * bind. bind resolves the nine child ids in a fixed order and throws a NullPointerException naming
 * the first one that is absent, so every field of an instance is non-null. getRoot() and llView
 * return the same object.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six EditText fields are declared, looked up and passed in name order: five, four, one,
   * six, three, two, which is not numeric order. Go by the field name, not its position, to tell
   * which box is which.
   */
  @NonNull
  public final EditText etNumFive;

  @NonNull
  public final EditText etNumFour;

  @NonNull
  public final EditText etNumOne;

  @NonNull
  public final EditText etNumSix;

  @NonNull
  public final EditText etNumThree;

  @NonNull
  public final EditText etNumTwo;

  /**
   * llView shares its reference with rootView; see the cast in bind.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores what it is
   * given without checks.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumFive,
      @NonNull EditText etNumFour, @NonNull EditText etNumOne, @NonNull EditText etNumSix,
      @NonNull EditText etNumThree, @NonNull EditText etNumTwo, @NonNull LinearLayout llView,
      @NonNull TextView tvLogin, @NonNull TextView tvPhone, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.etNumFive = etNumFive;
    this.etNumFour = etNumFour;
    this.etNumOne = etNumOne;
    this.etNumSix = etNumSix;
    this.etNumThree = etNumThree;
    this.etNumTwo = etNumTwo;
    this.llView = llView;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the result is the layout root, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // With attachToParent true, parent must be non-null for addView. The view is added before
    // bind, so a failing bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id an error reports. With et_num_one and et_num_two both missing,
    // et_num_one is checked third and breaks first, so it is the one named in the message.
    missingId: {
      id = R.id.et_num_five;
      EditText etNumFive = ViewBindings.findChildViewById(rootView, id);
      if (etNumFive == null) {
        break missingId;
      }

      id = R.id.et_num_four;
      EditText etNumFour = ViewBindings.findChildViewById(rootView, id);
      if (etNumFour == null) {
        break missingId;
      }

      id = R.id.et_num_one;
      EditText etNumOne = ViewBindings.findChildViewById(rootView, id);
      if (etNumOne == null) {
        break missingId;
      }

      id = R.id.et_num_six;
      EditText etNumSix = ViewBindings.findChildViewById(rootView, id);
      if (etNumSix == null) {
        break missingId;
      }

      id = R.id.et_num_three;
      EditText etNumThree = ViewBindings.findChildViewById(rootView, id);
      if (etNumThree == null) {
        break missingId;
      }

      id = R.id.et_num_two;
      EditText etNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (etNumTwo == null) {
        break missingId;
      }

      // llView comes from rootView by a plain cast, not a child lookup, so it needs no null check.
      // A root that is not a LinearLayout throws ClassCastException here, before the TextView
      // lookups run.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and llView hold one
      // reference.
      return new ActivityPhoneLoginBinding((LinearLayout) rootView, etNumFive, etNumFour, etNumOne,
          etNumSix, etNumThree, etNumTwo, llView, tvLogin, tvPhone, tvResend);
    }
    // The llView step does not touch id, so id still holds the value set just before the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
