/*
 * Concrete binding for the coupon list layout, a card holding a relative layout that includes a
 * learn_more_content layout. The static block sets up both the include, slot 2, and the id table,
 * slots 3 to 9, before mapBindings fills a 10-slot array for the constructor. dirtyFlags uses bit
 * 1 for a change reported by the included binding and bit 2 for a full invalidation.
 * invalidateAll, executeBindings and hasPendingBindings each also act on the included binding, so
 * parent and child stay in step.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mumu.videochat.india.R;

public final class CouponListBinding extends CouponListBase {
    /**
     * 10 matches the mapBindings array size: card root, inner layout, the included binding and
     * seven id slots.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(10);

    private static final SparseIntArray viewsWithIds;
    private final CardView cardRoot;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until its first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // The view in slot 1 contains an include tagged learn_more_content; its binding goes into
        // slot 2 and is built from R.layout.learn_more_content.
        includes.setIncludes(1, new String[]{"learn_more_content"}, new int[]{2}, new int[]{R.layout.learn_more_content});
        // Assigned here instead of at the declaration, so it sits in the same static block as the
        // include setup.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_top, 3);
        viewsWithIds.put(R.id.tv_coins, 4);
        viewsWithIds.put(R.id.iv_close, 5);
        viewsWithIds.put(R.id.view_switcher, 6);
        viewsWithIds.put(R.id.coupon_hint, 7);
        viewsWithIds.put(R.id.recycle_view, 8);
        viewsWithIds.put(R.id.progress_bar, 9);
    }

    public CouponListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 and 1 are the tagged card and relative layout, slot 2 is the included binding
        // and slots 3 to 9 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings right after this one's own flag is cleared.
        executeBindingsOn(this.learnMoreContent);
    }

    private CouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is watched as local field 0.
        // Mapping: couponHint slot 7, learnMoreContent slot 2, closeButton iv_close slot 5,
        // topLayout ll_top slot 3, progressBar slot 9, recycleView slot 8, coinsText tv_coins slot
        // 4, viewSwitcher slot 6.
        super(bindingComponent, root, 1, (TextView) bindings[7], (BasicButtonBinding) bindings[2], (ImageView) bindings[5], (RelativeLayout) bindings[3], (ProgressBar) bindings[9], (RecyclerView) bindings[8], (TextView) bindings[4], (ViewSwitcher) bindings[6]);
        this.cardRoot = (CardView) bindings[0];
        // Both tagged layouts have their lookup tags cleared once they are held in fields.
        this.cardRoot.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included binding; any other index is not observed and reports no
        // change.
        switch (i) {
            case 0:
                return onChangeLearnMoreContent((BasicButtonBinding) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 from the included binding counts. It sets bit 1 and returns true, so the
     * caller knows this binding went dirty. Example: flags 2 after invalidateAll become 2 | 1 = 3,
     * and executeBindings later resets them to 0.
     */
    private boolean onChangeLearnMoreContent(BasicButtonBinding learnMoreContent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation and replaces any earlier bits; the included binding
            // is invalidated too, so both rebind.
            this.dirtyFlags = 2;
        }
        this.learnMoreContent.invalidateAll();
        // Called after the child has been invalidated, so the scheduled pass finds both dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under its lock; the child is asked afterwards,
            // outside the lock.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout alone is enough to report pending bindings.
        if (this.learnMoreContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
