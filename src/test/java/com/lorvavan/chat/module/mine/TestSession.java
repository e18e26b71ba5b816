package com.lorvavan.chat.module.mine;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.login.LoginParams;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Test support: the API stand-in in-process and accounts on the local prosody
 * (127.0.0.1:5222, or -Dxmpp.port), signed in through the app's own login calls.
 */
public final class TestSession {
    public static final String DOMAIN = "localhost";
    public static final String PASSWORD = "secret";
    /** A host of stubs/apiserver/hosts.csv. */
    public static final String HOST = "anchor1001@localhost";
    public static final String HOST_PASSWORD = "h1001pw";
    static final int PORT = Integer.getInteger("xmpp.port", 5222);

    private TestSession() {
    }

    /**
     * Starts the API stand-in and points the app at it through its setting.
     */
    public static ApiServer startApi() throws IOException {
        ApiServer server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL,
                "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /**
     * Signs in to the API as a new visitor and caches the answer as LoginResponseCallback does.
     */
    public static VCProto.UserInfo apiLogin() {
        InfoCacheManager.getInstance().reset();
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        LoginParams params = new LoginParams();
        ApiProvider.requestLogin(null, params, new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                login[0] = data;
            }

            @Override
            public void onFail(String reason) {
                throw new AssertionError(reason);
            }
        });
        await(() -> login[0] != null);
        InfoCacheManager.applyComponentInfo(login[0].componentInfo);
        InfoCacheManager.getInstance().setUserInfo(login[0].userInfo);
        return login[0].userInfo;
    }

    /**
     * A new visitor who bought the coins of sku (a Play purchase the operator paid; none when sku is
     * null), signed in to chat as the app does, with the session token as the password. Returns
     * the visitor's jid.
     */
    public static String buyer(ApiServer server, String sku) {
        VCProto.UserInfo user = apiLogin();
        if (sku != null) {
            String token = "paid-" + UUID.randomUUID();
            server.markPaid(token);
            final VCProto.IABVerifyResponse[] paid = new VCProto.IABVerifyResponse[1];
            IabVerifier.verifyIab(sku, token, "inapp", response -> paid[0] = response);
            await(() -> paid[0] != null);
            InfoCacheManager.getInstance().setAccountInfo(paid[0].accountInfo);
        }
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, PORT).commit();
        LoginInfo info = new LoginInfo();
        info.type = LoginInfo.LoginType.Username;
        info.username = user.jid.substring(0, user.jid.indexOf('@'));
        info.domain = DOMAIN;
        info.password = user.vcToken;
        ChatSdk.auth().authenticate(info).blockingAwait();
        return user.jid;
    }

    /**
     * The coins the API stand-in holds for the signed-in user, or the income of a host (jid).
     */
    public static long coins(String jid) {
        VCProto.AccountInfo account = ApiProvider.requestAccountService(RequestParams.create()
                .put("action", jid == null ? 1 : 2).put("targetJid", new String[]{jid})).blockingFirst().accountInfo[0];
        return jid == null ? account.userAccount.gemsBalance : account.anchorAccount.charms;
    }

    /**
     * A new visitor writes to host anchor1001 and the host answers, so the host earns its reward-SMS
     * coins from the visitor. Ends signed in to the API as the host; returns the visitor's jid.
     */
    public static String hostEarnsFromNewUser() {
        VCProto.UserInfo user = apiLogin();
        if (ApiProvider.requestRewardSMSUser(HOST).blockingFirst().status != 1) {
            throw new AssertionError("reward_sms_user refused");
        }
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        ApiProvider.requestUserPwdLogin(null, HOST.substring(0, HOST.indexOf('@')), HOST_PASSWORD,
                new ApiCallback<VCProto.LoginResponse>() {
                    @Override
                    public void onSuccess(VCProto.LoginResponse data) {
                        login[0] = data;
                    }

                    @Override
                    public void onFail(String reason) {
                        throw new AssertionError(reason);
                    }
                });
        await(() -> login[0] != null);
        InfoCacheManager.getInstance().setUserInfo(login[0].userInfo);
        if (ApiProvider.requestRewardSMSAnchor(user.jid).blockingFirst().income <= 0) {
            throw new AssertionError("no reward for the host");
        }
        return user.jid;
    }

    /**
     * Registers a new account (prefix + random) on the chat server by in-band registration and
     * returns its jid.
     */
    public static String register(String prefix) throws Exception {
        String name = prefix + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.connect();
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        accounts.createAccount(Localpart.from(name), PASSWORD);
        connection.disconnect();
        return name + "@" + DOMAIN;
    }

    /**
     * Signs in to the chat server through ApiHelper.loginXMPP as jid, with the component domains
     * of the local server, and caches jid as the current user (role 0, or 1 for anchors) with the
     * API token of the session before, if any.
     */
    public static void chatLogin(String jid) {
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, PORT).commit();
        VCProto.ComponentInfo info = new VCProto.ComponentInfo();
        info.followDomain = "follow." + DOMAIN;
        info.reportDomain = "report." + DOMAIN;
        info.anchorlistDomain = "anchorlist." + DOMAIN;
        info.anchorvideoDomain = "anchorvideo." + DOMAIN;
        info.pushDomain = "push." + DOMAIN;
        info.giftDomain = "gift." + DOMAIN;
        info.uploadDomain = "upload." + DOMAIN;
        InfoCacheManager.applyComponentInfo(info);
        final String[] result = new String[1];
        ApiHelper.loginXMPP(null, jid, PASSWORD, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                result[0] = "ok";
            }

            @Override
            public void onFail(String reason) {
                result[0] = "failed: " + reason;
            }
        });
        await(() -> result[0] != null);
        if (!"ok".equals(result[0])) {
            throw new AssertionError(result[0]);
        }
        VCProto.UserInfo apiUser = InfoCacheManager.getInstance().getUserInfo();
        VCProto.UserInfo userInfo = new VCProto.UserInfo();
        userInfo.jid = jid;
        userInfo.role = InfoCacheManager.isAnchor(jid) ? 1 : 0;
        // a session signed in to the API keeps its token, so API calls still reach that account
        userInfo.vcToken = apiUser == null ? "t" : apiUser.vcToken;
        InfoCacheManager.getInstance().setUserInfo(userInfo);
    }

    /**
     * Runs the main looper until done holds, for at most 10 s.
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
