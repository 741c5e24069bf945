/*
 * Binds the pop_send_voice layout, which exposes no child views. Its only content is the
 * RelativeLayout root returned by getRoot. inflate creates the view and bind wraps it after a null
 * check and a cast.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.wefunbbs.R;

public final class PopSendVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds just the root, since there are no child fields to fill.
   */
  private PopSendVoiceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_send_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendVoiceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is caught here instead of failing
    // later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new PopSendVoiceBinding((RelativeLayout) rootView);
  }
}
