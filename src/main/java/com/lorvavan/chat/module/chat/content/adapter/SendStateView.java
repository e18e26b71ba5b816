/*
 * Status badge for an outgoing message row that inflates view_send_state into itself and shows a
 * progress indicator while sending, a failed marker after a failure, and neither once sent.
 * updateMessageState records the message and listener that a later tap on the failed marker hands
 * back through onItemClick, so taps do nothing until it has been called.
 */
package com.lorvavan.chat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ViewSendStateBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.mumu.videochat.india.R;

public class SendStateView extends FrameLayout implements View.OnClickListener {

    private ViewSendStateBinding viewSendStateBinding;
    private ChatMessageItem messageModel;
    private MessageItemListener onItemClickListener;

    public SendStateView(Context context) {
        super(context);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        viewSendStateBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_send_state, this, true);
        // Only the failed marker gets a click listener; the progress indicator is display-only.
        viewSendStateBinding.sendFailed.setOnClickListener(this);
    }


    public void updateMessageState(ChatMessageItem chatMessageItem,
                                   MessageItemListener onItemClickListener){

        // Replaced on every bind, so a recycled row reports the message it currently shows.
        this.messageModel = chatMessageItem;
        this.onItemClickListener = onItemClickListener;

        // A null chatMessageItem throws here; a state outside the three handled values leaves both
        // indicators as the previous bind set them.
        MessageSendState messageSendState = chatMessageItem.sendState;
        if (messageSendState == MessageSendState.Sending) {
            viewSendStateBinding.sendingProgress.setVisibility(VISIBLE);
            viewSendStateBinding.sendFailed.setVisibility(GONE);
        } else if (messageSendState == MessageSendState.SendFailed) {
            viewSendStateBinding.sendingProgress.setVisibility(GONE);
            viewSendStateBinding.sendFailed.setVisibility(VISIBLE);
        } else if (messageSendState == MessageSendState.SendSuccess){
            viewSendStateBinding.sendingProgress.setVisibility(GONE);
            viewSendStateBinding.sendFailed.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.send_failed:
                // The failed message is reported as an item click on the listener from the last
                // update.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(messageModel);
                }
                break;
            default:
                break;
        }
    }
}
