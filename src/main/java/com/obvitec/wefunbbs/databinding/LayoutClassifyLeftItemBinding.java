/*
 * Binds layout_classify_left_item, whose whole layout is a single TextView, so there are no
 * children to look up. bind checks for null and casts, and the inflate overloads inflate the
 * layout and forward its root to bind.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.wefunbbs.R;

public final class LayoutClassifyLeftItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because the root view is the text view.
   */
  @NonNull
  public final TextView tvText;

  private LayoutClassifyLeftItemBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassifyLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_classify_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyLeftItemBinding bind(@NonNull View rootView) {
    // No ID lookups happen here. The only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvText = (TextView) rootView;

    // Both arguments are the same view, so getRoot() and tvText can be used interchangeably.
    return new LayoutClassifyLeftItemBinding((TextView) rootView, tvText);
  }
}
