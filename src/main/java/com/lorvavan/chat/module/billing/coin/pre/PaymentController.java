/*
 * Drives one coin purchase session over the shared PaymentChannelManager. loadChannels registers a
 * listener and requests channels for the configured gp_currency; when a response arrives, a usable
 * first channel becomes selectedChannel and the RequestCallback fires once. prepareSecondChannels
 * stores the chosen SKU and builds channels with matching options from the second channels. A
 * recharge broadcast that is not a success triggers submit through MultiPaymentManager. release
 * unregisters the receiver and listener, releases every built channel and drops references.
 */
package com.lorvavan.chat.module.billing.coin.pre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvavan.chat.module.billing.coin.item.PaymentChannelFactory;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public final class PaymentController {

    public Context context;
    public PaymentChannelManager channelManager;

    /**
     * channels and options are parallel lists: the option at index i belongs to the channel at
     * index i.
     */
    public List<PaymentChannel> channels;
    private List<Object> options;

    public androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * When this is null, submit releases the controller right after starting payment.
     */
    public BillingManager2 dialog;

    RequestCallback requestCallback;
    public PaymentChannel selectedChannel;

    public SkuItem selectedSku;

    public String paymentSource;

    /**
     * requestCallback is cleared after the first response, so it fires at most once per
     * loadChannels; later notifications still reach this listener but change nothing while it is
     * null.
     */
    private ResponseCallback<VCProto.NewPaymentChannelsResponse> channelListener = response -> {

        if (requestCallback != null) {
            if (response != null && response.status != -1 && response.firstChannel != null) {

                selectedChannel = PaymentChannelFactory.createChannel(
                        context,
                        response.firstChannel.channelType
                );

                requestCallback.onRequestFinish(true);
            } else {
                requestCallback.onRequestFinish(false);
            }
        }

        requestCallback = null;
    };

    public PaymentController(Context context) {
        this.context = context;
        channelManager = PaymentChannelManager.getInstance();
        channels = new ArrayList<>();
        options = new ArrayList<>();

        // 注册充值广播
        MultiPaymentManager.getInstance().registerRechargeReceiver(networkReceiver);
    }

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // 充值成功不反馈
            if (!MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {

                submit();
            }
        }
    };

    public final void loadChannels(RequestCallback callback) {
        // The callback is stored before requesting because requestChannels notifies synchronously
        // when the cache is still fresh.
        requestCallback = callback;

        if (channelManager == null) {
            channelManager = PaymentChannelManager.getInstance();
        }

        channelManager.addListener(channelListener);
        // The currency comes from ConfigManager; the manager turns a null value into an empty
        // parameter.
        channelManager.requestChannels(ConfigManager.getInstance().getString("gp_currency"));
    }

    public final boolean prepareSecondChannels(SkuItem skuItem) {

        this.selectedSku = skuItem;

        if (channelManager.channelsResponse != null
                && channelManager.channelsResponse.status != -1
                && channelManager.channelsResponse.secondChannels != null
                && channelManager.channelsResponse.secondChannels.length > 0) {

            buildChannels();

            // A choice needs more than one option; for example, two second channels where one type
            // is unknown to the factory give size 1, so this returns false.
            return channels.size() > 1;
        }

        return false;
    }

    public final void submit() {

        // 提交订单
        MultiPaymentManager.getInstance().pay(fragmentManager, selectedSku, paymentSource);

        if (dialog == null) {
            this.release();
        }
    }

    private void buildChannels() {

        if (channelManager == null) return;

        // channelsResponse must be non-null here; prepareSecondChannels checks this before
        // calling.
        VCProto.PayChannel[] secondChannels = channelManager.channelsResponse.secondChannels;

        channels.clear();
        options.clear();
        for (int i = 0; i < secondChannels.length; i++) {

            PaymentChannel channel = PaymentChannelFactory.createChannel(context, secondChannels[i].channelType);
            if (channel != null) {

                PaymentOption option = channel.createOption(selectedSku);

                if (option != null) {

                    // The first kept option is preselected; a channel whose option is null is
                    // dropped entirely, which keeps both lists aligned.
                    if (options.isEmpty()) option.selected = true;
                    channels.add(channel);
                    options.add(option);
                }
            }
        }
    }

    public final List<Object> getOptions() {
        // Builds lazily on first access; if the result is empty, it is rebuilt on every call.
        if (options.isEmpty()) buildChannels();
        return options;
    }

    public final void release() {

        if (channelManager != null) {
            channelManager.removeListener(channelListener);
            channelManager.dispose();
            channelManager = null;
        }

        if (fragmentManager != null) {
            fragmentManager = null;
        }

        if (context != null) {
            context = null;
        }

        // 取消充值广播
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(networkReceiver);

        if (options != null) {
            options.clear();
        }

        if (channels != null) {
            int size = channels.size();
            for (int i = 0; i < size; i++) {
                channels.get(i).release();
            }
            channels.clear();
        }

        if (selectedChannel != null) {
            selectedChannel.release();
            selectedChannel = null;
        }
    }

    /**
     * Receives true only when a response arrived with a status other than -1 and a first channel.
     */
    public interface RequestCallback {
        void onRequestFinish(boolean success);
    }
}
