// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
// The EGL context that renderers share: here only a token.
package org.webrtc;

public class EglBase {

    public interface Context {
    }

    private Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (context == null) {
            throw new IllegalStateException("EglBase released");
        }
        return context;
    }

    public void release() {
        context = null;
    }
}
