/*
 * Shows the VIP privileges list and, for users who are not yet VIP, offers a free-trial
 * subscription. initData fills a fixed list of benefit rows. For non-VIP users it then starts a
 * BillingManager2, whose callbacks report loaded SKUs and purchase verification; for VIP users it
 * hides the purchase part and enlarges the list. The first trial SKU found becomes probationSku,
 * which the subscribe button buys, and a qualifying verification result returns RESULT_OK to the
 * caller and closes the screen. The billing manager is released on destroy.
 */
package com.lorvavan.chat.module.billing.vip;

import static com.lorvavan.chat.module.billing2.ProductType.SUBSCRIBE;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.VipPageBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.item.DetainItemData;
import com.lorvavan.chat.module.billing.vip.item.VipDetailAdapter;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipDetailActivity extends VideoChatActivity<VipPageBinding>
    implements BillingListener{
    private MultiTypeAdapter adapter;
    private  BillingManager2 paymentManager;
    private List<Object> items;
    private SkuItem probationSku;

    /**
     * Request code 10 is the one NewVipSubActivity checks in onActivityResult to close itself
     * after a purchase here.
     */
    public static void start( Activity activity) {
        Intent intent = new Intent(activity, VipDetailActivity.class);
        activity.startActivityForResult(intent,10);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_detail;
    }

    @Override
    public final void initData() {

        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));

        items = new ArrayList<>();
        items.add(new DetainItemData(R.drawable.vip_item_like, getResources().getString(R.string.infinite_like),
                getResources().getString(R.string.infinite_like_con)));
        items.add(new DetainItemData(R.drawable.vip_show_feature, getResources().getString(R.string.unlock_show_feature),
                getResources().getString(R.string.unlock_show_feature_con)));
        // The nearby row appears only when this config flag is on, so every row after it shifts by
        // one position.
        if (ConfigManager.getInstance().getBoolean("is_nearby_visible")) {
            items.add(new DetainItemData(R.drawable.vip_nearby, getResources().getString(R.string.unlock_near_by),
                    getResources().getString(R.string.unlock_near_by_con)));
        }
        items.add(new DetainItemData(R.drawable.vip_chat, getResources().getString(R.string.free_message),
                getResources().getString(R.string.free_message_con)));
        items.add(new DetainItemData(R.drawable.vip_private_video, getResources().getString(R.string.private_video_s),
                getResources().getString(R.string.private_video_con)));
        items.add(new DetainItemData(R.drawable.vip_super, getResources().getString(R.string.super_exposure),
                getResources().getString(R.string.super_exposure_con)));
        items.add(new DetainItemData(R.drawable.vip_see_like, getResources().getString(R.string.who_like_me),
                getResources().getString(R.string.who_like_me_con)));
        items.add(new DetainItemData(R.drawable.vip_filter, getResources().getString(R.string.customer_filter),
                getResources().getString(R.string.customer_filter_con)));
        DetainItemData beanItem = new DetainItemData(R.drawable.vip_premium, getResources().getString(R.string.premium_logo),
                getResources().getString(R.string.premium_logo_con));
        // Only the premium-logo row carries isPremium.
        beanItem.isPremium = true;
        items.add(beanItem);
        adapter = new MultiTypeAdapter(items);
        adapter.register(DetainItemData.class, new VipDetailAdapter());
        binding.recycleView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this::onCloseClick);
        AccountUtils.getInstance();
        // The binding variable hides the purchase section for VIP users; the same check then
        // decides whether billing starts.
        binding.setHidden(AccountUtils.isVip());

        AccountUtils.getInstance();
        if(!AccountUtils.isVip()){
            // Source, placement and fragment manager are assigned before start(). This manager
            // stays null for VIP users.
            paymentManager = new BillingManager2(this, this);
            paymentManager.source = "vip_privilege";
            paymentManager.placement = SUBSCRIBE.value;
            paymentManager.fragmentManager = getSupportFragmentManager();
            paymentManager.start();

            // The listener is attached only here, so for VIP users the subscribe button has no
            // click handler.
            binding.subButton.setOnClickListener(this::onSubscribeClick);
        }else {
            ViewGroup.LayoutParams layoutParams = binding.recycleView.getLayoutParams();
            // VIP users get a list sized to 80% of screen height, e.g. 1600px on a 2000px screen.
            layoutParams.height = (int) (UIHelper.getScreenHeight() * 0.8);
            binding.recycleView.setLayoutParams(layoutParams);
        }

        AnalyticsReporter.logEvent("event_vip_privilege_show");
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Does nothing until onSkuItemsLoaded has found a trial SKU.
     */
    private void onSubscribeClick(View view) {
        if (probationSku != null) {
            paymentManager.purchase(this, probationSku);
        }
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> allItems) {
        // Only the subscription list is examined. If it is missing or empty, probationSku and the
        // title views are left untouched.
        List<SkuItem> items = allItems.get(SUBSCRIBE.value);
        if (items == null || items.isEmpty()) {
            return;
        }
        // The first trial SKU wins; later trials are ignored.
        for(int i=0;i<items.size();i++){
            SkuItem item = items.get(i);
            if(item.isProbation()) {
                probationSku = item;
                break;
            }
        }

        // Title views show only when a trial was found, and the title text gives its trial length
        // in days.
        binding.vipTitleView.setVisibility(probationSku != null ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(probationSku != null ? View.VISIBLE : View.GONE);
        if(probationSku != null){
            binding.titleText.setText(getString(R.string.days_free, probationSku.getProbationDays()));
        }
    }

    @Override
    public void showLearnMore(SkuItem item) {
    }

    @Override
    public void onBillingSetupFinished(CallbackResult result) {

    }

    @Override
    public void onPurchaseVerifyStart(boolean result) {

    }

    @Override
    public void onPurchaseVerifyEnd(boolean result) {

    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse resp, boolean verifySuccess, SkuType skuType, Purchase item) {
        // Closes with RESULT_OK only when the server response counts as a success and
        // verifySuccess is false; any other combination leaves the screen open.
        if(IabVerifier.isVerifySuccess(resp) && !verifySuccess){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> result) {

    }

    @Override
    public void onConsumeResult(CallbackResult<String> result) {

    }

    @Override
    public void onDestroy() {
        // The manager is released after super.onDestroy and then nulled. It is null for VIP users,
        // which the check covers.
        super.onDestroy();
        if (paymentManager != null) {
            paymentManager.release();
            paymentManager = null;
        }
    }
}
