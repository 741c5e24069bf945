// Stand-in for PanelSwitchHelper's com.effective.android.panel.interfaces.PanelHeightMeasurer (the library is not
// served by any registry): the height a panel opens at.
package com.effective.android.panel.interfaces;

public interface PanelHeightMeasurer {
    /** Names the panel measured: the id of its trigger view (the PanelView's android:labelFor) or of the PanelView. */
    int getPanelTriggerId();

    /** The panel's height in pixels (at most half the PanelSwitchLayout's height is used). */
    int getTargetPanelDefaultHeight();

    /** Not used by this stand-in (the app's measurers all answer false). */
    boolean synchronizeKeyboardHeight();
}
