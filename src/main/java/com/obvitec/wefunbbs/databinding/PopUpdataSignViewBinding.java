/*
 * Binds the pop_updata_sign_view layout, exposing an EditText plus four text views, tv_all_num,
 * tv_cancel, tv_confirm and tv_num, under a LinearLayout root. Either inflate overload creates the
 * views and hands the root to bind. bind resolves the five child ids in a fixed order and builds
 * the binding only when every one is present. If one is missing, it throws a NullPointerException
 * naming the first missing id.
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

public final class PopUpdataSignViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind reaches this constructor, after all five lookups have returned views.
   */
  private PopUpdataSignViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull TextView tvAllNum, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvAllNum = tvAllNum;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdataSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdataSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root and uses the parent only for
    // layout params. Attaching requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_updata_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root holding all five ids; otherwise it throws ClassCastException or
   * NullPointerException.
   */
  @NonNull
  public static PopUpdataSignViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the id being looked up, so a break leaves it naming the missing view. Lookups
      // halt at the first miss: with tv_all_num absent, tv_cancel, tv_confirm and tv_num are never
      // checked.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Every one of the five lookups succeeded, so no field of the binding is null.
      return new PopUpdataSignViewBinding((LinearLayout) rootView, etName, tvAllNum, tvCancel,
          tvConfirm, tvNum);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
