/*
 * Supplies default values for the app's preference keys: the nested filler implements
 * ConfigManager.PreferenceInitializer and writes each key with its starting value into the map it
 * is given. Most values are literal booleans, zeros, empty strings or fixed strings, while the six
 * beauty levels are read from integer resources. The boxed type of each value follows its literal,
 * so 0 becomes an Integer and 0L a Long, and code reading a key back must expect that type.
 * Map.put replaces any value already held under the same key.
 */
package com.lorvavan.chat.app;

import com.lorvavan.chat.App;
import com.mumu.videochat.india.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DefaultPreferences {
    public static final class DefaultPreferencesFiller implements ConfigManager.PreferenceInitializer {
        @Override
        public final void fillDefaults(Map<String, Object> preferences) {
            preferences.put("is_open_translate", false);
            preferences.put("message_soft_input_height", 0);

            preferences.put("blur_switcher", false);
            preferences.put("home_create_times", 0);
            preferences.put("rate_showed", false);
            preferences.put("video_gift_guide_has_show", false);
            // Unlike the neighbouring show flags, first_login_app starts true, so a freshly filled
            // map reports a first login.
            preferences.put("first_login_app", true);

            // Push
            preferences.put("fcm_push_token", "");

            // Anchor
            preferences.put("anchor_status", 1);

            preferences.put("selected_beauty_index", 0);

            preferences.put("is_show_first_rush_dialog", false);


            preferences.put("is_show_free_message_dialog", false);
            preferences.put("free_message_use_count", 0);


            // App Build Config
            preferences.put("latest_report_build_config_time", 0L);

            // Beauty
            preferences.put("is_automatic_beauty", true);
            // Beauty defaults come from integer resources, so App.getInstance() must already return a
            // context with resources when fillDefaults runs.
            preferences.put("beauty_chin", App.getInstance().getResources().getInteger(R.integer.beauty_chin));
            // Each beauty key reads its own integer resource at the moment fillDefaults runs, so
            // the default follows whatever resource configuration the App context has at that
            // time.
            preferences.put("beauty_cheek", App.getInstance().getResources().getInteger(R.integer.beauty_cheek));
            preferences.put("beauty_derma", App.getInstance().getResources().getInteger(R.integer.beauty_derma));
            preferences.put("beauty_eye", App.getInstance().getResources().getInteger(R.integer.beauty_eye));
            preferences.put("beauty_rosy", App.getInstance().getResources().getInteger(R.integer.beauty_rosy));
            preferences.put("beauty_white", App.getInstance().getResources().getInteger(R.integer.beauty_white));


            // User
            preferences.put("profile_gender", "");
            preferences.put("profile_country_code", "");


            preferences.put("current_sticker_name", "");


            // guide
            preferences.put("guide_mine_anchor_album_show", true);
            preferences.put("guide_user_chat_show", true);
            preferences.put("guide_anchor_video_show", true);
            preferences.put("gudie_anthor_ask_for_gift_show", true);
            preferences.put("guide_anchor_detail_show", true);

            //monitor
            preferences.put("main_monitor_status", "off");
            // These three monitor numbers are stored as Integers with no unit attached here, while
            // the status key just above holds the string "off" rather than a boolean.
            preferences.put("main_monitor_interval", 30);
            preferences.put("main_monitor_firstframe", 10);
            preferences.put("main_monitor_quality", 50);

            preferences.put("has_log_apps_flyer_attribution", false);
            preferences.put("last_success_payment", "");
            preferences.put("login_channel", "visitor");
            // green_dialog_show holds the two-character string "[]", not a List, so readers get a
            // String back.
            preferences.put("green_dialog_show", "[]");
            preferences.put("has_record_facebook_billing", false);
            preferences.put("has_reward_sms_fragment_show", false);

            preferences.put("user_locale", "");
            preferences.put("app_version_code", 0);
            preferences.put("need_show_game_red_badge", true);

            preferences.put("clipboard_migrate_enabled", true);
            preferences.put("home_tab_config", "");
            preferences.put("enable_club", false);

            preferences.put("has_show_permission_dialog", false);

            preferences.put("has_click_do_not_show_again", false);
            preferences.put("count_achieved_level", 0);

            preferences.put("has_show_dislike_guide", false);
            preferences.put("has_show_filter_view", false);
            preferences.put("is_show_guide_i_like", true);
            preferences.put("has_show_message_guide", false);
            preferences.put("has_show_video_guide", false);
            preferences.put("has_show_hand_guide", false);
            preferences.put("has_show_like_guide", false);

            preferences.put("auto_message_reply_count", 0);
            // first_enter_home starts at 0L, so it is a Long, unlike Integer counters such as
            // auto_message_reply_count above.
            preferences.put("first_enter_home", 0L);

            preferences.put("last_update_anchor_time", 0L);
            // online_update_anchor_interval is the Long 30L while match_filter_end_age below is
            // the Integer 30; the literal suffix alone decides the type.
            preferences.put("online_update_anchor_interval", 30L);
            preferences.put("is_test_mode_new", true);
            preferences.put("has_show_show_notice", false);

            preferences.put("has_show_guide_filter_page", false);
            preferences.put("guide_load_url", "");
            // The default match filter covers ages 18 through 30, both stored as Integers, with
            // the start below the end.
            preferences.put("match_filter_end_age", 30);
            preferences.put("match_filter_start_age", 18);
            preferences.put("match_filter_language", "all");
            preferences.put("match_filter_video_type", "all");
            // match_free_swipe_count is the Long 15, while show_fruit_remain is the Integer 6.
            preferences.put("match_free_swipe_count", 15L);
            preferences.put("show_fruit_remain", 6);
            preferences.put("has_show_translate_guide", false);
            preferences.put("guide_page_result", "");
            preferences.put("is_sight", false);
            preferences.put("has_show_permission_fragment", false);
            preferences.put("guide_page_open_count", 0);

            preferences.put("show_vip_recommend_time", 0L);
            preferences.put("is_nearby_visible", false);

            preferences.put("has_show_card_guide", false);
            preferences.put("card_swipe_count", 0L);
            preferences.put("has_show_card_swipe_vip", false);
            preferences.put("is_show_vip_recommend", false);
            // TimeUnit.MINUTES.toMillis(30) yields 30 × 60 × 1000 = 1,800,000, stored as a Long
            // millisecond value.
            preferences.put("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(30));
            preferences.put("is_vip_internal_time_enable", false);
            preferences.put("has_vip_recommend_show", false);
            preferences.put("current_activity_config", "");
        }
    }
}
