/*
 * Holds typed references to the root LinearLayout of R.layout.activity_person_data and to eighteen
 * views found beneath it: eleven ImageViews and seven TextViews. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by id and throws as soon as one is
 * absent, so an instance exists only when all its references are non-null. getRoot() returns the
 * tree to attach, and the public final fields give direct access to each child for the life of the
 * binding.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityPersonDataBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, and this field
   * holds that same object, which getRoot returns unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child reference is final and set once in the private constructor, so it points for the
   * binding's whole life at the view found by the bind call that created it.
   */
  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivImgBasicsData;

  @NonNull
  public final ImageView ivImgBirthday;

  @NonNull
  public final ImageView ivImgHeaderCover;

  @NonNull
  public final ImageView ivImgLocation;

  @NonNull
  public final ImageView ivImgSign;

  @NonNull
  public final ImageView ivImgUid;

  @NonNull
  public final ImageView ivImgUserTitle;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSexImg;

  @NonNull
  public final TextView tvBasicsDataCompile;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUserTitleCompile;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the
   * references as given and does no lookups or checks of its own.
   */
  private ActivityPersonDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverImage,
      @NonNull ImageView ivHeader, @NonNull ImageView ivImgBasicsData,
      @NonNull ImageView ivImgBirthday, @NonNull ImageView ivImgHeaderCover,
      @NonNull ImageView ivImgLocation, @NonNull ImageView ivImgSign, @NonNull ImageView ivImgUid,
      @NonNull ImageView ivImgUserTitle, @NonNull ImageView ivQrCode, @NonNull ImageView ivSexImg,
      @NonNull TextView tvBasicsDataCompile, @NonNull TextView tvBio, @NonNull TextView tvBirthday,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvUid,
      @NonNull TextView tvUserTitleCompile) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.ivHeader = ivHeader;
    this.ivImgBasicsData = ivImgBasicsData;
    this.ivImgBirthday = ivImgBirthday;
    this.ivImgHeaderCover = ivImgHeaderCover;
    this.ivImgLocation = ivImgLocation;
    this.ivImgSign = ivImgSign;
    this.ivImgUid = ivImgUid;
    this.ivImgUserTitle = ivImgUserTitle;
    this.ivQrCode = ivQrCode;
    this.ivSexImg = ivSexImg;
    this.tvBasicsDataCompile = tvBasicsDataCompile;
    this.tvBio = tvBio;
    this.tvBirthday = tvBirthday;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvUid = tvUid;
    this.tvUserTitleCompile = tvUserTitleCompile;
  }

  /**
   * Fulfils ViewBinding by returning the LinearLayout passed to bind, which is the view to set as
   * content or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_person_data, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so if bind throws, the parent still holds the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up in a fixed order inside the labeled block. The first null result
   * breaks out with id still holding that view's id, and the code after the block turns that id
   * into an exception. Reaching the return means all eighteen lookups succeeded.
   */
  @NonNull
  public static ActivityPersonDataBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      // Example: if iv_header and tv_bio are both missing, the iv_header check breaks first, so
      // the message names only iv_header and tv_bio is never looked up.
      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_img_basics_data;
      ImageView ivImgBasicsData = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBasicsData == null) {
        break missingId;
      }

      id = R.id.iv_img_birthday;
      ImageView ivImgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBirthday == null) {
        break missingId;
      }

      id = R.id.iv_img_header_cover;
      ImageView ivImgHeaderCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImgHeaderCover == null) {
        break missingId;
      }

      id = R.id.iv_img_location;
      ImageView ivImgLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLocation == null) {
        break missingId;
      }

      id = R.id.iv_img_sign;
      ImageView ivImgSign = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSign == null) {
        break missingId;
      }

      id = R.id.iv_img_uid;
      ImageView ivImgUid = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUid == null) {
        break missingId;
      }

      id = R.id.iv_img_user_title;
      ImageView ivImgUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUserTitle == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_sex_img;
      ImageView ivSexImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSexImg == null) {
        break missingId;
      }

      id = R.id.tv_basics_data_compile;
      TextView tvBasicsDataCompile = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicsDataCompile == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_user_title_compile;
      TextView tvUserTitleCompile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitleCompile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityPersonDataBinding((LinearLayout) rootView, ivCoverImage, ivHeader,
          ivImgBasicsData, ivImgBirthday, ivImgHeaderCover, ivImgLocation, ivImgSign, ivImgUid,
          ivImgUserTitle, ivQrCode, ivSexImg, tvBasicsDataCompile, tvBio, tvBirthday, tvLocation,
          tvName, tvUid, tvUserTitleCompile);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/iv_header after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
