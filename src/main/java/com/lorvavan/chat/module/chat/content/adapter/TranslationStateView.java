/*
 * Inflates view_translation_state into itself and shows its progress indicator only while a
 * message is being translated.
 */
package com.lorvavan.chat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ViewTranslationStateBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;
import com.mumu.videochat.india.R;

public class TranslationStateView extends FrameLayout {

    private ViewTranslationStateBinding viewSendStateBinding;

    public TranslationStateView(Context context) {
        super(context);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        viewSendStateBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_translation_state, this, true);
    }


    /**
     * Each call sets visibility from the given state alone, so a recycled view does not keep the
     * spinner from an earlier bind.
     */
    public void updateMessageState(TranslateState translateState) {

        // Only Translating shows it; every other value, including null, hides it, and no separate
        // view marks a finished or failed translation.
        if (translateState == TranslateState.Translating) {
            viewSendStateBinding.translatingProgress.setVisibility(VISIBLE);

        } else {
            viewSendStateBinding.translatingProgress.setVisibility(GONE);
        }
    }
}
