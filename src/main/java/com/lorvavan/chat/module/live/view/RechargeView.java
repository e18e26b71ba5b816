package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.chat.databinding.VideoRechargeBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.mine.adapter.BaseFollowAdapter;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge panel of the video chat: the coin SKUs, the balance and the coins still needed.
 */
public class RechargeView extends AbsWidgetView<SkuItem, VideoRechargeBinding> {

    public final List<SkuItem> items = new ArrayList<>();
    private long coins;
    private long needCoins;
    private BaseFollowAdapter adapter;

    public RechargeView(Context context) {
        super(context);
    }

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_recharge;
    }

    @Override
    public void initView() {
        // Runs from the base constructor, before this class's fields are set. The rows read their
        // selection from the adapter, one product at a time.
        adapter = new BaseFollowAdapter(new ArrayList<>(), 0, BaseFollowAdapter.Mode.Single) {
        };
        adapter.register(SkuItem.class, new CoinsSkuItem(this::onSkuClick));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    public void reloadData(List<SkuItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.setItems(items);
    }

    public void setNeedCoins(long needCoins) {
        this.needCoins = needCoins;
    }

    public void updateCoins(long coins, boolean isAnim) {
        this.coins = coins;
    }

    public void onSkuClick(SkuItem item) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }
}
