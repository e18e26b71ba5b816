package com.lorvavan.chat.module.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.messages.conversations.BaseConversationListFragment;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.item.PinnedThreadItem;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The conversations page of Home's messages tab: a pinned call-history row, then the threads.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    private static final String HOST = "anchor1002@localhost";

    private SignedInApp app;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * A message the host sent that was not read yet, stored as the chat SDK stores it.
     */
    private static void receiveUnread() {
        Thread thread = ChatSdk.thread().createThread("", Collections.singletonList(
                ChatSdk.core().loadUserFromJid(HOST))).blockingGet();
        Message message = new Message();
        DaoCore.createEntity(message);
        message.setDate(DateTime.now());
        message.setType(0);
        message.setTextString("hello");
        message.setIsRead(false);
        message.setSender(ChatSdk.core().loadUserFromJid(HOST));
        thread.addMessage(message);
    }

    private static BaseConversationListFragment openConversations() {
        HomeActivity home = SignedInApp.openHome();
        SignedInApp.selectTab(home, HomeViewPager.INDEX_MESSAGE);
        return home.binding.viewPager.getMessagesFragment().binding.viewPager.getConversationsFragment();
    }

    @Test
    public void unreadConversationIsListedAndALongPressDeletesIt() {
        receiveUnread();
        BaseConversationListFragment conversations = openConversations();
        SignedInApp.await(() -> conversations.getAdapter().items.size() == 2);

        assertTrue(conversations.getAdapter().items.get(0) instanceof PinnedThreadItem);
        ConversationItem item = (ConversationItem) conversations.getAdapter().items.get(1);
        assertEquals(HOST, item.entityId);
        assertEquals(1, item.unreadCount);

        RecyclerView list = conversations.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        PopupWindow delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        delete.getContentView().performClick();
        SignedInApp.await(() -> conversations.getAdapter().items.size() == 1);

        assertEquals(1, conversations.getAdapter().items.size());
        assertNull(DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, HOST));
    }
}
