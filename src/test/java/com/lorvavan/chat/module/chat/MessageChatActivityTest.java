package com.lorvavan.chat.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.content.SensitiveDialog;
import com.lorvavan.chat.module.chat.footer.gift.adapter.GiftPagerAdapter;
import com.lorvavan.chat.module.dialog.RewardSmsRuleDialogFragment;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.model.GiftItem;
import com.lorvavan.chat.module.chat.model.PropItem;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.mine.cloudalbum.CloudPickActivity;
import com.lorvavan.chat.module.user.AnchorInfoManager;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.login.LoginParams;

import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jxmpp.jid.impl.JidCreate;

import co.weldania.core.AppConfig;
import co.weldania.core.ChatSdk;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.BadWordFilter;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.chat.content.anchor.MessageAnchorFragment;
import com.lorvavan.chat.module.chat.content.message.MessageContentFragment;
import com.lorvavan.chat.module.chat.content.message.UnlockMessageDialog;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Stanza;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Needs the local prosody of stubs/prosody/start.sh on 127.0.0.1:5222, or -Dxmpp.port (accounts are
 * registered in-band).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChatActivityTest {
    private static final String DOMAIN = "localhost";
    private static final int PORT = Integer.getInteger("xmpp.port", 5222);

    private final String me = "u" + UUID.randomUUID().toString().substring(0, 8);
    private final String anchor = "a" + UUID.randomUUID().toString().substring(0, 8);
    private ActivityController<MessageChatActivity> controller;

    @Before
    public void signIn() throws Exception {
        InfoCacheManager.getInstance().reset();
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, PORT).commit();
        register(me);
        register(anchor);
        LoginInfo info = new LoginInfo();
        info.type = LoginInfo.LoginType.Username;
        info.username = me;
        info.domain = DOMAIN;
        info.password = "secret";
        ChatSdk.auth().authenticate(info).blockingAwait();
        Bundle services = new Bundle();
        services.putString("xmpp_report_service", "report." + DOMAIN);
        AppConfig.getInstance().update(services);
        // made when the main info arrives (InfoCacheManager)
        DownloadManager.getInstance();

        VCProto.UserInfo userInfo = new VCProto.UserInfo();
        userInfo.jid = me + "@" + DOMAIN;
        InfoCacheManager.getInstance().setUserInfo(userInfo);
        VCProto.AccountInfo accountInfo = new VCProto.AccountInfo();
        accountInfo.jid = userInfo.jid;
        accountInfo.userAccount = new VCProto.UserAccount();
        InfoCacheManager.getInstance().setAccountInfo(accountInfo);
        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.freeMsgs = 3;
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        ConfigManager.getInstance().putInt("free_message_use_count", 0);
        ConfigManager.getInstance().putBoolean("is_show_free_message_dialog", false);
    }

    @After
    public void tearDown() throws Exception {
        // the activity is left as it is: its lifecycle steps idle the looper (see pumpUntil)
        BadWordFilter.getInstance().badPatterns = null;
        XMPPManager.shared().closeConnection();
        // the closed connection's event reaches the main thread now: one left queued when the
        // looper is reset would stall the app's lasting main-thread event subscribers for the next test
        pump(20, () -> false);
    }

    private static XMPPTCPConnectionConfiguration configuration() throws Exception {
        return XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build();
    }

    private static void register(String name) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(configuration());
        connection.connect();
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        accounts.createAccount(Localpart.from(name), "secret");
        connection.disconnect();
    }

    /**
     * Runs main-looper tasks one at a time until the check holds: a row's sending spinner keeps
     * asking for frames, so idling the looper would never end.
     */
    private static void pumpUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        pump(1000, done);
    }

    private static void pump(int tasks, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tasks && !done.getAsBoolean(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Host anchor1001 signs in to the API stand-in with its hosts.csv account. */
    private static VCProto.LoginResponse hostLogin() throws InterruptedException {
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        ApiProvider.requestUserPwdLogin(null, "anchor1001", "h1001pw", new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                login[0] = data;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        pumpUntil(() -> login[0] != null);
        return login[0];
    }

    private MessageContentFragment openChat() throws Exception {
        return openChat(anchor + "@" + DOMAIN);
    }

    private MessageContentFragment openChat(String targetJid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", "");
        controller = Robolectric.buildActivity(MessageChatActivity.class, intent).setup();
        pumpUntil(() -> fragment() != null && fragment().adapter != null);
        return fragment();
    }

    private MessageContentFragment fragment() {
        return (MessageContentFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(MessageContentFragment.class.getName());
    }

    /**
     * Opens the chat with the user (userJid) as the signed-in host, once its fragment has its
     * adapter and the host's chat is ready as ready says.
     */
    private MessageAnchorFragment openHostChat(String userJid, java.util.function.Predicate<MessageAnchorFragment> ready) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageChatActivity.class);
        intent.putExtra("TARGET_JID", userJid);
        intent.putExtra("SOURCE", "");
        controller = Robolectric.buildActivity(MessageChatActivity.class, intent).setup();
        MessageAnchorFragment[] chat = new MessageAnchorFragment[1];
        pumpUntil(() -> (chat[0] = (MessageAnchorFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(MessageAnchorFragment.class.getName())) != null
                && chat[0].adapter != null && ready.test(chat[0]));
        return chat[0];
    }

    private static MessageType lastType(MessageContentFragment fragment) {
        return fragment.adapter.getMessage(fragment.adapter.getCount() - 1).messageType;
    }

    @Test(timeout = 60000)
    public void textIsSentAndItsPriceTakenOffTheCoins() throws Exception {
        VCProto.UnitPriceResponse prices = new VCProto.UnitPriceResponse();
        prices.status = 1;
        prices.unitPrice = new VCProto.UnitPrice();
        prices.unitPrice.msgChatPrice = 10;
        new AnchorInfoManager.UnitPriceConsumer(AnchorInfoManager.getInstance()).accept(prices);
        AccountUtils.updateCoins(50L);
        MessageContentFragment fragment = openChat();

        EditText input = controller.get().findViewById(R.id.edit_text);
        input.setText("hi there");
        controller.get().findViewById(R.id.send).performClick();
        pumpUntil(() -> fragment.adapter.getCount() == 2
                && fragment.adapter.getMessage(1).sendState == MessageSendState.SendSuccess);

        assertEquals(MessageType.SentText, lastType(fragment));
        assertEquals(MessageSendState.SendSuccess, fragment.adapter.getMessage(1).sendState);
        assertEquals("", input.getText().toString());
        assertEquals(40L, AccountUtils.getCoins(AccountUtils.getUserAccount()));
    }

    @Test(timeout = 60000)
    public void usedUpFreeQuotaStopsTheFirstSend() throws Exception {
        ConfigManager.getInstance().putInt("free_message_use_count", 3);
        AccountUtils.updateCoins(50L);
        MessageContentFragment fragment = openChat();

        ((EditText) controller.get().findViewById(R.id.edit_text)).setText("hi there");
        controller.get().findViewById(R.id.send).performClick();
        pump(100, () -> false);

        assertEquals(0, fragment.adapter.getCount());
        assertTrue(ConfigManager.getInstance().getBoolean("is_show_free_message_dialog"));
    }

    /**
     * A user with no coins and free messages left sends that many texts to a host, each using one
     * up (here and on the chat server); the next text is stopped and the user asked for coins or
     * VIP, and the one after that, at the stand-in's message price, asked for coins.
     */
    @Test(timeout = 60000)
    public void freeMessagesRunOutThenTheNextTextIsStopped() throws Exception {
        ApiServer server = TestSession.startApi();
        try {
            MessageContentFragment fragment = textHostFiveTimes(server, null);

            assertEquals(3, sentTexts(fragment));
            assertTrue(ConfigManager.getInstance().getBoolean("is_show_free_message_dialog"));
            assertEquals(0, AccountUtils.getFreeMessageBalance());
            assertEquals(0, ApiProvider.requestMainInfo().blockingFirst().accountInfo.userAccount.freeMsgsBalance);
            // the quota prompt and the coins dialog
            assertEquals(2, ShadowDialog.getShownDialogs().stream()
                    .filter(dialog -> dialog.findViewById(R.id.buy_coins_button) != null).count());
        } finally {
            server.stop();
        }
    }

    /**
     * After the free messages a user with 100 coins pays the message price (10) for the
     * next text, on the chat server and in the app.
     */
    @Test(timeout = 60000)
    public void afterTheFreeMessagesATextCostsItsPrice() throws Exception {
        ApiServer server = TestSession.startApi();
        try {
            MessageContentFragment fragment = textHostFiveTimes(server, "coins_100");

            assertEquals(4, sentTexts(fragment));
            assertEquals(90L, AccountUtils.getCoins(AccountUtils.getUserAccount()));
            assertEquals(90L, TestSession.coins(null));
        } finally {
            server.stop();
        }
    }

    /**
     * A new user who bought the coins of sku (none when null) opens host anchor1001's chat with the
     * stand-in's main info and prices and sends five texts, each as far as the send gates let it.
     */
    private MessageContentFragment textHostFiveTimes(ApiServer server, String sku) throws Exception {
        XMPPManager.shared().closeConnection();
        TestSession.buyer(server, sku);
        VCProto.MainInfoResponse mainInfo = ApiProvider.requestMainInfo().blockingFirst();
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        if (sku == null) {
            InfoCacheManager.getInstance().setAccountInfo(mainInfo.accountInfo);
        }
        new AnchorInfoManager.UnitPriceConsumer(AnchorInfoManager.getInstance()).accept(ApiProvider.requestUnitPrice().blockingFirst());
        MessageContentFragment fragment = openChat(TestSession.HOST);
        for (int i = 1; i <= 5; i++) {
            ((EditText) controller.get().findViewById(R.id.edit_text)).setText("hello " + i);
            controller.get().findViewById(R.id.send).performClick();
            int sent = Math.min(i, 3) + (sku != null && i == 5 ? 1 : 0);
            pumpUntil(() -> sentTexts(fragment) == sent && lastOf(fragment).sendState == MessageSendState.SendSuccess);
        }
        pump(100, () -> false);
        return fragment;
    }

    private static int sentTexts(MessageContentFragment fragment) {
        int sent = 0;
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            sent += fragment.adapter.getMessage(i).messageType == MessageType.SentText ? 1 : 0;
        }
        return sent;
    }

    private static ChatMessageItem lastOf(MessageContentFragment fragment) {
        return fragment.adapter.getMessage(fragment.adapter.getCount() - 1);
    }

    @Test(timeout = 60000)
    public void reportFromTheChatHeaderIsFiled() throws Exception {
        openChat().binding.chatHeader.mChatHeaderBinding.mReportView.performClick();
        pump(100, () -> false);
        ReportDialogFragment dialog = (ReportDialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("ReportFragment");
        dialog.getDialog().findViewById(R.id.view_report).performClick();
        pumpUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reported), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The sticker button opens the panel with the app's sticker set; a tapped sticker is sent and
     * the host receives it.
     */
    @Test(timeout = 60000)
    public void stickerFromThePanelIsSentToTheHost() throws Exception {
        AccountUtils.updateCoins(50L);
        XMPPTCPConnection peer = new XMPPTCPConnection(configuration());
        peer.connect().login(anchor, "secret");
        List<Stanza> received = new CopyOnWriteArrayList<>();
        peer.addAsyncStanzaListener(received::add, StanzaTypeFilter.MESSAGE);
        MessageContentFragment fragment = openChat();

        controller.get().findViewById(R.id.sticker).performClick();
        LinearLayout panel = fragment.binding.chatSticker.binding.panelContent;
        pumpUntil(() -> panel.getChildCount() > 0);
        ViewGroup stickers = (ViewGroup) panel.getChildAt(0);
        assertEquals(8, stickers.getChildCount());
        stickers.getChildAt(0).performClick();
        pumpUntil(() -> fragment.adapter.getCount() == 2 && !received.isEmpty());
        peer.disconnect();

        assertEquals(MessageType.SentSticker, lastType(fragment));
        assertEquals(1, received.size());
    }

    /**
     * The gift panel lists the catalogue that the stand-in's main info carries.
     */
    @Test(timeout = 60000)
    public void giftPanelListsTheServersGifts() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
            VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
            userInfo.vcToken = apiLogin().vcToken;
            InfoCacheManager.getInstance().setUserInfo(userInfo);
            requestMainInfo();
            MessageContentFragment fragment = openChat("anchor1001@localhost");

            GiftPagerAdapter gifts = (GiftPagerAdapter) fragment.binding.chatGift.binding.viewPager.getAdapter();
            assertEquals(2, gifts.getCount());
            assertEquals("Popular", gifts.getPageTitle(0).toString());
            assertEquals(3, gifts.categories.get(0).vpbProps.length);
            assertEquals(10, gifts.categories.get(0).vpbProps[0].gemsPrice);
        } finally {
            server.stop();
        }
    }

    /**
     * A user who bought 100 coins gives host anchor1001 a gift of 30: the host receives it
     * and the API stand-in's balance pays the host; a gift of 90, which the 70 left don't pay, is
     * refused by the chat server and doesn't reach the host.
     */
    @Test(timeout = 60000)
    public void giftToHostIsPaidFromTheBalanceAndRefusedWhenShort() throws Exception {
        ApiServer server = TestSession.startApi();
        XMPPTCPConnection host = null;
        try {
            XMPPManager.shared().closeConnection();
            TestSession.buyer(server, "coins_100");
            VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
            mainInfo.freeMsgs = 3;
            InfoCacheManager.getInstance().setMainInfo(mainInfo);
            host = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(PORT)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .setUsernameAndPassword("anchor1001", TestSession.HOST_PASSWORD)
                    .setResource(UUID.randomUUID().toString()).build());
            host.connect().login();
            List<String> received = new CopyOnWriteArrayList<>();
            host.addAsyncStanzaListener(stanza -> received.add(((Message) stanza).getBody()), MessageTypeFilter.CHAT);
            MessageContentFragment fragment = openChat(TestSession.HOST);

            fragment.consume(gift("rose", 30));
            pumpUntil(() -> received.contains("rose"));
            assertEquals(70, TestSession.coins(null));
            fragment.consume(gift("ring", 90));
            pump(100, () -> false);
            Thread.sleep(500);

            assertEquals(Collections.singletonList("rose"), received);
            assertEquals(70, TestSession.coins(null));
            assertEquals(30, TestSession.coins(TestSession.HOST));
        } finally {
            if (host != null) {
                host.disconnect();
            }
            server.stop();
        }
    }

    /**
     * Host anchor1001 sends the user, who bought 100 coins, a picture locked at 30; the
     * user taps it and unlocks it: the stand-in takes the 30 for the host, the app's balance drops
     * by 30 and the picture opens.
     */
    @Test(timeout = 60000)
    public void lockedPictureIsUnlockedForItsPrice() throws Exception {
        assertEquals(DisplayPictureActivity.class.getName(), unlockFromHost(2, "image-url", R.id.picture_image));
    }

    @Test(timeout = 60000)
    public void lockedVideoIsUnlockedForItsPrice() throws Exception {
        assertEquals(VideoActivity.class.getName(), unlockFromHost(16, "video-url", R.id.video_image));
    }

    /**
     * Host anchor1001 sends a new user with 100 coins a message of type, its file under urlKey,
     * locked at 30 (as XMPPMessageManager sends it); the user opens the chat once it is in and taps
     * the row's view, then Unlock. Checks the coins on the stand-in and in the app; returns the class
     * of the page the unlock opens.
     */
    private String unlockFromHost(int type, String urlKey, int view) throws Exception {
        ApiServer server = TestSession.startApi();
        XMPPTCPConnection host = new XMPPTCPConnection(configuration());
        try {
            XMPPManager.shared().closeConnection();
            String user = TestSession.buyer(server, "coins_100");
            co.weldania.core.dao.Thread thread = MessageSender.createThreadForJid(TestSession.HOST).blockingGet();
            host.connect().login("anchor1001", TestSession.HOST_PASSWORD);
            String url = "http://127.0.0.1:" + server.getPort() + "/pictures/host.png";
            Message locked = new Message(JidCreate.entityBareFrom(user), Message.Type.chat);
            locked.setBody(url);
            JivePropertiesManager.addProperty(locked, "type", type);
            JivePropertiesManager.addProperty(locked, "json", new org.json.JSONObject().put(urlKey, url).put("pay-price", 30).toString());
            JivePropertiesManager.addProperty(locked, "need-pay", true);
            host.sendStanza(locked);
            // the user opens the chat on the host's message, which the chat loads from the store
            pumpUntil(() -> {
                thread.resetMessages();
                return !thread.getMessages().isEmpty();
            });
            MessageContentFragment fragment = openChat(TestSession.HOST);
            android.view.View[] row = new android.view.View[1];
            pumpUntil(() -> {
                RecyclerView.ViewHolder holder = fragment.binding.recycleView.findViewHolderForAdapterPosition(fragment.adapter.getCount() - 1);
                return holder != null && (row[0] = holder.itemView.findViewById(view)).hasOnClickListeners();
            });
            row[0].performClick();
            pump(100, () -> false);
            ((UnlockMessageDialog) controller.get().getSupportFragmentManager().findFragmentByTag("UnlockMessageFragment"))
                    .getView().findViewById(R.id.fl_btn).performClick();
            pumpUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);

            assertEquals(70, TestSession.coins(null));
            assertEquals(30, TestSession.coins(TestSession.HOST));
            assertEquals(70L, AccountUtils.getCoins(AccountUtils.getUserAccount()));
            return shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName();
        } finally {
            host.disconnect();
            server.stop();
        }
    }

    private static PropItem gift(String id, int price) {
        PropItem gift = new PropItem();
        gift.prop = new VCProto.VPBProp();
        gift.prop.id = id;
        gift.prop.title = id;
        gift.prop.gemsPrice = price;
        return gift;
    }

    @Test(timeout = 60000)
    public void cloudPhotoPickedIsSent() throws Exception {
        AccountUtils.updateCoins(50L);
        MessageContentFragment fragment = openChat();
        controller.get().findViewById(R.id.picture).performClick();
        Intent pick = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CloudPickActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = new Intent();
        picked.putExtra("url", "http://127.0.0.1/cloud/p1.jpg");
        picked.putExtra("thumbUrl", "http://127.0.0.1/cloud/p1_s.jpg");
        controller.get().onActivityResult(4470, android.app.Activity.RESULT_OK, picked);
        pumpUntil(() -> fragment.adapter.getCount() == 2);

        assertEquals(MessageType.SentPicture, lastType(fragment));
    }

    @Test(timeout = 60000)
    public void longPressDeleteRemovesTheMessage() throws Exception {
        AccountUtils.updateCoins(50L);
        MessageContentFragment fragment = openChat();
        ((EditText) controller.get().findViewById(R.id.edit_text)).setText("to be removed");
        controller.get().findViewById(R.id.send).performClick();
        pumpUntil(() -> fragment.adapter.getCount() == 2);

        fragment.onItemChildLongClick(fragment.adapter.getMessage(1), fragment.getView());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder delete = items.getAdapter().createViewHolder(items, 0);
        items.getAdapter().bindViewHolder(delete, 1);
        delete.itemView.performClick();
        pumpUntil(() -> fragment.adapter.getCount() == 0);

        assertEquals(0, fragment.adapter.getCount());
    }

    @Test(timeout = 60000)
    public void badWordAsksBeforeSending() throws Exception {
        AccountUtils.updateCoins(50L);
        MessageContentFragment fragment = openChat();
        // as the filter's patterns are set from outside
        BadWordFilter.getInstance().badPatterns = Collections.singletonList(".*\\bidiot\\b.*");
        ((EditText) controller.get().findViewById(R.id.edit_text)).setText("you idiot");
        controller.get().findViewById(R.id.send).performClick();
        pump(100, () -> false);

        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(SensitiveDialog.class.getName()));
        assertEquals(0, fragment.adapter.getCount());
    }

    @Test(timeout = 60000)
    public void receivedTextIsTranslatedByTheServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
            VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
            userInfo.vcToken = apiLogin().vcToken;
            InfoCacheManager.getInstance().setUserInfo(userInfo);
            ConfigManager.getInstance().putBoolean("is_open_translate", true);
            MessageContentFragment fragment = openChat();

            XMPPTCPConnection peer = new XMPPTCPConnection(configuration());
            peer.connect().login(anchor, "secret");
            org.jivesoftware.smack.packet.Message stanza = new org.jivesoftware.smack.packet.Message(
                    JidCreate.entityBareFrom(me + "@" + DOMAIN), org.jivesoftware.smack.packet.Message.Type.chat);
            stanza.setBody("namaste");
            // as the peer's chat SDK sends a text (XMPPMessageManager.sendMessage)
            JivePropertiesManager.addProperty(stanza, "type", 0);
            JivePropertiesManager.addProperty(stanza, "json", "{\"text\":\"namaste\"}");
            peer.sendStanza(stanza);
            pumpUntil(() -> fragment.adapter.getCount() == 2 && ((TranslatableBaseMessage) fragment.adapter.getMessage(1))
                    .translateState == TranslateState.TranslateSuccess);
            peer.disconnect();

            TranslatableBaseMessage received = (TranslatableBaseMessage) fragment.adapter.getMessage(1);
            assertEquals(MessageType.ReceivedText, received.messageType);
            assertEquals(TranslateState.TranslateSuccess, received.translateState);
            assertTrue(received.originalText, received.originalText.endsWith("] namaste"));
        } finally {
            ConfigManager.getInstance().putBoolean("is_open_translate", false);
            server.stop();
        }
    }

    /** A host's relation message (type 300) without "message-pop" shows in the user's chat. */
    @Test(timeout = 60000)
    public void hostsRelationMessageShowsInTheChat() throws Exception {
        MessageContentFragment fragment = openChat();
        XMPPTCPConnection peer = new XMPPTCPConnection(configuration());
        peer.connect().login(anchor, "secret");
        Message like = new Message(JidCreate.entityBareFrom(me + "@" + DOMAIN), Message.Type.chat);
        like.setBody("liked you");
        JivePropertiesManager.addProperty(like, "type", 300);
        JivePropertiesManager.addProperty(like, "json", "{\"text\":\"liked you\",\"text-action\":\"1\"}");
        peer.sendStanza(like);
        pump(300, () -> fragment.adapter.getCount() > 0);
        peer.disconnect();

        assertTrue(fragment.adapter.getCount() > 0);
        assertEquals(MessageType.LorvaVanRelation, lastType(fragment));
    }

    /**
     * A user who never paid writes to a host: the host is offered a reward for replying
     * ("reward_sms_user"), which the host then sees in its reward status.
     */
    @Test(timeout = 60000)
    public void unpaidUsersTextOffersTheHostAReplyReward() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
            VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
            VCProto.UserInfo apiUser = apiLogin();
            userInfo.vcToken = apiUser.vcToken;
            InfoCacheManager.getInstance().setUserInfo(userInfo);
            MessageContentFragment fragment = openChat("anchor1001@localhost");

            ((EditText) controller.get().findViewById(R.id.edit_text)).setText("hello");
            controller.get().findViewById(R.id.send).performClick();
            pumpUntil(() -> fragment.adapter.getCount() == 2
                    && fragment.adapter.getMessage(1).sendState == MessageSendState.SendSuccess);
            pump(100, () -> false);

            // the host signs in and reads the reward status of that user
            VCProto.LoginResponse[] host = {hostLogin()};
            InfoCacheManager.getInstance().setUserInfo(host[0].userInfo);
            VCProto.RewardSMSStatusResponse status = ApiProvider.requestRewardSMSStatus(new String[]{apiUser.jid}).blockingFirst();

            assertEquals(1, status.rewardSMSStatus.length);
            assertEquals(1, status.rewardSMSStatus[0].level);
        } finally {
            server.stop();
        }
    }

    /**
     * A finished recording (here a small file in its place) is uploaded to the chat server's file
     * share and sent as a voice message.
     */
    @Test(timeout = 60000)
    public void recordedVoiceIsUploadedAndSent() throws Exception {
        AccountUtils.updateCoins(50L);
        MessageContentFragment fragment = openChat();
        java.io.File recording = java.io.File.createTempFile("voice", ".amr");
        java.nio.file.Files.write(recording.toPath(), "#!AMR\n".getBytes());
        GiftItem voice = new GiftItem();
        voice.name = recording.getPath();
        voice.timestamp = 3000;
        // what the recorder's finish hands on (VoiceInputHandler.onRecordFinished)
        fragment.consume(voice);
        pumpUntil(() -> fragment.adapter.getCount() == 2
                && fragment.adapter.getMessage(1).sendState == MessageSendState.SendSuccess);

        assertEquals(MessageType.SentVoice, lastType(fragment));
        assertEquals(MessageSendState.SendSuccess, fragment.adapter.getMessage(1).sendState);
    }

    /**
     * A host signed in to the stand-in, who earned coins there (role 1 opens the host's chat), sees
     * the invite row on top with her invites of the stand-in; tapping it sends the user (here a
     * chat account of its own) a video-call invite, and the stand-in takes one invite off.
     */
    @Test(timeout = 60000)
    public void hostInvitesTheUserToAVideoCall() throws Exception {
        ApiServer server = TestSession.startApi();
        XMPPTCPConnection user = new XMPPTCPConnection(configuration());
        try {
            TestSession.hostEarnsFromNewUser();
            requestMainInfo();
            user.connect().login(anchor, "secret");
            List<Object> received = new CopyOnWriteArrayList<>();
            user.addAsyncStanzaListener(stanza -> received.add(JivePropertiesManager.getProperty(stanza, "type")),
                    MessageTypeFilter.CHAT);
            MessageAnchorFragment fragment = openHostChat(anchor + "@" + DOMAIN, chat -> chat.adapter.getCount() > 0);

            assertEquals(3, ((IntMessage) fragment.adapter.getMessage(0)).count);
            fragment.onItemChildClick(fragment.adapter.getMessage(0), fragment.getView());
            pumpUntil(() -> received.contains(17) && invitesLeft() == 2);

            assertEquals(2, invitesLeft());
        } finally {
            user.disconnect();
            server.stop();
        }
    }

    /**
     * A host signed in with her balance at 0 (main info) is given a rose by a paying user;
     * her first tap on the invite row of their chat sends him the invite and takes one off (3 to 2).
     */
    @Test(timeout = 60000)
    public void hostInvitesAtTheFirstTapAfterAUsersGift() throws Exception {
        ApiServer server = TestSession.startApi();
        XMPPTCPConnection user = new XMPPTCPConnection(configuration());
        try {
            XMPPManager.shared().closeConnection();
            String userJid = TestSession.buyer(server, "coins_100");
            XMPPManager.shared().closeConnection();
            user.connect().login(userJid.substring(0, userJid.indexOf('@')), InfoCacheManager.getInstance().getUserInfo().vcToken);
            List<Object> received = new CopyOnWriteArrayList<>();
            user.addAsyncStanzaListener(stanza -> received.add(JivePropertiesManager.getProperty(stanza, "type")),
                    MessageTypeFilter.CHAT);
            InfoCacheManager.getInstance().setUserInfo(hostLogin().userInfo);
            LoginInfo info = new LoginInfo();
            info.type = LoginInfo.LoginType.Username;
            info.username = "anchor1001";
            info.domain = DOMAIN;
            info.password = TestSession.HOST_PASSWORD;
            ChatSdk.auth().authenticate(info).blockingAwait();
            requestMainInfo();
            assertEquals(0L, AccountUtils.getCoins(AccountUtils.getUserAccount()));
            MessageAnchorFragment fragment = openHostChat(userJid, chat -> chat.adapter.getCount() > 0);

            // the user's app sends a rose as XMPPMessageManager.sendMessageWithGift does
            Message rose = new Message(JidCreate.entityBareFrom(TestSession.HOST), Message.Type.chat);
            rose.setBody("rose");
            JivePropertiesManager.addProperty(rose, "type", 13);
            JivePropertiesManager.addProperty(rose, "json", "{\"gift-id\":\"rose\",\"gift-price\":10}");
            user.sendStanza(rose);
            // the rose shows in her chat, and her app has read what it earned her
            pumpUntil(() -> fragment.adapter.getCount() > 1 && AccountUtils.getCoins(AccountUtils.getUserAccount()) == 10L);
            fragment.onItemChildClick(fragment.adapter.getMessage(0), fragment.getView());
            pumpUntil(() -> received.contains(17) && invitesLeft() == 2 && fragment.adapter.getCount() > 2);

            assertTrue(received.contains(17));
            assertEquals(2, invitesLeft());
            assertEquals(2, AccountUtils.getInviteVideoCount());
            assertEquals(MessageType.SentInviteVideoChat, fragment.adapter.getMessage(fragment.adapter.getCount() - 1).messageType);
        } finally {
            user.disconnect();
            server.stop();
        }
    }

    private static int invitesLeft() {
        return ApiProvider.requestAccountService(RequestParams.create().put("action", 1)).blockingFirst()
                .accountInfo[0].anchorAccount.inviteVideoCounts;
    }

    /**
     * A host signed in to the stand-in with its hosts.csv account, its main info read: the rules
     * dialog of its chat shows the rewards the stand-in pays by level.
     */
    @Test(timeout = 60000)
    public void hostReadsTheRewardRulesTheServerPays() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
            VCProto.LoginResponse[] login = {hostLogin()};
            VCProto.UserInfo host = InfoCacheManager.getInstance().getUserInfo();
            host.vcToken = login[0].userInfo.vcToken;
            host.role = 1;
            InfoCacheManager.getInstance().setUserInfo(host);
            requestMainInfo();
            MessageAnchorFragment chat = openHostChat(anchor + "@" + DOMAIN, fragment -> true);

            chat.binding.smsStatus.ruleButton.performClick();
            pump(100, () -> false);
            RewardSmsRuleDialogFragment rules = (RewardSmsRuleDialogFragment) chat.getFragmentManager()
                    .findFragmentByTag("RewardSmsRuleDialog");
            assertEquals(controller.get().getString(R.string.reward_sms_rule_2, "5", "10", "15", "20"),
                    ((TextView) rules.getView().findViewById(R.id.tv_rules)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * The host opens the chat of an unpaid user who wrote to her: the reply reward's panel stays up
     * and the message list is told of the reward's new level.
     */
    @Test(timeout = 60000)
    public void hostSeesTheReplyRewardOfAnUnpaidUser() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
            VCProto.UserInfo apiUser = apiLogin();
            VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
            userInfo.vcToken = apiUser.vcToken;
            InfoCacheManager.getInstance().setUserInfo(userInfo);
            // as the app asks once the unpaid user's text to the host has gone
            ApiProvider.requestRewardSMSUser("anchor1001@localhost").blockingFirst();
            userInfo.vcToken = hostLogin().userInfo.vcToken;
            userInfo.role = 1;
            InfoCacheManager.getInstance().setUserInfo(userInfo);
            List<Intent> changes = new CopyOnWriteArrayList<>();
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    changes.add(intent);
                }
            }, new IntentFilter("com.mumu.videochat.india.ACTION_REWARD_SMS_CHANGED"));
            MessageAnchorFragment chat = openHostChat(apiUser.jid, fragment -> !changes.isEmpty());

            assertEquals(1, ((VCProto.RewardSMSStatus) changes.get(0).getParcelableExtra("rewardSMSStatus")).level);
            assertEquals(View.VISIBLE, chat.binding.smsStatus.ruleButton.getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * Reads the main info of the signed-in account into the cache, as the app does after login.
     */
    private static void requestMainInfo() throws InterruptedException {
        final boolean[] read = new boolean[1];
        InfoCacheManager.getInstance().requestMainInfo(response -> read[0] = true);
        pumpUntil(() -> read[0]);
    }

    private static VCProto.UserInfo apiLogin() throws InterruptedException {
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        ApiProvider.requestLogin(null, new LoginParams(), new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                login[0] = data;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        pumpUntil(() -> login[0] != null);
        return login[0].userInfo;
    }
}
