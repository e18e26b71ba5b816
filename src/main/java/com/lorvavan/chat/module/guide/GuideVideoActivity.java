/*
 * Plays the new-user guide video over the local camera preview and hands over to the recharge
 * dialog when playback ends. The video URL comes from the cached main info, or from a fresh
 * request if the cache is empty. A listener re-prepares the player whenever the URL changes.
 * closeReason records how the screen was left, and onDestroy uses it to log the watch time and
 * send the finish broadcast only for early exits.
 */
package com.lorvavan.chat.module.guide;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.VideoBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.user.MainInfoListener;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.video.VideoPlayer;
import com.mumu.videochat.india.R;

public class GuideVideoActivity extends VideoChatActivity<VideoBinding> implements MainInfoListener,
		VideoPlayer.OnCompletionListener, VideoPlayer.OnPreparedListener {

	@Override
	public final int getLayoutId() {
		return R.layout.activity_gudie_video;
	}

	private String guideVideoUrl;

	private long startTime;
	/**
	 * Defaults to 0, so when playback finishes normally onDestroy skips its broadcast and log;
	 * GuideRecharge sends the broadcast instead.
	 */
	private int closeReason; // 0: 播放完成, 1: 点击关闭按钮, 2: 按返回键

	@Override
	public final void initData() {
		AnalyticsReporter.logEvent("event_new_user_guide_video_play");

		startTime = System.currentTimeMillis();
		showLoading();

		// 先以缓存的信息为准
		InfoCacheManager.getInstance().addMainInfoListener(this);
		VCProto.MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
		if (mainInfo != null) {
			guideVideoUrl = mainInfo.guideVideoUrl;
			// With cached info the video is prepared at once; otherwise preparation waits for
			// onMainInfoChanged.
			binding.videoView.prepare(guideVideoUrl);
		} else {
			// 缓存MainInfo为Null时重新请求
			InfoCacheManager.getInstance().requestMainInfo(null);
		}

		// 播放控制
		binding.videoView.setOnPreparedListener(this);
		binding.videoView.setOnCompletionListener(this);

		WebRtcManager.getInstance().showLocalView(binding.container, true);

		binding.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				closeReason = 1;
				finish();
			}
		});
	}

	@Override
	public final void onMainInfoChanged(VCProto.MainInfoResponse mainInfo) {
		if (mainInfo != null) {
			String newGuideVideoUrl = mainInfo.guideVideoUrl;
			// Re-prepares only when the URL actually differs, so a repeated response with the same
			// URL does not restart the video.
			if (!TextUtils.equals(guideVideoUrl, newGuideVideoUrl)) {
				guideVideoUrl = newGuideVideoUrl;
				binding.videoView.prepare(guideVideoUrl);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		binding.videoView.pause();
	}

	@Override
	public void onBackPressed() {
		closeReason = 2;
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		WebRtcManager.getInstance().detachLocalAndRelease();
		binding.videoView.stopPlayback();
		InfoCacheManager.getInstance().removeMainInfoListener(this);

		// Runs only for the close button (1) or back (2); normal completion is left to
		// GuideRecharge.
		if (closeReason != 0) {
			Intent intent = new Intent("com.mumu.videochat.india.ACTION_GUIDE_RECHARGE_FINISH");
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(GuideVideoActivity.this).sendBroadcast(intent);

			// startTime is reused to hold the watch time in whole seconds: 12500 ms elapsed gives
			// 12.
			startTime = (System.currentTimeMillis() - startTime) / 1000;
			AnalyticsReporter.logVideoCloseGuide(closeReason == 1 ? "close" : "on_back", startTime);
		}
	}

	//////////////////////////////////////////////////////////////////////////

	@Override
	public void onPrepared(VideoPlayer mp) {
		dismissLoading();
		// Playback begins only once the player is prepared, and the loading view is hidden at that
		// point.
		binding.videoView.start();
	}

	@Override
	public void onCompletion(VideoPlayer mp) {
		// Completion opens the recharge dialog and closes this screen with closeReason still 0.
		GuideRecharge.start(this);
		finish();
	}

}
