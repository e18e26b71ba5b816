/*
 * Incoming video-call screen for the anchor side, created in the RING state with a call id.
 * onActivityCreated turns the action button into "answer", asks the account service whether the
 * caller is VIP, plays the ring resource and vibrates until stopVibration; clicking answer accepts
 * the call and silences both. On onCallReady the anchor status becomes busy, and finishCall and
 * onDestroy set it back to idle; finishCall also records a history entry whose type depends on the
 * connected flag. A blur switch and remote blur events make applyWidgetLayout replace the remote
 * video with a blurred avatar. Gifts chosen in the panel or from the activity entry are sent
 * through the presenter and start a ten-second countdown on the gift view.
 */
package com.lorvavan.chat.module.live.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.App;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.activities.chatentry.ActivityLink;
import com.lorvavan.chat.module.activities.chatentry.resolver.GiftIdResolver;
import com.lorvavan.chat.module.activities.impl.ResultLoadListener;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.ChatMaterialLoader;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.VipChatDialog;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.module.live.present.LiveChatPresenter;
import com.lorvavan.chat.module.live.present.LiveVideoPresenter;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.MediaPlayerManager;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;

import co.weldania.core.types.AnchorStatusType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoCallFragment extends LiveCallFragment implements OnItemClickListener {

    /**
     * Set from remote blur events in onCallBlur; together with switchChecked it decides whether
     * applyWidgetLayout shows the blurred avatar.
     */
    private boolean blurred = false;

    /**
     * State of the anchor's own blur switch, also reported through isBlurChecked.
     */
    private boolean switchChecked = false;


    @Override
    public void onItemClick(Object o) {

        // The gift panel delivers VPBProp items, so the cast holds for clicks coming from
        // binding.giftsView.
        VCProto.VPBProp prop = (VCProto.VPBProp) o;

        peerId = prop.id;
        // Same sequence as onResultLoaded in getEntryConfig: send with userGiftId, start the
        // countdown, hide the panel, log.
        presenter.sendGiftDirect(prop, userGiftId);

        startGiftCountDown(GiftPrefabCache.getIconPath(prop));

        binding.giftsView.hideView();

        AnalyticsReporter.logChooseGift(prop.id, prop.gemsPrice, prop.title, InfoCacheManager.getCurrentUserJid(), remoteJid, "video_chat");


    }

    public static VideoCallFragment newInstance(String callId) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", CallState.RING);
        args.putString("callid", callId);
        VideoCallFragment fragment = new VideoCallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final LiveChatPresenter createPresenter() {
        return new LiveVideoPresenter(getActivity(), this);
    }

    @Override
    protected final void setupBlur() {
        super.setupBlur();

        // Set before any relayout, so applyWidgetLayout puts the blurred avatar into
        // messageContainer rather than topContainer.
        isSwapped = true;

        binding.giftsView.setShowRechargeView(false);

        binding.baseBinding.container.setVisibility(View.VISIBLE);
        binding.anchorOnlyView.setVisibility(View.VISIBLE);

        binding.anchorOnlyBar.setVisibility(View.VISIBLE);

        binding.userOnlyView.setVisibility(View.GONE);
    }

    @Override
    protected final boolean isBlurChecked() {
        return switchChecked;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        binding.baseBinding.tvAction.setText(R.string.answer);
        binding.baseBinding.ivAvatar.setImageResource(R.drawable.ic_answer);

        // Both the icon and the label go to onClick in this class.
        binding.baseBinding.ivAvatar.setOnClickListener(this);
        binding.baseBinding.tvAction.setOnClickListener(this);

        binding.callTip.setVisibility(View.GONE);

        binding.giftsView.setOnItemClickListener(this);
        binding.giftsView.setGiftHint(R.string.guide_demand_gift);

        binding.baseBinding.tvAwaiting.setVisibility(View.INVISIBLE);

        // Asks the account service about the remote jid only; the action value is
        // StoragePaths.TAB_SECOND.
        RxSchedulers.subscribe(ApiProvider.requestAccountService(RequestParams.create()
                        .put("targetJid", new String[]{remoteJid})
                        .put("action", Integer.valueOf(StoragePaths.TAB_SECOND))
                ),
                accountServiceResponse -> {
                    // isVip stays false unless the status is 1 and the first AccountInfo has a
                    // userAccount; with an empty array or any null on the way, backImage is left
                    // as it was.
                    boolean isVip = false;
                    if (accountServiceResponse != null && accountServiceResponse.status == 1) {
                        if (accountServiceResponse.accountInfo != null && accountServiceResponse.accountInfo.length > 0) {
                            VCProto.AccountInfo accountInfo = accountServiceResponse.accountInfo[0];
                            if (accountInfo != null && accountInfo.userAccount != null) {
                                isVip = accountInfo.userAccount.isVip;
                            }
                        }
                    }

                    if (isVip) {
                        AnimationUtils2.animateVisibility(binding.backImage, true);
                    }
                }, new ErrorConsumer());

        AnalyticsReporter.logStarConnectPage(remoteJid, "star_video", LiveUtils.getCallSource(call));
        LiveUtils.playDefaultResource();
        /*开启一直震动*/
        if (vibrator == null) {
            // Fetched again when null, since stopVibration drops the reference after cancelling.
            vibrator = (Vibrator) App.getInstance().getSystemService("vibrator");
        }
        if (vibrator != null && vibrator.hasVibrator()) {
            // Pattern {1000, 1000} waits 1 s and vibrates 1 s, and repeat index 0 loops it until
            // cancel() in stopVibration.
            vibrator.vibrate(new long[]{1000, 1000}, 0);
        }
    }

    @Override
    protected final String getProfileImageUrl(UserProfile userProfile) {
        return LiveUtils.getProfileAvatarUrl(userProfile);
    }

    @Override
    public final boolean isValid() {
        return LiveUtils.hideViews(false, null, binding.inputView, binding.stickerView, binding.emojisView, binding.giftsView);
    }

    @Override
    protected final void onCallReady() {
        // This must run after the base ready handling. The connected flag drives the failure log
        // in onCallEnded and the history type in finishCall.
        super.onCallReady();
        connected = true;
        // Marks the anchor busy; finishCall and onDestroy set idle again.
        LiveUtils.updateAnchorStatus(AnchorStatusType.busy);
    }

    @Override
    public final void acceptCall() {
        // The answer-click log reports the seconds elapsed since startedAt.
        super.acceptCall();
        //点击answer 埋点
        AnalyticsReporter.logStarConnectAnswerClick(remoteJid, LiveUtils.getElapsedSeconds(startedAt), LiveUtils.getCallSource(call));

    }

    @Override
    protected final void onCallEnded(String reason) {
        // connected is still false when the call never reached onCallReady, so only calls that did
        // not connect log a failure with the elapsed seconds.
        if (!connected) {
            AnalyticsReporter.logStarConnectFailed(remoteJid, reason, LiveUtils.getElapsedSeconds(startedAt), getArguments() == null ? "star_video" : getArguments().getString("source"), LiveUtils.getCallSource(call));
        }
        if (LiveUtils.isActivityAlive(getActivity())) {
            // "timeout" and "local_timeout" get the time-out tip; any other reason, null included,
            // gets the generic end tip.
            if (TextUtils.equals(reason, "timeout") || TextUtils.equals(reason, "local_timeout")) {
                LBEToast.makeToastFromResource(getActivity(), R.string.video_end_tips_time_out, Toast.LENGTH_SHORT).show();
            } else {
                LBEToast.makeToastFromResource(getActivity(), R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
            }
        }

        super.onCallEnded(reason);
    }

    @Override
    protected final void finishCall() {
        super.finishCall();
        LiveUtils.updateAnchorStatus(AnchorStatusType.idle);

        // A connected call is recorded as type 2 and the flag is cleared, so a later finishCall
        // would record type 3.
        if (connected) {
            connected = false;
            getVideoHistory().setVideoType(2);
        } else {
            // For a call that never connected the start time is set to now, so start and end times
            // nearly match and the entry has no talk time.
            getVideoHistory().setVideoStartTime(System.currentTimeMillis());
            getVideoHistory().setVideoType(3);
        }

        getVideoHistory().setVideoEndTime(System.currentTimeMillis());
        LiveManager.getInstance().recordVideoHistory(getVideoHistory());
    }

    @Override
    public void onCallBlur(final String userJid, final boolean isBlur) {
        // The flag change and relayout are deferred through postToMainDelayed with zero delay
        // instead of running inline on the caller's thread.
        LiveUtils.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                blurred = isBlur;
                applyWidgetLayout(isSwapped);
            }
        }, 0);
    }

    /**
     * Shows a blurred avatar in place of the remote video while blurring is active.
     */
    @Override
    public final void applyWidgetLayout(boolean isSwapped) {
        // Parsed as (!blurred && !switchChecked) || activity not alive: the base layout is used
        // when neither blur source is on, or when the activity is gone.
        if (!blurred && !switchChecked || !LiveUtils.isActivityAlive(getActivity())) {
            super.applyWidgetLayout(isSwapped);
            return;
        }

        // The remote video is hidden and a new full-size ImageView is added each time this branch
        // runs.
        ViewGroup viewGroup = isSwapped ? binding.messageContainer : binding.topContainer;
        WebRtcManager.getInstance().hideRemoteView();
        final ImageView avatarView = new ImageView(getActivity());
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Loads the current profile avatar with blur value 80; a null bitmap is replaced by the
        // placeholder drawable, and the ripple is hidden once an image is shown.
        GlideUtils.loadBlurredBitmap(getActivity(), LiveUtils.getCurrentProfileAvatarUrl(), 80, new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap resourceBitmap = (Bitmap) resource;
                Bitmap shownBitmap = resourceBitmap;
                if (shownBitmap == null) {
                    shownBitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.bg_place_holder);
                }
                LiveUtils.showBitmapWithFade(avatarView, shownBitmap, resourceBitmap);
                hideRipple();
            }
        });
        viewGroup.addView(avatarView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the answer-click animator, sets the status to idle again and ends the call.
        AnimationUtils2.cancelAnimator(vibrationAnimator);
        LiveUtils.updateAnchorStatus(AnchorStatusType.idle);
        endCall();
    }

    @Override
    public void onStart() {
        super.onStart();
        NotifyManager.getInstance();
        // Clears notifications tagged with the remote jid when the screen starts.
        NotifyManager.cancelByTags(new String[]{remoteJid});
    }

    @Override
    public void onClick(View v) {
        // The answer case is the last one, so without a break it simply leaves the switch;
        // super.onClick runs for every view, the answer views included.
        switch (v.getId()) {
            case R.id.iv_action:
            case R.id.tv_action:
                // A new animator is built on each answer click and kept so onDestroy can cancel
                // it.
                vibrationAnimator = AnimationUtils2.createVibrationAnimator(binding);
                vibrationAnimator.start();

                acceptCall();
                // Vibration and the media player are stopped right after accepting.
                stopVibration();

                MediaPlayerManager.getInstance().stop();
        }
        super.onClick(v);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopVibration();
    }

    private void stopVibration() {
        // Only cancels when a vibrator with hardware exists; the null reset lets onActivityCreated
        // fetch a fresh one.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The analytics event is logged before the switch state is stored.
        AnalyticsReporter.logAnchorBlurUser(analyticsSource, remoteJid, isChecked);
        switchChecked = isChecked;
        // Rebinds the switch, then relays out, so turning the switch off with no remote blur
        // active restores the base layout.
        bindBlurSwitch();
        applyWidgetLayout(isSwapped);
    }

    @Override
    protected final VipChatDialog.ChatInviteType getCallConfig() {
        return VipChatDialog.ChatInviteType.ANCHOR_SEND;
    }

    @Override
    protected final VipChatDialog.ChatInviteType getAskConfig() {
        return VipChatDialog.ChatInviteType.ANCHOR_RECEIVE;
    }

    @Override
    protected final String getCallType() {
        return InfoCacheManager.getCurrentUserJid();
    }

    @Override
    public final void showMessageMenu(ChatMessageItem item) {
        // Voice messages never get a menu.
        if (item instanceof VoiceMessage) {
            return;
        }
        super.showMessageMenu(item);
        // After the base menu, a translatable message whose giftId isBlocked also calls
        // handleRequestResult with no callback and clears the gift countdown.
        if (item instanceof TranslatableMessage
                && isBlocked(((TranslatableMessage) item).giftId)) {
            handleRequestResult((ResponseCallback) null);

            resetCountDown();
        }
    }

    private void startGiftCountDown(String giftIconPath) {
        // The hint is closed first, then any running countdown is disposed so only one ticks at a
        // time.
        closeWithHint(null, giftIconPath);
        UIHelper.dispose(countDownDisposable);
        // 启动时间转化倒计时消息监听
        countDownDisposable = Observable.intervalRange(0L, 10L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onNext(Object o) {

                        // intervalRange(0, 10, 0, 1 s) emits 0 to 9 once a second starting at
                        // once, so the value shown is 10 - n - 1: 9 on the first tick, 0 on the
                        // tenth.
                        Long currentSecond = (Long) o;
                        long countdownTimeSeconds = 10 - currentSecond - 1;

                        // 显示倒计时
                        binding.giftsView.setCountDown(countdownTimeSeconds);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // 倒计时完成
                        resetCountDown();
                    }
                });
    }

    /**
     * Disposes the timer and shows 0; used on completion, for blocked gift messages and in
     * onDestroyView.
     */
    public final void resetCountDown() {
        UIHelper.dispose(countDownDisposable);
        binding.giftsView.setCountDown(0);
    }


    @Override
    public void onDestroyView() {
        // 隐藏计时并取消计时Tasks
        resetCountDown();
        super.onDestroyView();
    }

    @Override
    protected final void onRemoteUserLoaded(UserProfile userProfile) {
        super.onRemoteUserLoaded(userProfile);

        // A non-empty device country is kept in userInfo.url, which lets showActivityEntry skip
        // the gift dependency request.
        if (userProfile != null) {
            if (!TextUtils.isEmpty(userProfile.getDeviceCountry())) {
                userInfo.url = userProfile.getDeviceCountry();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected final void showActivityEntry() {
        if (!TextUtils.isEmpty(userInfo.url)) {
            startActivityEntry();
            return;
        }
        VideoCallFragment self = this;
        // Bound to DESTROY so the request is dropped with the fragment; firstOrError takes only
        // the first response.
        ApiProvider.requestGiftDependency(remoteJid)
                .compose(self.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe(new Consumer<VCProto.UserGiftDependencyResponse>() {
                    @Override
                    public void accept(VCProto.UserGiftDependencyResponse userGiftDependencyResponse) throws Exception {
                        self.onGiftDependency(userGiftDependencyResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        self.onGiftDependencyError(throwable);
                    }
                });
    }

    private void onGiftDependency(VCProto.UserGiftDependencyResponse response) throws Exception {
        new StringBuilder().append("userGiftDependencyResponse:").append(response);
        // Only status 1 fills userInfo.url; otherwise it keeps its previous value, and the entry
        // is started either way.
        if (response.status == 1) {
            userInfo.url = response.deviceCountry;
        }
        startActivityEntry();
    }

    private void onGiftDependencyError(Throwable throwable) throws Exception {
        // A failed request still starts the entry, just without a device country.
        startActivityEntry();
    }

    private void startActivityEntry() {
        // Needs the chat entry enabled and a content view; onActivityEntryShown runs first so
        // userGiftId is resolved before showWithTitle reads it.
        if (ActivityConfigManager.isEntryEnabled(ActivityEntryType.ENTRY_TYPE_CHAT) &&
                getContentView() != null) {
            onActivityEntryShown();
            ActivityConfigManager.getInstance()
                    .getEntry(ActivityEntryType.ENTRY_TYPE_CHAT)
                    .showWithTitle(getContentView(), null, getEntryConfig(), userGiftId);
        }
    }

    @Override
    protected final void onActivityEntryShown() {
        // The resolver gets userInfo, whose url may hold the device country, before resolving
        // against the current activity.
        giftSource.link = userInfo;
        try {
            userGiftId = giftSource.resolve(ActivityConfigManager.getInstance().getCurrentActivity());
        } catch (Exception e) {
        }
        VideoCallFragment self = this;
        // Gift categories are loaded with the resolved id; updateGifts ignores the result once
        // binding is null.
        ChatMaterialLoader.loadPropCategories(list -> self.updateGifts(list), userGiftId);
    }

    private void updateGifts(List list) {
        if (binding != null) {
            binding.giftsView.setUserGiftId(userGiftId);
            binding.giftsView.reload(list);
        }
    }

    @Override
    protected final ResultTypeProvider getEntryConfig() {
        return new ResultLoadListener() {
            @Override
            public int getType() {
                return 0;
            }

            @Override
            public void onResultLoaded(String giftId) {
                // The click is logged even when no prop matches giftId; only a match sets the
                // demand subtitle and runs the send and countdown sequence.
                VCProto.VPBProp prop = LiveUtils.findPropById(giftId);

                AnalyticsReporter.logSuspendClick("video", prop, remoteJid);

                if (prop != null) {

                    binding.subtitleText.setText(
                            LiveUtils.getGiftDemandText(prop, true, userGiftId));

                    peerId = prop.id;
                    presenter.sendGiftDirect(prop, userGiftId);

                    startGiftCountDown(GiftPrefabCache.getIconPath(prop));
                    binding.giftsView.hideView();
                    AnalyticsReporter.logChooseGift(prop.id, prop.gemsPrice, prop.title, InfoCacheManager.getCurrentUserJid(), remoteJid, "video_chat");
                }
            }
        };
    }

    /**
     * Left empty, like setAnchorId and setFollowState below; this screen keeps none of these
     * values.
     */
    @Override
    public final void setCurrentPage(int currentPage) {

    }

    @Override
    public final void setAnchorId(long id) {

    }

    @Override
    public final void setFollowState(long userId, boolean isFollowed) {

    }

    /**
     * Both the button area and the top area are hidden on this screen.
     */
    @Override
    public final int getButtonVisibility() {
        return View.GONE;
    }

    @Override
    public final int getTopVisibility() {
        return View.GONE;
    }

    @Override
    public final int getGuideText() {
        return R.string.guide_demand_click;
    }

    /**
     * Gift id sent with every gift and given to the gift panel; starts empty and is set in
     * onActivityEntryShown.
     */
    String userGiftId = "";

    /**
     * Its url holds the remote user's device country, taken from the profile or from the gift
     * dependency response.
     */
    private ActivityLink userInfo = new ActivityLink();

    private GiftIdResolver giftSource = new GiftIdResolver();

    /**
     * Created on each answer click and cancelled in onDestroy.
     */
    private Animator vibrationAnimator;

    //震动器
    private Vibrator vibrator;

    // 倒计时Task
    private Disposable countDownDisposable;
}
