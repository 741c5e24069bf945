/*
 * Binds the fragment_aggregate_search_home layout, whose root is a NestedScrollView, to twelve
 * typed fields. The fields form three parallel sections, circle, information and invitation, each
 * with a LinearLayout container, a RecyclerView and two TextViews. inflate builds the view tree
 * and hands it to bind, which resolves all twelve ids in a fixed order. bind either returns a
 * fully populated binding or throws, naming the first id it could not find. Every field is final
 * and non-null, so a binding always refers to the one complete tree it was bound from.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class FragmentAggregateSearchHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and every public field below is non-null after construction, because bind stops at the
   * first null lookup and never reaches the constructor with a missing view.
   */
  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final RecyclerView rvInformations;

  @NonNull
  public final RecyclerView rvInvitation;

  @NonNull
  public final TextView tvCircleNum;

  @NonNull
  public final TextView tvInformationNum;

  @NonNull
  public final TextView tvInvitationNum;

  @NonNull
  public final TextView tvTextCircle;

  @NonNull
  public final TextView tvTextInformation;

  @NonNull
  public final TextView tvTextInvitation;

  /**
   * Thirteen parameters, mostly of repeated types, that bind passes by position: swapping two
   * RecyclerView or TextView arguments here or in bind would still compile but attach the wrong
   * views to the fields.
   */
  private FragmentAggregateSearchHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llInformation,
      @NonNull LinearLayout llInvitation, @NonNull RecyclerView rvCircle,
      @NonNull RecyclerView rvInformations, @NonNull RecyclerView rvInvitation,
      @NonNull TextView tvCircleNum, @NonNull TextView tvInformationNum,
      @NonNull TextView tvInvitationNum, @NonNull TextView tvTextCircle,
      @NonNull TextView tvTextInformation, @NonNull TextView tvTextInvitation) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llInformation = llInformation;
    this.llInvitation = llInvitation;
    this.rvCircle = rvCircle;
    this.rvInformations = rvInformations;
    this.rvInvitation = rvInvitation;
    this.tvCircleNum = tvCircleNum;
    this.tvInformationNum = tvInformationNum;
    this.tvInvitationNum = tvInvitationNum;
    this.tvTextCircle = tvTextCircle;
    this.tvTextInformation = tvTextInformation;
    this.tvTextInvitation = tvTextInvitation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAggregateSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAggregateSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params for the root,
    // while the return value stays the inflated root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_aggregate_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAggregateSearchHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run over the ll_ ids, then the rv_ ids, then the tv_ ids; the first null breaks out,
    // so no view after it is searched.
    missingId: {
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.rv_informations;
      RecyclerView rvInformations = ViewBindings.findChildViewById(rootView, id);
      if (rvInformations == null) {
        break missingId;
      }

      id = R.id.rv_invitation;
      RecyclerView rvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_circle_num;
      TextView tvCircleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleNum == null) {
        break missingId;
      }

      id = R.id.tv_information_num;
      TextView tvInformationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationNum == null) {
        break missingId;
      }

      id = R.id.tv_invitation_num;
      TextView tvInvitationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationNum == null) {
        break missingId;
      }

      id = R.id.tv_text_circle;
      TextView tvTextCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCircle == null) {
        break missingId;
      }

      id = R.id.tv_text_information;
      TextView tvTextInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInformation == null) {
        break missingId;
      }

      id = R.id.tv_text_invitation;
      TextView tvTextInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInvitation == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a NestedScrollView,
      // for example when bind is called with the root of a different layout.
      return new FragmentAggregateSearchHomeBinding((NestedScrollView) rootView, llCircle,
          llInformation, llInvitation, rvCircle, rvInformations, rvInvitation, tvCircleNum,
          tvInformationNum, tvInvitationNum, tvTextCircle, tvTextInformation, tvTextInvitation);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_text_invitation is
    // reported by its name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
