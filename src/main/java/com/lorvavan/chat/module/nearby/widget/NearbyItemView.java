/*
 * A list cell that inflates a bound layout, fills an avatar and a one-line label from a nearby
 * entry, and pops its content in or out with staggered scale and fade animations. The label shows
 * a country name when the signed-in user is VIP and a rounded kilometre distance otherwise.
 * prevAnim holds the latest set so each new start, and reset, can cancel it first. isShowing,
 * changed only by finished animations, blocks an appear while already shown and a disappear while
 * hidden.
 */
package com.lorvavan.chat.module.nearby.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.databinding.NearbyItemBinding;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

import java.text.DecimalFormat;

public class NearbyItemView extends ConstraintLayout {

    /**
     * Last started set; a new appear or disappear cancels it if it is still running, and reset
     * cancels it if running or paused.
     */
    protected Animator prevAnim;
    /**
     * True only after an appear runs to its end uncancelled; cleared when a disappear ends, even a
     * cancelled one.
     */
    private boolean isShowing = false;
    private NearbyItemBinding databinding;

    public NearbyItemView(Context context) {
        super(context);
        init();
    }

    public NearbyItemView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NearbyItemView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        databinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_near_by, this, true);
    }

    /**
     * Shows the raw number with no unit or rounding, unlike the distance path of loadNearbyInfo.
     */
    public void test(int distance) {
        databinding.tvDistance.setText(String.valueOf(distance));
    }

    /**
     * load anchor info when fetched
     */
    public void loadNearbyInfo(VCProto.NearbyInfo anchor) {
        // Clearing comes before the null check, so a null anchor still drops the old avatar but
        // leaves the label text as it was.
        clearRequestInner();//reset the glide state first
        if (anchor == null) {
            return;
        }
        if (anchor.vcard != null) {
            GlideUtils.loadNearby(databinding.ivAvatar, anchor.vcard.avatarUrl);
        }

        //normal user:show distance with correct unit
        //Vip user:show country name
        boolean isVip = isVip();
        if (isVip) {
            if (anchor.vcard != null && !TextUtils.isEmpty(anchor.vcard.countryCode)) {
                String countryName = CountryNames.getCountryName(anchor.vcard.countryCode);
                databinding.tvDistance.setText(countryName);
            } else {
                databinding.tvDistance.setText("");
            }
        } else {
            // Rounds to two decimals, then prints one: distance 1234 gives round(123.4)=123, and
            // 123/100=1.23 is shown as "1.2km". DecimalFormat rounds half-even and uses the
            // default locale's decimal separator. A zero or negative distance leaves the label
            // empty.
            if (anchor.distance > 0) {
                int decimal = Math.round(anchor.distance / 10f);
                float resultMeter = (float) decimal / 100;
                String distance = new DecimalFormat("0.0").format(resultMeter) + "km";
                databinding.tvDistance.setText(distance);
            } else {
                databinding.tvDistance.setText("");
            }
        }
    }

    /**
     * Only reports VIP when a user profile is cached. AccountUtils.refresh() runs on every call
     * before the check.
     */
    private boolean isVip() {
        if (InfoCacheManager.getInstance().userProfile != null) {
            AccountUtils.refresh();
            boolean isVip = AccountUtils.isVip();
            if (isVip) {
                return true;
            }
        }
        return false;
    }


    public void startAppearAnim(int index, int interval, int duration,
                                int initialDelay, final AnimatorListenerAdapter listener) {
        // An already shown view is left alone. A running appear has not set isShowing yet, so
        // calling again cancels and restarts it.
        if (isShowing) {
            return;
        }
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        // Alpha is zeroed before the set starts, so the content begins hidden whatever an earlier
        // cancelled animation left behind.
        databinding.content.setAlpha(0f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(databinding.content, "scaleX", 0, 1);
        // Both scale axes share the elastic curve with period 0.38, so the content overshoots full
        // size before settling. Alpha reaches 1 in a third of the time on a smoothstep curve.
        scaleX.setInterpolator(new ElasticInterpolator(0.38f));
        scaleX.setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(databinding.content, "scaleY", 0, 1);
        scaleY.setInterpolator(new ElasticInterpolator(0.38f));
        scaleY.setDuration(duration);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(databinding.content, "alpha", 0, 1);
        alpha.setDuration(duration / 3);
        alpha.setInterpolator(new SmoothStepInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        // Staggers the cells: index 3 with interval 100 and initialDelay 50 starts after 350 ms.
        animatorSet.setStartDelay(index * interval + initialDelay);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too, so this flag keeps a
            // cancelled appear from marking the view as shown.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animator) {
                if (null != listener) {
                    listener.onAnimationStart(animator);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animatorSet.removeAllListeners();
                // The caller's end callback runs for both completed and cancelled appears.
                if (null != listener) {
                    listener.onAnimationEnd(animator);
                }
                if (!cancelled) {
                    isShowing = true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
                if (null != listener) {
                    listener.onAnimationCancel(animator);
                }
            }
        });
        animatorSet.start();
        prevAnim = animatorSet;
    }

    public void startDisappearAnim(int index, int interval, int duration,
                                   int initialDelay, final Animator.AnimatorListener listener) {
        // Only a shown view disappears; a view whose appear is still running or was cancelled is
        // skipped.
        if (!isShowing) {
            return;
        }
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        databinding.content.setAlpha(1f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(databinding.content, "scaleX", 1, 0);
        scaleX.setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(databinding.content, "scaleY", 1, 0);
        scaleY.setDuration(duration);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(databinding.content, "alpha", 1, 0);
        alpha.setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setStartDelay(index * interval + initialDelay);
        // Unlike appear, one smoothstep interpolator on the set drives all three animators over
        // the same duration.
        animatorSet.setInterpolator(new SmoothStepInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (null != listener) {
                    listener.onAnimationStart(animator);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animatorSet.removeAllListeners();
                if (null != listener) {
                    listener.onAnimationEnd(animator);
                }
                // Also runs after a cancel, so a cancelled disappear still counts the view as
                // hidden.
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (null != listener) {
                    listener.onAnimationCancel(animator);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
        prevAnim = animatorSet;
    }

    public void reset() {
        // Cancelling here fires the set's end callback, so a running disappear still clears
        // isShowing. Reset itself only snaps the scale to 0 and never changes isShowing.
        if (prevAnim != null && (prevAnim.isRunning() || prevAnim.isPaused())) {
            prevAnim.cancel();
            prevAnim = null;
        }
        if (databinding != null) {
            databinding.content.setScaleX(0);
            databinding.content.setScaleY(0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (databinding != null) {
            // Stops any pending avatar load for a view that is leaving the window.
            clearRequestInner();
        }
    }

    private void clearRequestInner() {
        try {
            // Glide.with throws for a view whose activity is already destroyed, which is one case
            // the catch covers.
            Glide.with(databinding.ivAvatar).clear(databinding.ivAvatar);
        } catch (Exception e) {
            // failures while clearing the image request are ignored
        }
    }
}
