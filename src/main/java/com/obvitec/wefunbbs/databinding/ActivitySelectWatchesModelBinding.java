/*
 * Gives typed access to the search box and the two lists, rvLeft and rvRight, of the
 * activity_select_watches_model layout. inflate creates the layout and passes its root to bind.
 * bind looks up et_home_search, rv_left and rv_right in that order and throws on the first one
 * absent. On success all three references and the LinearLayout root stay fixed.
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

public final class ActivitySelectWatchesModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHomeSearch;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Private, so each instance comes from bind after its null checks on all three views.
   */
  private ActivitySelectWatchesModelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHomeSearch, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight) {
    this.rootView = rootView;
    this.etHomeSearch = etHomeSearch;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWatchesModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWatchesModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the layout's own root; a parent that is given only shapes
    // its layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_select_watches_model, parent, false);
    // attachToParent must be false when parent is null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWatchesModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Both lists are typed RecyclerView, so a view with rv_left or rv_right of another class fails
    // this lookup with a ClassCastException rather than a missing-view error.
    missingId: {
      id = R.id.et_home_search;
      EditText etHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException.
      return new ActivitySelectWatchesModelBinding((LinearLayout) rootView, etHomeSearch, rvLeft,
          rvRight);
    }
    // With rv_left and rv_right both missing, the lookup stops at rv_left, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
