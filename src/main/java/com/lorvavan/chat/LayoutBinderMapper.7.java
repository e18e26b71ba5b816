package com.lorvavan.chat;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.mumu.videochat.india.R;
import java.util.HashMap;

/**
 * Holds the lookup tables this mapper uses to turn layout tags into layout resource ids. The class
 * is final, so these tables cannot be swapped or extended by a subclass.
 */
public final class LayoutBinderMapper extends DataBinderMapper {
  /**
   * The capacity of 347 equals the number of distinct layout resources listed in sKeys below (348
   * keys, one of which is a second tag for a layout already listed). It is only an initial size:
   * SparseIntArray grows past it, so adding a layout does not overflow the array. Keeping this
   * number in step with the layout count only avoids regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(347);

  // Maps a layout tag ("layout/<name>_0") to its layout resource id.
  static final class InnerLayoutIdLookup {
    /**
     * The capacity of 348 matches the number of put calls in the static block below. HashMap
     * rounds it up to a 512-slot table with a 0.75 load factor, so resizing starts only after 384
     * entries (512 × 0.75). The full list therefore loads without rehashing. Up to 36 more entries
     * can be added before that changes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(348);

    static {
      // Each key must match the tag string exactly: the folder name, a slash, the layout file name
      // and the "_0" suffix. Any difference, including a missing suffix or a different folder,
      // makes HashMap.get return null for that tag rather than failing here. The order of these
      // calls does not matter for lookups. If the same key is put twice, the later value silently
      // replaces the earlier one and the map ends up with fewer than 348 entries.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_activity_page_0", R.layout.activity_activity_page);
      sKeys.put("layout/activity_anchor_videos_0", R.layout.activity_anchor_videos);
      sKeys.put("layout/activity_base_fragment_0", R.layout.activity_base_fragment);
      sKeys.put("layout/activity_billing_0", R.layout.activity_billing);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_phone_transparent_0", R.layout.activity_bind_phone_transparent);
      sKeys.put("layout/activity_buy_coins_0", R.layout.activity_buy_coins);
      sKeys.put("layout/activity_chat_time_0", R.layout.activity_chat_time);
      sKeys.put("layout/activity_cloud_album_0", R.layout.activity_cloud_album);
      sKeys.put("layout/activity_cloud_album_upload_0", R.layout.activity_cloud_album_upload);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_detain_0", R.layout.activity_detain);
      sKeys.put("layout/activity_display_picture_0", R.layout.activity_display_picture);
      sKeys.put("layout/activity_fortumo_countries_0", R.layout.activity_fortumo_countries);
      sKeys.put("layout/activity_fortumo_products_0", R.layout.activity_fortumo_products);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_greet_0", R.layout.activity_greet);
      sKeys.put("layout/activity_gudie_video_0", R.layout.activity_gudie_video);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_guide_recharge_0", R.layout.activity_guide_recharge);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_income_0", R.layout.activity_income);
      sKeys.put("layout/activity_language_edit_0", R.layout.activity_language_edit);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_luck_draw_0", R.layout.activity_luck_draw);
      sKeys.put("layout/activity_message_chat_0", R.layout.activity_message_chat);
      sKeys.put("layout/activity_new_vip_sub_0", R.layout.activity_new_vip_sub);
      sKeys.put("layout/activity_pay_products_0", R.layout.activity_pay_products);
      sKeys.put("layout/activity_paytm_products_0", R.layout.activity_paytm_products);
      sKeys.put("layout/activity_prize_0", R.layout.activity_prize);
      sKeys.put("layout/activity_recent_pay_user_0", R.layout.activity_recent_pay_user);
      sKeys.put("layout/activity_result_page_0", R.layout.activity_result_page);
      sKeys.put("layout/activity_select_cities_0", R.layout.activity_select_cities);
      sKeys.put("layout/activity_select_country_0", R.layout.activity_select_country);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_text_edit_0", R.layout.activity_text_edit);
      sKeys.put("layout/activity_upload_preview_0", R.layout.activity_upload_preview);
      sKeys.put("layout/activity_video_history_0", R.layout.activity_video_history);
      sKeys.put("layout/activity_video_photo_0", R.layout.activity_video_photo);
      sKeys.put("layout/activity_viewpager_0", R.layout.activity_viewpager);
      sKeys.put("layout/activity_vip_detail_0", R.layout.activity_vip_detail);
      sKeys.put("layout/activity_vip_sub_0", R.layout.activity_vip_sub);
      sKeys.put("layout/activity_work_report_0", R.layout.activity_work_report);
      sKeys.put("layout/anchor_online_layout_0", R.layout.anchor_online_layout);
      sKeys.put("layout/beauty_layout_0", R.layout.beauty_layout);
      sKeys.put("layout/camera_layout_0", R.layout.camera_layout);
      sKeys.put("layout/camera_preview_layout_0", R.layout.camera_preview_layout);
      sKeys.put("layout/card_guide_layout_0", R.layout.card_guide_layout);
      sKeys.put("layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_chat_invite);
      sKeys.put("layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_demand_gift);
      sKeys.put("layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_gift);
      sKeys.put("layout/chat_item_receiver_manager_0", R.layout.chat_item_receiver_manager);
      sKeys.put("layout/chat_item_receiver_match_text_0", R.layout.chat_item_receiver_match_text);
      sKeys.put("layout/chat_item_receiver_picture_0", R.layout.chat_item_receiver_picture);
      sKeys.put("layout/chat_item_receiver_sticker_0", R.layout.chat_item_receiver_sticker);
      sKeys.put("layout/chat_item_receiver_text_0", R.layout.chat_item_receiver_text);
      sKeys.put("layout/chat_item_receiver_video_0", R.layout.chat_item_receiver_video);
      sKeys.put("layout/chat_item_receiver_video_call_0", R.layout.chat_item_receiver_video_call);
      sKeys.put("layout/chat_item_receiver_voice_0", R.layout.chat_item_receiver_voice);
      sKeys.put("layout/chat_item_send_chat_invite_0", R.layout.chat_item_send_chat_invite);
      sKeys.put("layout/chat_item_send_demand_gift_0", R.layout.chat_item_send_demand_gift);
      sKeys.put("layout/chat_item_send_gift_0", R.layout.chat_item_send_gift);
      sKeys.put("layout/chat_item_send_picture_0", R.layout.chat_item_send_picture);
      sKeys.put("layout/chat_item_send_sticker_0", R.layout.chat_item_send_sticker);
      sKeys.put("layout/chat_item_send_text_0", R.layout.chat_item_send_text);
      sKeys.put("layout/chat_item_send_video_0", R.layout.chat_item_send_video);
      sKeys.put("layout/chat_item_send_video_call_0", R.layout.chat_item_send_video_call);
      sKeys.put("layout/chat_item_send_voice_0", R.layout.chat_item_send_voice);
      sKeys.put("layout/consume_free_message_remain_dialog_0", R.layout.consume_free_message_remain_dialog);
      sKeys.put("layout/consume_free_message_remain_item_0", R.layout.consume_free_message_remain_item);
      sKeys.put("layout/custom_toolbar_view_0", R.layout.custom_toolbar_view);
      sKeys.put("layout/dialog_account_info_0", R.layout.dialog_account_info);
      sKeys.put("layout/dialog_account_login_0", R.layout.dialog_account_login);
      sKeys.put("layout/dialog_activity_message_0", R.layout.dialog_activity_message);
      sKeys.put("layout/dialog_anchor_bottom_0", R.layout.dialog_anchor_bottom);
      sKeys.put("layout/dialog_balance_not_enough_0", R.layout.dialog_balance_not_enough);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_block_0", R.layout.dialog_block);
      sKeys.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      sKeys.put("layout/dialog_btn_layout_0", R.layout.dialog_btn_layout);
      sKeys.put("layout/dialog_camera_permission_0", R.layout.dialog_camera_permission);
      sKeys.put("layout/dialog_cloud_anchors_0", R.layout.dialog_cloud_anchors);
      sKeys.put("layout/dialog_conis_not_enough_0", R.layout.dialog_conis_not_enough);
      sKeys.put("layout/dialog_connection_conflict_0", R.layout.dialog_connection_conflict);
      sKeys.put("layout/dialog_count_down_0", R.layout.dialog_count_down);
      sKeys.put("layout/dialog_daily_reward_0", R.layout.dialog_daily_reward);
      sKeys.put("layout/dialog_edit_exit_0", R.layout.dialog_edit_exit);
      sKeys.put("layout/dialog_facebook_migrate_0", R.layout.dialog_facebook_migrate);
      sKeys.put("layout/dialog_green_0", R.layout.dialog_green);
      sKeys.put("layout/dialog_learn_more_0", R.layout.dialog_learn_more);
      sKeys.put("layout/dialog_like_0", R.layout.dialog_like);
      sKeys.put("layout/dialog_live_recharge_0", R.layout.dialog_live_recharge);
      sKeys.put("layout/dialog_login_reminder_0", R.layout.dialog_login_reminder);
      sKeys.put("layout/dialog_logout_reminder_0", R.layout.dialog_logout_reminder);
      sKeys.put("layout/dialog_manager_message_fail_0", R.layout.dialog_manager_message_fail);
      sKeys.put("layout/dialog_manager_message_success_0", R.layout.dialog_manager_message_success);
      sKeys.put("layout/dialog_migrate_success_0", R.layout.dialog_migrate_success);
      sKeys.put("layout/dialog_multi_payment_0", R.layout.dialog_multi_payment);
      sKeys.put("layout/dialog_permission_requirement_0", R.layout.dialog_permission_requirement);
      sKeys.put("layout/dialog_private_chat_0", R.layout.dialog_private_chat);
      sKeys.put("layout/dialog_private_chat_reject_0", R.layout.dialog_private_chat_reject);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_rate_enjoy_0", R.layout.dialog_rate_enjoy);
      sKeys.put("layout/dialog_rate_five_star_0", R.layout.dialog_rate_five_star);
      sKeys.put("layout/dialog_rate_suggestion_0", R.layout.dialog_rate_suggestion);
      sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      sKeys.put("layout/dialog_recharge_coins_0", R.layout.dialog_recharge_coins);
      sKeys.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
      sKeys.put("layout/dialog_reminder_white_0", R.layout.dialog_reminder_white);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_retry_0", R.layout.dialog_retry);
      sKeys.put("layout/dialog_reward_sms_rule_0", R.layout.dialog_reward_sms_rule);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
      sKeys.put("layout/dialog_skip_0", R.layout.dialog_skip);
      sKeys.put("layout/dialog_star_info_0", R.layout.dialog_star_info);
      sKeys.put("layout/dialog_tip_create_account_0", R.layout.dialog_tip_create_account);
      sKeys.put("layout/dialog_unblock_0", R.layout.dialog_unblock);
      sKeys.put("layout/dialog_verify_0", R.layout.dialog_verify);
      sKeys.put("layout/dialog_video_chat_close_0", R.layout.dialog_video_chat_close);
      sKeys.put("layout/dialog_video_insufficient_0", R.layout.dialog_video_insufficient);
      sKeys.put("layout/dialog_video_vip_subscribe_0", R.layout.dialog_video_vip_subscribe);
      sKeys.put("layout/dialog_video_vip_subscribe_success_0", R.layout.dialog_video_vip_subscribe_success);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/dialog_vip_gift_0", R.layout.dialog_vip_gift);
      sKeys.put("layout/dialog_wait_mode_0", R.layout.dialog_wait_mode);
      sKeys.put("layout/discover_layout_0", R.layout.discover_layout);
      sKeys.put("layout/fix_image_item_0", R.layout.fix_image_item);
      sKeys.put("layout/fragment_activity_container_0", R.layout.fragment_activity_container);
      sKeys.put("layout/fragment_anchor_list_0", R.layout.fragment_anchor_list);
      sKeys.put("layout/fragment_anchor_video_0", R.layout.fragment_anchor_video);
      sKeys.put("layout/fragment_anchor_wait_mode_layout_0", R.layout.fragment_anchor_wait_mode_layout);
      sKeys.put("layout/fragment_connecting_0", R.layout.fragment_connecting);
      sKeys.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_daily_report_0", R.layout.fragment_daily_report);
      sKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
      sKeys.put("layout/fragment_illegal_name_0", R.layout.fragment_illegal_name);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_like_0", R.layout.fragment_like);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_dialog);
      sKeys.put("layout/fragment_maintanance_prepare_dialog_0", R.layout.fragment_maintanance_prepare_dialog);
      sKeys.put("layout/fragment_message_anchor_0", R.layout.fragment_message_anchor);
      sKeys.put("layout/fragment_message_content_0", R.layout.fragment_message_content);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_near_by_0", R.layout.fragment_near_by);
      sKeys.put("layout/fragment_pager_0", R.layout.fragment_pager);
      sKeys.put("layout/fragment_permission_dialog_0", R.layout.fragment_permission_dialog);
      sKeys.put("layout/fragment_phone_bind_dialog_0", R.layout.fragment_phone_bind_dialog);
      sKeys.put("layout/fragment_rank_detail_0", R.layout.fragment_rank_detail);
      sKeys.put("layout/fragment_rank_switch_0", R.layout.fragment_rank_switch);
      sKeys.put("layout/fragment_sensitive_dialog_0", R.layout.fragment_sensitive_dialog);
      sKeys.put("layout/fragment_show_0", R.layout.fragment_show);
      sKeys.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
      sKeys.put("layout/fragment_unlock_message_0", R.layout.fragment_unlock_message);
      sKeys.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      sKeys.put("layout/fragment_user_edit_0", R.layout.fragment_user_edit);
      sKeys.put("layout/fragment_video_history_0", R.layout.fragment_video_history);
      sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      sKeys.put("layout/fragment_waiting_0", R.layout.fragment_waiting);
      sKeys.put("layout/free_card_empty_layout_0", R.layout.free_card_empty_layout);
      sKeys.put("layout/free_invite_message_item_0", R.layout.free_invite_message_item);
      sKeys.put("layout/free_message_empty_layout_0", R.layout.free_message_empty_layout);
      sKeys.put("layout/hot_filter_0", R.layout.hot_filter);
      sKeys.put("layout/hot_item_user_info_0", R.layout.hot_item_user_info);
      sKeys.put("layout/hot_layout_0", R.layout.hot_layout);
      sKeys.put("layout/image_crop_layout_0", R.layout.image_crop_layout);
      sKeys.put("layout/inapp_include_0", R.layout.inapp_include);
      sKeys.put("layout/item_about_us_view_0", R.layout.item_about_us_view);
      sKeys.put("layout/item_all_history_0", R.layout.item_all_history);
      sKeys.put("layout/item_blocked_user_0", R.layout.item_blocked_user);
      sKeys.put("layout/item_charm_rank_0", R.layout.item_charm_rank);
      sKeys.put("layout/item_charming_rank_top_0", R.layout.item_charming_rank_top);
      sKeys.put("layout/item_chat_anchor_footer_0", R.layout.item_chat_anchor_footer);
      sKeys.put("layout/item_chat_footer_0", R.layout.item_chat_footer);
      sKeys.put("layout/item_chat_header_0", R.layout.item_chat_header);
      sKeys.put("layout/item_chat_office_footer_0", R.layout.item_chat_office_footer);
      sKeys.put("layout/item_cloud_album_0", R.layout.item_cloud_album);
      sKeys.put("layout/item_cloud_album_add_0", R.layout.item_cloud_album_add);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_daily_report_0", R.layout.item_daily_report);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_fpay_country_0", R.layout.item_fpay_country);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_greet_anchor_info_0", R.layout.item_greet_anchor_info);
      sKeys.put("layout/item_like_0", R.layout.item_like);
      sKeys.put("layout/item_like_action_msg_0", R.layout.item_like_action_msg);
      sKeys.put("layout/item_message_divice_0", R.layout.item_message_divice);
      sKeys.put("layout/item_message_load_0", R.layout.item_message_load);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/item_near_by_0", R.layout.item_near_by);
      sKeys.put("layout/item_permission_status_0", R.layout.item_permission_status);
      sKeys.put("layout/item_phone_binding_0", R.layout.item_phone_binding);
      sKeys.put("layout/item_radio_0", R.layout.item_radio);
      sKeys.put("layout/item_received_gift_0", R.layout.item_received_gift);
      sKeys.put("layout/item_recent_pay_0", R.layout.item_recent_pay);
      sKeys.put("layout/item_recent_pay_user_0", R.layout.item_recent_pay_user);
      sKeys.put("layout/item_rich_rank_0", R.layout.item_rich_rank);
      sKeys.put("layout/item_rich_rank_top_0", R.layout.item_rich_rank_top);
      sKeys.put("layout/item_roller_0", R.layout.item_roller);
      sKeys.put("layout/item_select_country_0", R.layout.item_select_country);
      sKeys.put("layout/item_setting_view_0", R.layout.item_setting_view);
      sKeys.put("layout/item_sticker_image_0", R.layout.item_sticker_image);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_time_line_0", R.layout.item_time_line);
      sKeys.put("layout/item_user_banner_0", R.layout.item_user_banner);
      sKeys.put("layout/item_user_info_0", R.layout.item_user_info);
      sKeys.put("layout/item_video_history_0", R.layout.item_video_history);
      sKeys.put("layout/item_view_coda_pay_product_0", R.layout.item_view_coda_pay_product);
      sKeys.put("layout/item_view_ft_product_0", R.layout.item_view_ft_product);
      sKeys.put("layout/item_view_gpay_pay_product_0", R.layout.item_view_gpay_pay_product);
      sKeys.put("layout/item_view_paytm_pay_product_0", R.layout.item_view_paytm_pay_product);
      sKeys.put("layout/item_windows_0", R.layout.item_windows);
      sKeys.put("layout/json_progress_layout_0", R.layout.json_progress_layout);
      sKeys.put("layout/layout_anchor_sms_status_0", R.layout.layout_anchor_sms_status);
      sKeys.put("layout/layout_anchor_video_locked_0", R.layout.layout_anchor_video_locked);
      sKeys.put("layout/layout_cloud_album_empty_0", R.layout.layout_cloud_album_empty);
      sKeys.put("layout/layout_emoji_unlock_0", R.layout.layout_emoji_unlock);
      sKeys.put("layout/layout_empty_data_0", R.layout.layout_empty_data);
      sKeys.put("layout/layout_main_entry_first_show_0", R.layout.layout_main_entry_first_show);
      sKeys.put("layout/layout_main_entry_icon_0", R.layout.layout_main_entry_icon);
      sKeys.put("layout/layout_message_chat_entry_icon_0", R.layout.layout_message_chat_entry_icon);
      sKeys.put("layout/layout_message_gift_0", R.layout.layout_message_gift);
      sKeys.put("layout/layout_multi_payment_item_0", R.layout.layout_multi_payment_item);
      sKeys.put("layout/layout_phone_bind_failed_0", R.layout.layout_phone_bind_failed);
      sKeys.put("layout/layout_phone_bind_success_0", R.layout.layout_phone_bind_success);
      sKeys.put("layout/layout_phone_bind_warning_0", R.layout.layout_phone_bind_warning);
      sKeys.put("layout/layout_rank_type_0", R.layout.layout_rank_type);
      sKeys.put("layout/layout_show_notice_0", R.layout.layout_show_notice);
      sKeys.put("layout/layout_show_vip_0", R.layout.layout_show_vip);
      sKeys.put("layout/layout_user_0", R.layout.layout_user);
      sKeys.put("layout/layout_video_chat_entry_icon_0", R.layout.layout_video_chat_entry_icon);
      sKeys.put("layout/learn_more_content_0", R.layout.learn_more_content);
      sKeys.put("layout/learn_more_content_no_title_0", R.layout.learn_more_content_no_title);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/luck_item_view_0", R.layout.luck_item_view);
      sKeys.put("layout/match_filter_0", R.layout.match_filter);
      sKeys.put("layout/match_head_view_layout_0", R.layout.match_head_view_layout);
      sKeys.put("layout/match_loading_0", R.layout.match_loading);
      sKeys.put("layout/match_success_0", R.layout.match_success);
      sKeys.put("layout/message_header_0", R.layout.message_header);
      sKeys.put("layout/message_pricing_layout_0", R.layout.message_pricing_layout);
      sKeys.put("layout/message_sku_item_0", R.layout.message_sku_item);
      sKeys.put("layout/messages_coin_recharge_0", R.layout.messages_coin_recharge);
      sKeys.put("layout/migrate_dialog_0", R.layout.migrate_dialog);
      sKeys.put("layout/mine_info_layout_0", R.layout.mine_info_layout);
      sKeys.put("layout/mine_vip_store_layout_0", R.layout.mine_vip_store_layout);
      sKeys.put("layout/msg_dialog_layout_0", R.layout.msg_dialog_layout);
      sKeys.put("layout/msg_vip_item_layout_0", R.layout.msg_vip_item_layout);
      sKeys.put("layout/multi_payment_detail_item_0", R.layout.multi_payment_detail_item);
      sKeys.put("layout/para_mine_item_layout_0", R.layout.para_mine_item_layout);
      sKeys.put("layout/para_mine_layout_0", R.layout.para_mine_layout);
      sKeys.put("layout/permission_layout_0", R.layout.permission_layout);
      sKeys.put("layout/pick_gallery_dialog_item_0", R.layout.pick_gallery_dialog_item);
      sKeys.put("layout/pick_gallery_layout_0", R.layout.pick_gallery_layout);
      sKeys.put("layout/popwindow_delete_conversation_0", R.layout.popwindow_delete_conversation);
      sKeys.put("layout/popwindow_message_long_click_0", R.layout.popwindow_message_long_click);
      sKeys.put("layout/pre_payment_dialog_layout_0", R.layout.pre_payment_dialog_layout);
      sKeys.put("layout/pre_payment_item_layout_0", R.layout.pre_payment_item_layout);
      sKeys.put("layout/radio_group_profile_0", R.layout.radio_group_profile);
      sKeys.put("layout/rating_dialog_0", R.layout.rating_dialog);
      sKeys.put("layout/skuitem_flag_view_0", R.layout.skuitem_flag_view);
      sKeys.put("layout/sticker_item_0", R.layout.sticker_item);
      sKeys.put("layout/sticker_layout_0", R.layout.sticker_layout);
      sKeys.put("layout/tab_sticker_0", R.layout.tab_sticker);
      sKeys.put("layout/tab_video_emoji_0", R.layout.tab_video_emoji);
      sKeys.put("layout/toast_0", R.layout.toast);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_album_0", R.layout.toolbar_album);
      sKeys.put("layout/toolbar_detail_0", R.layout.toolbar_detail);
      sKeys.put("layout/video_beauty_0", R.layout.video_beauty);
      sKeys.put("layout/video_emoji_item_0", R.layout.video_emoji_item);
      sKeys.put("layout/video_emojis_0", R.layout.video_emojis);
      sKeys.put("layout/video_gifts_0", R.layout.video_gifts);
      sKeys.put("layout/video_message_input_0", R.layout.video_message_input);
      sKeys.put("layout/video_prop_item_0", R.layout.video_prop_item);
      sKeys.put("layout/video_received_emoji_item_view_0", R.layout.video_received_emoji_item_view);
      sKeys.put("layout/video_received_gift_item_view_0", R.layout.video_received_gift_item_view);
      sKeys.put("layout/video_received_text_item_view_0", R.layout.video_received_text_item_view);
      sKeys.put("layout/video_recharge_0", R.layout.video_recharge);
      sKeys.put("layout/video_sent_emoji_item_view_0", R.layout.video_sent_emoji_item_view);
      sKeys.put("layout/video_sent_gift_item_view_0", R.layout.video_sent_gift_item_view);
      sKeys.put("layout/video_sent_text_item_view_0", R.layout.video_sent_text_item_view);
      sKeys.put("layout/video_sku_item_0", R.layout.video_sku_item);
      sKeys.put("layout/video_sticker_item_0", R.layout.video_sticker_item);
      sKeys.put("layout/video_stickers_0", R.layout.video_stickers);
      sKeys.put("layout/video_vip_subscribe_item_view_0", R.layout.video_vip_subscribe_item_view);
      sKeys.put("layout/video_widgets_fragment_0", R.layout.video_widgets_fragment);
      sKeys.put("layout/view_activity_page_0", R.layout.view_activity_page);
      sKeys.put("layout/view_alarm_0", R.layout.view_alarm);
      sKeys.put("layout/view_album_0", R.layout.view_album);
      sKeys.put("layout/view_album_image_0", R.layout.view_album_image);
      sKeys.put("layout/view_album_item_0", R.layout.view_album_item);
      sKeys.put("layout/view_album_video_0", R.layout.view_album_video);
      sKeys.put("layout/view_buy_coins_0", R.layout.view_buy_coins);
      sKeys.put("layout/view_chat_bar_0", R.layout.view_chat_bar);
      sKeys.put("layout/view_chat_bar_scene_disliked_0", R.layout.view_chat_bar_scene_disliked);
      sKeys.put("layout/view_chat_bar_scene_liked_0", R.layout.view_chat_bar_scene_liked);
      sKeys.put("layout/view_chat_bar_scene_no_relation_0", R.layout.view_chat_bar_scene_no_relation);
      sKeys.put("layout/view_city_group_0", R.layout.view_city_group);
      sKeys.put("layout/view_coins_number_0", R.layout.view_coins_number);
      sKeys.put("layout/view_count_down_0", R.layout.view_count_down);
      sKeys.put("layout/view_detail_video_0", R.layout.view_detail_video);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      sKeys.put("layout/view_image_view_0", R.layout.view_image_view);
      sKeys.put("layout/view_item_cloud_anchor_0", R.layout.view_item_cloud_anchor);
      sKeys.put("layout/view_item_dialog_recharge_0", R.layout.view_item_dialog_recharge);
      sKeys.put("layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_dialog_recharge);
      sKeys.put("layout/view_item_live_suggest_recharge_0", R.layout.view_item_live_suggest_recharge);
      sKeys.put("layout/view_item_vip_0", R.layout.view_item_vip);
      sKeys.put("layout/view_like_ship_empty_0", R.layout.view_like_ship_empty);
      sKeys.put("layout/view_message_sticker_0", R.layout.view_message_sticker);
      sKeys.put("layout/view_mgrmessage_item_0", R.layout.view_mgrmessage_item);
      sKeys.put("layout/view_not_vip_0", R.layout.view_not_vip);
      sKeys.put("layout/view_pay_help_0", R.layout.view_pay_help);
      sKeys.put("layout/view_received_gifts_0", R.layout.view_received_gifts);
      sKeys.put("layout/view_recycler_0", R.layout.view_recycler);
      sKeys.put("layout/view_send_state_0", R.layout.view_send_state);
      sKeys.put("layout/view_sms_count_down_0", R.layout.view_sms_count_down);
      sKeys.put("layout/view_status_item_0", R.layout.view_status_item);
      sKeys.put("layout/view_top_fans_0", R.layout.view_top_fans);
      sKeys.put("layout/view_translation_state_0", R.layout.view_translation_state);
      // This tag and the "layout-tr" tag below both resolve to the same resource id. A qualified
      // layout folder shares its resource id with the default folder, while its tag string carries
      // the qualified folder name.
      sKeys.put("layout/view_trumpet_queue_0", R.layout.view_trumpet_queue);
      // A view inflated from the "layout-tr" variant carries this folder name in its tag. Without
      // this entry, a lookup for that tag would return null even though the default-folder tag
      // above resolves. Because the id is the same as the previous entry, this line adds a key
      // without adding a distinct layout. That is why sKeys holds 348 keys while the
      // SparseIntArray above is sized for 347 layouts.
      sKeys.put("layout-tr/view_trumpet_queue_0", R.layout.view_trumpet_queue);
      sKeys.put("layout/view_user_item_0", R.layout.view_user_item);
      sKeys.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
      sKeys.put("layout/view_vip_0", R.layout.view_vip);
      sKeys.put("layout/view_vip_price_0", R.layout.view_vip_price);
      sKeys.put("layout/view_windows_0", R.layout.view_windows);
      sKeys.put("layout/vip_detail_item_0", R.layout.vip_detail_item);
      sKeys.put("layout/vip_detain_item_0", R.layout.vip_detain_item);
      sKeys.put("layout/vip_price_item_0", R.layout.vip_price_item);
      sKeys.put("layout/vip_purchase_0", R.layout.vip_purchase);
      sKeys.put("layout/vip_question_item_0", R.layout.vip_question_item);
      sKeys.put("layout/vip_sub_item_layout_0", R.layout.vip_sub_item_layout);
      sKeys.put("layout/vip_sub_new_item_layout_0", R.layout.vip_sub_new_item_layout);
      sKeys.put("layout/vip_top_pager_0", R.layout.vip_top_pager);
      sKeys.put("layout/vip_trial_layout_0", R.layout.vip_trial_layout);
      sKeys.put("layout/vip_view_pager_item_0", R.layout.vip_view_pager_item);
      sKeys.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
      sKeys.put("layout/webview_layout_0", R.layout.webview_layout);
      // This is the last entry. The block runs from the first put to here, so the count is 364 −
      // 17 + 1 = 348 puts, matching the HashMap capacity given above. Entries appended after this
      // line should still be counted against that capacity, and against 384 before a resize.
      sKeys.put("layout/work_report_index_item_0", R.layout.work_report_index_item);
    }
  }
}
