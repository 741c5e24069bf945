/*
 * Binds the item_image layout, which has a RelativeLayout root, three ImageViews and one
 * LinearLayout, each found by id. Both inflate methods end in bind. bind checks fiv, iv_del,
 * iv_duration and ll_del in that order and builds an instance only when all four exist. Otherwise
 * it throws, naming the first id that is absent.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView fiv;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivDuration;

    @NonNull
    public final LinearLayout llDel;

    /**
     * Only bind calls this, after all four lookups succeed, so no field is ever null. fiv, ivDel
     * and ivDuration share a type, so their argument order decides which field gets which view.
     */
    private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fiv,
            @NonNull ImageView ivDel, @NonNull ImageView ivDuration, @NonNull LinearLayout llDel) {
        this.rootView = rootView;
        this.fiv = fiv;
        this.ivDel = ivDel;
        this.ivDuration = ivDuration;
        this.llDel = llDel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, the inflater returns the layout root itself, which is
        // what bind requires. The manual addView below does any attaching.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        // parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Example: if only ll_del is missing, the first three lookups succeed and the fourth
        // breaks out with id equal to R.id.ll_del. That name then appears in the exception.
        missingId: {
            id = R.id.fiv;
            ImageView fiv = ViewBindings.findChildViewById(rootView, id);
            if (fiv == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_duration;
            ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
            if (ivDuration == null) {
                break missingId;
            }

            id = R.id.ll_del;
            LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
            if (llDel == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, even though all
            // four children were found.
            return new ItemImageBinding((RelativeLayout) rootView, fiv, ivDel, ivDuration, llDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
