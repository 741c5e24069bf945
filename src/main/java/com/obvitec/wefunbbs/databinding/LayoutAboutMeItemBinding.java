/*
 * Binds the layout_about_me_item layout, which has a RelativeLayout root holding an ImageView,
 * three TextViews and a plain View. The single-argument inflate passes through the three-argument
 * one into bind. bind resolves iv_img, tv_follow, tv_message, tv_name and view_tips in that order,
 * and either returns a fully populated binding or throws with the name of the first missing id.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutAboutMeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    /**
     * Declared as View, so view_tips may be any widget class and still pass the lookup.
     */
    @NonNull
    public final View viewTips;

    /**
     * tvFollow, tvMessage and tvName are consecutive TextView parameters. Reordering them in the
     * call from bind would compile but attach the wrong views to the fields.
     */
    private LayoutAboutMeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvFollow, @NonNull TextView tvMessage, @NonNull TextView tvName,
            @NonNull View viewTips) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvFollow = tvFollow;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.viewTips = viewTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAboutMeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAboutMeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return value is the layout root and not the parent.
        // Attaching, when asked for, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_about_me_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAboutMeItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Example: if tv_message is absent, iv_img and tv_follow are found first, then the third
        // lookup breaks out with id set to R.id.tv_message, and the message names that resource.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_tips;
            View viewTips = ViewBindings.findChildViewById(rootView, id);
            if (viewTips == null) {
                break missingId;
            }

            // Every local is non-null here. The root must still be a RelativeLayout or the cast
            // throws.
            return new LayoutAboutMeItemBinding((RelativeLayout) rootView, ivImg, tvFollow, tvMessage,
                    tvName, viewTips);
        }
        // The id left over from the failed step is turned into its resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
