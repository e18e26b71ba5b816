/*
 * Backs a VIP store screen: it resolves the background video to play, turns loaded subscription
 * SKUs into VipSkuWrapper rows published through benefitItems, and runs purchases through a
 * BillingManager2. init must come first, since purchaseSku does nothing and canPurchase returns
 * false while billingHelper is null; release clears the manager, activity and prefs.
 * getVipVideoUrl starts loading on first request, and the download listener can later replace the
 * value once a download passes its MD5 check. getBenefits builds the benefit list and sourceTags
 * on first use.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.module.download.DownloadListener;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.download.DownloadTask;
import com.lorvavan.chat.module.download.model.DownloadTaskModel;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DigestUtil;
import com.mumu.videochat.india.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipViewModel extends ViewModel implements BillingListener {

    /**
     * Assigned only when loadVideoUrl starts a download; the download listener saves nothing while
     * it is null.
     */
    private SharedPreferences prefs;
    private List<VipBenefit> benefits = new ArrayList<>();
    /**
     * Filled alongside benefits with the same length and the nearby entry at the same index 2, so
     * tag i lines up with benefit i.
     */
    List<String> sourceTags = new ArrayList<>();
    private VideoChatActivity activity;
    /**
     * Holds VipSkuWrapper rows built by onSkuItemsLoaded.
     */
    MutableLiveData<List<Object>> benefitItems = new MutableLiveData<>();

    /**
     * Current auto-renewing subscription found in onSkuItemsLoaded; when set, purchaseSku verifies
     * against it instead of buying directly.
     */
    private SkuItem selectedSku;
    private String source;

    private MutableLiveData<String> videoUrl = new MutableLiveData<>();

    private BillingManager2 billingHelper;

    /**
     * Every path of loadVideoUrl sets a value synchronously, so later calls skip loading and
     * return the same LiveData.
     */
    public final LiveData<String> getVipVideoUrl() {
        if (videoUrl.getValue() == null) {
            loadVideoUrl();
        }
        return videoUrl;
    }

    /**
     * Chooses a video: no configured URL gives the bundled asset; a completed download whose MD5
     * matches gives its path; otherwise the download is started and the last verified file is
     * shown if known, else the asset. setValue requires the main thread.
     */
    private void loadVideoUrl() {
        String url = getVideoUrlFromConfig();
        if (TextUtils.isEmpty(url)) {
            videoUrl.setValue("file:///android_asset/video/vip_store_bg.mp4");
            return;
        }

        DownloadManager downloadManager = DownloadManager.getInstance();
        boolean completed = downloadManager.isCompleted(url);
        if (completed) {
            DownloadTaskModel taskModel = downloadManager.getTaskModel(url);
            if (taskModel != null && isVideoMd5Valid(taskModel.path)) {
                videoUrl.setValue(taskModel.path);
                return;
            }
        }

        // Needed by the listener, which saves the verified URL into these preferences.
        prefs = co.weldania.core.util.Preferences.getInstance().getPreferences();
        downloadManager.download(url);
        downloadManager.addListener(downloadListener);

        String lastVideoUrl = prefs.getString("last_vip_video_url", null);
        // This URL was saved only after an MD5 match in onCompleted, so the file is not digested
        // again here. The current URL is skipped when its completed file just failed the check.
        if (!TextUtils.isEmpty(lastVideoUrl) && downloadManager.getTaskModel(lastVideoUrl) != null
                && !(TextUtils.equals(lastVideoUrl, url) && completed)) {
            videoUrl.setValue(downloadManager.getTaskModel(lastVideoUrl).path);
            return;
        }

        videoUrl.setValue("file:///android_asset/video/vip_store_bg.mp4");
    }

    /**
     * Any exception from the cache lookup returns null, which loadVideoUrl handles like an empty
     * URL by using the bundled asset.
     */
    private static String getVideoUrlFromConfig() {
        try {
            return InfoCacheManager.getInstance().getMainInfo() == null ||
                    InfoCacheManager.getInstance().getMainInfo().vipVideoInfo == null ?
                    null : InfoCacheManager.getInstance().getMainInfo().vipVideoInfo.vipVideoUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Digests the local file and compares it with the MD5 in the cached main info; both callers
     * pass a task's file path.
     */
    private static boolean isVideoMd5Valid(String videoUrl) {
        String videoMd5 = DigestUtil.digestFile(new File(videoUrl));
        return TextUtils.equals(videoMd5, InfoCacheManager.getInstance().getMainInfo().vipVideoInfo.videoMd5);
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onCompleted(DownloadTask downloadTask) {
            super.onCompleted(downloadTask);
            // Only a file that passes the MD5 check is remembered and published; a failed file
            // leaves the current value, and nothing happens after release has cleared prefs.
            if (isVideoMd5Valid(downloadTask.getPath()) && prefs != null) {
                prefs.edit().putString("last_vip_video_url", downloadTask.getUrl()).apply();
                if (videoUrl != null) {
                    videoUrl.setValue(downloadTask.getPath());
                }
            }
        }
    };

    /**
     * Fragment manager, source and placement are set on the billing manager before start().
     */
    public void init(VideoChatActivity activity, FragmentManager fragmentManager, String source, int placement) {
        this.source = source;
        this.activity = activity;

        billingHelper = new BillingManager2(activity, this);
        billingHelper.fragmentManager = fragmentManager;
        billingHelper.source = source;
        billingHelper.placement = placement;

        billingHelper.start();
    }

    @Override
    public void onBillingSetupFinished(CallbackResult result) {

    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> skuMap) {
        List<SkuItem> subSkuItems = skuMap.get(ProductType.SUBSCRIBE.value);
        if (subSkuItems == null || subSkuItems.isEmpty()) {
            return;
        }

        ArrayList<Object> items = new ArrayList<>();

        AccountUtils.getInstance();
        // Lifetime VIP: every active SKU is listed with isUpgrade false and none selected, and a
        // sku-less wrapper goes to index 0.
        if (AccountUtils.isLifetimeVip()) {
            for (int i = 0; i < subSkuItems.size(); i++) {
                if (subSkuItems.get(i).isActive()) {
                    items.add(new VipSkuWrapper(subSkuItems.get(i), false));
                }
            }

            items.add(0, new VipSkuWrapper());
            benefitItems.setValue(items);

            return;
        }

        int upgradeMonth = -1;
        // Finds the longest purchased subscription. selectedSku takes it only when its purchase's
        // isAutoRenewing() is true. Ties keep the later index because the comparison is strict.
        for (int i = subSkuItems.size() - 1; i >= 0; --i) {
            if (subSkuItems.get(i).getPurchase() == null) {
                continue;
            }

            int months = subSkuItems.get(i).getMonths();
            if (months > upgradeMonth) {
                if (subSkuItems.get(i).getPurchase().isAutoRenewing()) {
                    selectedSku = subSkuItems.get(i);
                }
                upgradeMonth = months;
            }
        }

        // Only active SKUs become rows; example with a purchased 3-month plan and SKUs of 1, 3 and
        // 12 months: only the 12-month row is an upgrade, and a 1-month SKU marked selected is not
        // shown as selected.
        for (int i = 0; i < subSkuItems.size(); i++) {
            SkuItem sku = subSkuItems.get(i);
            if (!sku.isActive()) {
                continue;
            }

            VipSkuWrapper vipSkuWrapper = new VipSkuWrapper(sku, sku.getMonths() > upgradeMonth);
            vipSkuWrapper.isSelected = sku.selected() && vipSkuWrapper.isUpgrade;
            items.add(vipSkuWrapper);
        }

        benefitItems.setValue(items);
    }

    @Override
    public void onPurchaseVerifyStart(boolean silent) {

    }

    @Override
    public void onConsumeResult(CallbackResult<String> result) {

    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> result) {

    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean silent,
                                       SkuType skuType, Purchase purchase) {
        // Acts only for non-silent results while the activity is alive: VipSubActivity moves on to
        // HomeActivity with its "source" bundle extra, other activities finish, and both play the
        // same exit transition.
        if (LiveUtils.isActivityAlive(activity) && !silent) {
            if (activity instanceof VipSubActivity) {
                HomeActivity.start(activity, activity.getIntent().getBundleExtra("source"));
            } else {
                activity.finish();
            }
            activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void onPurchaseVerifyEnd(boolean silent) {

    }

    @Override
    public void showLearnMore(SkuItem skuItem) {
        LearnMoreDialog.show(activity, activity.getSupportFragmentManager(), skuItem, source);
    }

    /**
     * False before init, after release or for a null SKU; otherwise the billing manager's trial
     * eligibility decides.
     */
    public final boolean canPurchase(SkuItem sku) {
        return billingHelper != null && sku != null && billingHelper.isTrialEligible(sku);
    }

    public final void purchaseSku(SkuItem sku) {
        if (billingHelper == null) {
            return;
        }

        // With a current auto-renewing subscription, the new SKU goes to verifyPurchase along with
        // it; otherwise a plain purchase starts.
        if (selectedSku != null) {
            billingHelper.verifyPurchase(activity, sku, selectedSku);
        } else {
            billingHelper.purchase(activity, sku);
        }
    }

    /**
     * Nulling billingHelper makes a second call harmless and turns purchaseSku and canPurchase
     * into no-ops.
     */
    public final void release() {
        if (billingHelper != null) {
            billingHelper.release();
            billingHelper = null;
        }

        activity = null;
        prefs = null;
    }

    /**
     * Only the description id is set; the title and icon ids are 0.
     */
    public static VipBenefit getRecommendBenefit() {
        return new VipBenefit(0, R.string.vip_recommend_con, 0);
    }

    /**
     * Builds only while the list is empty, so this path creates benefits and sourceTags once.
     */
    public final List<VipBenefit> getBenefits() {
        if (benefits.isEmpty()) {
            buildBenefits();
        }
        return benefits;
    }

    void buildBenefits() {
        VipBenefit infiniteLike = new VipBenefit(R.string.infinite_like, R.string.infinite_like_con, R.drawable.unlimited_picks);
        VipBenefit unlockShowFeature = new VipBenefit(R.string.unlock_show_feature, R.string.unlock_show_feature_con, R.drawable.show_feature);
        VipBenefit unlockNearBy = new VipBenefit(R.string.unlock_near_by, R.string.unlock_near_by_con, R.drawable.nearby_feature);
        VipBenefit freeMessage = new VipBenefit(R.string.free_message, R.string.free_message_con, R.drawable.unlimited_chat);
        VipBenefit privateVideo = new VipBenefit(R.string.private_video_s, R.string.private_video_con, R.drawable.private_video);
        VipBenefit superExposure = new VipBenefit(R.string.super_exposure, R.string.super_exposure_con, R.drawable.profile_boost);
        VipBenefit whoLikeYou = new VipBenefit(R.string.who_like_me, R.string.who_like_me_con, R.drawable.view_like_me);
        VipBenefit customerFilter = new VipBenefit(R.string.customer_filter, R.string.customer_filter_con, R.drawable.customer_filter);
        VipBenefit premiumLogo = new VipBenefit(R.string.premium_logo, R.string.premium_logo_con, R.drawable.unique_logo);

        // The nearby flag adds both the "nearby" tag and the nearby benefit at index 2, giving 9
        // entries in each list instead of 8.
        boolean isVipNearby = ConfigManager.getInstance().getBoolean("is_nearby_visible");
        sourceTags.add("home_page_vip_dialog");
        sourceTags.add("show_vip_dialog");
        if (isVipNearby) {
            sourceTags.add("nearby");
        }
        sourceTags.add("free_message_dialog");
        sourceTags.add("private_video");
        sourceTags.add("profile_boost");
        sourceTags.add("like_me_user_click");
        sourceTags.add("vip_screen");
        sourceTags.add("unique_logo");

        benefits.add(infiniteLike);
        benefits.add(unlockShowFeature);
        if (isVipNearby) {
            benefits.add(unlockNearBy);
        }
        benefits.add(freeMessage);
        benefits.add(privateVideo);
        benefits.add(superExposure);
        benefits.add(whoLikeYou);
        benefits.add(customerFilter);
        benefits.add(premiumLogo);
    }

    /**
     * Three resource ids, for a benefit's title, description and icon.
     */
    public static final class VipBenefit {
        public int titleRes;
        public int descRes;
        public int iconRes;

        public VipBenefit(int titleRes, int descRes, int iconRes) {
            this.titleRes = titleRes;
            this.descRes = descRes;
            this.iconRes = iconRes;
        }
    }
}
