/*
 * Gives typed access to the search box, list and confirm text of the activity_select_topic layout.
 * inflate creates the layout and hands the root to bind. bind finds et_home_search, rv_view and
 * tv_confirm in that order and throws naming the first one missing. A successful instance holds
 * these three views and the LinearLayout root unchanged.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivitySelectTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHomeSearch;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only through bind once all three views are found.
   */
  private ActivitySelectTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText etHomeSearch,
      @NonNull RecyclerView rvView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etHomeSearch = etHomeSearch;
    this.rvView = rvView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the layout's own root; a true attachToParent then adds it
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Because other layouts also use et_home_search and rv_view, a root without tv_confirm fails
    // only at the last lookup, and the message names tv_confirm.
    missingId: {
      id = R.id.et_home_search;
      EditText etHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must also be a LinearLayout, or this
      // cast throws a ClassCastException.
      return new ActivitySelectTopicBinding((LinearLayout) rootView, etHomeSearch, rvView,
          tvConfirm);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the error names the
    // view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
