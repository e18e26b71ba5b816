/*
 * Shows one rich ranking list in a pull-to-refresh RecyclerView, daily or weekly as chosen by the
 * rank_type argument. tryLazyInit sets up the list and adapter, registers a local broadcast
 * receiver and runs the first loadData. Pull-to-refresh, the broadcast and the 30-second staleness
 * check in initData each call loadData. loadData fetches the rank response, takes the daily or
 * weekly tycoon array by rankType, numbers the user cards from 1 into RichRankItem rows and swaps
 * them into the adapter. A tapped row opens that user's detail page, and onDestroy removes the
 * receiver.
 */
package com.lorvavan.chat.module.rank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.adapter.BaseTipsBindingFragment;
import com.lorvavan.chat.databinding.AbstractRefreshListBinding;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.rank.common.ItemClickListener;
import com.lorvavan.chat.module.rank.rich.RichRankAdapter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public final class RichRankFragment extends BaseTipsBindingFragment<AbstractRefreshListBinding>
        implements ItemClickListener, OnRefreshListener {

    /**
     * Created on the first loadData and reused afterwards, so its parameter value is fixed after
     * the first request.
     */
    private RequestParams requestParams;
    private RichRankAdapter richAdapter;
    /**
     * Set in tryLazyInit from the arguments; loadData reads dailyTycoons for 2 and weeklyTycoons
     * for 3, and shows the empty tips for any other value.
     */
    private int rankType;
    /**
     * Cleared and refilled on every successful non-empty response before being handed to the
     * adapter.
     */
    private List<RichRankItem> items = new ArrayList<>();
    /**
     * Milliseconds of the last load; 0 until tryLazyInit or initData first records a time.
     */
    private long lastRefreshTime = 0;

    public static RichRankFragment newInstance(int rankType) {
        RichRankFragment fragment = new RichRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rank_type", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    @Override
    public void tryLazyInit() {
        rankType = getArguments().getInt("rank_type");
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        richAdapter = new RichRankAdapter(this, rankType);
        recyclerView.setAdapter(richAdapter);
        bindTipsView(binding.tipsView);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);

        if (getContext() != null) {
            // A local broadcast with this action triggers a reload for as long as the fragment
            // exists.
            IntentFilter intentFilter = new IntentFilter("com.mumu.videochat.india.ACTION_RICH_RANK_CHANGED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(rankChangedReceiver, intentFilter);
        }

        loadData();
        if (InfoCacheManager.isWorkEditable()) {
            UIHelper.addPaddingBottom4List(binding.recyclerView);
        }
        // Recording the load time here makes an initData call in the next 30 seconds do nothing.
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Built together with the fragment, so it is ready before tryLazyInit registers it.
     */
    private BroadcastReceiver rankChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void initData() {
        // With no recorded time, initData records one and returns without loading.
        if (lastRefreshTime == 0) {
            lastRefreshTime = System.currentTimeMillis();
            return;
        }

        // Reload only when the shown data is at least 30 seconds old
        long interval = System.currentTimeMillis() - lastRefreshTime;
        // Example: a load at 5 000 ms and a call at 20 000 ms gives 15 000, under 30 000, so it
        // returns; a call at 36 000 ms reloads.
        if (interval < TimeUnit.SECONDS.toMillis(30)) {
            return;
        }

        // Once the view is destroyed the binding can be null, so nothing below may run.
        if (binding == null) {
            return;
        }
        // The header animation starts only if it is not already running, and the list then scrolls
        // to the top row.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.autoRefresh();
        }
        binding.recyclerView.smoothScrollToPosition(0);
        loadData();
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void loadData() {
        if(requestParams == null){
            requestParams = new RequestParams();
            requestParams.put("rankType", 2);
        }
        // The subscription is bound through lifecycleSubject to the fragment's lifecycle, so it
        // ends with the fragment.
        RxSchedulers.subscribe(ApiProvider.requestRank(requestParams), RxLifecycleAndroid.bindFragment(lifecycleSubject),
                new Consumer<VCProto.RankResponse>() {
            @Override
            public void accept(VCProto.RankResponse response) throws Exception {
                // Ignore the result once the hosting activity is going away
                if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                // A status other than 1 is a failure: the refresh ends and the failure tips are
                // shown.
                if (response.status == 1) {
                    List<VCProto.UserVCard> list = null;
                    // For an empty tycoon array, or a rankType other than 2 or 3, the refresh ends
                    // and the empty tips show while the old rows stay untouched.
                    if(rankType == 2){
                        list =  Arrays.asList(response.dailyTycoons);
                        if(list.size() == 0){
                            binding.refreshLayout.finishRefresh();
                            showEmpty(getString(R.string.data_empty_tips));
                            return;
                        }
                    }else if(rankType == 3){
                        list =  Arrays.asList(response.weeklyTycoons);
                        if(list.size() == 0){
                            binding.refreshLayout.finishRefresh();
                            showEmpty(getString(R.string.data_empty_tips));
                            return;
                        }
                    }else {
                        binding.refreshLayout.finishRefresh();
                        showEmpty(getString(R.string.data_empty_tips));
                        return;
                    }
                    setEnabled(false);
                    items.clear();
                    // Since items is empty here, index begins at 0 and the first user is ranked 1.
                    int index = items.size();
                    if (list != null && list.size() > 0) {
                        for (VCProto.UserVCard anchor : list) {
                            // Null cards are dropped and do not take a rank, so cards X, null, Y
                            // become ranks 1 and 2.
                            if (anchor != null) {
                                RichRankItem item = new RichRankItem();
                                item.rank = ++index;
                                item.user = anchor;
                                items.add(item);
                            }
                        }
                    }
                    // Clearing the adapter list first means it ends up with only this response's
                    // rows.
                    richAdapter.items.clear();
                    richAdapter.addItems(items);
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishRefresh();
                    showLoadFailure();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // On any request error the refresh stops and the failure tips appear over the
                // existing rows.
                binding.refreshLayout.finishRefresh();
                showLoadFailure();
            }
        });
    }

    @Override
    public void onItemClick(Object itemType) {
        // Only RichRankItem rows react; the detail page gets the user's jid, the tag top_giver and
        // the value from UIHelper.getRoot.
        if (itemType instanceof RichRankItem) {
            RichRankItem richItem = (RichRankItem) itemType;
            UserDetailActivity.startWithJid(getContext(), richItem.user.jid, "top_giver", UIHelper.getRoot(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from tryLazyInit, but only while a context is still available.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rankChangedReceiver);
        }
    }

}
