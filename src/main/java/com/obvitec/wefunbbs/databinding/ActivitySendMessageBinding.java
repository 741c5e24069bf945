/*
 * Binds the view tree of the activity_send_message layout to typed fields. inflate builds the tree
 * and hands its root to bind. bind looks up every required child by id, wraps the included toolbar
 * in its own LayoutToolbarBinding, and calls the private constructor only when every lookup
 * succeeds. The instance only holds references, and getRoot and layoutContent return the same
 * RelativeLayout root.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.obvitec.wefunbbs.R;

/**
 * All fields are final and set only by the private constructor, so an instance is created through
 * bind and never re-pointed at other views.
 */
public final class ActivitySendMessageBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it and layoutContent holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final EditText etInput;

  /**
   * A nested binding rather than a view, built in bind from the view found under the includ id.
   */
  @NonNull
  public final LayoutToolbarBinding includ;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Taken from the root itself instead of searched for among its children, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelView panelMore;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final PanelView panelVoice;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores references only; bind is the only caller and has already checked every argument against
   * null.
   */
  private ActivitySendMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomAction, @NonNull LinearContentContainer contentView,
      @NonNull ImageView emotionBtn, @NonNull EditText etInput, @NonNull LayoutToolbarBinding includ,
      @NonNull ImageView ivMore, @NonNull ImageView ivVoice, @NonNull RelativeLayout layoutContent,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelView panelMore, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull PanelView panelVoice, @NonNull RecyclerView rvView,
      @NonNull SwipeRefreshLayout srLayout, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.contentView = contentView;
    this.emotionBtn = emotionBtn;
    this.etInput = etInput;
    this.includ = includ;
    this.ivMore = ivMore;
    this.ivVoice = ivVoice;
    this.layoutContent = layoutContent;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelMore = panelMore;
    this.panelSwitchLayout = panelSwitchLayout;
    this.panelVoice = panelVoice;
    this.rvView = rvView;
    this.srLayout = srLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the layout's own root rather than the
    // parent; attaching is done by hand below, and passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_action;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      ImageView emotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.includ;
      // Looked up as a plain View because the id marks an include; the toolbar's own children are
      // resolved by LayoutToolbarBinding.bind on the next line.
      View includ = ViewBindings.findChildViewById(rootView, id);
      if (includ == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includ = LayoutToolbarBinding.bind(includ);

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, before panel_container and the later ids are checked.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_more;
      PanelView panelMore = ViewBindings.findChildViewById(rootView, id);
      if (panelMore == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.panel_voice;
      PanelView panelVoice = ViewBindings.findChildViewById(rootView, id);
      if (panelVoice == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each @NonNull field gets a real
      // reference.
      return new ActivitySendMessageBinding((RelativeLayout) rootView, bottomAction, contentView,
          emotionBtn, etInput, binding_includ, ivMore, ivVoice, layoutContent, panelContainer,
          panelEmotion, panelMore, panelSwitchLayout, panelVoice, rvView, srLayout, tvSend);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/emotion_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
