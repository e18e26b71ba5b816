/*
 * Builds a full-screen, non-cancelable dialog for a blocked account, filled from the cached block
 * info. It can count down the remaining block time once per second on the main thread. The
 * countdown starts in the constructor, not in show(), so the time keeps running from construction.
 * dismiss() must be called to stop the ticker as well as close the window. The contact button
 * opens a support chat for the current user.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DialogBlockBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.aihelp.AiHelpSupport;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.concurrent.TimeUnit;

public final class BlockDialog {

    protected Context context;
    protected androidx.appcompat.app.AlertDialog dialog;

    protected DialogBlockBinding binding;

    /**
     * Holds the per-second ticker. It is only assigned when the computed remaining time is above
     * zero, so it can be null.
     */
    private io.reactivex.disposables.Disposable countDownDisposable;

    public BlockDialog(Context context) {
        this.context = context;
        dialog = new androidx.appcompat.app.AlertDialog.Builder(context).create();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_block, null, false);
        // Consumes clicks on the content area
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a support chat tagged with the current user's id and the suffixes
                // "block_dialog" and "block", then logs the contact tap.
                AiHelpSupport.openChatWithSuffix(InfoCacheManager.getCurrentUserJid(), "block_dialog", "block");
                AnalyticsReporter.logAccountFrozenClickContact();
            }
        });

        VCProto.BlockInfo info = InfoCacheManager.getBlockInfo();
        if (info != null) {
            binding.titleText.setText(info.title);
            binding.contentText.setText(info.content);
            long countDown = info.countDown;
            long serverStartTime = InfoCacheManager.getServerTime() / 1000;
            long now =  NetworkUtils.getCurrentTimeMillis() / 1000;
            // Remaining seconds are the block duration plus the server time in seconds, minus the
            // current time in seconds. For example, a countDown of 600, a server time of 1000 s
            // and a now of 1100 s give 500.
            long remaining = countDown + serverStartTime - now;
            // A remaining of zero or less skips the ticker and hides the countdown text.
            if (remaining > 0) {
                // The ticker emits 0 through remaining-1: the first value arrives at once and each
                // later one comes 1 second after the previous. Values are produced on the io
                // scheduler but delivered on the main thread, so updateCountDown can touch views.
                countDownDisposable = io.reactivex.Observable.intervalRange(0L, remaining, 0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                            @Override
                            public void onNext(Object o) {
                                long counter = (Long)o;
                                // With remaining 500, the first tick shows 499 and the last tick,
                                // counter 499, gives 0, which hides the text.
                                long countDownCurrent = remaining - counter - 1;
                                updateCountDown(countDownCurrent);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // Releases this observer once the range has finished emitting.
                                dispose();
                            }
                        });
            } else {
                updateCountDown(remaining);
            }
        }

        dialog.setView(binding.getRoot());

    }

    private void updateCountDown(long counter) {
        if (counter <= 0) {
            binding.countDownText.setVisibility(View.GONE);
            return;
        }

        binding.countDownText.setVisibility(View.VISIBLE);

        // Splits the seconds into hours, minutes and seconds, each padded to two digits. Hours are
        // capped at 99. For example, 3725 becomes "01:02:05", and 400000 seconds (111 hours) shows
        // as "99:06:40".
        long secondUnit = counter % 60;
        long minuteCount = counter / 60;
        long minuteUnit = minuteCount % 60;
        long hourCount = minuteCount / 60;
        long hourUnit = hourCount > 99 ? 99 : hourCount;

        String hour = hourUnit < 10 ? "0" + hourUnit : String.valueOf(hourUnit);
        String minute = minuteUnit < 10 ? "0" + minuteUnit : String.valueOf(minuteUnit);
        String second = secondUnit < 10 ? "0" + secondUnit : String.valueOf(secondUnit);

        String time = hour + ":" + minute + ":" + second;
        binding.countDownText.setText(context.getString(R.string.block_time, time));
    }

    /**
     * Any exception thrown while showing or resizing is caught and dropped.
     */
    public final void show() {

        try {
            if (dialog != null) {
                dialog.setCancelable(false);
                dialog.show();
                // After the dialog is shown, its window attributes are copied and the width and
                // height set to match the parent. The decor padding is removed and the background
                // replaced with an empty ColorDrawable, so the layout fills the whole screen.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            }
        }catch (Exception e) {

        }
    }

    public final void dismiss() {

        // The ticker is stopped first, so no more updates reach the bindings after the window has
        // been closed.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
