/*
 * Shows a header for a successful match with two avatars that slide toward the middle of the
 * screen. On creation, it loads the LiveUtils.getChatSdkAvatarUrl() image into anchorAvatar and
 * slides itself up from below, one view-height down. When that entry ends, the two avatar frames
 * move in from opposite screen edges, mirrored for right-to-left layouts, and matchAnimation is
 * then shown. setAnchorInfo fills the description and myAvatar from the anchor's vcard. dismiss()
 * slides the view back down and hides it.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.MatchAnimationBaseBinding;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public class MatchPageHeadView extends FrameLayout {
    private MatchAnimationBaseBinding mDataBinding;

    /**
     * Set by setAnchorInfo. It is not read outside that method.
     */
    private VCProto.AnchorInfo mAnchorInfo;

    public MatchPageHeadView(Context context) {
        this(context, null);
    }

    public MatchPageHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.match_head_view_layout, this, true);

        GlideUtils.loadAvatar(mDataBinding.anchorAvatar, LiveUtils.getChatSdkAvatarUrl());

        animInOut(true);
    }

    /**
     * If anchorInfo or its vcard is null, the text and the myAvatar image keep their previous
     * content.
     */
    public void setAnchorInfo(VCProto.AnchorInfo anchorInfo) {
        this.mAnchorInfo = anchorInfo;

        // content
        if (mAnchorInfo != null && mAnchorInfo.vcard != null) {
            // The nickname fills the placeholder in the match_success_desc string.
            mDataBinding.matchContent.setText(String.format(getResources().getString(R.string.match_success_desc), mAnchorInfo.vcard.nickName));
            GlideUtils.loadAvatar(mDataBinding.myAvatar, mAnchorInfo.vcard.avatarUrl);
        }
    }


    /**
     * The positive heights make the view enter from below. For a 300 px tall view, y goes from 300
     * to 0 on entry and from 0 to 300 on exit. The work is posted so that the height has been
     * measured.
     */
    private void animInOut(boolean in) {
        post(new Runnable() {
            @Override
            public void run() {
                int start = in ? getMeasuredHeight() : 0;
                int end = in ? 0 : getMeasuredHeight();

                ValueAnimator animator = ValueAnimator.ofInt(start, end);
                setVisibility(View.VISIBLE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();

                        setY(currentValue);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!in) {
                            setVisibility(INVISIBLE);
                        } else {
                            // The avatars start moving only after the header has finished sliding
                            // in.
                            animAvatar(mDataBinding.anchorAvatarFrame, true);
                            animAvatar(mDataBinding.myAvatarFrame, false);
                        }
                    }
                });
                animator.setDuration(200);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            }
        });
    }

    /**
     * Here "self" is true for the anchor frame and false for the my frame. Without right-to-left
     * layout, the self frame comes from the left edge and the other from the right; right-to-left
     * swaps the sides. For example, with a 1080 px screen, a 200 px frame and 22 dp equal to 66
     * px, the left frame ends at x 406, with its right edge 66 px past the centre. The right frame
     * ends at x 474, so the two overlap in the middle.
     */
    private void animAvatar(View view, boolean self) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // The frame is made visible inside the posted run so that its width is measured
                // before it is used.
                view.setVisibility(VISIBLE);

                int width = view.getWidth();

                int startValue;
                int endValue;

                if ((self && !NetworkUtils.isRtl()) || (!self && NetworkUtils.isRtl())) {
                    startValue = -width;
                    endValue = NetworkUtils.getScreenWidth() / 2 - width + NetworkUtils.dpToPx(22);
                } else if ((self && NetworkUtils.isRtl()) || (!self && !NetworkUtils.isRtl())) {
                    startValue = NetworkUtils.getScreenWidth();
                    endValue = NetworkUtils.getScreenWidth() / 2 - NetworkUtils.dpToPx(22);
                } else {
                    startValue = 0;
                    endValue = 0;
                }

                ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        view.setX(currentValue);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // This runs when each avatar ends, and both use the same 800 ms duration.
                        mDataBinding.matchAnimation.setVisibility(VISIBLE);
                    }
                });
                animator.setDuration(800);
                // The interpolator pulls the frame back first and overshoots the end point before
                // it settles.
                animator.setInterpolator(new AnticipateOvershootInterpolator());
                animator.start();
            }
        });
    }


    /**
     * Only slides the view down. The avatars keep their positions.
     */
    public void dismiss() {
        animInOut(false);
    }


    /**
     * Takes a drawable resource id.
     */
    public void setMatchIcon(int matchIcon) {
        mDataBinding.matchIcon.setImageResource(matchIcon);
    }
}
