package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import co.weldania.xmpp.webrtc.xmpp.Call;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.ChatUser;
import co.weldania.core.util.Preferences;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.module.camera.filter.SnapshotFilter;
import com.lorvavan.chat.support.rx.EmptyConsumer;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.MainThreadCondition;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.TaskRunner;
import com.lorvavan.chat.utility.UIHelper;
import com.torletor.media.CallSession;
import com.torletor.media.CallSessionFactoryTask;
import com.torletor.media.CallSessionPeerConnectionTask;
import com.torletor.media.CallSessionConnectCallback;
import com.torletor.media.CameraCapturerFactory;
import com.torletor.media.MediaManager;
import com.torletor.rtc.CallManager;
import com.torletor.rtc.ConnectResultCallback;
import com.torletor.signaling.ResultCallback;
import com.torletor.signaling.remote.AbstractRemoteStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.webrtc.Camera1Capturer;
import org.webrtc.EglBase;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.voiceengine.WebRtcAudioTrack;

/**
 * Process-wide singleton that owns the EGL context, the local camera preview, the static capturer
 * and the beauty filter shared by every live screen.
 */
public final class WebRtcManager implements Handler.Callback {
    public int cameraIndex;
    public Camera.CameraInfo[] cameraInfos;
    public final List<LiveCallbacks.FrameCallback> frameCallbacks;
    public Handler handler;
    public List<CallManager.RenderedListener> listeners = new LinkedList<>();
    public SurfaceViewRenderer localRenderer;
    public SurfaceViewRenderer remoteRenderer;
    public RtcDrawer rtcDrawer;
    public CallManager rtcService;
    public boolean switchingCamera;
    public static VideoCapturer videoCapturer;
    
    private final CallSession.LocalSink frameSink = new CallSession.LocalSink();
    private SharedPreferences prefs;
    private int cameraRotation;
    private AbstractRemoteStream sessionHelper;
    public LiveCallbacks videoFilter;
    /**
     * Fans each filtered frame out to the registered callbacks; it locks the same list
     * removeFrameCallback locks, so removal cannot race the loop.
     */
    private LiveCallbacks.FrameCallback frameListener = new LiveCallbacks.FrameCallback() {
        @Override
        public final void onFrame() {
            synchronized (frameCallbacks) {
                for (LiveCallbacks.FrameCallback item : frameCallbacks) {
                    if (item != null) {
                        item.onFrame();
                    }
                }
            }
        }
    };

    private static final WebRtcManager INSTANCE = new WebRtcManager();
    private volatile EglBase eglBase;
    private boolean initialized;
    /**
     * Relays the call's first-rendered event to every listener. This list is iterated without a
     * lock.
     */
    private CallManager.RenderedListener rtcListener = new CallManager.RenderedListener() {
        @Override
        public final void onRendered() {
            for (CallManager.RenderedListener listener : listeners) {
                listener.onRendered();
            }
        }
    };

    public static WebRtcManager getInstance() {
        return INSTANCE;
    }


    /**
     * Handler runs on the main looper, so the 1002 (release) and 1003 (hide) messages are always
     * handled on the UI thread.
     */
    private WebRtcManager() {
        MediaManager.getInstance().getFactory(App.getApp());
        handler = new Handler(App.getApp().getMainLooper(), this);
        frameCallbacks = new ArrayList<>();
        prefs = Preferences.getInstance().getPreferences();
    }

    /**
     * Idempotent: the EGL context, local renderer, filter and capturer are each created only when
     * absent. Later calls after a release rebuild whatever release() cleared.
     */
    public final void initVideo() {
        synchronized (this) {
            if (eglBase == null) {
                eglBase = EglBase.create();
            }
            // Audio setup and renderer init run only on the first pass after a release, because
            // they are gated on localRenderer being null.
            if (localRenderer == null) {
                CallManager.setOpenSLESBlacklist(true);
                CallManager.initAudio();
                WebRtcAudioTrack.setUseEarPiece(false);  //设置WebRtc Audio 默认外放
                MediaManager mediaManager = MediaManager.getInstance();
                EglBase.Context eglContext = eglBase.getEglBaseContext();
                EglBase.Context sharedContext = eglBase.getEglBaseContext();
                if (mediaManager.factory != null) {
                    mediaManager.factory.setVideoHwAccelerationOptions(eglContext, sharedContext);
                }
                initialized = true;
                try {
                    // With zero cameras the array is empty, cameraInfos[0] throws, and the catch
                    // leaves cameraRotation unchanged. The filter then falls back to orientation
                    // 0.
                    cameraInfos = new Camera.CameraInfo[Camera.getNumberOfCameras()];
                    cameraIndex = 0;
                    for (int i = 0; i < cameraInfos.length; i++) {
                        cameraInfos[i] = new Camera.CameraInfo();
                        Camera.getCameraInfo(i, cameraInfos[i]);
                        // Picks the last front-facing camera; if none faces front, index 0 stays.
                        if (cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            cameraIndex = i;
                        }
                    }
                    // For example, orientation 270 gives 90, and orientation 0 gives 360 rather
                    // than 0.
                    cameraRotation = 360 - cameraInfos[cameraIndex].orientation;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (localRenderer == null) {
                    localRenderer = new SurfaceViewRenderer(App.getApp());
                    localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    localRenderer.setMirror(true);//设置是否镜像
                }
                localRenderer.init(eglBase.getEglBaseContext(), null);
            }
            if (videoFilter == null) {
                videoFilter = new LiveCallbacks(App.getApp().getClass().getName());
                // Bounds check covers the empty and failed camera scans above, where index 0 is
                // out of range.
                videoFilter.orientation = cameraInfos != null && cameraIndex >= 0 && cameraIndex <= cameraInfos.length - 1 ? cameraInfos[cameraIndex].orientation : 0;
                videoFilter.setFilterPath(ConfigManager.getInstance().getString("selected_filter_path"));
                videoFilter.setStickerPath(ConfigManager.getInstance().getString("selected_sticker_path"));
                Camera1Capturer.setVideoFrameFilter(videoFilter);
                videoFilter.frameListener = this.frameListener;
                videoFilter.start();
            }
            try {
                // videoCapturer is static, so one capturer is shared by all callers until
                // release() clears it on a background task.
                if (videoCapturer == null) {
                    videoCapturer = CameraCapturerFactory.createCapturer();
                    MediaManager.getInstance().getLocalStream(videoCapturer);
                    // The sink is attached to the renderer before it is added to the track, so the
                    // first frames already have somewhere to draw.
                    frameSink.attach(localRenderer);
                    MediaManager.getInstance().videoTrack.addSink(frameSink);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the current eglBase, so initVideo must run first. If eglBase is null, the remote
     * renderer is stored without being initialized.
     */
    public final void setupRtc() {
        rtcService = new CallManager(App.getApp(), this.sessionHelper, this.eglBase);
        rtcService.renderedListener = this.rtcListener;
        rtcService.reset();
        remoteRenderer = new SurfaceViewRenderer(App.getApp());
        remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        this.rtcDrawer = new RtcDrawer();
        RtcDrawer drawer = this.rtcDrawer;
        // Frames are drawn unflipped and then mirrored by the drawer.
        drawer.flipped = false;
        drawer.frameDrawer.setFlipped(false);
        this.rtcDrawer.setMirror(true);
        remoteRenderer.setRtcDrawer(this.rtcDrawer);
        CallManager manager = rtcService;
        SurfaceViewRenderer renderer = remoteRenderer;
        if (renderer != null && manager.eglBase != null) {
            try {
                renderer.init(manager.eglBase.getEglBaseContext(), manager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        manager.remoteRenderer = renderer;
    }

    /**
     * Resets the service before taking the new call's channel so state from a previous call is not
     * reused.
     */
    public final void attachCall(Call call) {
        if (rtcService != null && call != null) {
            rtcService.reset();
            rtcService.xmppChannel = call.getXmppChannel();
            // Clears the previous call's ICE servers so they do not pile up across calls.
            MediaManager.getInstance().iceServers.clear();
            for (Call.IceServer iceServer : call.getIceServers()) {
                CallManager.addIceServer(new PeerConnection.IceServer(iceServer.url, iceServer.user, iceServer.password));
            }
            call.setRtcService(rtcService);
            CallManager manager = rtcService;
            String currentUserId = ChatSdk.getAuthApi().getCurrentUserEntityID();
            // Only one session per service: an existing session, a missing channel or no signed-in
            // user leaves the call attached without starting signaling.
            if (manager.xmppChannel == null || currentUserId == null || manager.session != null) {
                return;
            }
            manager.session = new CallSession(manager.sessionConfig, manager.xmppChannel);
            CallSession session = manager.session;
            Context context = manager.context;
            session.executor.execute(new CallSessionFactoryTask(session, context));
            CallSession.SessionEvents events = manager.sessionEvents;
            // Session events go to the manager's handler, and the older callback path is cleared.
            session.callbackEvents = null;
            session.sessionEvents = events;
            session.executor.execute(new CallSessionPeerConnectionTask(session));
            CallSession.SignalingObserver observer = manager.signalingObserver;
            session.signalingObservers.add(observer);
            ConnectResultCallback connectCallback = new ConnectResultCallback(manager);
            // Connect is skipped when the session has no signaling client, so the connect callback
            // never fires in that case.
            if (session.signalingClient != null) {
                session.signalingClient.connect(currentUserId, new CallSessionConnectCallback(session, connectCallback));
            }
        }
    }

    public final void showLocalView(ViewGroup container, boolean zOrderMediaOverlay) {
        if (container != null) {
            // Drops a queued release or hide so it cannot tear down the view being shown now.
            if (handler.hasMessages(1002)) {
                handler.removeMessages(1002);
            }
            if (handler.hasMessages(1003)) {
                handler.removeMessages(1003);
            }

            initVideo();

            if (localRenderer != null) {
                // A view can have only one parent; addView throws if it is still attached
                // elsewhere.
                if (localRenderer.getParent() != null) {
                    ((ViewGroup) localRenderer.getParent()).removeView(localRenderer);
                }
                localRenderer.setZOrderMediaOverlay(zOrderMediaOverlay);
                localRenderer.setEnableHardwareScaler(true);
                // -1, -1 are MATCH_PARENT for both width and height.
                container.addView(localRenderer, new ViewGroup.LayoutParams(-1, -1));
            }
        }
    }

    /**
     * Detaching first is required: release() does nothing while the renderer still has a parent.
     */
    public final void hideLocalView() {
        if (localRenderer != null && localRenderer.getParent() != null) {
            ((ViewGroup) localRenderer.getParent()).removeView(localRenderer);
            release();
        }
    }

    public final void hideRemoteView() {
        if (remoteRenderer != null && remoteRenderer.getParent() != null) {
            ((ViewGroup) remoteRenderer.getParent()).removeView(remoteRenderer);
        }
    }

    /**
     * Removes the preview only if it sits in this container. It never releases the media.
     */
    public final void detachLocalView(ViewGroup container) {
        if (!(container == null || localRenderer == null || localRenderer.getParent() != container)) {
            container.removeView(localRenderer);
        }
    }

    /**
     * Takes whichever renderer, local or remote, sits in this container out of it.
     */
    public final void removeRenderer(ViewGroup container) {
        detachLocalView(container);
        if (container != null && remoteRenderer != null && remoteRenderer.getParent() == container) {
            container.removeView(remoteRenderer);
        }
    }

    public final void showRemoteView(ViewGroup container, boolean zOrderMediaOverlay) {
        if (container != null && remoteRenderer != null) {
            if (remoteRenderer.getParent() != null) {
                ((ViewGroup) remoteRenderer.getParent()).removeView(remoteRenderer);
            }
            remoteRenderer.setZOrderMediaOverlay(zOrderMediaOverlay);
            container.addView(remoteRenderer, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public final void removeFrameCallback(LiveCallbacks.FrameCallback callback) {
        if ((callback != null)) {
            synchronized (this.frameCallbacks) {
                this.frameCallbacks.remove(callback);
            }
        }
    }

    public final void setMirror(boolean mirror) {
        if (this.localRenderer != null) {
            this.localRenderer.setMirror(mirror);
        }
        if (this.videoFilter != null) {
            this.videoFilter.mirror = mirror;
        }
    }

    public final void setBeautyParam(int type, float intensity) {
        if (videoFilter == null) {
            return;
        }
        videoFilter.setBeautyParam(type, intensity);
    }

    public final void applyBeautyInfo(BeautyInfo beauty) {
        if (videoFilter != null && beauty != null) {
            videoFilter.setBeautyParam(6, beauty.getCheek());
            videoFilter.setBeautyParam(7, beauty.getChin());
            videoFilter.setBeautyParam(3, beauty.getDermabrasion());
            videoFilter.setBeautyParam(5, beauty.getEye());
            videoFilter.setBeautyParam(1, beauty.getRosy());
            videoFilter.setBeautyParam(4, beauty.getWhite());
            setFilterPath(beauty.getFilterMaterial().downloadUrl);
        }
    }

    public final void setFilterPath(String path) {
        if (this.videoFilter != null) {
            videoFilter.setFilterPath(path);
        }
    }

    public final void setStickerPath(String path) {
        if (this.videoFilter != null) {
            videoFilter.setStickerPath(path);
        }
    }

    /**
     * Unlike hideLocalView, this releases even when the renderer was not attached.
     */
    public final void detachLocalAndRelease() {
        if (this.localRenderer != null) {
            if (this.localRenderer.getParent() != null) {
                ((ViewGroup) this.localRenderer.getParent()).removeView(this.localRenderer);
            }
            release();
        }
    }

    /**
     * Teardown order matters: capture and session first, then the filter, then the renderer, and
     * the EGL context last because the renderer draws with it.
     */
    private void release() {
        synchronized (this) {
            // Still on screen somewhere, so it is kept alive.
            if (localRenderer != null && localRenderer.getParent() != null) {
                return;
            }
            // Below API 20 the media stack is never torn down, so it persists for the process
            // lifetime.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                return;
            }
            if (videoCapturer != null) {
                MediaManager.getInstance().dispose();
                // Stopping the capturer is handed to RxSchedulers, and the static field is cleared
                // only there.
                RxSchedulers.subscribe(Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        if (videoCapturer != null) {
                            try {
                                videoCapturer.stopCapture();
                                videoCapturer.dispose();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            videoCapturer = null;
                        }
                    }
                }));
            }
            if (sessionHelper != null) {
                setSessionActive(false);
                sessionHelper.removeRenderers();
                sessionHelper.release();
                sessionHelper = null;
            }
            if (videoFilter != null) {
                videoFilter.stop();
                videoFilter.frameListener = null;
                videoFilter.renderListener = null;
                videoFilter = null;
                // videoFilter is null here, which removes the filter from the capturer.
                Camera1Capturer.setVideoFrameFilter(videoFilter);
            }
            if (localRenderer != null) {
                localRenderer.release();
                localRenderer = null;
            }
            if (eglBase != null) {
                eglBase.release();
                eglBase = null;
            }
        }
    }

    /**
     * Toggles the remote stream's audio and video together.
     */
    private void setSessionActive(boolean active) {
        RxSchedulers.subscribe(Observable.just(active).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean active) throws Exception {
                // Rechecked inside the task because release() nulls sessionHelper right after
                // scheduling this.
                if (sessionHelper != null) {
                    if (active) {
                        sessionHelper.enableAudio();
                        sessionHelper.enableVideo();
                    } else {
                        sessionHelper.disableAudio();
                        sessionHelper.disableVideo();
                    }
                }
                return true;
            }
        }), new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                new StringBuilder("asyncSetUp:").append(aBoolean);
            }
        }, new ErrorConsumer());
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1002) {
            release();
        } else if (message.what == 1003) {
            hideLocalView();
        }
        return true;
    }

    /**
     * Stamps the next filtered frame with the address and the caption and uploads it for the report monitor.
     */
    public final void uploadMonitorSnapshot(final String reportId, final String targetId, final String caption) {
        // Only arms a callback on the filter; the snapshot and upload happen when the filter
        // delivers its next frame. Without a filter, this does nothing.
        if (videoFilter != null) {
            if (prefs == null) {
                prefs = App.getApp().getSharedPreferences("chat_sdk_prefs", 0);
            }

            final int finalQuality;
            // Quality comes from remote config when the main monitor is "on", otherwise from the
            // stored string. An unparsable string keeps the default of 50.
            int quality = 50;
            if ("on".equals(ConfigManager.getInstance().getString("main_monitor_status"))) {
                quality = ConfigManager.getInstance().getInt("main_monitor_quality");
            } else {
                try {
                    quality = Integer.valueOf(prefs.getString("report_monitor_quality", "50"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            finalQuality = quality;
            videoFilter.snapshotCallback = new SnapshotFilter.SnapshotCallback() {
                @Override
                public void onSnapshot(Bitmap bitmap) {
                    // Encoding and upload run on the io scheduler, off the rendering thread.
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            new StringBuilder("current Thread:").append(Thread.currentThread().getName());
                            // Fully transparent frames are dropped and nothing is uploaded.
                            if (UIHelper.isBitmapTransparent(bitmap)) {
                                return;
                            }
                            // The millisecond timestamp keeps each snapshot in its own file under
                            // reportMonitor.
                            final String fileName = (App.getApp().getFileStreamPath("reportMonitor")
                                    .getPath() + File.separator + System.currentTimeMillis() + ".webp");
                            final File file = new File(fileName);
                            try {
                                // Fixed 480x640 canvas: the frame is drawn unscaled at 0,0, so
                                // larger frames are cropped and smaller ones leave the rest black.
                                Bitmap workingBitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(workingBitmap);
                                //draw original bitmap
                                canvas.drawBitmap(bitmap, 0, 0, null);
                                //draw address
                                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
                                p.setTextSize(20);
                                p.setTypeface(Typeface.DEFAULT_BOLD);
                                p.setColor(Color.RED);
                                // The address sits at y=600, 40 px above the bottom edge, and the
                                // caption at y=40 near the top.
                                canvas.drawText(NetworkUtils.getIpAddress(), 30, 600, p);
                                //draw name
                                if (!TextUtils.isEmpty(caption)) {
                                    canvas.drawText(caption, 30, 40, p);
                                }
                                canvas.save();
                                canvas.restore();
                                // The source frame is recycled after being copied onto the canvas,
                                // so the callback must not reuse it.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                File outFile = new File(fileName);
                                outFile.getParentFile().mkdirs();
                                try (FileOutputStream out = new FileOutputStream(outFile)) {
                                    workingBitmap.compress(Bitmap.CompressFormat.WEBP, finalQuality, out);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    // The working bitmap is recycled whether or not compression
                                    // succeeded.
                                    if (workingBitmap != null && !workingBitmap.isRecycled()) {
                                        workingBitmap.recycle();
                                    }
                                }
                                RxSchedulers.subscribe(ChatSdk.getFileApi().uploadFile(file, null, null), new EmptyConsumer() {
                                    @Override
                                    public final void accept(Object o) throws Exception {
                                        ChatUser user = (ChatUser) o;
                                        new StringBuilder("report monitor update() Url:").append(user.url);
                                        // The local file is deleted only after a successful
                                        // upload; on error it stays on disk.
                                        file.delete();
                                        TaskRunner.Task task = new ReportMonitorCallback(WebRtcManager.this, reportId, targetId, user.url);
                                        TaskRunner.Condition condition = new MainThreadCondition();
                                        TaskRunner.Task fallback = new TaskRunner.FallbackTask();
                                        // The report runs inline only on the main thread;
                                        // otherwise the fallback task runs instead.
                                        if (condition.isMet()) {
                                            task.run();
                                            return;
                                        }
                                        fallback.run();
                                    }
                                }, new ErrorConsumer() {
                                    @Override
                                    public void accept(Object throwable) throws Exception {
                                        handleError((Throwable) throwable);
                                    }

                                    @Override
                                    public void handleError(Throwable throwable) throws Exception {
                                        new StringBuilder("report monitor update() error:").append(throwable.getMessage());
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).subscribe();
                }
            };
        }
    }

    public static void notifyError(ResultCallback<Boolean> callback, String msg) {
        if (callback != null) {
            callback.onError(new Exception(msg));
        }
    }
}
