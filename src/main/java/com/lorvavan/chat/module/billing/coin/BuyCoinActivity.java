/*
 * Shows the coin store as a two-column grid and buys coins through a BillingManager2 whose
 * callbacks land in this activity. initData sets up the header, adapter and span lookup, then
 * configures and starts billing. onSkuItemsLoaded puts a placeholder item in front of the store
 * list; the adapter and the span lookup both treat position 0 as a full-width header. A tap on a
 * coin card reaches onSubscribe, which starts the purchase. A verified in-app purchase, or a
 * successful recharge broadcast from another channel, redraws the grid so coin counts refresh.
 * onDestroy releases billing and unregisters the receiver that initData registered.
 */
package com.lorvavan.chat.module.billing.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.base.adapter.BaseRecyclerAdapter;
import com.lorvavan.chat.base.adapter.BaseViewHolder;
import com.lorvavan.chat.databinding.ActivityBuyCoinsBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.module.billing.coin.item.BuyCoinsView;
import com.lorvavan.chat.module.billing.coin.item.CoinNumberView;
import com.lorvavan.chat.module.billing.vip.item.SubscribeClickListener;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.List;
import java.util.Map;

/**
 * 购买金币页面
 */
public class BuyCoinActivity extends VideoChatActivity<ActivityBuyCoinsBinding> implements BillingListener, SubscribeClickListener {

    /**
     * Intent extra key written by start and read back in initData, both for the billing source and
     * for the page-show analytics event.
     */
    private static String sourceKey = "source";
    private BillingManager2 billingManager;
    private CoinAdapter adapter;

    /**
     * Launches the store carrying the caller's source tag; initData hands this tag to billing only
     * if it begins with "game".
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, BuyCoinActivity.class);
        intent.putExtra(sourceKey, source);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_buy_coins;
    }

    /**
     * Wires the UI first, then billing, so the adapter exists before any onSkuItemsLoaded callback
     * can call setItems on it.
     */
    @Override
    public final void initData() {

        //沉浸式状态栏
        UIHelper.fixStatusBar(binding.chatHeader);

        adapter = new CoinAdapter();
        // Each row has two spans; CoinSpanSizeLookup lets position 0 take both, so the header sits
        // alone above pairs of coin cards.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new CoinSpanSizeLookup());

        binding.chatHeader.setTargetName(getResources().getString(R.string.buy_coins));
        binding.chatHeader.mChatHeaderBinding.mReportView.setVisibility(View.GONE);
        binding.chatHeader.mChatHeaderBinding.mBackView.setImageResource(R.drawable.ic_back);
        binding.chatHeader.mChatHeaderBinding.mTitleView.setTextColor(getResources().getColor(R.color.white));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(manager);

        // This activity is passed as the BillingListener, so every billing result arrives in the
        // on... callbacks below; source and fragmentManager are assigned before start is called.
        billingManager = new BillingManager2(this, BuyCoinActivity.this);

        // Billing source defaults to "buy_coins". A caller's value replaces it only when it is
        // non-empty and starts with "game": "game_wheel" is kept, while "profile" falls back to
        // "buy_coins". Any exception while reading the extra also leaves the default.
        String source = "buy_coins";
        if (getIntent() != null) {
            try {
                String sourceNew = getIntent().getStringExtra(sourceKey);
                if (!TextUtils.isEmpty(sourceNew) && sourceNew.startsWith("game")) {
                    source = sourceNew;
                }
            } catch (Exception e) {
            }
        }

        billingManager.source = source;
        billingManager.fragmentManager = getSupportFragmentManager();
        billingManager.start();
        // Analytics receives the raw extra, not the filtered source, so a "profile" caller is
        // logged as "profile" even though billing sees "buy_coins".
        AnalyticsReporter.logBillingPageShow(getIntent().getStringExtra(sourceKey));

        // Registration is paired with unregisterRechargeReceiver in onDestroy; it is needed to
        // catch recharges finished through other payment channels.
        MultiPaymentManager.getInstance().registerRechargeReceiver(billingReceiver);

        // Requests fresh account info with no callback, so the result reaches the screen only
        // through whatever views read InfoCacheManager.
        InfoCacheManager.getInstance().fetchAccountInfo((ResponseCallback) null);

        // Observer bound to this activity's lifecycle. A null value changes nothing, zero or below
        // hides the reward banner, and a positive value such as 20 shows it with "20%".
        LuckyDrawManager.getInstance().gainCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == null) return;
                if (integer <=0) {
                    binding.tvReward.setVisibility(View.GONE);
                } else {
                    binding.tvReward.setVisibility(View.VISIBLE);
                    binding.tvReward.setText(getResources().getString(R.string.reward_coins_prize, integer + "%"));
                }
            }
        });
    }


    /**
     * Grid adapter over the SkuItem list. Index 0 holds the placeholder added by onSkuItemsLoaded
     * and renders as CoinNumberView; every other index renders as a BuyCoinsView.
     */
    final class CoinAdapter extends BaseRecyclerAdapter<SkuItem, RecyclerView.ViewHolder> {

        private final int TYPE_NUMBER = 0;
        private final int TYPE_COINS = 1;

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // The view type depends only on position, so whatever item sits at index 0 is drawn as
            // the header.
            if (position == 0) return TYPE_NUMBER;
            return TYPE_COINS;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // TYPE_NUMBER is the header row.
            if (viewType == TYPE_NUMBER) {
                return new BaseViewHolder<>(new CoinNumberView(parent.getContext()));
            }
            // BuyCoinsView receives this activity, which implements SubscribeClickListener, so
            // card actions come back to onSubscribe and showLearnMore.
            return new BaseViewHolder<>(new BuyCoinsView(parent.getContext(), BuyCoinActivity.this));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseViewHolder h = (BaseViewHolder) holder;
            // The header takes no sku data and is bound with null; coin cards get their item
            // together with their adapter position.
            if (h.view instanceof BuyCoinsView) {
                ((BuyCoinsView) h.view).bindDataByPosition(items.get(position), position);
            } else if (h.view instanceof CoinNumberView) {
                ((CoinNumberView) h.view).bindData(null);
            }
        }
    }

    /**
     * Has to stay in step with getItemViewType: position 0 spans both columns and every coin card
     * spans one.
     */
    final class CoinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public final int getSpanSize(int position) {
            if (position == 0) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        // Only the COINS_STORE list is used and other product types are ignored. If that list is
        // absent, the grid keeps whatever it showed before.
        List<SkuItem> list = items.get(ProductType.COINS_STORE.value);
        if (list != null) {
            // Inserting into the list received from billing pushes the real products to positions
            // 1..n; for example, 6 products become 7 rows: the header plus 6 cards laid out in 3
            // rows.
            list.add(0, new SkuItem());
            adapter.setItems(list);
        }
    }

    @Override
    public void onPurchaseVerifyStart(boolean result) {
    }

    @Override
    public void onBillingSetupFinished(CallbackResult result) {
    }

    @Override
    public void onConsumeResult(CallbackResult<String> result) {
    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> result) {
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean result, SkuType type, Purchase purchase) {
        // Only a verified INAPP purchase that carries a Purchase redraws the grid. The first-rush
        // dialog and the success toast appear only when result is false; in the failure branch,
        // result true shows nothing.
        if (IabVerifier.isVerifySuccess(response) && type == SkuType.INAPP && purchase != null) {
            // 检验后台支付成功，刷新账户金币
            adapter.notifyDataSetChanged();
            if (!result) {
                FirstRushDialog.showIfNeeded(this);
                UIHelper.showToast(getString(R.string.purchase_success));
            }
        } else if (!result) {
            UIHelper.showToast(getString(R.string.purchase_failed));
        }
    }

    @Override
    public void onPurchaseVerifyEnd(boolean result) {
    }

    @Override
    public void showLearnMore(SkuItem item) {
        // Learn-more is always tagged with the fixed source "buy_coins", whatever source opened
        // the page.
        LearnMoreDialog.show(this, getSupportFragmentManager(), item, "buy_coins");
    }

    @Override
    public final void onSubscribe(SkuItem item) {
        // Ignores taps if billing was never created.
        if (billingManager != null) {
            billingManager.purchase(this, item);
        }
    }

    /**
     * Handles recharge broadcasts from MultiPaymentManager. Failed recharges are dropped, and so
     * are those whose extra_bundle type is "google", because Google Play purchases are handled by
     * onPurchaseVerifyResult. Any other successful channel redraws the grid.
     */
    private BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if ((!MultiPaymentManager.getInstance().isRechargeSuccess(intent))
                    || TextUtils.equals(bundle.getString("type"), "google")) {
                return;
            }
            // 刷新账户金币
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        // Releases billing, detaches the coin view's registration if the binding still exists, and
        // unregisters the receiver added in initData, so no callback reaches a destroyed activity.
        super.onDestroy();
        if (billingManager != null) {
            billingManager.release();
        }

        if (binding != null) {
            binding.coinsView.removeRegister();
        }
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(billingReceiver);
        AnalyticsReporter.logEvent("event_billing_page_close");
    }
}
