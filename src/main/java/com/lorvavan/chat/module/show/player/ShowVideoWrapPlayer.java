/*
 * Adapts ExoVideoView to the ShowPlayer contract. It registers itself as the view's completion,
 * prepared and error listener and forwards those events to the ShowPlayerListener given to play.
 * Completion and error both map to onStopped with code 0, so only the message tells them apart.
 */
package com.lorvavan.chat.module.show.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;

import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.lorvavan.chat.ui.widgets.video.VideoPlayer;
import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * 使用 ExoVideoView 播放展示视频
 */
public class ShowVideoWrapPlayer extends ExoVideoView
        implements ShowPlayer, VideoPlayer.OnCompletionListener,
        VideoPlayer.OnPreparedListener, VideoPlayer.OnErrorListener {
    private ShowPlayerListener listener;

    public ShowVideoWrapPlayer(Context context) {
        super(context);
    }

    public ShowVideoWrapPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void play(String url, ShowPlayerListener listener) {
        this.listener = listener;

        // The listeners are registered before prepare and start, so onPrepared can be forwarded as
        // soon as the player reports it.
        setResizeMode(4);
        initPlayer();
        setOnCompletionListener(this);
        setOnPreparedListener(this);
        setOnErrorListener(this);
        prepare(url);
        start();
        setMute(true);
    }

    @Override
    public void finish() {
        // The listener hooks are cleared before release, but the stored ShowPlayerListener is
        // kept, unlike in the Tencent player's finish.
        setOnPreparedListener(null);
        setOnCompletionListener(null);
        setOnErrorListener(null);
        release();
    }

    @Override
    public void getSnapshot(final TXLivePlayer.ITXSnapshotListener listener) {
        // 异步截取当前视频画面，失败时回调 null
        RxSchedulers.subscribe(Observable.just("")
                        .map((Function) o -> {
                            // A surface that is not a TextureView throws ClassCastException here,
                            // and a null bitmap makes RxJava's map fail; both cases end in the
                            // error consumer.
                            TextureView textureView = (TextureView) getVideoSurfaceView();
                            return textureView.getBitmap();
                        }),
                (Consumer) o -> {
                    listener.onSnapshot((Bitmap) o);
                },
                (Consumer) throwable -> {
                    listener.onSnapshot(null);
                });
    }

    @Override
    public boolean isStart() {
        // Delegates to the view's isPlaying, so unlike the Tencent player it does not depend on a
        // prepared event.
        return isPlaying();
    }

    @Override
    public void onCompletion(VideoPlayer videoPlayer) {
        if (listener != null) {
            listener.onStopped(0, "onCompletion");
        }
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onError(VideoPlayer player, String reason) {
        if (listener != null) {
            listener.onStopped(0, reason);
        }
    }
}
