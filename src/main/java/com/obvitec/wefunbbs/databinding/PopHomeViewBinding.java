/*
 * Binds the home popup layout, a LinearLayout root with two TextViews exposed as tvPushTopics and
 * tvSweet. Both inflate overloads end in bind. bind finds tv_push_topics and then tv_sweet by id,
 * and throws naming the first absent one rather than returning a binding with a null field.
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

/**
 * Generated class from view pop_home_view
 */
public final class PopHomeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPushTopics;

  @NonNull
  public final TextView tvSweet;

  private PopHomeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPushTopics,
      @NonNull TextView tvSweet) {
    this.rootView = rootView;
    this.tvPushTopics = tvPushTopics;
    this.tvSweet = tvSweet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the method can bind the inflated root. With
    // attachToParent true, a null parent is not allowed.
    View root = inflater.inflate(R.layout.pop_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeViewBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_push_topics;
      TextView tvPushTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTopics == null) {
        break missingId;
      }

      id = R.id.tv_sweet;
      TextView tvSweet = ViewBindings.findChildViewById(rootView, id);
      if (tvSweet == null) {
        break missingId;
      }

      return new PopHomeViewBinding((LinearLayout) rootView, tvPushTopics, tvSweet);
    }
    // With tv_push_topics present and tv_sweet missing, id is R.id.tv_sweet here. getResourceName
    // turns it into the qualified package:id/tv_sweet name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
