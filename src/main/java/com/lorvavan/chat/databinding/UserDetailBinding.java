/*
 * Binds one observed UserProfile to four views of a detail screen, the gender badge background, an
 * about text, a talent text and the toolbar title, while the other views are only found by id.
 * setProfile registers the profile as observed field 0, so later property changes arrive through
 * onFieldChange, which turns each known field id into its own dirty bit. executeBindings takes and
 * clears the bits under lock, reads from the profile only the values whose bits are set, and
 * writes only the views those bits cover. An action marker can also be set but is only stored.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.ActionMarker;
import com.mumu.videochat.india.R;

public final class UserDetailBinding extends FragmentAnchorDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 29 are found by id. Slots 0 to 4 (the root, the gender text, the about and talent
     * texts, and the toolbar) carry expressions and are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.osv_detail, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.fl_banner, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.tv_site, 10);
        sViewsWithIds.put(R.id.ll_anchor_online, 11);
        sViewsWithIds.put(R.id.iv_anchor_online, 12);
        sViewsWithIds.put(R.id.tv_anchor_online, 13);
        sViewsWithIds.put(R.id.tv_tag, 14);
        sViewsWithIds.put(R.id.ll_price, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.ll_about, 17);
        sViewsWithIds.put(R.id.asv_videos, 18);
        sViewsWithIds.put(R.id.dgv_gifts, 19);
        sViewsWithIds.put(R.id.ll_talent, 20);
        sViewsWithIds.put(R.id.uiv_star_info, 21);
        sViewsWithIds.put(R.id.bottomSpace, 22);
        sViewsWithIds.put(R.id.fl_toolbar, 23);
        sViewsWithIds.put(R.id.toolbar_bg, 24);
        sViewsWithIds.put(R.id.tv_id, 25);
        sViewsWithIds.put(R.id.cbv_chat, 26);
        sViewsWithIds.put(R.id.cdv, 27);
        sViewsWithIds.put(R.id.hollow_layout, 28);
        sViewsWithIds.put(R.id.tv_work_info, 29);
    }
    /**
     * The root and the about and talent texts are kept here rather than passed to the base
     * constructor; the number in each name is one less than its slot, so mboundView1 is slot 2.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public UserDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 30 covers slots 0 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private UserDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single observed object, the profile, watched as field 0;
        // the casts follow the base parameter order, so the toolbar from slot 4 and the gender
        // text from slot 1 sit among the id slots.
        super(bindingComponent, root, 1
            , (com.lorvavan.chat.ui.widgets.DetailVideoView) bindings[18]
            , (com.lorvavan.chat.ui.widgets.BannerLayout) bindings[8]
            , (androidx.legacy.widget.Space) bindings[22]
            , (com.lorvavan.chat.ui.widgets.ChatBarView) bindings[26]
            , (com.lorvavan.chat.ui.widgets.CountDownView) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lorvavan.chat.ui.widgets.DetailGiftsView) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[23]
            , (com.lorvavan.chat.ui.widgets.HollowLayout) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (com.lorvavan.chat.ui.widgets.ObservableScrollView) bindings[5]
            , (com.lorvavan.chat.ui.widgets.DetailToolbar) bindings[4]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (com.lorvavan.chat.ui.widgets.UserItemView) bindings[21]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        // Together with the three root-field views above, this clears the binding tags on all five
        // tagged slots.
        this.toolbar.setTag(null);
        this.tvGender.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is the rebind-everything bit and lies inside every mask executeBindings
                // checks, so the next pass reads all four values and updates all four views.
                mDirtyFlags = 0x40L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // action marker variable
            case 51 :
                // Stored without setting a dirty bit or requesting a rebind; executeBindings does
                // not read it.
                mActionMarker = (ActionMarker) variable;
                break;
            // profile variable
            case 76 :
                setProfile((UserProfile) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProfile(UserProfile Profile) {
        // Registers a listener on the new profile as local field 0, dropping the one on any
        // earlier profile; a null profile just removes the registration.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the profile redraws all four bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfile) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets its own bit, so a later pass reads only that value; an unknown
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeProfile(UserProfile Profile, int fieldId) {
        // every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        // gender
        if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        // about
        if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        // talent
        if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        // name
        if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change arriving during
            // this pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profileGender = 0;
        java.lang.String profileTalent = null;
        java.lang.String aboutTvAboutEmptyGetAboutTvAboutAndroidStringDefaultAboutProfileAbout = null;
        java.lang.String profileName = null;
        boolean genderTvGenderAndroidBoolGender = false;
        Drawable profileGenderTvGenderAndroidDrawableOval10pinkTvGenderAndroidDrawableOval10blue = null;
        // Read once; every value below comes from this reference.
        UserProfile profile = mProfile;
        boolean android_text_TextUtils_isEmpty_profileAbout = false;
        java.lang.String profileAbout = null;

        // 0x7d is the union of bits 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40, so any profile-related bit
        // enters this block.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x61 is the profile, name and rebind bits; a name change alone, 0x20, passes here
            // but skips the gender, talent and about blocks.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (profile != null) {
                        profileName = profile.getName();
                    }
            }
            // 0x45 is profile, gender and rebind; with a null profile the gender keeps its default
            // 0, so the badge falls to blue.
            if ((dirtyFlags & 0x45L) != 0) {

                if (profile != null) {
                    profileGender = profile.getGender();
                }
                // gender 2 gets the pink background, any other the blue one
                genderTvGenderAndroidBoolGender = (profileGender) == (2);
                if((dirtyFlags & 0x45L) != 0) {
                    if(genderTvGenderAndroidBoolGender) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Resolves the chosen drawable through tvGender, so the badge view's own context
                // supplies the resource.
                profileGenderTvGenderAndroidDrawableOval10pinkTvGenderAndroidDrawableOval10blue = ((genderTvGenderAndroidBoolGender) ? (getDrawableFromResource(tvGender, R.drawable.oval10pink)) : (getDrawableFromResource(tvGender, R.drawable.oval10blue)));
            }
            // 0x51 is profile, talent and rebind; a null profile leaves the talent null, which
            // setText shows as empty.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (profile != null) {
                        profileTalent = profile.getTalent();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (profile != null) {
                        profileAbout = profile.getAbout();
                    }

                    // 0x49 is profile, about and rebind; a null profile and a null or empty about
                    // all count as empty, so for example an empty about shows default_about while
                    // an about of "Hi" shows "Hi".
                    android_text_TextUtils_isEmpty_profileAbout = TextUtils.isEmpty(profileAbout);
                if((dirtyFlags & 0x49L) != 0) {
                    if(android_text_TextUtils_isEmpty_profileAbout) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            aboutTvAboutEmptyGetAboutTvAboutAndroidStringDefaultAboutProfileAbout = ((android_text_TextUtils_isEmpty_profileAbout) ? (mboundView1.getResources().getString(R.string.default_about)) : (profileAbout));
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The adapter skips the write when the new text matches the text already shown.
            TextViewBindingAdapter.setText(this.mboundView1, aboutTvAboutEmptyGetAboutTvAboutAndroidStringDefaultAboutProfileAbout);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, profileTalent);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The name goes to the toolbar's setTbTitle rather than to a text view, and is null
            // when no profile is set.
            this.toolbar.setTbTitle(profileName);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Applies the oval chosen above; the rebind bit alone also reaches here, so a fresh
            // binding always gets a background.
            ViewBindingAdapter.setBackground(this.tvGender, profileGenderTvGenderAndroidDrawableOval10pinkTvGenderAndroidDrawableOval10blue);
        }
    }
    /* flag mapping
        0x1L: profile
        0x4L: profile gender
        0x8L: profile about
        0x10L: profile talent
        0x20L: profile name
        0x40L: rebind everything
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
