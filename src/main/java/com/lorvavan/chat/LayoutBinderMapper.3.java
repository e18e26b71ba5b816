package com.lorvavan.chat;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvavan.chat.databinding.ItemRecentPayBinding2;
import com.lorvavan.chat.databinding.ItemRecentPayUserBinding;
import com.lorvavan.chat.databinding.ItemRichRankBinding2;
import com.lorvavan.chat.databinding.ItemRichRankTopBinding2;
import com.lorvavan.chat.databinding.ItemRollerBinding;
import com.lorvavan.chat.databinding.ItemSelectCountryBinding;
import com.lorvavan.chat.databinding.ItemSettingViewBinding2;
import com.lorvavan.chat.databinding.ItemStickerImageBinding;
import com.lorvavan.chat.databinding.ItemTextBinding;
import com.lorvavan.chat.databinding.ItemTimeLineBinding;
import com.lorvavan.chat.databinding.ItemUserBannerBinding2;
import com.lorvavan.chat.databinding.ItemUserInfoBinding;
import com.lorvavan.chat.databinding.VideoHistoryItemBinding;
import com.lorvavan.chat.databinding.CodaPayItemBinding;
import com.lorvavan.chat.databinding.FtProductItemBinding;
import com.lorvavan.chat.databinding.GpSkuItemBinding;
import com.lorvavan.chat.databinding.PtmSkuItemBinding;
import com.lorvavan.chat.databinding.ShowVideoItemBinding;
import com.lorvavan.chat.databinding.AppearLoadingBinding;
import com.lorvavan.chat.databinding.LayoutAnchorSmsStatusBinding2;
import com.lorvavan.chat.databinding.LayoutAnchorVideoLockedBinding;
import com.lorvavan.chat.databinding.LayoutCloudAlbumEmptyBinding;
import com.lorvavan.chat.databinding.LayoutEmojiUnlockBinding;
import com.lorvavan.chat.databinding.LayoutEmptyDataBinding2;
import com.lorvavan.chat.databinding.LayoutMainEntryFirstShowBinding;
import com.lorvavan.chat.databinding.LayoutMainEntryIconBinding;
import com.lorvavan.chat.databinding.LayoutMessageChatEntryIconBinding;
import com.lorvavan.chat.databinding.LayoutMessageGiftBinding2;
import com.lorvavan.chat.databinding.LayoutMultiPaymentItemBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindFailedBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindSuccessBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindWarningBinding;
import com.lorvavan.chat.databinding.LayoutRankTypeBinding;
import com.lorvavan.chat.databinding.LayoutShowNoticeBinding;
import com.lorvavan.chat.databinding.LayoutShowVipBinding;
import com.lorvavan.chat.databinding.UserProfileItemBinding;
import com.lorvavan.chat.databinding.ChatEntryBindingImpl;
import com.lorvavan.chat.databinding.BasicButtonBindingImpl;
import com.lorvavan.chat.databinding.ButtonLayoutBindingImpl;
import com.lorvavan.chat.databinding.AppearLottieBindingImpl;
import com.lorvavan.chat.databinding.ResultStateBindingImpl;
import com.lorvavan.chat.databinding.AwardTextBindingImpl;
import com.lorvavan.chat.databinding.MatchFilterBinding2;
import com.lorvavan.chat.databinding.MatchAnimationBinding;
import com.lorvavan.chat.databinding.MatchSearchingBinding;
import com.lorvavan.chat.databinding.MatchSuccessBinding;
import com.lorvavan.chat.databinding.TwoTitleBinding;
import com.lorvavan.chat.databinding.ChatListBinding;
import com.lorvavan.chat.databinding.CoinsBinding;
import com.lorvavan.chat.databinding.RecyclerBindingImpl;

/**
 * Maps layout ids 201 to 250 to binding classes, one layout per id. The layout names run in
 * alphabetical order across the ids, from item_recent_pay at 201 to messages_coin_recharge at 250.
 * Adding a layout means adding a case with its own id, its tag string and its binding class
 * together. An id whose tag string does not match what the view carries throws on every call.
 */
public final class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Builds the binding for one view. The id picks the layout, and the tag must be that layout's
     * exact string before any binding is built. There are three outcomes. When the id and tag
     * agree, the method returns a new binding. When the id is known but the tag differs, it throws
     * IllegalArgumentException. When the id is not one of 201 to 250, it returns null. The method
     * reads no fields and keeps no state between calls.
     */
    private static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Each case block ends in a return or a throw, so no case falls through into the next. A
        // new case must keep that shape. Otherwise a failed tag check would drop into the
        // following case and be tested against the wrong layout.
        switch (localizedLayoutId) {
            case 201: {
                // The constant is the receiver of equals, so a null tag compares false instead of
                // throwing NullPointerException. It then reaches the throw below, and the message
                // reads "Received: null". The match is exact and case-sensitive, and the trailing
                // "_0" is matched literally like the rest of the string. A tag without the
                // "layout/" prefix, or with any other suffix, is rejected.
                if ("layout/item_recent_pay_0".equals(tag)) {
                    // A new binding object is created on every call and nothing is cached here.
                    // Two calls with the same view and id produce two distinct bindings.
                    return new ItemRecentPayBinding2(bindingComponent, view);
                }
                // The message names the layout that the id selected and prints the tag actually
                // received. A failure therefore shows both sides of the mismatch.
                throw new IllegalArgumentException("The tag for item_recent_pay is invalid. Received: " + tag);
            }
            case 202: {
                // item_recent_pay and item_recent_pay_user share a prefix but are separate layouts
                // with separate ids. Because the comparison is on the whole string, the tag of one
                // is never accepted for the other. The same holds for item_rich_rank and
                // item_rich_rank_top, and for learn_more_content and learn_more_content_no_title.
                if ("layout/item_recent_pay_user_0".equals(tag)) {
                    return new ItemRecentPayUserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_pay_user is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/item_rich_rank_0".equals(tag)) {
                    return new ItemRichRankBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_rich_rank is invalid. Received: "
                        + tag);
            }
            case 204: {
                if ("layout/item_rich_rank_top_0".equals(tag)) {
                    return new ItemRichRankTopBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_rich_rank_top is invalid. Received: "
                        + tag);
            }
            case 205: {
                if ("layout/item_roller_0".equals(tag)) {
                    return new ItemRollerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_roller is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/item_select_country_0".equals(tag)) {
                    return new ItemSelectCountryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/item_setting_view_0".equals(tag)) {
                    return new ItemSettingViewBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/item_sticker_image_0".equals(tag)) {
                    return new ItemStickerImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_image is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/item_text_0".equals(tag)) {
                    return new ItemTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/item_time_line_0".equals(tag)) {
                    return new ItemTimeLineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_time_line is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/item_user_banner_0".equals(tag)) {
                    return new ItemUserBannerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_banner is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/item_user_info_0".equals(tag)) {
                    return new ItemUserInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
            }
            // The binding class here does not share the layout's name. This switch alone decides
            // which class each layout gets, so a class cannot be found or renamed by deriving it
            // from the layout name. The same applies to item_windows, json_progress_layout,
            // layout_user and most cases from 237 onward.
            case 213: {
                if ("layout/item_video_history_0".equals(tag)) {
                    return new VideoHistoryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/item_view_coda_pay_product_0".equals(tag)) {
                    return new CodaPayItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_coda_pay_product is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/item_view_ft_product_0".equals(tag)) {
                    return new FtProductItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_ft_product is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/item_view_gpay_pay_product_0".equals(tag)) {
                    return new GpSkuItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_gpay_pay_product is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/item_view_paytm_pay_product_0".equals(tag)) {
                    return new PtmSkuItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_paytm_pay_product is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/item_windows_0".equals(tag)) {
                    return new ShowVideoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_windows is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/json_progress_layout_0".equals(tag)) {
                    return new AppearLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for json_progress_layout is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/layout_anchor_sms_status_0".equals(tag)) {
                    return new LayoutAnchorSmsStatusBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_anchor_sms_status is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/layout_anchor_video_locked_0".equals(tag)) {
                    return new LayoutAnchorVideoLockedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_anchor_video_locked is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/layout_cloud_album_empty_0".equals(tag)) {
                    return new LayoutCloudAlbumEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_cloud_album_empty is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/layout_emoji_unlock_0".equals(tag)) {
                    return new LayoutEmojiUnlockBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_emoji_unlock is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/layout_empty_data_0".equals(tag)) {
                    return new LayoutEmptyDataBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/layout_main_entry_first_show_0".equals(tag)) {
                    return new LayoutMainEntryFirstShowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_entry_first_show is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/layout_main_entry_icon_0".equals(tag)) {
                    return new LayoutMainEntryIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_entry_icon is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/layout_message_chat_entry_icon_0".equals(tag)) {
                    return new LayoutMessageChatEntryIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_chat_entry_icon is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/layout_message_gift_0".equals(tag)) {
                    return new LayoutMessageGiftBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/layout_multi_payment_item_0".equals(tag)) {
                    return new LayoutMultiPaymentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_multi_payment_item is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/layout_phone_bind_failed_0".equals(tag)) {
                    return new LayoutPhoneBindFailedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_phone_bind_failed is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/layout_phone_bind_success_0".equals(tag)) {
                    return new LayoutPhoneBindSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_phone_bind_success is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/layout_phone_bind_warning_0".equals(tag)) {
                    return new LayoutPhoneBindWarningBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_phone_bind_warning is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/layout_rank_type_0".equals(tag)) {
                    return new LayoutRankTypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_rank_type is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/layout_show_notice_0".equals(tag)) {
                    return new LayoutShowNoticeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_show_notice is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/layout_show_vip_0".equals(tag)) {
                    return new LayoutShowVipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_show_vip is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/layout_user_0".equals(tag)) {
                    return new UserProfileItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_user is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/layout_video_chat_entry_icon_0".equals(tag)) {
                    return new ChatEntryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_chat_entry_icon is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/learn_more_content_0".equals(tag)) {
                    return new BasicButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for learn_more_content is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/learn_more_content_no_title_0".equals(tag)) {
                    return new ButtonLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for learn_more_content_no_title is invalid. Received: " + tag);
            }
            // loading and loading_layout are distinct layouts, so "layout/loading_0" must not be
            // shortened or made a prefix test. A prefix test would let a loading_layout view pass
            // this case and get an AppearLottieBindingImpl.
            case 240: {
                if ("layout/loading_0".equals(tag)) {
                    return new AppearLottieBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/loading_layout_0".equals(tag)) {
                    return new ResultStateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/luck_item_view_0".equals(tag)) {
                    return new AwardTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for luck_item_view is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/match_filter_0".equals(tag)) {
                    return new MatchFilterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for match_filter is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/match_head_view_layout_0".equals(tag)) {
                    return new MatchAnimationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for match_head_view_layout is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/match_loading_0".equals(tag)) {
                    return new MatchSearchingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for match_loading is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/match_success_0".equals(tag)) {
                    return new MatchSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for match_success is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/message_header_0".equals(tag)) {
                    return new TwoTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/message_pricing_layout_0".equals(tag)) {
                    return new ChatListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for message_pricing_layout is invalid. Received: " + tag);
            }
            // message_sku_item is paired with CoinsBinding. The class name and the layout name are
            // unrelated, and the pairing holds only because of this case.
            case 249: {
                if ("layout/message_sku_item_0".equals(tag)) {
                    return new CoinsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for message_sku_item is invalid. Received: " + tag);
            }
            case 250: {
                if ("layout/messages_coin_recharge_0".equals(tag)) {
                    return new RecyclerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for messages_coin_recharge is invalid. Received: " + tag);
            }
        }
        // Only ids outside 201 to 250 get here, because every listed case either returns or
        // throws. An unknown id therefore yields null and never an exception. A known id with the
        // wrong tag throws instead, so callers must treat null as "not handled here" and not as a
        // bad view.
        return null;
    }
}
