/*
 * Binds the activity_mine_dynamic layout, whose LinearLayout root contains a SmartRefreshLayout, a
 * RecyclerView, a TextView and a nested LinearLayout, to typed fields. inflate builds the tree and
 * bind resolves the four views by id in a fixed order, stopping at the first one absent. The
 * resulting binding keeps the root in a private field and exposes it only through getRoot.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMineDynamicBinding implements ViewBinding {

    @NonNull
    public final LinearLayout llGroup;

    /**
     * Private, unlike the other fields; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final SmartRefreshLayout smView;

    @NonNull
    public final TextView tvNum;

    private ActivityMineDynamicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
            @NonNull RecyclerView rvView, @NonNull SmartRefreshLayout smView,
            @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.llGroup = llGroup;
        this.rvView = rvView;
        this.smView = smView;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater does not attach; the explicit addView below does, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineDynamicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_group, rv_view, sm_view, tv_num; id always holds the one
        // being checked, so a break reports exactly the first missing view.
        missingId: {
            id = R.id.ll_group;
            LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
            if (llGroup == null) {
                break missingId;
            }

            id = R.id.rv_view;
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.sm_view;
            // Typed as SmartRefreshLayout; a view with this id but of another type fails the
            // implicit cast on assignment with ClassCastException.
            SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
            if (smView == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            return new ActivityMineDynamicBinding((LinearLayout) rootView, llGroup, rvView, smView,
                    tvNum);
        }
        // getResourceName turns the numeric id into its resource name so the message is readable,
        // for example ending in id/sm_view when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
