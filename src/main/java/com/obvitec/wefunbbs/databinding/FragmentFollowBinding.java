/*
 * Binds the fragment_follow layout: a LinearLayout root with an EditText whose id is
 * et_follow_search, a group LinearLayout, a RecyclerView and a SmartRefreshLayout. Views flow from
 * inflate into bind, which resolves the four ids starting with the EditText. bind builds the
 * binding only if all four exist; otherwise it throws, naming the first missing id.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field type must match the view class in the layout: findChildViewById's generic result is
   * assigned to this type in bind, so a mismatch shows up there as a ClassCastException.
   */
  @NonNull
  public final EditText etFollowSearch;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final SmartRefreshLayout smView;

  private FragmentFollowBinding(@NonNull LinearLayout rootView, @NonNull EditText etFollowSearch,
      @NonNull LinearLayout llGroup, @NonNull RecyclerView rvFollow,
      @NonNull SmartRefreshLayout smView) {
    this.rootView = rootView;
    this.etFollowSearch = etFollowSearch;
    this.llGroup = llGroup;
    this.rvFollow = rvFollow;
    this.smView = smView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root for bind; when
    // the flag is true, addView below does the attaching, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The EditText is searched first, so if it and sm_view are both absent, the exception names
      // et_follow_search.
      id = R.id.et_follow_search;
      EditText etFollowSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFollowSearch == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.sm_view;
      SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
      if (smView == null) {
        break missingId;
      }

      // Built only after all four checks pass; the cast needs the view given to bind to be a
      // LinearLayout.
      return new FragmentFollowBinding((LinearLayout) rootView, etFollowSearch, llGroup, rvFollow,
          smView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
