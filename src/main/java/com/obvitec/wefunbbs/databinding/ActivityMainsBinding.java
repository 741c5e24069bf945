/*
 * Wraps the activity_mains layout, a LinearLayout root with two buttons, in typed fields. inflate
 * creates the tree and passes it to bind, which looks up both buttons by id and throws if either
 * is missing, so the private constructor only ever receives views that were found.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityMainsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnMainEditText;

    @NonNull
    public final Button btnMainListView;

    private ActivityMainsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnMainEditText, @NonNull Button btnMainListView) {
        this.rootView = rootView;
        this.btnMainEditText = btnMainEditText;
        this.btnMainListView = btnMainListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false; the caller adds the root
        // to a container if one is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_mains, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the missing button;
            // btn_main_editText is checked first, so if both are missing only that one is
            // reported.
            id = R.id.btn_main_editText;
            Button btnMainEditText = ViewBindings.findChildViewById(rootView, id);
            if (btnMainEditText == null) {
                break missingId;
            }

            id = R.id.btn_main_listView;
            Button btnMainListView = ViewBindings.findChildViewById(rootView, id);
            if (btnMainListView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new ActivityMainsBinding((LinearLayout) rootView, btnMainEditText,
                    btnMainListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
