/*
 * Binds the activity_password_login layout, a LinearLayout root with two EditTexts, four TextViews
 * and a nested LinearLayout, to final fields. inflate creates the tree and passes the root to
 * bind, which looks up seven views by id, reuses the root for llView and builds the binding only
 * when all are found. A missing view ends in a NullPointerException carrying that view's resource
 * name.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
    /**
     * Same object as llView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final LinearLayout llPhoneLogin;

    /**
     * Assigned from the root itself in bind, so llView and getRoot() are one instance.
     */
    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvTextPassword;

    @NonNull
    public final TextView tvTextUsername;

    private ActivityPasswordLoginBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPassword, @NonNull EditText etUsername,
            @NonNull LinearLayout llPhoneLogin, @NonNull LinearLayout llView,
            @NonNull TextView tvForget, @NonNull TextView tvLogin,
            @NonNull TextView tvTextPassword, @NonNull TextView tvTextUsername) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.llPhoneLogin = llPhoneLogin;
        this.llView = llView;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvTextPassword = tvTextPassword;
        this.tvTextUsername = tvTextUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attaching; the caller adds the result to a container
        // if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly
        // below.
        View root = inflater.inflate(R.layout.activity_password_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; a break leaves it pointing at the first absent view in
        // this order: et_password, et_username, ll_phone_login, then the four TextViews.
        missingId: {
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.ll_phone_login;
            LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneLogin == null) {
                break missingId;
            }

            // Cast instead of looked up; throws ClassCastException if the root is not a
            // LinearLayout, after the first three lookups have already passed.
            LinearLayout llView = (LinearLayout) rootView;

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_text_password;
            TextView tvTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvTextPassword == null) {
                break missingId;
            }

            id = R.id.tv_text_username;
            TextView tvTextUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvTextUsername == null) {
                break missingId;
            }

            // The root is cast again here for the rootView field; it is the same instance stored
            // in llView.
            return new ActivityPasswordLoginBinding((LinearLayout) rootView, etPassword, etUsername,
                    llPhoneLogin, llView, tvForget, tvLogin, tvTextPassword, tvTextUsername);
        }
        // Example: with et_username missing, the break happens right after its lookup, id equals
        // R.id.et_username, and the message is the fixed prefix followed by that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
