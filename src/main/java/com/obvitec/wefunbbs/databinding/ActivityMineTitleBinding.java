/*
 * Gives typed access to the views of the activity_mine_title layout, whose root is a
 * RelativeLayout holding two ImageViews, a RecyclerView and a TextView. Instances come only from
 * inflate or bind: inflate creates the tree and delegates to bind, and bind either returns a
 * binding with every field set or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityMineTitleBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot's return type is narrowed to match and callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivHeaderBgImg;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final TextView tvName;

    private ActivityMineTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
            @NonNull ImageView ivHeaderBgImg, @NonNull RecyclerView rvView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivHeaderBgImg = ivHeaderBgImg;
        this.rvView = rvView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; attaching happens
        // in the next step and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineTitleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the view it was looking for.
        missingId: {
            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_header_bg_img;
            ImageView ivHeaderBgImg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBgImg == null) {
                break missingId;
            }

            // rv_view is also used by ActivityMineDynamicBinding; the search runs only under this
            // root, so the same id in another layout does not interfere.
            id = R.id.rv_view;
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind was handed a view that is not a
            // RelativeLayout.
            return new ActivityMineTitleBinding((RelativeLayout) rootView, ivHeader, ivHeaderBgImg,
                    rvView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
