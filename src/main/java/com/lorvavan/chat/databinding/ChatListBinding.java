/*
 * Binds the chat list layout. The public constructor collects the layout's views into an array,
 * and the private one casts each slot into the typed fields of the base class and schedules a
 * first pass. The binding has no variables and no expressions, so each pass only clears its dirty
 * flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ChatListBinding extends ChatListBaseBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots. Slot 0 is left for the root layout, so the array built below
     * needs five slots for indexes 0 to 4.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.lv_list, 2);
        viewsWithIds.put(R.id.tv_hint, 3);
        viewsWithIds.put(R.id.btn_send, 4);
    }

    public ChatListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ChatListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ListView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3]);
        // Clears the tag that marked the root for binding, now that it has been located;
        // setRootTag then tags the root view with this binding.
        this.chatRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is answered with true and nothing is stored, because this binding
        // keeps no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }
}
