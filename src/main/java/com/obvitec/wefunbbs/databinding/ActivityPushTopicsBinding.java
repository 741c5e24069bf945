/*
 * Gives typed access to the views of the activity_push_topics layout, so callers need no lookups
 * of their own. An instance comes only from inflate or bind. inflate builds the layout from
 * resources and passes its root to bind. bind looks up sixteen child views by id, in a fixed
 * order, and throws on the first one it cannot find. After that every field stays fixed and points
 * at a view inside the tree that getRoot returns.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.editUtil.AdEditText;

public final class ActivityPushTopicsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it is given to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AdEditText rather than a plain EditText, so the view under et_body must be that class
   * for bind to succeed.
   */
  @NonNull
  public final AdEditText etBody;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivChildCircle;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llSelectTopic;

  @NonNull
  public final RecyclerView rvAddImg;

  @NonNull
  public final TextView tvBodyNum;

  @NonNull
  public final TextView tvChildCircle;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvSelectTopic;

  @NonNull
  public final TextView tvSelectTopicNum;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Typed as plain View, so any view class with the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so each instance comes from bind, which has already made sure that none of these
   * arguments is null.
   */
  private ActivityPushTopicsBinding(@NonNull LinearLayout rootView, @NonNull AdEditText etBody,
      @NonNull EditText etTitle, @NonNull ImageView ivChildCircle, @NonNull ImageView ivCircle,
      @NonNull ImageView ivImg, @NonNull ImageView ivToolbarBack,
      @NonNull LinearLayout llSelectTopic, @NonNull RecyclerView rvAddImg,
      @NonNull TextView tvBodyNum, @NonNull TextView tvChildCircle, @NonNull TextView tvCircle,
      @NonNull TextView tvIssue, @NonNull TextView tvSelectTopic, @NonNull TextView tvSelectTopicNum,
      @NonNull TextView tvToolbarTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etBody = etBody;
    this.etTitle = etTitle;
    this.ivChildCircle = ivChildCircle;
    this.ivCircle = ivCircle;
    this.ivImg = ivImg;
    this.ivToolbarBack = ivToolbarBack;
    this.llSelectTopic = llSelectTopic;
    this.rvAddImg = rvAddImg;
    this.tvBodyNum = tvBodyNum;
    this.tvChildCircle = tvChildCircle;
    this.tvCircle = tvCircle;
    this.tvIssue = tvIssue;
    this.tvSelectTopic = tvSelectTopic;
    this.tvSelectTopicNum = tvSelectTopicNum;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, so a caller who adds the root somewhere later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's layout params; false is passed
    // because inflating with true would return the parent, not the layout's own root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_push_topics, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushTopicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the end of this labeled block to the one throw below it; the
    // return inside the block is reached only when all sixteen views are found.
    missingId: {
      id = R.id.et_body;
      // A null result means the id is absent from the tree; a view that has the id but is of
      // another class throws a ClassCastException at this assignment instead.
      AdEditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_child_circle;
      ImageView ivChildCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCircle == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_select_topic;
      LinearLayout llSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTopic == null) {
        break missingId;
      }

      id = R.id.rv_add_img;
      RecyclerView rvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImg == null) {
        break missingId;
      }

      id = R.id.tv_body_num;
      TextView tvBodyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyNum == null) {
        break missingId;
      }

      id = R.id.tv_child_circle;
      TextView tvChildCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCircle == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_issue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      id = R.id.tv_select_topic_num;
      TextView tvSelectTopicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopicNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails with a ClassCastException only when all ids are present.
      return new ActivityPushTopicsBinding((LinearLayout) rootView, etBody, etTitle, ivChildCircle,
          ivCircle, ivImg, ivToolbarBack, llSelectTopic, rvAddImg, tvBodyNum, tvChildCircle,
          tvCircle, tvIssue, tvSelectTopic, tvSelectTopicNum, tvToolbarTitle, viewLine);
    }
    // getResourceName turns the numeric id into its full name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
