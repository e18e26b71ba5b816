/*
 * Binds a gift prop into a cell of a two-row RecyclerView: the cell is sized to half the parent's
 * height and shows a selected frame or a type tag, the gem price, the download state and an icon
 * loaded with Glide. Selection comes from LiveUtils, by prop id against sourceTag when the current
 * user is an anchor and by the selected-prop state otherwise. Clicks hand the prop to the item
 * listener, and each bind also reports the prop's animation URL and position to the
 * ViewBindListener.
 */
package com.lorvavan.chat.module.live.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.databinding.VideoPropItemBinding;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.ViewBindListener;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;

/**
 * 礼物列表Item
 */

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VideoPropItem extends BaseItemBinder {
    OnItemClickListener<VCProto.VPBProp> itemClickListener; // 点击监听

    private ViewBindListener viewChangeListener;
    // This is the last parent seen by onCreateViewHolder and is read only for sizing. A null or
    // unmeasured parent leaves the cell's height unchanged.
    private ViewGroup parentView;
    // This is compared with the prop only when the current user is an anchor.
    private String sourceTag;

    public VideoPropItem(OnItemClickListener<VCProto.VPBProp> itemClickListener, ViewBindListener viewChangeListener, String sourceTag) {
        this.itemClickListener = itemClickListener;
        this.viewChangeListener = viewChangeListener;
        this.sourceTag = sourceTag;
    }

    @Override
    public final BindingViewHolder<VideoPropItemBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        parentView = parent;
        return super.onCreateViewHolder(inflater, parent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_prop_item;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindProp((BindingViewHolder) holder, (VCProto.VPBProp) item);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, Object item) {
        bindProp(holder, (VCProto.VPBProp) item);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    private void bindProp(BindingViewHolder<VideoPropItemBinding> holder, final VCProto.VPBProp prop) {
        super.onBindViewHolder(holder, prop);

        View view = holder.itemView;
        if (parentView != null && parentView.getHeight() > 0) {
            // Two rows share the parent's height less 1dp, e.g. a 301px parent at 1x density gives
            // (301 - 1) / 2 = 150px.
            int height = (parentView.getHeight() - NetworkUtils.dpToPx(parentView.getContext(), 1)) / 2;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Layout params are reassigned only when the height differs, so an unchanged rebind
            // does not request a new layout.
            if (layoutParams.height != height) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }

        VideoPropItemBinding binding = holder.binding;

        boolean isSelected = InfoCacheManager.isCurrentUserAnchor() ?
                LiveUtils.isSamePropId(prop, sourceTag) : LiveUtils.isPropSelected(prop);
        // The tag icon is hidden while selected, so the frame and the tag never show together.
        // Unselected cells show the tag only for props whose obtainMethod LiveUtils.isTypeOne
        // accepts.
        if (isSelected) {
            binding.selectedFrame.setVisibility(View.VISIBLE);
            binding.tagIcon.setVisibility(View.GONE);
        } else {
            binding.selectedFrame.setVisibility(View.GONE);
            binding.tagIcon.setVisibility(LiveUtils.isTypeOne(prop.obtainMethod) ? View.VISIBLE : View.GONE);
        }

        binding.priceText.setText(String.valueOf(prop.gemsPrice));

        // Props already known to GiftPrefabCache count as downloaded whatever DownloadManager
        // reports for animateUrl.
        if (GiftPrefabCache.isKnownProp(prop)) {
            binding.setDownloading(false);
            binding.setDownloaded(true);
        } else {
            binding.setDownloading(DownloadManager.getInstance().isDownloading(prop.animateUrl));
            binding.setDownloaded(DownloadManager.isCompleted(prop.animateUrl));
        }

        Glide.with(binding.getRoot()).load(GiftPrefabCache.getIconPath(prop)).into(binding.propImage);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(prop);
                }
            }
        });

        // Receives the animation URL and holder.getAdapterPosition() on every bind.
        if (viewChangeListener != null) {
            viewChangeListener.onBindViewChangeListener(prop.animateUrl, holder.getAdapterPosition());
        }
    }
}
