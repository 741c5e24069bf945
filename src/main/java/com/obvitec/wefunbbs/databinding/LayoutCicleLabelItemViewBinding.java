/*
 * Binds the layout_cicle_label_item_view layout, a LinearLayout holding a RecyclerView and a
 * TextView, to a holder with one typed field per child. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds both children by ID or throws, naming the first one that
 * is missing.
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

public final class LayoutCicleLabelItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final TextView tvCicleName;

  private LayoutCicleLabelItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView labelRv, @NonNull TextView tvCicleName) {
    this.rootView = rootView;
    this.labelRv = labelRv;
    this.tvCicleName = tvCicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCicleLabelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCicleLabelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type build the root's layout params
    // while the call still returns the layout root itself.
    View root = inflater.inflate(R.layout.layout_cicle_label_item_view, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCicleLabelItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // label_rv is checked first, so when both children are missing the exception names label_rv.
      id = R.id.label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.tv_cicle_name;
      TextView tvCicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCicleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCicleLabelItemViewBinding((LinearLayout) rootView, labelRv, tvCicleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
