/*
 * Maps a server channel type string to a PaymentChannel implementation, pulling that channel's
 * configuration from the response cached in PaymentChannelManager. The four GPAY types all build a
 * CoinPaymentDialog from their own list, with the same key string that gpayTypeNames holds. GOOGLE
 * needs no server data. Every other type reads channelsResponse directly, so a response must
 * already be loaded.
 */
package com.lorvavan.chat.module.billing.coin.item;

import android.content.Context;

import com.lorvavan.chat.module.billing.coin.pre.PaymentChannel;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing.coin.pre.channel.CodaPaymentChannel;
import com.lorvavan.chat.module.billing.coin.pre.channel.CoinPaymentDialog;
import com.lorvavan.chat.module.billing.coin.pre.channel.GooglePaymentChannel;
import com.lorvavan.chat.module.billing.coin.pre.channel.PaytmPaymentChannel;

import java.util.HashMap;

public final class PaymentChannelFactory {

    /**
     * A public static lookup from each GPAY channel type to the key string passed to
     * CoinPaymentDialog; its capacity of 4 matches the four entries.
     */
    public static HashMap<String, String> gpayTypeNames = new HashMap<>(4);

    static {
        gpayTypeNames.put("GPAY_HAVALE", "havale");
        gpayTypeNames.put("GPAY_GPAY", "gpay");
        gpayTypeNames.put("GPAY_KREDIKARTI", "krediKarti");
        gpayTypeNames.put("GPAY_EPIN", "mobilOdeme");
    }

    public static PaymentChannel createChannel(Context context, String channelType) {

        // Switching on a null string throws NullPointerException; unknown types return null, which
        // PaymentController skips.
        switch (channelType) {

            case "PAYTM":
                return new PaytmPaymentChannel(context, PaymentChannelManager.getInstance().channelsResponse.paytmPayInfo);

            case "GPAY_HAVALE":
                return new CoinPaymentDialog(context, PaymentChannelManager.getInstance().channelsResponse.gpayHavales, "havale");

            case "GPAY_EPIN":
                return new CoinPaymentDialog(context, PaymentChannelManager.getInstance().channelsResponse.gpayMobilOdemes, "mobilOdeme");

            case "GPAY_GPAY":
                return new CoinPaymentDialog(context, PaymentChannelManager.getInstance().channelsResponse.gpayInfos, "gpay");

            case "GPAY_KREDIKARTI":
                return new CoinPaymentDialog(context, PaymentChannelManager.getInstance().channelsResponse.gpayKredis, "krediKarti");

            case "GOOGLE":
                return new GooglePaymentChannel();

            case "CODA":
                return new CodaPaymentChannel(PaymentChannelManager.getInstance().channelsResponse.codaPayInfos, context);
            default:
                return null;
        }
    }
}
