/*
 * One card in the like lists. It shows a person's photo, name, age, country and video-chat price,
 * plus a video call button. bindData fills the views and runs again on attach, so a view that was
 * detached shows its last bound anchor; a null user shows only a default avatar. isMyLiked
 * switches between "i like" and "like me" behaviour: like-me photos are blurred unless the account
 * is VIP, and the call button reports the matching source. Review mode and server time are read
 * once from the cached main info at construction, for the status and age display.
 */
package com.lorvavan.chat.module.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatusType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ItemLikeBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.discovery.adapter.UserSizeProvider;
import com.lorvavan.chat.module.discovery.listener.OnUserClickListener;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class LikeItemView extends FrameLayout implements View.OnClickListener {

    private ItemLikeBinding mBinding;
    private DiscoveryAnchor mAnchorInfo;
    private OnUserClickListener mOnUserClickListener;
    /**
     * False by default, so a view whose setMyLiked is never called behaves as a like-me card.
     */
    private boolean isMyLiked = false;
    /**
     * Stays true when no main info is cached; while it is true, anchor status always shows as
     * online.
     */
    private boolean forReview = true;
    /**
     * Zero when no main info is cached. It is the reference time for the age calculation.
     */
    private long serverTime;

    public LikeItemView(Context context) {
        super(context);
        init();

        // Main info is read only here, so later changes to it do not reach an existing view.
        VCProto.MainInfoResponse mainInfoResponse =
                InfoCacheManager.getInstance().getMainInfo();
        if (mainInfoResponse != null) {
            forReview = mainInfoResponse.sight;
            serverTime = mainInfoResponse.serverTime;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding again on attach also re-checks VIP state, which may have changed while the view
        // was detached.
        if (mAnchorInfo != null) {
            bindData(mAnchorInfo);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_like, this, true);

        int width = UserSizeProvider.getInstance().computerUserItemPhotoHeight();
        // The name is capped at half of the photo height value from UserSizeProvider.
        mBinding.nameText.setMaxWidth(width / 2);

        if (TextUtils.equals("B1", "B0")) {
            setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mBinding.longPressOverlay.setVisibility(View.VISIBLE);
                    return true;
                }
            });
        }

        mBinding.videoCallButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // bindData must have stored a non-null anchor before the button is clicked,
                // because its jid is read below.
                String fromType = "";
                if (isMyLiked) {
                    // i like
                    fromType = "i_like";
                } else {
                    // like me
                    fromType = "like_me";
                }
                AnalyticsReporter.logDetailsClickVideoChat(mAnchorInfo.jid, fromType);
                LiveActivity.startCall(getContext(), mAnchorInfo.jid, fromType, UIHelper.getRoot(getContext()));
            }
        });
    }

    /**
     * For like-me cards this refreshes the account state and returns the VIP status; i-like cards
     * are always available. loadIcon calls it on every bind with a user.
     */
    public boolean isAnchorAvailable() {
        if (!isMyLiked) {
            AccountUtils.refresh();
            return AccountUtils.isVip(); // like me user
        } else {
            return true; // i like user
        }
    }

    public void registerClickListener(OnUserClickListener listener) {
        // The view becomes its own click handler, and the given listener is stored.
        setOnClickListener(this);
        mOnUserClickListener = listener;
    }

    public void bindData(DiscoveryAnchor anchor) {
        // The anchor is stored even when it is null, so the next attach skips binding again.
        mAnchorInfo = anchor;
        if (anchor == null) {
            return;
        }
        User user = anchor.user;
        if (user == null) {
            mBinding.nameText.setVisibility(GONE);
            mBinding.ageText.setVisibility(GONE);
            mBinding.infoLayout.setVisibility(GONE);
            mBinding.ageIcon.setVisibility(INVISIBLE);
            ImageView ivIcon = mBinding.avatarView;
            // Loading a null model makes Glide show the default drawable, set here as both
            // placeholder and error. The options are created once and shared through the static
            // field.
            if (ivIcon != null) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(ivIcon.getContext()).load((String) null);
                if (GlideUtils.defaultOptions == null) {
                    GlideUtils.defaultOptions = new RequestOptions()
                            .placeholder(R.drawable.ic_like_default)
                            .error(R.drawable.ic_like_default);
                }
                requestBuilder.apply(GlideUtils.defaultOptions).into(ivIcon);
            }
        } else {
            mBinding.nameText.setVisibility(VISIBLE);
            mBinding.ageText.setVisibility(VISIBLE);
            mBinding.ageIcon.setVisibility(VISIBLE);
            mBinding.infoLayout.setVisibility(VISIBLE);
            // The binding takes the user for the layout's own expressions, and the helpers below
            // fill the rest.
            mBinding.setUser(user);
            loadIcon(user);
            setAge(user);
            setCountry(user);
            setPrice(user);
        }
    }

    private void setCountry(User user) {
        String countryCode = user.getCountryCode();
        String country = CountryNames.getCountryName(countryCode);
        mBinding.countryText.setText(country);
        mBinding.flagView.setImageResource(CountryFlags.getFlagResId(user.getCountryCode()));
    }

    private void loadIcon(User user) {
        String avatarUrl = null;
        // The first album photo is preferred. The avatar URL is used only when albums are null or
        // empty, and the URL stays null when both are missing.
        if (user.getAlbums() != null && !user.getAlbums().isEmpty()) {
            avatarUrl = user.getAlbums().get(0);
        } else if (user.getAvatarURL() != null) {
            avatarUrl = user.getAvatarURL();
        }
        if (isAnchorAvailable()) {
            // i like user, or like me user seen by a vip
            GlideUtils.loadGray(mBinding.avatarView, avatarUrl);
        } else {
            // Unavailable cards use the gray options plus a blur of radius 60, which hides the
            // photo until the account is VIP.
            ImageView ivIcon = mBinding.avatarView;
            if (ivIcon != null) {
                GlideRequests glideRequests = (GlideRequests) Glide.with(ivIcon.getContext());
                glideRequests.load(avatarUrl) // Uri of the picture
                        .apply(GlideUtils.getGrayOptions())
                        .transform(new jp.wasabeef.glide.transformations.BlurTransformation(60))
                        .into(ivIcon);
            }
        }
    }

    /**
     * Entity IDs starting with "user" hide the status. IDs starting with "anchor" show it only
     * when the status is non-null. Any other ID leaves the layout as it was.
     */
    private void setAnchorStatus(User user) {
        AnchorStatusType anchorStatus = mAnchorInfo.status;

        if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("user")) {
            mBinding.statusLayout.setVisibility(View.INVISIBLE);
            return;
        }


        if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("anchor")) {
            if (anchorStatus == null) {
                return;
            }
            mBinding.statusLayout.setVisibility(View.VISIBLE);

            if (forReview) {
                mBinding.statusDot.setImageResource(R.drawable.dot_green);
                mBinding.statusText.setText(R.string.status_online);
                return;
            }

            // Any status outside these three keeps the dot and text from the previous bind.
            switch (anchorStatus) {
                case idle:
                    mBinding.statusDot.setImageResource(R.drawable.dot_green);
                    mBinding.statusText.setText(R.string.status_online);
                    break;
                case busy:
                    mBinding.statusDot.setImageResource(R.drawable.dot_red);
                    mBinding.statusText.setText(R.string.status_busy);
                    break;
                case offline:
                    mBinding.statusDot.setImageResource(R.drawable.dot_gray);
                    mBinding.statusText.setText(R.string.status_offline);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A parse failure leaves the age at 0, and any age that is not positive hides the text. For
     * example, an unparsable date gives 0, so the text is GONE.
     */
    private void setAge(User user) {
        String strDateOfBirth = user.getDateOfBirth();
        if (!TextUtils.isEmpty(strDateOfBirth)) {
            int age = 0;
            try {
                age = AgeUtils.getAge(serverTime, UserProfile.Birthday.parseFormatedString(strDateOfBirth));
            } catch (Exception ignore) {
            }
            if (age > 0) {
                mBinding.ageText.setText(String.valueOf(age));
                mBinding.ageText.setVisibility(View.VISIBLE);
            } else {
                mBinding.ageText.setVisibility(View.GONE);
            }
        } else {
            mBinding.ageText.setVisibility(View.GONE);
        }
    }

    /**
     * An empty entity ID leaves the price and free views as set by the previous bind. Otherwise
     * getAnchorInfo is expected to return an entry for the ID.
     */
    public void setPrice(User user) {
        if (!TextUtils.isEmpty(user.getEntityID())) {
            int videoChatPrice = AnchorInfoManager.getInstance().getAnchorInfo(user.getEntityID()).videoChatPrice;

            mBinding.priceText.setText(App.getInstance().getString(R.string.video_chat_price, videoChatPrice));
            // A price of 0 hides the price layout and shows the free view. A price of 20 shows the
            // price text and hides the free view.
            int visibility = videoChatPrice == 0 ? GONE : View.VISIBLE;
            mBinding.priceLayout.setVisibility(visibility);

            int freeViewVisibility = videoChatPrice == 0 ? VISIBLE : View.GONE;
            mBinding.freeView.setVisibility(freeViewVisibility);
        }
    }

    public boolean isMyLiked() {
        return isMyLiked;
    }

    public void setMyLiked(boolean myLiked) {
        isMyLiked = myLiked;
    }

    public void showVIPDialog(HomeActivity activity) {
        // Opens the VIP subscription screen with "like_me_user_click" as its source.
        NewVipSubActivity.start(activity, "like_me_user_click");
    }

    @Override
    public void onClick(View v) {
    }
}
