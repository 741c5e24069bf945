/*
 * Binds R.layout.activity_post: a root LinearLayout plus llGroup, a RecyclerView rvFollow and a
 * SmartRefreshLayout smView. inflate builds the tree and passes it to bind, which resolves the
 * three children by id in that order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvFollow;

  /**
   * The field is typed as the scwang SmartRefreshLayout. The view found under sm_view must be that
   * class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smView;

  private ActivityPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvFollow, @NonNull SmartRefreshLayout smView) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.rvFollow = rvFollow;
    this.smView = smView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned, not the parent. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_follow and sm_view are both absent, the rv_follow check breaks first, so only
    // rv_follow is named and sm_view is not looked up.
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.sm_view;
      SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
      if (smView == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's root must be a LinearLayout.
      return new ActivityPostBinding((LinearLayout) rootView, llGroup, rvFollow, smView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
