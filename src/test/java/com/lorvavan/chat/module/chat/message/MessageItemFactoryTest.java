package com.lorvavan.chat.module.chat.message;

import static org.junit.Assert.assertEquals;

import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

@RunWith(RobolectricTestRunner.class)
public class MessageItemFactoryTest {

    @Test
    public void receivedTextLandsInTheFieldsTheChatReads() {
        DaoCore.init(RuntimeEnvironment.getApplication());
        User peer = new User();
        peer.setEntityID("anchor_7@chat");
        DaoCore.createEntity(peer);
        Message message = new Message();
        message.setEntityID("message_1");
        message.setType(0);
        message.setDate(DateTime.now());
        message.setSender(peer);
        message.setValueForKey("hello", "text");
        message.setValueForKey("a1", "text-action");
        message.setValueForKey("anchor_7", "text-jid");
        DaoCore.createEntity(message);

        TranslatableBaseMessage item = (TranslatableBaseMessage) MessageItemFactory.createItem(message);

        assertEquals(MessageType.ReceivedText, item.messageType);
        assertEquals("hello", item.translatedText);
        assertEquals("a1", item.sourceLanguage);
        assertEquals("anchor_7", item.targetLanguage);
    }
}
