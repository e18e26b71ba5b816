/*
 * Subscription store screen. It plays a looping promo video, or shows a still image when the sight
 * flag is on, and lists sku wrappers from VipViewModel in a three-column grid. Each item is drawn
 * by a trial binder or a plain binder depending on whether it can be bought and upgraded. The
 * activity keeps the current selection in step with list refreshes and item taps, and the purchase
 * button buys that selection. Closing goes to a detain screen or to home depending on paid status.
 * Two static helpers decide whether the store should be recommended and open it with its extras.
 */
package com.lorvavan.chat.module.billing.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.VipVideoBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.item.VipSubItemBinder;
import com.lorvavan.chat.module.billing.vip.item.VipTrialItemBinder;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.RandomUtils;
import com.mumu.videochat.india.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VipSubActivity extends VideoChatActivity<VipVideoBinding>
        implements OnItemClickListener, ITXLivePlayListener {

    private VipViewModel viewModel;

    private MultiTypeAdapter skuAdapter;
    /**
     * The wrapper bought when the purchase button is pressed. It stays null until a list arrives
     * with a wrapper marked selected.
     */
    private VipSkuWrapper selectedSku;

    /**
     * Set once any listed sku is both purchasable and upgradeable. Closing the store checks it
     * before offering the detain screen.
     */
    private boolean hasSubscription = false;

    private TXLivePlayer videoPlayer;
    private String sourceFrom;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_sub;
    }

    @Override
    public final void initData() {
        // Recording the open time restarts the interval that shouldShowVipRecommend measures.
        ConfigManager.getInstance().putLong("show_vip_recommend_time", System.currentTimeMillis());

        viewModel = ViewModelProviders.of(this).get(VipViewModel.class);

        videoPlayer = new TXLivePlayer(this);
        videoPlayer.setPlayListener(this);
        videoPlayer.setPlayerView(binding.videoView);
        videoPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        videoPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        binding.videoContainer.setOnClickListener(this::onCloseClick);

        sourceFrom = getIntent().getExtras().getString("source");
        viewModel.init(this, getSupportFragmentManager(), sourceFrom, ProductType.SUBSCRIBE.value);
        // With the sight flag on, no video is played and the show event is logged straight away.
        // Otherwise the event is logged each time a non-empty video URL arrives and starts
        // playing.
        if (InfoCacheManager.isSightEnabled()) {
            binding.vipBgImage.setImageResource(R.drawable.vip_store_verify_bg);
            AnalyticsReporter.logVipStoreRecommendShow(sourceFrom, viewModel.getVipVideoUrl().getValue());
        } else {
            viewModel.getVipVideoUrl().observe(this, url -> {
                playVideo(url);
            });
        }

        // Sku items.
        skuAdapter = new MultiTypeAdapter();
        // Every item is a VipSkuWrapper, so the linker picks the binder per item through
        // getItemViewClass.
        skuAdapter.register(VipSkuWrapper.class).to(
                new VipSubItemBinder(this),
                new VipTrialItemBinder(this)).withClassLinker(wrapper -> {
            return getItemViewClass(wrapper);
        });
        binding.progressRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.progressRecycler.setAdapter(skuAdapter);

        // The loading animation stays visible until the first non-empty sku list arrives.
        binding.lottieView.changeVisibility(android.view.View.VISIBLE);
        viewModel.benefitItems.observe(this, items -> {
            updateSkuList(items);
        });

        binding.subItemButton.setOnClickListener(this::onPurchaseClick);
        binding.vipDetailText.setOnClickListener(this::onPrivilegesClick);

        VipViewModel.VipBenefit vipBenefit = VipViewModel.getRecommendBenefit();
        // The match count is a random figure in the 4000–5000 range from RandomUtils, not a value
        // read from data.
        binding.matchNumText.setText(String.valueOf(RandomUtils.randomIntInRange(4000, 5000)));
        binding.vipDesText.setText(vipBenefit.descRes);
    }

    private void onCloseClick(View view) {
        AnalyticsReporter.logEvent("event_vip_store_close_click");
        // Only when a purchasable upgrade sku was listed does this refresh the account and send
        // unpaid users to the detain screen, finishing this activity. Paid users, and stores
        // without such a sku, go home without finishing.
        if (hasSubscription) {
            AccountUtils.refresh();
            if (!AccountUtils.isPaidUser()) {
                //如果未订阅，则进入挽留页
                DetainActivity.start(this, getIntent().getBundleExtra("extra_data"));
                finish();
            } else {
                HomeActivity.start(this, getIntent().getBundleExtra("extra_data"));
            }
        } else {
            HomeActivity.start(this, getIntent().getBundleExtra("extra_data"));
        }
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
    }

    private void playVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl))
            return;

        videoPlayer.startPlay(videoUrl, TXLivePlayer.PLAY_TYPE_VOD_MP4);
        AnalyticsReporter.logVipStoreRecommendShow(sourceFrom, viewModel.getVipVideoUrl().getValue());
    }

    /**
     * Purchasable upgrade skus use the trial card. All other skus use the plain subscription card.
     */
    private Class getItemViewClass(VipSkuWrapper wrapper) {
        if (viewModel.canPurchase(wrapper.sku) && wrapper.isUpgrade) {
            return VipTrialItemBinder.class;
        }
        return VipSubItemBinder.class;
    }

    /**
     * A null or empty list is ignored, so the previous items and the loading animation stay as
     * they were.
     */
    private void updateSkuList(List skuList) {
        if (skuList == null || skuList.isEmpty()) {
            return;
        }

        binding.lottieView.changeVisibility(View.GONE);
        // The selection is carried over by product id before the default is looked up, so a
        // refresh keeps the user's choice when that sku is still listed.
        syncSelectedSku(skuList);
        if (selectedSku == null) {
            selectDefaultSku(skuList);
        }

        // The list replaces the adapter items directly. selectSku later flips flags on these same
        // objects.
        skuAdapter.items = skuList;
        skuAdapter.notifyDataSetChanged();
    }

    private void onPurchaseClick(View view) {
        if (selectedSku != null) {
            viewModel.purchaseSku(selectedSku.sku);
        }
    }

    private void onPrivilegesClick(View view) {
        AnalyticsReporter.logEvent("event_vip_privileges_click");
        VipDetailActivity.start(this);
    }

    private void syncSelectedSku(List<Object> skuList) {
        for (int index = 0; index < skuList.size(); index++) {
            VipSkuWrapper wrapper = (VipSkuWrapper) skuList.get(index);
            // This scan also flags hasSubscription for the close path.
            if (viewModel.canPurchase(wrapper.sku) && wrapper.isUpgrade) {
                hasSubscription = true;
            }
            if (selectedSku != null && wrapper.sku != null &&
                    TextUtils.equals(selectedSku.sku.getProductId(), wrapper.sku.getProductId())) {
                selectedSku = wrapper;
                // selectedSku now points to the new list's wrapper, so this marks it selected only
                // if it is still upgradeable.
                selectedSku.isSelected = wrapper.isUpgrade;
            }
        }
    }

    /**
     * Takes the first wrapper already flagged selected. If none is flagged, selectedSku stays null
     * and the purchase button does nothing.
     */
    private void selectDefaultSku(List<Object> skuList) {
        for (int index = 0; index < skuList.size(); index++) {
            VipSkuWrapper wrapper = (VipSkuWrapper) skuList.get(index);
            if (wrapper.isSelected) {
                selectedSku = wrapper;
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.resume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes home with the same extras only for request code 10 with an OK result.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            HomeActivity.start(this, getIntent().getBundleExtra("extra_data"));
            overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void onDestroy() {
        // The play listener is detached before stopping, so no play events come back during
        // teardown.
        if (binding.videoView != null) {
            videoPlayer.setPlayListener(null);
            videoPlayer.stopPlay(true);
            binding.videoView.removeAllViews();
        }
        if (viewModel != null)
            viewModel.release();
        super.onDestroy();
    }

    @Override
    public void onItemClick(Object o) {
        selectSku((VipSkuWrapper) o);
    }

    public void selectSku(VipSkuWrapper skuWrapper) {
        // Tapping the current choice or a non-upgrade sku changes nothing.
        if (selectedSku == skuWrapper || !skuWrapper.isUpgrade)
            return;

        List<Object> skuList = skuAdapter.items;

        int newPos = skuList.indexOf(skuWrapper);
        // The old position defaults to 0 when nothing was flagged. Example: with index 2 selected,
        // tapping index 0 clears every flag, sets index 0, and refreshes rows 0 and 2.
        int oldPos = 0;

        for (int i = 0; i < skuList.size(); i++) {
            VipSkuWrapper s = (VipSkuWrapper) skuList.get(i);
            if (s.isSelected) {
                oldPos = i;
            }
            s.isSelected = false;
        }
        skuWrapper.isSelected = true;

        selectedSku = skuWrapper;

        skuAdapter.notifyItemChanged(newPos);
        skuAdapter.notifyItemChanged(oldPos);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (LiveUtils.isActivityAlive(this)) {
            // Playback loops by restarting the same URL when it ends, but only while the activity
            // is alive and the video view is enabled.
            if (binding.videoView.isEnabled() && event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                //监听循环播放结束
                videoPlayer.startPlay(viewModel.getVipVideoUrl().getValue(), TXLivePlayer.PLAY_TYPE_VOD_MP4);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle param) {
        // dont need this
    }

    @Override
    public void onBackPressed() {
        AnalyticsReporter.logEvent("event_vip_store_close_click");
        if (hasSubscription) {
            AccountUtils.refresh();
            if (!AccountUtils.isPaidUser()) {
                //如果未订阅，则进入挽留页
                DetainActivity.start(this, getIntent().getBundleExtra("extra_data"));
                finish();
            } else {
                HomeActivity.start(this, getIntent().getBundleExtra("extra_data"));
            }
        } else {
            HomeActivity.start(this, getIntent().getBundleExtra("extra_data"));
        }
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
    }

    /**
     * Returns false when the sight flag is on or the user is paid. On the very first check it
     * records the show time and returns the "is_show_vip_recommend" flag if that flag is true.
     */
    public static boolean shouldShowVipRecommend() {
        if (InfoCacheManager.isSightEnabled())
            return false;

        AccountUtils.refresh();
        if (AccountUtils.isPaidUser()) return false;
        boolean hasVipRecommendShow = ConfigManager.getInstance().getBoolean("has_vip_recommend_show", false);
        if (!hasVipRecommendShow) {
            ConfigManager.getInstance().putBoolean("has_vip_recommend_show", true);
            ConfigManager.getInstance().putLong("show_vip_recommend_time", System.currentTimeMillis());
            boolean shouldShow = ConfigManager.getInstance().getBoolean("is_show_vip_recommend", false);
            if (shouldShow) {
                return true;
            }
        }

        // Otherwise the result is true only when the interval check is enabled and more than
        // "vip_recommend_internal_time" (default 30 minutes) has passed since the last recorded
        // show. Right after a first-time check the time was just stored, so with a non-negative
        // interval this returns false. abs() also counts a clock that moved backwards.
        boolean isVipInternalTimeEnable = ConfigManager.getInstance().getBoolean("is_vip_internal_time_enable", false);
        boolean isExceedInternalTime = false;
        if (isVipInternalTimeEnable) {
            long vipRecommendInternalTime = ConfigManager.getInstance().getLong("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(30));
            long showVipRecommend = ConfigManager.getInstance().getLong("show_vip_recommend_time");
            isExceedInternalTime = Math.abs(System.currentTimeMillis() - showVipRecommend) > vipRecommendInternalTime;
        }

        return isExceedInternalTime;
    }

    /**
     * The source is always put in the intent. extra_data is added only when given, and the
     * slide-in animation applies only when called from an Activity.
     */
    public static void start(Context context, String from, Bundle extraData) {
        Intent intent = new Intent(context, VipSubActivity.class);
        intent.putExtra("source", from);
        if (extraData != null) {
            intent.putExtra("extra_data", extraData);
        }

        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
        }
    }
}
