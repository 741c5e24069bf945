/*
 * Binds the pop_updata_birthday_view layout, which has no child views to look up. It simply holds
 * the ConstraintLayout root and returns it from getRoot. Both inflate overloads create the view
 * and pass it to bind, which checks for null and casts.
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

public final class PopUpdataBirthdayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the root is stored, because this layout exposes no child fields.
   */
  private PopUpdataBirthdayViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdataBirthdayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdataBirthdayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_updata_birthday_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdataBirthdayViewBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time, so this check throws a NullPointerException
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a ConstraintLayout or this cast throws ClassCastException.
    return new PopUpdataBirthdayViewBinding((ConstraintLayout) rootView);
  }
}
