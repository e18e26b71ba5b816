/*
 * Shows a dialog of coin-store SKUs and buys the tapped one through a BillingManager2 that
 * onCreateView creates and starts, with this fragment as its BillingListener. A view switcher
 * moves between its first child and a second child that shows either a progress bar or learn-more
 * error content. A SKU tap buys at once, or, depending on the billing connection state, shows
 * progress, restarts billing or shows the error content; onBillingSetupFinished then finishes a
 * pending purchase. A verified purchase, a successful recharge broadcast and the close button each
 * report to viewCallback and dismiss; onDismiss releases billing, the receiver and the account
 * listener.
 */
package com.lorvavan.chat.module.billing.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.databinding.CouponListBase;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.module.billing.PaymentViewCallback;
import com.lorvavan.chat.module.billing2.BillingManager;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeDialogFragment extends DialogFragment implements View.OnClickListener,
        BillingListener, AccountInfoListener {

    private final int firstViewType = 0;
    private final int secondViewType = 1;

    /**
     * The source goes into the arguments, and onCreateView reads it back through
     * LiveUtils.getSourceFromBundle.
     */
    public static RechargeDialogFragment newInstance(String source) {
        RechargeDialogFragment tipsDiaog = new RechargeDialogFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        tipsDiaog.setArguments(args);
        return tipsDiaog;
    }

    private String source;
    CouponListBase binding;
    private MultiTypeAdapter multiTypeAdapter;
    private BillingManager2 billingManager2;

    /**
     * Gets the final true or false outcome through LiveUtils.finishBillingWithResult. Because
     * onDismiss sets it to null, results reported after dismissal pass null.
     */
    public PaymentViewCallback viewCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recharge, container, false);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(SkuItem.class, new DialogRechargeDelegate(skuClickListener));
        binding.recycleView.setAdapter(multiTypeAdapter);
        binding.closeButton.setOnClickListener(this);
        // Back and outside taps do not close the dialog; only the close button or a billing
        // outcome does.
        setCancelable(false);

        // The balance is filled in at once and refreshed again in onChange when account info
        // changes.
        refreshCoinBalance();
        showLoadingView();

        // A null value is ignored and a value of 0 or below hides the hint. A value such as 15
        // shows the reward string with "15%" filled in.
        LuckyDrawManager.getInstance().gainCount.observe(this, new Observer() {
            @Override
            public final void onChanged(Object gainCount) {
                Integer gainCoinsRate = (Integer) gainCount;
                if (gainCoinsRate != null) {
                    if (gainCoinsRate <= 0) {
                        binding.couponHint.setVisibility(View.GONE);
                    } else {
                        binding.couponHint.setVisibility(View.VISIBLE);
                        binding.couponHint.setText(
                                getResources().getString(R.string.reward_coins_prize,
                                        gainCoinsRate + "%"));
                    }
                }
            }
        });

        // Window styling is applied only when both the dialog and its window exist: transparent
        // background, no title and the bottom animation.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.dialogBottomAnim);
        }

        source = LiveUtils.getSourceFromBundle(getArguments());

        // prepare billing manager
        selectedSku = null;
        billingManager2 = new BillingManager2(getActivity(), this);
        // The fragment manager and source are set before start() so the manager has them when its
        // callbacks run.
        billingManager2.fragmentManager = getChildFragmentManager();
        billingManager2.source = source;
        billingManager2.start();

        MultiPaymentManager.getInstance().registerRechargeReceiver(purchaseReceiver);
        AnalyticsReporter.logSourceEvent("event_recharge_dialog_show",
                source);

        // Paired with the removal in onDismiss, so onChange runs only while the dialog is live.
        InfoCacheManager.getInstance().addAccountInfoListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        if (billingManager2 != null) {
            billingManager2.release();
        }
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(purchaseReceiver);
        viewCallback = null;
        DismissManager.getInstance().notifyDismiss("RechargeDialogFragment");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            // State 258 is recorded only when the normal show succeeds; the fallback path does not
            // set it.
            DismissManager.getInstance().setState(258);
        } catch (IllegalStateException ex) {
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> skuItems) {
        // Only the coin-store list is used. If that key is missing, the current items stay;
        // otherwise the list is copied before it goes to the adapter.
        List<SkuItem> loadedSkuItems = skuItems.get(ProductType.COINS_STORE.value);
        if (loadedSkuItems != null) {
            multiTypeAdapter.setItems(new ArrayList(loadedSkuItems));
        }
    }

    private SkuItem selectedSku;
    private OnItemClickListener<SkuItem> skuClickListener = new OnItemClickListener<SkuItem>() {
        @Override
        public final void onItemClick(SkuItem item) {
            selectedSku = item;
            // If the manager can purchase now, the purchase starts at once. Otherwise the
            // connection state is logged and decides what happens next.
            if (billingManager2.canPurchase(selectedSku)) {
                billingManager2.purchase(getActivity(), item);
                return;
            }

            BillingManager.ConnectionState connectionState = billingManager2.billingHelper.connectionState;
            AnalyticsReporter.logBillingServiceState(
                    "event_recharge_dialog_click_purchase",
                    source, connectionState, item);
            switch (connectionState) {
                case CONNECTED:
                    billingManager2.purchase(getActivity(), item);
                    break;
                case CONNECTING:
                    // While connecting, the progress bar shows on the second child. selectedSku is
                    // already set, so onBillingSetupFinished will start the purchase.
                    if (binding.viewSwitcher.getDisplayedChild() != 1 ||
                            binding.progressBar.getVisibility() != View.VISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMoreContent.getRoot().setVisibility(View.GONE);
                        binding.viewSwitcher.setDisplayedChild(1);
                    }
                    break;
                case DISCONNECTED:
                    if (binding.viewSwitcher.getDisplayedChild() != 1 ||
                            binding.progressBar.getVisibility() != View.VISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.learnMoreContent.getRoot().setVisibility(View.GONE);
                        binding.viewSwitcher.setDisplayedChild(1);
                    }
                    // The same progress view is shown, and billing is restarted so that
                    // onBillingSetupFinished fires for the pending SKU.
                    billingManager2.start();
                    break;
                // Any other connection state shows the error content.
                default: {
                    showErrorView();
                    break;
                }
            }
        }
    };

    @Override
    public void onBillingSetupFinished(CallbackResult result) {
        // Acts only after a SKU tap has set selectedSku. Success buys that SKU and failure shows
        // the error content.
        if (selectedSku != null) {
            if (result.isSuccess()) {
                billingManager2.purchase(getActivity(), selectedSku);
            } else {
                showErrorView();
            }
        }
    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> result) {
        // Results for non-VIP SKUs return the switcher to its first child.
        if (!LiveUtils.isVipSku(result)) {
            showLoadingView();
        }
    }

    @Override
    public void onConsumeResult(CallbackResult<String> result) {
    }

    @Override
    public void onPurchaseVerifyStart(boolean isSub) {
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean firstReceipt,
                                       SkuType skuType, Purchase purchase) {
        // Subscription results are ignored here.
        if (skuType == SkuType.SUBS) {
            return;
        }

        // On a verified response, the dialog shows FirstRushDialog if needed and a success toast,
        // reports true, sets state 257 and dismisses.
        if (IabVerifier.isVerifiedVip(response)) {
            FirstRushDialog.showIfNeeded(getActivity());

            LBEToast.makeToastFromResource(getActivity(),
                    R.string.purchase_success,
                    Toast.LENGTH_SHORT)
                    .show();
            LiveUtils.finishBillingWithResult(viewCallback, true);
            DismissManager.getInstance().setState(257);
            dismissAllowingStateLoss();
        } else {
            // Failure is reported only when firstReceipt is false and the activity is still alive.
            if (!firstReceipt) {
                // 验证失败 还原
                if (LiveUtils.isActivityAlive(getActivity())) {
                    showLoadingView();
                    LBEToast.makeToastFromResource(getActivity(),
                            R.string.purchase_failed,
                            Toast.LENGTH_SHORT)
                            .show();
                    LiveUtils.finishBillingWithResult(viewCallback, false);
                }
            }
        }

    }

    @Override
    public void onPurchaseVerifyEnd(boolean isSub) {

    }

    @Override
    public void showLearnMore(SkuItem skuItem) {
        // Uses selectedSku, not the skuItem parameter, so the SKU shown is the last one tapped.
        LearnMoreDialog.show(getActivity(),
                getChildFragmentManager(),
                selectedSku,
                source);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing counts as a failed outcome for viewCallback before the dialog dismisses.
            case R.id.iv_close:
                LiveUtils.finishBillingWithResult(viewCallback, false);
                AnalyticsReporter.logSourceEvent("event_recharge_dialog_click_close", source);
                dismissAllowingStateLoss();
                break;
            // The confirm button belongs to the learn-more content, and showErrorView registers
            // it. A tap returns to the first child and opens LearnMoreDialog for the last tapped
            // SKU.
            case R.id.confirm:
                showLoadingView();
                LearnMoreDialog.show(getActivity(), getChildFragmentManager(), selectedSku, source);
        }
    }

    private void showErrorView() {
        // The check skips the update when the error content is already shown on the second child.
        if (binding.viewSwitcher.getDisplayedChild() != 1 ||
                binding.learnMoreContent.getRoot().getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
            binding.learnMoreContent.mButton.setOnClickListener(this);
            binding.learnMoreContent.getRoot().setVisibility(View.VISIBLE);
            binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    private void showLoadingView() {
        if (binding.viewSwitcher.getDisplayedChild() != 0) {
            binding.viewSwitcher.setDisplayedChild(0);
        }
    }

    private BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that are not a successful recharge are ignored, so the dialog stays open.
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                LiveUtils.finishBillingWithResult(viewCallback, true);
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Each account update refreshes the balance and sets state 257, whether or not a purchase
        // happened.
        refreshCoinBalance();
        DismissManager.getInstance().setState(257);
    }

    private void refreshCoinBalance() {
        binding.coinsText.setText(String.valueOf(
                AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo())));
    }
}
