/*
 * Lists the products of one country and creates a web order when a product is tapped. The source
 * and country code come in through `start`. `initData` filters the cached channel response down to
 * that country's products, shows the user's coin balance, and registers for account changes, which
 * then animate the balance. A tap disposes any pending order request, shows the progress bar and
 * asks the API for an order; a response with status 1 opens `FPWebResultActivity` with a filled
 * bundle. `onDestroy` unregisters the listener, cancels the animator and disposes the pending
 * order.
 */
package com.lorvavan.chat.module.billing.fpay;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.FtProductItemBaseBinding;
import com.lorvavan.chat.databinding.ProgressRecyclerBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FTProductsActivity extends VideoChatActivity<ProgressRecyclerBinding>
        implements View.OnClickListener, AccountInfoListener {

    /**
     * extras
     */
    String source;
    String countryCode;

    /**
     * Running balance animation. It is cancelled before a new one starts and again on destroy.
     */
    private Animator animator;

    /**
     * Subscription for the order request in flight. Only one is held, so a newer tap disposes the
     * older request and its response is dropped.
     */
    private Disposable orderDisposable;

    public static void start(Context context, String source, String countryCode) {
        Intent starter = new Intent(context, FTProductsActivity.class);
        starter.putExtra("source", source);
        starter.putExtra("country_code", countryCode);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fortumo_products;
    }

    @Override
    public final void initData() {
        // Both extras are read once here. `countryCode` must be set before `getProducts` runs
        // below, since the filter compares against it.
        source = LiveUtils.getSourceFromIntent(getIntent());
        countryCode = LiveUtils.getIntentExtra(getIntent(), "country_code");

        binding.toolbar.tvTitle.setText(R.string.purchase);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivAction.setVisibility(View.INVISIBLE);

        RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<Object>());
        adapter.register(VCProto.FTProduct.class, new FTProductAdapter(itemClickListener));
        // The list is filled once from the cache. Unlike the country page, nothing here requests
        // channels when the cache is empty.
        adapter.setItems(getProducts());
        recyclerView.setAdapter(adapter);

        // With false, the coin count is set straight onto the binding without animation; later
        // account changes call this with true.
        onVisibleChanged(false);
        InfoCacheManager.getInstance().addAccountInfoListener(this);
        AnalyticsReporter.logCountrySizeEvent("event_fortumo_products_page_show", source, countryCode,
                binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Collects the products of every country whose code equals `countryCode`, so a code listed
     * twice appends both product arrays. `TextUtils.equals` treats two nulls as equal, so a null
     * `countryCode` matches countries whose code is null.
     */
    private List<Object> getProducts() {
        List<Object> products = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse channelsResponse = PaymentChannelManager.getInstance().channelsResponse;
        if (channelsResponse == null) {
            return products;
        }

        for (VCProto.FTCountry country : channelsResponse.fTCountries) {
            if (TextUtils.equals(country.countryCode, countryCode)) {
                products.addAll(Arrays.asList(country.fTProducts));
            }
        }
        return products;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        onVisibleChanged(true);
    }

    /**
     * With update true, cancels any running animation and animates `emptyText` to the current coin
     * count, starting the animator only if one was returned. With false, sets the same count on
     * the binding's userId variable at once.
     */
    private void onVisibleChanged(boolean update) {
        if (update) {
            LiveUtils.cancelAnimator(animator);
            AccountUtils.getInstance();
            animator = AnimationUtils2.animateNumber(binding.emptyText,
                    AccountUtils.getCoins(AccountUtils.getAccountInfo()));
            if (animator != null) {
                animator.start();
            }
        } else {
            AccountUtils.getInstance();
            binding.setUserId(AccountUtils.getCoins(AccountUtils.getAccountInfo()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        LiveUtils.cancelAnimator(animator);
        // Disposing here drops a pending order response, so its callbacks cannot show the result
        // page after this activity is destroyed.
        if (orderDisposable != null && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
    }

    private OnItemClickListener<VCProto.FTProduct> itemClickListener = new OnItemClickListener<VCProto.FTProduct>() {
        @Override
        public void onItemClick(final VCProto.FTProduct product) {
            // Disposing the earlier request first means only the latest tap's response can open a
            // result page.
            if (orderDisposable != null && !orderDisposable.isDisposed()) {
                orderDisposable.dispose();
            }
            binding.progressBar.setVisibility(View.VISIBLE);
            // The order request carries the product's sku id, sku type and currency.
            RequestParams params = new RequestParams();
            params.put("product_id", product.iabSku.sku);
            params.put("type", product.iabSku.type);
            params.put("currency", product.currency);
            orderDisposable = RxSchedulers.subscribe(ApiProvider.requestFPayWebCreateOrder(params), new Consumer<VCProto.FPayWebCreateOrderResponse>() {
                @Override
                public void accept(VCProto.FPayWebCreateOrderResponse response) throws Exception {
                    if (binding != null && binding.progressBar != null) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    // `status` stays "failed" unless the response is non-null with status 1. Any
                    // other response is logged as a failure, and no page opens.
                    String status = "failed";
                    new StringBuilder("return response ").append(response);
                    if (response != null && response.status == 1) {
                        status = "success";
                        // Supplies the two keys `FPWebResultActivity.start` insists on,
                        // "EXTRA_URL" (the order link) and "extra_payment", plus the source, sku,
                        // country code and count that page logs when shown. Dropping either
                        // required key makes `start` throw.
                        Bundle extras = new Bundle();
                        extras.putString("EXTRA_URL", response.link);
                        extras.putString("sku", product.iabSku.sku);
                        extras.putString("extra_order_id", response.orderId);
                        extras.putString("source", source);
                        extras.putString("extra_currency", product.currency);
                        extras.putString("extra_payment", "FORTUMO");
                        extras.putString("extra_price_micros", product.price);
                        extras.putString("type", "Fortumo_Web");
                        extras.putString("count", String.valueOf(product.iabSku.counts));
                        extras.putString("country_code", countryCode);
                        extras.putString("EXTRA_TITLE", product.iabSku.title);
                        extras.putString("service_id", product.serviceId);
                        FPWebResultActivity.start(FTProductsActivity.this, extras);
                    }
                    AnalyticsReporter.logFortumoOrderCreateResult(status, source, product.iabSku.sku,
                            countryCode, String.valueOf(product.iabSku.counts));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed request hides the progress bar and logs the same "failed" result as
                    // a non-success response, then prints the stack trace.
                    if (binding != null && binding.progressBar != null) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                    AnalyticsReporter.logFortumoOrderCreateResult("failed", source, product.iabSku.sku,
                            countryCode, String.valueOf(product.iabSku.counts));
                    throwable.printStackTrace();
                }
            });
            // Logged right after subscribing, whatever the order request's outcome.
            AnalyticsReporter.logFortumoItemClickPurchase(product, source, countryCode);
        }
    };


    /**
     * Row binder for products, with view type 55 and the `item_view_ft_product` layout. It sets
     * itself as each row's handler, and `onProductClick` forwards the tapped product to the click
     * listener, doing nothing if none was given.
     */
    public final class FTProductAdapter extends BaseItemBinder {
        private OnItemClickListener<VCProto.FTProduct> itemClickListener;

        @Override
        public final void bind(RecyclerView.ViewHolder holder, Object content) {
            bindProduct((BindingViewHolder<FtProductItemBaseBinding>) holder,
                    ((VCProto.FTProduct) content));
        }

        @Override
        public final void bind(BindingViewHolder holder, Object content) {
            bindProduct(holder, (VCProto.FTProduct) content);
        }

        public FTProductAdapter(OnItemClickListener<VCProto.FTProduct> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private void bindProduct(BindingViewHolder<FtProductItemBaseBinding> holder,
                                 VCProto.FTProduct item) {
            super.bind(holder, item);
            holder.binding.setHandler(this);
        }

        public final void onProductClick(VCProto.FTProduct product) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(product);
            }
        }

        @Override
        public final int getItemViewType() {
            return 55;
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.item_view_ft_product;
        }
    }
}
