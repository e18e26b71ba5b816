/*
 * Shows a purchase page that lists the CodaPay products from the payment-channel response cached
 * in PaymentChannelManager, together with the user's coin balance. Tapping a product asks the
 * server for an order. A status of 1 opens CoDaWebPayActivity with the returned link and order
 * details. The page listens for account changes to animate the balance and for recharge broadcasts
 * to close itself, and onDestroy undoes both registrations made in initData. The inner
 * ProductAdapter binds each CodaPInfo row and hands the tapped item back to the activity's click
 * listener.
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
import com.lorvavan.chat.databinding.CodaPayItemBaseBinding;
import com.lorvavan.chat.databinding.ProgressRecyclerBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CodaPayProductsActivity extends VideoChatActivity<ProgressRecyclerBinding> implements View.OnClickListener, AccountInfoListener {

    /**
     * Read from the launch intent in initData. It goes into analytics, into the payment bundle,
     * and into paymentReceiver's choice of whether to close the page.
     */
    private String source;
    private String countryCode;
    /**
     * Current balance animation. It is cancelled before a new one replaces it and again in
     * onDestroy, so an old animation cannot keep writing the balance text.
     */
    private Animator loadingAnimator;

    /**
     * The country code is always put as an empty string, so pages opened through this method log
     * an empty countryCode.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, CodaPayProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("country_code", "");
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fortumo_products;
    }

    @Override
    public final void initData() {
        // Source and country code are read through LiveUtils helpers rather than directly from the
        // intent, unlike the other product pages.
        source = LiveUtils.getSourceFromIntent(getIntent());
        countryCode = LiveUtils.getIntentExtra(getIntent(), "country_code");

        binding.toolbar.tvTitle.setText(R.string.purchase);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.rightView.setVisibility(View.INVISIBLE);

        RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(VCProto.CodaPInfo.class, new ProductAdapter(itemClickListener));

        List<VCProto.CodaPInfo> infoList = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse channelsResponse = PaymentChannelManager.getInstance().channelsResponse;
        // The null check and the empty-array check leave infoList empty, so the page shows no rows
        // and the page-show event logs a count of 0.
        if (channelsResponse != null && channelsResponse.codaPayInfos != null && channelsResponse.codaPayInfos.length > 0) {
            infoList.addAll(Arrays.asList(channelsResponse.codaPayInfos));
        }
        adapter.setItems(infoList);
        recyclerView.setAdapter(adapter);

        // The first display sets the balance without animation. Later account changes go through
        // onChange, which animates it.
        onVisibleChanged(false);
        // Both registrations are removed in onDestroy. Without that, the singletons would keep
        // calling back into a destroyed activity.
        MultiPaymentManager.getInstance().registerRechargeReceiver(paymentReceiver);
        InfoCacheManager.getInstance().addAccountInfoListener(this);
        // The adapter's item count equals infoList's size, so the event records how many Coda
        // products were offered.
        AnalyticsReporter.logCountrySizeEvent("event_coda_products_page_show", source, countryCode, binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * The progress bar doubles as a busy flag. It is shown before the request and hidden in both
     * the success and error callbacks, so taps made while an order is pending are ignored and
     * cannot create a second order.
     */
    private OnItemClickListener<VCProto.CodaPInfo> itemClickListener = (item) -> {
        if (binding.progressBar.getVisibility() != View.VISIBLE) {
            AnimationUtils2.animateVisibility(binding.progressBar, true);

            // The order is keyed by the SKU's type and id plus the item's price and currency as
            // listed.
            RxSchedulers.subscribe(ApiProvider.requestCodaPayOrder(RequestParams.create()
                            .put("type", item.iabSku.type)
                            .put("price", item.price)
                            .put("currency", item.currency)
                            .put("product_id", item.iabSku.sku)),
                    orderResponse -> {
                        AnimationUtils2.animateVisibility(binding.progressBar, false);

                        // Only a non-null response with status 1 opens the web payment page. Any
                        // other status, or a null response, only hides the progress bar and logs
                        // the result.
                        if (null != orderResponse && orderResponse.status == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_URL", orderResponse.link);
                            bundle.putString("sku", item.iabSku.sku);
                            bundle.putString("extra_order_id", orderResponse.orderId);
                            bundle.putString("source", source);
                            bundle.putString("extra_currency", item.currency);
                            // The price is passed as its string form, for example a price of 99000
                            // becomes "99000".
                            bundle.putString("extra_price_micros", String.valueOf(item.price));
                            bundle.putString("extra_payment", "CODA");
                            CoDaWebPayActivity.start(this, bundle);
                        }
                        // Logged for every response that reaches this callback, successful or not,
                        // with an empty error message.
                        AnalyticsReporter.logCodaPayOrderResult(orderResponse, source, item.iabSku.sku, "");
                    },
                    throwable -> {
                        AnimationUtils2.animateVisibility(binding.progressBar, false);
                        // The cast to the response type selects the matching overload for a null
                        // response. The throwable's message is recorded as the error.
                        AnalyticsReporter.logCodaPayOrderResult((VCProto.CPayCreateOrderResponse) null, source, item.iabSku.sku, throwable.getMessage());
                    });

            // Logged as soon as the request is sent, before any response arrives.
            AnalyticsReporter.logCodaItemClickPurchaseByInfo(item, source, countryCode);
        }
    };

    /**
     * Closes the page after a successful recharge, except when the recharge type is "google" or
     * the page was opened from "buy_coins" or "vip_subscribe". In those cases the page stays open.
     */
    private BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                String type = bundle.getString("type");
                if (!TextUtils.equals(type, "google")) {
                    if (!TextUtils.equals(source, "buy_coins") && !TextUtils.equals(source, "vip_subscribe")) {
                        CodaPayProductsActivity.this.finish();
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        onVisibleChanged(true);
    }

    /**
     * With animated true, any running animation is cancelled and emptyText counts up to the
     * current coin total. animateNumber may return null, so the animator is started only when one
     * exists. With animated false, the coin total is written straight into the layout binding.
     */
    private void onVisibleChanged(boolean animated) {
        if (animated) {
            LiveUtils.cancelAnimator(loadingAnimator);
            loadingAnimator = AnimationUtils2.animateNumber(binding.emptyText, AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo()));
            if (loadingAnimator != null) {
                loadingAnimator.start();
            }
        } else {
            binding.setUserId(AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        LiveUtils.cancelAnimator(loadingAnimator);
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(paymentReceiver);
    }

    /**
     * Row binder for CodaPInfo items. It carries the activity's click listener so that taps in a
     * row reach the order flow above.
     */
    public final class ProductAdapter extends BaseItemBinder {

        private OnItemClickListener<VCProto.CodaPInfo> itemClickListener;

        public ProductAdapter(OnItemClickListener<VCProto.CodaPInfo> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public final int getItemType() {
            return 55;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.item_view_coda_pay_product;
        }

        @Override
        public final void onBindViewHolder(BindingViewHolder holder, Object item) {
            bind(holder, (VCProto.CodaPInfo) item);
        }

        /**
         * The base binding runs first. The row layout then gets this binder as its handler, so the
         * layout's click calls selectProduct with the bound item.
         */
        private void bind(BindingViewHolder<CodaPayItemBaseBinding> holder, VCProto.CodaPInfo item) {
            super.onBindViewHolder(holder, item);
            holder.binding.setHandler(this);
            holder.binding.setCodaPInfo(item);
        }

        /**
         * A null listener makes the tap a no-op instead of a crash.
         */
        public final void selectProduct(VCProto.CodaPInfo item) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        }
    }
}
