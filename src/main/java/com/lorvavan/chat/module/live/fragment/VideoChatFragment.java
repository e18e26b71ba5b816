/*
 * Runs the caller's side of a paid one-to-one video call. It shows a waiting and ringing preview
 * of the host, checks the coin balance against the host's video price, asks for camera and
 * microphone permission, and then dials through XMPPCallManager. When the connection is ready,
 * onCallReady tears the preview down, applies the blur layout if the "blur_switcher" config is on,
 * and starts BillingManager2. A coin shortfall leads to recharge dialogs or panels. If a purchase
 * starts from the connecting recharge dialog, resumeAfterPurchase and then resumeCallPending make
 * the next balance check in onResume either dial or finish the screen. Listeners registered in
 * setupBlur and onActivityCreated, plus the delayed runnables, are removed in onDestroy.
 */
package com.lorvavan.chat.module.live.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.constants.VpbAction;
import com.lorvavan.chat.databinding.RechargeDialogBinding;
import com.lorvavan.chat.databinding.DialogReminderWhiteBinding;
import com.lorvavan.chat.databinding.DialogVideoChatCloseBinding;
import com.lorvavan.chat.databinding.DialogVideoVipSubscribeBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.activities.impl.ResultUrlListener;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing.CountDownManager;
import com.lorvavan.chat.module.billing.PaymentViewCallback;
import com.lorvavan.chat.module.billing.coin.LiveRechargeDialog;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.module.dialog.LearnMoreDialog;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.CloseDialogClickListener;
import com.lorvavan.chat.module.live.DismissAndNotifyClickListener;
import com.lorvavan.chat.module.live.DismissAndRunClickListener;
import com.lorvavan.chat.module.live.DismissAndRunNullableClickListener;
import com.lorvavan.chat.module.live.DismissAndRunSafeClickListener;
import com.lorvavan.chat.module.live.DismissClickListener;
import com.lorvavan.chat.module.live.LearnMoreClickListener;
import com.lorvavan.chat.module.live.LiveBillingClickListener;
import com.lorvavan.chat.module.live.VipChatDialog;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.live.LiveStateListener;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.StickerHelper;
import com.lorvavan.chat.module.live.VipSubscribeSuccessDialog;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.module.live.present.LiveChatPresenter;
import com.lorvavan.chat.module.live.present.MinuteChargePresenter;
import com.lorvavan.chat.module.live.view.CoinsSkuItem;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.support.glide.transformations.FastBlurTransformation;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.ui.widgets.video.VideoPlayer;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own listener for config, billing, dismiss, block, account-info, count-down
 * and video-player callbacks. Each registration has a matching undo: onDestroy covers the
 * managers, finishCall clears the count-down listener, and releaseVideo clears the player
 * listeners.
 */
public class VideoChatFragment extends LiveCallFragment implements ConfigManager.ConfigListener, BillingListener,
        DismissManager.DismissListener, BlockDialogManager.BlockListener, AccountInfoListener,
        CountDownView.CountDownListener, VideoPlayer.OnCompletionListener, VideoPlayer.OnPreparedListener {

    /**
     * Created in initPresenter with the "video_chat" source. It is started only in onCallReady and
     * released in onDestroy. skuClickListener and videoTipListener call purchase on it, so they
     * depend on initPresenter having run first.
     */
    private BillingManager2 purchaseManager;
    /**
     * Replaced from the SUBSCRIBE list in onSkuItemsLoaded, but only when that list is non-empty.
     * onGiftClick copies it into the VIP dialog's adapter once, when the dialog is first built, so
     * later loads do not reach a dialog that already exists.
     */
    private List<SkuItem> subscribeSkus = new ArrayList<>();

    /**
     * Built on the first VIP-only gift click by a non-VIP user, then kept and shown again on later
     * clicks.
     */
    private AlertDialog vipSubscribeDialog;
    /**
     * The subscribe-success dialog. onChange builds it lazily the first time VIP status is
     * detected.
     */
    private AlertDialog vipChatDialog2;

    /**
     * Set in onRemoteUserLoaded only for a non-null profile. showAnchorMedia reads it to pick a
     * video or album preview, and shows neither while it is still null.
     */
    private UserProfile partnerProfile;
    /**
     * Becomes true once showAnchorMedia prepares the host's preview video. It gates starting,
     * pausing and stopping the player, and the restore of the local camera view in releaseVideo,
     * which resets it to false.
     */
    private boolean videoReady;
    /**
     * Collects the waiting, ringing and album animators so releaseVideo can cancel every one of
     * them. The list itself is never cleared.
     */
    private List<ValueAnimator> animators = new ArrayList<>();

    /**
     * Set when a VIP chat is accepted but gems are short. The next onChange clears it and replays
     * onVipChatResponse(TRUE) a single time.
     */
    private boolean vipChatPending;

    /**
     * Starts as the VIP status at onActivityCreated. Once true, onChange no longer treats the user
     * as newly VIP. So the success dialog appears only for a user who was not VIP at start, and
     * only on the first update that shows VIP or a VIP card.
     */
    private boolean vipStatusChecked;
    /**
     * The demand-gift message last opened in showMessageMenu. markDemandGiftReplied writes the
     * reply flag back to its stored message.
     */
    VoiceMessage demandGiftItem;

    /**
     * Packs the call state, the current user's entity id, the remote uid and the source into the
     * arguments. The analytics calls fall back to "star_video" only when the arguments bundle is
     * missing, not when "source" alone is absent.
     */
    public static VideoChatFragment newInstance(String remoteUid, String source) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", CallState.CALL);
        args.putString("EXTRA_ACCOUNT", co.weldania.core.ChatSdk.currentUser().getEntityID());
        args.putString("EXTRA_CONTACT", remoteUid);
        args.putString("source", source);
        VideoChatFragment fragment = new VideoChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attached to LiveRechargeDialog in showRechargeDialog, so it reports purchase progress made
     * from the connecting screen.
     */
    private PaymentViewCallback purchaseListener = new PaymentViewCallback() {
        @Override
        public void onStart() {
            if (LiveUtils.isActivityAlive(getActivity())) {
                // With the dismiss state ready, the count-down is shown, resumeAfterPurchase asks
                // onResume to re-check the balance, and the state moves to 257. In any other state
                // the screen finishes 200 ms later with "no_enough_coins".
                if (DismissManager.getInstance().isStateReady()) {
                    CountDownManager.getInstance().showCountDown(getActivity());
                    resumeAfterPurchase = true;
                    DismissManager.getInstance().setState(257);
                    return;
                }
                mainHandler.postDelayed(noCoinsRunnable, 200L);
            }
        }

        @Override
        public void onResult(boolean success) {
            // A successful purchase re-checks the balance through onVisibilityChanged(false). That
            // either dials or, with no recharge dialog requested, does nothing more.
            if (success) {
                startVipChatCharge();
            }
        }
    };

    /**
     * The action stored by onVisibilityChanged before asking for permissions.
     * onRequestPermissionsResult runs it once both permissions come back granted.
     */
    private Runnable pendingPermissionAction;

    /**
     * Posted with a 200 ms delay and removed in onDestroy. The error reason is written into
     * callExtras before finishing, and callExtras later goes to logExitCall.
     */
    private Runnable noCoinsRunnable = () -> {
        if (LiveUtils.isActivityAlive(getActivity())) {
            callExtras.put("error_reason", "no_enough_coins");
            getActivity().finish();
        }
    };

    /**
     * Set only in onResume after returning from a purchase flow. While set, a still-insufficient
     * balance in onVisibilityChanged finishes the screen instead of opening the recharge dialog again.
     */
    private boolean resumeCallPending;
    /**
     * Kept in a field so that onDestroy can remove the same Runnable instance that
     * onVisibilityChanged posted.
     */
    private Runnable showRechargeRunnable = this::showRechargeDialog;

    /**
     * Set by purchaseListener.onStart and consumed once in onResume, where it becomes
     * resumeCallPending.
     */
    private boolean resumeAfterPurchase;

    /**
     * Opens the recharge panel from the gifts panel's recharge button with source "gift_recharge".
     * The Boolean it receives is ignored.
     */
    private ResponseCallback<Boolean> rechargeClickCallback = s -> showRechargeView("gift_recharge", null);

    /**
     * Listener for the connecting-screen blur switch. It stores the choice, logs it, and re-syncs
     * the switch from config, which detaches this listener while it sets the value. A toast
     * appears only when blur is turned on.
     */
    private CompoundButton.OnCheckedChangeListener blurSwitchListener2 = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ConfigManager.getInstance().putBoolean("blur_switcher", isChecked);
            AnalyticsReporter.logVideoBlurStatus(remoteJid, isChecked);
            syncBlurSwitch();
            if (isChecked) {
                LBEToast.makeToastFromResource(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Called by the recharge panel. A true first flag moves the dismiss state to 258. The sticker
     * panel's visibility follows that same flag in every case.
     */
    private LiveStateListener visionChangeListener = (blurModel, needMoreCoinsModel, coins) -> {
        if (blurModel) {
            DismissManager.getInstance().setState(258);
        }
        AnimationUtils2.onStickerPanelVisible(binding, blurModel);
    };

    /**
     * Gift-panel taps send the chosen prop with the tag "gift_button".
     */
    public OnItemClickListener<VCProto.VPBProp> giftClickListener = new OnItemClickListener<VCProto.VPBProp>() {
        @Override
        public void onItemClick(VCProto.VPBProp prop) {
            onGiftClick(prop, "gift_button");
        }
    };

    /**
     * Tapping a coin SKU in the recharge panel starts its purchase at once.
     */
    private OnItemClickListener<SkuItem> skuClickListener = new OnItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            purchaseManager.purchase(VideoChatFragment.this.getActivity(), item);
        }
    };

    /**
     * Used by the VIP subscribe dialog's list. It toasts the SKU title, moves the dismiss state to
     * 258, and starts the purchase, but only while the activity is alive.
     */
    private OnItemClickListener<SkuItem> videoTipListener = new OnItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            if (LiveUtils.isActivityAlive(VideoChatFragment.this.getActivity())) {
                LBEToast.makeToast(VideoChatFragment.this.getActivity(),
                        item.getTitle(), Gravity.CENTER, Toast.LENGTH_SHORT).show();
                DismissManager.getInstance().setState(258);
                purchaseManager.purchase(VideoChatFragment.this.getActivity(), item);
            }
        }
    };

    private OnItemClickListener<VCProto.MaterialCategory> unlockClickListener = new OnItemClickListener<VCProto.MaterialCategory>() {
        @Override
        public void onItemClick(VCProto.MaterialCategory category) {
            // handleStatusCode returns true when it has shown the not-enough-gems reminder. The
            // unlock request is sent only when it returns false.
            if (!handleStatusCode(category.price, "unlock_emoji")) {
                // The subscription goes into disposables, so it is tied to the lifetime those
                // disposables have elsewhere.
                disposables.add(RxSchedulers.subscribe(
                        ApiProvider.requestVpbDeal(RequestParams.create()
                                .put("action", VpbAction.UNLOCK_CATEGORY)
                                .put("id", String.valueOf(category.categoryId))),
                        new Consumer<VCProto.VPBDealResponse>() {
                            @Override
                            public void accept(VCProto.VPBDealResponse result) throws Exception {
                                // Only status 1 counts as success. Then the returned account info
                                // replaces the cached one and the emojis panel redraws. A null
                                // result or any other status shows the failure toast.
                                if (result != null && result.status == 1) {
                                    InfoCacheManager.getInstance().setAccountInfo(result.accountInfo);
                                    binding.emojisView.updateView();
                                    LBEToast.makeToastFromResource(getActivity(), R.string.purchase_success,
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    LBEToast.makeToastFromResource(getActivity(), R.string.unlock_failed,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LBEToast.makeToastFromResource(getActivity(), R.string.unlock_failed,
                                        Toast.LENGTH_SHORT).show();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                ));
            }
        }
    };

    /**
     * Posted by showVipChatTip when the host is offline. rejectOrCancelCall and onDestroy remove
     * it.
     */
    private Runnable endCallRunnable = new Runnable() {
        @Override
        public void run() {
            if (LiveUtils.isActivityAlive(getActivity())) {
                // Logs the failure with callStats as it stands now, which may already hold the
                // value refreshed by the anchor-status request in showVipChatTip.
                AnalyticsReporter.logUserConnectFailed(VideoChatFragment.this.remoteJid,
                        String.valueOf(callStats),
                        LiveUtils.getElapsedSeconds(startedAt),
                        getArguments() == null ? "star_video" : getArguments().getString("source"),
                        LiveUtils.getElapsedSeconds(callDurationMs), callStats,
                        VideoChatFragment.this.getLiveRoomId());
                // An offline host shows the offline text. Any other status, including null, shows
                // the busy text.
                LBEToast.makeToastFromResource(getActivity(),
                        callStats == co.weldania.core.types.AnchorStatusType.offline ? R.string.star_is_offline : R.string.host_is_busy,
                        Toast.LENGTH_SHORT).show();
                VideoChatFragment.this.endCall();
                VideoChatFragment.this.finishCall();
                // The activity is checked again because endCall and finishCall run in between.
                if (LiveUtils.isActivityAlive(getActivity())) {
                    getActivity().finish();
                }
            }
        }
    };

    /**
     * Calls from this screen are placed by the user, so the invite direction for calling is
     * USER_SEND and for asking is USER_RECEIVE.
     */
    @Override
    protected final VipChatDialog.ChatInviteType getCallConfig() {
        return VipChatDialog.ChatInviteType.USER_SEND;
    }

    @Override
    protected final VipChatDialog.ChatInviteType getAskConfig() {
        return VipChatDialog.ChatInviteType.USER_RECEIVE;
    }

    /**
     * showAnchorMedia casts presenter to MinuteChargePresenter, so it relies on this factory
     * returning that type.
     */
    @Override
    protected final LiveChatPresenter createPresenter() {
        return new MinuteChargePresenter(getActivity(), this);
    }

    /**
     * Reads the same "blur_switcher" key that both blur switches write.
     */
    @Override
    protected final boolean isBlurChecked() {
        return ConfigManager.getInstance().getBoolean("blur_switcher");
    }

    @Override
    public final int getTopVisibility() {
        return View.VISIBLE;
    }

    @Override
    public final int getButtonVisibility() {
        return View.VISIBLE;
    }

    /**
     * super.initPresenter runs first. The billing manager must exist before any SKU tap and before
     * onCallReady starts it.
     */
    @Override
    protected final void initPresenter() {
        super.initPresenter();
        purchaseManager = new BillingManager2(getActivity(), this);
        purchaseManager.source = "video_chat";
        purchaseManager.fragmentManager = getChildFragmentManager();
    }

    @Override
    protected void setupBlur() {
        super.setupBlur();

        if (isAutoStartEnabled()) {
            binding.inputBinding.getRoot().setVisibility(View.VISIBLE);
            // The empty click handler makes the overlay swallow taps, so they do not reach the
            // hidden controls underneath.
            binding.inputBinding.getRoot().setOnClickListener(VideoChatFragment::ignoreClick);
            binding.baseBinding.getRoot().setVisibility(View.GONE);
            binding.rippleBackground.setVisibility(View.GONE);

            if (getContext() != null) {
                Context context = getContext();
                SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide delivers the bitmap later, so binding is checked in case the view
                        // has been torn down by then.
                        if (resource != null && binding != null) {
                            binding.inputBinding.backgroundImage.setImageBitmap(resource);
                        }
                    }
                };
                ((GlideRequests) Glide.with(context)).asBitmap()
                        .load(Integer.valueOf(R.drawable.bg_waiting))
                        .apply(GlideUtils.getCenterCropOptions()).transform(new FastBlurTransformation(4, 5)).into(target);
            }
            // Posted instead of called directly, so the waiting animation starts on a later
            // main-thread pass after setupBlur returns.
            binding.getRoot().post(this::startWaitingAnimation);
        }
        binding.ivClose.setOnClickListener(this);
        syncBlurSwitch();
        binding.giftsView.setOnRechargeClickListener(rechargeClickCallback);

        ConfigManager.getInstance().addConfigListener(this);
        binding.countDownView.setCountDownListener(this);
    }

    private static void ignoreClick(View v) {
    }

    private void startWaitingAnimation() {
        // Starts the chain of waiting animation, then ringing, then showAnchorMedia. Each animator
        // is kept for cancellation in releaseVideo.
        animators.add(AnimationUtils2.playWaitingAnimation(binding, this::startRingingAnimation));
    }

    private void startRingingAnimation() throws Exception {
        animators.add(AnimationUtils2.playRingingAnimation(binding, this::showAnchorMedia));
    }

    /**
     * Runs when the ringing animation ends. If the balance is below the host's video price, the
     * recharge dialog opens but the preview is still shown. A preview video takes priority over
     * album photos.
     */
    private void showAnchorMedia() throws Exception {
        if (!LiveUtils.hasMinimumBalance(AnchorInfoManager.getInstance().getAnchorInfo(remoteJid).videoChatPrice)) {
            showRechargeDialog();
        }

        binding.rippleBackground.setVisibility(View.VISIBLE);
        binding.baseBinding.getRoot().setVisibility(View.VISIBLE);
        binding.baseBinding.container.setBackgroundColor(Color.TRANSPARENT);
        binding.baseBinding.cvAvatar.setVisibility(View.GONE);
        binding.inputBinding.scrollView.setVisibility(View.GONE);
        binding.inputBinding.avatarImage.setVisibility(View.GONE);

        if (partnerProfile != null) {
            AnchorVideoInfo info = partnerProfile.getVideo();
            if (info != null && !TextUtils.isEmpty(info.videoUrl)) {
                binding.inputBinding.videoView.setVisibility(View.VISIBLE);
                binding.inputBinding.videoView.setOnPreparedListener(this);
                binding.inputBinding.videoView.setOnCompletionListener(this);
                binding.inputBinding.videoView.prepare(info.videoUrl);
                binding.inputBinding.videoView.setLooping(true);
                // videoReady must be true before resumeVideo, which starts playback only under
                // that flag. The cleared topContainer is refilled with the local view in
                // releaseVideo.
                this.videoReady = true;
                binding.topContainer.removeAllViews();

                resumeVideo();
            } else {
                List<String> albums = partnerProfile.getAlbums();
                if (albums == null || albums.isEmpty()) {
                    // A profile with no album photos keeps whatever background image is already
                    // set.
                    return;
                }

                if (albums.size() == 1) {
                    // A single photo is shown directly as the background, with no animation.
                    GlideUtils.loadImage(binding.inputBinding.backgroundImage, albums.get(0));
                } else {
                    MinuteChargePresenter chargePresenter = (MinuteChargePresenter) this.presenter;
                    Consumer<List<String>> albumCallback = this::loadAlbumPhotos;
                    // At most five photos are loaded. For example, 8 albums give 5 loads and 3
                    // albums give 3.
                    int count = Math.min(albums.size(), 5);
                    // Counts the album photos that are still loading.
                    int[] remaining = {count};
                    ArrayList loadedPhotos = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        String url = albums.get(i);
                        // Every target gets the same one-element counter and the same list, so the
                        // separate Glide callbacks can share state before loadAlbumPhotos receives
                        // a photo list.
                        GlideUtils.loadBitmapTarget(chargePresenter.context, url,
                                new AlbumBitmapTarget(chargePresenter, remaining,
                                        albumCallback, loadedPhotos, url));
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LiveUtils.isActivityAlive(getActivity()) && getActivity().getWindow() != null) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays during the
            // call.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The base layout's action reads "cancel" with a hang-up icon. These views and the blur
        // label all route to onClick.
        binding.baseBinding.tvAction.setText(R.string.cancel);
        binding.baseBinding.ivAvatar.setImageResource(R.drawable.ic_hangup);
        binding.baseBinding.ivAvatar.setOnClickListener(this);
        binding.baseBinding.tvAction.setOnClickListener(this);
        binding.baseBinding.tvConnectingBlur.setOnClickListener(this);
        binding.baseBinding.sbConnectingBlur.setOnCheckedChangeListener(blurSwitchListener2);
        // The connect-page event is logged only in auto-start mode, matching the waiting overlay
        // shown in setupBlur.
        if (isAutoStartEnabled()) {
            AnalyticsReporter.logUserConnectPage(remoteJid,
                    getArguments() == null ? "star_video" : getArguments().getString("source"),
                    getLiveRoomId());
        }

        BlockDialogManager.getInstance().addListener(this);
        DismissManager.getInstance().addListener(this);

        AccountUtils.getInstance();
        // Baseline VIP status, used by onChange to detect a user who becomes VIP during the call.
        vipStatusChecked = AccountUtils.isVip();
        InfoCacheManager.getInstance().addAccountInfoListener((AccountInfoListener) this);
    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        binding.ivRecharge.setOnClickListener(this);
        binding.giftsView.setOnItemClickListener(giftClickListener);
        binding.rechargeView.setOnItemClickListener(skuClickListener);
        binding.emojisView.setOnUnlockClickListener(unlockClickListener);
        binding.rechargeView.setOnVisionChangeListener(visionChangeListener);
    }

    @Override
    public final void onVisibilityChanged(boolean showRecharge) {
        if (LiveUtils.hasMinimumBalance(AnchorInfoManager.getInstance().getAnchorInfo(remoteJid).videoChatPrice)) {
            // Stored before the permission request so the result callback can resume dialing.
            Runnable runnable = pendingPermissionAction = () -> startCallNow();

            LiveChatPresenter chatPresenter = presenter;
            if (PermissionUtils.isPermissionGranted(chatPresenter.context, Manifest.permission.CAMERA)
                    && PermissionUtils.isPermissionGranted(chatPresenter.context, Manifest.permission.RECORD_AUDIO)) {
                runnable.run();
            } else {
                // onRequestPermissionsResult does not look at the request code 0. It checks only
                // the array lengths and grant results.
                ActivityCompat.requestPermissions((Activity) presenter.context,
                        new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        0);
            }
        } else {
            // After one purchase attempt, a balance that is still short ends the call with
            // "no_enough_coins" rather than offering the dialog again.
            if (resumeCallPending) {
                mainHandler.postDelayed(noCoinsRunnable, 200L);
            } else {
                if (showRecharge) {
                    mainHandler.postDelayed(showRechargeRunnable, 200L);
                }
            }
        }
    }

    /**
     * Dialing itself happens in showVipChatTip.
     */
    private void startCallNow() {
        showVipChatTip();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Anything other than exactly two results, such as empty arrays from an interrupted
        // request, ends the screen.
        if (permissions.length != 2 || grantResults.length != 2) {
            finishIfActive();
            return;
        }

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (pendingPermissionAction != null) {
                pendingPermissionAction.run();
            }
        } else {
            // Every denial path ends in finishIfActive: either at once when requestPermissions returns
            // true, or from its settings or cancel callback.
            if (PermissionUtils.requestPermissions((AppCompatActivity) getActivity(),
                    PermissionUtils.getGrantedPermissions(permissions, grantResults),
                    new PermissionUtils.PermissionListener() {
                        @Override
                        public void onSettings() {
                            finishIfActive();
                        }

                        @Override
                        public void onCancel() {
                            finishIfActive();
                        }
                    })) {
                finishIfActive();
            }
        }
    }

    /**
     * Dials the host unless the call is already ended or absent, both of which only log a failure.
     * A host whose last known status is offline logs a failure and schedules endCallRunnable. In
     * every case it then asks the server for the host's current status and stores it in callStats.
     */
    protected void showVipChatTip() {
        LiveUtils.resetCallState();

        // lastConnectTime is the reference point for the two-second offline delay below.
        lastConnectTime = SystemClock.elapsedRealtime();

        co.weldania.core.types.AnchorStatusType s = callStats;

        if (ended.get() || call == null) {
            AnalyticsReporter.logP2pCall("Failure", ended.get(), call,
                    s, getLiveRoomId(), analyticsSource);
        } else {
            // A null status counts as reachable, so the call is dialed when the status is not yet
            // known.
            if (s == null || s != co.weldania.core.types.AnchorStatusType.offline) {
                call.setCallStartTime(System.currentTimeMillis());
                stage = "start_call";
                AnalyticsReporter.logP2pCall("Success", ended.get(), call,
                        s, getLiveRoomId(), analyticsSource);
                // callDurationMs holds an elapsedRealtime timestamp here, which later calls turn
                // into elapsed seconds with getElapsedSeconds.
                callDurationMs = SystemClock.elapsedRealtime();
                XMPPCallManager.shared().sendP2pCall(call);
            } else {
                AnalyticsReporter.logP2pCall("Failure", ended.get(), call,
                        s, getLiveRoomId(), analyticsSource);
                callStats = s;
                if (LiveUtils.isActivityAlive(getActivity())) {
                    // lastConnectTime was set moments earlier, so the delay is usually close to
                    // 2000 ms. For example, 300 ms elapsed gives a 1700 ms delay, and 2500 ms
                    // elapsed gives 0.
                    long durationMs = SystemClock.elapsedRealtime() - lastConnectTime;
                    // Keep the offline notice for at least two seconds after dialing started.
                    LiveUtils.postToMainDelayed(endCallRunnable, durationMs < TimeUnit.SECONDS.toMillis(2L) ? Math.max(0L,
                            TimeUnit.SECONDS.toMillis(2L) - durationMs) : 0L);
                }
            }
        }

        // The request is bound to the fragment's DESTROY event, errors are ignored, and callStats
        // becomes null when no entry matches remoteJid.
        RxSchedulers.subscribe(co.weldania.core.ChatSdk.api().getAnchorStatus(Collections.singletonList(remoteJid))
                .map(new Function<List<co.weldania.core.types.AnchorStatus>, co.weldania.core.types.AnchorStatusType>() {
                    @Override
                    public co.weldania.core.types.AnchorStatusType apply(List<co.weldania.core.types.AnchorStatus> anchorStatuses) throws Exception {
                        if (anchorStatuses != null && anchorStatuses.size() > 0) {
                            for (co.weldania.core.types.AnchorStatus item : anchorStatuses) {
                                if (TextUtils.equals(item.jid, remoteJid)) {
                                    return item.anchorInfo;
                                }
                            }
                        }
                        return null;
                    }
                }), bindUntilEvent(FragmentEvent.DESTROY),
                new Consumer<co.weldania.core.types.AnchorStatusType>() {
                    @Override
                    public void accept(co.weldania.core.types.AnchorStatusType status) throws Exception {
                        callStats = status;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Sets stage to "recharge" for the exit event and opens the coin dialog with a source such as
     * "connecting_home" when analyticsSource is "home". purchaseListener receives its purchase
     * callbacks.
     */
    private void showRechargeDialog() {
        stage = "recharge";
        LiveRechargeDialog dialog = LiveRechargeDialog.newInstance(remoteJid,
                String.format(Locale.US, "connecting_%s", analyticsSource));
        dialog.rechargeSession = purchaseListener;
        dialog.show(getChildFragmentManager(), "tag_video_chat");
    }

    protected final void startVipChatCharge() {
        // A false argument means a still-short balance does not reopen the recharge dialog.
        onVisibilityChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();

        if (resumeAfterPurchase) {
            resumeAfterPurchase = false;
            resumeCallPending = true;
            onVisibilityChanged(false);
        }
    }

    @Override
    protected final void onRemoteUserLoaded(UserProfile userProfile) {
        super.onRemoteUserLoaded(userProfile);
        if (userProfile == null) {
            return;
        }
        partnerProfile = userProfile;

        GlideUtils.loadImage(binding.inputBinding.avatarImage, partnerProfile.getAvatarUrl());
        if (getContext() != null) {
            GlideUtils.loadResizedBitmap(getContext(), partnerProfile.getAvatarUrl(), 16, 5, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null && binding != null) {
                        binding.inputBinding.backgroundImage.setImageBitmap(resource);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(userProfile.getTalent())) {
            AnimationUtils2.animateVisibility(this.binding.baseBinding.tvTalent, true, View.INVISIBLE);
            AnimationUtils2.animateVisibility(this.binding.baseBinding.tvTalentTitle, true, View.INVISIBLE);
            this.binding.baseBinding.tvTalent.setText(userProfile.getTalent());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                FragmentActivity activity = getActivity();
                Runnable hangUpAction = new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsReporter.logVideoHangup(VideoChatFragment.this.remoteJid,
                                "initiative",
                                LiveUtils.getElapsedSeconds(VideoChatFragment.this.presenter.startTime),
                                VideoChatFragment.this.callStats);
                        VideoChatFragment.this.callExtras.put("error_reason", "initiative");
                        VideoChatFragment.this.hangUp();
                    }
                };
                if (LiveUtils.isActivityAlive(activity)) {
                    DialogVideoChatCloseBinding closeBinding = (DialogVideoChatCloseBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.dialog_video_chat_close, null, false);
                    AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BaseDialog)
                            .setView(closeBinding.getRoot()).create();
                    closeBinding.btnConfirm.setOnClickListener(
                            new DismissAndRunClickListener(dialog, hangUpAction));
                    closeBinding.btnCancel.setOnClickListener(
                            new CloseDialogClickListener(dialog));
                    // Touching outside the dialog closes it without hanging up.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;
            }
            case R.id.iv_action:
            case R.id.tv_action:
                rejectOrCancelCall();
                break;
            case R.id.sb_connecting_blur:
            case R.id.tv_connecting_blur:
                // Flipping the switch in code fires blurSwitchListener2, which saves and logs the
                // new value.
                binding.baseBinding.sbConnectingBlur.setChecked(!binding.baseBinding.sbConnectingBlur.isChecked());
                break;
            case R.id.iv_recharge:
                openRechargeView("menu", null);
                break;
            default:
                break;
        }

        super.onClick(v);
    }

    private void openRechargeView(String source, ResponseCallback<Boolean> callback) {
        // The billing-show event is logged, with the current coin count, only when showView
        // returns true.
        if (VideoChatFragment.this.binding.rechargeView.showView(callback)) {
            AccountUtils.getInstance();
            long coins = AccountUtils.getCoins(AccountUtils.getUserAccount());
            AnalyticsReporter.logVideoBillingShow(source, coins);
        }
    }

    @Override
    public final boolean isValid() {
        return LiveUtils.hideViews(false, null,
                binding.inputView, binding.giftsView, binding.stickerView, binding.emojisView, binding.rechargeView);
    }

    @Override
    public final void setCurrentPage(final int duration) {
        if (!LiveUtils.isActivityAlive(getActivity())) {
            return;
        }

        // Marks the presenter as short of coins. onChange sets enabled back once the balance
        // status is enough.
        presenter.enabled = false;
        Context activity = getActivity();
        Runnable rechargeAction = new Runnable() {
            @Override
            public void run() {
                VideoChatFragment.this.requestRecharge("video_insufficient_recharge");
            }
        };
        RechargeDialogBinding rechargeBinding = (RechargeDialogBinding) DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_recharge_coins, null, false);
        rechargeBinding.secondText.setText(R.string.not_enough_coins);
        // getQuantityString picks the plural form for duration and also formats duration into it.
        rechargeBinding.firstText.setText(activity.getResources()
                .getQuantityString(R.plurals.video_chat_recharge_dialog_desc, duration,
                        Integer.valueOf(duration)));
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BaseDialog)
                .setView(rechargeBinding.getRoot()).create();
        rechargeBinding.actionButton.setOnClickListener(
                new DismissAndRunNullableClickListener(dialog, rechargeAction));
        rechargeBinding.iconView.setOnClickListener(
                new LiveBillingClickListener(dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void requestRecharge(final String source) {
        // When hideViews returns true, the recharge panel is opened from the callback passed to
        // it. When it returns false, the panel opens right away. Either way it opens with no
        // callback.
        if (LiveUtils.isActivityAlive(getActivity())) {
            boolean showDialog = LiveUtils.hideViews(true, new ResponseCallback() {
                @Override
                public void onResponse(Object obj) {
                    VideoChatFragment.this.openRechargeView(source, null);
                }
            }, binding.inputView, binding.giftsView, binding.stickerView, binding.emojisView);

            if (!showDialog) {
                openRechargeView(source, null);
            }
        }
    }

    private void showRechargeView(final String source, final ResponseCallback<Boolean> callback) {
        // Same pattern as requestRecharge, but it hides only the gifts panel and passes the
        // caller's callback through to openRechargeView.
        if (!binding.giftsView.hideView(new ResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                VideoChatFragment.this.openRechargeView(source, callback);
            }
        }, true)) {
            openRechargeView(source, callback);
        }
    }

    @Override
    public final void setFollowState(long coins, boolean now) {
        binding.giftsView.updateCoins(coins, now);
        binding.rechargeView.updateCoins(coins, now);
        DismissManager.getInstance().setState(257);
    }

    @Override
    public final void onCountDownStart(long coins) {
        binding.countDownView.start(coins);
    }

    @Override
    public final void setAnchorId(long remainingMillis) {
        onCountDownStart(remainingMillis);
    }

    private void hideLoading() {
        // Loading is dismissed only when the host activity is a VideoChatActivity.
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public final boolean handleStatusCode(int code, final String source) {
        if (LiveChatPresenter.hasEnoughGems(code) || !LiveUtils.isActivityAlive(getActivity())) {
            return false;
        }

        FragmentActivity activity = getActivity();
        Runnable rechargeAction = new Runnable() {
            @Override
            public void run() {
                VideoChatFragment.this.requestRecharge(source);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
        DialogReminderWhiteBinding reminderBinding = (DialogReminderWhiteBinding) DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_reminder_white, null, false);
        AlertDialog dialog = builder.setView(reminderBinding.getRoot()).create();
        reminderBinding.btnConfirm.setOnClickListener(
                new DismissAndNotifyClickListener(dialog, rechargeAction));
        reminderBinding.btnCancel.setOnClickListener(
                new DismissAndRunSafeClickListener(dialog, null));
        dialog.setCancelable(false);
        dialog.show();
        return true;
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean success, SkuType type,
                                       Purchase purchase) {
        hideLoading();
    }

    @Override
    public void onPurchaseVerifyEnd(boolean success) {
        if (!success) {
            hideLoading();
        }
    }

    @Override
    public void onBillingSetupFinished(CallbackResult result) {

    }

    @Override
    public void onPurchaseVerifyStart(boolean showLoading) {

    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        List<SkuItem> itemList = items.get(ProductType.COINS_STORE.value);
        if (itemList != null && !itemList.isEmpty()) {
            binding.rechargeView.reloadData(itemList);
        }

        List<SkuItem> subItemList = items.get(ProductType.SUBSCRIBE.value);
        if (subItemList != null && !subItemList.isEmpty()) {
            subscribeSkus.clear();
            subscribeSkus.addAll(subItemList);
        }
    }

    @Override
    public void showLearnMore(SkuItem loadedItem) {
        if (LiveUtils.isActivityAlive(getActivity())) {
            LearnMoreDialog.show(getActivity(), getChildFragmentManager(), loadedItem, analyticsSource);
        }
    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> callbackResult) {

    }

    @Override
    public void onConsumeResult(CallbackResult<String> callbackResult) {

    }

    @Override
    public void onCallBlur(String jid, boolean blur) {
    }

    @Override
    public void onPrepared(VideoPlayer videoPlayer) {
    }

    @Override
    public final void rejectOrCancelCall() {
        super.rejectOrCancelCall();

        getVideoHistory().setVideoStartTime(System.currentTimeMillis());
        getVideoHistory().setVideoEndTime(System.currentTimeMillis());
        getVideoHistory().setVideoType(4);
        LiveManager.getInstance().recordVideoHistory(getVideoHistory());

        long callDuration = LiveUtils.getElapsedSeconds(callDurationMs);
        AnalyticsReporter.logUserConnectCancel(remoteJid, LiveUtils.getElapsedSeconds(startedAt),
                callDuration, callStats, getLiveRoomId(), analyticsSource);

        if (!pendingAnswer.getAndSet(true)) {
            AnalyticsReporter.logExitCall(analyticsSource, getSid(), stage, videoStarted,
                    callExtras, getLiveRoomId(), callStats);
        }
        // Stops a pending offline end so it cannot run after the screen is already closing.
        mainHandler.removeCallbacks(endCallRunnable);

        if (LiveUtils.isActivityAlive(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    protected final void onCallEnded(String s) {
        if (!connected) {
            AnalyticsReporter.logUserConnectFailed(remoteJid, s,
                    LiveUtils.getElapsedSeconds(startedAt),
                    getArguments() == null ? "star_video" : getArguments().getString("source"),
                    LiveUtils.getElapsedSeconds(callDurationMs), callStats, getLiveRoomId());
        }

        if (LiveUtils.isActivityAlive(getActivity())) {
            if (TextUtils.equals(s, "rejected")) {
                LBEToast.makeToastFromResource(getActivity(), R.string.host_is_busy, Toast.LENGTH_SHORT).show();
            } else {
                LBEToast.makeToastFromResource(getActivity(), R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
            }
        }

        super.onCallEnded(s);
    }

    @Override
    protected final void finishCall() {
        super.finishCall();

        if (connected) {
            connected = false;
            getVideoHistory().setVideoType(1);
        } else {
            getVideoHistory().setVideoType(3);
            getVideoHistory().setVideoStartTime(System.currentTimeMillis());
        }
        if (binding != null) {
            // Detaching the listener before cancelling keeps onCountDownFinished from hanging up a
            // call that has already ended.
            binding.countDownView.setCountDownListener(null);
            binding.countDownView.cancel();
        }
        getVideoHistory().setVideoEndTime(System.currentTimeMillis());
        LiveManager.getInstance().recordVideoHistory(getVideoHistory());
    }

    @Override
    protected void onCallReady() {
        if (binding != null) {
            binding.baseBinding.tvConnectingBlur.setEnabled(false);
            binding.baseBinding.sbConnectingBlur.setEnabled(false);
        }
        releaseVideo();
        onConnectedHook();
        if (ConfigManager.getInstance().getBoolean("blur_switcher")) {
            setBlur(true);
        }
        super.onCallReady();
        purchaseManager.start();
    }

    public final void onConnectedHook() {
        // Re-applies both layouts for the current swap state, but only while the activity is
        // alive.
        if (LiveUtils.isActivityAlive(getActivity())) {
            applyFullscreenLayout(isSwapped);
            applyWidgetLayout(isSwapped);
        }
    }

    @Override
    public final void applyFullscreenLayout(boolean remote) {
        if (ConfigManager.getInstance().getBoolean("blur_switcher")
                && LiveUtils.isActivityAlive(getActivity())) {
            ViewGroup viewGroup = remote ? binding.messageContainer : binding.topContainer;
            WebRtcManager.getInstance().removeRenderer(viewGroup);

            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);

            GlideUtils.loadResizedBitmap(getActivity(), LiveUtils.getCurrentProfileAvatarUrl(), 16, 5,
                    new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // A null bitmap falls back to the placeholder drawable, while the original
                    // resource, possibly null, is still passed along.
                    Bitmap bitmap = resource != null ? resource :
                            BitmapFactory.decodeResource(getResources(), R.drawable.bg_place_holder);

                    LiveUtils.showBitmapWithFade(imageView, bitmap, resource);
                }
            });

            viewGroup.addView(imageView);
        } else {
            super.applyFullscreenLayout(remote);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the preview and removes the delayed runnables and listeners before ending the
        // call. The exit event is logged here only if rejectOrCancelCall has not already logged
        // it.
        super.onDestroy();

        releaseVideo();

        LiveUtils.getMainHandler().removeCallbacks(endCallRunnable);
        ConfigManager.getInstance().removeConfigListener(this);

        if (purchaseManager != null) {
            purchaseManager.release();
        }

        mainHandler.removeCallbacks(noCoinsRunnable);
        mainHandler.removeCallbacks(showRechargeRunnable);
        BlockDialogManager.getInstance().removeListener(this);
        endCall();
        DismissManager.getInstance().removeListener(this);
        InfoCacheManager.getInstance().removeAccountInfoListener((AccountInfoListener) this);

        if (!pendingAnswer.getAndSet(true)) {
            AnalyticsReporter.logExitCall(analyticsSource, getSid(), stage, videoStarted,
                    callExtras, getLiveRoomId(), callStats);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigManager.getInstance().putBoolean("blur_switcher", isChecked);
        AnalyticsReporter.logVideoBlurStatus(remoteJid, isChecked);
        if (isChecked) {
            WebRtcManager.getInstance().setFilterPath("");
            StickerHelper.clearSelectedSticker();

            LBEToast.makeToastFromResource(getActivity(),
                    R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
        } else {
            presenter.restoreBeautyIndex();
        }
        bindBlurSwitch();
        setBlur(isChecked);
        onConnectedHook();
    }

    private void syncBlurSwitch() {
        // The listener is detached while the stored value is applied, so syncing does not fire
        // blurSwitchListener2 again and write or log the same value twice.
        boolean blurOn = ConfigManager.getInstance().getBoolean("blur_switcher");
        binding.baseBinding.sbConnectingBlur.setOnCheckedChangeListener(null);
        binding.baseBinding.sbConnectingBlur.setCheckedImmediately(blurOn);
        binding.baseBinding.sbConnectingBlur.setOnCheckedChangeListener(blurSwitchListener2);
    }

    @Override
    public void onConfigurationChange(ConfigManager.ConfigChange<?> configChange) {
        if (configChange == null) {
            return;
        }
        if (configChange.hasKey("blur_switcher")) {
            bindBlurSwitch();
        }
    }

    @Override
    public final void onCountDownFinished() {
        // The reason is recorded before hangUp so the exit event carries "count_down_finish".
        callExtras.put("error_reason", "count_down_finish");
        hangUp();
    }

    @Override
    public final void onRendered() {
        super.onRendered();
    }

    @Override
    public void onBlock() {
        // The value logged is the elapsed seconds since presenter.startTime.
        long videoChatMoney = LiveUtils.getElapsedSeconds(presenter.startTime);
        AnalyticsReporter.logVideoChatUserBlocked(remoteJid, videoChatMoney);
        callExtras.put("error_reason", "block");
        hangUp();
    }

    @Override
    protected final String getCallType() {
        // Returns remoteJid as is.
        return remoteJid;
    }

    @Override
    public final int getGuideText() {
        return R.string.guide_send_gift;
    }

    @Override
    protected final ResultTypeProvider getEntryConfig() {
        return new ResultUrlListener() {
            @Override
            public void onResultUrl(String url) {
                final VCProto.VPBProp prop = LiveUtils.findPropById(url);
                AnalyticsReporter.logSuspendClick("video", prop, VideoChatFragment.this.remoteJid);
                if (prop != null) {
                    onGiftClick(prop, "activity_entrance");
                }
            }

            @Override
            public int getType() {
                // Always reports type 0.
                return 0;
            }
        };
    }

    /**
     * Three outcomes. A VIP-only prop for a non-VIP user opens the subscribe dialog. An affordable
     * prop is sent and the gifts panel closes. Otherwise the recharge panel opens with the
     * shortfall, for example a price of 300 with 120 coins sets 180 needed.
     */
    private void onGiftClick(final VCProto.VPBProp prop, final String tag) {
        boolean allowed;
        if (LiveUtils.isVipOnly(prop.obtainMethod)) {
            VCProto.AccountInfo accountInfo = InfoCacheManager.getInstance().getAccountInfo();
            // Missing account info or a missing user account counts as not VIP.
            allowed = accountInfo != null && accountInfo.userAccount != null
                    && accountInfo.userAccount.isVip;
        } else {
            allowed = true;
        }
        if (allowed) {
            if (LiveUtils.hasMinimumBalance(prop.gemsPrice)) {
                // Gifts for which isBlocked returns true are sent only after handleRequestResult's
                // callback runs, and only that path marks a demand gift as replied.
                if (isBlocked(prop.id)) {
                    handleRequestResult(new ResponseCallback() {
                        @Override
                        public void onResponse(Object obj) {
                            VideoChatFragment.this.presenter.sendGiftWithTag(prop,
                                    VideoChatFragment.this.getSid(),
                                    VideoChatFragment.this.getCallSource(),
                                    tag);
                            markDemandGiftReplied();
                        }
                    });
                } else {
                    presenter.sendGiftWithTag(prop, getSid(), getCallSource(), tag);
                }

                // The panel closes and the send event is logged at once, even when the actual send
                // waits for handleRequestResult's callback.
                binding.giftsView.hideView();
                AnalyticsReporter.logGiftSendPropResult("event_send_gift", remoteJid, "video", prop);
                return;
            }
            showRechargeView("gift_recharge_insufficient", new ResponseCallback() {
                @Override
                public void onResponse(Object obj) {
                    AccountUtils.getInstance();
                    long coins = AccountUtils.getCoins(AccountUtils.getUserAccount());
                    VideoChatFragment.this.binding.rechargeView.setNeedCoins(prop.gemsPrice - coins);
                }
            });
            AnalyticsReporter.logGiftSendPropResult("event_click_gift_insufficient", remoteJid, "video", prop);
            return;
        }
        // Built once, and the SKU list is copied at that moment, so later SKU loads do not change
        // an existing dialog.
        if (vipSubscribeDialog == null) {
            FragmentActivity activity = getActivity();
            List<SkuItem> skus = subscribeSkus;
            OnItemClickListener<SkuItem> skuListener = videoTipListener;
            DialogVideoVipSubscribeBinding subscribeBinding = (DialogVideoVipSubscribeBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(activity), R.layout.dialog_video_vip_subscribe, null, false);
            MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>(skus));
            adapter.register(SkuItem.class, new CoinsSkuItem(skuListener));
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.VideoVipSubscribeDialog)
                    .setView(subscribeBinding.getRoot()).setCancelable(false).create();
            subscribeBinding.rvSkus.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            subscribeBinding.rvSkus.setAdapter(adapter);
            subscribeBinding.ivClose.setOnClickListener(new DismissClickListener(dialog));
            // The learn-more label is underlined by adding the underline flag to its paint flags.
            subscribeBinding.tvLearnMore.setPaintFlags(subscribeBinding.tvLearnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            subscribeBinding.tvLearnMore.setOnClickListener(new LearnMoreClickListener(activity));
            vipSubscribeDialog = dialog;
        }
        // The tip-show event is logged on every display, not only the first.
        vipSubscribeDialog.show();
        AnalyticsReporter.logShowTipShow();
    }

    private void markDemandGiftReplied() {
        // Does nothing until a demand gift has been opened. Otherwise it marks the item as replied
        // and saves "message-reply" as true on its message through DaoCore.
        if (demandGiftItem != null) {
            demandGiftItem.isReply = true;
            Message msg = demandGiftItem.getMessage();
            msg.setValueForKey(Boolean.TRUE, "message-reply");
            DaoCore.updateEntity(msg);
        }
    }

    @Override
    public final void onVipChatResponse(Boolean success) {
        // An accepted VIP chat that the gems cannot cover is put off. The flag lets onChange
        // replay it after a recharge, and the reminder offers that recharge.
        if (success && !LiveChatPresenter.hasEnoughGems(presenter.getTotalPrice())) {
            vipChatPending = true;
            handleStatusCode(presenter.getTotalPrice(), "vip_chat_insufficient");
            return;
        }

        super.onVipChatResponse(success);
    }

    @Override
    protected final String getProfileImageUrl(UserProfile profile) {
        if (profile != null && profile.getAlbums() != null && profile.getAlbums().size() > 0) {
            return profile.getAlbums().get(0);
        }
        return null;
    }

    @Override
    public final void showMessageMenu(ChatMessageItem item) {
        if (item.messageType == MessageType.ReceivedDemandGift) {
            this.demandGiftItem = (VoiceMessage) item;
            this.peerId = demandGiftItem.propId;
            final VCProto.VPBProp prop = LiveUtils.findPropById(this.peerId);
            if (prop != null) {
                TextView descView = binding.subtitleText;
                String demandDesc = LiveUtils.getCurrentPropName();
                descView.setText(TextUtils.isEmpty(demandDesc) || !LiveUtils.isPropSelected(prop)
                        ? App.getInstance().getString(R.string.gift_demand_desc) : demandDesc);
                demandGiftItem.giftTitle = prop.title;
                demandGiftItem.giftPrice = prop.gemsPrice;

                binding.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsReporter.logClickSendGift(demandGiftItem, remoteJid, "video_chat");
                        long price = prop.gemsPrice;
                        AccountUtils.getInstance();
                        // A positive needCoins opens the recharge view with that amount. For
                        // example, a price of 500 with 200 coins needs 300. Zero or less goes
                        // through handleRequestResult and sends the demand gift.
                        final long needCoins = price
                                - AccountUtils.getCoins(AccountUtils.getUserAccount());
                        if (needCoins > 0L) {
                            VideoChatFragment.this.openRechargeView("", new ResponseCallback() {
                                @Override
                                public void onResponse(Object obj) {
                                    binding.rechargeView.setNeedCoins(needCoins);
                                }
                            });
                        } else {
                            VideoChatFragment.this.handleRequestResult(new ResponseCallback() {
                                @Override
                                public void onResponse(Object obj) {
                                    VideoChatFragment.this.presenter.sendGift(prop,
                                            VideoChatFragment.this.getSid(),
                                            VideoChatFragment.this.getCallSource());
                                    markDemandGiftReplied();
                                }
                            });
                        }
                    }
                });

                AnalyticsReporter.logVideoChatGiftShow(demandGiftItem, remoteJid, true, "");
                // No callback is passed. The prop's animation path is handed over with the hint.
                closeWithHint((ResponseCallback) null, GiftPrefabCache.getAnimatePath(prop));

            } else {
                AnalyticsReporter.logVideoChatGiftShow(demandGiftItem, remoteJid, false, "not_found");
            }
        } else {
            super.showMessageMenu(item);
        }
    }

    @Override
    public void onUpdateIce(String error) {
        super.onUpdateIce(error);
        // The connecting text is set in a task posted to the main handler, not inside this
        // callback.
        mainHandler.post(this::connecting);
    }

    private void connecting() {
        binding.baseBinding.tvConnecting.setText(R.string.connecting);
    }

    @Override
    public void onDismiss(String type) {
        if (DismissManager.getInstance().isStateReady()) {
            CountDownManager.getInstance().showCountDown(getActivity());
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        final boolean vip;
        if (!vipStatusChecked) {
            AccountUtils.getInstance();
            if (AccountUtils.isVip()) {
                vip = true;
            } else {
                AccountUtils.getInstance();
                vip = AccountUtils.hasVipCard();
            }
        } else {
            vip = false;
        }
        if (vip) {
            vipStatusChecked = true;
        }
        AccountUtils.getInstance();
        binding.rechargeView.updateCoins(AccountUtils.getCoins(AccountUtils.getUserAccount()), true);
        AccountUtils.getInstance();
        binding.giftsView.updateCoins(AccountUtils.getCoins(AccountUtils.getUserAccount()), true);

        // This undoes the presenter.enabled = false set in setCurrentPage, and cancels the running
        // count-down.
        if (LiveChatPresenter.isOverThreshold(presenter.getRemainingTime())) {
            presenter.enabled = true;
            binding.countDownView.cancel();
        }

        if (vipChatPending) {
            vipChatPending = false;
            onVipChatResponse(Boolean.TRUE);
        }

        if (vip) {
            if (vipChatDialog2 == null) {
                vipChatDialog2 = VipSubscribeSuccessDialog.createSubscribeSuccessDialog(getActivity());
            }
            vipChatDialog2.show();
            DismissManager.getInstance().setState(257);
        }
    }

    private void loadAlbumPhotos(List<String> photoList) throws Exception {
        // Album callback. Nothing is animated for a dead activity or an empty or null list.
        if (UIHelper.isActivityAlive(getActivity()) && photoList != null && !photoList.isEmpty()) {
            animators.add(AnimationUtils2.playAlbumAnimation(binding, photoList));
        }
    }

    private void resumeVideo() {
        // Called from showAnchorMedia, onResume and onCompletion. It does nothing until a preview
        // video is prepared, or after releaseVideo has cleared the flag.
        if (videoReady && binding != null) {
            binding.inputBinding.videoView.start();
        }
    }

    private void stopPlayback() {
        if (videoReady && binding != null) {
            // Stopping is wrapped because the player may already be released or in a state where
            // stopping throws.
            try {
                binding.inputBinding.videoView.stopPlayback();
            } catch (Exception e) {
                // Failures while stopping the preview are ignored.
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses the preview so onResume can start it again.
        super.onPause();
        if (videoReady && binding != null) {
            binding.inputBinding.videoView.pause();
        }
    }

    @Override
    public void onCompletion(VideoPlayer videoPlayer) {
        // Restarts playback when a clip completes, in addition to the looping flag set in
        // showAnchorMedia.
        resumeVideo();
    }

    private void releaseVideo() {
        // Cancels every animator, puts the local camera view back into the topContainer that
        // showAnchorMedia cleared, then stops, hides and releases the preview player. It runs from
        // both onCallReady and onDestroy. On the second run videoReady is false, so the camera
        // view and stopPlayback steps are skipped.
        for (ValueAnimator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
        if (videoReady) {
            // Only a shown video cleared topContainer, so the local view is restored only in that
            // case.
            WebRtcManager.getInstance().showLocalView(binding.topContainer, true);
        }
        stopPlayback();
        videoReady = false;
        if (binding != null) {
            binding.inputBinding.getRoot().setVisibility(View.GONE);
            binding.inputBinding.videoView.setOnPreparedListener(null);
            binding.inputBinding.videoView.setOnCompletionListener(null);
            binding.inputBinding.videoView.release();
            binding.inputBinding.videoView.removeAllViews();
        }
    }
}
