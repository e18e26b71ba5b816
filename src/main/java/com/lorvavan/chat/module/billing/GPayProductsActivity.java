/*
 * Lists products for one payment method, chosen by the payment_name extra, from the cached
 * payment-channel response, keeping only entries in the coins-store placement. Tapping a product
 * logs the click and opens a CoinPaymentDialog that runs the payment; its listener shows or hides
 * the progress bar. The page shows the coin balance and animates it on account changes. It also
 * closes on qualifying recharge broadcasts and shows a coupon hint driven by LuckyDrawManager's
 * gain count. onDestroy removes the account listener and the recharge receiver registered in
 * initData.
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
import com.lorvavan.chat.module.billing.coin.pre.PaymentListener;
import com.lorvavan.chat.module.billing.coin.pre.channel.CoinPaymentDialog;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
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

public class GPayProductsActivity extends VideoChatActivity<CouponHintBaseBinding> implements View.OnClickListener, AccountInfoListener {

    private Animator loadingAnimator;

    /**
     * Package-private and set only from the launch intent in initData. Both values are passed to
     * the payment dialog and to analytics.
     */
    String source;
    String paymentName;
    /**
     * Makes the page-show event fire once per activity instance, not on every onResume.
     */
    private boolean rewardShown;

    public static void start(Context context, String source, String paymentName) {
        Intent intent = new Intent(context, GPayProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("payment_name", paymentName);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_paytm_products;
    }

    @Override
    public final void initData() {
        source = getIntent().getStringExtra("source");
        paymentName = getIntent().getStringExtra("payment_name");

        binding.toolbarBinding.tvTitle.setText(R.string.purchase);
        binding.toolbarBinding.ivBack.setOnClickListener(this);
        binding.toolbarBinding.rightView.setVisibility(View.INVISIBLE);
        // Sets the balance without animation on first display. Later updates arrive animated
        // through onChange.
        onVisibleChanged(false);

        InfoCacheManager.getInstance().addAccountInfoListener(this);
        MultiPaymentManager.getInstance().registerRechargeReceiver(paymentReceiver);

        RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(VCProto.GPInfo.class, new GPayProductItem(itemClickListener));

        List<VCProto.GPInfo> infoList = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse channelsResponse = PaymentChannelManager.getInstance().channelsResponse;
        // Only the four listed names select an array. Any other payment name leaves infoList
        // empty, and so does a null channels response.
        if (channelsResponse != null) {

            switch (paymentName) {
                case "havale":
                    infoList.addAll(groupByPlacement(channelsResponse.gpayHavales));
                    break;
                case "mobilOdeme":
                    infoList.addAll(groupByPlacement(channelsResponse.gpayMobilOdemes));
                    break;
                case "krediKarti":
                    infoList.addAll(groupByPlacement(channelsResponse.gpayKredis));
                    break;
                case "gpay":
                    infoList.addAll(groupByPlacement(channelsResponse.gpayInfos));
                    break;
            }

        }
        adapter.setItems(infoList);
        recyclerView.setAdapter(adapter);

        // The observer is bound to this activity's lifecycle. A null value changes nothing, zero
        // or less hides the hint, and a positive count is shown as a percentage, for example 15
        // becomes "15%".
        LuckyDrawManager.getInstance().gainCount.observe(this, data -> {
            if (data != null) {
                if (data <= 0) {
                    binding.couponHint.setVisibility(View.GONE);
                } else {
                    binding.couponHint.setVisibility(View.VISIBLE);
                    binding.couponHint.setText(getResources().getString(R.string.reward_coins_prize, data + "%"));
                }
            }
        });

    }

    /**
     * Buckets entries by their placement string, keeping input order within each bucket. Only the
     * bucket whose key equals the string form of the coins-store value is returned, so all other
     * placements are dropped. If no entry has that placement, the map lookup yields null.
     */
    private static List<VCProto.GPInfo> groupByPlacement(VCProto.GPInfo[] gpInfos) {
        HashMap<String, List<VCProto.GPInfo>> hashMap = new HashMap<>();

        for (VCProto.GPInfo gpInfo : gpInfos) {
            List<VCProto.GPInfo> infos = hashMap.get(gpInfo.placement);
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
     * A new dialog is built for each tap. Its source is set before startPayment, so the payment
     * started by the dialog is attributed to this page's source.
     */
    private OnItemClickListener<VCProto.GPInfo> itemClickListener = item -> {
        AnalyticsReporter.logGpayItemClickPurchase(item.sku, paymentName);
        CoinPaymentDialog coinPaymentDialog = new CoinPaymentDialog(this, null, paymentName);
        coinPaymentDialog.source = source;
        coinPaymentDialog.startPayment(SkuItem.parseGPayInfo(item), new PaymentListener() {
            @Override
            public void onSuccess() {
                // The progress bar is shown on success and hidden on failure. It stays up after
                // success until the recharge broadcast closes the page, or for as long as the page
                // stays open.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    };

    /**
     * Same closing rule as the other product pages: a successful non-"google" recharge closes the
     * page unless it was opened from "buy_coins" or "vip_subscribe".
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The animated path cancels any previous animator before starting a new count-up on valueText,
     * and starts it only if animateNumber returned one. The plain path writes the coin total
     * through the layout binding.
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
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the foreground, so the flag limits the page-show event
        // to the first resume.
        if (!rewardShown) {
            rewardShown = true;
            AnalyticsReporter.logGpayProductsPageShow(paymentName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the listener and receiver registered in initData and stops any balance animation
        // still running.
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        LiveUtils.cancelAnimator(loadingAnimator);
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(paymentReceiver);
    }
}
