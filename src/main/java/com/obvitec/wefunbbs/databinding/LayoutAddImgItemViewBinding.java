/*
 * Wraps the layout_add_img_item_view layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. Both inflate methods end in bind. bind checks the root for null
 * and casts it, so the only failures are a null root or a root of another class.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvitec.wefunbbs.R;

public final class LayoutAddImgItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutAddImgItemViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddImgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_img_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddImgItemViewBinding bind(@NonNull View rootView) {
        // There are no child lookups here that would otherwise fail, so this explicit check is the
        // only guard. The message carries just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout causes a ClassCastException here.
        return new LayoutAddImgItemViewBinding((ConstraintLayout) rootView);
    }
}
