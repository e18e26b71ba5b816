/*
 * Runs the match tab as a state machine kept in stateData and advanced by main-looper Handler
 * messages. requestMatches loads anchors through AnchorListLoader. handleMatchResult keeps the
 * loading page up for at least 6 seconds, then posts 10003 to show the result page. Message 10004
 * then switches to the swipeable card panel, sometimes after a swipe-guide overlay and a
 * camera-permission overlay. Each swipe updates the swipe counters in ConfigManager, reports
 * analytics, sends a like or dislike request, and may open a LikeDialog or the VIP screen.
 * Lifecycle and visibility callbacks pause and resume the dislike countdown, camera preview,
 * header animation and online-count updates.
 */
package com.lorvavan.chat.module.match;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.MatchCardBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.dialog.CardGuideDialog;
import com.lorvavan.chat.module.dialog.FadeOverlayView;
import com.lorvavan.chat.module.dialog.PermissionCardItem;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.like.LikeStateManager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.match.query.AnchorListLoader;
import com.lorvavan.chat.module.match.query.MatchingNumberLoader;
import com.lorvavan.chat.module.match.query.SwipeCountLoader;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.resource.Resource;
import com.lorvavan.chat.ui.widgets.AppearImageView;
import com.lorvavan.chat.ui.widgets.CameraPermissionDialog;
import com.lorvavan.chat.ui.widgets.CircleCountDownView;
import com.lorvavan.chat.ui.widgets.ClickDismissWrapper;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.LikeDialog;
import com.lorvavan.chat.ui.widgets.LikeLineView;
import com.lorvavan.chat.ui.widgets.ValidityChecker;
import com.lorvavan.chat.ui.widgets.camera.CameraView;
import com.lorvavan.chat.ui.widgets.camera.base.AspectRatio;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import pub.devrel.easypermissions.EasyPermissions;

public final class MatchFragment extends BindingVisibilityFragment<MatchCardBaseBinding> implements Handler.Callback,
        DislikeCountDownView.CountDownListener, ValidityChecker, EasyPermissions.PermissionCallbacks {
    public MatchCardAdapter adapter;
    /**
     * This is the current screen state, read by most callbacks and message branches. It stays null
     * until tryLazyInit, so the lifecycle methods check it before use.
     */
    public MutableLiveData<MatchState> stateData;
    /**
     * This main-looper handler delivers the 100xx messages to handleMessage. It is created in
     * tryLazyInit; before that it is null, and several methods treat a null handler as "not yet
     * initialised".
     */
    Handler handler;
    LikeDialog matchPopup;
    PermissionCardItem permissionDialog;
    CardGuideDialog swipeGuideDialog;
    public MatchFilterView filterView;
    /**
     * Holds the jids swiped in this fragment instance. It decides whether a swipe uses up a free
     * swipe and which first-time flag is sent to the server.
     */
    private List<String> likedJids;
    /**
     * Set when a match request starts. handleMatchResult uses it to work out the remaining minimum
     * loading time.
     */
    private long requestStartTime = 0;
    public int displayedCount = 0;
    /**
     * True once this fragment has reset AnchorListLoader and registered its observer. Later
     * requests then only refresh. onDestroy sets it back to false.
     */
    private boolean matchRequested = false;
    /**
     * Stays 0 until message 10008 seeds it. While it is 0, generateOnlineCount returns a fresh
     * random value on each call.
     */
    private int onlineCount = 0;
    /**
     * Time the current top card appeared. Swipe analytics report the milliseconds from this moment
     * to the swipe.
     */
    private long cardShownTime = 0;

    /**
     * Makes sure the camera-permission overlay appears at most once per fragment instance,
     * whichever path shows it.
     */
    boolean permissionShown = false;
    /**
     * Set when a card is acted on from an activity result. The next onResume in MATCH_RESULT then
     * skips the card tip once and clears the flag.
     */
    private boolean pendingRefresh = false;
    /**
     * A value of 0 means the offset is not computed yet. The 10003 branch computes it once and
     * reuses it after that.
     */
    int cardTopOffset = 0;

    /**
     * Returns true when free swipes remain in the config or the cached account is VIP. The null
     * checks cover missing account info and a missing user account.
     */
    static boolean canSwipeFree() {
        return ConfigManager.getInstance().getLong("match_free_swipe_count") > 0
                || (InfoCacheManager.getInstance().getAccountInfo() != null
                && InfoCacheManager.getInstance().getAccountInfo().userAccount != null
                && InfoCacheManager.getInstance().getAccountInfo().userAccount.isVip);
    }

    /**
     * Sets up the fragment once. This creates the handler and the state in NORMAL, sizes the
     * header views from the screen width, configures the camera view and wires the card panel to
     * its adapter and listeners. It also starts observing the server's free-swipe count.
     */
    @Override
    public final void tryLazyInit() {
        handler = new Handler(Looper.getMainLooper(), this);
        stateData = new MutableLiveData<>();
        stateData.setValue(MatchState.NORMAL);
        binding.setMatchInfo(this);

        matchRequested = false;
        likedJids = new ArrayList<>();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.lottieAnimation.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        // The header animation has an aspect of about 1.23:1. On a 1080 px screen the height is
        // (int)(1080 / 1.23) = 878.
        params.height = (int) (params.width / 1.23);
        binding.lottieAnimation.setLayoutParams(params);

        ConstraintLayout.LayoutParams pklp = (ConstraintLayout.LayoutParams) binding.roundFrameLayout.getLayoutParams();
        // The avatar frame is 2/9 of the screen width and 3:2 tall. On a 1080 px screen that is
        // 240 px wide and 360 px high.
        pklp.width = getResources().getDisplayMetrics().widthPixels * 2 / 9;
        pklp.height = pklp.width * 3 / 2;
        binding.roundFrameLayout.setLayoutParams(pklp);

        binding.dislikeCountDown.setCountDownListener(this);

        binding.lottieAnimation.setImageAssetsFolder("match_head");

        binding.cameraView.setAdjustViewBounds(true);
        binding.cameraView.setAspectRatio(AspectRatio.of(16, 9));
        binding.cameraView.setFacing(1);
        binding.cameraView.setFlash(3);

        // getGuideTexts returns null when the stored guide string is not a valid JSON array.
        binding.switchText.setTexts(getGuideTexts());

        binding.cardPanel.setCardSwitchListener(cardSwitchListener);
        // The adapter starts with no data. Cards arrive later through addItems once the loader
        // succeeds.
        adapter = new MatchCardAdapter(getActivity(), null);
        binding.cardPanel.setAdapter(adapter);
        adapter.callback = matchCardListener;

        // The loader is reset before observing it, so the observer works from a fresh state.
        SwipeCountLoader.getInstance().reset();
        SwipeCountLoader.getInstance().observe(this,
                new Observer<Resource<Integer>>() {
                    @Override
                    public void onChanged(Resource<Integer> resource) {
                        if (resource != null && resource.status == Resource.Status.SUCCESS) {
                            // A positive server count clears the "VIP screen shown" flag. The VIP
                            // screen can then appear again once these free swipes run out.
                            if (resource.data > 0) {
                                ConfigManager.getInstance().putBoolean("has_show_card_swipe_vip", false);
                            }
                            // The server value replaces the local free-swipe count outright.
                            // Swipes then count it down locally.
                            ConfigManager.getInstance().putLong("match_free_swipe_count", (long) resource.data);
                        }
                    }
                });

        AnalyticsReporter.logEvent("event_home_page_show");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private CardPanelLayout.CardSwitchListener cardSwitchListener = new CardPanelLayout.CardSwitchListener() {

        @Override
        public void onTopIndexChanged(int topIndex) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            cardShownTime = System.currentTimeMillis();
            showCardTip(topIndex);
        }

        @Override
        public void onCardSwiped(int index, int direction, int trigger) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Direction 1 is handled as a like and anything else as a dislike. Trigger 1 marks a
            // dislike as "auto", such as one from the countdown, and anything else as "manual".
            final boolean AND = direction == 1;
            final boolean trigger1 = trigger == 1;

            // Stops the dislike countdown for the card that just left. updateVisibility restarts
            // it when the next card is ready.
            setEnabled(true);

            // The item is read before the adapter is told about the swipe.
            Object data = adapter.getItem(index);
            adapter.onCardSwiped(index);

            if (data instanceof VCProto.MatchAnchorItem) {

                final VCProto.MatchAnchorItem anchor = (VCProto.MatchAnchorItem) data;

                // A free swipe is used only for a jid not yet in likedJids, so swiping the same
                // jid again costs nothing. The count never goes below 0, because it is checked to
                // be above 0 first.
                if (ConfigManager.getInstance().getLong("match_free_swipe_count") > 0
                        && !likedJids.contains(anchor.jid)) {
                    ConfigManager.getInstance().putLong("match_free_swipe_count",
                            ConfigManager.getInstance().getLong("match_free_swipe_count") - 1);
                }

                ConfigManager.getInstance().putLong("card_swipe_count",
                        ConfigManager.getInstance().getLong("card_swipe_count") + 1);

                if (AND) {
                    AnalyticsReporter.logRightSlideLike(
                            "match_card",
                            anchor.jid,
                            "manual",
                            System.currentTimeMillis() - cardShownTime,
                            ConfigManager.getInstance().getLong("match_free_swipe_count"),
                            ConfigManager.getInstance().getLong("card_swipe_count"),
                            !likedJids.contains(anchor.jid));
                } else {
                    AnalyticsReporter.logLeftSlideDislike(
                            "match_card",
                            anchor.jid,
                            trigger1 ? "auto" : "manual",
                            System.currentTimeMillis() - cardShownTime,
                            ConfigManager.getInstance().getLong("match_free_swipe_count"),
                            ConfigManager.getInstance().getLong("card_swipe_count"),
                            !likedJids.contains(anchor.jid));
                }

                // Asks for more anchors when fewer than 3 cards remain from this index and no load
                // is running. For example, with 10 cards and index 8, 10 - 8 = 2 is below 3, so a
                // request is sent.
                boolean needMore = hasCards()
                        && AnchorListLoader.getInstance().getValue() != null
                        && AnchorListLoader.getInstance().getValue().status != Resource.Status.LOADING
                        && adapter.getCount() - index < 3;

                if (needMore) {
                    requestMatches();
                }

                // Opens the VIP screen only once, until SwipeCountLoader reports a positive count
                // and clears the flag.
                if (!canSwipeFree() && !ConfigManager.getInstance().getBoolean("has_show_card_swipe_vip")) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ConfigManager.getInstance().putBoolean("has_show_card_swipe_vip", true);
                        NewVipSubActivity.start(getActivity(), "home_page_vip_dialog");
                        AnalyticsReporter.logEvent("event_home_page_vip_dialog_show");
                    }
                }

                if (AND) {

                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // Any LikeDialog still open is closed first, so only the newest liked
                        // anchor has a dialog.
                        if (matchPopup != null && matchPopup.isShowing()) {
                            matchPopup.dismiss();
                        }
                        matchPopup = new LikeDialog(getActivity(), anchor);
                        matchPopup.setCountDownListener(new CircleCountDownView.CountDownListener() {
                            @Override
                            public void onCountDownFinished(VCProto.ChangeAnchorRelationShipResponse responseData, int position) {
                                if (matchPopup != null && matchPopup.isShowing()) {
                                    matchPopup.setCountDownListener(null);
                                    matchPopup.dismiss();
                                }

                                if (responseData != null && responseData.anchorFeedback == 1
                                        && position == 1) {
                                    final String logKey = responseData.waitStatus == 1 ?
                                            "matching_success_waitmode" :
                                            "matching_success_other";
                                    if (LiveUtils.isActivityAlive(getActivity())) {
                                        LiveActivity.startMatchCall(getActivity(),
                                                responseData.waitStatus == 1,
                                                responseData.anchorInfo.jid,
                                                logKey,
                                                "",
                                                responseData.anchorInfo);
                                    }
                                } else {
                                    if (binding != null && hasCards() && getUserVisibleHint()) {
                                        showCardTip(binding.cardPanel.getTopDataIndex());
                                    }
                                }
                            }
                        });
                        matchPopup.show();

                        AnalyticsReporter.logHomeLikeDialogShow(anchor.jid);
                    }
                }

                final String jid = anchor.jid;
                // likeType is 1 for a like and 2 for a dislike. firstTime is 1 the first time this
                // jid is swiped and 2 after that. It is computed before the jid is added to
                // likedJids further down.
                final int likeType = AND ? 1 : 2;
                boolean first = !likedJids.contains(anchor.jid);
                final int firstTime = first ? 1 : 2;
                ApiHelper.requestAnchorLikeState(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY),
                        1,
                        jid, likeType, firstTime,
                        new ApiCallback<VCProto.ChangeAnchorRelationShipResponse>() {
                            @Override
                            public void onSuccess(VCProto.ChangeAnchorRelationShipResponse data) {
                                // Handles the like or dislike response. It syncs the free-swipe
                                // count, can make an open LikeDialog react to this response,
                                // refreshes account info when the server's swipe rule differs from
                                // local, and notifies LikeStateManager.
                                AnalyticsReporter.logCardSwipeResult(true, "", data, likeType);

                                if (data.status == 1) {

                                    // The server's remaining count can only lower the local count,
                                    // never raise it. A local 5 with remaining 3 becomes 3; with
                                    // remaining 7 it stays 5.
                                    if (data.remaining <= ConfigManager.getInstance().getLong("match_free_swipe_count")) {
                                        ConfigManager.getInstance().putLong("match_free_swipe_count", (long) data.remaining);
                                    }

                                    if (matchPopup != null && matchPopup.isShowing()
                                            && TextUtils.equals(data.anchorInfo.jid, matchPopup.anchor.jid)
                                            && data.anchorFeedback == 1
                                            && likeType == 1) {
                                        // the dialog answers at a random moment before its countdown ends
                                        LikeDialog popup = matchPopup;
                                        popup.responseData = data;
                                        popup.position = likeType;
                                        // The delay is the current duration plus a random share of
                                        // what is left. With total 10000 and current 4000, a
                                        // random value of 0.5 gives 4000 + 0.5 × 6000 = 7000 ms
                                        // before message 1001 reaches the dialog.
                                        popup.counter = (int) (Math.random()
                                                * (popup.likeBinding.countDownView.getTotleDuration()
                                                - popup.likeBinding.countDownView.getCurrentDuration())
                                                + popup.likeBinding.countDownView.getCurrentDuration());
                                        popup.handler.sendMessageDelayed(popup.handler.obtainMessage(1001),
                                                popup.counter);
                                    }

                                    // When the server's canSwipe differs from the local
                                    // canSwipeFree result, the account info is fetched again so
                                    // the VIP state is re-read.
                                    if (data.canSwipe != canSwipeFree() && getActivity() != null && !getActivity().isFinishing()) {
                                        InfoCacheManager.getInstance().fetchAccountInfo(null);
                                    }

                                    if (likeType == 1) {
                                        LikeStateManager.getInstance().notifyLiked(DiscoveryAnchor.fromAnchorInfo(data.anchorInfo));
                                        ApiHelper.unblockUser(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), jid, null);
                                    }

                                    if (likeType == 2) {
                                        LikeStateManager.getInstance().notifyStatusChanged(
                                                1,
                                                DiscoveryAnchor.fromAnchorInfo(data.anchorInfo));
                                    }

                                    // anchorFeedback 1 opens the match chat for likes. For likes
                                    // and dislikes alike, it notifies the unliked state and makes
                                    // the like state visible.
                                    if (data.anchorFeedback == 1) {
                                        if (likeType == 1) {
                                            MatchMessageSender.openMatchChat(jid, anchor.vcard.nickName);
                                        }
                                        LikeStateManager.getInstance().notifyUnliked(DiscoveryAnchor.fromAnchorInfo(data.anchorInfo));
                                        LikeStateManager.getInstance().setVisible(true);
                                    }
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                AnalyticsReporter.logCardSwipeResult(false, error, null, likeType);
                            }
                        });

                // The jid is recorded only after the request above, so the firstTime flag refers
                // to this swipe.
                if (!likedJids.contains(anchor.jid)) {
                    likedJids.add(anchor.jid);
                }

                // When the last card is gone, the screen switches to MATCH_NO_CARD. The
                // keep-screen-on flag is cleared, the avatar and countdown are hidden and the gift
                // layout is shown.
                if (!hasCards()) {
                    stateData.setValue(MatchState.MATCH_NO_CARD);
                    UIHelper.setKeepScreenOff(getActivity().getWindow());
                    binding.roundFrameLayout.changeVisibility(View.GONE);
                    binding.giftLayout.setVisibility(View.VISIBLE);
                    binding.dislikeCountDown.changeVisibility(View.GONE);
                    adapter.clearItems();
                }
            }
        }

        @Override
        public void onCardPositionChanged(View topCard, float xPercent, int index) {

            if (topCard == null) {
                return;
            }
            //滑动 左滑右滑
            View ivSwipeLike = topCard.findViewById(R.id.swipe_like);
            View ivSwipeDislike = topCard.findViewById(R.id.swipe_dislike);

            if (ivSwipeLike != null && ivSwipeDislike != null) {
                // The drag is scaled by 1.2, and past ±0.8 (a raw ±0.667) it returns early. The
                // badge alphas then keep their last values, and the like-button updates below are
                // skipped. For example, a raw 0.5 becomes 0.6, so the like alpha is 0.6.
                xPercent = (float) (xPercent * 1.2);
                if (xPercent > 0.8 || xPercent < -0.8) {
                    return;
                }
                if (xPercent < 0) {
                    ivSwipeDislike.setAlpha(Math.abs(xPercent));
                    ivSwipeLike.setAlpha(0f);
                } else {
                    ivSwipeDislike.setAlpha(0f);
                    ivSwipeLike.setAlpha(xPercent);
                }
            }

            //点击 like
            View likeButton = topCard.findViewById(R.id.btn_like);

            // The like-line, no-sound and like-button progress move only on rightward drags of the
            // card at data index 0, at 1.3 times the scaled drag.
            if (xPercent > 0 && index == 0) {
                View likeLineView = topCard.findViewById(R.id.like_line);
                if (likeLineView instanceof LikeLineView) {
                    ((LikeLineView) likeLineView).setProgress(xPercent * 1.3f);
                }
                View noSoundView = topCard.findViewById(R.id.no_sound);
                if (noSoundView instanceof AppearImageView) {
                    ((AppearImageView) noSoundView).setProgress(xPercent * 1.3f);
                }
                if (likeButton instanceof LikeButton) {
                    ((LikeButton) likeButton).setProgress(xPercent * 1.3f);
                }
            }

            // The heartbeat pauses while the card is off centre and resumes once it is back at 0.
            if (likeButton instanceof LikeButton) {
                if (xPercent != 0) {
                    ((LikeButton) likeButton).pauseHeartbeat();
                } else {
                    ((LikeButton) likeButton).resumeHeartbeat();
                }
            }
        }

        @Override
        public boolean canSwitchCard() {
            // The panel may switch cards only while the top item is a MatchAnchorItem.
            return getCurrentAnchor() != null;
        }
    };

    /**
     * The avatar placeholder shows whenever the camera preview is not running.
     */
    private CameraView.CameraListener cameraListener = new CameraView.CameraListener() {

        @Override
        public void onCameraStarted(CameraView cameraView) {
            binding.avatarImage.changeVisibility(View.GONE);
        }

        @Override
        public void onCameraStopped(CameraView cameraView) {
            binding.avatarImage.changeVisibility(View.VISIBLE);
        }
    };

    private MatchCardAdapter.CardActionListener matchCardListener = new MatchCardAdapter.CardActionListener() {

        @Override
        public void onLikeClicked() {
            AnalyticsReporter.logCardLikeClick(getCurrentAnchor() != null ? getCurrentAnchor().jid : "");

            binding.cardPanel.lockSwipe(true);
            binding.cardPanel.swipeOut(1, 500,
                    new TimeInterpolator() {

                        @Override
                        public float getInterpolation(float input) {
                            // The curve stays at 0 for the first 20% of the animation, then
                            // follows ((5x/4) - 0.25)². It gives 0 at x = 0.2, 0.25 at x = 0.6 and
                            // 1 at x = 1.
                            if (input < 0.2) {
                                return 0;
                            }
                            input = (input * 5.0f) / 4.0f - 0.25f;
                            return input * input;
                        }
                    }, 700);
        }

        @Override
        public void onCardReady() {

            // bySelf is true here, so a newly ready card restarts the dislike countdown.
            updateVisibility(true);
        }
    };

    /**
     * Reads the guide texts from a JSON string array stored in the config. If the value does not
     * parse, it returns null instead of a partial list.
     */
    private static List<String> getGuideTexts() {
        String guides = ConfigManager.getInstance().getString("guide_page_result");
        try {
            JSONArray array = new JSONArray(guides);
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                String item = array.getString(i);
                strings.add(item);
            }
            return strings;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Seeds the online count 2.5 s later through message 10008. Before tryLazyInit creates the
     * handler, it does nothing.
     */
    public final void scheduleOnlineCount() {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(10008), 2500);
        }
    }

    /**
     * Until message 10008 seeds onlineCount, each call returns a new random value in [1000, 2300).
     */
    public final int generateOnlineCount() {
        return onlineCount == 0 ? (int) (1000 + Math.random() * 1300) : onlineCount;
    }

    /**
     * Returns the loader's list only when the last result is SUCCESS, and null for loading, error
     * or no value.
     */
    private static List<VCProto.MatchAnchorItem> getMatchList() {
        if (AnchorListLoader.getInstance().getValue() != null
                && AnchorListLoader.getInstance().getValue().status == Resource.Status.SUCCESS) {
            return AnchorListLoader.getInstance().getValue().data;
        }
        return null;
    }

    /**
     * Starts or refreshes the anchor load and arms a 20 s timeout (10007), which handleMatchResult
     * cancels. It needs the handler from tryLazyInit. The first call after init or onDestroy
     * resets the loader and registers the observer; later calls only refresh it.
     */
    public final void requestMatches() {
        requestStartTime = System.currentTimeMillis();
        handler.sendMessageDelayed(handler.obtainMessage(10007), 20000L);

        if (AnchorListLoader.getInstance().isLoaded() && matchRequested) {
            AnchorListLoader.getInstance().refresh();
        } else {
            AnchorListLoader.getInstance().reset();
            AnchorListLoader.getInstance().observe(this,
                    new Observer<Resource<List<VCProto.MatchAnchorItem>>>() {
                        @Override
                        public void onChanged(Resource<List<VCProto.MatchAnchorItem>> resource) {
                            handleMatchResult(resource);
                        }
                    });
            matchRequested = true;
        }
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
    }

    /**
     * Handles loader results and the timeout. Success is ignored in NORMAL. In MATCH_RESULT it
     * appends cards; in MATCH_LOADING it schedules the result page. An error, or a timeout sent as
     * an error, shows rightLayout in place of contentLayout, but only while the loading layout is
     * visible.
     */
    private void handleMatchResult(Resource<List<VCProto.MatchAnchorItem>> resource) {
        if (resource != null
                && resource.status == Resource.Status.SUCCESS
                && stateData != null
                && stateData.getValue() != MatchState.NORMAL) {
            // A SUCCESS result is expected to carry a list, since its size is read here.
            AnalyticsReporter.logMatchDataResult(true, "", resource.data.size());
            handler.removeMessages(10007);

            if (stateData.getValue() == MatchState.MATCH_RESULT) {

                adapter.addItems(getMatchList());
            } else if (stateData.getValue() == MatchState.MATCH_LOADING) {

                handler.removeMessages(10003);

                long costTime = System.currentTimeMillis() - requestStartTime;

                // keep the loading page visible for at least 6 seconds
                handler.sendMessageDelayed(handler.obtainMessage(10003),
                        (costTime > 0 && costTime < 6000L) ? (6000L - costTime) : 0);
            }
        } else if (resource != null && resource.status == Resource.Status.ERROR) {
            AnalyticsReporter.logMatchDataResult(false, resource.message, 0);
            handler.removeMessages(10007);

            if (binding.infoLayout.getVisibility() == View.VISIBLE) {
                binding.rightLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with result 1 swipes the top card out in direction 1, as the like button
        // does. Result 2 dismisses it in direction 0. Both set pendingRefresh so the next onResume
        // does not re-show the tip.
        if (requestCode == 1) {
            if (resultCode == 1) {
                pendingRefresh = true;

                if (getCurrentAnchor() != null) {
                    binding.cardPanel.swipeOut(1);
                }
            } else if (resultCode == 2) {
                pendingRefresh = true;

                dismissTopCard(null);
            }
        }
    }

    /**
     * Shows the avatar frame and arms a camera-start check 2 s later through message 10006. Then
     * it shows the tip for the top card. Both the overlay path and the direct path of message
     * 10004 end here.
     */
    final void showMatchCards() {
        binding.roundFrameLayout.changeVisibility(View.VISIBLE);

        handler.sendMessageDelayed(
                handler.obtainMessage(10006),
                1000 * 2);

        showCardTip(binding.cardPanel.getTopDataIndex());
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the tab is hidden before the cards are shown, everything returns to the NORMAL start
        // page. Removing every handler message also drops any pending 10003, 10004 or timeout, so
        // an unfinished match is abandoned. stateData being non-null means tryLazyInit has run, so
        // the handler exists.
        if (!isVisibleToUser && binding != null && stateData != null) {
            if (stateData.getValue() != MatchState.MATCH_RESULT) {
                stateData.setValue(MatchState.NORMAL);
                binding.actionLayout.setAlpha(1);
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.cardLayout.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.GONE);
                binding.infoLayout.setVisibility(View.GONE);
                binding.matchLottie.cancelAnimation();
                binding.giftLayout.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                handler.removeCallbacksAndMessages(null);

                binding.switchText.stopSwitch();
                resetMatchingViews();
            }
        }

        // On becoming visible, the online-count drift (10009) is armed after 5 s and the camera
        // check (10006) after 1.5 s.
        if (isVisibleToUser) {
            startHeaderAnimation();
            updateVisibility(false);

            if (adapter != null) {
                adapter.onResume();
            }

            if (handler != null) {
                handler.sendMessageDelayed(handler.obtainMessage(10009), 5000L);

                handler.sendMessageDelayed(
                        handler.obtainMessage(10006),
                        1500);
            }

            if (stateData != null && stateData.getValue() == MatchState.MATCH_RESULT
                    && adapter != null && binding != null) {
                showCardTip(binding.cardPanel.getTopDataIndex());
            }
        } else {
            // On hiding, the countdown is paused, the camera stops and the count drift is
            // cancelled. The drift starts again the next time the tab becomes visible.
            pauseHeaderAnimation();

            setEnabled(false);
            resetMatchingViews();
            if (adapter != null) {
                adapter.onPause();
            }

            if (handler != null) {
                handler.removeMessages(10009);
            }
        }
    }

    /**
     * Dismisses the top card with swipeOut(0), the non-like direction, only when the top item is
     * an anchor.
     */
    private void dismissTopCard(View view) {
        if (getCurrentAnchor() != null) {
            binding.cardPanel.swipeOut(0);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        startHeaderAnimation();

        // The online count is scheduled only when the host is HomeActivity and its permission
        // check passes.
        MatchingNumberLoader.getInstance().refresh();

        if (getActivity() instanceof HomeActivity) {
            if (((HomeActivity) getActivity()).checkPermissions()) {
                scheduleOnlineCount();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resuming matters only while the cards are showing on a visible tab. The countdown and
        // camera are then restarted as in setUserVisibleHint.
        if (getUserVisibleHint() && stateData != null && stateData.getValue() == MatchState.MATCH_RESULT) {
            updateVisibility(false);

            if (handler != null) {
                handler.sendMessageDelayed(
                        handler.obtainMessage(10006),
                        1500);
            }

            if (adapter != null) {
                adapter.onResume();
            }

            // pendingRefresh is used up here. After an activity result, one resume skips the tip,
            // which onTopIndexChanged then shows for the next card.
            if (hasCards() && !pendingRefresh) {
                showCardTip(binding.cardPanel.getTopDataIndex());
            } else {
                pendingRefresh = false;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pauses the countdown and stops the camera preview and its pending start.
        setEnabled(false);
        resetMatchingViews();
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        pauseHeaderAnimation();
    }

    /**
     * Plays the start-page header animation after 500 ms, only when it is not already running and
     * the start-page action layout is visible.
     */
    private void startHeaderAnimation() {
        if (binding != null
                && !binding.lottieAnimation.isAnimating()
                && binding.actionLayout.getVisibility() == View.VISIBLE) {
            binding.lottieAnimation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.lottieAnimation.playAnimation();
                }
            }, 500);
        }
    }

    private void pauseHeaderAnimation() {
        if (binding != null) {
            binding.lottieAnimation.pauseAnimation();
        }
    }

    /**
     * true stops the dislike countdown and false pauses it. The handler check stands in for
     * "tryLazyInit has run".
     */
    private void setEnabled(boolean enabled) {
        if (handler != null) {

            if (enabled) {
                binding.dislikeCountDown.stop();
            } else {
                binding.dislikeCountDown.pause();
            }
        }
    }

    @Override
    public final void onCountDownEnd() {
        if (MatchState.MATCH_RESULT == stateData.getValue()) {
            AnalyticsReporter.logEvent("event_card_count_down_finish");
            dismissTopCard(null);
        }
    }

    /**
     * Acts only in MATCH_RESULT. bySelf true, meaning a new card is ready, restarts the countdown
     * and pauses it again if the tab is hidden. bySelf false only resumes it while the tab is
     * visible.
     */
    private void updateVisibility(boolean bySelf) {
        if (binding != null) {
            if (stateData.getValue() == MatchState.MATCH_RESULT) {

                if (bySelf) {
                    binding.dislikeCountDown.restartCountDown();

                    if (!getUserVisibleHint()) {
                        binding.dislikeCountDown.pause();
                    }
                } else {
                    if (getUserVisibleHint()) {
                        binding.dislikeCountDown.resume();
                    }
                }
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }

        if (msg.what == 10003) {
            // loading finished: show the matched page
            if (getHost() == null || getFragmentManager() == null) {
                return true;
            }
            stateData.setValue(MatchState.MATCH_RESULT_SHOW);

            // Computed once: the offset from leftLayout's centre to the middle of the
            // screen height minus 47dp. With top 800, height 200, screen 2000 and 47dp = 141 px:
            // 900 - 929 = -29. The avatar slides from there to 0.
            if (cardTopOffset == 0) {
                cardTopOffset = binding.leftLayout.getTop() +
                        binding.leftLayout.getHeight() / 2
                        - (getResources().getDisplayMetrics().heightPixels - NetworkUtils.dpToPx(47)) / 2;
            }
            // The loading layout fades out over 300 ms. At the start the result widgets get their
            // starting offsets; at the end the loading layout is hidden and its alpha set back to
            // 1 for the next load.
            binding.infoLayout.animate()
                    .alpha(0)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            binding.bottomPanel.setAlpha(1.0f);
                            binding.matchLottie.cancelAnimation();
                            binding.switchText.stopSwitch();

                            binding.distanceText.setText(String.valueOf(displayedCount));
                            binding.divider.setAlpha(0);
                            binding.nameText.setAlpha(0);
                            binding.divider.setTranslationY(150);
                            binding.tagLayout.setTranslationY(cardTopOffset);
                            binding.nameText.setTranslationY(50);
                            binding.bottomPanel.setVisibility(View.VISIBLE);
                            binding.leftLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.leftLayout.setVisibility(View.VISIBLE);
                            binding.infoLayout.setVisibility(View.GONE);
                            binding.infoLayout.setAlpha(1.0f);
                        }
                    })
                    .start();

            // The result widgets slide in one after another: the tag layout after 100 ms, the name
            // after 400 ms and the divider after 700 ms.
            binding.nameText.animate()
                    .alpha(1)
                    .translationY(0)
                    .setStartDelay(400)
                    .setDuration(300)
                    .start();

            binding.tagLayout.animate()
                    .translationY(0)
                    .setStartDelay(100)
                    .setDuration(300)
                    .start();

            binding.divider.animate()
                    .alpha(1)
                    .translationY(0)
                    .setDuration(200)
                    .setStartDelay(700)
                    .start();

            // The result page stays up for 4 s before 10004 switches to the cards.
            handler.sendMessageDelayed(handler.obtainMessage(10004), 4000);

            AnalyticsReporter.logEvent("event_home_page_loading_show");

            // The loaded anchors go into the adapter while the result page is still showing, so
            // the panel has cards before 10004.
            adapter.addItems(getMatchList());
        } else if (msg.what == 10004) {
            // switch from the matched page to the cards
            stateData.setValue(MatchState.MATCH_RESULT);

            AnalyticsReporter.logEvent("event_home_page_card_show");

            // The screen stays on while cards are shown. It is cleared again in MATCH_NO_CARD.
            UIHelper.setKeepScreenOn(getActivity().getWindow());

            binding.dislikeCountDown.setVisibility(View.GONE);

            binding.bottomPanel.animate()
                    .alpha(0)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            binding.cardLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // The fade can end after the fragment or activity is gone, so this
                            // checks again before touching views.
                            if (binding == null || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                                return;
                            }

                            binding.bottomPanel.setVisibility(View.GONE);
                            binding.dislikeCountDown.changeVisibility(View.VISIBLE);

                            // The first time, the swipe-guide overlay is shown, and closing it
                            // leads into the permission check. Later, the permission check runs
                            // directly. Every branch ends in showMatchCards, either at once or
                            // when the permission overlay closes.
                            if (!ConfigManager.getInstance().getBoolean("has_show_card_guide")) {

                                ConfigManager.getInstance().putBoolean("has_show_card_guide", true);
                                swipeGuideDialog = new CardGuideDialog(getActivity(), binding.frameContainer);
                                swipeGuideDialog.listener = new FadeOverlayView.Listener() {
                                    @Override
                                    public void onDismiss() {

                                        if (getActivity() != null && !getActivity().isFinishing()
                                                && !permissionShown
                                                && !EasyPermissions.hasPermissions(App.getContext(),
                                                Manifest.permission.CAMERA)) {

                                            permissionDialog = new PermissionCardItem(getActivity(),
                                                    getActivity().getWindow().getDecorView(),
                                                    getCurrentAnchor());
                                            permissionDialog.listener = new FadeOverlayView.Listener() {
                                                @Override
                                                public void onDismiss() {

                                                    showMatchCards();
                                                }
                                            };
                                            permissionDialog.show();

                                            AnalyticsReporter.logEvent("event_home_page_permission_show");
                                            permissionShown = true;
                                        } else {

                                            showMatchCards();
                                        }
                                    }
                                };
                                swipeGuideDialog.show();
                                AnalyticsReporter.logEvent("event_card_swipe_guide_show");
                            } else {

                                if (getActivity() != null && !getActivity().isFinishing()
                                        && !permissionShown
                                        && !EasyPermissions.hasPermissions(App.getContext(),
                                        Manifest.permission.CAMERA)) {

                                    permissionDialog = new PermissionCardItem(getActivity(),
                                            getActivity().getWindow().getDecorView(),
                                            getCurrentAnchor());
                                    permissionDialog.listener = new FadeOverlayView.Listener() {
                                        @Override
                                        public void onDismiss() {

                                            showMatchCards();
                                        }
                                    };
                                    permissionDialog.show();

                                    AnalyticsReporter.logEvent("event_home_page_permission_show");
                                    permissionShown = true;
                                } else {
                                    showMatchCards();
                                }
                            }
                        }
                    })
                    .start();
        } else if (msg.what == 10006) {
            // start the camera preview once the permission is granted
            if (EasyPermissions.hasPermissions(App.getContext(), Manifest.permission.CAMERA)
                    && stateData.getValue() == MatchState.MATCH_RESULT) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return true;
                }
                // The framework permission is checked again against the activity before the camera
                // starts. Camera start errors are swallowed.
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (binding.cameraView != null) {
                            binding.cameraView.addCallback(cameraListener);
                            binding.cameraView.start();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        } else if (msg.what == 10007) {
            // The timeout is sent through the normal error path of handleMatchResult.
            handleMatchResult(Resource.error("data request time out", null));
        } else if (msg.what == 10008) {
            // seed the online count shown on the start page

            final int RANDOM_BOOST_MIN = 2837;
            final int RANDOM_BOOST_MAX = 5369;
            final int RANDOM_BOOST_DIFF = RANDOM_BOOST_MAX - RANDOM_BOOST_MIN;

            try {
                // The seeded count is a random value in [2837, 5369). countText is overwritten
                // only when its current number is 0 or less. Non-numeric text throws, and the
                // catch then also skips the reschedule below.
                onlineCount = (int) (RANDOM_BOOST_MIN + Math.random() * RANDOM_BOOST_DIFF);

                int count = Integer.valueOf(String.valueOf(binding.countText.getText()));
                if (count <= 0) {
                    binding.countText.setContent(String.valueOf(onlineCount));
                }
                if (getUserVisibleHint()) {
                    // Any pending 10009 is removed first, so only one drift chain runs.
                    handler.removeMessages(10009);
                    handler.sendMessageDelayed(handler.obtainMessage(10009), 5000L);
                }
            } catch (Exception e) {
            }
        } else if (msg.what == 10009) {
            // let the online count drift up or down
            if (onlineCount > 0) {
                // Each step is a random amount in [15, 35). It goes up with probability 0.6 and
                // down otherwise; for example, 3000 + 22 gives 3022. The message reschedules
                // itself every 5 s while the count stays above 0.
                int rand = (int) (15 + Math.random() * 5 * 4);
                if (Math.random() <= 0.6) {
                    onlineCount = onlineCount + rand;
                } else {
                    onlineCount = onlineCount - rand;
                }

                binding.countText.setContent(String.valueOf(onlineCount), false);
                handler.sendMessageDelayed(handler.obtainMessage(10009), 5000L);
            }
        } else if (msg.what == 10010) {
            // The text comes from MatchTipAnimatorListener as msg.obj.
            binding.numberText.setContent((String) msg.obj);
        }
        return true;
    }

    /**
     * Stops the camera preview, cancels its pending start (10006) and shows the avatar placeholder
     * again. It does nothing before views and the handler exist, and camera errors are swallowed.
     */
    final void resetMatchingViews() {
        if (binding == null || handler == null) {
            return;
        }

        try {
            binding.avatarImage.changeVisibility(View.VISIBLE);
            handler.removeMessages(10006);
            binding.cameraView.stop();
            binding.cameraView.removeCallback(cameraListener);
        } catch (Exception e) {

        }
    }

    public final boolean hasCards() {
        // This reads binding directly, so it is only called while views exist.
        return binding.cardPanel.hasCard();
    }

    public final boolean isResultShowing() {
        return stateData.getValue() == MatchState.MATCH_RESULT;
    }

    public final VCProto.MatchAnchorItem getCurrentAnchor() {
        // Returns the top card's anchor. It returns null when the adapter is gone, the activity is
        // finishing, or the top item is not a MatchAnchorItem.
        final Object data;
        if (adapter != null
                && getActivity() != null && !getActivity().isFinishing()) {
            data = adapter.getItem(binding.cardPanel.getTopDataIndex());
        } else {
            return null;
        }

        if (data instanceof VCProto.MatchAnchorItem) {
            return (VCProto.MatchAnchorItem) data;
        }
        return null;
    }

    /**
     * Passes the top card and the free-swipe status to the adapter. It is skipped while the
     * permission overlay or LikeDialog is showing, outside MATCH_RESULT, or when the tab is hidden
     * or empty.
     */
    private void showCardTip(int position) {

        if ((permissionDialog != null && permissionDialog.isShowing())
                || stateData.getValue() != MatchState.MATCH_RESULT
                || adapter == null) {
            return;
        }
        if ((matchPopup != null && matchPopup.isShowing())) {
            return;
        }
        if (hasCards() && getUserVisibleHint()) {
            View card = binding.cardPanel.getTopView();
            adapter.onCardSelected(card, position, canSwipeFree());
        }
    }

    @Override
    public final void onDestroy() {

        // Views and the adapter are released before super.onDestroy, while binding is still
        // available.
        if (binding != null) {
            binding.dislikeCountDown.release();
            if (adapter != null) {
                adapter.onCardSwiped(-1);
            }
            binding.cardPanel.release();
            binding.cardPanel.removeAllViews();
            binding.footerLayout.removeAllViews();
        }

        super.onDestroy();

        if (handler != null) {
            handler.removeMessages(6000);
            handler.removeMessages(10010);
            handler.removeMessages(10008);
            handler.removeMessages(10009);
            handler.removeMessages(10004);
        }

        // The loader is a singleton, so it is reset and this fragment's observers removed. A new
        // instance will then reset and observe it again.
        AnchorListLoader.getInstance().reset();
        // detach every observer registered by this fragment
        LiveData data = AnchorListLoader.getInstance();
        data.removeObservers(this);
        matchRequested = false;

        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {

        // Closes the permission overlay. The camera preview itself starts through message 10006.
        if (perms.contains(Manifest.permission.CAMERA)) {

            dismissPermissionDialog();
            AnalyticsReporter.logHomePermissionResult(true);
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {

        // On denial, a dialog offers a jump to the app's settings page or a cancel. This local
        // permissionDialog shadows the field of the same name. dismissPermissionDialog still acts
        // on the field, the permission overlay.
        if (perms.contains(Manifest.permission.CAMERA)) {

            CameraPermissionDialog permissionDialog = new CameraPermissionDialog(getActivity());
            View.OnClickListener toSettings = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissPermissionDialog();

                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // This URI opens the details settings page for this app's own package.
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            View.OnClickListener cancel = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissPermissionDialog();
                }
            };

            AnalyticsReporter.logEvent("event_me_work_info_show");
            permissionDialog.contentBinding.cancelButton.setOnClickListener(new ClickDismissWrapper(permissionDialog, cancel));
            permissionDialog.contentBinding.settingsButton.setOnClickListener(new ClickDismissWrapper(permissionDialog, toSettings));
            permissionDialog.show();

            AnalyticsReporter.logHomePermissionResult(false);
        }
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public final boolean isValid() {
        if (filterView != null && filterView.isShown()) {
            filterView.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.discover_layout;
    }
}
