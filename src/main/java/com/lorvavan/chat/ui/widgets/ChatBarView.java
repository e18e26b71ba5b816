/*
 * Shows the action bar for one target id on a profile or card screen: a follow button plus a
 * swappable scene of like, dislike, message and video-chat buttons. The caller sets the target
 * with setTargetJid and then calls init. init uses InfoCacheManager to decide whether the viewer
 * is a user and the target an anchor, and hides the whole bar unless the pair is user-to-anchor or
 * anchor-to-user. Scene buttons route to onClick, which either hands a like or dislike back to the
 * previous screen, posts a relationship change, or opens messaging or a video call. Follow state
 * lives in isFollowed and is kept in sync across instances through a local broadcast that each
 * attached bar both sends and receives.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.FragmentChatBarBaseBinding;
import com.lorvavan.chat.databinding.RechargeDialogBase;
import com.lorvavan.chat.databinding.ViewBarCardActionsBaseBinding;
import com.lorvavan.chat.databinding.ViewBarCardAltBaseBinding;
import com.lorvavan.chat.databinding.ViewChatBarSceneNoRelationBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.dialog.BlockUtils;
import com.lorvavan.chat.module.like.LikeStateManager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.like.LikeButtonListener;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ChatBarView extends FrameLayout implements View.OnClickListener {
    /**
     * Target id. init reads it to classify the target, so it must be set before init runs.
     */
    private String targetJid;
    private String source;
    private Dialog rechargeDialog;
    private FragmentManager fragmentManager;


    /**
     * Local follow state. updateFollowState redraws the follow button from it, and setFollowResult
     * flips it only after a successful request.
     */
    private boolean isFollowed = false;

    /**
     * When true, like and dislike end the screen with a result instead of calling the server, and
     * the bar always shows the no-relation scene.
     */
    private boolean fromCard;

    public ChatBarView(Context context) {
        this(context, null);
    }

    public ChatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Field initializers run right after the super constructor returns, so every constructor
     * inflates view_chat_bar into this view before its own body continues. binding is therefore
     * usable from init onward.
     */
    public FragmentChatBarBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.view_chat_bar, this, true);


    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public void init(final String source, final LikeButtonListener listener, FragmentManager fragmentManager, boolean fromCard) {
        this.source = source;
        this.fragmentManager = fragmentManager;
        this.fromCard = fromCard;

        // Both roles are evaluated only here, so a later role change is not seen until init runs
        // again.
        targetIsAnchor = InfoCacheManager.isAnchor(targetJid);
        selfIsUser = !InfoCacheManager.isCurrentUserAnchor();

        // Each refusal path calls updateFollowState, which redraws the button from the unchanged
        // isFollowed. Only the path that passes both the edit check and the block check reaches
        // the caller's listener.
        binding.followButton.setOnLikeListener(new LikeButtonListener() {
            @Override
            public void onLike(LikeButton likeButton) {
                if (InfoCacheManager.isWorkEditable()) {
                    updateFollowState();
                    Toast.makeText(App.getAppContext(), R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
                    return;
                }
                if (BlockUtils.showIfBlocked(targetJid)) {
                    updateFollowState();
                    return;
                }
                listener.onLike(likeButton);
            }

            @Override
            public void onUnlike(LikeButton likeButton) {
                if (InfoCacheManager.isWorkEditable()) {
                    updateFollowState();
                    Toast.makeText(App.getAppContext(), R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
                    return;
                }
                if (BlockUtils.showIfBlocked(targetJid)) {
                    updateFollowState();
                    return;
                }
                listener.onUnlike(likeButton);
            }
        });

        updateMessageView();
        updateChatView();
        initFollowView();

        // Only user-to-anchor and anchor-to-user pairs see the bar. A user viewing a user, or an
        // anchor viewing an anchor, gets GONE.
        setVisibility(userToAnchor() || anchorToUser() ? VISIBLE : GONE);
        // Card mode shows the plain scene at once, with no animation.
        if (fromCard) {
            gotoNoRelationScene(0);
        }
    }

    /**
     * Chooses the scene from LikeStateManager's stored value for the target: true means liked,
     * false means disliked, and a missing key or null means neither. Card mode or no relation
     * gives the no-relation scene. Every branch switches without animation, and an empty target id
     * leaves the current scene untouched.
     */
    public void refreshActionsStatus() {
        if (TextUtils.isEmpty(targetJid)) {
            return;
        }

        boolean iLikedAnchor = false;
        boolean iDislikeAnchor = false;

        LikeStateManager likeStateManager = LikeStateManager.getInstance();
        if (likeStateManager.likeStates.containsKey(targetJid)) {
            Boolean likeState = likeStateManager.likeStates.get(targetJid);
            if (likeState != null && likeState) {
                iLikedAnchor = true;
            }
        }
        LikeStateManager dislikeStateManager = LikeStateManager.getInstance();
        if (dislikeStateManager.likeStates.containsKey(targetJid)) {
            Boolean likeState = dislikeStateManager.likeStates.get(targetJid);
            if (likeState != null && !likeState) {
                iDislikeAnchor = true;
            }
        }
        new StringBuilder("refreshActionsStatus iLikedAnchor ")
                .append(iLikedAnchor)
                .append(" iDislikeAnchor ")
                .append(iDislikeAnchor);
        if (fromCard || (!iLikedAnchor && !iDislikeAnchor)) {
            gotoNoRelationScene(0);
        } else {
            if (iLikedAnchor) {
                gotoLikeScene(0);
            } else if (iDislikeAnchor) {
                gotoDisLikeScene(0);
            } else {
                gotoNoRelationScene(0);
            }
        }
    }

    /**
     * For user-to-anchor the middle button reads video chat and shows a video icon; for every
     * other pairing it reads messages and shows a message icon.
     */
    private void updateChatView() {
        binding.videoText.setCompoundDrawablesRelativeWithIntrinsicBounds(getMiddleDrawable(), null, null, null);
        binding.videoText.setText(userToAnchor() ? R.string.video_chat : R.string.messages);
    }

    private void updateMessageView() {
    }

    /**
     * Each scene method inflates a fresh layout and wires its four buttons to this view's onClick,
     * so no listener carries over from a replaced scene.
     */
    private void gotoNoRelationScene(int transitionMills) {
        ViewChatBarSceneNoRelationBaseBinding viewChatBarSceneNoRelationBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_chat_bar_scene_no_relation, null, false);
        viewChatBarSceneNoRelationBaseBinding.likeButton.setOnClickListener(this);
        viewChatBarSceneNoRelationBaseBinding.messageButton.setOnClickListener(this);
        viewChatBarSceneNoRelationBaseBinding.videoChatButton.setOnClickListener(this);
        viewChatBarSceneNoRelationBaseBinding.dislikeButton.setOnClickListener(this);

        animateScene(viewChatBarSceneNoRelationBaseBinding.getRoot(), transitionMills);
    }

    private void gotoLikeScene(int transitionMills) {
        ViewBarCardAltBaseBinding viewBarCardAltBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_chat_bar_scene_liked, null, false);
        viewBarCardAltBaseBinding.likeButton.setOnClickListener(this);
        viewBarCardAltBaseBinding.messageButton.setOnClickListener(this);
        viewBarCardAltBaseBinding.videoChatButton.setOnClickListener(this);
        viewBarCardAltBaseBinding.dislikeButton.setOnClickListener(this);
        animateScene(viewBarCardAltBaseBinding.getRoot(), transitionMills);
    }

    private void gotoDisLikeScene(int transitionMills) {

        ViewBarCardActionsBaseBinding viewBarCardActionsBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_chat_bar_scene_disliked, null, false);
        viewBarCardActionsBaseBinding.likeButton.setOnClickListener(this);
        viewBarCardActionsBaseBinding.messageButton.setOnClickListener(this);
        viewBarCardActionsBaseBinding.videoChatButton.setOnClickListener(this);
        viewBarCardActionsBaseBinding.dislikeButton.setOnClickListener(this);

        animateScene(viewBarCardActionsBaseBinding.getRoot(), transitionMills);
    }

    /**
     * Replaces the contents of binding.container with view through a Scene. Bounds changes are
     * animated for everything, and only the like and dislike ids fade. A duration of 0 swaps
     * instantly; postLikeShipRequest passes 300 ms.
     */
    private void animateScene(View view, int transitionMills) {
        ChangeBounds changeBounds = new ChangeBounds();

        Fade fade = new Fade();
        fade.addTarget(R.id.iv_bar_card_like);
        fade.addTarget(R.id.iv_bar_card_dislike);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(changeBounds);
        transitionSet.addTransition(fade);
        transitionSet.setDuration(transitionMills);

        TransitionManager.go(
                new Scene(binding.container, view),
                transitionSet
        );
    }

    private Drawable getMiddleDrawable() {
        return getContext().getDrawable(userToAnchor() ? R.drawable.ic_video_chat : R.drawable.iv_detail_message);
    }

    /**
     * Applies follow changes broadcast for this bar's target, including broadcasts sent by this
     * same instance. Broadcasts for other ids are dropped, and a missing follow_state extra keeps
     * the current value.
     */
    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.mumu.videochat.india.ACTION_FOLLOW_STATUS_CHANGE")) {
                String jid = intent.getStringExtra("EXTRA_JID");
                if (TextUtils.equals(jid, targetJid)) {
                    isFollowed = intent.getBooleanExtra("follow_state", isFollowed);
                    updateFollowState();
                }
            }
        }
    };

    /**
     * Registering on attach and unregistering on detach ties the receiver to the time the view is
     * in a window. Exceptions from either call are printed and ignored.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(followReceiver, new IntentFilter("com.mumu.videochat.india.ACTION_FOLLOW_STATUS_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    public void destroy() {

    }

    /**
     * Set by init. Until then both are false, which makes anchorToUser return true.
     */
    private boolean selfIsUser;
    private boolean targetIsAnchor;

    private boolean userToAnchor() {
        return selfIsUser && targetIsAnchor;
    }

    private boolean anchorToUser() {
        return !selfIsUser && !targetIsAnchor;
    }

    public void setFollowView(boolean isFollowed) {
        this.isFollowed = isFollowed;
        updateFollowState();
    }

    private void initFollowView() {
        boolean follow = userToAnchor() || anchorToUser();
        if (follow) {
            binding.followButton.setVisibility(VISIBLE);
        } else {
            binding.followButton.setVisibility(GONE);
        }
    }

    private void startMessage() {
        MessageChatActivity.startWithRoot(getContext(), targetJid, source, UIHelper.getRoot(getContext()));
    }

    /**
     * Logs a star-video click or a card click depending on source, then starts the call. An empty
     * source is passed to the call as star_video.
     */
    private void startVideoChat() {
        if (TextUtils.equals(source, "star_video")) {
            AnalyticsReporter.logStarVideoClickVideoChat(targetJid);
        } else {
            AnalyticsReporter.logDetailsClickVideoChat(targetJid, "card");
        }
        AnalyticsReporter.logClickVideoChat(UIHelper.getRoot(getContext()));
        LiveActivity.startVideoCall(getContext(), targetJid, TextUtils.isEmpty(source) ? "star_video" : source, fragmentManager, UIHelper.getRoot(getContext()));
    }

    /**
     * Calls AccountUtils.refresh before reading the balance. The result is true when the coins are
     * at least the target anchor's videoChatPrice, so a balance of 50 against a price of 50
     * passes.
     */
    public boolean hasEnoughCoins() {
        AccountUtils.refresh();
        return AccountUtils.getCoins(AccountUtils.getUserAccount())
                >= AnchorInfoManager.getInstance().getAnchorInfo(targetJid).videoChatPrice;
    }

    /**
     * The dialog is built on the first call and reused afterwards. Both buttons dismiss it, and
     * the action button also opens the coin store. Touching outside does not close it. Every call
     * logs an insufficient-coins event, even when the dialog already exists.
     */
    public void showRechargeCoins() {
        if (rechargeDialog == null) {
            RechargeDialogBase rechargeDialogBase = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.dialog_recharge_coins, null, false);

            rechargeDialogBase.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();

                    BuyCoinActivity.start(getContext(), "message_coins_insufficient");
                    AnalyticsReporter.logCoinsInsufficientPaid(targetJid, source);
                }
            });

            rechargeDialogBase.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                    AnalyticsReporter.logCoinsInsufficientClose(targetJid, source);
                }
            });

            rechargeDialog = new AlertDialog.Builder(getContext())
                    .setView(rechargeDialogBase.getRoot())
                    .create();
            rechargeDialog.setCanceledOnTouchOutside(false);
        }

        AnalyticsReporter.logCoinsInsufficient(targetJid, source);
        rechargeDialog.show();
    }

    /**
     * Every scene button is refused with a toast while isWorkEditable is true.
     */
    @Override
    public void onClick(View v) {
        if (InfoCacheManager.isWorkEditable()) {
            Toast.makeText(App.getAppContext(), R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_bar_card_dislike:
                // The cast requires the hosting context to be a VideoChatActivity. Results are 2
                // for dislike and 1 for like, the same codes postLikeShipRequest sends as the
                // relation.
                if (fromCard) {
                    ((VideoChatActivity) getContext()).setResult(2); //点击的dislike 反馈给前页
                    ((VideoChatActivity) getContext()).onBackPressed();
                } else {
                    postLikeShipRequest(2);
                }
                break;
            case R.id.iv_bar_card_like:
                if (fromCard) {//点击的like 反馈给前页
                    ((VideoChatActivity) getContext()).setResult(1);
                    ((VideoChatActivity) getContext()).onBackPressed();
                } else {
                    postLikeShipRequest(1);
                }
                break;
            // A blocked target stops here with the block prompt. Otherwise user-to-anchor starts a
            // video call and any other pairing opens messaging, matching the label set by
            // updateChatView.
            case R.id.iv_bar_card_video_chat:
                if (BlockUtils.showIfBlocked(targetJid)) {
                    return;
                }
                if (userToAnchor()) {
                    startVideoChat();
                } else {
                    startMessage();
                }
                break;
            case R.id.iv_bar_card_message:
                if (BlockUtils.showIfBlocked(targetJid)) {
                    return;
                }
                startMessage();
                break;
        }
    }

    /**
     * With no network, a toast is shown and nothing else changes. Otherwise the matching scene is
     * shown with a 300 ms animation before the request is sent. The request is bound to the
     * activity's DESTROY event, so this path also needs a VideoChatActivity context.
     */
    private void postLikeShipRequest(final int relation) {//1 like 2 dislike
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
            return;
        }
        if (relation == 1) { //like
            gotoLikeScene(300);
        }
        if (relation == 2) { //dislike
            gotoDisLikeScene(300);
        }
        ApiHelper.requestChangeAnchorRelationShip(((VideoChatActivity) getContext()).bindUntilEvent(ActivityEvent.DESTROY),
                2, targetJid, relation, new ApiCallback<VCProto.ChangeAnchorRelationShipResponse>() {
                    @Override
                    public void onSuccess(VCProto.ChangeAnchorRelationShipResponse response) {
                        new StringBuilder("requestChangeAnchorRelationShip onSuccess ").append(response);
                    }

                    @Override
                    public void onFail(String error) {
                    }
                });
    }

    public boolean getFollow() {
        return isFollowed;
    }

    public void setFollowEnabled(boolean enabled) {
        binding.followButton.setEnabled(enabled);
    }

    /**
     * Re-enables the button and applies the outcome of a finished follow or unfollow request. The
     * toast text and the analytics call both use isFollowed from before the request, so only
     * follow attempts are logged. On success the state is flipped, shown and broadcast; on failure
     * the button is redrawn with the old state.
     */
    public void setFollowResult(boolean success) {
        setFollowEnabled(true);

        if (success) {
            if (!isFollowed) {
                AnalyticsReporter.logFollowResult(source, targetJid, true);
            }
            LBEToast.makeToastFromResource(getContext(), isFollowed ? R.string.unfollow_success : R.string.follow_success, Toast.LENGTH_SHORT).show();

            isFollowed = !isFollowed;
            binding.followButton.setEnabled(true);
            binding.followButton.setLiked(isFollowed);

            sendFollowChangeBroadcast();
        } else {
            if (!isFollowed) {
                AnalyticsReporter.logFollowResult(source, targetJid, false);
            }
            LBEToast.makeToastFromResource(getContext(), isFollowed ? R.string.unfollow_fail : R.string.follow_fail, Toast.LENGTH_SHORT).show();

            binding.followButton.setEnabled(true);
            binding.followButton.setLiked(isFollowed);
        }
    }

    /**
     * Other bars showing the same target update through their followReceiver. This bar's own
     * receiver also gets the broadcast and reapplies the same value.
     */
    private void sendFollowChangeBroadcast() {
        Intent intent = new Intent("com.mumu.videochat.india.ACTION_FOLLOW_STATUS_CHANGE");
        intent.putExtra("EXTRA_JID", targetJid);
        intent.putExtra("follow_state", isFollowed);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void updateFollowState() {
        binding.followButton.setLiked(isFollowed);
    }

    /**
     * Returns the message button from a newly inflated, unattached no-relation layout, not the
     * button shown in the container, and sets no click listener on it.
     */
    public View getMessageView() {
        ViewChatBarSceneNoRelationBaseBinding viewChatBarSceneNoRelationBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_chat_bar_scene_no_relation, null, false);
        return viewChatBarSceneNoRelationBaseBinding.messageButton;
    }

    /**
     * Works like getMessageView but returns the video chat button of the fresh layout.
     */
    public View getVideoView() {
        ViewChatBarSceneNoRelationBaseBinding viewChatBarSceneNoRelationBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_chat_bar_scene_no_relation, null, false);
        return viewChatBarSceneNoRelationBaseBinding.videoChatButton;
    }
}
