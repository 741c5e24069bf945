// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry
// serves. A small touch-driven pull-to-refresh and load-more layout written for this app's callers: it wraps the
// one content view given in XML, shows the header made by the default header creator above it, and calls the
// refresh and load-more listeners.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling down on the content while it is at its top moves the content down and the header in after it; let go
 * past the trigger distance (header height times the trigger rate) the state becomes Refreshing and the refresh
 * listener is called, until finishRefresh(). Reaching the content's end (scrolling a RecyclerView or
 * NestedScrollView to it, or pulling up when nothing is left below) calls the load-more listener once, until
 * finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far the content moves per pixel the finger moves. */
    private static final float DRAG_RATE = 0.5f;
    /** The furthest the content can be pulled, in header heights. */
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int HEADER_HEIGHT_DP = 60;

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final RefreshKernel mKernel = () -> SmartRefreshLayout.this;
    private final int mTouchSlop;
    private RefreshHeader mHeader;
    private View mContent;
    private boolean mScrollHooked;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mLoading;
    private float mHeaderTriggerRate = 1f;
    private int mInitializedHeight = -1;
    private float mDownX;
    private float mDownY;
    private boolean mPulling;
    private int mOffset;
    private ValueAnimator mAnimator;

    /** Every SmartRefreshLayout created after this call gets its header from creator. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this);
            addView(mHeader.getView(), 0,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Load-more happens only once a listener is set. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** false: pulling down does nothing. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** The pull distance that triggers a refresh, in header heights; 0 makes any pull trigger it. */
    public RefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    /** Auto load-more is always on in this stand-in (the app only ever turns it on). */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** Ends a refresh: the header is told (onFinish), the state goes back to None and the header closes. */
    public RefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
        setState(RefreshState.None);
        postDelayed(() -> {
            if (mState == RefreshState.None && !mPulling) {
                animateTo(0);
            }
        }, delay);
        return this;
    }

    /** Ends a load-more, so reaching the end calls the load-more listener again. */
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && (mHeader == null || child != mHeader.getView())) {
            mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mScrollHooked && mContent != null) {
            mScrollHooked = true;
            hookScrolling(mContent);
        }
    }

    /** Lets every vertical scroller in the content tell when it has been scrolled to its end. */
    private void hookScrolling(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
                        if (y > oldY && !v.canScrollVertically(1)) {
                            loadMore();
                        }
                    });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookScrolling(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = headerHeight();
        if (mHeader != null && height != mInitializedHeight) {
            mInitializedHeight = height;
            mHeader.onInitialized(mKernel, height, maxDragHeight(height));
        }
        applyOffset();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (!mPulling && dy > mTouchSlop && canStartPull()
                        && !canScroll(mContent, mDownX, mDownY, -1)) {
                    mPulling = true;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    // The content stops handling this gesture: from here on it moves the content.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    setState(RefreshState.PullDownToRefresh);
                } else if (!mPulling && dy < -mTouchSlop && !canScroll(mContent, mDownX, mDownY, 1)) {
                    loadMore();
                }
                if (mPulling) {
                    int height = headerHeight();
                    int offset = (int) Math.max(0, (dy - mTouchSlop) * DRAG_RATE);
                    moveTo(Math.min(offset, maxDragHeight(height)), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canStartPull() {
        return mEnableRefresh && mContent != null && mState == RefreshState.None;
    }

    /** Whether view, or a view in it under (x, y), can scroll further in direction (-1 up, 1 down). */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            Rect bounds = new Rect();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getHitRect(bounds);
                if (bounds.contains((int) localX, (int) localY) && canScroll(child, localX, localY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        int height = headerHeight();
        if (mState == RefreshState.ReleaseToRefresh) {
            if (mHeader != null) {
                mHeader.onReleased(this, height, maxDragHeight(height));
            }
            animateTo(height);
            setState(RefreshState.Refreshing);
            if (mHeader != null) {
                mHeader.onStartAnimator(this, height, maxDragHeight(height));
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        } else {
            setState(RefreshState.None);
            animateTo(0);
        }
    }

    private void loadMore() {
        if (mLoadMoreListener == null || mLoading || mState != RefreshState.None) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void moveTo(int offset, boolean dragging) {
        mOffset = offset;
        applyOffset();
        int height = headerHeight();
        if (mHeader != null) {
            mHeader.onMoving(dragging, offset / (float) height, offset, height, maxDragHeight(height));
        }
        if (dragging) {
            boolean pastTrigger = offset > 0 && offset >= height * mHeaderTriggerRate;
            setState(pastTrigger ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
    }

    /** The header sits right above the content, which is moved down by the pull offset. */
    private void applyOffset() {
        if (mHeader != null) {
            mHeader.getView().setTranslationY(mOffset - headerHeight());
        }
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
    }

    private void setState(RefreshState state) {
        if (state == mState) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
    }

    private int headerHeight() {
        int height = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        return height > 0 ? height : (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private static int maxDragHeight(int headerHeight) {
        return (int) (headerHeight * MAX_DRAG_RATE);
    }
}
