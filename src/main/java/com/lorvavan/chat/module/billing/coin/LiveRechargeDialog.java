/*
 * Non-cancelable dialog that shows an anchor's video-chat price and a short list of coin packs,
 * and buys the tapped pack through BillingManager2. onCreateView builds the UI, starts billing and
 * registers a recharge receiver; onSkuItemsLoaded fills the list. A tap either purchases at once
 * or, depending on the billing connection state, shows a loading or error page and waits for
 * onBillingSetupFinished to resume the purchase of selectedItem. Verification results and recharge
 * broadcasts report the outcome through rechargeSession and may dismiss the dialog. onDismiss
 * releases billing, unregisters the receiver and clears rechargeSession.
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

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.FragmentLiveRechargeBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing2.BillingManager;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.module.billing.PaymentViewCallback;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LiveRechargeDialog extends DialogFragment implements View.OnClickListener, BillingListener {

    FragmentLiveRechargeBinding binding;
    /**
     * Pack the user last tapped. It lets onBillingSetupFinished resume the purchase after a
     * reconnect, and lets the error page's confirm button open learn-more for it.
     */
    private SkuItem selectedItem;

    private String source;
    private String jid;

    private MultiTypeAdapter adapter;

    /**
     * Child indexes of viewFlipper; the error child holds both the loading spinner and the error
     * layout, and only one of them is shown at a time.
     */
    private final int INDEX_CONTENT = 0;
    private final int INDEX_ERROR = 1;

    private BillingManager2 billingManager;
    /**
     * Set by the caller and told the final outcome through LiveUtils.finishBillingWithResult; it
     * is cleared in onDismiss so no result is sent after the dialog is gone.
     */
    public PaymentViewCallback rechargeSession;

    /**
     * Arguments are stored under "source" and "EXTRA_JID" and read back in onCreateView.
     */
    public static LiveRechargeDialog newInstance(String jid, String source) {
        LiveRechargeDialog dialog = new LiveRechargeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("EXTRA_JID", jid);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_recharge, container, false);
        // With no arguments, jid becomes "" and the price lookup below runs with that value.
        jid = getArguments() == null ? "" : getArguments().getString("EXTRA_JID");
        source = LiveUtils.getSourceFromBundle(getArguments());

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.vip_item_divider)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new RechargeAdapter(itemClickListener);
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(this);

        // Header price is the video-chat price AnchorInfoManager holds for this jid.
        binding.tvPrice.setText(App.getInstance().getString(R.string.video_chat_price,
                AnchorInfoManager.getInstance().getAnchorInfo(jid).videoChatPrice));

        // Cannot be dismissed by back or outside touch; only the close button, a verified purchase
        // or a recharge broadcast closes it.
        setCancelable(false);
        showContentState();

        // Reward banner: null is ignored, zero or below hides it, and a positive value such as 15
        // shows "15%".
        LuckyDrawManager.getInstance().gainCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == null) return;
                if (integer <= 0) {
                    binding.tvReward.setVisibility(View.GONE);
                } else {
                    binding.tvReward.setVisibility(View.VISIBLE);
                    binding.tvReward.setText(getResources().getString(R.string.reward_coins_prize, integer + "%"));
                }
            }
        });

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }

        // Cleared before billing starts, so the setup callback triggered by start buys nothing
        // until the user taps a pack.
        selectedItem = null;

        billingManager = new BillingManager2(getActivity(), LiveRechargeDialog.this);
        billingManager.fragmentManager = getChildFragmentManager();
        billingManager.source = source;
        // The dialog is the BillingListener, and purchase dialogs go to the child fragment
        // manager, so they share this dialog's lifetime.
        billingManager.start();

        // Paired with unregisterRechargeReceiver in onDismiss.
        MultiPaymentManager.getInstance().registerRechargeReceiver(purchaseReceiver);

        AnalyticsReporter.logSourceTargetEvent("event_live_recharge_dialog_show",
                source, jid);

        return binding.getRoot();
    }

    /**
     * Records the tap first, so later callbacks know which pack to buy. If billing can purchase
     * right away it does; otherwise the connection state is logged and drives the branch below.
     */
    private OnItemClickListener<SkuItem> itemClickListener = new OnItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            selectedItem = item;
            if(billingManager.canPurchase(selectedItem)) {
                billingManager.purchase(getActivity(), item);
                return;
            }

            BillingManager.ConnectionState state = billingManager.billingHelper.connectionState;
            AnalyticsReporter.logBillingServiceState("event_live_recharge_dialog_click_purchase", source, state, item);
            switch (state) {
                case CONNECTED: {
                    billingManager.purchase(getActivity(), item);
                    break;
                }
                // While connecting, the loading spinner is shown on the error child, and
                // onBillingSetupFinished later buys selectedItem or shows the error page. The
                // guard skips redundant view switches when the spinner is already up.
                case CONNECTING: {
                    if (binding.viewFlipper.getDisplayedChild() != INDEX_ERROR || binding.loadingView.getVisibility() != View.VISIBLE) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                        binding.errorLayout.getRoot().setVisibility(View.GONE);
                        binding.viewFlipper.setDisplayedChild(INDEX_ERROR);
                    }
                    break;
                }
                // Same loading view as CONNECTING, but the billing service is also started again
                // so a setup callback can arrive.
                case DISCONNECTED: {
                    if (binding.viewFlipper.getDisplayedChild() != INDEX_ERROR || binding.loadingView.getVisibility() != View.VISIBLE) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                        binding.errorLayout.getRoot().setVisibility(View.GONE);
                        binding.viewFlipper.setDisplayedChild(INDEX_ERROR);
                    }

                    // 重启服务
                    billingManager.start();
                    break;
                }
                // Any other connection state goes straight to the error page.
                default: {
                    showErrorState();
                }
            }
        }
    };

    /**
     * Switches to the error child with the spinner hidden; the confirm button goes through onClick
     * back to the content page and opens learn-more for selectedItem. Does nothing if the error
     * layout is already showing.
     */
    private void showErrorState() {
        if (binding.viewFlipper.getDisplayedChild() != INDEX_ERROR || binding.errorLayout.getRoot().getVisibility() != View.VISIBLE) {
            binding.loadingView.setVisibility(View.GONE);
            binding.errorLayout.btnConfirm.setOnClickListener(this);
            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
            binding.viewFlipper.setDisplayedChild(INDEX_ERROR);
        }
    }

    private void showContentState() {
        if (binding.viewFlipper.getDisplayedChild() != INDEX_CONTENT) {
            binding.viewFlipper.setDisplayedChild(INDEX_CONTENT);
        }
    }

    /**
     * Releases billing and the receiver on every dismiss path, and drops rechargeSession so no
     * late callback reports to it.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (billingManager != null) {
            billingManager.release();
        }
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(purchaseReceiver);
        rechargeSession = null;
    }

    /**
     * super.show can throw IllegalStateException, for example after the host's state is saved. In
     * that case the dialog is added with commitAllowingStateLoss instead, unless it is already
     * added. The DismissManager state is set only when the normal show succeeded.
     */
    @Override
    public final void show(FragmentManager manager, String tag) {
        boolean needAdd = true;
        try {
            super.show(manager, tag);
            DismissManager.getInstance().setState(258);
        } catch (IllegalStateException e) {
            needAdd = false;
        }
        if (!isAdded() && !needAdd) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        // Only COINS_STORE packs are used. VIP or new users see just the first pack; everyone else
        // sees up to two, so 5 packs show 2 and 1 pack shows 1. A missing or empty list leaves the
        // adapter unchanged.
        List<SkuItem> list = items.get(ProductType.COINS_STORE.value);
        if (list != null && list.size() > 0) {
            // 满足条件时只显示一项，否则最多显示两项
            if(AccountUtils.getInstance().isVip() || AccountUtils.getInstance().isNewUser()) {
                adapter.setItems(new ArrayList<>(Collections.singleton(list.get(0))));
            } else {
                adapter.setItems(new ArrayList<>(list.subList(0, Math.min(2, list.size()))));
            }
        }
    }

    @Override
    public final void onBillingSetupFinished(CallbackResult result) {
        // Acts only when a tap is waiting and the activity is alive: success resumes that
        // purchase, and failure shows the error page.
        if (selectedItem != null && LiveUtils.isActivityAlive(getActivity())) {
            if(result.isSuccess()) {
                billingManager.purchase(getActivity(), selectedItem);
            } else {
                showErrorState();
            }
        }
    }

    @Override
    public final void onPurchaseResult(CallbackResult<Map<String, Purchase>> callbackResult) {
        // Unless LiveUtils.isVipSku says the result is a VIP sku, the flipper returns to the pack
        // list so the user can try again.
        if (!LiveUtils.isVipSku(callbackResult)) {
            // 购买未成功时，切回内容界面
            showContentState();
        }
    }

    @Override
    public final void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean result, SkuType type, Purchase purchase) {
        // Subscription verifications are ignored; this dialog handles in-app coin purchases only.
        if (type == SkuType.SUBS) {
            return;
        }

        // 判断是否购买成功并认证
        if (IabVerifier.isVerifiedVip(response)) {
            LBEToast.makeToastFromResource(getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            LiveUtils.finishBillingWithResult(rechargeSession, true);
            DismissManager.getInstance().setState(257);
            dismissAllowingStateLoss();
            return;
        }

        // A failure is shown only when result is false and the activity is alive: back to content,
        // a failure toast, and rechargeSession told false. The dialog stays open.
        if (!result && LiveUtils.isActivityAlive(getActivity())) {
            // 回到内容界面
            showContentState();
            LBEToast.makeToastFromResource(getActivity(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();

            LiveUtils.finishBillingWithResult(rechargeSession, false);
        }
    }

    @Override
    public final void onPurchaseVerifyStart(boolean result) {

    }

    @Override
    public final void onPurchaseVerifyEnd(boolean b) {

    }

    @Override
    public final void onConsumeResult(CallbackResult<String> result) {
    }

    @Override
    public final void showLearnMore(SkuItem item) {
        LearnMoreDialog.show(getActivity(), getChildFragmentManager(), item, source);
    }

    /**
     * Close logs the event, reports failure to rechargeSession and dismisses. Confirm on the error
     * page returns to content and opens learn-more for the last tapped pack.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                AnalyticsReporter.logSourceTargetEvent("event_live_recharge_dialog_click_close",
                        source, jid);
                LiveUtils.finishBillingWithResult(rechargeSession, false);
                dismissAllowingStateLoss();
                break;
            case R.id.btn_confirm:
                showContentState();
                LearnMoreDialog.show(getActivity(), getChildFragmentManager(), selectedItem, source);
                break;
        }
    }

    /**
     * Adapter that renders every SkuItem with CoinRechargeDelegate, so each pack row sends its
     * taps to itemClickListener.
     */
    final class RechargeAdapter extends MultiTypeAdapter {

        private OnItemClickListener listener;

        public RechargeAdapter(OnItemClickListener listener) {
            super(new ArrayList<>());
            this.listener = listener;
            register(SkuItem.class, new CoinRechargeDelegate(listener));
        }
    }

    /**
     * Any successful recharge, from any channel, counts as success for this session while the
     * activity is alive: the session is told true and the dialog closes.
     */
    private BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                if (LiveUtils.isActivityAlive(getActivity())) {
                    LiveUtils.finishBillingWithResult(rechargeSession, true);
                    // 用户如果进行了付费recharge则不在出现弹框
                    dismissAllowingStateLoss();
                }
            }
        }
    };

}
