// Stands in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (com.scwang.smartrefresh),
// which no registry serves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);
}
