/*
 * Gives typed access to the views of the activity_examine_update layout. Both inflate overloads
 * create the view tree and pass it to bind, the only caller of the private constructor. bind looks
 * up each child by id in a fixed order and either returns a binding with every field set or throws
 * an exception naming the first id it could not find. The root view is held twice, as the private
 * root that getRoot returns and as the public llView field.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityExamineUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llView;

  /**
   * Like every public field after it, this is set once by bind from a descendant found under the
   * matching id, and it is final, so it keeps pointing at that view for the life of the binding.
   */
  @NonNull
  public final RelativeLayout rlBeDownload;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvIssueTime;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOldVersion;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateView;

  @NonNull
  public final ProgressBar updateView;

  private ActivityExamineUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llView, @NonNull RelativeLayout rlBeDownload,
      @NonNull TextView tvContent, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvIssueTime,
      @NonNull TextView tvNewVersion, @NonNull TextView tvOldVersion, @NonNull TextView tvTip,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateView,
      @NonNull ProgressBar updateView) {
    this.rootView = rootView;
    this.llView = llView;
    this.rlBeDownload = rlBeDownload;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvDownloadSize = tvDownloadSize;
    this.tvIssueTime = tvIssueTime;
    this.tvNewVersion = tvNewVersion;
    this.tvOldVersion = tvOldVersion;
    this.tvTip = tvTip;
    this.tvUpdate = tvUpdate;
    this.tvUpdateView = tvUpdateView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamineUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamineUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is fixed to false. The inflater then builds layout
    // parameters from parent yet returns the layout's own root rather than parent, and the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_examine_update, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamineUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout llView = (RelativeLayout) rootView;

      id = R.id.rl_be_download;
      // findChildViewById returns null when no descendant of rootView has the id. A view of
      // another class under the id instead fails this assignment with ClassCastException.
      RelativeLayout rlBeDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlBeDownload == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_issue_time;
      TextView tvIssueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTime == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_old_version;
      TextView tvOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVersion == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_view;
      TextView tvUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateView == null) {
        break missingId;
      }

      id = R.id.update_view;
      ProgressBar updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      return new ActivityExamineUpdateBinding((RelativeLayout) rootView, llView, rlBeDownload,
          tvContent, tvDownload, tvDownloadSize, tvIssueTime, tvNewVersion, tvOldVersion, tvTip,
          tvUpdate, tvUpdateView, updateView);
    }
    // id holds the first lookup that returned null in the order above, and getResourceName turns
    // it into package:type/entry form. So an absent tv_content gives a message ending in
    // com.obvitec.wefunbbs:id/tv_content, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
