/*
 * Drives a swipeable deck of match cards, binding each anchor item to a recycled card view and
 * running a muted preview for the selected card. bindView resets a card and fills in its profile,
 * and onCardSelected makes that card's holder currentHolder. It then starts a live pull stream if
 * waitMode is set and pullUrl is present, falls back to the qc video, or shows only a still image.
 * The cards share currentHolder, anchorItem, pullPlayer, pullStarted and two start times, and
 * every player callback acts on currentHolder. A main-looper handler arms a 5 second pull timeout
 * that switches to the qc video. Success, failure and timeout paths log analytics and tell the
 * CardActionListener the card is ready.
 */
package com.lorvavan.chat.module.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.show.player.LivePlayerBase;
import com.lorvavan.chat.module.show.player.ShowPlayerListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.AnimationRoundImageView;
import com.lorvavan.chat.ui.widgets.AppearFrameLayout;
import com.lorvavan.chat.ui.widgets.AppearImageView;
import com.lorvavan.chat.ui.widgets.AppearLinearLayout;
import com.lorvavan.chat.ui.widgets.LikeLineView;
import com.lorvavan.chat.ui.widgets.RoundFrameLayout;
import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.like.LikeButtonListener;
import com.lorvavan.chat.ui.widgets.newcard.CardAdapter;
import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.lorvavan.chat.ui.widgets.video.VideoPlayer;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public final class MatchCardAdapter extends CardAdapter implements Handler.Callback,
    VideoPlayer.OnCompletionListener, VideoPlayer.OnPreparedListener, VideoPlayer.OnErrorListener {

  /**
   * Receives like clicks and card-ready notices; it may be null, and each use checks for null
   * first.
   */
  CardActionListener callback;

  /**
   * The only message code handleMessage acts on; it is posted when a pull starts and removed on
   * prepare, stop or swipe.
   */
  private static final int MSG_PULL_TIMEOUT = 101;
  /**
   * Bound to the main looper with this adapter as its callback, so the timeout runs on the UI
   * thread beside the view changes it makes.
   */
  private Handler handler;
  /**
   * Holder of the card last accepted by onCardSelected; every playback callback reads and changes
   * this holder, not the one it started on.
   */
  public ViewHolder currentHolder;

  /**
   * Item of the current card, used for analytics and as the source of qcVideoUrl when a pull fails
   * or times out.
   */
  private VCProto.MatchAnchorItem anchorItem;
  /**
   * Set by startPullPlayer; both pull-result analytics calls report the milliseconds elapsed since
   * it.
   */
  private long startTime;

  /**
   * A new player is built on each startPullPlayer call and dropped in stopPullPlayer.
   */
  public LivePlayerBase pullPlayer;
  /**
   * True only between the pull's onPrepared and the next stopPullPlayer; onStopped reads it to
   * tell a failed start from a stop during playback.
   */
  private boolean pullStarted = false;
  private ShowPlayerListener pullPlayerListener = new ShowPlayerListener() {

    // Marks the pull as playing, swaps the loading layer for the live view and removes the pending
    // timeout so handleMessage cannot stop a stream that is already playing.
    @Override public final void onPrepared() {
      pullStarted = true;
      currentHolder.pullPlaying = true;

      currentHolder.loadingLayout.changeVisibility(View.GONE);
      currentHolder.loadingShimmer.stopShimmerAnimation();
      currentHolder.pullVideo.setVisibility(View.VISIBLE);
      handler.removeMessages(MSG_PULL_TIMEOUT);

      notifyCardReady();

      AnalyticsReporter
          .logShowCardPullResult(anchorItem, true, "", System.currentTimeMillis() - startTime,
              anchorItem.liveId);
    }

    @Override public final void onStopped(int result, String setQcVisible) {
      currentHolder.pullPlaying = false;
      currentHolder.loadingLayout.changeVisibility(View.VISIBLE);
      currentHolder.pullVideo.setVisibility(View.GONE);

      // Copied first because stopPullPlayer clears pullStarted. A stop before any prepare counts
      // as a failed pull and switches to the qc video, while a stop after playback began starts
      // nothing.
      boolean wasStarted = pullStarted;
      stopPullPlayer(currentHolder.pullVideo, setQcVisible);
      //pull 失败切换为 qc
      if (!wasStarted) {
        startVideo(currentHolder.matchVideo, anchorItem.qcVideoUrl);
      }
    }
  };

  /**
   * Set by startVideo; the video-result analytics report the elapsed time from it.
   */
  private long videoStartTime;
  private Context context;
  /**
   * The adapter's own list of Objects; only MatchAnchorItem entries are bound or selected, and
   * other entries leave the card untouched.
   */
  private List<Object> items = new ArrayList<>();

  /**
   * Copies the given items into the adapter's own list; a null or empty list leaves it empty.
   */
  public MatchCardAdapter(Context context, List<Object> items) {
    this.context = context;

    this.handler = new Handler(Looper.getMainLooper(), this);

    if (items != null && items.size() > 0) {
      this.items.addAll(items);
    }
  }

  /**
   * Appends and notifies observers; a null or empty list changes nothing and sends no notice.
   */
  public final void addItems(List<VCProto.MatchAnchorItem> items) {
    if (items != null && items.size() > 0) {
      this.items.addAll(items);
      dataSetObservable.notifyChanged();
    }
  }

  /**
   * Always notifies, even when the list was already empty.
   */
  public final void clearItems() {
    this.items.clear();
    dataSetObservable.notifyChanged();
  }

  @Override public final int getCount() {
    return items.size();
  }

  /**
   * An index at or past the end yields null, which bindView and onCardSelected treat as nothing to
   * show.
   */
  @Override public final Object getItem(int location) {
    return location < getCount() ? this.items.get(location) : null;
  }

  /**
   * The holder is cached in the view's tag, so a recycled view keeps its lookups. Every flag and
   * visual is reset here because the view may last have shown another anchor or a finished
   * animation.
   */
  @Override public final void bindView(final View layout, final int pos) {
    ViewHolder holder = (ViewHolder) layout.getTag();
    if (holder == null) {
      holder = new ViewHolder(layout);
      layout.setTag(holder);
    }

    Object item = getItem(pos);
    if (item instanceof VCProto.MatchAnchorItem) {
      final VCProto.MatchAnchorItem josnItem = (VCProto.MatchAnchorItem) item;

      // Clearing these lets onPrepared send the ready notice and success log again for the new
      // item.
      holder.firstFrameReported = false;
      holder.pullPlaying = false;
      holder.videoPrepared = false;

      // 重置画面状态
      holder.likeView.setAlpha(0);
      holder.dislikeView.setAlpha(0);

      holder.likeLineView.reset();
      holder.likeButton.setProgress(0);
      holder.likeButton.setLiked(false);
      holder.videoLayout.setVisibility(View.INVISIBLE);
      holder.likeLayout.setVisibility(View.GONE);
      holder.loadingLayout.setVisibility(View.VISIBLE);
      holder.noSoundView.setAlpha(1);
      holder.likeLineView.setProgress(0); // 重置棒棒糖进度
      holder.loadingShimmer.stopShimmerAnimation();
      holder.loadingShimmer.setVisibility(View.VISIBLE);

      // 显示去掉静音图标
      holder.noSoundView.setVisibility(View.VISIBLE);

      // 头像和背景
      if (josnItem.vcard != null) {
        // Image-loading errors are swallowed so the text fields below are still filled.
        try {
          GlideUtils.loadImageWithPlaceholder(holder.photoView,
              UIHelper.getAnchorHeadUrl(josnItem), R.drawable.card_default_head);
          // The background view gets a transformed copy of the same head image.
          GlideUtils.loadTransformedImage(holder.videoBgView,
              UIHelper.getAnchorHeadUrl(josnItem), R.drawable.video_default_blur_bg, 40, 5);
        } catch (Exception ignored) {
        }
      }

      // 其他信息
      if (josnItem.vcard != null) {
        holder.nicknameView.setText(josnItem.vcard.nickName);

        String country = CountryNames.getCountryName(josnItem.vcard.countryCode);
        if (!TextUtils.isEmpty(country)) {
          holder.countryView.setText(country);
          holder.countryView.setVisibility(View.VISIBLE);
        } else {
          holder.countryView.setVisibility(View.GONE);
        }

        int age = UIHelper.getAge(josnItem.vcard.dateOfBirth);
        if (age > 0) {
          holder.ageView.setVisibility(View.VISIBLE);
          holder.ageView.setText(String.valueOf(age));

          String ageText = String.valueOf(age);
          TextPaint agePaint = holder.ageView.getPaint();
          // The age width comes from the text paint, then from the view's current width, then from
          // 22dp if both are zero or less.
          int ageWidth =
              (int) (agePaint != null ? agePaint.measureText(ageText) : 0f);
          if (ageWidth <= 0) {
            ageWidth = holder.ageView.getWidth();
          }
          if (ageWidth <= 0) {
            ageWidth = NetworkUtils.dpToPx(22);
          }

          // 重新设置名字最大宽度
          int nicknameMaxWidth =
              (int) (context.getResources().getDisplayMetrics().widthPixels / 2f
                  - NetworkUtils.dpToPx(25) - ageWidth);
          holder.nicknameView.setMaxWidth(nicknameMaxWidth);
        } else {
          holder.ageView.setVisibility(View.GONE);

          // 重新设置名字最大宽度
          int nicknameMaxWidth =
              (int) (context.getResources().getDisplayMetrics().widthPixels / 2f
                  - NetworkUtils.dpToPx(25));
          holder.nicknameView.setMaxWidth(nicknameMaxWidth);
        }

        if (!TextUtils.isEmpty(josnItem.vcard.about)) {
          holder.descView.setVisibility(View.VISIBLE);
          holder.descView.setText(josnItem.vcard.about);
        } else {
          holder.descView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(josnItem.vcard.label)) {
          holder.subDescView.setText(josnItem.vcard.label);
          holder.subDescView.setVisibility(View.VISIBLE);
        } else {
          holder.subDescView.setVisibility(View.GONE);
        }
      }

      //个人信息
      layout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          AnalyticsReporter.logHomeCardClick(josnItem.jid);

          UserDetailActivity
              .startFromCard((Activity) context, josnItem.jid, "match_card", "Match");

          if (callback != null) {
            CardActionListener listener = callback;
          }
        }
      });

      // A final copy is needed because the anonymous listeners below capture the holder.
      final ViewHolder capturedHolder = holder;
      holder.likeButton.setOnLikeListener(new LikeButtonListener() {
        @Override
        public final void onLike(LikeButton likeButton) {
          // Starts the line effect and fades out the mute icon after the given delays, then
          // reports the like to the listener.
          capturedHolder.likeLineView.startByDelay(700, 200);
          capturedHolder.noSoundView.changeVisibility(View.GONE, 850, 150);

          //like
          if(callback != null){
            callback.onLikeClicked();
          }
        }

        @Override
        public final void onUnlike(LikeButton likeButton) {
          // no dislike
        }
      });

      // Runs before drawing, once sizes are known, and widens the VIP button's touch area to the
      // full layout width, from one button height above its top to three heights down. Example:
      // with top 30 and height 40, the area spans from -10 to 110.
      UIHelper.onViewPreDrawCallback(holder.vipLayout, new Runnable() {
        @Override public void run() {
          int top = capturedHolder.vipButton.getTop() - capturedHolder.vipButton.getHeight();
          int height = capturedHolder.vipButton.getHeight() * 3;
          TouchDelegate touchDelegate =
              new TouchDelegate(new Rect(0, top, capturedHolder.vipLayout.getWidth(), top + height),
                  capturedHolder.vipButton);
          capturedHolder.vipLayout.setTouchDelegate(touchDelegate);
        }
      });
      // The button and its layout open the same VIP page with the same source tag, so a tap
      // outside the delegate area still leads there.
      holder.vipButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
         NewVipSubActivity.start(context, "home_page_camera");
        }
      });
      holder.vipLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          NewVipSubActivity.start(context, "home_page_camera");
        }
      });
    }
  }

  /**
   * Removes the timeout first so a pending one cannot start the qc video on a card that is
   * leaving. Both players are stopped under the cause "card_swipe", but currentHolder keeps
   * pointing at the swiped card.
   */
  public final void onCardSwiped(int pos) {
    handler.removeMessages(MSG_PULL_TIMEOUT);
    stopPlayback("card_swipe");
    if (currentHolder != null) {
      currentHolder.likeButton.resetHeartbeat();
    }
  }

  /**
   * If the like layout is already visible, the card has been set up once since bind, and the
   * method returns without changing currentHolder or restarting playback. Otherwise it chooses
   * live pull first, then qc video. In any other case, including selected being false, it only
   * hides the shimmer and reports the card ready. The show-card event is logged for every anchor
   * item.
   */
  public final void onCardSelected(View view, int pos, boolean selected) {
    Object tag = view.getTag();
    if (tag instanceof ViewHolder) {
      ViewHolder holder = (ViewHolder) tag;

      if (holder.likeLayout.getVisibility() == View.VISIBLE) {
        return;
      }

      currentHolder = holder;
      currentHolder.setLoading(selected);
      Object item = getItem(pos);
      if (item instanceof VCProto.MatchAnchorItem) {
        anchorItem = (VCProto.MatchAnchorItem) item;
        if (anchorItem.waitMode
            && !TextUtils.isEmpty(anchorItem.pullUrl)
            && selected) {
          startPullPlayer(currentHolder.pullVideo, anchorItem);
        } else if (!TextUtils.isEmpty(anchorItem.qcVideoUrl) && selected) {
          startVideo(currentHolder.matchVideo, anchorItem.qcVideoUrl);
        } else {
          if (selected) {
            GlideUtils
                .loadImageWithPlaceholder(currentHolder.videoBgView, UIHelper.getAnchorHeadUrl(anchorItem),
                    R.drawable.video_default_blur_bg);
          }
          currentHolder.loadingShimmer.setVisibility(View.GONE);
          notifyCardReady();
        }
        AnalyticsReporter.logShowCard(anchorItem, selected);
      }
    }
  }

  /**
   * Fired from the pull's onPrepared, the video's first onPrepared, onError and the no-video
   * branch of onCardSelected.
   */
  private void notifyCardReady(){
    if(callback != null) {
      callback.onCardReady();
    }
  }

  /**
   * Each player is resumed only if its view is visible. A pull that had not started playing is
   * rebuilt from scratch with a new timeout, because onPause stopped it.
   */
  public final void onResume() {
    if (currentHolder != null) {
      if (currentHolder.pullVideo.getVisibility() == View.VISIBLE) {
        if (currentHolder.pullPlaying) {
          currentHolder.pullVideo.onResume();
        } else {
          startPullPlayer(currentHolder.pullVideo, anchorItem);
        }
      }
      if (currentHolder.matchVideo.getVisibility() == View.VISIBLE) {
        currentHolder.matchVideo.resume();
      }
    }
  }

  /**
   * A playing pull is paused, but one still connecting is stopped outright, so onResume restarts
   * it instead of resuming a half-open stream.
   */
  public final void onPause() {
    if (currentHolder != null) {
      if (currentHolder.pullVideo.getVisibility() == View.VISIBLE) {
        if (currentHolder.pullPlaying) {
          currentHolder.pullVideo.onPause();
        } else {
          currentHolder.pullVideo.stop(false);
        }
      }
      if (currentHolder.matchVideo.getVisibility() == View.VISIBLE) {
        currentHolder.matchVideo.pause();
      }
    }
  }

  /**
   * Stops both players with the same cause, which goes into their failure analytics, and clears
   * the holder's playback flags.
   */
  private void stopPlayback(String stopCause) {
    if (currentHolder != null) {
      stopPullPlayer(currentHolder.pullVideo, stopCause);
      stopVideo(currentHolder.matchVideo, stopCause);

      currentHolder.videoPrepared = false;
      currentHolder.pullPlaying = false;
    }
  }


  /**
   * Re-arming the 5000 ms timeout first replaces any earlier one. A new player is built each call
   * and muted at once.
   */
  private void startPullPlayer(TXCloudVideoView pullVideo, VCProto.MatchAnchorItem anchorItem) {
    startTime = System.currentTimeMillis();

    handler.removeMessages(MSG_PULL_TIMEOUT);
    handler.sendMessageDelayed(handler.obtainMessage(MSG_PULL_TIMEOUT), 5 * 1000);

    pullPlayer = new LivePlayerBase(context);
    pullPlayer.startLive(pullVideo, anchorItem.pullUrl, pullPlayerListener);

    // pull流自动静音
    pullPlayer.setMute(true);
  }

  /**
   * Clears pullStarted and the timeout even when there is no player. A failure is logged with the
   * cause and elapsed time only if the pull never reached playing. The listener is cleared before
   * stopLive so the old player no longer reaches pullPlayerListener.
   */
  private void stopPullPlayer(TXCloudVideoView holderVideo, String stopCause) {
    pullStarted = false;

    if (handler != null) {
      handler.removeMessages(MSG_PULL_TIMEOUT);
    }
    if (holderVideo != null) {
      if (pullPlayer != null) {
        if (!currentHolder.pullPlaying) {
          AnalyticsReporter
              .logShowCardPullResult(anchorItem, false, stopCause, System.currentTimeMillis() - startTime,
                  anchorItem.liveId);
        }

        pullPlayer.listener = null;
        pullPlayer.stopLive();
        pullPlayer = null;

        currentHolder.pullVideo.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Shows the view at once, registers this adapter for completion, prepare and error callbacks,
   * and starts muted playback; the loading layer is hidden only in onPrepared.
   */
  private void startVideo(ExoVideoView holderVideo, String videoUrl) {
    videoStartTime = System.currentTimeMillis();

    holderVideo.setVisibility(View.VISIBLE);
    holderVideo.setResizeMode(4);
    holderVideo.initPlayer();
    holderVideo.setOnCompletionListener(this);
    holderVideo.setOnPreparedListener(this);
    holderVideo.setOnErrorListener(this);
    holderVideo.prepare(videoUrl);
    holderVideo.start();

    holderVideo.setMute(true);
  }

  /**
   * A failure is logged only when the reason is not "play_over", a player exists and the video
   * never prepared. Listeners are detached before release so no callback reaches the next card.
   */
  private void stopVideo(ExoVideoView holderVideo, String reason) {
    if (currentHolder != null) {
      if (!TextUtils.equals(reason, "play_over")
          && holderVideo.getPlayer() != null && !currentHolder.videoPrepared) {
        AnalyticsReporter.logShowCardVideoResult(anchorItem, false, reason,
            System.currentTimeMillis() - videoStartTime);
      }
    }
    holderVideo.setOnPreparedListener(null);
    holderVideo.setOnCompletionListener(null);
    holderVideo.setOnErrorListener(null);
    holderVideo.release();
    holderVideo.setVisibility(View.GONE);
  }

  /**
   * The video plays once: at the end it is released and the loading layer comes back, with no
   * loop.
   */
  @Override public final void onCompletion(VideoPlayer videoPlayer) {
    if (currentHolder != null) {
      currentHolder.loadingLayout.changeVisibility(View.VISIBLE);
      currentHolder.matchVideo.setVisibility(View.GONE);

      stopVideo(currentHolder.matchVideo, "play_over");
    }
  }

  /**
   * firstFrameReported keeps the ready notice and success log to once per bind even if prepare
   * fires again.
   */
  @Override public final void onPrepared(VideoPlayer videoPlayer) {
    if (currentHolder != null) {
      currentHolder.videoPrepared = true;
      currentHolder.matchVideo.setVisibility(View.VISIBLE);
      currentHolder.loadingLayout.changeVisibility(View.GONE);
      currentHolder.loadingShimmer.stopShimmerAnimation();

      if (!currentHolder.firstFrameReported) {
        currentHolder.firstFrameReported = true;
        notifyCardReady();

        AnalyticsReporter
            .logShowCardVideoResult(anchorItem, true, "", System.currentTimeMillis() - videoStartTime);
      }
    }
  }

  /**
   * The error text becomes the stop reason, which stopVideo logs since the video never prepared.
   * The card is still reported ready so the listener is not left waiting.
   */
  @Override public final void onError(VideoPlayer videoPlayer, String error) {
    if (currentHolder != null) {
      currentHolder.videoPrepared = false;
      currentHolder.loadingShimmer.setVisibility(View.GONE);

      currentHolder.loadingLayout.changeVisibility(View.VISIBLE);
      currentHolder.matchVideo.setVisibility(View.GONE);

      stopVideo(currentHolder.matchVideo, error);
      notifyCardReady();
    }
  }

  /**
   * Reached 5 s after startPullPlayer unless onPrepared or a stop removed the message. It swaps
   * the pull for the qc video and returns true for every message.
   */
  @Override public final boolean handleMessage(Message msg) {
    if (msg.what == MSG_PULL_TIMEOUT) {
      if (currentHolder != null && anchorItem != null) {
        stopPullPlayer(currentHolder.pullVideo, "timeout");
        startVideo(currentHolder.matchVideo, anchorItem.qcVideoUrl);
      }
    }
    return true;
  }

  // 资源相关
  public final class ViewHolder {
    // 视频窗口大小相关
    public ConstraintLayout contentLayout;
    RoundFrameLayout videoLayout;

    AnimationRoundImageView photoView;
    TextView nicknameView;
    TextView permissionButton;
    TextView countryView;
    TextView ageView;
    TextView descView;

    TextView likeView;
    TextView dislikeView;

    /**
     * Set by the pull's onPrepared; onPause, onResume and stopPullPlayer branch on it.
     */
    public boolean pullPlaying = false;

    /**
     * Set on video prepare; while true, stopVideo logs no failure.
     */
    public boolean videoPrepared = false;
    public ExoVideoView matchVideo;
    TXCloudVideoView pullVideo;
    TextView subDescView;

    // 棒棒糖特效
    LikeButton likeButton;

    // 棒棒糖的波波线
    LikeLineView likeLineView;

    // like 按钮
    AppearLinearLayout likeLayout;

    // 加载动画相关
    AppearFrameLayout loadingLayout;
    ShimmerFrameLayout loadingShimmer;
    ImageView videoBgView;

    // 静音图标
    AppearImageView noSoundView;

    /**
     * Reset by bindView; ensures one ready notice and one success log per bound item.
     */
    boolean firstFrameReported;

    LinearLayout vipLayout;
    View bottomMask;
    BasicButtonLinearLayout vipButton;

    public ViewHolder(View layout) {
      contentLayout = layout.findViewById(R.id.content_layout);
      videoLayout = layout.findViewById(R.id.video_layout);
      photoView = layout.findViewById(R.id.iv_swipe_photo);
      nicknameView = layout.findViewById(R.id.tv_swipe_nickname);
      permissionButton = layout.findViewById(R.id.camera_permission_btn);
      countryView = layout.findViewById(R.id.tv_swipe_country);
      ageView = layout.findViewById(R.id.tv_swipe_age);
      descView = layout.findViewById(R.id.tv_swipe_desc);

      likeView = layout.findViewById(R.id.swipe_like);
      dislikeView = layout.findViewById(R.id.swipe_dislike);

      matchVideo = layout.findViewById(R.id.match_video);
      pullVideo = layout.findViewById(R.id.match_pull_video);

      subDescView = layout.findViewById(R.id.tv_swipe_sub_des);

      likeButton = layout.findViewById(R.id.btn_like);
      likeLineView = layout.findViewById(R.id.like_line);

      likeLayout = layout.findViewById(R.id.like_layout);

      loadingLayout = layout.findViewById(R.id.video_loading_layout);

      loadingShimmer = layout.findViewById(R.id.video_loading_sfl);
      videoBgView = layout.findViewById(R.id.video_bg);

      noSoundView = layout.findViewById(R.id.no_sound);

      vipLayout = layout.findViewById(R.id.video_vip);
      bottomMask = layout.findViewById(R.id.bottom_mask);
      vipButton = layout.findViewById(R.id.video_vip_btn);

      // Sizes are fixed once per view: the video box is 2/9 of screen width and 1.5 times as tall,
      // so a 1080px screen gives 240x360. Its bottom margin is 48dp plus 3.5% of screen height.
      ConstraintLayout.LayoutParams videoLayoutLp =
          (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
      videoLayoutLp.width = App.getInstance().getResources().getDisplayMetrics().widthPixels * 2 / 9;
      videoLayoutLp.height = videoLayoutLp.width * 3 / 2;
      videoLayoutLp.bottomMargin = (int) (NetworkUtils.dpToPx(48) + context.getResources().getDisplayMetrics().heightPixels * 0.035);
      videoLayout.setLayoutParams(videoLayoutLp);

      // The like layout copies the video box's height and bottom margin so both sit on the same
      // band.
      ConstraintLayout.LayoutParams likeLayoutLp =
          (ConstraintLayout.LayoutParams) likeLayout.getLayoutParams();
      likeLayoutLp.height = videoLayoutLp.height;
      likeLayoutLp.bottomMargin =  videoLayoutLp.bottomMargin;
      likeLayout.setLayoutParams(likeLayoutLp);

      ConstraintLayout.LayoutParams bottomContentLayoutLp =
          (ConstraintLayout.LayoutParams) bottomMask.getLayoutParams();
      // The bottom mask covers half the screen height.
      bottomContentLayoutLp.height = context.getResources().getDisplayMetrics().heightPixels / 2;
      bottomMask.setLayoutParams(bottomContentLayoutLp);

      // Initial nickname limit of half the screen less 50dp; bindView replaces it with a limit
      // based on the age width.
      int nicknameMaxWidth =
          context.getResources().getDisplayMetrics().widthPixels / 2 - NetworkUtils.dpToPx(50);
      nicknameView.setMaxWidth(nicknameMaxWidth);
    }

    /**
     * Shimmer and VIP layout swap on the flag. Both branches reveal the video and like layouts and
     * start the heartbeat. Showing likeLayout here is what makes later onCardSelected calls on
     * this view return early until bindView hides it again.
     */
    public final void setLoading(boolean loading) {
      if (loading) {
        loadingShimmer.startShimmerAnimation();
        vipLayout.setVisibility(View.GONE);
        loadingShimmer.setVisibility(View.VISIBLE);
      } else {
        loadingShimmer.stopShimmerAnimation();
        vipLayout.setVisibility(View.VISIBLE);
        loadingShimmer.setVisibility(View.GONE);
      }

      videoLayout.changeVisibility(View.VISIBLE);

      likeLayout.changeVisibility(View.VISIBLE);
      likeButton.heartbeat();
    }
  }

  /**
   * Implemented by the screen that hosts the deck; both methods are called on the main thread from
   * adapter events.
   */
  public interface CardActionListener {

    void onLikeClicked();

    void onCardReady();
  }
}
