// Stand-in for PanelSwitchHelper's com.effective.android.panel.interfaces.listener.OnKeyboardStateListener (the
// library is not served by any registry).
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {
    /** The soft keyboard opened (with its height in pixels, known or estimated) or closed (height 0). */
    void onKeyboardChange(boolean isShowing, int height);
}
