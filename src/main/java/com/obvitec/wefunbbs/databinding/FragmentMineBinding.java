/*
 * Holds direct references to the views of the fragment_mine layout so callers can reach each one
 * without looking it up themselves. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or hands an existing root view straight to bind.
 * bind fetches twenty-nine child views by id in a fixed order and calls the private constructor
 * only after all of them are found, so a finished instance has every field set. If any id is
 * absent it throws instead of returning a partial object. The instance keeps no other state and
 * does no work after construction.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

/**
 * Each instance wraps one inflated copy of the layout. Its fields are final and only the
 * constructor assigns them, so the references never change for the life of the binding.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot(). bind casts the supplied view to RelativeLayout,
     * so a root of any other class fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivHeaderBgImg;

    @NonNull
    public final LinearLayout llAttention;

    @NonNull
    public final LinearLayout llDynamicNum;

    @NonNull
    public final LinearLayout llFans;

    @NonNull
    public final LinearLayout llInvitation;

    @NonNull
    public final LinearLayout llObtain;

    @NonNull
    public final LinearLayout llQuit;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final ProgressBar pbView;

    @NonNull
    public final RelativeLayout rlGrowthValue;

    /**
     * Only the RecyclerView itself is held. Nothing here sets an adapter or layout manager, so the
     * caller has to attach both.
     */
    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final TextView tvAttentionNum;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvFansNum;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPostNum;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvTextGrowthValue;

    @NonNull
    public final TextView tvTextLogin;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvValue;

    /**
     * Typed as plain View, so whatever widget carries view_tips satisfies the lookup in bind.
     * Callers get only View methods unless they cast it themselves.
     */
    @NonNull
    public final View viewTips;

    /**
     * Private, so bind is the only way to build an instance, and the null checks always run first.
     * Many neighbouring parameters share a type, so swapping two arguments in the call from bind
     * would still compile but would point fields at the wrong views.
     */
    private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
            @NonNull ImageView ivHeaderBgImg, @NonNull LinearLayout llAttention,
            @NonNull LinearLayout llDynamicNum, @NonNull LinearLayout llFans,
            @NonNull LinearLayout llInvitation, @NonNull LinearLayout llObtain,
            @NonNull LinearLayout llQuit, @NonNull LinearLayout llSetting, @NonNull ProgressBar pbView,
            @NonNull RelativeLayout rlGrowthValue, @NonNull RecyclerView rvView,
            @NonNull TextView tvAttentionNum, @NonNull TextView tvDescribe, @NonNull TextView tvFansNum,
            @NonNull TextView tvHome, @NonNull TextView tvLabel, @NonNull TextView tvLevel,
            @NonNull TextView tvLikeNum, @NonNull TextView tvLocation, @NonNull TextView tvLogin,
            @NonNull TextView tvName, @NonNull TextView tvPostNum, @NonNull TextView tvSign,
            @NonNull TextView tvTextGrowthValue, @NonNull TextView tvTextLogin, @NonNull TextView tvUid,
            @NonNull TextView tvValue, @NonNull View viewTips) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivHeaderBgImg = ivHeaderBgImg;
        this.llAttention = llAttention;
        this.llDynamicNum = llDynamicNum;
        this.llFans = llFans;
        this.llInvitation = llInvitation;
        this.llObtain = llObtain;
        this.llQuit = llQuit;
        this.llSetting = llSetting;
        this.pbView = pbView;
        this.rlGrowthValue = rlGrowthValue;
        this.rvView = rvView;
        this.tvAttentionNum = tvAttentionNum;
        this.tvDescribe = tvDescribe;
        this.tvFansNum = tvFansNum;
        this.tvHome = tvHome;
        this.tvLabel = tvLabel;
        this.tvLevel = tvLevel;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
        this.tvPostNum = tvPostNum;
        this.tvSign = tvSign;
        this.tvTextGrowthValue = tvTextGrowthValue;
        this.tvTextLogin = tvTextLogin;
        this.tvUid = tvUid;
        this.tvValue = tvValue;
        this.viewTips = viewTips;
    }

    /**
     * Returns the root that was given to bind, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with no parent and no attaching. The caller must
     * add the returned root to a container itself.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater even when the root is not attached, and the attaching
     * is done by hand afterwards. When attachToParent is true, parent must be non-null, because
     * addView is called on it directly.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view and returning the parent in
        // place of the layout root. bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // The view is attached before bind runs, so if bind then throws, the view is already
        // inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id under rootView, in the same order as the fields, and builds the
     * binding only when all are found. For example, if iv_header and iv_header_bg_img exist but
     * ll_attention does not, the third lookup returns null and control leaves the block. id still
     * holds R.id.ll_attention, so the exception message names that resource.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Any failed lookup jumps straight to the error code after this labeled block. The return
        // statement inside the block is the only way to finish without an exception.
        missingId: {
            // id is reassigned before every lookup, so at any break it holds the id of the view
            // that was not found.
            id = R.id.iv_header;
            // The result is cast to the variable's declared type. A view with the right id but the
            // wrong class therefore throws ClassCastException here instead of being reported as
            // missing.
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_header_bg_img;
            ImageView ivHeaderBgImg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBgImg == null) {
                break missingId;
            }

            id = R.id.ll_attention;
            LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
            if (llAttention == null) {
                break missingId;
            }

            id = R.id.ll_dynamic_num;
            LinearLayout llDynamicNum = ViewBindings.findChildViewById(rootView, id);
            if (llDynamicNum == null) {
                break missingId;
            }

            id = R.id.ll_fans;
            LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
            if (llFans == null) {
                break missingId;
            }

            id = R.id.ll_invitation;
            LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
            if (llInvitation == null) {
                break missingId;
            }

            id = R.id.ll_obtain;
            LinearLayout llObtain = ViewBindings.findChildViewById(rootView, id);
            if (llObtain == null) {
                break missingId;
            }

            id = R.id.ll_quit;
            LinearLayout llQuit = ViewBindings.findChildViewById(rootView, id);
            if (llQuit == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.pb_view;
            ProgressBar pbView = ViewBindings.findChildViewById(rootView, id);
            if (pbView == null) {
                break missingId;
            }

            id = R.id.rl_growth_value;
            RelativeLayout rlGrowthValue = ViewBindings.findChildViewById(rootView, id);
            if (rlGrowthValue == null) {
                break missingId;
            }

            id = R.id.rv_view;
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.tv_attention_num;
            TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAttentionNum == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_fans_num;
            TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFansNum == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_post_num;
            TextView tvPostNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPostNum == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_text_growth_value;
            TextView tvTextGrowthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTextGrowthValue == null) {
                break missingId;
            }

            id = R.id.tv_text_login;
            TextView tvTextLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLogin == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // This is the last required view. Because its type is View, a view of any class under
            // this id passes.
            id = R.id.view_tips;
            View viewTips = ViewBindings.findChildViewById(rootView, id);
            if (viewTips == null) {
                break missingId;
            }

            // Reaching this line means all twenty-nine lookups returned non-null. The root cast is
            // the last point where bind can still fail.
            return new FragmentMineBinding((RelativeLayout) rootView, ivHeader, ivHeaderBgImg,
                    llAttention, llDynamicNum, llFans, llInvitation, llObtain, llQuit, llSetting,
                    pbView, rlGrowthValue, rvView, tvAttentionNum, tvDescribe, tvFansNum, tvHome,
                    tvLabel, tvLevel, tvLikeNum, tvLocation, tvLogin, tvName, tvPostNum, tvSign,
                    tvTextGrowthValue, tvTextLogin, tvUid, tvValue, viewTips);
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so any code that handles binding
        // failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
