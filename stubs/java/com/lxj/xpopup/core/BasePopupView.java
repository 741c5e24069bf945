// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (the library is not served by any registry). A popup
// drawn in the activity's own window: a full-window layer added over the activity's content, holding the content
// the subclass inflates.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupType;

/**
 * show() adds the popup over the activity's content (android.R.id.content): the first time it inflates
 * getImplLayoutId() and calls onCreate(). A tap outside the content dismisses it when dismissOnTouchOutside,
 * the back key when dismissOnBackPressed; dismiss() takes it out of the window. It can be shown again later.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    /** The settings from the XPopup.Builder that showed this popup. */
    public PopupInfo popupInfo = new PopupInfo();

    private View mContent;
    private boolean mCreated;
    private boolean mShowing;
    private OnBackPressedCallback mBackCallback;
    private final Runnable mRemove = () -> {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated into the popup as its content; 0 for popups that build their content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated, the first time the popup is shown. */
    protected void onCreate() {
    }

    /** Where this kind of popup puts its content when the Builder names no popupType. */
    PopupType getDefaultType() {
        return PopupType.Center;
    }

    /** The popup's content; by default the inflated getImplLayoutId(). */
    View createContentView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (!mCreated) {
            mContent = createContentView();
            LayoutParams params = mContent.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) mContent.getLayoutParams() : (LayoutParams) generateDefaultLayoutParams();
            addView(mContent, params);
            mCreated = true;
            onCreate();
        }
        PopupType type = popupInfo.popupType != null ? popupInfo.popupType : getDefaultType();
        LayoutParams params = (LayoutParams) mContent.getLayoutParams();
        params.gravity = type == PopupType.Bottom ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                : type == PopupType.AttachView ? Gravity.TOP | Gravity.START : Gravity.CENTER;
        mContent.setLayoutParams(params);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);

        removeCallbacks(mRemove);
        mRemove.run();
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        if (activity instanceof ComponentActivity) {
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // While the popup is up the back key belongs to it, also when it may not dismiss it.
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(mBackCallback);
        }
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator != null) {
            animator.targetView = mContent;
            animator.initAnimator();
            post(animator::animateShow);
        }
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator != null && animator.targetView == mContent) {
            animator.animateDismiss();
            postDelayed(mRemove, mContent.animate().getDuration());
        } else {
            mRemove.run();
        }
    }

    /** Only taps that no view of the content took arrive here; one outside the content may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside
                && !isOnContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean isOnContent(float x, float y) {
        return x >= mContent.getX() && x < mContent.getX() + mContent.getWidth()
                && y >= mContent.getY() && y < mContent.getY() + mContent.getHeight();
    }

    /** An attached popup goes below its atView (above it when there is no room below). */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        PopupType type = popupInfo.popupType != null ? popupInfo.popupType : getDefaultType();
        if (type != PopupType.AttachView || anchor == null || mContent == null) {
            return;
        }
        int[] anchorPos = new int[2];
        int[] ownPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        getLocationInWindow(ownPos);
        float x = anchorPos[0] - ownPos[0];
        if (popupInfo.isCenterHorizontal) {
            x += (anchor.getWidth() - mContent.getWidth()) / 2f;
        }
        x = Math.max(0, Math.min(x, getWidth() - mContent.getWidth()));
        float y = anchorPos[1] - ownPos[1] + anchor.getHeight();
        if (y + mContent.getHeight() > getHeight()) {
            y = anchorPos[1] - ownPos[1] - mContent.getHeight();
        }
        mContent.setX(x);
        mContent.setY(Math.max(0, y));
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity's context to be shown in its window");
    }
}
