/*
 * Binds a sticker material into a list cell: a selected background, download flags, a thumbnail
 * and a click handler. Selection and download state are both keyed by the material's downloadUrl,
 * through StickerHelper and DownloadManager. One fixed downloadUrl value marks the entry shown
 * with the ic_none icon, which always counts as downloaded. Each bind also reports the URL and
 * adapter position to the ViewBindListener.
 */
package com.lorvavan.chat.module.live.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.VideoStickerItemBinding;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.live.StickerHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.ViewBindListener;
import com.mumu.videochat.india.R;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VideoStickerItem extends BaseItemBinder {
    // This may be null; clicks then only flush pending bindings.
    OnItemClickListener<VCProto.Material> itemClickListener;

    private ViewBindListener viewChangeListener;

    // Either listener may be null, and each use is null-checked.
    public VideoStickerItem(OnItemClickListener<VCProto.Material> itemClickListener, ViewBindListener viewChangeListener) {
        this.itemClickListener = itemClickListener;
        this.viewChangeListener = viewChangeListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_sticker_item;
    }

    @Override
    public final int getVariableId() {
        return 66;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindMaterial((BindingViewHolder) holder, (VCProto.Material) item);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, Object item) {
        bindMaterial(holder, (VCProto.Material) item);
    }

    private void bindMaterial(BindingViewHolder<VideoStickerItemBinding> holder, final VCProto.Material material) {
        // The base binding runs first, so the selection, download and image settings below take
        // effect over it.
        super.onBindViewHolder(holder, material);

        final VideoStickerItemBinding binding = holder.binding;
        // Selection is looked up by the path resolved from downloadUrl, so materials with the same
        // URL share one selected state.
        boolean isSelected = StickerHelper.isSelectedSticker(StickerHelper.resolveStickerPath(material.downloadUrl));
        // Both backgrounds are set explicitly so a recycled cell never keeps another material's
        // selected look.
        if (isSelected) {
            binding.getRoot().setBackground(App.getInstance().getResources().getDrawable(R.drawable.filter_item_selected_bg));
        } else {
            binding.getRoot().setBackground(App.getInstance().getResources().getDrawable(R.drawable.transparent_bg));
        }

        binding.setDownloading(DownloadManager.getInstance().isDownloading(material.downloadUrl));
        // Downloaded is forced true for that fixed downloadUrl value, whatever DownloadManager
        // reports for it.
        binding.setDownloaded(DownloadManager.isCompleted(material.downloadUrl) ||
                TextUtils.equals(material.downloadUrl, "2131231912"));

        // 此 downloadUrl 的素材显示为"无"选项
        if (TextUtils.equals(material.downloadUrl, "2131231912")) {
            binding.thumbImage.setImageResource(R.drawable.ic_none);
        } else {
            // This clears any ic_none image left on a recycled view before Glide loads thumbUrl.
            binding.thumbImage.setImageResource(0);
            Glide.with(binding.getRoot()).load(material.thumbUrl).into(binding.thumbImage);
        }

        // The listener is set again on every bind to capture the current material. binding.executePendingBindings()
        // runs after it even when there is no item listener.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(material);
                }

                binding.executePendingBindings();
            }
        });

        // Receives the download URL and holder.getAdapterPosition() on every bind.
        if (viewChangeListener != null) {
            viewChangeListener.onBindViewChangeListener(material.downloadUrl, holder.getAdapterPosition());
        }
    }
}
