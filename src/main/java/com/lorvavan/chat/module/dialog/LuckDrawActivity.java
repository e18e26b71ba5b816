/*
 * Runs a lucky-draw wheel: it loads the prize list and wheel images once per view model, lets the
 * user spin, and animates the wheel while the draw request runs. PrizeViewModel holds the request
 * disposables and two LiveData values that this activity observes in initData, and each request is
 * subscribed with consumer objects that receive the view model. A spin plays a fixed six-turn
 * rotation and then, if the draw result has arrived, a slowing turn to the prize angle. A separate
 * timer opens PrizeActivity 3.6 s after the spin starts. The screen closes when no chances remain,
 * when the prize screen returns RESULT_OK, or when close is tapped.
 */
package com.lorvavan.chat.module.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.AwardTextBinding;
import com.lorvavan.chat.databinding.LuckDrawBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;

public class LuckDrawActivity extends VideoChatActivity<LuckDrawBinding> {

    /**
     * Runs the delayed showPrize; onDestroy removes all its callbacks so the prize screen cannot
     * open after destruction.
     */
    private Handler handler = new Handler();
    private MultiTypeAdapter prizeAdapter;

    private PrizeViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_luck_draw;
    }

    public static void start(Context context, String source, String openIndex) {
        Intent intent = new Intent(context, LuckDrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("EXTRA_OPEN_INDEX", openIndex);
        context.startActivity(intent);
    }

    /**
     * Binds each RechargePrize to a row, with description as the title and name as the subtitle;
     * both bind overloads cast their arguments and route to bindPrize.
     */
    final class RechargePrizeAdapter extends BaseItemBinder {

        @Override
        public final int getViewType() {
            return 0;
        }

        private void bindPrize(BindingViewHolder<AwardTextBinding> holder, VCProto.RechargePrize prize) {
            super.bind(holder, prize);
            holder.binding.mAwardTitle.setText(prize.description);
            holder.binding.mAwardDesc.setText(prize.name);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.luck_item_view;
        }

        @Override
        public final void bind(BindingViewHolder holder, Object input) {
            bindPrize(holder, (VCProto.RechargePrize) input);
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, Object input) {
            bindPrize((BindingViewHolder<AwardTextBinding>) holder, (VCProto.RechargePrize) input);
        }
    }

    @Override
    public final void initData() {
        viewModel = ViewModelProviders.of(this).get(PrizeViewModel.class);
        // The prize list is requested only once per view model.
        if (viewModel.rechargePrizeLiveData == null) {
            viewModel.rechargePrizeLiveData = new MutableLiveData<>();
            viewModel.rechargeDisposable = RxSchedulers.subscribe(ApiProvider.requestDrawPrize(),
                    new RechargePrizeConsumer(viewModel), new RechargeErrorConsumer(viewModel));
        }
        // Observers are added on every creation, so a recreated activity receives the value the
        // LiveData already holds.
        viewModel.rechargePrizeLiveData.observe(this, rechargePrizeResponse -> onPrizesLoaded(rechargePrizeResponse));
        // Unlike rechargePrizeLiveData, drawPrizeLiveData is not created here, so it has to exist
        // on the view model already.
        viewModel.drawPrizeLiveData.observe(this, prizeResponse -> setPrizeResponse(prizeResponse));
        prizeAdapter = new MultiTypeAdapter();
        prizeAdapter.register(VCProto.RechargePrize.class, new RechargePrizeAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(prizeAdapter);

        binding.spinButton.setOnClickListener(v -> spin(v));
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
        // The remaining count decides closing and the chances label, see updateChancesLeft.
        LuckyDrawManager.getInstance().remainingCount.observe(this, remainingCount -> updateChancesLeft(remainingCount));
        // The loading view stays up until the prize list arrives in onPrizesLoaded.
        binding.loadingView.setVisibility(View.VISIBLE);

        AnalyticsReporter.logDrawDialogShow(getIntent().getStringExtra("source"));
    }

    /**
     * Latest draw result, cleared at each spin so that the animation and showPrize use only a
     * response from the current spin.
     */
    VCProto.DrawPrizeResponse prizeResponse;

    private void setPrizeResponse(VCProto.DrawPrizeResponse prizeResponse) {
        this.prizeResponse = prizeResponse;
    }


    ValueAnimator spinAnimator;
    /**
     * Disables the button, starts the draw request and turns the wheel six full turns (2160
     * degrees) at constant speed over 2.5 s. If a response is in when that ends, a 1 s slowing
     * turn runs from 0 to 360 + angleStay, e.g. angleStay 90 gives 450 and rests at 90 degrees.
     * Without a response the button is simply re-enabled. showPrize is posted at 3.6 s, just after
     * the 2.5 + 1 = 3.5 s of animation.
     */
    private void spin(View view) {
        prizeResponse = null;
        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(0, 360 * 6);//选择动画数值范围
        rotateAnimator.setDuration(2500).setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(animation -> onSpinUpdate(animation));
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                new StringBuilder("First Anim Stop ").append(prizeResponse);
                if (prizeResponse != null) {
                    new StringBuilder("random dot ").append(prizeResponse.angleStay);
                    // Starting at 0 matches where the first turn stopped, since 2160 degrees is a
                    // whole number of turns.
                    spinAnimator = ValueAnimator.ofFloat(0, 360 + prizeResponse.angleStay);
                    spinAnimator.setDuration(1000);
                    spinAnimator.setInterpolator(new DecelerateInterpolator());
                    spinAnimator.addUpdateListener(animation1 -> onRotationUpdate(animation1));
                    spinAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.spinButton.setBackground(getResources().getDrawable(R.drawable.luck_go_btn));
                            binding.spinButton.setEnabled(true);
                        }
                    });
                    spinAnimator.start();
                } else {
                    binding.spinButton.setBackground(getResources().getDrawable(R.drawable.luck_go_btn));
                    binding.spinButton.setEnabled(true);
                }
            }

        });
        rotateAnimator.start();
        handler.postDelayed(() -> showPrize(), 3600);

        binding.spinButton.setBackground(getResources().getDrawable(R.drawable.luck_go_gray));
        binding.spinButton.setEnabled(false);
        // The disposable is kept on the view model alongside the prize-list one.
        viewModel.drawDisposable = RxSchedulers.subscribe(ApiProvider.requestPrize(),
                new DrawPrizeConsumer(viewModel), new DrawErrorConsumer(viewModel));
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Null is ignored; 0 closes the screen, 1 hides the label, and larger counts show the number.
     */
    private void updateChancesLeft(Integer remainingCount) {
        if (remainingCount != null) {
            if (remainingCount == 0) {
                finish();
            } else if (remainingCount == 1) {
                binding.chancesLeftText.setVisibility(View.GONE);
            } else {
                binding.chancesLeftText.setVisibility(View.VISIBLE);
                binding.chancesLeftText.setText(getResources().getString(R.string.chance_left, remainingCount));
            }
        }
    }


    private void onSpinUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        binding.wheelImage.setRotation(value);
    }

    private void onRotationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        binding.wheelImage.setRotation(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one PrizeActivity.start uses, and it sets RESULT_OK when the user
        // chooses to recharge.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Asks LuckyDrawManager for a draw each time the screen leaves the foreground, which
        // includes the path through finish.
        LuckyDrawManager.getInstance().requestDraw(null, false, null);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Opens PrizeActivity only if a draw response arrived within 3.6 s, but logs the result either
     * way, possibly as null.
     */
    private void showPrize() {
        if (prizeResponse != null) {
            PrizeActivity.start(this, prizeResponse, getIntent().getStringExtra("EXTRA_OPEN_INDEX"));
        }
        AnalyticsReporter.logDrawResult(prizeResponse);
    }

    /**
     * A null response leaves the loading view up. Otherwise it fills the list and loads both wheel
     * images, setting each only while the activity is neither finishing nor destroyed.
     */
    private void onPrizesLoaded(VCProto.RechargePrizeResponse prizeResponse) {
        if (prizeResponse != null) {
            binding.loadingView.setVisibility(View.GONE);
            prizeAdapter.setItems(new ArrayList(Arrays.asList(prizeResponse.rechargePrizes)));

            GlideUtils.loadBitmapTarget(this, prizeResponse.prizeWheel, new com.bumptech.glide.request.target.SimpleTarget() {
                @Override
                public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    if (!isFinishing() && !isDestroyed()) {
                        binding.wheelImage.setImageBitmap(bitmap);
                    }
                }
            });

            GlideUtils.loadBitmapTarget(this, prizeResponse.prizePoint, new com.bumptech.glide.request.target.SimpleTarget() {
                @Override
                public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    if (!isFinishing() && !isDestroyed()) {
                        binding.pointImage.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }
}
