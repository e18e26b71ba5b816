package apiserver;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.protocol.nano.VCProto.*;
import co.weldania.xmpp.ServiceIQ;
import co.weldania.xmpp.XMPPMessageManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's own HTTP API server (the one VSApi calls; the real server can't be had).
 * Each action is a POST to /<action> with a protobuf-nano body of the request message that
 * DefaultRequestBuilder makes for it and the user's vcToken in the "token" header; the answer is
 * the action's response message, status 1 on success. State is kept in memory: accounts are
 * created at login from the request (role 3 for a visitor, 0 for an account), hosts (role 1) come from hosts.csv and products from
 * products.csv. Purchases and orders stay unpaid unless a test's own call to markPaid pays them.
 *
 * Start: java apiserver.ApiServer [port] (or -Dapiserver.port=...), listening on 127.0.0.1.
 * Settings: apiserver.data (folder of hosts.csv and products.csv, default stubs/apiserver),
 * apiserver.domain (XMPP domain of new accounts, default localhost), apiserver.xmpp (host:port of
 * the chat server the accounts are registered on, default 127.0.0.1:5222), apiserver.rating.plan and
 * apiserver.rating.delay (main info's ratingInfo, default plan 1 after 0 seconds).
 */
public final class ApiServer {

    static final int OK = 1;
    static final int FAILED = 0;
    static final int NOT_SIGNED_IN = -1;
    static final int PHOTO_LIMIT = 20;
    static final int SWIPE_LIMIT = 30;
    static final int SHOW_LIMIT = 10;
    static final long DAY = 24L * 3600 * 1000;
    static final int REWARD_INTERVAL = 300;
    static final int SMS_REWARD = 5;
    static final int FREE_MSGS = 3;
    static final int MSG_CHAT_PRICE = 10;
    static final int SMS_LEVELS = 4;
    static final int VIDEO_INVITES = 3;

    interface Action {
        MessageNano handle(byte[] body, Account account, HttpExchange exchange) throws IOException;
    }

    static final class Account {
        String id;
        String jid;
        String passwd;
        /** the chat server's password of this account, null until it is registered there */
        String chatPasswd;
        String vcToken;
        // 1 for a host, 3 for a visitor (signed in without an account), 0 for an account's user
        int role;
        String openId = "";
        String deviceId = "";
        String deviceCountry = "";
        String language = "";
        VCard vCard = new VCard();
        long gems;
        long vipUntil;
        boolean paid;
        int freeMsgs = FREE_MSGS;
        int videoChatPrice;
        int vipChatPrice;
        int charms;
        String phone = "";
        /** a host's state: waiting (online, in wait mode), online or offline */
        String status = "offline";
        boolean workConfirmed;
        long frozenUntil;
        String frozenTitle = "";
        String frozenContent = "";
        int showsSeen;
        final List<Income> incomes = new ArrayList<>();
        final Map<String, Integer> relations = new LinkedHashMap<>();
        final List<CloudAlbum> album = new ArrayList<>();
        final long created = System.currentTimeMillis();
        int draws;
        int drawsGained;
        final Set<String> greeted = new HashSet<>();
        /** greetings sent to hosts that the chat server hasn't charged yet: they pass free */
        int greetings;
        /** the hosts that the match deck dealt this user */
        final Set<String> dealt = new HashSet<>();
        /** a host's invites to a free video chat left */
        int invites = VIDEO_INVITES;
        final Map<String, RewardSMSStatus> smsRewards = new LinkedHashMap<>();
    }

    /**
     * Coins a host earned from a user at a time.
     */
    static final class Income {
        final long time = System.currentTimeMillis();
        final int amount;
        final String fromJid;

        Income(int amount, String fromJid) {
            this.amount = amount;
            this.fromJid = fromJid;
        }
    }

    static final class Order {
        String id;
        String jid;
        String sku;
        boolean applied;
    }

    private final HttpServer server;
    private final String domain;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Account> accountsByJid = new LinkedHashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, Account> accountsByLogin = new HashMap<>();
    private final Map<String, Account> accountsByMigrateCode = new HashMap<>();
    private final Map<String, IabSku> products = new LinkedHashMap<>();
    /** price and currency of each product, for the third-party payment channels */
    private final Map<String, String[]> prices = new HashMap<>();
    private final List<String[]> greets;
    /** promotions.csv; the pictures and pages it names are served from the data folder */
    private final List<String[]> promotions;
    private final String dataDir;
    private final List<RechargePrize> prizes = new ArrayList<>();
    private final Map<Integer, PropCategory> gifts = new LinkedHashMap<>();
    private final Map<Integer, MaterialCategory> emojis = new LinkedHashMap<>();
    /** the files of dataDir that GET /pictures/<name> serves */
    private final Set<String> pictures = new HashSet<>();
    private final Random random = new Random();
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, String> usedPurchases = new HashMap<>();
    // new ids start at random, so that servers started one after another on the same chat server
    // don't hand out an id that is registered there already
    private int nextId = 10000000 + new Random().nextInt(80000000);
    private int maintenance;
    private String maintenanceTitle = "";
    private String maintenanceText = "";
    private boolean thirdPartyPayment;
    private SelfUpdate selfUpdate;
    private MigrateInfo migrateInfo;
    /** the guide page the login answer hands out; null for the stand-in's own /guide */
    private String guideUrl;
    private boolean vipRecommend;
    /** coins and VIP days that each prize of prizes.csv credits, by prize id */
    private final Map<String, int[]> prizeCredits = new HashMap<>();

    public ApiServer(int port, String dataDir, String domain) throws IOException {
        this.domain = domain;
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        loadHosts(Paths.get(dataDir, "hosts.csv").toString());
        loadProducts(Paths.get(dataDir, "products.csv").toString());
        greets = readCsv(Paths.get(dataDir, "greets.csv").toString());
        loadPrizes(Paths.get(dataDir, "prizes.csv").toString());
        promotions = readCsv(Paths.get(dataDir, "promotions.csv").toString());
        registerActions();
        server.createContext("/", this::serve);
        server.createContext("/guide", this::serveGuide);
        server.createContext("/promotions/", this::servePromotionFile);
        server.createContext("/chat_charge", this::chatCharge);
        loadGifts(Paths.get(dataDir, "gifts.csv").toString());
        loadEmojis(Paths.get(dataDir, "emojis.csv").toString());
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port, System.getProperty("apiserver.data", "stubs/apiserver"),
                System.getProperty("apiserver.domain", "localhost"));
        apiServer.server.start();
        return apiServer;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("apiserver.port", "8080"));
        ApiServer apiServer = start(port);
        System.out.println("API server stand-in on http://127.0.0.1:" + apiServer.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Pays an order id, a Play purchase token or a Fortumo message id, as a test's own call. A
     * paid order credits its account at once, as the payment gateway's notice would.
     */
    public synchronized void markPaid(String id) {
        paid.add(id);
        Order order = orders.get(id);
        if (order != null && !order.applied) {
            order.applied = true;
            credit(accountsByJid.get(order.jid), products.get(order.sku));
        }
    }

    /**
     * Offers coins through the third-party payment channels too (main info's thirdPartyPayment).
     */
    public synchronized void setThirdPartyPayment(boolean on) {
        thirdPartyPayment = on;
    }

    /**
     * Offers the VIP recommend page after the guide (isShowVipRecommend of login and main info).
     */
    public synchronized void setVipRecommend(boolean on) {
        vipRecommend = on;
    }

    /**
     * 1 while down, 2 when down soon, 0 for none.
     */
    public synchronized void setMaintenance(int status) {
        maintenance = status;
    }

    /**
     * As setMaintenance, with the title and text the maintenance notice shows.
     */
    public synchronized void setMaintenance(int status, String title, String text) {
        maintenance = status;
        maintenanceTitle = title;
        maintenanceText = text;
    }

    /**
     * Freezes an account for the given seconds, with the title and text of its notice; 0 lifts it.
     */
    public synchronized void freeze(String jid, String title, String content, long seconds) {
        Account account = accountsByJid.get(jid);
        account.frozenTitle = title;
        account.frozenContent = content;
        account.frozenUntil = System.currentTimeMillis() + seconds * 1000;
    }

    /**
     * Records a host's like of a user, which the user's "liked me" list (like_like_list type 3)
     * shows.
     */
    public synchronized void likeUser(String hostJid, String userJid) {
        accountsByJid.get(hostJid).relations.put(userJid, 1);
    }

    /**
     * Offers a newer build to update_version (null for none).
     */
    public synchronized void offerUpdate(SelfUpdate update) {
        selfUpdate = update;
    }

    /**
     * Offers the move to the new app to update_version (null for none).
     */
    public synchronized void offerMigrate(MigrateInfo info) {
        migrateInfo = info;
    }

    /**
     * The guide page the login answer hands out, "" for none; by default the stand-in's own.
     */
    public synchronized void setGuideUrl(String url) {
        guideUrl = url;
    }

    private synchronized String guideUrl() {
        return guideUrl != null ? guideUrl : "http://127.0.0.1:" + getPort() + "/guide";
    }

    /**
     * The plain guide page: it tells the app's ClientJs that step 1 shows, and which choice was
     * made; the result is the JSON list of guide texts the match screen reads.
     */
    private void serveGuide(HttpExchange exchange) throws IOException {
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Guide</title></head><body>"
                + "<p>What brings you here?</p>"
                + "<button onclick=\"pick('friends', 'Make new friends')\">Make new friends</button>"
                + "<button onclick=\"pick('chat', 'Chat by video')\">Chat by video</button>"
                + "<script>ClientJs.guideShow(1);"
                + "function pick(type, text) { ClientJs.guideContinue(1, type);"
                + " ClientJs.guideResult(JSON.stringify([text])); }</script>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/pictures/") && pictures.contains(path.substring("/pictures/".length()))) {
            byte[] picture = Files.readAllBytes(Paths.get(dataDir, path.substring("/pictures/".length())));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(picture);
            }
            return;
        }
        Action action = actions.get(path.substring(path.lastIndexOf('/') + 1));
        if (action == null || !"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] answer;
        try {
            synchronized (this) {
                answer = MessageNano.toByteArray(action.handle(body, accountsByToken.get(
                        String.valueOf(exchange.getRequestHeaders().getFirst("token"))), exchange));
            }
        } catch (IOException e) {
            // not a request message of this action
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private void registerActions() {
        actions.put("login", (body, account, exchange) -> login(LoginRequest.parseFrom(body)));
        actions.put("usr_pwd_login", (body, account, exchange) -> userPwdLogin(UserPwdLoginRequest.parseFrom(body)));
        actions.put("signout", (body, account, exchange) -> signout(account));
        actions.put("main_info", (body, account, exchange) -> mainInfo(account, exchange));
        actions.put("update_version", (body, account, exchange) -> update());
        actions.put("get_vcard", (body, account, exchange) -> vCard(account));
        actions.put("update_vcard", (body, account, exchange) -> updateVCard(account, UpdateVCardRequest.parseFrom(body)));
        actions.put("account_info", (body, account, exchange) -> accountService(account, AccountServiceRequest.parseFrom(body)));
        actions.put("unit_price", (body, account, exchange) -> unitPrice(account));
        actions.put("iab_verify", (body, account, exchange) -> iabVerify(account, IABVerifyRequest.parseFrom(body)));
        actions.put("unlock_private", (body, account, exchange) -> unlockPrivate(account, UnlockPrivateRequest.parseFrom(body)));
        actions.put("gpay_create_order", (body, account, exchange) -> gpayOrder(account, GpayCreateOrderRequest.parseFrom(body)));
        actions.put("codapay_create_orders", (body, account, exchange) -> codaOrder(account, CPayCreateOrderRequest.parseFrom(body)));
        actions.put("fpay_web_create_order", (body, account, exchange) -> fpayWebOrder(account, FPayWebCreateOrderRequest.parseFrom(body)));
        actions.put("paytm_create_order", (body, account, exchange) -> payTMOrder(account, PayTMOrderRequest.parseFrom(body)));
        actions.put("paytm_confirm", (body, account, exchange) -> payTMVerify(account, PayTMVerifyRequest.parseFrom(body)));
        actions.put("fpay-confirm", (body, account, exchange) -> fortumoConfirm(account, FortumoConfirmRequest.parseFrom(body)));
        actions.put("cloud_album_list", (body, account, exchange) -> cloudAlbum(account));
        actions.put("cloud_album_add", (body, account, exchange) -> cloudAlbumAdd(account, CloudAlbumAddRequest.parseFrom(body)));
        actions.put("cloud_album_delete", (body, account, exchange) -> cloudAlbumDelete(account, CloudAlbumDeleteRequest.parseFrom(body)));
        actions.put("like_change_relation", (body, account, exchange) -> changeRelation(account, ChangeAnchorRelationShipRequest.parseFrom(body)));
        actions.put("like_user_anchor_relation", (body, account, exchange) -> queryRelation(account, QueryAnchorRelationShipRequest.parseFrom(body)));
        actions.put("like_like_list", (body, account, exchange) -> relatedAnchors(account, RelatedAnchorsRequest.parseFrom(body)));
        actions.put("parau_match_qc_videos", (body, account, exchange) -> matchAnchors(account, MatchAnchorListRequest.parseFrom(body), true));
        actions.put("get_migrate_code", (body, account, exchange) -> migrateCode(account));
        actions.put("version_migrate", (body, account, exchange) -> migrate(MigrateRequest.parseFrom(body)));
        actions.put("user_device_country", (body, account, exchange) -> giftDependency(account, UserGiftDependencyRequest.parseFrom(body)));
        actions.put("deduction_invite", (body, account, exchange) -> deductionInvite(account));
        actions.put("new_ayment_channels", (body, account, exchange) -> newPaymentChannels(account));
        actions.put("phone_binding", (body, account, exchange) -> phoneBinding(account, PhoneBindingRequest.parseFrom(body)));
        actions.put("check_work_info", (body, account, exchange) -> workInfo(account, CheckWorkInfoRequest.parseFrom(body)));
        actions.put("confirm_work", (body, account, exchange) -> confirmWork(account));
        actions.put("record_profile_update", (body, account, exchange) -> recordProfileUpdate(account));
        actions.put("parau_match_info", (body, account, exchange) -> matchInfo(account));
        actions.put("like_query_match_remaining", (body, account, exchange) -> matchRemaining(account));
        actions.put("rank", (body, account, exchange) -> rank(account, RankRequest.parseFrom(body)));
        actions.put("parau_in_wait_mod_v2", (body, account, exchange) -> shows(account, VideoShowRequest.parseFrom(body)));
        actions.put("parau_show_remaining", (body, account, exchange) -> showRemaining(account, ShowRemainingActionRequest.parseFrom(body)));
        actions.put("maintenance_status", (body, account, exchange) -> maintenanceStatus());
        actions.put("translate", (body, account, exchange) -> translate(account, TranslateRequest.parseFrom(body)));
        actions.put("reward", (body, account, exchange) -> reward(account, RewardRequest.parseFrom(body)));
        actions.put("reward_sms_user", (body, account, exchange) -> rewardSmsUser(account, RewardSMSUserRequest.parseFrom(body)));
        actions.put("reward_sms_anchor", (body, account, exchange) -> rewardSmsAnchor(account, RewardSMSAnchorRequest.parseFrom(body)));
        actions.put("reward_sms_status", (body, account, exchange) -> rewardSmsStatus(account, RewardSMSStatusRequest.parseFrom(body)));
        actions.put("msg_auto_greet_list", (body, account, exchange) -> autoGreets(account, MsgAutoGreetListRequest.parseFrom(body)));
        actions.put("user_msg_auto_greet", (body, account, exchange) -> autoGreet(account, MsgAutoGreetReplyRequest.parseFrom(body)));
        actions.put("draw_activity", (body, account, exchange) -> drawActivity(account));
        actions.put("get_recharge_prizes", (body, account, exchange) -> rechargePrizes(account));
        actions.put("get_draw_prize", (body, account, exchange) -> drawPrize(account));
        actions.put("parau_nearby_anchor", (body, account, exchange) -> nearby(account, NearbyRequesst.parseFrom(body)));
        actions.put("ranking_activity", (body, account, exchange) -> promotion(account, exchange));
    }

    // ---- login and session

    private LoginResponse login(LoginRequest request) {
        LoginResponse response = new LoginResponse();
        Account account = accountsByJid.get(request.jid);
        boolean resumed = account != null && !request.vcToken.isEmpty() && request.vcToken.equals(account.vcToken);
        if (!resumed || (account.role == 3 && !request.openId.isEmpty())) {
            String loginKey = request.openId.isEmpty()
                    ? "device:" + (request.deviceInfo == null ? "" : request.deviceInfo.deviceId)
                    : request.channel + ":" + request.openId;
            Account known = accountsByLogin.get(loginKey);
            if (known != null) {
                account = known;
            } else {
                // a visitor that signs in with an account becomes that account
                if (!resumed) {
                    account = newAccount(request.deviceInfo);
                } else {
                    accountsByLogin.remove("device:" + account.deviceId);
                }
                account.openId = request.openId;
                account.role = request.openId.isEmpty() ? 3 : 0;
                accountsByLogin.put(loginKey, account);
            }
            signIn(account);
        }
        response.status = OK;
        response.userInfo = userInfo(account);
        response.componentInfo = componentInfo();
        response.guideUrl = guideUrl();
        response.enableNearby = true;
        response.isShowVipRecommend = vipRecommend;
        return response;
    }

    private LoginResponse userPwdLogin(UserPwdLoginRequest request) {
        LoginResponse response = new LoginResponse();
        Account account = findById(request.uid);
        if (account == null || !account.passwd.equals(request.passwd)) {
            response.status = FAILED;
            return response;
        }
        if (account.role == 3) {
            account.role = 0;
        }
        signIn(account);
        response.status = OK;
        response.userInfo = userInfo(account);
        response.componentInfo = componentInfo();
        response.guideUrl = guideUrl();
        response.enableNearby = true;
        return response;
    }

    private LogoutResponse signout(Account account) {
        LogoutResponse response = new LogoutResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        accountsByToken.remove(account.vcToken);
        account.vcToken = null;
        response.status = OK;
        return response;
    }

    private GetMigrateCodeResponse migrateCode(Account account) {
        GetMigrateCodeResponse response = new GetMigrateCodeResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        String code = UUID.randomUUID().toString().substring(0, 8);
        accountsByMigrateCode.put(code, account);
        response.status = OK;
        response.migrateCode = code;
        return response;
    }

    private MigrateResponse migrate(MigrateRequest request) {
        MigrateResponse response = new MigrateResponse();
        Account account = accountsByMigrateCode.remove(request.migrateCode);
        if (account == null) {
            response.status = FAILED;
            return response;
        }
        if (!request.openId.isEmpty()) {
            account.openId = request.openId;
            accountsByLogin.put(request.channel + ":" + request.openId, account);
        }
        signIn(account);
        response.status = OK;
        response.userInfo = userInfo(account);
        response.componentInfo = componentInfo();
        response.enableNearby = true;
        return response;
    }

    private Account newAccount(DeviceInfo deviceInfo) {
        Account account = new Account();
        // users' jids start with "user", as hosts' start with "anchor": the app tells them apart so
        int number = nextId++;
        account.id = "user" + number;
        account.jid = account.id + "@" + domain;
        account.passwd = UUID.randomUUID().toString().substring(0, 12);
        if (deviceInfo != null) {
            account.deviceId = deviceInfo.deviceId;
            account.deviceCountry = deviceInfo.country;
            account.language = deviceInfo.language;
        }
        account.vCard.nickName = "User" + number;
        account.vCard.countryCode = account.deviceCountry;
        accountsByJid.put(account.jid, account);
        return account;
    }

    private void signIn(Account account) {
        if (account.vcToken != null) {
            accountsByToken.remove(account.vcToken);
        }
        // the app signs in to chat with its jid and this token as the password. A host's token is its
        // hosts.csv password, which its chat account keeps: a restarted server signs in with it again
        account.vcToken = account.role == 1 ? account.passwd : UUID.randomUUID().toString();
        accountsByToken.put(account.vcToken, account);
        if (account.role != 1) {
            setChatPassword(account, account.vcToken, "http://127.0.0.1:" + getPort() + "/");
        }
    }

    private Account findById(String id) {
        for (Account account : accountsByJid.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    // ---- main info, vCard and accounts

    private MainInfoResponse mainInfo(Account account, HttpExchange exchange) {
        MainInfoResponse response = new MainInfoResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        response.accountInfo = accountInfo(account, true);
        response.componentInfo = componentInfo();
        response.enableNearby = true;
        response.blockInfo = new BlockInfo();
        long frozen = account.frozenUntil - System.currentTimeMillis();
        if (frozen > 0) {
            response.blockInfo.isBlocked = true;
            response.blockInfo.title = account.frozenTitle;
            response.blockInfo.content = account.frozenContent;
            response.blockInfo.countDown = frozen / 1000;
        }
        response.clientIp = exchange.getRemoteAddress().getAddress().getHostAddress();
        response.serverTime = System.currentTimeMillis();
        response.ttl = 120;
        response.freeMsgs = FREE_MSGS;
        response.enableVipChat = true;
        response.thirdPartyPayment = thirdPartyPayment;
        response.iabSkus = products.values().toArray(new IabSku[0]);
        response.isShowVipRecommend = vipRecommend;
        response.ratingInfo = new RatingInfo();
        response.ratingInfo.plan = Integer.getInteger("apiserver.rating.plan", 1);
        response.ratingInfo.delayTime = Integer.getInteger("apiserver.rating.delay", 0);
        response.propCategories = gifts.values().toArray(new PropCategory[0]);
        response.materialCategories = emojis.values().toArray(new MaterialCategory[0]);
        // the rewards a host earns for answering a free user, by level (rewardSmsAnchor pays them)
        response.rewardSMSInfo = new RewardSMSInfo[SMS_LEVELS];
        for (int level = 1; level <= SMS_LEVELS; level++) {
            response.rewardSMSInfo[level - 1] = new RewardSMSInfo();
            response.rewardSMSInfo[level - 1].level = level;
            response.rewardSMSInfo[level - 1].income = SMS_REWARD * level;
        }
        if (account.role == 1) {
            // a host prices a private picture free, or at its VIP or video chat price
            response.privacyMsgPrice = new int[]{0, account.vipChatPrice, account.videoChatPrice};
            response.workInfo = hostWorkInfo();
        }
        return response;
    }

    private UpdateResponse update() {
        // what the operator offers: a newer build, the move to the new app, or nothing
        UpdateResponse response = new UpdateResponse();
        response.status = OK;
        response.selfUpdate = selfUpdate;
        response.isMigrate = migrateInfo != null;
        response.migrateInfo = migrateInfo;
        return response;
    }

    private VCardResponse vCard(Account account) {
        VCardResponse response = new VCardResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        response.vCard = account.vCard;
        return response;
    }

    private UpdateVCardResponse updateVCard(Account account, UpdateVCardRequest request) {
        UpdateVCardResponse response = new UpdateVCardResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (request.vCard == null || request.vCard.nickName.trim().isEmpty()) {
            response.status = FAILED;
        } else {
            account.vCard = request.vCard;
            if (account.role == 1) {
                shareVideos(account);
            }
            response.status = OK;
        }
        return response;
    }

    /**
     * action 1: the caller's own account; 2: the public accounts of targetJid; 3: the caller's
     * income details.
     */
    private AccountServiceResponse accountService(Account account, AccountServiceRequest request) {
        AccountServiceResponse response = new AccountServiceResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        if (request.action == 1) {
            response.accountInfo = new AccountInfo[]{accountInfo(account, true)};
        } else if (request.action == 2) {
            List<AccountInfo> infos = new ArrayList<>();
            for (String jid : request.targetJid) {
                Account target = accountsByJid.get(jid);
                if (target != null) {
                    infos.add(accountInfo(target, false));
                }
            }
            response.accountInfo = infos.toArray(new AccountInfo[0]);
        } else if (request.action == 3) {
            response.accountDetails = new AccountDetails[]{accountDetails(account)};
        } else {
            response.status = FAILED;
        }
        return response;
    }

    private AccountInfo accountInfo(Account account, boolean own) {
        AccountInfo info = new AccountInfo();
        info.id = account.id;
        info.jid = account.jid;
        if (own) {
            info.passwd = account.passwd;
        }
        if (account.role == 1) {
            info.anchorAccount = new AnchorAccount();
            info.anchorAccount.charms = account.charms;
            info.anchorAccount.videoChatPrice = account.videoChatPrice;
        }
        if (account.role == 1 && own) {
            // a host's own account: her invites to a free video chat, and the coins she earned as
            // her balance
            info.anchorAccount.inviteVideoCounts = account.invites;
            info.userAccount = new UserAccount();
            info.userAccount.gemsBalance = account.charms;
        } else if (account.role != 1) {
            info.userAccount = new UserAccount();
            info.userAccount.isVip = account.vipUntil > System.currentTimeMillis();
            // whether a user paid is public: a host pins its paying users
            info.userAccount.paid = account.paid;
            if (own) {
                info.userAccount.gemsBalance = account.gems;
                info.userAccount.freeMsgsBalance = account.freeMsgs;
            }
        }
        return info;
    }

    private AccountDetails accountDetails(Account account) {
        AccountDetails details = new AccountDetails();
        long now = System.currentTimeMillis();
        for (Income income : account.incomes) {
            int amount = income.amount;
            long age = now - income.time;
            details.totalIncomes += amount;
            details.totalTimes++;
            if (age < 30 * DAY) {
                details.monthlyIncomes += amount;
                details.monthlyTimes++;
            }
            if (age < 7 * DAY) {
                details.weeklyIncomes += amount;
                details.weeklyTimes++;
            }
            if (age < DAY) {
                details.dailyIncomes += amount;
                details.dailyTimes++;
            }
        }
        return details;
    }

    private UnitPriceResponse unitPrice(Account account) {
        UnitPriceResponse response = new UnitPriceResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        response.unitPrice = new UnitPrice();
        response.unitPrice.msgChatPrice = MSG_CHAT_PRICE;
        if (account.role == 1) {
            response.unitPrice.videoChatPrice = account.videoChatPrice;
            response.unitPrice.vipChatPrice = account.vipChatPrice;
            return response;
        }
        // the request names no host: a user gets the dearest host's prices, which cover any call
        for (Account host : accountsByJid.values()) {
            response.unitPrice.videoChatPrice = Math.max(response.unitPrice.videoChatPrice, host.videoChatPrice);
            response.unitPrice.vipChatPrice = Math.max(response.unitPrice.vipChatPrice, host.vipChatPrice);
        }
        return response;
    }

    private UserGiftDependencyResponse giftDependency(Account account, UserGiftDependencyRequest request) {
        UserGiftDependencyResponse response = new UserGiftDependencyResponse();
        Account target = accountsByJid.get(request.jid);
        if (account == null || target == null) {
            response.status = account == null ? NOT_SIGNED_IN : FAILED;
            return response;
        }
        response.status = OK;
        response.deviceCountry = target.deviceCountry;
        return response;
    }

    private PhoneBindingResponse phoneBinding(Account account, PhoneBindingRequest request) {
        PhoneBindingResponse response = new PhoneBindingResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        for (Account other : accountsByJid.values()) {
            if (other != account && other.phone.equals(request.phone)) {
                response.status = FAILED;
                return response;
            }
        }
        account.phone = request.phone;
        response.status = request.phone.isEmpty() ? FAILED : OK;
        return response;
    }

    private CheckWorkInfoResponse workInfo(Account account, CheckWorkInfoRequest request) {
        CheckWorkInfoResponse response = new CheckWorkInfoResponse();
        Account target = request.targetJid.isEmpty() ? account : accountsByJid.get(request.targetJid);
        if (account == null || target == null) {
            response.status = account == null ? NOT_SIGNED_IN : FAILED;
            return response;
        }
        response.status = OK;
        response.workInfo = target.role == 1 ? hostWorkInfo() : new WorkInfo();
        response.workInfo.hasConfirm = target.workConfirmed;
        return response;
    }

    /**
     * A host's work info: her manager, whom the invite row names; her profile is not open to
     * editing.
     */
    private WorkInfo hostWorkInfo() {
        WorkInfo info = new WorkInfo();
        info.managerJid = "manager@" + domain;
        info.editStatus = 1;
        return info;
    }

    private ConfirmWorkResponse confirmWork(Account account) {
        ConfirmWorkResponse response = new ConfirmWorkResponse();
        if (account == null || account.role != 1) {
            response.status = account == null ? NOT_SIGNED_IN : FAILED;
            return response;
        }
        account.workConfirmed = true;
        response.status = OK;
        return response;
    }

    private ConfirmWorkResponse recordProfileUpdate(Account account) {
        ConfirmWorkResponse response = new ConfirmWorkResponse();
        response.status = account == null ? NOT_SIGNED_IN : OK;
        return response;
    }

    private MaintananceStatusResponse maintenanceStatus() {
        MaintananceStatusResponse response = new MaintananceStatusResponse();
        response.status = maintenance;
        response.title = maintenanceTitle;
        response.content = maintenanceText;
        return response;
    }

    // ---- coins, VIP, purchases and orders

    /**
     * A Play purchase counts only once its token is paid (markPaid) and only for one account.
     */
    private IABVerifyResponse iabVerify(Account account, IABVerifyRequest request) {
        IABVerifyResponse response = new IABVerifyResponse();
        IabSku sku = products.get(request.sku);
        String owner = usedPurchases.get(request.purchaseToken);
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (sku == null || !paid.contains(request.purchaseToken)
                || (owner != null && !owner.equals(account.jid))) {
            response.status = FAILED;
        } else {
            if (owner == null) {
                usedPurchases.put(request.purchaseToken, account.jid);
                credit(account, sku);
            }
            response.status = OK;
            response.ownerType = 1;
            response.accountInfo = accountInfo(account, true);
        }
        return response;
    }

    private UnlockPrivateResponse unlockPrivate(Account account, UnlockPrivateRequest request) {
        UnlockPrivateResponse response = new UnlockPrivateResponse();
        Account target = accountsByJid.get(request.targetJid);
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (target == null || request.price < 0 || account.gems < request.price) {
            response.status = FAILED;
        } else {
            account.gems -= request.price;
            target.charms += request.price;
            target.incomes.add(new Income(request.price, account.jid));
            response.status = OK;
        }
        return response;
    }

    /**
     * A host invited a user to a free video chat: one of her invites is used.
     */
    private DeductionResponse deductionInvite(Account account) {
        DeductionResponse response = new DeductionResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (account.role != 1 || account.invites <= 0) {
            response.status = FAILED;
        } else {
            account.invites--;
            response.status = OK;
        }
        return response;
    }

    /**
     * Google Play first; Google Play, PayTM, Coda and the GPay web page to choose from before a coin
     * purchase (second channels); every channel of the payment dialog (third channels). Each
     * channel lists the coin store's products of products.csv at their price; Fortumo is offered in the
     * account's device country.
     */
    private NewPaymentChannelsResponse newPaymentChannels(Account account) {
        NewPaymentChannelsResponse response = new NewPaymentChannelsResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        response.firstChannel = payChannel("GOOGLE");
        response.secondChannels = new PayChannel[]{payChannel("GOOGLE"), payChannel("PAYTM"),
                payChannel("CODA"), payChannel("GPAY_GPAY")};
        response.thirdChannels = new PayChannel[]{payChannel("PAYTM"), payChannel("CODA"),
                payChannel("FORTUMO"), payChannel("GPAY_GPAY"), payChannel("GPAY_HAVALE"),
                payChannel("GPAY_KREDIKARTI"), payChannel("GPAY_EPIN"), payChannel("PAY_ASSISTANT")};
        List<GPInfo> gpInfos = new ArrayList<>();
        List<PTMPyInfo> payTMInfos = new ArrayList<>();
        List<CodaPInfo> codaInfos = new ArrayList<>();
        List<FTProduct> ftProducts = new ArrayList<>();
        for (IabSku sku : products.values()) {
            if (!"inapp".equals(sku.type) || sku.placement != 1) {
                continue;
            }
            String[] price = prices.get(sku.sku);
            GPInfo info = new GPInfo();
            info.sku = sku.sku;
            info.title = sku.title;
            info.placement = String.valueOf(sku.placement);
            info.price = price[0];
            info.currency = price[1];
            info.counts = sku.counts;
            info.rewardCounts = sku.rewardCounts;
            gpInfos.add(info);
            PTMPyInfo payTM = new PTMPyInfo();
            payTM.sku = sku.sku;
            payTM.title = sku.title;
            payTM.placement = info.placement;
            payTM.price = price[0];
            payTM.counts = sku.counts;
            payTM.rewardCounts = sku.rewardCounts;
            payTMInfos.add(payTM);
            CodaPInfo coda = new CodaPInfo();
            coda.iabSku = sku;
            coda.price = price[0];
            coda.currency = price[1];
            codaInfos.add(coda);
            FTProduct ft = new FTProduct();
            ft.serviceId = sku.sku;
            ft.iabSku = sku;
            ft.price = price[0];
            ft.currency = price[1];
            ftProducts.add(ft);
        }
        response.gpayInfos = gpInfos.toArray(new GPInfo[0]);
        response.gpayHavales = response.gpayInfos;
        response.gpayKredis = response.gpayInfos;
        response.gpayMobilOdemes = response.gpayInfos;
        response.paytmPayInfo = payTMInfos.toArray(new PTMPyInfo[0]);
        response.codaPayInfos = codaInfos.toArray(new CodaPInfo[0]);
        FTCountry country = new FTCountry();
        country.countryCode = account.deviceCountry;
        country.fTProducts = ftProducts.toArray(new FTProduct[0]);
        response.fTCountries = new FTCountry[]{country};
        return response;
    }

    private static PayChannel payChannel(String type) {
        PayChannel channel = new PayChannel();
        channel.channelType = type;
        return channel;
    }

    private GpayCreateOrderResponse gpayOrder(Account account, GpayCreateOrderRequest request) {
        GpayCreateOrderResponse response = new GpayCreateOrderResponse();
        Order order = newOrder(account, request.productId);
        response.status = order == null ? FAILED : OK;
        if (order != null) {
            response.orderId = order.id;
            response.link = payLink(order);
        }
        return response;
    }

    private CPayCreateOrderResponse codaOrder(Account account, CPayCreateOrderRequest request) {
        CPayCreateOrderResponse response = new CPayCreateOrderResponse();
        Order order = newOrder(account, request.productId);
        response.status = order == null ? FAILED : OK;
        if (order != null) {
            response.orderId = order.id;
            response.link = payLink(order);
        }
        return response;
    }

    private FPayWebCreateOrderResponse fpayWebOrder(Account account, FPayWebCreateOrderRequest request) {
        FPayWebCreateOrderResponse response = new FPayWebCreateOrderResponse();
        Order order = newOrder(account, request.productId);
        response.status = order == null ? FAILED : OK;
        if (order != null) {
            response.orderId = order.id;
            response.link = payLink(order);
        }
        return response;
    }

    private PayTMOrderResponse payTMOrder(Account account, PayTMOrderRequest request) {
        PayTMOrderResponse response = new PayTMOrderResponse();
        Order order = newOrder(account, request.sku);
        response.status = order == null ? FAILED : OK;
        if (order != null) {
            response.orderId = order.id;
            response.targetURL = payLink(order);
            response.callbackURL = payLink(order) + "/callback";
            response.method = "POST";
        }
        return response;
    }

    /**
     * The order is credited once, when it is paid; until then payStatus stays PENDING.
     */
    private PayTMVerifyResponse payTMVerify(Account account, PayTMVerifyRequest request) {
        PayTMVerifyResponse response = new PayTMVerifyResponse();
        Order order = orders.get(request.orderId);
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (order == null || !order.jid.equals(account.jid) || !paid.contains(order.id)) {
            response.status = FAILED;
            response.payStatus = order == null ? "TXN_FAILURE" : "PENDING";
        } else {
            if (!order.applied) {
                order.applied = true;
                credit(account, products.get(order.sku));
            }
            response.status = OK;
            response.payStatus = "TXN_SUCCESS";
            response.accountInfo = accountInfo(account, true);
        }
        return response;
    }

    private FortumoConfirmResponse fortumoConfirm(Account account, FortumoConfirmRequest request) {
        FortumoConfirmResponse response = new FortumoConfirmResponse();
        IabSku sku = products.get(request.sku);
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (sku == null || !paid.contains(request.messageId)
                || usedPurchases.containsKey(request.messageId)) {
            response.status = FAILED;
        } else {
            usedPurchases.put(request.messageId, account.jid);
            credit(account, sku);
            response.status = OK;
        }
        return response;
    }

    private Order newOrder(Account account, String sku) {
        if (account == null || !products.containsKey(sku)) {
            return null;
        }
        Order order = new Order();
        order.id = "order" + (orders.size() + 1);
        order.jid = account.jid;
        order.sku = sku;
        orders.put(order.id, order);
        return order;
    }

    private String payLink(Order order) {
        return "http://127.0.0.1:" + getPort() + "/pay/" + order.id;
    }

    private void credit(Account account, IabSku sku) {
        account.paid = true;
        if ("inapp".equals(sku.type)) {
            // each coin purchase earns one lucky draw
            account.draws++;
            account.drawsGained++;
        }
        account.gems += sku.counts + sku.rewardCounts;
        int days = sku.days + sku.rewardVipDays + 30 * (sku.months + sku.rewardVipMonths);
        if (days > 0) {
            long from = Math.max(account.vipUntil, System.currentTimeMillis());
            account.vipUntil = from + days * 24L * 3600 * 1000;
        }
    }

    /**
     * The chat server charges a user here (a form of from, to and either price, for a gift or a
     * video from from to to, minute "video" or "vip", for a started minute of a call between the
     * two at its host's price, the VIP price on top, or message, for a message from from to to: to
     * a host it uses one of a non-VIP user's free messages, or costs MSG_CHAT_PRICE once they are
     * used). The payer's coins pay the host, who earns them as income. Answers 200 when paid, 402
     * when the coins are short, 404 when the payer is not an account of this server.
     */
    private void chatCharge(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) {
                    form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
                }
            }
        }
        int code;
        synchronized (this) {
            code = chatCharge(accountsByJid.get(form.get("from")), accountsByJid.get(form.get("to")),
                    form.get("price"), form.get("minute"), form.get("message") != null);
        }
        exchange.sendResponseHeaders(code, -1);
        exchange.close();
    }

    private int chatCharge(Account from, Account to, String price, String minute, boolean message) {
        // a call minute is paid by the user of the two
        Account payer = minute != null && from != null && from.role == 1 ? to : from;
        Account host = payer == from ? to : from;
        if (payer == null || payer.role == 1) {
            return 404;
        }
        boolean toHost = host != null && host.role == 1;
        boolean vip = payer.vipUntil > System.currentTimeMillis();
        if (message && payer.greetings > 0) {
            payer.greetings--;
            return 200;
        }
        int amount = message ? (!toHost || vip || payer.freeMsgs > 0 ? 0 : MSG_CHAT_PRICE) : minute == null ? Integer.parseInt(price)
                : !toHost ? 0 : host.videoChatPrice + ("vip".equals(minute) ? host.vipChatPrice : 0);
        if (amount < 0 || payer.gems < amount) {
            return 402;
        }
        payer.gems -= amount;
        if (message && toHost && !vip) {
            payer.freeMsgs = Math.max(payer.freeMsgs - 1, 0);
        }
        if (toHost && amount > 0) {
            host.charms += amount;
            host.incomes.add(new Income(amount, payer.jid));
        }
        return 200;
    }

    // ---- cloud album

    private CloudAlbumResponse cloudAlbum(Account account) {
        CloudAlbumResponse response = new CloudAlbumResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        response.photoLimit = PHOTO_LIMIT;
        response.photos = account.album.toArray(new CloudAlbum[0]);
        return response;
    }

    private CloudAlbumAddResponse cloudAlbumAdd(Account account, CloudAlbumAddRequest request) {
        CloudAlbumAddResponse response = new CloudAlbumAddResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (account.album.size() + request.photos.length > PHOTO_LIMIT) {
            response.status = FAILED;
        } else {
            for (CloudAlbum photo : request.photos) {
                photo.id = UUID.randomUUID().toString();
                account.album.add(photo);
            }
            response.status = OK;
        }
        return response;
    }

    private CloudAlbumDeleteResponse cloudAlbumDelete(Account account, CloudAlbumDeleteRequest request) {
        CloudAlbumDeleteResponse response = new CloudAlbumDeleteResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        List<String> ids = Arrays.asList(request.ids);
        account.album.removeIf(photo -> ids.contains(photo.id));
        response.status = OK;
        response.photos = account.album.toArray(new CloudAlbum[0]);
        return response;
    }

    // ---- hosts and relations

    private ChangeAnchorRelationShipResponse changeRelation(Account account, ChangeAnchorRelationShipRequest request) {
        ChangeAnchorRelationShipResponse response = new ChangeAnchorRelationShipResponse();
        Account anchor = accountsByJid.get(request.anchorJid);
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (anchor == null || anchor.role != 1
                || (!account.relations.containsKey(anchor.jid) && matchRemaining(account).remaining == 0)) {
            response.status = FAILED;
        } else {
            account.relations.put(anchor.jid, request.action);
            response.status = OK;
            response.anchorInfo = anchorInfo(anchor);
            // a host that is online takes a like as a match, one in wait mode from the wait screen
            boolean online = anchor.status.equals("waiting") || anchor.status.equals("online");
            response.anchorFeedback = request.action == 1 && online ? 1 : 0;
            response.waitStatus = anchor.status.equals("waiting") ? 1 : 0;
            response.remaining = matchRemaining(account).remaining;
            response.canSwipe = response.remaining > 0;
        }
        return response;
    }

    private QueryAnchorRelationShipResponse queryRelation(Account account, QueryAnchorRelationShipRequest request) {
        QueryAnchorRelationShipResponse response = new QueryAnchorRelationShipResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        Integer relation = account.relations.get(request.anchorJid);
        response.status = OK;
        response.relation = relation == null ? 0 : relation;
        Account host = accountsByJid.get(request.anchorJid);
        if (host != null && host.role == 1) {
            response.anchorInfo = anchorInfo(host);
        }
        return response;
    }

    /**
     * The hosts in relation relationShip, after startJid (from the first when empty), at most
     * anchorNumber of them; restAnchorNumber counts the ones left after this page. Relation 3
     * ("liked me") lists the accounts whose like named the caller.
     */
    private RelatedAnchorsResponse relatedAnchors(Account account, RelatedAnchorsRequest request) {
        RelatedAnchorsResponse response = new RelatedAnchorsResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        List<String> related = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : account.relations.entrySet()) {
            if (entry.getValue() == request.relationShip) {
                related.add(entry.getKey());
            }
        }
        for (Account other : accountsByJid.values()) {
            if (request.relationShip == 3 && Integer.valueOf(1).equals(other.relations.get(account.jid))) {
                related.add(other.jid);
            }
        }
        int start = request.startJid.isEmpty() ? 0 : related.indexOf(request.startJid) + 1;
        int end = Math.min(related.size(), start + Math.max(0, request.anchorNumber));
        List<AnchorInfo> page = new ArrayList<>();
        for (String jid : related.subList(start, end)) {
            page.add(anchorInfo(accountsByJid.get(jid)));
        }
        response.status = OK;
        response.anchorInfo = page.toArray(new AnchorInfo[0]);
        response.restAnchorNumber = related.size() - end;
        return response;
    }

    /**
     * Up to size hosts that match the filter (age range, languages) and that the user has no
     * relation with yet; dealing, none that the deck dealt the user before.
     */
    private MatchAnchorListResponse matchAnchors(Account account, MatchAnchorListRequest request, boolean deal) {
        MatchAnchorListResponse response = new MatchAnchorListResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        FilterInfo filter = request.filterInfo == null ? new FilterInfo() : request.filterInfo;
        List<MatchAnchorItem> items = new ArrayList<>();
        for (Account anchor : accountsByJid.values()) {
            if (items.size() >= request.size) {
                break;
            }
            if (anchor.role != 1 || account.relations.containsKey(anchor.jid)
                    || (deal && account.dealt.contains(anchor.jid))) {
                continue;
            }
            int age = age(anchor.vCard.dateOfBirth);
            if ((filter.startAge > 0 && age < filter.startAge) || (filter.endAge > 0 && age > filter.endAge)
                    || (filter.language.length > 0 && !Arrays.asList(filter.language).contains("all")
                        && !Arrays.asList(filter.language).contains(anchor.language))) {
                continue;
            }
            MatchAnchorItem item = new MatchAnchorItem();
            item.jid = anchor.jid;
            item.videoChatPrice = anchor.videoChatPrice;
            item.vipChatPrice = anchor.vipChatPrice;
            item.vcard = anchor.vCard;
            items.add(item);
            if (deal) {
                account.dealt.add(anchor.jid);
            }
        }
        response.status = OK;
        response.anchorInfo = items.toArray(new MatchAnchorItem[0]);
        return response;
    }

    private MatchInfoResponse matchInfo(Account account) {
        MatchInfoResponse response = new MatchInfoResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        for (Account anchor : accountsByJid.values()) {
            if (anchor.role == 1 && !account.relations.containsKey(anchor.jid)) {
                response.matchingNumber++;
            }
        }
        return response;
    }

    /**
     * Swipes left: SWIPE_LIMIT less the hosts already liked or passed; VIPs have no limit.
     */
    private QueryMatchRemainingResponse matchRemaining(Account account) {
        QueryMatchRemainingResponse response = new QueryMatchRemainingResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        response.status = OK;
        response.remaining = account.vipUntil > System.currentTimeMillis()
                ? Integer.MAX_VALUE : Math.max(0, SWIPE_LIMIT - account.relations.size());
        return response;
    }

    /**
     * Up to size hosts the user has no relation with, shown for SHOW_LIMIT seconds each.
     */
    private VideoShowResponse shows(Account account, VideoShowRequest request) {
        VideoShowResponse response = new VideoShowResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        MatchAnchorListRequest match = new MatchAnchorListRequest();
        match.size = request.size;
        response.status = OK;
        response.duration = SHOW_LIMIT;
        response.anchorInfo = matchAnchors(account, match, false).anchorInfo;
        // a host that is online or waiting streams from the wait screen; no stream is served here
        // (a live-stream server can't be had), so a player that opens it reports the stream gone
        for (MatchAnchorItem item : response.anchorInfo) {
            Account host = accountsByJid.get(item.jid);
            if (host.status.equals("waiting") || host.status.equals("online")) {
                item.pullUrl = "http://127.0.0.1:" + getPort() + "/live/" + host.id;
            }
        }
        return response;
    }

    /**
     * action 2 (a result has played) uses one of the SHOW_LIMIT shows; any other action only asks
     * how many are left.
     */
    private ShowRemainingActionResponse showRemaining(Account account, ShowRemainingActionRequest request) {
        ShowRemainingActionResponse response = new ShowRemainingActionResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        if (request.action == 2 && account.showsSeen < SHOW_LIMIT) {
            account.showsSeen++;
        }
        response.status = OK;
        response.remaining = SHOW_LIMIT - account.showsSeen;
        return response;
    }

    /**
     * Hosts by coins earned and users by coins spent, today and in the last seven days; top fans
     * are the users who spent most on the caller; recent payments are the paying users who paid
     * the caller, the latest first, from index on.
     */
    private RankResponse rank(Account account, RankRequest request) {
        RankResponse response = new RankResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        long now = System.currentTimeMillis();
        Map<String, int[]> charms = new HashMap<>();
        Map<String, int[]> tycoons = new HashMap<>();
        Map<String, int[]> fans = new HashMap<>();
        for (Account host : accountsByJid.values()) {
            for (Income income : host.incomes) {
                int index = now - income.time < DAY ? 0 : now - income.time < 7 * DAY ? 1 : -1;
                if (index == 0) {
                    charms.computeIfAbsent(host.jid, k -> new int[2])[0] += income.amount;
                    tycoons.computeIfAbsent(income.fromJid, k -> new int[2])[0] += income.amount;
                }
                if (index >= 0) {
                    charms.computeIfAbsent(host.jid, k -> new int[2])[1] += income.amount;
                    tycoons.computeIfAbsent(income.fromJid, k -> new int[2])[1] += income.amount;
                }
                if (host == account) {
                    fans.computeIfAbsent(income.fromJid, k -> new int[2])[0] += income.amount;
                }
            }
        }
        response.status = OK;
        response.index = request.index;
        response.dailyCharms = anchorRanks(charms, 0);
        response.weeklyCharms = anchorRanks(charms, 1);
        response.dailyTycoons = userRanks(tycoons, 0);
        response.weeklyTycoons = userRanks(tycoons, 1);
        response.topFans = userRanks(fans, 0);
        List<UserVCard> payers = new ArrayList<>();
        Set<String> listed = new HashSet<>();
        for (int i = account.incomes.size() - 1; i >= 0; i--) {
            Account payer = accountsByJid.get(account.incomes.get(i).fromJid);
            if (payer != null && payer.paid && listed.add(payer.jid) && listed.size() > request.index) {
                UserVCard card = userCard(payer);
                card.latelyRechargeTime = account.incomes.get(i).time;
                payers.add(card);
            }
        }
        response.latelyRechargedUsers = payers.toArray(new UserVCard[0]);
        return response;
    }

    private static List<String> ranked(Map<String, int[]> totals, int period) {
        List<String> jids = new ArrayList<>();
        for (Map.Entry<String, int[]> entry : totals.entrySet()) {
            if (entry.getValue()[period] > 0) {
                jids.add(entry.getKey());
            }
        }
        jids.sort((a, b) -> totals.get(b)[period] - totals.get(a)[period]);
        return jids;
    }

    private AnchorVCard[] anchorRanks(Map<String, int[]> charms, int period) {
        List<AnchorVCard> cards = new ArrayList<>();
        for (String jid : ranked(charms, period)) {
            AnchorVCard card = new AnchorVCard();
            card.jid = jid;
            card.dailyCharms = charms.get(jid)[0];
            card.weeklyCharms = charms.get(jid)[1];
            cards.add(card);
        }
        return cards.toArray(new AnchorVCard[0]);
    }

    private UserVCard[] userRanks(Map<String, int[]> spent, int period) {
        List<UserVCard> cards = new ArrayList<>();
        for (String jid : ranked(spent, period)) {
            UserVCard card = userCard(accountsByJid.get(jid));
            card.dailyTycoons = spent.get(jid)[0];
            card.weeklyTycoons = spent.get(jid)[1];
            cards.add(card);
        }
        return cards.toArray(new UserVCard[0]);
    }

    private static UserVCard userCard(Account user) {
        UserVCard card = new UserVCard();
        card.jid = user.jid;
        card.nickName = user.vCard.nickName;
        card.avatarUrl = user.vCard.avatarUrl;
        card.countryCode = user.vCard.countryCode;
        card.isVip = user.vipUntil > System.currentTimeMillis();
        return card;
    }

    private AnchorInfo anchorInfo(Account anchor) {
        AnchorInfo info = new AnchorInfo();
        info.jid = anchor.jid;
        info.videoChatPrice = anchor.videoChatPrice;
        info.vipChatPrice = anchor.vipChatPrice;
        info.vcard = anchor.vCard;
        return info;
    }

    private static int age(String dateOfBirth) {
        try {
            return Period.between(LocalDate.parse(dateOfBirth), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- shared blocks and data files

    private UserInfo userInfo(Account account) {
        UserInfo userInfo = new UserInfo();
        userInfo.jid = account.jid;
        userInfo.role = account.role;
        userInfo.vcToken = account.vcToken;
        return userInfo;
    }

    private ComponentInfo componentInfo() {
        ComponentInfo info = new ComponentInfo();
        info.hubDomain = "hub." + domain;
        info.anchorlistDomain = "anchorlist." + domain;
        info.anchorvideoDomain = "anchorvideo." + domain;
        info.centerPubsubDomain = "pubsub." + domain;
        info.followDomain = "follow." + domain;
        info.giftDomain = "gift." + domain;
        info.helpDomain = "help." + domain;
        info.helpNode = "help";
        info.payHelpDomain = "payhelp." + domain;
        info.pushDomain = "push." + domain;
        info.reportDomain = "report." + domain;
        info.trumpetNode = "trumpet";
        info.uploadDomain = "upload." + domain;
        info.uploadEjabberdFileDomain = "upload." + domain;
        info.userListDomain = "userlist." + domain;
        return info;
    }

    // ---- translation, rewards, greetings, draws and nearby hosts

    /**
     * No translation service can be had here: the text comes back marked with the target
     * language.
     */
    private TranslateResponse translate(Account account, TranslateRequest request) {
        TranslateResponse response = new TranslateResponse();
        response.status = account == null ? NOT_SIGNED_IN : OK;
        if (account != null) {
            response.translatedText = "[" + request.targetLang + "] " + request.sourceText;
        }
        return response;
    }

    /**
     * A free-coins countdown: one REWARD_INTERVAL window after another from the account's start.
     */
    private RewardResponse reward(Account account, RewardRequest request) {
        RewardResponse response = new RewardResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        long elapsed = (System.currentTimeMillis() - account.created) / 1000;
        response.status = OK;
        response.interval = REWARD_INTERVAL;
        response.countDown = (int) (REWARD_INTERVAL - elapsed % REWARD_INTERVAL);
        return response;
    }

    /**
     * A free user wrote to a host (the chat server used one of the user's free messages as the
     * message passed, see chatCharge): the host's reward for answering that user goes up a level
     * (at most SMS_LEVELS) and is open for a day.
     */
    private RewardSMSUserResponse rewardSmsUser(Account account, RewardSMSUserRequest request) {
        RewardSMSUserResponse response = new RewardSMSUserResponse();
        Account host = accountsByJid.get(request.anchorJid);
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (host == null || host.role != 1 || account.paid) {
            response.status = FAILED;
        } else {
            RewardSMSStatus status = host.smsRewards.computeIfAbsent(account.jid, k -> new RewardSMSStatus());
            status.userJid = account.jid;
            status.level = Math.min(status.level + 1, SMS_LEVELS);
            status.status = 0;
            status.expireTime = (int) (System.currentTimeMillis() / 1000 + DAY / 1000);
            response.status = OK;
        }
        return response;
    }

    /**
     * The host answered the user: an open reward pays SMS_REWARD coins a level, once.
     */
    private RewardSMSAnchorResponse rewardSmsAnchor(Account account, RewardSMSAnchorRequest request) {
        RewardSMSAnchorResponse response = new RewardSMSAnchorResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        RewardSMSStatus status = account.smsRewards.get(request.userJid);
        response.status = OK;
        if (status != null && status.status == 0 && status.expireTime > System.currentTimeMillis() / 1000) {
            status.status = 1;
            response.income = SMS_REWARD * status.level;
            account.charms += response.income;
            account.incomes.add(new Income(response.income, request.userJid));
        }
        return response;
    }

    private RewardSMSStatusResponse rewardSmsStatus(Account account, RewardSMSStatusRequest request) {
        RewardSMSStatusResponse response = new RewardSMSStatusResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        List<RewardSMSStatus> found = new ArrayList<>();
        for (String jid : request.userJids) {
            if (account.smsRewards.containsKey(jid)) {
                found.add(account.smsRewards.get(jid));
            }
        }
        response.status = OK;
        response.rewardSMSStatus = found.toArray(new RewardSMSStatus[0]);
        return response;
    }

    /**
     * Greetings of greets.csv in the asked language, else in English.
     */
    private MsgAutoGreetListResponse autoGreets(Account account, MsgAutoGreetListRequest request) {
        MsgAutoGreetListResponse response = new MsgAutoGreetListResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        List<MsgAutoGreetInfo> infos = new ArrayList<>();
        String language = greets.stream().anyMatch(row -> row[1].equals(request.language)) ? request.language : "en";
        for (String[] row : greets) {
            if (row[1].equals(language)) {
                MsgAutoGreetInfo info = new MsgAutoGreetInfo();
                info.typeId = row[0];
                info.userMsg = row[2];
                infos.add(info);
            }
        }
        response.status = OK;
        response.msgGreetInfo = infos.toArray(new MsgAutoGreetInfo[0]);
        return response;
    }

    /**
     * msgFlag 1 when the greeting goes out: once per host, its text of greets.csv sent to the host
     * from the user.
     */
    private MsgAutoGreetReplyResponse autoGreet(Account account, MsgAutoGreetReplyRequest request) {
        MsgAutoGreetReplyResponse response = new MsgAutoGreetReplyResponse();
        Account host = accountsByJid.get(request.anchorJid);
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (host == null || host.role != 1) {
            response.status = FAILED;
        } else {
            response.status = OK;
            response.msgFlag = account.greeted.add(host.jid) ? 1 : 0;
            for (String[] row : greets) {
                if (response.msgFlag == 1 && row[0].equals(request.typeId) && sendChat(account, host, row[2])) {
                    account.greetings++;
                }
            }
        }
        return response;
    }

    private DrawActivityResponse drawActivity(Account account) {
        DrawActivityResponse response = new DrawActivityResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        List<String> skus = new ArrayList<>();
        for (IabSku sku : products.values()) {
            if ("inapp".equals(sku.type)) {
                skus.add(sku.sku);
            }
        }
        response.status = OK;
        response.remaining = account.draws;
        response.gain = account.drawsGained;
        response.ableSku = skus.toArray(new String[0]);
        return response;
    }

    private RechargePrizeResponse rechargePrizes(Account account) {
        RechargePrizeResponse response = new RechargePrizeResponse();
        response.status = account == null ? NOT_SIGNED_IN : OK;
        if (account != null) {
            response.rechargePrizes = prizes.toArray(new RechargePrize[0]);
        }
        return response;
    }

    /**
     * Uses one draw and credits the prize's coins and VIP days; the wheel stops in the middle of
     * the prize's slice.
     */
    private DrawPrizeResponse drawPrize(Account account) {
        DrawPrizeResponse response = new DrawPrizeResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
        } else if (account.draws <= 0 || prizes.isEmpty()) {
            response.status = FAILED;
        } else {
            account.draws--;
            int index = random.nextInt(prizes.size());
            response.status = OK;
            response.rechargePrize = prizes.get(index);
            response.angleStay = (int) ((index + 0.5) * 360 / prizes.size());
            int[] credit = prizeCredits.get(response.rechargePrize.id);
            account.gems += credit[0];
            if (credit[1] > 0) {
                account.vipUntil = Math.max(account.vipUntil, System.currentTimeMillis()) + credit[1] * DAY;
            }
        }
        return response;
    }

    /**
     * Hosts of the caller's country; no location is sent, so no distance is known (0).
     */
    private NearbyResponse nearby(Account account, NearbyRequesst request) {
        NearbyResponse response = new NearbyResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        List<NearbyInfo> infos = new ArrayList<>();
        for (Account host : accountsByJid.values()) {
            if (host.role == 1 && host.deviceCountry.equals(account.deviceCountry) && infos.size() < request.size) {
                NearbyInfo info = new NearbyInfo();
                info.jid = host.jid;
                info.vcard = host.vCard;
                infos.add(info);
            }
        }
        response.status = OK;
        response.location = account.deviceCountry;
        response.nearbyInfo = infos.toArray(new NearbyInfo[0]);
        return response;
    }

    /**
     * The first promotion of promotions.csv (id,entryIcon,entryImage,activityPageTitle,activityPage),
     * running (status 0) with its main entry; its files are served under /promotions/. None is
     * status 2.
     */
    private ActivityResponse promotion(Account account, HttpExchange exchange) {
        ActivityResponse response = new ActivityResponse();
        if (account == null) {
            response.status = NOT_SIGNED_IN;
            return response;
        }
        if (promotions.isEmpty()) {
            response.status = 2;
            return response;
        }
        String[] row = promotions.get(0);
        String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/promotions/";
        response.status = 0;
        response.id = row[0];
        response.mainEntryInfo = new MainEntryInfo();
        response.mainEntryInfo.entryIcon = files + row[1];
        response.mainEntryInfo.entryImage = files + row[2];
        response.mainEntryInfo.activityPageTitle = row[3];
        response.mainEntryInfo.activityPageUrl = files + row[4];
        return response;
    }

    /**
     * GET of a picture or page that promotions.csv names.
     */
    private void servePromotionFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/promotions/".length());
        boolean named = promotions.stream().anyMatch(row -> Arrays.asList(row[1], row[2], row[4]).contains(name));
        if (!named || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] file = Files.readAllBytes(Paths.get(dataDir, name));
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html" : "image/png");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    /**
     * id,name,description,url,winDesTitle,winDesContent,inviteRecharge,coins,vipDays
     */
    private void loadPrizes(String file) throws IOException {
        for (String[] row : readCsv(file)) {
            RechargePrize prize = new RechargePrize();
            prize.id = row[0];
            prize.name = row[1];
            prize.description = row[2];
            prize.url = row[3];
            prize.winDesTitle = row[4];
            prize.winDesContent = row[5];
            prize.inviteRecharge = Integer.parseInt(row[6]);
            prizes.add(prize);
            prizeCredits.put(prize.id, new int[]{Integer.parseInt(row[7]), Integer.parseInt(row[8])});
        }
    }

    /**
     * id,categoryId,categoryName,title,gemsPrice,picture: the gift catalogue by category, each
     * gift's picture served by this server
     */
    private void loadGifts(String file) throws IOException {
        for (String[] row : readCsv(file)) {
            PropCategory category = gifts.computeIfAbsent(Integer.parseInt(row[1]), id -> new PropCategory());
            category.categoryId = Integer.parseInt(row[1]);
            category.categoryName = row[2];
            VPBProp gift = new VPBProp();
            gift.id = row[0];
            gift.title = row[3];
            gift.gemsPrice = Integer.parseInt(row[4]);
            gift.iconUrl = "http://127.0.0.1:" + getPort() + "/pictures/" + row[5];
            gift.isActive = true;
            category.vpbProps = Arrays.copyOf(category.vpbProps, category.vpbProps.length + 1);
            category.vpbProps[category.vpbProps.length - 1] = gift;
            pictures.add(row[5]);
        }
    }

    /**
     * id,categoryId,name,picture: the free emoji categories (type 1) that a call's emoji panel
     * lists, each emoji's picture served by this server
     */
    private void loadEmojis(String file) throws IOException {
        for (String[] row : readCsv(file)) {
            MaterialCategory category = emojis.computeIfAbsent(Integer.parseInt(row[1]), id -> new MaterialCategory());
            category.categoryId = Integer.parseInt(row[1]);
            category.categoryType = 1;
            Material emoji = new Material();
            emoji.id = row[0];
            emoji.name = row[2];
            emoji.thumbUrl = "http://127.0.0.1:" + getPort() + "/pictures/" + row[3];
            emoji.priority = category.materials.length;
            category.materials = Arrays.copyOf(category.materials, category.materials.length + 1);
            category.materials[category.materials.length - 1] = emoji;
            pictures.add(row[3]);
        }
    }

    private static List<String[]> readCsv(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split(",", -1));
            }
        }
        return rows;
    }

    /**
     * jid,password,nickName,gender,dateOfBirth,countryCode,language,videoChatPrice,vipChatPrice,avatarUrl,about,status
     * (avatarUrl names a picture of the data folder, served under /pictures/)
     */
    private void loadHosts(String file) throws IOException {
        for (String[] row : readCsv(file)) {
            Account host = new Account();
            host.role = 1;
            host.jid = row[0];
            host.id = row[0].substring(0, row[0].indexOf('@') < 0 ? row[0].length() : row[0].indexOf('@'));
            host.passwd = row[1];
            host.vCard.nickName = row[2];
            host.vCard.gender = Integer.parseInt(row[3]);
            host.vCard.dateOfBirth = row[4];
            host.vCard.countryCode = row[5];
            host.deviceCountry = row[5];
            host.language = row[6];
            host.videoChatPrice = Integer.parseInt(row[7]);
            host.vipChatPrice = Integer.parseInt(row[8]);
            if (!row[9].isEmpty()) {
                host.vCard.avatarUrl = "http://127.0.0.1:" + getPort() + "/pictures/" + row[9];
                pictures.add(row[9]);
            }
            host.vCard.about = row[10];
            host.status = row[11];
            accountsByJid.put(host.jid, host);
            setChatPassword(host, host.passwd, null);
        }
    }

    /**
     * sku,type,title,counts,rewardCounts,days,months,placement (ProductType: 1 coins store, 2 VIP,
     * 3 first recharge),price,currency,isSelected,isProbation,probationDays
     */
    private void loadProducts(String file) throws IOException {
        for (String[] row : readCsv(file)) {
            IabSku sku = new IabSku();
            sku.sku = row[0];
            sku.type = row[1];
            sku.title = row[2];
            sku.counts = Integer.parseInt(row[3]);
            sku.rewardCounts = Integer.parseInt(row[4]);
            sku.days = Integer.parseInt(row[5]);
            sku.months = Integer.parseInt(row[6]);
            sku.placement = Integer.parseInt(row[7]);
            sku.isActive = true;
            sku.isSelected = Boolean.parseBoolean(row[10]);
            sku.isProbation = Boolean.parseBoolean(row[11]);
            sku.probationDays = Integer.parseInt(row[12]);
            products.put(sku.sku, sku);
            prices.put(sku.sku, new String[]{row[8], row[9]});
        }
    }

    /**
     * The real server keeps each account's chat login too: a new account is registered in-band on
     * the chat server, a known one gets its password changed. With coinsUrl, the account then tells
     * the chat server that its coins are kept there (the anchor module's "coins" query), so that
     * the chat server charges calls, gifts and videos here. A server that isn't running, or a
     * refusal, is only logged.
     */
    private static void setChatPassword(Account account, String password, String coinsUrl) {
        String domain = account.jid.substring(account.jid.indexOf('@') + 1);
        try {
            XMPPTCPConnection connection = chatConnection(account);
            connection.connect();
            try {
                AccountManager accounts = AccountManager.getInstance(connection);
                accounts.sensitiveOperationOverInsecureConnection(true);
                if (account.chatPasswd == null) {
                    try {
                        accounts.createAccount(Localpart.from(account.id), password);
                    } catch (XMPPException.XMPPErrorException e) {
                        // registered by an earlier run: a host of hosts.csv keeps its password
                    }
                    connection.login(account.id, password);
                    // the chat profile that the app reads (XMPPSessionManager.readVCard)
                    org.jivesoftware.smackx.vcardtemp.packet.VCard card = new org.jivesoftware.smackx.vcardtemp.packet.VCard();
                    card.setNickName(account.vCard.nickName);
                    card.setField("AVATAR_URL", account.vCard.avatarUrl);
                    card.setField("COUNTRY", account.vCard.countryCode);
                    card.setField("LANG", account.language);
                    card.setField("DESC", account.vCard.about);
                    VCardManager.getInstanceFor(connection).saveVCard(card);
                } else {
                    connection.login(account.id, account.chatPasswd);
                    accounts.changePassword(password);
                }
                account.chatPasswd = password;
                if (coinsUrl != null) {
                    if (!connection.isAuthenticated()) {
                        connection.login(account.id, password);
                    }
                    ServiceIQ coins = new ServiceIQ("coins").set("url", coinsUrl);
                    coins.setType(IQ.Type.set);
                    coins.setTo(JidCreate.domainBareFrom("gift." + domain));
                    connection.createStanzaCollectorAndSend(coins).nextResultOrThrow();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            System.err.println("chat account " + account.jid + " not set: " + e);
        }
    }

    /**
     * A text chat message from an account to another, sent over the sender's chat login in the
     * app's format (XMPPMessageManager: the jive properties type, json with the text, and need-pay).
     * A server that isn't running, or a refusal, is only logged; answers whether it was sent.
     */
    private static boolean sendChat(Account from, Account to, String text) {
        try {
            XMPPTCPConnection connection = chatConnection(from);
            connection.connect().login(from.id, from.chatPasswd);
            try {
                Message message = new Message(JidCreate.entityBareFrom(to.jid), Message.Type.chat);
                message.setBody(text);
                JivePropertiesManager.addProperty(message, "type", XMPPMessageManager.TYPE_TEXT);
                JivePropertiesManager.addProperty(message, "json", new JSONObject().put("text", text).toString());
                JivePropertiesManager.addProperty(message, "need-pay", false);
                connection.sendStanza(message);
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            System.err.println("chat message from " + from.jid + " not sent: " + e);
            return false;
        }
    }

    /**
     * The real servers share a host's videos as they share her vCard: her private videos go to the
     * chat server over her chat login (the anchor module's "update-videos" query, items as
     * XMPPAnchorApi.updateAnchorVideo writes them), locked at her video chat price, where users'
     * profiles list them. A server that isn't running, or a refusal, is only logged.
     */
    private static void shareVideos(Account host) {
        String domain = host.jid.substring(host.jid.indexOf('@') + 1);
        try {
            XMPPTCPConnection connection = chatConnection(host);
            connection.connect().login(host.id, host.chatPasswd);
            try {
                ServiceIQ videos = new ServiceIQ("update-videos");
                for (VideoInfo video : host.vCard.privateVideos) {
                    Map<String, String> item = videos.addItem();
                    item.put("thumbnail", video.thumbnailUrl);
                    item.put("url", video.videoUrl);
                    item.put("checksum", video.checkSum);
                    item.put("price", String.valueOf(host.videoChatPrice));
                    item.put("free", "false");
                }
                videos.setType(IQ.Type.set);
                videos.setTo(JidCreate.domainBareFrom("anchorvideo." + domain));
                connection.createStanzaCollectorAndSend(videos).nextResultOrThrow();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            System.err.println("videos of " + host.jid + " not shared: " + e);
        }
    }

    /**
     * A connection to the chat server (setting apiserver.xmpp) for the account's domain.
     */
    private static XMPPTCPConnection chatConnection(Account account) throws IOException {
        String[] server = System.getProperty("apiserver.xmpp", "127.0.0.1:5222").split(":");
        return new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(account.jid.substring(account.jid.indexOf('@') + 1))
                .setHostAddress(InetAddress.getByName(server[0])).setPort(Integer.parseInt(server[1]))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
    }
}
