package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.databinding.VideoGiftsBinding;
import com.lorvavan.chat.module.chat.model.PropPage;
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

    public void reload(List<PropPage> data) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
    }

    public void setOnRechargeClickListener(ResponseCallback<Boolean> listener) {
        this.onRechargeClickListener = listener;
    }

    public void onRechargeClick() {
        if (onRechargeClickListener != null) {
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
    }

    public long getCoins() {
        return coins;
    }
}
