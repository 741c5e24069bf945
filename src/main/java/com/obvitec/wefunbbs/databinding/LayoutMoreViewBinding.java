/*
 * Binds the more-options layout, a LinearLayout root with two required TextView children. Both
 * inflate methods end in bind, which finds each child by ID and throws on the first one missing. A
 * returned binding therefore always has both fields set.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, and bind assigns the found view to a TextView variable. A view of another
   * class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivPhotos;

  @NonNull
  public final TextView ivTakePhotos;

  private LayoutMoreViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ivPhotos,
      @NonNull TextView ivTakePhotos) {
    this.rootView = rootView;
    this.ivPhotos = ivPhotos;
    this.ivTakePhotos = ivTakePhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent. The parent only supplies layout parameters, and
    // the addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.layout_more_view, parent, false);
    // A true attachToParent with a null parent fails at addView, because parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // iv_photos is searched first and iv_take_photos second, with id updated before each search.
    // If only iv_take_photos is missing, id ends as R.id.iv_take_photos and the exception names
    // it.
    missingId: {
      id = R.id.iv_photos;
      TextView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.iv_take_photos;
      TextView ivTakePhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhotos == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutMoreViewBinding((LinearLayout) rootView, ivPhotos, ivTakePhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
