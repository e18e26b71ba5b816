/*
 * Holds the details of one payment, filled either from an intent's extras or from a JSON string.
 * The intent constructor reads the billing fields from the extras, then looks up an sku by
 * `service_id` through `PaymentChannelManager`, taking its sku and count. The JSON constructor
 * reads its own set of fields with `optString`. Equality and `hashCode` both rest on
 * `payment_code` alone, so the two stay consistent.
 */
package com.lorvavan.chat.module.billing.fpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.EscapeProguard;

import org.json.JSONObject;

public class FortumoVO implements EscapeProguard {

    public String country;
    public String operator;
    public String billing_type;

    // read from the intent extras
    public int billing_status;
    public String message_id;
    public String payment_code;
    public String price_amount;
    public String price_currency;
    public String product_name;
    public String service_id;
    public String user_id;

    // product details
    public String sku;
    public String price;
    public String sapphire;
    public String gems;

    /**
     * Without extras, every field read below keeps its default, so the sku lookup runs with a null
     * `service_id`. When no sku is found, `sku` becomes an empty string and `gems` stays null.
     */
    public FortumoVO(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            billing_status = bundle.getInt("billing_status");
            message_id = bundle.getString("message_id");
            payment_code = bundle.getString("payment_code");
            price_amount = bundle.getString("price_amount");
            price_currency = bundle.getString("price_currency");
            product_name = bundle.getString("product_name");
            service_id = bundle.getString("service_id");
            user_id = bundle.getString("user_id");
            // `billing_type` falls back to an empty string when the key is absent. The other reads
            // give null, or 0 for `billing_status`.
            billing_type = bundle.getString("billing_type", "");
        }
        VCProto.IabSku iabSku = PaymentChannelManager.getInstance().findIabSku(service_id);
        if (iabSku != null) {
            sku = iabSku.sku;
            gems = String.valueOf(iabSku.counts);
        } else {
            sku = "";
        }
    }

    // from JSON
    public FortumoVO(String json) {
        // Null or empty input returns at once with every field null. `optString` yields an empty
        // string for a missing key, so fields read here come out empty rather than null.
        // `billing_status`, `price_amount`, `price_currency` and `product_name` are never set on
        // this path.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            service_id = jsonObject.optString("service_id");
            country = jsonObject.optString("country");
            operator = jsonObject.optString("operator");
            billing_type = jsonObject.optString("billing_type");
            user_id = jsonObject.optString("user_id");
            message_id = jsonObject.optString("message_id");
            payment_code = jsonObject.optString("payment_code");
            sku = jsonObject.optString("sku");
            price = jsonObject.optString("price");
            sapphire = jsonObject.optString("sapphire");
            gems = jsonObject.optString("gems");
        } catch (Exception e) {
            // malformed JSON leaves the remaining fields unset
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FortumoVO fortumoVO = (FortumoVO) o;
        // Two records with the same payment code compare equal whatever their other fields hold.
        return payment_code.equals(fortumoVO.payment_code);
    }

    @Override
    public int hashCode() {
        return payment_code.hashCode();
    }

    @Override
    public String toString() {
        // `Object.toString` adds the class name and the hex of `hashCode`, which here is
        // `payment_code`'s hash, after a line break.
        return "FortumoVO{" +
                "country='" + country + '\'' +
                ", operator='" + operator + '\'' +
                ", billing_type='" + billing_type + '\'' +
                ", billing_status=" + billing_status +
                ", message_id='" + message_id + '\'' +
                ", payment_code='" + payment_code + '\'' +
                ", price_amount='" + price_amount + '\'' +
                ", price_currency='" + price_currency + '\'' +
                ", product_name='" + product_name + '\'' +
                ", service_id='" + service_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", sku='" + sku + '\'' +
                ", price='" + price + '\'' +
                ", sapphire='" + sapphire + '\'' +
                ", gems='" + gems + '\'' +
                "\n super = " + super.toString() +
                "}";
    }
}
