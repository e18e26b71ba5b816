package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lorvavan.chat.databinding.VideoMessageInputBinding;
import com.mumu.videochat.india.R;

/**
 * Text input of the video chat; a sent text goes to the input listener.
 */
public class VideoChatInputView extends AbsWidgetView<String, VideoMessageInputBinding> {

    public interface InputListener {
        /**
         * Returns true when the text was sent.
         */
        boolean sendText(String text);
    }

    private InputListener inputListener;

    public VideoChatInputView(Context context) {
        super(context);
    }

    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_message_input;
    }

    @Override
    public void initView() {
        binding.btnSend.setOnClickListener(v -> {
            if (send(binding.etText.getText().toString())) {
                binding.etText.setText("");
            }
        });
    }

    public void setInputTextEventsListener(InputListener listener) {
        this.inputListener = listener;
    }

    /**
     * Empty texts are not sent; the panel closes after a send.
     */
    public boolean send(String text) {
        if (TextUtils.isEmpty(text) || inputListener == null) {
            return false;
        }
        boolean sent = inputListener.sendText(text);
        if (sent) {
            hideView();
        }
        return sent;
    }

    @Override
    public void destroy() {
        super.destroy();
        inputListener = null;
    }
}
