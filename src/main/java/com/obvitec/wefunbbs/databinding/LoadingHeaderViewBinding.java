/*
 * Binds the loading header layout, a LinearLayout root with one required ImageView that bind
 * fetches and exposes as ivRefreshFooter. Both inflate overloads end in bind, which throws with
 * the id's resource name if that image is absent.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

/**
 * Generated class from view loading_header_view
 */
public final class LoadingHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreshFooter;

  private LoadingHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefreshFooter) {
    this.rootView = rootView;
    this.ivRefreshFooter = ivRefreshFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent always false so the new root is returned. A requested attach is
    // then done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingHeaderViewBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      // This is the only lookup, so the failure message after the block can only name
      // iv_refresh_footer.
      id = R.id.iv_refresh_footer;
      ImageView ivRefreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshFooter == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a LinearLayout throws
      // ClassCastException here, after the image was already found.
      return new LoadingHeaderViewBinding((LinearLayout) rootView, ivRefreshFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
