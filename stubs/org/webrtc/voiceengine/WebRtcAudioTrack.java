// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
package org.webrtc.voiceengine;

public class WebRtcAudioTrack {
    private static volatile boolean useEarPiece;

    /** Patched build: plays call audio through the earpiece instead of the speaker. */
    public static void setUseEarPiece(boolean enable) {
        useEarPiece = enable;
    }
}
