/*
 * Binds the layout_child_circle_view_item layout, which has a RelativeLayout root holding one
 * ImageView and two TextViews. The inflate methods pass the inflated root to bind. bind resolves
 * iv_img, tv_message and tv_name in that order and builds an instance only when all three exist.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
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

public final class LayoutChildCircleViewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    /**
     * Private and called only from bind after every lookup succeeds. tvMessage and tvName are both
     * TextViews, so their argument order decides which field holds which view.
     */
    private LayoutChildCircleViewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivImg, @NonNull TextView tvMessage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChildCircleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChildCircleViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false returns the layout root that bind needs. The
        // manual addView then attaches it and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_child_circle_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChildCircleViewItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Example: if tv_name is absent, iv_img and tv_message are found, the third lookup breaks
        // out with id set to R.id.tv_name, and the exception message names that resource.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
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

            // A root that is not a RelativeLayout throws ClassCastException at this cast.
            return new LayoutChildCircleViewItemBinding((RelativeLayout) rootView, ivImg, tvMessage,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
