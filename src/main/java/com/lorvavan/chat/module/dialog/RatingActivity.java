/*
 * An activity styled as a five-star rating dialog. It loops a guide animation that moves a hint
 * image across the stars and lights them up one by one. The first star tap stops the loop, hides
 * the guide and reveals the submit button. Submitting the fifth star opens the store listing, and
 * any other rating shows a thank-you toast. setRating() is shared by the animation and the taps,
 * and the chosen index is kept in rating. The animator is cancelled on destroy.
 */
package com.lorvavan.chat.module.dialog;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.RatingDialogBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class RatingActivity extends VideoChatActivity<RatingDialogBinding> {

    private ValueAnimator animator;
    private ImageView[] starViews;
    boolean mirrored = false;
    /**
     * Zero-based star index: 0 is the first star and 4 is the fifth. Analytics receive rating + 1.
     */
    private int rating = 0;

    @Override
    public final void initData() {
        AnalyticsReporter.logEvent("event_ratingn_dialog_show");
        // In a right-to-left layout, the guide's horizontal offset is negated so the hint moves in
        // the mirrored direction.
        this.mirrored = NetworkUtils.isRtl();
        binding.closeButton.setOnClickListener(this::onCloseClick);

        binding.submitButton.setOnClickListener(RatingActivity.this::onSubmitClick);

        starViews = new ImageView[5];
        starViews[0] = binding.star1;
        starViews[1] = binding.star2;
        starViews[2] = binding.star3;
        starViews[3] = binding.star4;
        starViews[4] = binding.star5;
        // Each listener captures its own index copy, so star i reports i.
        for (int i = 0; i < starViews.length; i++) {
            int index = i;
            starViews[i].setOnClickListener(view -> RatingActivity.this.onStarClick(index, view));
        }
        // Slides the guide image across the stars, fading it out near the end of each cycle
        animator = ValueAnimator.ofInt(0, 190);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                int layoutDirection = mirrored ? -1 : 1;

                if(value < 180) {
                    binding.guideImage.setImageAlpha(255);
                }else {
                        // Alpha drops in steps of 25 over the last values: 180 gives 250, 189
                        // gives 25 and 190 gives 0.
                        binding.guideImage.setImageAlpha((190 - value) * 25);
                }
                binding.guideImage.setTranslationX(layoutDirection * NetworkUtils.getShakeOffset(value));
                // Dividing by 45 lights the stars in turn: 0–44 gives index 0, 45–89 gives 1,
                // 90–134 gives 2, 135–179 gives 3 and 180–190 gives 4.
                setRating(value / 45);

            }
        });
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rating_dialog;
    }

    @Override
    public void onBackPressed() {

    }

    private void onCloseClick(View view) {
        AnalyticsReporter.logEvent("event_ratingn_dialog_close");
        finish();
        overridePendingTransition(0, 0);
    }

    private void onSubmitClick(View view) {
        // Before any star is tapped, rating holds whatever the animation last set. The submit
        // button only appears after a tap, though.
        AnalyticsReporter.logRatingRateClick(rating + 1);
        if (rating == 4) { //5分
            // Index 4 opens the store page for the app's package through a market URI.
            Uri uri = Uri.parse("market://details?id=com.mumu.videochat.india");
            UIHelper.goToGpPlayStore(this, uri);
        } else {
            Toast.makeText(App.getContext(), R.string.rate_thanks, Toast.LENGTH_LONG).show();
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private void onStarClick(int index, View view) {
        binding.guideImage.setVisibility(View.GONE);
        binding.guideText.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.VISIBLE);

        // The animation is cancelled before the tapped index is applied, so a later animation
        // frame cannot overwrite the user's choice.
        if (animator != null) {
            animator.cancel();
        }

        setRating(index);
    }

    /**
     * Stars before the index get image level 1, the star at the index gets level 2, and those
     * after get level 0. Index 2, for example, gives levels 1, 1, 2, 0, 0.
     */
    public final void setRating(int index) {
        rating = index;
        for (int i = 0 ; i < starViews.length; i++) {
            if (i < index) {
                starViews[i].setImageLevel(1);
            } else if (i == index) {
                starViews[i].setImageLevel(2);
            } else {
                starViews[i].setImageLevel(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The infinite animator is cancelled so it stops calling into the bindings after the
        // activity is gone.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
