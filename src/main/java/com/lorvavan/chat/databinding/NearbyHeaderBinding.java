/*
 * Binds the nearby header layout. The constructor maps eight view slots and hands them to the
 * parent in the parent's argument order. There are no bound variables, so setVariable stores
 * nothing and executeBindings only clears the flag set by invalidateAll.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

public final class NearbyHeaderBinding extends AbstractNearbyHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.space, 1);
    viewIdMap.put(R.id.nearby_layout, 2);
    viewIdMap.put(R.id.self_spot, 3);
    viewIdMap.put(R.id.avatar, 4);
    viewIdMap.put(R.id.tv_self_location, 5);
    viewIdMap.put(R.id.title, 6);
    // The root constraint layout at slot 0 is found through its binding tag. The seven other views
    // are found by id.
    viewIdMap.put(R.id.nearby_tips, 7);
  }

  private long dirtyFlags = -1;

  public NearbyHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }
  private NearbyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order. Slot 4 goes to avatarImage, the root at
    // slot 0 to nearbyLayout, and slot 2 to selfSpotLayout. Slot 7 goes to nearbyTipsView, slot 3
    // to avatarView, slot 1 to spaceView, slot 6 to titleView and slot 5 to locationView.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[7]
        , (ImageView) bindings[3]
        , (Space) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    // nearbyLayout holds the root view from slot 0, so this clears the binding tag the layout left
    // on the root.
    this.nearbyLayout.setTag(null);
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
    // Every id is reported as set and nothing is stored, because this layout binds no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole rebind, and hasPendingBindings returns false afterwards.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
