// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout (the library is not
// served by any registry): what headers and listeners see of the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Scrolling the content to its end starts a load-more by itself; this stand-in keeps that always on. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
