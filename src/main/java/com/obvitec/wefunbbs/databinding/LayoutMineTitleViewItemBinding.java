/*
 * Binds a layout whose LinearLayout root has no bound children, so the object only carries the
 * root for getRoot after inflate or bind.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.wefunbbs.R;

public final class LayoutMineTitleViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMineTitleViewItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTitleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from the XML and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTitleViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_title_view_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTitleViewItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups. The cast is the only remaining check, and it throws
    // ClassCastException if the root is not a LinearLayout.
    return new LayoutMineTitleViewItemBinding((LinearLayout) rootView);
  }
}
