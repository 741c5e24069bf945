/*
 * Gives typed access to the activity_forget layout. Both inflate overloads end in bind, which
 * finds the password field and two text views by id and reuses the LinearLayout root as llView.
 * bind is the only caller of the private constructor, so every returned binding has all four
 * fields set.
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

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  /**
   * Not found by id; bind sets it to the root view, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTextPassword;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull LinearLayout llView, @NonNull TextView tvNext, @NonNull TextView tvTextPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.llView = llView;
    this.tvNext = tvNext;
    this.tvTextPassword = tvTextPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attaching is left to the addView
    // below. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // This cast comes after the et_password check, so an absent et_password is reported by name
      // before a root of the wrong type can raise ClassCastException.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_text_password;
      TextView tvTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPassword == null) {
        break missingId;
      }

      return new ActivityForgetBinding((LinearLayout) rootView, etPassword, llView, tvNext,
          tvTextPassword);
    }
    // For example, with et_password present but tv_next absent, the message ends in
    // com.obvitec.wefunbbs:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
