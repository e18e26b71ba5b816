/*
 * Keeps one process-wide set of WebRTC media objects. getFactory sets up the WebRTC library once
 * and builds the shared PeerConnectionFactory. getLocalStream lazily builds a single local stream
 * with an audio track and, if a capturer exists, a video track. dispose stops capture and releases
 * the sources and the stream. getFactory must run before getLocalStream, because stream and track
 * creation use factory directly. Stream and track creation share one lock, but getFactory and
 * dispose do not take it.
 */
package com.torletor.media;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioTrack;

import com.torletor.rtc.CallManager;

public final class MediaManager {
    /**
     * Eagerly created singleton, so every caller shares the same factory, ICE server list and
     * local stream.
     */
    private static MediaManager instance = new MediaManager();

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return instance;
    }

    public PeerConnectionFactory factory;
    public List<PeerConnection.IceServer> iceServers = new ArrayList<>();

    /**
     * Tracked apart from factory, so the global initialize call runs at most once even if factory
     * is later set to null and rebuilt.
     */
    private boolean initialized = false;
    private MediaStream localStream;
    private AudioSource audioSource;
    private VideoSource videoSource;
    private VideoCapturer videoCapturer;
    public VideoTrack videoTrack;

    /**
     * Audio settings are applied before initialize: the OpenSL ES blacklist, the three WebRTC
     * audio-processing flags, and output to the speaker instead of the earpiece. The options then
     * enable the named field trial, hardware video acceleration and the internal tracer.
     */
    private static void initFactory(Context context) {
        CallManager.setOpenSLESBlacklist(true);
        CallManager.initAudio();
        WebRtcAudioTrack.setUseEarPiece(false);
        final PeerConnectionFactory.InitializationOptions options = PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext())
                .setFieldTrials("WebRTC-IntelVP8/Enabled/")
                .setEnableVideoHwAcceleration(true)
                .setEnableInternalTracer(true)
                .createInitializationOptions();
        PeerConnectionFactory.initialize(options);
    }

    public final PeerConnectionFactory getFactory(Context context) {
        if (!initialized) {
            initFactory(context);
            initialized = true;
        }
        // A networkIgnoreMask of 0 ignores no network adapter types. Encryption and the network
        // monitor both stay on.
        if (factory == null) {
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            options.networkIgnoreMask = 0;
            options.disableEncryption = false;
            options.disableNetworkMonitor = false;
            factory = new PeerConnectionFactory(options);
        }
        return factory;
    }

    /**
     * Guards localStream and the audio and video sources and capturer while they are being
     * created.
     */
    private Object lock = new Object();

    /**
     * Later calls return the existing stream and ignore the capture argument. A null argument
     * makes it try a camera. If none is found, the stream carries audio only.
     */
    public final MediaStream getLocalStream(VideoCapturer capture) {
        synchronized (lock) {
            if (localStream == null) {
                if (capture == null) {
                    capture = CameraCapturerFactory.createCapturer();
                }
                // Track ids come from this name. For example, "Local42" gives the audio track
                // "Local42a0" and the video track "Local42v0".
                final String streamName = "Local" + new Random().nextInt();
                localStream = factory.createLocalMediaStream(streamName);
                if (capture != null) {
                    final VideoTrack track = createVideoTrack(capture, streamName);
                    localStream.addTrack(track);
                }
                final AudioTrack at = createAudioTrack(streamName);
                localStream.addTrack(at);
            }
            return localStream;
        }
    }

    /**
     * Called while getLocalStream already holds lock. Java monitors are reentrant, so the nested
     * synchronized block does not block.
     */
    private AudioTrack createAudioTrack(String streamName) {
        synchronized (lock) {
            final MediaConstraints audioConstrains = new MediaConstraints();
            audioSource = factory.createAudioSource(audioConstrains);
            final AudioTrack audioTrack = factory.createAudioTrack(streamName + "a0", audioSource);
            audioTrack.setEnabled(true);
            return audioTrack;
        }
    }

    private VideoTrack createVideoTrack(VideoCapturer capture, String streamName) {
        synchronized (lock) {
            // The capturer is stored so dispose can stop it. Capture starts after its source
            // exists.
            videoSource = factory.createVideoSource(capture);
            videoCapturer = capture;
            // On the board named "m3note", capture runs at 1920x1080 and 20 fps. On every other
            // device it runs at 640x480 and 20 fps.
            if (Build.BOARD.equals("m3note")) {
                capture.startCapture(1920, 1080, 20);
            } else {
                capture.startCapture(640, 480, 20);
            }
            videoTrack = factory.createVideoTrack(streamName + "v0", videoSource);
            videoTrack.setEnabled(true);
            return videoTrack;
        }
    }

    /**
     * Stops the capturer before disposing its source, and disposes the sources before the stream.
     * An exception is printed and swallowed, so fields after the failing step keep their values.
     * factory is kept, so a later getLocalStream builds a fresh stream.
     */
    public final void dispose() {
        try {
            if (videoCapturer != null) {
                videoCapturer.stopCapture();
                videoCapturer.dispose();
                videoCapturer = null;
            }

            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
            }

            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }

            if (localStream != null) {
                localStream.dispose();
                localStream = null;
                // videoTrack is cleared only when a local stream existed.
                videoTrack = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
