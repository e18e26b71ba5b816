/*
 * Binds a layout to a LiveCallFragment, its one variable, and to two included layouts placed in
 * the root. The constructor maps 52 view slots, clears binding tags and calls invalidateAll, which
 * marks a full refresh and schedules a rebind. Dirty bits record what changed: 0x1 and 0x2 for the
 * two includes, 0x4 for a new fragment and 0x8 for a full invalidate. executeBindings snapshots
 * and clears those bits, styles buttons and sizes views only on a full refresh, wires the logo
 * click to the fragment, then runs both nested bindings.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.live.fragment.LiveCallFragment;
import com.lorvavan.chat.support.mvvm.bindingadapter.ViewBindingAdapter;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class LiveVideoChatBinding extends LiveRoomBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single listener is created lazily and reused; each rebind that touches the fragment points
     * it at the current fragment instead of allocating a new one.
     */
    private FragmentClickListener mListener;
    /**
     * All bits are set until the constructor's invalidateAll sets it to 0x8; later bits are ORed
     * in by setLiveFragment and the two include change handlers.
     */
    private long mDirtyFlags = -1L;
    
    static {
        // 52 must equal the slot count passed to mapBindings. Slot 0 is the root, 1 to 12 are
        // tagged views, 13 and 14 hold the includes, and 15 to 51 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // Both includes sit directly inside the root view at slot 0.
        sIncludes.setIncludes(
                0,
                new String[]{"fragment_waiting", "fragment_connecting"},
                new int[]{13, 14},
                new int[]{R.layout.fragment_waiting, R.layout.fragment_connecting});
        // Each id maps to a fixed slot; moving an entry requires the matching cast in the private
        // constructor to move too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_full, 15);
        sViewsWithIds.put(R.id.vip_chat_view, 16);
        sViewsWithIds.put(R.id.video_full_mask, 17);
        sViewsWithIds.put(R.id.ask_gift_view, 18);
        sViewsWithIds.put(R.id.ask_gift_text_view, 19);
        sViewsWithIds.put(R.id.ask_gift_send_view, 20);
        sViewsWithIds.put(R.id.ask_gift_image_view, 21);
        sViewsWithIds.put(R.id.recycle_view, 22);
        sViewsWithIds.put(R.id.video_widget, 23);
        sViewsWithIds.put(R.id.tv_current_time, 24);
        sViewsWithIds.put(R.id.tv_blur, 25);
        sViewsWithIds.put(R.id.sb_blur, 26);
        sViewsWithIds.put(R.id.tv_blur_hint, 27);
        sViewsWithIds.put(R.id.view_space, 28);
        sViewsWithIds.put(R.id.tv_report_hint, 29);
        sViewsWithIds.put(R.id.widgets_content, 30);
        sViewsWithIds.put(R.id.anim_container, 31);
        sViewsWithIds.put(R.id.float_layout, 32);
        sViewsWithIds.put(R.id.count_down_view, 33);
        sViewsWithIds.put(R.id.gifts_view, 34);
        sViewsWithIds.put(R.id.sticker_view, 35);
        sViewsWithIds.put(R.id.special_beauty_view, 36);
        sViewsWithIds.put(R.id.input_view, 37);
        sViewsWithIds.put(R.id.emoji_view, 38);
        sViewsWithIds.put(R.id.recharge_view, 39);
        sViewsWithIds.put(R.id.fl_gift_animator, 40);
        sViewsWithIds.put(R.id.iv_gift_animator, 41);
        sViewsWithIds.put(R.id.cv_avatar, 42);
        sViewsWithIds.put(R.id.iv_avatar, 43);
        sViewsWithIds.put(R.id.iv_vip, 44);
        sViewsWithIds.put(R.id.connecting_page, 45);
        sViewsWithIds.put(R.id.iv_close, 46);
        sViewsWithIds.put(R.id.iv_recharge, 47);
        sViewsWithIds.put(R.id.anchor_only_view, 48);
        sViewsWithIds.put(R.id.anchor_only_bar, 49);
        sViewsWithIds.put(R.id.user_only_view, 50);
        sViewsWithIds.put(R.id.call_tip, 51);
    }
    
    /**
     * The root ConstraintLayout is not passed to the base class, so this subclass keeps its own
     * reference and assigns it from slot 0 after super returns.
     */
    private final ConstraintLayout rootLayout;
    
    public LiveVideoChatBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private LiveVideoChatBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange, one per included binding.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (com.lorvavan.chat.databinding.FragmentWaitingBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[45]
            , (com.lorvavan.chat.module.live.view.CountDownView) bindings[33]
            , (com.lorvavan.chat.ui.widgets.RippleBackground) bindings[42]
            , (com.lorvavan.chat.module.live.view.EmojisView) bindings[38]
            , (android.widget.FrameLayout) bindings[40]
            , (com.lorvavan.chat.ui.widgets.FloatLayout) bindings[32]
            , (com.lorvavan.chat.module.live.view.GiftsView) bindings[34]
            , (com.lorvavan.chat.module.live.view.VideoChatInputView) bindings[37]
            , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[43]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[3]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[5]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[7]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[10]
            , (android.widget.ImageView) bindings[41]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[6]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[9]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[4]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[8]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorvavan.chat.module.live.view.RechargeView) bindings[39]
            , (com.lorvavan.chat.module.chat.content.MessageChatRecycleView) bindings[22]
            , (com.lorvavan.chat.ui.widgets.SwitchBox) bindings[26]
            , (com.lorvavan.chat.module.live.view.SpecialBeautyView) bindings[36]
            , (com.lorvavan.chat.module.live.view.StickerView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.legacy.widget.Space) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (com.lorvavan.chat.ui.widgets.PrivateChatView) bindings[16]
            , (com.lorvavan.chat.databinding.VideoProfileBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            );
        // Clears the tags that mapBindings used to find the views this binding updates in
        // executeBindings.
        this.cameraButton.setTag(null);
        this.giftButton.setTag(null);
        this.emojiButton.setTag(null);
        this.stickerButton.setTag(null);
        this.beautyButton.setTag(null);
        this.chatButton.setTag(null);
        this.shareButton.setTag(null);
        this.moreButton.setTag(null);
        this.bottomBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.maskView.setTag(null);
        this.logoImage.setTag(null);
        // Storing this binding on the root lets it be found from the view; invalidateAll then
        // queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing still covers every update, because 0x8 alone satisfies
            // both the 0x8 and 0xc checks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated too, so their views refresh in the same pass.
        inputBinding.invalidateAll();
        baseBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs
        // both.
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        if (baseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 67 is recognised; it is routed through setLiveFragment so the dirty bit and
        // change notice are raised, and any other id returns false.
        if (67 == variableId) {
            setLiveFragment((com.lorvavan.chat.module.live.fragment.LiveCallFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public final void setLiveFragment(final LiveCallFragment liveFragment) {
        // The cast in setVariable throws ClassCastException before reaching here if the value is
        // not a LiveCallFragment; null is accepted and clears the logo click listener on the next
        // bind.
        this.mLiveFragment = liveFragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 67 and schedules a rebind; the bind itself happens later,
        // not in this call.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each handler reacts only to field id 0, setting its own bit so the next
                // executeBindings runs the nested pass; other ids return false so no rebind is
                // requested.
                return onWaitingChanged((com.lorvavan.chat.databinding.FragmentWaitingBinding) object, fieldId);
            case 1:
                return onConnectingChanged((com.lorvavan.chat.databinding.VideoProfileBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onWaitingChanged(
            final FragmentWaitingBinding Waiting, final int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onConnectingChanged(
            final VideoProfileBinding Connecting, final int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means changes that arrive while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveCallFragment liveFragment = this.mLiveFragment;
        FragmentClickListener androidViewViewOnClickListener = null;
        
        // 0xc is 0x4 or 0x8, so the listener is refreshed when a new fragment is set or on a full
        // invalidate. Example: after only setLiveFragment the flags are 0x4, so 0x4 & 0xc is
        // nonzero and the listener updates, while 0x4 & 0x8 is zero and the button animators are
        // left alone.
        if ((dirtyFlags & 0xcL) != 0 && liveFragment != null) {
            // read liveFragment::onVipChatClick
            if (mListener == null) {
                mListener = new FragmentClickListener();
            }
            mListener.fragment = liveFragment;
            androidViewViewOnClickListener = mListener;
        }
        // Runs only on a full invalidate, such as the constructor's first bind: each button gets a
        // fresh state list animator, and the bottom bar, price text and mask are sized from
        // UIHelper screen measurements.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cameraButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            this.giftButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            this.emojiButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            this.stickerButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            this.beautyButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            this.chatButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            this.shareButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            this.moreButton.setStateListAnimatorCompat(AnimationUtils2.createStateListAnimator());
            ViewBindingAdapter.setViewHeight(this.bottomBar, UIHelper.getScreenHeight( 0.3f));
            this.priceText.setMaxWidth(UIHelper.getScreenHalfWidth( ));
            ViewBindingAdapter.setViewHeight(this.maskView, UIHelper.getVideoBottomMaskHeight( ));
        }
        // With a null fragment the listener stays null here, so the logo's click handler is
        // removed rather than left pointing at an old fragment.
        if ((dirtyFlags & 0xcL) != 0) {
            this.logoImage.setOnClickListener(androidViewViewOnClickListener);
        }
        // The nested bindings run last, after this layout's own views, and they run even when none
        // of this binding's bits were set.
        executeBindingsOn(inputBinding);
        executeBindingsOn(baseBinding);
    }
    // Listener Stub Implementations
    public static final class FragmentClickListener implements android.view.View.OnClickListener{
        LiveCallFragment fragment;
        @Override
        public final void onClick(android.view.View arg0) {
            this.fragment.onVipChatClick(arg0);
        }
    }
}
