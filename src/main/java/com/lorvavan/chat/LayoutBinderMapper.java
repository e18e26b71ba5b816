/*
 * Turns a layout resource id and an inflated root view into the matching data binding object, and
 * turns a root tag string back into a layout resource id. A static SparseIntArray, filled once
 * when the class loads, maps each known resource id to a code from 1 to 347. getDataBinder looks
 * up that code, requires a non-null root tag, picks a block of 50 codes with (code - 1) / 50, and
 * builds the binding only when the tag equals the one string its case expects. getLayoutId goes
 * the other way through a HashMap held in a nested class. Nothing links the put lines, the case
 * labels and the tag strings at run time, so they must be kept in step by hand.
 */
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
import com.lorvavan.chat.databinding.ActivityBindPhoneTransparentBindingImpl;
import com.lorvavan.chat.databinding.ActivityBuyCoinsBindingImpl;
import com.lorvavan.chat.databinding.ActivityChatTimeBindingImpl;
import com.lorvavan.chat.databinding.ActivityCloudAlbumBindingImpl;
import com.lorvavan.chat.databinding.ActivityCloudAlbumUploadBindingImpl;
import com.lorvavan.chat.databinding.ActivityContactUsBindingImpl;
import com.lorvavan.chat.databinding.ActivityDisplayPictureBindingImpl;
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
import com.lorvavan.chat.databinding.ActivityNewVipSubBindingImpl;
import com.lorvavan.chat.databinding.ActivityPayProductsBindingImpl;
import com.lorvavan.chat.databinding.ActivitySplashBindingImpl;
import com.lorvavan.chat.databinding.AppearLoadingBinding;
import com.lorvavan.chat.databinding.AppearLottieBindingImpl;
import com.lorvavan.chat.databinding.AwardTextBindingImpl;
import com.lorvavan.chat.databinding.BasicButtonBindingImpl;
import com.lorvavan.chat.databinding.BindPromptBinding;
import com.lorvavan.chat.databinding.ButtonContainerBinding;
import com.lorvavan.chat.databinding.ButtonLayoutBindingImpl;
import com.lorvavan.chat.databinding.ButtonListBinding;
import com.lorvavan.chat.databinding.CameraPreviewLayoutBindingImpl;
import com.lorvavan.chat.databinding.CardGuideLayoutBindingImpl;
import com.lorvavan.chat.databinding.ChatEditBinding;
import com.lorvavan.chat.databinding.ChatEntryBindingImpl;
import com.lorvavan.chat.databinding.ChatInputSmsBinding;
import com.lorvavan.chat.databinding.ChatInputTranslateBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverChatInviteBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverDemandGiftBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverGiftBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverManagerBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverMatchTextBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverPictureBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverStickerBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverTextBindingImpl;
import com.lorvavan.chat.databinding.ChatItemReceiverVideoBindingImpl;
import com.lorvavan.chat.databinding.ChatItemSendVoiceBindingImpl;
import com.lorvavan.chat.databinding.ChatListBinding;
import com.lorvavan.chat.databinding.CodaPayItemBinding;
import com.lorvavan.chat.databinding.CoinsBinding;
import com.lorvavan.chat.databinding.ConsumeFreeMessageRemainDialogBindingImpl;
import com.lorvavan.chat.databinding.ConsumeFreeMessageRemainItemBindingImpl;
import com.lorvavan.chat.databinding.CustomToolbarViewBindingImpl;
import com.lorvavan.chat.databinding.DailyWeeklyTabBinding;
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
import com.lorvavan.chat.databinding.DialogReminderWhiteBindingImpl;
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
import com.lorvavan.chat.databinding.EditProfileBindingImpl;
import com.lorvavan.chat.databinding.EmojiUnlockPagerBinding;
import com.lorvavan.chat.databinding.FaqItemBinding;
import com.lorvavan.chat.databinding.MatchPageCallBinding;
import com.lorvavan.chat.databinding.FragmentChatBarBinding;
import com.lorvavan.chat.databinding.FragmentGiftBindingImpl;
import com.lorvavan.chat.databinding.FrameLayoutBinding;
import com.lorvavan.chat.databinding.FruitMachineBinding;
import com.lorvavan.chat.databinding.FtProductItemBinding;
import com.lorvavan.chat.databinding.GpSkuItemBinding;
import com.lorvavan.chat.databinding.HeadPagerBindingImpl;
import com.lorvavan.chat.databinding.HotFilterBinding;
import com.lorvavan.chat.databinding.IconNameBindingImpl;
import com.lorvavan.chat.databinding.IconTitleBindingImpl;
import com.lorvavan.chat.databinding.ImageCropLayoutBinding;
import com.lorvavan.chat.databinding.ImageStatusBinding;
import com.lorvavan.chat.databinding.InappIncludeBinding;
import com.lorvavan.chat.databinding.InviteCardBinding;
import com.lorvavan.chat.databinding.ItemAlbumBinding;
import com.lorvavan.chat.databinding.ItemBillingSkuBinding;
import com.lorvavan.chat.databinding.ItemBlockedUserBinding;
import com.lorvavan.chat.databinding.ItemFpayCountryBinding;
import com.lorvavan.chat.databinding.ItemGiftBinding;
import com.lorvavan.chat.databinding.ItemGreetAnchorInfoBinding;
import com.lorvavan.chat.databinding.ItemLikeBinding;
import com.lorvavan.chat.databinding.ItemMineBinding2;
import com.lorvavan.chat.databinding.ItemRadioBinding;
import com.lorvavan.chat.databinding.ItemRecentPayUserBinding;
import com.lorvavan.chat.databinding.ItemRollerBinding;
import com.lorvavan.chat.databinding.ItemSelectCountryBinding;
import com.lorvavan.chat.databinding.ItemSettingRowBinding;
import com.lorvavan.chat.databinding.ItemStickerImageBinding;
import com.lorvavan.chat.databinding.ItemTagsBinding;
import com.lorvavan.chat.databinding.ItemTextBinding;
import com.lorvavan.chat.databinding.ItemTimeLineBinding;
import com.lorvavan.chat.databinding.ItemUserInfoBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindFailedBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindSuccessBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindWarningBinding;
import com.lorvavan.chat.databinding.LayoutRankTypeBinding;
import com.lorvavan.chat.databinding.MatchAnimationBinding;
import com.lorvavan.chat.databinding.MatchFilterBinding2;
import com.lorvavan.chat.databinding.MatchSearchingBinding;
import com.lorvavan.chat.databinding.MatchSuccessBinding;
import com.lorvavan.chat.databinding.MessageItemBinding;
import com.lorvavan.chat.databinding.MineHeaderBindingImpl;
import com.lorvavan.chat.databinding.MineItemBindingImpl;
import com.lorvavan.chat.databinding.NameValueBinding;
import com.lorvavan.chat.databinding.NearbyHeaderBinding;
import com.lorvavan.chat.databinding.PermissionLayoutBinding;
import com.lorvavan.chat.databinding.PickGalleryDialogItemBinding;
import com.lorvavan.chat.databinding.PickGalleryLayoutBinding;
import com.lorvavan.chat.databinding.PopwindowMessageLongClickBinding;
import com.lorvavan.chat.databinding.PrePaymentDialogLayoutBinding;
import com.lorvavan.chat.databinding.PtmSkuItemBinding;
import com.lorvavan.chat.databinding.RadioGroupProfileBinding;
import com.lorvavan.chat.databinding.RecyclerBindingImpl;
import com.lorvavan.chat.databinding.RecyclerEmptyBinding;
import com.lorvavan.chat.databinding.RecyclerRefreshBindingImpl;
import com.lorvavan.chat.databinding.RecyclerViewBindingImpl;
import com.lorvavan.chat.databinding.RefreshListBinding;
import com.lorvavan.chat.databinding.ResultStateBindingImpl;
import com.lorvavan.chat.databinding.ShowVideoItemBinding;
import com.lorvavan.chat.databinding.TabPagerBinding;
import com.lorvavan.chat.databinding.TabVideoEmojiBinding;
import com.lorvavan.chat.databinding.TipsButtonsBinding;
import com.lorvavan.chat.databinding.ToastBinding;
import com.lorvavan.chat.databinding.TwoTitleBinding;
import com.lorvavan.chat.databinding.UnlockDialogBinding;
import com.lorvavan.chat.databinding.UpgradeBindingImpl;
import com.lorvavan.chat.databinding.UserCardBinding2;
import com.lorvavan.chat.databinding.UserDetailBinding;
import com.lorvavan.chat.databinding.UserInfoBinding;
import com.lorvavan.chat.databinding.UserItemBinding;
import com.lorvavan.chat.databinding.UserProfileItemBinding;
import com.lorvavan.chat.databinding.VideoBeautyBinding;
import com.lorvavan.chat.databinding.VideoEmojiItemBinding;
import com.lorvavan.chat.databinding.VideoGiftsBinding;
import com.lorvavan.chat.databinding.VideoHistoryItemBinding;
import com.lorvavan.chat.databinding.VideoMessageInputBinding;
import com.lorvavan.chat.databinding.VideoProfileBindingImpl;
import com.lorvavan.chat.databinding.VideoPropItemBinding;
import com.lorvavan.chat.databinding.VideoReceivedTextItemViewBinding;
import com.lorvavan.chat.databinding.VideoRechargeBinding;
import com.lorvavan.chat.databinding.VideoSentTextItemViewBinding;
import com.lorvavan.chat.databinding.VideoSkuItemBinding;
import com.lorvavan.chat.databinding.VideoStickerItemBinding;
import com.lorvavan.chat.databinding.VideoStickersBinding;
import com.lorvavan.chat.databinding.ViewAlarmBinding;
import com.lorvavan.chat.databinding.ViewBarCardActionsBinding;
import com.lorvavan.chat.databinding.ViewBarCardAltBinding;
import com.lorvavan.chat.databinding.ViewChatBarSceneNoRelationBinding;
import com.lorvavan.chat.databinding.ViewCountdownBinding;
import com.lorvavan.chat.databinding.ViewItemCloudAnchorBinding;
import com.lorvavan.chat.databinding.ViewItemLiveSuggestRechargeBinding;
import com.lorvavan.chat.databinding.ViewItemVipBinding;
import com.lorvavan.chat.databinding.ViewMessageStickerBinding;
import com.lorvavan.chat.databinding.ViewMgrmessageItemBinding;
import com.lorvavan.chat.databinding.ViewNotVipBinding;
import com.lorvavan.chat.databinding.ViewPayHelpBinding;
import com.lorvavan.chat.databinding.ViewSendStateBinding;
import com.lorvavan.chat.databinding.ViewTranslationStateBinding;
import com.lorvavan.chat.databinding.ViewTrumpetQueueBinding;
import com.lorvavan.chat.databinding.ViewTrumpetQueueTrBinding;
import com.lorvavan.chat.databinding.ViewUserCoinBinding;
import com.lorvavan.chat.databinding.ViewVipPriceBinding;
import com.lorvavan.chat.databinding.VipDetailItemBinding;
import com.lorvavan.chat.databinding.VipDetainItemBinding;
import com.lorvavan.chat.databinding.VipItemBindingImpl;
import com.lorvavan.chat.databinding.VipNoticeBindingImpl;
import com.lorvavan.chat.databinding.VipPriceItemBinding;
import com.lorvavan.chat.databinding.VipPurchaseDialogBinding;
import com.lorvavan.chat.databinding.VipSubNewItemLayoutBinding;
import com.lorvavan.chat.databinding.VipSubscriptionItemBinding;
import com.lorvavan.chat.databinding.VipTipBinding;
import com.lorvavan.chat.databinding.VipViewPagerItemBinding;
import com.lorvavan.chat.databinding.WebviewLayoutBinding;
import com.lorvavan.chat.databinding.WorkReportIndexItemBinding;
import com.lorvavan.chat.databinding.ActivityPageBinding;
import com.lorvavan.chat.databinding.AlbumImageItemBinding;
import com.lorvavan.chat.databinding.AlbumViewBinding;
import com.lorvavan.chat.databinding.AnchorChatBinding;
import com.lorvavan.chat.databinding.AnimatedPagerBinding;
import com.lorvavan.chat.databinding.BillingDialogBinding;
import com.lorvavan.chat.databinding.CameraBindingImpl;
import com.lorvavan.chat.databinding.ChatContentBinding;
import com.lorvavan.chat.databinding.ChatHeaderBinding;
import com.lorvavan.chat.databinding.ConfirmCancelDialogBinding;
import com.lorvavan.chat.databinding.ConfirmDialogBinding;
import com.lorvavan.chat.databinding.ConfirmDialogBinding2;
import com.lorvavan.chat.databinding.CongratulationsDialogBinding;
import com.lorvavan.chat.databinding.CountryInputBinding;
import com.lorvavan.chat.databinding.CountrySelectBinding;
import com.lorvavan.chat.databinding.CouponHintBinding;
import com.lorvavan.chat.databinding.CouponListBinding;
import com.lorvavan.chat.databinding.DeleteConversationPopupBinding;
import com.lorvavan.chat.databinding.DetailToolbarBinding;
import com.lorvavan.chat.databinding.DetailVideoItemBinding;
import com.lorvavan.chat.databinding.DeviceMessageItemBinding;
import com.lorvavan.chat.databinding.EmptyRecyclerBinding2;
import com.lorvavan.chat.databinding.FrameContainerBinding;
import com.lorvavan.chat.databinding.GuidePagerBinding;
import com.lorvavan.chat.databinding.ImageButtonBinding;
import com.lorvavan.chat.databinding.ImageContainerBinding;
import com.lorvavan.chat.databinding.ItemAboutUsViewBinding;
import com.lorvavan.chat.databinding.ItemAllHistoryBinding;
import com.lorvavan.chat.databinding.ItemCharmRankBinding;
import com.lorvavan.chat.databinding.ItemCharmingRankTopBinding;
import com.lorvavan.chat.databinding.ItemDialogRechargeBinding;
import com.lorvavan.chat.databinding.ItemPermissionStatusBinding;
import com.lorvavan.chat.databinding.ItemRecentPayBinding;
import com.lorvavan.chat.databinding.ItemRechargeBinding;
import com.lorvavan.chat.databinding.ItemRichRankBinding;
import com.lorvavan.chat.databinding.ItemRichRankTopBinding;
import com.lorvavan.chat.databinding.ItemSettingViewBinding;
import com.lorvavan.chat.databinding.ItemUserBannerBinding;
import com.lorvavan.chat.databinding.LayoutEmptyDataBinding;
import com.lorvavan.chat.databinding.LayoutMessageGiftBinding;
import com.lorvavan.chat.databinding.LikeActionBinding;
import com.lorvavan.chat.databinding.LikeShipEmptyBinding;
import com.lorvavan.chat.databinding.LiveVideoChatBinding;
import com.lorvavan.chat.databinding.LockedVideoBinding;
import com.lorvavan.chat.databinding.MainEntryFirstShowBinding;
import com.lorvavan.chat.databinding.MainEntryIconBinding;
import com.lorvavan.chat.databinding.MatchFragmentBinding;
import com.lorvavan.chat.databinding.MatchPageBindingImpl;
import com.lorvavan.chat.databinding.MessageChatEntryBinding;
import com.lorvavan.chat.databinding.MessageLoadBinding;
import com.lorvavan.chat.databinding.MessageTabBinding;
import com.lorvavan.chat.databinding.MultiPaymentItemBinding;
import com.lorvavan.chat.databinding.NearbyItemBinding;
import com.lorvavan.chat.databinding.PagerBinding;
import com.lorvavan.chat.databinding.PhoneBindingBinding;
import com.lorvavan.chat.databinding.PrePaymentItemBinding;
import com.lorvavan.chat.databinding.PrizeDialogBinding;
import com.lorvavan.chat.databinding.ProfileEditBinding;
import com.lorvavan.chat.databinding.ProgressRecyclerBindingImpl;
import com.lorvavan.chat.databinding.RateDialogBinding;
import com.lorvavan.chat.databinding.RatingDialogBinding;
import com.lorvavan.chat.databinding.ReallyDialogBinding;
import com.lorvavan.chat.databinding.ReceiveVideoBinding;
import com.lorvavan.chat.databinding.ReceivedEmojiItemBinding;
import com.lorvavan.chat.databinding.ReceivedGiftItemBinding;
import com.lorvavan.chat.databinding.ReceivedGiftItemBinding2;
import com.lorvavan.chat.databinding.ReceivedGiftsBinding;
import com.lorvavan.chat.databinding.ReceiverAudioItemBinding;
import com.lorvavan.chat.databinding.ReceiverVideoItemBinding;
import com.lorvavan.chat.databinding.RecentPayBinding;
import com.lorvavan.chat.databinding.RecyclerRefreshBinding;
import com.lorvavan.chat.databinding.ReportBinding;
import com.lorvavan.chat.databinding.ReportIndexBindingImpl;
import com.lorvavan.chat.databinding.RetryDialogBinding;
import com.lorvavan.chat.databinding.RewardDialogBinding;
import com.lorvavan.chat.databinding.RulesDialogBinding;
import com.lorvavan.chat.databinding.SendGiftItemBinding;
import com.lorvavan.chat.databinding.SendMediaBinding;
import com.lorvavan.chat.databinding.SendTextBubbleBinding;
import com.lorvavan.chat.databinding.SendTextBubbleVariantBinding;
import com.lorvavan.chat.databinding.SendTextItemBinding;
import com.lorvavan.chat.databinding.SendTextViewBinding;
import com.lorvavan.chat.databinding.SentEmojiItemBinding;
import com.lorvavan.chat.databinding.SentGiftItemBinding;
import com.lorvavan.chat.databinding.SettingBinding;
import com.lorvavan.chat.databinding.ShowNoticeDialogBinding;
import com.lorvavan.chat.databinding.SimpleConstraintBinding;
import com.lorvavan.chat.databinding.SkuItemFlagBinding;
import com.lorvavan.chat.databinding.StatusItemBinding;
import com.lorvavan.chat.databinding.StickerItemBinding;
import com.lorvavan.chat.databinding.StickerTabBinding;
import com.lorvavan.chat.databinding.SubscriptionPageBinding;
import com.lorvavan.chat.databinding.ToolbarAlbumBinding;
import com.lorvavan.chat.databinding.ToolbarBinding;
import com.lorvavan.chat.databinding.ToolbarRecyclerBindingImpl;
import com.lorvavan.chat.databinding.TopFansBinding;
import com.lorvavan.chat.databinding.UploadBinding;
import com.lorvavan.chat.databinding.UserChatBinding;
import com.lorvavan.chat.databinding.UserItemBinding2;
import com.lorvavan.chat.databinding.UserItemHintBinding;
import com.lorvavan.chat.databinding.VideoViewBinding;
import com.lorvavan.chat.databinding.VideoVipSubscribeItemBinding;
import com.lorvavan.chat.databinding.VideoWidgetsBinding;
import com.lorvavan.chat.databinding.ViewEmptyBinding;
import com.lorvavan.chat.databinding.ViewImageViewBinding;
import com.lorvavan.chat.databinding.ViewRecyclerBinding;
import com.lorvavan.chat.databinding.ViewSmsCountDownBinding;
import com.lorvavan.chat.databinding.VipBinding;
import com.lorvavan.chat.databinding.VipPageBindingImpl;
import com.lorvavan.chat.databinding.VipTopPagerBinding;
import com.lorvavan.chat.databinding.VipTrialItemBinding;
import com.lorvavan.chat.databinding.VipVideoBindingImpl;
import com.lorvavan.chat.databinding.WaitModeDialogBinding;
import com.lorvavan.chat.databinding.WebGameBinding;
import com.lorvavan.chat.databinding.WebPaymentBinding;
import com.lorvavan.chat.databinding.WindowsBinding;
import com.lorvavan.chat.databinding.BeautyPanelBindingImpl;
import com.lorvavan.chat.databinding.BindPhoneRewardBinding;
import com.lorvavan.chat.databinding.GreetBindingImpl;
import com.lorvavan.chat.databinding.HeaderWebViewBindingImpl;
import com.lorvavan.chat.databinding.LuckRouletteBinding;
import com.lorvavan.chat.databinding.MaintenanceAltBinding;
import com.lorvavan.chat.databinding.MaintenanceBinding;
import com.lorvavan.chat.databinding.MineFragmentBinding;
import com.lorvavan.chat.databinding.RechargeDialogBinding;
import com.lorvavan.chat.databinding.SendAskForItemBinding;
import com.lorvavan.chat.databinding.TitledEmptyRecyclerBinding;
import com.lorvavan.chat.databinding.UserCardBinding;
import com.lorvavan.chat.databinding.VipPagerBinding;
import com.lorvavan.chat.databinding.EmojiUnlockBinding;
import com.lorvavan.chat.databinding.LayoutAnchorSmsStatusBinding;
import com.lorvavan.chat.databinding.AlbumIncludedBinding;
import com.lorvavan.chat.databinding.CameraStickerBinding;
import com.lorvavan.chat.databinding.EmojiPanelBinding;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-bound layout resource to a small private code. The codes run from 1 to 347 with
 * no gaps and follow the alphabetical order of the layout file names. Keys are the ids from the
 * imported R class of the com.mumu.videochat.india package, not a com.lorvavan.chat one, so the
 * table follows that package's resources. The lookup table below holds one entry per constant.
 * Adding a layout therefore takes three changes together: a new constant, a new put line and a
 * larger initial capacity.
 *
 * Maps layout resource ids to their binding classes. A lookup first turns the resource id into a
 * dense local id starting at 1. The local id then picks a group of 50 and a case within it. A view
 * is bound only when its tag names the layout that case expects.
 */
public final class LayoutBinderMapper extends DataBinderMapper {

    /**
     * The case labels in getDataBinder are bare numbers, not these constants, so this value and
     * the label "case 1" agree only because both were typed the same way. Changing the value here
     * alone would send activity_about_us to whatever case holds the new number, and that case's
     * tag check would then throw. The value 1 also fixes the block, since (1 - 1) / 50 is 0.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;

    private static final int LAYOUT_ACTIVITYACTIVITYPAGE = 2;

    private static final int LAYOUT_ACTIVITYANCHORVIDEOS = 3;

    private static final int LAYOUT_ACTIVITYBASEFRAGMENT = 4;

    private static final int LAYOUT_ACTIVITYBILLING = 5;

    private static final int LAYOUT_ACTIVITYBINDPHONE = 6;

    private static final int LAYOUT_ACTIVITYBINDPHONETRANSPARENT = 7;

    private static final int LAYOUT_ACTIVITYBUYCOINS = 8;

    private static final int LAYOUT_ACTIVITYCHATTIME = 9;

    private static final int LAYOUT_ACTIVITYCLOUDALBUM = 10;

    private static final int LAYOUT_ACTIVITYCLOUDALBUMUPLOAD = 11;

    private static final int LAYOUT_ACTIVITYCONTACTUS = 12;

    private static final int LAYOUT_ACTIVITYDETAIN = 13;

    private static final int LAYOUT_ACTIVITYDISPLAYPICTURE = 14;

    private static final int LAYOUT_ACTIVITYFORTUMOCOUNTRIES = 15;

    private static final int LAYOUT_ACTIVITYFORTUMOPRODUCTS = 16;

    private static final int LAYOUT_ACTIVITYGAME = 17;

    private static final int LAYOUT_ACTIVITYGREET = 18;

    /**
     * The letters GUDIE are copied from the resource name activity_gudie_video, and the tag string
     * in case 19 and the HashMap key repeat them. Changing the spelling in only one of the
     * constant, the resource, the tag or the key would break the chain from tag to resource id to
     * code.
     */
    private static final int LAYOUT_ACTIVITYGUDIEVIDEO = 19;

    private static final int LAYOUT_ACTIVITYGUIDE = 20;

    private static final int LAYOUT_ACTIVITYGUIDERECHARGE = 21;

    private static final int LAYOUT_ACTIVITYHOME = 22;

    private static final int LAYOUT_ACTIVITYINCOME = 23;

    private static final int LAYOUT_ACTIVITYLANGUAGEEDIT = 24;

    private static final int LAYOUT_ACTIVITYLIST = 25;

    private static final int LAYOUT_ACTIVITYLIVE = 26;

    private static final int LAYOUT_ACTIVITYLOGIN = 27;

    private static final int LAYOUT_ACTIVITYLUCKDRAW = 28;

    private static final int LAYOUT_ACTIVITYMESSAGECHAT = 29;

    private static final int LAYOUT_ACTIVITYNEWVIPSUB = 30;

    private static final int LAYOUT_ACTIVITYPAYPRODUCTS = 31;

    private static final int LAYOUT_ACTIVITYPAYTMPRODUCTS = 32;

    private static final int LAYOUT_ACTIVITYPRIZE = 33;

    private static final int LAYOUT_ACTIVITYRECENTPAYUSER = 34;

    private static final int LAYOUT_ACTIVITYRESULTPAGE = 35;

    private static final int LAYOUT_ACTIVITYSELECTCITIES = 36;

    private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 37;

    private static final int LAYOUT_ACTIVITYSETTING = 38;

    private static final int LAYOUT_ACTIVITYSPLASH = 39;

    private static final int LAYOUT_ACTIVITYTEXTEDIT = 40;

    private static final int LAYOUT_ACTIVITYUPLOADPREVIEW = 41;

    private static final int LAYOUT_ACTIVITYVIDEOHISTORY = 42;

    private static final int LAYOUT_ACTIVITYVIDEOPHOTO = 43;

    private static final int LAYOUT_ACTIVITYVIEWPAGER = 44;

    private static final int LAYOUT_ACTIVITYVIPDETAIL = 45;

    private static final int LAYOUT_ACTIVITYVIPSUB = 46;

    private static final int LAYOUT_ACTIVITYWORKREPORT = 47;

    private static final int LAYOUT_ANCHORONLINELAYOUT = 48;

    private static final int LAYOUT_BEAUTYLAYOUT = 49;

    /**
     * Code 50 is the last in block 0, because (50 - 1) / 50 is 0 under integer division, while 51
     * gives exactly 1. The subtract-one step in the block selector exists for this edge. Without
     * it, 50 / 50 would be 1 and camera_layout would be looked for in block 1, which has no case
     * 50.
     */
    private static final int LAYOUT_CAMERALAYOUT = 50;

    /**
     * Code 51 opens block 1 because (51 - 1) / 50 is 1. Moving a layout across a block edge, for
     * example renumbering camera_preview_layout to 50, means moving its whole case into block 0's
     * inner switch. Block 1 has no label below 51, so the code would break out to the final null
     * return.
     */
    private static final int LAYOUT_CAMERAPREVIEWLAYOUT = 51;

    private static final int LAYOUT_CARDGUIDELAYOUT = 52;

    private static final int LAYOUT_CHATITEMRECEIVERCHATINVITE = 53;

    private static final int LAYOUT_CHATITEMRECEIVERDEMANDGIFT = 54;

    private static final int LAYOUT_CHATITEMRECEIVERGIFT = 55;

    private static final int LAYOUT_CHATITEMRECEIVERMANAGER = 56;

    private static final int LAYOUT_CHATITEMRECEIVERMATCHTEXT = 57;

    private static final int LAYOUT_CHATITEMRECEIVERPICTURE = 58;

    private static final int LAYOUT_CHATITEMRECEIVERSTICKER = 59;

    private static final int LAYOUT_CHATITEMRECEIVERTEXT = 60;

    private static final int LAYOUT_CHATITEMRECEIVERVIDEO = 61;

    private static final int LAYOUT_CHATITEMRECEIVERVIDEOCALL = 62;

    private static final int LAYOUT_CHATITEMRECEIVERVOICE = 63;

    private static final int LAYOUT_CHATITEMSENDCHATINVITE = 64;

    private static final int LAYOUT_CHATITEMSENDDEMANDGIFT = 65;

    private static final int LAYOUT_CHATITEMSENDGIFT = 66;

    private static final int LAYOUT_CHATITEMSENDPICTURE = 67;

    private static final int LAYOUT_CHATITEMSENDSTICKER = 68;

    private static final int LAYOUT_CHATITEMSENDTEXT = 69;

    private static final int LAYOUT_CHATITEMSENDVIDEO = 70;

    private static final int LAYOUT_CHATITEMSENDVIDEOCALL = 71;

    private static final int LAYOUT_CHATITEMSENDVOICE = 72;

    private static final int LAYOUT_CONSUMEFREEMESSAGEREMAINDIALOG = 73;

    private static final int LAYOUT_CONSUMEFREEMESSAGEREMAINITEM = 74;

    private static final int LAYOUT_CUSTOMTOOLBARVIEW = 75;

    private static final int LAYOUT_DIALOGACCOUNTINFO = 76;

    private static final int LAYOUT_DIALOGACCOUNTLOGIN = 77;

    private static final int LAYOUT_DIALOGACTIVITYMESSAGE = 78;

    private static final int LAYOUT_DIALOGANCHORBOTTOM = 79;

    private static final int LAYOUT_DIALOGBALANCENOTENOUGH = 80;

    private static final int LAYOUT_DIALOGBASE = 81;

    private static final int LAYOUT_DIALOGBLOCK = 82;

    private static final int LAYOUT_DIALOGBOTTOM = 83;

    private static final int LAYOUT_DIALOGBTNLAYOUT = 84;

    private static final int LAYOUT_DIALOGCAMERAPERMISSION = 85;

    private static final int LAYOUT_DIALOGCLOUDANCHORS = 86;

    /**
     * Constant names are the resource name upper-cased with its underscores dropped, so this one
     * keeps the resource's letters exactly as conis. The tag compared in case 87 and the HashMap
     * key carry the same letters, and all three must change together if the resource file is
     * renamed.
     */
    private static final int LAYOUT_DIALOGCONISNOTENOUGH = 87;

    private static final int LAYOUT_DIALOGCONNECTIONCONFLICT = 88;

    private static final int LAYOUT_DIALOGCOUNTDOWN = 89;

    private static final int LAYOUT_DIALOGDAILYREWARD = 90;

    private static final int LAYOUT_DIALOGEDITEXIT = 91;

    private static final int LAYOUT_DIALOGFACEBOOKMIGRATE = 92;

    private static final int LAYOUT_DIALOGGREEN = 93;

    private static final int LAYOUT_DIALOGLEARNMORE = 94;

    private static final int LAYOUT_DIALOGLIKE = 95;

    private static final int LAYOUT_DIALOGLIVERECHARGE = 96;

    private static final int LAYOUT_DIALOGLOGINREMINDER = 97;

    private static final int LAYOUT_DIALOGLOGOUTREMINDER = 98;

    private static final int LAYOUT_DIALOGMANAGERMESSAGEFAIL = 99;

    /**
     * Code 100 closes block 1, since (100 - 1) / 50 is 1 and 101 gives 2. Check the boundary codes
     * first after any renumbering. A code that ends up in the wrong block gives no compile error,
     * only a null binding at run time.
     */
    private static final int LAYOUT_DIALOGMANAGERMESSAGESUCCESS = 100;

    /**
     * Code 101 is the first code of block 2. It behaves like every code in blocks 0 and 1. One tag
     * string is accepted and one class is built. Any other tag is rejected with an
     * IllegalArgumentException that names dialog_migrate_success.
     */
    private static final int LAYOUT_DIALOGMIGRATESUCCESS = 101;

    private static final int LAYOUT_DIALOGMULTIPAYMENT = 102;

    private static final int LAYOUT_DIALOGPERMISSIONREQUIREMENT = 103;

    private static final int LAYOUT_DIALOGPRIVATECHAT = 104;

    private static final int LAYOUT_DIALOGPRIVATECHATREJECT = 105;

    private static final int LAYOUT_DIALOGPROGRESS = 106;

    private static final int LAYOUT_DIALOGRATEENJOY = 107;

    private static final int LAYOUT_DIALOGRATEFIVESTAR = 108;

    private static final int LAYOUT_DIALOGRATESUGGESTION = 109;

    private static final int LAYOUT_DIALOGRECHARGE = 110;

    private static final int LAYOUT_DIALOGRECHARGECOINS = 111;

    private static final int LAYOUT_DIALOGREMINDER = 112;

    private static final int LAYOUT_DIALOGREMINDERWHITE = 113;

    private static final int LAYOUT_DIALOGREPORT = 114;

    private static final int LAYOUT_DIALOGRETRY = 115;

    private static final int LAYOUT_DIALOGREWARDSMSRULE = 116;

    private static final int LAYOUT_DIALOGSHARE = 117;

    private static final int LAYOUT_DIALOGSIMPLE = 118;

    private static final int LAYOUT_DIALOGSKIP = 119;

    private static final int LAYOUT_DIALOGSTARINFO = 120;

    private static final int LAYOUT_DIALOGTIPCREATEACCOUNT = 121;

    private static final int LAYOUT_DIALOGUNBLOCK = 122;

    private static final int LAYOUT_DIALOGVERIFY = 123;

    private static final int LAYOUT_DIALOGVIDEOCHATCLOSE = 124;

    private static final int LAYOUT_DIALOGVIDEOINSUFFICIENT = 125;

    private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBE = 126;

    private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS = 127;

    private static final int LAYOUT_DIALOGVIP = 128;

    private static final int LAYOUT_DIALOGVIPGIFT = 129;

    private static final int LAYOUT_DIALOGWAITMODE = 130;

    private static final int LAYOUT_DISCOVERLAYOUT = 131;

    private static final int LAYOUT_FIXIMAGEITEM = 132;

    private static final int LAYOUT_FRAGMENTACTIVITYCONTAINER = 133;

    private static final int LAYOUT_FRAGMENTANCHORLIST = 134;

    private static final int LAYOUT_FRAGMENTANCHORVIDEO = 135;

    private static final int LAYOUT_FRAGMENTANCHORWAITMODELAYOUT = 136;

    private static final int LAYOUT_FRAGMENTCONNECTING = 137;

    private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 138;

    private static final int LAYOUT_FRAGMENTDAILYREPORT = 139;

    private static final int LAYOUT_FRAGMENTGIFT = 140;

    private static final int LAYOUT_FRAGMENTILLEGALNAME = 141;

    private static final int LAYOUT_FRAGMENTIMAGE = 142;

    private static final int LAYOUT_FRAGMENTLIKE = 143;

    private static final int LAYOUT_FRAGMENTLIVE = 144;

    /**
     * The letters match the resource fragment_maintanance_dialog. Its neighbour, code 146, differs
     * only by the word prepare. If the two values were swapped, both layouts would fail their tag
     * checks at once, because each case would then expect the other file's tag.
     */
    private static final int LAYOUT_FRAGMENTMAINTANANCEDIALOG = 145;

    private static final int LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG = 146;

    private static final int LAYOUT_FRAGMENTMESSAGEANCHOR = 147;

    private static final int LAYOUT_FRAGMENTMESSAGECONTENT = 148;

    private static final int LAYOUT_FRAGMENTMESSAGES = 149;

    /**
     * Code 150 is the last code of block 2, since (150 - 1) / 50 is 2. After it the codes move
     * into block 3, whose cases are written without braces.
     */
    private static final int LAYOUT_FRAGMENTMINE = 150;

    /**
     * Dropping underscores turns fragment_near_by into FRAGMENTNEARBY, so a layout whose name
     * differed from this one only by underscores would produce the same constant name and would
     * need a distinct one picked by hand. Code 151 opens block 3, because 150 / 50 is 3.
     */
    private static final int LAYOUT_FRAGMENTNEARBY = 151;

    private static final int LAYOUT_FRAGMENTPAGER = 152;

    private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 153;

    private static final int LAYOUT_FRAGMENTPHONEBINDDIALOG = 154;

    private static final int LAYOUT_FRAGMENTRANKDETAIL = 155;

    private static final int LAYOUT_FRAGMENTRANKSWITCH = 156;

    private static final int LAYOUT_FRAGMENTSENSITIVEDIALOG = 157;

    private static final int LAYOUT_FRAGMENTSHOW = 158;

    private static final int LAYOUT_FRAGMENTSTICKER = 159;

    private static final int LAYOUT_FRAGMENTUNLOCKMESSAGE = 160;

    private static final int LAYOUT_FRAGMENTUSERDETAIL = 161;

    private static final int LAYOUT_FRAGMENTUSEREDIT = 162;

    private static final int LAYOUT_FRAGMENTVIDEOHISTORY = 163;

    private static final int LAYOUT_FRAGMENTVIEWPAGER = 164;

    private static final int LAYOUT_FRAGMENTWAITING = 165;

    private static final int LAYOUT_FREECARDEMPTYLAYOUT = 166;

    private static final int LAYOUT_FREEINVITEMESSAGEITEM = 167;

    private static final int LAYOUT_FREEMESSAGEEMPTYLAYOUT = 168;

    private static final int LAYOUT_HOTFILTER = 169;

    private static final int LAYOUT_HOTITEMUSERINFO = 170;

    private static final int LAYOUT_HOTLAYOUT = 171;

    private static final int LAYOUT_IMAGECROPLAYOUT = 172;

    private static final int LAYOUT_INAPPINCLUDE = 173;

    private static final int LAYOUT_ITEMABOUTUSVIEW = 174;

    private static final int LAYOUT_ITEMALLHISTORY = 175;

    private static final int LAYOUT_ITEMBLOCKEDUSER = 176;

    private static final int LAYOUT_ITEMCHARMRANK = 177;

    private static final int LAYOUT_ITEMCHARMINGRANKTOP = 178;

    private static final int LAYOUT_ITEMCHATANCHORFOOTER = 179;

    private static final int LAYOUT_ITEMCHATFOOTER = 180;

    private static final int LAYOUT_ITEMCHATHEADER = 181;

    private static final int LAYOUT_ITEMCHATOFFICEFOOTER = 182;

    private static final int LAYOUT_ITEMCLOUDALBUM = 183;

    private static final int LAYOUT_ITEMCLOUDALBUMADD = 184;

    private static final int LAYOUT_ITEMCONVERSATION = 185;

    private static final int LAYOUT_ITEMDAILYREPORT = 186;

    private static final int LAYOUT_ITEMFOLLOW = 187;

    private static final int LAYOUT_ITEMFPAYCOUNTRY = 188;

    private static final int LAYOUT_ITEMGIFT = 189;

    private static final int LAYOUT_ITEMGREETANCHORINFO = 190;

    private static final int LAYOUT_ITEMLIKE = 191;

    private static final int LAYOUT_ITEMLIKEACTIONMSG = 192;

    /**
     * The letters are copied from item_message_divice, and the tag string in case 193 and the
     * HashMap key use the same letters. The class built for this code is DeviceMessageItemBinding,
     * so searching the binding classes for the layout's letters will not find it.
     */
    private static final int LAYOUT_ITEMMESSAGEDIVICE = 193;

    private static final int LAYOUT_ITEMMESSAGELOAD = 194;

    private static final int LAYOUT_ITEMMINE = 195;

    /**
     * This uses the same underscore dropping as FRAGMENTNEARBY, and the two constants differ only
     * in their prefix. The classes they lead to, NearbyHeaderBinding at 151 and NearbyItemBinding
     * here at 196, are separate, and each is tied to its case by its constructor call alone.
     */
    private static final int LAYOUT_ITEMNEARBY = 196;

    private static final int LAYOUT_ITEMPERMISSIONSTATUS = 197;

    private static final int LAYOUT_ITEMPHONEBINDING = 198;

    private static final int LAYOUT_ITEMRADIO = 199;

    /**
     * Code 200 is the last code of block 3, since (200 - 1) / 50 is 3. Its case builds
     * ReceivedGiftItemBinding, which is a different class from ReceivedGiftItemBinding2 at code
     * 284 despite the shared stem. Swapping the two constructor calls would compile and still pass
     * both tag checks.
     */
    private static final int LAYOUT_ITEMRECEIVEDGIFT = 200;

    /**
     * Code 201 opens block 4, since (201 - 1) / 50 is 4. Its neighbour 202, item_recent_pay_user,
     * has a tag that begins with the same letters. Each case compares the full string with equals,
     * so the shorter tag never matches the longer one, nor the reverse.
     */
    private static final int LAYOUT_ITEMRECENTPAY = 201;

    private static final int LAYOUT_ITEMRECENTPAYUSER = 202;

    private static final int LAYOUT_ITEMRICHRANK = 203;

    private static final int LAYOUT_ITEMRICHRANKTOP = 204;

    private static final int LAYOUT_ITEMROLLER = 205;

    private static final int LAYOUT_ITEMSELECTCOUNTRY = 206;

    private static final int LAYOUT_ITEMSETTINGVIEW = 207;

    private static final int LAYOUT_ITEMSTICKERIMAGE = 208;

    private static final int LAYOUT_ITEMTEXT = 209;

    private static final int LAYOUT_ITEMTIMELINE = 210;

    private static final int LAYOUT_ITEMUSERBANNER = 211;

    private static final int LAYOUT_ITEMUSERINFO = 212;

    private static final int LAYOUT_ITEMVIDEOHISTORY = 213;

    private static final int LAYOUT_ITEMVIEWCODAPAYPRODUCT = 214;

    private static final int LAYOUT_ITEMVIEWFTPRODUCT = 215;

    private static final int LAYOUT_ITEMVIEWGPAYPAYPRODUCT = 216;

    private static final int LAYOUT_ITEMVIEWPAYTMPAYPRODUCT = 217;

    private static final int LAYOUT_ITEMWINDOWS = 218;

    private static final int LAYOUT_JSONPROGRESSLAYOUT = 219;

    private static final int LAYOUT_LAYOUTANCHORSMSSTATUS = 220;

    private static final int LAYOUT_LAYOUTANCHORVIDEOLOCKED = 221;

    private static final int LAYOUT_LAYOUTCLOUDALBUMEMPTY = 222;

    private static final int LAYOUT_LAYOUTEMOJIUNLOCK = 223;

    private static final int LAYOUT_LAYOUTEMPTYDATA = 224;

    private static final int LAYOUT_LAYOUTMAINENTRYFIRSTSHOW = 225;

    private static final int LAYOUT_LAYOUTMAINENTRYICON = 226;

    private static final int LAYOUT_LAYOUTMESSAGECHATENTRYICON = 227;

    private static final int LAYOUT_LAYOUTMESSAGEGIFT = 228;

    private static final int LAYOUT_LAYOUTMULTIPAYMENTITEM = 229;

    private static final int LAYOUT_LAYOUTPHONEBINDFAILED = 230;

    private static final int LAYOUT_LAYOUTPHONEBINDSUCCESS = 231;

    private static final int LAYOUT_LAYOUTPHONEBINDWARNING = 232;

    private static final int LAYOUT_LAYOUTRANKTYPE = 233;

    private static final int LAYOUT_LAYOUTSHOWNOTICE = 234;

    private static final int LAYOUT_LAYOUTSHOWVIP = 235;

    private static final int LAYOUT_LAYOUTUSER = 236;

    private static final int LAYOUT_LAYOUTVIDEOCHATENTRYICON = 237;

    private static final int LAYOUT_LEARNMORECONTENT = 238;

    private static final int LAYOUT_LEARNMORECONTENTNOTITLE = 239;

    private static final int LAYOUT_LOADING = 240;

    private static final int LAYOUT_LOADINGLAYOUT = 241;

    private static final int LAYOUT_LUCKITEMVIEW = 242;

    private static final int LAYOUT_MATCHFILTER = 243;

    private static final int LAYOUT_MATCHHEADVIEWLAYOUT = 244;

    private static final int LAYOUT_MATCHLOADING = 245;

    private static final int LAYOUT_MATCHSUCCESS = 246;

    private static final int LAYOUT_MESSAGEHEADER = 247;

    private static final int LAYOUT_MESSAGEPRICINGLAYOUT = 248;

    private static final int LAYOUT_MESSAGESKUITEM = 249;

    /**
     * Code 250 closes block 4, since (250 - 1) / 50 is 4. messages_coin_recharge sorts after
     * message_sku_item because the underscore character comes before the letter s. That ordering
     * is why the plural name holds the higher code.
     */
    private static final int LAYOUT_MESSAGESCOINRECHARGE = 250;

    /**
     * Code 251 opens block 5, since (251 - 1) / 50 is 5. Block 5 writes its tests the other way
     * round, throwing first and returning afterwards. It still accepts and rejects exactly the
     * tags the other blocks would for the same layout.
     */
    private static final int LAYOUT_MIGRATEDIALOG = 251;

    private static final int LAYOUT_MINEINFOLAYOUT = 252;

    private static final int LAYOUT_MINEVIPSTORELAYOUT = 253;

    private static final int LAYOUT_MSGDIALOGLAYOUT = 254;

    private static final int LAYOUT_MSGVIPITEMLAYOUT = 255;

    private static final int LAYOUT_MULTIPAYMENTDETAILITEM = 256;

    private static final int LAYOUT_PARAMINEITEMLAYOUT = 257;

    private static final int LAYOUT_PARAMINELAYOUT = 258;

    private static final int LAYOUT_PERMISSIONLAYOUT = 259;

    private static final int LAYOUT_PICKGALLERYDIALOGITEM = 260;

    private static final int LAYOUT_PICKGALLERYLAYOUT = 261;

    private static final int LAYOUT_POPWINDOWDELETECONVERSATION = 262;

    private static final int LAYOUT_POPWINDOWMESSAGELONGCLICK = 263;

    private static final int LAYOUT_PREPAYMENTDIALOGLAYOUT = 264;

    private static final int LAYOUT_PREPAYMENTITEMLAYOUT = 265;

    private static final int LAYOUT_RADIOGROUPPROFILE = 266;

    private static final int LAYOUT_RATINGDIALOG = 267;

    private static final int LAYOUT_SKUITEMFLAGVIEW = 268;

    private static final int LAYOUT_STICKERITEM = 269;

    private static final int LAYOUT_STICKERLAYOUT = 270;

    private static final int LAYOUT_TABSTICKER = 271;

    private static final int LAYOUT_TABVIDEOEMOJI = 272;

    private static final int LAYOUT_TOAST = 273;

    private static final int LAYOUT_TOOLBAR = 274;

    private static final int LAYOUT_TOOLBARALBUM = 275;

    private static final int LAYOUT_TOOLBARDETAIL = 276;

    private static final int LAYOUT_VIDEOBEAUTY = 277;

    private static final int LAYOUT_VIDEOEMOJIITEM = 278;

    private static final int LAYOUT_VIDEOEMOJIS = 279;

    private static final int LAYOUT_VIDEOGIFTS = 280;

    private static final int LAYOUT_VIDEOMESSAGEINPUT = 281;

    private static final int LAYOUT_VIDEOPROPITEM = 282;

    private static final int LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW = 283;

    private static final int LAYOUT_VIDEORECEIVEDGIFTITEMVIEW = 284;

    private static final int LAYOUT_VIDEORECEIVEDTEXTITEMVIEW = 285;

    private static final int LAYOUT_VIDEORECHARGE = 286;

    private static final int LAYOUT_VIDEOSENTEMOJIITEMVIEW = 287;

    private static final int LAYOUT_VIDEOSENTGIFTITEMVIEW = 288;

    private static final int LAYOUT_VIDEOSENTTEXTITEMVIEW = 289;

    private static final int LAYOUT_VIDEOSKUITEM = 290;

    private static final int LAYOUT_VIDEOSTICKERITEM = 291;

    private static final int LAYOUT_VIDEOSTICKERS = 292;

    private static final int LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW = 293;

    private static final int LAYOUT_VIDEOWIDGETSFRAGMENT = 294;

    private static final int LAYOUT_VIEWACTIVITYPAGE = 295;

    private static final int LAYOUT_VIEWALARM = 296;

    private static final int LAYOUT_VIEWALBUM = 297;

    private static final int LAYOUT_VIEWALBUMIMAGE = 298;

    private static final int LAYOUT_VIEWALBUMITEM = 299;

    /**
     * Code 300 is the last code of block 5, since (300 - 1) / 50 is 5 and 301 gives 6. Block 5 has
     * one case for each of 251 to 300. A new layout that sorts into this range would push later
     * codes up and move at least one of them across into block 6.
     */
    private static final int LAYOUT_VIEWALBUMVIDEO = 300;

    /**
     * Code 301 opens block 6. It is the only block not filled: it spans 301 to 350 but uses only
     * 301 to 347. Up to three more codes fit here before a block 7, with its own outer case, would
     * be needed.
     */
    private static final int LAYOUT_VIEWBUYCOINS = 301;

    private static final int LAYOUT_VIEWCHATBAR = 302;

    private static final int LAYOUT_VIEWCHATBARSCENEDISLIKED = 303;

    private static final int LAYOUT_VIEWCHATBARSCENELIKED = 304;

    private static final int LAYOUT_VIEWCHATBARSCENENORELATION = 305;

    private static final int LAYOUT_VIEWCITYGROUP = 306;

    private static final int LAYOUT_VIEWCOINSNUMBER = 307;

    private static final int LAYOUT_VIEWCOUNTDOWN = 308;

    private static final int LAYOUT_VIEWDETAILVIDEO = 309;

    private static final int LAYOUT_VIEWEMPTY = 310;

    private static final int LAYOUT_VIEWIMAGEVIEW = 311;

    private static final int LAYOUT_VIEWITEMCLOUDANCHOR = 312;

    private static final int LAYOUT_VIEWITEMDIALOGRECHARGE = 313;

    private static final int LAYOUT_VIEWITEMLIVEDIALOGRECHARGE = 314;

    private static final int LAYOUT_VIEWITEMLIVESUGGESTRECHARGE = 315;

    private static final int LAYOUT_VIEWITEMVIP = 316;

    private static final int LAYOUT_VIEWLIKESHIPEMPTY = 317;

    private static final int LAYOUT_VIEWMESSAGESTICKER = 318;

    private static final int LAYOUT_VIEWMGRMESSAGEITEM = 319;

    private static final int LAYOUT_VIEWNOTVIP = 320;

    private static final int LAYOUT_VIEWPAYHELP = 321;

    private static final int LAYOUT_VIEWRECEIVEDGIFTS = 322;

    private static final int LAYOUT_VIEWRECYCLER = 323;

    private static final int LAYOUT_VIEWSENDSTATE = 324;

    private static final int LAYOUT_VIEWSMSCOUNTDOWN = 325;

    private static final int LAYOUT_VIEWSTATUSITEM = 326;

    private static final int LAYOUT_VIEWTOPFANS = 327;

    private static final int LAYOUT_VIEWTRANSLATIONSTATE = 328;

    private static final int LAYOUT_VIEWTRUMPETQUEUE = 329;

    private static final int LAYOUT_VIEWUSERITEM = 330;

    private static final int LAYOUT_VIEWUSERITEMHINT = 331;

    private static final int LAYOUT_VIEWVIP = 332;

    private static final int LAYOUT_VIEWVIPPRICE = 333;

    private static final int LAYOUT_VIEWWINDOWS = 334;

    private static final int LAYOUT_VIPDETAILITEM = 335;

    private static final int LAYOUT_VIPDETAINITEM = 336;

    private static final int LAYOUT_VIPPRICEITEM = 337;

    private static final int LAYOUT_VIPPURCHASE = 338;

    private static final int LAYOUT_VIPQUESTIONITEM = 339;

    private static final int LAYOUT_VIPSUBITEMLAYOUT = 340;

    private static final int LAYOUT_VIPSUBNEWITEMLAYOUT = 341;

    private static final int LAYOUT_VIPTOPPAGER = 342;

    private static final int LAYOUT_VIPTRIALLAYOUT = 343;

    private static final int LAYOUT_VIPVIEWPAGERITEM = 344;

    private static final int LAYOUT_WEBPAYMENTLAYOUT = 345;

    private static final int LAYOUT_WEBVIEWLAYOUT = 346;

    /**
     * Code 347 is the highest code. A 348th layout would still land in block 6, since (348 - 1) /
     * 50 is 6, but it would get a binding only if a case 348 were also added inside that block.
     */
    private static final int LAYOUT_WORKREPORTINDEXITEM = 347;

    /**
     * Resource id to local id. SparseIntArray.get returns 0 for a key it does not hold, so 0 means
     * "not ours" and local ids must start at 1. The 347 is only the starting array size, not a
     * limit on entries.
     */
        // Maps layout resource ids to the internal layout codes.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(347);
    static {
        // Each put pairs a resource id with its code. If a layout's put is missing, getDataBinder
        // returns null without reading the tag, even when a case for its code exists below. A
        // missing line here therefore shows up only as a null binding.
        layoutIdLookup.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        layoutIdLookup.put(R.layout.activity_activity_page, LAYOUT_ACTIVITYACTIVITYPAGE);
        layoutIdLookup.put(R.layout.activity_anchor_videos, LAYOUT_ACTIVITYANCHORVIDEOS);
        layoutIdLookup.put(R.layout.activity_base_fragment, LAYOUT_ACTIVITYBASEFRAGMENT);
        layoutIdLookup.put(R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
        layoutIdLookup.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        layoutIdLookup.put(R.layout.activity_bind_phone_transparent, LAYOUT_ACTIVITYBINDPHONETRANSPARENT);
        layoutIdLookup.put(R.layout.activity_buy_coins, LAYOUT_ACTIVITYBUYCOINS);
        layoutIdLookup.put(R.layout.activity_chat_time, LAYOUT_ACTIVITYCHATTIME);
        layoutIdLookup.put(R.layout.activity_cloud_album, LAYOUT_ACTIVITYCLOUDALBUM);
        layoutIdLookup.put(R.layout.activity_cloud_album_upload, LAYOUT_ACTIVITYCLOUDALBUMUPLOAD);
        layoutIdLookup.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        layoutIdLookup.put(R.layout.activity_detain, LAYOUT_ACTIVITYDETAIN);
        layoutIdLookup.put(R.layout.activity_display_picture, LAYOUT_ACTIVITYDISPLAYPICTURE);
        layoutIdLookup.put(R.layout.activity_fortumo_countries, LAYOUT_ACTIVITYFORTUMOCOUNTRIES);
        layoutIdLookup.put(R.layout.activity_fortumo_products, LAYOUT_ACTIVITYFORTUMOPRODUCTS);
        layoutIdLookup.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
        layoutIdLookup.put(R.layout.activity_greet, LAYOUT_ACTIVITYGREET);
        layoutIdLookup.put(R.layout.activity_gudie_video, LAYOUT_ACTIVITYGUDIEVIDEO);
        layoutIdLookup.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        layoutIdLookup.put(R.layout.activity_guide_recharge, LAYOUT_ACTIVITYGUIDERECHARGE);
        layoutIdLookup.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutIdLookup.put(R.layout.activity_income, LAYOUT_ACTIVITYINCOME);
        layoutIdLookup.put(R.layout.activity_language_edit, LAYOUT_ACTIVITYLANGUAGEEDIT);
        layoutIdLookup.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
        layoutIdLookup.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
        layoutIdLookup.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIdLookup.put(R.layout.activity_luck_draw, LAYOUT_ACTIVITYLUCKDRAW);
        layoutIdLookup.put(R.layout.activity_message_chat, LAYOUT_ACTIVITYMESSAGECHAT);
        layoutIdLookup.put(R.layout.activity_new_vip_sub, LAYOUT_ACTIVITYNEWVIPSUB);
        layoutIdLookup.put(R.layout.activity_pay_products, LAYOUT_ACTIVITYPAYPRODUCTS);
        layoutIdLookup.put(R.layout.activity_paytm_products, LAYOUT_ACTIVITYPAYTMPRODUCTS);
        layoutIdLookup.put(R.layout.activity_prize, LAYOUT_ACTIVITYPRIZE);
        layoutIdLookup.put(R.layout.activity_recent_pay_user, LAYOUT_ACTIVITYRECENTPAYUSER);
        layoutIdLookup.put(R.layout.activity_result_page, LAYOUT_ACTIVITYRESULTPAGE);
        layoutIdLookup.put(R.layout.activity_select_cities, LAYOUT_ACTIVITYSELECTCITIES);
        layoutIdLookup.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
        layoutIdLookup.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutIdLookup.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIdLookup.put(R.layout.activity_text_edit, LAYOUT_ACTIVITYTEXTEDIT);
        layoutIdLookup.put(R.layout.activity_upload_preview, LAYOUT_ACTIVITYUPLOADPREVIEW);
        layoutIdLookup.put(R.layout.activity_video_history, LAYOUT_ACTIVITYVIDEOHISTORY);
        layoutIdLookup.put(R.layout.activity_video_photo, LAYOUT_ACTIVITYVIDEOPHOTO);
        layoutIdLookup.put(R.layout.activity_viewpager, LAYOUT_ACTIVITYVIEWPAGER);
        layoutIdLookup.put(R.layout.activity_vip_detail, LAYOUT_ACTIVITYVIPDETAIL);
        layoutIdLookup.put(R.layout.activity_vip_sub, LAYOUT_ACTIVITYVIPSUB);
        layoutIdLookup.put(R.layout.activity_work_report, LAYOUT_ACTIVITYWORKREPORT);
        layoutIdLookup.put(R.layout.anchor_online_layout, LAYOUT_ANCHORONLINELAYOUT);
        layoutIdLookup.put(R.layout.beauty_layout, LAYOUT_BEAUTYLAYOUT);
        layoutIdLookup.put(R.layout.camera_layout, LAYOUT_CAMERALAYOUT);
        layoutIdLookup.put(R.layout.camera_preview_layout, LAYOUT_CAMERAPREVIEWLAYOUT);
        layoutIdLookup.put(R.layout.card_guide_layout, LAYOUT_CARDGUIDELAYOUT);
        layoutIdLookup.put(R.layout.chat_item_receiver_chat_invite, LAYOUT_CHATITEMRECEIVERCHATINVITE);
        layoutIdLookup.put(R.layout.chat_item_receiver_demand_gift, LAYOUT_CHATITEMRECEIVERDEMANDGIFT);
        layoutIdLookup.put(R.layout.chat_item_receiver_gift, LAYOUT_CHATITEMRECEIVERGIFT);
        layoutIdLookup.put(R.layout.chat_item_receiver_manager, LAYOUT_CHATITEMRECEIVERMANAGER);
        layoutIdLookup.put(R.layout.chat_item_receiver_match_text, LAYOUT_CHATITEMRECEIVERMATCHTEXT);
        layoutIdLookup.put(R.layout.chat_item_receiver_picture, LAYOUT_CHATITEMRECEIVERPICTURE);
        layoutIdLookup.put(R.layout.chat_item_receiver_sticker, LAYOUT_CHATITEMRECEIVERSTICKER);
        layoutIdLookup.put(R.layout.chat_item_receiver_text, LAYOUT_CHATITEMRECEIVERTEXT);
        layoutIdLookup.put(R.layout.chat_item_receiver_video, LAYOUT_CHATITEMRECEIVERVIDEO);
        layoutIdLookup.put(R.layout.chat_item_receiver_video_call, LAYOUT_CHATITEMRECEIVERVIDEOCALL);
        layoutIdLookup.put(R.layout.chat_item_receiver_voice, LAYOUT_CHATITEMRECEIVERVOICE);
        layoutIdLookup.put(R.layout.chat_item_send_chat_invite, LAYOUT_CHATITEMSENDCHATINVITE);
        layoutIdLookup.put(R.layout.chat_item_send_demand_gift, LAYOUT_CHATITEMSENDDEMANDGIFT);
        layoutIdLookup.put(R.layout.chat_item_send_gift, LAYOUT_CHATITEMSENDGIFT);
        layoutIdLookup.put(R.layout.chat_item_send_picture, LAYOUT_CHATITEMSENDPICTURE);
        layoutIdLookup.put(R.layout.chat_item_send_sticker, LAYOUT_CHATITEMSENDSTICKER);
        layoutIdLookup.put(R.layout.chat_item_send_text, LAYOUT_CHATITEMSENDTEXT);
        layoutIdLookup.put(R.layout.chat_item_send_video, LAYOUT_CHATITEMSENDVIDEO);
        layoutIdLookup.put(R.layout.chat_item_send_video_call, LAYOUT_CHATITEMSENDVIDEOCALL);
        layoutIdLookup.put(R.layout.chat_item_send_voice, LAYOUT_CHATITEMSENDVOICE);
        layoutIdLookup.put(R.layout.consume_free_message_remain_dialog, LAYOUT_CONSUMEFREEMESSAGEREMAINDIALOG);
        layoutIdLookup.put(R.layout.consume_free_message_remain_item, LAYOUT_CONSUMEFREEMESSAGEREMAINITEM);
        layoutIdLookup.put(R.layout.custom_toolbar_view, LAYOUT_CUSTOMTOOLBARVIEW);
        layoutIdLookup.put(R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
        layoutIdLookup.put(R.layout.dialog_account_login, LAYOUT_DIALOGACCOUNTLOGIN);
        layoutIdLookup.put(R.layout.dialog_activity_message, LAYOUT_DIALOGACTIVITYMESSAGE);
        layoutIdLookup.put(R.layout.dialog_anchor_bottom, LAYOUT_DIALOGANCHORBOTTOM);
        layoutIdLookup.put(R.layout.dialog_balance_not_enough, LAYOUT_DIALOGBALANCENOTENOUGH);
        layoutIdLookup.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
        layoutIdLookup.put(R.layout.dialog_block, LAYOUT_DIALOGBLOCK);
        layoutIdLookup.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
        layoutIdLookup.put(R.layout.dialog_btn_layout, LAYOUT_DIALOGBTNLAYOUT);
        layoutIdLookup.put(R.layout.dialog_camera_permission, LAYOUT_DIALOGCAMERAPERMISSION);
        layoutIdLookup.put(R.layout.dialog_cloud_anchors, LAYOUT_DIALOGCLOUDANCHORS);
        layoutIdLookup.put(R.layout.dialog_conis_not_enough, LAYOUT_DIALOGCONISNOTENOUGH);
        layoutIdLookup.put(R.layout.dialog_connection_conflict, LAYOUT_DIALOGCONNECTIONCONFLICT);
        layoutIdLookup.put(R.layout.dialog_count_down, LAYOUT_DIALOGCOUNTDOWN);
        layoutIdLookup.put(R.layout.dialog_daily_reward, LAYOUT_DIALOGDAILYREWARD);
        layoutIdLookup.put(R.layout.dialog_edit_exit, LAYOUT_DIALOGEDITEXIT);
        layoutIdLookup.put(R.layout.dialog_facebook_migrate, LAYOUT_DIALOGFACEBOOKMIGRATE);
        layoutIdLookup.put(R.layout.dialog_green, LAYOUT_DIALOGGREEN);
        layoutIdLookup.put(R.layout.dialog_learn_more, LAYOUT_DIALOGLEARNMORE);
        layoutIdLookup.put(R.layout.dialog_like, LAYOUT_DIALOGLIKE);
        layoutIdLookup.put(R.layout.dialog_live_recharge, LAYOUT_DIALOGLIVERECHARGE);
        layoutIdLookup.put(R.layout.dialog_login_reminder, LAYOUT_DIALOGLOGINREMINDER);
        layoutIdLookup.put(R.layout.dialog_logout_reminder, LAYOUT_DIALOGLOGOUTREMINDER);
        layoutIdLookup.put(R.layout.dialog_manager_message_fail, LAYOUT_DIALOGMANAGERMESSAGEFAIL);
        layoutIdLookup.put(R.layout.dialog_manager_message_success, LAYOUT_DIALOGMANAGERMESSAGESUCCESS);
        layoutIdLookup.put(R.layout.dialog_migrate_success, LAYOUT_DIALOGMIGRATESUCCESS);
        layoutIdLookup.put(R.layout.dialog_multi_payment, LAYOUT_DIALOGMULTIPAYMENT);
        layoutIdLookup.put(R.layout.dialog_permission_requirement, LAYOUT_DIALOGPERMISSIONREQUIREMENT);
        layoutIdLookup.put(R.layout.dialog_private_chat, LAYOUT_DIALOGPRIVATECHAT);
        layoutIdLookup.put(R.layout.dialog_private_chat_reject, LAYOUT_DIALOGPRIVATECHATREJECT);
        layoutIdLookup.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        layoutIdLookup.put(R.layout.dialog_rate_enjoy, LAYOUT_DIALOGRATEENJOY);
        layoutIdLookup.put(R.layout.dialog_rate_five_star, LAYOUT_DIALOGRATEFIVESTAR);
        layoutIdLookup.put(R.layout.dialog_rate_suggestion, LAYOUT_DIALOGRATESUGGESTION);
        layoutIdLookup.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
        layoutIdLookup.put(R.layout.dialog_recharge_coins, LAYOUT_DIALOGRECHARGECOINS);
        layoutIdLookup.put(R.layout.dialog_reminder, LAYOUT_DIALOGREMINDER);
        layoutIdLookup.put(R.layout.dialog_reminder_white, LAYOUT_DIALOGREMINDERWHITE);
        layoutIdLookup.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
        layoutIdLookup.put(R.layout.dialog_retry, LAYOUT_DIALOGRETRY);
        layoutIdLookup.put(R.layout.dialog_reward_sms_rule, LAYOUT_DIALOGREWARDSMSRULE);
        layoutIdLookup.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        layoutIdLookup.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
        layoutIdLookup.put(R.layout.dialog_skip, LAYOUT_DIALOGSKIP);
        layoutIdLookup.put(R.layout.dialog_star_info, LAYOUT_DIALOGSTARINFO);
        layoutIdLookup.put(R.layout.dialog_tip_create_account, LAYOUT_DIALOGTIPCREATEACCOUNT);
        layoutIdLookup.put(R.layout.dialog_unblock, LAYOUT_DIALOGUNBLOCK);
        layoutIdLookup.put(R.layout.dialog_verify, LAYOUT_DIALOGVERIFY);
        layoutIdLookup.put(R.layout.dialog_video_chat_close, LAYOUT_DIALOGVIDEOCHATCLOSE);
        layoutIdLookup.put(R.layout.dialog_video_insufficient, LAYOUT_DIALOGVIDEOINSUFFICIENT);
        layoutIdLookup.put(R.layout.dialog_video_vip_subscribe, LAYOUT_DIALOGVIDEOVIPSUBSCRIBE);
        layoutIdLookup.put(R.layout.dialog_video_vip_subscribe_success, LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS);
        layoutIdLookup.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
        layoutIdLookup.put(R.layout.dialog_vip_gift, LAYOUT_DIALOGVIPGIFT);
        layoutIdLookup.put(R.layout.dialog_wait_mode, LAYOUT_DIALOGWAITMODE);
        layoutIdLookup.put(R.layout.discover_layout, LAYOUT_DISCOVERLAYOUT);
        layoutIdLookup.put(R.layout.fix_image_item, LAYOUT_FIXIMAGEITEM);
        layoutIdLookup.put(R.layout.fragment_activity_container, LAYOUT_FRAGMENTACTIVITYCONTAINER);
        layoutIdLookup.put(R.layout.fragment_anchor_list, LAYOUT_FRAGMENTANCHORLIST);
        layoutIdLookup.put(R.layout.fragment_anchor_video, LAYOUT_FRAGMENTANCHORVIDEO);
        layoutIdLookup.put(R.layout.fragment_anchor_wait_mode_layout, LAYOUT_FRAGMENTANCHORWAITMODELAYOUT);
        layoutIdLookup.put(R.layout.fragment_connecting, LAYOUT_FRAGMENTCONNECTING);
        layoutIdLookup.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
        layoutIdLookup.put(R.layout.fragment_daily_report, LAYOUT_FRAGMENTDAILYREPORT);
        layoutIdLookup.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
        layoutIdLookup.put(R.layout.fragment_illegal_name, LAYOUT_FRAGMENTILLEGALNAME);
        layoutIdLookup.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
        layoutIdLookup.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
        layoutIdLookup.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
        layoutIdLookup.put(R.layout.fragment_maintanance_dialog, LAYOUT_FRAGMENTMAINTANANCEDIALOG);
        layoutIdLookup.put(R.layout.fragment_maintanance_prepare_dialog, LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG);
        layoutIdLookup.put(R.layout.fragment_message_anchor, LAYOUT_FRAGMENTMESSAGEANCHOR);
        layoutIdLookup.put(R.layout.fragment_message_content, LAYOUT_FRAGMENTMESSAGECONTENT);
        layoutIdLookup.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
        layoutIdLookup.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        // The resource keeps the underscore in near_by while the constant drops it, and the link
        // between the two exists only in this line. Renaming the resource means editing this put,
        // the tag string in case 151 and the HashMap key. The constant can stay as it is.
        layoutIdLookup.put(R.layout.fragment_near_by, LAYOUT_FRAGMENTNEARBY);
        layoutIdLookup.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
        layoutIdLookup.put(R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
        layoutIdLookup.put(R.layout.fragment_phone_bind_dialog, LAYOUT_FRAGMENTPHONEBINDDIALOG);
        layoutIdLookup.put(R.layout.fragment_rank_detail, LAYOUT_FRAGMENTRANKDETAIL);
        layoutIdLookup.put(R.layout.fragment_rank_switch, LAYOUT_FRAGMENTRANKSWITCH);
        layoutIdLookup.put(R.layout.fragment_sensitive_dialog, LAYOUT_FRAGMENTSENSITIVEDIALOG);
        layoutIdLookup.put(R.layout.fragment_show, LAYOUT_FRAGMENTSHOW);
        layoutIdLookup.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
        layoutIdLookup.put(R.layout.fragment_unlock_message, LAYOUT_FRAGMENTUNLOCKMESSAGE);
        layoutIdLookup.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
        layoutIdLookup.put(R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
        layoutIdLookup.put(R.layout.fragment_video_history, LAYOUT_FRAGMENTVIDEOHISTORY);
        layoutIdLookup.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
        layoutIdLookup.put(R.layout.fragment_waiting, LAYOUT_FRAGMENTWAITING);
        layoutIdLookup.put(R.layout.free_card_empty_layout, LAYOUT_FREECARDEMPTYLAYOUT);
        layoutIdLookup.put(R.layout.free_invite_message_item, LAYOUT_FREEINVITEMESSAGEITEM);
        layoutIdLookup.put(R.layout.free_message_empty_layout, LAYOUT_FREEMESSAGEEMPTYLAYOUT);
        layoutIdLookup.put(R.layout.hot_filter, LAYOUT_HOTFILTER);
        layoutIdLookup.put(R.layout.hot_item_user_info, LAYOUT_HOTITEMUSERINFO);
        layoutIdLookup.put(R.layout.hot_layout, LAYOUT_HOTLAYOUT);
        layoutIdLookup.put(R.layout.image_crop_layout, LAYOUT_IMAGECROPLAYOUT);
        layoutIdLookup.put(R.layout.inapp_include, LAYOUT_INAPPINCLUDE);
        layoutIdLookup.put(R.layout.item_about_us_view, LAYOUT_ITEMABOUTUSVIEW);
        layoutIdLookup.put(R.layout.item_all_history, LAYOUT_ITEMALLHISTORY);
        layoutIdLookup.put(R.layout.item_blocked_user, LAYOUT_ITEMBLOCKEDUSER);
        layoutIdLookup.put(R.layout.item_charm_rank, LAYOUT_ITEMCHARMRANK);
        layoutIdLookup.put(R.layout.item_charming_rank_top, LAYOUT_ITEMCHARMINGRANKTOP);
        layoutIdLookup.put(R.layout.item_chat_anchor_footer, LAYOUT_ITEMCHATANCHORFOOTER);
        layoutIdLookup.put(R.layout.item_chat_footer, LAYOUT_ITEMCHATFOOTER);
        layoutIdLookup.put(R.layout.item_chat_header, LAYOUT_ITEMCHATHEADER);
        layoutIdLookup.put(R.layout.item_chat_office_footer, LAYOUT_ITEMCHATOFFICEFOOTER);
        layoutIdLookup.put(R.layout.item_cloud_album, LAYOUT_ITEMCLOUDALBUM);
        layoutIdLookup.put(R.layout.item_cloud_album_add, LAYOUT_ITEMCLOUDALBUMADD);
        layoutIdLookup.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
        layoutIdLookup.put(R.layout.item_daily_report, LAYOUT_ITEMDAILYREPORT);
        layoutIdLookup.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
        layoutIdLookup.put(R.layout.item_fpay_country, LAYOUT_ITEMFPAYCOUNTRY);
        layoutIdLookup.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
        layoutIdLookup.put(R.layout.item_greet_anchor_info, LAYOUT_ITEMGREETANCHORINFO);
        layoutIdLookup.put(R.layout.item_like, LAYOUT_ITEMLIKE);
        layoutIdLookup.put(R.layout.item_like_action_msg, LAYOUT_ITEMLIKEACTIONMSG);
        layoutIdLookup.put(R.layout.item_message_divice, LAYOUT_ITEMMESSAGEDIVICE);
        layoutIdLookup.put(R.layout.item_message_load, LAYOUT_ITEMMESSAGELOAD);
        layoutIdLookup.put(R.layout.item_mine, LAYOUT_ITEMMINE);
        layoutIdLookup.put(R.layout.item_near_by, LAYOUT_ITEMNEARBY);
        layoutIdLookup.put(R.layout.item_permission_status, LAYOUT_ITEMPERMISSIONSTATUS);
        layoutIdLookup.put(R.layout.item_phone_binding, LAYOUT_ITEMPHONEBINDING);
        layoutIdLookup.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
        layoutIdLookup.put(R.layout.item_received_gift, LAYOUT_ITEMRECEIVEDGIFT);
        layoutIdLookup.put(R.layout.item_recent_pay, LAYOUT_ITEMRECENTPAY);
        layoutIdLookup.put(R.layout.item_recent_pay_user, LAYOUT_ITEMRECENTPAYUSER);
        layoutIdLookup.put(R.layout.item_rich_rank, LAYOUT_ITEMRICHRANK);
        layoutIdLookup.put(R.layout.item_rich_rank_top, LAYOUT_ITEMRICHRANKTOP);
        layoutIdLookup.put(R.layout.item_roller, LAYOUT_ITEMROLLER);
        layoutIdLookup.put(R.layout.item_select_country, LAYOUT_ITEMSELECTCOUNTRY);
        layoutIdLookup.put(R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
        layoutIdLookup.put(R.layout.item_sticker_image, LAYOUT_ITEMSTICKERIMAGE);
        layoutIdLookup.put(R.layout.item_text, LAYOUT_ITEMTEXT);
        layoutIdLookup.put(R.layout.item_time_line, LAYOUT_ITEMTIMELINE);
        layoutIdLookup.put(R.layout.item_user_banner, LAYOUT_ITEMUSERBANNER);
        layoutIdLookup.put(R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
        layoutIdLookup.put(R.layout.item_video_history, LAYOUT_ITEMVIDEOHISTORY);
        layoutIdLookup.put(R.layout.item_view_coda_pay_product, LAYOUT_ITEMVIEWCODAPAYPRODUCT);
        layoutIdLookup.put(R.layout.item_view_ft_product, LAYOUT_ITEMVIEWFTPRODUCT);
        layoutIdLookup.put(R.layout.item_view_gpay_pay_product, LAYOUT_ITEMVIEWGPAYPAYPRODUCT);
        layoutIdLookup.put(R.layout.item_view_paytm_pay_product, LAYOUT_ITEMVIEWPAYTMPAYPRODUCT);
        layoutIdLookup.put(R.layout.item_windows, LAYOUT_ITEMWINDOWS);
        layoutIdLookup.put(R.layout.json_progress_layout, LAYOUT_JSONPROGRESSLAYOUT);
        layoutIdLookup.put(R.layout.layout_anchor_sms_status, LAYOUT_LAYOUTANCHORSMSSTATUS);
        layoutIdLookup.put(R.layout.layout_anchor_video_locked, LAYOUT_LAYOUTANCHORVIDEOLOCKED);
        layoutIdLookup.put(R.layout.layout_cloud_album_empty, LAYOUT_LAYOUTCLOUDALBUMEMPTY);
        layoutIdLookup.put(R.layout.layout_emoji_unlock, LAYOUT_LAYOUTEMOJIUNLOCK);
        layoutIdLookup.put(R.layout.layout_empty_data, LAYOUT_LAYOUTEMPTYDATA);
        layoutIdLookup.put(R.layout.layout_main_entry_first_show, LAYOUT_LAYOUTMAINENTRYFIRSTSHOW);
        layoutIdLookup.put(R.layout.layout_main_entry_icon, LAYOUT_LAYOUTMAINENTRYICON);
        layoutIdLookup.put(R.layout.layout_message_chat_entry_icon, LAYOUT_LAYOUTMESSAGECHATENTRYICON);
        layoutIdLookup.put(R.layout.layout_message_gift, LAYOUT_LAYOUTMESSAGEGIFT);
        layoutIdLookup.put(R.layout.layout_multi_payment_item, LAYOUT_LAYOUTMULTIPAYMENTITEM);
        layoutIdLookup.put(R.layout.layout_phone_bind_failed, LAYOUT_LAYOUTPHONEBINDFAILED);
        layoutIdLookup.put(R.layout.layout_phone_bind_success, LAYOUT_LAYOUTPHONEBINDSUCCESS);
        layoutIdLookup.put(R.layout.layout_phone_bind_warning, LAYOUT_LAYOUTPHONEBINDWARNING);
        layoutIdLookup.put(R.layout.layout_rank_type, LAYOUT_LAYOUTRANKTYPE);
        layoutIdLookup.put(R.layout.layout_show_notice, LAYOUT_LAYOUTSHOWNOTICE);
        layoutIdLookup.put(R.layout.layout_show_vip, LAYOUT_LAYOUTSHOWVIP);
        layoutIdLookup.put(R.layout.layout_user, LAYOUT_LAYOUTUSER);
        layoutIdLookup.put(R.layout.layout_video_chat_entry_icon, LAYOUT_LAYOUTVIDEOCHATENTRYICON);
        layoutIdLookup.put(R.layout.learn_more_content, LAYOUT_LEARNMORECONTENT);
        layoutIdLookup.put(R.layout.learn_more_content_no_title, LAYOUT_LEARNMORECONTENTNOTITLE);
        layoutIdLookup.put(R.layout.loading, LAYOUT_LOADING);
        // R.layout.loading and R.layout.loading_layout are separate resources with separate codes,
        // 240 and 241, and unrelated binding classes. Their shared prefix plays no part in any
        // lookup here, since SparseIntArray keys are whole ids.
        layoutIdLookup.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
        layoutIdLookup.put(R.layout.luck_item_view, LAYOUT_LUCKITEMVIEW);
        layoutIdLookup.put(R.layout.match_filter, LAYOUT_MATCHFILTER);
        layoutIdLookup.put(R.layout.match_head_view_layout, LAYOUT_MATCHHEADVIEWLAYOUT);
        layoutIdLookup.put(R.layout.match_loading, LAYOUT_MATCHLOADING);
        layoutIdLookup.put(R.layout.match_success, LAYOUT_MATCHSUCCESS);
        layoutIdLookup.put(R.layout.message_header, LAYOUT_MESSAGEHEADER);
        layoutIdLookup.put(R.layout.message_pricing_layout, LAYOUT_MESSAGEPRICINGLAYOUT);
        layoutIdLookup.put(R.layout.message_sku_item, LAYOUT_MESSAGESKUITEM);
        layoutIdLookup.put(R.layout.messages_coin_recharge, LAYOUT_MESSAGESCOINRECHARGE);
        layoutIdLookup.put(R.layout.migrate_dialog, LAYOUT_MIGRATEDIALOG);
        layoutIdLookup.put(R.layout.mine_info_layout, LAYOUT_MINEINFOLAYOUT);
        layoutIdLookup.put(R.layout.mine_vip_store_layout, LAYOUT_MINEVIPSTORELAYOUT);
        layoutIdLookup.put(R.layout.msg_dialog_layout, LAYOUT_MSGDIALOGLAYOUT);
        layoutIdLookup.put(R.layout.msg_vip_item_layout, LAYOUT_MSGVIPITEMLAYOUT);
        layoutIdLookup.put(R.layout.multi_payment_detail_item, LAYOUT_MULTIPAYMENTDETAILITEM);
        layoutIdLookup.put(R.layout.para_mine_item_layout, LAYOUT_PARAMINEITEMLAYOUT);
        layoutIdLookup.put(R.layout.para_mine_layout, LAYOUT_PARAMINELAYOUT);
        layoutIdLookup.put(R.layout.permission_layout, LAYOUT_PERMISSIONLAYOUT);
        layoutIdLookup.put(R.layout.pick_gallery_dialog_item, LAYOUT_PICKGALLERYDIALOGITEM);
        layoutIdLookup.put(R.layout.pick_gallery_layout, LAYOUT_PICKGALLERYLAYOUT);
        layoutIdLookup.put(R.layout.popwindow_delete_conversation, LAYOUT_POPWINDOWDELETECONVERSATION);
        layoutIdLookup.put(R.layout.popwindow_message_long_click, LAYOUT_POPWINDOWMESSAGELONGCLICK);
        layoutIdLookup.put(R.layout.pre_payment_dialog_layout, LAYOUT_PREPAYMENTDIALOGLAYOUT);
        layoutIdLookup.put(R.layout.pre_payment_item_layout, LAYOUT_PREPAYMENTITEMLAYOUT);
        layoutIdLookup.put(R.layout.radio_group_profile, LAYOUT_RADIOGROUPPROFILE);
        layoutIdLookup.put(R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
        layoutIdLookup.put(R.layout.skuitem_flag_view, LAYOUT_SKUITEMFLAGVIEW);
        layoutIdLookup.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
        layoutIdLookup.put(R.layout.sticker_layout, LAYOUT_STICKERLAYOUT);
        layoutIdLookup.put(R.layout.tab_sticker, LAYOUT_TABSTICKER);
        layoutIdLookup.put(R.layout.tab_video_emoji, LAYOUT_TABVIDEOEMOJI);
        layoutIdLookup.put(R.layout.toast, LAYOUT_TOAST);
        layoutIdLookup.put(R.layout.toolbar, LAYOUT_TOOLBAR);
        layoutIdLookup.put(R.layout.toolbar_album, LAYOUT_TOOLBARALBUM);
        layoutIdLookup.put(R.layout.toolbar_detail, LAYOUT_TOOLBARDETAIL);
        layoutIdLookup.put(R.layout.video_beauty, LAYOUT_VIDEOBEAUTY);
        layoutIdLookup.put(R.layout.video_emoji_item, LAYOUT_VIDEOEMOJIITEM);
        layoutIdLookup.put(R.layout.video_emojis, LAYOUT_VIDEOEMOJIS);
        layoutIdLookup.put(R.layout.video_gifts, LAYOUT_VIDEOGIFTS);
        layoutIdLookup.put(R.layout.video_message_input, LAYOUT_VIDEOMESSAGEINPUT);
        layoutIdLookup.put(R.layout.video_prop_item, LAYOUT_VIDEOPROPITEM);
        layoutIdLookup.put(R.layout.video_received_emoji_item_view, LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW);
        layoutIdLookup.put(R.layout.video_received_gift_item_view, LAYOUT_VIDEORECEIVEDGIFTITEMVIEW);
        layoutIdLookup.put(R.layout.video_received_text_item_view, LAYOUT_VIDEORECEIVEDTEXTITEMVIEW);
        layoutIdLookup.put(R.layout.video_recharge, LAYOUT_VIDEORECHARGE);
        layoutIdLookup.put(R.layout.video_sent_emoji_item_view, LAYOUT_VIDEOSENTEMOJIITEMVIEW);
        layoutIdLookup.put(R.layout.video_sent_gift_item_view, LAYOUT_VIDEOSENTGIFTITEMVIEW);
        layoutIdLookup.put(R.layout.video_sent_text_item_view, LAYOUT_VIDEOSENTTEXTITEMVIEW);
        layoutIdLookup.put(R.layout.video_sku_item, LAYOUT_VIDEOSKUITEM);
        layoutIdLookup.put(R.layout.video_sticker_item, LAYOUT_VIDEOSTICKERITEM);
        layoutIdLookup.put(R.layout.video_stickers, LAYOUT_VIDEOSTICKERS);
        layoutIdLookup.put(R.layout.video_vip_subscribe_item_view, LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW);
        layoutIdLookup.put(R.layout.video_widgets_fragment, LAYOUT_VIDEOWIDGETSFRAGMENT);
        layoutIdLookup.put(R.layout.view_activity_page, LAYOUT_VIEWACTIVITYPAGE);
        layoutIdLookup.put(R.layout.view_alarm, LAYOUT_VIEWALARM);
        layoutIdLookup.put(R.layout.view_album, LAYOUT_VIEWALBUM);
        layoutIdLookup.put(R.layout.view_album_image, LAYOUT_VIEWALBUMIMAGE);
        layoutIdLookup.put(R.layout.view_album_item, LAYOUT_VIEWALBUMITEM);
        layoutIdLookup.put(R.layout.view_album_video, LAYOUT_VIEWALBUMVIDEO);
        layoutIdLookup.put(R.layout.view_buy_coins, LAYOUT_VIEWBUYCOINS);
        layoutIdLookup.put(R.layout.view_chat_bar, LAYOUT_VIEWCHATBAR);
        layoutIdLookup.put(R.layout.view_chat_bar_scene_disliked, LAYOUT_VIEWCHATBARSCENEDISLIKED);
        layoutIdLookup.put(R.layout.view_chat_bar_scene_liked, LAYOUT_VIEWCHATBARSCENELIKED);
        layoutIdLookup.put(R.layout.view_chat_bar_scene_no_relation, LAYOUT_VIEWCHATBARSCENENORELATION);
        layoutIdLookup.put(R.layout.view_city_group, LAYOUT_VIEWCITYGROUP);
        layoutIdLookup.put(R.layout.view_coins_number, LAYOUT_VIEWCOINSNUMBER);
        layoutIdLookup.put(R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
        layoutIdLookup.put(R.layout.view_detail_video, LAYOUT_VIEWDETAILVIDEO);
        layoutIdLookup.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
        layoutIdLookup.put(R.layout.view_image_view, LAYOUT_VIEWIMAGEVIEW);
        layoutIdLookup.put(R.layout.view_item_cloud_anchor, LAYOUT_VIEWITEMCLOUDANCHOR);
        layoutIdLookup.put(R.layout.view_item_dialog_recharge, LAYOUT_VIEWITEMDIALOGRECHARGE);
        layoutIdLookup.put(R.layout.view_item_live_dialog_recharge, LAYOUT_VIEWITEMLIVEDIALOGRECHARGE);
        layoutIdLookup.put(R.layout.view_item_live_suggest_recharge, LAYOUT_VIEWITEMLIVESUGGESTRECHARGE);
        layoutIdLookup.put(R.layout.view_item_vip, LAYOUT_VIEWITEMVIP);
        layoutIdLookup.put(R.layout.view_like_ship_empty, LAYOUT_VIEWLIKESHIPEMPTY);
        layoutIdLookup.put(R.layout.view_message_sticker, LAYOUT_VIEWMESSAGESTICKER);
        layoutIdLookup.put(R.layout.view_mgrmessage_item, LAYOUT_VIEWMGRMESSAGEITEM);
        layoutIdLookup.put(R.layout.view_not_vip, LAYOUT_VIEWNOTVIP);
        layoutIdLookup.put(R.layout.view_pay_help, LAYOUT_VIEWPAYHELP);
        layoutIdLookup.put(R.layout.view_received_gifts, LAYOUT_VIEWRECEIVEDGIFTS);
        layoutIdLookup.put(R.layout.view_recycler, LAYOUT_VIEWRECYCLER);
        layoutIdLookup.put(R.layout.view_send_state, LAYOUT_VIEWSENDSTATE);
        layoutIdLookup.put(R.layout.view_sms_count_down, LAYOUT_VIEWSMSCOUNTDOWN);
        layoutIdLookup.put(R.layout.view_status_item, LAYOUT_VIEWSTATUSITEM);
        layoutIdLookup.put(R.layout.view_top_fans, LAYOUT_VIEWTOPFANS);
        layoutIdLookup.put(R.layout.view_translation_state, LAYOUT_VIEWTRANSLATIONSTATE);
        // There is one put for view_trumpet_queue even though two tags resolve to it. The key is a
        // resource id, and the layout-tr copy shares that id. The two variants are told apart
        // later by tag alone, inside case 329.
        layoutIdLookup.put(R.layout.view_trumpet_queue, LAYOUT_VIEWTRUMPETQUEUE);
        layoutIdLookup.put(R.layout.view_user_item, LAYOUT_VIEWUSERITEM);
        layoutIdLookup.put(R.layout.view_user_item_hint, LAYOUT_VIEWUSERITEMHINT);
        layoutIdLookup.put(R.layout.view_vip, LAYOUT_VIEWVIP);
        layoutIdLookup.put(R.layout.view_vip_price, LAYOUT_VIEWVIPPRICE);
        layoutIdLookup.put(R.layout.view_windows, LAYOUT_VIEWWINDOWS);
        layoutIdLookup.put(R.layout.vip_detail_item, LAYOUT_VIPDETAILITEM);
        layoutIdLookup.put(R.layout.vip_detain_item, LAYOUT_VIPDETAINITEM);
        layoutIdLookup.put(R.layout.vip_price_item, LAYOUT_VIPPRICEITEM);
        layoutIdLookup.put(R.layout.vip_purchase, LAYOUT_VIPPURCHASE);
        layoutIdLookup.put(R.layout.vip_question_item, LAYOUT_VIPQUESTIONITEM);
        layoutIdLookup.put(R.layout.vip_sub_item_layout, LAYOUT_VIPSUBITEMLAYOUT);
        layoutIdLookup.put(R.layout.vip_sub_new_item_layout, LAYOUT_VIPSUBNEWITEMLAYOUT);
        layoutIdLookup.put(R.layout.vip_top_pager, LAYOUT_VIPTOPPAGER);
        layoutIdLookup.put(R.layout.vip_trial_layout, LAYOUT_VIPTRIALLAYOUT);
        layoutIdLookup.put(R.layout.vip_view_pager_item, LAYOUT_VIPVIEWPAGERITEM);
        layoutIdLookup.put(R.layout.web_payment_layout, LAYOUT_WEBPAYMENTLAYOUT);
        layoutIdLookup.put(R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
        // SparseIntArray.put replaces the value of a key that is already present. A resource id
        // entered twice anywhere in this block would therefore keep only the code from its later
        // line. The case for the earlier code would then be reached by no resource id at all.
        layoutIdLookup.put(R.layout.work_report_index_item, LAYOUT_WORKREPORTINDEXITEM);
    }

    /**
     * Returns a new binding for a known layout id and a correctly tagged root. It throws for a
     * known id whose tag is missing or wrong, and returns null for an id this mapper does not
     * hold. The DataBindingComponent is passed straight to each constructor and never read here.
     * Worked trace: the id of activity_home gives code 22; (22 - 1) / 50 is 0; case 22 compares
     * the tag with "layout/activity_home_0" and builds ActivityHomeBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and the next test treats that as "not
        // ours". The lookup is a binary search over the sorted keys, so its cost grows only with
        // the logarithm of the 347 entries.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // The code is tested before the tag is read. A view passed with a resource id from some
        // other module's layout is never asked for its tag here. It simply reaches the final
        // return null.
        if(localizedLayoutId > 0) {
            // Only the root view's tag is read. The cases compare it with strings of the form
            // layout/<name>_0. String.equals returns false for any argument that is not a String,
            // so a tag object whose toString gives the same text would still be rejected.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag fails with a plain RuntimeException before any block is chosen,
                // for every code from 1 to 347 alike. Only a tag that is present but different
                // reaches the per-layout IllegalArgumentException with the layout's name in it.
                // Because of this check, every later message joins a non-null tag.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50; groups 3 to 6 are handled by separate methods
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 holds codes 1 to 50. Inside each block the switch is on the full code,
                // not on the code minus the block's start, so labels keep their absolute values. A
                // layout moved from code 12 to code 62 needs its label changed to 62 and its case
                // moved into block 1.
                case 0: {
                    switch(localizedLayoutId) {
                        // Worked case: a root tagged "layout/activity_about_us_0" gets an
                        // ActivityAboutUsBindingImpl. A root passed with this resource id but
                        // tagged for activity_home is rejected here, because each case accepts
                        // exactly one string and never tries its neighbours.
                        case 1: {
                            // The literal is the receiver of equals, so this comparison never
                            // dereferences the tag. With the null check above this changes
                            // nothing, but the case would not throw NullPointerException on its
                            // own if that check were ever moved.
                            if("layout/activity_about_us_0".equals(tag)) {
                                // A new binding is constructed on every call, and nothing in this
                                // method keeps it. Two calls with the same root view therefore
                                // produce two distinct binding objects.
                                return new ActivityAboutUsBindingImpl(binding, view);
                            }
                            // The message names the layout this code expects, not the layout the
                            // tag names. A report that reads activity_about_us alongside some
                            // other received tag means the caller passed this resource id with a
                            // view inflated from a different file.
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
                                // Code 5, activity_billing, is bound by BillingDialogBinding. That
                                // class name does not follow the layout name the way most of its
                                // neighbours do. The tag check verifies only the view, so only
                                // this line ties the class to the layout.
                                return new BillingDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                        }
                        case 6: {
                            if("layout/activity_bind_phone_0".equals(tag)) {
                                // The two bind_phone activity layouts get unrelated classes:
                                // BindPhoneRewardBinding here and
                                // ActivityBindPhoneTransparentBindingImpl at code 7. Swapping the
                                // two constructor calls would compile and pass both tag checks
                                // unnoticed.
                                return new BindPhoneRewardBinding(binding, view);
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
                                // activity_detain is bound by SubscriptionPageBinding. Any search
                                // for this layout's binding has to start from this case rather
                                // than from the class names.
                                return new SubscriptionPageBinding(binding, view);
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
                                // Codes 15 and 16 are bound by ToolbarRecyclerBindingImpl and
                                // ProgressRecyclerBindingImpl. Both names describe view structure
                                // rather than the layout file. Renaming either file leaves these
                                // constructor calls alone but still requires new tag strings,
                                // messages and HashMap keys.
                                return new ToolbarRecyclerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fortumo_countries is invalid. Received: " + tag);
                        }
                        case 16: {
                            if("layout/activity_fortumo_products_0".equals(tag)) {
                                return new ProgressRecyclerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fortumo_products is invalid. Received: " + tag);
                        }
                        case 17: {
                            if("layout/activity_game_0".equals(tag)) {
                                // activity_game is bound by HeaderWebViewBindingImpl, while
                                // activity_result_page at code 35 is bound by WebGameBinding. The
                                // names cross between the two layouts, and only these two
                                // constructor lines record which is which.
                                return new HeaderWebViewBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                        }
                        case 18: {
                            if("layout/activity_greet_0".equals(tag)) {
                                // GreetBindingImpl serves activity_greet. The item layout
                                // item_greet_anchor_info at code 190 has its own class,
                                // ItemGreetAnchorInfoBinding. The two are not interchangeable,
                                // even though both layout names begin with greet-related words.
                                return new GreetBindingImpl(binding, view);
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
                                // activity_message_chat is bound by ChatContentBinding. Blocks 3
                                // and 4 hold several other chat-named classes for footer and
                                // header layouts, so keep this pairing when renaming.
                                return new ChatContentBinding(binding, view);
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
                                // Code 32 is bound by CouponHintBinding. That name shares no word
                                // with its layout file, so this case is the only place that
                                // records the pairing.
                                return new CouponHintBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_paytm_products is invalid. Received: " + tag);
                        }
                        case 33: {
                            if("layout/activity_prize_0".equals(tag)) {
                                // activity_prize, an activity layout, is bound by
                                // PrizeDialogBinding. The binding class is fixed by this line and
                                // does not follow the file's activity_ prefix.
                                return new PrizeDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_prize is invalid. Received: " + tag);
                        }
                        case 34: {
                            if("layout/activity_recent_pay_user_0".equals(tag)) {
                                return new RecentPayBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_recent_pay_user is invalid. Received: " + tag);
                        }
                        case 35: {
                            if("layout/activity_result_page_0".equals(tag)) {
                                return new WebGameBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_result_page is invalid. Received: " + tag);
                        }
                        case 36: {
                            if("layout/activity_select_cities_0".equals(tag)) {
                                // The names cross here. activity_select_cities is bound by
                                // CountrySelectBinding, and activity_select_country at code 37 by
                                // CountryInputBinding. Moving either constructor call to the other
                                // case would compile and pass the tag checks of both.
                                return new CountrySelectBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_cities is invalid. Received: " + tag);
                        }
                        case 37: {
                            if("layout/activity_select_country_0".equals(tag)) {
                                return new CountryInputBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
                        }
                        case 38: {
                            if("layout/activity_setting_0".equals(tag)) {
                                // activity_setting gets SettingBinding, and item_setting_view at
                                // code 207 gets ItemSettingViewBinding. They are separate classes,
                                // and each is tied to its layout only by its case.
                                return new SettingBinding(binding, view);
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
                                // activity_text_edit is bound by ProfileEditBinding, and
                                // fragment_user_edit at code 162 by EditProfileBindingImpl. The
                                // two class names use the same words in reverse order, so confirm
                                // which one a case constructs before editing it.
                                return new ProfileEditBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_text_edit is invalid. Received: " + tag);
                        }
                        case 41: {
                            if("layout/activity_upload_preview_0".equals(tag)) {
                                // activity_upload_preview is bound by UploadBinding. The two cloud
                                // album activities, at codes 10 and 11, have their own Impl
                                // classes and do not share this one.
                                return new UploadBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_upload_preview is invalid. Received: " + tag);
                        }
                        case 42: {
                            if("layout/activity_video_history_0".equals(tag)) {
                                // Three history layouts get three classes. activity_video_history
                                // here gets ChatHeaderBinding, fragment_video_history at 163 gets
                                // RecyclerRefreshBindingImpl, and item_video_history at 213 gets
                                // VideoHistoryItemBinding. A shared name stem says nothing about a
                                // shared binding.
                                return new ChatHeaderBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video_history is invalid. Received: " + tag);
                        }
                        case 43: {
                            if("layout/activity_video_photo_0".equals(tag)) {
                                // activity_video_photo is bound by AnimatedPagerBinding. That name
                                // follows the view structure, not the file name.
                                return new AnimatedPagerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video_photo is invalid. Received: " + tag);
                        }
                        case 44: {
                            if("layout/activity_viewpager_0".equals(tag)) {
                                // Pager layouts map to three distinct classes. activity_viewpager
                                // here gets PagerBinding, fragment_pager at 152 gets
                                // TabPagerBinding, and fragment_viewpager at 164 gets
                                // HeadPagerBindingImpl.
                                return new PagerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_viewpager is invalid. Received: " + tag);
                        }
                        case 45: {
                            if("layout/activity_vip_detail_0".equals(tag)) {
                                // activity_vip_detail is bound by VipPageBindingImpl, and
                                // activity_vip_sub at code 46 by VipVideoBindingImpl. Neither
                                // class name repeats its layout's words, so these two lines are
                                // the record of the mapping.
                                return new VipPageBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_vip_detail is invalid. Received: " + tag);
                        }
                        case 46: {
                            if("layout/activity_vip_sub_0".equals(tag)) {
                                return new VipVideoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_vip_sub is invalid. Received: " + tag);
                        }
                        case 47: {
                            if("layout/activity_work_report_0".equals(tag)) {
                                // activity_work_report gets ReportIndexBindingImpl, and
                                // work_report_index_item at code 347 gets
                                // WorkReportIndexItemBinding. The first class carries the words
                                // report index, yet it serves the activity layout, not the index
                                // item.
                                return new ReportIndexBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_work_report is invalid. Received: " + tag);
                        }
                        case 48: {
                            if("layout/anchor_online_layout_0".equals(tag)) {
                                // anchor_online_layout is bound by MatchPageBindingImpl, and
                                // fragment_anchor_wait_mode_layout at 136 by MatchPageCallBinding.
                                // Both class names start with MatchPage but are distinct types.
                                return new MatchPageBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for anchor_online_layout is invalid. Received: " + tag);
                        }
                        case 49: {
                            if("layout/beauty_layout_0".equals(tag)) {
                                // beauty_layout gets BeautyPanelBindingImpl, and video_beauty at
                                // code 277 gets VideoBeautyBinding. The two beauty layouts do not
                                // share a class.
                                return new BeautyPanelBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for beauty_layout is invalid. Received: " + tag);
                        }
                        case 50: {
                            if("layout/camera_layout_0".equals(tag)) {
                                // camera_layout, code 50, is bound by CameraBindingImpl, and
                                // camera_preview_layout, code 51, by
                                // CameraPreviewLayoutBindingImpl. The two adjacent codes fall into
                                // different blocks.
                                return new CameraBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for camera_layout is invalid. Received: " + tag);
                        }
                    }
                }
                // Every case above returns or throws. Control reaches this break only for a code
                // from 1 to 50 that has no case. It then leaves the outer switch and the method
                // returns null, without running block 1.
                break;
                // Block 1 covers codes 51 to 100. It includes all of the chat_item_ layouts, so a
                // new chat_item_ layout that sorts among them shifts every later code in this
                // block and beyond.
                case 1: {
                    switch(localizedLayoutId) {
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
                            // Receiver rows take codes 53 to 63, which is 11 layouts. Send rows
                            // take 64 to 72, which is 9, because the send side has no manager or
                            // match_text entry. The two ranges differ in length, so a receiver
                            // code cannot be turned into its send counterpart by adding a fixed
                            // offset.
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
                            if("layout/chat_item_receiver_video_0".equals(tag)) {
                                return new ChatItemReceiverVideoBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video is invalid. Received: " + tag);
                        }
                        case 62: {
                            if("layout/chat_item_receiver_video_call_0".equals(tag)) {
                                // The receiver video call row gets ReceiverVideoItemBinding, while
                                // the send video call row at code 71 gets ReceiveVideoBinding.
                                // Despite the similar names, these are two types, and each belongs
                                // to the opposite side from what a quick read suggests.
                                return new ReceiverVideoItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video_call is invalid. Received: " + tag);
                        }
                        case 63: {
                            if("layout/chat_item_receiver_voice_0".equals(tag)) {
                                // The receiver voice row gets ReceiverAudioItemBinding, and the
                                // send voice row at code 72 gets ChatItemSendVoiceBindingImpl. The
                                // two voice layouts use unrelated class names.
                                return new ReceiverAudioItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_voice is invalid. Received: " + tag);
                        }
                        case 64: {
                            if("layout/chat_item_send_chat_invite_0".equals(tag)) {
                                // The send-side chat invite row is bound by SendTextItemBinding, a
                                // text-named class. The tag check only confirms the view came from
                                // chat_item_send_chat_invite. It says nothing about whether this
                                // class suits that layout.
                                return new SendTextItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_chat_invite is invalid. Received: " + tag);
                        }
                        case 65: {
                            if("layout/chat_item_send_demand_gift_0".equals(tag)) {
                                // The send-side demand gift row gets SendAskForItemBinding, while
                                // its receiver counterpart at code 54 gets
                                // ChatItemReceiverDemandGiftBindingImpl. The two sides follow
                                // different naming patterns.
                                return new SendAskForItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_demand_gift is invalid. Received: " + tag);
                        }
                        case 66: {
                            if("layout/chat_item_send_gift_0".equals(tag)) {
                                // SendGiftItemBinding serves the chat send gift row.
                                // SentGiftItemBinding, at code 288, serves
                                // video_sent_gift_item_view. The two names differ only by the
                                // letter after Sen.
                                return new SendGiftItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_gift is invalid. Received: " + tag);
                        }
                        case 67: {
                            if("layout/chat_item_send_picture_0".equals(tag)) {
                                // Three neighbouring send rows use three similarly named classes.
                                // send_picture gets SendTextBubbleBinding, send_sticker at 68 gets
                                // SendTextBubbleVariantBinding, and send_text at 69 gets
                                // SendTextViewBinding. Check the exact name before moving any of
                                // them.
                                return new SendTextBubbleBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_picture is invalid. Received: " + tag);
                        }
                        case 68: {
                            if("layout/chat_item_send_sticker_0".equals(tag)) {
                                return new SendTextBubbleVariantBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_sticker is invalid. Received: " + tag);
                        }
                        case 69: {
                            if("layout/chat_item_send_text_0".equals(tag)) {
                                return new SendTextViewBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_text is invalid. Received: " + tag);
                        }
                        case 70: {
                            if("layout/chat_item_send_video_0".equals(tag)) {
                                // chat_item_send_video is bound by SendMediaBinding, while the
                                // receiver video row at code 61 has
                                // ChatItemReceiverVideoBindingImpl.
                                return new SendMediaBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_video is invalid. Received: " + tag);
                        }
                        case 71: {
                            if("layout/chat_item_send_video_call_0".equals(tag)) {
                                // The send-side video call row is bound by ReceiveVideoBinding.
                                // Only this line records that, and the tag check would accept any
                                // class placed here.
                                return new ReceiveVideoBinding(binding, view);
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
                                // dialog_daily_reward is bound by LuckRouletteBinding, while
                                // activity_luck_draw at code 28 has ActivityLuckDrawBindingImpl.
                                // The luck-named layout and the luck-named class are not the pair
                                // they might appear to be.
                                return new LuckRouletteBinding(binding, view);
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
                        case 100: {
                            if("layout/dialog_manager_message_success_0".equals(tag)) {
                                return new DialogManagerMessageSuccessBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_manager_message_success is invalid. Received: " + tag);
                        }
                    }
                }
                // As with block 0, this break is reached only by a code from 51 to 100 that has no
                // case. It leads to the final null return.
                break;
                // Block 2 covers codes 101 to 150. It holds the second half of the dialog_ layouts
                // and the first fragment_ layouts up to fragment_mine, which closes it.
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
                                // The three rating dialogs get three names. dialog_rate_enjoy gets
                                // ReallyDialogBinding, dialog_rate_five_star gets
                                // RateDialogBinding, and dialog_rate_suggestion gets
                                // ConfirmDialogBinding. Renaming any of them means changing only
                                // its own case.
                                return new ReallyDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_rate_enjoy is invalid. Received: " + tag);
                        }
                        case 108: {
                            if("layout/dialog_rate_five_star_0".equals(tag)) {
                                return new RateDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_rate_five_star is invalid. Received: " + tag);
                        }
                        case 109: {
                            if("layout/dialog_rate_suggestion_0".equals(tag)) {
                                // ConfirmDialogBinding here and ConfirmDialogBinding2 at code 141
                                // are separate types. Swapping them compiles, and both tag checks
                                // would still pass.
                                return new ConfirmDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_rate_suggestion is invalid. Received: " + tag);
                        }
                        case 110: {
                            if("layout/dialog_recharge_0".equals(tag)) {
                                // dialog_recharge gets CouponListBinding, and
                                // dialog_recharge_coins at code 111 gets RechargeDialogBinding.
                                // The class named for recharge belongs to the longer layout name.
                                return new CouponListBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
                        }
                        case 111: {
                            if("layout/dialog_recharge_coins_0".equals(tag)) {
                                return new RechargeDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_recharge_coins is invalid. Received: " + tag);
                        }
                        case 112: {
                            if("layout/dialog_reminder_0".equals(tag)) {
                                // dialog_reminder gets ConfirmCancelDialogBinding, while
                                // dialog_reminder_white at code 113 keeps a class named after its
                                // own layout.
                                return new ConfirmCancelDialogBinding(binding, view);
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
                                // dialog_report is bound by ReportBinding. The work report layouts
                                // at 47 and 347 use other classes, so a change to report bindings
                                // must name the exact code.
                                return new ReportBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
                        }
                        case 115: {
                            if("layout/dialog_retry_0".equals(tag)) {
                                return new RetryDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
                        }
                        case 116: {
                            if("layout/dialog_reward_sms_rule_0".equals(tag)) {
                                // dialog_reward_sms_rule is bound by RulesDialogBinding. The class
                                // name keeps only the last word of the layout name.
                                return new RulesDialogBinding(binding, view);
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
                                // Subscribing success shows a separate layout with its own class.
                                // dialog_video_vip_subscribe_success gets
                                // CongratulationsDialogBinding, not the
                                // DialogVideoVipSubscribeBindingImpl of code 126.
                                return new CongratulationsDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe_success is invalid. Received: " + tag);
                        }
                        case 128: {
                            if("layout/dialog_vip_0".equals(tag)) {
                                // dialog_vip is bound by GuidePagerBinding, and dialog_vip_gift at
                                // code 129 by RewardDialogBinding. Neither class name mentions
                                // vip.
                                return new GuidePagerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
                        }
                        case 129: {
                            if("layout/dialog_vip_gift_0".equals(tag)) {
                                return new RewardDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_vip_gift is invalid. Received: " + tag);
                        }
                        case 130: {
                            if("layout/dialog_wait_mode_0".equals(tag)) {
                                // dialog_wait_mode gets WaitModeDialogBinding. The fragment wait
                                // mode layout at 136 is bound by MatchPageCallBinding instead, so
                                // the two wait mode layouts share no class.
                                return new WaitModeDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_wait_mode is invalid. Received: " + tag);
                        }
                        case 131: {
                            if("layout/discover_layout_0".equals(tag)) {
                                // discover_layout is bound by MatchFragmentBinding. That name
                                // would not be found by searching for discover.
                                return new MatchFragmentBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for discover_layout is invalid. Received: " + tag);
                        }
                        case 132: {
                            if("layout/fix_image_item_0".equals(tag)) {
                                // fix_image_item is bound by ImageButtonBinding. This layout sorts
                                // between discover_layout and the fragment_ layouts, which fixes
                                // its code at 132.
                                return new ImageButtonBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
                        }
                        case 133: {
                            if("layout/fragment_activity_container_0".equals(tag)) {
                                // fragment_activity_container is bound by SimpleConstraintBinding,
                                // a name taken from layout structure, not from the file.
                                return new SimpleConstraintBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_activity_container is invalid. Received: " + tag);
                        }
                        case 134: {
                            if("layout/fragment_anchor_list_0".equals(tag)) {
                                // fragment_anchor_list gets TitledEmptyRecyclerBinding, and
                                // fragment_like at 143 gets EmptyRecyclerBinding2. Both class
                                // names contain EmptyRecycler but are separate types.
                                return new TitledEmptyRecyclerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_anchor_list is invalid. Received: " + tag);
                        }
                        case 135: {
                            if("layout/fragment_anchor_video_0".equals(tag)) {
                                // fragment_anchor_video is bound by VideoViewBinding.
                                // activity_anchor_videos at code 3 has its own Impl class.
                                return new VideoViewBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
                        }
                        case 136: {
                            if("layout/fragment_anchor_wait_mode_layout_0".equals(tag)) {
                                return new MatchPageCallBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_anchor_wait_mode_layout is invalid. Received: " + tag);
                        }
                        case 137: {
                            if("layout/fragment_connecting_0".equals(tag)) {
                                // fragment_connecting gets UserCardBinding, and item_follow at
                                // code 187 gets UserCardBinding2. The numeral alone separates the
                                // two types, and swapping them would pass both tag checks.
                                return new UserCardBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
                        }
                        case 138: {
                            if("layout/fragment_conversation_list_0".equals(tag)) {
                                // fragment_conversation_list gets RecyclerRefreshBinding, while
                                // fragment_video_history at 163 gets RecyclerRefreshBindingImpl.
                                // These are two classes, not one class and its implementation in
                                // this mapping.
                                return new RecyclerRefreshBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
                        }
                        case 139: {
                            if("layout/fragment_daily_report_0".equals(tag)) {
                                // fragment_daily_report is bound by FrameContainerBinding, and
                                // item_cloud_album_add at 184 by FrameLayoutBinding. The two
                                // frame-named classes are separate.
                                return new FrameContainerBinding(binding, view);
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
                                return new ConfirmDialogBinding2(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_illegal_name is invalid. Received: " + tag);
                        }
                        case 142: {
                            if("layout/fragment_image_0".equals(tag)) {
                                // fragment_image is bound by ImageContainerBinding, while
                                // fix_image_item at 132 uses ImageButtonBinding. The image-named
                                // layouts do not share a class.
                                return new ImageContainerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
                        }
                        case 143: {
                            if("layout/fragment_like_0".equals(tag)) {
                                return new EmptyRecyclerBinding2(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
                        }
                        case 144: {
                            if("layout/fragment_live_0".equals(tag)) {
                                // fragment_live gets LiveVideoChatBinding, while activity_live at
                                // code 26 keeps ActivityLiveBindingImpl. The activity and fragment
                                // of the same name are bound separately.
                                return new LiveVideoChatBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
                        }
                        case 145: {
                            if("layout/fragment_maintanance_dialog_0".equals(tag)) {
                                return new MaintenanceBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
                        }
                        case 146: {
                            if("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
                                return new MaintenanceAltBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
                        }
                        case 147: {
                            if("layout/fragment_message_anchor_0".equals(tag)) {
                                // Three message fragments get three chat-named classes.
                                // fragment_message_anchor gets AnchorChatBinding,
                                // fragment_message_content gets UserChatBinding, and
                                // fragment_messages gets MessageTabBinding.
                                return new AnchorChatBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
                        }
                        case 148: {
                            if("layout/fragment_message_content_0".equals(tag)) {
                                return new UserChatBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
                        }
                        case 149: {
                            if("layout/fragment_messages_0".equals(tag)) {
                                return new MessageTabBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
                        }
                        case 150: {
                            if("layout/fragment_mine_0".equals(tag)) {
                                // fragment_mine is bound by MineFragmentBinding, the last code of
                                // block 2. mine_info_layout at 252 gets MineHeaderBindingImpl, a
                                // separate class.
                                return new MineFragmentBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                        }
                    }
                }
                // As with the blocks above, only a code from 101 to 150 that lacks a case can
                // arrive at this break, and it returns null.
                break;
                // Block 3 covers codes 151 to 200, since (151 - 1) / 50 and (200 - 1) / 50 are
                // both 3. It runs from fragment_near_by to item_received_gift.
                case 3: {
                    // A binding is built only when the numeric id and the root view's tag agree;
                    // neither one alone is enough.
                    // Creates the binding for internal layout ids 151 to 200 after checking the
                    // root view's tag.
                    // The binding class is chosen only by the case number; the tag is checked but never used
                    // to choose. A case number, its tag string, its class and its message must change
                    // together. If a class moves to another number without its tag, every inflation that
                    // reaches that number throws.
                    switch(localizedLayoutId) {
                        // Unlike blocks 0 to 2, these cases have no braces. A case that later
                        // declares its own local variable would share scope with every other case
                        // in this switch. It would then need braces or a name no other case uses.
                        case 151:
                            if ("layout/fragment_near_by_0".equals(tag)) {
                                return new NearbyHeaderBinding(binding, view);
                            }
                            // The message is split over two source lines, but the joined text is
                            // the same as in the braced blocks: the fixed prefix followed by the
                            // tag's string form.
                            throw new IllegalArgumentException("The tag for fragment_near_by is invalid. Received: "
                                    + tag);
                        case 152:
                            if ("layout/fragment_pager_0".equals(tag)) {
                                // fragment_pager is bound by TabPagerBinding, while the viewpager
                                // layouts at 44 and 164 each have their own pager class.
                                return new TabPagerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: "
                                    + tag);
                        case 153:
                            if ("layout/fragment_permission_dialog_0".equals(tag)) {
                                // The two fragment dialogs next to each other get two button-named
                                // classes. fragment_permission_dialog gets ButtonListBinding, and
                                // fragment_phone_bind_dialog at 154 gets ButtonContainerBinding.
                                return new ButtonListBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: "
                                    + tag);
                        case 154:
                            if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
                                return new ButtonContainerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: "
                                    + tag);
                        case 155:
                            if ("layout/fragment_rank_detail_0".equals(tag)) {
                                // fragment_rank_detail is bound by RefreshListBinding, a third
                                // refresh-named class beside RecyclerRefreshBinding and
                                // RecyclerRefreshBindingImpl.
                                return new RefreshListBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_rank_detail is invalid. Received: "
                                    + tag);
                        case 156:
                            if ("layout/fragment_rank_switch_0".equals(tag)) {
                                // fragment_rank_switch is bound by DailyWeeklyTabBinding. The rank
                                // item layouts in block 3 and block 4 use Item...Rank classes, not
                                // this one.
                                return new DailyWeeklyTabBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_rank_switch is invalid. Received: "
                                    + tag);
                        case 157:
                            if ("layout/fragment_sensitive_dialog_0".equals(tag)) {
                                // fragment_sensitive_dialog is bound by TipsButtonsBinding. The
                                // class name describes contents rather than the file.
                                return new TipsButtonsBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_sensitive_dialog is invalid. Received: "
                                    + tag);
                        case 158:
                            if ("layout/fragment_show_0".equals(tag)) {
                                // fragment_show is bound by FruitMachineBinding. Only this line
                                // records that pairing.
                                return new FruitMachineBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_show is invalid. Received: "
                                    + tag);
                        case 159:
                            if ("layout/fragment_sticker_0".equals(tag)) {
                                // fragment_sticker gets EmojiUnlockPagerBinding, and
                                // layout_emoji_unlock at 223 gets EmojiUnlockBinding. The two
                                // classes share a stem and are easy to exchange by mistake.
                                return new EmojiUnlockPagerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: "
                                    + tag);
                        case 160:
                            if ("layout/fragment_unlock_message_0".equals(tag)) {
                                // fragment_unlock_message is bound by UnlockDialogBinding. The
                                // emoji unlock classes at 159 and 223 are unrelated to it.
                                return new UnlockDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: "
                                    + tag);
                        case 161:
                            if ("layout/fragment_user_detail_0".equals(tag)) {
                                // fragment_user_detail gets UserDetailBinding. It sits between
                                // fragment_unlock_message and fragment_user_edit in name order,
                                // which fixes its code at 161.
                                return new UserDetailBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: "
                                    + tag);
                        case 162:
                            if ("layout/fragment_user_edit_0".equals(tag)) {
                                return new EditProfileBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: "
                                    + tag);
                        case 163:
                            if ("layout/fragment_video_history_0".equals(tag)) {
                                return new RecyclerRefreshBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: "
                                    + tag);
                        case 164:
                            if ("layout/fragment_viewpager_0".equals(tag)) {
                                return new HeadPagerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: "
                                    + tag);
                        case 165:
                            if ("layout/fragment_waiting_0".equals(tag)) {
                                // fragment_waiting is bound by VideoProfileBindingImpl. That is
                                // the only binding in block 3 constructed through an Impl class
                                // other than those for 162 to 164.
                                return new VideoProfileBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: "
                                    + tag);
                        case 166:
                            if ("layout/free_card_empty_layout_0".equals(tag)) {
                                // free_card_empty_layout gets VipTipBinding, and
                                // free_message_empty_layout at 168 gets BindPromptBinding. Both
                                // empty layouts use names describing their content.
                                return new VipTipBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for free_card_empty_layout is invalid. Received: "
                                    + tag);
                        case 167:
                            if ("layout/free_invite_message_item_0".equals(tag)) {
                                // free_invite_message_item is bound by InviteCardBinding.
                                return new InviteCardBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for free_invite_message_item is invalid. Received: "
                                    + tag);
                        case 168:
                            if ("layout/free_message_empty_layout_0".equals(tag)) {
                                return new BindPromptBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for free_message_empty_layout is invalid. Received: "
                                    + tag);
                        case 169:
                            if ("layout/hot_filter_0".equals(tag)) {
                                return new HotFilterBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for hot_filter is invalid. Received: "
                                    + tag);
                        case 170:
                            if ("layout/hot_item_user_info_0".equals(tag)) {
                                // hot_item_user_info gets UserItemBinding, and view_user_item at
                                // 330 gets UserItemBinding2. Despite the names, the hot list row
                                // and the view row are different types.
                                return new UserItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for hot_item_user_info is invalid. Received: "
                                    + tag);
                        case 171:
                            if ("layout/hot_layout_0".equals(tag)) {
                                // hot_layout is bound by RecyclerEmptyBinding, which is distinct
                                // from EmptyRecyclerBinding2 and TitledEmptyRecyclerBinding even
                                // though the words overlap.
                                return new RecyclerEmptyBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for hot_layout is invalid. Received: "
                                    + tag);
                        case 172:
                            if ("layout/image_crop_layout_0".equals(tag)) {
                                return new ImageCropLayoutBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: "
                                    + tag);
                        case 173:
                            if ("layout/inapp_include_0".equals(tag)) {
                                return new InappIncludeBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for inapp_include is invalid. Received: "
                                    + tag);
                        case 174:
                            if ("layout/item_about_us_view_0".equals(tag)) {
                                return new ItemAboutUsViewBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: "
                                    + tag);
                        case 175:
                            if ("layout/item_all_history_0".equals(tag)) {
                                return new ItemAllHistoryBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_all_history is invalid. Received: "
                                    + tag);
                        case 176:
                            if ("layout/item_blocked_user_0".equals(tag)) {
                                return new ItemBlockedUserBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: "
                                    + tag);
                        case 177:
                            if ("layout/item_charm_rank_0".equals(tag)) {
                                return new ItemCharmRankBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_charm_rank is invalid. Received: "
                                    + tag);
                        case 178:
                            if ("layout/item_charming_rank_top_0".equals(tag)) {
                                return new ItemCharmingRankTopBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_charming_rank_top is invalid. Received: "
                                    + tag);
                        case 179:
                            if ("layout/item_chat_anchor_footer_0".equals(tag)) {
                                // The three chat footers get three input-named classes.
                                // item_chat_anchor_footer gets ChatInputSmsBinding,
                                // item_chat_footer gets ChatInputTranslateBinding, and
                                // item_chat_office_footer gets ChatEditBinding.
                                return new ChatInputSmsBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_chat_anchor_footer is invalid. Received: "
                                    + tag);
                        case 180:
                            if ("layout/item_chat_footer_0".equals(tag)) {
                                return new ChatInputTranslateBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: "
                                    + tag);
                        case 181:
                            if ("layout/item_chat_header_0".equals(tag)) {
                                // item_chat_header is bound by UserInfoBinding, while
                                // item_user_info at 212 is bound by ItemUserInfoBinding. The
                                // header does not use the class whose name matches user info most
                                // closely.
                                return new UserInfoBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_chat_header is invalid. Received: "
                                    + tag);
                        case 182:
                            if ("layout/item_chat_office_footer_0".equals(tag)) {
                                return new ChatEditBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_chat_office_footer is invalid. Received: "
                                    + tag);
                        case 183:
                            if ("layout/item_cloud_album_0".equals(tag)) {
                                // item_cloud_album gets ImageStatusBinding, and
                                // item_cloud_album_add gets FrameLayoutBinding. The two album rows
                                // share no class.
                                return new ImageStatusBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_cloud_album is invalid. Received: "
                                    + tag);
                        case 184:
                            if ("layout/item_cloud_album_add_0".equals(tag)) {
                                return new FrameLayoutBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_cloud_album_add is invalid. Received: "
                                    + tag);
                        case 185:
                            if ("layout/item_conversation_0".equals(tag)) {
                                // item_conversation is bound by MessageItemBinding.
                                // fragment_conversation_list at 138 has its own
                                // RecyclerRefreshBinding.
                                return new MessageItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: "
                                    + tag);
                        case 186:
                            if ("layout/item_daily_report_0".equals(tag)) {
                                // item_daily_report is bound by NameValueBinding, and
                                // fragment_daily_report at 139 by FrameContainerBinding.
                                return new NameValueBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_daily_report is invalid. Received: "
                                    + tag);
                        case 187:
                            if ("layout/item_follow_0".equals(tag)) {
                                return new UserCardBinding2(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_follow is invalid. Received: "
                                    + tag);
                        case 188:
                            if ("layout/item_fpay_country_0".equals(tag)) {
                                return new ItemFpayCountryBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_fpay_country is invalid. Received: "
                                    + tag);
                        case 189:
                            if ("layout/item_gift_0".equals(tag)) {
                                return new ItemGiftBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_gift is invalid. Received: "
                                    + tag);
                        case 190:
                            if ("layout/item_greet_anchor_info_0".equals(tag)) {
                                return new ItemGreetAnchorInfoBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_greet_anchor_info is invalid. Received: "
                                    + tag);
                        case 191:
                            if ("layout/item_like_0".equals(tag)) {
                                return new ItemLikeBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_like is invalid. Received: "
                                    + tag);
                        case 192:
                            if ("layout/item_like_action_msg_0".equals(tag)) {
                                // item_like_action_msg gets LikeActionBinding, and item_like at
                                // 191 gets ItemLikeBinding. They are separate classes for
                                // neighbouring codes.
                                return new LikeActionBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_like_action_msg is invalid. Received: "
                                    + tag);
                        case 193:
                            if ("layout/item_message_divice_0".equals(tag)) {
                                return new DeviceMessageItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_message_divice is invalid. Received: "
                                    + tag);
                        case 194:
                            if ("layout/item_message_load_0".equals(tag)) {
                                // item_message_load is bound by MessageLoadBinding.
                                return new MessageLoadBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_message_load is invalid. Received: "
                                    + tag);
                        case 195:
                            if ("layout/item_mine_0".equals(tag)) {
                                // item_mine gets ItemMineBinding2, while para_mine_item_layout at
                                // 257 gets MineItemBindingImpl. Both class names speak of mine
                                // items, so check the code before editing either.
                                return new ItemMineBinding2(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_mine is invalid. Received: "
                                    + tag);
                        case 196:
                            if ("layout/item_near_by_0".equals(tag)) {
                                return new NearbyItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_near_by is invalid. Received: "
                                    + tag);
                        case 197:
                            if ("layout/item_permission_status_0".equals(tag)) {
                                return new ItemPermissionStatusBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: "
                                    + tag);
                        case 198:
                            if ("layout/item_phone_binding_0".equals(tag)) {
                                // item_phone_binding is bound by PhoneBindingBinding. Its class
                                // name ends in BindingBinding because the layout name already
                                // contains binding.
                                return new PhoneBindingBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_phone_binding is invalid. Received: "
                                    + tag);
                        case 199:
                            if ("layout/item_radio_0".equals(tag)) {
                                return new ItemRadioBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_radio is invalid. Received: "
                                    + tag);
                        case 200:
                            if ("layout/item_received_gift_0".equals(tag)) {
                                return new ReceivedGiftItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_received_gift is invalid. Received: "
                                    + tag);
                    }
                }
                // Only a code from 151 to 200 without a case would reach this break and so return
                // null. Each of those codes currently has its case.
                break;
                // Block 4 covers codes 201 to 250, since (201 - 1) / 50 and (250 - 1) / 50 are
                // both 4.
                case 4: {
                    // Maps layout ids 201 to 250 to binding classes, one layout per id. The layout
                    // names run in alphabetical order across the ids, from item_recent_pay at 201
                    // to messages_coin_recharge at 250. Adding a layout means adding a case with
                    // its own id, its tag string and its binding class together. An id whose tag
                    // string does not match what the view carries throws on every call.
                    // Builds the binding for one view. The id picks the layout, and the tag must be
                    // that layout's exact string before any binding is built. There are three
                    // outcomes. When the id and tag agree, the method returns a new binding. When
                    // the id is known but the tag differs, it throws IllegalArgumentException. When
                    // the id is not one of 201 to 250, it returns null. The method reads no fields
                    // and keeps no state between calls.
                    // Each case block ends in a return or a throw, so no case falls through into the next. A
                    // new case must keep that shape. Otherwise a failed tag check would drop into the
                    // following case and be tested against the wrong layout.
                    switch(localizedLayoutId) {
                        case 201: {
                            if ("layout/item_recent_pay_0".equals(tag)) {
                                return new ItemRecentPayBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_recent_pay is invalid. Received: " + tag);
                        }
                        case 202: {
                            if ("layout/item_recent_pay_user_0".equals(tag)) {
                                return new ItemRecentPayUserBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_recent_pay_user is invalid. Received: " + tag);
                        }
                        case 203: {
                            if ("layout/item_rich_rank_0".equals(tag)) {
                                return new ItemRichRankBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_rich_rank is invalid. Received: "
                                    + tag);
                        }
                        case 204: {
                            if ("layout/item_rich_rank_top_0".equals(tag)) {
                                return new ItemRichRankTopBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_rich_rank_top is invalid. Received: "
                                    + tag);
                        }
                        case 205: {
                            if ("layout/item_roller_0".equals(tag)) {
                                return new ItemRollerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_roller is invalid. Received: " + tag);
                        }
                        case 206: {
                            if ("layout/item_select_country_0".equals(tag)) {
                                return new ItemSelectCountryBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
                        }
                        case 207: {
                            if ("layout/item_setting_view_0".equals(tag)) {
                                return new ItemSettingViewBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
                        }
                        case 208: {
                            if ("layout/item_sticker_image_0".equals(tag)) {
                                return new ItemStickerImageBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_sticker_image is invalid. Received: " + tag);
                        }
                        case 209: {
                            if ("layout/item_text_0".equals(tag)) {
                                return new ItemTextBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
                        }
                        case 210: {
                            if ("layout/item_time_line_0".equals(tag)) {
                                return new ItemTimeLineBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_time_line is invalid. Received: " + tag);
                        }
                        case 211: {
                            if ("layout/item_user_banner_0".equals(tag)) {
                                return new ItemUserBannerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_user_banner is invalid. Received: " + tag);
                        }
                        case 212: {
                            if ("layout/item_user_info_0".equals(tag)) {
                                return new ItemUserInfoBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
                        }
                        case 213: {
                            if ("layout/item_video_history_0".equals(tag)) {
                                // item_video_history is bound by VideoHistoryItemBinding. The two
                                // other video history layouts, at 42 and 163, use unrelated
                                // classes.
                                return new VideoHistoryItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
                        }
                        // Codes 214 to 217 are four product item layouts with four unrelated class
                        // names: CodaPayItemBinding, FtProductItemBinding, GpSkuItemBinding and
                        // PtmSkuItemBinding. Each name is linked to its layout only by its case.
                        case 214: {
                            if ("layout/item_view_coda_pay_product_0".equals(tag)) {
                                return new CodaPayItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_view_coda_pay_product is invalid. Received: " + tag);
                        }
                        case 215: {
                            if ("layout/item_view_ft_product_0".equals(tag)) {
                                return new FtProductItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_view_ft_product is invalid. Received: " + tag);
                        }
                        case 216: {
                            if ("layout/item_view_gpay_pay_product_0".equals(tag)) {
                                return new GpSkuItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_view_gpay_pay_product is invalid. Received: " + tag);
                        }
                        case 217: {
                            if ("layout/item_view_paytm_pay_product_0".equals(tag)) {
                                return new PtmSkuItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_view_paytm_pay_product is invalid. Received: " + tag);
                        }
                        case 218: {
                            if ("layout/item_windows_0".equals(tag)) {
                                // item_windows gets ShowVideoItemBinding, while view_windows at
                                // 334 gets WindowsBinding. The class named after windows belongs
                                // to the view layout, not this item.
                                return new ShowVideoItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for item_windows is invalid. Received: " + tag);
                        }
                        case 219: {
                            if ("layout/json_progress_layout_0".equals(tag)) {
                                // Three loading layouts get three classes. json_progress_layout
                                // gets AppearLoadingBinding, loading at 240 gets
                                // AppearLottieBindingImpl, and loading_layout at 241 gets
                                // ResultStateBindingImpl.
                                return new AppearLoadingBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for json_progress_layout is invalid. Received: " + tag);
                        }
                        case 220: {
                            if ("layout/layout_anchor_sms_status_0".equals(tag)) {
                                return new LayoutAnchorSmsStatusBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_anchor_sms_status is invalid. Received: " + tag);
                        }
                        case 221: {
                            if ("layout/layout_anchor_video_locked_0".equals(tag)) {
                                // layout_anchor_video_locked is bound by LockedVideoBinding.
                                return new LockedVideoBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_anchor_video_locked is invalid. Received: " + tag);
                        }
                        case 222: {
                            if ("layout/layout_cloud_album_empty_0".equals(tag)) {
                                // layout_cloud_album_empty is bound by AlbumIncludedBinding, not
                                // by any class with empty in its name.
                                return new AlbumIncludedBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_cloud_album_empty is invalid. Received: " + tag);
                        }
                        case 223: {
                            if ("layout/layout_emoji_unlock_0".equals(tag)) {
                                return new EmojiUnlockBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_emoji_unlock is invalid. Received: " + tag);
                        }
                        case 224: {
                            if ("layout/layout_empty_data_0".equals(tag)) {
                                return new LayoutEmptyDataBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
                        }
                        case 225: {
                            if ("layout/layout_main_entry_first_show_0".equals(tag)) {
                                return new MainEntryFirstShowBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_main_entry_first_show is invalid. Received: " + tag);
                        }
                        case 226: {
                            if ("layout/layout_main_entry_icon_0".equals(tag)) {
                                return new MainEntryIconBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_main_entry_icon is invalid. Received: " + tag);
                        }
                        case 227: {
                            if ("layout/layout_message_chat_entry_icon_0".equals(tag)) {
                                // layout_message_chat_entry_icon gets MessageChatEntryBinding, and
                                // layout_video_chat_entry_icon at 237 gets ChatEntryBindingImpl.
                                // The shorter class name belongs to the video layout.
                                return new MessageChatEntryBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_message_chat_entry_icon is invalid. Received: " + tag);
                        }
                        case 228: {
                            if ("layout/layout_message_gift_0".equals(tag)) {
                                return new LayoutMessageGiftBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
                        }
                        case 229: {
                            if ("layout/layout_multi_payment_item_0".equals(tag)) {
                                // layout_multi_payment_item gets MultiPaymentItemBinding, and
                                // multi_payment_detail_item at 256 gets IconNameBindingImpl. The
                                // class named after multi payment items is not used for the detail
                                // item.
                                return new MultiPaymentItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_multi_payment_item is invalid. Received: " + tag);
                        }
                        case 230: {
                            if ("layout/layout_phone_bind_failed_0".equals(tag)) {
                                return new LayoutPhoneBindFailedBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_phone_bind_failed is invalid. Received: " + tag);
                        }
                        case 231: {
                            if ("layout/layout_phone_bind_success_0".equals(tag)) {
                                return new LayoutPhoneBindSuccessBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_phone_bind_success is invalid. Received: " + tag);
                        }
                        case 232: {
                            if ("layout/layout_phone_bind_warning_0".equals(tag)) {
                                return new LayoutPhoneBindWarningBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_phone_bind_warning is invalid. Received: " + tag);
                        }
                        case 233: {
                            if ("layout/layout_rank_type_0".equals(tag)) {
                                return new LayoutRankTypeBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_rank_type is invalid. Received: " + tag);
                        }
                        case 234: {
                            if ("layout/layout_show_notice_0".equals(tag)) {
                                // layout_show_notice is bound by ShowNoticeDialogBinding, and
                                // layout_show_vip at 235 by VipPagerBinding. VipPagerBinding is
                                // distinct from VipTopPagerBinding at 342.
                                return new ShowNoticeDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_show_notice is invalid. Received: " + tag);
                        }
                        case 235: {
                            if ("layout/layout_show_vip_0".equals(tag)) {
                                return new VipPagerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_show_vip is invalid. Received: " + tag);
                        }
                        case 236: {
                            if ("layout/layout_user_0".equals(tag)) {
                                // layout_user is bound by UserProfileItemBinding.
                                return new UserProfileItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_user is invalid. Received: " + tag);
                        }
                        case 237: {
                            if ("layout/layout_video_chat_entry_icon_0".equals(tag)) {
                                return new ChatEntryBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_video_chat_entry_icon is invalid. Received: " + tag);
                        }
                        case 238: {
                            if ("layout/learn_more_content_0".equals(tag)) {
                                // learn_more_content gets BasicButtonBindingImpl, and
                                // learn_more_content_no_title at 239 gets ButtonLayoutBindingImpl.
                                // Neither class is named after the learn more layouts.
                                return new BasicButtonBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for learn_more_content is invalid. Received: " + tag);
                        }
                        case 239: {
                            if ("layout/learn_more_content_no_title_0".equals(tag)) {
                                return new ButtonLayoutBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for learn_more_content_no_title is invalid. Received: " + tag);
                        }
                        case 240: {
                            if ("layout/loading_0".equals(tag)) {
                                return new AppearLottieBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
                        }
                        case 241: {
                            if ("layout/loading_layout_0".equals(tag)) {
                                return new ResultStateBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
                        }
                        case 242: {
                            if ("layout/luck_item_view_0".equals(tag)) {
                                // luck_item_view is bound by AwardTextBindingImpl.
                                return new AwardTextBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for luck_item_view is invalid. Received: " + tag);
                        }
                        case 243: {
                            if ("layout/match_filter_0".equals(tag)) {
                                // match_filter is bound by MatchFilterBinding2. No class named
                                // MatchFilterBinding without the numeral is constructed anywhere
                                // in this mapper.
                                return new MatchFilterBinding2(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for match_filter is invalid. Received: " + tag);
                        }
                        case 244: {
                            if ("layout/match_head_view_layout_0".equals(tag)) {
                                // match_head_view_layout gets MatchAnimationBinding, and
                                // match_loading at 245 gets MatchSearchingBinding. Only
                                // match_success keeps a class named after its file.
                                return new MatchAnimationBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for match_head_view_layout is invalid. Received: " + tag);
                        }
                        case 245: {
                            if ("layout/match_loading_0".equals(tag)) {
                                return new MatchSearchingBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for match_loading is invalid. Received: " + tag);
                        }
                        case 246: {
                            if ("layout/match_success_0".equals(tag)) {
                                return new MatchSuccessBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for match_success is invalid. Received: " + tag);
                        }
                        case 247: {
                            if ("layout/message_header_0".equals(tag)) {
                                // The last four codes of block 4 use names unlike their files.
                                // message_header gets TwoTitleBinding, message_pricing_layout gets
                                // ChatListBinding, message_sku_item gets CoinsBinding, and
                                // messages_coin_recharge gets RecyclerBindingImpl.
                                return new TwoTitleBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
                        }
                        case 248: {
                            if ("layout/message_pricing_layout_0".equals(tag)) {
                                return new ChatListBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for message_pricing_layout is invalid. Received: " + tag);
                        }
                        case 249: {
                            if ("layout/message_sku_item_0".equals(tag)) {
                                return new CoinsBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for message_sku_item is invalid. Received: " + tag);
                        }
                        case 250: {
                            if ("layout/messages_coin_recharge_0".equals(tag)) {
                                return new RecyclerBindingImpl(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for messages_coin_recharge is invalid. Received: " + tag);
                        }
                    }
                }
                // Only a code from 201 to 250 without a case would reach this break. All fifty
                // codes have one, so for them the method has already returned or thrown.
                break;
                // Block 5 covers codes 251 to 300, since (251 - 1) / 50 and (300 - 1) / 50 are
                // both 5.
                case 5: {
                    // Maps layout IDs to their generated bindings, checking each view's tag before
                    // creating its binding.
                    // Builds the binding for one inflated layout root and handles only layout IDs
                    // 251 through 300. The view's tag must match the tag expected for that ID
                    // before any binding object is created. A view inflated from a different
                    // layout, or one whose tag was overwritten, fails here with an exception
                    // instead of getting a binding whose fields point at the wrong views. The
                    // component is passed through unchanged to each binding constructor, and this
                    // method never reads it.
                    // Each case pairs three things that must stay in step: the numeric layout ID, the expected
                    // tag string and the binding class constructed. The IDs run without gaps from 251 to 300,
                    // one case per layout. If a case is moved, or one side is renumbered without the other,
                    // every inflation of that layout throws. If the tag happens to match another case, the
                    // wrong binding type is built.
                    switch(localizedLayoutId) {
                        // The test is inverted here: a mismatch throws first and the return
                        // follows. Any tag other than the exact string, including one naming a
                        // neighbouring layout, takes the throw.
                        case 251:
                            if (!"layout/migrate_dialog_0".equals(tag)) {
                                // String.valueOf(tag) calls tag.toString(), because the tag was
                                // already checked to be non-null. The result is the same text that
                                // the other blocks get with the plus operator.
                                throw new IllegalArgumentException("The tag for migrate_dialog is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // migrate_dialog is bound by UpgradeBindingImpl. This constructor runs
                            // only after the tag has matched.
                            return new UpgradeBindingImpl(binding, view);
                        case 252:
                            if (!"layout/mine_info_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for mine_info_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // mine_info_layout gets MineHeaderBindingImpl. fragment_mine at 150
                            // and para_mine_layout at 258 each have their own class.
                            return new MineHeaderBindingImpl(binding, view);
                        case 253:
                            if (!"layout/mine_vip_store_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for mine_vip_store_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // mine_vip_store_layout is bound by IconTitleBindingImpl, and
                            // multi_payment_detail_item at 256 by IconNameBindingImpl. The two
                            // icon-named classes are different types.
                            return new IconTitleBindingImpl(binding, view);
                        case 254:
                            if (!"layout/msg_dialog_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for msg_dialog_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // msg_dialog_layout gets VipNoticeBindingImpl, and msg_vip_item_layout
                            // at 255 gets VipItemBindingImpl. Both are vip-named classes for msg_
                            // layouts.
                            return new VipNoticeBindingImpl(binding, view);
                        case 255:
                            if (!"layout/msg_vip_item_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for msg_vip_item_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VipItemBindingImpl(binding, view);
                        case 256:
                            if (!"layout/multi_payment_detail_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for multi_payment_detail_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new IconNameBindingImpl(binding, view);
                        case 257:
                            if (!"layout/para_mine_item_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for para_mine_item_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // para_mine_item_layout gets MineItemBindingImpl, and para_mine_layout
                            // at 258 gets RecyclerViewBindingImpl. RecyclerViewBindingImpl is
                            // separate from ViewRecyclerBinding at 323.
                            return new MineItemBindingImpl(binding, view);
                        case 258:
                            if (!"layout/para_mine_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for para_mine_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new RecyclerViewBindingImpl(binding, view);
                        case 259:
                            if (!"layout/permission_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for permission_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new PermissionLayoutBinding(binding, view);
                        case 260:
                            if (!"layout/pick_gallery_dialog_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for pick_gallery_dialog_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new PickGalleryDialogItemBinding(binding, view);
                        case 261:
                            if (!"layout/pick_gallery_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for pick_gallery_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new PickGalleryLayoutBinding(binding, view);
                        case 262:
                            if (!"layout/popwindow_delete_conversation_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for popwindow_delete_conversation is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // popwindow_delete_conversation is bound by
                            // DeleteConversationPopupBinding, with the words of the file name
                            // reordered.
                            return new DeleteConversationPopupBinding(binding, view);
                        case 263:
                            if (!"layout/popwindow_message_long_click_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for popwindow_message_long_click is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new PopwindowMessageLongClickBinding(binding, view);
                        case 264:
                            if (!"layout/pre_payment_dialog_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for pre_payment_dialog_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new PrePaymentDialogLayoutBinding(binding, view);
                        case 265:
                            if (!"layout/pre_payment_item_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for pre_payment_item_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // pre_payment_item_layout gets PrePaymentItemBinding, while
                            // pre_payment_dialog_layout keeps the longer
                            // PrePaymentDialogLayoutBinding. The two layouts differ by one word
                            // and are bound separately.
                            return new PrePaymentItemBinding(binding, view);
                        case 266:
                            if (!"layout/radio_group_profile_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for radio_group_profile is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new RadioGroupProfileBinding(binding, view);
                        case 267:
                            if (!"layout/rating_dialog_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new RatingDialogBinding(binding, view);
                        case 268:
                            if (!"layout/skuitem_flag_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for skuitem_flag_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new SkuItemFlagBinding(binding, view);
                        case 269:
                            if (!"layout/sticker_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new StickerItemBinding(binding, view);
                        case 270:
                            if (!"layout/sticker_layout_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // sticker_layout gets CameraStickerBinding, and tab_sticker at 271
                            // gets StickerTabBinding. sticker_item at 269 and item_sticker_image
                            // at 208 each have a class of their own.
                            return new CameraStickerBinding(binding, view);
                        case 271:
                            if (!"layout/tab_sticker_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for tab_sticker is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new StickerTabBinding(binding, view);
                        case 272:
                            if (!"layout/tab_video_emoji_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for tab_video_emoji is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new TabVideoEmojiBinding(binding, view);
                        case 273:
                            if (!"layout/toast_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for toast is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new ToastBinding(binding, view);
                        case 274:
                            if (!"layout/toolbar_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // toolbar gets ToolbarBinding, and toolbar_detail at 276 gets
                            // DetailToolbarBinding. custom_toolbar_view at 75 has yet another
                            // class.
                            return new ToolbarBinding(binding, view);
                        case 275:
                            if (!"layout/toolbar_album_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for toolbar_album is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new ToolbarAlbumBinding(binding, view);
                        case 276:
                            if (!"layout/toolbar_detail_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new DetailToolbarBinding(binding, view);
                        case 277:
                            if (!"layout/video_beauty_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_beauty is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoBeautyBinding(binding, view);
                        case 278:
                            if (!"layout/video_emoji_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_emoji_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoEmojiItemBinding(binding, view);
                        case 279:
                            if (!"layout/video_emojis_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // video_emojis is bound by EmojiPanelBinding, while video_emoji_item
                            // at 278 keeps a class named after its file.
                            return new EmojiPanelBinding(binding, view);
                        case 280:
                            if (!"layout/video_gifts_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoGiftsBinding(binding, view);
                        case 281:
                            if (!"layout/video_message_input_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoMessageInputBinding(binding, view);
                        case 282:
                            if (!"layout/video_prop_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_prop_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoPropItemBinding(binding, view);
                        case 283:
                            if (!"layout/video_received_emoji_item_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_received_emoji_item_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // The received and sent emoji rows get ReceivedEmojiItemBinding here
                            // and SentEmojiItemBinding at 287. Both sides follow the same naming,
                            // unlike the chat rows in block 1.
                            return new ReceivedEmojiItemBinding(binding, view);
                        case 284:
                            if (!"layout/video_received_gift_item_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_received_gift_item_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // video_received_gift_item_view gets ReceivedGiftItemBinding2, which
                            // is distinct from ReceivedGiftItemBinding at code 200.
                            return new ReceivedGiftItemBinding2(binding, view);
                        case 285:
                            if (!"layout/video_received_text_item_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_received_text_item_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoReceivedTextItemViewBinding(binding, view);
                        case 286:
                            if (!"layout/video_recharge_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_recharge is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoRechargeBinding(binding, view);
                        case 287:
                            if (!"layout/video_sent_emoji_item_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_sent_emoji_item_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new SentEmojiItemBinding(binding, view);
                        case 288:
                            if (!"layout/video_sent_gift_item_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_sent_gift_item_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // video_sent_gift_item_view gets SentGiftItemBinding, and
                            // chat_item_send_gift at 66 gets SendGiftItemBinding. Only the letters
                            // after Sen separate the two.
                            return new SentGiftItemBinding(binding, view);
                        case 289:
                            if (!"layout/video_sent_text_item_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_sent_text_item_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoSentTextItemViewBinding(binding, view);
                        case 290:
                            if (!"layout/video_sku_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_sku_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoSkuItemBinding(binding, view);
                        case 291:
                            if (!"layout/video_sticker_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_sticker_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoStickerItemBinding(binding, view);
                        case 292:
                            if (!"layout/video_stickers_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_stickers is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoStickersBinding(binding, view);
                        case 293:
                            if (!"layout/video_vip_subscribe_item_view_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_vip_subscribe_item_view is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoVipSubscribeItemBinding(binding, view);
                        case 294:
                            if (!"layout/video_widgets_fragment_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for video_widgets_fragment is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new VideoWidgetsBinding(binding, view);
                        case 295:
                            if (!"layout/view_activity_page_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for view_activity_page is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // view_activity_page gets ActivityPageBinding, while
                            // activity_activity_page at code 2 gets
                            // ActivityActivityPageBindingImpl. Each layout keeps its own class
                            // despite the overlapping words.
                            return new ActivityPageBinding(binding, view);
                        case 296:
                            if (!"layout/view_alarm_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new ViewAlarmBinding(binding, view);
                        case 297:
                            if (!"layout/view_album_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for view_album is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // view_album gets AlbumViewBinding, and view_album_image gets
                            // AlbumImageItemBinding. Both follow their file names with the words
                            // reordered.
                            return new AlbumViewBinding(binding, view);
                        case 298:
                            if (!"layout/view_album_image_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new AlbumImageItemBinding(binding, view);
                        case 299:
                            if (!"layout/view_album_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for view_album_item is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            // view_album_item is bound by ItemSettingRowBinding, and
                            // view_album_video at 300 by ItemAlbumBinding. The class named for
                            // album items belongs to the video layout.
                            return new ItemSettingRowBinding(binding, view);
                        case 300:
                            if (!"layout/view_album_video_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for view_album_video is invalid. Received: "
                                        .concat(String.valueOf(tag)));
                            }
                            return new ItemAlbumBinding(binding, view);
                        // Returning here, instead of breaking, leaves no path out of block 5 that
                        // continues into the group 6 label below. Every path either returns or
                        // throws, which is why no break follows this block.
                        default:
                            return null;
                    }
                }
                // Block 6 covers codes 301 to 350 and uses 301 to 347. A code of 351 would give
                // (351 - 1) / 50 = 7, match no outer case, and return null silently. A new block
                // must be added before that happens.
                case 6: {
                    // Maps data-binding layout ids to their generated binding classes. Each known
                    // id (301 to 347, 47 layouts in a row) accepts only the root tag written for
                    // that layout, and the tag alone decides which binding class is built.
                    // Creates the binding for layout ids 301 to 347 after checking the root view's
                    // tag; returns null for any other id.
                    // Each case value must stay unique and must pair with the layout named in its tag and
                    // message. Moving a class to another case would build the wrong binding for a view that
                    // still passes the tag check.
                    switch(localizedLayoutId) {
                        case 301: {
                            if ("layout/view_buy_coins_0".equals(tag)) {
                                // view_buy_coins gets ItemBillingSkuBinding, while
                                // activity_buy_coins at code 8 gets ActivityBuyCoinsBindingImpl.
                                // The two buy coins layouts share no class.
                                return new ItemBillingSkuBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_buy_coins is invalid. Received: " + tag);
                        }
                        case 302: {
                            if ("layout/view_chat_bar_0".equals(tag)) {
                                // view_chat_bar is bound by FragmentChatBarBinding, even though
                                // its file is a view_ layout.
                                return new FragmentChatBarBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_chat_bar is invalid. Received: " + tag);
                        }
                        case 303: {
                            if ("layout/view_chat_bar_scene_disliked_0".equals(tag)) {
                                // The three chat bar scenes are bound unevenly. disliked gets
                                // ViewBarCardActionsBinding, liked gets ViewBarCardAltBinding, and
                                // only no_relation, at 305, keeps a class named after its file.
                                return new ViewBarCardActionsBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_chat_bar_scene_disliked is invalid. Received: " + tag);
                        }
                        case 304: {
                            if ("layout/view_chat_bar_scene_liked_0".equals(tag)) {
                                return new ViewBarCardAltBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_chat_bar_scene_liked is invalid. Received: " + tag);
                        }
                        case 305: {
                            if ("layout/view_chat_bar_scene_no_relation_0".equals(tag)) {
                                return new ViewChatBarSceneNoRelationBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_chat_bar_scene_no_relation is invalid. Received: " + tag);
                        }
                        case 306: {
                            if ("layout/view_city_group_0".equals(tag)) {
                                // view_city_group is bound by ItemTagsBinding.
                                // activity_select_cities at 36 uses CountrySelectBinding, so the
                                // city layouts share no class.
                                return new ItemTagsBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_city_group is invalid. Received: " + tag);
                        }
                        case 307: {
                            if ("layout/view_coins_number_0".equals(tag)) {
                                // view_coins_number is bound by ViewUserCoinBinding.
                                return new ViewUserCoinBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_coins_number is invalid. Received: " + tag);
                        }
                        case 308: {
                            if ("layout/view_count_down_0".equals(tag)) {
                                return new ViewCountdownBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
                        }
                        case 309: {
                            if ("layout/view_detail_video_0".equals(tag)) {
                                // view_detail_video is bound by DetailVideoItemBinding, and
                                // toolbar_detail at 276 by DetailToolbarBinding.
                                return new DetailVideoItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_detail_video is invalid. Received: " + tag);
                        }
                        case 310: {
                            if ("layout/view_empty_0".equals(tag)) {
                                return new ViewEmptyBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
                        }
                        case 311: {
                            if ("layout/view_image_view_0".equals(tag)) {
                                return new ViewImageViewBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_image_view is invalid. Received: " + tag);
                        }
                        case 312: {
                            if ("layout/view_item_cloud_anchor_0".equals(tag)) {
                                return new ViewItemCloudAnchorBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_item_cloud_anchor is invalid. Received: " + tag);
                        }
                        case 313: {
                            if ("layout/view_item_dialog_recharge_0".equals(tag)) {
                                // The two dialog recharge items get ItemDialogRechargeBinding here
                                // and ItemRechargeBinding at 314. The shorter name goes to the
                                // live dialog layout.
                                return new ItemDialogRechargeBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_item_dialog_recharge is invalid. Received: " + tag);
                        }
                        case 314: {
                            if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
                                return new ItemRechargeBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_item_live_dialog_recharge is invalid. Received: " + tag);
                        }
                        case 315: {
                            if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
                                return new ViewItemLiveSuggestRechargeBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_item_live_suggest_recharge is invalid. Received: " + tag);
                        }
                        case 316: {
                            if ("layout/view_item_vip_0".equals(tag)) {
                                return new ViewItemVipBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_item_vip is invalid. Received: " + tag);
                        }
                        case 317: {
                            if ("layout/view_like_ship_empty_0".equals(tag)) {
                                // view_like_ship_empty is bound by LikeShipEmptyBinding.
                                return new LikeShipEmptyBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_like_ship_empty is invalid. Received: " + tag);
                        }
                        case 318: {
                            if ("layout/view_message_sticker_0".equals(tag)) {
                                return new ViewMessageStickerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
                        }
                        case 319: {
                            if ("layout/view_mgrmessage_item_0".equals(tag)) {
                                return new ViewMgrmessageItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_mgrmessage_item is invalid. Received: " + tag);
                        }
                        case 320: {
                            if ("layout/view_not_vip_0".equals(tag)) {
                                return new ViewNotVipBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_not_vip is invalid. Received: " + tag);
                        }
                        case 321: {
                            if ("layout/view_pay_help_0".equals(tag)) {
                                return new ViewPayHelpBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_pay_help is invalid. Received: " + tag);
                        }
                        case 322: {
                            if ("layout/view_received_gifts_0".equals(tag)) {
                                // view_received_gifts gets ReceivedGiftsBinding, which is separate
                                // from both ReceivedGiftItemBinding classes.
                                return new ReceivedGiftsBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
                        }
                        case 323: {
                            if ("layout/view_recycler_0".equals(tag)) {
                                // view_recycler gets ViewRecyclerBinding. It is one of several
                                // recycler-named classes in this mapper that are not
                                // interchangeable.
                                return new ViewRecyclerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
                        }
                        case 324: {
                            if ("layout/view_send_state_0".equals(tag)) {
                                return new ViewSendStateBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
                        }
                        case 325: {
                            if ("layout/view_sms_count_down_0".equals(tag)) {
                                return new ViewSmsCountDownBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_sms_count_down is invalid. Received: " + tag);
                        }
                        case 326: {
                            if ("layout/view_status_item_0".equals(tag)) {
                                // view_status_item gets StatusItemBinding, and view_top_fans gets
                                // TopFansBinding.
                                return new StatusItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_status_item is invalid. Received: " + tag);
                        }
                        case 327: {
                            if ("layout/view_top_fans_0".equals(tag)) {
                                return new TopFansBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_top_fans is invalid. Received: " + tag);
                        }
                        case 328: {
                            if ("layout/view_translation_state_0".equals(tag)) {
                                return new ViewTranslationStateBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
                        }
                        // Code 329 is the only case that accepts two tags. Both variants arrive
                        // with the same code, because they share a resource id. The tag then picks
                        // which of two binding classes is built, so this case is the one place
                        // where the class depends on the tag.
                        case 329: {
                            if ("layout/view_trumpet_queue_0".equals(tag)) {
                                return new ViewTrumpetQueueBinding(binding, view);
                            }
                            // Turkish layout variant
                            if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
                                // ViewTrumpetQueueTrBinding is built only for the layout-tr tag. A
                                // view inflated from the default folder never reaches this test,
                                // because the line above has already returned for it.
                                return new ViewTrumpetQueueTrBinding(binding, view);
                            }
                            // The message names only view_trumpet_queue and lists neither accepted
                            // tag. The received tag is the only clue to which folder a failing
                            // view came from.
                            throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
                        }
                        case 330: {
                            if ("layout/view_user_item_0".equals(tag)) {
                                // view_user_item gets UserItemBinding2, which is separate from
                                // UserItemBinding at 170.
                                return new UserItemBinding2(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
                        }
                        case 331: {
                            if ("layout/view_user_item_hint_0".equals(tag)) {
                                // view_user_item_hint is bound by UserItemHintBinding.
                                return new UserItemHintBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
                        }
                        case 332: {
                            if ("layout/view_vip_0".equals(tag)) {
                                // view_vip is bound by VipBinding. It is one of many vip-named
                                // classes in block 6, each tied to exactly one code.
                                return new VipBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_vip is invalid. Received: " + tag);
                        }
                        case 333: {
                            if ("layout/view_vip_price_0".equals(tag)) {
                                return new ViewVipPriceBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_vip_price is invalid. Received: " + tag);
                        }
                        case 334: {
                            if ("layout/view_windows_0".equals(tag)) {
                                return new WindowsBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for view_windows is invalid. Received: " + tag);
                        }
                        case 335: {
                            if ("layout/vip_detail_item_0".equals(tag)) {
                                return new VipDetailItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_detail_item is invalid. Received: " + tag);
                        }
                        case 336: {
                            if ("layout/vip_detain_item_0".equals(tag)) {
                                return new VipDetainItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_detain_item is invalid. Received: " + tag);
                        }
                        case 337: {
                            if ("layout/vip_price_item_0".equals(tag)) {
                                return new VipPriceItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_price_item is invalid. Received: " + tag);
                        }
                        case 338: {
                            if ("layout/vip_purchase_0".equals(tag)) {
                                // vip_purchase is bound by VipPurchaseDialogBinding.
                                return new VipPurchaseDialogBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_purchase is invalid. Received: " + tag);
                        }
                        case 339: {
                            if ("layout/vip_question_item_0".equals(tag)) {
                                // vip_question_item is bound by FaqItemBinding. The class name
                                // shares no word with the file.
                                return new FaqItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_question_item is invalid. Received: " + tag);
                        }
                        case 340: {
                            if ("layout/vip_sub_item_layout_0".equals(tag)) {
                                // vip_sub_item_layout gets VipSubscriptionItemBinding, while
                                // vip_sub_new_item_layout keeps VipSubNewItemLayoutBinding. The
                                // two sub item layouts follow different naming.
                                return new VipSubscriptionItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_sub_item_layout is invalid. Received: " + tag);
                        }
                        case 341: {
                            if ("layout/vip_sub_new_item_layout_0".equals(tag)) {
                                return new VipSubNewItemLayoutBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_sub_new_item_layout is invalid. Received: " + tag);
                        }
                        case 342: {
                            if ("layout/vip_top_pager_0".equals(tag)) {
                                // vip_top_pager gets VipTopPagerBinding, which is distinct from
                                // VipPagerBinding at code 235.
                                return new VipTopPagerBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_top_pager is invalid. Received: " + tag);
                        }
                        case 343: {
                            if ("layout/vip_trial_layout_0".equals(tag)) {
                                // vip_trial_layout is bound by VipTrialItemBinding.
                                return new VipTrialItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_trial_layout is invalid. Received: " + tag);
                        }
                        case 344: {
                            if ("layout/vip_view_pager_item_0".equals(tag)) {
                                return new VipViewPagerItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_view_pager_item is invalid. Received: " + tag);
                        }
                        case 345: {
                            if ("layout/web_payment_layout_0".equals(tag)) {
                                // web_payment_layout gets WebPaymentBinding, and webview_layout at
                                // 346 gets WebviewLayoutBinding. activity_game and
                                // activity_result_page each use other web-named classes.
                                return new WebPaymentBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
                        }
                        case 346: {
                            if ("layout/webview_layout_0".equals(tag)) {
                                return new WebviewLayoutBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
                        }
                        case 347: {
                            if ("layout/work_report_index_item_0".equals(tag)) {
                                // The last code, 347. (347 - 1) / 50 is 6, so it stays in this
                                // block. A layout that sorted after work_report_index_item would
                                // take 348 and need its case added here.
                                return new WorkReportIndexItemBinding(binding, view);
                            }
                            throw new IllegalArgumentException("The tag for work_report_index_item is invalid. Received: " + tag);
                        }
                    }
                }
                // Only a code between 301 and 350 without a case reaches this break. Codes 348 to
                // 350 are not in layoutIdLookup today, so none currently arrives here.
                break;
            }
        }
        // For an id that layoutIdLookup holds, every path above returns or throws. Null here means
        // the resource id was not one of this mapper's layouts.
        return null;
    }

    /**
     * This overload accepts an array of root views. It returns null for a null or empty array. It
     * throws when the layout is one of this mapper's codes and the first root has no tag. In every
     * other case it returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent binding, View[] view, int layout) {
        // The null and empty test comes first so that reading view[0] below cannot throw
        // ArrayIndexOutOfBoundsException or NullPointerException.
        if(view == null || view.length == 0) {
            return null;
        }
        // As in the single-view method, the code is looked up before the tag is touched. A layout
        // unknown here never has view[0] inspected.
        if(layoutIdLookup.get(layout) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // No element of the array beyond view[0] is read anywhere in this method.
        return null;
    }

    /**
     * The bindings pass their variable ids as plain numbers and the app has no table of their
     * names, so no id has a name here.
     */
    @Override
    public final String convertBrIdToString(int id) {
        // Null comes back for every id, so anything that formats a variable name through this
        // mapper must handle null.
        return null;
    }

    /**
     * This is the reverse of getDataBinder's first step: a root tag becomes a layout resource id,
     * and 0 means unknown. The first call here triggers loading of LayoutIdLookup, so the
     * 348-entry HashMap is built only when a tag is first resolved.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. The map would accept a null key, but this
        // method never looks one up.
        if(tag == null) {
            return 0;
        }
        // HashMap.get matches the whole string exactly. "layout/loading_0" finds loading and never
        // loading_layout, and a tag missing the _0 suffix finds nothing.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // The null test must come before unboxing, because unboxing a null Integer throws
        // NullPointerException. Worked example: "layout/activity_home_0" returns
        // R.layout.activity_home, and "layout/nothing_0" returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The returned mappers are handed back to the data binding library, which can then search them
     * for layouts this class does not hold.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list is created on every call with capacity 1, which matches the single mapper
        // added below. The caller may change it without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // DataBinderMapperImpl is the one from the library's baseAdapters package, not a class of
        // this app. A new instance is created on each call.
        result.add(new DataBinderMapperImpl());
        // Only one dependency is returned. A layout bound by neither this class nor that mapper
        // gets a null binding.
        return result;
    }

    // Maps a layout tag ("layout/<name>_0") to its layout resource id.
    static final class LayoutIdLookup {
        /**
         * Tag string to layout id. HashMap rounds 348 up to a table of 512 slots. At the default
         * 0.75 load factor it resizes only after more than 384 entries.
         */
        // The capacity of 348 matches the number of put calls in the static block below. HashMap
        // rounds it up to a 512-slot table with a 0.75 load factor, so resizing starts only after
        // 384 entries (512 × 0.75). The full list therefore loads without rehashing. Up to 36 more
        // entries can be added before that changes.
        static final HashMap<String, Integer> layoutIds = new HashMap<>(348);

        static {
            // This key must match the case's tag exactly, including the layout/ prefix and the _0
            // suffix. Worked chain: getLayoutId("layout/activity_about_us_0") returns
            // R.layout.activity_about_us, and getDataBinder maps that to code 1. Case 1 then
            // compares the same string.
            layoutIds.put("layout/activity_about_us_0", R.layout.activity_about_us);
            layoutIds.put("layout/activity_activity_page_0", R.layout.activity_activity_page);
            layoutIds.put("layout/activity_anchor_videos_0", R.layout.activity_anchor_videos);
            layoutIds.put("layout/activity_base_fragment_0", R.layout.activity_base_fragment);
            // The key and value follow the layout file activity_billing, not its binding class.
            // Nothing in this map refers to binding classes, so renaming a class never touches
            // this block.
            layoutIds.put("layout/activity_billing_0", R.layout.activity_billing);
            layoutIds.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            layoutIds.put("layout/activity_bind_phone_transparent_0", R.layout.activity_bind_phone_transparent);
            layoutIds.put("layout/activity_buy_coins_0", R.layout.activity_buy_coins);
            layoutIds.put("layout/activity_chat_time_0", R.layout.activity_chat_time);
            layoutIds.put("layout/activity_cloud_album_0", R.layout.activity_cloud_album);
            layoutIds.put("layout/activity_cloud_album_upload_0", R.layout.activity_cloud_album_upload);
            layoutIds.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            layoutIds.put("layout/activity_detain_0", R.layout.activity_detain);
            layoutIds.put("layout/activity_display_picture_0", R.layout.activity_display_picture);
            layoutIds.put("layout/activity_fortumo_countries_0", R.layout.activity_fortumo_countries);
            layoutIds.put("layout/activity_fortumo_products_0", R.layout.activity_fortumo_products);
            layoutIds.put("layout/activity_game_0", R.layout.activity_game);
            layoutIds.put("layout/activity_greet_0", R.layout.activity_greet);
            layoutIds.put("layout/activity_gudie_video_0", R.layout.activity_gudie_video);
            layoutIds.put("layout/activity_guide_0", R.layout.activity_guide);
            layoutIds.put("layout/activity_guide_recharge_0", R.layout.activity_guide_recharge);
            layoutIds.put("layout/activity_home_0", R.layout.activity_home);
            layoutIds.put("layout/activity_income_0", R.layout.activity_income);
            layoutIds.put("layout/activity_language_edit_0", R.layout.activity_language_edit);
            layoutIds.put("layout/activity_list_0", R.layout.activity_list);
            layoutIds.put("layout/activity_live_0", R.layout.activity_live);
            layoutIds.put("layout/activity_login_0", R.layout.activity_login);
            layoutIds.put("layout/activity_luck_draw_0", R.layout.activity_luck_draw);
            layoutIds.put("layout/activity_message_chat_0", R.layout.activity_message_chat);
            layoutIds.put("layout/activity_new_vip_sub_0", R.layout.activity_new_vip_sub);
            layoutIds.put("layout/activity_pay_products_0", R.layout.activity_pay_products);
            layoutIds.put("layout/activity_paytm_products_0", R.layout.activity_paytm_products);
            layoutIds.put("layout/activity_prize_0", R.layout.activity_prize);
            layoutIds.put("layout/activity_recent_pay_user_0", R.layout.activity_recent_pay_user);
            layoutIds.put("layout/activity_result_page_0", R.layout.activity_result_page);
            layoutIds.put("layout/activity_select_cities_0", R.layout.activity_select_cities);
            layoutIds.put("layout/activity_select_country_0", R.layout.activity_select_country);
            layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
            layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutIds.put("layout/activity_text_edit_0", R.layout.activity_text_edit);
            layoutIds.put("layout/activity_upload_preview_0", R.layout.activity_upload_preview);
            layoutIds.put("layout/activity_video_history_0", R.layout.activity_video_history);
            layoutIds.put("layout/activity_video_photo_0", R.layout.activity_video_photo);
            layoutIds.put("layout/activity_viewpager_0", R.layout.activity_viewpager);
            layoutIds.put("layout/activity_vip_detail_0", R.layout.activity_vip_detail);
            layoutIds.put("layout/activity_vip_sub_0", R.layout.activity_vip_sub);
            layoutIds.put("layout/activity_work_report_0", R.layout.activity_work_report);
            layoutIds.put("layout/anchor_online_layout_0", R.layout.anchor_online_layout);
            layoutIds.put("layout/beauty_layout_0", R.layout.beauty_layout);
            layoutIds.put("layout/camera_layout_0", R.layout.camera_layout);
            layoutIds.put("layout/camera_preview_layout_0", R.layout.camera_preview_layout);
            layoutIds.put("layout/card_guide_layout_0", R.layout.card_guide_layout);
            layoutIds.put("layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_chat_invite);
            layoutIds.put("layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_demand_gift);
            layoutIds.put("layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_gift);
            layoutIds.put("layout/chat_item_receiver_manager_0", R.layout.chat_item_receiver_manager);
            layoutIds.put("layout/chat_item_receiver_match_text_0", R.layout.chat_item_receiver_match_text);
            layoutIds.put("layout/chat_item_receiver_picture_0", R.layout.chat_item_receiver_picture);
            layoutIds.put("layout/chat_item_receiver_sticker_0", R.layout.chat_item_receiver_sticker);
            layoutIds.put("layout/chat_item_receiver_text_0", R.layout.chat_item_receiver_text);
            layoutIds.put("layout/chat_item_receiver_video_0", R.layout.chat_item_receiver_video);
            layoutIds.put("layout/chat_item_receiver_video_call_0", R.layout.chat_item_receiver_video_call);
            layoutIds.put("layout/chat_item_receiver_voice_0", R.layout.chat_item_receiver_voice);
            layoutIds.put("layout/chat_item_send_chat_invite_0", R.layout.chat_item_send_chat_invite);
            layoutIds.put("layout/chat_item_send_demand_gift_0", R.layout.chat_item_send_demand_gift);
            layoutIds.put("layout/chat_item_send_gift_0", R.layout.chat_item_send_gift);
            layoutIds.put("layout/chat_item_send_picture_0", R.layout.chat_item_send_picture);
            layoutIds.put("layout/chat_item_send_sticker_0", R.layout.chat_item_send_sticker);
            layoutIds.put("layout/chat_item_send_text_0", R.layout.chat_item_send_text);
            layoutIds.put("layout/chat_item_send_video_0", R.layout.chat_item_send_video);
            layoutIds.put("layout/chat_item_send_video_call_0", R.layout.chat_item_send_video_call);
            layoutIds.put("layout/chat_item_send_voice_0", R.layout.chat_item_send_voice);
            layoutIds.put("layout/consume_free_message_remain_dialog_0", R.layout.consume_free_message_remain_dialog);
            layoutIds.put("layout/consume_free_message_remain_item_0", R.layout.consume_free_message_remain_item);
            layoutIds.put("layout/custom_toolbar_view_0", R.layout.custom_toolbar_view);
            layoutIds.put("layout/dialog_account_info_0", R.layout.dialog_account_info);
            layoutIds.put("layout/dialog_account_login_0", R.layout.dialog_account_login);
            layoutIds.put("layout/dialog_activity_message_0", R.layout.dialog_activity_message);
            layoutIds.put("layout/dialog_anchor_bottom_0", R.layout.dialog_anchor_bottom);
            layoutIds.put("layout/dialog_balance_not_enough_0", R.layout.dialog_balance_not_enough);
            layoutIds.put("layout/dialog_base_0", R.layout.dialog_base);
            layoutIds.put("layout/dialog_block_0", R.layout.dialog_block);
            layoutIds.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
            layoutIds.put("layout/dialog_btn_layout_0", R.layout.dialog_btn_layout);
            layoutIds.put("layout/dialog_camera_permission_0", R.layout.dialog_camera_permission);
            layoutIds.put("layout/dialog_cloud_anchors_0", R.layout.dialog_cloud_anchors);
            layoutIds.put("layout/dialog_conis_not_enough_0", R.layout.dialog_conis_not_enough);
            layoutIds.put("layout/dialog_connection_conflict_0", R.layout.dialog_connection_conflict);
            layoutIds.put("layout/dialog_count_down_0", R.layout.dialog_count_down);
            layoutIds.put("layout/dialog_daily_reward_0", R.layout.dialog_daily_reward);
            layoutIds.put("layout/dialog_edit_exit_0", R.layout.dialog_edit_exit);
            layoutIds.put("layout/dialog_facebook_migrate_0", R.layout.dialog_facebook_migrate);
            layoutIds.put("layout/dialog_green_0", R.layout.dialog_green);
            layoutIds.put("layout/dialog_learn_more_0", R.layout.dialog_learn_more);
            layoutIds.put("layout/dialog_like_0", R.layout.dialog_like);
            layoutIds.put("layout/dialog_live_recharge_0", R.layout.dialog_live_recharge);
            layoutIds.put("layout/dialog_login_reminder_0", R.layout.dialog_login_reminder);
            layoutIds.put("layout/dialog_logout_reminder_0", R.layout.dialog_logout_reminder);
            layoutIds.put("layout/dialog_manager_message_fail_0", R.layout.dialog_manager_message_fail);
            layoutIds.put("layout/dialog_manager_message_success_0", R.layout.dialog_manager_message_success);
            layoutIds.put("layout/dialog_migrate_success_0", R.layout.dialog_migrate_success);
            layoutIds.put("layout/dialog_multi_payment_0", R.layout.dialog_multi_payment);
            layoutIds.put("layout/dialog_permission_requirement_0", R.layout.dialog_permission_requirement);
            layoutIds.put("layout/dialog_private_chat_0", R.layout.dialog_private_chat);
            layoutIds.put("layout/dialog_private_chat_reject_0", R.layout.dialog_private_chat_reject);
            layoutIds.put("layout/dialog_progress_0", R.layout.dialog_progress);
            layoutIds.put("layout/dialog_rate_enjoy_0", R.layout.dialog_rate_enjoy);
            layoutIds.put("layout/dialog_rate_five_star_0", R.layout.dialog_rate_five_star);
            layoutIds.put("layout/dialog_rate_suggestion_0", R.layout.dialog_rate_suggestion);
            layoutIds.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
            layoutIds.put("layout/dialog_recharge_coins_0", R.layout.dialog_recharge_coins);
            layoutIds.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
            layoutIds.put("layout/dialog_reminder_white_0", R.layout.dialog_reminder_white);
            layoutIds.put("layout/dialog_report_0", R.layout.dialog_report);
            layoutIds.put("layout/dialog_retry_0", R.layout.dialog_retry);
            layoutIds.put("layout/dialog_reward_sms_rule_0", R.layout.dialog_reward_sms_rule);
            layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
            layoutIds.put("layout/dialog_simple_0", R.layout.dialog_simple);
            layoutIds.put("layout/dialog_skip_0", R.layout.dialog_skip);
            layoutIds.put("layout/dialog_star_info_0", R.layout.dialog_star_info);
            layoutIds.put("layout/dialog_tip_create_account_0", R.layout.dialog_tip_create_account);
            layoutIds.put("layout/dialog_unblock_0", R.layout.dialog_unblock);
            layoutIds.put("layout/dialog_verify_0", R.layout.dialog_verify);
            layoutIds.put("layout/dialog_video_chat_close_0", R.layout.dialog_video_chat_close);
            layoutIds.put("layout/dialog_video_insufficient_0", R.layout.dialog_video_insufficient);
            layoutIds.put("layout/dialog_video_vip_subscribe_0", R.layout.dialog_video_vip_subscribe);
            layoutIds.put("layout/dialog_video_vip_subscribe_success_0", R.layout.dialog_video_vip_subscribe_success);
            layoutIds.put("layout/dialog_vip_0", R.layout.dialog_vip);
            layoutIds.put("layout/dialog_vip_gift_0", R.layout.dialog_vip_gift);
            layoutIds.put("layout/dialog_wait_mode_0", R.layout.dialog_wait_mode);
            layoutIds.put("layout/discover_layout_0", R.layout.discover_layout);
            layoutIds.put("layout/fix_image_item_0", R.layout.fix_image_item);
            layoutIds.put("layout/fragment_activity_container_0", R.layout.fragment_activity_container);
            layoutIds.put("layout/fragment_anchor_list_0", R.layout.fragment_anchor_list);
            layoutIds.put("layout/fragment_anchor_video_0", R.layout.fragment_anchor_video);
            layoutIds.put("layout/fragment_anchor_wait_mode_layout_0", R.layout.fragment_anchor_wait_mode_layout);
            layoutIds.put("layout/fragment_connecting_0", R.layout.fragment_connecting);
            layoutIds.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
            layoutIds.put("layout/fragment_daily_report_0", R.layout.fragment_daily_report);
            layoutIds.put("layout/fragment_gift_0", R.layout.fragment_gift);
            layoutIds.put("layout/fragment_illegal_name_0", R.layout.fragment_illegal_name);
            layoutIds.put("layout/fragment_image_0", R.layout.fragment_image);
            layoutIds.put("layout/fragment_like_0", R.layout.fragment_like);
            layoutIds.put("layout/fragment_live_0", R.layout.fragment_live);
            layoutIds.put("layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_dialog);
            layoutIds.put("layout/fragment_maintanance_prepare_dialog_0", R.layout.fragment_maintanance_prepare_dialog);
            layoutIds.put("layout/fragment_message_anchor_0", R.layout.fragment_message_anchor);
            layoutIds.put("layout/fragment_message_content_0", R.layout.fragment_message_content);
            layoutIds.put("layout/fragment_messages_0", R.layout.fragment_messages);
            layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
            // The key keeps the resource's underscore in near_by. A key spelled like the constant,
            // without the underscore, would make getLayoutId return 0 for this layout's real tag.
            layoutIds.put("layout/fragment_near_by_0", R.layout.fragment_near_by);
            layoutIds.put("layout/fragment_pager_0", R.layout.fragment_pager);
            layoutIds.put("layout/fragment_permission_dialog_0", R.layout.fragment_permission_dialog);
            layoutIds.put("layout/fragment_phone_bind_dialog_0", R.layout.fragment_phone_bind_dialog);
            layoutIds.put("layout/fragment_rank_detail_0", R.layout.fragment_rank_detail);
            layoutIds.put("layout/fragment_rank_switch_0", R.layout.fragment_rank_switch);
            layoutIds.put("layout/fragment_sensitive_dialog_0", R.layout.fragment_sensitive_dialog);
            layoutIds.put("layout/fragment_show_0", R.layout.fragment_show);
            layoutIds.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
            layoutIds.put("layout/fragment_unlock_message_0", R.layout.fragment_unlock_message);
            layoutIds.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
            layoutIds.put("layout/fragment_user_edit_0", R.layout.fragment_user_edit);
            layoutIds.put("layout/fragment_video_history_0", R.layout.fragment_video_history);
            layoutIds.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
            layoutIds.put("layout/fragment_waiting_0", R.layout.fragment_waiting);
            layoutIds.put("layout/free_card_empty_layout_0", R.layout.free_card_empty_layout);
            layoutIds.put("layout/free_invite_message_item_0", R.layout.free_invite_message_item);
            layoutIds.put("layout/free_message_empty_layout_0", R.layout.free_message_empty_layout);
            layoutIds.put("layout/hot_filter_0", R.layout.hot_filter);
            layoutIds.put("layout/hot_item_user_info_0", R.layout.hot_item_user_info);
            layoutIds.put("layout/hot_layout_0", R.layout.hot_layout);
            layoutIds.put("layout/image_crop_layout_0", R.layout.image_crop_layout);
            layoutIds.put("layout/inapp_include_0", R.layout.inapp_include);
            layoutIds.put("layout/item_about_us_view_0", R.layout.item_about_us_view);
            layoutIds.put("layout/item_all_history_0", R.layout.item_all_history);
            layoutIds.put("layout/item_blocked_user_0", R.layout.item_blocked_user);
            layoutIds.put("layout/item_charm_rank_0", R.layout.item_charm_rank);
            layoutIds.put("layout/item_charming_rank_top_0", R.layout.item_charming_rank_top);
            layoutIds.put("layout/item_chat_anchor_footer_0", R.layout.item_chat_anchor_footer);
            layoutIds.put("layout/item_chat_footer_0", R.layout.item_chat_footer);
            layoutIds.put("layout/item_chat_header_0", R.layout.item_chat_header);
            layoutIds.put("layout/item_chat_office_footer_0", R.layout.item_chat_office_footer);
            layoutIds.put("layout/item_cloud_album_0", R.layout.item_cloud_album);
            layoutIds.put("layout/item_cloud_album_add_0", R.layout.item_cloud_album_add);
            layoutIds.put("layout/item_conversation_0", R.layout.item_conversation);
            layoutIds.put("layout/item_daily_report_0", R.layout.item_daily_report);
            layoutIds.put("layout/item_follow_0", R.layout.item_follow);
            layoutIds.put("layout/item_fpay_country_0", R.layout.item_fpay_country);
            layoutIds.put("layout/item_gift_0", R.layout.item_gift);
            layoutIds.put("layout/item_greet_anchor_info_0", R.layout.item_greet_anchor_info);
            layoutIds.put("layout/item_like_0", R.layout.item_like);
            layoutIds.put("layout/item_like_action_msg_0", R.layout.item_like_action_msg);
            // The key repeats the resource's own letters, item_message_divice. getLayoutId finds
            // it only if the view's tag carries those same letters.
            layoutIds.put("layout/item_message_divice_0", R.layout.item_message_divice);
            layoutIds.put("layout/item_message_load_0", R.layout.item_message_load);
            layoutIds.put("layout/item_mine_0", R.layout.item_mine);
            layoutIds.put("layout/item_near_by_0", R.layout.item_near_by);
            layoutIds.put("layout/item_permission_status_0", R.layout.item_permission_status);
            layoutIds.put("layout/item_phone_binding_0", R.layout.item_phone_binding);
            layoutIds.put("layout/item_radio_0", R.layout.item_radio);
            layoutIds.put("layout/item_received_gift_0", R.layout.item_received_gift);
            layoutIds.put("layout/item_recent_pay_0", R.layout.item_recent_pay);
            layoutIds.put("layout/item_recent_pay_user_0", R.layout.item_recent_pay_user);
            layoutIds.put("layout/item_rich_rank_0", R.layout.item_rich_rank);
            layoutIds.put("layout/item_rich_rank_top_0", R.layout.item_rich_rank_top);
            layoutIds.put("layout/item_roller_0", R.layout.item_roller);
            layoutIds.put("layout/item_select_country_0", R.layout.item_select_country);
            layoutIds.put("layout/item_setting_view_0", R.layout.item_setting_view);
            layoutIds.put("layout/item_sticker_image_0", R.layout.item_sticker_image);
            layoutIds.put("layout/item_text_0", R.layout.item_text);
            layoutIds.put("layout/item_time_line_0", R.layout.item_time_line);
            layoutIds.put("layout/item_user_banner_0", R.layout.item_user_banner);
            layoutIds.put("layout/item_user_info_0", R.layout.item_user_info);
            layoutIds.put("layout/item_video_history_0", R.layout.item_video_history);
            layoutIds.put("layout/item_view_coda_pay_product_0", R.layout.item_view_coda_pay_product);
            layoutIds.put("layout/item_view_ft_product_0", R.layout.item_view_ft_product);
            layoutIds.put("layout/item_view_gpay_pay_product_0", R.layout.item_view_gpay_pay_product);
            layoutIds.put("layout/item_view_paytm_pay_product_0", R.layout.item_view_paytm_pay_product);
            layoutIds.put("layout/item_windows_0", R.layout.item_windows);
            layoutIds.put("layout/json_progress_layout_0", R.layout.json_progress_layout);
            layoutIds.put("layout/layout_anchor_sms_status_0", R.layout.layout_anchor_sms_status);
            layoutIds.put("layout/layout_anchor_video_locked_0", R.layout.layout_anchor_video_locked);
            layoutIds.put("layout/layout_cloud_album_empty_0", R.layout.layout_cloud_album_empty);
            layoutIds.put("layout/layout_emoji_unlock_0", R.layout.layout_emoji_unlock);
            layoutIds.put("layout/layout_empty_data_0", R.layout.layout_empty_data);
            layoutIds.put("layout/layout_main_entry_first_show_0", R.layout.layout_main_entry_first_show);
            layoutIds.put("layout/layout_main_entry_icon_0", R.layout.layout_main_entry_icon);
            layoutIds.put("layout/layout_message_chat_entry_icon_0", R.layout.layout_message_chat_entry_icon);
            layoutIds.put("layout/layout_message_gift_0", R.layout.layout_message_gift);
            layoutIds.put("layout/layout_multi_payment_item_0", R.layout.layout_multi_payment_item);
            layoutIds.put("layout/layout_phone_bind_failed_0", R.layout.layout_phone_bind_failed);
            layoutIds.put("layout/layout_phone_bind_success_0", R.layout.layout_phone_bind_success);
            layoutIds.put("layout/layout_phone_bind_warning_0", R.layout.layout_phone_bind_warning);
            layoutIds.put("layout/layout_rank_type_0", R.layout.layout_rank_type);
            layoutIds.put("layout/layout_show_notice_0", R.layout.layout_show_notice);
            layoutIds.put("layout/layout_show_vip_0", R.layout.layout_show_vip);
            layoutIds.put("layout/layout_user_0", R.layout.layout_user);
            layoutIds.put("layout/layout_video_chat_entry_icon_0", R.layout.layout_video_chat_entry_icon);
            layoutIds.put("layout/learn_more_content_0", R.layout.learn_more_content);
            layoutIds.put("layout/learn_more_content_no_title_0", R.layout.learn_more_content_no_title);
            // loading and loading_layout are separate keys. Because HashMap compares whole
            // strings, neither key can match the other's tag.
            layoutIds.put("layout/loading_0", R.layout.loading);
            layoutIds.put("layout/loading_layout_0", R.layout.loading_layout);
            layoutIds.put("layout/luck_item_view_0", R.layout.luck_item_view);
            layoutIds.put("layout/match_filter_0", R.layout.match_filter);
            layoutIds.put("layout/match_head_view_layout_0", R.layout.match_head_view_layout);
            layoutIds.put("layout/match_loading_0", R.layout.match_loading);
            layoutIds.put("layout/match_success_0", R.layout.match_success);
            layoutIds.put("layout/message_header_0", R.layout.message_header);
            layoutIds.put("layout/message_pricing_layout_0", R.layout.message_pricing_layout);
            layoutIds.put("layout/message_sku_item_0", R.layout.message_sku_item);
            // messages_coin_recharge is the last key of block 4's layouts in this list. Its order
            // here does not matter, because HashMap lookups ignore insertion order.
            layoutIds.put("layout/messages_coin_recharge_0", R.layout.messages_coin_recharge);
            layoutIds.put("layout/migrate_dialog_0", R.layout.migrate_dialog);
            layoutIds.put("layout/mine_info_layout_0", R.layout.mine_info_layout);
            layoutIds.put("layout/mine_vip_store_layout_0", R.layout.mine_vip_store_layout);
            layoutIds.put("layout/msg_dialog_layout_0", R.layout.msg_dialog_layout);
            layoutIds.put("layout/msg_vip_item_layout_0", R.layout.msg_vip_item_layout);
            layoutIds.put("layout/multi_payment_detail_item_0", R.layout.multi_payment_detail_item);
            layoutIds.put("layout/para_mine_item_layout_0", R.layout.para_mine_item_layout);
            layoutIds.put("layout/para_mine_layout_0", R.layout.para_mine_layout);
            layoutIds.put("layout/permission_layout_0", R.layout.permission_layout);
            layoutIds.put("layout/pick_gallery_dialog_item_0", R.layout.pick_gallery_dialog_item);
            layoutIds.put("layout/pick_gallery_layout_0", R.layout.pick_gallery_layout);
            layoutIds.put("layout/popwindow_delete_conversation_0", R.layout.popwindow_delete_conversation);
            layoutIds.put("layout/popwindow_message_long_click_0", R.layout.popwindow_message_long_click);
            layoutIds.put("layout/pre_payment_dialog_layout_0", R.layout.pre_payment_dialog_layout);
            layoutIds.put("layout/pre_payment_item_layout_0", R.layout.pre_payment_item_layout);
            layoutIds.put("layout/radio_group_profile_0", R.layout.radio_group_profile);
            layoutIds.put("layout/rating_dialog_0", R.layout.rating_dialog);
            layoutIds.put("layout/skuitem_flag_view_0", R.layout.skuitem_flag_view);
            layoutIds.put("layout/sticker_item_0", R.layout.sticker_item);
            layoutIds.put("layout/sticker_layout_0", R.layout.sticker_layout);
            layoutIds.put("layout/tab_sticker_0", R.layout.tab_sticker);
            layoutIds.put("layout/tab_video_emoji_0", R.layout.tab_video_emoji);
            layoutIds.put("layout/toast_0", R.layout.toast);
            layoutIds.put("layout/toolbar_0", R.layout.toolbar);
            layoutIds.put("layout/toolbar_album_0", R.layout.toolbar_album);
            layoutIds.put("layout/toolbar_detail_0", R.layout.toolbar_detail);
            layoutIds.put("layout/video_beauty_0", R.layout.video_beauty);
            layoutIds.put("layout/video_emoji_item_0", R.layout.video_emoji_item);
            layoutIds.put("layout/video_emojis_0", R.layout.video_emojis);
            layoutIds.put("layout/video_gifts_0", R.layout.video_gifts);
            layoutIds.put("layout/video_message_input_0", R.layout.video_message_input);
            layoutIds.put("layout/video_prop_item_0", R.layout.video_prop_item);
            layoutIds.put("layout/video_received_emoji_item_view_0", R.layout.video_received_emoji_item_view);
            layoutIds.put("layout/video_received_gift_item_view_0", R.layout.video_received_gift_item_view);
            layoutIds.put("layout/video_received_text_item_view_0", R.layout.video_received_text_item_view);
            layoutIds.put("layout/video_recharge_0", R.layout.video_recharge);
            layoutIds.put("layout/video_sent_emoji_item_view_0", R.layout.video_sent_emoji_item_view);
            layoutIds.put("layout/video_sent_gift_item_view_0", R.layout.video_sent_gift_item_view);
            layoutIds.put("layout/video_sent_text_item_view_0", R.layout.video_sent_text_item_view);
            layoutIds.put("layout/video_sku_item_0", R.layout.video_sku_item);
            layoutIds.put("layout/video_sticker_item_0", R.layout.video_sticker_item);
            layoutIds.put("layout/video_stickers_0", R.layout.video_stickers);
            layoutIds.put("layout/video_vip_subscribe_item_view_0", R.layout.video_vip_subscribe_item_view);
            layoutIds.put("layout/video_widgets_fragment_0", R.layout.video_widgets_fragment);
            layoutIds.put("layout/view_activity_page_0", R.layout.view_activity_page);
            layoutIds.put("layout/view_alarm_0", R.layout.view_alarm);
            layoutIds.put("layout/view_album_0", R.layout.view_album);
            layoutIds.put("layout/view_album_image_0", R.layout.view_album_image);
            layoutIds.put("layout/view_album_item_0", R.layout.view_album_item);
            layoutIds.put("layout/view_album_video_0", R.layout.view_album_video);
            layoutIds.put("layout/view_buy_coins_0", R.layout.view_buy_coins);
            layoutIds.put("layout/view_chat_bar_0", R.layout.view_chat_bar);
            layoutIds.put("layout/view_chat_bar_scene_disliked_0", R.layout.view_chat_bar_scene_disliked);
            layoutIds.put("layout/view_chat_bar_scene_liked_0", R.layout.view_chat_bar_scene_liked);
            layoutIds.put("layout/view_chat_bar_scene_no_relation_0", R.layout.view_chat_bar_scene_no_relation);
            layoutIds.put("layout/view_city_group_0", R.layout.view_city_group);
            layoutIds.put("layout/view_coins_number_0", R.layout.view_coins_number);
            layoutIds.put("layout/view_count_down_0", R.layout.view_count_down);
            layoutIds.put("layout/view_detail_video_0", R.layout.view_detail_video);
            layoutIds.put("layout/view_empty_0", R.layout.view_empty);
            layoutIds.put("layout/view_image_view_0", R.layout.view_image_view);
            layoutIds.put("layout/view_item_cloud_anchor_0", R.layout.view_item_cloud_anchor);
            layoutIds.put("layout/view_item_dialog_recharge_0", R.layout.view_item_dialog_recharge);
            layoutIds.put("layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_dialog_recharge);
            layoutIds.put("layout/view_item_live_suggest_recharge_0", R.layout.view_item_live_suggest_recharge);
            layoutIds.put("layout/view_item_vip_0", R.layout.view_item_vip);
            layoutIds.put("layout/view_like_ship_empty_0", R.layout.view_like_ship_empty);
            layoutIds.put("layout/view_message_sticker_0", R.layout.view_message_sticker);
            layoutIds.put("layout/view_mgrmessage_item_0", R.layout.view_mgrmessage_item);
            layoutIds.put("layout/view_not_vip_0", R.layout.view_not_vip);
            layoutIds.put("layout/view_pay_help_0", R.layout.view_pay_help);
            layoutIds.put("layout/view_received_gifts_0", R.layout.view_received_gifts);
            layoutIds.put("layout/view_recycler_0", R.layout.view_recycler);
            layoutIds.put("layout/view_send_state_0", R.layout.view_send_state);
            layoutIds.put("layout/view_sms_count_down_0", R.layout.view_sms_count_down);
            layoutIds.put("layout/view_status_item_0", R.layout.view_status_item);
            layoutIds.put("layout/view_top_fans_0", R.layout.view_top_fans);
            layoutIds.put("layout/view_translation_state_0", R.layout.view_translation_state);
            // The default-folder key resolves to the same resource id as the variant added next.
            // getLayoutId therefore gives one id for both, and only getDataBinder's case 329 tells
            // the variants apart.
            layoutIds.put("layout/view_trumpet_queue_0", R.layout.view_trumpet_queue);
            // A view inflated from the "layout-tr" variant carries this folder name in its tag. Without
            // this entry, a lookup for that tag would return null even though the default-folder tag
            // above resolves. Because the id is the same as the previous entry, this line adds a key
            // without adding a distinct layout. That is why layoutIds holds 348 keys while the
            // SparseIntArray above is sized for 347 layouts.
            layoutIds.put("layout-tr/view_trumpet_queue_0", R.layout.view_trumpet_queue);
            layoutIds.put("layout/view_user_item_0", R.layout.view_user_item);
            layoutIds.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
            layoutIds.put("layout/view_vip_0", R.layout.view_vip);
            layoutIds.put("layout/view_vip_price_0", R.layout.view_vip_price);
            layoutIds.put("layout/view_windows_0", R.layout.view_windows);
            layoutIds.put("layout/vip_detail_item_0", R.layout.vip_detail_item);
            layoutIds.put("layout/vip_detain_item_0", R.layout.vip_detain_item);
            layoutIds.put("layout/vip_price_item_0", R.layout.vip_price_item);
            layoutIds.put("layout/vip_purchase_0", R.layout.vip_purchase);
            layoutIds.put("layout/vip_question_item_0", R.layout.vip_question_item);
            layoutIds.put("layout/vip_sub_item_layout_0", R.layout.vip_sub_item_layout);
            layoutIds.put("layout/vip_sub_new_item_layout_0", R.layout.vip_sub_new_item_layout);
            layoutIds.put("layout/vip_top_pager_0", R.layout.vip_top_pager);
            layoutIds.put("layout/vip_trial_layout_0", R.layout.vip_trial_layout);
            layoutIds.put("layout/vip_view_pager_item_0", R.layout.vip_view_pager_item);
            layoutIds.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
            // webview_layout sorts before work_report_index_item, and the codes follow the same
            // order, 346 then 347. The map is unaffected by order, but keeping it eases checking
            // against the case list.
            layoutIds.put("layout/webview_layout_0", R.layout.webview_layout);
            // This is the last entry. The block holds 348
            // puts, matching the HashMap capacity given above. Entries appended after this
            // line should still be counted against that capacity, and against 384 before a resize.
            layoutIds.put("layout/work_report_index_item_0", R.layout.work_report_index_item);
        }
    }
}
