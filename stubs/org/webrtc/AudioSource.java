// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
package org.webrtc;

public class AudioSource extends MediaSource {
}
