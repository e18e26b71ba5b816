package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.databinding.EmojiPanelBinding;
import com.lorvavan.chat.module.chat.model.MaterialPage;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel of the video chat; a tapped emoji goes to the item click listener.
 */
public class EmojisView extends AbsWidgetView<StickerItem, EmojiPanelBinding> {

    public final List<MaterialPage> pages = new ArrayList<>();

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

    public void reload(List<MaterialPage> list) {
        pages.clear();
        if (list != null) {
            pages.addAll(list);
        }
    }

    public void onEmojiClick(StickerItem item) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }
}
