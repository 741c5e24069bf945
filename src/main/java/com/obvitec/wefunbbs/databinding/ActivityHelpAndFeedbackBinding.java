/*
 * Wraps the activity_help_and_feedback layout as a typed holder for its root LinearLayout and the
 * two LinearLayouts with ids ll_feedback and ll_help. Both inflate overloads end in bind. bind
 * looks each id up under the root and throws if one is absent; otherwise it calls the private
 * constructor, so any instance it returns has both children set.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHelp;

  private ActivityHelpAndFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llHelp) {
    this.rootView = rootView;
    this.llFeedback = llFeedback;
    this.llHelp = llHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind must receive the root. A given parent still supplies
    // layout params. With attachToParent true the parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup sets id and breaks out of this labeled block, which skips the return and
    // reaches the throw below.
    missingId: {
      LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_feedback);
      if (llFeedback == null) {
        id = R.id.ll_feedback;
        break missingId;
      }

      LinearLayout llHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_help);
      if (llHelp == null) {
        id = R.id.ll_help;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHelpAndFeedbackBinding((LinearLayout) rootView, llFeedback, llHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
