/*
 * Shows a page with fixed benefit and question lists and a free-trial offer. BillingManager2 loads
 * subscriptions, and onSkuItemsLoaded picks the first probation SKU, whose trial days fill the
 * button text. The purchase button buys that SKU once it is known. Back, the back icon and a first
 * successful verification all open HomeActivity with the extras this activity was started with.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityDetainBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.item.DetainItemData;
import com.lorvavan.chat.module.billing.vip.item.VipDetainAdapter;
import com.lorvavan.chat.module.billing.vip.item.VipQuestionAdapter;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetainActivity extends VideoChatActivity<ActivityDetainBinding> implements BillingListener {
    private MultiTypeAdapter benefitAdapter;
    private MultiTypeAdapter questionAdapter;
    private List<Object> benefits;
    private List<Object> questions;
    private BillingManager2 billingManager;
    private SkuItem probationSku;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DetainActivity.class);
        // Extras are copied flat onto the intent and later forwarded unchanged to HomeActivity.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detain;
    }

    @Override
    public final void initData() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        benefits = new ArrayList<>();
        benefits.add(new DetainItemData(R.drawable.ic_easycancel, getResources().getString(R.string.easy_cancel), getResources().getString(R.string.easy_cancel_con)));
        benefits.add(new DetainItemData(R.drawable.ic_nofees, getResources().getString(R.string.no_hidden_fees), getResources().getString(R.string.no_hidden_fees_c)));
        benefits.add(new DetainItemData(R.drawable.ic_try, getResources().getString(R.string.just_try), getResources().getString(R.string.just_try_con)));
        // Both lists are built once here from resources and are not changed afterwards.
        benefitAdapter = new MultiTypeAdapter(benefits);
        benefitAdapter.register(DetainItemData.class, new VipDetainAdapter());
        binding.recycleView.setAdapter(benefitAdapter);

        binding.questionList.setLayoutManager(new LinearLayoutManager(this));
        questions = new ArrayList<>();
        questions.add(new DetainItemData(0, getResources().getString(R.string.question_1), getResources().getString(R.string.question_a_1), 1));
        questions.add(new DetainItemData(0, getResources().getString(R.string.question_2), getResources().getString(R.string.question_a_2), 2));
        questions.add(new DetainItemData(0, getResources().getString(R.string.question_3), getResources().getString(R.string.question_a_3), 3));
        questionAdapter = new MultiTypeAdapter(questions);
        questionAdapter.register(DetainItemData.class, new VipQuestionAdapter());
        binding.questionList.setAdapter(questionAdapter);

        billingManager = new BillingManager2(this, this);
        billingManager.source = "detainment";
        // placement is set to the subscription product type before start is called.
        billingManager.placement = ProductType.SUBSCRIBE.value;
        billingManager.fragmentManager = getSupportFragmentManager();
        billingManager.start();
        binding.ivBack.setOnClickListener(this::onHomeClick);
        binding.subAct.setOnClickListener(this::onPurchaseClick);

        AnalyticsReporter.logEvent("event_vip_detainment_show");
    }

    private void onHomeClick(View v) {
        AnalyticsReporter.logEvent("event_vip_store_detainment_click");
        // HomeActivity gets this activity's original extras; this activity is not finished here.
        HomeActivity.start(this, getIntent().getExtras());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void onPurchaseClick(View v) {
        // Until a probation SKU has loaded, clicks do nothing.
        if (probationSku != null) {
            billingManager.purchase(this, probationSku);
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsReporter.logEvent("event_vip_store_detainment_click");
        HomeActivity.start(this, getIntent().getExtras());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        List<SkuItem> vipSkus = items.get(ProductType.SUBSCRIBE.value);
        if (vipSkus != null && !vipSkus.isEmpty()) {
            // Only the first probation SKU in list order is used; if none exists the button text
            // stays as laid out.
            for (int i = 0; i < vipSkus.size(); i++) {
                SkuItem sku = vipSkus.get(i);
                if (sku.isProbation()) {
                    probationSku = sku;
                    break;
                }
            }
            if (probationSku != null) {
                binding.trySub.setText(getString(R.string.days_free, probationSku.getProbationDays()));
            }
        }
    }

    @Override
    public void onPurchaseVerifyStart(boolean isRetry) {

    }

    @Override
    public void onPurchaseVerifyEnd(boolean success) {

    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean isRetry, SkuType type, com.android.billingclient.api.Purchase update) {
        if (IabVerifier.isVerifySuccess(response)) {
            // Only a first, non-retry successful verification moves on to HomeActivity; failures
            // and retries keep the user here.
            if (!isRetry) {
                HomeActivity.start(this, getIntent().getExtras());
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

    @Override
    public void onBillingSetupFinished(CallbackResult result) {

    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, com.android.billingclient.api.Purchase>> result) {

    }

    @Override
    public void onConsumeResult(CallbackResult<String> result) {

    }

    @Override
    public void showLearnMore(SkuItem sku) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            // Released and cleared when the activity is destroyed.
            billingManager.release();
            billingManager = null;
        }
    }
}
