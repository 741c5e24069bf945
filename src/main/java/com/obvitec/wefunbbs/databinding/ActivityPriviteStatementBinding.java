/*
 * Binds R.layout.activity_privite_statement: a root LinearLayout holding llError, a WebProgress
 * progressBar, a TextView tvFinshWeb and a WebView webView. inflate creates the tree and passes it
 * to bind. bind resolves the four ids in that order and throws a NullPointerException naming the
 * first one it cannot find, so an instance always has all four references set.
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

public final class ActivityPriviteStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  /**
   * progressBar is a WebProgress from me.jingbin.progress, not an Android ProgressBar, and is used
   * through that class's own API.
   */
  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final TextView tvFinshWeb;

  @NonNull
  public final WebView webView;

  private ActivityPriviteStatementBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPriviteStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriviteStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. A non-null parent only supplies its
    // layout params unless attachToParent asks for an explicit add.
    View root = inflater.inflate(R.layout.activity_privite_statement, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it. The add happens
    // before bind, so a failed bind leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriviteStatementBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id stops the lookups. For example, with web_view and ll_error both absent,
    // ll_error is reported because it is checked first.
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

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new ActivityPriviteStatementBinding((LinearLayout) rootView, llError, progressBar,
          tvFinshWeb, webView);
    }
    // id holds the id of the failed lookup, resolved here to a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
