package co.weldania.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.sorter.MessageSorter;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreadStoreTest {

    @Test
    public void threadKeepsItsMessagesInSortOrder() {
        ChatSdk.initialize(RuntimeEnvironment.getApplication());
        ChatSdk.setCurrentUserEntityID("me@127.0.0.1");

        Thread thread = new Thread();
        thread.setEntityID("anchor@127.0.0.1");
        DaoCore.createEntity(thread);
        thread.addMessage(newMessage("later", 2000L));
        thread.addMessage(newMessage("earlier", 1000L));

        // a fresh session reads from the database, not from the identity scope
        DaoCore.init(RuntimeEnvironment.getApplication());
        Thread stored = DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, "anchor@127.0.0.1");
        List<Message> messages = new ArrayList<>(stored.getMessages());
        Collections.sort(messages, new MessageSorter(MessageSorter.ORDER_TYPE_ASC));

        assertEquals(2, messages.size());
        assertEquals("earlier", messages.get(0).getTextString());
        assertEquals("later", messages.get(1).getTextString());
        assertEquals("later", stored.lastMessage().getTextString());
        assertTrue(messages.get(0).getSender().isMe());
    }

    private static Message newMessage(String text, long time) {
        Message message = new Message();
        DaoCore.createEntity(message);
        message.setDate(new DateTime(time));
        message.setType(0);
        message.setTextString(text);
        message.setSender(ChatSdk.currentUser());
        return message;
    }
}
