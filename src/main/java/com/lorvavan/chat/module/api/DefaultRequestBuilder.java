/*
 * Turns a string request code plus a RequestParams bag into the matching protobuf nano request
 * message for the API layer. buildRequest switches on the code and hands off to one builder per
 * message type. Each builder creates the message, fills deviceInfo and clientInfo (and, in most
 * cases, userInfo) through inherited helpers, then copies named entries out of the params with the
 * statically imported get, sometimes passing a default argument. The class declares no fields, so
 * instances share no state and calls may come in any order. A code with no case ends in a
 * RuntimeException rather than a null message.
 */
package com.lorvavan.chat.module.api;

import static com.lorvavan.chat.module.api.RequestParams.get;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.protocol.nano.VCProto.*;
import com.lorvavan.chat.utility.NetworkUtils;

/**
 * Defined default requests builder
 */
/*package*/ class DefaultRequestBuilder extends absRequestBuilder<RequestParams> {

    /**
     * Static factory that returns a new instance on each call; because the class holds no fields,
     * callers may keep one instance or make many with the same effect.
     */
    public static DefaultRequestBuilder create() {
        return new DefaultRequestBuilder();
    }

    /**
     * Dispatches on requestCode with a String switch and returns whatever the chosen builder
     * produces. Codes that read nothing from params still accept it, so callers can pass any
     * RequestParams for them. A null requestCode makes the String switch throw
     * NullPointerException before any case is tried. Supporting a new request means adding a case
     * here and a builder below, or callers hit the default branch.
     */
    @Override
    public MessageNano buildRequest(String requestCode, RequestParams params) {
        // The codes are matched exactly and case-sensitively, so "Login" or "login " falls through
        // to the default branch; each case string must match the caller's code character for
        // character.
        switch (requestCode) {
            case "signout":
                return buildLogoutRequest();
            case "update_version":
                return buildSelfUpdateRequest();
            case "account_info":
                return buildAccountServiceRequest(params);
            case "iab_verify":
                return buildIabVerifyRequest(params);
            case "login":
                return buildLoginRequest(params);
            case "main_info":
                return buildMainInfoRequest();
            case "translate":
                return buildTranslateRequest(params);
            case "reward":
                return buildRewardRequest(params);
            case "rank":
                return buildRankRequest(params);
            case "unit_price":
                return buildUnitPriceRequest(params);
            case "vpb_deal":
                return buildVpbDealRequest(params);
            case "confirm_work":
                return buildConfirmWorkRequest(params);
            case "gpay_create_order":
                return buildGPayCreateOrderRequest(params);
            case "payment_channels":
                return buildPaymentChannelsRequest(params);
            case "deduction_invite":
                return buildDeductionRequest(params);
            case "unlock_private":
                return buildUnlockMessageRequest(params);
            case "check_work_info":
                return buildWorkInfoRequest(params);
            case "record_profile_update":
                return buildRecordProfileUpdateRequest(params);
            case "fpay-confirm":
                return buildFortumoConfirmation(params);
            case "codapay_create_orders":
                return buildCodaPayOrderRequest(params);
            case "reward_sms_user":
                return buildRewardSMSUserRequest(params);
            case "reward_sms_anchor":
                return buildRewardSMSAnchorRequest(params);
            case "reward_sms_status":
                return buildRewardSMSStatusRequest(params);
            case "get_vcard":
                return buildVCardRequest();
            case "update_vcard":
                return buildUpdateVCardRequest(params);
            case "get_migrate_code":
                return buildMigrateCodeRequest(params);
            case "version_migrate":
                return buildMigrateRequest(params);
            case "usr_pwd_login":
                return buildUserPwdLoginRequest(params);
            case "paytm_create_order":
                return buildPayTMOrderRequest(params);
            case "paytm_confirm":
                return buildPayTMVerifyRequest(params);
            case "cloud_album_list":
                return buildCloudAlbumRequest(params);
            case "cloud_album_add":
                return buildCloudAlbumAddRequest(params);
            case "cloud_album_delete":
                return buildCloudAlbumDeleteRequest(params);
            case "lorvavan_search_anchors":
                return buildSearchAnchorsRequest(params);
            case "like_like_list":
                return buildRelatedAnchorsRequest(params);
            case "like_user_anchor_relation":
                return buildQueryAnchorRelationShipRequest(params);
            case "msg_auto_greet_list":
                return buildMsgAutoGreetListRequest(params);
            case "user_msg_auto_greet":
                return buildMsgAutoGreetReplyRequest(params);
            case "draw_activity":
                return buildDrawActivity();
            case "get_recharge_prizes":
                return buildRechargePrize();
            case "get_draw_prize":
                return buildPrize();
            case "fpay_web_create_order":
                return buildFPayWebOrder(params);
            case "phone_binding":
                return buildPhoneBindingRequest(params);
            case "parau_match_info":
                return buildMatchInfoRequest();
            case "parau_in_wait_mod_v2":
                return buildFruitRequest(params);
            case "parau_show_remaining":
                return buildFruitRemainRequest(params);
            case "parau_match_qc_videos":
                return buildMatchAnchorRequest(params);
            case "like_change_relation":
                return buildChangeAnchorRelationShipRequest(params);
            case "like_query_match_remaining":
                return buildMatchSwipeCountRequest(params);
            case "parau_nearby_anchor":
                return buildNearByRequest(params);
            case "maintenance_status":
                return buildMaintenanceStatusRequest(params);
            case "ranking_activity":
                return buildActivityRequest();
            case "new_ayment_channels":
                return buildNewPaymentChannelsRequest(params);
            case "user_device_country":
                return buildGiftDependencyRequest(params);
            // Fails loudly on an unmapped code with a message naming it, e.g. "abc" yields "please
            // build request body for abc in DefaultRequestBuilder.class", instead of returning
            // null for the caller to send.
            default:
                throw new RuntimeException(String.format("please build request body for %s in DefaultRequestBuilder.class", requestCode));
        }
    }

    /**
     * Sends only the common device, client and user blocks; the params argument is accepted but
     * never read.
     */
    private UnitPriceRequest buildUnitPriceRequest(RequestParams params) {
        UnitPriceRequest request = new UnitPriceRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Adds rankType and index on top of the common blocks, both taken from params.
     */
    private RankRequest buildRankRequest(RequestParams params) {
        RankRequest request = new RankRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Passes -1 as the default argument for rankType and 0 for index, so a caller that sets
        // neither sends rankType -1 with index 0.
        request.rankType = get(params, "rankType", -1);
        request.index = get(params, "index", 0);
        return request;
    }

    /**
     * Adds a single rewardType to the common blocks.
     */
    private RewardRequest buildRewardRequest(RequestParams params) {
        RewardRequest request = new RewardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The default argument 1 is used for rewardType whenever the caller gives no other value
        // through get.
        request.rewardType = get(params, "rewardType", 1);
        return request;
    }

    /**
     * Builds a translation request whose target language follows the app's current locale unless
     * the caller supplies "targetLang".
     */
    private TranslateRequest buildTranslateRequest(RequestParams params) {
        TranslateRequest request = new TranslateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Computed on every call, before get runs, because Java evaluates the default argument
        // eagerly; for a device set to Spanish, Locale.getLanguage gives "es", which becomes the
        // default targetLang.
        String lang = App.getInstance().getResources().getConfiguration().locale.getLanguage();
        request.targetLang = get(params, "targetLang", lang);
        // sourceText gets "" as its default argument, so a call without text still yields a
        // complete message.
        request.sourceText = get(params, "sourceText", "");
        return request;
    }

    /**
     * Copies sku, type and purchaseToken from params under the same key names, each with "" as
     * default, plus an action.
     */
    private IABVerifyRequest buildIabVerifyRequest(RequestParams params) {
        IABVerifyRequest request = new IABVerifyRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.sku = get(params, "sku", "");
        request.type = get(params, "type", "");
        request.purchaseToken = get(params, "purchaseToken", "");
        // The action default is the StoragePaths.SOURCE_CAMERA constant, whose value is defined in
        // StoragePaths; changing that constant changes what this request sends.
        request.action = get(params, "action", StoragePaths.SOURCE_CAMERA);
        return request;
    }

    /**
     * Fills an action and a list of target jids on top of the common blocks.
     */
    private AccountServiceRequest buildAccountServiceRequest(RequestParams params) {
        AccountServiceRequest request = new AccountServiceRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Default action comes from StoragePaths.TAB_SECOND, and targetJid defaults to a new empty
        // String array, so this field is an array here while several other builders treat
        // targetJid as a single String.
        request.action = get(params, "action", StoragePaths.TAB_SECOND);
        request.targetJid = get(params, "targetJid", new String[]{});
        return request;
    }

    /**
     * Login message built from params alone plus device and client info; it is one of four
     * builders here that leave userInfo unset.
     */
    private LoginRequest buildLoginRequest(RequestParams params) {
        LoginRequest request = new LoginRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.openId = get(params, "openId", "");
        // Param keys differ from field names: "loginToken" fills token and "loginChannel" fills
        // channel; callers must use the key names, not the field names.
        request.token = get(params, "loginToken", "");
        // channel takes 0 as default argument, while openId, jid and vcToken use "".
        request.channel = get(params, "loginChannel", 0);
        request.jid = get(params, "jid", "");
        request.vcToken = get(params, "vcToken", "");
        return request;
    }

    /**
     * Protected, as are the self-update, logout and new-payment-channels builders, so a subclass
     * in the same design can replace them; it carries only the common blocks.
     */
    protected MainInfoRequest buildMainInfoRequest() {
        MainInfoRequest request = new MainInfoRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Carries only the common blocks; no params are involved, so the case in buildRequest calls it
     * without arguments.
     */
    protected UpdateRequest buildSelfUpdateRequest() {
        UpdateRequest request = new UpdateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Besides the common blocks, attaches the push token stored in ConfigManager under
     * "fcm_push_token".
     */
    protected LogoutRequest buildLogoutRequest() {
        LogoutRequest request = new LogoutRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Read at build time, so the token sent is whatever ConfigManager holds when the request
        // is created, not when the caller asked for it.
        request.fcmToken = ConfigManager.getInstance().getString("fcm_push_token");
        return request;
    }

    /**
     * Builds a deal request from id, action, targetJid and dealCounts.
     */
    private VPBDealRequest buildVpbDealRequest(RequestParams params) {

        VPBDealRequest request = new VPBDealRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.id = get(params, "id", "");
        request.action = get(params, "action", 0);
        request.targetJid = get(params, "targetJid", "");
        // dealCounts defaults to 1 and action to 0, so a bare call with only an id describes one
        // item with action 0.
        request.dealCounts = get(params, "dealCounts", 1);
        return request;
    }

    /**
     * Params is ignored; the request is only the common blocks.
     */
    private ConfirmWorkRequest buildConfirmWorkRequest(RequestParams params) {
        ConfirmWorkRequest request = new ConfirmWorkRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Order-creation message whose fields are filled from params entries with different key names
     * in two places.
     */
    private GpayCreateOrderRequest buildGPayCreateOrderRequest(RequestParams params) {
        GpayCreateOrderRequest request = new GpayCreateOrderRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The product id is read from the "sku" key, not "product_id" as in the CodaPay and
        // web-order builders.
        request.productId = get(params, "sku", "");
        request.type = get(params, "type", "");
        request.currency = get(params, "currency", "");
        // "payment" fills selectedPayment; currency, price and type keep their own names, all with
        // "" as default.
        request.selectedPayment = get(params, "payment", "");
        request.price = get(params, "price", "");
        // isVerify is read with the two-argument get, with no default argument passed here.
        request.isVerify = get(params, "isVerify");
        return request;
    }

    /**
     * Fills sim info and Google Play currency on top of the common blocks; the param key is
     * "currency" even though the field is gpCurrency.
     */
    private PaymentChannelsRequest buildPaymentChannelsRequest(RequestParams params) {
        PaymentChannelsRequest request = new PaymentChannelsRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Defaults to a new empty SimInfo array when used as the fallback, matching the web-order
        // builder.
        request.simInfo = get(params, "sim_info", new SimInfo[]{});
        request.gpCurrency = get(params, "currency", "");
        return request;
    }

    /**
     * Same fields and keys as buildPaymentChannelsRequest, but produces a
     * NewPaymentChannelsRequest and sets one extra flag.
     */
    protected NewPaymentChannelsRequest buildNewPaymentChannelsRequest(RequestParams params) {
        NewPaymentChannelsRequest request = new NewPaymentChannelsRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.simInfo = get(params, "sim_info", new SimInfo[]{});
        request.gpCurrency = get(params, "currency", "");
        // Set to 1 on every call, regardless of params; it is the only line that differs in
        // content from the older channel builder.
        request.newFortumo = 1;
        return request;
    }

    /**
     * Builds an unlock message from a price and several identifiers.
     */
    private UnlockPrivateRequest buildUnlockMessageRequest(RequestParams params) {
        UnlockPrivateRequest request = new UnlockPrivateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // price defaults to the int 0; "message_id" fills msgId and "url" fills resourceUrl, so
        // key and field names differ for those two.
        request.price = get(params, "price", 0);
        request.msgId = get(params, "message_id", "");
        request.targetJid = get(params, "targetJid", "");
        request.resourceUrl = get(params, "url", "");
        request.category = get(params, "category", "");
        return request;
    }

    /**
     * Adds only targetJid, taken from params with "" as default argument.
     */
    private CheckWorkInfoRequest buildWorkInfoRequest(RequestParams params) {
        CheckWorkInfoRequest request = new CheckWorkInfoRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.targetJid = get(params, "targetJid", "");
        return request;
    }

    /**
     * Adds the type of profile info being recorded.
     */
    private RecordProfileUpdateRequest buildRecordProfileUpdateRequest(RequestParams params) {
        RecordProfileUpdateRequest request = new RecordProfileUpdateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // null is passed explicitly as the default argument, unlike the "" or 0 used elsewhere for
        // missing values.
        request.infoType = get(params, "infoType", null);
        return request;
    }

    /**
     * Adds only targetJid to the common blocks, with "" as default argument.
     */
    private DeductionRequest buildDeductionRequest(RequestParams params) {
        DeductionRequest request = new DeductionRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.targetJid = get(params, "targetJid", "");
        return request;
    }

    /**
     * Copies five string fields from params, each with "" as default argument; key names mostly
     * match field names.
     */
    private FortumoConfirmRequest buildFortumoConfirmation(RequestParams params) {
        FortumoConfirmRequest request = new FortumoConfirmRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.paymentCode = get(params, "paymentCode", "");
        request.messageId = get(params, "messageId", "");
        request.serviceId = get(params, "serviceId ", "");
        request.sku = get(params, "sku", "");
        request.userId = get(params, "userId", "");
        return request;
    }

    /**
     * CodaPay order message; "country_code" and "product_id" use underscores while the fields are
     * country and productId.
     */
    private CPayCreateOrderRequest buildCodaPayOrderRequest(RequestParams params) {
        CPayCreateOrderRequest request = new CPayCreateOrderRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // NetworkUtils.getCountryCode() is called on every build, before get runs, since Java
        // evaluates the default argument eagerly even when "country_code" is present.
        request.country = get(params, "country_code", NetworkUtils.getCountryCode());
        request.currency = get(params, "currency", "");
        request.price = get(params, "price", "");
        request.productId = get(params, "product_id", "");
        request.type = get(params, "type", "");
        return request;
    }

    /**
     * Adds anchorJid, msgType and msgId; msgType defaults to 0 while the two ids default to "".
     */
    private RewardSMSUserRequest buildRewardSMSUserRequest(RequestParams params) {
        RewardSMSUserRequest request = new RewardSMSUserRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.anchorJid = get(params, "anchorJid", "");
        request.msgType = get(params, "msgType", 0);
        request.msgId = get(params, "msgId", "");
        return request;
    }

    /**
     * Adds a single userJid with "" as default argument.
     */
    private RewardSMSAnchorRequest buildRewardSMSAnchorRequest(RequestParams params) {
        RewardSMSAnchorRequest request = new RewardSMSAnchorRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.userJid = get(params, "userJid", "");
        return request;
    }

    /**
     * Adds a list of user jids to query at once.
     */
    private RewardSMSStatusRequest buildRewardSMSStatusRequest(RequestParams params) {
        RewardSMSStatusRequest request = new RewardSMSStatusRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Defaults to a new zero-length String array, the same shape as new String[]{} used in the
        // account-service builder.
        request.userJids = get(params, "userJids", new String[0]);
        return request;
    }

    /**
     * Only the common blocks; reached from the "get_vcard" case, which passes no params.
     */
    private VCardRequest buildVCardRequest() {
        VCardRequest request = new VCardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Attaches the vCard object supplied by the caller under the "vcard" key.
     */
    private UpdateVCardRequest buildUpdateVCardRequest(RequestParams params) {
        UpdateVCardRequest request = new UpdateVCardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Read with the two-argument get; no default argument is given here.
        request.vCard = get(params, "vcard");
        return request;
    }

    /**
     * Params is accepted but not read; the request carries only the common blocks.
     */
    private GetMigrateCodeRequest buildMigrateCodeRequest(RequestParams params) {
        GetMigrateCodeRequest request = new GetMigrateCodeRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Migration message without userInfo, built from a migrate code plus the same login
     * credentials as buildLoginRequest.
     */
    private MigrateRequest buildMigrateRequest(RequestParams params) {
        MigrateRequest request = new MigrateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        // All four fields use the two-argument get; "loginToken" and "loginChannel" are the same
        // keys the login builder reads, so one params object can serve both.
        request.migrateCode = get(params, "migrate_code");
        request.openId = get(params, "openId");
        request.token = get(params, "loginToken");
        request.channel = get(params, "loginChannel");
        return request;
    }

    /**
     * Username/password login without userInfo; "userId" fills uid and "password" fills passwd.
     */
    private UserPwdLoginRequest buildUserPwdLoginRequest(RequestParams params) {
        UserPwdLoginRequest request = new UserPwdLoginRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.uid = get(params, "userId");
        request.passwd = get(params, "password");
        return request;
    }

    /**
     * This builder and the ones after it set clientInfo before deviceInfo, the reverse of the
     * earlier builders. It copies sku, mobileNo, custId, email and flag with the two-argument get.
     */
    private PayTMOrderRequest buildPayTMOrderRequest(RequestParams params) {
        PayTMOrderRequest request = new PayTMOrderRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.sku = get(params, "sku");
        request.mobileNo = get(params, "mobileNo");
        request.custId = get(params, "custId");
        request.email = get(params, "email");
        request.flag = get(params, "flag");
        return request;
    }

    /**
     * Adds orderId and status from params under the same key names.
     */
    private PayTMVerifyRequest buildPayTMVerifyRequest(RequestParams params) {
        PayTMVerifyRequest request = new PayTMVerifyRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.orderId = get(params, "orderId");
        request.status = get(params, "status");
        return request;
    }

    /**
     * Only the common blocks; params is not read.
     */
    private CloudAlbumRequest buildCloudAlbumRequest(RequestParams params) {
        CloudAlbumRequest request = new CloudAlbumRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * "cloudPhotos" and "cloudVideos" fill photos and videos, so the keys carry a prefix the
     * fields do not.
     */
    private CloudAlbumAddRequest buildCloudAlbumAddRequest(RequestParams params) {
        CloudAlbumAddRequest request = new CloudAlbumAddRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.photos = get(params, "cloudPhotos");
        request.videos = get(params, "cloudVideos");
        return request;
    }

    /**
     * "cloudIds" fills ids; nothing else beyond the common blocks.
     */
    private CloudAlbumDeleteRequest buildCloudAlbumDeleteRequest(RequestParams params) {
        CloudAlbumDeleteRequest request = new CloudAlbumDeleteRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.ids = get(params, "cloudIds");
        return request;
    }

    /**
     * Search filters copied from params; "languageList" fills languages, and startAge, endAge,
     * privateVideo and type keep their names.
     */
    private SearchAnchorsRequest buildSearchAnchorsRequest(RequestParams params) {
        SearchAnchorsRequest request = new SearchAnchorsRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.startAge = get(params, "startAge");
        request.endAge = get(params, "endAge");
        request.languages = get(params, "languageList");
        request.privateVideo = get(params, "privateVideo");
        request.type = get(params, "type");
        return request;
    }

    /**
     * Paging-style query: relationShip, startJid and anchorNumber are copied under their own names
     * with the two-argument get.
     */
    private RelatedAnchorsRequest buildRelatedAnchorsRequest(RequestParams params) {
        RelatedAnchorsRequest request = new RelatedAnchorsRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.relationShip = get(params, "relationShip");
        request.startJid = get(params, "startJid");
        request.anchorNumber = get(params, "anchorNumber");
        return request;
    }

    /**
     * Carries anchorJid, action and scene from params, plus a slide flag.
     */
    private ChangeAnchorRelationShipRequest buildChangeAnchorRelationShipRequest(RequestParams params) {
        ChangeAnchorRelationShipRequest request = new ChangeAnchorRelationShipRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.anchorJid = get(params, "anchorJid");
        request.action = get(params, "action");
        request.scene = get(params, "scene");
        // isSlideValid is the only field here given a default argument, 2.
        request.isSlideValid = get(params, "isSlideValid", 2);
        return request;
    }

    /**
     * Adds only anchorJid, read with the two-argument get.
     */
    private QueryAnchorRelationShipRequest buildQueryAnchorRelationShipRequest(RequestParams params) {
        QueryAnchorRelationShipRequest request = new QueryAnchorRelationShipRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.anchorJid = get(params, "anchorJid");
        return request;
    }

    /**
     * Adds language, read under the key "language".
     */
    private MsgAutoGreetListRequest buildMsgAutoGreetListRequest(RequestParams params) {
        MsgAutoGreetListRequest request = new MsgAutoGreetListRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.language = get(params, "language");
        return request;
    }

    /**
     * Reply to an automatic greeting, identified by type and anchor.
     */
    private MsgAutoGreetReplyRequest buildMsgAutoGreetReplyRequest(RequestParams params) {
        MsgAutoGreetReplyRequest request = new MsgAutoGreetReplyRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // "msgType" fills typeId and "jid" fills anchorJid; callers must use these keys.
        request.typeId = get(params, "msgType");
        request.anchorJid = get(params, "jid");
        return request;
    }

    /**
     * Only the common blocks; the "draw_activity" case passes no params.
     */
    private DrawActivityRequest buildDrawActivity() {
        DrawActivityRequest request = new DrawActivityRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Only the common blocks; reached from "get_recharge_prizes" with no params.
     */
    private RechargePrizeRequest buildRechargePrize() {
        RechargePrizeRequest request = new RechargePrizeRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Only the common blocks; reached from "get_draw_prize" with no params.
     */
    private DrawPrizeRequest buildPrize() {
        DrawPrizeRequest request = new DrawPrizeRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Web order message with currency, type and "product_id" (filling productId) plus sim info.
     */
    private FPayWebCreateOrderRequest buildFPayWebOrder(RequestParams params) {
        FPayWebCreateOrderRequest request = new FPayWebCreateOrderRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.currency = get(params, "currency");
        request.type = get(params, "type");
        request.productId = get(params, "product_id");
        // sim_info is the only field here with a default argument, a new empty SimInfo array.
        request.simInfo = get(params, "sim_info", new SimInfo[]{});
        return request;
    }

    /**
     * Copies openId, phone and token from params under their own names.
     */
    private PhoneBindingRequest buildPhoneBindingRequest(RequestParams params) {
        PhoneBindingRequest request = new PhoneBindingRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.openId = get(params, "openId");
        request.phone = get(params, "phone");
        request.token = get(params, "token");
        return request;
    }

    /**
     * Reached from "parau_in_wait_mod_v2"; builds a VideoShowRequest whose only extra field is
     * size.
     */
    private VideoShowRequest buildFruitRequest(RequestParams params) {
        VideoShowRequest request = new VideoShowRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.size = get(params, "size");
        return request;
    }

    /**
     * Reached from "parau_show_remaining"; adds only action from params.
     */
    private ShowRemainingActionRequest buildFruitRemainRequest(RequestParams params) {
        ShowRemainingActionRequest request = new ShowRemainingActionRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.action = get(params, "action");
        return request;
    }

    /**
     * Only the common blocks; the case calls it without params.
     */
    private MatchInfoRequest buildMatchInfoRequest() {
        MatchInfoRequest request = new MatchInfoRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Builds the match list request with a size and a nested filter.
     */
    private MatchAnchorListRequest buildMatchAnchorRequest(RequestParams params) {
        MatchAnchorListRequest request = new MatchAnchorListRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.size = get(params, "size");
        // A new FilterInfo is created per request and filled from top-level params keys, so
        // callers put startAge, endAge, language and videoType directly in params rather than in a
        // nested object.
        FilterInfo filterInfo = new FilterInfo();
        filterInfo.startAge = get(params, "startAge");
        filterInfo.endAge = get(params, "endAge");
        filterInfo.language = get(params, "language");
        filterInfo.videoType = get(params, "videoType");
        request.filterInfo = filterInfo;

        return request;
    }

    /**
     * Public, unlike its neighbours, so it can also be called directly on an instance; params is
     * not read.
     */
    public QueryMatchRemainingRequest buildMatchSwipeCountRequest(RequestParams params) {
        QueryMatchRemainingRequest request = new QueryMatchRemainingRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Builds a NearbyRequesst, named as the message type declares it.
     */
    private NearbyRequesst buildNearByRequest(RequestParams params) {

        NearbyRequesst nearbyRequesst = new NearbyRequesst();
        nearbyRequesst.clientInfo = buildClientInfo();
        nearbyRequesst.deviceInfo = buildDeviceInfo();
        nearbyRequesst.userInfo = buildUserInfo();
        // The param key is "pageSize" while the field is size.
        nearbyRequesst.size = get(params, "pageSize");
        return nearbyRequesst;
    }

    /**
     * Leaves userInfo unset and ignores params; only client and device info are sent.
     */
    private MaintananceStatusRequest buildMaintenanceStatusRequest(RequestParams params) {
        MaintananceStatusRequest request = new MaintananceStatusRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        return request;
    }

    /**
     * Only the common blocks; reached from "ranking_activity" with no params.
     */
    private ActivityRequest buildActivityRequest() {
        ActivityRequest request = new ActivityRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Reached from "user_device_country"; adds only jid, read with the two-argument get.
     */
    private UserGiftDependencyRequest buildGiftDependencyRequest(RequestParams params) {
        UserGiftDependencyRequest request = new UserGiftDependencyRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.jid = get(params, "jid");
        return request;
    }
}
