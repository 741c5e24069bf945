package com.obvitec.wefunbbs.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a screen's input fields above the soft keyboard when the window does not resize for it
 * (e.g. with a translucent or immersive status bar): the content view's height follows the part of
 * the window the keyboard leaves visible.
 */
public class AndroidVirtualKeyboard {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidVirtualKeyboard(activity);
    }

    private AndroidVirtualKeyboard(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeight = rect.bottom;
        if (usableHeight == mUsableHeightPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // The keyboard is taken to be shown when it covers more than a quarter of the window.
        if (fullHeight - usableHeight > fullHeight / 4) {
            mLayoutParams.height = usableHeight;
        } else {
            mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }
}
