/*
 * A FrameLayout row that inflates item_setting_view into itself when constructed and shows one
 * string in its textView through bindData.
 */
package com.lorvavan.chat.module.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ItemSettingViewBinding;
import com.mumu.videochat.india.R;

public class SettingItemView extends FrameLayout {

    private ItemSettingViewBinding mBinding;

    public SettingItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes this frame's child. mBinding is
        // ready in the constructor, before bindData can be called.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_setting_view, this, true);
    }

    public void bindData(String text) {
        mBinding.textView.setText(text);
    }
}
