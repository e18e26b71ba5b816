/*
 * Binds a card layout that holds one button in a container. The constructor maps the views by slot
 * index. setVariable stores a click listener and sets a dirty bit, and executeBindings later
 * attaches that listener to the button. Changes only set flags and request a rebind, and the flags
 * are read and cleared under the object's lock.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ButtonContainerBinding extends AbstractButtonContainerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // Only the container is looked up by id, at slot 2. The card at slot 0 and the button at slot
    // 1 are found through their binding tags, which the constructor then clears.
    viewIdMap.put(R.id.container, 2);
  }

  private final CardView cardView;
  /**
   * Bit 0x1 means the click listener changed, and bit 0x2 means everything must be rebound. The
   * value is -1 only until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public ButtonContainerBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots are mapped: the card, the button and the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private ButtonContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (ConstraintLayout) bindings[2]
        );
    this.button.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    // This ensures the first executeBindings attaches the listener even if setVariable is never
    // called.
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
    // Only variable id 25 is accepted. Any other id returns false and leaves both the listener and
    // the flags unchanged.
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
    // Mask 0x3 covers both bits. A new listener (0x1) or a full invalidate (0x2) therefore
    // reattaches it. If the stored listener is null, the button's click handler is removed.
    if ((dirtyFlags & 0x3L) != 0) {
        this.button.setOnClickListener(clickListener);
    }
  }
}
