/*
 * Wraps the activity_help layout: a root LinearLayout plus four children found by id, namely the
 * LinearLayout ll_error, a WebProgress bar, a TextView and a WebView. inflate builds the view tree
 * and hands it to bind. bind resolves the ids in a fixed order and either builds the holder with
 * all four views or throws, naming the first id it could not find. The views are exposed as public
 * final fields, so callers work on them directly.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  /**
   * Typed as WebProgress from me.jingbin.progress, so the view with id progress_bar must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final TextView tvFinshWeb;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull WebProgress progressBar, @NonNull TextView tvFinshWeb, @NonNull WebView webView) {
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
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root rather than the
    // parent; attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_error);
      if (llError == null) {
        id = R.id.ll_error;
        break missingId;
      }

      // Lookups run in this order, so if both progress_bar and web_view are absent, only
      // progress_bar is reported.
      WebProgress progressBar = (WebProgress) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextView tvFinshWeb = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_finsh_web);
      if (tvFinshWeb == null) {
        id = R.id.tv_finsh_web;
        break missingId;
      }

      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        id = R.id.web_view;
        break missingId;
      }

      return new ActivityHelpBinding((LinearLayout) rootView, llError, progressBar, tvFinshWeb,
          webView);
    }
    // Example: if ll_error and progress_bar are found but tv_finsh_web is not, id holds
    // R.id.tv_finsh_web, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
