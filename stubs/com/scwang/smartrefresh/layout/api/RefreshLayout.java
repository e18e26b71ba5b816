// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
// registry serves: the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean autoRefresh();

    boolean isRefreshing();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
