/*
 * Binds the fragment_circle layout: a LinearLayout root holding a group LinearLayout, two
 * RecyclerViews with left and right ids, and a TextView with id tv_home_search. inflate creates
 * the tree and passes it to bind, which resolves the four children in order. bind constructs the
 * binding only when every child is present; otherwise it throws with the missing id's resource
 * name.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvCircleLeft;

  @NonNull
  public final RecyclerView rvCircleRight;

  @NonNull
  public final TextView tvHomeSearch;

  /**
   * rvCircleLeft and rvCircleRight share a type, so only the argument order here and in bind's
   * return keeps each id tied to the right field.
   */
  private FragmentCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvCircleLeft, @NonNull RecyclerView rvCircleRight,
      @NonNull TextView tvHomeSearch) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.rvCircleLeft = rvCircleLeft;
    this.rvCircleRight = rvCircleRight;
    this.tvHomeSearch = tvHomeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing generates layout params for the inflated root, so its layout_
   * attributes are not applied until the caller adds it to a container with params.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view, skipping the
    // remaining searches and the constructor.
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_circle_left;
      RecyclerView rvCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleLeft == null) {
        break missingId;
      }

      id = R.id.rv_circle_right;
      RecyclerView rvCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleRight == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast also requires the layout's root to
      // be a LinearLayout.
      return new FragmentCircleBinding((LinearLayout) rootView, llGroup, rvCircleLeft, rvCircleRight,
          tvHomeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
