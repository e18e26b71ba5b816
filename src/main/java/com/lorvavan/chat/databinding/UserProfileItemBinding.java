/*
 * Binds a user-profile row. An observable UserProfile supplies the name text, the gender
 * background and the rating badge, and an ActionMarker supplies the click listeners. The setters
 * and onProfileChange only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits under the lock and updates only the views whose bits are set.
 * The profile is registered as observed field 0, so its property changes arrive through
 * onFieldChange, while the marker is not observed and is picked up only when setMarker is called
 * again.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.ActionMarker;
import com.mumu.videochat.india.R;

public final class UserProfileItemBinding extends LayoutUserBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 8 to 11; slots 0 to 7 hold views with binding tags, which is why the
        // constructor clears tags on exactly those views.
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.tv_id, 10);
        sViewsWithIds.put(R.id.tv_Click, 11);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final androidx.cardview.widget.CardView mboundView2;
    private final android.widget.TextView mboundView3;
    // listeners
    private ProfileClickListenerA mClickListenerA;
    private ProfileClickListenerB mClickListenerB;
    private ProfileClickListenerC mClickListenerC;

    // dirty flags: 0x1 profile, 0x2 marker, 0x4 profile name, 0x8 profile gender,
    // 0x10 profile jid, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public UserProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 to 7 from binding tags and 8 to 11 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed-field slot, which setProfile fills with the profile.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
        );
        // The inherited view fields are tag-located views, so their tags are cleared here along
        // with the private ones.
        this.mActionImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mGenderText.setTag(null);
        this.mRatingText.setTag(null);
        this.mActionText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every bound view from whatever profile
        // and marker are set by then.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending bits are replaced, but 0x20 is in every
                // mask that executeBindings tests, so nothing is skipped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 51 and 76 select the marker and the profile; any other id returns false and changes
        // nothing.
        if (51 == variableId) {
            setMarker((com.lorvavan.chat.module.mine.listener.ActionMarker) variable);
        }
        else if (76 == variableId) {
            setProfile((com.lorvavan.chat.model.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMarker(ActionMarker Marker) {
        // The marker is not registered for observation, so changes inside the same marker object
        // do not trigger a rebind.
        this.mMarker = Marker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public final void setProfile(UserProfile Profile) {
        // Moves the observed slot 0 to the new profile, detaching the previous one, so only the
        // current profile's property changes reach onFieldChange.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x1 alone makes every profile-driven view refresh, since it is in the name,
            // gender and jid masks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onProfileChange((com.lorvavan.chat.model.UserProfile) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChange(UserProfile profile, int fieldId) {
        // Field id 0 signals that the whole profile changed and maps to 0x1; ids 34, 39 and 20 map
        // to the name, gender and jid bits, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to request a rebind for the bit just set.
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change arriving during this
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvavan.chat.module.mine.listener.ActionMarker marker = mMarker;
        int profileGender = 0;
        java.lang.String profileJId = null;
        boolean isGenderTwo;
        android.graphics.drawable.Drawable badgeDrawable = null;
        android.graphics.drawable.Drawable genderBackground = null;
        java.lang.String profileName = null;
        com.lorvavan.chat.model.UserProfile profile = mProfile;
        ProfileClickListenerA clickListenerA = null;
        ProfileClickListenerB clickListenerB = null;
        ProfileClickListenerC clickListenerC = null;
        // Mask 0x22 is the marker bit or the full-rebind bit. With a null marker the listener
        // locals stay null, and the views below get null listeners.
        if ((dirtyFlags & 0x22L) != 0 && marker != null) {
            // Each listener object is created once and reused on later passes; only its marker is
            // replaced.
            if (mClickListenerA == null) {
                mClickListenerA = new ProfileClickListenerA();
            }
            clickListenerA = mClickListenerA.setMarker(marker);
            if (mClickListenerB == null) {
                mClickListenerB = new ProfileClickListenerB();
            }
            clickListenerB = mClickListenerB.setMarker(marker);
            if (mClickListenerC == null) {
                mClickListenerC = new ProfileClickListenerC();
            }
            clickListenerC = mClickListenerC.setMarker(marker);
        }
        // Mask 0x3d is any profile-related bit: 0x1, 0x4, 0x8, 0x10 or 0x20. A marker-only change
        // (0x2) skips this whole block.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Mask 0x25 is profile, name or full rebind. Example: a name change sets 0x4, so 0x4
            // AND 0x25 is nonzero, while the gender and jid masks give zero and those views are
            // untouched.
            if ((dirtyFlags & 0x25L) != 0) {
                if (profile != null) {
                    profileName = profile.getName();
                }
            }
            // Mask 0x29 is profile, gender or full rebind.
            if ((dirtyFlags & 0x29L) != 0) {
                if (profile != null) {
                    profileGender = profile.getGender();
                }
                // With a null profile the gender stays 0, so this is false and the blue background
                // is chosen.
                isGenderTwo = (profileGender) == (2);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (isGenderTwo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Gender 2 selects oval10pink; every other value, including the default 0, selects
                // oval10blue.
                genderBackground = isGenderTwo ? getDrawableFromResource(mGenderText, R.drawable.oval10pink) : getDrawableFromResource(mGenderText, R.drawable.oval10blue);
            }
            // Mask 0x31 is profile, jid or full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                if (profile != null) {
                    profileJId = profile.getJId();
                }

                // The jid stays null when there is no profile and is passed on as null.
                boolean profileJIdIsAnchor = com.lorvavan.chat.module.user.InfoCacheManager.isAnchor(profileJId);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (profileJIdIsAnchor) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // An anchor jid gets the ic_charming_value drawable; any other result gets the
                // star drawable.
                badgeDrawable = profileJIdIsAnchor ? getDrawableFromResource(mRatingText, R.drawable.ic_charming_value) : getDrawableFromResource(mRatingText, R.drawable.star);
            }
        }
        // Listeners are reapplied only when the marker or a full rebind changed; mActionImage gets
        // B, mboundView1 gets A, and mboundView2 and mActionText share C.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mActionImage.setOnClickListener(clickListenerB);
            this.mboundView1.setOnClickListener(clickListenerA);
            this.mboundView2.setOnClickListener(clickListenerC);
            this.mActionText.setOnClickListener(clickListenerC);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null name, from a missing profile, is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, profileName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mGenderText, genderBackground);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.widget.TextView ratingText = this.mRatingText;
            if (android.os.Build.VERSION.SDK_INT < 17) {
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(ratingText, badgeDrawable);
            } else {
                // place the badge as the relative start drawable, keeping the other three
                if (badgeDrawable != null) {
                    // Sets the bounds to the drawable's own size, because
                    // setCompoundDrawablesRelative draws with whatever bounds the drawable already
                    // has.
                    badgeDrawable.setBounds(0, 0, badgeDrawable.getIntrinsicWidth(), badgeDrawable.getIntrinsicHeight());
                }
                // Reads the current relative drawables so the top, end and bottom entries are kept
                // and only the start entry is replaced.
                android.graphics.drawable.Drawable[] compoundDrawablesRelative = ratingText.getCompoundDrawablesRelative();
                ratingText.setCompoundDrawablesRelative(badgeDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                        compoundDrawablesRelative[3]);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mRatingText, badgeDrawable);
        }
    }
    /**
     * Click listener that holds the current marker; executeBindings attaches it to mboundView1.
     */
    public static final class ProfileClickListenerA implements android.view.View.OnClickListener{
        ActionMarker marker;
        public ProfileClickListenerA setMarker(ActionMarker value) {
            this.marker = value;
            // Returns null for a null marker, so the caller ends up with no listener instead of
            // one holding null.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
        }
    }
    /**
     * Marker-holding click listener that executeBindings attaches to mActionImage.
     */
    public static final class ProfileClickListenerB implements android.view.View.OnClickListener{
        ActionMarker marker;
        public ProfileClickListenerB setMarker(ActionMarker value) {
            this.marker = value;
            // A null marker yields a null listener, as in the other two classes.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
        }
    }
    /**
     * Marker-holding click listener shared by mboundView2 and mActionText.
     */
    public static final class ProfileClickListenerC implements android.view.View.OnClickListener{
        ActionMarker marker;
        public ProfileClickListenerC setMarker(ActionMarker value) {
            this.marker = value;
            // Returns itself only when a marker was given, so a null marker clears the listener on
            // both views.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
        }
    }
}
