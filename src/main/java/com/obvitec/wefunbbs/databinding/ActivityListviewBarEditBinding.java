/*
 * Wraps the activity_listview_bar_edit layout: a root LinearLayout holding the FrameLayout
 * fl_emotionview_main and the ListView listview. The inflate overloads create the view tree and
 * pass it to bind. bind checks both ids in order and either builds the holder or throws an
 * exception naming the missing id.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityListviewBarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmotionviewMain;

  /**
   * Typed as android.widget.ListView, so the view with id listview must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ListView listview;

  private ActivityListviewBarEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEmotionviewMain, @NonNull ListView listview) {
    this.rootView = rootView;
    this.flEmotionviewMain = flEmotionviewMain;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewBarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns this layout's root rather than the
    // parent; addView attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_listview_bar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewBarEditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checked first: if both ids are missing, only fl_emotionview_main is reported.
      FrameLayout flEmotionviewMain = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_emotionview_main);
      if (flEmotionviewMain == null) {
        id = R.id.fl_emotionview_main;
        break missingId;
      }

      ListView listview = (ListView) ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        id = R.id.listview;
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout's
      // root is another type.
      return new ActivityListviewBarEditBinding((LinearLayout) rootView, flEmotionviewMain,
          listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
