package co.weldania.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import co.weldania.core.AppConfig;
import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;
import co.weldania.core.types.FollowerPage;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.Preferences;

import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.parts.Localpart;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Needs the local prosody of stubs/prosody (start.sh) on 127.0.0.1:5222 (or the port in -Dxmpp.port).
 */
@RunWith(RobolectricTestRunner.class)
public class XMPPChatTest {
    private static final String DOMAIN = "localhost";
    private static final int PORT = Integer.getInteger("xmpp.port", 5222);

    private final String alice = "alice" + UUID.randomUUID().toString().substring(0, 8);
    private final String bob = "bob" + UUID.randomUUID().toString().substring(0, 8);

    @Before
    public void setUp() throws Exception {
        ChatSdk.initialize(RuntimeEnvironment.getApplication());
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, PORT).commit();
        Bundle services = new Bundle();
        services.putString("xmpp_follow_service", "follow." + DOMAIN);
        AppConfig.getInstance().update(services);
        register(alice);
        register(bob);
    }

    @After
    public void tearDown() {
        XMPPManager.shared().closeConnection();
    }

    /**
     * Accounts are made by in-band registration, as the server allows.
     */
    private static void register(String name) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.connect();
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        accounts.createAccount(Localpart.from(name), "secret");
        connection.disconnect();
    }

    private static void signIn(String name) {
        LoginInfo info = new LoginInfo();
        info.type = LoginInfo.LoginType.Username;
        info.username = name;
        info.domain = DOMAIN;
        info.password = "secret";
        ChatSdk.auth().authenticate(info).blockingAwait();
    }

    @Test
    public void textReachesTheReceiversThread() throws Exception {
        signIn(alice);
        assertEquals(alice + "@" + DOMAIN, ChatSdk.auth().getCurrentUserEntityID());
        Thread thread = ChatSdk.thread().createThread("", Collections.singletonList(
                ChatSdk.core().loadUserFromJid(bob + "@" + DOMAIN))).blockingGet();
        sent(ChatSdk.thread().sendMessageWithText(false, false, "hello bob", thread, null));
        ChatSdk.auth().logout().blockingAwait();

        // bob gets it as an offline message once signed in
        signIn(bob);
        Message received = lastMessageFrom(alice);
        assertNotNull(received);
        assertEquals("hello bob", received.getText());
        assertEquals(alice + "@" + DOMAIN, received.getSender().getEntityID());
    }

    private Message lastMessageFrom(String name) throws InterruptedException {
        Message received = null;
        for (int i = 0; i < 50 && received == null; i++) {
            Thread withSender = DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, name + "@" + DOMAIN);
            if (withSender != null) {
                withSender.resetMessages();
                received = withSender.lastMessage();
            }
            java.lang.Thread.sleep(100);
        }
        return received;
    }

    /**
     * The SDK answers a send on the main thread, which the test holds: it runs the looper until then.
     */
    private static void sent(io.reactivex.Observable<?> sending) throws InterruptedException {
        io.reactivex.observers.TestObserver<?> result = sending.test();
        for (int i = 0; i < 200 && result.valueCount() == 0 && result.errorCount() == 0; i++) {
            java.lang.Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        result.assertNoErrors().assertValueCount(1);
    }

    @Test
    public void giftReachesTheReceiverWithItsId() throws Exception {
        signIn(alice);
        ConversationItem conversation = new ConversationItem();
        conversation.setThread(MessageSender.createThreadForJid(bob + "@" + DOMAIN).blockingGet());
        VCProto.VPBProp prop = new VCProto.VPBProp();
        prop.id = "rose";
        prop.gemsPrice = 10;
        sent(ChatManager.getInstance().getMessageSender().sendGiftPropMessage(conversation, prop, false, "live", "s1"));
        ChatSdk.auth().logout().blockingAwait();

        signIn(bob);
        TranslatableMessage gift = (TranslatableMessage) MessageItemFactory.createItem(lastMessageFrom(alice));
        assertEquals("rose", gift.giftId);
        assertEquals("live", gift.giftSource);
        assertEquals(MessageType.ReceivedGift, gift.messageType);
    }

    @Test
    public void followShowsInTheFollowerList() {
        signIn(alice);
        assertEquals(0, ChatSdk.api().getFollowerList(0, 20).blockingFirst().total);

        signIn(bob);
        ChatSdk.api().followSomeone(alice + "@" + DOMAIN).blockingAwait();

        signIn(alice);
        FollowerPage page = ChatSdk.api().getFollowerList(0, 20).blockingFirst();
        assertEquals(1, page.total);
        assertEquals(bob + "@" + DOMAIN, page.entries.get(0).jid);
        assertTrue(ChatSdk.api().getFollowCount().blockingFirst().followerCount == 1);
    }
}
