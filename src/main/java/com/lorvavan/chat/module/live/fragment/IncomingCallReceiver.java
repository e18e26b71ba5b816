/*
 * Receives the call-in broadcast that BaseCallFragment registers while a call screen is open. For
 * each call-in action, it rejects the incoming sid and logs it as anchor_connecting_with_other
 * when XMPPCallManager says the call needs rejecting or the fragment's activity is alive. It then
 * aborts the ordered broadcast so that lower-priority receivers never get it.
 */
package com.lorvavan.chat.module.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.LiveUtils;

class IncomingCallReceiver extends BroadcastReceiver {

    final BaseCallFragment fragment;

    IncomingCallReceiver(BaseCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.torletor.rtc_action_callin", intent.getAction())) {
            String Sid = intent.getStringExtra("call_sid");
            if (XMPPCallManager.shared().isNeedReject(Sid) || LiveUtils.isActivityAlive(fragment.getActivity())) {
                AnalyticsReporter.logCallIn(Sid, "web_rtc_fragment",
                        LiveUtils.getCallSourceById(Sid),
                        "anchor_connecting_with_other");
                XMPPCallManager.shared().sendCallReject(Sid);
            }
            abortBroadcast();
        }
    }
}
