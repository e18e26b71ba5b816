package com.lorvavan.chat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvavan.chat.databinding.ItemBillingSkuBinding;
import com.lorvavan.chat.databinding.FragmentChatBarBinding;
import com.lorvavan.chat.databinding.ViewBarCardActionsBinding;
import com.lorvavan.chat.databinding.ViewBarCardAltBinding;
import com.lorvavan.chat.databinding.ViewChatBarSceneNoRelationBinding;
import com.lorvavan.chat.databinding.ItemTagsBinding;
import com.lorvavan.chat.databinding.ViewUserCoinBinding;
import com.lorvavan.chat.databinding.ViewCountdownBinding;
import com.lorvavan.chat.databinding.ViewDetailVideoBinding;
import com.lorvavan.chat.databinding.ViewEmptyBinding2;
import com.lorvavan.chat.databinding.ViewImageViewBinding2;
import com.lorvavan.chat.databinding.ViewItemCloudAnchorBinding;
import com.lorvavan.chat.databinding.ViewItemDialogRechargeBinding;
import com.lorvavan.chat.databinding.ViewItemLiveDialogRechargeBinding;
import com.lorvavan.chat.databinding.ViewItemLiveSuggestRechargeBinding;
import com.lorvavan.chat.databinding.ViewItemVipBinding;
import com.lorvavan.chat.databinding.ViewLikeShipEmptyBinding;
import com.lorvavan.chat.databinding.ViewMessageStickerBinding;
import com.lorvavan.chat.databinding.ViewMgrmessageItemBinding;
import com.lorvavan.chat.databinding.ViewNotVipBinding;
import com.lorvavan.chat.databinding.ViewPayHelpBinding;
import com.lorvavan.chat.databinding.ViewReceivedGiftsBinding;
import com.lorvavan.chat.databinding.ViewRecyclerBinding2;
import com.lorvavan.chat.databinding.ViewSendStateBinding;
import com.lorvavan.chat.databinding.ViewSmsCountDownBinding2;
import com.lorvavan.chat.databinding.ViewStatusItemBinding;
import com.lorvavan.chat.databinding.ViewTopFansBinding;
import com.lorvavan.chat.databinding.ViewTranslationStateBinding;
import com.lorvavan.chat.databinding.ViewTrumpetQueueBinding;
import com.lorvavan.chat.databinding.ViewTrumpetQueueTrBinding;
import com.lorvavan.chat.databinding.ViewUserItemBinding;
import com.lorvavan.chat.databinding.ViewUserItemHintBinding;
import com.lorvavan.chat.databinding.ViewVipBinding;
import com.lorvavan.chat.databinding.ViewVipPriceBinding;
import com.lorvavan.chat.databinding.ViewWindowsBinding;
import com.lorvavan.chat.databinding.VipDetailItemBinding;
import com.lorvavan.chat.databinding.VipDetainItemBinding;
import com.lorvavan.chat.databinding.VipPriceItemBinding;
import com.lorvavan.chat.databinding.VipPurchaseDialogBinding;
import com.lorvavan.chat.databinding.FaqItemBinding;
import com.lorvavan.chat.databinding.VipSubscriptionItemBinding;
import com.lorvavan.chat.databinding.VipSubNewItemLayoutBinding;
import com.lorvavan.chat.databinding.VipTopPagerBinding2;
import com.lorvavan.chat.databinding.VipTrialLayoutBinding;
import com.lorvavan.chat.databinding.VipViewPagerItemBinding;
import com.lorvavan.chat.databinding.WebPaymentLayoutBinding;
import com.lorvavan.chat.databinding.WebviewLayoutBinding;
import com.lorvavan.chat.databinding.WorkReportIndexItemBinding;

/**
 * Maps data-binding layout ids to their generated binding classes. Each known id (301 to 347, 47
 * layouts in a row) accepts only the root tag written for that layout, and the tag alone decides
 * which binding class is built.
 */
public final class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Creates the binding for layout ids 301 to 347 after checking the root view's tag;
     * returns null for any other id.
     */
    private static ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case value must stay unique and must pair with the layout named in its tag and
        // message. Moving a class to another case would build the wrong binding for a view that
        // still passes the tag check.
        switch (layoutId) {
            case 301: {
                // The literal is the receiver of equals, so a null tag gives false instead of a
                // NullPointerException and reaches the throw below with "Received: null". The
                // match is exact and case-sensitive, so a tag with another suffix such as "_1"
                // also throws.
                if ("layout/view_buy_coins_0".equals(tag)) {
                    // A binding class is not always named after its layout. Here view_buy_coins
                    // builds ItemBillingSkuBinding, so the tag string, not the class name, is the
                    // key to keep in step when a layout is renamed.
                    return new ItemBillingSkuBinding(component, view);
                }
                // A known id with a wrong tag throws instead of returning null. That way a view
                // inflated from a different layout than its id claims fails here. It does not
                // quietly get no binding.
                throw new IllegalArgumentException("The tag for view_buy_coins is invalid. Received: " + tag);
            }
            case 302: {
                if ("layout/view_chat_bar_0".equals(tag)) {
                    return new FragmentChatBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_chat_bar is invalid. Received: " + tag);
            }
            case 303: {
                if ("layout/view_chat_bar_scene_disliked_0".equals(tag)) {
                    return new ViewBarCardActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_chat_bar_scene_disliked is invalid. Received: " + tag);
            }
            case 304: {
                if ("layout/view_chat_bar_scene_liked_0".equals(tag)) {
                    return new ViewBarCardAltBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_chat_bar_scene_liked is invalid. Received: " + tag);
            }
            case 305: {
                if ("layout/view_chat_bar_scene_no_relation_0".equals(tag)) {
                    return new ViewChatBarSceneNoRelationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_chat_bar_scene_no_relation is invalid. Received: " + tag);
            }
            case 306: {
                if ("layout/view_city_group_0".equals(tag)) {
                    return new ItemTagsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_city_group is invalid. Received: " + tag);
            }
            case 307: {
                if ("layout/view_coins_number_0".equals(tag)) {
                    return new ViewUserCoinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_coins_number is invalid. Received: " + tag);
            }
            case 308: {
                if ("layout/view_count_down_0".equals(tag)) {
                    return new ViewCountdownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
            }
            case 309: {
                if ("layout/view_detail_video_0".equals(tag)) {
                    return new ViewDetailVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_detail_video is invalid. Received: " + tag);
            }
            case 310: {
                if ("layout/view_empty_0".equals(tag)) {
                    // Some bound classes carry a "2" suffix, e.g. view_empty builds
                    // ViewEmptyBinding2. That suffix is part of the class name and must be kept as
                    // it stands when editing this case.
                    return new ViewEmptyBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
            }
            case 311: {
                if ("layout/view_image_view_0".equals(tag)) {
                    return new ViewImageViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_image_view is invalid. Received: " + tag);
            }
            case 312: {
                if ("layout/view_item_cloud_anchor_0".equals(tag)) {
                    return new ViewItemCloudAnchorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_cloud_anchor is invalid. Received: " + tag);
            }
            case 313: {
                if ("layout/view_item_dialog_recharge_0".equals(tag)) {
                    return new ViewItemDialogRechargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_dialog_recharge is invalid. Received: " + tag);
            }
            case 314: {
                if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
                    return new ViewItemLiveDialogRechargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_live_dialog_recharge is invalid. Received: " + tag);
            }
            case 315: {
                if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
                    return new ViewItemLiveSuggestRechargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_live_suggest_recharge is invalid. Received: " + tag);
            }
            case 316: {
                if ("layout/view_item_vip_0".equals(tag)) {
                    return new ViewItemVipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_vip is invalid. Received: " + tag);
            }
            case 317: {
                if ("layout/view_like_ship_empty_0".equals(tag)) {
                    return new ViewLikeShipEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_like_ship_empty is invalid. Received: " + tag);
            }
            case 318: {
                if ("layout/view_message_sticker_0".equals(tag)) {
                    return new ViewMessageStickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
            }
            case 319: {
                if ("layout/view_mgrmessage_item_0".equals(tag)) {
                    return new ViewMgrmessageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_mgrmessage_item is invalid. Received: " + tag);
            }
            case 320: {
                if ("layout/view_not_vip_0".equals(tag)) {
                    return new ViewNotVipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_not_vip is invalid. Received: " + tag);
            }
            case 321: {
                if ("layout/view_pay_help_0".equals(tag)) {
                    return new ViewPayHelpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pay_help is invalid. Received: " + tag);
            }
            case 322: {
                if ("layout/view_received_gifts_0".equals(tag)) {
                    return new ViewReceivedGiftsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
            }
            case 323: {
                if ("layout/view_recycler_0".equals(tag)) {
                    return new ViewRecyclerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
            }
            case 324: {
                if ("layout/view_send_state_0".equals(tag)) {
                    return new ViewSendStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
            }
            case 325: {
                if ("layout/view_sms_count_down_0".equals(tag)) {
                    return new ViewSmsCountDownBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_sms_count_down is invalid. Received: " + tag);
            }
            case 326: {
                if ("layout/view_status_item_0".equals(tag)) {
                    return new ViewStatusItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_status_item is invalid. Received: " + tag);
            }
            case 327: {
                if ("layout/view_top_fans_0".equals(tag)) {
                    return new ViewTopFansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_top_fans is invalid. Received: " + tag);
            }
            case 328: {
                if ("layout/view_translation_state_0".equals(tag)) {
                    return new ViewTranslationStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
            }
            case 329: {
                // This is the only id with two accepted tags. The strings differ, so at most one
                // check can match and their order does not change the result.
                if ("layout/view_trumpet_queue_0".equals(tag)) {
                    return new ViewTrumpetQueueBinding(component, view);
                }
                // Turkish layout variant
                if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
                    // The "layout-tr" folder prefix selects a different binding class for the same
                    // id. Another qualified folder for this layout would need its own check before
                    // the throw.
                    return new ViewTrumpetQueueTrBinding(component, view);
                }
                // Only a tag matching neither the default nor the "layout-tr" form reaches here.
                // The message names the layout without its folder prefix, so it does not show
                // which variant was expected.
                throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
            }
            case 330: {
                if ("layout/view_user_item_0".equals(tag)) {
                    return new ViewUserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
            }
            case 331: {
                if ("layout/view_user_item_hint_0".equals(tag)) {
                    return new ViewUserItemHintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
            }
            case 332: {
                if ("layout/view_vip_0".equals(tag)) {
                    return new ViewVipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vip is invalid. Received: " + tag);
            }
            case 333: {
                if ("layout/view_vip_price_0".equals(tag)) {
                    return new ViewVipPriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vip_price is invalid. Received: " + tag);
            }
            case 334: {
                if ("layout/view_windows_0".equals(tag)) {
                    return new ViewWindowsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_windows is invalid. Received: " + tag);
            }
            case 335: {
                if ("layout/vip_detail_item_0".equals(tag)) {
                    return new VipDetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_detail_item is invalid. Received: " + tag);
            }
            case 336: {
                if ("layout/vip_detain_item_0".equals(tag)) {
                    return new VipDetainItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_detain_item is invalid. Received: " + tag);
            }
            case 337: {
                if ("layout/vip_price_item_0".equals(tag)) {
                    return new VipPriceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_price_item is invalid. Received: " + tag);
            }
            case 338: {
                if ("layout/vip_purchase_0".equals(tag)) {
                    return new VipPurchaseDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_purchase is invalid. Received: " + tag);
            }
            case 339: {
                if ("layout/vip_question_item_0".equals(tag)) {
                    // vip_question_item builds FaqItemBinding. Search by tag, not by class name,
                    // when tracing this layout.
                    return new FaqItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_question_item is invalid. Received: " + tag);
            }
            case 340: {
                if ("layout/vip_sub_item_layout_0".equals(tag)) {
                    return new VipSubscriptionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_sub_item_layout is invalid. Received: " + tag);
            }
            case 341: {
                if ("layout/vip_sub_new_item_layout_0".equals(tag)) {
                    return new VipSubNewItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_sub_new_item_layout is invalid. Received: " + tag);
            }
            case 342: {
                if ("layout/vip_top_pager_0".equals(tag)) {
                    return new VipTopPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_top_pager is invalid. Received: " + tag);
            }
            case 343: {
                if ("layout/vip_trial_layout_0".equals(tag)) {
                    return new VipTrialLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_trial_layout is invalid. Received: " + tag);
            }
            case 344: {
                if ("layout/vip_view_pager_item_0".equals(tag)) {
                    return new VipViewPagerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vip_view_pager_item is invalid. Received: " + tag);
            }
            case 345: {
                if ("layout/web_payment_layout_0".equals(tag)) {
                    return new WebPaymentLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
            }
            case 346: {
                if ("layout/webview_layout_0".equals(tag)) {
                    return new WebviewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
            }
            case 347: {
                if ("layout/work_report_index_item_0".equals(tag)) {
                    return new WorkReportIndexItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for work_report_index_item is invalid. Received: " + tag);
            }
        }
        // Reached only for ids with no case, such as 300 or 348. Null here means the id is not
        // handled by this mapper, unlike a known id with a wrong tag, which throws.
        return null;
    }

}
