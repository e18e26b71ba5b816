package com.lorvavan.chat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvavan.chat.databinding.ItemAlbumBinding;
import com.lorvavan.chat.databinding.ItemSettingRowBinding;
import com.lorvavan.chat.databinding.IconNameBindingImpl;
import com.lorvavan.chat.databinding.IconTitleBindingImpl;
import com.lorvavan.chat.databinding.MineHeaderBindingImpl;
import com.lorvavan.chat.databinding.MineItemBindingImpl;
import com.lorvavan.chat.databinding.PermissionLayoutBinding;
import com.lorvavan.chat.databinding.PickGalleryDialogItemBinding;
import com.lorvavan.chat.databinding.PickGalleryLayoutBinding;
import com.lorvavan.chat.databinding.PopwindowDeleteConversationBinding;
import com.lorvavan.chat.databinding.PopwindowMessageLongClickBinding;
import com.lorvavan.chat.databinding.PrePaymentDialogLayoutBinding;
import com.lorvavan.chat.databinding.PrePaymentItemLayoutBinding;
import com.lorvavan.chat.databinding.RadioGroupProfileBinding;
import com.lorvavan.chat.databinding.RatingDialogBinding2;
import com.lorvavan.chat.databinding.RecyclerViewBindingImpl;
import com.lorvavan.chat.databinding.SkuitemFlagViewBinding;
import com.lorvavan.chat.databinding.StickerItemBinding2;
import com.lorvavan.chat.databinding.StickerLayoutBinding;
import com.lorvavan.chat.databinding.TabStickerBinding;
import com.lorvavan.chat.databinding.TabVideoEmojiBinding;
import com.lorvavan.chat.databinding.ToastBinding;
import com.lorvavan.chat.databinding.ToolbarAlbumBinding2;
import com.lorvavan.chat.databinding.ToolbarBinding2;
import com.lorvavan.chat.databinding.ToolbarDetailBinding;
import com.lorvavan.chat.databinding.UpgradeBindingImpl;
import com.lorvavan.chat.databinding.VideoBeautyBinding;
import com.lorvavan.chat.databinding.VideoEmojiItemBinding;
import com.lorvavan.chat.databinding.VideoEmojisBinding;
import com.lorvavan.chat.databinding.VideoGiftsBinding;
import com.lorvavan.chat.databinding.VideoMessageInputBinding;
import com.lorvavan.chat.databinding.VideoPropItemBinding;
import com.lorvavan.chat.databinding.VideoReceivedEmojiItemViewBinding;
import com.lorvavan.chat.databinding.VideoReceivedGiftItemViewBinding;
import com.lorvavan.chat.databinding.VideoReceivedTextItemViewBinding;
import com.lorvavan.chat.databinding.VideoRechargeBinding;
import com.lorvavan.chat.databinding.VideoSentEmojiItemViewBinding;
import com.lorvavan.chat.databinding.VideoSentGiftItemViewBinding;
import com.lorvavan.chat.databinding.VideoSentTextItemViewBinding;
import com.lorvavan.chat.databinding.VideoSkuItemBinding;
import com.lorvavan.chat.databinding.VideoStickerItemBinding;
import com.lorvavan.chat.databinding.VideoStickersBinding;
import com.lorvavan.chat.databinding.VideoVipSubscribeItemViewBinding;
import com.lorvavan.chat.databinding.VideoWidgetsFragmentBinding;
import com.lorvavan.chat.databinding.ViewActivityPageBinding;
import com.lorvavan.chat.databinding.ViewAlarmBinding;
import com.lorvavan.chat.databinding.ViewAlbumBinding;
import com.lorvavan.chat.databinding.ViewAlbumImageBinding;
import com.lorvavan.chat.databinding.VipItemBindingImpl;
import com.lorvavan.chat.databinding.VipNoticeBindingImpl;

/**
 * Maps layout IDs to their generated bindings, checking each view's tag
 * before creating its binding.
 */
public final class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Builds the binding for one inflated layout root and handles only layout IDs 251 through 300.
     * The view's tag must match the tag expected for that ID before any binding object is created.
     * A view inflated from a different layout, or one whose tag was overwritten, fails here with
     * an exception instead of getting a binding whose fields point at the wrong views. The
     * component is passed through unchanged to each binding constructor, and this method never
     * reads it.
     */
    private static ViewDataBinding createBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case pairs three things that must stay in step: the numeric layout ID, the expected
        // tag string and the binding class constructed. The IDs run without gaps from 251 to 300,
        // one case per layout. If a case is moved, or one side is renumbered without the other,
        // every inflation of that layout throws. If the tag happens to match another case, the
        // wrong binding type is built.
        switch (layoutId) {
            case 251:
                // The comparison is called on the string literal, so a null tag fails the check
                // rather than throwing NullPointerException. Only the exact form "layout/<name>_0"
                // passes. Any other numeric suffix, a different prefix before the slash, or extra
                // whitespace is rejected the same way as a tag from the wrong layout.
                if (!"layout/migrate_dialog_0".equals(tag)) {
                    // String.valueOf turns a null tag into the text "null", so the message still
                    // builds when the view carried no tag. For example, it reads "The tag for
                    // migrate_dialog is invalid. Received: null". The message names the layout,
                    // not the binding class, which matters because the two names often differ.
                    throw new IllegalArgumentException("The tag for migrate_dialog is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                // From this first case on, the binding class name need not follow the layout name.
                // Here migrate_dialog produces UpgradeBindingImpl, and mine_info_layout in the
                // next case produces MineHeaderBindingImpl. To find which binding a layout yields,
                // go by this switch, not by the names.
                return new UpgradeBindingImpl(component, view);
            case 252:
                if (!"layout/mine_info_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for mine_info_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new MineHeaderBindingImpl(component, view);
            case 253:
                if (!"layout/mine_vip_store_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for mine_vip_store_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new IconTitleBindingImpl(component, view);
            case 254:
                if (!"layout/msg_dialog_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for msg_dialog_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VipNoticeBindingImpl(component, view);
            case 255:
                if (!"layout/msg_vip_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for msg_vip_item_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VipItemBindingImpl(component, view);
            case 256:
                if (!"layout/multi_payment_detail_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for multi_payment_detail_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new IconNameBindingImpl(component, view);
            case 257:
                if (!"layout/para_mine_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for para_mine_item_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new MineItemBindingImpl(component, view);
            case 258:
                if (!"layout/para_mine_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for para_mine_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new RecyclerViewBindingImpl(component, view);
            case 259:
                if (!"layout/permission_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for permission_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                // Some cases construct an Impl class and others construct a binding class
                // directly. Either way the constructor receives only the same component and root
                // view, and the method returns the new instance without touching it further.
                return new PermissionLayoutBinding(component, view);
            case 260:
                if (!"layout/pick_gallery_dialog_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pick_gallery_dialog_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new PickGalleryDialogItemBinding(component, view);
            case 261:
                if (!"layout/pick_gallery_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pick_gallery_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new PickGalleryLayoutBinding(component, view);
            case 262:
                if (!"layout/popwindow_delete_conversation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for popwindow_delete_conversation is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new PopwindowDeleteConversationBinding(component, view);
            case 263:
                if (!"layout/popwindow_message_long_click_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for popwindow_message_long_click is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new PopwindowMessageLongClickBinding(component, view);
            case 264:
                if (!"layout/pre_payment_dialog_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pre_payment_dialog_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new PrePaymentDialogLayoutBinding(component, view);
            case 265:
                if (!"layout/pre_payment_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pre_payment_item_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new PrePaymentItemLayoutBinding(component, view);
            case 266:
                if (!"layout/radio_group_profile_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_group_profile is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new RadioGroupProfileBinding(component, view);
            case 267:
                if (!"layout/rating_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new RatingDialogBinding2(component, view);
            case 268:
                if (!"layout/skuitem_flag_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for skuitem_flag_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new SkuitemFlagViewBinding(component, view);
            case 269:
                if (!"layout/sticker_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new StickerItemBinding2(component, view);
            case 270:
                if (!"layout/sticker_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new StickerLayoutBinding(component, view);
            case 271:
                if (!"layout/tab_sticker_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tab_sticker is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new TabStickerBinding(component, view);
            case 272:
                if (!"layout/tab_video_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tab_video_emoji is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new TabVideoEmojiBinding(component, view);
            case 273:
                if (!"layout/toast_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for toast is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ToastBinding(component, view);
            case 274:
                if (!"layout/toolbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ToolbarBinding2(component, view);
            case 275:
                if (!"layout/toolbar_album_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for toolbar_album is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ToolbarAlbumBinding2(component, view);
            case 276:
                if (!"layout/toolbar_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ToolbarDetailBinding(component, view);
            case 277:
                if (!"layout/video_beauty_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_beauty is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoBeautyBinding(component, view);
            case 278:
                if (!"layout/video_emoji_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_emoji_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoEmojiItemBinding(component, view);
            case 279:
                if (!"layout/video_emojis_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoEmojisBinding(component, view);
            case 280:
                if (!"layout/video_gifts_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoGiftsBinding(component, view);
            case 281:
                if (!"layout/video_message_input_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoMessageInputBinding(component, view);
            case 282:
                if (!"layout/video_prop_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_prop_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoPropItemBinding(component, view);
            case 283:
                if (!"layout/video_received_emoji_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_received_emoji_item_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoReceivedEmojiItemViewBinding(component, view);
            case 284:
                if (!"layout/video_received_gift_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_received_gift_item_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoReceivedGiftItemViewBinding(component, view);
            case 285:
                if (!"layout/video_received_text_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_received_text_item_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoReceivedTextItemViewBinding(component, view);
            case 286:
                if (!"layout/video_recharge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_recharge is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoRechargeBinding(component, view);
            case 287:
                if (!"layout/video_sent_emoji_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_sent_emoji_item_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoSentEmojiItemViewBinding(component, view);
            case 288:
                if (!"layout/video_sent_gift_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_sent_gift_item_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoSentGiftItemViewBinding(component, view);
            case 289:
                if (!"layout/video_sent_text_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_sent_text_item_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoSentTextItemViewBinding(component, view);
            case 290:
                if (!"layout/video_sku_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_sku_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoSkuItemBinding(component, view);
            case 291:
                if (!"layout/video_sticker_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_sticker_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoStickerItemBinding(component, view);
            case 292:
                if (!"layout/video_stickers_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_stickers is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoStickersBinding(component, view);
            case 293:
                if (!"layout/video_vip_subscribe_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_vip_subscribe_item_view is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoVipSubscribeItemViewBinding(component, view);
            case 294:
                if (!"layout/video_widgets_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_widgets_fragment is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new VideoWidgetsFragmentBinding(component, view);
            case 295:
                if (!"layout/view_activity_page_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_activity_page is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ViewActivityPageBinding(component, view);
            case 296:
                if (!"layout/view_alarm_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ViewAlarmBinding(component, view);
            case 297:
                if (!"layout/view_album_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_album is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ViewAlbumBinding(component, view);
            case 298:
                if (!"layout/view_album_image_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ViewAlbumImageBinding(component, view);
            case 299:
                if (!"layout/view_album_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_album_item is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                // Cases 299 and 300 pair view_album_item and view_album_video with binding classes
                // whose names do not mention those layouts. The declared return type is only
                // ViewDataBinding. A caller that casts the result must cast to the class
                // constructed here, or the cast fails at runtime.
                return new ItemSettingRowBinding(component, view);
            case 300:
                if (!"layout/view_album_video_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_album_video is invalid. Received: "
                            .concat(String.valueOf(tag)));
                }
                return new ItemAlbumBinding(component, view);
            // Any layout ID outside 251 through 300 returns null without looking at the tag. A
            // null result therefore means only that this method does not handle the ID, never that
            // the tag was wrong. A wrong tag for a handled ID always throws instead.
            default:
                return null;
        }
    }
}
