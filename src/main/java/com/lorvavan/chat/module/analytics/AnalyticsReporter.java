/*
 * Builds analytics events and sends them through the Analytics singleton. Almost every public
 * method starts from a fresh map from newCommonParams, which holds the channel, version name,
 * version code and paid flag. It adds event-specific string values and passes the map to
 * logEventWithParams or straight to Analytics. A few paths keep state in ConfigManager: one-time
 * flags for the purchase value report, the attribution event and the first-open event, the stored
 * ad channel, campaign and ad group, and the time of the last build-config report. logAttribution
 * turns raw attribution data into prefixed keys, reports it once and pushes a filtered subset to
 * tracker user properties. reportBuildConfigAsync runs the throttled build-config report and the
 * first-open check on a background thread.
 */
package com.lorvavan.chat.module.analytics;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.billing.fpay.FortumoVO;
import com.lorvavan.chat.module.billing2.BillingManager;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * All members are static and no Analytics reference is cached. Each call looks up the instance
 * from the application context again, so every event goes through whatever Analytics.getInstance
 * returns at that moment.
 */
public final class AnalyticsReporter {
    /**
     * Keys that logAttribution copies from its prefixed param map into tracker user properties.
     * Each entry goes through prefixAfKey so it matches the map's keys: campaign_id becomes
     * af_campaign_id, while af_status already has the prefix and stays af_status. This is a
     * public, mutable HashSet filled by an anonymous-subclass initializer, so anything added to it
     * elsewhere changes what logAttribution forwards.
     */
    public static Set<String> attributionKeys = new HashSet<String>() {
        {
            add(prefixAfKey("campaign_id"));
            add(prefixAfKey("agency"));
            add(prefixAfKey("adgroup"));
            add(prefixAfKey("adset_id"));

            add(prefixAfKey("adgroup_id"));
            add(prefixAfKey("install_time"));
            add(prefixAfKey("asset"));
            add(prefixAfKey("media_source"));

            add(prefixAfKey("campaign"));
            add(prefixAfKey("af_status"));
        }
    };

    /**
     * Shortcut used by logFirstOpenApp and reportBuildConfigAsync. It does the same lookup that
     * most methods here write out inline.
     */
    public static Analytics getAnalytics() {
        return Analytics.getInstance(App.getContext());
    }

    /**
     * Throttle window for reportBuildConfigAsync: 5 minutes (300000 ms) on Wi-Fi and 4 hours
     * (14400000 ms) otherwise. It is checked on every call, so the window follows the connection
     * type at the time of the check, not the one at the last report.
     */
    public static long getReportIntervalMillis() {
        if (NetworkUtils.isWifiConnected()) {
            return TimeUnit.MINUTES.toMillis(5);
        } else {
            return TimeUnit.HOURS.toMillis(4);
        }
    }

    /**
     * Sends a bare event name with no params, not even the common fields.
     */
    public static void logEvent(String eventName) {
        Analytics.getInstance(App.getContext()).logEvent(eventName);
    }

    /**
     * Single private path for params events. Most public methods end here, and the rest call
     * Analytics.logEventWithParams directly with the same effect.
     */
    private static void logEventWithParams(String eventName, Map<String, String> params) {
        Analytics.getInstance(App.getContext()).logEventWithParams(eventName, params);
    }

    /**
     * Reports a purchase value through Analytics.logValue, gated by the cached main-info config.
     * Nothing is sent when the config is missing or logOtherPurchase is false. When
     * logPurchaseType is 1 the report is one-shot: a ConfigManager flag shared with
     * logFacebookPurchaseByType is checked and, once set, blocks later reports from both methods.
     */
    public static void logFacebookPurchase(double price, String sku, Map<String, String> extrasMap) {
        VCProto.MainInfoResponse responseConfigs = InfoCacheManager.getInstance().getMainInfo();
        boolean canSendPayEvent = responseConfigs != null && responseConfigs.logOtherPurchase;
        if (!canSendPayEvent) {
            return;
        }

        // The flag is only consulted when logPurchaseType is 1. With any other type it is still
        // written below, but every call reports.
        if (responseConfigs.logPurchaseType == 1
                && ConfigManager.getInstance().getBoolean("has_record_facebook_billing")) {
            return;
        }
        // The flag is written before logValue is called. In the one-shot case the report therefore
        // counts as done even if logValue does nothing with it.
        ConfigManager.getInstance().putBoolean("has_record_facebook_billing", true);
        Analytics.getInstance(App.getContext()).logValue(price, sku, extrasMap);
    }

    /**
     * Uses the same one-shot rule as logFacebookPurchase, but the gate is logPurchaseType alone
     * and logOtherPurchase is ignored. A missing config or type 0 sends nothing. Example: type 1
     * with the flag unset reports and sets the flag, and a second type-1 call returns early. With
     * type 2 every call reports.
     */
    public static void logFacebookPurchaseByType(double price, String sku, Map<String, String> extrasMap) {
        VCProto.MainInfoResponse responseConfigs = InfoCacheManager.getInstance().getMainInfo();
        if (responseConfigs == null || responseConfigs.logPurchaseType == 0) {
            return;
        }

        // 之前已经记录过，则不再记录
        if (responseConfigs.logPurchaseType == 1
                && ConfigManager.getInstance().getBoolean("has_record_facebook_billing")) {
            return;
        }
        ConfigManager.getInstance().putBoolean("has_record_facebook_billing", true);
        Analytics.getInstance(App.getContext()).logValue(price, sku, extrasMap);
    }

    /**
     * Sends the caller's map unchanged; common fields are not added, so the caller supplies every
     * key.
     */
    public static void logPurchase(Map<String, String> params) {
        logEventWithParams("event_purchase", params);
    }

    /**
     * Maps the device to a stable bucket that reportBuildConfig sends as user_dimen. The device id
     * is preferred. If it is empty, a random id is read from system settings, and if that is also
     * empty one is created and written back so later calls land in the same bucket. The bucket is
     * the absolute hash code modulo 100; for example, a hash of -12345 gives 12345 % 100 = 45.
     */
    public static int getRandomIdBucket(Context context) {
        String randomId = NetworkUtils.getDeviceId(context);
        if (TextUtils.isEmpty(randomId)) {
            String key = "com.mumu.videochat.india.random_id";
            randomId = Settings.System.getString(context.getContentResolver(), key);
            if (TextUtils.isEmpty(randomId)) {
                // 130 random bits written in base 32 give at most 26 characters. The value only
                // needs to stay the same once saved.
                randomId = new BigInteger(130, new SecureRandom()).toString(32);
                Settings.System.putString(context.getContentResolver(), key, randomId);
            }
        }
        int randomIdBucket = Math.abs(randomId.hashCode()) % 100;
        return randomIdBucket;
    }

    /**
     * Sends the build-config event: the common fields, fixed channel, flavor and version strings,
     * and the user bucket. The fixed channel and version values put the same keys that
     * newCommonParams already set, so the values written here are the ones sent.
     * reportBuildConfigAsync calls this after its throttle check.
     */
    public static void reportBuildConfig(Context context) {
        Map<String, String> params = newCommonParams();
        params.put("channel", "B1");
        params.put("flavor", "MuMu_India");
        params.put("version_code", "2");
        params.put("version_name", "1.0.3847");
        params.put("user_dimen", String.valueOf(getRandomIdBucket(context))); //按用户维度分桶
        Analytics.getInstance(App.getContext()).logEventWithParams("report_build_config", params);
    }

    /**
     * Converts raw attribution values into prefixed event params, reports them once per install,
     * stores the ad channel, and always updates tracker user properties. The method is
     * synchronized on the class, so two concurrent calls cannot both read the one-time flag as
     * unset before either one writes it.
     */
    public static synchronized void logAttribution(Map<String, String> attrsMap) {
        Map<String, String> afParamsMap = null;
        // Null or empty input skips the mapping and the one-time report and leaves afParamsMap
        // null. The user-property call at the end still runs, with null.
        if (attrsMap != null && attrsMap.size() > 0) {
            afParamsMap = new ArrayMap<>();
            for (String key : attrsMap.keySet()) {
                String value = attrsMap.get(key);
                // Blank values, and the literal text null in any letter case, are dropped so they
                // reach neither the event nor the user properties.
                if (TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value)) {
                    continue;
                }
                afParamsMap.put(prefixAfKey(key), value);
            }
            // The lookups use the raw, unprefixed keys of the input. Example: media_source empty,
            // af_status Organic and campaign x produce af_media_source=Organic, af_status=Organic
            // and af_campaign=x.
            String mediaSource = attrsMap.get("media_source");
            String afStatus = attrsMap.get("af_status");
            if (isEmptyOrNull(mediaSource)
                    && "Organic".equalsIgnoreCase(afStatus)) {
                afParamsMap.put(prefixAfKey("media_source"), "Organic");
            }
            // The flag is written only after the event is sent and the channel saved. Once it is
            // set, later calls skip both steps even if they carry more data. The requestMainInfo
            // call then asks InfoCacheManager to fetch main info again; both purchase methods read
            // that cached main info.
            if (!ConfigManager.getInstance().getBoolean("has_log_apps_flyer_attribution")) {
                AnalyticsReporter.logEventWithParams("event_apps_flyer_attribution", afParamsMap);
                // 保存Apps Flyer的渠道
                setupAdChannel(attrsMap);
                ConfigManager.getInstance().putBoolean("has_log_apps_flyer_attribution", true);
                InfoCacheManager.getInstance().requestMainInfo(null);
            }
        }

        //第三方统计平台
        Map<String, String> otherPlatformPropertiesMap = null;
        // Only keys listed in attributionKeys are forwarded. For example, af_campaign passes, but
        // a key missing from the set, such as af_click_time, stays only in the one-time event.
        if (afParamsMap != null && afParamsMap.size() > 0) {
            otherPlatformPropertiesMap = new HashMap<>();
            for (String key : afParamsMap.keySet()) {
                if (attributionKeys.contains(key)) {
                    otherPlatformPropertiesMap.put(key, afParamsMap.get(key));
                }
            }
        }
        // Runs on every call, including repeats after the one-time event, so user properties
        // follow the latest input. The map is null when there was no usable input.
        Analytics.getInstance(App.getContext()).dispatcher.setUserProperties(otherPlatformPropertiesMap);

    }

    /**
     * Adds the af_ prefix at most once: campaign becomes af_campaign, af_status is returned as is,
     * and a null or empty key is returned unchanged.
     */
    private static String prefixAfKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (!key.startsWith("af_")) {
                return "af_" + key;
            }
        }
        return key;
    }

    /**
     * Treats null, the empty string and the text null in any letter case all as missing. This is
     * the same test logAttribution applies inline to each value.
     */
    private static boolean isEmptyOrNull(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }

    /**
     * 保存Apps Flyer的渠道
     */
    private static void setupAdChannel(Map<String, String> attrsMap) {
        // The channel is chosen in this order: network, then media_source, then Organic when both
        // are blank and af_status is Organic. If all are blank, no channel is stored.
        if (attrsMap != null && attrsMap.size() > 0) {
            String adNetwork = attrsMap.get("network");
            if (isEmptyOrNull(adNetwork)) {
                adNetwork = attrsMap.get("media_source");
                String afStatus = attrsMap.get("af_status");
                if (isEmptyOrNull(adNetwork)
                        && "Organic".equalsIgnoreCase(afStatus)) {
                    adNetwork = "Organic";
                }
            }

            // Rules for replacing the stored channel: empty storage takes any value, and a stored
            // Organic is replaced by any non-Organic channel. A stored non-Organic channel is
            // replaced only by a different non-Organic one, never by Organic. Example: stored
            // Organic plus incoming adnet stores adnet, while stored adnet plus incoming Organic
            // keeps adnet. Comparisons ignore case, so adnet and ADNET count as the same channel.
            if (!isEmptyOrNull(adNetwork)) {
                //注意：避免同时存在自来流量和广告的情况，优先存储广告的渠道
                String existAdFlowerChannel = ConfigManager.getInstance().getString("ad_channel_net_work");
                if (isEmptyOrNull(existAdFlowerChannel)) {
                    ConfigManager.getInstance().putString("ad_channel_net_work", adNetwork);
                } else {
                    if ("Organic".equalsIgnoreCase(existAdFlowerChannel)
                            && !"Organic".equalsIgnoreCase(adNetwork)) {
                        //说明本地存储的是自来流量，而传入的adNetwork是广告渠道
                        ConfigManager.getInstance().putString("ad_channel_net_work", adNetwork);
                    } else if (!"Organic".equalsIgnoreCase(adNetwork)
                            && !adNetwork.equalsIgnoreCase(existAdFlowerChannel)) {
                        //说明本地存储的广告渠道，跟传入的adNetwork的广告渠道不一致，只保存最新获取的渠道
                        ConfigManager.getInstance().putString("ad_channel_net_work", adNetwork);
                    }
                }
            }

            // Campaign and ad group are saved whenever present, apart from the channel rule. A
            // later call can therefore replace them even when it kept the earlier channel.
            String adCampaign = attrsMap.get("campaign");
            if (!isEmptyOrNull(adCampaign)) {
                ConfigManager.getInstance().putString("ad_channel_campaign", adCampaign);
            }

            String adGroup = attrsMap.get("adgroup");
            if (!isEmptyOrNull(adGroup)) {
                ConfigManager.getInstance().putString("ad_channel_ad_group", adGroup);
            }
        }
    }

    /**
     * Carries the error text as given, next to the common fields.
     */
    public static void logAttributionError(String attributionError) {
        Map<String, String> params = newCommonParams();
        params.put("attributionErrorMsg", attributionError);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_attribution_error", params);
    }

    /**
     * These are the fields sent with almost every event. Methods that later put channel (sharing,
     * sign-in and similar) replace the build channel with their own value, because map keys are
     * unique. is_paid is read from InfoCacheManager at call time, so it reflects the state when
     * the event is built.
     */
    private static void addCommonParams(Map<String, String> params) {
        params.put("channel", "B1");
        params.put("version_name", "1.0.3847");
        params.put("version_code", "2");
        params.put("is_paid", String.valueOf(InfoCacheManager.getInstance().isPaid()));
    }

    /**
     * Returns a new ArrayMap on each call, so no two events share a params map and one event's
     * keys cannot leak into another.
     */
    private static Map<String, String> newCommonParams() {
        Map<String, String> params = new ArrayMap<>();
        addCommonParams(params);
        return params;
    }

    /**
     * reportBuildConfigAsync calls this when its first-login check passes. It carries only the
     * common fields.
     */
    public static void logFirstOpenApp() {
        Map<String, String> params = newCommonParams();
        getAnalytics().logEventWithParams("event_first_open_app", params);
    }

    /**
     * The numeric setting value is turned into text, as every value here must be a String.
     */
    public static void logBeautyChange(String settingCate, int value) {
        Map<String, String> params = newCommonParams();
        params.put("setting_cate", settingCate);
        params.put("setting_value", String.valueOf(value));

        logEventWithParams("event_beauty_change", params);
    }

    /**
     * A generic outcome event. result is Success or Failure, the capitalised spelling most events
     * here use; several show and card events use lowercase success/failed instead.
     */
    public static void logResultBool(String event, boolean isSuccess) {
        Map<String, String> params = newCommonParams();
        params.put("result", isSuccess ? "Success" : "Failure");

        logEventWithParams(event, params);
    }

    /**
     * Always reports Success; use logFailureWithReason for the failure side.
     */
    public static void logSuccessWithData(String event, String data) {
        Map<String, String> params = newCommonParams();
        params.put("data", data);
        params.put("result", "Success");

        logEventWithParams(event, params);
    }

    /**
     * time is passed through as the caller's string, with no unit conversion.
     */
    public static void logSuccessWithTime(String event, String data, String time) {
        Map<String, String> params = newCommonParams();
        params.put("time", time);
        params.put("data", data);
        params.put("result", "Success");
        logEventWithParams(event, params);
    }

    /**
     * The reason string is sent as given, so a null reason becomes a null map value.
     */
    public static void logFailureWithReason(String event, String reason) {
        Map<String, String> params = newCommonParams();
        params.put("reason", reason);
        params.put("result", "Failure");
        logEventWithParams(event, params);
    }

    /**
     * Here channel is the share target. It replaces the build channel that newCommonParams set, so
     * this event does not carry the build channel.
     */
    public static void logMeShareClick(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);

        logEventWithParams("event_me_share_click", params);
    }

    /**
     * The result label is derived from the boolean just as in logResultBool.
     */
    public static void logFollowResult(String source, String targetJid, boolean isSuccess) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("result", isSuccess ? "Success" : "Failure");

        logEventWithParams("event_follow_result", params);
    }

    /**
     * Only the source is added to the common fields.
     */
    public static void logReportDialogShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        logEventWithParams("event_report_dialog_show", params);
    }

    /**
     * jid is the current user taken from InfoCacheManager, while the jid argument goes out as
     * target_jid. The free-text detail is sent under extra.
     */
    public static void logReportDialogResult(String reason, String detail, boolean isSuccess, String jid, String screenshot, String source) {
        Map<String, String> params = newCommonParams();
        params.put("reason", reason);
        params.put("extra", detail);
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);
        params.put("screenshot", screenshot);
        params.put("source", source);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_report_dialog_result", params);
    }

    /**
     * Uses the same keys and mapping as logReportDialogResult under a separate event name.
     */
    public static void logReportAndBlockResult(String reason, String detail, boolean isSuccess, String jid, String screenshot, String source) {
        Map<String, String> params = newCommonParams();
        params.put("reason", reason);
        params.put("extra", detail);
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);
        params.put("screenshot", screenshot);
        params.put("source", source);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_report_and_block_result", params);
    }

    /**
     * hasShowTime is sent as text under duration, with no unit conversion.
     */
    public static void logVideoCloseGuide(String source, long hasShowTime) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("duration", String.valueOf(hasShowTime));
        Analytics.getInstance(App.getContext()).logEventWithParams("event_new_user_guide_video_close", params);
    }

    /**
     * The boolean becomes yes or no rather than true or false.
     */
    public static void logSigninShow(String source, boolean hasVisitor) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("has_visitor", hasVisitor ? "yes" : "no");

        logEventWithParams("event_signin_show", params);
    }

    /**
     * The sign-in channel replaces the build channel under the same key.
     */
    public static void logSigninClick(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);

        logEventWithParams("event_signin_click", params);
    }

    /**
     * Failure and success of sign-in share one event name and differ only in result and in the
     * extra fields.
     */
    public static void logSigninFailure(String channel, String reason) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        params.put("reason", reason);
        params.put("result", "Failure");

        logEventWithParams("event_signin_result", params);
    }

    /**
     * anchor_status is added only when the current user is an anchor, as offline or online
     * according to InfoCacheManager.
     */
    public static void logSigninSuccess(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        params.put("result", "Success");
        if (InfoCacheManager.isCurrentUserAnchor()) {
            params.put("anchor_status", InfoCacheManager.isAnchorOffline() ? "offline" : "online");
        }
        logEventWithParams("event_signin_result", params);
    }

    /**
     * The source is added to the common fields.
     */
    public static void logDetailsPageShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);

        logEventWithParams("event_details_page_show", params);
    }

    /**
     * The played URL goes out under url, and the jid under star_jid.
     */
    public static void logDetailsPrivatePlay(String jid, String url) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("url", url);

        logEventWithParams("event_details_private_play", params);
    }

    /**
     * Uses star_jid for the profile owner; the connect events further down use target_jid for the
     * same role.
     */
    public static void logDetailsClickVideoChat(String jid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);

        logEventWithParams("event_details_click_video_chat", params);
    }

    /**
     * count arrives already as a string and is sent unchanged.
     */
    public static void logFollowersPageShow(String count) {
        Map<String, String> params = newCommonParams();
        params.put("count", count);
        logEventWithParams("event_me_followers_page_show", params);
    }

    public static void logFollowedPageShow(String count) {
        Map<String, String> params = newCommonParams();
        params.put("count", count);
        logEventWithParams("event_me_followed_page_show", params);
    }

    /**
     * Flattens the profile into params: gender 1 maps to M, 2 to F and anything else to ?. A
     * missing birthday is sent as an empty string. info must not be null. result is always Success
     * here.
     */
    public static void logEditInfoSave(UserProfile info) {
        Map<String, String> params = newCommonParams();

        // General
        String gender = "?";
        if (info.getGender() == 1) {
            gender = "M";
        } else if (info.getGender() == 2) {
            gender = "F";
        }

        String birthday = "";
        if (info.getBirthday() != null) {
            birthday = info.getBirthday().toFormatedString();
        }

        params.put("portrait", info.getAvatarUrl());
        params.put("name", info.getName());
        params.put("gender", gender);
        params.put("birthday", birthday);

        // USER
        params.put("about_me", info.getAbout());
        params.put("talent", info.getTalent());
        params.put("country", info.getCountryCode());
        params.put("welcome", info.getWelcome());
        params.put("result", "Success");
        Analytics.getInstance(App.getContext()).logEventWithParams("event_edit_information_save", params);
    }

    /**
     * Shares its event name with logEditInfoSave; only result and reason tell the two apart.
     */
    public static void logEditInfoSaveFailure(String reason) {
        Map<String, String> params = newCommonParams();
        params.put("result", "Failure");
        params.put("reason", reason);
        Analytics.getInstance(App.getContext()).logEventWithParams("event_edit_information_save", params);
    }

    public static void logChatroomShow(String source, String targetJid) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("target_jid", targetJid);

        logEventWithParams("event_chatroom_show", params);
    }

    /**
     * Passes an empty source, which logChatroomSendMessage treats as absent, so the source key is
     * left out.
     */
    public static void logChatroomSendMessageDefault(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long coins,
                                                     String fromJid, String toJid, int price, int remainInviteTimes) {
        logChatroomSendMessage(type, isVip, emojiName, giftName, giftId, result, reason, coins, fromJid, toJid, price, remainInviteTimes, "");
    }

    /**
     * from_jid and to_jid go through String.valueOf, so a null jid is sent as the text null rather
     * than as a missing value. source is added only when it is non-empty.
     */
    public static void logChatroomSendMessage(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long coins,
                                              String fromJid, String toJid, int price, int remainInviteTimes, String source) {
        Map<String, String> params = newCommonParams();
        params.put("type", type);
        params.put("is_vip", isVip);
        params.put("emoji_name", emojiName);
        params.put("gift_name", giftName);
        params.put("gift_id", giftId);
        params.put("result", result);
        params.put("reason", reason);
        params.put("my_coins", String.valueOf(coins));
        params.put("from_jid", String.valueOf(fromJid));
        params.put("to_jid", String.valueOf(toJid));
        params.put("price", String.valueOf(price));
        params.put("remain_invite_times", String.valueOf(remainInviteTimes));
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        logEventWithParams("event_chatroom_send_message", params);
        StringBuilder sb = new StringBuilder();
        sb.append("logSendMessage()")
                .append(" type:")
                .append(type)
                .append(" giftname:")
                .append(giftName)
                .append("  result:")
                .append(result)
                .append("  reason:")
                .append(reason)
                .append("  coins:")
                .append(coins)
                .append(" price:")
                .append(price)
                .append(" remainInviteTimes:")
                .append(remainInviteTimes);
    }

    /**
     * Reports the given status string under af_status, the same key name the attribution data
     * uses.
     */
    public static void logTranslateUse(String afStatus) {
        Map<String, String> params = newCommonParams();
        params.put("af_status", afStatus);

        logEventWithParams("event_chatroom_use_translate", params);
    }

    /**
     * The list the star was picked from goes under discovery_source.
     */
    public static void logDiscoverStarListClick(String discoverySource, String starJid) {
        Map<String, String> params = newCommonParams();
        params.put("discovery_source", discoverySource);
        params.put("star_jid", starJid);

        logEventWithParams("event_discover_star_list_click", params);
    }

    /**
     * Carries only the star jid next to the common fields.
     */
    public static void logDiscoverFollowedClick(String starJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);

        logEventWithParams("event_discover_followed_user_list_click", params);
    }

    /**
     * The status string is sent as anchor_status.
     */
    public static void logStarStatusChange(String status) {
        Map<String, String> params = newCommonParams();
        params.put("anchor_status", status);

        logEventWithParams("event_star_discover_status_change", params);
    }

    /**
     * The page source is the only added field.
     */
    public static void logBillingPageShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);

        logEventWithParams("event_billing_page_show", params);
    }

    /**
     * Same shape as logBillingPageShow under its own event name.
     */
    public static void logVipPageShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);

        logEventWithParams("event_vip_page_show", params);
    }

    /**
     * Sends just the common fields.
     */
    public static void logCharmingRankingShow() {
        Map<String, String> params = newCommonParams();

        logEventWithParams("event_ranking_charming_show", params);
    }

    /**
     * Sends just the common fields, under its own event name.
     */
    public static void logTopGiverRankingShow() {
        Map<String, String> params = newCommonParams();

        logEventWithParams("event_ranking_topgiver_show", params);
    }

    /**
     * Pairs the star jid with the page source.
     */
    public static void logStarVideoPageShow(String jid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);

        logEventWithParams("event_star_video_page_show", params);
    }

    /**
     * The played URL is added next to the star and source.
     */
    public static void logStarVideoPlay(String jid, String source, String url) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);
        params.put("url", url);

        logEventWithParams("event_star_video_play", params);
    }

    /**
     * Same keys as logStarVideoPlay with a separate event name.
     */
    public static void logStarPrivateVideoPlay(String jid, String source, String url) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);
        params.put("url", url);

        logEventWithParams("event_star_video_privatevideo_play", params);
    }

    /**
     * checksum is sent under check_sum as given.
     */
    public static void logUnlockPrivateVideoPageShow(String jid, String source, String checksum) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);
        params.put("check_sum", checksum);

        logEventWithParams("event_unlock_privatevideo_page_show", params);
    }

    /**
     * type tells which payment path was taken, as the caller passes it.
     */
    public static void logUnlockPrivateVideoPaid(String jid, String source, String type) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);
        params.put("type", type);

        logEventWithParams("event_unlock_private_video_paid", params);
    }

    /**
     * Adds result and reason strings to the keys of logUnlockPrivateVideoPaid.
     */
    public static void logUnlockPrivateVideoPaidResult(String jid, String source, String type, String result, String reason) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);
        params.put("type", type);
        params.put("result", result);
        params.put("reason", reason);

        logEventWithParams("event_unlock_private_video_paid_result", params);
    }

    /**
     * Only the star jid is added.
     */
    public static void logStarVideoClickVideoChat(String jid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);

        logEventWithParams("event_star_video_click_video_chat", params);
    }

    /**
     * The three coins-insufficient events share star_jid and source and differ only in event name.
     */
    public static void logCoinsInsufficient(String jid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);

        logEventWithParams("event_video_chat_coins_insufficient", params);
    }

    /**
     * Same keys as logCoinsInsufficient.
     */
    public static void logCoinsInsufficientPaid(String jid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);

        logEventWithParams("event_video_chat_coins_insufficient_paid", params);
    }

    /**
     * Same keys as logCoinsInsufficient.
     */
    public static void logCoinsInsufficientClose(String jid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);

        logEventWithParams("event_video_chat_coins_insufficient_close", params);
    }

    /**
     * root is passed through as the caller's string.
     */
    public static void logUserConnectPage(String jid, String source, String root) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("source", source);
        params.put("root", root);

        logEventWithParams("event_user_connect_page", params);
    }

    /**
     * wait_time_millis is the caller's connect wait, sent as given. anchor_status goes through
     * printAnchorStatus, so a null status reads unknown.
     */
    public static void logUserConnectFailed(String jid, String reason, long connectWaitTime, String source,
                                            long realWaitTime, co.weldania.core.types.AnchorStatusType anchorStatus, String root) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("reason", reason);
        params.put("source", source);
        params.put("wait_time_millis", String.valueOf(connectWaitTime));
        params.put("real_connecting_time", String.valueOf(realWaitTime));
        params.put("anchor_status", printAnchorStatus(anchorStatus));
        params.put("root", root);

        logEventWithParams("event_user_connect_failed", params);
    }

    /**
     * Uses the same wait and status handling as logUserConnectFailed, without a reason.
     */
    public static void logUserConnectCancel(String jid, long connectWaitTime, long realWaitTime,
                                            co.weldania.core.types.AnchorStatusType anchorStatus, String root, String source) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("wait_time_millis", String.valueOf(connectWaitTime));
        params.put("real_connecting_time", String.valueOf(realWaitTime));
        params.put("anchor_status", printAnchorStatus(anchorStatus));
        params.put("source", source);
        params.put("root", root);

        logEventWithParams("event_user_connect_click_cancel", params);
    }

    /**
     * Returns unknown for null and the status's toString otherwise, so the connect and hangup
     * events never send a null anchor status.
     */
    private static String printAnchorStatus(co.weldania.core.types.AnchorStatusType anchorStatus) {
        if (anchorStatus == null) return "unknown";

        return String.valueOf(anchorStatus);
    }

    /**
     * The star-side connect events use target_jid for the other party, while the user-side events
     * use star_jid.
     */
    public static void logStarConnectPage(String jid, String source, String callSource) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", jid);
        params.put("source", source);
        params.put("call_source", callSource);

        logEventWithParams("event_star_connect_page", params);
    }

    /**
     * The wait time is sent as given, under wait_time_millis.
     */
    public static void logStarConnectFailed(String jid, String reason, long waitTime, String source, String callSource) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", jid);
        params.put("source", source);
        params.put("reason", reason);
        params.put("wait_time_millis", String.valueOf(waitTime));
        params.put("call_source", callSource);

        logEventWithParams("event_star_connect_failed", params);
    }

    /**
     * Records the answer click together with how long the call had been waiting.
     */
    public static void logStarConnectAnswerClick(String jid, long waitTime, String callSource) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", jid);
        params.put("wait_time_millis", String.valueOf(waitTime));
        params.put("call_source", callSource);

        logEventWithParams("event_star_connect_click_answer", params);
    }

    /**
     * The call duration is sent unconverted, and the status goes through printAnchorStatus.
     */
    public static void logVideoHangup(String jid, String reason, long callDuration, co.weldania.core.types.AnchorStatusType anchorStatus) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("reason", reason);
        params.put("duration", String.valueOf(callDuration));
        params.put("anchor_status", printAnchorStatus(anchorStatus));

        logEventWithParams("event_video_hangup", params);
    }

    /**
     * The blur flag goes out as true or false text.
     */
    public static void logVideoBlurStatus(String jid, boolean isBlurFrame) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("blur_status", String.valueOf(isBlurFrame));

        logEventWithParams("event_video_blur_status", params);
    }

    /**
     * The sticker name is read from ConfigManager rather than passed in, so the event carries
     * whatever value was last stored there.
     */
    public static void logVideoUseSticker() {
        Map<String, String> params = newCommonParams();
        String stickName = ConfigManager.getInstance().getString("current_sticker_name");
        params.put("sticker_name", stickName);

        logEventWithParams("event_video_use_sticker", params);
    }

    /**
     * The beauty type string is the only added field.
     */
    public static void logVideoUseBeauty(String type) {
        Map<String, String> params = newCommonParams();
        params.put("type", type);

        logEventWithParams("event_video_use_beauty", params);
    }

    /**
     * identify is sent as emoji_name.
     */
    public static void logSendEmoji(String to, String identify) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", to);
        params.put("emoji_name", identify);

        logEventWithParams("event_send_emoji", params);
    } //发送表情

    /**
     * gift and gift.sendState must be non-null, because sendState.name() is called directly.
     */
    public static void logGiftSendResult(String eventName, String to, String source, TranslatableMessage gift) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", to);
        params.put("gift_id", gift.giftId);
        params.put("gift_name", gift.giftName);
        params.put("source", source);
        params.put("is_vip", String.valueOf(gift.isVip));
        params.put("price", String.valueOf(gift.giftPrice));
        // result is the enum constant name of sendState, not the Success/Failure label other
        // events use.
        params.put("result", gift.sendState.name());
        logEventWithParams(eventName, params);
    }

    /**
     * gift must be non-null, because its fields are read without checks. price comes from
     * gemsPrice.
     */
    public static void logGiftSendPropResult(String eventName, String to, String source, VCProto.VPBProp gift) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", to);
        params.put("gift_id", gift.id);
        params.put("gift_name", gift.title);
        params.put("is_vip", String.valueOf(gift.obtainMethod == 1));
        params.put("source", source);
        params.put("price", String.valueOf(gift.gemsPrice));
        logEventWithParams(eventName, params);
    }

    /**
     * my_coins is the balance the caller passes, not a fresh read.
     */
    public static void logVideoBillingShow(String source, long coins) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("my_coins", String.valueOf(coins));

        logEventWithParams("event_video_billing_show", params);
    }

    /**
     * The emoji name is sent under gift_name.
     */
    public static void logVideoVipDialogShow(String emojiName) {
        Map<String, String> params = newCommonParams();
        params.put("gift_name", emojiName);

        logEventWithParams("event_video_vip_dialog_show", params);
    }

    /**
     * result is the boolean from isSuccess and response is the raw code. setupResult must be
     * non-null.
     */
    public static void logBillingSetup(CallbackResult setupResult, String from) {
        Map<String, String> params = newCommonParams();
        params.put("result", String.valueOf(setupResult.isSuccess()));
        params.put("response", String.valueOf(setupResult.code));
        params.put("source", from);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_billing_setup", params);
    }

    /**
     * Records only where the disconnect was seen.
     */
    public static void logBillingDisconnected(String from) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_billing_disconnected", params);
    }

    /**
     * A null sku logs sku=empty_sku without type or name. Old SKUs are joined with semicolons, so
     * [a, b, c] becomes a;b;c. The key is left out for a null or empty list.
     */
    public static void logBillingClick(SkuItem sku, List<String> oldSkus, boolean isReady, String from) {
        Map<String, String> params = newCommonParams();
        if (sku != null) {
            params.put("type", sku.getType().toString());
            params.put("sku", sku.getProductId());
            params.put("name", sku.getTitle());
        } else {
            params.put("sku", "empty_sku");
        }

        if (oldSkus != null && !oldSkus.isEmpty()) {
            StringBuilder oldSkusStr = new StringBuilder();
            for (int i = 0; i < oldSkus.size(); i++) {
                oldSkusStr.append(oldSkus.get(i));
                if (i != oldSkus.size() - 1) {
                    oldSkusStr.append(";");
                }
            }
            params.put("old_skus", oldSkusStr.toString());
        }

        params.put("source", from);
        params.put("is_ready", String.valueOf(isReady));

        Analytics.getInstance(App.getContext()).logEventWithParams("event_billing_click", params);
    }

    /**
     * purchases must be non-null. Only the first entry the map iterator yields is reported, so
     * when several purchases are present, which one appears depends on the map's iteration order.
     */
    public static void logBillingPurchase(CallbackResult<Map<String, Purchase>> purchases, String from, String price, String currency) {
        Map<String, String> params = newCommonParams();

        Purchase purchase = null;
        if (purchases.data != null && purchases.data.size() > 0) {
            purchase = purchases.data.entrySet().iterator().next().getValue();
        }

        if (purchase != null) {
            params.put("sku", purchase.getSku());
            params.put("orderId", purchase.getOrderId());
            params.put("token", purchase.getPurchaseToken());
            params.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("auto_renewing", String.valueOf(purchase.isAutoRenewing()));
        }

        // result comes from isSuccess while desc comes from the code through the switch below. A
        // code outside the listed cases, such as 12, becomes unknown response 12.
        params.put("result", String.valueOf(purchases.isSuccess()));
        String desc = "";
        switch (purchases.code) {
            case 0: {
                desc = "Success";
                break;
            }
            case 1: {
                desc = "user_canceled";
                break;
            }
            case -1: {
                desc = "service_disconnected";
                break;
            }
            case 2: {
                desc = "service_unavailable";
                break;
            }
            case 3: {
                desc = "billing_unavailable";
                break;
            }
            case 4: {
                desc = "item_unavailable";
                break;
            }
            case 5: {
                desc = "developer_error";
                break;
            }
            case 6: {
                desc = "error";
                break;
            }
            case 7: {
                desc = "item_already_owned";
                break;
            }
            case 8: {
                desc = "item_not_owned";
                break;
            }
            case -2: {
                desc = "feature_not_supported";
                break;
            }
            default: {
                desc = "unknown response " + purchases.code;
                break;
            }
        }
        params.put("desc", desc);

        params.put("source", from);
        params.put("price", price);
        params.put("currency", currency);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_billing_purchase", params);
    }

    /**
     * purchase must be non-null. verifyResponse may be null, which gives an empty owner_type, desc
     * null_response, and a result decided by IabVerifier.
     */
    public static void logBillingVerify(Purchase purchase, VCProto.IABVerifyResponse verifyResponse, String from, String price, String currency) {
        Map<String, String> params = newCommonParams();

        params.put("result", IabVerifier.isVerifySuccess(verifyResponse) ? "Success" : "Failure");
        String ownerTypeStr = "";
        if (verifyResponse == null) {
            ownerTypeStr = "";
        } else if (verifyResponse.ownerType == 1) {
            ownerTypeStr = "current_user";
        } else if (verifyResponse.ownerType == 2) {
            ownerTypeStr = "not_current_user";
        } else if (verifyResponse.ownerType == 3) {
            ownerTypeStr = "no_master";
        } else {
            // Owner types outside the listed ones keep their number, so 9 becomes
            // unknown_owner_type:9. Locale.US keeps the digits in ASCII whatever the device
            // locale.
            ownerTypeStr = String.format(Locale.US, "unknown_owner_type:%d", verifyResponse.ownerType);
        }
        params.put("owner_type", ownerTypeStr);

        // A present response yields status:N; for example, status 5 gives status:5.
        String desc = verifyResponse == null ? "null_response" : String.format(Locale.US, "status:%d", verifyResponse.status);
        params.put("desc", desc);
        params.put("sku", purchase.getSku());
        params.put("token", purchase.getPurchaseToken());
        params.put("orderId", purchase.getOrderId());
        params.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
        params.put("source", from);

        AccountUtils.getInstance();
        // my_coins is read when the event is built, so it shows the balance at that point.
        params.put("my_coins", String.valueOf(AccountUtils.getCoins(AccountUtils.getUserAccount())));
        params.put("price", price);
        params.put("currency", currency);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_billing_verify", params);
    }

    /**
     * Accepts a null result: that reports Failure with an empty token. Success requires code 0.
     */
    public static void logBillingConsume(CallbackResult<String> result, String from) {
        Map<String, String> params = newCommonParams();
        params.put("result", (result != null && result.code == 0) ? "Success" : "Failure");
        params.put("token", (result != null && result.data != null) ? result.data : "");
        params.put("source", from);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_billing_consume", params);
    }

    /**
     * A null call sends an empty target and sid. anchor_is_idle uses String.valueOf directly, so a
     * null status shows as null here, not as the unknown that printAnchorStatus gives.
     */
    public static void logP2pCall(String result, boolean hasTerminate, Call call, co.weldania.core.types.AnchorStatusType anchorStatus,
                                  String root, String source) {
        Map<String, String> params = newCommonParams();
        params.put("result", result);
        params.put("target_jid", call == null ? "" : call.getCallee());
        params.put("call_sid", call == null ? "" : call.getSid());
        params.put("has_terminate", String.valueOf(hasTerminate));
        params.put("anchor_is_idle", String.valueOf(anchorStatus));
        // current_time is the device clock, formatted by NetworkUtils when this event is built.
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));
        params.put("source", source);
        params.put("root", root);

        logEventWithParams("event_p2p_call", params);
    }

    /**
     * The RTC events here (ICE, publish, stream add, state change) all carry call_sid, so their
     * rows can be joined to one call.
     */
    public static void logRtcGetIce(String callSid, String jid, String calleeJid, String callType, String callSource, String root) {
        Map<String, String> params = newCommonParams();
        params.put("caller_jid", jid);
        params.put("callee_jid", calleeJid);
        params.put("call_type", callType);
        params.put("call_sid", callSid);
        params.put("call_source", callSource);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));
        params.put("root", root);

        logEventWithParams("event_rtc_get_ice", params);
    }

    /**
     * result is the boolean as text, and errorDesc is sent as error_detail whether or not it
     * failed.
     */
    public static void logPublishResult(String callSid, boolean success, String errorDesc, String jid, String calleeJid,
                                        String callType, String callSource, String root) {
        Map<String, String> params = newCommonParams();
        params.put("call_sid", callSid);
        params.put("caller_jid", jid);
        params.put("callee_jid", calleeJid);
        params.put("call_type", callType);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));
        params.put("result", String.valueOf(success));
        params.put("error_detail", errorDesc);
        params.put("call_source", callSource);
        params.put("root", root);

        logEventWithParams("event_publish_result", params);
    }

    /**
     * Same caller, callee and type keys as logRtcGetIce, under its own event name.
     */
    public static void logStreamAdd(String callSid, String jid, String calleeJid, String callType, String callSource,
                                    String root) {
        Map<String, String> params = newCommonParams();
        params.put("call_sid", callSid);
        params.put("caller_jid", jid);
        params.put("callee_jid", calleeJid);
        params.put("call_type", callType);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));
        params.put("call_source", callSource);
        params.put("root", root);

        logEventWithParams("event_stream_add", params);
    }

    /**
     * Old and new states are the caller's strings; the pair shows each transition.
     */
    public static void logCallStateChange(String callSid, String oldState, String newState,
                                          String callSource, String root, String source) {
        Map<String, String> params = newCommonParams();
        params.put("call_sid", callSid);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));
        params.put("old_state", oldState);
        params.put("new_state", newState);
        params.put("call_source", callSource);
        params.put("source", source);
        params.put("root", root);

        logEventWithParams("event_call_state_change", params);
    }

    /**
     * Also samples camera and audio permissions and the stored blur switch at logging time. source
     * is put twice: the later pageSource value replaces the source argument under the same key.
     */
    public static void logVideoConnectSuccess(String callSid, long connectedTime, boolean hasSticker,
                                              boolean hasFilterId, String jid, String calleeJid,
                                              String callType, String source, long realWaitTime,
                                              String callSource, co.weldania.core.types.AnchorStatusType anchorStatus,
                                              String root, String pageSource) {
        Map<String, String> params = newCommonParams();
        params.put("call_sid", callSid);
        params.put("caller_jid", jid);
        params.put("callee_jid", calleeJid);
        params.put("call_type", callType);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));
        params.put("connect_time", String.valueOf(connectedTime));
        params.put("has_sticker", String.valueOf(hasSticker));
        params.put("has_filter", String.valueOf(hasFilterId));
        params.put("source", source);
        params.put("has_permission_camera", String.valueOf(LiveUtils.hasPermission(App.getContext(), "android.permission.CAMERA")));
        params.put("has_permission_record", String.valueOf(LiveUtils.hasPermission(App.getContext(), "android.permission.RECORD_AUDIO")));
        params.put("blur_status", String.valueOf(ConfigManager.getInstance().getBoolean("blur_switcher")));
        params.put("real_connecting_time", String.valueOf(realWaitTime));
        params.put("call_source", callSource);
        params.put("anchor_status", printAnchorStatus(anchorStatus));
        params.put("source", pageSource);
        params.put("root", root);

        Analytics.getInstance(App.getContext()).logEventWithParams("event_video_connect_success", params);
    }

    /**
     * Both chat_time and vip_chat_time are sent as given, with no unit conversion. The error
     * fields go out even when empty.
     */
    public static void logEndVideo(String callSid, long chatTime,
                                   String errorReason, String errorDetail,
                                   long connectedTime, String callerJid, String calleeJid,
                                   String callType, long realWaitTime,
                                   String callSource, boolean isVipChatMode, long VipChatTime,
                                   String root, String source) {
        Map<String, String> params = newCommonParams();
        params.put("call_sid", callSid);
        params.put("caller_jid", callerJid);
        params.put("callee_jid", calleeJid);
        params.put("call_type", callType);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));

        params.put("chat_time", String.valueOf(chatTime));
        params.put("error_reason", errorReason);
        params.put("error_detail", errorDetail);
        params.put("connect_time", String.valueOf(connectedTime));

        params.put("real_connecting_time", String.valueOf(realWaitTime));
        params.put("call_source", callSource);
        params.put("vip_chat_mode", String.valueOf(isVipChatMode));
        params.put("vip_chat_time", String.valueOf(VipChatTime));
        params.put("root", root);
        params.put("source", source);

        logEventWithParams("event_end_video", params);
    }

    /**
     * connect_time is the caller's value, sent as text.
     */
    public static void logCallError(String callSid, String errorReason, String errorDescription,
                                    long connectTime, String callSource, String root, String source) {
        Map<String, String> params = newCommonParams();
        params.put("call_sid", callSid);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));

        params.put("error_reason", errorReason);
        params.put("error_detail", errorDescription);
        params.put("connect_time", String.valueOf(connectTime));
        params.put("call_source", callSource);
        params.put("root", root);
        params.put("source", source);

        logEventWithParams("event_call_error", params);
    }

    /**
     * The anchor state arrives as a string and skips printAnchorStatus.
     */
    public static void logCallIn(String callSid, String source, String callSource, String anchorStatus) {
        Map<String, String> params = newCommonParams();

        params.put("call_sid", callSid);
        params.put("source", source);
        params.put("current_time", NetworkUtils.formatDateTime(System.currentTimeMillis()));
        params.put("call_source", callSource);
        params.put("anchor_current_state", anchorStatus);

        logEventWithParams("event_call_in", params);
    }

    /**
     * billingServiceState and skuItem must be non-null, since name() and getProductId() are called
     * on them directly.
     */
    public static void logBillingServiceState(String eventName, String source, BillingManager.ConnectionState billingServiceState, SkuItem skuItem) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("billing_service_state", billingServiceState.name());
        params.put("sku", skuItem.getProductId());

        logEventWithParams(eventName, params);
    }

    /**
     * A generic helper: the caller picks the event name, and only source is added.
     */
    public static void logSourceEvent(String eventName, String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);

        logEventWithParams(eventName, params);
    }

    /**
     * Like logSourceEvent, plus targetId under target_jid.
     */
    public static void logSourceTargetEvent(String eventName, String source, String targetId) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("target_jid", targetId);

        logEventWithParams(eventName, params);
    }

    /**
     * gift_id is added only when non-null, so a recharge shown without a gift has no such key.
     */
    public static void logChatroomShowRecharge(String giftId, String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        if (giftId != null) {
            params.put("gift_id", giftId);
        }

        logEventWithParams("event_chatroom_show_recharge", params);
    }

    /**
     * true maps to passive and false to initiative.
     */
    public static void logLimitedTimeOfferShow(String sku, boolean isPassive) {
        Map<String, String> params = newCommonParams();
        params.put("sku", sku);
        params.put("type", isPassive ? "passive" : "initiative");

        logEventWithParams("event_limited_time_offer_show", params);
    }

    /**
     * The filter id is sent under filter_index.
     */
    public static void logUseFilter(int selectedFilterId) {
        Map<String, String> params = newCommonParams();
        params.put("filter_index", String.valueOf(selectedFilterId));

        logEventWithParams("event_use_filter", params);
    }

    /**
     * A null skuItem sends an empty sku. The first boolean goes out as valid_fragment_manager.
     */
    public static void logMultiPaymentShow(boolean fragmentManagers, String source, boolean enableShowMultiPay, SkuItem skuItem) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("sku", skuItem == null ? "" : skuItem.getProductId());
        params.put("valid_fragment_manager", String.valueOf(fragmentManagers));
        params.put("enable", String.valueOf(enableShowMultiPay));

        logEventWithParams("trigger_multi_payment_show", params);
    }

    /**
     * type and sku are the caller's strings, sent unchanged.
     */
    public static void logMultiPaymentItemClick(String source, String type, String sku) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("type", type);
        params.put("sku", sku);

        logEventWithParams("click_multi_payment_item", params);
    }

    /**
     * Only the sku is added.
     */
    public static void logPaytmItemClickPurchase(String sku) {
        Map<String, String> params = newCommonParams();
        params.put("sku", sku);

        logEventWithParams("event_paytm_item_click_purchase", params);
    }

    /**
     * msg is sent as reason and error as error_detail.
     */
    public static void logPaytmReportSdkResult(String result, String source, String sku,
                                               String desc, String orderId, String msg, String error, String type) {
        Map<String, String> params = newCommonParams();
        params.put("result", result);
        params.put("source", source);
        params.put("sku", sku);
        params.put("desc", desc);
        params.put("orderId", orderId);
        params.put("reason", msg);
        params.put("error_detail", error);
        params.put("type", type);

        logEventWithParams("event_paytm_report_sdk_result", params);
    }

    /**
     * Same key mapping as logPaytmReportSdkResult.
     */
    public static void logPaytmReportVerifyResult(String result, String source, String sku,
                                                  String desc, String orderId, String msg, String error, String type) {
        Map<String, String> params = newCommonParams();
        params.put("result", result);
        params.put("source", source);
        params.put("sku", sku);
        params.put("desc", desc);
        params.put("orderId", orderId);
        params.put("reason", msg);
        params.put("type", type);
        params.put("error_detail", error);

        logEventWithParams("event_paytm_report_verify_result", params);
    }

    /**
     * The payment type string goes under type.
     */
    public static void logMainPaymentClickPurchase(String source, String sku, String type) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("sku", sku);
        params.put("type", type);

        logEventWithParams("event_main_payment_click_purchase", params);
    }

    /**
     * The payment name is the only added field.
     */
    public static void logGpayProductsPageShow(String paymentName) {
        Map<String, String> params = newCommonParams();
        params.put("payment_name", paymentName);

        logEventWithParams("event_gpay_products_page_show", params);
    }

    /**
     * Pairs sku with the payment name.
     */
    public static void logGpayItemClickPurchase(String sku, String paymentName) {
        Map<String, String> params = newCommonParams();
        params.put("sku", sku);
        params.put("payment_name", paymentName);

        logEventWithParams("event_gpay_item_click_purchase", params);
    }

    /**
     * Same keys as logGpayItemClickPurchase plus source, under a different event.
     */
    public static void logGpayItemClick(String source, String paymentName, String sku) {
        Map<String, String> params = newCommonParams();
        params.put("payment_name", paymentName);
        params.put("sku", sku);
        params.put("source", source);

        logEventWithParams("click_gpay_item", params);
    }

    /**
     * result is success only when the response exists and its status equals 1. status holds the
     * number as text, or null_response when the response is missing.
     */
    public static void logGpayOrderCreateResult(VCProto.GpayCreateOrderResponse response,
                                                String source, String paymentName, String site) {
        Map<String, String> params = newCommonParams();
        params.put("result", response != null && response.status == 1 ? "success" : "failed");
        params.put("status", String.valueOf(response != null ? response.status : "null_response"));
        params.put("source", source);
        params.put("payment_name", paymentName);
        params.put("site", site);

        logEventWithParams("event_gpay_order_create_result", params);
    }

    /**
     * A generic URL event with a caller-chosen name.
     */
    public static void logUrlEvent(String eventName, String source, String url) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("url", url);

        logEventWithParams(eventName, params);
    }

    /**
     * Pulls sku, payment, order id, source and URL from the bundle. A null bundle gives empty
     * strings and a missing key gives null values. site is added only when non-empty.
     */
    public static void logPaymentResultBundle(String eventName, String result, String msg, Bundle extras) {
        Map<String, String> params = newCommonParams();
        params.put("result", result);
        params.put("msg", msg);
        params.put("sku", getBundleString(extras, "extra_sku"));
        params.put("payment_name", getBundleString(extras, "extra_payment"));
        params.put("orderId", getBundleString(extras, "extra_order_id"));
        params.put("source", getBundleString(extras, "source"));
        params.put("url", getBundleString(extras, "EXTRA_URL"));
        String site = getBundleString(extras, "site");
        if (!TextUtils.isEmpty(site)) {
            params.put("site", site);
        }

        logEventWithParams(eventName, params);
    }

    /**
     * Returns an empty string for a null bundle. Otherwise it returns Bundle.getString's result,
     * which is null when the key is absent.
     */
    private static String getBundleString(Bundle bundle, String key) {
        if (bundle != null) {
            return bundle.getString(key);
        }

        return "";
    }

    /**
     * The dialog source is the only added field.
     */
    public static void logRatingDialogShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);

        logEventWithParams("event_rating_dialog_show", params);
    }

    /**
     * model must be non-null. jid is the current user, and targetJid is spelled in camelCase here,
     * unlike target_jid elsewhere.
     */
    public static void logUnlockMessageShow(UnlockMessageModel model) {
        Map<String, String> params = newCommonParams();
        params.put("price", String.valueOf(model.price));
        params.put("message_id", model.messageId);
        params.put("targetJid", model.targetJid);
        params.put("category", model.category);
        params.put("url", model.url);
        params.put("jid", InfoCacheManager.getCurrentUserJid());

        logEventWithParams("event_unlock_message_show", params);
    }

    /**
     * reason is added only on failure, so successful rows have no reason key.
     */
    public static void logUnlockMessageResult(UnlockMessageModel model, boolean isSuccess, String desc) {
        Map<String, String> params = newCommonParams();
        params.put("price", String.valueOf(model.price));
        params.put("message_id", model.messageId);
        params.put("targetJid", model.targetJid);
        params.put("category", model.category);
        params.put("url", model.url);
        params.put("jid", InfoCacheManager.getCurrentUserJid());
        params.put("result", isSuccess ? "Success" : "Failure");
        if (!isSuccess) {
            params.put("reason", desc);
        }

        logEventWithParams("event_unlock_message_result", params);
    }

    /**
     * Uses star_jid and camelCase targetJid, like the other invite events.
     */
    public static void logStarInviteVideoClick(String starJid, String targetJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("targetJid", targetJid);

        logEventWithParams("event_star_invite_video_click", params);
    }

    /**
     * Same key pair as logStarInviteVideoClick.
     */
    public static void logReceiveVideoInviteClickVideoChat(String starJid, String targetJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("targetJid", targetJid);

        logEventWithParams("event_user_receive_video_invite_click_videochat", params);
    }

    /**
     * Same key pair as logStarInviteVideoClick.
     */
    public static void logReceiveVideoInviteShow(String starJid, String targetJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", starJid);
        params.put("targetJid", targetJid);

        logEventWithParams("event_user_receive_video_invite_show", params);
    }

    /**
     * The uid is sent as given.
     */
    public static void logPayHelpClick(String uid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("uid", uid);
        params.put("source", source);

        logEventWithParams("event_pay_help_click", params);
    }

    /**
     * extras must be non-null. Several keys are read with extras.getString directly; only source,
     * URL and payment go through getBundleString, which allows null.
     */
    public static void logFortumoReportSdkResult(String result, String msg, Bundle extras) {
        Map<String, String> params = newCommonParams();
        params.put("fortumo_product_id", extras.getString("sku"));
        params.put("source", getBundleString(extras, "source"));
        params.put("url", getBundleString(extras, "EXTRA_URL"));
        params.put("payment_name", getBundleString(extras, "extra_payment"));
        params.put("name", extras.getString("EXTRA_TITLE"));

        params.put("countrycode", extras.getString("country_code"));
        params.put("count", extras.getString("count"));

        params.put("result", result);
        params.put("msg", msg);
        params.put("service_id", extras.getString("service_id"));
        params.put("type", extras.getString("type"));
        logEventWithParams("event_fortumo_report_sdk_result", params);
    }

    /**
     * countryCode goes under countrycode, in lowercase without an underscore.
     */
    public static void logFortumoOrderCreateResult(String result, String source, String fortumoProductId,
                                                   String countryCode, String count) {
        Map<String, String> params = newCommonParams();
        params.put("result", result);
        params.put("source", source);
        params.put("fortumo_product_id", fortumoProductId);

        params.put("countrycode", countryCode);
        params.put("count", count);

        logEventWithParams("event_fortumo_order_create_result", params);
    }

    /**
     * Same product and country keys as logFortumoOrderCreateResult.
     */
    public static void logFortumoWebPayPageShow(String source, String fortumoProductId,
                                                String countryCode, String count) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("fortumo_product_id", fortumoProductId);

        params.put("countrycode", countryCode);
        params.put("count", count);

        logEventWithParams("event_fortumo_web_pay_page_show", params);
    }

    /**
     * Without fortumoVO only pay_type and pay_info are sent. Coins come from the gems field.
     */
    public static void logReceivePayConfirm(FortumoVO fortumoVO, String type, String content) {
        Map<String, String> params = newCommonParams();
        params.put("pay_type", type);
        params.put("pay_info", content);

        if (fortumoVO != null) {
            params.put("fortumo_product_id", fortumoVO.sku);
            params.put("payment_code", fortumoVO.payment_code);
            params.put("service_id", fortumoVO.service_id);
            params.put("user_id", fortumoVO.user_id);
            params.put("billing_type", fortumoVO.billing_type);
            params.put("price", fortumoVO.price);
            params.put("coins", fortumoVO.gems);

            params.put("country", fortumoVO.country);
            params.put("operator", fortumoVO.operator);
            params.put("msg_id", fortumoVO.message_id);
        }

        logEventWithParams("event_report_receive_pay_confirm_message", params);
    }

    /**
     * The number of countries is sent as text under country_size.
     */
    public static void logFortumoCountryPageShow(String source, int size) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("country_size", String.valueOf(size));
        logEventWithParams("event_fortumo_country_page_show", params);
    }

    /**
     * The chosen country code is sent under countrycode.
     */
    public static void logFortumoItemClickCountry(String source, String code) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("countrycode", code);
        logEventWithParams("event_fortumo_item_click_country", params);
    }

    /**
     * A generic variant with a caller-chosen event name and a size count.
     */
    public static void logCountrySizeEvent(String eventName, String source, String code, int size) {
        Map<String, String> params = newCommonParams();
        params.put("countrycode", code);
        params.put("source", source);
        params.put("size", String.valueOf(size));
        logEventWithParams(eventName, params);
    }

    /**
     * info must be non-null. A missing iabSku gives an empty product id and an empty count.
     */
    public static void logCodaItemClickPurchaseByInfo(VCProto.CodaPInfo info, String source, String countryCode) {
        logCodaItemClickPurchase(info.iabSku == null ? "" : info.iabSku.sku,
                info.price,
                info.iabSku == null ? "" : String.valueOf(info.iabSku.counts),
                source,
                countryCode);
    }

    /**
     * sale is sent under count.
     */
    public static void logCodaItemClickPurchase(String codaProductId, String price, String sale,
                                                String source, String countryCode) {
        Map<String, String> params = newCommonParams();
        params.put("coda_product_id", codaProductId);
        params.put("source", source);
        params.put("countrycode", countryCode);

        params.put("price", price);
        params.put("count", sale);
        logEventWithParams("event_coda_item_click_purchase", params);
    }

    /**
     * product must be non-null; a missing iabSku gives an empty id and count, as in
     * logCodaItemClickPurchaseByInfo.
     */
    public static void logFortumoItemClickPurchase(VCProto.FTProduct product, String source, String countryCode) {
        Map<String, String> params = newCommonParams();
        params.put("fortumo_product_id", product.iabSku == null ? "" : product.iabSku.sku);
        params.put("source", source);
        params.put("countrycode", countryCode);

        params.put("price", product.price);
        params.put("count", product.iabSku == null ? "" : String.valueOf(product.iabSku.counts));
        logEventWithParams("event_fortumo_item_click_purchase", params);
    }

    /**
     * Common fields plus the current user's jid under target_jid. Coins and the vip flag (yes or
     * no) are added only when cached account info with a user account exists.
     */
    private static Map<String, String> newAccountParams() {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", InfoCacheManager.getCurrentUserJid());
        VCProto.AccountInfo accountInfo = InfoCacheManager.getInstance().getAccountInfo();
        if (accountInfo != null && accountInfo.userAccount != null) {
            params.put("my_coins", String.valueOf(AccountUtils.getCoins(accountInfo.userAccount)));
            params.put("is_vip", accountInfo.userAccount.isVip ? "yes" : "no");
        }
        return params;
    }

    /**
     * Sends only the account params.
     */
    public static void logAccountFrozenShow() {
        Map<String, String> params = newAccountParams();
        logEventWithParams("event_user_account_be_frozen_show", params);
    }

    /**
     * Same params as logAccountFrozenShow.
     */
    public static void logAccountFrozenClickContact() {
        Map<String, String> params = newAccountParams();
        logEventWithParams("event_user_account_be_frozen_click_contact_lorvavan", params);
    }

    /**
     * Merges the account params into the common map, then target_jid is replaced by the blocked
     * peer, so the current user's jid from newAccountParams is not kept.
     */
    public static void logVideoChatUserBlocked(String to, long duration) {
        Map<String, String> params = newCommonParams();
        params.putAll(newAccountParams());
        params.put("target_jid", to);
        params.put("duration", String.valueOf(duration));

        logEventWithParams("event_video_chat_user_blocked", params);
    }

    /**
     * The blur flag goes out as true or false text.
     */
    public static void logAnchorBlurUser(String from, String targetJid, boolean blurFrame) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);
        params.put("target_jid", targetJid);
        params.put("blur_status", String.valueOf(blurFrame));

        logEventWithParams("event_anchor_blur_user", params);
    }

    /**
     * is_user is the negation of LiveUtils.isHost(), read at click time.
     */
    public static void logGiftMenuClick() {
        Map<String, String> params = newCommonParams();
        params.put("is_user", String.valueOf(!LiveUtils.isHost()));
        logEventWithParams("event_video_chat_click_gift_menu", params);
    }

    public static void logGiftFooterShow(boolean isAnchor) {
        Map<String, String> params = newCommonParams();
        params.put("is_user", String.valueOf(isAnchor));

        logEventWithParams("event_chatroom_gift_footer_show", params);
    }

    /**
     * jid is the current user and target_jid the user shown in the dialog.
     */
    public static void logUnblockDialogShow(String targetJid) {
        Map<String, String> params = newCommonParams();
        params.put("jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", targetJid);

        logEventWithParams("event_block_list_unblock_dialog_show", params);
    }

    /**
     * Adds a Success/Failure result to the dialog keys.
     */
    public static void logUnblockDialogResult(String targetJid, boolean success) {
        Map<String, String> params = newCommonParams();
        params.put("jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", targetJid);
        params.put("result", success ? "Success" : "Failure");

        logEventWithParams("event_block_list_unblock_dialog_click_unblock_result", params);
    }

    /**
     * coins is the current balance at log time. The isFreeCoinsRequester flag goes out as
     * is_requester and isFreeCoins as is_anchor.
     */
    public static void logCoinsEvent(String eventName, String targetId, String source, boolean isFreeCoinsRequester, boolean isFreeCoins) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("target_jid", targetId);
        params.put("is_requester", String.valueOf(isFreeCoinsRequester));
        AccountUtils.getInstance();
        params.put("coins", String.valueOf(AccountUtils.getCoins(AccountUtils.getUserAccount())));
        params.put("is_anchor", String.valueOf(isFreeCoins));
        logEventWithParams(eventName, params);
    }

    /**
     * The same keys as logSourceTargetEvent, with the arguments in a different order.
     */
    public static void logTargetEvent(String eventName, String targetId, String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("target_jid", targetId);

        logEventWithParams(eventName, params);
    }

    /**
     * isSupported goes out as is_target_support and canEdit as is_support.
     */
    public static void logSupportEvent(String eventName, String targetId, String source, boolean isSupported, boolean canEdit) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        params.put("target_jid", targetId);
        params.put("is_target_support", String.valueOf(isSupported));
        params.put("is_support", String.valueOf(canEdit));

        logEventWithParams(eventName, params);
    }

    /**
     * The payload is merged after the common fields, so its keys can replace channel, version or
     * is_paid. connect_status and anchor_settings_status are put afterwards and always win.
     */
    public static void logAutoHandleFcmNotifyCall(Map<String, String> data, String connectStatus) {
        Map<String, String> params = newCommonParams();
        if (data != null && !data.isEmpty()) {
            params.putAll(data);
        }
        params.put("connect_status", connectStatus);
        params.put("anchor_settings_status", printAnchorStatus(InfoCacheManager.getAnchorState()));

        logEventWithParams("event_auto_handle_fcm_notify_call", params);
    }

    /**
     * Merges the payload the same way as logAutoHandleFcmNotifyCall. result, error_reason and the
     * anchor state are written last.
     */
    public static void logFcmCallAutoLoginResult(Map<String, String> data, String result, String errorReason) {
        Map<String, String> params = newCommonParams();
        if (data != null && !data.isEmpty()) {
            params.putAll(data);
        }
        params.put("result", result);
        params.put("error_reason", errorReason);
        params.put("anchor_settings_status", printAnchorStatus(InfoCacheManager.getAnchorState()));

        logEventWithParams("event_fcm_call_auto_login_result", params);
    }

    /**
     * Success only when the response exists with status 1. A null response gives status
     * null_response.
     */
    public static void logCodaPayOrderResult(VCProto.CPayCreateOrderResponse response, String source,
                                             String sku, String msg) {
        Map<String, String> params = newCommonParams();
        params.put("result", (response != null && response.status == 1) ? "Success" : "Failure");
        params.put("status", response == null ? "null_response" : String.valueOf(response.status));
        params.put("msg", msg);
        params.put("source", source);
        params.put("sku", sku);

        logEventWithParams("event_request_coda_pay_order_result", params);
    }

    /**
     * The source is sent under source.
     */
    public static void logSmsRulesShow(String from) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);
        logEventWithParams("event_message_reward_sms_rules_show", params);
    }

    /**
     * star_jid is the current user and jid is the other party, sent as target_jid. Level and
     * status are sent as text.
     */
    public static void logSmsStatusShow(int level, int levelStatus, String jid) {
        Map<String, String> params = newCommonParams();
        params.put("level", String.valueOf(level));
        params.put("status", String.valueOf(levelStatus));
        params.put("star_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);
        logEventWithParams("event_message_reward_sms_status_show", params);
    }

    /**
     * The bottom-bar type string is sent under type.
     */
    public static void logSmsBottomStateShow(String type, String jid) {
        Map<String, String> params = newCommonParams();
        params.put("type", type);
        params.put("star_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);

        logEventWithParams("event_message_reward_sms_bottom_state_show", params);
    }

    /**
     * reward is sent as coins, and desc as reason whatever the result.
     */
    public static void logSmsGetCoinsResult(boolean isSucceed, String desc, int reward, String jid) {
        Map<String, String> params = newCommonParams();
        params.put("result", isSucceed ? "Success" : "Failure");
        params.put("reason", desc);
        params.put("coins", String.valueOf(reward));
        params.put("star_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);

        logEventWithParams("event_message_reward_sms_get_coins_result", params);
    }

    /**
     * An empty or null language is sent as system.
     */
    public static void logSetLanguageSave(String language) {
        Map<String, String> params = newCommonParams();
        if (TextUtils.isEmpty(language)) {
            params.put("language", "system");
        } else {
            params.put("language", language);
        }
        logEventWithParams("event_set_language_save", params);
    }

    /**
     * Only root is added.
     */
    public static void logClickVideoChat(String root) {
        Map<String, String> params = newCommonParams();
        params.put("root", root);

        logEventWithParams("event_user_click_video_chat", params);
    }

    /**
     * price is a long, turned into text.
     */
    public static void logChooseGift(String giftId, long price, String giftName, String from, String toJid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("gift_id", giftId);
        params.put("price", String.valueOf(price));
        params.put("gift_name", giftName);
        params.put("from_jid", from);
        params.put("to_jid", toJid);
        params.put("source", source);

        logEventWithParams("event_star_choose_gift", params);
    }

    /**
     * gift and gift.sendState must be non-null. result is the enum constant name.
     */
    public static void logSendGiftResult(VoiceMessage gift, String toJid) {
        Map<String, String> params = newCommonParams();
        params.put("gift_id", gift.giftId);
        params.put("gift_name", gift.giftTitle);
        params.put("price", String.valueOf(gift.giftPrice));
        params.put("result", gift.sendState.name());
        params.put("from_jid", InfoCacheManager.getCurrentUserJid());
        params.put("to_jid", toJid);
        logEventWithParams("event_star_send_gift_message_result", params);
    }

    /**
     * The sender is always the current user.
     */
    public static void logClickSendGift(VoiceMessage gift, String toJid, String source) {
        Map<String, String> params = newCommonParams();
        params.put("gift_id", gift.giftId);
        params.put("gift_name", gift.giftTitle);
        params.put("price", String.valueOf(gift.giftPrice));
        params.put("from_jid", InfoCacheManager.getCurrentUserJid());
        params.put("to_jid", toJid);
        params.put("source", source);
        logEventWithParams("event_user_click_send_gift_message", params);
    }

    /**
     * The direction is reversed from logSendGiftResult: from_jid is the given string and to_jid is
     * the current user.
     */
    public static void logVideoChatGiftShow(VoiceMessage gift, String fromToStr, boolean isSuccess, String result) {
        Map<String, String> params = newCommonParams();
        params.put("gift_id", gift.giftId);
        params.put("gift_name", gift.giftTitle);
        params.put("price", String.valueOf(gift.giftPrice));
        params.put("from_jid", fromToStr);
        params.put("to_jid", InfoCacheManager.getCurrentUserJid());
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("reason", result);
        logEventWithParams("event_user_video_chat_gift_message_show", params);
    }

    /**
     * Custom params are merged last, so they can replace any common field.
     */
    public static void logCustomEvent(String eventName, Map<String, String> customParams) {
        Map<String, String> params = newCommonParams();
        if (customParams != null) {
            params.putAll(customParams);
        }
        logEventWithParams(eventName, params);
    }

    /**
     * The channel argument replaces the build channel.
     */
    public static void logRemoveSuccessDialogShow(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        logEventWithParams("event_remove_success_dialog_show", params);
    }

    /**
     * The channel argument replaces the build channel here too.
     */
    public static void logSigninFailDialogShow(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        logEventWithParams("event_signin_fail_dialog_show", params);
    }

    /**
     * Same key use as logSigninFailDialogShow.
     */
    public static void logSigninFailRetryClick(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        logEventWithParams("event_signin_fail_dialog_retry_click", params);
    }

    /**
     * Same key use as logSigninFailDialogShow.
     */
    public static void logSigninFailSkipDialogShow(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        logEventWithParams("event_signin_fail_skip_dialog_show", params);
    }

    /**
     * Same key use as logSigninFailDialogShow.
     */
    public static void logSigninFailSkipRetryClick(String channel) {
        Map<String, String> params = newCommonParams();
        params.put("channel", channel);
        logEventWithParams("event_signin_fail_skip_dialog_retry_click", params);
    }

    /**
     * The copied item's type is sent under channel.
     */
    public static void logAccountCopyClick(String type) {
        Map<String, String> params = newCommonParams();
        params.put("channel", type);
        logEventWithParams("event_me_account_copy_click", params);
    }

    /**
     * Sends revenue straight to each tracker in the dispatcher's list, bypassing the event path
     * and the common fields. Null entries are skipped.
     */
    public static void notifyPurchaseListeners(double price, String currency, String extraString, Map<String, String> params) {
        for (Tracker tracker : Analytics.getInstance(App.getContext()).dispatcher.trackerList.trackers) {
            if (tracker != null) {
                tracker.logRevenue(price, currency, extraString, params);
            }
        }
    }

    /**
     * Bypasses newCommonParams, so only the LEVEL key is sent. The map is sized for that one
     * entry.
     */
    public static void logLevelAchieved(String level) {
        Map<String, String> params = new HashMap<>(1);
        params.put("LEVEL", level);

        AnalyticsReporter.logEventWithParams("fb_mobile_level_achieved", params);
    }

    /**
     * duration is divided by 1000 with integer division, so 2999 ms gives 2. surplus and total are
     * counts, and canDislike goes out as is_valid.
     */
    public static void logLeftSlideDislike(String from, String jid, String status, long duration, long surplus, long total, boolean canDislike) {
        Map<String, String> params = newCommonParams();
        params.put("jid", jid);
        params.put("source", from);
        params.put("action", status);
        params.put("surplus_count", String.valueOf(surplus));
        params.put("total_count", String.valueOf(total));
        params.put("is_valid", String.valueOf(canDislike));
        params.put("time", String.valueOf(duration / 1000));

        Analytics.getInstance(App.getContext()).logEventWithParams("event_Left_slide_dislike_click", params);
    }

    /**
     * Uses the same conversions as logLeftSlideDislike.
     */
    public static void logRightSlideLike(String from, String jid, String status, long duration, long surplus, long total, boolean canLike) {
        Map<String, String> params = newCommonParams();
        params.put("jid", jid);
        params.put("source", from);
        params.put("action", status);
        params.put("total_count", String.valueOf(total));
        params.put("surplus_count", String.valueOf(surplus));
        params.put("is_valid", String.valueOf(canLike));
        params.put("time", String.valueOf(duration / 1000));

        Analytics.getInstance(App.getContext()).logEventWithParams("event_right_slide_like_click", params);
    }

    /**
     * Sends directly through Analytics with source as the only extra field.
     */
    public static void logStartSearchClick(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        Analytics.getInstance(App.getContext()).logEventWithParams("event_start_to_search_button_click", params);
    }

    /**
     * Same shape as logStartSearchClick.
     */
    public static void logBecomeVipClick(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        Analytics.getInstance(App.getContext()).logEventWithParams("event_become_vip_button_click", params);
    }

    /**
     * The star rating is sent under count.
     */
    public static void logRatingRateClick(int star) {
        Map<String, String> params = newCommonParams();
        params.put("count", String.valueOf(star));

        logEventWithParams("event_ratingn_rate_click", params);
    }

    /**
     * A null response logs failed. Otherwise rechargePrize must be non-null, since its name and id
     * are read directly.
     */
    public static void logDrawResult(VCProto.DrawPrizeResponse response) {
        Map<String, String> params = newCommonParams();
        if (response == null) {
            params.put("result", "failed");
        } else {
            params.put("result", "success");
            params.put("type", response.rechargePrize.name);
            params.put("id", String.valueOf(response.rechargePrize.id));
        }
        logEventWithParams("event_draw_result", params);
    }

    /**
     * Only the source is added.
     */
    public static void logDrawDialogShow(String source) {
        Map<String, String> params = newCommonParams();
        params.put("source", source);
        logEventWithParams("event_draw_dialog_show", params);
    }

    /**
     * true maps to bind and false to unbound.
     */
    public static void logPhoneBindShow(boolean isBinded) {
        Map<String, String> params = newCommonParams();
        if (isBinded) {
            params.put("state", "bind");
        } else {
            params.put("state", "unbound");
        }
        logEventWithParams("event_me_phone_bind_show", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logMePhoneBindClick() {
        logEventWithParams("event_me_phone_bind_click", newCommonParams());
    }

    /**
     * Sends only the common fields.
     */
    public static void logBillingPhoneBindShow() {
        logEventWithParams("event_billing_phone_bind_show", newCommonParams());
    }

    /**
     * Sends only the common fields.
     */
    public static void logBillingPhoneBindClick() {
        logEventWithParams("event_billing_phone_bind_click", newCommonParams());
    }

    /**
     * The source is the only added field.
     */
    public static void logPhoneBindSuccessShow(String from) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);
        logEventWithParams("event_phone_bind_success_show", params);
    }

    /**
     * Adds the failure reason next to the source.
     */
    public static void logPhoneBindFailShow(String from, String reason) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);
        params.put("reason", reason);
        logEventWithParams("event_phone_bind_fail_show", params);
    }

    /**
     * The current user goes under user_jid here, not jid or target_jid.
     */
    public static void logMaintenanceDialogShow() {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        logEventWithParams("event_coming_soon_system_maintenance_dialog_show", params);
    }

    /**
     * Writes the common fields into the caller's own map, so that map must be non-null and
     * writable and is changed by the call. Common values replace any keys of the same name the
     * caller set.
     */
    public static void logRawEvent(String event, Map<String, String> params) {
        addCommonParams(params);
        logEventWithParams(event, params);
    }

    /**
     * Same shape as logMaintenanceDialogShow with a different event name.
     */
    public static void logSystemMaintenanceShow() {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        logEventWithParams("event_system_maintenance_dialog_show", params);
    }

    /**
     * The anchor's state string goes under anchor_state.
     */
    public static void logMatchingSuccessShow(String jid, String state) {
        Map<String, String> params = newCommonParams();
        params.put("anchor_jid", jid);
        params.put("anchor_state", state);
        logEventWithParams("event_matching_success_show", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logShowTipShow() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_show_tip_show", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logShowTipCloseClick() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_show_tip_close_click", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logShowShow() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_show_show", params);
    }

    /**
     * Uses the lowercase success/failed spelling.
     */
    public static void logShowSpinClick(boolean succeed, String desc) {
        Map<String, String> params = newCommonParams();
        params.put("result", succeed ? "success" : "failed");
        params.put("reason", desc);
        logEventWithParams("event_show_spin_click", params);
    }

    /**
     * type is sent under count and desc under source.
     */
    public static void logShowRequest(int type, String desc) {
        Map<String, String> params = newCommonParams();
        params.put("count", String.valueOf(type));
        params.put("source", desc);
        logEventWithParams("event_show_request", params);
    }

    /**
     * type goes under count, desc under reason and from under source. result is lowercase.
     */
    public static void logShowRequestResult(int type, String desc, String from, boolean succeed, String error) {
        Map<String, String> params = newCommonParams();
        params.put("count", String.valueOf(type));
        params.put("reason", desc);
        params.put("source", from);
        params.put("result", succeed ? "success" : "failed");
        params.put("error_detail", error);
        new StringBuilder("logShowRequestResult ")
                .append(from).append(" ")
                .append(type).append(" ")
                .append(desc).append(" ")
                .append(succeed).append(" ")
                .append(error);

        logEventWithParams("event_show_request_result", params);
    }

    /**
     * The time argument is sent under source.
     */
    public static void logShowDownloadResult(boolean succeed, String msg, String info, String time) {
        Map<String, String> params = newCommonParams();
        params.put("result", succeed ? "success" : "failed");
        params.put("reason", msg);
        params.put("error_detail", info);
        params.put("source", time);
        new StringBuilder("logShowDownloadResult ")
                .append(succeed).append(" ")
                .append(msg).append(" ")
                .append(info);

        logEventWithParams("event_show_download_result", params);
    }

    /**
     * lastDuration and loadingDuration are sent unconverted. errorCode is sent as live_id and time
     * as type.
     */
    public static void logShowCardState(String jid, long lastDuration, long loadingDuration, boolean succeed, String msg, String errorCode, String time, String url) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", jid);
        params.put("duration", String.valueOf(lastDuration));
        params.put("loading_duration", String.valueOf(loadingDuration));
        params.put("result", succeed ? "success" : "failed");
        params.put("failed_reason", msg);
        params.put("live_id", errorCode);
        params.put("type", time);
        params.put("url", url);

        new StringBuilder("logShowCardState ").append(params);
        logEventWithParams("event_show_card_state", params);
    }

    /**
     * Only the anchor jid is added.
     */
    public static void logShowCardClick(String anchorJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", anchorJid);
        logEventWithParams("event_show_card_click", params);
    }


    /**
     * Same key as logShowCardClick.
     */
    public static void logShowCallClick(String anchorJid) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", anchorJid);
        logEventWithParams("event_show_call_click", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logWaitModeShow() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_wait_mode_show", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logWaitModeStopClick() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_wait_mode_stop_click", params);
    }

    /**
     * A null nearbyInfo gives an empty target. is_vip reads AccountUtils at log time.
     */
    public static void logNearbyAnchorClick(VCProto.NearbyInfo nearbyInfo) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", nearbyInfo != null ? nearbyInfo.jid : "");
        AccountUtils.getInstance();
        params.put("is_vip", String.valueOf(AccountUtils.isVip()));

        logEventWithParams("event_nearby_anchor_click", params);
    }

    /**
     * The matched word text is sent as text together with the vip flag at log time.
     */
    public static void logShieldWordShow(String jid, String word) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);
        AccountUtils.getInstance();
        params.put("is_vip", String.valueOf(AccountUtils.isVip()));
        params.put("text", word);

        logEventWithParams("event_message_shield_word_dialog_show", params);
    }

    /**
     * Same keys as logShieldWordShow.
     */
    public static void logShieldWordSendClick(String jid, String word) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);
        AccountUtils.getInstance();
        params.put("is_vip", String.valueOf(AccountUtils.isVip()));
        params.put("text", word);

        logEventWithParams("event_message_shield_word_dialog_send_click", params);
    }

    /**
     * Same keys as logShieldWordShow.
     */
    public static void logShieldWordCancelClick(String jid, String word) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);
        AccountUtils.getInstance();
        params.put("is_vip", String.valueOf(AccountUtils.isVip()));
        params.put("text", word);

        logEventWithParams("event_message_shield_word_dialog_cancel_click", params);
    }

    /**
     * The current user goes under user_jid and the card owner under target_jid.
     */
    public static void logHomeCardClick(String jid) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", jid);

        logEventWithParams("event_home_page_card_click", params);
    }

    /**
     * Card fields are added only for a non-null card. The live id is turned into text.
     */
    public static void logShowCard(VCProto.MatchAnchorItem card, boolean canSwipe) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("can_swipe", String.valueOf(canSwipe));

        if (card != null) {
            params.put("target_jid", card.jid);
            params.put("is_wait", String.valueOf(card.waitMode));
            params.put("pull_url", card.pullUrl);
            params.put("video_url", card.qcVideoUrl);
            params.put("live_id", String.valueOf(card.liveId));
        }
        logEventWithParams("event_show_card", params);
    }

    /**
     * time is seconds from lastTime by integer division. msg goes through String.valueOf, so null
     * becomes the text null.
     */
    public static void logShowCardPullResult(VCProto.MatchAnchorItem card, boolean succeed, String msg, long lastTime, String liveId) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        if (card != null) {
            params.put("anchor_jid", card.jid);
            params.put("is_wait", String.valueOf(card.waitMode));
            params.put("pull_url", String.valueOf(card.qcVideoUrl));
            params.put("video_url", String.valueOf(card.pullUrl));
        }
        params.put("result", String.valueOf(succeed));
        params.put("reason", String.valueOf(msg));
        params.put("time", String.valueOf(lastTime / 1000));
        params.put("live_id", liveId);

        logEventWithParams("event_show_card_pull_video_result", params);
    }

    /**
     * Same card and time handling as logShowCardPullResult, without live_id.
     */
    public static void logShowCardVideoResult(VCProto.MatchAnchorItem card, boolean succeed, String msg, long lastTime) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        if (card != null) {
            params.put("anchor_jid", card.jid);
            params.put("is_wait", String.valueOf(card.waitMode));
            params.put("pull_url", String.valueOf(card.qcVideoUrl));
            params.put("video_url", String.valueOf(card.pullUrl));
        }
        params.put("result", String.valueOf(succeed));
        params.put("reason", String.valueOf(msg));
        params.put("time", String.valueOf(lastTime / 1000));

        logEventWithParams("event_show_card_video_result", params);
    }

    /**
     * liveId goes under guide_id, errorCode under pull_url and time under open_count.
     */
    public static void logGuideContinueClick(int liveId, String errorCode, int time) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("pull_url", errorCode);
        params.put("guide_id", String.valueOf(liveId));
        params.put("open_count", String.valueOf(time));

        logEventWithParams("event_guide_continue_click", params);
    }

    /**
     * The permission result is sent as true or false.
     */
    public static void logHomePermissionResult(boolean succeed) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("result", String.valueOf(succeed));

        logEventWithParams("event_home_page_permission_result", params);
    }

    /**
     * A generic helper with a caller-chosen event name and anchor_jid.
     */
    public static void logAnchorJidEvent(String eventName, String anchorJid) {
        Map<String, String> params = newCommonParams();
        params.put("anchor_jid", anchorJid);

        logEventWithParams(eventName, params);
    }

    /**
     * String.valueOf turns a null anchor jid into the text null.
     */
    public static void logHomeLikeDialogShow(String anchorJid) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("target_jid", String.valueOf(anchorJid));

        logEventWithParams("event_home_page_like_dialog_show", params);
    }

    /**
     * item is sent as guide_id.
     */
    public static void logGuideShow(int item, int time) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("guide_id", String.valueOf(item));
        params.put("open_count", String.valueOf(time));

        logEventWithParams("event_guide_show", params);
    }

    /**
     * Only the open count is added next to user_jid.
     */
    public static void logGuideLoadError(int time) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("open_count", String.valueOf(time));

        logEventWithParams("event_guide_load_error", params);
    }

    /**
     * Same keys as logGuideLoadError.
     */
    public static void logGuideLoadTimeout(int time) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("open_count", String.valueOf(time));

        logEventWithParams("event_guide_load_time_out", params);
    }

    /**
     * The error string is sent under type.
     */
    public static void logGuideResult(String error, int time) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("type", error);
        params.put("open_count", String.valueOf(time));

        logEventWithParams("event_guide_result", params);
    }

    /**
     * msg goes under url, and lastTime is turned into whole seconds.
     */
    public static void logGuideLoadResult(boolean succeed, String msg, long lastTime, int time) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("result", String.valueOf(succeed));
        params.put("url", String.valueOf(msg));
        params.put("open_count", String.valueOf(time));
        params.put("time", String.valueOf(lastTime / 1000));

        logEventWithParams("event_guide_load_result", params);
    }

    /**
     * A non-null response must also carry anchorInfo. relation_action is always sent.
     */
    public static void logCardSwipeResult(boolean succeed, String msg, VCProto.ChangeAnchorRelationShipResponse response, int action) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("result", String.valueOf(succeed));
        params.put("reason", msg);

        if (response != null) {
            params.put("anchor_jid", String.valueOf(response.anchorInfo.jid));
            params.put("status", String.valueOf(response.status));
            params.put("anchor_feedback", String.valueOf(response.anchorFeedback));
            params.put("remaining", String.valueOf(response.remaining));
            params.put("wait_status", String.valueOf(response.waitStatus));
            params.put("can_swipe", String.valueOf(response.canSwipe));
        }
        params.put("relation_action", String.valueOf(action));
        logEventWithParams("event_card_swipe_result", params);
    }

    /**
     * The time argument goes out as data_size.
     */
    public static void logMatchDataResult(boolean succeed, String msg, int time) {
        Map<String, String> params = newCommonParams();
        params.put("user_jid", InfoCacheManager.getCurrentUserJid());
        params.put("result", String.valueOf(succeed));
        params.put("reason", String.valueOf(msg));
        params.put("data_size", String.valueOf(time));

        logEventWithParams("event_match_data_result", params);
    }

    /**
     * tag goes under type and msg under url.
     */
    public static void logShowCardPlay(String anchorJid, String liveId, String tag, String msg) {
        Map<String, String> params = newCommonParams();
        params.put("star_jid", anchorJid);
        params.put("live_id", liveId);
        params.put("type", tag);
        params.put("url", msg);

        new StringBuilder("logShowCardPlay ").append(params);
        logEventWithParams("event_show_card_play", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logShowReduceRemain() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_show_reduce_remain", params);
    }

    /**
     * The remaining count is sent as text.
     */
    public static void logShowReduceRemainResult(int last, boolean succeed) {
        Map<String, String> params = newCommonParams();
        params.put("remaining", String.valueOf(last));
        params.put("result", succeed ? "Success" : "Failure");
        logEventWithParams("event_show_reduce_remain_result", params);
    }

    /**
     * The video URL goes under video_url.
     */
    public static void logVipStoreRecommendShow(String from, String videoUrl) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);
        params.put("video_url", videoUrl);
        logEventWithParams("event_vip_store_recommend_show", params);
    }

    /**
     * The caller's params are merged after source, status and is_video_connected, so they can
     * replace those three. root, anchor_status and call_sid are put afterwards and always win.
     */
    public static void logExitCall(String from, String sid, String status, boolean isPlaying, Map<String, String> params, String root, co.weldania.core.types.AnchorStatusType anchorStatus) {
        Map<String, String> newParams = newCommonParams();
        newParams.put("source", from);
        newParams.put("status", status);
        newParams.put("is_video_connected", String.valueOf(isPlaying));
        if (params != null) {
            newParams.putAll(params);
        }
        newParams.put("root", root);
        newParams.put("anchor_status", printAnchorStatus(anchorStatus));
        newParams.put("call_sid", sid);

        logEventWithParams("event_exit_call", newParams);
    }

    /**
     * Only the liked user's jid is added.
     */
    public static void logCardLikeClick(String to) {
        Map<String, String> params = newCommonParams();
        params.put("target_jid", to);

        logEventWithParams("event_card_like_click", params);
    }

    /**
     * aim is anchor or user, based on InfoCacheManager.isAnchor(id).
     */
    public static void logActivityProfileClickResult(String id) {
        Map<String, String> params = newCommonParams();
        params.put("aim", InfoCacheManager.isAnchor(id) ? "anchor" : "user");
        params.put("aim_ID", id);

        logEventWithParams("event_activity_page_profile_click_result", params);
    }

    /**
     * The duration is in nanoseconds and is sent as milliseconds, so 2500000 ns gives 2.
     */
    public static void logActivityDetailLoadStart(long duration, String agent) {
        Map<String, String> params = newCommonParams();
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(duration)));
        params.put("userAgent", agent);

        logEventWithParams("event_activity_detail_load_start", params);
    }

    /**
     * Uses the same nanosecond-to-millisecond conversion.
     */
    public static void logActivityDetailLoadFinish(long duration) {
        Map<String, String> params = newCommonParams();
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(duration)));

        logEventWithParams("event_activity_detail_load_finish", params);
    }

    /**
     * Uses the same nanosecond-to-millisecond conversion.
     */
    public static void logActivityDetailFirstTrack(long duration) {
        Map<String, String> params = newCommonParams();
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(duration)));

        logEventWithParams("event_activity_detail_first_track", params);
    }

    /**
     * The error code is sent as text under errorCode.
     */
    public static void logActivityError(int errorCode, String description) {
        Map<String, String> params = newCommonParams();
        params.put("errorCode", String.valueOf(errorCode));
        params.put("description", description);

        logEventWithParams("event_activity_error", params);
    }

    /**
     * The source is the only added field.
     */
    public static void logActivityEntranceClick(String from) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);

        logEventWithParams("event_activity_entrance_click", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logActivityPublishShow() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_activity_publish_show", params);
    }

    /**
     * Sends only the common fields.
     */
    public static void logActivityIngressShow() {
        Map<String, String> params = newCommonParams();
        logEventWithParams("event_activity_ingress_show", params);
    }

    /**
     * Gift fields are added only when gift is non-null. my_coins is read at log time.
     */
    public static void logSuspendClick(String from, VCProto.VPBProp gift, String to) {
        Map<String, String> params = newCommonParams();
        params.put("source", from);
        if (gift != null) {
            params.put("gift_id", gift.id);
            params.put("price", String.valueOf(gift.gemsPrice));
            params.put("gift_name", gift.title);
        }
        params.put("from_jid", InfoCacheManager.getCurrentUserJid());
        params.put("to_jid", to);
        AccountUtils.getInstance();
        params.put("my_coins", String.valueOf(AccountUtils.getCoins(AccountUtils.getUserAccount())));

        logEventWithParams("event_activity_suspend_click", params);
    }

    /**
     * Runs on a new single-thread executor for each call. Calling shutdown right after execute
     * lets the submitted task finish and then ends the thread, so the caller has nothing to close.
     */
    public static void reportBuildConfigAsync(final Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Math.abs means that a clock set back past the window also triggers a report.
                // Example on Wi-Fi: last 1000000 and now 1400000 differ by 400000 ms, more than
                // 300000, so it reports.
                long lastTime = ConfigManager.getInstance().getLong("latest_report_build_config_time");
                long currentTime = System.currentTimeMillis();
                if (Math.abs(currentTime - lastTime) > getReportIntervalMillis()) { //说明至少与上一次上报点要有一定间隔
                    for (Tracker tracker : getAnalytics().dispatcher.trackerList.trackers) {
                    }

                    reportBuildConfig(context);

                    for (Tracker tracker : getAnalytics().dispatcher.trackerList.trackers) {
                    }

                    // The time is saved only after reportBuildConfig returns, so an exception
                    // there keeps the old time and the next call tries again.
                    ConfigManager.getInstance().putLong("latest_report_build_config_time", currentTime);
                }

                // The first-open event is sent only while first_login_app is true and
                // home_create_times is 0. The flag is cleared before logging, so a later run does
                // not send the event again.
                boolean firstLoginApp = ConfigManager.getInstance().getBoolean("first_login_app");
                int homeCreateTimes = ConfigManager.getInstance().getInt("home_create_times");
                if (firstLoginApp && homeCreateTimes == 0) {
                    ConfigManager.getInstance().putBoolean("first_login_app", false);
                    logFirstOpenApp();
                }
            }
        });
        executor.shutdown();
    }
}
