package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.ActionMarker;
import com.lorvavan.chat.ui.widgets.BannerLayout;
import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.CountDownView;
import com.lorvavan.chat.ui.widgets.DetailGiftsView;
import com.lorvavan.chat.ui.widgets.DetailToolbar;
import com.lorvavan.chat.ui.widgets.DetailVideoView;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.ui.widgets.ObservableScrollView;
import com.lorvavan.chat.ui.widgets.UserItemView;

/**
 * Views and variables of fragment_user_detail.xml; UserDetailBinding binds them.
 */
public abstract class FragmentAnchorDetailBinding extends ViewDataBinding {

    public final DetailVideoView asvVideos;

    public final BannerLayout banner;

    public final Space bottomSpace;

    public final ChatBarView cbvChat;

    public final CountDownView cdv;

    public final LinearLayout contentLayout;

    public final DetailGiftsView dgvGifts;

    public final FrameLayout flBanner;

    public final FrameLayout flToolbar;

    public final HollowLayout hollowLayout;

    public final ImageView ivAnchorOnline;

    public final LinearLayout llAbout;

    public final LinearLayout llAnchorOnline;

    public final LinearLayout llPrice;

    public final LinearLayout llTalent;

    public final ObservableScrollView osvDetail;

    public final DetailToolbar toolbar;

    public final View toolbarBg;

    public final TextView tvGender;

    public final TextView tvAnchorOnline;

    public final TextView tvId;

    public final TextView tvLike;

    public final TextView tvPrice;

    public final TextView tvSite;

    public final TextView tvTag;

    public final TextView tvWorkInfo;

    public final UserItemView uivStarInfo;

    protected UserProfile mProfile;

    protected ActionMarker mActionMarker;

    protected FragmentAnchorDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , DetailVideoView asvVideos
            , BannerLayout banner
            , Space bottomSpace
            , ChatBarView cbvChat
            , CountDownView cdv
            , LinearLayout contentLayout
            , DetailGiftsView dgvGifts
            , FrameLayout flBanner
            , FrameLayout flToolbar
            , HollowLayout hollowLayout
            , ImageView ivAnchorOnline
            , LinearLayout llAbout
            , LinearLayout llAnchorOnline
            , LinearLayout llPrice
            , LinearLayout llTalent
            , ObservableScrollView osvDetail
            , DetailToolbar toolbar
            , View toolbarBg
            , TextView tvGender
            , TextView tvAnchorOnline
            , TextView tvId
            , TextView tvLike
            , TextView tvPrice
            , TextView tvSite
            , TextView tvTag
            , TextView tvWorkInfo
            , UserItemView uivStarInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.asvVideos = asvVideos;
        this.banner = banner;
        this.bottomSpace = bottomSpace;
        this.cbvChat = cbvChat;
        this.cdv = cdv;
        this.contentLayout = contentLayout;
        this.dgvGifts = dgvGifts;
        this.flBanner = flBanner;
        this.flToolbar = flToolbar;
        this.hollowLayout = hollowLayout;
        this.ivAnchorOnline = ivAnchorOnline;
        this.llAbout = llAbout;
        this.llAnchorOnline = llAnchorOnline;
        this.llPrice = llPrice;
        this.llTalent = llTalent;
        this.osvDetail = osvDetail;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
        this.tvGender = tvGender;
        this.tvAnchorOnline = tvAnchorOnline;
        this.tvId = tvId;
        this.tvLike = tvLike;
        this.tvPrice = tvPrice;
        this.tvSite = tvSite;
        this.tvTag = tvTag;
        this.tvWorkInfo = tvWorkInfo;
        this.uivStarInfo = uivStarInfo;
    }

    public abstract void setProfile(UserProfile profile);
}
