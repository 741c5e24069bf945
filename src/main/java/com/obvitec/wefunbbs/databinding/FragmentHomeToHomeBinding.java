/*
 * Binds the views of the fragment_home_to_home layout to typed fields, so callers can reach them
 * without their own findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up fifteen child views in a fixed order and builds the object only when every one is
 * found. The first absent id ends the search with a NullPointerException naming that id. All
 * fields are final and set once in the private constructor, so a binding always refers to the
 * views of one inflated tree.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeToHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager banner;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final TextView etHomeSearch;

  @NonNull
  public final FrameLayout flBannerIndicatorBackground;

  @NonNull
  public final ImageView ivIssueInvitation;

  @NonNull
  public final ImageView ivPhenotypeContrast;

  @NonNull
  public final ImageView ivSecondhandDeal;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SmartRefreshLayout smView;

  @NonNull
  public final TextView tvBannerIndicatorSelected;

  @NonNull
  public final TextView tvIssueInvitation;

  @NonNull
  public final TextView tvPhenotypeContrast;

  @NonNull
  public final TextView tvSecondhandDeal;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under rootView.
   */
  private FragmentHomeToHomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager banner,
      @NonNull Banner bannerHome, @NonNull TextView etHomeSearch,
      @NonNull FrameLayout flBannerIndicatorBackground, @NonNull ImageView ivIssueInvitation,
      @NonNull ImageView ivPhenotypeContrast, @NonNull ImageView ivSecondhandDeal,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llGroup, @NonNull RecyclerView rvHome,
      @NonNull SmartRefreshLayout smView, @NonNull TextView tvBannerIndicatorSelected,
      @NonNull TextView tvIssueInvitation, @NonNull TextView tvPhenotypeContrast,
      @NonNull TextView tvSecondhandDeal) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerHome = bannerHome;
    this.etHomeSearch = etHomeSearch;
    this.flBannerIndicatorBackground = flBannerIndicatorBackground;
    this.ivIssueInvitation = ivIssueInvitation;
    this.ivPhenotypeContrast = ivPhenotypeContrast;
    this.ivSecondhandDeal = ivSecondhandDeal;
    this.llBanner = llBanner;
    this.llGroup = llGroup;
    this.rvHome = rvHome;
    this.smView = smView;
    this.tvBannerIndicatorSelected = tvBannerIndicatorSelected;
    this.tvIssueInvitation = tvIssueInvitation;
    this.tvPhenotypeContrast = tvPhenotypeContrast;
    this.tvSecondhandDeal = tvSecondhandDeal;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, since bind has already
   * cast the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout_ attributes are not turned into layout parameters; the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static FragmentHomeToHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but with attachToRoot false. The root gets layout parameters
   * generated by the parent yet stays detached until the explicit addView below, and inflate
   * returns the root itself rather than the parent.
   */
  @NonNull
  public static FragmentHomeToHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_to_home, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent here throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Lookups run in the declared order below and stop at the first miss, so later views are never
   * searched. For example, if rv_home is absent, id ends as R.id.rv_home, and sm_view and the four
   * text views after it are not looked up.
   */
  @NonNull
  public static FragmentHomeToHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView. Assigning the result to a
      // ViewPager relies on the layout declaring this id with that type; a mismatched type fails
      // with a ClassCastException rather than the missing-view error.
      ViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_home;
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.et_home_search;
      TextView etHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.fl_banner_indicator_background;
      FrameLayout flBannerIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBannerIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.iv_issue_invitation;
      ImageView ivIssueInvitation = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueInvitation == null) {
        break missingId;
      }

      id = R.id.iv_phenotype_contrast;
      ImageView ivPhenotypeContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivPhenotypeContrast == null) {
        break missingId;
      }

      id = R.id.iv_secondhand_deal;
      ImageView ivSecondhandDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondhandDeal == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.sm_view;
      SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
      if (smView == null) {
        break missingId;
      }

      id = R.id.tv_banner_indicator_selected;
      TextView tvBannerIndicatorSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicatorSelected == null) {
        break missingId;
      }

      id = R.id.tv_issue_invitation;
      TextView tvIssueInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueInvitation == null) {
        break missingId;
      }

      id = R.id.tv_phenotype_contrast;
      TextView tvPhenotypeContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenotypeContrast == null) {
        break missingId;
      }

      id = R.id.tv_secondhand_deal;
      TextView tvSecondhandDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondhandDeal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new FragmentHomeToHomeBinding((LinearLayout) rootView, banner, bannerHome, etHomeSearch,
          flBannerIndicatorBackground, ivIssueInvitation, ivPhenotypeContrast, ivSecondhandDeal,
          llBanner, llGroup, rvHome, smView, tvBannerIndicatorSelected, tvIssueInvitation,
          tvPhenotypeContrast, tvSecondhandDeal);
    }
    // id still holds the id that failed, so the message shows its full resource name, e.g.
    // com.obvitec.wefunbbs:id/rv_home.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets getRoot and every public field stay @NonNull for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
