package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineFragment;

import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The discover tab as Home opens it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {

    private SignedInApp app;
    private MatchFragment match;

    @Before
    public void openDiscoverTab() throws Exception {
        app = SignedInApp.start();
        HomeActivity home = SignedInApp.openHome();
        match = (MatchFragment) home.binding.viewPager.getCurrentFragment();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * English speakers of the default ages: the filter's ages and language reach the request, and
     * the hosts that fit are dealt as cards after the loading and matched pages.
     */
    @Test
    public void filteredMatchDealsTheHostsThatFit() {
        dealEnglishSpeakers();

        assertEquals(MatchState.MATCH_RESULT, match.stateData.getValue());
        assertEquals(2, match.adapter.getCount());
        assertEquals("Meera", ((VCProto.MatchAnchorItem) match.adapter.getItem(0)).vcard.nickName);
        assertEquals("Lina", ((VCProto.MatchAnchorItem) match.adapter.getItem(1)).vcard.nickName);
    }

    /**
     * A swipe asks for more cards before its own request reaches the server (onCardSwiped): the
     * refill deals no host the deck dealt before, so the deck keeps its two cards.
     */
    @Test
    public void refillDealsNoHostTwice() {
        dealEnglishSpeakers();

        match.requestMatches();
        SignedInApp.await(() -> !match.handler.hasMessages(10007));

        assertEquals(2, match.adapter.getCount());
    }

    /**
     * Meera, who waits for calls, dealt alone (Lina swiped away before): a like on her is taken as
     * a match, the like dialog opens the match call from her wait screen, and her chat holds the
     * match notice.
     */
    @Test
    public void likeOnAWaitingHostOpensTheMatchCall() throws Exception {
        swipedAwayBefore("anchor1003@localhost");
        dealEnglishSpeakers();

        Intent call = likeTopCard();

        assertEquals(LiveActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("anchor1002@localhost", call.getStringExtra("EXTRA_CONTACT"));
        assertTrue(call.getBooleanExtra("is_wait_mode", false));
        SignedInApp.await(() -> DaoCore.daoSession.queryBuilder(Message.class).list().stream().anyMatch(m ->
                "anchor1002@localhost".equals(m.getThread().getEntityID()) && m.getType() == 301
                        && "You and Meera like each other".equals(m.getTextString())));
    }

    /**
     * Lina, who is online, dealt alone (Meera swiped away before): a like on her opens her match
     * page, whose hello opens her chat and sends her the greeting, counted by the server, which
     * reaches her connection as a chat message from the user, its text where her app reads it.
     */
    @Test
    public void helloAfterALikeOnAnOnlineHostSendsTheGreeting() throws Exception {
        XMPPTCPConnection lina = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHostAddress(InetAddress.getByName("127.0.0.1"))
                .setPort(5222).setUsernameAndPassword("anchor1003", "h1003pw")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        lina.connect().login();
        String user = InfoCacheManager.getInstance().getUserInfo().jid;
        List<String> received = new CopyOnWriteArrayList<>();
        lina.addAsyncStanzaListener(stanza -> received.add((String) JivePropertiesManager.getProperty(stanza, "json")),
                stanza -> MessageTypeFilter.CHAT.accept(stanza) && stanza.getFrom().asBareJid().toString().equals(user));
        swipedAwayBefore("anchor1002@localhost");
        ConfigManager.getInstance().putInt(AutoGreetManager.greetCountKey(), 0);
        dealEnglishSpeakers();

        Intent call = likeTopCard();
        assertFalse(call.getBooleanExtra("is_wait_mode", true));
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, call).setup().get();
        ShadowLooper.idleMainLooper();
        AnchorOnlineFragment page = (AnchorOnlineFragment) live.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(live.getString(R.string.match_online_call_dial, "Lina"), page.binding.callCon.getText().toString());
        live.findViewById(R.id.say_hello).performClick();

        Intent chat = shadowOf(live).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        SignedInApp.await(() -> ConfigManager.getInstance().getInt(AutoGreetManager.greetCountKey()) == 1);
        SignedInApp.await(() -> !received.isEmpty());
        lina.disconnect();
        // the greeting is free: the user keeps all three free messages
        assertEquals(3, ApiProvider.requestMainInfo().blockingFirst().accountInfo.userAccount.freeMsgsBalance);
        String text = new JSONObject(received.get(0)).getString("text");
        assertTrue(DaoCore.daoSession.queryBuilder(Message.class).list().stream().anyMatch(m ->
                "anchor1003@localhost".equals(m.getThread().getEntityID()) && text.equals(m.getTextString())));
    }

    /**
     * Both hosts swiped away: the empty deck's "Messages" button opens the Messages page, with the
     * bottom bar's Messages tab marked, as the tab itself does.
     */
    @Test
    public void emptyDecksMessagesButtonOpensTheMessagesTab() {
        dealEnglishSpeakers();
        for (int i = 0; i < 2; i++) {
            match.binding.cardPanel.swipeOut(0);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertEquals(MatchState.MATCH_NO_CARD, match.stateData.getValue());

        match.binding.basicButtonLayout.performClick();
        ShadowLooper.idleMainLooper();

        HomeActivity home = (HomeActivity) match.getActivity();
        assertEquals(HomeViewPager.INDEX_MESSAGE, home.binding.bottomBar.getCurrentIndex());
        assertTrue(home.binding.viewPager.getCurrentFragment() instanceof MessagesFragment);
    }

    /**
     * The match VIP gate: a non-VIP user tapping "has videos" in the filter keeps "all" and is sent
     * to the VIP page.
     */
    @Test
    public void videoFilterStaysForVipOnly() {
        match.binding.likeIcon.performClick();
        ShadowLooper.idleMainLooper();

        match.filterView.mBinding.mOptionTwo.performClick();

        assertEquals(R.id.rb_video_all, match.filterView.mBinding.mOptionGroup.getCheckedRadioButtonId());
        Intent next = shadowOf(match.getActivity()).getNextStartedActivity();
        assertEquals(NewVipSubActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Once signed in to chat too: a left swipe on the host as the card sends it to the server, so
     * that the next deal leaves her out.
     */
    private static void swipedAwayBefore(String jid) {
        SignedInApp.await(() -> ChatSdk.core().isAuthenticated());
        VCProto.ChangeAnchorRelationShipResponse[] answer = {null};
        ApiHelper.requestAnchorLikeState(null, 1, jid, 2, 1,
                new ApiCallback<VCProto.ChangeAnchorRelationShipResponse>() {
                    @Override
                    public void onSuccess(VCProto.ChangeAnchorRelationShipResponse data) {
                        answer[0] = data;
                    }

                    @Override
                    public void onFail(String error) {
                    }
                });
        SignedInApp.await(() -> answer[0] != null);
    }

    /**
     * A like on the top card: the swipe, then the host's answer at a moment of the like dialog's
     * 10 s countdown, which starts the match call.
     */
    private Intent likeTopCard() throws InterruptedException {
        match.binding.cardPanel.getTopView().findViewById(R.id.btn_like).performClick();
        Intent call = null;
        for (int i = 0; i < 200 && call == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            while (call == null && (next = shadowOf(match.getActivity()).getNextStartedActivity()) != null) {
                call = next.getBooleanExtra("is_match_call", false) ? next : null;
            }
        }
        return call;
    }

    /**
     * English speakers of the default ages, as the filter asks for them; the loading page stays
     * 6 s, the matched page 4 s.
     */
    private void dealEnglishSpeakers() {
        match.binding.likeIcon.performClick();
        ShadowLooper.idleMainLooper();
        match.filterView.mBinding.mTagLayout.getChildAt(1).performClick();
        match.filterView.mBinding.mIconEnd.performClick();
        assertEquals(MatchState.MATCH_LOADING, match.stateData.getValue());

        SignedInApp.await(() -> match.handler.hasMessages(10003));
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
    }
}
