package com.lorvavan.chat.module.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;

import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.messages.conversations.BaseConversationListFragment;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.item.PinnedThreadItem;
import com.lorvavan.chat.module.recentpay.RecentPayUserActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.mumu.videochat.india.R;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
     * A message the peer sent that was not read yet, stored as the chat SDK stores it.
     */
    private static void receiveUnread(String peer) {
        Thread thread = ChatSdk.thread().createThread("", Collections.singletonList(
                ChatSdk.core().loadUserFromJid(peer))).blockingGet();
        Message message = new Message();
        DaoCore.createEntity(message);
        message.setDate(DateTime.now());
        message.setType(0);
        message.setTextString("hello");
        message.setIsRead(false);
        message.setSender(ChatSdk.core().loadUserFromJid(peer));
        thread.addMessage(message);
    }

    private static MessagesFragment openMessages() {
        HomeActivity home = SignedInApp.openHome();
        SignedInApp.selectTab(home, HomeViewPager.INDEX_MESSAGE);
        return home.binding.viewPager.getMessagesFragment();
    }

    private static BaseConversationListFragment openConversations() {
        return openMessages().binding.viewPager.getConversationsFragment();
    }

    /** The list laid out on the default 320x470 screen, so that its rows can be tapped. */
    private static RecyclerView laidOut(BaseConversationListFragment conversations) {
        RecyclerView list = conversations.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list;
    }

    /** The signed-in user buys 100 coins, paid on the stand-in. */
    private void buyCoins(String token) {
        app.server.markPaid(token);
        boolean[] verified = new boolean[1];
        IabVerifier.verifyIab("coins_100", token, "inapp", response -> verified[0] = true);
        SignedInApp.await(() -> verified[0]);
    }

    /** Host anchor1002 signs in from the login screen with its hosts.csv account. */
    private static void signInAsHost() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("source", "splash")).setup().get();
        login.binding.accountButton.performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog")).getView();
        ((TextView) dialog.findViewById(R.id.account_input)).setText("anchor1002");
        ((TextView) dialog.findViewById(R.id.password_input)).setText("h1002pw");
        dialog.findViewById(R.id.login_button).performClick();
        SignedInApp.await(() -> HOST.equals(ChatSdk.auth().getCurrentUserEntityID()));
    }

    @Test
    public void unreadConversationIsListedAndALongPressDeletesIt() {
        receiveUnread(HOST);
        BaseConversationListFragment conversations = openConversations();
        SignedInApp.await(() -> conversations.getAdapter().items.size() == 2);

        assertTrue(conversations.getAdapter().items.get(0) instanceof PinnedThreadItem);
        ConversationItem item = (ConversationItem) conversations.getAdapter().items.get(1);
        assertEquals(HOST, item.entityId);
        assertEquals(1, item.unreadCount);

        RecyclerView list = laidOut(conversations);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        PopupWindow delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        delete.getContentView().performClick();
        SignedInApp.await(() -> conversations.getAdapter().items.size() == 1);

        assertEquals(1, conversations.getAdapter().items.size());
        assertNull(DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, HOST));
    }

    /**
     * The signed-in visitor buys coins; the host, then signed in from the login screen with its
     * hosts.csv account, sees that paying user's conversation pinned.
     */
    @Test
    public void hostSeesItsPayingUserPinned() {
        String user = InfoCacheManager.getInstance().getUserInfo().jid;
        buyCoins("token-pin");
        signInAsHost();
        receiveUnread(user);

        BaseConversationListFragment conversations = openConversations();
        SignedInApp.await(() -> conversations.getAdapter().items.size() == 3
                && ((ConversationItem) conversations.getAdapter().items.get(2)).pinned);

        assertEquals(user, ((ConversationItem) conversations.getAdapter().items.get(2)).entityId);
    }

    /**
     * A new visitor has no coins: the Messages tab shows the recharge help bar, which takes taps
     * (to support).
     */
    @Test
    public void rechargeHelpShowsToAUserWithoutCoins() {
        View help = openMessages().binding.container;
        assertEquals(View.VISIBLE, help.getVisibility());
        assertTrue(help.performClick());
    }

    /** A user who bought coins isn't due to recharge: the Messages tab has no help bar. */
    @Test
    public void rechargeHelpHiddenFromAUserWithCoins() {
        buyCoins("token-help");
        assertEquals(View.GONE, openMessages().binding.container.getVisibility());
    }

    /**
     * A host's Messages tab has no recharge help bar; its list's recent-payments row opens the
     * page of the users who paid lately.
     */
    @Test
    public void hostsRecentPaymentsRowOpensItsPage() {
        signInAsHost();
        MessagesFragment messages = openMessages();
        assertEquals(View.GONE, messages.binding.container.getVisibility());
        BaseConversationListFragment conversations = messages.binding.viewPager.getConversationsFragment();
        SignedInApp.await(() -> conversations.getAdapter().items.size() >= 2);

        laidOut(conversations).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(RecentPayUserActivity.class.getName(),
                shadowOf(messages.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
