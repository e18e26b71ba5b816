/*
 * A tilted flag that shows a discount on a purchase item; it inflates its layout once as a child.
 * Each of its three setters reads a discount from a different item type and applies the same
 * rules. A discount of 0 hides the flag, and -1 shows bestOfferLabel on the best-offer background.
 * Any other value shows the discount as a whole percentage on the save background. The flag is
 * rotated 20 degrees one way or the other depending on layout direction.
 */
package com.lorvavan.chat.module.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.SkuItemFlagBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

/**
 * Discount flag shown on a sku item
 */
public class SkuItemFlagView extends FrameLayout {
    /**
     * Binding to the inflated flag layout; every setter changes views through it.
     */
    private SkuItemFlagBinding mFlagViewBinding;

    public SkuItemFlagView(Context context) {
        this(context, null);
    }

    public SkuItemFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This container draws nothing itself; only the inflated children draw.
        setWillNotDraw(true);
        // attachToRoot true makes the inflated layout a child of this view.
        mFlagViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.skuitem_flag_view, this, true);
    }

    /**
     * Decides visibility and labels from the item's discount using exact float comparison, so only
     * exactly 0 hides the flag and only exactly -1 picks the best-offer look.
     */
    public void setSkuItem(SkuItem skuItem) {
        float discount = skuItem.getDiscount();
        if (discount == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            if (discount == -1) {
                mFlagViewBinding.saveLabel.setVisibility(GONE);
                mFlagViewBinding.discountText.setVisibility(GONE);
                mFlagViewBinding.bestOfferLabel.setVisibility(VISIBLE);
                mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.buy_pop_sign_best_offer);
            } else {
                mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.buy_pop_sign_save);
                mFlagViewBinding.saveLabel.setVisibility(VISIBLE);
                mFlagViewBinding.discountText.setVisibility(VISIBLE);
                mFlagViewBinding.bestOfferLabel.setVisibility(GONE);

                // The fraction becomes a whole percent by truncation. For example, 0.25 shows
                // "25%" and 0.255 also shows "25%".
                mFlagViewBinding.discountText.setText((int) (discount * 100) + "%");
            }
            // RTL layouts tilt by +20 degrees and LTR layouts by -20, around the view's pivot.
            if (NetworkUtils.isRtl()) {
                setRotation(20);
            } else {
                setRotation(-20);
            }
        }
    }

    /**
     * Same rules as setSkuItem, reading PTMPyInfo.discount; a change to the rules has to be
     * repeated in all three setters.
     */
    public void setPayTMItem(VCProto.PTMPyInfo payTmItem) {
        float discount = payTmItem.discount;
        if (discount == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            if (discount == -1) {
                mFlagViewBinding.saveLabel.setVisibility(GONE);
                mFlagViewBinding.discountText.setVisibility(GONE);
                mFlagViewBinding.bestOfferLabel.setVisibility(VISIBLE);
                mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.buy_pop_sign_best_offer);
            } else {
                mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.buy_pop_sign_save);
                mFlagViewBinding.saveLabel.setVisibility(VISIBLE);
                mFlagViewBinding.discountText.setVisibility(VISIBLE);
                mFlagViewBinding.bestOfferLabel.setVisibility(GONE);

                mFlagViewBinding.discountText.setText((int) (discount * 100) + "%");
            }
            if (NetworkUtils.isRtl()) {
                setRotation(20);
            } else {
                setRotation(-20);
            }
        }
    }

    /**
     * Overload for GPInfo, with the same discount rules.
     */
    public void setPayTMItem(VCProto.GPInfo payTmItem) {
        float discount = payTmItem.discount;
        if (discount == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            if (discount == -1) {
                mFlagViewBinding.saveLabel.setVisibility(GONE);
                mFlagViewBinding.discountText.setVisibility(GONE);
                mFlagViewBinding.bestOfferLabel.setVisibility(VISIBLE);
                mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.buy_pop_sign_best_offer);
            } else {
                mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.buy_pop_sign_save);
                mFlagViewBinding.saveLabel.setVisibility(VISIBLE);
                mFlagViewBinding.discountText.setVisibility(VISIBLE);
                mFlagViewBinding.bestOfferLabel.setVisibility(GONE);

                mFlagViewBinding.discountText.setText((int) (discount * 100) + "%");
            }
            if (NetworkUtils.isRtl()) {
                setRotation(20);
            } else {
                setRotation(-20);
            }
        }
    }

}
