package com.torletor.signaling.remote;

import java.util.Hashtable;

import org.webrtc.MediaStream;
import org.webrtc.VideoRenderer;

public abstract class RemoteStreamBase {

    public interface RendererCallback extends VideoRenderer.Callbacks {
    }

    /**
     * Maps each callback to its attached renderer. Hashtable rejects null keys and values.
     */
    private Hashtable<RendererCallback, VideoRenderer> renderers = new Hashtable<>();

    protected MediaStream stream;

    //remove the rendered video VideoRenderers.
    public final void removeRenderers() {
        // Renderers live on the first video track only. The map is cleared even when there is no
        // stream or track.
        if (stream != null && !stream.videoTracks.isEmpty()) {
            for (RendererCallback rc : renderers.keySet()) {
                stream.videoTracks.get(0).removeRenderer(renderers.get(rc));
            }
        }
        renderers.clear();
    }

    //Enables the playback from the audio track of the stream.
    public final boolean enableAudio() {
        // These four methods touch only the first track. They return true only when the enabled
        // state actually changed.
        if (hasAudio() && !stream.audioTracks.get(0).enabled()) {
            stream.audioTracks.get(0).setEnabled(true);
            return true;
        }
        return false;
    }

    //Enables the playback from the video track of the stream.
    public final boolean enableVideo() {
        if (hasVideo() && !stream.videoTracks.get(0).enabled()) {
            stream.videoTracks.get(0).setEnabled(true);
            return true;
        }
        return false;
    }

    //Disables the playback from the audio track of the stream.
    public final boolean disableAudio() {
        if (hasAudio() && stream.audioTracks.get(0).enabled()) {
            stream.audioTracks.get(0).setEnabled(false);
            return true;
        }
        return false;
    }

    //Disables the playback from the video track of the stream.
    public final boolean disableVideo() {
        if (hasVideo() && stream.videoTracks.get(0).enabled()) {
            stream.videoTracks.get(0).setEnabled(false);
            return true;
        }
        return false;
    }

    //check whether remote stream has audio track.
    private boolean hasAudio() {
        return stream != null && !stream.audioTracks.isEmpty();
    }

    //check whether remote stream has video track.
    private boolean hasVideo() {
        return stream != null && !stream.videoTracks.isEmpty();
    }


    /**
     * Removes the renderers, disables the tracks and disposes the stream.
     */
    protected void release() {
        removeRenderers();
        disableAudio();
        disableVideo();
        if (stream != null) {
            stream.dispose();
            stream = null;
        }
    }
}
