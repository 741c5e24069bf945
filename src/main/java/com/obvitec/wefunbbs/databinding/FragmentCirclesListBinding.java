/*
 * Binds the fragment_circles_list layout, a LinearLayout root that holds a group LinearLayout and
 * one RecyclerView, to two final fields. inflate produces the tree, and bind checks both ids in
 * order, throwing with the resource name of the first one not found.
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

public final class FragmentCirclesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private FragmentCirclesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCirclesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCirclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens on the next lines, so
    // the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_circles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCirclesListBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout root is a LinearLayout; the root itself is never looked up by
      // id, only cast.
      return new FragmentCirclesListBinding((LinearLayout) rootView, llGroup, rvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
