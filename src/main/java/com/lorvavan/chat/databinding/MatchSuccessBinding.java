package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.match.MatchSuccessView;
import com.lorvavan.chat.ui.widgets.MatchFloatLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

public final class MatchSuccessBinding extends MatchSuccessBaseBinding   {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 4 to 11. Slot 0 (the root) and slots 1 to 3 (the close button, say-hello
   * button and title) are located by binding tags, which gives the twelve-slot array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_success_logo, 4);
    sViewsWithIds.put(R.id.tv_success_desc, 5);
    sViewsWithIds.put(R.id.rl_success_avatar, 6);
    sViewsWithIds.put(R.id.fl_my_avatar, 7);
    sViewsWithIds.put(R.id.iv_my_avatar, 8);
    sViewsWithIds.put(R.id.fl_anchor_avatar, 9);
    sViewsWithIds.put(R.id.iv_anchor_avatar, 10);
    sViewsWithIds.put(R.id.float_heart_success, 11);
  }
  private ClosedListener closedListener;
  private SayHelloListener sayHelloListener;
  /**
   * Bit 0x1 marks a new success view and bit 0x2 a full refresh. The initial -1 is replaced by
   * invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootLayout;

  public MatchSuccessBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MatchSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[7]
        , (MatchFloatLayout) bindings[11]
        , (RoundedImageView) bindings[10]
        , (RoundedImageView) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // Clears the binding tags of the tagged views once they are resolved; setRootTag then marks
    // the root with this binding.
    this.closeButton.setTag(null);
    this.sayHelloButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
          // The cast throws ClassCastException if id 2 carries anything other than a
          // MatchSuccessView. Other ids return false and change nothing.
          setSuccessView((MatchSuccessView) variable);
      } else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setSuccessView(MatchSuccessView successView) {
    this.mSuccessView = successView;
    synchronized(this) {
      // Setting the bit under the lock keeps it from being lost while executeBindings clears the
      // flags on another thread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MatchSuccessView successView = mSuccessView;
    View.OnClickListener SuccessViewClickSayHelloAndroidViewViewOnClickListener = null;
    View.OnClickListener SuccessViewClickClosedAndroidViewViewOnClickListener = null;
    // 0x3 is 0x1 | 0x2, so both a new view and invalidateAll lead here. A null success view leaves
    // both listener variables null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (successView != null) {
        // read SuccessView::clickSayHello
        if (this.sayHelloListener == null) {
          // Listeners are created once and retargeted on each pass, so no new objects are made on
          // every rebind.
          this.sayHelloListener = new SayHelloListener();
        }
        this.sayHelloListener.value = successView;
        SuccessViewClickSayHelloAndroidViewViewOnClickListener = this.sayHelloListener;
      }

      if (successView != null) {
        // read SuccessView::clickClosed
        if (this.closedListener == null) {
          this.closedListener = new ClosedListener();
        }
        this.closedListener.value = successView;
        SuccessViewClickClosedAndroidViewViewOnClickListener = this.closedListener;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Null listeners are applied too, which removes click handling when the success view is
      // null. The title also uses the close listener, so tapping it acts like the close button.
      this.closeButton.setOnClickListener(SuccessViewClickClosedAndroidViewViewOnClickListener);
      this.sayHelloButton.setOnClickListener(SuccessViewClickSayHelloAndroidViewViewOnClickListener);
      this.titleText.setOnClickListener(SuccessViewClickClosedAndroidViewViewOnClickListener);
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /**
   * Forwards clicks to clickSayHello. It is attached only after value is set to a non-null view,
   * so onClick always has a target.
   */
  public static class SayHelloListener implements View.OnClickListener{
    private MatchSuccessView value;

    @Override
    public void onClick(View arg0) {
      this.value.clickSayHello(arg0);
    }
  }
  /**
   * Forwards clicks to clickClosed; the same instance serves both the close button and the title.
   */
  public static class ClosedListener implements View.OnClickListener{
    private MatchSuccessView value;

    @Override
    public void onClick(View arg0) {
      this.value.clickClosed(arg0);
    }
  }
}
