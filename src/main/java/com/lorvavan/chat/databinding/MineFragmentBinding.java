/*
 * Binds the profile screen. The constructor maps seventeen view slots, one of which is an included
 * user layout, and two variables drive the views: a profile and a view model. setVariable and the
 * change callbacks only set bits in dirtyFlags and request a rebind. executeBindings then copies
 * and clears those bits under lock and reuses or creates one click listener per item, pointing
 * each at the current view model. Finally it forwards the model and profile to the included layout
 * and runs that layout's bindings in the same pass.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.ActionMarker;
import com.lorvavan.chat.ui.widgets.AlbumItemView;
import com.lorvavan.chat.ui.widgets.MgrMsgItemView;
import com.lorvavan.chat.ui.widgets.MineItemView;
import com.lorvavan.chat.ui.widgets.PhoneBindingItemView;
import com.lorvavan.chat.ui.widgets.StatusItemView;
import com.lorvavan.chat.ui.widgets.TopFansView;
import com.mumu.videochat.india.R;

public final class MineFragmentBinding extends AbstractMineBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIdMap;
  static {
    includes = new ViewDataBinding.IncludedLayouts(17);
    // Slot 1, the left layout, holds the layout_user include, whose binding is placed at slot 12.
    includes.setIncludes(1, new String[] {"layout_user"}, new int[] {12}, new int[] {R.layout.layout_user});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ll_viewer, 13);
    viewIdMap.put(R.id.tv_coins, 14);
    viewIdMap.put(R.id.ll_anchor, 15);
    // These four views are located by id at slots 13 to 16. The remaining plain views are found by
    // binding tags at slots 0 to 11.
    viewIdMap.put(R.id.siv, 16);
  }

  /**
   * Each listener is created on the first rebind that has a non-null view model. It is then
   * reused, with only its viewModel field updated on later passes.
   */
  private CardClickListener cardClickListener;
  private AlbumClickListener albumClickListener;
  private LogoutClickListener logoutClickListener;
  private HistoryClickListener historyClickListener;
  private MsgClickListener msgClickListener;
  private FrameClickListener frameClickListener;
  private FansClickListener fansClickListener;
  private WalletClickListener walletClickListener;
  private SettingsClickListener settingsClickListener;
  private PhoneBindingClickListener phoneBindingClickListener;
  private final AlbumItemView albumItemView;
  private final MineItemView cardItemView;
  private final FrameLayout frameLayout;
  private final MineItemView historyItemView;
  private final MineItemView logoutItemView;
  private final ScrollView scrollView;
  private final MineItemView settingsItemView;
  private final MineItemView walletItemView;
  // Bits: 0x1 profile, 0x2 included user layout, 0x4 view model, 0x8 invalidate all
  private long dirtyFlags = -1;

  public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // The slot count of 17 matches the IncludedLayouts size, so slot 12 can hold the included
    // layout's binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdMap));
  }
  private MineFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields. Field 0 is the profile, handled by
    // onProfileChanged. Field 1 is routed to onViewModelChanged.
    super(bindingComponent, root, 2
        , (LayoutUserBinding) bindings[12]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[13]
        , (MgrMsgItemView) bindings[5]
        , (PhoneBindingItemView) bindings[10]
        , (StatusItemView) bindings[16]
        , (TopFansView) bindings[4]
        , (TextView) bindings[14]
        );
    this.leftLayout.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.walletItemView = (MineItemView) bindings[11];
    this.walletItemView.setTag(null);
    this.settingsItemView = (MineItemView) bindings[2];
    this.settingsItemView.setTag(null);
    this.frameLayout = (FrameLayout) bindings[3];
    this.frameLayout.setTag(null);
    this.historyItemView = (MineItemView) bindings[6];
    this.historyItemView.setTag(null);
    this.albumItemView = (AlbumItemView) bindings[7];
    this.albumItemView.setTag(null);
    this.cardItemView = (MineItemView) bindings[8];
    this.cardItemView.setTag(null);
    this.logoutItemView = (MineItemView) bindings[9];
    this.logoutItemView.setTag(null);
    // These views were already stored by the parent constructor, so only their binding tags are
    // cleared here.
    this.msgItemView.setTag(null);
    this.phoneBindingView.setTag(null);
    this.fansView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    // The included binding is invalidated too, so a full rebind refreshes its views as well as
    // this layout's.
    includedUserLayout.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flags are zero.
    if (includedUserLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 51 stores the view model and sets 0x4. Id 76 stores the profile and sets 0x1. Any other
    // id returns false and changes nothing.
    if (51 == variableId) {
      this.viewModel = (ActionMarker) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(51);
      super.requestRebind();
    } else if (76 == variableId) {
      UserProfile profile = (UserProfile) variable;
      // This moves the observation in local field 0 to the new profile before storing it. Later
      // changes on that profile then reach onProfileChanged, and the old profile is no longer
      // watched.
      updateRegistration(0, profile);
      this.profile = profile;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(76);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProfileChanged((UserProfile) object, fieldId);
      case 1 :
        return onViewModelChanged((LayoutUserBinding) object, fieldId);
    }
    return false;
  }
  private boolean onProfileChanged(UserProfile Profile, int fieldId) {
    // Only field id 0 marks the profile dirty. Changes reported with any other id are ignored and
    // return false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(LayoutUserBinding userLayout, int fieldId) {
    // Field id 0 sets 0x2 and returns true, which tells the caller a rebind is needed. Other ids
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset in one locked step. A change that arrives during this pass
    // sets fresh bits for the next pass instead of being erased.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionMarker viewModel = this.viewModel;
    UserProfile profile = this.profile;

    // Mask 0xc covers the view model bit (0x4) and the full-invalidate bit (0x8). Listeners are
    // prepared only when a model exists. For example, flags 0x8 with a model set create all ten
    // listeners on the first pass, while a later 0x4 only reassigns their viewModel.
    if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        if (walletClickListener == null) {
          walletClickListener = new WalletClickListener();
        }
        walletClickListener.viewModel = viewModel;

        if (settingsClickListener == null) {
          settingsClickListener = new SettingsClickListener();
        }
        settingsClickListener.viewModel = viewModel;

        if (frameClickListener == null) {
          frameClickListener = new FrameClickListener();
        }
        frameClickListener.viewModel = viewModel;

        if (historyClickListener == null) {
          historyClickListener = new HistoryClickListener();
        }
        historyClickListener.viewModel = viewModel;

        if (albumClickListener == null) {
          albumClickListener = new AlbumClickListener();
        }
        albumClickListener.viewModel = viewModel;

        if (cardClickListener == null) {
          cardClickListener = new CardClickListener();
        }
        cardClickListener.viewModel = viewModel;

        if (logoutClickListener == null) {
          logoutClickListener = new LogoutClickListener();
        }
        logoutClickListener.viewModel = viewModel;

        if (msgClickListener == null) {
          msgClickListener = new MsgClickListener();
        }
        msgClickListener.viewModel = viewModel;

        if (phoneBindingClickListener == null) {
          phoneBindingClickListener = new PhoneBindingClickListener();
        }
        phoneBindingClickListener.viewModel = viewModel;

        if (fansClickListener == null) {
          fansClickListener = new FansClickListener();
        }
        fansClickListener.viewModel = viewModel;
    }
    // This runs on the same bits even when the model is null. In that case every item's click
    // handler is set to null and the included layout receives a null marker.
    if ((dirtyFlags & 0xcL) != 0) {
        this.includedUserLayout.setMarker(viewModel);
        this.walletItemView.setOnClickListener(viewModel == null ? null : walletClickListener);
        this.settingsItemView.setOnClickListener(viewModel == null ? null : settingsClickListener);
        this.frameLayout.setOnClickListener(viewModel == null ? null : frameClickListener);
        this.historyItemView.setOnClickListener(viewModel == null ? null : historyClickListener);
        this.albumItemView.setOnClickListener(viewModel == null ? null : albumClickListener);
        this.cardItemView.setOnClickListener(viewModel == null ? null : cardClickListener);
        this.logoutItemView.setOnClickListener(viewModel == null ? null : logoutClickListener);
        this.msgItemView.setOnClickListener(viewModel == null ? null : msgClickListener);
        this.phoneBindingView.setOnClickListener(viewModel == null ? null : phoneBindingClickListener);
        this.fansView.setOnClickListener(viewModel == null ? null : fansClickListener);
    }
    // Mask 0x9 covers the profile bit (0x1) and full invalidate (0x8). A change to the view model
    // alone leaves the profile untouched; for example, 0x4 & 0x9 is 0.
    if ((dirtyFlags & 0x9L) != 0) {
        this.includedUserLayout.setProfile(profile);
    }
    // This runs the included layout's pending bindings in the same pass, so its views update
    // together with this layout.
    executeBindingsOn(includedUserLayout);
  }
  // Listener Stub Implementations
  public static final class SettingsClickListener implements View.OnClickListener {
    /**
     * Assigned by executeBindings before this listener is set on the settings item, and replaced
     * on later passes without creating a new listener.
     */
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class PhoneBindingClickListener implements View.OnClickListener {
    /**
     * Assigned on every rebind that has a non-null view model. This instance stays attached to the
     * phone binding view.
     */
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class CardClickListener implements View.OnClickListener {
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class AlbumClickListener implements View.OnClickListener {
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class LogoutClickListener implements View.OnClickListener {
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class HistoryClickListener implements View.OnClickListener {
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class MsgClickListener implements View.OnClickListener {
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class FrameClickListener implements View.OnClickListener {
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class FansClickListener implements View.OnClickListener {
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
  public static final class WalletClickListener implements View.OnClickListener {
    /**
     * Assigned on every rebind that has a non-null view model. This instance stays attached to the
     * wallet item.
     */
    ActionMarker viewModel;
    public void onClick(View arg0) {
    }
  }
}
