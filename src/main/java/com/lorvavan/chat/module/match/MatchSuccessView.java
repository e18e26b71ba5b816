/*
 * Shows a match-success panel that slides up from the bottom inside the nearest FrameLayout at or
 * above a given view. It then slides two avatar frames in from opposite screen edges toward the
 * centre. show attaches the panel, animates it in and vibrates. The end of the entry animation
 * calls animAvatar for both frames, and the end of each avatar slide starts the floating hearts
 * and enables the say-hello button. dismiss slides the panel back down and hides it, and the two
 * click handlers either open a chat with a greeting or set the like state visible again.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.MatchSuccessBaseBinding;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.like.LikeStateManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class MatchSuccessView extends FrameLayout {
    public static final String TAG = "MatchSuccessView";

    private Context mContext;
    private MatchSuccessBaseBinding mBinding;

    /**
     * Null when the view is built from XML; init then skips the description text and the second
     * avatar, and clickSayHello ignores taps.
     */
    private VCProto.AnchorInfo mAnchorInfo;
    /**
     * Container the view adds itself to in show; only the three-argument constructor sets it, so
     * views inflated from XML never attach themselves.
     */
    private FrameLayout mRootView;
    private Vibrator vibrator;

    public MatchSuccessView(Context context, View rootView, VCProto.AnchorInfo anchorInfo) {
        super(context);
        this.mRootView = getRootLayout(rootView);
        // Must be assigned before init, because init reads it to fill the description and avatar.
        mAnchorInfo = anchorInfo;
        init();
    }

    public MatchSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchSuccessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mContext = getContext();

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.match_success, this, true);
        mBinding.setSuccessView(this);

        // Stays disabled until an avatar slide-in ends in animAvatar.
        mBinding.sayHelloButton.setEnabled(false);
        mBinding.floatHeart.setMaxHeartCount(2);

        // The cast requires the close button to sit in a RelativeLayout; the top margin moves it
        // below the status bar inset.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.closeButton.getLayoutParams();
        layoutParams.topMargin = UIHelper.getInsetStatusBarHeight(getContext());

        GlideUtils.loadAvatar(mBinding.anchorAvatar, LiveUtils.getChatSdkAvatarUrl());
        if (mAnchorInfo != null && mAnchorInfo.vcard != null) {
            // match_success_desc is a format string whose placeholder takes the nickname.
            mBinding.descText.setText(String.format(getResources().getString(R.string.match_success_desc), mAnchorInfo.vcard.nickName));
            GlideUtils.loadAvatar(mBinding.myAvatar, mAnchorInfo.vcard.avatarUrl);
        }
    }

    /**
     * Returns the view itself if it is a FrameLayout, otherwise recurses to its parent; the loop
     * body returns on its first pass. A chain that runs out of parents without a FrameLayout ends
     * in a NullPointerException, so the given view needs one at or above it.
     */
    private FrameLayout getRootLayout(View view) {
        while (view instanceof FrameLayout) {
            return (FrameLayout) view;
        }
        return getRootLayout((View) view.getParent());
    }

    public void show() {
        // First call only: adds the view to mRootView and sets it INVISIBLE, so the visibility
        // check below lets the entry animation run instead of returning.
        if (mRootView != null && getParent() == null) {
            mRootView.addView(this);
            setVisibility(INVISIBLE);
        }

        // A repeated show while visible returns here, with no second animation or vibration.
        if (isVisibilityToUser()) {
            return;
        }

        animInOut(true);

        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(500);
        }
    }

    public void dismiss() {
        getParent();

        animInOut(false);
        mBinding.floatHeart.stopFloat();
    }

    private boolean isVisibilityToUser() {
        return getVisibility() == VISIBLE;
    }

    private void animInOut(boolean isIn) {
        // Posted so getMeasuredHeight is read after measurement; right after addView it would
        // still be 0. Entry runs Y from the height to 0, for example 1920 to 0 over 200 ms, and
        // exit runs from 0 back to the height.
        post(() -> {
            int startY = isIn ? getMeasuredHeight() : 0;
            int endY = isIn ? 0 : getMeasuredHeight();
            ValueAnimator transAnimator = ValueAnimator.ofInt(startY, endY);
            setVisibility(VISIBLE);

            transAnimator.addUpdateListener((transAnimation) -> {
                //update for animation
                int heightUpdate = (int) transAnimation.getAnimatedValue();
                setY(heightUpdate);
            });

            transAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Exit hides the view and stops; only entry goes on to the avatar slides.
                    if (!isIn) {
                        setVisibility(INVISIBLE);
                        return;
                    }

                    animAvatar(mBinding.anchorAvatarFrame, true);
                    animAvatar(mBinding.myAvatarFrame, false);
                }
            });
            transAnimator.setDuration(200);
            transAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            transAnimator.start();
        });
    }

    private void animAvatar(View avatar, boolean isAnchor) {
        // Posted on the avatar so getWidth returns its laid-out width after it becomes visible.
        avatar.post(() -> {
            avatar.setVisibility(VISIBLE);
            int avatarWidth = avatar.getWidth();

            int startX = 0, endX = 0;

            // The two branches cover all four combinations: left-to-right sends the anchor frame
            // in from the left and the other from the right, and right-to-left swaps them. With a
            // 1080 px screen, a 300 px avatar and 22 dp = 66 px, the left-entering frame ends at
            // 540 - 300 + 66 = 306, so its right edge is at 606. The right-entering frame ends at
            // 540 - 66 = 474, so the two overlap by 44 dp at the centre.
            if ((isAnchor && !NetworkUtils.isRtl()) || (!isAnchor && NetworkUtils.isRtl())) {
                startX = -avatarWidth;
                endX = NetworkUtils.getScreenWidth() / 2 - avatarWidth + NetworkUtils.dpToPx(22);
            } else if ((isAnchor && NetworkUtils.isRtl()) || (!isAnchor && !NetworkUtils.isRtl())) {
                startX = NetworkUtils.getScreenWidth();
                endX = NetworkUtils.getScreenWidth() / 2 - NetworkUtils.dpToPx(22);
            }

            ValueAnimator transAnimator = ValueAnimator.ofInt(startX, endX);

            transAnimator.addUpdateListener((transAnimation) -> {
                //update for animation
                int xUpdate = (int) transAnimation.getAnimatedValue();
                avatar.setX(xUpdate);
            });

            // Attached to both avatar animations, so it runs twice per show, once as each frame
            // lands.
            transAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    mBinding.floatHeart.setVisibility(VISIBLE);
                    mBinding.floatHeart.startFloat();
                    mBinding.sayHelloButton.setEnabled(true);
                }
            });
            transAnimator.setDuration(800);
            // The anticipate-overshoot curve pulls each frame back, then carries it past its
            // target before it settles, over 800 ms.
            transAnimator.setInterpolator(new AnticipateOvershootInterpolator());
            transAnimator.start();
        });
    }

    public void clickSayHello(View view) {
        // Without anchor info there is no jid for the chat or the greeting, so the tap is ignored.
        if (mAnchorInfo == null) {
            return;
        }

        MessageChatActivity.startFromMatchSuccess(mContext, mAnchorInfo.jid);
        dismiss();
        AutoGreetManager.getInstance().sendGreetTo(mAnchorInfo.jid);
    }

    public void clickClosed(View view) {
        dismiss();
        LikeStateManager.getInstance().setVisible(true);
    }
}
