// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnRefreshListener (the library is
// not served by any registry).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called once per pull-down that was released past the trigger; end it with finishRefresh(). */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
