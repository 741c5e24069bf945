/*
 * Binds the layout_ad_item layout, which has a RelativeLayout root, a FrameLayout, an ImageView
 * and three TextViews. Both inflate methods end in bind. bind looks up fl_ad, iv_header, tv_name,
 * tv_title and tv_type in that order and throws on the first one missing. rlContent is not looked
 * up at all: it is the root view itself, so it can never be the cause of the missing-view
 * exception.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutAdItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView ivHeader;

    /**
     * Always the same object as rootView, so rlContent and getRoot() can be used interchangeably.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * flAd, rlContent and the TextViews are passed positionally. tvName, tvTitle and tvType share
     * a type, so their order in the call from bind must match this list.
     */
    private LayoutAdItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAd,
            @NonNull ImageView ivHeader, @NonNull RelativeLayout rlContent,
            @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.ivHeader = ivHeader;
        this.rlContent = rlContent;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent in place of the layout root.
        // addView below attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Example: if tv_title is missing, fl_ad, iv_header and tv_name are found first. The next
        // lookup then breaks out with id equal to R.id.tv_title.
        missingId: {
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so this step cannot break out. id is
            // left at R.id.iv_header until the next assignment.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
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

            // The root is cast twice, once here and once above for rlContent. If the root is not a
            // RelativeLayout, the earlier cast has already thrown.
            return new LayoutAdItemBinding((RelativeLayout) rootView, flAd, ivHeader, rlContent,
                    tvName, tvTitle, tvType);
        }
        // Reports the first id whose lookup returned null, by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
