/*
 * Drives the screen of a one-to-one video call for subclasses that supply the presenter, the
 * dialog configs and a few visibility and text choices. onCreateView inflates the room, wires the
 * panels to the presenter and reads the call state from the arguments. onActivityCreated registers
 * with the WebRTC manager for frames and call events. onCallReady switches to CONVERSATION and
 * starts the presenter, and from then on onFrame may upload monitor snapshots. hangUp and
 * onCallEnded both reach finishCall, which logs the exit once and may close the activity. VIP chat
 * moves through onVipCallInfo, onVipCall, the dialogs and startVipChatCharge.
 */
package com.lorvavan.chat.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.Glide;
import com.zenralix.base.util.Logger;
import com.zenralix.animation.player.api.listener.FinishCallback;
import com.zenralix.animation.player.api.listener.PlaybackCallback;
import com.zenralix.image.animated.webp.DownloadTask;
import com.zenralix.image.animated.webp.callback.AnimationLoadCallback;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.FloatingViewHolder;
import com.lorvavan.chat.databinding.DialogPrivateChatRejectBinding;
import com.lorvavan.chat.databinding.LiveRoomBindingBase;
import com.lorvavan.chat.databinding.ViewImageViewBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.chat.model.MaterialPage;
import com.lorvavan.chat.module.chat.model.PropPage;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.module.dialog.BlockUtils;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.live.AvatarLoadCallback;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.CameraSwitchCallback;
import com.lorvavan.chat.module.live.CountryCodeCallback;
import com.lorvavan.chat.module.live.LiveCallbacks;
import com.lorvavan.chat.module.live.LiveDialogMarker;
import com.lorvavan.chat.module.live.LiveStateListener;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.VipChatDialog;
import com.lorvavan.chat.module.live.VipChatRejectClickListener;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.module.live.adapter.ChatMessageAdapter;
import com.lorvavan.chat.module.live.present.LiveChatPresenter;
import com.lorvavan.chat.module.live.present.MaterialListsLoadCallback;
import com.lorvavan.chat.module.live.present.BeautyListConsumer;
import com.lorvavan.chat.module.live.present.BeautyListMapper;
import com.lorvavan.chat.module.live.present.ThreadJoinConsumer;
import com.lorvavan.chat.module.live.present.ThreadLoadErrorConsumer;
import com.lorvavan.chat.module.live.present.MirrorResultCallback;
import com.lorvavan.chat.module.live.view.LiveRoomView;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.user.MainInfoListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.support.rx.EmptyConsumer;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.ValidityChecker;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.MediaPlayerManager;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import com.torletor.rtc.CallManager;

import java.io.File;
import java.util.List;

import org.webrtc.CameraVideoCapturer;

/**
 * Subclasses choose the presenter, the initial blur state, the gift and chat button visibility,
 * the guide text, the background image URL, the VIP dialog configs, the call type and the activity
 * entry config. The same instance serves as click, switch, main-info, frame and render listener.
 */
public abstract class LiveCallFragment extends BaseCallFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, MainInfoListener, LiveCallbacks.FrameCallback, LiveRoomView,
        ValidityChecker, CallManager.RenderedListener {
    /**
     * Attached to the sticker panel by bindListeners, so the field name does not match its panel;
     * it forwards only the enabled flag.
     */
    private final LiveStateListener blurSwitchListener = (enabled, animated, level) -> AnimationUtils2.onStickerPanelVisible(this.binding, enabled);
    private final LiveStateListener blurHideListener = (enabled, animated, level) -> AnimationUtils2.onBottomPanelVisible(this.binding, enabled);
    /**
     * Attached to the emoji panel, and passes the animated flag on as well.
     */
    private final LiveStateListener blurLevelListener = (enabled, animated, level) -> AnimationUtils2.onEmojiPanelVisible(this.binding, enabled, animated);
    /**
     * Attached to the input view, and passes the level argument on rather than the animated flag.
     */
    private final LiveStateListener beautyLevelListener = (enabled, animated, level) -> AnimationUtils2.onInputPanelVisible(this.binding, enabled, level);
    /**
     * Attached to the gift panel, forwarding both the enabled and animated flags.
     */
    private final LiveStateListener filterListener = (enabled, animated, level) -> AnimationUtils2.onGiftPanelVisible(this.binding, enabled, animated);
    /**
     * Assigned in onCreateView; onDestroy null-checks it because the view may never have been
     * created.
     */
    public LiveRoomBindingBase binding;
    public LiveChatPresenter presenter;
    /**
     * isBlocked compares incoming jids against this value.
     */
    protected String peerId;
    /**
     * When false, the local video goes to messageContainer and the remote video to topContainer;
     * when true they trade places. A click on video_widget toggles it.
     */
    public boolean isSwapped;
    /**
     * Set only by onCallReady. finishCall uses it to refresh account info, and onStop uses it to
     * post the return-to-call notification.
     */
    public boolean connected = false;
    public VideoHistoryInfo videoHistory;
    public Logger logger;
    public LiveDialogMarker liveHost;
    /**
     * Elapsed-realtime clock reading taken in onActivityCreated, so it does not move with
     * wall-clock changes.
     */
    public long startedAt;
    /**
     * Passed to the exit-call analytics event to tell whether video ever started.
     */
    protected boolean videoStarted;
    /**
     * Set in onCallReady from the measured bottom container. animateWidget slides the container
     * between these two x positions, and closeWithHint and handleRequestResult compare against
     * shownX.
     */
    protected int shownX, offscreenX;
    private FloatingViewHolder floatingWindow;
    /**
     * Inflated once on the first sticker send and reused for every later pop animation.
     */
    private ViewImageViewBinding emojiBinding;
    private SharedPreferences prefs;
    private MultiTypeAdapter messageAdapter;
    /**
     * Starts as the resource default. The avatar colour callback replaces it only with a non-null,
     * non-zero colour, and onCallReady applies whatever value is current.
     */
    private Integer rippleColor;
    /**
     * Wall-clock milliseconds of the last monitor upload. Starting at 0 makes the first periodic
     * check in onFrame pass.
     */
    private long lastReportTime;
    /**
     * Makes sure the VIP exchange info goes out at most once, either from onCallReady or later
     * from onMainInfoChanged.
     */
    private boolean exchangeInfoSent;
    private boolean vipSupported;
    protected AlertDialog vipChatDialog;
    /**
     * True between a local VIP request and the peer's accept or reject; it is logged when the
     * charge starts.
     */
    private boolean vipRequested;
    /**
     * Mirrors the persisted flag for the gift guide. While it is false, the price text is shown.
     */
    private boolean giftGuideShown;

    {
        logger = Logger.getLogger("LBE_D");
        lastReportTime = 0;
    }

    /**
     * Shown when the peer asks for VIP chat. It is built on first use and reused afterwards.
     */
    private AlertDialog askDialog;
    /**
     * Built on the first peer rejection. It stays null when the activity was not alive, so the
     * next rejection tries to build it again.
     */
    private AlertDialog rejectDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Every other member reads binding, so it is set before anything else here runs.
        binding = (LiveRoomBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        binding.setLiveFragment(this);
        binding.tipText.setVisibility(View.VISIBLE);
        binding.switchBox.setVisibility(View.VISIBLE);
        binding.stickerButton.setVisibility(View.VISIBLE);
        // Gift and chat button visibility come from the subclass.
        binding.giftButton.setVisibility(getTopVisibility());
        binding.chatButton.setVisibility(getButtonVisibility());
        // Read from ConfigManager here, and written back by the gift click the first time the
        // panel opens.
        giftGuideShown = ConfigManager.getInstance().getBoolean("video_gift_guide_has_show");
        binding.priceText.setVisibility(giftGuideShown ? View.GONE : View.VISIBLE);
        binding.priceText.setText(getGuideText());
        // Messages stack from the end. The decoration adds 6 dp of spacing on both axes.
        binding.messageRecycler.setLayoutManager(UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));
        int space = NetworkUtils.dpToPx(getActivity(), 6);
        binding.messageRecycler.addItemDecoration(new SpacingItemDecoration(space, space));
        messageAdapter = new ChatMessageAdapter();
        binding.messageRecycler.setAdapter(messageAdapter);
        analyticsSource = LiveUtils.getSourceFromBundle(getArguments());
        //状态
        callMode = (CallState) getArguments().getSerializable("EXTRA_CONVER_STATE");
        // Only CALL and RING set these. Any other state leaves both false, which skips the
        // teardown in finishCall and gives video type 1.
        isCaller = (callMode == CallState.CALL);
        isCallee = (callMode == CallState.RING);
        // Default ripple colour, used unless the remote avatar later yields a non-zero colour.
        rippleColor = getResources().getColor(R.color.ripple_color_default);

        // setupBlur only needs binding, but bindListeners passes the presenter to several panels,
        // so initPresenter has to run before it.
        setupBlur();
        initPresenter();
        bindListeners();

        // Runs the selected_beauty_index key through BeautyListMapper on the presenter and hands
        // the result to BeautyListConsumer, with errors going to ErrorConsumer. The subscription
        // is kept in the presenter's disposables.
        presenter.disposables.add(RxSchedulers.subscribe(io.reactivex.Observable.just("selected_beauty_index")
                        .map(new BeautyListMapper(presenter)),
                new BeautyListConsumer(presenter), new ErrorConsumer()));
        // MaterialListsLoadCallback receives the cached main info and feeds the material lists to
        // the presenter.
        InfoCacheManager.getInstance().loadMainInfo(new MaterialListsLoadCallback(presenter));
        return binding.getRoot();
    }

    /**
     * Creates the presenter through the subclass hook, then registers its download listener and
     * account-info listener. onCreateView calls it before bindListeners.
     */
    protected void initPresenter() {
        presenter = createPresenter();
        DownloadManager.getInstance();
        DownloadManager.addListener(presenter.downloadListener);
        InfoCacheManager.getInstance().addAccountInfoListener(presenter);
    }

    /**
     * Called once, from initPresenter. The result must be non-null because most members
     * dereference it without checks.
     */
    protected abstract LiveChatPresenter createPresenter();

    /**
     * Provides the initial checked state for switchBox in bindBlurSwitch.
     */
    protected abstract boolean isBlurChecked();

    public abstract int getButtonVisibility();

    public abstract int getTopVisibility();

    public abstract int getGuideText();

    /**
     * Needs both binding and presenter to be set, which onCreateView guarantees by calling it
     * last. The main-info listener added here is removed in onDestroy.
     */
    public void bindListeners() {
        binding.stickerButton.setOnClickListener(this);
        binding.emojiButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.beautyButton.setOnClickListener(this);
        binding.cameraButton.setOnClickListener(this);
        //edittext
        binding.inputView.setInputTextEventsListener(presenter);
        binding.emojisView.setOnVisionChangeListener(blurLevelListener);
        binding.inputView.setOnVisionChangeListener(beautyLevelListener);

        binding.messageContainer.setOnClickListener(this);
        binding.emojisView.setOnItemClickListener(presenter.stickerItemClickListener);
        binding.emojisView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setOnVisionChangeListener(filterListener);
        binding.giftsView.isVideoView(true);
        binding.stickerView.setGraduatedChangedListener(presenter);
        binding.stickerView.setOnItemClickListener(presenter.materialClickListener);
        binding.stickerView.setOnVisionChangeListener(blurSwitchListener);
        InfoCacheManager.getInstance().addMainInfoListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // remoteJid comes from the base class and is only copied to the presenter here, after the
        // base onActivityCreated has run.
        presenter.targetUserId = remoteJid;
        WebRtcManager webRtcManager = WebRtcManager.getInstance();
        // The add happens while holding the list's own lock. finishCall and onDestroy take this
        // fragment out again through removeFrameCallback.
        synchronized (webRtcManager.frameCallbacks) {
            webRtcManager.frameCallbacks.add(this);
        }
        // Paired with the removal in onDestroy.
        WebRtcManager.getInstance().listeners.add(this);
        startedAt = SystemClock.elapsedRealtime();
        // onCallReady and onFrame both read prefs, so it has to be set before a call can become
        // ready.
        prefs = co.weldania.core.util.Preferences.getInstance().getPreferences();
    }

    @Override
    protected void onRemoteUserLoaded(UserProfile user) {
        ChatManager.getInstance().getChatController();
        // Opens the chat thread for the peer's jid. ThreadJoinConsumer gets the thread and
        // ThreadLoadErrorConsumer gets any failure.
        MessageSender.createThreadForJid(user.getJId())
                .subscribe(new ThreadJoinConsumer(presenter), new ThreadLoadErrorConsumer(presenter));
        binding.baseBinding.tvName.setText(user == null ? "" : user.getName());
        //头像loading
        RoundedImageView roundedImageView = binding.roundedAvatar;
        // The avatar image is requested only for a non-empty URL; otherwise the view keeps what
        // the layout gave it.
        if (user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
            ((GlideRequests) Glide.with(roundedImageView))
                    .load(user.getAvatarUrl())
                    .fallback(R.drawable.ic_empty_conversation)
                    .into(roundedImageView);
        }
        FragmentActivity activity = getActivity();
        String imageUrl = getProfileImageUrl(user);
        ImageView dst = binding.baseBinding.ivBg;
        // The subclass picks the image URL. It is loaded blurred into ivBg through
        // AvatarLoadCallback, and an empty URL skips the load.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadBlurredBitmap(activity, imageUrl, 8, new AvatarLoadCallback(activity, dst));
        }
        activity = getActivity();
        imageUrl = LiveUtils.getProfileAvatarUrl(user);
        // Example: an empty avatar URL calls this with 0, so rippleColor keeps the resource
        // default. A loaded colour such as 0xFF336699 replaces it.
        ResponseCallback<Integer> callback = imageColor -> {
            if (imageColor != null && imageColor != 0) {
                rippleColor = imageColor;
            }
        };
        if (TextUtils.isEmpty(imageUrl)) {
            callback.onResponse(0);
        } else {
            GlideUtils.loadBitmapTarget(activity, imageUrl,
                    new CountryCodeCallback(callback));
        }
        // 国家国旗
        if (user != null && !TextUtils.isEmpty(user.getCountryCode())) {
            // Shown only when a country code exists. The name and the flag resource are both
            // looked up from that code.
            binding.baseBinding.llCountry.setVisibility(View.VISIBLE);
            binding.baseBinding.tvCountry.setText(
                    CountryNames.getCountryName(user.getCountryCode()));
            binding.baseBinding.ivCountryFlag.setImageResource(
                    CountryFlags.getFlagResId(user.getCountryCode()));
        }
    }

    /**
     * Overridable hook; the default only binds the blur switch.
     */
    protected void setupBlur() {
        bindBlurSwitch();
    }

    /**
     * The listener is detached before the initial state is set and attached again afterwards, so
     * the initial setCheckedImmediately does not trigger onCheckedChanged.
     */
    public final void bindBlurSwitch() {
        binding.tipText.setOnClickListener(this);
        binding.switchBox.setOnCheckedChangeListener(null);
        binding.switchBox.setCheckedImmediately(isBlurChecked());
        binding.switchBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only when the host activity implements LiveDialogMarker, and cleared in onDetach.
        if (context instanceof LiveDialogMarker) {
            liveHost = (LiveDialogMarker) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        liveHost = null;
    }

    // ~ Widget callbacks

    @Override
    protected void onCallReady() {
        // Only this method sets connected, videoStarted and CONVERSATION mode, so onFrame does
        // nothing and finishCall skips the account refresh until the call is ready.
        connected = true;
        videoStarted = true;
        stage = "call_connected";
        callMode = CallState.CONVERSATION;
        // Places the local and remote renderers for the current swap state.
        updateWidgetLayout(isSwapped);
        AnimationUtils2.animateVisibility(binding.coinText, true);
        binding.coinText.setVisibility(View.VISIBLE);
        // getVideoHistory builds the record on first use, so its jid, user id and video type are
        // fixed from this point.
        getVideoHistory().setVideoStartTime(System.currentTimeMillis());
        presenter.start();

        // Applies whichever colour the avatar callback has settled on by the time the call becomes
        // ready.
        binding.rippleBackground.setRippleColor(rippleColor);
        binding.rippleBackground.initView();

        //以当前宽度动态计算隐藏的位置
        int width = binding.bottomContainer.getWidth();
        shownX = (int) binding.bottomContainer.getX();
        // Example: shownX 20 and width 300 give 320 under right-to-left and -280 otherwise, so the
        // container sits one width off its starting side.
        offscreenX = NetworkUtils.isRtl() ? shownX + width : shownX - width;
        // The container starts off-screen; handleRequestResult and closeWithHint later slide it
        // through animateWidget.
        binding.bottomContainer.setX(offscreenX);

        AnimationUtils2.initConversationViews(getActivity(), binding);
        MediaPlayerManager.getInstance().stop();

        // 请求监控信息，如请求监控信息划开关打开则监控
        if ("on".equals(prefs.getString("report_monitor_status", "off"))) {
            // The monitor query is sent only when the saved status is "on", and its result is
            // ignored.
            RxSchedulers.subscribe(
                    co.weldania.core.ChatSdk.api().getQueryReportMonitorIQ().toObservable(),
                    new EmptyConsumer(),
                    new ErrorConsumer(),
                    () -> {
                    });
        }
        // When VIP chat is disabled now, onMainInfoChanged sends the exchange info later if it
        // becomes enabled.
        exchangeInfoSent = LiveUtils.isVipChatEnabled();
        if (exchangeInfoSent) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getSid(), true);
        }
        showActivityEntry();
    }

    @Override
    public final void hangUp() {
        super.hangUp();
        finishCall();
    }

    // ~ End of widget callbacks

    @Override
    protected void onCallEnded(String sid) {
        finishCall();
    }

    protected void finishCall() {
        // Moving back to NORMAL stops onFrame from doing any more work.
        callMode = CallState.NORMAL;
        stage = "call_end";
        // pendingAnswer flips to true on the first pass only, so the exit event is logged once
        // even though both hangUp and onCallEnded reach finishCall.
        if (!pendingAnswer.getAndSet(true)) {
            AnalyticsReporter.logExitCall(analyticsSource, getSid(), stage, videoStarted, callExtras, getLiveRoomId(), callStats);
        }

        // Account info is refreshed only when the call actually connected.
        if (connected) {
            InfoCacheManager.getInstance().fetchAccountInfo(null);
        }

        // 取消视频聊天继续通知
        NotifyManager.getInstance();
        NotifyManager.cancelById(NotifyManager.videoChatContinueId());
        // Broadcast locally so that listeners inside the app learn the video ended.
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(new Intent("com.mumu.videochat.india.endVideo"));
        WebRtcManager.getInstance().hideRemoteView();
        if (isCaller || isCallee) {
            WebRtcManager.getInstance().removeFrameCallback(this);
            WebRtcManager webRtcManager = WebRtcManager.getInstance();
            ViewGroup topContainer = binding.topContainer;
            // The local renderer is removed only while topContainer is still its parent, because
            // in the other swap state it sits in messageContainer.
            if (topContainer != null && webRtcManager.localRenderer != null
                    && webRtcManager.localRenderer.getParent() == topContainer) {
                topContainer.removeView(webRtcManager.localRenderer);
            }
            // For a detached local renderer, handler message 1002 is queued with a 1500 ms delay.
            // Any pending one is dropped first, so only one stays queued.
            if (webRtcManager.localRenderer != null && webRtcManager.localRenderer.getParent() == null) {
                if (webRtcManager.handler.hasMessages(1002)) {
                    webRtcManager.handler.removeMessages(1002);
                }
                webRtcManager.handler.sendMessageDelayed(webRtcManager.handler.obtainMessage(1002), 1500L);
            }
            // The activity is finished only while it is still alive, so a repeated finishCall does
            // not act on a dead activity.
            if (LiveUtils.isActivityAlive(getActivity()))
                getActivity().finish();
        }
    }

    @Override
    public void showMessageMenu(ChatMessageItem chatMessageItem) {
        messageAdapter.items.add(chatMessageItem);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);

        binding.messageRecycler.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public final void removeMessageItem(ChatMessageItem chatMessageItem) {
        int index = messageAdapter.items.indexOf(chatMessageItem);
        if (index >= 0) {
            // use set instead of notify data set changed
            messageAdapter.items.set(index, chatMessageItem);
            messageAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public final List<Object> getItems() {
        return messageAdapter.items;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                binding.inputView.showView();
                break;
            case R.id.iv_report:
                // A blocked peer gets the blocked notice from BlockUtils instead of the report
                // dialog.
                if (BlockUtils.showIfBlocked(remoteJid)) {
                    return;
                }
                ReportDialogFragment.newInstance(remoteJid, "star_video").show(getFragmentManager(), "ReportFragment");
                break;
            case R.id.iv_camera_switch:
                // getAndSet lets only one switch start while the presenter's requesting flag is
                // set. The flag is not cleared here.
                if (!presenter.requesting.getAndSet(true)) {
                    WebRtcManager webRtcManager = WebRtcManager.getInstance();
                    MirrorResultCallback switchHandler = new MirrorResultCallback(presenter);
                    // Error paths report through the same MirrorResultCallback that a successful
                    // switch uses, then return.
                    if (WebRtcManager.videoCapturer == null) {
                        WebRtcManager.notifyError(switchHandler,
                                "No camera is open so far, so cannot switch the camera");
                        return;
                    }
                    if (webRtcManager.switchingCamera) {
                        WebRtcManager.notifyError(switchHandler, "Camera is switching.");
                        return;
                    }
                    // Only a CameraVideoCapturer can switch. switchingCamera is raised before the
                    // asynchronous call so that a second tap gets the error path.
                    if (WebRtcManager.videoCapturer instanceof CameraVideoCapturer) {
                        webRtcManager.switchingCamera = true;
                        ((CameraVideoCapturer) WebRtcManager.videoCapturer)
                                .switchCamera(new CameraSwitchCallback(webRtcManager, switchHandler));
                    }
                }
                break;
            case R.id.tv_blur:
            case R.id.sb_blur:
                // Both the tip text and the switch flip switchBox, which then calls
                // onCheckedChanged.
                binding.switchBox.setChecked(!binding.switchBox.isChecked());
                break;
            case R.id.iv_sticker:
                // While blur_switcher is on, the sticker panel stays closed and a toast is shown
                // instead.
                if (ConfigManager.getInstance().getBoolean("blur_switcher")) {
                    LBEToast.makeToastFromResource(getActivity(), R.string.close_blur_tip, 0).show();
                    return;
                }
                binding.stickerView.showView();
                break;
            case R.id.iv_emoji:
                binding.emojisView.showView();
                break;
            case R.id.iv_gift:
                if (!giftGuideShown) {
                    // Persisted only on the first open; later clicks skip the write.
                    giftGuideShown = true;
                    ConfigManager.getInstance().putBoolean("video_gift_guide_has_show", true);
                }
                binding.giftsView.showView();
                AnalyticsReporter.logGiftMenuClick();
                break;
            case R.id.video_widget:
                // Flips the swap state and lets updateWidgetLayout move both renderers.
                isSwapped = !isSwapped;
                updateWidgetLayout(isSwapped);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without a call sid. The invite dialog is built once and reused on later clicks.
     */
    public final void onVipChatClick(View view) {
        if (TextUtils.isEmpty(getSid())) {
            return;
        }
        AnalyticsReporter.logTargetEvent("event_vip_chat_click", remoteJid, analyticsSource);
        if (vipChatDialog == null) {
            vipChatDialog = VipChatDialog.createVipChatDialog(getActivity(), getCallConfig(),
                    analyticsSource, getCallType(), remoteJid, result -> {
                        // The request is sent only when the user confirms and handleStatusCode
                        // does not veto it. The base hook never vetoes.
                        if (result && !handleStatusCode(presenter.getTotalPrice(),
                                "vip_chat_insufficient")) {
                            XMPPCallManager.shared().requestVipChat(getSid());
                            vipRequested = true;
                            AnalyticsReporter.logTargetEvent("event_vip_chat_invite_request",
                                    remoteJid, analyticsSource);
                        }
                    });
        }
        if (vipChatDialog != null) {
            vipChatDialog.show();
            AnalyticsReporter.logTargetEvent("event_vip_chat_invite_dialog_show", remoteJid, analyticsSource);
        }
    }

    // Handle widget layout changes.
    private void updateWidgetLayout(boolean swapped) {
        // Layout changes are skipped once the activity is no longer alive.
        if (!LiveUtils.isActivityAlive(getActivity())) {
            return;
        }
        // The tag records the last swap state that was applied. Example: tag true, swapped true
        // and one child already present means nothing to do, so the method returns.
        Object isSwappedTag = binding.topContainer.getTag();
        final boolean tagValue = isSwappedTag != null && (boolean) isSwappedTag;
        if (isSwappedTag != null && swapped == tagValue && binding.topContainer.getChildCount() > 0) {
            return;
        }

        isSwapped = swapped;
        // Both containers are emptied before the renderers are placed again, so a renderer never
        // has two parents.
        binding.messageContainer.removeAllViews();
        binding.topContainer.removeAllViews();
        binding.topContainer.setTag(swapped);

        // The local view is placed first, then the remote view.
        applyFullscreenLayout(swapped);
        applyWidgetLayout(swapped);
    }

    @Override
    public final void refreshView() {
        applyFullscreenLayout(isSwapped);
    }

    /**
     * The local view goes to topContainer when swapped and to messageContainer otherwise; the
     * boolean is true only for messageContainer.
     */
    public void applyFullscreenLayout(boolean swapped) {
        if (swapped) {
            WebRtcManager.getInstance().showLocalView(binding.topContainer, false);
        } else {
            WebRtcManager.getInstance().showLocalView(binding.messageContainer, true);
        }
    }

    /**
     * Uses the opposite container from applyFullscreenLayout for each state, so the two views
     * always end up apart.
     */
    public void applyWidgetLayout(boolean swapped) {
        if (swapped) {
            WebRtcManager.getInstance().showRemoteView(binding.messageContainer, true);
        } else {
            WebRtcManager.getInstance().showRemoteView(binding.topContainer, false);
        }
    }

    @Override
    public final void showErrorMessage(String msg) {
        // Error text reuses coinText, the same view shown when the call is ready.
        binding.coinText.setText(msg);
    }

    @Override
    public void onDestroy() {
        // Panels are destroyed before the presenter is released, then the renderers and listener
        // registrations are torn down. binding is checked because the view may never have been
        // created.
        super.onDestroy();
        if (binding != null) {
            binding.inputView.destroy();
            binding.giftsView.destroy();
            binding.stickerView.destroy();
        }
        presenter.release();
        if (binding != null) {
            binding.floatLayout.stopFloat();
        }
        WebRtcManager.getInstance().detachLocalAndRelease();
        WebRtcManager.getInstance().listeners.remove(this);
        WebRtcManager.getInstance().removeFrameCallback(this);
        InfoCacheManager.getInstance().removeMainInfoListener(this);
        // Called last, after the WebRTC and info-cache registrations are gone.
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public void onStart() {
        // Renderers are placed again and the RTC service resumed only while the fragment is
        // visible. The beauty index is restored in every case.
        super.onStart();
        if (!isHidden()) {
            updateWidgetLayout(isSwapped);
            WebRtcManager webRtcManager = WebRtcManager.getInstance();
            if (webRtcManager.rtcService != null) {
                webRtcManager.rtcService.resume();
            }
        }
        presenter.restoreBeautyIndex();

        // 取消视频聊天继续Notification
        NotifyManager.getInstance();
        NotifyManager.cancelById(NotifyManager.videoChatContinueId());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The return-to-call notification needs an established call and a non-empty name and jid.
        // onStart and finishCall cancel it.
        if (connected && remoteUser != null) {
            // 显示回到视频通话页面Notification
            NotifyManager.getInstance();
            String name = remoteUser.getName();
            String jid = remoteJid;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(jid)) {
                NotifyManager.showNotification(NotifyManager.buildVideoChatMap(name, jid),
                        BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_launcher),
                        false);
            }
        }
        // Stops MediaPlayerManager playback whenever the fragment leaves the foreground.
        MediaPlayerManager.getInstance().stop();
    }

    // ~ Presenter callbacks

    @Override
    public final void showMessages(List<MaterialPage> list) {
        binding.emojisView.reload(list);
    }

    @Override
    public final void showMaterials(List<VCProto.Material> data) {
        binding.stickerView.reload(data);
    }

    @Override
    public final void showGifts(List<PropPage> data) {
        binding.giftsView.reload(data);
    }

    /**
     * With API 19 or later and the view attached, the view is removed and the method returns. In
     * every other case removeView is still called, and any exception is printed and swallowed.
     */
    public final void dismissPopup() {
        if (floatingWindow != null) {
            FloatingViewHolder holder = floatingWindow;
            try {
                if (holder.view != null && holder.windowManager != null && holder.attached) {
                    if (Build.VERSION.SDK_INT >= 19 && holder.view.isAttachedToWindow()) {
                        holder.windowManager.removeView(holder.view);
                        return;
                    }
                    holder.windowManager.removeView(holder.view);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Built on first call and returned unchanged afterwards. Example: a caller with a null
     * remoteUser gets video type 2 and user id 0; a callee gets type 1.
     */
    public final VideoHistoryInfo getVideoHistory() {
        if (videoHistory == null) {
            videoHistory = VideoHistoryInfo.Builder.newBuilder()
                    .withJId(remoteJid)
                    .withUserId(remoteUser == null ? 0 : remoteUser.getId())
                    .withVideoType(isCaller ? 2 : 1)
                    .build();
        }
        return videoHistory;
    }

    @Override
    public final boolean isFileReady(File file) {
        if (!LiveUtils.isActivityAlive(getActivity())) {
            return false;
        }
        DownloadTask.init(getActivity());
        // The head of presenter.pendingFilePaths is the file now playing. Both failure and finish
        // poll it, then either hide the gift container or ask the presenter to start the next
        // file.
        DownloadTask.load(file, new AnimationLoadCallback() {
            @Override
            public void onFailed() {
                //视频播放完成
                boolean processed = true;
                presenter.pendingFilePaths.poll();
                // With the queue empty, the gift container is hidden and the message list shown
                // again. Otherwise processNextFile decides, and the list reappears only when it
                // returns false.
                if (presenter.pendingFilePaths.isEmpty()) {
                    binding.giftContainer.setVisibility(View.GONE);
                    binding.closeButton.setImageDrawable(null);
                    processed = false;
                } else {
                    processed = presenter.processNextFile(processed);
                }
                if (!processed) {
                    AnimationUtils2.animateVisibility(binding.messageRecycler, true);
                }
            }

            @Override
            public void onLoaded(PlaybackCallback playback) {
                // While an animation plays, the message list is hidden and the gift container
                // shown.
                AnimationUtils2.animateVisibility(binding.messageRecycler, false);
                AnimationUtils2.animateVisibility(binding.giftContainer, true);
                playback.setRepeatMode(1);
                playback.setLoopCount(1);
                playback.setFinishCallback(new FinishCallback() {
                    @Override
                    public void onFinish() {
                        //视频播放完成
                        boolean processed = true;
                        presenter.pendingFilePaths.poll();
                        if (presenter.pendingFilePaths.isEmpty()) {
                            binding.giftContainer.setVisibility(View.GONE);
                            binding.closeButton.setImageDrawable(null);
                            processed = false;
                        } else {
                            processed = presenter.processNextFile(processed);
                        }
                        if (!processed) {
                            AnimationUtils2.animateVisibility(binding.messageRecycler, true);
                        }
                    }
                });
            }
        }).into(binding.closeButton);
        return true;
    }

    @Override
    public final boolean canSendMessage(StickerItem message) {
        if (message == null) {
            return false;
        }
        // Built once. The bottom margin follows the emoji panel's measured height and falls back
        // to 224 dp while that height is still 0.
        if (emojiBinding == null) {
            emojiBinding = (ViewImageViewBinding) DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.view_image_view, binding.backgroundContainer, true);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emojiBinding.imageLayout.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            int emojiMeasureHeight = binding.emojisView.binding.panelContent.getHeight();
            layoutParams.bottomMargin = emojiMeasureHeight == 0 ? NetworkUtils.dpToPx(App.getContext(), 224) : emojiMeasureHeight;
            emojiBinding.imageLayout.setLayoutParams(layoutParams);
            emojiBinding.imageLayout.setTag(StoragePaths.MODE_SINGLE);
        }

        // A first child tagged MODE_SINGLE counts as the emoji view already in place. Anything
        // else is cleared and replaced with it.
        if (binding.backgroundContainer.getChildCount() > 0) {
            Object tag = binding.backgroundContainer.getChildAt(0).getTag();
            boolean singleEmoji = tag != null && tag instanceof Integer && tag == StoragePaths.MODE_SINGLE;
            if (!singleEmoji) {
                binding.backgroundContainer.removeAllViews();
                binding.backgroundContainer.addView(emojiBinding.getRoot());
            }
        } else {
            binding.backgroundContainer.addView(emojiBinding.getRoot());
        }

        binding.backgroundContainer.setVisibility(View.VISIBLE);
        UIHelper.loadUrlOrPathImage(emojiBinding.imageView, message.material.thumbUrl, message.name);
        // Each pop lasts 600 ms. When it ends, the shown sticker leaves the presenter's queue, and
        // the container is hidden when showNextMessage reports nothing more to show.
        Animator animator = AnimationUtils2.createPopAnimator(emojiBinding.getRoot(), 600L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                presenter.pendingMessages.poll();
                if (!presenter.showNextMessage(true)) {
                    binding.backgroundContainer.setVisibility(View.GONE);
                }
            }
        });
        animator.start();

        return true;
    }

    // ~ End of presenter callbacks
    @Override
    public void onCallTerminate(String sid, long sessionSeconds, String callType,
                                String stage, long accountBalance) {
        super.onCallTerminate(sid, sessionSeconds, callType, stage, accountBalance);
    }

    @Override
    public void onRendered() {
        hideRipple();
        binding.floatLayout.startFloat();
    }

    public final void hideRipple() {
        // Posted with no delay, so the view changes run from the main thread's queue.
        LiveUtils.postToMainDelayed(() -> {
            binding.rippleBackground.stopRippleAnimation();
            AnimationUtils2.animateVisibility(binding.rippleBackground, false);
            AnimationUtils2.animateVisibility(binding.shadowView, false);
        }, 0);
    }

    @Override
    public final void onFrame() {
        // Runs only during a live conversation; onCallReady sets CONVERSATION and finishCall moves
        // back to NORMAL.
        if (callMode != CallState.CONVERSATION) {
            return;
        }

        // Continues only when either the saved report monitor or the configured main monitor is
        // "on".
        if (!"on".equals(prefs.getString("report_monitor_status", "off"))
                && !"on".equals(ConfigManager.getInstance().getString("main_monitor_status"))) {
            return;
        }

        int timeMonitorFirstFrame = 10;
        int timeMonitorReport = 30;
        // When the main monitor is off, both intervals come from the same key with different
        // defaults. Example: an absent key gives 10 and 30, "20" gives 20 for both, and a
        // non-number keeps the defaults after printing the error.
        if (!"on".equals(ConfigManager.getInstance().getString("main_monitor_status"))) {
            try {
                timeMonitorFirstFrame = Integer.valueOf(prefs.getString("report_monitor_interval", "10"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                timeMonitorReport = Integer.valueOf(prefs.getString("report_monitor_interval", "30"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else {
            timeMonitorFirstFrame = ConfigManager.getInstance().getInt("main_monitor_firstframe");
            timeMonitorReport = ConfigManager.getInstance().getInt("main_monitor_interval");
        }

        // Periodic upload once the first-frame report has happened. Example: an interval of 30
        // needs more than 30000 ms since lastReportTime.
        if (connecting && System.currentTimeMillis() - lastReportTime
                > timeMonitorReport * 1000 && remoteUser != null) {
            // log text only, the result is not used
            new StringBuilder("report monitor:").append(System.currentTimeMillis());

            String clientIp = "";
            try {
                clientIp = InfoCacheManager.getInstance().getMainInfo().clientIp;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            WebRtcManager.getInstance().uploadMonitorSnapshot(
                    remoteUser.getEntityID(), clientIp, LiveUtils.getVipChatSource(callFailed));
            lastReportTime = System.currentTimeMillis();
        }

        // First-frame upload once the given seconds have passed since callEstablishedTime.
        // Example: 10 means at least 10000 ms. Setting connecting moves later frames to the
        // periodic branch above.
        if (!connecting && System.currentTimeMillis() - callEstablishedTime
                >= timeMonitorFirstFrame * 1000 && remoteUser != null) {

            // log text only, the result is not used
            new StringBuilder("report monitor firstFrame:").append(System.currentTimeMillis());

            connecting = true;
            String clientIp = "";
            try {
                clientIp = InfoCacheManager.getInstance().getMainInfo().clientIp;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                WebRtcManager.getInstance().uploadMonitorSnapshot(remoteUser.getEntityID(), clientIp, LiveUtils.getVipChatSource(callFailed));
                lastReportTime = System.currentTimeMillis();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onVipCallInfo(String sid, final boolean support) {
        vipSupported = support;
        AnalyticsReporter.logSupportEvent("event_vip_chat_support_check", remoteJid, analyticsSource, vipSupported, LiveUtils.isVipChatEnabled());
        if (LiveUtils.isVipChatEnabled() && vipSupported && loadRemoteUser(sid)) {
            LiveUtils.postToMainDelayed(this::showVipChatTip, 0L);
        }
    }

    /**
     * The VIP tip is the logoImage view; startVipChatCharge hides it again.
     */
    private void showVipChatTip() {
        AnalyticsReporter.logTargetEvent("event_vip_chat_show", remoteJid, analyticsSource);
        AnimationUtils2.animateVisibility(binding.logoImage, true);
    }

    @Override
    public void onVipCall(String sid, final Call.VipCallStatus status) {
        if (LiveUtils.isVipChatEnabled() && status != null && loadRemoteUser(sid)) {
            LiveUtils.postToMainDelayed(() -> {
                switch (status) {
                    case REQUEST:
                        // REQUEST closes the local invite and reject dialogs, then shows the ask
                        // dialog. The answer in that dialog goes to onVipChatResponse.
                        LiveUtils.dismissDialogs(vipChatDialog, rejectDialog);
                        if (askDialog == null) {
                            askDialog = VipChatDialog.createVipChatDialog(getActivity(), getAskConfig(), analyticsSource,
                                    getCallType(), remoteJid, agree -> onVipChatResponse(agree));
                        }
                        if (askDialog != null) {
                            askDialog.show();
                            AnalyticsReporter.logTargetEvent("event_vip_chat_ask_dialog_show", remoteJid, analyticsSource);
                        }
                        break;
                    case ACCEPT:
                        // ACCEPT closes all three dialogs before the charge starts.
                        LiveUtils.dismissDialogs(vipChatDialog, rejectDialog, askDialog);
                        startVipChatCharge();
                        vipRequested = false;
                        break;
                    case REJECT:
                        LiveUtils.dismissDialogs(vipChatDialog, askDialog);
                        if (rejectDialog == null) {
                            FragmentActivity ctx = getActivity();
                            String source = analyticsSource;
                            getCallType();
                            String jid = remoteJid;
                            AlertDialog dialog = null;
                            // The reject dialog is built only while the activity is alive;
                            // otherwise it stays null and nothing is shown this time.
                            if (ctx != null
                                    && (!(ctx instanceof Activity) || LiveUtils.isActivityAlive((Activity) ctx))) {
                                DialogPrivateChatRejectBinding rejectBinding =
                                        (DialogPrivateChatRejectBinding) DataBindingUtil.inflate(LayoutInflater.from(ctx),
                                                R.layout.dialog_private_chat_reject, null, false);
                                dialog = new AlertDialog.Builder(ctx, R.style.BaseDialog).setView(rejectBinding.getRoot())
                                        .setCancelable(false).create();
                                VipChatDialog.applyFullScreenWindow(dialog);
                                rejectBinding.contentText.setText(
                                        VipChatDialog.buildTitle(R.string.vip_chat_content_rejected));
                                rejectBinding.confirmButton.setOnClickListener(
                                        new VipChatRejectClickListener(jid, source, dialog));
                            }
                            rejectDialog = dialog;
                        }
                        if (rejectDialog != null) {
                            rejectDialog.show();
                            AnalyticsReporter.logTargetEvent("event_vip_chat_rejected_dialog_show", remoteJid, analyticsSource);
                        }
                        vipRequested = false;
                        break;
                    default:
                }
            }, 0L);
        }
    }

    /**
     * On agreement the charge starts before the answer is sent. The peer receives the answer
     * either way.
     */
    public void onVipChatResponse(Boolean agree) {
        if (agree) {
            startVipChatCharge();
        }
        XMPPCallManager.shared().responseVipChat(getSid(), agree.booleanValue());
    }

    private void startVipChatCharge() {
        // onFrame passes callFailed to getVipChatSource, so snapshots from here on carry the
        // value set at VIP start.
        callFailed = true;
        // Resets ringStartTime on the elapsed-realtime clock when VIP mode starts.
        ringStartTime = SystemClock.elapsedRealtime();
        presenter.setVip(true);
        XMPPCallManager.shared().startVipCallCharge(getSid());
        AnimationUtils2.animateVisibility(binding.privateChatView, true);
        AnimationUtils2.animateVisibility(binding.logoImage, false);
        // The border on messageContainer marks VIP mode for as long as the fragment lives; nothing
        // here removes it.
        binding.messageContainer.setBackground(App.getContext().getDrawable(R.drawable.video_widget_border));
        AnalyticsReporter.logCoinsEvent("event_vip_chat_mode_start", remoteJid, analyticsSource, vipRequested, LiveUtils.isHost());
    }

    @Override
    public final void onMainInfoChanged(VCProto.MainInfoResponse info) {
        if (!exchangeInfoSent && LiveUtils.isVipChatEnabled()) {
            exchangeInfoSent = true;
            XMPPCallManager.shared().sendVipChatExchangeInfo(getSid(), true);
            if (vipSupported) {
                showVipChatTip();
            }
        }
    }

    /**
     * True only when a call exists whose sid is non-empty and equal to callId; the VIP handlers
     * use it to ignore events from other calls.
     */
    private boolean loadRemoteUser(String callId) {
        return call != null && !TextUtils.isEmpty(call.getSid()) && TextUtils.equals(call.getSid(), callId);
    }

    /**
     * Returns an empty string without a call, which onVipChatClick treats as nothing to do.
     */
    protected final String getSid() {
        return call != null ? call.getSid() : "";
    }

    protected final String getCallSource() {
        return call != null ? LiveUtils.getCallSource(call) : "";
    }

    protected final void animateWidget(boolean forward, ResponseCallback<Void> callback) {
        // Forward slides the container from shownX to offscreenX, and backward the other way, over
        // 500 ms.
        ValueAnimator animator = ValueAnimator.ofInt(forward ? shownX : offscreenX, forward ? offscreenX : shownX);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (int) animation.getAnimatedValue();
                binding.bottomContainer.setX(x);
                // Alpha follows position. Example: shownX 0, offscreenX -300 and x -150 give 150 /
                // 300 = 0.5, so the container is fully opaque at shownX and transparent
                // off-screen.
                binding.bottomContainer.setAlpha(1f * (x - offscreenX) / (shownX - offscreenX));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onResponse(null);
                }
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    protected final void closeWithHint(final ResponseCallback<Void> callback, final String hint) {
        // When the container is showing, it slides out first and then back in with the hint image.
        // When it is already off-screen, it only slides in. Either way the callback runs after the
        // slide-in.
        if (binding.bottomContainer.getX() == shownX) {
            // Hide bottom container
            handleRequestResult(new ResponseCallback<Void>() {
                @Override
                public void onResponse(Void data) {
                    GlideUtils.loadImage(binding.backgroundImage, hint);
                    animateWidget(false, callback);
                }
            });
        } else {
            GlideUtils.loadImage(binding.backgroundImage, hint);
            animateWidget(false, callback);
        }


    }

    @Override
    public final void handleRequestResult(ResponseCallback<Void> callback) {
        // Slides a showing container out and calls back when the animation ends. In any other
        // position it calls back at once, and a null callback is skipped.
        if (binding.bottomContainer.getX() == shownX) {
            animateWidget(true, callback);
        } else if (callback != null) {
            callback.onResponse(null);
        }
    }

    @Override
    public final boolean isBlocked(String jid) {
        // True only for the id held in peerId; TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(jid, peerId);
    }

    protected final ViewGroup getContentView() {
        return (ViewGroup) binding.getRoot();
    }

    protected void showActivityEntry() {
        // The chat activity entry is shown only when enabled, on the fragment's root view with the
        // subclass config, and the hook runs after it.
        if (ActivityConfigManager.isEntryEnabled(ActivityEntryType.ENTRY_TYPE_CHAT)
                && getContentView() != null) {
            ActivityConfigManager.getInstance()
                    .getEntry(ActivityEntryType.ENTRY_TYPE_CHAT)
                    .showEntry(getContentView(), null, getEntryConfig());
            onActivityEntryShown();
        }
    }

    protected abstract ResultTypeProvider getEntryConfig();

    /**
     * Empty by default; runs only after the activity entry was shown.
     */
    protected void onActivityEntryShown() {

    }

    /**
     * Returning true stops the VIP request in onVipChatClick. The base returns false, so the
     * request always goes ahead unless a subclass overrides it.
     */
    public boolean handleStatusCode(int statusCode, String data) {
        return false;
    }

    protected abstract String getProfileImageUrl(UserProfile user);

    protected abstract VipChatDialog.ChatInviteType getCallConfig();

    protected abstract VipChatDialog.ChatInviteType getAskConfig();

    protected abstract String getCallType();


    //// ~ End of view callbacks

    @Override
    public void onRtcConnected(String sessionId) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public void reset() {
    }
}
