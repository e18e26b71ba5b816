/*
 * Declares the typed view references and the bindable state for a profile-editing screen: an album
 * view, an avatar, two video views, a radio group, a toolbar, two labels and seven UserItemView
 * rows. A concrete subclass receives the views through the constructor and keeps the presenter and
 * profile in the protected fields. It then turns setPresenter and setProfile into click listeners
 * and row texts. Callers hold the binding as this abstract type and reach the views through its
 * public fields.
 */
package com.lorvavan.chat.databinding;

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

public abstract class EditProfileBinding extends ViewDataBinding {

    public final AlbumView albumView;
    public final RoundedImageView avatarImage;
    public final TextView avatarLabel;
    public final LinearLayout anchorEditLayout;
    public final UserItemView aboutItem;
    public final UserItemView birthdayItem;
    public final UserItemView countryItem;
    public final UserItemView genderItem;
    public final UserItemView nameItem;
    public final TextView needEditLabel;
    public final UserItemView talentItem;
    public final Toolbar toolbar;
    public final UserItemView welcomeItem;
    public final ProfileRadioGroup radioGroup;
    public final AlbumVideoView privateVideoView;
    public final AlbumPublicVideoView publicVideoView;


    /**
     * Receives every header and row click once bound; it is set through setPresenter and read by
     * the subclass each time it rebinds.
     */
    protected MultiActionListener presenter;
    /**
     * Supplies the row texts; the subclass registers itself as an observer of this object, so the
     * profile's property changes trigger a rebind.
     */
    protected UserProfile profile;
    /**
     * Assigned only by the subclass's setVariable; no setter is declared for it here.
     */
    protected UserProfile.Birthday birthday;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in
     * exactly this sequence: album, avatar, anchor layout, radio group, private video, public
     * video, toolbar, the two labels, then the seven rows.
     */
    protected EditProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AlbumView albumView, RoundedImageView avatarImage, LinearLayout anchorEditLayout, ProfileRadioGroup radioGroup, AlbumVideoView privateVideoView, AlbumPublicVideoView publicVideoView, Toolbar toolbar, TextView avatarLabel, TextView needEditLabel, UserItemView aboutItem, UserItemView birthdayItem, UserItemView countryItem, UserItemView genderItem, UserItemView nameItem, UserItemView talentItem, UserItemView welcomeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumView = albumView;
        this.avatarImage = avatarImage;
        this.avatarLabel = avatarLabel;
        this.anchorEditLayout = anchorEditLayout;
        this.aboutItem = aboutItem;
        this.birthdayItem = birthdayItem;
        this.countryItem = countryItem;
        this.genderItem = genderItem;
        this.nameItem = nameItem;
        this.needEditLabel = needEditLabel;
        this.talentItem = talentItem;
        this.toolbar = toolbar;
        this.welcomeItem = welcomeItem;
        this.radioGroup = radioGroup;
        this.privateVideoView = privateVideoView;
        this.publicVideoView = publicVideoView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so that the header and row clicks
     * forward to it.
     */
    public abstract void setPresenter(MultiActionListener presenter);

    /**
     * Implementations observe the new profile and schedule a rebind that rewrites the row texts.
     */
    public abstract void setProfile(UserProfile profile);

}
