/*
 * Binds activity_aggregate_search to its LinearLayout root and four required views: the
 * et_home_search EditText, the rl_search RelativeLayout, a Material TabLayout and a ViewPager2.
 * bind checks them in that order and throws NullPointerException naming the first one it cannot
 * find; otherwise every field is non-null.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvitec.wefunbbs.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAggregateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHomeSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TabLayout tabAggregateSearch;

  @NonNull
  public final ViewPager2 vpAggregateSearch;

  private ActivityAggregateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHomeSearch, @NonNull RelativeLayout rlSearch,
      @NonNull TabLayout tabAggregateSearch, @NonNull ViewPager2 vpAggregateSearch) {
    this.rootView = rootView;
    this.etHomeSearch = etHomeSearch;
    this.rlSearch = rlSearch;
    this.tabAggregateSearch = tabAggregateSearch;
    this.vpAggregateSearch = vpAggregateSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAggregateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAggregateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is still used for the root's layout
    // params, and the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_aggregate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAggregateSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step leaves id set to that step's id and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.et_home_search;
      EditText etHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tab_aggregate_search;
      TabLayout tabAggregateSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabAggregateSearch == null) {
        break missingId;
      }

      id = R.id.vp_aggregate_search;
      ViewPager2 vpAggregateSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpAggregateSearch == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityAggregateSearchBinding((LinearLayout) rootView, etHomeSearch, rlSearch,
          tabAggregateSearch, vpAggregateSearch);
    }
    // The message names the id by its resource name; getResourceName would throw only if id were
    // not a resource, which cannot happen here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
