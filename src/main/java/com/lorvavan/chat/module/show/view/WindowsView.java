/*
 * Drives three anchor windows, each of which plays a live pull stream or a recorded video, or
 * shows a loading, no-user, left or idle state. The host supplies AnchorSlot entries through
 * updateAll or updateOne, calls startAndHide while rolling and stopAndPlay to reveal, and receives
 * PlayListener callbacks. Per-slot state is kept in parallel arrays indexed 0 to 2: playVideo
 * writes it, stopVideo reports it to analytics and onPlayFinish clears it. A TimerHandler ticks
 * once a second for each playing slot, and every ending, whether by timeout or by the player
 * stopping, goes through onPlayFinish. That method either retries a live stream that never started
 * as recorded video or asks the listener for the next anchor.
 */
package com.lorvavan.chat.module.show.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ShowVideoBaseBinding;
import com.lorvavan.chat.databinding.WindowsBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.show.ShowImageCache;
import com.lorvavan.chat.module.show.player.ShowPlayer;
import com.lorvavan.chat.module.show.player.ShowPlayerListener;
import com.lorvavan.chat.module.show.player.TencentLivePlayer;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.tencent.rtmp.TXLivePlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class WindowsView extends FrameLayout {

    private WindowsBinding binding;
    /**
     * Window bindings in slot order; index i here matches index i in buttons, players and all
     * per-slot arrays.
     */
    private ShowVideoBaseBinding[] items;
    /**
     * The view currently used for playback in each slot, either liveVideoView or videoView; it is
     * hidden before the next anchor is requested.
     */
    private View[] videos;
    private View[] buttons;
    /**
     * Current anchor per slot. Playback paths set an entry to null when the slot has nothing to
     * play, and snapshot and clickAt skip null entries.
     */
    private AnchorSlot[] fruits;
    /**
     * While true, playOne and loadNext return at once, so nothing starts playing during the roll.
     */
    private boolean isRolling = false;
    private ShowPlayer[] players;
    private TimerHandler timerHandler;
    private PlayListener listener;

    /**
     * Whether each slot's player reached onPrepared since its last playVideo; it decides the
     * live-to-recorded fallback.
     */
    private boolean[] results;
    /**
     * Start time of the current load in milliseconds; 0 means no active load, which makes
     * stopVideo report at most once per playVideo.
     */
    private long[] loadStarts;
    /**
     * Load time in whole seconds; 0 means it has not been measured yet.
     */
    private int[] loadDurations;
    /**
     * URL playing in each slot; isLoad checks it so the same URL is never opened in two windows.
     */
    private String[] loadUrls;
    private String[] loadTypes;
    /**
     * Must equal the number of windows, call buttons and cards bound in the constructor.
     */
    private static final int COUNT = 3;
    private static final String TYPE_LIVE = "live";
    private static final String TYPE_VIDEO = "video";

    public WindowsView(Context context) {
        this(context, null);
    }

    public WindowsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_windows, this, true);

        // Runs once, after the first layout, to size the name text and the row height.
        binding.container.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        binding.callButton1.setOnClickListener(view->clickAt(0, true));
        binding.callButton2.setOnClickListener(view->clickAt(1, true));
        binding.callButton3.setOnClickListener(view->clickAt(2, true));
        binding.cardView1.setOnClickListener(view->clickAt(0, false));
        binding.cardView2.setOnClickListener(view->clickAt(1, false));
        binding.cardView3.setOnClickListener(view->clickAt(2, false));

        players = new ShowPlayer[COUNT];

        // Built after inflation because the binding fields only exist once the layout is inflated.
        items = new ShowVideoBaseBinding[]{binding.window1, binding.window2, binding.window3};
        videos = new View[COUNT];
        buttons = new View[]{binding.callButton1, binding.callButton2, binding.callButton3};

        // Created before any playback, because playVideo and stopVideo use its per-slot counters.
        timerHandler = new TimerHandler(this);
        results = new boolean[COUNT];
        loadStarts = new long[COUNT];
        loadDurations = new int[COUNT];
        loadUrls = new String[COUNT];
        loadTypes = new String[COUNT];
        fruits = new AnchorSlot[COUNT];
    }

    /**
     * Sets the flag before stopping, so a finish raised while players stop cannot start a new load
     * through loadNext.
     */
    public void startAndHide() {
        isRolling = true;
        stopAll();
        hideAll();
    }

    /**
     * Clears the flag first so that the playOne calls at the end of the flash are not blocked.
     */
    public void stopAndPlay() {
        isRolling = false;

        AlphaAnimation appearAnim = new AlphaAnimation(0f, 1f);
        appearAnim.setDuration(400);
        // One repeat in reverse mode fades the flash in and then out, so about 800 ms pass before
        // playback starts in all three slots, live stream first.
        appearAnim.setRepeatCount(1);
        appearAnim.setRepeatMode(Animation.REVERSE);
        appearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.flashView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.flashView.setVisibility(INVISIBLE);
                for (int i=0; i<COUNT; i++) {
                    playOne(i, true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.flashView.startAnimation(appearAnim);
    }

    /**
     * Acts only while that slot's call button is visible, which happens after showButton; cards
     * and buttons share this path and differ only in the analytics event sent.
     */
    private void clickAt(int pos, boolean isCall) {
        if (buttons[pos].getVisibility() == VISIBLE) {
            if (fruits[pos] != null) {
                VCProto.MatchAnchorItem anchor = fruits[pos].anchor;
                // Stores the anchor's details before starting the call, so they are available
                // under its jid.
                AnchorInfoManager.getInstance().putAnchorInfo(convert(anchor));
                LiveActivity.startCall(getContext(), anchor.jid, "show", UIHelper.getRoot(getContext()));
                if (isCall) {
                    AnalyticsReporter.logShowCallClick(anchor.jid);
                } else {
                    AnalyticsReporter.logShowCardClick(anchor.jid);
                }
            }
        }
    }

    /**
     * Copies five fields into a new AnchorInfo; vcard is copied as a reference, so both objects
     * share one VCard.
     */
    private static VCProto.AnchorInfo convert(VCProto.MatchAnchorItem anchor) {
        VCProto.AnchorInfo info = new VCProto.AnchorInfo();
        info.jid = anchor.jid;
        info.status = anchor.status;
        info.vcard = anchor.vcard;
        info.videoChatPrice = anchor.videoChatPrice;
        info.vipChatPrice = anchor.vipChatPrice;
        return info;
    }

    /**
     * Stores the caller's array itself, so later writes by this view, such as nulling empty slots,
     * are also seen by the caller.
     */
    public void updateAll(AnchorSlot[] slot) {
        fruits = slot;
    }

    /**
     * Copies only the entry at pos from the given array and plays it live-first, leaving the other
     * windows as they are.
     */
    public void updateOne(AnchorSlot[] slot, int pos) {
        fruits[pos] = slot[pos];
        playOne(pos, true);
    }

    /**
     * When isLive is true, the live pull URL is used if it is non-empty; otherwise the method
     * drops to the recorded qcVideoUrl and records the type as video.
     */
    private void playOne(int pos, boolean isLive) {
        if (isRolling) return;

        // A missing slot or anchor is normalised to null, so the other methods only need to check
        // the slot itself.
        if (fruits[pos] == null || fruits[pos].anchor == null) {
            fruits[pos] = null;
            showNoUser(items[pos]);
            return;
        }

        // In this mode nothing is played: the slot shows loading, the anchor info and the call
        // button at once.
        if (InfoCacheManager.isSightEnabled()) {
            showLoading(items[pos]);
            // Runs after showLoading, so when the vcard is present the info layout is shown again
            // even though hideAllForReview hid it.
            setAnchorInfo(fruits[pos].anchor.vcard, items[pos]);
            showButton(pos);
        } else {
            String play = null;
            if (isLive) {
                if (!TextUtils.isEmpty(fruits[pos].anchor.pullUrl)) {
                    play = fruits[pos].anchor.pullUrl;
                } else {
                    isLive = false;
                    play = fruits[pos].anchor.qcVideoUrl;
                }
            } else {
                play = fruits[pos].anchor.qcVideoUrl;
            }

            // An empty URL, or one already playing in any slot, marks this slot as empty. For
            // example, if slot 0 already plays URL A and slot 1's anchor also resolves to A, slot
            // 1 shows no user.
            if (!TextUtils.isEmpty(play) && !isLoad(play)) {
                // Recorded before playVideo, so isLoad in later slots in the same pass already
                // sees this URL.
                loadUrls[pos] = play;
                loadTypes[pos] = isLive ? TYPE_LIVE : TYPE_VIDEO;

                // A stored snapshot is shown as a placeholder until onPrepared disables it.
                if (fruits[pos].snapshot != null) {
                    items[pos].snapshotImage.setImageBitmap(fruits[pos].snapshot);
                    items[pos].snapshotImage.setEnabled(true);
                }

                AnalyticsReporter.logShowCardPlay(fruits[pos].anchor.jid, fruits[pos].anchor.liveId, loadTypes[pos], loadUrls[pos]);

                playVideo(pos, fruits[pos].anchor, isLive);

                showLoading(items[pos]);
                setAnchorInfo(fruits[pos].anchor.vcard, items[pos]);
            } else {
                fruits[pos] = null; // no user
                showNoUser(items[pos]);
            }
        }

    }

    /**
     * Compares with TextUtils.equals, so null entries never match a non-empty play URL.
     */
    private boolean isLoad(String play) {
        for (String url : loadUrls) {
            if (TextUtils.equals(url, play)) {
                return true;
            }
        }
        return false;
    }

    private void setAnchorInfo(VCProto.VCard vcard, ShowVideoBaseBinding binding) {
        if (vcard != null) {
            binding.infoLayout.setVisibility(VISIBLE);

            binding.nameText.setText(vcard.nickName);

            // A result of 0 or less hides the age badge; a gender value of 2 picks the pink
            // background and any other value picks blue.
            int age = InfoCacheManager.getInstance().getAgeFromBirthday(vcard.dateOfBirth);
            if (age <= 0) {
                binding.ageText.setVisibility(GONE);
            } else {
                binding.ageText.setVisibility(VISIBLE);
                binding.ageText.setBackgroundResource(vcard.gender == 2 ? R.drawable.oval10pink : R.drawable.oval10blue);
                binding.ageText.setText(String.valueOf(age));
            }

            binding.countryText.setText(CountryNames.getCountryName(vcard.countryCode));
        } else {
            binding.infoLayout.setVisibility(GONE);
        }
    }

    /**
     * Loading state: the cover stays enabled and the shimmer runs until playback takes over.
     */
    private void showLoading(ShowVideoBaseBinding binding) {
        binding.coverView.setEnabled(true);

        binding.loadingLayout.setVisibility(VISIBLE);
        binding.shimmerLayout.startShimmerAnimation();
        binding.statusText.setText(R.string.show_loading);
        binding.nextHint.setVisibility(GONE);

        binding.whoLayout.setVisibility(GONE);
        binding.infoLayout.setVisibility(VISIBLE);

        hideAllForReview(binding);

        showView(binding.content);
    }

    /**
     * Shown when a slot has no playable anchor; both video views are hidden so no stale frame
     * stays visible.
     */
    private void showNoUser(ShowVideoBaseBinding binding) {
        binding.coverView.setEnabled(true);

        binding.shimmerLayout.stopShimmerAnimation();
        binding.loadingLayout.setVisibility(GONE);
        binding.statusText.setText(R.string.show_no_user);
        binding.nextHint.setVisibility(GONE);

        binding.whoLayout.setVisibility(GONE);
        binding.infoLayout.setVisibility(GONE);
        binding.liveVideoView.setVisibility(GONE);
        binding.videoView.setVisibility(GONE);

        hideAllForReview(binding);

        showView(binding.content);
    }

    /**
     * Shown after a slot's playback ends. The next hint and shimmer appear only when logged in,
     * which matches onPlayFinish requesting the next anchor only in that case.
     */
    private void showLeft(ShowVideoBaseBinding binding) {
        binding.coverView.setEnabled(true);

        // Refreshed before reading the login state so the check uses current account data.
        AccountUtils.refresh();
        if (AccountUtils.isLoggedIn()) {
            binding.loadingLayout.setVisibility(VISIBLE);
            binding.shimmerLayout.startShimmerAnimation();
            binding.nextHint.setVisibility(VISIBLE);
        } else {
            binding.shimmerLayout.stopShimmerAnimation();
            binding.loadingLayout.setVisibility(GONE);
            binding.nextHint.setVisibility(GONE);
        }

        binding.statusText.setText(R.string.show_left);

        binding.whoLayout.setVisibility(GONE);
        binding.infoLayout.setVisibility(GONE);
        binding.liveVideoView.setVisibility(GONE);
        binding.videoView.setVisibility(GONE);

        hideAllForReview(binding);

        showView(binding.content);
    }

    /**
     * Idle state used by resetAll; it is the only state that disables the cover.
     */
    private void showWho(ShowVideoBaseBinding binding){
        binding.coverView.setEnabled(false);
        binding.shimmerLayout.stopShimmerAnimation();
        binding.whoLayout.setVisibility(VISIBLE);
        binding.infoLayout.setVisibility(GONE);
        hideAllForReview(binding);

        showView(binding.content);
    }

    private void hideAllForReview(ShowVideoBaseBinding bind) {
        if (InfoCacheManager.isSightEnabled()) {
            bind.coverView.setVisibility(GONE);
            bind.infoLayout.setVisibility(GONE);
        }
    }

    /**
     * Reports only when a load is active and the slot has an anchor. A load that never prepared
     * gets its duration truncated here, for example 2500 ms gives 2, and loadStarts is zeroed so a
     * second call does nothing.
     */
    private void stopVideo(int which, String reason) {
        if (loadStarts[which] > 0 && fruits[which] != null) {

            if (loadDurations[which] == 0) {
                loadDurations[which] = (int) ((System.currentTimeMillis() - loadStarts[which]) / 1000);
            }
            loadStarts[which] = 0;

            VCProto.MatchAnchorItem anchor = fruits[which].anchor;
            AnalyticsReporter.logShowCardState(anchor.jid, timerHandler.counts[which],
                    loadDurations[which], results[which], reason, anchor.liveId, loadTypes[which], loadUrls[which]);

            // Clears the tick count and removes pending timer messages for this slot, so a stale
            // timeout cannot end the next playback.
            timerHandler.resetCount(which);
            if (players[which] != null) {
                players[which].finish();
            }
        }
    }

    /**
     * The way string is passed to the listener as is; onPlayFinish passes "next".
     */
    private void loadNext(int which, String way) {
        if (isRolling) return;

        if (videos[which] != null) {
            videos[which].setVisibility(GONE);
        }
        // setListener must be called before any slot finishes, because the listener is used here
        // without a null check.
        listener.onRequestNext(which, way);
    }

    /**
     * Resets the slot's measurements before starting, so a new load never inherits results from
     * the previous anchor.
     */
    private void playVideo(int which, VCProto.MatchAnchorItem anchor, boolean isLive) {
        String playUrl = isLive ? anchor.pullUrl : anchor.qcVideoUrl;

        loadStarts[which] = System.currentTimeMillis();
        loadDurations[which] = 0;
        results[which] = false;

        videos[which] = isLive ? items[which].liveVideoView : items[which].videoView;
        // Live playback wraps liveVideoView in a new TencentLivePlayer, while recorded playback
        // uses videoView itself as the player.
        players[which] = isLive ? new TencentLivePlayer(getContext(), items[which].liveVideoView) : items[which].videoView;
        players[which].play(playUrl, new ShowPlayerListener() {
            @Override
            public void onPrepared() {
                results[which] = true;
                // Adds one second, so a load that finishes in under a second still gets a non-zero
                // duration; for example, 2500 ms gives 1 + 2 = 3. A non-zero value also keeps
                // stopVideo from overwriting it.
                loadDurations[which] = 1 + ((int) ((System.currentTimeMillis() - loadStarts[which]) / 1000));

                new StringBuilder("play video onStartPlay ").append(Thread.currentThread().getName());

                if (videos[which] != null) {
                    videos[which].setVisibility(VISIBLE);
                }
                items[which].snapshotImage.setEnabled(false);
                items[which].coverView.setEnabled(false);

                showButton(which);

                // Saves whether this playback is live, so a timeout can pass the same flag to
                // onPlayFinish.
                timerHandler.flags[which] = isLive;
                timerHandler.resetCount(which);
                // The first tick is sent immediately and each later tick follows one second after,
                // so with a duration of 10 the slot times out about 9 seconds after onPrepared.
                timerHandler.sendEmptyMessage(which);

                listener.onPlayStarted();
            }

            @Override
            public void onStopped(int err, String reason) {
                onPlayFinish(which, reason, isLive);
            }
        });
    }

    /**
     * stopVideo runs first so that analytics records results and durations before loadUrls is
     * cleared.
     */
    private void onPlayFinish(int which, String reason, boolean isLive) {
        stopVideo(which, reason);

        showLeft(items[which]);
        hideView(buttons[which]);
        // Freeing the URL lets the fallback, or a later anchor, use it again without isLoad
        // treating it as taken.
        loadUrls[which] = null;

        // a live stream that never started falls back to the recorded video
        boolean failAlive = isLive && !results[which] && fruits[which] != null && fruits[which].anchor != null
                && !TextUtils.isEmpty(fruits[which].anchor.qcVideoUrl);
        if (failAlive) {
            // Passing false forces qcVideoUrl, so a failed recorded video does not fall back
            // again.
            playOne(which, false);
        } else {
            AccountUtils.refresh();
            if (AccountUtils.isLoggedIn()) {
                loadNext(which, "next");
            }
        }
    }

    /**
     * Idle states are posted so that they run after the stop and the animation clearing have been
     * handled in the current pass.
     */
    public void resetAll() {
        isRolling = false;
        stopAll();
        clearAnim();
        post(()-> {
            for (int i=0; i<COUNT; i++) {
                showWho(items[i]);
                hideView(buttons[i]);
            }
        });
    }

    public void hideAll() {
        clearAnim();
        for (int i=0; i<COUNT; i++) {
            hideView(items[i].content);
            hideView(buttons[i]);
        }
    }

    /**
     * Every slot is reported as "manual_finish"; afterwards every URL is free for the next reveal.
     */
    public void stopAll() {
        for (int i = 0; i < COUNT; i++) {
            stopVideo(i, "manual_finish");
        }
        Arrays.fill(loadUrls, null);
    }

    private void clearAnim() {
        binding.flashView.clearAnimation();
        for (int i=0; i<COUNT; i++) {
            items[i].content.clearAnimation();
            buttons[i].clearAnimation();
        }
    }

    public void setListener(PlayListener listener) {
        this.listener = listener;
    }

    private void showButton(final int pos) {
        // Slides the button up from 20 dp below to 13 dp above its position with a slight
        // overshoot while it fades in; fillAfter keeps it at the raised offset.
        TranslateAnimation anim1 = new TranslateAnimation(0, 0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20.0F),
                -com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(13.0F));
        anim1.setInterpolator(new OvershootInterpolator(1f));

        AlphaAnimation anim2 = new AlphaAnimation(0f, 1f);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(500);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(anim1);
        animationSet.addAnimation(anim2);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible when the animation starts, and clickAt relies on this visibility
                // before it acts.
                buttons[pos].setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        buttons[pos].startAnimation(animationSet);
    }

    /**
     * Fades in only views that are not already visible, so repeated state changes do not restart
     * the fade.
     */
    private void showView(View view) {
        if (view.getVisibility() != VISIBLE) {
            view.setVisibility(VISIBLE);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Ends as INVISIBLE rather than GONE, so the window keeps its space in the row.
     */
    private void hideView(View view) {
        if (view.getVisibility() == VISIBLE) {
            AlphaAnimation hide = new AlphaAnimation(1f, 0f);
            hide.setDuration(500);
            hide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(hide);
        }
    }

    /**
     * remaining starts at 3 and each slot decrements it exactly once, either at once or in its
     * snapshot callback, so snapshotEnd fires once after all three have reported. ids and bitmaps
     * grow in step, pairing each jid with its frame.
     */
    public void snapshot(SnapshotCallback e) {
        final int[] remaining = {COUNT};
        final ArrayList<String> ids = new ArrayList<>();
        final ArrayList<Bitmap> bitmaps = new ArrayList<>();
        if (InfoCacheManager.isSightEnabled()) {
            // In this mode the stored snapshots are returned synchronously, and an entry may be
            // null if no snapshot was stored.
            for (AnchorSlot fruit : fruits) {
                if (fruit != null && fruit.anchor != null) {
                    ids.add(fruit.anchor.jid);
                    bitmaps.add(fruit.snapshot);
                }
            }
            e.snapshotEnd(ids, bitmaps);
        } else {
            for (int i = 0; i < COUNT; i++) {
                // Slots whose player has not started, or that have no anchor, count as done and
                // add nothing.
                if (players[i] == null || !players[i].isStart() || fruits[i] == null) {
                    if (--remaining[0] == 0) {
                        e.snapshotEnd(ids, bitmaps);
                    }
                } else {
                    final String jid = fruits[i].anchor.jid;
                    players[i].getSnapshot(new TXLivePlayer.ITXSnapshotListener() {
                        @Override
                        public void onSnapshot(Bitmap bitmap) {
                            new StringBuilder("onSnapshot ").append(jid);

                            // Null frames are skipped, but they still count toward remaining so
                            // the callback is not left waiting.
                            if (bitmap != null) {
                                ids.add(jid);
                                bitmaps.add(bitmap);
                            }

                            if (--remaining[0] == 0) {
                                e.snapshotEnd(ids, bitmaps);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Releases only the three recorded-video views.
     */
    public void release() {
        if (binding != null) {
            binding.window1.videoView.release();
            binding.window2.videoView.release();
            binding.window3.videoView.release();
        }
    }

    /**
     * onRequestNext gets the slot index and a way string; onPlayStarted is called each time any
     * slot's player prepares.
     */
    public interface PlayListener {
        void onRequestNext(int pos, String type);

        void onPlayStarted();
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removes itself first so the sizing runs only once, on the first layout.
            binding.container.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);

            // Caps name width at the first window's width minus 35 dp, applied to all three
            // windows.
            int layoutWidth = binding.window1.content.getWidth() - NetworkUtils.dpToPx(35);
            for (ShowVideoBaseBinding item : items) {
                item.nameText.setMaxWidth(layoutWidth);
                item.coverView.setEnabled(false);
            }
            // Row height is the shared item height plus 20 dp.
            binding.windowsLayout.getLayoutParams().height = ShowImageCache.itemHeight + NetworkUtils.dpToPx(20);
        }
    };

    /**
     * Uses the message what as the slot index, so each slot's timer can be removed on its own.
     */
    static final class TimerHandler extends Handler {

        int[] counts;
        boolean[] flags;
        /**
         * Holds the view weakly, so pending messages do not keep it reachable; if it has been
         * collected, the timeout is dropped.
         */
        WeakReference<WindowsView> pageRef;

        TimerHandler(WindowsView page) {
            pageRef = new WeakReference<>(page);
            counts = new int[COUNT];
            flags = new boolean[COUNT];
        }

        final void resetCount(int pos) {
            counts[pos] = 0;
            removeMessages(pos);
        }

        @Override
        public void handleMessage(Message msg) {
            int pos = msg.what;
            // A duration of 0 or less disables the timeout, and the slot then keeps ticking every
            // second until resetCount removes its messages.
            if (ShowImageCache.duration > 0 && ++counts[pos] >= ShowImageCache.duration) {
                if (pageRef.get() != null) {
                    pageRef.get().onPlayFinish(pos, "timeout", flags[pos]);
                }
            } else {
                sendEmptyMessageDelayed(pos, 1000);
            }
        }
    }

    public interface SnapshotCallback {
        void snapshotEnd(ArrayList<String> ids, ArrayList<Bitmap> bitmaps);
    }
}
