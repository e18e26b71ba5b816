/*
 * Fires a load-more callback when the list reaches its top. onScrolled records the first visible
 * adapter position. The next scroll-state change, with that position at 0, calls the callback, but
 * only if it is enabled and no load is already running.
 */
package com.lorvavan.chat.module.chat.content.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreListener extends RecyclerView.OnScrollListener {

    public OnLoadMoreListener callback;
    public boolean loading = false;
    public boolean enabled = false;
    private int lastVisiblePosition;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // lastVisiblePosition starts at 0, so a state change before any onScrolled can already
        // trigger a load. Nothing in this class clears loading, so the owner must reset it before
        // another load can fire.
        if (lastVisiblePosition == 0 && !loading && callback != null && enabled) {
            loading = true;
            callback.onLoadMore();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = firstVisibleItem;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
