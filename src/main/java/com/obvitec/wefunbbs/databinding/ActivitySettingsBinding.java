/*
 * Binds the activity_settings layout. inflate builds the tree and passes its root to bind. bind
 * finds five LinearLayout children and one plain View under the root and builds the binding only
 * if all six are present. The first missing id stops the lookups and is reported by its resource
 * name in the thrown exception.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccountAndSafety;

  @NonNull
  public final LinearLayout llGeneralSetting;

  @NonNull
  public final LinearLayout llHelpAndFeedback;

  @NonNull
  public final LinearLayout llPriviteSetting;

  /**
   * Typed as plain View, so any view class under the view_tips id is accepted.
   */
  @NonNull
  public final View viewTips;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAccountAndSafety, @NonNull LinearLayout llGeneralSetting,
      @NonNull LinearLayout llHelpAndFeedback, @NonNull LinearLayout llPriviteSetting,
      @NonNull View viewTips) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llAccountAndSafety = llAccountAndSafety;
    this.llGeneralSetting = llGeneralSetting;
    this.llHelpAndFeedback = llHelpAndFeedback;
    this.llPriviteSetting = llPriviteSetting;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always gets the layout root; attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_account_and_safety;
      LinearLayout llAccountAndSafety = ViewBindings.findChildViewById(rootView, id);
      if (llAccountAndSafety == null) {
        break missingId;
      }

      id = R.id.ll_general_setting;
      LinearLayout llGeneralSetting = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSetting == null) {
        break missingId;
      }

      id = R.id.ll_help_and_feedback;
      LinearLayout llHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.ll_privite_setting;
      LinearLayout llPriviteSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPriviteSetting == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though all six lookups succeeded.
      return new ActivitySettingsBinding((LinearLayout) rootView, llAbout, llAccountAndSafety,
          llGeneralSetting, llHelpAndFeedback, llPriviteSetting, viewTips);
    }
    // id still holds the value set just before the failed lookup, for example
    // R.id.ll_general_setting when the first two ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
