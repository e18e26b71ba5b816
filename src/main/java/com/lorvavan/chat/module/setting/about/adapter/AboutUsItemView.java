/*
 * A FrameLayout row that inflates item_about_us_view into itself when constructed and shows one
 * string in its textView through bindData.
 */
package com.lorvavan.chat.module.setting.about.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ItemAboutUsViewBinding;
import com.mumu.videochat.india.R;

public class AboutUsItemView extends FrameLayout {

    private ItemAboutUsViewBinding mBinding;

    public AboutUsItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes this frame's child. mBinding is set
        // in the constructor, before bindData can be called.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_about_us_view, this, true);
    }

    public void bindData(String text) {
        mBinding.textView.setText(text);
    }
}
