package com.lorvavan.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lorvavan.chat.databinding.ActivityAboutUsBindingImpl;
import com.lorvavan.chat.databinding.ActivityActivityPageBindingImpl;
import com.lorvavan.chat.databinding.ActivityAnchorVideosBindingImpl;
import com.lorvavan.chat.databinding.ActivityBaseFragmentBindingImpl;
import com.lorvavan.chat.databinding.ActivityBillingBindingImpl;
import com.lorvavan.chat.databinding.ActivityBindPhoneBindingImpl;
import com.lorvavan.chat.databinding.ActivityBindPhoneTransparentBindingImpl;
import com.lorvavan.chat.databinding.ActivityBuyCoinsBindingImpl;
import com.lorvavan.chat.databinding.ActivityChatTimeBindingImpl;
import com.lorvavan.chat.databinding.ActivityCloudAlbumBindingImpl;
import com.lorvavan.chat.databinding.ActivityCloudAlbumUploadBindingImpl;
import com.lorvavan.chat.databinding.ActivityContactUsBindingImpl;
import com.lorvavan.chat.databinding.ActivityDetainBindingImpl;
import com.lorvavan.chat.databinding.ActivityDisplayPictureBindingImpl;
import com.lorvavan.chat.databinding.ActivityFortumoCountriesBindingImpl;
import com.lorvavan.chat.databinding.ActivityFortumoProductsBindingImpl;
import com.lorvavan.chat.databinding.ActivityGameBindingImpl;
import com.lorvavan.chat.databinding.ActivityGreetBindingImpl;
import com.lorvavan.chat.databinding.ActivityGudieVideoBindingImpl;
import com.lorvavan.chat.databinding.ActivityGuideBindingImpl;
import com.lorvavan.chat.databinding.ActivityGuideRechargeBindingImpl;
import com.lorvavan.chat.databinding.ActivityHomeBindingImpl;
import com.lorvavan.chat.databinding.ActivityIncomeBindingImpl;
import com.lorvavan.chat.databinding.ActivityLanguageEditBindingImpl;
import com.lorvavan.chat.databinding.ActivityListBindingImpl;
import com.lorvavan.chat.databinding.ActivityLiveBindingImpl;
import com.lorvavan.chat.databinding.ActivityLoginBindingImpl;
import com.lorvavan.chat.databinding.ActivityLuckDrawBindingImpl;
import com.lorvavan.chat.databinding.ActivityMessageChatBindingImpl;
import com.lorvavan.chat.databinding.ActivityNewVipSubBindingImpl;
import com.lorvavan.chat.databinding.ActivityPayProductsBindingImpl;
import com.lorvavan.chat.databinding.ActivityPaytmProductsBindingImpl;
import com.lorvavan.chat.databinding.ActivityPrizeBindingImpl;
import com.lorvavan.chat.databinding.ActivityRecentPayUserBindingImpl;
import com.lorvavan.chat.databinding.ActivityResultPageBindingImpl;
import com.lorvavan.chat.databinding.ActivitySelectCitiesBindingImpl;
import com.lorvavan.chat.databinding.ActivitySelectCountryBindingImpl;
import com.lorvavan.chat.databinding.ActivitySettingBindingImpl;
import com.lorvavan.chat.databinding.ActivitySplashBindingImpl;
import com.lorvavan.chat.databinding.ActivityTextEditBindingImpl;
import com.lorvavan.chat.databinding.ActivityUploadPreviewBindingImpl;
import com.lorvavan.chat.databinding.ActivityVideoHistoryBindingImpl;
import com.lorvavan.chat.databinding.ActivityVideoPhotoBindingImpl;
import com.lorvavan.chat.databinding.ActivityViewpagerBindingImpl;
import com.lorvavan.chat.databinding.ActivityVipDetailBindingImpl;
import com.lorvavan.chat.databinding.ActivityVipSubBindingImpl;
import com.lorvavan.chat.databinding.ActivityWorkReportBindingImpl;
import com.lorvavan.chat.databinding.AnchorOnlineLayoutBindingImpl;
import com.lorvavan.chat.databinding.BeautyLayoutBindingImpl;
import com.lorvavan.chat.databinding.CameraLayoutBindingImpl;
import com.lorvavan.chat.databinding.CameraPreviewLayoutBindingImpl;
import com.lorvavan.chat.databinding.CardGuideLayoutBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverChatInviteBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverDemandGiftBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverGiftBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverManagerBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverMatchTextBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverPictureBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverStickerBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverTextBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverVideoBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverVideoCallBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverVoiceBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendChatInviteBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendDemandGiftBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendGiftBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendPictureBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendStickerBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendTextBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendVideoBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendVideoCallBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendVoiceBindingImpl;
import com.lorvavan.chat.databinding.ConsumeFreeMessageRemainDialogBindingImpl;
import com.lorvavan.chat.databinding.ConsumeFreeMessageRemainItemBindingImpl;
import com.lorvavan.chat.databinding.CustomToolbarViewBindingImpl;
import com.lorvavan.chat.databinding.DialogAccountInfoBindingImpl;
import com.lorvavan.chat.databinding.DialogAccountLoginBindingImpl;
import com.lorvavan.chat.databinding.DialogActivityMessageBindingImpl;
import com.lorvavan.chat.databinding.DialogAnchorBottomBindingImpl;
import com.lorvavan.chat.databinding.DialogBalanceNotEnoughBindingImpl;
import com.lorvavan.chat.databinding.DialogBaseBindingImpl;
import com.lorvavan.chat.databinding.DialogBlockBindingImpl;
import com.lorvavan.chat.databinding.DialogBottomBindingImpl;
import com.lorvavan.chat.databinding.DialogBtnLayoutBindingImpl;
import com.lorvavan.chat.databinding.DialogCameraPermissionBindingImpl;
import com.lorvavan.chat.databinding.DialogCloudAnchorsBindingImpl;
import com.lorvavan.chat.databinding.DialogConisNotEnoughBindingImpl;
import com.lorvavan.chat.databinding.DialogConnectionConflictBindingImpl;
import com.lorvavan.chat.databinding.DialogCountDownBindingImpl;
import com.lorvavan.chat.databinding.DialogDailyRewardBindingImpl;
import com.lorvavan.chat.databinding.DialogEditExitBindingImpl;
import com.lorvavan.chat.databinding.DialogFacebookMigrateBindingImpl;
import com.lorvavan.chat.databinding.DialogGreenBindingImpl;
import com.lorvavan.chat.databinding.DialogLearnMoreBindingImpl;
import com.lorvavan.chat.databinding.DialogLikeBindingImpl;
import com.lorvavan.chat.databinding.DialogLiveRechargeBindingImpl;
import com.lorvavan.chat.databinding.DialogLoginReminderBindingImpl;
import com.lorvavan.chat.databinding.DialogLogoutReminderBindingImpl;
import com.lorvavan.chat.databinding.DialogManagerMessageFailBindingImpl;
import com.lorvavan.chat.databinding.DialogManagerMessageSuccessBindingImpl;
import com.lorvavan.chat.databinding.DialogMigrateSuccessBindingImpl;
import com.lorvavan.chat.databinding.DialogMultiPaymentBindingImpl;
import com.lorvavan.chat.databinding.DialogPermissionRequirementBindingImpl;
import com.lorvavan.chat.databinding.DialogPrivateChatBindingImpl;
import com.lorvavan.chat.databinding.DialogPrivateChatRejectBindingImpl;
import com.lorvavan.chat.databinding.DialogProgressBindingImpl;
import com.lorvavan.chat.databinding.DialogRateEnjoyBindingImpl;
import com.lorvavan.chat.databinding.DialogRateFiveStarBindingImpl;
import com.lorvavan.chat.databinding.DialogRateSuggestionBindingImpl;
import com.lorvavan.chat.databinding.DialogRechargeBindingImpl;
import com.lorvavan.chat.databinding.DialogRechargeCoinsBindingImpl;
import com.lorvavan.chat.databinding.DialogReminderBindingImpl;
import com.lorvavan.chat.databinding.DialogReminderWhiteBindingImpl;
import com.lorvavan.chat.databinding.DialogReportBindingImpl;
import com.lorvavan.chat.databinding.DialogRetryBindingImpl;
import com.lorvavan.chat.databinding.DialogRewardSmsRuleBindingImpl;
import com.lorvavan.chat.databinding.DialogShareBindingImpl;
import com.lorvavan.chat.databinding.DialogSimpleBindingImpl;
import com.lorvavan.chat.databinding.DialogSkipBindingImpl;
import com.lorvavan.chat.databinding.DialogStarInfoBindingImpl;
import com.lorvavan.chat.databinding.DialogTipCreateAccountBindingImpl;
import com.lorvavan.chat.databinding.DialogUnblockBindingImpl;
import com.lorvavan.chat.databinding.DialogVerifyBindingImpl;
import com.lorvavan.chat.databinding.DialogVideoChatCloseBindingImpl;
import com.lorvavan.chat.databinding.DialogVideoInsufficientBindingImpl;
import com.lorvavan.chat.databinding.DialogVideoVipSubscribeBindingImpl;
import com.lorvavan.chat.databinding.DialogVideoVipSubscribeSuccessBindingImpl;
import com.lorvavan.chat.databinding.DialogVipBindingImpl;
import com.lorvavan.chat.databinding.DialogVipGiftBindingImpl;
import com.lorvavan.chat.databinding.DialogWaitModeBindingImpl;
import com.lorvavan.chat.databinding.DiscoverLayoutBindingImpl;
import com.lorvavan.chat.databinding.FixImageItemBindingImpl;
import com.lorvavan.chat.databinding.FragmentActivityContainerBindingImpl;
import com.lorvavan.chat.databinding.FragmentAnchorListBindingImpl;
import com.lorvavan.chat.databinding.FragmentAnchorVideoBindingImpl;
import com.lorvavan.chat.databinding.FragmentAnchorWaitModeLayoutBindingImpl;
import com.lorvavan.chat.databinding.FragmentConnectingBindingImpl;
import com.lorvavan.chat.databinding.FragmentConversationListBindingImpl;
import com.lorvavan.chat.databinding.FragmentDailyReportBindingImpl;
import com.lorvavan.chat.databinding.FragmentGiftBindingImpl;
import com.lorvavan.chat.databinding.FragmentIllegalNameBindingImpl;
import com.lorvavan.chat.databinding.FragmentImageBindingImpl;
import com.lorvavan.chat.databinding.FragmentLikeBindingImpl;
import com.lorvavan.chat.databinding.FragmentLiveBindingImpl;
import com.lorvavan.chat.databinding.FragmentMaintananceDialogBindingImpl;
import com.lorvavan.chat.databinding.FragmentMaintanancePrepareDialogBindingImpl;
import com.lorvavan.chat.databinding.FragmentMessageAnchorBindingImpl;
import com.lorvavan.chat.databinding.FragmentMessageContentBindingImpl;
import com.lorvavan.chat.databinding.FragmentMessagesBindingImpl;
import com.lorvavan.chat.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to their binding classes. A lookup first turns the resource id into a
 * dense local id starting at 1. The local id then picks a group of 50 and a case within it. A view
 * is bound only when its tag names the layout that case expects.
 */
public final class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Resource id to local id. SparseIntArray.get returns 0 for a key it does not hold, so 0 means
     * "not ours" and local ids must start at 1. The 347 is only the starting array size, not a
     * limit on entries.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(347);

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not in
     * layoutIdLookup, which tells the caller this mapper has nothing for it. For a known layout it
     * either returns a binding or throws; it never silently returns null for a bad tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
        // Any id this class was not given, including 0 and negative values, comes back as 0 and
        // skips straight to the final return.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // Only known layouts reach the tag check. An untagged view for an unknown layout gets
        // null, not an exception.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Checked before any group is chosen, so every case below, and every helper called for
            // groups 3 to 6, receives a non-null tag. A missing tag gets this message instead of
            // the per-layout "invalid tag" one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50; groups 3 to 6 are handled by separate methods
            switch((localizedLayoutId - 1) / 50) {
                // The division picks the group. Local id 1 gives (1 - 1) / 50 = 0 and id 50 gives
                // 49 / 50 = 0, so group 0 holds ids 1 to 50. Id 51 gives 50 / 50 = 1. A case
                // placed in the wrong group's inner switch is never reached.
                case 0: {
                    // No default here. An id in 1..50 that had no case would fall out of this
                    // switch to the break and end as null.
                    switch(localizedLayoutId) {
                        case 1: {
                            // The constant goes first, so equals is called on it and not on tag. A
                            // tag that is not a String compares as false and ends in the exception
                            // below, never a ClassCastException. The match is exact:
                            // "layout/activity_bind_phone_0" does not match the tag of
                            // activity_bind_phone_transparent in case 7.
                            if("layout/activity_about_us_0".equals(tag)) {
                                return new ActivityAboutUsBindingImpl(binding, view);
                            }
                            // The tag is joined by string concatenation, so whatever object it
                            // holds is shown through its toString. A wrong tag is an error, not a
                            // null result, because the id already said which layout this view
                            // should be.
                            throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                        }
                        case 2: {
                            if("layout/activity_activity_page_0".equals(tag)) {
                                return new ActivityActivityPageBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_activity_page is invalid. Received: " + tag);
                        }
                        case 3: {
                            if("layout/activity_anchor_videos_0".equals(tag)) {
                                return new ActivityAnchorVideosBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_anchor_videos is invalid. Received: " + tag);
                        }
                        case 4: {
                            if("layout/activity_base_fragment_0".equals(tag)) {
                                return new ActivityBaseFragmentBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
                        }
                        case 5: {
                            if("layout/activity_billing_0".equals(tag)) {
                                return new ActivityBillingBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                        }
                        case 6: {
                            // Case 6 and case 7 share the prefix activity_bind_phone. Only exact
                            // equality keeps a view of one layout from being bound with the
                            // other's class.
                            if("layout/activity_bind_phone_0".equals(tag)) {
                                return new ActivityBindPhoneBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                        }
                        case 7: {
                            if("layout/activity_bind_phone_transparent_0".equals(tag)) {
                                return new ActivityBindPhoneTransparentBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_bind_phone_transparent is invalid. Received: " + tag);
                        }
                        case 8: {
                            if("layout/activity_buy_coins_0".equals(tag)) {
                                return new ActivityBuyCoinsBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_buy_coins is invalid. Received: " + tag);
                        }
                        case 9: {
                            if("layout/activity_chat_time_0".equals(tag)) {
                                return new ActivityChatTimeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_chat_time is invalid. Received: " + tag);
                        }
                        case 10: {
                            // As with 6 and 7, activity_cloud_album and
                            // activity_cloud_album_upload differ only by a suffix. Each accepts
                            // only its own full tag.
                            if("layout/activity_cloud_album_0".equals(tag)) {
                                return new ActivityCloudAlbumBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_cloud_album is invalid. Received: " + tag);
                        }
                        case 11: {
                            if("layout/activity_cloud_album_upload_0".equals(tag)) {
                                return new ActivityCloudAlbumUploadBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_cloud_album_upload is invalid. Received: " + tag);
                        }
                        case 12: {
                            if("layout/activity_contact_us_0".equals(tag)) {
                                return new ActivityContactUsBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                        }
                        case 13: {
                            if("layout/activity_detain_0".equals(tag)) {
                                return new ActivityDetainBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_detain is invalid. Received: " + tag);
                        }
                        case 14: {
                            if("layout/activity_display_picture_0".equals(tag)) {
                                return new ActivityDisplayPictureBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_display_picture is invalid. Received: " + tag);
                        }
                        case 15: {
                            if("layout/activity_fortumo_countries_0".equals(tag)) {
                                return new ActivityFortumoCountriesBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fortumo_countries is invalid. Received: " + tag);
                        }
                        case 16: {
                            if("layout/activity_fortumo_products_0".equals(tag)) {
                                return new ActivityFortumoProductsBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fortumo_products is invalid. Received: " + tag);
                        }
                        case 17: {
                            if("layout/activity_game_0".equals(tag)) {
                                return new ActivityGameBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                        }
                        case 18: {
                            if("layout/activity_greet_0".equals(tag)) {
                                return new ActivityGreetBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_greet is invalid. Received: " + tag);
                        }
                        case 19: {
                            if("layout/activity_gudie_video_0".equals(tag)) {
                                return new ActivityGudieVideoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_gudie_video is invalid. Received: " + tag);
                        }
                        case 20: {
                            if("layout/activity_guide_0".equals(tag)) {
                                return new ActivityGuideBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                        }
                        case 21: {
                            if("layout/activity_guide_recharge_0".equals(tag)) {
                                return new ActivityGuideRechargeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_guide_recharge is invalid. Received: " + tag);
                        }
                        case 22: {
                            if("layout/activity_home_0".equals(tag)) {
                                return new ActivityHomeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                        }
                        case 23: {
                            if("layout/activity_income_0".equals(tag)) {
                                return new ActivityIncomeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
                        }
                        case 24: {
                            if("layout/activity_language_edit_0".equals(tag)) {
                                return new ActivityLanguageEditBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_language_edit is invalid. Received: " + tag);
                        }
                        case 25: {
                            if("layout/activity_list_0".equals(tag)) {
                                return new ActivityListBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
                        }
                        case 26: {
                            if("layout/activity_live_0".equals(tag)) {
                                return new ActivityLiveBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                        }
                        case 27: {
                            if("layout/activity_login_0".equals(tag)) {
                                return new ActivityLoginBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                        }
                        case 28: {
                            if("layout/activity_luck_draw_0".equals(tag)) {
                                return new ActivityLuckDrawBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_luck_draw is invalid. Received: " + tag);
                        }
                        case 29: {
                            if("layout/activity_message_chat_0".equals(tag)) {
                                return new ActivityMessageChatBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
                        }
                        case 30: {
                            if("layout/activity_new_vip_sub_0".equals(tag)) {
                                return new ActivityNewVipSubBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_new_vip_sub is invalid. Received: " + tag);
                        }
                        case 31: {
                            if("layout/activity_pay_products_0".equals(tag)) {
                                return new ActivityPayProductsBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_pay_products is invalid. Received: " + tag);
                        }
                        case 32: {
                            if("layout/activity_paytm_products_0".equals(tag)) {
                                return new ActivityPaytmProductsBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_paytm_products is invalid. Received: " + tag);
                        }
                        case 33: {
                            if("layout/activity_prize_0".equals(tag)) {
                                return new ActivityPrizeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_prize is invalid. Received: " + tag);
                        }
                        case 34: {
                            if("layout/activity_recent_pay_user_0".equals(tag)) {
                                return new ActivityRecentPayUserBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_recent_pay_user is invalid. Received: " + tag);
                        }
                        case 35: {
                            if("layout/activity_result_page_0".equals(tag)) {
                                return new ActivityResultPageBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_result_page is invalid. Received: " + tag);
                        }
                        case 36: {
                            if("layout/activity_select_cities_0".equals(tag)) {
                                return new ActivitySelectCitiesBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_cities is invalid. Received: " + tag);
                        }
                        case 37: {
                            if("layout/activity_select_country_0".equals(tag)) {
                                return new ActivitySelectCountryBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
                        }
                        case 38: {
                            if("layout/activity_setting_0".equals(tag)) {
                                return new ActivitySettingBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                        }
                        case 39: {
                            if("layout/activity_splash_0".equals(tag)) {
                                return new ActivitySplashBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                        }
                        case 40: {
                            if("layout/activity_text_edit_0".equals(tag)) {
                                return new ActivityTextEditBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_text_edit is invalid. Received: " + tag);
                        }
                        case 41: {
                            if("layout/activity_upload_preview_0".equals(tag)) {
                                return new ActivityUploadPreviewBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_upload_preview is invalid. Received: " + tag);
                        }
                        case 42: {
                            if("layout/activity_video_history_0".equals(tag)) {
                                return new ActivityVideoHistoryBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video_history is invalid. Received: " + tag);
                        }
                        case 43: {
                            if("layout/activity_video_photo_0".equals(tag)) {
                                return new ActivityVideoPhotoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video_photo is invalid. Received: " + tag);
                        }
                        case 44: {
                            if("layout/activity_viewpager_0".equals(tag)) {
                                return new ActivityViewpagerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_viewpager is invalid. Received: " + tag);
                        }
                        case 45: {
                            if("layout/activity_vip_detail_0".equals(tag)) {
                                return new ActivityVipDetailBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_vip_detail is invalid. Received: " + tag);
                        }
                        case 46: {
                            if("layout/activity_vip_sub_0".equals(tag)) {
                                return new ActivityVipSubBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_vip_sub is invalid. Received: " + tag);
                        }
                        case 47: {
                            if("layout/activity_work_report_0".equals(tag)) {
                                return new ActivityWorkReportBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_work_report is invalid. Received: " + tag);
                        }
                        case 48: {
                            if("layout/anchor_online_layout_0".equals(tag)) {
                                return new AnchorOnlineLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for anchor_online_layout is invalid. Received: " + tag);
                        }
                        case 49: {
                            if("layout/beauty_layout_0".equals(tag)) {
                                return new BeautyLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for beauty_layout is invalid. Received: " + tag);
                        }
                        // The last id of group 0. Local id 51 must go in group 1, because (51 - 1)
                        // / 50 = 1.
                        case 50: {
                            if("layout/camera_layout_0".equals(tag)) {
                                return new CameraLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for camera_layout is invalid. Received: " + tag);
                        }
                    }
                }
                // Ends group 0 when its inner switch matched nothing. Without it, control would
                // run on into the group 1 block with an id it cannot match.
                break;
                // Group 1 holds local ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
                case 1: {
                    switch(localizedLayoutId) {
                        // The first case of group 1. Its number must be one more than the last
                        // case of group 0 so the two groups stay in step with the division above.
                        case 51: {
                            if("layout/camera_preview_layout_0".equals(tag)) {
                                return new CameraPreviewLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for camera_preview_layout is invalid. Received: " + tag);
                        }
                        case 52: {
                            if("layout/card_guide_layout_0".equals(tag)) {
                                return new CardGuideLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for card_guide_layout is invalid. Received: " + tag);
                        }
                        case 53: {
                            if("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
                                return new ChatItemReceiverChatInviteBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_chat_invite is invalid. Received: " + tag);
                        }
                        case 54: {
                            if("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
                                return new ChatItemReceiverDemandGiftBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_demand_gift is invalid. Received: " + tag);
                        }
                        case 55: {
                            if("layout/chat_item_receiver_gift_0".equals(tag)) {
                                return new ChatItemReceiverGiftBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_gift is invalid. Received: " + tag);
                        }
                        case 56: {
                            if("layout/chat_item_receiver_manager_0".equals(tag)) {
                                return new ChatItemReceiverManagerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_manager is invalid. Received: " + tag);
                        }
                        case 57: {
                            if("layout/chat_item_receiver_match_text_0".equals(tag)) {
                                return new ChatItemReceiverMatchTextBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_match_text is invalid. Received: " + tag);
                        }
                        case 58: {
                            if("layout/chat_item_receiver_picture_0".equals(tag)) {
                                return new ChatItemReceiverPictureBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_picture is invalid. Received: " + tag);
                        }
                        case 59: {
                            if("layout/chat_item_receiver_sticker_0".equals(tag)) {
                                return new ChatItemReceiverStickerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_sticker is invalid. Received: " + tag);
                        }
                        case 60: {
                            if("layout/chat_item_receiver_text_0".equals(tag)) {
                                return new ChatItemReceiverTextBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_text is invalid. Received: " + tag);
                        }
                        case 61: {
                            // chat_item_receiver_video (61) and chat_item_receiver_video_call (62)
                            // share a prefix. The full-string match plus the "_0" ending keeps one
                            // from being taken for the other.
                            if("layout/chat_item_receiver_video_0".equals(tag)) {
                                return new ChatItemReceiverVideoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video is invalid. Received: " + tag);
                        }
                        case 62: {
                            if("layout/chat_item_receiver_video_call_0".equals(tag)) {
                                return new ChatItemReceiverVideoCallBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video_call is invalid. Received: " + tag);
                        }
                        case 63: {
                            if("layout/chat_item_receiver_voice_0".equals(tag)) {
                                return new ChatItemReceiverVoiceBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_voice is invalid. Received: " + tag);
                        }
                        // Send layouts carry their own ids, 64 to 72, apart from the receiver ids
                        // 53 to 63. A send view with a receiver tag fails its tag check rather
                        // than binding.
                        case 64: {
                            if("layout/chat_item_send_chat_invite_0".equals(tag)) {
                                return new ChatItemSendChatInviteBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_chat_invite is invalid. Received: " + tag);
                        }
                        case 65: {
                            if("layout/chat_item_send_demand_gift_0".equals(tag)) {
                                return new ChatItemSendDemandGiftBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_demand_gift is invalid. Received: " + tag);
                        }
                        case 66: {
                            if("layout/chat_item_send_gift_0".equals(tag)) {
                                return new ChatItemSendGiftBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_gift is invalid. Received: " + tag);
                        }
                        case 67: {
                            if("layout/chat_item_send_picture_0".equals(tag)) {
                                return new ChatItemSendPictureBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_picture is invalid. Received: " + tag);
                        }
                        case 68: {
                            if("layout/chat_item_send_sticker_0".equals(tag)) {
                                return new ChatItemSendStickerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_sticker is invalid. Received: " + tag);
                        }
                        case 69: {
                            if("layout/chat_item_send_text_0".equals(tag)) {
                                return new ChatItemSendTextBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_text is invalid. Received: " + tag);
                        }
                        case 70: {
                            if("layout/chat_item_send_video_0".equals(tag)) {
                                return new ChatItemSendVideoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_video is invalid. Received: " + tag);
                        }
                        case 71: {
                            if("layout/chat_item_send_video_call_0".equals(tag)) {
                                return new ChatItemSendVideoCallBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_video_call is invalid. Received: " + tag);
                        }
                        case 72: {
                            if("layout/chat_item_send_voice_0".equals(tag)) {
                                return new ChatItemSendVoiceBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_voice is invalid. Received: " + tag);
                        }
                        case 73: {
                            if("layout/consume_free_message_remain_dialog_0".equals(tag)) {
                                return new ConsumeFreeMessageRemainDialogBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for consume_free_message_remain_dialog is invalid. Received: " + tag);
                        }
                        case 74: {
                            if("layout/consume_free_message_remain_item_0".equals(tag)) {
                                return new ConsumeFreeMessageRemainItemBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for consume_free_message_remain_item is invalid. Received: " + tag);
                        }
                        case 75: {
                            if("layout/custom_toolbar_view_0".equals(tag)) {
                                return new CustomToolbarViewBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_toolbar_view is invalid. Received: " + tag);
                        }
                        case 76: {
                            if("layout/dialog_account_info_0".equals(tag)) {
                                return new DialogAccountInfoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
                        }
                        case 77: {
                            if("layout/dialog_account_login_0".equals(tag)) {
                                return new DialogAccountLoginBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
                        }
                        case 78: {
                            if("layout/dialog_activity_message_0".equals(tag)) {
                                return new DialogActivityMessageBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_activity_message is invalid. Received: " + tag);
                        }
                        case 79: {
                            if("layout/dialog_anchor_bottom_0".equals(tag)) {
                                return new DialogAnchorBottomBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_anchor_bottom is invalid. Received: " + tag);
                        }
                        case 80: {
                            if("layout/dialog_balance_not_enough_0".equals(tag)) {
                                return new DialogBalanceNotEnoughBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_balance_not_enough is invalid. Received: " + tag);
                        }
                        case 81: {
                            if("layout/dialog_base_0".equals(tag)) {
                                return new DialogBaseBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
                        }
                        case 82: {
                            if("layout/dialog_block_0".equals(tag)) {
                                return new DialogBlockBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
                        }
                        case 83: {
                            if("layout/dialog_bottom_0".equals(tag)) {
                                return new DialogBottomBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
                        }
                        case 84: {
                            if("layout/dialog_btn_layout_0".equals(tag)) {
                                return new DialogBtnLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_btn_layout is invalid. Received: " + tag);
                        }
                        case 85: {
                            if("layout/dialog_camera_permission_0".equals(tag)) {
                                return new DialogCameraPermissionBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_camera_permission is invalid. Received: " + tag);
                        }
                        case 86: {
                            if("layout/dialog_cloud_anchors_0".equals(tag)) {
                                return new DialogCloudAnchorsBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_cloud_anchors is invalid. Received: " + tag);
                        }
                        case 87: {
                            if("layout/dialog_conis_not_enough_0".equals(tag)) {
                                return new DialogConisNotEnoughBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_conis_not_enough is invalid. Received: " + tag);
                        }
                        case 88: {
                            if("layout/dialog_connection_conflict_0".equals(tag)) {
                                return new DialogConnectionConflictBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_connection_conflict is invalid. Received: " + tag);
                        }
                        case 89: {
                            if("layout/dialog_count_down_0".equals(tag)) {
                                return new DialogCountDownBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_count_down is invalid. Received: " + tag);
                        }
                        case 90: {
                            if("layout/dialog_daily_reward_0".equals(tag)) {
                                return new DialogDailyRewardBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_daily_reward is invalid. Received: " + tag);
                        }
                        case 91: {
                            if("layout/dialog_edit_exit_0".equals(tag)) {
                                return new DialogEditExitBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_edit_exit is invalid. Received: " + tag);
                        }
                        case 92: {
                            if("layout/dialog_facebook_migrate_0".equals(tag)) {
                                return new DialogFacebookMigrateBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_facebook_migrate is invalid. Received: " + tag);
                        }
                        case 93: {
                            if("layout/dialog_green_0".equals(tag)) {
                                return new DialogGreenBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_green is invalid. Received: " + tag);
                        }
                        case 94: {
                            if("layout/dialog_learn_more_0".equals(tag)) {
                                return new DialogLearnMoreBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_learn_more is invalid. Received: " + tag);
                        }
                        case 95: {
                            if("layout/dialog_like_0".equals(tag)) {
                                return new DialogLikeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_like is invalid. Received: " + tag);
                        }
                        case 96: {
                            if("layout/dialog_live_recharge_0".equals(tag)) {
                                return new DialogLiveRechargeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
                        }
                        case 97: {
                            if("layout/dialog_login_reminder_0".equals(tag)) {
                                return new DialogLoginReminderBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_login_reminder is invalid. Received: " + tag);
                        }
                        case 98: {
                            if("layout/dialog_logout_reminder_0".equals(tag)) {
                                return new DialogLogoutReminderBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
                        }
                        case 99: {
                            if("layout/dialog_manager_message_fail_0".equals(tag)) {
                                return new DialogManagerMessageFailBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_manager_message_fail is invalid. Received: " + tag);
                        }
                        // The last id of group 1. Id 101 gives (101 - 1) / 50 = 2 and so belongs
                        // to group 2.
                        case 100: {
                            if("layout/dialog_manager_message_success_0".equals(tag)) {
                                return new DialogManagerMessageSuccessBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_manager_message_success is invalid. Received: " + tag);
                        }
                    }
                }
                // Like the break after group 0, this stops an unmatched id in 51..100 from falling
                // into group 2.
                break;
                // Group 2 holds local ids 101 to 150.
                case 2: {
                    switch(localizedLayoutId) {
                        case 101: {
                            if("layout/dialog_migrate_success_0".equals(tag)) {
                                return new DialogMigrateSuccessBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_migrate_success is invalid. Received: " + tag);
                        }
                        case 102: {
                            if("layout/dialog_multi_payment_0".equals(tag)) {
                                return new DialogMultiPaymentBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_multi_payment is invalid. Received: " + tag);
                        }
                        case 103: {
                            if("layout/dialog_permission_requirement_0".equals(tag)) {
                                return new DialogPermissionRequirementBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_permission_requirement is invalid. Received: " + tag);
                        }
                        case 104: {
                            if("layout/dialog_private_chat_0".equals(tag)) {
                                return new DialogPrivateChatBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_private_chat is invalid. Received: " + tag);
                        }
                        case 105: {
                            if("layout/dialog_private_chat_reject_0".equals(tag)) {
                                return new DialogPrivateChatRejectBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_private_chat_reject is invalid. Received: " + tag);
                        }
                        case 106: {
                            if("layout/dialog_progress_0".equals(tag)) {
                                return new DialogProgressBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
                        }
                        case 107: {
                            if("layout/dialog_rate_enjoy_0".equals(tag)) {
                                return new DialogRateEnjoyBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_rate_enjoy is invalid. Received: " + tag);
                        }
                        case 108: {
                            if("layout/dialog_rate_five_star_0".equals(tag)) {
                                return new DialogRateFiveStarBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_rate_five_star is invalid. Received: " + tag);
                        }
                        case 109: {
                            if("layout/dialog_rate_suggestion_0".equals(tag)) {
                                return new DialogRateSuggestionBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_rate_suggestion is invalid. Received: " + tag);
                        }
                        // dialog_recharge (110) and dialog_recharge_coins (111) differ only by a
                        // suffix. Each case accepts only its own exact tag.
                        case 110: {
                            if("layout/dialog_recharge_0".equals(tag)) {
                                return new DialogRechargeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
                        }
                        case 111: {
                            if("layout/dialog_recharge_coins_0".equals(tag)) {
                                return new DialogRechargeCoinsBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_recharge_coins is invalid. Received: " + tag);
                        }
                        case 112: {
                            if("layout/dialog_reminder_0".equals(tag)) {
                                return new DialogReminderBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
                        }
                        case 113: {
                            if("layout/dialog_reminder_white_0".equals(tag)) {
                                return new DialogReminderWhiteBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_reminder_white is invalid. Received: " + tag);
                        }
                        case 114: {
                            if("layout/dialog_report_0".equals(tag)) {
                                return new DialogReportBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
                        }
                        case 115: {
                            if("layout/dialog_retry_0".equals(tag)) {
                                return new DialogRetryBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
                        }
                        case 116: {
                            if("layout/dialog_reward_sms_rule_0".equals(tag)) {
                                return new DialogRewardSmsRuleBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_reward_sms_rule is invalid. Received: " + tag);
                        }
                        case 117: {
                            if("layout/dialog_share_0".equals(tag)) {
                                return new DialogShareBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
                        }
                        case 118: {
                            if("layout/dialog_simple_0".equals(tag)) {
                                return new DialogSimpleBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
                        }
                        case 119: {
                            if("layout/dialog_skip_0".equals(tag)) {
                                return new DialogSkipBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_skip is invalid. Received: " + tag);
                        }
                        case 120: {
                            if("layout/dialog_star_info_0".equals(tag)) {
                                return new DialogStarInfoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_star_info is invalid. Received: " + tag);
                        }
                        case 121: {
                            if("layout/dialog_tip_create_account_0".equals(tag)) {
                                return new DialogTipCreateAccountBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_tip_create_account is invalid. Received: " + tag);
                        }
                        case 122: {
                            if("layout/dialog_unblock_0".equals(tag)) {
                                return new DialogUnblockBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_unblock is invalid. Received: " + tag);
                        }
                        case 123: {
                            if("layout/dialog_verify_0".equals(tag)) {
                                return new DialogVerifyBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_verify is invalid. Received: " + tag);
                        }
                        case 124: {
                            if("layout/dialog_video_chat_close_0".equals(tag)) {
                                return new DialogVideoChatCloseBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_video_chat_close is invalid. Received: " + tag);
                        }
                        case 125: {
                            if("layout/dialog_video_insufficient_0".equals(tag)) {
                                return new DialogVideoInsufficientBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_video_insufficient is invalid. Received: " + tag);
                        }
                        case 126: {
                            if("layout/dialog_video_vip_subscribe_0".equals(tag)) {
                                return new DialogVideoVipSubscribeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe is invalid. Received: " + tag);
                        }
                        case 127: {
                            if("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
                                return new DialogVideoVipSubscribeSuccessBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe_success is invalid. Received: " + tag);
                        }
                        case 128: {
                            if("layout/dialog_vip_0".equals(tag)) {
                                return new DialogVipBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
                        }
                        case 129: {
                            if("layout/dialog_vip_gift_0".equals(tag)) {
                                return new DialogVipGiftBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_vip_gift is invalid. Received: " + tag);
                        }
                        case 130: {
                            if("layout/dialog_wait_mode_0".equals(tag)) {
                                return new DialogWaitModeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_wait_mode is invalid. Received: " + tag);
                        }
                        case 131: {
                            if("layout/discover_layout_0".equals(tag)) {
                                return new DiscoverLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for discover_layout is invalid. Received: " + tag);
                        }
                        case 132: {
                            if("layout/fix_image_item_0".equals(tag)) {
                                return new FixImageItemBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
                        }
                        case 133: {
                            if("layout/fragment_activity_container_0".equals(tag)) {
                                return new FragmentActivityContainerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_activity_container is invalid. Received: " + tag);
                        }
                        case 134: {
                            if("layout/fragment_anchor_list_0".equals(tag)) {
                                return new FragmentAnchorListBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_anchor_list is invalid. Received: " + tag);
                        }
                        case 135: {
                            if("layout/fragment_anchor_video_0".equals(tag)) {
                                return new FragmentAnchorVideoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
                        }
                        case 136: {
                            if("layout/fragment_anchor_wait_mode_layout_0".equals(tag)) {
                                return new FragmentAnchorWaitModeLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_anchor_wait_mode_layout is invalid. Received: " + tag);
                        }
                        case 137: {
                            if("layout/fragment_connecting_0".equals(tag)) {
                                return new FragmentConnectingBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
                        }
                        case 138: {
                            if("layout/fragment_conversation_list_0".equals(tag)) {
                                return new FragmentConversationListBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
                        }
                        case 139: {
                            if("layout/fragment_daily_report_0".equals(tag)) {
                                return new FragmentDailyReportBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
                        }
                        case 140: {
                            if("layout/fragment_gift_0".equals(tag)) {
                                return new FragmentGiftBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
                        }
                        case 141: {
                            if("layout/fragment_illegal_name_0".equals(tag)) {
                                return new FragmentIllegalNameBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_illegal_name is invalid. Received: " + tag);
                        }
                        case 142: {
                            if("layout/fragment_image_0".equals(tag)) {
                                return new FragmentImageBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
                        }
                        case 143: {
                            if("layout/fragment_like_0".equals(tag)) {
                                return new FragmentLikeBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
                        }
                        case 144: {
                            if("layout/fragment_live_0".equals(tag)) {
                                return new FragmentLiveBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
                        }
                        case 145: {
                            if("layout/fragment_maintanance_dialog_0".equals(tag)) {
                                return new FragmentMaintananceDialogBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
                        }
                        case 146: {
                            if("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
                                return new FragmentMaintanancePrepareDialogBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
                        }
                        case 147: {
                            if("layout/fragment_message_anchor_0".equals(tag)) {
                                return new FragmentMessageAnchorBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
                        }
                        case 148: {
                            if("layout/fragment_message_content_0".equals(tag)) {
                                return new FragmentMessageContentBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
                        }
                        case 149: {
                            if("layout/fragment_messages_0".equals(tag)) {
                                return new FragmentMessagesBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
                        }
                        // The last case handled inline. Ids from 151 on are sent to the helper
                        // methods below.
                        case 150: {
                            if("layout/fragment_mine_0".equals(tag)) {
                                return new FragmentMineBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                        }
                    }
                }
                // Ends group 2 so an unmatched id in 101..150 reaches the final null.
                break;
                // Group 3 is local ids 151 to 200, for example (151 - 1) / 50 = 3. The helper gets
                // the non-null tag checked above.
                case 3: {
                    return createLayoutBinding(binding, view, localizedLayoutId, tag);
                }
                // Group 4 is local ids 201 to 250.
                case 4: {
                    return createBinding(binding, view, localizedLayoutId, tag);
                }
                // Group 5 is local ids 251 to 300.
                case 5: {
                    return createBinding2(binding, view, localizedLayoutId, tag);
                }
                // Group 6 is local ids 301 to 350. A local id of 351 or more gives 7 or higher,
                // matches no case, and ends in the null below.
                case 6: {
                    return createBindingForLayoutId(binding, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for ids not in layoutIdLookup, and for known ids whose group did not match or
        // whose inner switch had no case.
        return null;
    }

    /**
     * The overload for layouts whose root is several views. It never builds a binding; it only
     * enforces the tag rule and then returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent binding, View[] view, int layout) {
        // A null or empty array yields null before view[0] is read, so no exception is raised for
        // it.
        if(view == null || view.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a layout found in layoutIdLookup.
        // Untagged views for unknown layouts pass through to null.
        if(layoutIdLookup.get(layout) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returned even when the first view is tagged, so no known layout gets a multi-view
        // binding from this mapper.
        return null;
    }

    /**
     * Turns a tag string back into its layout id. It uses 0 for both a null tag and an unknown
     * tag, so 0 cannot be a real layout id here.
     */
    @Override
    public final int getLayoutId(String tag) {
        // HashMap allows a null key, so without this guard a null tag would be looked up rather
        // than answered with 0 at once.
        if(tag == null) {
            return 0;
        }
        // Kept as Integer so a missing key can be detected before unboxing.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned
        // into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists the other mappers the data binding runtime should consult as well as this one. Each
     * call returns a new list and a new mapper instance.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base-adapters mapper from the data binding library, added as this mapper's only
        // dependency.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder, so the map is created only when the class is first used, which here means
     * the first getLayoutId call. Calls that only use layoutIdLookup never create it.
     */
    static final class LayoutIdLookup {
        /**
         * Tag string to layout id. HashMap rounds 348 up to a table of 512 slots. At the default
         * 0.75 load factor it resizes only after more than 384 entries.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(348);
    }
}
