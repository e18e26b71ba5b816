/*
 * A titled strip of gifts: setGifts hides the view for a null or empty array, and otherwise
 * rebuilds the container with one row per item showing the gift icon and its count. Each item is
 * read as a SentGift if it is one, and is cast to ReceivedGift otherwise, so any other object type
 * throws ClassCastException. An icon is found by looking up the prop for the gift id with
 * LiveUtils and passing its GiftPrefabCache icon path to GlideUtils.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ReceivedGiftItemBinding;
import com.lorvavan.chat.databinding.ReceivedGiftsBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.lorvavan.chat.module.live.LiveUtils;
import com.mumu.videochat.india.R;

public class DetailGiftsView extends FrameLayout {

    private ReceivedGiftsBinding mBinding;

    public DetailGiftsView(Context context) {
        this(context, null);
    }

    public DetailGiftsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_received_gifts, this, true);
    }

    public void setTitleRes(int resId) {
        mBinding.tvTitle.setText(resId);
    }

    /**
     * Returns false when the view was hidden for lack of items, and true when rows were built.
     */
    public boolean setGifts(Object[] items) {
        if (items == null || items.length == 0) {
            setVisibility(GONE);
            return false;
        }

        setVisibility(VISIBLE);
        // Clearing the container first means each call replaces the previous rows instead of
        // appending to them.
        mBinding.giftsContainer.removeAllViews();
        for (Object item : items) {
            String id;
            int count;
            if (item instanceof VCProto.SentGift) {
                VCProto.SentGift gift = (VCProto.SentGift) item;
                id = gift.id;
                count = gift.count;
            } else {
                VCProto.ReceivedGift gift = (VCProto.ReceivedGift) item;
                id = gift.id;
                count = gift.count;
            }

            // The item is inflated against the container so it gets matching layout params, but it
            // is not attached yet; addView below adds it.
            ReceivedGiftItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()), R.layout.item_received_gift, mBinding.giftsContainer, false);

            loadGift(binding.ivGift, id);
            // For example, a count of 3 is shown as "x 3".
            binding.tvCount.setText("x " + count);
            mBinding.giftsContainer.addView(binding.getRoot());
        }

        return true;
    }

    private void loadGift(ImageView view, String id) {
        GlideUtils.loadImage(view, GiftPrefabCache.getIconPath(LiveUtils.findPropById(id)));
    }

}
