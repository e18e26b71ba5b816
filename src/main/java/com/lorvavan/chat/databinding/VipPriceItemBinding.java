/*
 * Binds one VIP price row to a PurchaseVipView.PriceItem and forwards taps on the price area to
 * the owning PurchaseVipView. Setting either variable marks a dirty bit and requests a rebind.
 * executeBindings then derives texts, colours, background and discount visibility from the item
 * and writes them to the views. Dirty bits are 0x1 for vipView, 0x2 for priceItem and 0x4 for a
 * full invalidate. View updates run only for 0x2 or 0x4, because vipView is read only when a click
 * arrives.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.generated.callback.OnClickListener;
import com.lorvavan.chat.module.match.PurchaseVipView;
import com.mumu.videochat.india.R;

public final class VipPriceItemBinding extends VipPriceItemBaseBinding implements OnClickListener.Listener {

    // views

    private final RelativeLayout rootLayout;
    /**
     * The root and price layout are kept privately here because the base class exposes only the
     * four text views.
     */
    private final LinearLayout priceLayout;

    // fields

    private long mDirtyFlags = -1L;

    // listeners

    private final View.OnClickListener callback;

    // constructor

    public VipPriceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, all resolved through the layout's binding tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VipPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is price text 3, amount 2, title 4 and discount 5. Slots 0 and 1 are the root
        // and the price layout, assigned just below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag after mapping removes the binding markers that mapBindings used to
        // find the view.
        this.rootLayout.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[1];
        this.priceLayout.setTag(null);
        this.priceText.setTag(null);
        this.amountText.setTag(null);
        this.titleText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);

        // listeners
        callback = new OnClickListener(this, 1);

        // Must run after callback is created, because the full pass it triggers installs that
        // callback on the price layout.
        invalidateAll();
    }

    // invalidateAll && hasPendingBindings && setVariable

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and the only bit that attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 maps to vipView and id 17 to priceItem; any other id returns false and is ignored.
        if (2 == variableId) {
            setVipView((com.lorvavan.chat.module.match.PurchaseVipView) variable);
        } else if (17 == variableId) {
            setPriceItem((com.lorvavan.chat.module.match.PurchaseVipView.PriceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVipView(PurchaseVipView vipView) {
        this.vipView = vipView;
        synchronized (this) {
            // 0x1 marks vipView as changed. executeBindings binds no view from it, so the only
            // effect is that the next click uses the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setPriceItem(PurchaseVipView.PriceItem priceItem) {
        this.priceItem = priceItem;
        synchronized (this) {
            // 0x2 triggers the full view update in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // executeBindings

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a setter that races with this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.lorvavan.chat.module.match.PurchaseVipView.PriceItem priceItem = this.priceItem;
        String stringPricePrice = null;
        String periodText;
        String stringPriceMonths;
        boolean discountPositive;
        boolean selected;
        int priceTextColor;
        int amountTextColor;
        int titleTextColor;
        Drawable priceLayoutBackground;
        String stringDiscountText;

        // 0x6 covers a priceItem change or a full invalidate; a change to vipView alone skips all
        // view work.
        if ((dirtyFlags & 0x6L) != 0) {
            int periodInt;
            float discountFloat;

            // A null item falls back to null period text, zero months, zero discount and the
            // unselected look, and the price string stays null.
            if (priceItem != null) {
                // read priceItem.price
                stringPricePrice = priceItem.price;
                // read priceItem.months
                periodInt = priceItem.months;
                // read priceItem.discount
                discountFloat = priceItem.discount;
                // read priceItem.periodName
                periodText = priceItem.periodName;
                // read priceItem.selected
                selected = priceItem.selected;
            } else {
                periodText = null;
                selected = false;
                periodInt = 0;
                discountFloat = 0f;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // read String.valueOf(priceItem.months)
            stringPriceMonths = String.valueOf(periodInt);

            // read priceItem.discount > 0
            discountPositive = discountFloat > 0f;
            // read priceItem.discount * 100
            float discountPercent = discountFloat * 100f;
            // A selected item uses red_ff4a4a for the price, amount and title colours and the
            // bg_vip_price_ff4a4a background. An unselected item uses the black alpha colours and
            // bg_vip_price_f9.
            priceTextColor = selected ? getColorFromResource(priceText, R.color.red_ff4a4a) : getColorFromResource(priceText, R.color.black_alpha_60);
            amountTextColor = selected ? getColorFromResource(amountText, R.color.red_ff4a4a) : getColorFromResource(amountText, R.color.black_alpha_80);
            priceLayoutBackground = selected ? getDrawableFromResource(priceLayout, R.drawable.bg_vip_price_ff4a4a) : getDrawableFromResource(priceLayout, R.drawable.bg_vip_price_f9);
            titleTextColor = selected ? getColorFromResource(titleText, R.color.red_ff4a4a) : getColorFromResource(titleText, R.color.black_alpha_60);

            if ((dirtyFlags & 0x6L) != 0) {
                if (discountPositive) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: a discount of 0.25 gives a discountPercent of 25, and (int)(25 % 100) is
            // 25. That integer fills the format argument of the discount string.
            stringDiscountText = discountText.getResources().getString(R.string.discount, Integer.valueOf((int) (discountPercent % 100f)));
        } else {
            // These defaults are never applied, because the view writes below sit behind the same
            // 0x6 test.
            priceLayoutBackground = null;
            stringDiscountText = null;
            stringPriceMonths = null;
            periodText = null;
            titleTextColor = 0;
            amountTextColor = 0;
            discountPositive = false;
            selected = false;
            priceTextColor = 0;
        }

        int discountTextVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // the discount is only shown for a selected item with a positive discount
            boolean showDiscount = discountPositive && selected;
            if ((dirtyFlags & 0x6L) != 0) {
                if (showDiscount) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: a selected item with discount 0.1 shows the discount text. An unselected
            // item, or any item whose discount is zero or less, gets GONE so the text takes no
            // space.
            discountTextVisibility = showDiscount ? View.VISIBLE : View.GONE;
        } else {
            discountTextVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The mapping crosses names: periodName goes to priceText, months to amountText and
            // price to titleText.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(priceLayout, priceLayoutBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, periodText);
            this.priceText.setTextColor(priceTextColor);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountText, stringPriceMonths);
            this.amountText.setTextColor(amountTextColor);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, stringPricePrice);
            this.titleText.setTextColor(titleTextColor);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(discountText, stringDiscountText);
            this.discountText.setVisibility(discountTextVisibility);
        }

        // Only a full pass (0x4) installs the listener. The callback reads the fields when a click
        // arrives, so later variable changes need no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.priceLayout.setOnClickListener(callback);
        }

    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // vipView != null
        boolean vipViewNotNull = false;
        // priceItem != null
        boolean priceItemNotNull = false;
        // vipView
        com.lorvavan.chat.module.match.PurchaseVipView vipView = this.vipView;
        // priceItem
        com.lorvavan.chat.module.match.PurchaseVipView.PriceItem priceItem = this.priceItem;


        // Both values are read fresh on each click, and the tap is ignored unless both are
        // non-null.
        vipViewNotNull = (vipView) != (null);
        priceItemNotNull = (priceItem) != (null);
        if ((vipViewNotNull) && (priceItemNotNull)) {


            // Passes the item's position and months to the purchase view. sourceId is not
            // inspected because only callback id 1 is created.
            vipView.clickPriceItem(priceItem.position, priceItem.months);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observed field can trigger a rebind from here.
        return false;
    }

    // static fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is resolved by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

}
