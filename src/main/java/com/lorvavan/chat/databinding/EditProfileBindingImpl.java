/*
 * Binds a UserProfile and a MultiActionListener to the profile-editing layout. Setters and profile
 * change callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the lock and touches only the views whose bits are set. Bit 0x01
 * marks the whole profile, 0x04 the presenter, 0x08 to 0x80 the five single profile properties,
 * and 0x100 a full invalidation. Each row mask combines its property bit with 0x01 and 0x100.
 * Eight nested listener classes carry the presenter and forward clicks from the header row and the
 * seven rows to its methods.
 */
package com.lorvavan.chat.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.MultiActionListener;
import com.lorvavan.chat.ui.widgets.AlbumPublicVideoView;
import com.lorvavan.chat.ui.widgets.AlbumVideoView;
import com.lorvavan.chat.ui.widgets.AlbumView;
import com.lorvavan.chat.ui.widgets.ProfileRadioGroup;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.UserItemView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

public final class EditProfileBindingImpl extends EditProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 17 of the bindings array. Slots 0 to 8 hold views that
        // mapBindings finds by their binding tags instead, which is why the constructor clears
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_need_edit, 10);
        sViewsWithIds.put(R.id.tv_avatar, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.ll_anchor_edit, 13);
        sViewsWithIds.put(R.id.av_photo, 14);
        sViewsWithIds.put(R.id.public_video_view, 15);
        sViewsWithIds.put(R.id.private_video_view, 16);
        sViewsWithIds.put(R.id.prg, 17);
    }


    /**
     * Bitmask of pending work, guarded by synchronized(this); only bits below 0x200 are ever
     * stored here, and the higher branch bits are set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags;
    /**
     * Root LinearLayout from slot 0; its binding tag is cleared in the constructor.
     */
    private final LinearLayout rootLayout;
    /**
     * Slot 1 row; it receives HeaderClickListener and so forwards its clicks to onAvatarClick.
     */
    private final LinearLayout headerRow;
    /**
     * These listener instances are created lazily on the first bind that has a presenter and are
     * reused afterwards; only their listener field is repointed.
     */
    private EditProfileBindingImpl.OptionPClickListener optionPClickListener;
    private EditProfileBindingImpl.TalentClickListener talentClickListener;
    private EditProfileBindingImpl.NameClickListener nameClickListener;
    private EditProfileBindingImpl.WelcomeClickListener welcomeClickListener;
    private EditProfileBindingImpl.BirthdayClickListener birthdayClickListener;
    private EditProfileBindingImpl.OptionOClickListener optionOClickListener;
    private EditProfileBindingImpl.HeaderClickListener headerClickListener;
    private EditProfileBindingImpl.AboutClickListener aboutClickListener;

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds an 18-slot array of views from the root, which the private constructor then casts
        // into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the profile, which setProfile
        // registers.
        super(bindingComponent, root, 1
                , (AlbumView) bindings[14]
                , (RoundedImageView) bindings[12]
                , (LinearLayout) bindings[13]
                , (ProfileRadioGroup) bindings[17]
                , (AlbumVideoView) bindings[16]
                , (AlbumPublicVideoView) bindings[15]
                , (Toolbar) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (UserItemView) bindings[5]
                , (UserItemView) bindings[4]
                , (UserItemView) bindings[7]
                , (UserItemView) bindings[3]
                , (UserItemView) bindings[2]
                , (UserItemView) bindings[6]
                , (UserItemView) bindings[8]
        );
        // The -1 is overwritten at once by invalidateAll, which leaves only 0x100 set, so the
        // first executeBindings writes every listener and every row text.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags were needed only to locate these views in mapBindings; clearing them
        // leaves each view's tag free.
        this.rootLayout.setTag(null);
        this.headerRow = (LinearLayout) bindings[1];
        this.headerRow.setTag(null);
        this.aboutItem.setTag(null);
        this.birthdayItem.setTag(null);
        this.countryItem.setTag(null);
        this.genderItem.setTag(null);
        this.nameItem.setTag(null);
        this.talentItem.setTag(null);
        this.welcomeItem.setTag(null);
        // Stores this binding on the root view so that it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 0x100, which
            // every row mask and the presenter mask 0x104 include, so a single pass rebinds
            // everything.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including the bits a setter has set before its
            // scheduled rebind has run.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ids come from the binding's id table. Id 36 only stores the birthday field,
        // with no dirty bit and no rebind, while 51 and 76 go through the setters. Unknown ids
        // return false so the caller knows the variable does not belong to this binding.
        if (36 == variableId) {
            this.birthday = (UserProfile.Birthday) variable;
        } else if (51 == variableId) {
            this.setPresenter((MultiActionListener) variable);
        } else if (76 == variableId) {
            this.setProfile((UserProfile) variable);
        } else {
            return false;
        }
        return true;
    }


    @Override
    public final void setPresenter(MultiActionListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Only bit 0x04 is set. The presenter is not registered for change callbacks, so
            // replacing it is the only way to change the click targets.
            this.dirtyFlags |= 0x04L;
        }
        // notifyPropertyChanged informs observers of this binding that the presenter changed;
        // requestRebind then schedules executeBindings.
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setProfile(UserProfile profile) {
        // Registers this binding as the observer of the new profile in local field slot 0,
        // replacing any earlier registration, so the profile's property change callbacks reach
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            // Bit 0x01 falls inside all five row masks, so a new profile rewrites every row text
            // but leaves the listeners alone.
            this.dirtyFlags |= 0x01L;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Returning true makes ViewDataBinding request a
        // rebind; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return this.onProfileChanged((UserProfile) object, fieldId);
        }
        return false;
    }


    /**
     * Each recognised field id maps to one bit. Example: a name change arrives with fieldId 34 and
     * sets 0x08. executeBindings then matches only the 0x109 mask, so only nameItem's text is
     * rewritten.
     */
    private boolean onProfileChanged(UserProfile profile, int fieldId) {
        // Field id 0 signals that all properties changed, so it marks the whole profile, just as
        // setProfile does.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x01L;
            }
            return true;
        }
        // name changed
        if (fieldId == 34) {
            synchronized (this) {
                this.dirtyFlags |= 0x08L;
            }
            return true;
        }
        // birthday changed
        if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        // about changed
        if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        // talent changed
        if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        // welcome changed
        if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id is ignored and causes no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means that changes made while the views are
        // being updated set fresh bits and get a pass of their own.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied to locals once so that every step of this pass sees the same presenter and
        // profile.
        MultiActionListener presenter = this.presenter;
        UserProfile profile = this.profile;

        EditProfileBindingImpl.TalentClickListener talentListener = null;
        EditProfileBindingImpl.NameClickListener nameListener = null;
        EditProfileBindingImpl.BirthdayClickListener birthdayListener = null;
        EditProfileBindingImpl.AboutClickListener aboutListener = null;
        EditProfileBindingImpl.HeaderClickListener headerListener = null;
        EditProfileBindingImpl.OptionOClickListener optionOListener = null;
        EditProfileBindingImpl.WelcomeClickListener welcomeListener = null;
        EditProfileBindingImpl.OptionPClickListener optionPListener = null;

        // Listeners are rebuilt only on a presenter change or a full invalidation. If the
        // presenter is null, all eight locals stay null, and the setOnClickListener calls below
        // then clear every click handler.
        if (((dirtyFlags & 0x104L) != 0) && presenter != null) {


            if (this.talentClickListener == null) {
                this.talentClickListener = new EditProfileBindingImpl.TalentClickListener();
            }
            talentListener = this.talentClickListener;
            talentListener.listener = presenter;

            talentListener = (presenter == null) ? null : talentListener;


            if (this.nameClickListener == null) {
                this.nameClickListener = new EditProfileBindingImpl.NameClickListener();
            }
            nameListener = this.nameClickListener;
            nameListener.listener = presenter;

            nameListener = (presenter == null) ? null : nameListener;


            if (this.birthdayClickListener == null) {
                this.birthdayClickListener = new EditProfileBindingImpl.BirthdayClickListener();
            }
            birthdayListener = this.birthdayClickListener;
            birthdayListener.listener = presenter;

            birthdayListener = (presenter == null) ? null : birthdayListener;


            if (this.aboutClickListener == null) {
                this.aboutClickListener = new EditProfileBindingImpl.AboutClickListener();
            }
            aboutListener = this.aboutClickListener;
            aboutListener.listener = presenter;

            aboutListener = (presenter == null) ? null : aboutListener;


            if (this.headerClickListener == null) {
                this.headerClickListener = new EditProfileBindingImpl.HeaderClickListener();
            }
            headerListener = this.headerClickListener;
            headerListener.listener = presenter;

            headerListener = (presenter == null) ? null : headerListener;


            if (this.optionOClickListener == null) {
                this.optionOClickListener = new EditProfileBindingImpl.OptionOClickListener();
            }
            optionOListener = this.optionOClickListener;
            optionOListener.listener = presenter;

            optionOListener = (presenter == null) ? null : optionOListener;


            if (this.welcomeClickListener == null) {
                this.welcomeClickListener = new EditProfileBindingImpl.WelcomeClickListener();
            }
            welcomeListener = this.welcomeClickListener;
            welcomeListener.listener = presenter;

            welcomeListener = (presenter == null) ? null : welcomeListener;


            if (this.optionPClickListener == null) {
                this.optionPClickListener = new EditProfileBindingImpl.OptionPClickListener();
            }
            optionPListener = this.optionPClickListener;
            optionPListener.listener = presenter;

            optionPListener = (presenter == null) ? null : optionPListener;


        }

        String profileName = null;
        boolean nameEmpty = false;
        UserProfile.Birthday profileBirthday = null;
        boolean birthdayNull = false;
        String profileTalent = null;
        boolean talentEmpty = false;
        String profileAbout = null;
        boolean aboutEmpty = false;
        String profileWelcome = null;
        boolean welcomeEmpty = false;

        // 0x1F9 is the union of the five row masks; each inner block reads its property only when
        // its own mask matches.
        if (((dirtyFlags & 0x1F9L) != 0)) {


            if (((dirtyFlags & 0x109L) != 0)) {

                // A null profile leaves the property null, which TextUtils.isEmpty treats as
                // empty, so the row ends up showing an empty string.
                if (profile != null) {
                    // read profile.name
                    profileName = profile.getName();
                }


                nameEmpty = TextUtils.isEmpty(profileName);
                if (((dirtyFlags & 0x109L) != 0)) {
                    if (nameEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                if (profile != null) {
                    // read profile.birthday
                    profileBirthday = profile.getBirthday();
                }


                // The birthday is tested for null rather than for emptiness, because it is an
                // object and not text.
                birthdayNull = (profileBirthday) == (null);
                // Setting 0x200 when a birthday exists is what allows the formatting step below to
                // call toFormatedString; a null birthday sets 0x400 instead, and formatting is
                // skipped.
                if (((dirtyFlags & 0x111L) != 0)) {
                    if (birthdayNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                if (profile != null) {
                    // read profile.talent
                    profileTalent = profile.getTalent();
                }


                talentEmpty = TextUtils.isEmpty(profileTalent);
                if (((dirtyFlags & 0x141L) != 0)) {
                    if (talentEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                if (profile != null) {
                    // read profile.about
                    profileAbout = profile.getAbout();
                }


                aboutEmpty = TextUtils.isEmpty(profileAbout);
                if (((dirtyFlags & 0x121L) != 0)) {
                    if (aboutEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if (((dirtyFlags & 0x181L) != 0)) {

                if (profile != null) {
                    // read profile.welcome
                    profileWelcome = profile.getWelcome();
                }


                welcomeEmpty = TextUtils.isEmpty(profileWelcome);
                if (((dirtyFlags & 0x181L) != 0)) {
                    if (welcomeEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }


        // read TextUtils.isEmpty(profile.about) ? "" : profile.about
        String aboutText = null;
        if ((dirtyFlags & 0x121L) != 0) {
            aboutText = aboutEmpty ? "" : profileAbout;
        }
        // read profile.birthday.toFormatedString()
        String birthdayFormatted = null;
        // Runs only when 0x200 was set above, so toFormatedString is called only on a birthday
        // that exists.
        if (((dirtyFlags & 0x200L) != 0) && profileBirthday != null) {
            birthdayFormatted = profileBirthday.toFormatedString();
        }
        // read TextUtils.isEmpty(profile.welcome) ? "" : profile.welcome
        if ((dirtyFlags & 0x181L) != 0) {
            // Welcome reuses profileWelcome as its final text: an empty value becomes "", and the
            // else branch resets it to null when the welcome mask is clear.
            if (welcomeEmpty) {
                profileWelcome = "";
            }
        } else {
            profileWelcome = null;
        }
        // read TextUtils.isEmpty(profile.talent) ? "" : profile.talent
        String talentText = null;
        // An empty talent becomes "", so whenever setRightText is called for this row it receives
        // either "" or real text.
        if ((dirtyFlags & 0x141L) != 0) {
            talentText = talentEmpty ? "" : profileTalent;
        }
        // read TextUtils.isEmpty(profile.name) ? "" : profile.name
        String nameText = null;
        if ((dirtyFlags & 0x109L) != 0) {
            nameText = nameEmpty ? "" : profileName;
        }
        // read profile.birthday == null ? "" : profile.birthday.toFormatedString()
        String birthdayText = null;
        if ((dirtyFlags & 0x111L) != 0) {
            // Example: with no birthday, birthdayNull is true and the row shows ""; otherwise
            // 0x200 was set and the formatted string is used.
            birthdayText = birthdayNull ? "" : birthdayFormatted;
        }
        // All eight listeners are reattached together, so a presenter change updates every click
        // target in one pass. countryItem gets OptionOClickListener and genderItem gets
        // OptionPClickListener.
        if (((dirtyFlags & 0x104L)) != 0) {
            // read presenter::onAvatarClick
            this.headerRow.setOnClickListener(headerListener);
            // read presenter::onAboutClick
            super.aboutItem.setOnClickListener(aboutListener);
            // read presenter::onBirthdayClick
            super.birthdayItem.setOnClickListener(birthdayListener);
            // read presenter::onCountryClick
            super.countryItem.setOnClickListener(optionOListener);
            // read presenter::onGenderClick
            super.genderItem.setOnClickListener(optionPListener);
            // read presenter::onNameClick
            super.nameItem.setOnClickListener(nameListener);
            // read presenter::onTalentClick
            super.talentItem.setOnClickListener(talentListener);
            // read presenter::onWelcomeClick
            super.welcomeItem.setOnClickListener(welcomeListener);
        }
        // Each row text is written only when its own mask matches, so a change to one property
        // leaves the other rows untouched.
        if ((dirtyFlags & 0x121L) != 0) {
            super.aboutItem.setRightText(aboutText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            super.birthdayItem.setRightText(birthdayText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            super.nameItem.setRightText(nameText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            super.talentItem.setRightText(talentText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            super.welcomeItem.setRightText(profileWelcome);
        }
    }


    /**
     * Attached to genderItem; forwards the click to onGenderClick on the stored presenter.
     */
    public static final class OptionPClickListener implements View.OnClickListener {
        /**
         * Assigned in executeBindings before the instance is attached and repointed on each
         * presenter change, so clicks reach the current presenter.
         */
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onGenderClick(arg0);
        }
    }


    /**
     * Attached to welcomeItem; forwards the click to onWelcomeClick.
     */
    public static final class WelcomeClickListener implements View.OnClickListener {
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onWelcomeClick(arg0);
        }
    }


    /**
     * Attached to countryItem; forwards the click to onCountryClick.
     */
    public static final class OptionOClickListener implements View.OnClickListener {
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onCountryClick(arg0);
        }
    }


    /**
     * Attached to headerRow; forwards the click to onAvatarClick.
     */
    public static final class HeaderClickListener implements View.OnClickListener {
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onAvatarClick(arg0);
        }
    }


    /**
     * Attached to aboutItem; forwards the click to onAboutClick.
     */
    public static final class AboutClickListener implements View.OnClickListener {
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onAboutClick(arg0);
        }
    }


    /**
     * Attached to birthdayItem; forwards the click to onBirthdayClick.
     */
    public static final class BirthdayClickListener implements View.OnClickListener {
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onBirthdayClick(arg0);
        }
    }


    /**
     * Attached to nameItem; forwards the click to onNameClick.
     */
    public static final class NameClickListener implements View.OnClickListener {
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onNameClick(arg0);
        }
    }


    /**
     * Attached to talentItem; forwards the click to onTalentClick.
     */
    public static final class TalentClickListener implements View.OnClickListener {
        MultiActionListener listener;

        @Override
        public final void onClick(View arg0) {
            this.listener.onTalentClick(arg0);
        }
    }
}
