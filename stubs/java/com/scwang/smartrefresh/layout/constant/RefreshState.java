// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.constant.RefreshState (the library is not
// served by any registry): the states of a pull-to-refresh that the header is told about.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** At rest: nothing pulled, nothing refreshing. */
    None,
    /** Pulled down, not yet past the trigger distance: letting go springs back. */
    PullDownToRefresh,
    /** Pulled past the trigger distance: letting go starts a refresh. */
    ReleaseToRefresh,
    /** The refresh listener was called and finishRefresh() has not come yet. */
    Refreshing
}
