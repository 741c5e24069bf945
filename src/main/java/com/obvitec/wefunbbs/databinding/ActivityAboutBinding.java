/*
 * Binds the activity_about layout to typed view fields. inflate creates the view tree and hands it
 * to bind. bind looks up each required id in a fixed order and keeps the found views in final
 * fields, or throws NullPointerException naming the first id it can't find. The root must be a
 * LinearLayout, and it also serves as llView.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExamineUpdate;

  @NonNull
  public final LinearLayout llPrivicePolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvVersions;

  @NonNull
  public final View viewTips;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExamineUpdate, @NonNull LinearLayout llPrivicePolicy,
      @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llView,
      @NonNull TextView tvVersions, @NonNull View viewTips) {
    this.rootView = rootView;
    this.llExamineUpdate = llExamineUpdate;
    this.llPrivicePolicy = llPrivicePolicy;
    this.llUserAgreement = llUserAgreement;
    this.llView = llView;
    this.tvVersions = tvVersions;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's layout params; attaching
    // is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block knows which view is missing.
    missingId: {
      id = R.id.ll_examine_update;
      LinearLayout llExamineUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llExamineUpdate == null) {
        break missingId;
      }

      id = R.id.ll_privice_policy;
      LinearLayout llPrivicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivicePolicy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is taken as llView, so this step can't fail, but a
      // root that isn't a LinearLayout throws ClassCastException.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tv_versions;
      TextView tvVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvVersions == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, llExamineUpdate, llPrivicePolicy,
          llUserAgreement, llView, tvVersions, viewTips);
    }
    // The numeric id is turned into its resource name so the message reads like
    // "com.obvitec.wefunbbs:id/tv_versions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
