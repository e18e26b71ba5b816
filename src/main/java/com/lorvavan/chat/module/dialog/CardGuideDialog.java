/*
 * A full-size swipe guide drawn over a parent view with a fade. Tapping the guide logs a click
 * event and fades it out.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.view.View;

import com.lorvavan.chat.databinding.CardGuideLayoutBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.mumu.videochat.india.R;

public final class CardGuideDialog extends FadeOverlayView<CardGuideLayoutBinding> {

    public CardGuideDialog(Context context, View parentView) {
        super(context, parentView);

        this.binding.guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsReporter.logEvent("event_card_swipe_guide_click");
                dismiss();
            }
        });
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.card_guide_layout;
    }
}
