/*
 * A coin store page. On creation it starts a BillingManager2 with this fragment as the listener,
 * and it shows the coin-store products in a three-column grid through SkuItemDelegate once the SKU
 * lists arrive. A PropItem passed to setModel decides which card is highlighted: updateSelection
 * picks the card whose coins bring the balance up to model.index at the lowest total. Tapping a
 * card or its button starts a purchase on the manager, and the verification callback refreshes the
 * grid and shows result toasts. The manager is released in onDestroy.
 */
package com.lorvavan.chat.module.chat.content.message;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.CoinsBaseBinding;
import com.lorvavan.chat.databinding.RecyclerBaseBinding;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.chat.model.PropItem;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.GridSpacingItemDecoration;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoinRechargeFragment extends BindingVisibilityFragment<RecyclerBaseBinding> implements BillingListener, OnItemClickListener {

    private BillingManager2 purchaseManager;
    private MultiTypeAdapter adapter;
    private PropItem model;
    private SkuItem selectedItem;
    private List<SkuItem> skuItems;

    /**
     * The source is kept in the arguments and read back in onActivityCreated, where it is handed
     * to the billing manager.
     */
    public static CoinRechargeFragment newInstance(String source) {
        CoinRechargeFragment fragment = new CoinRechargeFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null model also clears the highlight. The grid is rebound only once both the adapter and
     * the product list exist; before that, onSkuItemsLoaded applies the selection when products
     * arrive.
     */
    public final void setModel(PropItem model) {
        this.model = model;
        if (this.model == null) {
            this.selectedItem = null;
        }
        if (adapter != null && skuItems != null) {
            updateSelection(skuItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void tryLazyInit() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.messages_coin_recharge;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This relies on the arguments set by newInstance, because getArguments() is used here
        // without a null check.
        String source = getArguments().getString("source");

        // Source and fragment manager are assigned before start() so they are in place when the
        // manager begins its work.
        purchaseManager = new BillingManager2(getActivity(), this);
        purchaseManager.source = source;
        purchaseManager.fragmentManager = getChildFragmentManager();
        purchaseManager.start();

        // Records state 258 on DismissManager. A later successful, non-quiet purchase sets 257
        // instead.
        DismissManager.getInstance().setState(258);
    }

    @Override
    public void onBillingSetupFinished(CallbackResult billingResult) {
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> itemLists) {
        // Only the coin-store list is used and other product types in the map are ignored. A
        // missing list leaves the grid exactly as it was.
        List<SkuItem> skuItems = itemLists.get(ProductType.COINS_STORE.value);
        if (skuItems != null) {
            this.skuItems = skuItems;
            updateSelection(skuItems);

            // The adapter, the three-column layout and the 8dp spacing decoration are set up only
            // on the first load. Later loads just replace the items, so decorations never stack
            // up.
            if (adapter == null) {
                adapter = new MultiTypeAdapter();
                adapter.register(SkuItem.class, new SkuItemDelegate(this));
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                int space = NetworkUtils.dpToPx(App.getInstance(), 8);
                binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, space, true));
                binding.recyclerView.setAdapter(adapter);
            }
            // The adapter gets a fresh list rather than the cached skuItems instance, but it holds
            // the same SkuItem objects, which the identity check for the highlight depends on.
            adapter.setItems(new ArrayList<>(skuItems));
        }
    }

    // 选中充值后余额刚好满足所需的最小档位，没有则选最大档位
    private void updateSelection(List<SkuItem> skuItems) {
        // Without a model, selectedItem keeps whatever value it already had.
        if (model == null) {
            return;
        }
        // Each total is the balance plus the counts and reward counts, with values of 0 or less
        // treated as 0. Example: balance 100, model.index 250, and cards 100+20, 200+50 and 500+0
        // give totals 220, 350 and 600. 350 is the smallest total of at least 250, so the 200-coin
        // card is chosen. With model.index 1000 no card qualifies, and the 600 card is used.
        long minGems = Integer.MAX_VALUE;
        long maxGems = 0;
        SkuItem preSelectedItem = null;
        SkuItem fallbackSelectedItem = null;
        VCProto.AccountInfo accountInfo = InfoCacheManager.getInstance().getAccountInfo();
        // Missing account info or a missing user account counts as a balance of 0.
        long gemsBalance = (accountInfo == null || accountInfo.userAccount == null) ? 0 : accountInfo.userAccount.gemsBalance;
        for (SkuItem skuItem : skuItems) {
            long gems = gemsBalance
                    + ((skuItem.getCounts() <= 0) ? 0 : skuItem.getCounts())
                    + ((skuItem.getRewardCounts() <= 0) ? 0 : skuItem.getRewardCounts());
            // The >= means that among cards with equal top totals the last one becomes the
            // fallback, while the strict < below keeps the first qualifying card on ties.
            if (gems >= maxGems) {
                fallbackSelectedItem = skuItem;
                maxGems = gems;
            }
            if (gems < minGems && gems >= model.index) {
                minGems = gems;
                preSelectedItem = skuItem;
            }
        }
        this.selectedItem = preSelectedItem != null ? preSelectedItem : fallbackSelectedItem;
    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> result) {
    }

    @Override
    public void onPurchaseVerifyStart(boolean quietly) {
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean quietly, SkuType skuType, Purchase purchase) {
        // A failed verification, a type other than INAPP or a null purchase all count as failure.
        // Quiet mode suppresses the toast.
        if (!IabVerifier.isVerifySuccess(response) || skuType != SkuType.INAPP || purchase == null) {
            if (!quietly) {
                UIHelper.showToast(getString(R.string.purchase_failed));
            }
            return;
        }
        // On success the grid is rebound. Only non-quiet mode shows the first-rush check, the
        // success toast and the DismissManager state change.
        adapter.notifyDataSetChanged();
        if (!quietly) {
            FirstRushDialog.showIfNeeded(getContext());
            UIHelper.showToast(getString(R.string.purchase_success));
            DismissManager.getInstance().setState(257);
        }
    }

    @Override
    public void onPurchaseVerifyEnd(boolean quietly) {
    }

    @Override
    public void onItemClick(Object object) {
        // Taps on both the card and its button arrive here. The purchase starts at once for the
        // tapped item, whether or not it is the highlighted one.
        SkuItem skuItem = (SkuItem) object;
        purchaseManager.purchase(getActivity(), skuItem);
    }

    @Override
    public void showLearnMore(SkuItem skuItem) {
        LearnMoreDialog.show(getContext(), getChildFragmentManager(), skuItem, "free_message_dialog");
    }

    @Override
    public void onConsumeResult(CallbackResult<String> result) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is null if the fragment is destroyed before onActivityCreated ran.
        if (purchaseManager != null) {
            purchaseManager.release();
        }
    }

    /**
     * Binds each SkuItem to a CoinsBaseBinding card. Both bind entry points route through
     * bindSkuItem, and the last parent passed to createItemView is remembered for sizing the
     * cards.
     */
    public final class SkuItemDelegate extends BaseItemBinder {

        OnItemClickListener<SkuItem> clickListener;
        private ViewGroup parentView;

        public SkuItemDelegate(OnItemClickListener<SkuItem> clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public final int getSpanSize() {
            return 0;
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, Object o) {
            bindSkuItem((BindingViewHolder) holder, (SkuItem) o);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.message_sku_item;
        }

        @Override
        public final BindingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return createItemView(inflater, parent);
        }

        @Override
        public final void onBindItem(BindingViewHolder holder, Object o) {
            bindSkuItem(holder, (SkuItem) o);
        }

        @Override
        public final BindingViewHolder<CoinsBaseBinding> createItemView(LayoutInflater inflater, ViewGroup parent) {
            // Remembered so bindSkuItem can split this parent's height between two rows.
            parentView = parent;
            return super.createItemView(inflater, parent);
        }

        private void bindSkuItem(BindingViewHolder<CoinsBaseBinding> holder, final SkuItem item) {
            super.onBindItem(holder, item);

            CoinsBaseBinding bindingView = holder.binding;
            int iv = R.drawable.ic_coin_5_small;
            // Priorities 1 to 4 pick the matching icon. Any other value, including 0 or a negative
            // number, shows the fifth icon.
            switch (item.getPriority()) {
                case 1:
                    iv = R.drawable.ic_coin_1_small;
                    break;
                case 2:
                    iv = R.drawable.ic_coin_2_small;
                    break;
                case 3:
                    iv = R.drawable.ic_coin_3_small;
                    break;
                case 4:
                    iv = R.drawable.ic_coin_4_small;
                    break;
                default:
                    iv = R.drawable.ic_coin_5_small;
                    break;
            }
            bindingView.coinsIcon.setImageResource(iv);
            // Without a reward the card shows the plain count. Otherwise coins_desc is formatted
            // with the count and the reward.
            String text = item.getRewardCounts() <= 0 ?
                    String.valueOf(item.getCounts()) :
                    App.getInstance().getResources().getString(R.string.coins_desc,
                            String.valueOf(item.getCounts()), String.valueOf(item.getRewardCounts()));
            CharSequence spannedText;

            if (item.getRewardCounts() <= 0) {
                spannedText = text;
            } else {
                SpannableString ss = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.coins_reward));
                // The colored span starts one character past the count's digits and runs to the
                // end. For a count of 100 it starts at index 4, so only the text after the count
                // and one further character is colored.
                ss.setSpan(colorSpan, String.valueOf(item.getCounts()).length() + 1, ss.length(), 0);
                spannedText = ss;
            }
            bindingView.saveCountText.setText(spannedText);
            bindingView.purchaseButton.setText(item.getPrice());

            // A positive discount is shown as a truncated percentage, so 0.255 shows "25%". A
            // discount of -1 shows the best-offer badge, and any other value hides the bottom
            // strip.
            if (item.getDiscount() > 0f) {
                bindingView.bottomLayout.setBackgroundResource(R.drawable.get_coins_save_sgin);
                bindingView.bottomLayout.setVisibility(View.VISIBLE);
                bindingView.coinsText.setVisibility(View.GONE);
                bindingView.vipText.setVisibility(View.VISIBLE);
                bindingView.saveBestText.setVisibility(View.VISIBLE);
                int percent = (int) (item.getDiscount() * 100);
                bindingView.vipText.setText(percent + "%");
            } else if (item.getDiscount() == -1) {
                bindingView.bottomLayout.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
                bindingView.bottomLayout.setVisibility(View.VISIBLE);
                bindingView.coinsText.setVisibility(View.VISIBLE);
                bindingView.vipText.setVisibility(View.GONE);
                bindingView.saveBestText.setVisibility(View.GONE);
            } else {
                bindingView.bottomLayout.setVisibility(View.GONE);
            }

            // The highlight compares references, so selectedItem must be the very object held in
            // the list, which updateSelection guarantees by picking from skuItems.
            if (item == CoinRechargeFragment.this.selectedItem &&
                    CoinRechargeFragment.this.selectedItem != null) {
                bindingView.contentLayout.setBackgroundResource(R.drawable.bg_round_rectangle_check);
            } else {
                bindingView.contentLayout.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
            }

            // VIP months from 1 to 1199 show a month count, using the singular string for exactly
            // 1. 1200 or more shows lifetime. Otherwise only days are set, and the days text is
            // shown.
            if (item.getRewardVipMonths() > 0 || item.getRewardVipDays() > 0) {
                bindingView.saveTagText.setVisibility(View.VISIBLE);
                if (item.getRewardVipMonths() > 0 && item.getRewardVipMonths() < 1200) {//是否有月member
                    if (item.getRewardVipMonths() == 1) {
                        bindingView.saveTagText.setText(getString(R.string.free_month_vip_one, item.getRewardVipMonths()));
                    } else {
                        bindingView.saveTagText.setText(getString(R.string.free_month_vip, item.getRewardVipMonths()));
                    }
                } else if (item.getRewardVipMonths() >= 1200) {
                    bindingView.saveTagText.setText(getString(R.string.free_lifetime_vip));
                } else {
                    bindingView.saveTagText.setText(getString(R.string.free_days_vip, item.getRewardVipDays()));
                }
            } else {
                bindingView.saveTagText.setVisibility(View.GONE);
            }

            // The card and its purchase button both forward the item to clickListener, which is
            // the fragment's onItemClick.
            bindingView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(item);
                    }
                }
            });

            bindingView.purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(item);
                    }
                }
            });

            View itemView = holder.itemView;

            // 按父布局高度均分为两行
            if (parentView != null && parentView.getHeight() > 0) {
                int totalHeight = parentView.getHeight();
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = (totalHeight - NetworkUtils.dpToPx(getContext(), 8) * 3) / 2;
                itemView.setLayoutParams(layoutParams);
                new StringBuilder("fixItemHeight:").append(layoutParams.height);
            }
        }
    }
}
