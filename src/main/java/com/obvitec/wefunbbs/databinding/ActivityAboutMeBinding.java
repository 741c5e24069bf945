/*
 * Binds activity_about_me to its root LinearLayout and three required children: ll_group, rv_view
 * and sm_view, a SmartRefreshLayout. bind checks them in that order and stops at the first missing
 * one. For example, with rv_view absent the exception names rv_view, and sm_view is never looked
 * up.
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

public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout smView;

  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvView, @NonNull SmartRefreshLayout smView) {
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
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityAboutMeBinding((LinearLayout) rootView, llGroup, rvView, smView);
    }
    // id is the last one tried, which is the missing one, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
