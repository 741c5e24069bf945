/*
 * Binds the fragment_information layout's search field, group container, list and refresh layout
 * to final fields. inflate inflates the layout and hands its root to bind. bind finds the four
 * views in order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding always holds all of them.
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

public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInformationSearch;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvInformation;

  @NonNull
  public final SmartRefreshLayout smView;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInformationSearch, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvInformation, @NonNull SmartRefreshLayout smView) {
    this.rootView = rootView;
    this.etInformationSearch = etInformationSearch;
    this.llGroup = llGroup;
    this.rvInformation = rvInformation;
    this.smView = smView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout
    // parameters, and attaching happens through addView, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_information_search;
      EditText etInformationSearch = ViewBindings.findChildViewById(rootView, id);
      if (etInformationSearch == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_information;
      RecyclerView rvInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvInformation == null) {
        break missingId;
      }

      id = R.id.sm_view;
      SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
      if (smView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here. If sm_view had been
      // missing instead, id would be R.id.sm_view and the exception below would name it.
      return new FragmentInformationBinding((LinearLayout) rootView, etInformationSearch, llGroup,
          rvInformation, smView);
    }
    // The message carries the full name of the missing id, e.g.
    // com.obvitec.wefunbbs:id/et_information_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
