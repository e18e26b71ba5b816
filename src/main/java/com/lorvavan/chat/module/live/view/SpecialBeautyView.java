package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.databinding.VideoBeautyBinding;
import com.mumu.videochat.india.R;

/**
 * Beauty panel of the video chat.
 */
public class SpecialBeautyView extends AbsWidgetView<Integer, VideoBeautyBinding> {

    public SpecialBeautyView(Context context) {
        super(context);
    }

    public SpecialBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_beauty;
    }
}
