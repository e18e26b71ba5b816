/*
 * Wraps TXLivePlayer as its own play listener: startLive configures rendering and buffering,
 * stores the ShowPlayerListener and starts the pull URL. The SDK then reports to onPlayEvent on
 * this same object, which turns those events into changes of the state field and calls to the
 * listener.
 */
package com.lorvavan.chat.module.show.player;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class LivePlayerBase extends TXLivePlayer implements ITXLivePlayListener {
    /**
     * onPlayEvent ignores every event while this is null.
     */
    public ShowPlayerListener listener;

    /** 播放状态标记
     * 0 默认；
     * 1 准备开始播放；
     * 2 播放状态已打开，播放中；
     * -1 播放状态已关闭
     */
    private int state = 0;
    private Map<Integer, String> eventMessages = new HashMap<>() ;
    /**
     * Collects warning texts for one play session; startLive replaces it, so each session starts
     * empty.
     */
    private StringBuilder messageBuilder = new StringBuilder() ;

    {
        eventMessages.put(2103,"play_warning_reconnect (网络断连, 已启动自动重连)");
        eventMessages.put(3001,"play_warning_dns_fail (RTMP -DNS解析失败)");
        eventMessages.put(3002,"play_warning_sever_conn_fail (RTMP服务器连接失败)");
        eventMessages.put(3003,"play_warning_shake_fail (RTMP服务器握手失败)");
        eventMessages.put(3005,"play_warning_read_write_fail (tcp通道接收失败 错误码[-3])");
        eventMessages.put(2006,"play_end (播放结束)");
        eventMessages.put(-2301,"play_err_net_disconnect (网络断开结束)");
    }

    public LivePlayerBase(Context context) {
        super(context);
    }

    public final void startLive(TXCloudVideoView videoView, String pullUrl, ShowPlayerListener listener) {
        messageBuilder = new StringBuilder() ;
        this.listener = listener;
        setPlayListener(this);
        setPlayerView(videoView) ;
        setRenderMode(0) ;
        setRenderRotation(0);
        TXLivePlayConfig playConfig = new TXLivePlayConfig() ;
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMaxAutoAdjustCacheTime(3.0f);
        playConfig.setMinAutoAdjustCacheTime(1.0f);
        // The SDK is given no reconnect retries, and its cache time adjusts between 1 and 3
        // seconds.
        playConfig.setConnectRetryCount(0);
        playConfig.setConnectRetryInterval(0);
        setConfig(playConfig) ;

        state = 1 ;
        startPlay(pullUrl, 0);
    }

    public final void stopLive() {
        // Resets to 0 rather than -1, so isPlayStarted reads false and a later event 2004 can fire
        // onPrepared again.
        state = 0 ;
        stopPlay(true) ;
    }

    public final boolean isPlayStarted() {
        // True only in state 2.
        return state > 1 ;
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        new StringBuilder("onPlayEvent ").append(event).append(" > bundle ").append(bundle.toString())
                .append(" isStart ").append(isPlayStarted());
        if (listener == null) {
            return;
        }
        switch (event) {
            case 2007 :
                break;
            case 2003 :
                break;
            case 2004 :
                // The state check fires onPrepared once per start, even if event 2004 repeats.
                if(!isPlayStarted()) {
                    state = 2;
                    listener.onPrepared();
                }
                break;
            case 2006:
            case -2301: // 网络断开结束
                state = -1;
                // Example: event 3001 and then -2301 give "play_warning_dns_fail (RTMP -DNS解析失败),
                // play_err_net_disconnect (网络断开结束)" as the stop message.
                messageBuilder.append(eventMessages.get(event)) ;
                listener.onStopped(event,  messageBuilder.toString());
                break;
            case 2103:
            case 3001:
            case 3002:
            case 3003:
            case 3005:
                // Warnings only accumulate, each followed by a comma; the listener hears nothing
                // until a stop event.
                messageBuilder.append(eventMessages.get(event)).append(", ") ;
                break;
            default:
                break;
        }

    }

    @Override
    public void onNetStatus(Bundle bundle) {
        new StringBuilder("onNetStatus ").append(bundle.toString());
    }


}
