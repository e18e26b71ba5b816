package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvavan.chat.databinding.EmojiPanelBinding;
import com.lorvavan.chat.module.chat.model.MaterialPage;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel of the video chat; a tapped emoji goes to the item click listener.
 */
public class EmojisView extends AbsWidgetView<StickerItem, EmojiPanelBinding> {

    public final List<MaterialPage> pages = new ArrayList<>();
    private OnItemClickListener<VCProto.MaterialCategory> onUnlockClickListener;

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_emojis;
    }

    /**
     * Shows each page as lines of sticker pictures; a tapped one goes to onEmojiClick.
     */
    public void reload(List<MaterialPage> list) {
        pages.clear();
        if (list != null) {
            pages.addAll(list);
        }
        binding.panelContent.removeAllViews();
        int size = DensityUtil.dp2px(40);
        for (MaterialPage page : pages) {
            for (List<StickerItem> row : page.rows) {
                LinearLayout line = new LinearLayout(getContext());
                for (StickerItem item : row) {
                    ImageView sticker = new ImageView(getContext());
                    BindingAdapters.loadImage(sticker, item.material.thumbUrl);
                    sticker.setOnClickListener(v -> onEmojiClick(item));
                    line.addView(sticker, new LinearLayout.LayoutParams(size, size));
                }
                binding.panelContent.addView(line);
            }
        }
    }

    /**
     * Taps on a locked category go to this listener; updateView redraws the pages once the
     * account has changed, so unlocked categories show as open.
     */
    public void setOnUnlockClickListener(OnItemClickListener<VCProto.MaterialCategory> listener) {
        this.onUnlockClickListener = listener;
    }

    public void onUnlockClick(VCProto.MaterialCategory category) {
        if (onUnlockClickListener != null) {
            onUnlockClickListener.onItemClick(category);
        }
    }

    public void updateView() {
        invalidate();
    }

    public void onEmojiClick(StickerItem item) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }
}
