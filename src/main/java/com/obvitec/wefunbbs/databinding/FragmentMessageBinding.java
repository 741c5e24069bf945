/*
 * Binds the fragment_message layout's list, group container and four label/count text view pairs
 * (comment, follow, like, mention) to final fields. inflate produces the view tree and always
 * finishes in bind. bind looks the ten views up in declared order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first absent id. getRoot exposes
 * the root, which bind requires to be a LinearLayout.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvCommentMine;

  @NonNull
  public final TextView tvCommentMineNum;

  @NonNull
  public final TextView tvFollowMine;

  @NonNull
  public final TextView tvFollowMineNum;

  @NonNull
  public final TextView tvLikeMine;

  @NonNull
  public final TextView tvLikeMineNum;

  @NonNull
  public final TextView tvMentionMine;

  @NonNull
  public final TextView tvMentionMineNum;

  /**
   * Private, so every instance has passed bind's checks and each field is a non-null view from the
   * same tree.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvMessage, @NonNull TextView tvCommentMine,
      @NonNull TextView tvCommentMineNum, @NonNull TextView tvFollowMine,
      @NonNull TextView tvFollowMineNum, @NonNull TextView tvLikeMine,
      @NonNull TextView tvLikeMineNum, @NonNull TextView tvMentionMine,
      @NonNull TextView tvMentionMineNum) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.rvMessage = rvMessage;
    this.tvCommentMine = tvCommentMine;
    this.tvCommentMineNum = tvCommentMineNum;
    this.tvFollowMine = tvFollowMine;
    this.tvFollowMineNum = tvFollowMineNum;
    this.tvLikeMine = tvLikeMine;
    this.tvLikeMineNum = tvLikeMineNum;
    this.tvMentionMine = tvMentionMine;
    this.tvMentionMineNum = tvMentionMineNum;
  }

  /**
   * Returns the same root object for the life of the binding, since the fields are final and never
   * rebound to another tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout
    // parameters from any container; callers add it to a view hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to generate layout parameters. Attaching waits for the explicit addView, so
    // inflate returns a binding for the layout root rather than for the parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each text view and its _num counterpart are checked separately. A layout with tv_like_mine but
   * no tv_like_mine_num still fails, with id left at R.id.tv_like_mine_num and the mention views
   * never searched.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_comment_mine;
      TextView tvCommentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMine == null) {
        break missingId;
      }

      id = R.id.tv_comment_mine_num;
      TextView tvCommentMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMineNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_mine;
      TextView tvFollowMine = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMine == null) {
        break missingId;
      }

      id = R.id.tv_follow_mine_num;
      TextView tvFollowMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMineNum == null) {
        break missingId;
      }

      id = R.id.tv_like_mine;
      TextView tvLikeMine = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMine == null) {
        break missingId;
      }

      id = R.id.tv_like_mine_num;
      TextView tvLikeMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMineNum == null) {
        break missingId;
      }

      id = R.id.tv_mention_mine;
      TextView tvMentionMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMentionMine == null) {
        break missingId;
      }

      id = R.id.tv_mention_mine_num;
      TextView tvMentionMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMentionMineNum == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-view message.
      return new FragmentMessageBinding((LinearLayout) rootView, llGroup, rvMessage, tvCommentMine,
          tvCommentMineNum, tvFollowMine, tvFollowMineNum, tvLikeMine, tvLikeMineNum,
          tvMentionMine, tvMentionMineNum);
    }
    // getResourceName turns the numeric id into a readable name, e.g.
    // com.obvitec.wefunbbs:id/tv_like_mine_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every public field, since no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
