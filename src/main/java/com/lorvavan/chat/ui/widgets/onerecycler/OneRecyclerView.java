package com.lorvavan.chat.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list with pull to refresh, loading of further pages at its end, and a text shown while it is
 * empty. Its rows come from the holder factories given to init, the first that matches an item.
 */
public class OneRecyclerView extends FrameLayout {

    private static final int TYPE_LOADING = -1;

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView emptyText;
    private OneAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private OneLoadingLayout.OnLoadingRetryListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadingMore;

    public OneRecyclerView(Context context) {
        this(context, null);
    }

    public OneRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyText = new TextView(context);
        emptyText.setVisibility(GONE);
        addView(emptyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void init(HolderFactory... factories) {
        init(null, null, factories);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener refreshListener, HolderFactory... factories) {
        init(refreshListener, null, factories);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener refreshListener,
                     OneLoadingLayout.OnLoadingRetryListener loadMoreListener, HolderFactory... factories) {
        this.refreshListener = refreshListener;
        this.loadMoreListener = loadMoreListener;
        refreshLayout.setEnabled(refreshListener != null);
        refreshLayout.setOnRefreshListener(refreshListener);
        adapter = new OneAdapter(Arrays.asList(factories));
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public OneAdapter getAdapter() {
        return adapter;
    }

    public void setSpanCount(int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter != null && adapter.getItemViewType(position) == TYPE_LOADING ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setEmptyText(int textRes) {
        emptyText.setText(textRes);
    }

    /**
     * Replaces the items (none for null) and shows the empty text if there are none.
     */
    public void setData(List list) {
        setDataNoDealWithEmptyView(list);
        emptyText.setVisibility(adapter.items.isEmpty() ? VISIBLE : GONE);
    }

    public void setDataNoDealWithEmptyView(List list) {
        stopRefreshing();
        stopLoadingMore();
        adapter.items.clear();
        if (list != null) {
            adapter.items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a page of items (none for null).
     */
    public void addData(List list) {
        stopLoadingMore();
        if (list != null && !list.isEmpty()) {
            int start = adapter.items.size();
            int oldCount = adapter.getItemCount();
            adapter.items.addAll(list);
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - oldCount);
        }
    }

    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Refreshes as a pull down would.
     */
    public void onRefresh() {
        if (refreshListener != null) {
            refreshLayout.setRefreshing(true);
            refreshListener.onRefresh();
        }
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public void stopLoadingMore() {
        loadingMore = false;
    }

    private boolean showsLoading() {
        return loadMoreEnabled && loadMoreListener != null && !adapter.items.isEmpty();
    }

    private void checkLoadMore() {
        if (adapter == null || loadingMore || !showsLoading()) {
            return;
        }
        if (!recyclerView.canScrollVertically(1)) {
            loadingMore = true;
            loadMoreListener.onRetry();
        }
    }

    public final class OneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List items = new ArrayList<>();
        private final List<HolderFactory> factories;

        OneAdapter(List<HolderFactory> factories) {
            this.factories = factories;
        }

        @Override
        public int getItemCount() {
            return items.size() + (showsLoading() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position >= items.size()) {
                return TYPE_LOADING;
            }
            Object item = items.get(position);
            for (int i = 0; i < factories.size(); i++) {
                if (factories.get(i).matches(position, item)) {
                    return i;
                }
            }
            throw new IllegalStateException("No holder factory for " + item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOADING) {
                OneLoadingLayout loading = new OneLoadingLayout(parent.getContext());
                loading.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(loading) {
                };
            }
            return factories.get(viewType).createHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof OneRecyclerHolder) {
                ((OneRecyclerHolder) holder).bind(position, items.get(position));
            }
        }
    }
}
