/*
 * Holds the user-agent JSON string sent with chat invitations and acceptances, with the device's
 * Android release inserted.
 */
package com.torletor.signaling;

import android.os.Build;

public final class ClientInfo {
    public static final String USER_AGENT = "{'runtime':{'name':'webrtc','version':'54'},'sdk':{'type':'Android','version':3.4},'os':{'name':'Android', 'version':" + Build.VERSION.RELEASE + "}}";
}
