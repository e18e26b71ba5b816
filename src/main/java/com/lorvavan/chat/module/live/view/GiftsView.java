package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.databinding.VideoGiftsBinding;
import com.lorvavan.chat.module.chat.model.PropPage;
import com.lorvavan.chat.module.live.adapter.GiftPagerAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift panel of the video chat: the gift pages, the coin balance and a recharge entry.
 */
public class GiftsView extends AbsWidgetView<VCProto.VPBProp, VideoGiftsBinding> {

    public final List<PropPage> pages = new ArrayList<>();
    private ResponseCallback<Boolean> onRechargeClickListener;
    private long coins;
    private boolean showRechargeView = true;
    private int giftHint;
    private long countDownSeconds;
    private String userGiftId;

    public GiftsView(Context context) {
        super(context);
    }

    public GiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_gifts;
    }

    @Override
    public void initView() {
        binding.tvRecharge.setOnClickListener(v -> onRechargeClick());
    }

    /**
     * The pager shows the gift pages of every category in turn.
     */
    public void reload(List<PropPage> data) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        List<List<VCProto.VPBProp>> rows = new ArrayList<>();
        for (PropPage page : pages) {
            rows.addAll(page.rows);
        }
        GiftPagerAdapter adapter = new GiftPagerAdapter(getContext(), this::onGiftClick, isVideoView(), userGiftId);
        adapter.setData(rows);
        binding.giftPager.setAdapter(adapter);
    }

    public void setOnRechargeClickListener(ResponseCallback<Boolean> listener) {
        this.onRechargeClickListener = listener;
    }

    /**
     * The callee's panel has no recharge entry; the gift hint, the demand countdown (seconds, 0
     * stops it) and the user gift id are kept for the panel's pages.
     */
    public void setShowRechargeView(boolean show) {
        this.showRechargeView = show;
        binding.tvRecharge.setVisibility(show ? VISIBLE : GONE);
    }

    public void setGiftHint(int hintRes) {
        this.giftHint = hintRes;
    }

    public void setCountDown(long seconds) {
        this.countDownSeconds = seconds;
    }

    public void setUserGiftId(String userGiftId) {
        this.userGiftId = userGiftId;
    }

    public void onRechargeClick() {
        if (showRechargeView && onRechargeClickListener != null) {
            onRechargeClickListener.onResponse(true);
        }
    }

    public void onGiftClick(VCProto.VPBProp prop) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(prop);
        }
    }

    public void updateCoins(long coins, boolean isAnim) {
        this.coins = coins;
        binding.tvCoins.setText(String.valueOf(coins));
    }

    public long getCoins() {
        return coins;
    }
}
