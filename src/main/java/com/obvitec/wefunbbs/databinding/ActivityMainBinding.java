/*
 * Holds typed references to the views of the activity_main layout so callers need not look them up
 * again. inflate builds the view tree and hands its root to bind, which finds each required view
 * by id and passes them all to the private constructor, the only way to get an instance. Every
 * field is final and set once, so a binding stays tied to the one tree it was created from. If any
 * required id is absent, bind throws instead of returning a partial binding.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

/**
 * 主界面ViewBinding
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot; it is the same object that ends up in rlContent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout ll;

    /**
     * Not looked up by id: bind stores the root itself here, so rlContent and getRoot() are one
     * instance.
     */
    @NonNull
    public final LinearLayout rlContent;

    @NonNull
    public final RelativeLayout rlMine;

    @NonNull
    public final TextView tvCircles;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMine;

    @NonNull
    public final TextView tvUnreadMessageNum;

    @NonNull
    public final View viewTips;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull LinearLayout ll, @NonNull LinearLayout rlContent,
            @NonNull RelativeLayout rlMine, @NonNull TextView tvCircles,
            @NonNull TextView tvHome, @NonNull TextView tvMessage, @NonNull TextView tvMine,
            @NonNull TextView tvUnreadMessageNum, @NonNull View viewTips) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ll = ll;
        this.rlContent = rlContent;
        this.rlMine = rlMine;
        this.tvCircles = tvCircles;
        this.tvHome = tvHome;
        this.tvMessage = tvMessage;
        this.tvMine = tvMine;
        this.tvUnreadMessageNum = tvUnreadMessageNum;
        this.viewTips = viewTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching happens separately below, while the
        // parent still supplies layout params. With attachToParent true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block leaves
        // id naming the view that was not found; views are checked in the listed order and the
        // first gap is the one reported.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // The root is used directly for this field with no null check; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout rlContent = (LinearLayout) rootView;

            id = R.id.rl_mine;
            RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
            if (rlMine == null) {
                break missingId;
            }

            id = R.id.tv_circles;
            TextView tvCircles = ViewBindings.findChildViewById(rootView, id);
            if (tvCircles == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            TextView tvMine = ViewBindings.findChildViewById(rootView, id);
            if (tvMine == null) {
                break missingId;
            }

            id = R.id.tv_unread_message_num;
            TextView tvUnreadMessageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadMessageNum == null) {
                break missingId;
            }

            id = R.id.view_tips;
            View viewTips = ViewBindings.findChildViewById(rootView, id);
            if (viewTips == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so no field of the new binding is
            // null.
            return new ActivityMainBinding((LinearLayout) rootView, flContent, ll, rlContent,
                    rlMine, tvCircles, tvHome, tvMessage, tvMine, tvUnreadMessageNum, viewTips);
        }
        // Example: if fl_content and ll are found but rl_mine is not, id still holds R.id.rl_mine
        // and the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
