/*
 * Gives typed access to the search box, group layout and list of the activity_search_circle
 * layout. inflate creates the layout and passes its root to bind. bind resolves the three ids in
 * order and throws naming the first one absent. On success the object keeps these references and
 * the LinearLayout root for as long as it lives.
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

public final class ActivitySearchCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHomeSearch;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Private, so every instance has passed bind's null checks on all three views.
   */
  private ActivitySearchCircleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHomeSearch, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.etHomeSearch = etHomeSearch;
    this.llGroup = llGroup;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the layout's own root; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // et_home_search and rv_view are also used in other layouts. bind only checks that these ids
    // exist under the given root, not which layout that root came from.
    missingId: {
      id = R.id.et_home_search;
      EditText etHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etHomeSearch == null) {
        break missingId;
      }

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

      // Cast after all lookups; a root that is not a LinearLayout throws a ClassCastException
      // here.
      return new ActivitySearchCircleBinding((LinearLayout) rootView, etHomeSearch, llGroup,
          rvView);
    }
    // Only the first missing id in lookup order reaches this message: with ll_group and rv_view
    // both absent, it names ll_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
