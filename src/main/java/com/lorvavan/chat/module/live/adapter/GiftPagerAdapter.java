/*
 * Lays gift props out as grid pages. Each page gets a DownloadProgressAdapter holding a copy of
 * its props, drawn by one VideoPropItem that receives the click listener, the adapter and
 * fromPage. The divider drawable depends on isVideoMode.
 */
package com.lorvavan.chat.module.live.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.GridDividerItemDecoration;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.module.live.view.VideoPropItem;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public final class GiftPagerAdapter extends GridPagerAdapter<VCProto.VPBProp> {

    private OnItemClickListener<VCProto.VPBProp> listener;

    String fromPage;

    private boolean isVideoMode = false;

    public GiftPagerAdapter(Context context, OnItemClickListener<VCProto.VPBProp> listener, boolean isVideoMode, String fromPage) {
        super(context);
        this.isVideoMode = isVideoMode;
        this.listener = listener;
        this.fromPage = fromPage;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<VCProto.VPBProp> data) {
        DownloadProgressAdapter adapter = new DownloadProgressAdapter();
        // The adapter also serves as VideoPropItem's ViewBindListener, which is how
        // onBindViewChangeListener learns each item's key and position.
        adapter.register(VCProto.VPBProp.class, new VideoPropItem(listener, adapter, fromPage));
        adapter.setItems(new ArrayList<>(data));
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Replaces the base spacing decoration with a divider; video mode and message mode use
        // different drawables.
        return new GridDividerItemDecoration(context,
                isVideoMode ? R.drawable.bg_video_gift_divider : R.drawable.bg_message_gift_divider);
    }

}
