/*
 * Builds and sends the app's protobuf API calls as named requests. Every call passes an API name
 * and optional RequestParams to the shared DefaultRequestBuilder. ApiClient.requestApi hands a
 * token to a lambda, which calls the matching VSApi method obtained from ApiRepository. Methods
 * that return an Observable leave subscribing to the caller. The callback methods go through the
 * private request method, which subscribes via RxSchedulers bound to the given
 * LifecycleTransformer, finds the VSApi call by name in requestByName, and reports through
 * ApiCallback after checking the response's status field.
 */
package com.lorvavan.chat.module.api;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.module.login.LoginParams;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ApiProvider {

    private static final String TAG = "ApiProvider";

    /**
     * Created once when the class loads and shared by every method here; each call gives
     * buildRequest the same API name it gives ApiClient.requestApi, so the two strings must stay
     * in step.
     */
    private static DefaultRequestBuilder requestBuilder = DefaultRequestBuilder.create();

    public static void test() {
    }

    /**
     * Sends the page size under the key "size"; the response reaches callback only through
     * request's status check, so any status other than 1 arrives as onFail.
     */
    public static void requestFruits(LifecycleTransformer lifecycleOwner, int size, ApiCallback<VCProto.VideoShowResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("size", size);
        request(lifecycleOwner, "parau_in_wait_mod_v2", params, callback);
    }

    /**
     * Sends the action code under "action"; it depends on the parau_show_remaining case in
     * requestByName to reach api.requestFruitsRemain.
     */
    public static void requestFruitsRemain(LifecycleTransformer lifecycleOwner, int action, ApiCallback<VCProto.ShowRemainingActionResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("action", action);
        request(lifecycleOwner, "parau_show_remaining", params, callback);
    }

    /**
     * Passes null params, so buildRequest receives only the API name; results go through request's
     * status check before reaching callback.
     */
    public static void requestVCard(LifecycleTransformer lifecycleOwner, ApiCallback<VCProto.VCardResponse> callback) {
        request(lifecycleOwner, "get_vcard", null, callback);
    }

    /**
     * Unlike the callback overload, this does not subscribe; the token exists only inside the
     * lambda, which ApiClient.requestApi calls with it.
     */
    public static Observable<VCProto.VCardResponse> requestVCard() {
        return ApiClient.requestApi("get_vcard", token -> {
            return ApiRepository.getApi().requestVCard(
                    token, requestBuilder.buildRequest("get_vcard", null));
        });
    }

    /**
     * Wraps the VCard message under "vcard"; the Observable overload below builds the same params
     * but leaves subscribing to the caller.
     */
    public static void requestUpdateVCard(LifecycleTransformer lifecycleOwner, VCProto.VCard vCard, ApiCallback<VCProto.UpdateVCardResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("vcard", vCard);
        request(lifecycleOwner, "update_vcard", params, callback);
    }

    public static Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(final VCProto.VCard vCard) {
        final RequestParams params = RequestParams.create()
                .put("vcard", vCard);
        // params is built once outside the lambda and captured, so every run of the lambda encodes
        // the same VCard.
        return ApiClient.requestApi("update_vcard", token -> {
            return ApiRepository.getApi().requestUpdateVCard(
                    token, requestBuilder.buildRequest("update_vcard", params));
        });
    }

    /**
     * Reads five fields from loginParams, so a null loginParams throws NullPointerException before
     * any request is built; loginParams.token travels as "loginToken", separate from the token
     * ApiClient passes to the lambda.
     */
    public static void requestLogin(LifecycleTransformer lifecycleOwner, LoginParams loginParams, ApiCallback<VCProto.LoginResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("openId", loginParams.openId)
                .put("loginToken", loginParams.token)
                .put("loginChannel", loginParams.channel)
                .put("jid", loginParams.jid)
                .put("vcToken", loginParams.vcToken);
        request(lifecycleOwner, "login", params, callback);
    }

    /**
     * Takes ready-made params instead of LoginParams; nothing here checks which keys they hold.
     */
    public static Observable<VCProto.LoginResponse> requestLogin(final RequestParams params) {
        return ApiClient.requestApi("login", token -> {
            return ApiRepository.getApi().requestLogin(
                    token, requestBuilder.buildRequest("login", params));
        });
    }

    /**
     * Sends the login identity plus migrate_code to version_migrate, which requestByName routes to
     * api.requestMigrate; this is a different endpoint from get_migrate_code used by
     * requestMigrate().
     */
    public static void requestRealMigrate(LifecycleTransformer lifecycleOwner, LoginParams loginParams, ApiCallback<VCProto.MigrateResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("openId", loginParams.openId)
                .put("loginToken", loginParams.token)
                .put("loginChannel", loginParams.channel)
                .put("migrate_code", loginParams.migrateCode);
        request(lifecycleOwner, "version_migrate", params, callback);
    }

    /**
     * Sends the credentials under "userId" and "password"; the callback receives a LoginResponse,
     * the same type requestLogin delivers.
     */
    public static void requestUserPwdLogin(LifecycleTransformer lifecycleOwner, String userId, String pwd, ApiCallback<VCProto.LoginResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("userId", userId)
                .put("password", pwd);
        request(lifecycleOwner, "usr_pwd_login", params, callback);
    }

    /**
     * Observable form of requestMainInfo with no params and no status check, so the caller sees
     * the raw MainInfoResponse.
     */
    public static Observable<VCProto.MainInfoResponse> requestMainInfo() {
        return ApiClient.requestApi("main_info", token -> {
            return ApiRepository.getApi().requestMainInfo(
                    token, requestBuilder.buildRequest("main_info", null));
        });
    }

    /**
     * Calls update_version with null params; the caller must inspect the UpdateResponse itself.
     */
    public static Observable<VCProto.UpdateResponse> requestUpdate() {
        return ApiClient.requestApi("update_version", token -> {
            return ApiRepository.getApi().requestUpdate(
                    token, requestBuilder.buildRequest("update_version", null));
        });
    }

    /**
     * Calls get_migrate_code through api.requestMigrateCode, not the version_migrate endpoint used
     * by requestRealMigrate.
     */
    public static Observable<VCProto.GetMigrateCodeResponse> requestMigrate() {
        return ApiClient.requestApi("get_migrate_code", token -> {
            return ApiRepository.getApi().requestMigrateCode(
                    token, requestBuilder.buildRequest("get_migrate_code", null));
        });
    }


    /**
     * Callback form of the Observable requestMainInfo above; the response's status field decides
     * between onSuccess and onFail.
     */
    public static void requestMainInfo(LifecycleTransformer lifecycleOwner, ApiCallback<VCProto.MainInfoResponse> callback) {
        request(lifecycleOwner, "main_info", null, callback);
    }

    /**
     * The API name is "signout", which requestByName routes to api.requestLogout.
     */
    public static void requestLogout(LifecycleTransformer lifecycleOwner, ApiCallback<VCProto.LogoutResponse> callback) {
        request(lifecycleOwner, "signout", null, callback);
    }

    /**
     * The Observable and callback forms both send caller-built params to account_info.
     */
    public static Observable<VCProto.AccountServiceResponse> requestAccountService(final RequestParams params) {
        return ApiClient.requestApi("account_info", token -> {
            return ApiRepository.getApi().requestAccountService(
                    token, requestBuilder.buildRequest("account_info", params));
        });
    }
    public static void requestAccountService(LifecycleTransformer lifecycleOwner, final RequestParams params, ApiCallback<VCProto.AccountServiceResponse> callback) {
        request(lifecycleOwner, "account_info", params, callback);
    }

    /**
     * Caller-built params are passed unchanged to the request builder under iab_verify.
     */
    public static Observable<VCProto.IABVerifyResponse> requestIabVerify(final RequestParams params) {
        return ApiClient.requestApi("iab_verify", token -> {
            return ApiRepository.getApi().requestIabVerify(
                    token, requestBuilder.buildRequest("iab_verify", params));
        });
    }
    public static Observable<VCProto.TranslateResponse> requestTranslate(final RequestParams params) {
        return ApiClient.requestApi("translate", token -> {
            return ApiRepository.getApi().requestTranslate(
                    token, requestBuilder.buildRequest("translate", params));
        });
    }
    public static Observable<VCProto.RewardResponse> requestReward(final RequestParams params) {
        return ApiClient.requestApi("reward", token -> {
            return ApiRepository.getApi().requestReward(
                    token, requestBuilder.buildRequest("reward", params));
        });
    }
    /**
     * Observable form of the rank call; requestTopFans below reaches the same endpoint through
     * request and requestByName.
     */
    public static Observable<VCProto.RankResponse> requestRank(final RequestParams params) {
        return ApiClient.requestApi("rank", token -> {
            return ApiRepository.getApi().requestRank(
                    token, requestBuilder.buildRequest("rank", params));
        });
    }

    /**
     * The argument named rankType is sent as "index", while "rankType" is fixed at 1; for example
     * requestTopFans(owner, 3, cb) sends rankType=1 and index=3.
     */
    public static void requestTopFans(LifecycleTransformer lifecycleOwner, int rankType, ApiCallback<VCProto.RankResponse> callback) {
        RequestParams requestParams = RequestParams.create()
                .put("rankType", 1)
                .put("index", rankType);
        request(lifecycleOwner, "rank", requestParams, callback);
    }

    public static Observable<VCProto.VPBDealResponse> requestVpbDeal(final RequestParams params) {
        return ApiClient.requestApi("vpb_deal", token -> {
            return ApiRepository.getApi().requestVpbDeal(
                    token, requestBuilder.buildRequest("vpb_deal", params));
        });
    }
    /**
     * unit_price takes no params, so buildRequest receives null.
     */
    public static Observable<VCProto.UnitPriceResponse> requestUnitPrice() {
        return ApiClient.requestApi("unit_price", token -> {
            return ApiRepository.getApi().requestUnitPrice(
                    token, requestBuilder.buildRequest("unit_price", null));
        });
    }
    public static Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(final RequestParams params) {
        return ApiClient.requestApi("gpay_create_order", token -> {
            return ApiRepository.getApi().requestGPayCreateOrder(
                    token, requestBuilder.buildRequest("gpay_create_order", params));
        });
    }

    public static Observable<VCProto.PaymentChannelsResponse> requestPaymentChannels(final RequestParams params) {
        return ApiClient.requestApi("payment_channels", token -> {
            return ApiRepository.getApi().requestPaymentChannels(
                    token, requestBuilder.buildRequest("payment_channels", params));
        });
    }

    /**
     * Separate from payment_channels above, with its own response type; the same API name string
     * goes to both ApiClient and the builder.
     */
    public static Observable<VCProto.NewPaymentChannelsResponse> requestNewPaymentChannels(final RequestParams params) {
        return ApiClient.requestApi("new_ayment_channels", token -> {
            return ApiRepository.getApi().requestNewPaymentChannels(
                    token, requestBuilder.buildRequest("new_ayment_channels", params));
        });
    }

    /**
     * The API name is fpay_web_create_order while the VSApi method is requestFPayWebPayOrder; only
     * the name string reaches the request builder.
     */
    public static Observable<VCProto.FPayWebCreateOrderResponse> requestFPayWebCreateOrder(final RequestParams params) {
        return ApiClient.requestApi("fpay_web_create_order", token -> {
            return ApiRepository.getApi().requestFPayWebPayOrder(
                    token, requestBuilder.buildRequest("fpay_web_create_order", params));
        });
    }


    /**
     * Bypasses request: the raw CheckWorkInfoResponse goes to the plain Consumer without any
     * status check, and no error consumer is passed to RxSchedulers.subscribe. The lifecycleOwner
     * is typed to this response, unlike the raw LifecycleTransformer the other methods take.
     */
    public static void requestWorkInfo(LifecycleTransformer<VCProto.CheckWorkInfoResponse> lifecycleOwner,
                                       String targetJid,
                                       Consumer<VCProto.CheckWorkInfoResponse> callback) {
        RequestParams requestParams = RequestParams.create()
                .put("targetJid", targetJid);
        // Calls api.requestWorkInfo directly, so the check_work_info case in requestByName is not
        // used on this path.
        RxSchedulers.subscribe(ApiClient.requestApi("check_work_info", token -> {
            return ApiRepository.getApi().requestWorkInfo(
                    token, requestBuilder.buildRequest("check_work_info", requestParams));
        }), lifecycleOwner, callback);
    }

    /**
     * Sends confirm_work with null params and reports through request's status check.
     */
    public static void requestConfirmWork(LifecycleTransformer lifecycleOwner, ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        request(lifecycleOwner, "confirm_work", null, callback);
    }

    /**
     * Wraps the single type in a one-element array so both overloads send "infoType" as int[]; for
     * example type 2 becomes {2}.
     */
    public static void requestRecordProfileUpdate(LifecycleTransformer lifecycleOwner, int type, ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("infoType", new int[]{type});
        request(lifecycleOwner, "record_profile_update", params, callback);
    }

    /**
     * The array is handed to put exactly as given, with no length check.
     */
    public static void requestRecordProfileUpdate(LifecycleTransformer lifecycleOwner, int[] type, ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        RequestParams params = RequestParams.create()
                .put("infoType", type);
        request(lifecycleOwner, "record_profile_update", params, callback);
    }

    /**
     * The API name deduction_invite maps to the VSApi method requestDeduction.
     */
    public static Observable<VCProto.DeductionResponse> requestDeductionInvite(final RequestParams params) {
        return ApiClient.requestApi("deduction_invite", token -> {
            return ApiRepository.getApi().requestDeduction(
                    token, requestBuilder.buildRequest("deduction_invite", params));
        });
    }

    public static Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(final RequestParams params) {
        // This API name uses a hyphen rather than underscores; the same string must be used for
        // ApiClient and the request builder.
        return ApiClient.requestApi("fpay-confirm", token -> {
            return ApiRepository.getApi().requestFortumoConfirm(
                    token, requestBuilder.buildRequest("fpay-confirm", params));
        });
    }

    public static Observable<VCProto.CPayCreateOrderResponse> requestCodaPayOrder(final RequestParams params) {
        return ApiClient.requestApi("codapay_create_orders", token -> {
            return ApiRepository.getApi().requestCodaOrder(
                    token, requestBuilder.buildRequest("codapay_create_orders", params));
        });
    }

    /**
     * PayTM order creation and its confirmation below use separate API names and response types.
     */
    public static Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(final RequestParams params) {
        return ApiClient.requestApi("paytm_create_order", token -> {
            return ApiRepository.getApi().requestPayTMOrder(
                    token, requestBuilder.buildRequest("paytm_create_order", params));
        });
    }

    public static Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(final RequestParams params) {
        return ApiClient.requestApi("paytm_confirm", token -> {
            return ApiRepository.getApi().requestPayTMVerify(
                    token, requestBuilder.buildRequest("paytm_confirm", params));
        });
    }

    /**
     * 消息解锁
     */
    public static Disposable requestUnlockMessage(UnlockMessageModel unlockMessageModel, ApiCallback<VCProto.UnlockPrivateResponse> callback) {
        // Copies five fields from the model, so unlockMessageModel must not be null.
        RequestParams params = RequestParams.create()
                .put("price", unlockMessageModel.price)
                .put("message_id", unlockMessageModel.messageId)
                .put("targetJid", unlockMessageModel.targetJid)
                .put("category", unlockMessageModel.category)
                .put("url", unlockMessageModel.url);
        // Passes null instead of a LifecycleTransformer, so no lifecycle is supplied here; the
        // returned Disposable is the caller's handle for stopping the request.
        return request(null, "unlock_private", params, callback);
    }

    /**
     * 获取云相册列表
     */
    public static Disposable requestCloudAlbum(LifecycleTransformer lifecycleOwner, ApiCallback<VCProto.CloudAlbumResponse> callback) {
        // Uses an empty RequestParams rather than null, unlike other no-argument calls such as
        // requestConfirmWork.
        RequestParams params = RequestParams.create();
        // Returns the Disposable so the caller can stop the request before the lifecycle ends.
        return request(lifecycleOwner, "cloud_album_list", params, callback);
    }

    /**
     * 向云相册添加照片和视频
     */
    public static Disposable requestCloudAlbumAdd(LifecycleTransformer lifecycleOwner, VCProto.CloudAlbum[] photos,
                                                  VCProto.CloudAlbum[] videos, ApiCallback<VCProto.CloudAlbumAddResponse> callback) {
        // Photos and videos go under separate keys in one request.
        RequestParams params = RequestParams.create()
                .put("cloudPhotos", photos)
                .put("cloudVideos", videos);
        return request(lifecycleOwner, "cloud_album_add", params, callback);
    }

    /**
     * 删除云相册中的条目
     */
    public static Disposable requestCloudAlbumDelete(LifecycleTransformer lifecycleOwner, String[] cloudIds, ApiCallback<VCProto.CloudAlbumDeleteResponse> callback) {
        // Sends the ids of the entries to remove under "cloudIds".
        RequestParams params = RequestParams.create()
                .put("cloudIds", cloudIds);
        return request(lifecycleOwner, "cloud_album_delete", params, callback);
    }

    public static Observable<VCProto.SearchAnchorsResponse> requestSearchAnchors(final RequestParams params) {
        return ApiClient.requestApi("lorvavan_search_anchors", token -> {
            return ApiRepository.getApi().requestSearchAnchors(
                    token, requestBuilder.buildRequest("lorvavan_search_anchors", params));
        });
    }
    /**
     * Related anchors are fetched through the like_like_list API name.
     */
    public static Observable<VCProto.RelatedAnchorsResponse> requestRelatedAnchors(final RequestParams params) {
        return ApiClient.requestApi("like_like_list", token -> {
            return ApiRepository.getApi().requestRelatedAnchors(
                    token, requestBuilder.buildRequest("like_like_list", params));
        });
    }

    public static Observable<VCProto.ChangeAnchorRelationShipResponse> requestChangeAnchorRelationShip(final RequestParams params) {
        return ApiClient.requestApi("like_change_relation", token -> {
            return ApiRepository.getApi().requestChangeAnchorRelationShip(
                    token, requestBuilder.buildRequest("like_change_relation", params));
        });
    }
    public static Observable<VCProto.QueryAnchorRelationShipResponse> requestQueryAnchorRelationShip(final RequestParams params) {
        return ApiClient.requestApi("like_user_anchor_relation", token -> {
            return ApiRepository.getApi().requestQueryAnchorRelationShip(
                    token, requestBuilder.buildRequest("like_user_anchor_relation", params));
        });
    }

    /**
     * The greeting list and the reply use different API names: msg_auto_greet_list and
     * user_msg_auto_greet.
     */
    public static Observable<VCProto.MsgAutoGreetListResponse> requestMsgAutoGreetList(final RequestParams params) {
        return ApiClient.requestApi("msg_auto_greet_list", token -> {
            return ApiRepository.getApi().requestMsgAutoGreetList(
                    token, requestBuilder.buildRequest("msg_auto_greet_list", params));
        });
    }
    public static Observable<VCProto.MsgAutoGreetReplyResponse> requestMsgAutoGreetReply(final RequestParams params) {
        return ApiClient.requestApi("user_msg_auto_greet", token -> {
            return ApiRepository.getApi().requestMsgAutoGreetReply(
                    token, requestBuilder.buildRequest("user_msg_auto_greet", params));
        });
    }

    /**
     * Uses new RequestParams() directly instead of RequestParams.create(); pageSize is fixed in
     * params before the lambda ever runs.
     */
    public static Observable<VCProto.NearbyResponse> requestNearBy(int pageSize) {
        final RequestParams params = new RequestParams().put("pageSize", pageSize);
        return ApiClient.requestApi("parau_nearby_anchor", token -> {
            return ApiRepository.getApi().requestNearBy(
                    token, requestBuilder.buildRequest("parau_nearby_anchor", params));
        });
    }

    /**
     * Shared path for every callback method: it builds the request inside the token lambda and
     * routes it by name through requestByName. It then subscribes via RxSchedulers with
     * lifecycleOwner and returns the resulting Disposable.
     */
    private static <T> Disposable request(LifecycleTransformer lifecycleOwner, String apiName, RequestParams params, ApiCallback<T> callback) {
        return RxSchedulers.subscribe(
                ApiClient.requestApi(apiName, token -> {
                    // Built inside the lambda, so each time ApiClient invokes it with a token a
                    // fresh MessageNano is made from the same params.
                    MessageNano request = requestBuilder.buildRequest(apiName, params);
                    // Unchecked cast: nothing here checks that T matches the response type the
                    // VSApi method for apiName emits.
                    return (Observable<T>) requestByName(apiName, token, request);
                }),
                lifecycleOwner,
                new Consumer<T>() {
                    @Override
                    public void accept(final T resp) throws Exception {
                        // Formats the API name with the response text, showing "null" for a
                        // missing response.
                        new StringBuilder().append(apiName)
                                .append(": ").append(resp == null ? "null" : resp.toString());
                        // Without a callback the response is consumed and dropped, so a null
                        // callback makes the call fire-and-forget.
                        if (callback == null) return;
                        if (resp != null) {
                            // a response without a readable "status" field counts as success
                            int status = 1;
                            try {
                                // Reflection reads a public field named status. A missing field
                                // throws NoSuchFieldException, and a type that cannot widen to
                                // int, such as long, throws IllegalArgumentException; either way
                                // status stays at 1.
                                status = resp.getClass().getField("status").getInt(resp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only status 1 counts as success; for example status 0 yields
                            // onFail("status: 0").
                            if (status == 1) {
                                callback.onSuccess(resp);
                            } else {
                                callback.onFail("status: " + status);
                            }
                        } else {
                            // A null response is reported as a failure and never passed to
                            // onSuccess.
                            callback.onFail("empty response");
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Formats the API name with the error message for the failure path.
                        new StringBuilder().append(apiName)
                                .append(": ").append(throwable.getMessage());
                        if (callback != null) {
                            // getMessage can return null, for example for an exception thrown
                            // without a message, so onFail may receive null.
                            callback.onFail(throwable.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Maps each name sent through request to its VSApi method; every name the callback methods
     * here pass has a case, and some cases serve names otherwise reached only through the
     * Observable methods.
     */
    private static Object requestByName(String apiName, String token, MessageNano request) {
        // Looked up on each call rather than kept in a field.
        VSApi api = ApiRepository.getApi();
        switch (apiName) {
            case "main_info":
                return api.requestMainInfo(token, request);
            case "get_vcard":
                return api.requestVCard(token, request);
            case "update_vcard":
                return api.requestUpdateVCard(token, request);
            case "login":
                return api.requestLogin(token, request);
            // version_migrate goes to api.requestMigrate, not requestMigrateCode.
            case "version_migrate":
                return api.requestMigrate(token, request);
            case "usr_pwd_login":
                return api.requestUserPwdLogin(token, request);
            case "unlock_private":
                return api.requestUnlockMessage(token, request);

            case "confirm_work":
                return api.requestConfirmWork(token, request);
            case "check_work_info":
                return api.requestWorkInfo(token, request);
            case "record_profile_update":
                return api.requestRecordProfileUpdate(token, request);

            case "parau_in_wait_mod_v2":
                return api.requestFruits(token, request);
            case "parau_show_remaining":
                return api.requestFruitsRemain(token, request);

            case "signout":
                return api.requestLogout(token, request);
            case "cloud_album_list":
                return api.requestCloudAlbum(token, request);
            case "cloud_album_add":
                return api.requestCloudAlbumAdd(token, request);
            case "cloud_album_delete":
                return api.requestCloudAlbumDelete(token, request);
            case "lorvavan_search_anchors":
                return api.requestSearchAnchors(token, request);
            case "msg_auto_greet_list":
                return api.requestMsgAutoGreetList(token, request);
            case "user_msg_auto_greet":
                return api.requestMsgAutoGreetReply(token, request);
            case "like_change_relation":
                return api.requestChangeAnchorRelationShip(token, request);
            case "like_user_anchor_relation":
                return api.requestQueryAnchorRelationShip(token, request);
            case "rank":
                return api.requestRank(token, request);
            case "account_info":
                return api.requestAccountService(token, request);
            // Any other name returns null instead of an Observable, which request then casts and
            // hands to ApiClient.requestApi; a new callback method needs a case here.
            default:
                return null;
        }
    }

    //Draw Activity

    public static Observable<VCProto.DrawActivityResponse> requestDrawActivity() {
        return ApiClient.requestApi("draw_activity", token -> {
            return ApiRepository.getApi().requestDrawActivity(
                    token, requestBuilder.buildRequest("draw_activity", null));
        });
    }

    /**
     * get_recharge_prizes maps to api.requestRechargePrize, though this method is named
     * requestDrawPrize.
     */
    public static Observable<VCProto.RechargePrizeResponse> requestDrawPrize() {
        return ApiClient.requestApi("get_recharge_prizes", token -> {
            return ApiRepository.getApi().requestRechargePrize(
                    token, requestBuilder.buildRequest("get_recharge_prizes", null));
        });
    }

    /**
     * get_draw_prize maps to api.requestPrize.
     */
    public static Observable<VCProto.DrawPrizeResponse> requestPrize() {
        return ApiClient.requestApi("get_draw_prize", token -> {
            return ApiRepository.getApi().requestPrize(
                    token, requestBuilder.buildRequest("get_draw_prize", null));
        });
    }


    public static Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(final RequestParams params) {
        return ApiClient.requestApi("phone_binding", token -> {
            return ApiRepository.getApi().requestPhoneBinding(
                    token, requestBuilder.buildRequest("phone_binding", params));
        });
    }

    /**
     * No params; buildRequest receives null.
     */
    public static Observable<VCProto.MatchInfoResponse> requestMatchInfo() {
        return ApiClient.requestApi("parau_match_info", token -> {
            return ApiRepository.getApi().requestMatchInfo(
                    token, requestBuilder.buildRequest("parau_match_info", null));
        });
    }

    /**
     * parau_match_qc_videos maps to api.requestMatchAnchor.
     */
    public static Observable<VCProto.MatchAnchorListResponse> requestMatchAnchorList(final RequestParams params) {
        return ApiClient.requestApi("parau_match_qc_videos", token -> {
            return ApiRepository.getApi().requestMatchAnchor(
                    token, requestBuilder.buildRequest("parau_match_qc_videos", params));
        });
    }

    public static Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus() {
        // Sends an empty RequestParams instead of null, built once and captured by the lambda.
        final RequestParams params = new RequestParams();
        return ApiClient.requestApi("maintenance_status", token -> {
            return ApiRepository.getApi().requestMaintenanceStatus(
                    token, requestBuilder.buildRequest("maintenance_status", params));
        });
    }

    /**
     * Passes null params, like requestMatchInfo.
     */
    public static Observable<VCProto.QueryMatchRemainingResponse> requestMatchSwipeCount() {
        return ApiClient.requestApi("like_query_match_remaining", token -> {
            return ApiRepository.getApi().requestMatchSwipeCount(
                    token, requestBuilder.buildRequest("like_query_match_remaining", null));
        });
    }

    /**
     * Wraps a single anchor jid under "anchorJid"; the anchor variant below sends "userJid", and
     * the status variant sends an array under "userJids".
     */
    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(final String anchorJid) {
        final RequestParams params = RequestParams.create().put("anchorJid", anchorJid);
        return ApiClient.requestApi("reward_sms_user", token -> {
            return ApiRepository.getApi().requestRewardSMSUser(
                    token, requestBuilder.buildRequest("reward_sms_user", params));
        });
    }
    public static Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(final String userJid) {
        final RequestParams params = RequestParams.create().put("userJid", userJid);
        return ApiClient.requestApi("reward_sms_anchor", token -> {
            return ApiRepository.getApi().requestRewardSMSAnchor(
                    token, requestBuilder.buildRequest("reward_sms_anchor", params));
        });
    }
    /**
     * Queries the status for several users in one request.
     */
    public static Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(final String[] userJids) {
        final RequestParams params = RequestParams.create().put("userJids", userJids);
        return ApiClient.requestApi("reward_sms_status", token -> {
            return ApiRepository.getApi().requestRewardSMSStatus(
                    token, requestBuilder.buildRequest("reward_sms_status", params));
        });
    }

    /**
     * The uid argument travels under "jid" to user_device_country.
     */
    public static Observable<VCProto.UserGiftDependencyResponse> requestGiftDependency(final String uid) {
        final RequestParams params = RequestParams.create().put("jid", uid);
        return ApiClient.requestApi("user_device_country", token -> {
            return ApiRepository.getApi().requestGiftDependency(
                    token, requestBuilder.buildRequest("user_device_country", params));
        });
    }

    public static Observable<VCProto.ActivityResponse> requestActivity() {
        // Uses an empty RequestParams rather than null, as requestMaintenanceStatus does.
        final RequestParams params = RequestParams.create();
        return ApiClient.requestApi("ranking_activity", token -> {
            return ApiRepository.getApi().requestActivity(
                    token, requestBuilder.buildRequest("ranking_activity", params));
        });
    }
}
