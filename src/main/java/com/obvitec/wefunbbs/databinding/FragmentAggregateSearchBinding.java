/*
 * Binds the fragment_aggregate_search layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up three child views by id and creates an instance only when all
 * three are found. The root must be a LinearLayout, and it holds a group LinearLayout, a
 * RecyclerView and a SmartRefreshLayout, which callers reach through the public final fields.
 * getRoot returns that root, and a binding never points at a different tree after it is built.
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

public final class FragmentAggregateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout smView;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentAggregateSearchBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAggregateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAggregateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params and the inflater returns the inflated root itself; attaching happens
    // explicitly below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aggregate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAggregateSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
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

      return new FragmentAggregateSearchBinding((LinearLayout) rootView, llGroup, rvView, smView);
    }
    // Reached only through a break, with id still holding the first lookup that came back null: if
    // rv_view is absent, id is R.id.rv_view and the message names that entry, even though ll_group
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
