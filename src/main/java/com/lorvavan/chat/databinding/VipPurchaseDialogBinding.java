/*
 * Binds the VIP purchase dialog to a PurchaseVipView by routing clicks on four views to its
 * handlers. setVipView records the view and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under the lock. It then points one reused listener per
 * handler at the current view and installs the four listeners. When no view is set, null listeners
 * are installed, so those clicks do nothing.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.module.match.PurchaseVipView;
import com.mumu.videochat.india.R;

public final class VipPurchaseDialogBinding extends VipPurchaseDialogBaseBinding {

    // views

    private final ImageView closeImage;

    // fields

    private long mDirtyFlags = -1L;

    // listeners

    private VipRestoreClickListener restoreListener;
    private PurchaseClickListener purchaseListener;
    private CloseClickListener closeListener;
    private BackgroundClickListener backgroundListener;

    // constructor

    public VipPurchaseDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slots 0 to 3 are the tagged views, and slots 4 to 8 come from the id table
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VipPurchaseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes indicatorLayout. The title text is slot 2, prompt text 3,
        // pager 4, price 5, discount 6, shadow 7 and restore text 8, and slot 1 is the close image
        // assigned below.
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (LinearLayout) bindings[0], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[8], (ViewPager) bindings[4]
        );
        // Only the four views that receive click listeners have their tags cleared here.
        this.titleText.setTag(null);
        this.indicatorLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.vipPromptText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    // invalidateAll && hasPendingBindings && setVariable

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, while 0x1 is set by setVipView.
            mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable; any other id returns false.
        if (2 == variableId) {
            setVipView((com.lorvavan.chat.module.match.PurchaseVipView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVipView(PurchaseVipView vipView) {
        this.vipView = vipView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // executeBindings

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask together means a concurrent setVipView queues another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvavan.chat.module.match.PurchaseVipView vipView = this.vipView;
        BackgroundClickListener backgroundClick = null;
        VipRestoreClickListener restoreClick;
        PurchaseClickListener purchaseClick;
        CloseClickListener closeClick;

        // Each listener is created once and reused, and each pass only swaps its value. The views
        // therefore keep the same listener objects across rebinds.
        if ((dirtyFlags & 0x3L) != 0 && vipView != null) {
            if (restoreListener == null) {
                restoreListener = new VipRestoreClickListener();
            }
            restoreClick = restoreListener;
            restoreClick.value = vipView;

            if (purchaseListener == null) {
                purchaseListener = new PurchaseClickListener();
            }
            purchaseClick = purchaseListener;
            purchaseClick.value = vipView;

            if (closeListener == null) {
                closeListener = new CloseClickListener();
            }
            closeClick = closeListener;
            closeClick.value = vipView;

            if (backgroundListener == null) {
                backgroundListener = new BackgroundClickListener();
            }
            backgroundClick = backgroundListener;
            backgroundClick.value = vipView;
        } else {
            // Without a view, all four listeners end up null, which clears any listeners installed
            // earlier; backgroundClick is already null from its declaration.
            restoreClick = null;
            purchaseClick = null;
            closeClick = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title text triggers purchase, the indicator layout (the root) the background
            // handler, the close image close, and the prompt text restore.
            this.titleText.setOnClickListener(purchaseClick);
            this.indicatorLayout.setOnClickListener(backgroundClick);
            this.closeImage.setOnClickListener(closeClick);
            this.vipPromptText.setOnClickListener(restoreClick);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each listener forwards to one PurchaseVipView method. Its value is set before the listener
     * is installed, so value is non-null whenever the listener is attached.
     */
    public static final class BackgroundClickListener implements android.view.View.OnClickListener {
        com.lorvavan.chat.module.match.PurchaseVipView value;

        @Override
        public final void onClick(android.view.View view) {
            this.value.clickBackground(view);
        }
    }

    public static final class CloseClickListener implements android.view.View.OnClickListener {
        com.lorvavan.chat.module.match.PurchaseVipView value;

        @Override
        public final void onClick(android.view.View view) {
            this.value.clickClose(view);
        }
    }

    public static final class PurchaseClickListener implements android.view.View.OnClickListener {
        com.lorvavan.chat.module.match.PurchaseVipView value;

        @Override
        public final void onClick(android.view.View view) {
            this.value.clickPurchaseVip(view);
        }
    }

    public static final class VipRestoreClickListener implements android.view.View.OnClickListener {
        com.lorvavan.chat.module.match.PurchaseVipView value;

        @Override
        public final void onClick(android.view.View view) {
            this.value.clickVipRestore(view);
        }
    }

    // static fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids for slots 4 to 8; the slot numbers must match the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_vip_privilege, 4);
        sViewsWithIds.put(R.id.ll_vip_indicator, 5);
        sViewsWithIds.put(R.id.ll_vip_price, 6);
        sViewsWithIds.put(R.id.rl_vip_price_shadow, 7);
        sViewsWithIds.put(R.id.vip_prompt_tv, 8);
    }

}
