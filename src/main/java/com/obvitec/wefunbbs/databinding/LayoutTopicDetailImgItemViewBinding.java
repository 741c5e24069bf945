/*
 * Binds a layout whose only element is an ImageView, exposing that same view both as the root and
 * as photoView. bind does no id lookup, so it cannot fail on a missing child. It fails only on a
 * null argument or a root that is not an ImageView.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.wefunbbs.R;

/**
 * Generated class from view layout_topic_detail_img_item_view
 */
public final class LayoutTopicDetailImgItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView photoView;

  private LayoutTopicDetailImgItemViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicDetailImgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicDetailImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topic_detail_img_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicDetailImgItemViewBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check is what keeps a null root from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // photoView and rootView are the same ImageView, so anything set on one shows on the other.
    ImageView photoView = (ImageView) rootView;

    return new LayoutTopicDetailImgItemViewBinding((ImageView) rootView, photoView);
  }
}
