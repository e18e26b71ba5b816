package com.lorvavan.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvavan.chat.databinding.NearbyHeaderBinding;
import com.lorvavan.chat.databinding.TabPagerBinding;
import com.lorvavan.chat.databinding.ButtonListBinding;
import com.lorvavan.chat.databinding.ButtonContainerBinding;
import com.lorvavan.chat.databinding.RefreshListBinding;
import com.lorvavan.chat.databinding.DailyWeeklyTabBinding;
import com.lorvavan.chat.databinding.TipsButtonsBinding;
import com.lorvavan.chat.databinding.FruitMachineBinding;
import com.lorvavan.chat.databinding.EmojiUnlockPagerBinding;
import com.lorvavan.chat.databinding.UnlockDialogBinding;
import com.lorvavan.chat.databinding.UserDetailBinding;
import com.lorvavan.chat.databinding.EditProfileBindingImpl;
import com.lorvavan.chat.databinding.RecyclerRefreshBindingImpl;
import com.lorvavan.chat.databinding.HeadPagerBindingImpl;
import com.lorvavan.chat.databinding.VideoProfileBindingImpl;
import com.lorvavan.chat.databinding.VipTipBinding;
import com.lorvavan.chat.databinding.InviteCardBinding;
import com.lorvavan.chat.databinding.BindPromptBinding;
import com.lorvavan.chat.databinding.HotFilterBinding;
import com.lorvavan.chat.databinding.UserItemBinding;
import com.lorvavan.chat.databinding.RecyclerEmptyBinding;
import com.lorvavan.chat.databinding.ImageCropLayoutBinding;
import com.lorvavan.chat.databinding.InappIncludeBinding;
import com.lorvavan.chat.databinding.ItemAboutUsViewBinding2;
import com.lorvavan.chat.databinding.ItemAllHistoryBinding2;
import com.lorvavan.chat.databinding.ItemBlockedUserBinding;
import com.lorvavan.chat.databinding.ItemCharmRankBinding2;
import com.lorvavan.chat.databinding.ItemCharmingRankTopBinding2;
import com.lorvavan.chat.databinding.ChatInputSmsBinding;
import com.lorvavan.chat.databinding.ChatInputTranslateBinding;
import com.lorvavan.chat.databinding.UserInfoBinding;
import com.lorvavan.chat.databinding.ChatEditBinding;
import com.lorvavan.chat.databinding.FrameLayoutBinding;
import com.lorvavan.chat.databinding.ImageStatusBinding;
import com.lorvavan.chat.databinding.MessageItemBinding;
import com.lorvavan.chat.databinding.NameValueBinding;
import com.lorvavan.chat.databinding.UserCardBinding2;
import com.lorvavan.chat.databinding.ItemFpayCountryBinding;
import com.lorvavan.chat.databinding.ItemGiftBinding;
import com.lorvavan.chat.databinding.ItemGreetAnchorInfoBinding;
import com.lorvavan.chat.databinding.ItemLikeActionMsgBinding;
import com.lorvavan.chat.databinding.ItemLikeBinding;
import com.lorvavan.chat.databinding.ItemMessageDiviceBinding;
import com.lorvavan.chat.databinding.ItemMessageLoadBinding;
import com.lorvavan.chat.databinding.ItemMineBinding2;
import com.lorvavan.chat.databinding.ItemNearByBinding;
import com.lorvavan.chat.databinding.ItemPermissionStatusBinding2;
import com.lorvavan.chat.databinding.ItemPhoneBindingBinding;
import com.lorvavan.chat.databinding.ItemRadioBinding;
import com.lorvavan.chat.databinding.ItemReceivedGiftBinding;

/**
 * A binding is built only when the numeric id and the root view's tag agree; neither one alone is
 * enough.
 */
public final class LayoutBinderMapper extends DataBinderMapper {
    /**
     * 347 is only the starting capacity. SparseIntArray grows when more keys are put, so this
     * number need not equal the real count of entries. SparseIntArray.get(int) returns 0 for a key
     * that was never put, so 0 cannot serve as a real id in this table. Being static, the table is
     * shared by every instance of this mapper.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(347);

    // Creates the binding for internal layout ids 151 to 200 after checking the root view's tag.
    private static ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        // The binding class is chosen only by the case number; the tag is checked but never used
        // to choose. A case number, its tag string, its class and its message must change
        // together. If a class moves to another number without its tag, every inflation that
        // reaches that number throws.
        switch (layoutId) {
            case 151:
                // The literal is written first, so a root view with no tag (null) is never
                // dereferenced here. It simply fails the match and falls to the throw below, whose
                // message then ends with "Received: null".
                if ("layout/fragment_near_by_0".equals(tag)) {
                    // The component and the view are handed to the binding as given; this method
                    // does no check on either of them.
                    return new NearbyHeaderBinding(component, view);
                }
                // Each case ends in a return or a throw, so no case falls through into the next
                // one. A view whose tag does not agree with its id is rejected instead of being
                // bound with another case's class.
                throw new IllegalArgumentException("The tag for fragment_near_by is invalid. Received: "
                        + tag);
            case 152:
                // The tag must match exactly, including the "layout/" prefix and the "_0" suffix.
                // A root view tagged with any other suffix for the same layout name does not match
                // this case and throws.
                if ("layout/fragment_pager_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }
                // The message names the layout without the "layout/" prefix and the "_0" suffix
                // that the check above requires. When editing a case, keep this name in step with
                // the tag string so the message points at the same layout that was checked.
                throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: "
                        + tag);
            case 153:
                if ("layout/fragment_permission_dialog_0".equals(tag)) {
                    // The class built here and the layout name in the tag do not share a name. The
                    // pairing is fixed only by this case, so a rename on either side must be
                    // carried into this case by hand.
                    return new ButtonListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: "
                        + tag);
            case 154:
                if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
                    return new ButtonContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: "
                        + tag);
            case 155:
                if ("layout/fragment_rank_detail_0".equals(tag)) {
                    return new RefreshListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_detail is invalid. Received: "
                        + tag);
            case 156:
                if ("layout/fragment_rank_switch_0".equals(tag)) {
                    return new DailyWeeklyTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_switch is invalid. Received: "
                        + tag);
            case 157:
                if ("layout/fragment_sensitive_dialog_0".equals(tag)) {
                    return new TipsButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sensitive_dialog is invalid. Received: "
                        + tag);
            case 158:
                if ("layout/fragment_show_0".equals(tag)) {
                    return new FruitMachineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_show is invalid. Received: "
                        + tag);
            case 159:
                if ("layout/fragment_sticker_0".equals(tag)) {
                    return new EmojiUnlockPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: "
                        + tag);
            case 160:
                if ("layout/fragment_unlock_message_0".equals(tag)) {
                    return new UnlockDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: "
                        + tag);
            case 161:
                if ("layout/fragment_user_detail_0".equals(tag)) {
                    return new UserDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: "
                        + tag);
            case 162:
                if ("layout/fragment_user_edit_0".equals(tag)) {
                    // This case builds a class whose name ends in Impl, while most cases here
                    // build one without that suffix. The switch only requires that the class take
                    // a DataBindingComponent and a View and be a ViewDataBinding, so either kind
                    // can be placed in a case.
                    return new EditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: "
                        + tag);
            case 163:
                if ("layout/fragment_video_history_0".equals(tag)) {
                    return new RecyclerRefreshBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: "
                        + tag);
            case 164:
                if ("layout/fragment_viewpager_0".equals(tag)) {
                    return new HeadPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: "
                        + tag);
            case 165:
                // Each case is independent of its neighbours: adding, removing or reordering cases
                // does not change what any other id returns, as long as no number appears twice.
                // Java rejects a duplicate case label at compile time.
                if ("layout/fragment_waiting_0".equals(tag)) {
                    return new VideoProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: "
                        + tag);
            case 166:
                if ("layout/free_card_empty_layout_0".equals(tag)) {
                    return new VipTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for free_card_empty_layout is invalid. Received: "
                        + tag);
            case 167:
                if ("layout/free_invite_message_item_0".equals(tag)) {
                    return new InviteCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for free_invite_message_item is invalid. Received: "
                        + tag);
            case 168:
                if ("layout/free_message_empty_layout_0".equals(tag)) {
                    return new BindPromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for free_message_empty_layout is invalid. Received: "
                        + tag);
            case 169:
                if ("layout/hot_filter_0".equals(tag)) {
                    return new HotFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for hot_filter is invalid. Received: "
                        + tag);
            case 170:
                if ("layout/hot_item_user_info_0".equals(tag)) {
                    return new UserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for hot_item_user_info is invalid. Received: "
                        + tag);
            case 171:
                if ("layout/hot_layout_0".equals(tag)) {
                    return new RecyclerEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for hot_layout is invalid. Received: "
                        + tag);
            case 172:
                if ("layout/image_crop_layout_0".equals(tag)) {
                    return new ImageCropLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: "
                        + tag);
            case 173:
                if ("layout/inapp_include_0".equals(tag)) {
                    return new InappIncludeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for inapp_include is invalid. Received: "
                        + tag);
            case 174:
                if ("layout/item_about_us_view_0".equals(tag)) {
                    return new ItemAboutUsViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: "
                        + tag);
            case 175:
                if ("layout/item_all_history_0".equals(tag)) {
                    return new ItemAllHistoryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_all_history is invalid. Received: "
                        + tag);
            case 176:
                if ("layout/item_blocked_user_0".equals(tag)) {
                    return new ItemBlockedUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: "
                        + tag);
            case 177:
                if ("layout/item_charm_rank_0".equals(tag)) {
                    return new ItemCharmRankBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_charm_rank is invalid. Received: "
                        + tag);
            case 178:
                if ("layout/item_charming_rank_top_0".equals(tag)) {
                    return new ItemCharmingRankTopBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_charming_rank_top is invalid. Received: "
                        + tag);
            case 179:
                if ("layout/item_chat_anchor_footer_0".equals(tag)) {
                    return new ChatInputSmsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_anchor_footer is invalid. Received: "
                        + tag);
            case 180:
                if ("layout/item_chat_footer_0".equals(tag)) {
                    return new ChatInputTranslateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: "
                        + tag);
            case 181:
                if ("layout/item_chat_header_0".equals(tag)) {
                    return new UserInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_header is invalid. Received: "
                        + tag);
            case 182:
                if ("layout/item_chat_office_footer_0".equals(tag)) {
                    return new ChatEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_office_footer is invalid. Received: "
                        + tag);
            case 183:
                if ("layout/item_cloud_album_0".equals(tag)) {
                    return new ImageStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cloud_album is invalid. Received: "
                        + tag);
            case 184:
                if ("layout/item_cloud_album_add_0".equals(tag)) {
                    return new FrameLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cloud_album_add is invalid. Received: "
                        + tag);
            case 185:
                if ("layout/item_conversation_0".equals(tag)) {
                    return new MessageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: "
                        + tag);
            case 186:
                if ("layout/item_daily_report_0".equals(tag)) {
                    return new NameValueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_report is invalid. Received: "
                        + tag);
            case 187:
                if ("layout/item_follow_0".equals(tag)) {
                    return new UserCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_follow is invalid. Received: "
                        + tag);
            case 188:
                if ("layout/item_fpay_country_0".equals(tag)) {
                    return new ItemFpayCountryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fpay_country is invalid. Received: "
                        + tag);
            case 189:
                if ("layout/item_gift_0".equals(tag)) {
                    return new ItemGiftBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gift is invalid. Received: "
                        + tag);
            case 190:
                if ("layout/item_greet_anchor_info_0".equals(tag)) {
                    return new ItemGreetAnchorInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_greet_anchor_info is invalid. Received: "
                        + tag);
            case 191:
                if ("layout/item_like_0".equals(tag)) {
                    return new ItemLikeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_like is invalid. Received: "
                        + tag);
            case 192:
                if ("layout/item_like_action_msg_0".equals(tag)) {
                    return new ItemLikeActionMsgBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_like_action_msg is invalid. Received: "
                        + tag);
            case 193:
                if ("layout/item_message_divice_0".equals(tag)) {
                    return new ItemMessageDiviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message_divice is invalid. Received: "
                        + tag);
            case 194:
                if ("layout/item_message_load_0".equals(tag)) {
                    return new ItemMessageLoadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message_load is invalid. Received: "
                        + tag);
            case 195:
                if ("layout/item_mine_0".equals(tag)) {
                    return new ItemMineBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mine is invalid. Received: "
                        + tag);
            case 196:
                if ("layout/item_near_by_0".equals(tag)) {
                    return new ItemNearByBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_near_by is invalid. Received: "
                        + tag);
            case 197:
                if ("layout/item_permission_status_0".equals(tag)) {
                    return new ItemPermissionStatusBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: "
                        + tag);
            case 198:
                if ("layout/item_phone_binding_0".equals(tag)) {
                    return new ItemPhoneBindingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_phone_binding is invalid. Received: "
                        + tag);
            case 199:
                if ("layout/item_radio_0".equals(tag)) {
                    return new ItemRadioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_radio is invalid. Received: "
                        + tag);
            case 200:
                // This is the highest id handled here. An id one above it falls through to the
                // final return and yields null, with no tag check and no exception.
                if ("layout/item_received_gift_0".equals(tag)) {
                    return new ItemReceivedGiftBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_received_gift is invalid. Received: "
                        + tag);
        }
        // Ids outside 151 to 200 reach here and get null rather than an exception. Every id inside
        // the range either returns a binding or throws, so null from this method means only that
        // the id is not handled by this range.
        return null;
    }

}
