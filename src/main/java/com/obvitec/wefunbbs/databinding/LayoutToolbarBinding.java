/*
 * Gives typed access to the toolbar layout's back and more icons and its save and title texts,
 * with the RelativeLayout root exposed a second time as rlToolbarBg. Both inflate overloads end in
 * bind. bind resolves the four child ids in order and throws, naming the first absent one.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

/**
 * Generated class from view layout_toolbar
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarMore;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it. Anything
   * set on this field therefore applies to the whole toolbar root.
   */
  @NonNull
  public final RelativeLayout rlToolbarBg;

  @NonNull
  public final TextView tvToolbarSave;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToolbarBack,
      @NonNull ImageView ivToolbarMore, @NonNull RelativeLayout rlToolbarBg,
      @NonNull TextView tvToolbarSave, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarMore = ivToolbarMore;
    this.rlToolbarBg = rlToolbarBg;
    this.tvToolbarSave = tvToolbarSave;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Attaching is done by addView after inflation,
    // so the returned view is the toolbar root and not the parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_more;
      ImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      // No id lookup and no null check here: the background container is the root itself, so this
      // step cannot report a missing id. The cast fails only if the top element is not a
      // RelativeLayout.
      RelativeLayout rlToolbarBg = (RelativeLayout) rootView;

      id = R.id.tv_toolbar_save;
      TextView tvToolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSave == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((RelativeLayout) rootView, ivToolbarBack, ivToolbarMore,
          rlToolbarBg, tvToolbarSave, tvToolbarTitle);
    }
    // Reached only through a break. A layout lacking both tv_toolbar_save and tv_toolbar_title
    // reports only tv_toolbar_save, because save is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
