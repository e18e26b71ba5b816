/*
 * Lists PayTM coin products from the cached payment-channel response, keeping only the coins-store
 * placement, and starts orders through the PayTMPaymentManager singleton. initData points the
 * manager's source, context and callback at this activity. The manager then reports onRequestStart
 * and onRequestEnd, which toggle the paying flag and the progress bar. Taps made while paying is
 * true are ignored. onDestroy resets the manager and removes the account listener and recharge
 * receiver. The balance display, coupon hint and recharge-broadcast handling follow the same
 * pattern as the other product pages.
 */
package com.lorvavan.chat.module.billing;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.CouponHintBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the PayTM manager's callback, so request start and end events arrive here.
 */
public class PayTMProductsActivity extends VideoChatActivity<CouponHintBaseBinding> implements View.OnClickListener, PayTMPaymentManager.PayTMCallback, AccountInfoListener {

    private Animator loadingAnimator;
    private String source;

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, PayTMProductsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_paytm_products;
    }

    @Override
    public final void initData() {
        source = getIntent().getStringExtra("source");

        binding.toolbarBinding.tvTitle.setText(R.string.purchase);
        binding.toolbarBinding.ivBack.setOnClickListener(this);
        binding.toolbarBinding.rightView.setVisibility(View.INVISIBLE);
        // Writes the balance without animation. onChange animates later updates.
        onVisibleChanged(false);

        InfoCacheManager.getInstance().addAccountInfoListener(this);
        MultiPaymentManager.getInstance().registerRechargeReceiver(paymentReceiver);

        RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(VCProto.PTMPyInfo.class, new PayTMProductItem(itemClickListener));

        List<VCProto.PTMPyInfo> infoList = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse channelsResponse = PaymentChannelManager.getInstance().channelsResponse;
        // A null response, a null array or an empty array leaves the list empty, so no rows are
        // shown.
        if (channelsResponse != null && channelsResponse.paytmPayInfo != null && channelsResponse.paytmPayInfo.length > 0) {
            infoList.addAll(groupByPlacement(channelsResponse.paytmPayInfo));
        }
        adapter.setItems(infoList);
        recyclerView.setAdapter(adapter);

        // The singleton holds this activity as its context and callback. These are set here,
        // before any tap can call createOrder, and onDestroy calls reset on the manager.
        PayTMPaymentManager paymentManager = PayTMPaymentManager.getInstance();
        paymentManager.source = source;
        paymentManager.context = PayTMProductsActivity.this;
        paymentManager.callback = PayTMProductsActivity.this;

        // Logged on every initData call, so a recreated activity logs the event again.
        AnalyticsReporter.logEvent("event_paytm_products_page_show");

        // Bound to the activity lifecycle. A null count changes nothing, zero or less hides the
        // hint, and a positive count is shown as a percentage, for example 20 becomes "20%".
        LuckyDrawManager.getInstance().gainCount.observe(this, count -> {
            if (count != null) {
                if (count <= 0) {
                    binding.couponHint.setVisibility(View.GONE);
                } else {
                    binding.couponHint.setVisibility(View.VISIBLE);
                    binding.couponHint.setText(getResources().getString(R.string.reward_coins_prize, count + "%"));
                }
            }
        });

    }

    /**
     * Groups entries by placement in input order and returns only the coins-store bucket. If no
     * entry has that placement, the result is null.
     */
    private static List<VCProto.PTMPyInfo> groupByPlacement(VCProto.PTMPyInfo[] gpayInfos) {
        HashMap<String, List<VCProto.PTMPyInfo>> hashMap = new HashMap<>();

        for (VCProto.PTMPyInfo gpInfo : gpayInfos) {
            List<VCProto.PTMPyInfo> infos = hashMap.get(gpInfo.placement);
            if (null == infos) {
                infos = new ArrayList<>();
                infos.add(gpInfo);
                hashMap.put(gpInfo.placement, infos);
            } else {
                infos.add(gpInfo);
            }
        }
        return hashMap.get(String.valueOf(ProductType.COINS_STORE.value));
    }

    /**
     * The paying flag set by the manager's callbacks blocks a second order while one is in
     * progress.
     */
    private OnItemClickListener<VCProto.PTMPyInfo> itemClickListener = item -> {
        if (!this.paying) {
            AnalyticsReporter.logPaytmItemClickPurchase(item.sku);
            PayTMPaymentManager.getInstance().createOrder(item.sku, item.price, item.description);
        }
    };

    /**
     * Closes the page after a successful recharge unless its type is "google" or the source is
     * "buy_coins" or "vip_subscribe".
     */
    private BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                String type = bundle.getString("type");
                if (!TextUtils.equals(type, "google")) {
                    if (!TextUtils.equals(source, "buy_coins") && !TextUtils.equals(source, "vip_subscribe")) {
                        finish();
                    }
                }
            }
        }
    };

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        onVisibleChanged(true);
    }

    /**
     * Cancels any earlier animator before animating valueText to the current coin total, and
     * starts it only when one is returned. The non-animated path sets the total through the
     * binding.
     */
    private void onVisibleChanged(boolean animated) {
        if (animated) {
            LiveUtils.cancelAnimator(loadingAnimator);
            loadingAnimator = AnimationUtils2.animateNumber(binding.valueText, AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo()));
            if (loadingAnimator != null) {
                loadingAnimator.start();
            }
        } else {
            binding.setItem(AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        LiveUtils.cancelAnimator(loadingAnimator);
        PayTMPaymentManager.getInstance().reset();
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(paymentReceiver);
    }

    /**
     * True from onRequestStart until onRequestEnd. It is read only by itemClickListener.
     */
    private boolean paying;

    /**
     * The manager calls this when an order request begins. It blocks further taps and shows the
     * progress bar.
     */
    @Override
    public final void onRequestStart() {
        paying = true;
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The manager calls this when the request finishes. It re-enables taps and hides the progress
     * bar.
     */
    @Override
    public final void onRequestEnd() {
        paying = false;
        binding.progressBar.setVisibility(View.GONE);
    }
}
