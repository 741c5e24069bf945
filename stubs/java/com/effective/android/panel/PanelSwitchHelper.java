// Stand-in for PanelSwitchHelper (com.effective.android.panel.PanelSwitchHelper), which no registry serves.
// Switches the bottom of an activity between the soft keyboard and the panels of its PanelSwitchLayout.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.effective.android.panel.interfaces.PanelHeightMeasurer;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the activity's PanelSwitchLayout: each PanelView of its PanelContainer opens when its trigger view (the
 * PanelView's android:labelFor) is tapped, closing the keyboard and the other panels; a second tap on the trigger,
 * a tap on the content's EditText, or that EditText taking the focus from another view opens the keyboard and
 * closes the panels. Keyboard listeners hear of every keyboard change made here, and of those the window reports
 * (its IME insets).
 */
public class PanelSwitchHelper {
    private static final String TAG = "PanelSwitchHelper";

    private final Activity mActivity;
    private final List<OnKeyboardStateListener> mKeyboardListeners;
    private final List<PanelHeightMeasurer> mMeasurers;
    private final boolean mLogTrack;
    private final PanelSwitchLayout mSwitchLayout;
    private final LinearContentContainer mContent;
    private final PanelContainer mPanelContainer;
    private final List<PanelView> mPanels = new ArrayList<>();
    private PanelView mOpenPanel;
    private boolean mKeyboardShowing;
    private int mKeyboardHeight;
    private int mImeInset;

    private PanelSwitchHelper(Builder builder) {
        mActivity = builder.activity;
        mKeyboardListeners = builder.keyboardListeners;
        mMeasurers = builder.measurers;
        mLogTrack = builder.logTrack;
        View decor = mActivity.getWindow().getDecorView();
        mSwitchLayout = find(decor, PanelSwitchLayout.class);
        if (mSwitchLayout == null) {
            throw new IllegalStateException("The activity's layout has no PanelSwitchLayout");
        }
        mContent = find(mSwitchLayout, LinearContentContainer.class);
        mPanelContainer = find(mSwitchLayout, PanelContainer.class);
        if (mPanelContainer != null) {
            for (int i = 0; i < mPanelContainer.getChildCount(); i++) {
                View child = mPanelContainer.getChildAt(i);
                if (child instanceof PanelView) {
                    PanelView panel = (PanelView) child;
                    mPanels.add(panel);
                    View trigger = panel.getLabelFor() != View.NO_ID ? mActivity.findViewById(panel.getLabelFor()) : null;
                    if (trigger != null) {
                        trigger.setOnClickListener(v -> togglePanel(panel));
                    }
                }
            }
        }
        hidePanels();
        for (EditText editText : editTexts(mContent, new ArrayList<>())) {
            editText.setOnClickListener(v -> showKeyboard((EditText) v));
        }
        mSwitchLayout.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            // A focus the window hands out by itself (nothing focused before) opens no keyboard.
            if (oldFocus != null && newFocus instanceof EditText && isInContent(newFocus) && !mKeyboardShowing) {
                showKeyboard((EditText) newFocus);
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(mSwitchLayout, (v, insets) -> {
            int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (ime != mImeInset) {
                mImeInset = ime;
                if (ime > 0) {
                    mKeyboardHeight = ime;
                    hidePanels();
                }
                notifyKeyboard(ime > 0);
            }
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
    }

    private void togglePanel(PanelView panel) {
        if (panel == mOpenPanel) {
            showKeyboard(null);
        } else {
            showPanel(panel);
        }
    }

    private void showPanel(PanelView panel) {
        hideKeyboard();
        for (PanelView other : mPanels) {
            other.setVisibility(other == panel ? View.VISIBLE : View.GONE);
        }
        ViewGroup.LayoutParams params = mPanelContainer.getLayoutParams();
        params.height = panelHeight(panel);
        mPanelContainer.setLayoutParams(params);
        mPanelContainer.setVisibility(View.VISIBLE);
        mOpenPanel = panel;
        log("panel " + panel.getId() + " open at " + params.height + "px");
    }

    private void hidePanels() {
        for (PanelView panel : mPanels) {
            panel.setVisibility(View.GONE);
        }
        if (mPanelContainer != null) {
            mPanelContainer.setVisibility(View.GONE);
        }
        mOpenPanel = null;
    }

    /** Opens the keyboard for editText (null: the content's focused EditText, else its first). */
    private void showKeyboard(EditText editText) {
        if (editText == null) {
            List<EditText> all = editTexts(mContent, new ArrayList<>());
            for (EditText candidate : all) {
                if (candidate.isFocused()) {
                    editText = candidate;
                }
            }
            if (editText == null && !all.isEmpty()) {
                editText = all.get(0);
            }
        }
        hidePanels();
        notifyKeyboard(true);
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSwitchLayout.getWindowToken(), 0);
        notifyKeyboard(false);
    }

    private void notifyKeyboard(boolean showing) {
        if (showing == mKeyboardShowing) {
            return;
        }
        mKeyboardShowing = showing;
        // Until the window has reported the keyboard's height, it is taken as half the PanelSwitchLayout.
        int height = showing ? (mKeyboardHeight > 0 ? mKeyboardHeight : mSwitchLayout.getHeight() / 2) : 0;
        log("keyboard " + (showing ? "open, " + height + "px" : "closed"));
        for (OnKeyboardStateListener listener : mKeyboardListeners) {
            listener.onKeyboardChange(showing, height);
        }
    }

    /** The measurer naming the panel (by its trigger's id or its own) gives its height. */
    private int panelHeight(PanelView panel) {
        for (PanelHeightMeasurer measurer : mMeasurers) {
            int id = measurer.getPanelTriggerId();
            if (id != View.NO_ID && (id == panel.getLabelFor() || id == panel.getId())) {
                return fit(measurer.getTargetPanelDefaultHeight());
            }
        }
        return fit(mKeyboardHeight);
    }

    /**
     * A panel takes at most half the PanelSwitchLayout, so the content above keeps room; without a usable height
     * (0 or less) it takes that half.
     */
    private int fit(int height) {
        int half = mSwitchLayout.getHeight() / 2;
        if (half > 0 && (height <= 0 || height > half)) {
            return half;
        }
        return height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private boolean isInContent(View view) {
        for (Object parent = view.getParent(); parent != null; parent = ((View) parent).getParent()) {
            if (parent == mContent) {
                return true;
            }
            if (!(parent instanceof View)) {
                return false;
            }
        }
        return false;
    }

    private static List<EditText> editTexts(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                editTexts(group.getChildAt(i), found);
            }
        }
        return found;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void log(String message) {
        if (mLogTrack) {
            Log.d(TAG, message);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<PanelHeightMeasurer> measurers = new ArrayList<>();
        private boolean logTrack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardListeners.add(listener);
            return this;
        }

        public Builder addPanelHeightMeasurer(PanelHeightMeasurer measurer) {
            measurers.add(measurer);
            return this;
        }

        /** true: every switch is logged (tag PanelSwitchHelper). */
        public Builder logTrack(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        /**
         * Takes over the activity's PanelSwitchLayout (its layout must be set); showKeyboard is not used (the app
         * passes false).
         */
        public PanelSwitchHelper build(boolean showKeyboard) {
            return new PanelSwitchHelper(this);
        }
    }
}
