/*
 * Gives typed access to the activity_growth_value layout under a RelativeLayout root: a plain
 * View, three LinearLayouts, a RelativeLayout, two RecyclerViews, a TextView and a ViewPager.
 * inflate creates the tree and hands it to bind, which checks the nine children by id in the order
 * the fields are declared. Only then does it call the private constructor, so a returned binding
 * never holds a null field. The two RecyclerViews are separate instances, found under
 * rv_record_view and sign_rv.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obvitec.wefunbbs.R;

public final class ActivityGrowthValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under bg_view and only checks that one
   * exists.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llVerified;

  @NonNull
  public final RelativeLayout rlVp;

  @NonNull
  public final RecyclerView rvRecordView;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ViewPager vp;

  private ActivityGrowthValueBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llVerified, @NonNull RelativeLayout rlVp,
      @NonNull RecyclerView rvRecordView, @NonNull RecyclerView signRv, @NonNull TextView tvSign,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.llGroup = llGroup;
    this.llSign = llSign;
    this.llVerified = llVerified;
    this.rlVp = rlVp;
    this.rvRecordView = rvRecordView;
    this.signRv = signRv;
    this.tvSign = tvSign;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowthValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. The addView below does
    // that, and it throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_growth_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ll_group;
      // A view under ll_group of another class fails this assignment with ClassCastException
      // instead of taking the NullPointerException path.
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_verified;
      LinearLayout llVerified = ViewBindings.findChildViewById(rootView, id);
      if (llVerified == null) {
        break missingId;
      }

      id = R.id.rl_vp;
      RelativeLayout rlVp = ViewBindings.findChildViewById(rootView, id);
      if (rlVp == null) {
        break missingId;
      }

      id = R.id.rv_record_view;
      RecyclerView rvRecordView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordView == null) {
        break missingId;
      }

      id = R.id.sign_rv;
      RecyclerView signRv = ViewBindings.findChildViewById(rootView, id);
      if (signRv == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The root cast still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityGrowthValueBinding((RelativeLayout) rootView, bgView, llGroup, llSign,
          llVerified, rlVp, rvRecordView, signRv, tvSign, vp);
    }
    // For example, with every view present except sign_rv, id holds sign_rv and the message ends
    // in com.obvitec.wefunbbs:id/sign_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
