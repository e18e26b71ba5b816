/*
 * Runs the VIP subscription store. BillingManager2 loads products and calls onSkuItemsLoaded,
 * which wraps the active subscription SKUs, flags those longer than the longest owned one, and
 * hands them to SkuAdapter. SkuAdapter shows an account-status header, one price row per SKU and a
 * closing notice. Price rows get this activity as their SubscribeClickListener. onSubscribe either
 * buys directly or first verifies the owned purchase with the server and then calls
 * launchPurchaseFlow with the owned product id. A non-retry verification success, or a non-Google
 * recharge broadcast, shows the become-VIP banner with its animation until it is closed. The
 * recharge receiver and billing manager live from initData until onDestroy.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.base.adapter.BaseRecyclerAdapter;
import com.lorvavan.chat.base.adapter.BaseViewHolder;
import com.lorvavan.chat.databinding.ActivityBillingBinding;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.WebpImageRequest;
import com.lorvavan.chat.module.billing.vip.item.NotVipView;
import com.lorvavan.chat.module.billing.vip.item.NoticeView;
import com.lorvavan.chat.module.billing.vip.item.PriceView;
import com.lorvavan.chat.module.billing.vip.item.SubscribeClickListener;
import com.lorvavan.chat.module.billing.vip.item.VipView;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingActivity extends VideoChatActivity<ActivityBillingBinding> implements BillingListener, SubscribeClickListener {
    /**
     * Intent extra key for the page source; initData reads it only for analytics.
     */
    private static String EXTRA_SOURCE = "source";
    private BillingManager2 billingManager;
    private SkuAdapter adapter;
    /**
     * Loaded into binding.webpView when a purchase succeeds, and stopped when the banner is
     * closed.
     */
    private WebpImageRequest purchaseController;
    /**
     * Owned SKU with the most months, found in onSkuItemsLoaded; when it is set, onSubscribe
     * verifies it before buying.
     */
    private SkuItem purchasedSku;
    /**
     * Created once and reused; each onSubscribe call overwrites the same keys.
     */
    private RequestParams verifyParams;

    private BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            // Only a successful recharge whose bundle type is not "google" acts here; Google
            // purchases show the banner through onPurchaseVerifyResult instead.
            boolean actionSuccess = MultiPaymentManager.getInstance().isRechargeSuccess(intent);
            if (actionSuccess && !TextUtils.equals(bundle.getString("type"), "google")) {
                binding.becomeVip.setVisibility(View.VISIBLE);
                purchaseController.into(binding.webpView);
                List<VipSkuWrapper> items = adapter.items;
                // Clears isUpgrade on every wrapper and refreshes all rows after a recharge
                // succeeds.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).isUpgrade = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_billing;
    }

    @Override
    public final void initData() {
        adapter = new SkuAdapter();
        UIHelper.fixStatusBar(binding.billingHeader);
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));

        binding.billingHeader.setTargetName(getResources().getString(R.string.billing_title));

        // The manager reports back through this activity's BillingListener methods; start is
        // called only after source and fragmentManager are set.
        billingManager = new BillingManager2(this, this);
        billingManager.source = "vip_subscribe";
        billingManager.fragmentManager = getSupportFragmentManager();
        billingManager.start();

        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        AnalyticsReporter.logVipPageShow(source);

        // Registered here and unregistered in onDestroy.
        MultiPaymentManager.getInstance().registerRechargeReceiver(billingReceiver);

        purchaseController = new WebpImageRequest(null, null);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing may show FirstRushDialog, then hides the banner and stops its animation.
                FirstRushDialog.showIfNeeded(BillingActivity.this);
                binding.becomeVip.setVisibility(View.GONE);
                purchaseController.stop();
            }
        });
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        List<SkuItem> vipSkus = items.get(ProductType.SUBSCRIBE.value);
        // A null or empty subscription list leaves the adapter untouched, so an empty adapter
        // keeps an item count of zero.
        if (vipSkus != null && vipSkus.size() > 0) {
            List<VipSkuWrapper> skuList = new ArrayList<>();
            // Accounts that are VIP without a purchase get every active SKU, none of them flagged.
            if (AccountUtils.getInstance().isVipWithoutPurchase()) {
                for (int i = 0; i < vipSkus.size(); i++) {
                    if (vipSkus.get(i).isActive()) {
                        skuList.add(new VipSkuWrapper(vipSkus.get(i), false));
                    }
                }
                // Position 0 gets an empty wrapper so adapter positions match list indices: the
                // header uses it and price rows read index 1 and up.
                skuList.add(0, new VipSkuWrapper());
                adapter.setItems(skuList);
            } else {
                // Longest subscription already purchased; shorter or equal ones are not offered as upgrades.
                int index = -1;
                // Walking backwards with a strict greater-than means that, among owned SKUs with
                // equal months, the one later in the list wins. Example: owned 1-month and 3-month
                // SKUs give index 3, and purchasedSku becomes the 3-month one.
                for (int i = vipSkus.size() - 1; i >= 0; i--) {
                    SkuItem s = vipSkus.get(i);
                    if (s.getPurchase() != null) {
                        int month = vipSkus.get(i).getMonths();
                        if (month > index) {
                            index = month;
                            purchasedSku = s;
                        }
                    }
                }
                for (int i = 0; i < vipSkus.size(); i++) {
                    SkuItem s = vipSkus.get(i);
                    if (s.isActive()) {
                        // With index 3, active 1- and 3-month SKUs get false and 6- or 12-month
                        // ones get true; with nothing owned index stays -1, so every SKU with zero
                        // or more months is flagged.
                        if (s.getMonths() <= index) {
                            skuList.add(new VipSkuWrapper(s,false));
                        } else {
                            skuList.add(new VipSkuWrapper(s, true));
                        }
                    }
                }
                skuList.add(0, new VipSkuWrapper());
                adapter.setItems(skuList);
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
        // Only a first, non-retry successful verification that carries a Purchase shows the
        // banner; retries stay silent.
        if (IabVerifier.isVerifySuccess(response)) {
            if (!isRetry && update != null) {
                binding.becomeVip.setVisibility(View.VISIBLE);
                purchaseController.into(binding.webpView);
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
    public final void onSubscribe(SkuItem sku) {
        // SKUs with 1200 or more months, or with that many reward VIP months, skip the pre-check
        // and are bought directly, as is any SKU when nothing is owned.
        if (sku.getMonths() < 1200 && sku.getRewardVipMonths() < 1200) {
            if (purchasedSku != null) {
                if (verifyParams == null) {
                    verifyParams = RequestParams.create();
                }
                // The owned purchase is sent for verification, not the chosen SKU, with action set
                // to StoragePaths.SOURCE_GALLERY.
                verifyParams.put("type", purchasedSku.getType().toString());
                verifyParams.put("sku", purchasedSku.getProductId());
                verifyParams.put("action", StoragePaths.SOURCE_GALLERY);
                verifyParams.put("purchaseToken", purchasedSku.getPurchase().getPurchaseToken());
                // bindUntilEvent(DESTROY) drops the response if the activity is destroyed first,
                // so the toasts and purchase calls do not run on a dead activity.
                RxSchedulers.subscribe(ApiProvider.requestIabVerify(verifyParams), bindUntilEvent(ActivityEvent.DESTROY), new Consumer<VCProto.IABVerifyResponse>() {
                    @Override
                    public void accept(VCProto.IABVerifyResponse iabVerifyResponse) throws Exception {
                        // Status 1 is the only accepted response; any other status, or an error
                        // from the request, ends in the same failure toast.
                        if (iabVerifyResponse.status == 1) {
                            // When ownerType equals StoragePaths.STATE_LOADING the SKU is bought
                            // normally; otherwise the owned product id is passed with the new SKU
                            // to launchPurchaseFlow.
                            if (iabVerifyResponse.ownerType == StoragePaths.STATE_LOADING) {
                                startPurchase(sku);
                            } else {
                                if (billingManager != null) {
                                    if (purchasedSku != null) {
                                        ArrayList<String> strings = new ArrayList<>();
                                        strings.add(purchasedSku.getProductId());
                                        billingManager.launchPurchaseFlow(BillingActivity.this, sku, strings);
                                    } else {
                                        startPurchase(sku);
                                    }
                                } else {
                                    Toast.makeText(BillingActivity.this, getString(R.string.subscription_failed), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(BillingActivity.this, getString(R.string.subscription_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BillingActivity.this, getString(R.string.subscription_failed), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                startPurchase(sku);
            }
        } else {
            startPurchase(sku);
        }
    }

    private void startPurchase(SkuItem sku) {
        // Does nothing when the manager is null.
        if (billingManager != null) {
            billingManager.purchase(this, sku);
        }
    }

    @Override
    public void showLearnMore(SkuItem sku) {
        // The chosen sku is not passed on; the dialog receives only the activity.
        LearnMoreDialog.show(this, null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.cdv.removeRegister();
        }
        // Pairs with the registration in initData, so the receiver does not outlive the activity.
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(billingReceiver);
        if (billingManager != null) {
            billingManager.release();
        }

    }

    /**
     * Position 0 is the header, positions 1 to items.size()-1 are price rows, and the extra
     * position items.size() is the notice. Example: three active SKUs plus the placeholder make
     * four items and a count of five, with the notice at position 4.
     */
    final class SkuAdapter extends BaseRecyclerAdapter<VipSkuWrapper, RecyclerView.ViewHolder> {
        private final int TYPE_VIP = 0;
        private final int TYPE_NOT_VIP = 1;
        private final int TYPE_PRICE = 2;
        private final int TYPE_NOTICE = 3;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_VIP) {
                return new BaseViewHolder<>(new VipView(parent.getContext()));
            } else if (viewType == TYPE_NOT_VIP) {
                return new BaseViewHolder<>(new NotVipView(parent.getContext()));
            } else if (viewType == TYPE_NOTICE) {
                return new BaseViewHolder<>(new NoticeView(parent.getContext()));
            } else {
                // Any type other than the first three, which here means TYPE_PRICE, builds a
                // PriceView with this activity as its click listener.
                return new BaseViewHolder<>(new PriceView(parent.getContext(), BillingActivity.this));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseViewHolder parentHolder = (BaseViewHolder) holder;
            // The notice row matches no branch and gets no data; header views get null.
            if (parentHolder.view instanceof PriceView) {
                VipSkuWrapper sku = getItem(position);
                ((PriceView) parentHolder.view).bindData(sku);
            } else if (parentHolder.view instanceof NotVipView) {
                ((NotVipView) parentHolder.view).bindData(null);
            } else if (parentHolder.view instanceof VipView) {
                ((VipView) parentHolder.view).bindData(null);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list shows nothing, not even the header or notice; otherwise one extra row
            // is added for the notice.
            if (items.isEmpty()) {
                return 0;
            } else {
                return items.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                // The header type is chosen from the account's VIP state each time the position is
                // laid out, not from the item.
                if (AccountUtils.getInstance().isVip()) {
                    return TYPE_VIP;
                } else {
                    return TYPE_NOT_VIP;
                }
            } else if (position == items.size()) {
                return TYPE_NOTICE;
            } else {
                return TYPE_PRICE;
            }
        }
    }
}
