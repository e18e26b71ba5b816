package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.LoginInfo;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.parts.Localpart;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.List;
import java.util.UUID;

/**
 * What a match leads to: the match call page (LiveActivity.startMatchCall, as the match card starts
 * it once the host answers) and the auto-greeting the match page sends. The API stand-in answers
 * the greetings; the chat login is a fresh account on the local prosody (127.0.0.1:5222).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCallTest {

    private SignedInApp app;
    private VCProto.AnchorInfo meera;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
        meera = new VCProto.AnchorInfo();
        meera.jid = "anchor1002@localhost";
        meera.vcard = new VCProto.VCard();
        meera.vcard.nickName = "Meera";
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void matchCallOpensTheMatchSuccessPage() throws Exception {
        signInToChat();
        Application context = RuntimeEnvironment.getApplication();
        LiveActivity.startMatchCall(context, false, meera.jid, "matching_success_other", "", meera);

        Intent intent = shadowOf(context).getNextStartedActivity();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        AnchorOnlineFragment page = (AnchorOnlineFragment) live.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(live.getString(R.string.match_online_call_dial, "Meera"), page.binding.callCon.getText().toString());
    }

    @Test
    public void matchCallNeedsTheChatLogin() {
        Application context = RuntimeEnvironment.getApplication();
        LiveActivity.startMatchCall(context, false, meera.jid, "matching_success_other", "", meera);

        assertNull(shadowOf(context).getNextStartedActivity());
        assertEquals(context.getString(R.string.bad_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The greeting is saved in the host's thread and reported to the server, which counts it
     * (once per host).
     */
    @Test
    public void autoGreetSavesAGreetingAndCountsIt() throws Exception {
        signInToChat();
        String countKey = AutoGreetManager.greetCountKey();
        ConfigManager.getInstance().putInt(countKey, 0);

        AutoGreetManager.getInstance().sendGreetTo(meera.jid);

        SignedInApp.await(() -> ConfigManager.getInstance().getInt(countKey) == 1);
        List<Message> saved = DaoCore.daoSession.queryBuilder(Message.class).list();
        assertTrue(saved.stream().anyMatch(m -> m.getTextString().startsWith("Hi!")
                || m.getTextString().startsWith("You look")));
    }

    private static void signInToChat() throws Exception {
        String name = "u" + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.connect();
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        accounts.createAccount(Localpart.from(name), "secret");
        connection.disconnect();
        LoginInfo info = new LoginInfo();
        info.type = LoginInfo.LoginType.Username;
        info.username = name;
        info.domain = "localhost";
        info.password = "secret";
        ChatSdk.auth().authenticate(info).blockingAwait();
    }
}
