/*
 * Drives a spin screen: a start click checks the network and the stored remaining count, then
 * starts the fruit machine and hides the windows view. The machine's pick callbacks fill the
 * windows, and when the roll finishes the windows play the result, the start button pulses and a
 * shimmer runs. Once playback starts for a non-VIP user, a server request refreshes the stored
 * count, so the next click sees the new value. A screen-bright wake lock is taken only after the
 * first spin, and it is released whenever the fragment stops, is hidden or loses its view, which
 * also cancels a roll in progress.
 */
package com.lorvavan.chat.module.show;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.FruitMachineBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.show.view.AnchorSlot;
import com.lorvavan.chat.module.show.view.FruitMachine;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public final class ShowFragment extends BindingVisibilityFragment<FruitMachineBaseBinding> {

    /**
     * Held only between setEnabled(true) and setEnabled(false); null means this fragment owns no
     * lock.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Time in milliseconds of the last click that passed the debounce; clicks that then fail the
     * network or remaining check still update it.
     */
    private long lastClickTime = 0;

    /**
     * Starts true and is cleared by the first accepted spin; while it is true, setEnabled(true)
     * takes no wake lock.
     */
    private boolean idle = true;

    /**
     * Set when a roll is started; cleared once the result has played for a non-VIP user.
     */
    private boolean awaitingReport = false;

    @Override
    public final void tryLazyInit() {
        UIHelper.fitStatusBarHeight(binding.statusBarView);

        // The listener removes itself on its first call, so the pulse is sized only once.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        binding.snapshotButton.setOnClickListener(this::onSnapshotClick);
        binding.cameraButton.setOnClickListener(this::onCameraClick);
        binding.startButton.setOnClickListener(this::onStartClick);

        // awaitingReport is cleared before resetRemain, so the refresh runs at most once per spin;
        // for VIP users the flag stays set and no request is sent.
        binding.windowsView.setListener(new WindowsView.PlayListener() {
            @Override
            public void onPlayStarted() {
                // the result has been played, refresh the remaining plays for non-VIP users
                if (awaitingReport) {
                    AccountUtils.getInstance();
                    if (!AccountUtils.isVip()) {
                        awaitingReport = false;
                        resetRemain();
                    }
                }
            }

            @Override
            public void onRequestNext(int step, String pickedImageUrl) {
                // The windows view asks for each next image, and the machine answers through
                // onPickedOne, which updates that one slot.
                binding.fruitMachine.pickOne(step, pickedImageUrl);
            }
        });

        binding.fruitMachine.setListener(new FruitMachine.FruitMachineListener() {
            @Override
            public void onRollFinished() {
                // playResultAnimation re-enables the start button, so the pulse keeps looping
                // until the next spin.
                playResultAnimation();
                binding.windowsView.stopAndPlay();
                binding.shimmerLayout.postDelayed(ShowFragment.this::startShimmer, 1000);
            }

            @Override
            public void onPicked(AnchorSlot[] anchorSlots) {
                binding.windowsView.updateAll(anchorSlots);
            }

            @Override
            public void onPickedOne(AnchorSlot[] anchorSlots, int pos) {
                binding.windowsView.updateOne(anchorSlots, pos);
            }
        });

        // This request is bound to DESTROY so it is dropped with the fragment; the refresh in
        // resetRemain passes null instead.
        ApiProvider.requestFruitsRemain(bindUntilEvent(FragmentEvent.DESTROY), 1, new InitRemainCallback(this));
    }

    private void startShimmer() {
        binding.shimmerLayout.startShimmerAnimation();
        binding.shimmerLayout.postDelayed(this::stopShimmer, 2500);
    }

    private void stopShimmer() {
        binding.shimmerLayout.stopShimmerAnimation();
    }

    private void onStartClick(View view) {
        long now = System.currentTimeMillis();
        // Debounce window of one second. Example: with lastClickTime 5000, a click at 5600 gives
        // 600 and is ignored, while one at 6100 passes. Because of abs, a clock that moved back by
        // under a second also counts as too soon.
        if (Math.abs(now - lastClickTime) < 1000) {
            return;
        }

        lastClickTime = now;
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            AnalyticsReporter.logShowSpinClick(false, "no network");

            Toast.makeText(App.getInstance(), App.getInstance().getString(R.string.error_no_network_des), Toast.LENGTH_SHORT)
                .show();
            return;
        }

        // With no remaining plays, a non-VIP user is sent to the subscription screen instead of
        // spinning.
        if (!hasRemainingTimes()) {
            AnalyticsReporter.logShowSpinClick(false, "no times");

            NewVipSubActivity.start(getContext(), "show_vip_dialog");
            return;
        }

        AnalyticsReporter.logShowSpinClick(true, null);

        // idle must be false before setEnabled(true), or no wake lock would be taken on the first
        // spin.
        idle = false;
        awaitingReport = true;

        setEnabled(true);

        // The button is disabled after 500 ms, so at the end of the current cycle onAnimationEnd
        // sees it disabled and hides the pulse view.
        binding.startButton.postDelayed(this::disableStartButton, 500);

        binding.windowsView.startAndHide();
        binding.fruitMachine.startRoll();
    }

    private void showWaitModeDialog() {
        WaitModeDialog.newInstance().show(getChildFragmentManager(), "WaitModeDialog");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array is handled the same as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (getActivity() != null) {
                // Passes the granted subset of the requested permissions back to PermissionUtils;
                // both listener callbacks do nothing.
                PermissionUtils.requestPermissions((AppCompatActivity) getActivity(),
                    PermissionUtils.getGrantedPermissions(permissions, grantResults)
                    , new PermissionUtils.PermissionListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSettings() {

                    }
                });
            }
            return;
        }

        // Only the first permission is checked, and the request code is not, so any granted
        // request that begins with CAMERA opens the wait dialog.
        String grantedPermission = permissions[0];
        if (Manifest.permission.CAMERA.equals(grantedPermission)) {
            showWaitModeDialog();
        }
    }

    @Override
    public final void onDestroyView() {
        setEnabled(false);
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // binding may already be null here; the windows view is released and the container emptied
        // only when it is set.
        if (binding != null) {
            binding.windowsView.release();
            binding.contentContainer.removeAllViews();
        }

        super.onDestroy();
    }

    private void onCameraClick(View view) {
        if (getActivity() != null) {
            if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                showWaitModeDialog();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CAMERA }, 0);
            }
        }
    }

    private void onSnapshotClick(View view) {
        // Stays disabled until the snapshot callback reaches showReportDialog, so snapshots cannot
        // overlap.
        binding.snapshotButton.setEnabled(false);

        binding.windowsView.snapshot(this::showReportDialog);
    }

    private void showReportDialog(ArrayList<String> urls, ArrayList<Bitmap> bitmaps) {
        binding.snapshotButton.setEnabled(true);

        if (urls.isEmpty()) {
            Toast.makeText(App.getInstance(), App.getInstance().getString(R.string.show_report_nobody),
                Toast.LENGTH_SHORT).show();
        } else {
            ReportDialogFragment fragment = ReportDialogFragment.newInstance("", "show_vip_dialog");
            fragment.setImages(urls, bitmaps);
            fragment.show(getFragmentManager(), "ReportFragment");
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isAdded()) {
                AnalyticsReporter.logShowShow();

                // The notice appears each time the fragment becomes visible, until its confirm
                // button stores has_show_show_notice as true.
                if (!ConfigManager.getInstance().getBoolean("has_show_show_notice")) {
                    ShowNoticeDialog.newInstance().show(getChildFragmentManager(), "ShowNoticeDialog");
                }

                // Takes a wake lock only if a spin has already happened, because setEnabled checks
                // idle.
                setEnabled(true);
            }
        } else {
            stopRolling();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Restores the wake lock that onStop released, but only when the fragment is the visible
        // page.
        if (getUserVisibleHint()) {
            setEnabled(true);
        }
    }

    @Override
    public final void onStop() {
        stopRolling();
        super.onStop();
    }

    private void stopRolling() {
        if (binding != null) {
            binding.windowsView.resetAll();
            // A roll interrupted here is reset, and the hint pulse one second later re-enables the
            // start button only if another spin is allowed.
            if (binding.fruitMachine.isRolling()) {
                binding.fruitMachine.resetAll();
                if (hasRemainingTimes()) {
                    binding.getRoot().postDelayed(this::playHintAnimation, 1000);
                }
            }
        }

        setEnabled(false);
    }

    private void playHintAnimation() {
        playResultAnimation();
    }

    /**
     * A stored count of 0 allows a spin only for VIP users; any other value, including a negative
     * one, counts as remaining.
     */
    private static boolean hasRemainingTimes() {
        int remain = ConfigManager.getInstance().getInt("show_fruit_remain");
        if (remain == 0) {
            AccountUtils.getInstance();
            return AccountUtils.isVip();
        }

        return true;
    }

    /**
     * Acquires or releases the wake lock that keeps the screen on while playing.
     */
    private void setEnabled(boolean enabled) {
        try {
            if (enabled) {
                // Needs a spin to have happened, no lock already held by this fragment, and an
                // attached context.
                if (!idle && wakeLock == null && getContext() != null) {
                    PowerManager pManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
                    if (pManager != null) {
                        wakeLock =
                            pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                                "ShowFragment:");
                        // The timeout is in milliseconds, so the lock expires after one hour even
                        // if it is never released.
                        wakeLock.acquire(3600000L);
                    }
                }
            } else {
                if (wakeLock != null) {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    wakeLock = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playResultAnimation() {
        binding.startButton.setEnabled(true);

        // Grows to 1.4 times the width and 1.6 times the height around the view's centre while
        // fading from opaque to invisible, over one second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.4f, 1, 1.6f, Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);

        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (binding != null) {
                    // Restarts the same set after each cycle while the button is enabled, which
                    // makes the pulse repeat; once the button is disabled, the pulse view is
                    // hidden.
                    if (binding.startButton.isEnabled()) {
                        binding.pulseView.startAnimation(animationSet);
                    } else {
                        binding.pulseView.clearAnimation();
                        binding.pulseView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.pulseView.setVisibility(View.VISIBLE);
        binding.pulseView.startAnimation(animationSet);
    }

    private void disableStartButton() {
        binding.startButton.setEnabled(false);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            // Removed first, so later layout passes do not resize or restart the pulse.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.pulseView.getLayoutParams();
            // The pulse is 5/6 of the button in each dimension, using integer division: a 120 by
            // 60 button gives 100 by 50.
            layoutParams.width = binding.startButton.getWidth() * 5 / 6;
            layoutParams.height = binding.startButton.getHeight() * 5 / 6;
            playResultAnimation();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_show;
    }

    private void resetRemain() {
        AnalyticsReporter.logShowReduceRemain();

        // Not bound to the fragment lifecycle; its callback only updates the stored count, which
        // hasRemainingTimes reads on the next click.
        ApiProvider.requestFruitsRemain(null, 2, new ResetRemainCallback(this));
    }
}
