package com.lorvavan.chat.module.chat.content.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.weldania.core.ChatSdk;
import com.lorvavan.chat.databinding.BaseSendGiftBinding;
import com.lorvavan.chat.databinding.ReceiverGiftItemBinding;
import com.lorvavan.chat.databinding.ReceiverTextItemBinding;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.chat.content.adapter.gift.ReceiverGiftAdapter;
import com.lorvavan.chat.module.chat.content.adapter.gift.SendGiftAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.text.ReceiverTextAdapter;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRowTest {

    /**
     * A received text row shows the text; on a 320 dp wide screen it wraps its message: the avatar
     * shows its placeholder, the bubble that takes taps has a size, and the row leaves the rest of
     * the list's height free.
     */
    @Test
    public void receivedTextRowWrapsItsBubbleAndAvatar() {
        TranslatableBaseMessage message = new TranslatableBaseMessage();
        message.translatedText = "hello";
        ReceiverTextAdapter binder = new ReceiverTextAdapter(null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BindingViewHolder<ReceiverTextItemBinding> holder = (BindingViewHolder<ReceiverTextItemBinding>)
                binder.createViewHolder(LayoutInflater.from(parent.getContext()), parent);
        binder.onBindViewHolder(holder, message);

        assertEquals("hello", holder.binding.textView.getText().toString());
        float dp = parent.getResources().getDisplayMetrics().density;
        View row = holder.itemView;
        row.measure(View.MeasureSpec.makeMeasureSpec((int) (320 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (470 * dp), View.MeasureSpec.AT_MOST));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());

        assertTrue(row.getHeight() < 100 * dp);
        assertNotNull(holder.binding.avatar.getDrawable());
        assertTrue(holder.binding.avatar.getWidth() > 0);
        assertTrue(holder.binding.bubble.getWidth() > 0 && holder.binding.bubble.getHeight() > 0);
    }

    /**
     * A received gift row, and a sent one, shows the name that the server's gift list gives the message's gift
     * (LiveUtils.fillPropItemModel, as the adapter binds it).
     */
    @Test
    public void receivedGiftRowShowsTheGiftsName() throws Exception {
        ApiServer server = StandInSession.startAndSignIn();
        try {
            TranslatableMessage message = new TranslatableMessage();
            message.giftId = "rose";
            ReceiverGiftAdapter binder = new ReceiverGiftAdapter(null);
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            BindingViewHolder<ReceiverGiftItemBinding> holder = (BindingViewHolder<ReceiverGiftItemBinding>)
                    binder.createViewHolder(LayoutInflater.from(parent.getContext()), parent);
            binder.onBindViewHolder(holder, message);
            holder.binding.executePendingBindings();

            assertEquals("Rose", ((TextView) holder.binding.contentView.getChildAt(1)).getText().toString());

            ChatSdk.setCurrentUserEntityID("me@127.0.0.1");
            SendGiftAdapter sent = new SendGiftAdapter(null);
            BindingViewHolder<BaseSendGiftBinding> sentHolder = (BindingViewHolder<BaseSendGiftBinding>)
                    sent.createViewHolder(LayoutInflater.from(parent.getContext()), parent);
            sent.onBindViewHolder(sentHolder, message);
            sentHolder.binding.executePendingBindings();

            assertEquals("Rose", sentHolder.binding.textView.getText().toString());
        } finally {
            server.stop();
        }
    }
}
