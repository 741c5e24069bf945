/*
 * Gives typed access to the activity_general_setting layout, whose LinearLayout root holds the two
 * views found in bind: the ll_clear_cache layout and the tv_cache_size text. inflate creates the
 * tree and delegates to bind, which either returns a fully set binding or throws.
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

public final class ActivityGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final TextView tvCacheSize;

  private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClearCache, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.llClearCache = llClearCache;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters, while attaching is done by the addView below.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after both
      // lookups have passed.
      return new ActivityGeneralSettingBinding((LinearLayout) rootView, llClearCache, tvCacheSize);
    }
    // With ll_clear_cache absent, the message ends in com.obvitec.wefunbbs:id/ll_clear_cache, and
    // tv_cache_size is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
