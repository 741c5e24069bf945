/*
 * Holds typed references to the views of the home list item layout, so callers read fields instead
 * of searching the tree themselves. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order, casts the root to RelativeLayout, and
 * hands everything to the private constructor. bind returns only when every lookup succeeds; the
 * first id that is not found stops the search and is named in a NullPointerException. Every field
 * is final and set once, and each refers to a view inside the tree returned by getRoot.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.ScrollTextView;

/**
 * Each Official field has a User counterpart that is a distinct view (like, browse, comment,
 * location, time, property), so the two members of a pair are separate objects with separate ids.
 */
public final class LayoutHomeItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLikeNumOfficial;

  @NonNull
  public final ImageView ivLikeNumUser;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLikeNumOfficial;

  @NonNull
  public final LinearLayout llLikeNumUser;

  @NonNull
  public final LinearLayout llPropertyOfficial;

  @NonNull
  public final LinearLayout llPropertyUser;

  /**
   * Holds the same object as rootView, because bind takes it from the root by a cast rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvBrowseNumOfficial;

  @NonNull
  public final TextView tvBrowseNumUser;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCommentNumOfficial;

  @NonNull
  public final TextView tvCommentNumUser;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLikeNumOfficial;

  @NonNull
  public final TextView tvLikeNumUser;

  @NonNull
  public final TextView tvLocationOfficial;

  @NonNull
  public final TextView tvLocationUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ScrollTextView tvScView;

  @NonNull
  public final TextView tvTimeOfficial;

  @NonNull
  public final TextView tvTimeUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind, which passes no null argument; the order of the
   * new call in bind must match this list exactly, since many parameters share the type TextView
   * and a swap would still compile.
   */
  private LayoutHomeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLikeNumOfficial,
      @NonNull ImageView ivLikeNumUser, @NonNull RecyclerView labelRv,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llLikeNumOfficial,
      @NonNull LinearLayout llLikeNumUser, @NonNull LinearLayout llPropertyOfficial,
      @NonNull LinearLayout llPropertyUser, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvItem, @NonNull TextView tvBrowseNumOfficial,
      @NonNull TextView tvBrowseNumUser, @NonNull TextView tvCircleName,
      @NonNull TextView tvCommentNumOfficial, @NonNull TextView tvCommentNumUser,
      @NonNull TextView tvFollow, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLikeNumOfficial, @NonNull TextView tvLikeNumUser,
      @NonNull TextView tvLocationOfficial, @NonNull TextView tvLocationUser,
      @NonNull TextView tvName, @NonNull ScrollTextView tvScView,
      @NonNull TextView tvTimeOfficial, @NonNull TextView tvTimeUser, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivHeader = ivHeader;
    this.ivLikeNumOfficial = ivLikeNumOfficial;
    this.ivLikeNumUser = ivLikeNumUser;
    this.labelRv = labelRv;
    this.llLabel = llLabel;
    this.llLikeNumOfficial = llLikeNumOfficial;
    this.llLikeNumUser = llLikeNumUser;
    this.llPropertyOfficial = llPropertyOfficial;
    this.llPropertyUser = llPropertyUser;
    this.rlContent = rlContent;
    this.rvItem = rvItem;
    this.tvBrowseNumOfficial = tvBrowseNumOfficial;
    this.tvBrowseNumUser = tvBrowseNumUser;
    this.tvCircleName = tvCircleName;
    this.tvCommentNumOfficial = tvCommentNumOfficial;
    this.tvCommentNumUser = tvCommentNumUser;
    this.tvFollow = tvFollow;
    this.tvIntroduce = tvIntroduce;
    this.tvLikeNumOfficial = tvLikeNumOfficial;
    this.tvLikeNumUser = tvLikeNumUser;
    this.tvLocationOfficial = tvLocationOfficial;
    this.tvLocationUser = tvLocationUser;
    this.tvName = tvName;
    this.tvScView = tvScView;
    this.tvTimeOfficial = tvTimeOfficial;
    this.tvTimeUser = tvTimeUser;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the same view that rlContent refers to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params until the view is added to a container.
   */
  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from it, but attach is always
    // false; if the inflater attached the view it would return the parent, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.layout_home_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; success can only leave the
    // block through the return at its end.
    missingId: {
      // Example: if iv_circle is absent, id still equals R.id.iv_circle at the break, and the
      // message ends with that resource's name in package:id/iv_circle form.
      id = R.id.iv_circle;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the declared type is applied as a cast on this assignment.
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_like_num_official;
      ImageView ivLikeNumOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeNumOfficial == null) {
        break missingId;
      }

      id = R.id.iv_like_num_user;
      ImageView ivLikeNumUser = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeNumUser == null) {
        break missingId;
      }

      id = R.id.label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_like_num_official;
      LinearLayout llLikeNumOfficial = ViewBindings.findChildViewById(rootView, id);
      if (llLikeNumOfficial == null) {
        break missingId;
      }

      id = R.id.ll_like_num_user;
      LinearLayout llLikeNumUser = ViewBindings.findChildViewById(rootView, id);
      if (llLikeNumUser == null) {
        break missingId;
      }

      id = R.id.ll_property_official;
      LinearLayout llPropertyOfficial = ViewBindings.findChildViewById(rootView, id);
      if (llPropertyOfficial == null) {
        break missingId;
      }

      id = R.id.ll_property_user;
      LinearLayout llPropertyUser = ViewBindings.findChildViewById(rootView, id);
      if (llPropertyUser == null) {
        break missingId;
      }

      // rlContent is the root itself, which the child search would not match, so it is cast
      // instead of looked up; a root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-id exception.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_browse_num_official;
      TextView tvBrowseNumOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNumOfficial == null) {
        break missingId;
      }

      id = R.id.tv_browse_num_user;
      TextView tvBrowseNumUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNumUser == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_comment_num_official;
      TextView tvCommentNumOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumOfficial == null) {
        break missingId;
      }

      id = R.id.tv_comment_num_user;
      TextView tvCommentNumUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumUser == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_like_num_official;
      TextView tvLikeNumOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumOfficial == null) {
        break missingId;
      }

      id = R.id.tv_like_num_user;
      TextView tvLikeNumUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumUser == null) {
        break missingId;
      }

      id = R.id.tv_location_official;
      TextView tvLocationOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOfficial == null) {
        break missingId;
      }

      id = R.id.tv_location_user;
      TextView tvLocationUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sc_view;
      // A match that is not the app's ScrollTextView class throws ClassCastException on this
      // assignment instead of reaching the null check.
      ScrollTextView tvScView = ViewBindings.findChildViewById(rootView, id);
      if (tvScView == null) {
        break missingId;
      }

      id = R.id.tv_time_official;
      TextView tvTimeOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfficial == null) {
        break missingId;
      }

      id = R.id.tv_time_user;
      TextView tvTimeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all 28 child lookups succeed; the root is passed twice, as rootView and
      // as rlContent.
      return new LayoutHomeItemBinding((RelativeLayout) rootView, ivCircle, ivHeader,
          ivLikeNumOfficial, ivLikeNumUser, labelRv, llLabel, llLikeNumOfficial, llLikeNumUser,
          llPropertyOfficial, llPropertyUser, rlContent, rvItem, tvBrowseNumOfficial,
          tvBrowseNumUser, tvCircleName, tvCommentNumOfficial, tvCommentNumUser, tvFollow,
          tvIntroduce, tvLikeNumOfficial, tvLikeNumUser, tvLocationOfficial, tvLocationUser,
          tvName, tvScView, tvTimeOfficial, tvTimeUser, tvTitle, tvType);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a fully bound object or an
    // exception; only the first missing view is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
