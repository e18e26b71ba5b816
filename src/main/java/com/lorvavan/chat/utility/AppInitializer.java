package com.lorvavan.chat.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.lifecycle.AppForegroundTracker;
import com.lorvavan.chat.module.live.LiveActivity;

/**
 * Starts the parts of the app that need the home screen's session: the foreground tracker, the
 * download engine and the receiver of incoming calls. Runs once per process.
 */
public final class AppInitializer {
    private static boolean initialized = false;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppForegroundTracker.init(App.getInstance());
        DownloadManager.init(App.getInstance());

        // An incoming call opens the ringing screen. At the lowest priority this receiver comes
        // after an open call screen's IncomingCallReceiver, which aborts the broadcast.
        IntentFilter callFilter = new IntentFilter(XMPPCallManager.ACTION_CALL_IN);
        callFilter.setPriority(IntentFilter.SYSTEM_LOW_PRIORITY);
        App.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String sid = intent.getStringExtra("call_sid");
                LiveActivity.startRingingCall(context, sid,
                        XMPPCallManager.shared().getCallById(sid).getCallStreams().name());
            }
        }, callFilter);
    }
}
