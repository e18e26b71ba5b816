/*
 * Runs the unlock flow for one anchor video shown in a control view. The video counts as unlocked
 * once its videoUrl is set: by a coin purchase, by a local broadcast from an instance that bought
 * the same video, or by a refetch of the anchor's videos after the account turns VIP. Each path
 * then calls refreshVideoState, which updates the view and hides the controls when unlocked.
 * Purchase results, VIP changes and the first locked page view are reported to analytics.
 */
package com.lorvavan.chat.module.live.present;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.PaymentViewCallback;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.view.LiveControlView;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VideoUnlockPresenter implements AccountInfoListener {

    public Activity activity;
    public LiveControlView view;
    public androidx.fragment.app.FragmentManager fragmentManager;

    public String anchorJId;
    public String source;
    /**
     * This must be set before refreshVideoState, setVisible, the receiver or any purchase callback
     * runs, since each reads it without a null check.
     */
    public AnchorVideoInfo video;

    public Set<io.reactivex.disposables.Disposable> disposables = new HashSet<>();
    /**
     * This limits the page-show event to at most one per presenter.
     */
    private boolean exposureTracked = false;

    /**
     * vipTracked is only read in this class, so while it is false each VIP account update logs a
     * vip success.
     */
    public boolean vipTracked;
    public boolean visible = false;

    public VideoUnlockPresenter(Activity activity, LiveControlView view, androidx.fragment.app.FragmentManager fragmentManager) {
        this.activity = activity;
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    public final void refreshVideoState() {
        // The view is enabled only while the video is still locked, that is, while videoUrl is
        // empty.
        view.setEnabled(TextUtils.isEmpty(video.videoUrl));

        String path = LiveUtils.getLocalVideoPath(video.videoUrl);
        // The title and the unlocked check run only when LiveUtils returns a non-empty local path.
        // Otherwise the view keeps just the setEnabled state.
        if (!TextUtils.isEmpty(path)) {
            view.showTitle(path);

            showPlayerIfUnlocked();
        }
    }

    public PaymentViewCallback purchaseCallback = new PaymentViewCallback() {
        @Override
        public final void onStart() {
        }

        @Override
        public final void onResult(boolean isSuccess) {
            // Only a successful payment starts the coin purchase; onStart and failed payments do
            // nothing.
            if (isSuccess) {
                purchaseVideo();
            }
        }
    };

    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast for the same video, matched by checkSum, copies its videoUrl here. The buying instance
            // receives its own broadcast and re-applies the same value.
            if (intent != null && TextUtils.equals(intent.getAction(), "action_purchase_video_success")) {
                AnchorVideoInfo extra = intent.getParcelableExtra("video_info");
                if (extra != null && TextUtils.equals(extra.checkSum, video.checkSum)) {
                    video.videoUrl = extra.videoUrl;
                    refreshVideoState();
                }
            }
        }
    };

    private void showPlayerIfUnlocked() {
        if (!TextUtils.isEmpty(video.videoUrl)) {
            view.hideControls();
        }
    }

    /**
     * Asks the SDK to unlock the video by anchor JId and checkSum. A non-empty URL counts as
     * success, while an empty URL or an error counts as failure, and each outcome shows a toast
     * and logs an analytics event.
     */
    public final void purchaseVideo() {
        disposables.add(RxSchedulers.subscribe(co.weldania.core.ChatSdk.api().purchaseVideo(anchorJId, video.checkSum),
                new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public final void accept(String url) throws Exception {
                        if (!TextUtils.isEmpty(url)) {
                            LBEToast.makeToastFromResource(activity, R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();

                            // videoUrl is set before broadcasting, so the sent video already carries it.
                            video.videoUrl = url;

                            // The success branch never calls refreshVideoState itself, so this
                            // instance's view updates only through the broadcast reaching
                            // purchaseReceiver.
                            Intent intent = new Intent("action_purchase_video_success");
                            intent.putExtra("video_info", video);
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

                            // Account info is refetched with no callback attached.
                            InfoCacheManager.getInstance().fetchAccountInfo((ResponseCallback) null);

                            trackPurchase("Success", "coins", "");
                        } else {
                            LBEToast.makeToastFromResource(activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                            trackPurchase("Failure", "coins", "no_reason");
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        LBEToast.makeToastFromResource(activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                        // The failure reason sent to analytics is the full stack-trace text.
                        trackPurchase("Failure", "coins", Log.getStackTraceString(throwable));
                    }
                }));
    }

    /**
     * Both payment paths report through here: purchaseVideo with coins and onChange with vip.
     */
    final void trackPurchase(String result, String paymentType, String failureReason) {
        AnalyticsReporter.logUnlockPrivateVideoPaidResult(anchorJId, source, paymentType, result, failureReason);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        // Becoming visible hides the controls if the video is unlocked and may log the page-show
        // event. Becoming hidden calls view.onClose.
        if (this.visible) {
            showPlayerIfUnlocked();

            trackExposure();
        } else {
            view.onClose();
        }
    }

    private void trackExposure() {
        // This logs only while visible, still locked and not yet logged, so a video unlocked
        // before it is first shown never logs.
        if (visible && TextUtils.isEmpty(video.videoUrl) && !exposureTracked) {
            AnalyticsReporter.logUnlockPrivateVideoPageShow(anchorJId, source, video.checkSum);
            exposureTracked = true;
        }
    }

    @Override
    public final void onChange(VCProto.AccountInfo response) {
        if (response != null && response.userAccount != null) {
            if (!vipTracked && response.userAccount.isVip) {
                trackPurchase("Success", "vip", "");

                // Outside the star_video source, the anchor's videos are refetched so that VIP
                // access can fill in videoUrl.
                if (!TextUtils.equals(source, "star_video")) {
                    disposables.add(RxSchedulers.subscribe(co.weldania.core.ChatSdk.api().getAnchorVideo(anchorJId),
                            new io.reactivex.functions.Consumer<List<AnchorVideoInfo>>() {
                                @Override
                                public final void accept(List<AnchorVideoInfo> videos) throws Exception {
                                    // A null or empty result leaves the video locked and the view
                                    // unchanged.
                                    if (videos != null && videos.size() > 0) {
                                        for (AnchorVideoInfo info : videos) {
                                            // Every entry whose checkSum matches updates videoUrl and refreshes
                                            // the view.
                                            if (TextUtils.equals(info.checkSum, video.checkSum)) {
                                                video.videoUrl = info.videoUrl;
                                                refreshVideoState();
                                            }
                                        }
                                    }
                                }
                            }, new ErrorConsumer()));
                }
            }
        }
    }
}
