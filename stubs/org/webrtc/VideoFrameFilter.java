// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
// The patched build's camera frame filter, set with Camera1Capturer.setVideoFrameFilter. With no
// camera frames here it is held but never run.
package org.webrtc;

public interface VideoFrameFilter {
}
