// Stands in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh), which no
// registry serves: what a refresh or load-more listener may call on the layout that raised it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh that the layout raised. */
    RefreshLayout finishRefresh();

    /** Ends the load-more that the layout raised. */
    RefreshLayout finishLoadMore();
}
