/*
 * Shows a bottom sheet where the user picks a payment option for one SKU and then starts the
 * purchase through the matching payment channel. present() puts the PaymentController and SkuItem
 * straight into fields rather than the arguments bundle, so a recreated instance has neither and
 * dismisses itself in onActivityCreated. onCreateView builds the option list, and
 * onActivityCreated fills it from the controller and shows the first option's coin text. Tapping
 * an option moves selectedIndex; the confirm button sends the purchase to the channel at that
 * index. A Google channel choice or a successful recharge broadcast marks the payment completed;
 * otherwise onDismiss calls submit() on the controller.
 */
package com.lorvavan.chat.module.billing.coin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvavan.chat.databinding.PrePaymentDialogLayoutBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannel;
import com.lorvavan.chat.module.billing.coin.pre.PaymentController;
import com.lorvavan.chat.module.billing.coin.pre.PaymentListener;
import com.lorvavan.chat.module.billing.coin.pre.PaymentOption;
import com.lorvavan.chat.module.billing.coin.pre.PrePaymentItem;
import com.lorvavan.chat.module.billing.coin.pre.channel.GooglePaymentChannel;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;

import java.util.ArrayList;

/**
 * Show payment options in a dialog.
 */
public final class PrePaymentDialogFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {

    /**
     * Shared controller holding the options, channels, context, dialog and paymentSource.
     * onActivityCreated writes the SKU and fragment manager into it, and onDismiss sets it to
     * null.
     */
    private PaymentController paymentSession;
    private SkuItem skuItem;
    private PrePaymentDialogLayoutBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Starts at 0, which matches the first option whose price info onActivityCreated shows.
     */
    private int selectedIndex;
    private String source;
    /**
     * onResume runs on every return to the foreground, so this flag limits the page-show event to
     * one per instance.
     */
    private boolean statsReported;
    /**
     * The channel listener's onSuccess sets this and onFailure clears it.
     */
    private boolean purchasing;
    /**
     * When true, onDismiss skips submit(). It is set on the Google path in onClick and on a
     * successful recharge broadcast.
     */
    private boolean paymentCompleted;

    private OnItemClickListener<Integer> positionListener = this::selectPosition;

    public static void present(FragmentManager fragmentManager,
                               SkuItem item,
                               String paymentSource,
                               PaymentController session) {
        // With a null manager the dialog is never created or shown, and the call returns quietly.
        if (fragmentManager == null) {
            return;
        }
        PrePaymentDialogFragment dialog = new PrePaymentDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("source", paymentSource);
        dialog.setArguments(arguments);
        dialog.paymentSession = session;
        dialog.skuItem = item;
        dialog.show(fragmentManager, "tag_pre_payment_dialog");
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // If a normal show throws IllegalStateException, the fragment is added in a transaction
        // that allows state loss, but only if it is not already added.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.pre_payment_dialog_layout, container, false);
        // With no controller or SKU, only the bare layout is returned and no adapter is created.
        // onActivityCreated then dismisses before it would use the adapter.
        if (paymentSession == null || skuItem == null) {
            return binding.getRoot();
        }
        adapter = new MultiTypeAdapter();
        adapter.register(PaymentOption.class,
                new PrePaymentItem(positionListener, SkuItem.isVipForever(skuItem)));
        binding.buyConfirm.setOnClickListener(this);
        binding.paymentList.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        binding.paymentList.setAdapter(adapter);

        // An exception while setting the price is swallowed, so the coin text may stay visible in
        // that case.
        try {
            binding.priceText.setText(skuItem.getPrice());
            if (SkuItem.isVipForever(skuItem)) {
                binding.coinsText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An empty option list must dismiss here, because otherwise get(0) below would fail.
        if (paymentSession == null || skuItem == null || paymentSession.getOptions().isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }

        source = getArguments().getString("source");
        // Channels and LearnMoreDialog in onClick read the SKU and fragment manager from the
        // controller, so both must be set before any tap.
        paymentSession.selectedSku = skuItem;
        paymentSession.fragmentManager = getFragmentManager();
        adapter.setItems(paymentSession.getOptions());
        updatePriceInfo((PaymentOption) adapter.items.get(0));
        // Registered only after the early-dismiss check and unregistered in onDismiss.
        MultiPaymentManager.getInstance().registerRechargeReceiver(receiver);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!statsReported) {
            statsReported = true;
            AnalyticsReporter.logSourceEvent("event_main_payment_page_show", source);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        MultiPaymentManager.getInstance().unregisterRechargeReceiver(receiver);
        // If a payment was not completed, the controller is still submitted on close; that covers
        // cancelling and failed recharges.
        if (paymentSession != null && !paymentCompleted) {
            paymentSession.submit();
        }
        paymentSession = null;
    }

    private void selectPosition(Integer position) {
        // While a purchase is running, and for negative positions, the current selection stays as
        // it is.
        if (purchasing || position < 0) {
            return;
        }

        selectedIndex = position;
        // Every option is cleared and marked for refresh before the chosen one is set, then the
        // whole list is redrawn.
        for (int i = 0; i < adapter.items.size(); i++) {
            ((PaymentOption) adapter.items.get(i)).selected = false;
            ((PaymentOption) adapter.items.get(i)).refreshPending = true;
        }
        PaymentOption paymentOption = (PaymentOption) adapter.items.get(selectedIndex);
        paymentOption.selected = true;

        adapter.notifyDataSetChanged();
        updatePriceInfo(paymentOption);
    }

    private void updatePriceInfo(PaymentOption paymentOption) {
        int bonusCoinCount = paymentOption.bonusCount;
        // For example, 100 coins with a bonus of 20 shows "100 +20" and the bonus view; a bonus of
        // 0 shows "100" and hides it.
        if (bonusCoinCount > 0) {
            setCoinsText(String.valueOf(skuItem.getCounts()), String.valueOf(" +" + bonusCoinCount));
            binding.bonusView.setVisibility(View.VISIBLE);
        } else {
            // Here bonusCoinCount is 0 or below, so a negative bonus lowers the number shown.
            binding.coinsText.setText(String.valueOf(skuItem.getCounts() + bonusCoinCount));
            binding.bonusView.setVisibility(View.GONE);
        }
    }

    private void setCoinsText(String coinsStr, String addCoinsStr) {
        String showMessage = coinsStr + addCoinsStr;
        SpannableString spannableString = new SpannableString(showMessage);
        // The span runs from the end of the base count to the end of the text. For "100 +20" that
        // is characters 3 to 7, so only " +20" takes the reward colour.
        spannableString.setSpan(new ForegroundColorSpan(
                        getContext().getResources().getColor(R.color.dialog_reward_coins_color)),
                coinsStr.length(),
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.coinsText.setText(spannableString);
    }

    @Override
    public final void onClick(View v) {
        boolean dismiss = false;
        switch (v.getId()) {
            case R.id.buy_confirm:
                // selectedIndex is a position in the option list but is used to index channels, so
                // the two lists must keep the same order and length.
                PaymentChannel channel = paymentSession.channels.get(selectedIndex);
                channel.setSource(paymentSession.paymentSource);
                AnalyticsReporter.logMainPaymentClickPurchase(paymentSession.paymentSource,
                        paymentSession.selectedSku.getProductId(), channel.getChannelType());
                // On the Google path, the purchase flow is launched through the controller's
                // dialog if it has one, otherwise LearnMoreDialog opens. This sheet then closes
                // either way.
                if (channel instanceof GooglePaymentChannel) {
                    // Google Play purchases leave this dialog right away
                    if (paymentSession.dialog != null) {
                        paymentSession.dialog.launchPurchaseFlow((Activity) paymentSession.context,
                                paymentSession.selectedSku, (ArrayList) null);
                    } else {
                        LearnMoreDialog.show(paymentSession.context, paymentSession.fragmentManager,
                                paymentSession.selectedSku, paymentSession.paymentSource);
                    }
                    dismiss = true;
                } else {
                    // Other channels keep the sheet open and switch the loading view through the
                    // listener.
                    channel.startPayment(paymentSession.selectedSku, new PaymentListener() {
                        @Override
                        public final void onSuccess() {
                            // While true, selectPosition ignores taps until onFailure clears it.
                            purchasing = true;
                            binding.loadingView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public final void onFailure() {
                            purchasing = false;
                            binding.loadingView.setVisibility(View.GONE);
                        }
                    });
                }
                break;
        }
        // Only the Google path sets dismiss, so other channels close only through the recharge
        // broadcast or the user.
        if (dismiss) {
            paymentCompleted = true;
            dismissAllowingStateLoss();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after the host activity is gone or finishing are ignored.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Any recharge broadcast closes the sheet, but only a successful one marks it
            // completed. After a failed recharge, onDismiss still calls submit().
            dismissAllowingStateLoss();
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                paymentCompleted = true;
            }
        }
    };
}
