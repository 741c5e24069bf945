/*
 * Binds the pop_updata_sex_view layout: tv_cancel and tv_confirm text views and a custom WheelView
 * under a LinearLayout root. inflate builds the hierarchy and passes it to bind. bind looks up
 * tv_cancel, tv_confirm and wheel_view in turn and returns the binding only when all three are
 * found. The first absent id is named in a NullPointerException.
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
import com.obvitec.wefunbbs.view.WheelView;

public final class PopUpdataSexViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as the app's own WheelView, so the view found under wheel_view must be that class.
   */
  @NonNull
  public final WheelView wheelView;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private PopUpdataSexViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdataSexViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdataSexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and attaching is done below, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.pop_updata_sex_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static PopUpdataSexViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so a null result can be reported by name. If tv_confirm
      // is missing, the message names it and wheel_view is never searched for.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new PopUpdataSexViewBinding((LinearLayout) rootView, tvCancel, tvConfirm, wheelView);
    }
    // Gets the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
