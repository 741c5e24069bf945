/*
 * Wraps the inflated account-switch list item layout so callers reach its image, nested
 * LinearLayout and five TextViews through typed final fields instead of repeated id lookups. Both
 * inflate overloads end in bind. bind looks up every child by id in a fixed order and either
 * builds the binding or throws, naming the first absent id. The binding only holds view references
 * and changes no view itself.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

/**
 * Generated class from view layout_switch_id_view_item
 */
public final class LayoutSwitchIdViewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llCurrentAccount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTextCurrentAccount;

  @NonNull
  public final TextView tvUid;

  private LayoutSwitchIdViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llCurrentAccount,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTextCurrentAccount, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llCurrentAccount = llCurrentAccount;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTextCurrentAccount = tvTextCurrentAccount;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchIdViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached and the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchIdViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // false here. LayoutInflater returns the parent instead of the new view when it attaches, and
    // bind needs the new view.
    View root = inflater.inflate(R.layout.layout_switch_id_view_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchIdViewItemBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_current_account;
      LinearLayout llCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_text_current_account;
      TextView tvTextCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      return new LayoutSwitchIdViewItemBinding((LinearLayout) rootView, ivHeader,
          llCurrentAccount, tvDelete, tvName, tvPhone, tvTextCurrentAccount, tvUid);
    }
    // id still holds the lookup that failed. For example, if iv_header through tv_name are found
    // but tv_phone is absent, the message names tv_phone in package:id/name form, and
    // tv_text_current_account and tv_uid are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
