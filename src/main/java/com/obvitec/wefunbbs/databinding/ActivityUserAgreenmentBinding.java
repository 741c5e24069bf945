/*
 * Binds the activity_user_agreenment layout, whose required children are a LinearLayout, a
 * WebProgress from the me.jingbin.progress library, a TextView and a WebView. inflate creates the
 * tree, and bind resolves these four ids in order, returning the binding only when all are found.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

import me.jingbin.progress.WebProgress;

public final class ActivityUserAgreenmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  /**
   * Typed as WebProgress, so the view under progress_bar must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final TextView tvFinshWeb;

  @NonNull
  public final WebView webView;

  private ActivityUserAgreenmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llError, @NonNull WebProgress progressBar,
      @NonNull TextView tvFinshWeb, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llError = llError;
    this.progressBar = progressBar;
    this.tvFinshWeb = tvFinshWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreenmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; when attachToParent is true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_agreenment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreenmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_finsh_web;
      TextView tvFinshWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvFinshWeb == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast to succeed.
      return new ActivityUserAgreenmentBinding((LinearLayout) rootView, llError, progressBar,
          tvFinshWeb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
