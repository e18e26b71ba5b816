package com.lorvavan.chat.module.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveCallbacks;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;
import com.torletor.media.CallSession;
import com.torletor.media.CallSessionFactoryTask;
import com.torletor.media.CallSessionPeerConnectionTask;
import com.torletor.media.CallSessionConnectCallback;
import com.torletor.media.CameraCapturerFactory;
import com.torletor.rtc.CallManager;
import com.torletor.rtc.ConnectResultCallback;
import com.zenralix.media.face.FaceUnityProcessor;
import com.zenralix.media.filter.texture.TextureInput;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;

/**
 * An outgoing video call as the app makes it (LiveActivity.startCall, then the call fragment), to a
 * callee on its own connection. Needs the local prosody of stubs/prosody/start.sh on
 * 127.0.0.1:5222, or -Dxmpp.port (accounts are registered in-band); the API server stand-in runs in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCallTest {
    private static final String DOMAIN = "localhost";
    private static final String LINA = "anchor1003@localhost";
    private static final int PORT = Integer.getInteger("xmpp.port", 5222);
    private ApiServer server;
    private XMPPTCPConnection calleeConnection;
    private XMPPCallManager calleeManager;
    private String caller;
    private String callee;
    private ActivityController<LiveActivity> controller;
    private Callee calleeSide;
    /**
     * Sid of the call-in broadcast of the callee's device. Both ends share one process here, so it
     * is taken before the caller's call screen, which would reject it as a second call.
     */
    private final String[] invited = new String[1];

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1").putInt(XMPPManager.KEY_PORT, PORT).commit();
        caller = register();
        callee = register();
        LoginInfo info = new LoginInfo();
        info.type = LoginInfo.LoginType.Username;
        info.username = caller;
        info.domain = DOMAIN;
        info.password = "secret";
        ChatSdk.auth().authenticate(info).blockingAwait();
        // as the login caches it (the stand-in's own accounts have no chat login the app can use)
        InfoCacheManager.getInstance().reset();
        VCProto.UserInfo userInfo = new VCProto.UserInfo();
        userInfo.jid = caller + "@" + DOMAIN;
        InfoCacheManager.getInstance().setUserInfo(userInfo);

        calleeConnection = connect(callee);
        calleeManager = new XMPPCallManager(calleeConnection);
        IntentFilter filter = new IntentFilter(XMPPCallManager.ACTION_CALL_IN);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                invited[0] = intent.getStringExtra("call_sid");
                abortBroadcast();
            }
        }, filter);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        XMPPManager.shared().closeConnection();
        // the closed connection's event reaches the app's main-thread subscribers before the next test
        shadowOf(Looper.getMainLooper()).idle();
        calleeConnection.disconnect();
        server.stop();
    }

    /** Job 15: the call reaches the callee, who accepts; the call screen turns to the conversation. */
    @Test
    public void outgoingCallConnects() throws Exception {
        setCoins(500);
        VideoChatFragment fragment = connectCall();

        Call incoming = calleeManager.getCallById(invited[0]);
        assertEquals(caller + "@" + DOMAIN, incoming.getCaller());
        assertEquals(Call.CallState.CONNECTED, incoming.getCallState());
        assertEquals(invited[0], fragment.getSid());
        assertEquals(com.lorvavan.chat.module.live.CallState.CONVERSATION, fragment.callMode);
        assertTrue(fragment.presenter.startTime > 0);
    }

    /**
     * Job 17: with coins for three more minutes the call asks to recharge and counts those three
     * minutes down; the purchase stays unpaid, so no coins are added.
     */
    @Test
    public void lowBalanceAsksToRechargeAndUnpaidPurchaseAddsNoCoins() throws Exception {
        setPrices(60, 45);
        setCoins(180);
        // the coin packages of main info and Google Play
        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.status = 1;
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = "coins_100";
        sku.type = "inapp";
        sku.counts = 100;
        sku.isActive = true;
        sku.placement = ProductType.COINS_STORE.value;
        mainInfo.iabSkus = new VCProto.IabSku[] {sku};
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        BillingClientImpl.setSkuDetails(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"coins_100\",\"type\":\"inapp\",\"price\":\"₹80\","
                        + "\"price_amount_micros\":80000000,\"price_currency_code\":\"INR\"}")));
        final VideoChatFragment fragment = connectCall();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Only 3 minutes left. Recharge to keep chatting.",
                ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        assertFalse(fragment.presenter.enabled);
        // seconds left of the three minutes (the clock may have moved on a little)
        assertTrue(Integer.parseInt(fragment.binding.countDownView.getText().toString()) > 120);

        dialog.findViewById(R.id.tv_recharge).performClick();
        await(() -> !fragment.binding.rechargeView.items.isEmpty());
        // the panel lists the product; a tap on its row buys it
        shadowOf(Looper.getMainLooper()).idle();
        fragment.binding.rechargeView.binding.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(180, AccountUtils.getCoins(AccountUtils.getUserAccount()));
        assertFalse(fragment.presenter.enabled);
        assertTrue(fragment.connected);
    }

    /**
     * Job 18: the callee supports VIP chat and the user asks for it from the logo: with fewer coins
     * than a VIP minute costs no request goes out; with enough, the callee agrees and the call is
     * charged at the VIP rate.
     */
    @Test
    public void vipChatRequestedAndAccepted() throws Exception {
        setPrices(60, 45);
        setCoins(100);
        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.status = 1;
        mainInfo.enableVipChat = true;
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        final VideoChatFragment fragment = connectCall();

        calleeManager.sendVipChatExchangeInfo(invited[0], true);
        await(() -> fragment.binding.logoImage.getVisibility() == View.VISIBLE);
        fragment.binding.logoImage.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_ok).performClick();
        // 100 coins don't pay one VIP minute of 60 + 45: a reminder to recharge instead
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(500);
        assertNull(calleeSide.vipStatus[0]);

        setCoins(500);
        fragment.binding.logoImage.performClick();
        ask.findViewById(R.id.btn_ok).performClick();
        await(() -> calleeSide.vipStatus[0] == Call.VipCallStatus.REQUEST);

        calleeManager.responseVipChat(invited[0], true);
        // 500 coins last eight minutes at 60 a minute, four at the VIP rate of 60 + 45
        assertEquals(8, fragment.presenter.getRemainingTime());
        await(() -> fragment.presenter.getRemainingTime() == 4);
    }

    /**
     * Job 19: text and a gift the balance pays for reach the callee's chat; a gift dearer than the
     * balance opens the recharge panel and is not sent.
     */
    @Test
    public void textAndGiftReachCalleeAndDearGiftOpensRecharge() throws Exception {
        setCoins(150);
        final List<String> received = new CopyOnWriteArrayList<>();
        calleeConnection.addAsyncStanzaListener(stanza -> received.add(((Message) stanza).getBody()),
                MessageTypeFilter.CHAT);
        final VideoChatFragment fragment = connectCall();

        fragment.presenter.sendText("Namaste");
        fragment.giftClickListener.onItemClick(prop("rose", 100));
        await(() -> received.size() == 2);
        // the two go out on their own threads, in either order
        assertTrue(received.toString(), received.contains("Namaste"));
        assertTrue(received.toString(), received.stream().anyMatch(body -> body.contains("rose")));

        fragment.giftClickListener.onItemClick(prop("ring", 500));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.rechargeView.getVisibility());
        Thread.sleep(500);
        assertEquals(2, received.size());
    }

    /**
     * Job 19 from the call's bottom bar: the text input sends a text the callee receives, the gift
     * panel lists the gifts of main info and sends the one tapped, the report button opens the
     * report dialog.
     */
    @Test
    public void bottomBarSendsTextAndListedGiftAndOpensReport() throws Exception {
        setCoins(500);
        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.status = 1;
        VCProto.PropCategory category = new VCProto.PropCategory();
        VCProto.VPBProp rose = prop("rose", 100);
        rose.isActive = true;
        category.vpbProps = new VCProto.VPBProp[] {rose};
        mainInfo.propCategories = new VCProto.PropCategory[] {category};
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        final List<String> received = new CopyOnWriteArrayList<>();
        calleeConnection.addAsyncStanzaListener(stanza -> received.add(((Message) stanza).getBody()),
                MessageTypeFilter.CHAT);
        VideoChatFragment fragment = connectCall();
        LiveActivity activity = controller.get();

        activity.findViewById(R.id.iv_message).performClick();
        assertEquals(View.VISIBLE, fragment.binding.inputView.getVisibility());
        fragment.binding.inputView.binding.etText.setText("Namaste");
        fragment.binding.inputView.binding.btnSend.performClick();
        await(() -> received.contains("Namaste"));

        activity.findViewById(R.id.iv_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup page = (ViewGroup) fragment.binding.giftsView.binding.giftPager.getChildAt(0);
        RecyclerView gifts = page.findViewById(R.id.recycler_view);
        assertEquals(1, gifts.getChildCount());
        gifts.getChildAt(0).performClick();
        await(() -> received.stream().anyMatch(body -> body != null && body.contains("rose")));

        activity.findViewById(R.id.iv_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getFragmentManager().findFragmentByTag("ReportFragment").isAdded());
    }

    /**
     * The emoji button opens the panel with the emoji of main info; a tapped one reaches
     * the callee.
     */
    @Test
    public void emojiFromThePanelReachesTheCallee() throws Exception {
        setCoins(500);
        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.status = 1;
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        category.categoryType = MaterialType.EMOJI.getValue();
        VCProto.Material smile = new VCProto.Material();
        smile.id = "smile";
        smile.name = "smile.png";
        category.materials = new VCProto.Material[] {smile};
        mainInfo.materialCategories = new VCProto.MaterialCategory[] {category};
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        final List<String> received = new CopyOnWriteArrayList<>();
        calleeConnection.addAsyncStanzaListener(stanza -> received.add(((Message) stanza).getBody()),
                MessageTypeFilter.CHAT);
        VideoChatFragment fragment = connectCall();

        controller.get().findViewById(R.id.iv_emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup line = (ViewGroup) fragment.binding.emojisView.binding.panelContent.getChildAt(0);
        assertEquals(1, line.getChildCount());
        line.getChildAt(0).performClick();
        await(() -> received.size() == 1);
        assertTrue(received.toString(), received.get(0).contains("smile"));
    }

    /**
     * Job 20: a beauty level chosen in the call reaches the filters of its camera frames and is
     * kept; FaceUnity, set up with the call's filter, refuses its licence, so its step hands frames
     * back untouched and finds no face, and the call runs on.
     */
    @Test
    public void beautyReachesFiltersWithoutFaceUnityLicence() throws Exception {
        ConfigManager.getInstance().putInt("beauty_white", 80);
        ConfigManager.getInstance().putInt("beauty_eye", 50);
        VideoChatFragment fragment = connectCall();
        int top = fragment.presenter.beautyInfos.size() - 1;
        LiveCallbacks filter = WebRtcManager.getInstance().videoFilter;
        assertFalse(filter.slimFilter.isEnable());

        fragment.presenter.graduatedIndexChanged(top);
        assertEquals(top, ConfigManager.getInstance().getInt("selected_beauty_index"));
        assertTrue(filter.slimFilter.isEnable());

        FaceUnityProcessor processor = filter.faceProcessor;
        processor.configure(720, 1280, 0, true);
        processor.setItemPath("fx/cat.bundle");
        processor.frameBuffer = new byte[720 * 1280 * 3 / 2];
        assertEquals(7, processor.process(new CameraTexture(7), null));
        assertTrue(processor.getFaceResults().isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.connected);
        assertEquals(Call.CallState.CONNECTED, calleeManager.getCallById(invited[0]).getCallState());
    }

    /**
     * A user who bought 550 coins calls host anchor1001 (60 a minute, VIP 45 more). The
     * chat server charges the first started minute at connect, a gift as it reaches the host, and
     * the second minute at the VIP price once VIP chat began; the host earns it all and the app
     * shows the balance after the call.
     */
    @Test(timeout = 150000)
    public void callMinutesAndGiftAreChargedWhereTheCoinsAre() throws Exception {
        buyerCallsHost("coins_550", TestSession.HOST, TestSession.HOST_PASSWORD);
        final List<String> received = new CopyOnWriteArrayList<>();
        calleeConnection.addAsyncStanzaListener(stanza -> received.add(((Message) stanza).getBody()),
                MessageTypeFilter.CHAT);
        final VideoChatFragment fragment = connectCall();
        awaitCoins(490, 20000);

        fragment.giftClickListener.onItemClick(prop("rose", 100));
        await(() -> received.contains("rose"));
        awaitCoins(390, 20000);

        calleeManager.sendVipChatExchangeInfo(invited[0], true);
        await(() -> fragment.binding.logoImage.getVisibility() == View.VISIBLE);
        fragment.binding.logoImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> calleeSide.vipStatus[0] == Call.VipCallStatus.REQUEST);
        calleeManager.responseVipChat(invited[0], true);
        awaitCoins(285, 90000);

        fragment.hangUp();
        await(() -> AccountUtils.getCoins(AccountUtils.getUserAccount()) == 285);
        assertEquals(265, TestSession.coins(TestSession.HOST));
    }

    /**
     * Coins the API stand-in doesn't hold pay no call, whatever the app has cached: the
     * chat server ends the call at its first minute and the host earns nothing.
     */
    @Test
    public void callIsEndedWhenTheBalanceIsShort() throws Exception {
        buyerCallsHost(null, TestSession.HOST, TestSession.HOST_PASSWORD);
        setCoins(500);
        startCall();
        await(() -> invited[0] != null);
        calleeManager.getCallById(invited[0]).setCallListener(new Callee(calleeManager));
        calleeManager.sendCallAccept(invited[0]);

        await(() -> calleeManager.getCallById(invited[0]).getCallState() == Call.CallState.TERMINATE);
        assertEquals(0, TestSession.coins(TestSession.HOST));
    }

    /**
     * A user with 100 coins likes host Lina (50 a minute, anchor1003 of hosts.csv) on the
     * match deck and calls her: the call counts her own price (2 minutes, where the unit price of
     * 60 gives 1), and the minute the chat server charges at connect reaches the app's balance and
     * the minutes left.
     */
    @Test
    public void callCountsTheHostsPriceAndTheChargedMinutes() throws Exception {
        buyerCallsHost("coins_100", LINA, "h1003pw");
        final boolean[] liked = new boolean[1];
        ApiHelper.requestAnchorLikeState(null, 1, LINA, 1, 1, new ApiCallback<VCProto.ChangeAnchorRelationShipResponse>() {
            @Override
            public void onSuccess(VCProto.ChangeAnchorRelationShipResponse response) {
                liked[0] = true;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        await(() -> liked[0]);
        VideoChatFragment fragment = connectCall();

        assertEquals("Only 2 minutes left. Recharge to keep chatting.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString());
        awaitCoins(50, 20000);
        await(() -> AccountUtils.getCoins(AccountUtils.getUserAccount()) == 50);
        assertEquals(1, fragment.presenter.getRemainingTime());
    }

    /**
     * A chat (or profile) opened with Lina asks the server for the relation, whose answer
     * carries her prices, so a call from there counts her own price too.
     */
    @Test
    public void callFromAChatCountsTheHostsPrice() throws Exception {
        buyerCallsHost("coins_100", LINA, "h1003pw");
        ApiHelper.requestQueryAnchorRelationShip(null, LINA, null);
        await(() -> AnchorInfoManager.getInstance().getAnchorInfo(LINA).videoChatPrice == 50);
        connectCall();

        assertEquals("Only 2 minutes left. Recharge to keep chatting.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString());
    }

    /**
     * A gift the chat server refuses (the app's cached balance said 500, the server holds
     * 40) keeps the connection; the host gets nothing, the app reads the server's balance again and
     * its own gate then stops the next such gift with the recharge panel.
     */
    @Test
    public void giftTheServerRefusesKeepsTheConnection() throws Exception {
        buyerCallsHost("coins_100", TestSession.HOST, TestSession.HOST_PASSWORD);
        final List<String> received = new CopyOnWriteArrayList<>();
        calleeConnection.addAsyncStanzaListener(stanza -> received.add(((Message) stanza).getBody()),
                MessageTypeFilter.CHAT);
        final VideoChatFragment fragment = connectCall();
        awaitCoins(40, 20000);
        await(() -> AccountUtils.getCoins(AccountUtils.getUserAccount()) == 40);

        setCoins(500);
        fragment.giftClickListener.onItemClick(prop("ring", 100));
        await(() -> AccountUtils.getCoins(AccountUtils.getUserAccount()) == 40);
        Thread.sleep(500);
        assertTrue(ChatSdk.core().isAuthenticated());
        assertTrue(received.toString(), received.isEmpty());

        fragment.giftClickListener.onItemClick(prop("ring", 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.rechargeView.getVisibility());
    }

    /**
     * The caller becomes a new user signed in to the API stand-in and to chat, with the coins of
     * sku; the callee becomes host, a host of hosts.csv, and anchor1001's prices are the app's unit
     * prices.
     */
    private void buyerCallsHost(String sku, String host, String password) throws Exception {
        XMPPManager.shared().closeConnection();
        calleeConnection.disconnect();
        String jid = TestSession.buyer(server, sku);
        caller = jid.substring(0, jid.indexOf('@'));
        callee = host.substring(0, host.indexOf('@'));
        calleeConnection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(callee, password).setResource(UUID.randomUUID().toString()).build());
        calleeConnection.connect().login();
        calleeManager = new XMPPCallManager(calleeConnection);
        setPrices(60, 45);
        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.status = 1;
        mainInfo.enableVipChat = true;
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
    }

    /** Waits until the API stand-in holds coins for the caller. */
    private static void awaitCoins(long coins, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (TestSession.coins(null) != coins && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
        }
        assertEquals(coins, TestSession.coins(null));
    }

    private static VCProto.VPBProp prop(String id, int price) {
        VCProto.VPBProp prop = new VCProto.VPBProp();
        prop.id = id;
        prop.title = id;
        prop.gemsPrice = price;
        return prop;
    }

    private VideoChatFragment startCall() {
        Application app = RuntimeEnvironment.getApplication();
        LiveActivity.startCall(app, callee + "@" + DOMAIN, "test", "root");
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (VideoChatFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private VideoChatFragment connectCall() throws Exception {
        final VideoChatFragment fragment = startCall();
        await(() -> invited[0] != null);
        Call incoming = calleeManager.getCallById(invited[0]);
        calleeSide = new Callee(calleeManager);
        incoming.setCallListener(calleeSide);
        calleeManager.sendCallAccept(incoming.getSid());
        await(() -> fragment.connected);
        return fragment;
    }

    /** As the unit_price answer sets them. */
    private static void setPrices(int videoChatPrice, int vipChatPrice) throws Exception {
        VCProto.UnitPriceResponse response = new VCProto.UnitPriceResponse();
        response.status = 1;
        response.unitPrice = new VCProto.UnitPrice();
        response.unitPrice.videoChatPrice = videoChatPrice;
        response.unitPrice.vipChatPrice = vipChatPrice;
        new AnchorInfoManager.UnitPriceConsumer(AnchorInfoManager.getInstance()).accept(response);
    }

    private static void setCoins(long coins) {
        VCProto.AccountInfo account = new VCProto.AccountInfo();
        account.userAccount = new VCProto.UserAccount();
        account.userAccount.gemsBalance = coins;
        InfoCacheManager.getInstance().setAccountInfo(account);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    private static String register() throws Exception {
        String name = "u" + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection connection = new XMPPTCPConnection(configuration(null));
        connection.connect();
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        accounts.createAccount(Localpart.from(name), "secret");
        connection.disconnect();
        return name;
    }

    private static XMPPTCPConnection connect(String name) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(configuration(name));
        connection.connect().login();
        return connection;
    }

    private static XMPPTCPConnectionConfiguration configuration(String name) throws Exception {
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        if (name != null) {
            builder.setUsernameAndPassword(name, "secret").setResource("test");
        }
        return builder.build();
    }

    /** A camera frame's texture, as the capturer hands it to the filters. */
    private static class CameraTexture implements TextureInput {
        final int id;

        CameraTexture(int id) {
            this.id = id;
        }

        @Override
        public int getTextureId() {
            return id;
        }

        @Override
        public int getTextureTarget() {
            return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        }

        @Override
        public void destroy() {
        }
    }

    /**
     * The callee's device: its media are joined the way WebRtcManager.attachCall joins the caller's.
     */
    private static class Callee implements ICallListener {
        final XMPPCallManager manager;
        final CallManager rtc = new CallManager(RuntimeEnvironment.getApplication(), null, null);
        final Call.VipCallStatus[] vipStatus = new Call.VipCallStatus[1];

        Callee(XMPPCallManager manager) {
            this.manager = manager;
            rtc.reset();
        }

        @Override
        public void onUpdateIce(String sid) {
            Call call = manager.getCallById(sid);
            call.setRtcService(rtc);
            rtc.session = new CallSession(rtc.sessionConfig, call.getXmppChannel());
            CallSession session = rtc.session;
            session.executor.execute(new CallSessionFactoryTask(session, rtc.context));
            session.sessionEvents = rtc.sessionEvents;
            session.executor.execute(new CallSessionPeerConnectionTask(session));
            session.signalingObservers.add(rtc.signalingObserver);
            session.signalingClient.connect(sid, new CallSessionConnectCallback(session, new ConnectResultCallback(rtc)));
        }

        @Override
        public void onCallToPublish(String callId) {
            rtc.startVideo(CameraCapturerFactory.createCapturer());
        }

        @Override
        public void onVipCall(String sid, Call.VipCallStatus status) {
            vipStatus[0] = status;
        }

        @Override
        public void onCallEstablished(String callId, long connectTime) {
        }

        @Override
        public void onPublishResult(String callId, boolean success, String result) {
        }

        @Override
        public void onStreamAdded(String callId) {
        }

        @Override
        public void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
        }

        @Override
        public void onRtcConnected(String sid) {
        }

        @Override
        public void onCallTerminate(String sid, long connectTime, String reason, String ref, long appearTime) {
        }

        @Override
        public void onCallError(String sid, String error, String detail, long connectTime) {
        }

        @Override
        public void onCallBlur(String jid, boolean blur) {
        }

        @Override
        public void onFaceRecognition(String sid, boolean enable) {
        }

        @Override
        public void onVipCallInfo(String sid, boolean support) {
        }
    }
}
