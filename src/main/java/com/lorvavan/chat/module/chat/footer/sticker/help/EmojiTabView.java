/*
 * Tab header view for the sticker panel. It inflates the tab_sticker layout into itself through
 * data binding, then shows a title and toggles a lock icon. bindData sets both at once, while
 * updateEmojiLock changes only the lock. The constructor runs init first, so the binding exists
 * before either call.
 */
package com.lorvavan.chat.module.chat.footer.sticker.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.StickerTabBinding;
import com.mumu.videochat.india.R;

public class EmojiTabView extends FrameLayout {
    private StickerTabBinding mBinding;

    public EmojiTabView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Fills the parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tab_sticker, this, true);
    }

    public void bindData(String title, boolean isLocked) {
        mBinding.setTitle(title);
        // GONE rather than INVISIBLE, so an unlocked tab gives up the lock icon's space.
        mBinding.mLockView.setVisibility(isLocked ? VISIBLE : GONE);
    }

    public void updateEmojiLock(boolean isLocked) {
        mBinding.mLockView.setVisibility(isLocked ? VISIBLE : GONE);
    }
}
