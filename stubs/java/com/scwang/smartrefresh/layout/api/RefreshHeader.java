// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshHeader (the library is not
// served by any registry): a header view that SmartRefreshLayout shows above its content and keeps informed.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    /** The view added above the content. */
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /** Colours given to the layout for its header; this stand-in's layout sets none. */
    void setPrimaryColors(int... colors);

    /** Called when the layout has measured the header (again whenever its height changes). */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * Called for every change of the pull distance, while dragging and while springing back.
     * percent is offset / height: 1 at the header's full height.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when a pull past the trigger distance is let go, before the refresh starts. */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when the refresh starts (the header stays open at its height). */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called by finishRefresh(); returns how many milliseconds to wait before the header closes. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Not called by this stand-in (horizontal drag is not part of it). */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** Not asked by this stand-in (the app's header answers false). */
    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                        @NonNull RefreshState newState);
}
