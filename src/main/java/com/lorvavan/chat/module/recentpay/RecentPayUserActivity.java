/*
 * Shows a paged list of recently paying users, taken from a rank request whose rankType stays
 * fixed and whose index changes per page. initData sets up the list and calls autoRefresh, which
 * reaches onRefresh; onRefresh and onLoadmore set loadType (and reset loadedCount on refresh) and
 * then call requestRank with the index to fetch. requestRank unpacks the response on an IO thread,
 * then on the main thread replaces or appends adapter rows, shows or hides the empty view and
 * stops the matching refresh or load-more indicator. loadType and loadedCount are shared between
 * the callbacks and the result handlers, so they must be set before each request. onDestroy
 * disposes the latest subscription and detaches the listener.
 */
package com.lorvavan.chat.module.recentpay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.RefreshListBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.recentpay.adapter.RecentPayUserAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

/**
 * 最近付费用户榜单
 */
public class RecentPayUserActivity extends VideoChatActivity<RefreshListBaseBinding> implements OnRefreshLoadmoreListener {

    /**
     * Set by onRefresh or onLoadmore just before each request; both result handlers read it to
     * choose between replacing and appending rows and to stop the matching indicator.
     */
    private int loadType = 0;//0：下拉刷新 1：加载更多
    /**
     * Rows received since the last refresh, sent as the next page's index: a first page of 20 rows
     * makes it 20, so load-more asks for index 20.
     */
    private int loadedCount = 0;
    private RequestParams requestParams;
    private RecentPayUserAdapter adapter;
    /**
     * Holds only the most recent subscription; each requestRank call overwrites it.
     */
    private io.reactivex.disposables.Disposable disposable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecentPayUserActivity.class));
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_recent_pay_user;
    }

    @Override
    public final void initData() {
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.active_user_tip_bg_color));
        // Created once and reused for every page; only "index" is overwritten per request.
        requestParams = RequestParams.create();
        requestParams.put("rankType", 4);
        UIHelper.fixStatusBar(binding.header);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);
        binding.emptyView.setPromptText(getString(R.string.recent_pay_empty));
        binding.header.setTargetName(getString(R.string.recent_pay_title));

        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecentPayUserAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The first page is loaded through the refresh callback onRefresh, so the counters are reset
        // before the first request goes out.
        binding.refreshLayout.autoRefresh();
        AnalyticsReporter.logEvent("event_message_recently_paid_show");
    }

    /**
     * Fetches one page starting at the given index; the result goes to the first consumer and
     * failures go to the second.
     */
    private void requestRank(int index) {
        requestParams.put("index", index);
        disposable = ApiProvider.requestRank(requestParams).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                VCProto.RankResponse response = (VCProto.RankResponse) o;
                // Only status 1 yields the user list; any other status returns null, which RxJava
                // 2 map does not accept, so that response ends in the error consumer.
                if (response.status == 1) {
                    return Arrays.asList(response.latelyRechargedUsers);
                }
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        List vCard = (List) o;
                        // The response can arrive after the screen is closed; the handler stops
                        // here then instead of touching the views.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        // The empty view shows only when this page and the adapter are both empty;
                        // an empty load-more page on a non-empty list goes on below, appends
                        // nothing and leaves loadedCount unchanged.
                        if (vCard.size() == 0 && adapter.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            if (loadType == 0) {
                                binding.refreshLayout.finishRefresh();
                            } else if (loadType == 1) {
                                binding.refreshLayout.finishLoadmore();
                            }
                            return;
                        }
                        binding.emptyView.setVisibility(View.GONE);
                        if (loadType == 0) {
                            adapter.setItems(vCard);
                            binding.refreshLayout.finishRefresh();
                        } else if (loadType == 1) {
                            // The old size is the first inserted position: with 20 rows and 10 new
                            // ones this notifies positions 20 to 29.
                            int size = adapter.items.size();
                            adapter.items.addAll(vCard);
                            adapter.notifyItemRangeInserted(size, vCard.size());
                            binding.refreshLayout.finishLoadmore();
                        }
                        // Advances the next page index; after a refresh it counts from the reset
                        // value 0.
                        loadedCount += vCard.size();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        // On failure, rows already shown stay, and the empty view appears only if
                        // there are none; either way the active indicator is stopped so the layout
                        // does not stay in its loading state.
                        if (adapter != null && adapter.size() > 0) {
                            if (loadType == 0) {
                                binding.refreshLayout.finishRefresh();
                            } else if (loadType == 1) {
                                binding.refreshLayout.finishLoadmore();
                            }
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            if (loadType == 0) {
                                binding.refreshLayout.finishRefresh();
                            } else if (loadType == 1) {
                                binding.refreshLayout.finishLoadmore();
                            }
                        }
                    }
                });
    }

    // pull to refresh
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        loadType = 0;
        // Resetting before the request makes the next load-more start right after the first page.
        loadedCount = 0;
        requestRank(0);
    }

    // load more
    @Override
    public final void onLoadmore(RefreshLayout refreshLayout) {
        loadType = 1;
        // Asks for the page that follows the rows already received.
        requestRank(loadedCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the pending result from reaching the handlers after destroy.
        if (disposable != null) {
            disposable.dispose();
        }
        if (binding != null) {
            // Detaches this activity from the refresh layout so it gets no more refresh or
            // load-more callbacks.
            binding.refreshLayout.setOnRefreshLoadmoreListener(null);
        }
    }
}
