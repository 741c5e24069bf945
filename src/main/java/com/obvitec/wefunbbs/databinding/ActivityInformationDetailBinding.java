/*
 * Wraps the activity_information_detail layout as one object, with a public final field for each
 * named view under a root RelativeLayout. These include panel-switching views from
 * com.effective.android.panel, a SmartRefreshLayout, two RecyclerViews, a NestedScrollView and
 * several TextViews. Both inflate overloads end in bind, which resolves every id in a fixed order.
 * bind passes the view with id includ to LayoutToolbarBinding.bind, so that part arrives as a
 * nested binding, and it reuses the root itself for rlContent. Only when every lookup succeeds
 * does bind call the private constructor; otherwise it throws, naming the first id it could not
 * find.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInformationDetailBinding implements ViewBinding {
  /**
   * The same object as rlContent, because bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final EditText etCommentInput;

  /**
   * Holds a LayoutToolbarBinding rather than a View: bind finds the view with id includ and hands
   * it to LayoutToolbarBinding.bind, and the result is stored here.
   */
  @NonNull
  public final LayoutToolbarBinding includ;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLikeNum;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLikeNum;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * Not found by a lookup; bind assigns the root view itself, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvImgView;

  /**
   * Declared as a plain View, so the view with id shadowView may be of any class; bind makes no
   * cast for it.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final SmartRefreshLayout smView;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as RelativeLayout, so the view with id tv_user_info must be a RelativeLayout or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvUserInfo;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded;
   * no argument reaches here as null.
   */
  private ActivityInformationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomAction, @NonNull FrameLayout container,
      @NonNull LinearContentContainer contentView, @NonNull ImageView emotionBtn,
      @NonNull EditText etCommentInput, @NonNull LayoutToolbarBinding includ,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLikeNum, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLikeNum, @NonNull LinearLayout llView,
      @NonNull NestedScrollView nsView, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvImgView, @NonNull View shadowView, @NonNull SmartRefreshLayout smView,
      @NonNull TextView tvBrowseNum, @NonNull TextView tvCommentNum, @NonNull TextView tvDesc,
      @NonNull TextView tvFollow, @NonNull TextView tvLabel, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvSend,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull RelativeLayout tvUserInfo) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.container = container;
    this.contentView = contentView;
    this.emotionBtn = emotionBtn;
    this.etCommentInput = etCommentInput;
    this.includ = includ;
    this.ivHeader = ivHeader;
    this.ivLikeNum = ivLikeNum;
    this.llComment = llComment;
    this.llLikeNum = llLikeNum;
    this.llView = llView;
    this.nsView = nsView;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rlContent = rlContent;
    this.rvComment = rvComment;
    this.rvImgView = rvImgView;
    this.shadowView = shadowView;
    this.smView = smView;
    this.tvBrowseNum = tvBrowseNum;
    this.tvCommentNum = tvCommentNum;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvLabel = tvLabel;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a container
    // and belongs to no view tree until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind must receive the root. A given parent still supplies
    // layout params. Attaching happens afterwards by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every failed lookup sets id and breaks out of this labeled block. That skips the return, so
    // control reaches the throw below, and id is always assigned on that path.
    missingId: {
      // Each result is cast to its field's type, so a view that has the id but the wrong class
      // throws ClassCastException here, not the missing-view exception.
      LinearLayout bottomAction = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_action);
      if (bottomAction == null) {
        id = R.id.bottom_action;
        break missingId;
      }

      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      LinearContentContainer contentView = (LinearContentContainer) ViewBindings.findChildViewById(rootView, R.id.content_view);
      if (contentView == null) {
        id = R.id.content_view;
        break missingId;
      }

      ImageView emotionBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emotion_btn);
      if (emotionBtn == null) {
        id = R.id.emotion_btn;
        break missingId;
      }

      EditText etCommentInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_comment_input);
      if (etCommentInput == null) {
        id = R.id.et_comment_input;
        break missingId;
      }

      // Kept as a plain View because it is not stored itself; it is handed to
      // LayoutToolbarBinding.bind only after the null check below.
      View includ = ViewBindings.findChildViewById(rootView, R.id.includ);
      if (includ == null) {
        id = R.id.includ;
        break missingId;
      }
      // Runs only after includ passed its null check, so LayoutToolbarBinding.bind never receives
      // null from this method.
      LayoutToolbarBinding binding_includ = LayoutToolbarBinding.bind(includ);

      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        id = R.id.iv_header;
        break missingId;
      }

      ImageView ivLikeNum = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_like_num);
      if (ivLikeNum == null) {
        id = R.id.iv_like_num;
        break missingId;
      }

      LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_comment);
      if (llComment == null) {
        id = R.id.ll_comment;
        break missingId;
      }

      LinearLayout llLikeNum = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_like_num);
      if (llLikeNum == null) {
        id = R.id.ll_like_num;
        break missingId;
      }

      LinearLayout llView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_view);
      if (llView == null) {
        id = R.id.ll_view;
        break missingId;
      }

      NestedScrollView nsView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.ns_view);
      if (nsView == null) {
        id = R.id.ns_view;
        break missingId;
      }

      // The three panel views are typed as classes from com.effective.android.panel, so each cast
      // needs the layout to use those classes or subclasses of them.
      PanelContainer panelContainer = (PanelContainer) ViewBindings.findChildViewById(rootView, R.id.panel_container);
      if (panelContainer == null) {
        id = R.id.panel_container;
        break missingId;
      }

      PanelView panelEmotion = (PanelView) ViewBindings.findChildViewById(rootView, R.id.panel_emotion);
      if (panelEmotion == null) {
        id = R.id.panel_emotion;
        break missingId;
      }

      PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) ViewBindings.findChildViewById(rootView, R.id.panel_switch_layout);
      if (panelSwitchLayout == null) {
        id = R.id.panel_switch_layout;
        break missingId;
      }

      // Takes the root directly with no lookup, so rlContent can never be the reported missing
      // view; the root must be a RelativeLayout or this cast throws ClassCastException.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // The checks run in this fixed order, which decides the reported id: if rv_comment and
      // tv_title are both absent, the exception names rv_comment because its check comes first.
      RecyclerView rvComment = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_comment);
      if (rvComment == null) {
        id = R.id.rv_comment;
        break missingId;
      }

      RecyclerView rvImgView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_img_view);
      if (rvImgView == null) {
        id = R.id.rv_img_view;
        break missingId;
      }

      // No cast here, matching the View-typed field.
      View shadowView = ViewBindings.findChildViewById(rootView, R.id.shadowView);
      if (shadowView == null) {
        id = R.id.shadowView;
        break missingId;
      }

      SmartRefreshLayout smView = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.sm_view);
      if (smView == null) {
        id = R.id.sm_view;
        break missingId;
      }

      TextView tvBrowseNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_browse_num);
      if (tvBrowseNum == null) {
        id = R.id.tv_browse_num;
        break missingId;
      }

      TextView tvCommentNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_num);
      if (tvCommentNum == null) {
        id = R.id.tv_comment_num;
        break missingId;
      }

      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_follow);
      if (tvFollow == null) {
        id = R.id.tv_follow;
        break missingId;
      }

      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        id = R.id.tv_label;
        break missingId;
      }

      TextView tvLikeNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_like_num);
      if (tvLikeNum == null) {
        id = R.id.tv_like_num;
        break missingId;
      }

      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_location);
      if (tvLocation == null) {
        id = R.id.tv_location;
        break missingId;
      }

      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_send);
      if (tvSend == null) {
        id = R.id.tv_send;
        break missingId;
      }

      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      RelativeLayout tvUserInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tv_user_info);
      if (tvUserInfo == null) {
        id = R.id.tv_user_info;
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them are TextViews of
      // the same type, so swapping two would still compile but would fill the wrong fields.
      return new ActivityInformationDetailBinding((RelativeLayout) rootView, bottomAction, container,
          contentView, emotionBtn, etCommentInput, binding_includ, ivHeader, ivLikeNum, llComment,
          llLikeNum, llView, nsView, panelContainer, panelEmotion, panelSwitchLayout, rlContent,
          rvComment, rvImgView, shadowView, smView, tvBrowseNum, tvCommentNum, tvDesc, tvFollow,
          tvLabel, tvLikeNum, tvLocation, tvName, tvSend, tvTime, tvTitle, tvUserInfo);
    }
    // Turns the numeric id into its full resource name for the message; a missing tv_send, for
    // example, yields a name of the form package:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so the inflate overloads pass it straight to
    // their caller and return no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
