package com.lorvavan.chat.module.chat.content.adapter;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorvavan.chat.databinding.ReceiverTextItemBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.text.ReceiverTextAdapter;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatRowTest {

    @Test
    public void receivedTextRowShowsTheText() {
        TranslatableBaseMessage message = new TranslatableBaseMessage();
        message.translatedText = "hello";
        ReceiverTextAdapter binder = new ReceiverTextAdapter(null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BindingViewHolder<ReceiverTextItemBinding> holder = (BindingViewHolder<ReceiverTextItemBinding>)
                binder.createViewHolder(LayoutInflater.from(parent.getContext()), parent);

        binder.onBindViewHolder(holder, message);

        assertEquals("hello", holder.binding.textView.getText().toString());
    }
}
