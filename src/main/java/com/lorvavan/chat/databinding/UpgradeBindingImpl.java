/*
 * Drives the upgrade screen from two inputs. setTitle and setInstalled store a value, set a dirty
 * bit, notify property listeners and request a rebind. executeBindings takes and clears the bits
 * under the lock, then writes only the dirty parts: the title text, or the step button's
 * background, clickability, label and label color. The constructor maps thirteen slots, where
 * slots 1 to 3 are the bound views and slots 4 to 12 come from the id table.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mumu.videochat.india.R;

public final class UpgradeBindingImpl extends UpgradeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are absent from this table because they are bound views found through
        // layout tags. The id up_title maps to slot 5, which the constructor passes as
        // upTitleText, while upTitle receives slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_backimg, 4);
        sViewsWithIds.put(R.id.up_title, 5);
        sViewsWithIds.put(R.id.up_step1, 6);
        sViewsWithIds.put(R.id.up_progress, 7);
        sViewsWithIds.put(R.id.up_step2, 8);
        sViewsWithIds.put(R.id.migrate_hint, 9);
        sViewsWithIds.put(R.id.up_migrate, 10);
        sViewsWithIds.put(R.id.up_migrate_text, 11);
        sViewsWithIds.put(R.id.up_m_progress, 12);
    }
    private final android.widget.ScrollView mboundView0;
    // Bit 0: title, bit 1: installed, bit 2: full rebind; -1 marks everything dirty.
    private long umm = -1L;

    public UpgradeBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UpgradeBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three bound views carry layout tags, so they are the only tags
        // cleared.
        this.upTitle.setTag(null);
        this.upStep1.setTag(null);
        this.upStep2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 4 is the full-rebind bit, and both masks in executeBindings include it.
                // The first pass therefore writes the title and the button state, even if neither
                // setter was called.
                umm = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (umm != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 59 routes to setTitle and id 70 to setInstalled; any other id returns false. For id
        // 70 the Object is unboxed as a Boolean, so a null value throws NullPointerException and a
        // non-Boolean value throws ClassCastException.
        boolean variableSet = true;
        if (59 == variableId) {
            setTitle((String) variable);
        }
        else if (70 == variableId) {
            setInstalled((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0 marks the title as dirty; OR-ing keeps any bits already set by other calls
            // before the pass runs.
            umm |= 0x1L;
        }
        // The listener call comes before the rebind request, and both happen after the lock is
        // released.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setInstalled(boolean Installed) {
        this.installed = Installed;
        synchronized(this) {
            // Bit 1 marks the installed state as dirty, so only the button block is recomputed on
            // the next pass.
            umm |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long umm;
        synchronized(this) {
            // Copying the bits and zeroing them in one locked step means a setter that runs during
            // this pass sets fresh bits and triggers another pass, instead of being lost.
            umm = this.umm;
            this.umm = 0L;
        }
        String title = this.title;
        boolean installed = this.installed;
        boolean buttonClickable = false;
        String buttonText = null;
        // The mask 0x6 picks the installed bit or the full-rebind bit. For example, after only
        // setTitle the flags are 1, 1 & 6 is 0, and the button values stay at their defaults.
        long installedDirty = umm & 0x6L;
        Drawable buttonBackground;
        int buttonTextColor;

        if (installedDirty != 0) {
            if (installedDirty != 0) {
                if (installed) {
                    umm = umm | 0x10L | 0x40L | 0x100L;
                }
                else {
                    umm = umm | 0x8L | 0x20L | 0x80L;
                }
            }
            // With installed true the label is R.string.installed in R.color.upgrade_green on the
            // installed background and the button is not clickable. With installed false it is
            // R.string.upgrade_now in white and the button is clickable.
            buttonText = this.upStep2.getResources().getString(installed ? R.string.installed : R.string.upgrade_now);
            buttonBackground = getDrawableFromResource(this.upStep1, installed ? R.drawable.upgrade_btn_installed_bg : R.drawable.upgrade_btn_bg);
            buttonClickable = !installed;
            buttonTextColor = getColorFromResource(this.upStep2, installed ? R.color.upgrade_green : R.color.white);
        }
        else {
            // These defaults are never written, because the button block below uses the same 0x6
            // test.
            buttonBackground = null;
            buttonTextColor = 0;
        }
        // The mask 0x5 is the title bit plus the full-rebind bit. With flags 1 from setTitle, 1 &
        // 5 is non-zero and the title is written.
        if ((umm & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.upTitle, title);
        }
        // This block applies all four button values together, so the background, clickability,
        // text and color always come from the same installed value.
        if ((umm & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.upStep1, buttonBackground);
            this.upStep1.setClickable(buttonClickable);
            TextViewBindingAdapter.setText(this.upStep2, buttonText);
            this.upStep2.setTextColor(buttonTextColor);
        }
    }
}
