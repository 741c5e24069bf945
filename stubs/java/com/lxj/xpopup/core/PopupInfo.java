// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (the library is not served by any registry): the settings an
// XPopup.Builder hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupType;

public class PopupInfo {
    /** Dims the window behind the popup. */
    public boolean hasShadowBg = true;
    /** A tap outside the popup's content dismisses it. */
    public boolean dismissOnTouchOutside = true;
    /** The back key (or back gesture) dismisses it. */
    public boolean dismissOnBackPressed = true;
    /** Where the content goes; null: the popup class decides (center, bottom, or at atView). */
    public PopupType popupType;
    /** The view an attached popup is placed at. */
    public View atView;
    /** An attached popup is centred horizontally on atView (otherwise it starts at atView's left edge). */
    public boolean isCenterHorizontal;
    /** Replaces the popup's show and dismiss animation. */
    public PopupAnimator customAnimator;
}
