/*
 * Wraps the adapter_emtpy layout, whose binding exposes no child views, only its ConstraintLayout
 * root; inflate builds the tree and bind just wraps the root.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvitec.wefunbbs.R;

public final class AdapterEmtpyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterEmtpyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmtpyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmtpyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_emtpy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmtpyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so the only check is this explicit null
    // test on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new AdapterEmtpyBinding((ConstraintLayout) rootView);
  }
}
