/*
 * Shows a VIP subscription dialog that pairs an endlessly looping benefit pager with a list of
 * purchasable SKUs, and runs purchases through a BillingManager2 created in onCreateView.
 * onCreateView builds the views, picks the first benefit page from the source tag, shows the
 * progress child of the view switcher and starts billing. The manager then calls back through the
 * BillingListener methods: onSkuItemsLoaded fills the SKU list, and onPurchaseVerifyResult closes
 * the dialog after a verified purchase. The billing manager, auto-scroll callbacks and recharge
 * receiver set up here are torn down in onDismiss. VipPurchaseReceiver reads purchaseCallback and
 * checkVipStatus from this class and dismisses it on a successful recharge.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.GuidePagerBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing.PaymentViewCallback;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.VipSubscribeSuccessDialog;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class VipDialogFragment extends DialogFragment implements View.OnClickListener,
        View.OnTouchListener, BillingListener {
    /**
     * Page indexes into VipPagerAdapter, whose pages are ordered logo, private video, free
     * message, so 1 opens the private video page and 2 the free message page.
     */
    private static final int INITIAL_POSITION_DEFAULT = 0;
    private static final int INITIAL_POSITION_VIDEO = 1;
    private static final int INITIAL_POSITION_FREE_MESSAGE = 2;

    /**
     * Child indexes of binding.viewSwitcher: showLoading switches to the progress child, and a
     * failed billing setup switches to the content child that holds the learn-more view.
     */
    private static final int TAB_PROGRESS = 0;
    private static final int TAB_CONTENT = 1;

    VipPagerAdapter pagerAdapter;
    private VipSkuAdapter skuAdapter;

    private String source;

    PaymentViewCallback purchaseCallback;
    /**
     * Reset to null in onCreateView; onBillingSetupFinished acts only when it is non-null, and the
     * confirm button passes it to purchase.
     */
    private SkuItem selectedSku;
    /**
     * VIP state (regular or lifetime) captured once when the view is created; checkVipStatus
     * compares the current state against this baseline.
     */
    private boolean isVip;

    GuidePagerBaseBinding binding;

    private Handler handler;
    private Runnable autoScrollTask;

    private BillingManager2 billingHelper;

    private BroadcastReceiver purchaseReceiver;

    private OnItemClickListener<SkuItem> skuClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_vip, container, false);
        // Read before getInitialPosition runs below, because the starting page depends on it.
        source = LiveUtils.getSourceFromBundle(getArguments());

        pagerAdapter = new VipPagerAdapter(getActivity());

        binding.viewPager.setAdapter(pagerAdapter);
        // One indicator dot per real page; the modulo maps the pager's large virtual index onto
        // 0..getRealCount()-1.
        binding.indicator.setIndicatorSize(pagerAdapter.getRealCount(),
                binding.viewPager.getCurrentItem() % pagerAdapter.getRealCount());
        // The same start index goes to the indicator and the pager, so they agree before the first
        // onPageSelected call.
        binding.indicator.setCurrentPosition(getInitialPosition());
        binding.viewPager.setCurrentItem(getInitialPosition());
        binding.viewPager.setOnTouchListener(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Virtual positions wrap onto the three dots, e.g. position 7 gives 7 % 3 = 1 and
                // lights the second dot.
                binding.indicator.setCurrentPosition(position % pagerAdapter.getRealCount());
            }
        });

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(App.getInstance(), R.drawable.vip_item_divider)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView
                .VERTICAL, false));

        skuAdapter = new VipSkuAdapter(skuClickListener);
        binding.recyclerView.setAdapter(skuAdapter);

        binding.closeImage.setOnClickListener(this);

        // Back presses and outside touches do not close the dialog; it closes through the close
        // button, a verified purchase or the recharge receiver.
        setCancelable(false);

        showLoading();
        UIHelper.setViewPagerScrollSmooth(binding.viewPager, 800);

        AccountUtils.getInstance();
        isVip = AccountUtils.isVip() || AccountUtils.isLifetimeVip();

        // Guarded because a DialogFragment can run without a dialog or before its window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }

        // Main-looper handler on which onTouch pauses and reposts the auto-scroll task.
        handler = new Handler(Looper.getMainLooper());
        selectedSku = null;

        // This fragment is the BillingListener; source and the child fragment manager are set
        // before start(), and the child manager ties any fragments the manager adds to this
        // dialog.
        billingHelper = new BillingManager2(getActivity(), this);
        billingHelper.source = source;
        billingHelper.fragmentManager = getChildFragmentManager();
        billingHelper.start();

        AnalyticsReporter.logSourceEvent("event_vip_dialog_show", source);

        // Paired with the unregister call in onDismiss; both use the same purchaseReceiver field.
        MultiPaymentManager.getInstance().registerRechargeReceiver(purchaseReceiver);
        return binding.getRoot();
    }

    /**
     * Maps the source tag to a start page: empty gives 0, any source containing "unlock_video"
     * gives 1, exactly "chatroom_dialog_vip" or "free_message_dialog" gives 2, anything else 0.
     * The contains test runs first, so "profile_unlock_video" opens page 1.
     */
    private int getInitialPosition() {
        int position;
        if (TextUtils.isEmpty(source)) {
            position = INITIAL_POSITION_DEFAULT;
        } else if (source.contains("unlock_video")) {
            position = INITIAL_POSITION_VIDEO;
        } else if (TextUtils.equals(source, "chatroom_dialog_vip")
                || TextUtils.equals(source, "free_message_dialog")) {
            position = INITIAL_POSITION_FREE_MESSAGE;
        } else {
            position = INITIAL_POSITION_DEFAULT;
        }

        // Clamped to the last pager index, which is getCount() - 1. Since getCount() returns Integer.MAX_VALUE,
        // positions 0 to 2 pass through unchanged.
        return Math.min(pagerAdapter.getCount() - 1, position);
    }

    // True when the user became VIP after this dialog was opened.
    boolean checkVipStatus() {
        boolean vip;
        AccountUtils.getInstance();
        vip = !AccountUtils.isLifetimeVip() &&
                !AccountUtils.isVip();
        // Trace: not VIP at open and VIP now leaves vip false and returns true; VIP at open forces
        // vip true, so the method returns false whatever the current state.
        if (isVip) {
            vip = true;
        }
        return !vip;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show can throw IllegalStateException, for example once the host has saved its
        // state; the fallback commits with state loss instead. The DismissManager state is set
        // only on the normal path.
        try {
            super.show(manager, tag);
            DismissManager.getInstance().setState(258);
        } catch (IllegalStateException e) {
            // show() failed; add the dialog through a transaction instead
            if (!isAdded()) {
                // Reached only when the fragment is not yet added, so the same instance is never
                // added twice.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pauses auto-scroll while a finger is down or moving and reposts it 4000 ms after
        // release; returning false lets the pager still handle the touch and scroll.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handler.removeCallbacks(autoScrollTask);
                break;
            case MotionEvent.ACTION_UP:
                handler.postDelayed(autoScrollTask, 4000);
                break;
        }
        return false;
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> skuMap) {
        // Without subscribe SKUs the method returns early and the adapter keeps its current rows.
        List<SkuItem> subSkuItems = skuMap.get(ProductType.SUBSCRIBE.value);
        if (subSkuItems == null || subSkuItems.size() == 0) {
            return;
        }

        // Longest month count among SKUs that carry a purchase, or -1 when none do; e.g. purchases
        // on the 1- and 3-month SKUs give 3.
        int maxUpgradeMonths = -1;

        List<SkuItem> subscribeSkuInfoList = new ArrayList<>();
        for (int i = 0; i < subSkuItems.size(); ++i) {
            SkuItem skuItem = subSkuItems.get(i);
            // The purchase check runs over every item, so an inactive purchased SKU still sets
            // maxUpgradeMonths even though it is not listed.
            if (skuItem.getPurchase() != null && skuItem.getMonths() > maxUpgradeMonths) {
                maxUpgradeMonths = skuItem.getMonths();
            }
            if (skuItem.isActive()) {
                subscribeSkuInfoList.add(skuItem);
            }
        }

        List<SkuItem> coinsSubItems = skuMap.get(ProductType.COINS_STORE.value);
        // Appends the coin store item at index 1, and only when the coin list has at least two
        // entries.
        if (coinsSubItems != null && !coinsSubItems.isEmpty() && coinsSubItems.size() > 1) {
            subscribeSkuInfoList.add(coinsSubItems.get(1));
        }

        // Set before setItems, so rows bound for the new list read the new value through the
        // adapter's PurchasedMonthProvider.
        skuAdapter.purchasedMonth = maxUpgradeMonths;
        skuAdapter.setItems(new ArrayList(subscribeSkuInfoList));
    }

    @Override
    public void onPurchaseVerifyStart(boolean silent) {

    }

    @Override
    public void onConsumeResult(CallbackResult<String> result) {

    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> result) {
        // When LiveUtils.isVipSku reports false for the result, the view switches back to the
        // progress child.
        if (!LiveUtils.isVipSku(result)) {
            showLoading();
        }
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean silent, SkuType skuType, Purchase purchase) {
        // On a verified purchase the success dialog shows for SUBS SKUs, or when the user became
        // VIP since the dialog opened; the callback then gets success and the dialog closes. A
        // failed, non-silent result shows a toast and reports failure only while the activity is
        // alive; silent failures change nothing.
        if (IabVerifier.isVerifySuccess(response)) {
            if (skuType == SkuType.SUBS || checkVipStatus()) {
                VipSubscribeSuccessDialog.createSubscribeSuccessDialog(getActivity()).show();
            }
            LiveUtils.finishBillingWithResult(purchaseCallback, true);
            DismissManager.getInstance().setState(257);
            dismissAllowingStateLoss();
        } else if (!silent){
            if (LiveUtils.isActivityAlive(getActivity())) {
                showLoading();
                LBEToast.makeToastFromResource(getActivity(), R.string.subscribe_failed, Toast.LENGTH_SHORT).show();
                LiveUtils.finishBillingWithResult(purchaseCallback, false);
            }
        }
    }

    @Override
    public void onPurchaseVerifyEnd(boolean silent) {

    }

    @Override
    public void onBillingSetupFinished(CallbackResult result) {
        // Acts only when a SKU is selected. Successful setup goes straight to purchase; failed
        // setup hides the progress bar and shows the learn-more content, whose confirm button
        // retries through onClick. The check skips re-wiring when that content is already shown.
        if (selectedSku != null) {
            if (result.isSuccess()) {
                billingHelper.purchase(getActivity(), selectedSku);
            } else {
                if (!(binding.viewSwitcher.getDisplayedChild() == TAB_CONTENT && binding.learnMoreContent.getRoot().getVisibility() == View.VISIBLE)) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.learnMoreContent.mConfirmButton.setOnClickListener(this);
                    binding.learnMoreContent.getRoot().setVisibility(View.VISIBLE);
                    binding.viewSwitcher.setDisplayedChild(TAB_CONTENT);
                }
            }
        }
    }

    @Override
    public void showLearnMore(SkuItem skuItem) {
        // Hands the SKU to MultiPaymentManager with the fragment manager that holds this dialog.
        MultiPaymentManager.getInstance().pay(getFragmentManager(), skuItem, source);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases billing, clears purchaseCallback so later results do not reach the caller,
        // stops auto-scroll, unregisters the receiver and notifies DismissManager by tag.
        super.onDismiss(dialog);
        if (billingHelper != null) {
            billingHelper.release();
        }
        purchaseCallback = null;
        handler.removeCallbacks(autoScrollTask);
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(purchaseReceiver);
        DismissManager.getInstance().notifyDismiss("VipDialogFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close: logs the event, dismisses and reports failure to the purchase callback.
            case R.id.iv_close:
                AnalyticsReporter.logSourceEvent("event_dialog_click_vip_close", source);
                dismissAllowingStateLoss();
                LiveUtils.finishBillingWithResult(purchaseCallback, false);
                break;
            // Confirm, wired in onBillingSetupFinished after a failed setup: shows progress and
            // retries the purchase of selectedSku.
            case R.id.confirm:
                showLoading();
                billingHelper.purchase(getActivity(), selectedSku);
                break;
        }
    }

    private void showLoading() {
        // Switches only when the progress child is not already displayed.
        if (binding.viewSwitcher.getDisplayedChild() != TAB_PROGRESS) {
            binding.viewSwitcher.setDisplayedChild(TAB_PROGRESS);
        }
    }
}
