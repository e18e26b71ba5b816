/*
 * Bottom sheet that lets the user pick a payment channel for a coin SKU and, on the GPAY page, a
 * payment method that creates a server order and opens a web payment page. showPaymentDialog
 * builds it with a source argument and sets the SkuItem directly. onActivityCreated then creates a
 * PaymentChannelPresenter, which fills the channel list from PaymentChannelManager's cached or
 * newly requested response and answers through the BuyCoinView callbacks. A ViewFlipper holds two
 * pages, the channel list and the GPAY method grid, each with its own loading and content views.
 * The click listeners share the presenter's source, skuItem and disposables, and onDismiss
 * releases the presenter.
 */
package com.lorvavan.chat.module.billing.coin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogMultiPaymentBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.CodaPayProductsActivity;
import com.lorvavan.chat.module.billing.GPayProductsActivity;
import com.lorvavan.chat.module.billing.PayTMProductsActivity;
import com.lorvavan.chat.module.billing.WebPaymentActivity;
import com.lorvavan.chat.module.billing.coin.item.MultiPaymentItem;
import com.lorvavan.chat.module.billing.coin.item.PaymentChannelFactory;
import com.lorvavan.chat.module.billing.coin.item.PaymentDetailItem;
import com.lorvavan.chat.module.billing.coin.item.PaymentItem;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing.fpay.FTCountryActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.aihelp.AiHelpSupport;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.GridSpacingItemDecoration;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiPaymentDialog extends BottomSheetDialogFragment implements View.OnClickListener, BuyCoinView {

    /**
     * ViewFlipper child indexes: 0 is the channel list page and 1 is the GPAY method page; onClick
     * and the page switchers compare the displayed child against these.
     */
    private final int pageMain = 0;
    private final int pageGpay = 1;
    private String source;
    private PaymentChannelPresenter presenter;
    private SkuItem skuItem;

    /**
     * Limits the show event to one report per dialog instance, because onResume runs again each
     * time the dialog returns to the foreground.
     */
    private boolean reported = false;
    private MultiTypeAdapter channelAdapter;
    private MultiTypeAdapter gpayAdapter;
    /**
     * Routes a tapped channel by its type string to the matching purchase screen; a type not
     * listed in the switch logs the click and does nothing else.
     */
    private OnItemClickListener<PaymentChannel> channelClickListener = new OnItemClickListener<PaymentChannel>() {
        @Override
        public final void onItemClick(PaymentChannel channel) {
            // The click is logged before routing; a null skuItem is reported with an empty product
            // id.
            AnalyticsReporter.logMultiPaymentItemClick(source, channel.type,
                    skuItem == null ? "" : skuItem.getProductId());
            switch (channel.type) {
                case "FORTUMO":
                    // Fortumo opens the country picker only when the channel's extra is empty;
                    // with a non-empty extra the tap only logs.
                    if (TextUtils.isEmpty(channel.extra)) {
                        FTCountryActivity.start(getActivity(), source);
                    }
                    break;
                case "CODA":
                    CodaPayProductsActivity.start(getActivity(), source);
                    break;
                case "PAYTM":
                    PayTMProductsActivity.start(getActivity(), source);
                    break;
                case "GPAY_GPAY":
                case "GPAY_HAVALE":
                case "GPAY_KREDIKARTI":
                case "GPAY_EPIN":
                    // All four GPAY types open the same product screen, told apart by the name
                    // looked up for the type in PaymentChannelFactory.gpayTypeNames.
                    GPayProductsActivity.start(getContext(), source,
                            PaymentChannelFactory.gpayTypeNames.get(channel.type));
                    break;
                // The pay assistant opens a support chat for the current user instead of a product
                // screen.
                case "PAY_ASSISTANT":
                    AiHelpSupport.openChatWithSuffix(InfoCacheManager.getCurrentUserJid(),
                            "pay_dialog", "recharge");
                    break;
            }
        }
    };
    private DialogMultiPaymentBinding binding;

    /**
     * Shows at most one instance per FragmentManager: if any MultiPaymentDialog is already among
     * its fragments, the call returns without showing another. A null manager is ignored.
     */
    public static void showPaymentDialog(FragmentManager fragmentManager, SkuItem skuItem, String from) {
        if (fragmentManager == null) {
            return;
        }

        List<Fragment> fragments = fragmentManager.getFragments();
        boolean showing = false;
        if (null != fragments && !fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof MultiPaymentDialog) {
                    showing = true;
                    break;
                }
            }
        }
        if (showing) {
            return;
        }

        MultiPaymentDialog dialog = new MultiPaymentDialog();
        Bundle args = new Bundle();
        args.putString("source", from);
        dialog.setArguments(args);

        // The SkuItem is kept in a field, not in the arguments Bundle, so an instance recreated by
        // the framework has a null skuItem and onActivityCreated dismisses it.
        dialog.skuItem = skuItem;
        dialog.show(fragmentManager, "tag_multi_payment_dialog");
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // ensure show & commit fragment once time.
            if (!this.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_multi_payment,
                container, false);
        // The source is read back from the arguments, so unlike skuItem it survives recreation.
        source = LiveUtils.getSourceFromBundle(getArguments());
        binding.ivClose.setOnClickListener(this);

        channelAdapter = new MultiTypeAdapter();
        // Each PaymentChannel row is bound by MultiPaymentItem, which forwards taps to
        // channelClickListener.
        channelAdapter.register(PaymentChannel.class, new MultiPaymentItem(channelClickListener));

        binding.channelList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.channelList.setAdapter(channelAdapter);

        // The first page appears without an animation, and the flipper measures only the shown
        // child, so the sheet takes the size of the current page.
        binding.viewFlipper.setAnimateFirstView(false);
        binding.viewFlipper.setMeasureAllChildren(false);

        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!reported) {
            reported = true;
            AnalyticsReporter.logSourceEvent("event_show_multi_payment_page", source);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        // Without a SKU there is nothing to buy, so the dialog closes before a presenter exists;
        // onDismiss then skips release because presenter stays null.
        if (skuItem == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The presenter registers its broadcast receiver and channel listener in its constructor,
        // so from here on it must be released, which onDismiss does.
        presenter = new PaymentChannelPresenter(getActivity(), this);
        presenter.source = source;
        presenter.skuItem = skuItem;

        // show loading view, then query data.
        presenter.view.hideLoading();

        // check data.
        VCProto.NewPaymentChannelsResponse channelResponse = PaymentChannelManager.getInstance()
                .channelsResponse;
        // A cached response with at least one third-party channel is used at once; otherwise a
        // request is made in the SKU's currency and the result arrives later through the
        // presenter's onResponse. Both paths end in buildChannelList, which shows the list or
        // dismisses the dialog when no channel qualifies.
        if (channelResponse != null && channelResponse.thirdChannels != null &&
                channelResponse.thirdChannels.length > 0) {
            presenter.buildChannelList(channelResponse);
        } else {
            PaymentChannelManager.getInstance().requestChannels(presenter.skuItem.getCurrency());
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Logs the dismissal, then releases the presenter so its pending order requests are
        // disposed and its receiver and listener are unregistered.
        super.onDismiss(dialog);

        AnalyticsReporter.logSourceEvent("event_multi_payment_dismiss", source);

        if (null != presenter)
            presenter.release();
    }

    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_close:

                // On the GPAY page the close icon is drawn as an arrow and acts as back to the
                // channel list; on the main page it closes the dialog.
                if (binding.viewFlipper.getDisplayedChild() == pageGpay) {
                    showMainPage();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    private void showMainPage() {
        // Switches to the channel list and restores the gray close icon and main title; skipped
        // when page 0 is already shown with the list visible.
        if (canSwitchPage(binding.viewFlipper.getDisplayedChild(), pageMain, binding.channelList)) {

            binding.ivClose.setImageDrawable(App.getInstance().getDrawable(R.drawable.ic_close_gray));
            binding.tvTitle.setText(R.string.multi_pay_navi_title);

            binding.channelList.setVisibility(View.VISIBLE);
            binding.channelLoading.setVisibility(View.INVISIBLE);
            binding.viewFlipper.setDisplayedChild(pageMain);
            binding.ivClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True unless the flipper already shows pageId and the given view is visible, so a repeated
     * call does no work. Example: current 1, pageId 0 gives true; current 0, pageId 0 with the
     * view visible gives false.
     */
    private static boolean canSwitchPage(int current, int pageId, View view) {
        return current != pageId || view.getVisibility() != View.VISIBLE;
    }

    @Override
    public final void hideLoading() {
        // Puts the main page into its loading state: spinner visible, list invisible but still
        // taking its space, close icon visible. onActivityCreated calls this before channel data
        // is available.
        if (canSwitchPage(binding.viewFlipper.getDisplayedChild(), pageMain, binding.channelLoading)) {

            binding.ivClose.setImageDrawable(App.getInstance().getDrawable(R.drawable.ic_close_gray));
            binding.channelLoading.setVisibility(View.VISIBLE);
            binding.channelList.setVisibility(View.INVISIBLE);
            binding.tvTitle.setText(R.string.multi_pay_navi_title);
            binding.viewFlipper.setDisplayedChild(pageMain);
            binding.ivClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showLoading() {
        // The presenter calls this when no channel qualifies, and it dismisses the dialog, but
        // only while the host activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void showSkuItems(List<PaymentChannel> items) {
        // The items are copied into a new list before going to the adapter, and the main page is
        // then shown with the list visible.
        channelAdapter.setItems(new ArrayList<>(items));
        showMainPage();
    }

    @Override
    public final void onPurchaseFailed() {
        // Shows the GPAY page in its loading state and hides the close icon, so the user cannot
        // leave while an order is being created; gpayClickListener calls this before its request.
        if (canSwitchPage(binding.viewFlipper.getDisplayedChild(), pageGpay, binding.gpayLoading)) {

            binding.gpayLoading.setVisibility(View.VISIBLE);
            binding.gpayContent.setVisibility(View.INVISIBLE);
            binding.tvTitle.setText(R.string.continue_with_gpay);
            binding.viewFlipper.setDisplayedChild(pageGpay);
            binding.ivClose.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showError(String message) {
        // Dismisses the dialog while the host activity is alive; any exception from dismissing is
        // swallowed, and the message is not used.
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                MultiPaymentDialog.this.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPurchaseSuccess() {
        // Shows the GPAY method grid. The adapter and its two-column grid with 10dp spacing are
        // created on the first call and reused afterwards, while the four method items are rebuilt
        // on every call with the first one selected.
        if (canSwitchPage(binding.viewFlipper.getDisplayedChild(), pageGpay, binding.gpayContent)) {

            binding.gpayLoading.setVisibility(View.INVISIBLE);
            binding.gpayContent.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.continue_with_gpay);

            if (gpayAdapter == null) {
                gpayAdapter = new MultiTypeAdapter();
                gpayAdapter.register(PaymentItem.class, new PaymentDetailItem(gpayClickListener));

                binding.gpayList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                binding.gpayList.addItemDecoration(new GridSpacingItemDecoration(2, NetworkUtils.dpToPx(
                        App.getInstance(), 10), false));
                binding.gpayList.setAdapter(gpayAdapter);
            }

            // skuItem is non-null here, since only a presenter can trigger this page and
            // onActivityCreated creates one only when a SKU is set.
            binding.tvPrice.setText(skuItem.getPrice());

            binding.ivClose.setVisibility(View.VISIBLE);
            // The close icon becomes an arrow on this page, which onClick treats as back to the
            // channel list.
            binding.ivClose.setImageDrawable(App.getInstance().getDrawable(R.drawable.ic_arrow));

            MultiTypeAdapter adapter = gpayAdapter;
            List<Object> items = new ArrayList<>();
            // Each item's desc is what gpayClickListener sends as the payment value and logs,
            // while its title is passed on to the web payment screen.
            items.add(PaymentItem.builder()
                    .setTitle("Mobil \u00d6deme")
                    .setDesc("mobilOdeme")
                    .setBackRes(R.drawable.gpay_navi_2)
                    .setSelected(true)
                    .build());
            items.add(PaymentItem.builder()
                    .setTitle("Kredi Karti")
                    .setDesc("krediKarti")
                    .setBackRes(R.drawable.gpay_navi_1)
                    .setSelected(false)
                    .build());
            items.add(PaymentItem.builder()
                    .setTitle("Havale/ATM/PTT")
                    .setDesc("havale")
                    .setBackRes(R.drawable.gpay_navi_3)
                    .setSelected(false)
                    .build());
            items.add(PaymentItem.builder()
                    .setTitle("E-C\u00fczdan")
                    .setDesc("gpay")
                    .setBackRes(R.drawable.gpay_navi_4)
                    .setSelected(false)
                    .build());
            adapter.setItems(items);

            binding.viewFlipper.setDisplayedChild(pageGpay);
        }
    }

    /**
     * Creates a GPAY order for the tapped method. The GPAY page switches to loading first, and the
     * request is added to the presenter's disposables so release cancels it if the dialog closes.
     */
    private OnItemClickListener<PaymentItem> gpayClickListener = new OnItemClickListener<PaymentItem>() {
        @Override
        public final void onItemClick(PaymentItem item) {
            AnalyticsReporter.logGpayItemClick(source, item.description, skuItem.getProductId());
            presenter.view.onPurchaseFailed();

            // The order request carries the SKU id, type and currency, the method's desc as
            // payment, the price in micros as a string, and isVerify set to 1.
            RequestParams params = new RequestParams();
            params.put("sku", presenter.skuItem.getProductId());
            params.put("type", presenter.skuItem.getType().toString());
            params.put("currency", presenter.skuItem.getCurrency());
            params.put("payment", item.description);
            params.put("price", String.valueOf(presenter.skuItem.getPriceMicros()));
            params.put("isVerify", 1);

            presenter.disposables.add(RxSchedulers.subscribe(ApiProvider.requestGPayCreateOrder(params),
                    response -> {
                        AnalyticsReporter.logGpayOrderCreateResult(response, presenter.source,
                                item.description, null);

                        // Status 1 opens WebPaymentActivity with the returned link, order id and
                        // purchase details; a null response or any other status restores the
                        // method grid so the user can pick again.
                        if (response != null && response.status == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_URL", response.link);
                            bundle.putString("extra_payment", item.description);
                            bundle.putString("sku",
                                    presenter.skuItem.getProductId());
                            bundle.putString("extra_item_name", item.title);
                            bundle.putString("extra_order_id", response.orderId);
                            bundle.putString("source", presenter.source);
                            // purchase info.
                            bundle.putString("extra_currency",
                                    presenter.skuItem.getCurrency());
                            bundle.putString("extra_price_micros",
                                    String.valueOf(presenter.skuItem.getPriceMicros()));

                            WebPaymentActivity.startPayment(presenter.context, bundle);
                        } else {
                            presenter.view.onPurchaseSuccess();
                        }
                    }, throwable -> {
                        // A failed request dismisses the dialog through showError.
                        presenter.view.showError(throwable.getMessage());
                    }));
        }
    };
}
