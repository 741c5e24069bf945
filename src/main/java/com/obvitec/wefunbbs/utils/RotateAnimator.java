/*
 * Popup animation for XPopup that fades and scales the popup's target view: initAnimator puts it
 * at 85% size and fully transparent, animateShow grows it to full size and opacity, and
 * animateDismiss returns it to that starting state.
 */
package com.obvitec.wefunbbs.utils;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class RotateAnimator extends PopupAnimator {

    /**
     * Duration in milliseconds shared by show and dismiss.
     */
    private long animateDuration = 1000;

    @Override
    public void initAnimator() {
        targetView.setScaleX(0.85f);
        targetView.setScaleY(0.85f);
        targetView.setAlpha(0f);

    }

    @Override
    public void animateShow() {
        targetView.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(animateDuration)
                .start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate()
                .alpha(0f)
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(animateDuration)
                .start();
    }
}
