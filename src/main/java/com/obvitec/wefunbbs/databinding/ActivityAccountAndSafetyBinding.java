/*
 * Binds activity_account_and_safety to typed fields for its RelativeLayout root and eleven
 * required children: two ImageViews, four LinearLayouts and five TextViews. inflate builds the
 * tree and calls bind. bind looks the ids up one by one and either constructs the binding with all
 * eleven or throws NullPointerException for the first missing id. The binding holds references
 * only and does not change the views.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityAccountAndSafetyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderBgImg;

  @NonNull
  public final LinearLayout llEditData;

  @NonNull
  public final LinearLayout llQuitLogin;

  @NonNull
  public final LinearLayout llSafetySetting;

  @NonNull
  public final LinearLayout llSwitchId;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  /**
   * Private: instances come only from bind, which makes sure every field is non-null.
   */
  private ActivityAccountAndSafetyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeader, @NonNull ImageView ivHeaderBgImg,
      @NonNull LinearLayout llEditData, @NonNull LinearLayout llQuitLogin,
      @NonNull LinearLayout llSafetySetting, @NonNull LinearLayout llSwitchId,
      @NonNull TextView tvDescribe, @NonNull TextView tvLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivHeaderBgImg = ivHeaderBgImg;
    this.llEditData = llEditData;
    this.llQuitLogin = llQuitLogin;
    this.llSafetySetting = llSafetySetting;
    this.llSwitchId = llSwitchId;
    this.tvDescribe = tvDescribe;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, narrowing the View return type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_and_safety, parent, false);
    // The inflater was told not to attach, so the view is added here; parent must be non-null when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSafetyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below, and only the first missing view in this order is
    // reported: with tv_label and tv_uid both absent, the message names tv_label.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_bg_img;
      ImageView ivHeaderBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBgImg == null) {
        break missingId;
      }

      id = R.id.ll_edit_data;
      LinearLayout llEditData = ViewBindings.findChildViewById(rootView, id);
      if (llEditData == null) {
        break missingId;
      }

      // A missing ll_quit_login stops the lookups here, before ll_safety_setting, ll_switch_id and
      // the TextViews are searched.
      id = R.id.ll_quit_login;
      LinearLayout llQuitLogin = ViewBindings.findChildViewById(rootView, id);
      if (llQuitLogin == null) {
        break missingId;
      }

      id = R.id.ll_safety_setting;
      LinearLayout llSafetySetting = ViewBindings.findChildViewById(rootView, id);
      if (llSafetySetting == null) {
        break missingId;
      }

      id = R.id.ll_switch_id;
      LinearLayout llSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchId == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityAccountAndSafetyBinding((RelativeLayout) rootView, ivHeader, ivHeaderBgImg,
          llEditData, llQuitLogin, llSafetySetting, llSwitchId, tvDescribe, tvLabel, tvLocation,
          tvName, tvUid);
    }
    // getResourceName would throw Resources.NotFoundException for an unknown id, but id here is
    // always one of the R.id values just tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
