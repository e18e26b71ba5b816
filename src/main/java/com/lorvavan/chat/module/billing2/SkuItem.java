package com.lorvavan.chat.module.billing2;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.EscapeProguard;

import java.util.Locale;

/**
 * A product offered for purchase. One of the parse methods builds it from server protocol data,
 * and store details or cached prices can later be merged over it.
 */
public class SkuItem implements EscapeProguard {

    @JSONField(name = "productId")
    private String productId;
    @JSONField(name = "priority")
    private int priority;
    @JSONField(name = "type")
    private SkuType type;
    @JSONField(name = "isDefaultSelect")
    private boolean isDefaultSelect;
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "isActive")
    private boolean isActive;
    @JSONField(name = "priceMicros")
    private long priceMicros;
    @JSONField(name = "currency")
    private String currency;
    @JSONField(serialize = false)
    private Purchase purchase;
    @JSONField(serialize = false)
    private boolean isSelected;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "subTitle")
    private String subTitle;
    @JSONField(name = "unitPrice")
    private String unitPrice;
    @JSONField(name = "subPeriod")
    private int subPeriod;
    @JSONField(name = "totalPrice")
    private String totalPrice;
    @JSONField(name = "discount")
    private float discount;
    @JSONField(name = "counts")
    private int counts;
    @JSONField(name = "rewardCounts")
    private int rewardCounts;
    @JSONField(name = "months")
    private int months;
    @JSONField(name = "rewardVipDays")
    private int rewardVipDays;
    @JSONField(name = "rewardVipMonths")
    private int rewardVipMonths;
    /**
     * This is separate from isSelected above. It holds the server's isSelected value set in parse
     * and is read through selected(), while isSelected() and setSelected() use the other field.
     */
    @JSONField(name = "isSelected")
    private boolean selected;

    @JSONField(name = "days")
    private int days;

    @JSONField(name = "isProbation")
    private boolean isProbation;
    @JSONField(name = "probationDays")
    private int probationDays;
    @JSONField(name = "probationPriceMicros")
    private long probationPriceMicros;
    @JSONField(name = "freeTrialPeriod")
    private String freeTrialPeriod;

    /**
     * Price and currency are not set here. They come from mergeStoreSku, mergeCachedSku or a
     * caller such as parseCodaPayInfo.
     */
    public static SkuItem parse(VCProto.IabSku sku) {
        SkuItem item = new SkuItem();
        // Locale.US keeps upper-casing independent of the device locale, so for example a Turkish
        // locale cannot change the letter i. valueOf throws if the result matches no SkuType
        // constant.
        item.setType(SkuType.valueOf(sku.type.toUpperCase(Locale.US)));
        item.setPriority(sku.priority);
        item.setProductId(sku.sku);
        item.setActive(sku.isActive);
        item.setCounts(sku.counts);
        item.setDiscount(sku.discount);
        item.setRewardCounts(sku.rewardCounts);
        item.setMonths(sku.months);
        item.setRewardVipDays(sku.rewardVipDays);
        item.setRewardVipMonths(sku.rewardVipMonths);
        item.setTitle(sku.title);
        item.setProbation(sku.isProbation);
        item.setProbationDays(sku.probationDays);
        item.setDays(sku.days);
        item.selected = sku.isSelected;
        return item;
    }

    public static SkuItem parseGPayInfo(VCProto.GPInfo gpInfo) {
        SkuItem item = new SkuItem();
        item.setType(SkuType.INAPP);
        item.setProductId(gpInfo.sku);
        item.setActive(true);
        item.setCounts(gpInfo.counts);
        // The default is written back into gpInfo, so the caller's object changes too. The
        // formatted price and the currency below both use it.
        if(TextUtils.isEmpty(gpInfo.currency)) {
            gpInfo.currency = "TRY";
        }
        // totalPrice keeps the raw number as text, while price holds the currency-formatted
        // string.
        item.setTotalPrice(String.valueOf(gpInfo.price));
        item.setPrice(LiveUtils.formatCurrency(gpInfo.currency, gpInfo.price));
        item.setCurrency(gpInfo.currency);
        item.setDiscount(gpInfo.discount);
        item.setRewardCounts(gpInfo.rewardCounts);
        item.setRewardVipDays(gpInfo.rewardVipDays);
        item.setRewardVipMonths(gpInfo.rewardVipMonths);
        item.setTitle(gpInfo.title);
        return item;
    }

    public static SkuItem parsePayTMInfo(VCProto.PTMPyInfo payTMInfo) {
        SkuItem item = new SkuItem();
        item.setType(SkuType.INAPP);
        item.setProductId(payTMInfo.sku);
        item.setActive(true);
        item.setCurrency("INR");
        // The display price is the literal "INR " prefix followed by the number, with no locale
        // formatting.
        item.setPrice("INR " + payTMInfo.price);
        item.setCounts(payTMInfo.counts);
        item.setDiscount(payTMInfo.discount);
        item.setRewardCounts(payTMInfo.rewardCounts);
        item.setRewardVipDays(payTMInfo.rewardVipDays);
        item.setRewardVipMonths(payTMInfo.rewardVipMonths);
        item.setSubTitle(payTMInfo.description);
        item.setTitle(payTMInfo.title);
        return item;
    }

    public static SkuItem parseCodaPayInfo(VCProto.CodaPInfo codaPInfo) {
        // Starts from every field of the embedded sku. Only price and currency are then replaced
        // with this provider's strings.
        SkuItem item = parse(codaPInfo.iabSku);
        item.setPrice(codaPInfo.price);
        item.setCurrency(codaPInfo.currency);
        return item;
    }

    /**
     * A null item is never forever. A threshold of 1200 months equals 100 years, so either month
     * field at or above it counts, as does the dedicated product id.
     */
    public static boolean isVipForever(SkuItem skuItem) {
        if (skuItem != null
                && (TextUtils.equals(skuItem.getProductId(), "vip_forever")
                || skuItem.months >= 1200
                || skuItem.rewardVipMonths >= 1200)) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites currency, prices, subtitle, type and trial fields with the store's values. A null
     * argument leaves the item unchanged.
     */
    public SkuItem mergeStoreSku(SkuDetails skuDetails) {
        if (skuDetails != null) {
            setCurrency(skuDetails.getPriceCurrencyCode());
            setPriceMicros(skuDetails.getPriceAmountMicros());
            setSubTitle(skuDetails.getDescription());
            setPrice(skuDetails.getPrice());
            // An unrecognized type string makes valueOf throw after the earlier fields are already
            // set. In that case the item is left partly merged.
            setType(SkuType.valueOf(skuDetails.getType().toUpperCase(Locale.US)));
            setProbationPriceMicros(skuDetails.getIntroductoryPriceAmountMicros());
            setFreeTrialPeriod(skuDetails.getFreeTrialPeriod());
        }
        return this;
    }

    /**
     * Copies only the price and probation fields, and only when the product ids match.
     * TextUtils.equals also treats two null ids as matching.
     */
    public SkuItem mergeCachedSku(SkuItem cachedSkuItem) {
        if (cachedSkuItem != null
                && TextUtils.equals(cachedSkuItem.getProductId(), getProductId())) {
            setCurrency(cachedSkuItem.currency);
            setPrice(cachedSkuItem.price);
            setPriceMicros(cachedSkuItem.priceMicros);
            setTotalPrice(cachedSkuItem.totalPrice);
            setProbation(cachedSkuItem.isProbation);
            setProbationDays(cachedSkuItem.probationDays);
        }
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String sku) {
        this.productId = sku;
    }

    public SkuType getType() {
        return type;
    }

    public void setType(SkuType type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isDefaultSelect() {
        return isDefaultSelect;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        isDefaultSelect = defaultSelect;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setSubPeriod(int subPeriod) {
        this.subPeriod = subPeriod;
    }

    public int getSubPeriod() {
        return subPeriod;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getRewardCounts() {
        return rewardCounts;
    }

    public void setRewardCounts(int rewardCounts) {
        this.rewardCounts = rewardCounts;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getRewardVipDays() {
        return rewardVipDays;
    }

    public void setRewardVipDays(int rewardVipDays) {
        this.rewardVipDays = rewardVipDays;
    }

    public int getRewardVipMonths() {
        return rewardVipMonths;
    }

    public void setRewardVipMonths(int rewardVipMonths) {
        this.rewardVipMonths = rewardVipMonths;
    }

    public boolean isProbation() {
        return isProbation;
    }

    public void setProbation(boolean probation) {
        isProbation = probation;
    }

    public int getProbationDays() {
        return probationDays;
    }

    public void setProbationDays(int probationDays) {
        this.probationDays = probationDays;
    }

    public long getProbationPriceMicros() {
        return probationPriceMicros;
    }

    public void setProbationPriceMicros(long probationPriceMicros) {
        this.probationPriceMicros = probationPriceMicros;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean selected() {
        return selected;
    }
}
