// Stand-in for XPopup's com.lxj.xpopup.animator.PopupAnimator (the library is not served by any registry): a
// popup's own show and dismiss animation, given with XPopup.Builder.customAnimator.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    /** The popup's content; set by the popup before initAnimator() is called. */
    public View targetView;

    public PopupAnimator() {
    }

    /** Puts targetView in its state before showing; called each time the popup is shown. */
    public abstract void initAnimator();

    /** Runs once the popup is in the window. */
    public abstract void animateShow();

    /**
     * Runs when the popup is dismissed; the popup leaves the window when targetView's animation (its
     * ViewPropertyAnimator's duration) is over.
     */
    public abstract void animateDismiss();
}
