/*
 * Wraps the inflated pop_qr_code_view layout, holding its RelativeLayout root and thirteen child
 * views as final fields so callers reach them without their own lookups. Callers can inflate the
 * layout through either inflate method, both of which end in bind, or pass an already inflated
 * view straight to bind. bind resolves each child id in a fixed order and builds the object only
 * when every one is found. Otherwise it throws, so a returned binding never holds a null view.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class PopQrCodeViewBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. getRoot hands it out, and the cast in bind is what
   * guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlQrCodeView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTextUid;

  @NonNull
  public final TextView tvUid;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null by then.
   */
  private PopQrCodeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivQrCode, @NonNull RelativeLayout rlQrCodeView,
      @NonNull RelativeLayout rlView, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionNum, @NonNull TextView tvClose, @NonNull TextView tvFans,
      @NonNull TextView tvFansNum, @NonNull TextView tvName, @NonNull TextView tvSave,
      @NonNull TextView tvTextUid, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivQrCode = ivQrCode;
    this.rlQrCodeView = rlQrCodeView;
    this.rlView = rlView;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvClose = tvClose;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvTextUid = tvTextUid;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PopQrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller must pass a non-null parent whenever attachToParent is true, because addView is
   * then called on it.
   */
  @NonNull
  public static PopQrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving attachment to the explicit addView below. The view returned is
    // therefore the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.pop_qr_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these ids, not only one from inflate. The view itself
   * must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static PopQrCodeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that a null result leaves it naming that exact view.
      // Lookups run in this order, so only the first missing view is reported: if both tv_name and
      // tv_uid are absent, the message names tv_name.
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rl_qr_code_view;
      RelativeLayout rlQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCodeView == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_num;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_text_uid;
      TextView tvTextUid = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUid == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new PopQrCodeViewBinding((RelativeLayout) rootView, ivHeader, ivQrCode, rlQrCodeView,
          rlView, tvAttention, tvAttentionNum, tvClose, tvFans, tvFansNum, tvName, tvSave,
          tvTextUid, tvUid);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException rather than a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
