/*
 * Collects the views of the activity_one_setting_password layout: two EditTexts with matching
 * ImageViews, their RelativeLayout rows, several TextViews and an embedded toolbar. inflate
 * creates the tree and calls bind, which resolves twelve views by id, uses the root itself for
 * rlView and wraps the toolbar view in a LayoutToolbarBinding before passing everything to the
 * private constructor. A missing id ends bind with a NullPointerException naming that id, so a
 * returned binding never has a null field.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityOneSettingPasswordBinding implements ViewBinding {
    /**
     * The same object as rlView; both refer to the inflated root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etOkPassword;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivShowOkPassword;

    @NonNull
    public final ImageView ivShowPassword;

    @NonNull
    public final RelativeLayout rlOkPassword;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final RelativeLayout rlView;

    /**
     * A nested binding rather than a raw view, built in bind from the view found under
     * R.id.toolbar.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTextOkPassword;

    @NonNull
    public final TextView tvTextPassword;

    @NonNull
    public final TextView tvTip;

    private ActivityOneSettingPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etOkPassword, @NonNull EditText etPassword,
            @NonNull ImageView ivShowOkPassword, @NonNull ImageView ivShowPassword,
            @NonNull RelativeLayout rlOkPassword, @NonNull RelativeLayout rlPassword,
            @NonNull RelativeLayout rlView, @NonNull LayoutToolbarBinding toolbar,
            @NonNull TextView tvLogin, @NonNull TextView tvText,
            @NonNull TextView tvTextOkPassword, @NonNull TextView tvTextPassword,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.etOkPassword = etOkPassword;
        this.etPassword = etPassword;
        this.ivShowOkPassword = ivShowOkPassword;
        this.ivShowPassword = ivShowPassword;
        this.rlOkPassword = rlOkPassword;
        this.rlPassword = rlPassword;
        this.rlView = rlView;
        this.toolbar = toolbar;
        this.tvLogin = tvLogin;
        this.tvText = tvText;
        this.tvTextOkPassword = tvTextOkPassword;
        this.tvTextPassword = tvTextPassword;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and attaches manually; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_one_setting_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneSettingPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before looking up, so after a break id names the view that failed; the
        // order here decides which id is reported when several are missing.
        missingId: {
            id = R.id.et_ok_password;
            EditText etOkPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOkPassword == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_show_ok_password;
            ImageView ivShowOkPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivShowOkPassword == null) {
                break missingId;
            }

            id = R.id.iv_show_password;
            ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivShowPassword == null) {
                break missingId;
            }

            id = R.id.rl_ok_password;
            RelativeLayout rlOkPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlOkPassword == null) {
                break missingId;
            }

            id = R.id.rl_password;
            RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlPassword == null) {
                break missingId;
            }

            // rlView gets no lookup and no null check; it is the root cast to RelativeLayout, so a
            // root of another type throws ClassCastException here, before the toolbar is checked.
            RelativeLayout rlView = (RelativeLayout) rootView;

            id = R.id.toolbar;
            // Looked up as a plain View since only its presence is checked here; typed access
            // comes from the nested binding built next.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before tv_login and the later views are checked, so any exception from the
            // nested bind surfaces ahead of a missing-id error for those views.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_text_ok_password;
            TextView tvTextOkPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvTextOkPassword == null) {
                break missingId;
            }

            id = R.id.tv_text_password;
            TextView tvTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvTextPassword == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed and the toolbar binding is built.
            return new ActivityOneSettingPasswordBinding((RelativeLayout) rootView, etOkPassword,
                    etPassword, ivShowOkPassword, ivShowPassword, rlOkPassword, rlPassword, rlView,
                    binding_toolbar, tvLogin, tvText, tvTextOkPassword, tvTextPassword, tvTip);
        }
        // Example: if every view up to rl_password is present but the toolbar is missing, id is
        // R.id.toolbar and the message ends with id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
