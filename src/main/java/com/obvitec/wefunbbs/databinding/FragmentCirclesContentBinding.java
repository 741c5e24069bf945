/*
 * Binds the fragment_circles_content layout, a LinearLayout root whose eight named children are
 * two LinearLayouts, three RecyclerViews, a SmartRefreshLayout and two TextViews. inflate turns
 * the layout resource into views and delegates to bind. bind looks each child up by id in field
 * order and stops at the first one that is absent, turning its id into a resource name for the
 * exception. On success the constructor stores every view in a final field, and getRoot exposes
 * the root.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCirclesContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * rvHorizontal, rvTop and rvVertical all have the same type, so the constructor's argument order
   * is the only thing that ties each id to its field.
   */
  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final RecyclerView rvVertical;

  /**
   * Required like every other child: a layout without sm_view cannot be bound at all, and bind
   * throws instead of leaving this field null.
   */
  @NonNull
  public final SmartRefreshLayout smView;

  @NonNull
  public final TextView tvPublishTopic;

  @NonNull
  public final TextView tvTextCircleNum;

  private FragmentCirclesContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvHorizontal, @NonNull RecyclerView rvTop,
      @NonNull RecyclerView rvVertical, @NonNull SmartRefreshLayout smView,
      @NonNull TextView tvPublishTopic, @NonNull TextView tvTextCircleNum) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llGroup = llGroup;
    this.rvHorizontal = rvHorizontal;
    this.rvTop = rvTop;
    this.rvVertical = rvVertical;
    this.smView = smView;
    this.tvPublishTopic = tvPublishTopic;
    this.tvTextCircleNum = tvTextCircleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCirclesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls addView on it.
   */
  @NonNull
  public static FragmentCirclesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the inflater returns the inflated root
    // rather than the parent, and that root is what bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_circles_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCirclesContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Eight lookups in field order. If both rv_top and tv_publish_topic are missing, only rv_top
    // is reported, because the block exits at the first null.
    missingId: {
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_horizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.rv_vertical;
      RecyclerView rvVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvVertical == null) {
        break missingId;
      }

      id = R.id.sm_view;
      SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
      if (smView == null) {
        break missingId;
      }

      id = R.id.tv_publish_topic;
      TextView tvPublishTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTopic == null) {
        break missingId;
      }

      id = R.id.tv_text_circle_num;
      TextView tvTextCircleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCircleNum == null) {
        break missingId;
      }

      return new FragmentCirclesContentBinding((LinearLayout) rootView, llCircle, llGroup,
          rvHorizontal, rvTop, rvVertical, smView, tvPublishTopic, tvTextCircleNum);
    }
    // The message carries the resource name rather than the numeric id, and the exception type is
    // NullPointerException even though the cause is a view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
