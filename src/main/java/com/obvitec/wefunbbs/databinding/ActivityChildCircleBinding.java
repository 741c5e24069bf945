/*
 * Binds activity_child_circle to its LinearLayout root and the same three required ids that
 * ActivityAboutMeBinding uses: ll_group, rv_view and sm_view. bind looks them up in that order and
 * throws NullPointerException naming the first missing one. A complete layout yields a binding
 * with every field non-null.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChildCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout smView;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private ActivityChildCircleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull RecyclerView rvView,
      @NonNull SmartRefreshLayout smView) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.rvView = rvView;
    this.smView = smView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so parent must not be
    // null when it is true.
    View root = inflater.inflate(R.layout.activity_child_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id naming the failed view; a layout missing sm_view
    // passes ll_group and rv_view, then throws for sm_view.
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.sm_view;
      SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
      if (smView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityChildCircleBinding((LinearLayout) rootView, llGroup, rvView, smView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
