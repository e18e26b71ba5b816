/*
 * Binds a card layout holding a description, a list and two buttons. setVariable stores a single
 * click listener and marks it dirty, and executeBindings later sets that listener on both buttons.
 * Flags are changed and read only under the object's lock, so updates from other threads wait for
 * the next rebind instead of being lost.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mumu.videochat.india.R;

public final class ButtonListBinding extends AbstractButtonListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_desc, 3);
    // The description and list are found by id at slots 3 and 4. The card at slot 0 and the
    // buttons at slots 1 and 2 are found through binding tags.
    viewIdMap.put(R.id.rv_list, 4);
  }

  private final CardView cardView;
  /**
   * Bit 0x1 means the listener changed, and bit 0x2 means full invalidate. invalidateAll replaces
   * the initial -1 with 0x2.
   */
  private long dirtyFlags = -1;

  public ButtonListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }
  private ButtonListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Bindings are cast in the parent constructor's order, not slot order, so the list at slot 4
    // comes before the description at slot 3.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 25 is recognised. Other ids return false without touching the listener or the flags.
    if (25 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Both buttons get the same listener, so that listener must check which view was clicked. For
    // example, after setVariable(25, l) the flags are 0x1, 0x1 & 0x3 is nonzero, and l is set on
    // the left and right buttons alike.
    if ((dirtyFlags & 0x3L) != 0) {
        this.leftButton.setOnClickListener(clickListener);
        this.rightButton.setOnClickListener(clickListener);
    }
  }
}
