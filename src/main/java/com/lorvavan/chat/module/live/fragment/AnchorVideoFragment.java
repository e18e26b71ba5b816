/*
 * Shows one anchor video, either playing or covered by a paid unlock layer. newInstance packs the
 * video, contact id and source into arguments, and onActivityCreated copies them into a
 * VideoUnlockPresenter. The presenter owns the unlock state and drives this fragment through the
 * LiveControlView methods: setEnabled toggles the lock layer, hideControls starts playback,
 * showControls stops it, onClose pauses it and showTitle prepares the player. Two Glide targets
 * deliver the blurred and plain thumbnails. The prepared flag stops those covers from fading in
 * once the player is ready. Lifecycle methods after onActivityCreated assume the presenter already
 * exists.
 */
package com.lorvavan.chat.module.live.fragment;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.LockedVideoBinding;
import com.lorvavan.chat.databinding.VideoPlayerBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.CountDownManager;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.present.VideoUnlockPresenter;
import com.lorvavan.chat.module.live.view.LiveControlView;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.video.VideoPlayer;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

import java.util.Locale;

public final class AnchorVideoFragment extends BindingVisibilityFragment<VideoPlayerBinding> implements View.OnClickListener,
        LiveControlView,
        VideoPlayer.OnCompletionListener,
        VideoPlayer.OnPreparedListener {

    /**
     * Created in onActivityCreated. onResume, onPause, onDestroy and the click and prepare
     * handlers dereference it without a null check, so they rely on that having run first.
     */
    public VideoUnlockPresenter presenter;
    /**
     * Lock layer binding, inflated on the first setEnabled(true) and then reused.
     * LockedCoverBitmapTarget skips the blurred cover while this is still null.
     */
    LockedVideoBinding lockedView;
    /**
     * Set once the player reports prepared. After that, both cover images are set on their views
     * without being faded in.
     */
    boolean prepared;
    /**
     * Kept in a field so that the same listener instance added in onActivityCreated can be removed
     * in onDestroy.
     */
    private DismissManager.DismissListener billingListener;
    /**
     * Limits play analytics to one event per fragment instance, even if onPrepared runs more than
     * once.
     */
    private boolean viewTracked = false;

    public AnchorVideoFragment() {
        billingListener = this::showCoinPurchaseIfNeeded;
    }

    /**
     * These argument keys are the ones onActivityCreated reads back. info must be non-null, since
     * its thumbnailUrl and price are later read without checks.
     */
    public static AnchorVideoFragment newInstance(AnchorVideoInfo info, String anchorJId, String source) {
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video_info", info);
        args.putString("EXTRA_CONTACT", anchorJId);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void tryLazyInit() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new VideoUnlockPresenter(getActivity(), this, getChildFragmentManager());
        Bundle arguments = getArguments();
        presenter.anchorJId = arguments.getString("EXTRA_CONTACT");
        presenter.video = (AnchorVideoInfo) arguments.getParcelable("video_info");
        presenter.source = arguments.getString("source");
        presenter.refreshVideoState();
        // The receiver is registered on the presenter's activity, and onDestroy unregisters the
        // same receiver from the same manager.
        LocalBroadcastManager.getInstance(presenter.activity).registerReceiver(presenter.purchaseReceiver,
                new IntentFilter("action_purchase_video_success"));
        AccountUtils.refresh();
        // Read after the account refresh call, so the presenter starts from the VIP state reported
        // at that point.
        presenter.vipTracked = AccountUtils.isVip();
        InfoCacheManager.getInstance().addAccountInfoListener(presenter);
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);

        // 模糊封面图
        GlideUtils.loadBlurredBitmap(getContext(), presenter.video.thumbnailUrl, 80, new LockedCoverBitmapTarget(this));

        // 遮罩封面图
        GlideUtils.loadBitmapTarget(getContext(), presenter.video.thumbnailUrl, new AvatarBitmapTarget(this));
        DismissManager.getInstance().addListener(billingListener);
    }

    /**
     * Called by DismissManager through billingListener. It shows the countdown only while
     * DismissManager reports its state as ready.
     */
    private void showCoinPurchaseIfNeeded(String source) {
        if (DismissManager.getInstance().isStateReady()) {
            CountDownManager.getInstance().showCountDown(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the presenter with the current user-visible hint on every resume.
        presenter.setVisible(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The hint can arrive before onActivityCreated has created the presenter, hence the null
        // check. In that case the hint is applied later in onResume.
        if (presenter != null) {
            new StringBuilder("setUserVisibleHint:").append(visible).append("\t").append(presenter.video.videoUrl);
            presenter.setVisible(visible);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before onClose, so that a completion callback arriving afterwards cannot restart
        // playback through hideControls.
        presenter.visible = false;
        presenter.view.onClose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down presenter subscriptions, the purchase receiver and the account listener. Any
        // exception is swallowed so that the player release below still runs.
        try {
            LiveUtils.disposeAll(presenter.disposables);
            presenter.view.showControls();
            LocalBroadcastManager.getInstance(presenter.activity).unregisterReceiver(presenter.purchaseReceiver);
            InfoCacheManager.getInstance().removeAccountInfoListener(presenter);
        } catch (Exception e) {
            // teardown failures are ignored
        }
        if (binding != null && binding.videoView != null) {
            // Listeners are cleared before release so that player callbacks no longer reach this
            // destroyed fragment.
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
            binding.videoView.release();
            binding.videoView.removeAllViews();
        }
        DismissManager.getInstance().removeListener(billingListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            // Inflated only once, replacing whatever the layer held before. Later calls just
            // animate the existing layer. The unlock title is filled with presenter.video.price at
            // inflation time.
            if (lockedView == null) {
                lockedView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_anchor_video_locked, null, false);
                lockedView.llBuy.setOnClickListener(this);
                lockedView.llSubscribeVip.setOnClickListener(this);
                lockedView.tvUnlockTitle.setText(getString(R.string.unlock_private_videos, presenter.video.price));
                binding.layer.removeAllViews();
                binding.layer.addView(lockedView.getRoot());
            }
            AnimationUtils2.animateVisibility(binding.layer, true);
        } else if (lockedView != null) {
            AnimationUtils2.animateVisibility(binding.layer, false);
        }
    }

    @Override
    public void hideControls() {
        // Starts playback only while the presenter is marked visible. Otherwise the call does
        // nothing.
        if (presenter != null && presenter.visible) {
            binding.videoView.start();
        }
    }

    @Override
    public void showControls() {
        binding.videoView.stopPlayback();
    }

    @Override
    public void onClose() {
        binding.videoView.pause();
    }

    @Override
    public void showTitle(String title) {
        binding.videoView.prepare(title);
        AnimationUtils2.animateVisibility(binding.progressBar, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_buy:
                AnalyticsReporter.logUnlockPrivateVideoPaid(presenter.anchorJId, presenter.source, "coins");
                // With too few coins for presenter.video.price, a recharge dialog opens and hands
                // purchases to the presenter; otherwise the unlock starts at once.
                if (!LiveUtils.hasMinimumBalance(presenter.video.price)) {
                    // The recharge source is built from presenter.source; for example, source
                    // "feed" gives "unlock_video_feed". Locale.US keeps the formatting independent
                    // of the device locale.
                    RechargeDialogFragment dialog = RechargeDialogFragment.newInstance(String.format(Locale.US,
                            "unlock_video_%s", presenter.source));
                    dialog.viewCallback = presenter.purchaseCallback;
                    dialog.show(presenter.fragmentManager, "tag_purchase_private_video");
                } else {
                    presenter.purchaseVideo();
                }
                break;
            // The VIP path opens the subscription screen first and then logs the choice with
            // "vip".
            case R.id.ll_subscribe_vip:
                NewVipSubActivity.start(presenter.activity, "private_video");
                AnalyticsReporter.logUnlockPrivateVideoPaid(presenter.anchorJId, presenter.source, "vip");
                break;
        }
    }

    @Override
    public void onCompletion(VideoPlayer mediaPlayer) {
        // Playback restarts through hideControls, which checks presenter visibility first.
        hideControls();
    }

    @Override
    public void onPrepared(VideoPlayer mediaPlayer) {
        // Looping is enabled on every prepare. The prepared flag set next stops both cover targets
        // from fading their images in.
        mediaPlayer.setLooping(true);
        prepared = true;
        AnimationUtils2.animateVisibility(binding.progressBar, false);
        AnimationUtils2.animateVisibility(binding.maskImage, false);

        if (!viewTracked) {
            // Which play event is logged depends on presenter.video.isFree.
            if (presenter.video.isFree) {
                AnalyticsReporter.logStarVideoPlay(presenter.anchorJId, presenter.source, presenter.video.videoUrl);
            } else {
                AnalyticsReporter.logStarPrivateVideoPlay(presenter.anchorJId, presenter.source, presenter.video.videoUrl);
            }
            viewTracked = true;
        }
    }

    void showMaskBitmap(Bitmap bitmap) {
        // Skipped for a null bitmap or an empty presenter.video.videoUrl. Once the video is prepared, the
        // bitmap is set but not faded in.
        if (bitmap != null && !TextUtils.isEmpty(presenter.video.videoUrl)) {
            binding.maskImage.setImageBitmap(bitmap);
            if (!prepared) {
                AnimationUtils2.animateVisibility(binding.maskImage, true);
            }
        }
    }
}
