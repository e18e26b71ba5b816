package com.lorvavan.chat.module.api;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app's HTTP API: one POST per action, at the action's name under the server address. The
 * body is the request built by DefaultRequestBuilder for that action, the answer its response
 * message, both protobuf-nano encoded; the token goes in the "token" header.
 */
public interface VSApi {

    @POST("main_info")
    Observable<VCProto.MainInfoResponse> requestMainInfo(@Header("token") String token, @Body MessageNano request);

    @POST("update_version")
    Observable<VCProto.UpdateResponse> requestUpdate(@Header("token") String token, @Body MessageNano request);

    @POST("login")
    Observable<VCProto.LoginResponse> requestLogin(@Header("token") String token, @Body MessageNano request);

    @POST("usr_pwd_login")
    Observable<VCProto.LoginResponse> requestUserPwdLogin(@Header("token") String token, @Body MessageNano request);

    @POST("signout")
    Observable<VCProto.LogoutResponse> requestLogout(@Header("token") String token, @Body MessageNano request);

    @POST("version_migrate")
    Observable<VCProto.MigrateResponse> requestMigrate(@Header("token") String token, @Body MessageNano request);

    @POST("get_migrate_code")
    Observable<VCProto.GetMigrateCodeResponse> requestMigrateCode(@Header("token") String token, @Body MessageNano request);

    @POST("maintenance_status")
    Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus(@Header("token") String token, @Body MessageNano request);

    @POST("get_vcard")
    Observable<VCProto.VCardResponse> requestVCard(@Header("token") String token, @Body MessageNano request);

    @POST("update_vcard")
    Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(@Header("token") String token, @Body MessageNano request);

    @POST("account_info")
    Observable<VCProto.AccountServiceResponse> requestAccountService(@Header("token") String token, @Body MessageNano request);

    @POST("check_work_info")
    Observable<VCProto.CheckWorkInfoResponse> requestWorkInfo(@Header("token") String token, @Body MessageNano request);

    @POST("confirm_work")
    Observable<VCProto.ConfirmWorkResponse> requestConfirmWork(@Header("token") String token, @Body MessageNano request);

    @POST("record_profile_update")
    Observable<VCProto.ConfirmWorkResponse> requestRecordProfileUpdate(@Header("token") String token, @Body MessageNano request);

    @POST("iab_verify")
    Observable<VCProto.IABVerifyResponse> requestIabVerify(@Header("token") String token, @Body MessageNano request);

    @POST("unit_price")
    Observable<VCProto.UnitPriceResponse> requestUnitPrice(@Header("token") String token, @Body MessageNano request);

    @POST("vpb_deal")
    Observable<VCProto.VPBDealResponse> requestVpbDeal(@Header("token") String token, @Body MessageNano request);

    @POST("deduction_invite")
    Observable<VCProto.DeductionResponse> requestDeduction(@Header("token") String token, @Body MessageNano request);

    @POST("unlock_private")
    Observable<VCProto.UnlockPrivateResponse> requestUnlockMessage(@Header("token") String token, @Body MessageNano request);

    @POST("payment_channels")
    Observable<VCProto.PaymentChannelsResponse> requestPaymentChannels(@Header("token") String token, @Body MessageNano request);

    @POST("new_ayment_channels")
    Observable<VCProto.NewPaymentChannelsResponse> requestNewPaymentChannels(@Header("token") String token, @Body MessageNano request);

    @POST("gpay_create_order")
    Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(@Header("token") String token, @Body MessageNano request);

    @POST("paytm_create_order")
    Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(@Header("token") String token, @Body MessageNano request);

    @POST("paytm_confirm")
    Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(@Header("token") String token, @Body MessageNano request);

    @POST("codapay_create_orders")
    Observable<VCProto.CPayCreateOrderResponse> requestCodaOrder(@Header("token") String token, @Body MessageNano request);

    @POST("fpay_web_create_order")
    Observable<VCProto.FPayWebCreateOrderResponse> requestFPayWebPayOrder(@Header("token") String token, @Body MessageNano request);

    @POST("fpay-confirm")
    Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(@Header("token") String token, @Body MessageNano request);

    @POST("reward")
    Observable<VCProto.RewardResponse> requestReward(@Header("token") String token, @Body MessageNano request);

    @POST("draw_activity")
    Observable<VCProto.DrawActivityResponse> requestDrawActivity(@Header("token") String token, @Body MessageNano request);

    @POST("get_recharge_prizes")
    Observable<VCProto.RechargePrizeResponse> requestRechargePrize(@Header("token") String token, @Body MessageNano request);

    @POST("get_draw_prize")
    Observable<VCProto.DrawPrizeResponse> requestPrize(@Header("token") String token, @Body MessageNano request);

    @POST("phone_binding")
    Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(@Header("token") String token, @Body MessageNano request);

    @POST("translate")
    Observable<VCProto.TranslateResponse> requestTranslate(@Header("token") String token, @Body MessageNano request);

    @POST("rank")
    Observable<VCProto.RankResponse> requestRank(@Header("token") String token, @Body MessageNano request);

    @POST("reward_sms_user")
    Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(@Header("token") String token, @Body MessageNano request);

    @POST("reward_sms_anchor")
    Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(@Header("token") String token, @Body MessageNano request);

    @POST("reward_sms_status")
    Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(@Header("token") String token, @Body MessageNano request);

    @POST("cloud_album_list")
    Observable<VCProto.CloudAlbumResponse> requestCloudAlbum(@Header("token") String token, @Body MessageNano request);

    @POST("cloud_album_add")
    Observable<VCProto.CloudAlbumAddResponse> requestCloudAlbumAdd(@Header("token") String token, @Body MessageNano request);

    @POST("cloud_album_delete")
    Observable<VCProto.CloudAlbumDeleteResponse> requestCloudAlbumDelete(@Header("token") String token, @Body MessageNano request);

    @POST("lorvavan_search_anchors")
    Observable<VCProto.SearchAnchorsResponse> requestSearchAnchors(@Header("token") String token, @Body MessageNano request);

    @POST("like_like_list")
    Observable<VCProto.RelatedAnchorsResponse> requestRelatedAnchors(@Header("token") String token, @Body MessageNano request);

    @POST("like_change_relation")
    Observable<VCProto.ChangeAnchorRelationShipResponse> requestChangeAnchorRelationShip(@Header("token") String token, @Body MessageNano request);

    @POST("like_user_anchor_relation")
    Observable<VCProto.QueryAnchorRelationShipResponse> requestQueryAnchorRelationShip(@Header("token") String token, @Body MessageNano request);

    @POST("msg_auto_greet_list")
    Observable<VCProto.MsgAutoGreetListResponse> requestMsgAutoGreetList(@Header("token") String token, @Body MessageNano request);

    @POST("user_msg_auto_greet")
    Observable<VCProto.MsgAutoGreetReplyResponse> requestMsgAutoGreetReply(@Header("token") String token, @Body MessageNano request);

    @POST("parau_match_info")
    Observable<VCProto.MatchInfoResponse> requestMatchInfo(@Header("token") String token, @Body MessageNano request);

    @POST("parau_match_qc_videos")
    Observable<VCProto.MatchAnchorListResponse> requestMatchAnchor(@Header("token") String token, @Body MessageNano request);

    @POST("like_query_match_remaining")
    Observable<VCProto.QueryMatchRemainingResponse> requestMatchSwipeCount(@Header("token") String token, @Body MessageNano request);

    @POST("parau_in_wait_mod_v2")
    Observable<VCProto.VideoShowResponse> requestFruits(@Header("token") String token, @Body MessageNano request);

    @POST("parau_show_remaining")
    Observable<VCProto.ShowRemainingActionResponse> requestFruitsRemain(@Header("token") String token, @Body MessageNano request);

    @POST("parau_nearby_anchor")
    Observable<VCProto.NearbyResponse> requestNearBy(@Header("token") String token, @Body MessageNano request);

    @POST("user_device_country")
    Observable<VCProto.UserGiftDependencyResponse> requestGiftDependency(@Header("token") String token, @Body MessageNano request);

    @POST("ranking_activity")
    Observable<VCProto.ActivityResponse> requestActivity(@Header("token") String token, @Body MessageNano request);
}
