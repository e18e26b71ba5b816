/*
 * Runs a camera screen that takes photos or records videos, with sticker and beauty effects, and
 * returns the result to the Activity that started it. initData reads the intent extras into
 * requestType, the video folder and crop settings, then builds the CameraController and loads
 * sticker and beauty materials from LiveSession. A tap or long press on the capture button goes to
 * the controller, whose callbacks open CameraPreviewActivity or ImageCropActivity.
 * onActivityResult turns that screen's answer into this Activity's result. Sticker downloads
 * report back through downloadListener, which posts to uiHandler so the adapter refreshes on the
 * main thread.
 */
package com.lorvavan.chat.module.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zenralix.base.AppContext;
import com.zenralix.base.util.Logger;
import com.zenralix.media.recorder.VideoRecorder;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.CameraBinding;
import com.lorvavan.chat.databinding.CameraStickerBinding;
import com.lorvavan.chat.databinding.FrameBinding;
import com.lorvavan.chat.databinding.StickerItemBinding;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.model.MaterialResourceInfo;
import com.lorvavan.chat.module.camera.controller.CameraController;
import com.lorvavan.chat.module.camera.controller.PhotoCapture;
import com.lorvavan.chat.module.download.DownloadListener;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.download.DownloadTask;
import com.lorvavan.chat.module.live.LiveSession;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.resource.Resource;
import com.lorvavan.chat.ui.widgets.BeautyView;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.CacheStore;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraActivity extends VideoChatActivity<CameraBinding> implements View.OnClickListener, VideoRecorder.RecordCallback, PhotoCapture.Callback, BeautyView.OnIndexChangedListener {

    /**
     * Default folder for recorded clips, under the app's private files directory; a file name is
     * appended straight to it, so it must end with a slash.
     */
    private static final String VIDEO_CACHE_DIR = AppContext.context.getFilesDir() + "/VideoCache/";
    /**
     * Static, so the path of the clip sent to preview is kept across instances; onActivityResult
     * either returns it or deletes the file.
     */
    private static String lastVideoPath = null;
    public CameraController cameraController;
    public CameraStickerBinding binding2;
    public MultiTypeAdapter stickerAdapter;
    private Logger logger = Logger.getLogger(getClass().getSimpleName());
    private String selectedStickerPath = null;
    public List<Object> adapterItems = new ArrayList<>();
    List<BeautyInfo> beautyInfoList = new ArrayList<>();
    private boolean needCrop = false;
    private Uri outputUri = null;
    /**
     * 1 allows photos only (long press off), 2 is video mode (taps ignored), and any other value
     * allows both.
     */
    private int requestType = 0;
    private String videoFileFolder = VIDEO_CACHE_DIR;
    /**
     * Runs on the main looper. Message 1 hides the tips text, 1050 refreshes the sticker row whose
     * download URL is in msg.obj, and 1051 shows the download-failed toast.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.tipsText.setVisibility(View.GONE);
            }

            if (msg.what == 1050) {
                if (stickerAdapter != null) {
                    stickerAdapter.notifyItemChanged(stickerIndexMap.get((String) msg.obj));
                }
            } else if (msg.what == 1051) {
                LBEToast.makeToastFromResource(AppContext.context, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Maps a sticker's download URL to the adapter position it last had in bindItem, so a finished
     * download can refresh just that row; it is only filled as rows are bound.
     */
    private Map<String, Integer> stickerIndexMap;

    /**
     * Always opens the camera in video mode (requestType 2); type is only the request code for the
     * result.
     */
    public static void start(Activity activity, String videoFileFolder, int type) {
        Intent i = new Intent(activity, CameraActivity.class);
        i.putExtra("requestType", 2);
        if (videoFileFolder != null) {
            i.putExtra("videoFileFolder", videoFileFolder);
        }
        activity.startActivityForResult(i, type);
    }

    @Override
    public void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("videoFileFolder")) {
                videoFileFolder = getIntent().getStringExtra("videoFileFolder");
            }
            requestType = b.getInt("requestType", 0);
            needCrop = b.getBoolean("extra_need_crop", false);

            if (b.containsKey("extra_output_uri")) {
                outputUri = b.getParcelable("extra_output_uri");
            }
        }

        // In video mode, a MediaRecorder is created with the microphone as audio source and
        // released at once; any exception is printed and the screen still opens.
        if (requestType == 2) {
            MediaRecorder probe = null;
            try {
                probe = new MediaRecorder();
                probe.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (probe != null) {
                    probe.release();
                }
            }
        }

        cameraController = new CameraController(binding.cameraSurface);
        binding.setActivity(this);
        binding.setVideoMode(requestType == 2);
        binding.captureButton.setSupportLongPress(requestType != 1);
        binding.captureButton.setCaptureButtonListener(captureListener);

        // Hides the tips text after 3000 ms through message 1 of uiHandler.
        uiHandler.sendEmptyMessageDelayed(1, 3000);

        LiveSession.getInstance().observeMaterials(this, new Observer<Resource<MaterialResourceInfo>>() {
            @Override
            public void onChanged(Resource<MaterialResourceInfo> materialResourceInfoResource) {

                // On success, the list is filled as the "none" drawable first, then every material
                // from each sticker category in order; the adapter only gets it if the sticker
                // panel binding already exists.
                if (materialResourceInfoResource != null && materialResourceInfoResource.status == Resource.Status.SUCCESS) {
                    adapterItems.add(R.drawable.ic_none);

                    for (VCProto.MaterialCategory category : materialResourceInfoResource.data.getStickerData()) {
                        adapterItems.addAll(Arrays.asList(category.materials));
                    }
                    if (binding2 != null) {
                        stickerAdapter.setItems(adapterItems);
                    }

                    beautyInfoList.addAll(materialResourceInfoResource.data.getBeautyInfoData());
                    // The first beauty preset is applied by default without a filter;
                    // graduatedIndexChanged later also sets a filter.
                    if (!beautyInfoList.isEmpty()) {
                        applyBeauty(beautyInfoList.get(0));
                    }
                }
            }
        });

        WebRtcManager.getInstance().detachLocalAndRelease();

        // Created before the listener is registered, because the listener reads this map on each
        // download event.
        stickerIndexMap = new HashMap<>();
        DownloadManager.addListener(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraController.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the pending tips message is cleared; the controller is released and the download
        // listener removed so no later callbacks reach this Activity.
        uiHandler.removeMessages(1);
        cameraController.release();
        DownloadManager.removeListener(downloadListener);
    }

    @Override
    public void onBackPressed() {
        // Back first hides the sticker layer if it is showing, and only closes the screen when it
        // is hidden.
        if (isControlsVisible()) {
            toggleControls();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding2.emptyArea) {
            if (isControlsVisible()) {
                toggleControls();
            }
        } else if (isControlsVisible() && view == binding.cameraSurface) {
            toggleControls();
        }
    }

    @Override
    public void graduatedIndexChanged(int index) {
        // Indexes at or beyond the number of loaded presets are ignored, so moving the slider
        // before the materials arrive does nothing.
        if (beautyInfoList != null && index < beautyInfoList.size()) {
            BeautyInfo beauty = beautyInfoList.get(index);
            if (beauty != null) {
                cameraController.setFilter(beauty.getFilterMaterial().downloadUrl);
                applyBeauty(beauty);
            }
        }
    }

    /**
     * Sends each beauty value to the controller under a fixed numeric id: cheek 6, chin 7,
     * dermabrasion 3, eye 5, rosy 1, white 4. Does nothing if the controller is not yet built.
     */
    private void applyBeauty(BeautyInfo beauty) {
        if (cameraController == null) {
            return;
        }

        cameraController.setBeautyParam(6, beauty.getCheek());
        cameraController.setBeautyParam(7, beauty.getChin());
        cameraController.setBeautyParam(3, beauty.getDermabrasion());
        cameraController.setBeautyParam(5, beauty.getEye());
        cameraController.setBeautyParam(1, beauty.getRosy());
        cameraController.setBeautyParam(4, beauty.getWhite());
    }

    /**
     * Turns an http(s) URL into the local path DownloadManager stores it under; anything else,
     * including an empty string, is returned unchanged. Sticker selection is compared through this
     * path.
     */
    private static String resolveStickerUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            StringBuilder message = new StringBuilder("getStickerPath:");
            message.append(DownloadManager.getInstance().getFilePath(url));
            return DownloadManager.getInstance().getFilePath(url);
        } else {
            return url;
        }
    }

    /**
     * The sticker layer counts as open while layerFrame is VISIBLE, not while its animation runs.
     */
    public final boolean isControlsVisible() {
        return binding.layerFrame.getVisibility() == View.VISIBLE;
    }

    private AnimatorSet controlsAnimator;

    /**
     * Swaps the sticker layer and the capture controls in one 300 ms animation: the layer goes one
     * way and the close, switch and capture buttons go the other. A call made while an animation
     * runs is dropped. The layer is made VISIBLE when showing starts and GONE when hiding ends, so
     * it is visible for the whole animation.
     */
    public final void toggleControls() {
        if (controlsAnimator != null && controlsAnimator.isRunning()) {
            return;
        }

        controlsAnimator = new AnimatorSet();
        // Read once before animating, so both listener callbacks act on the state the toggle began
        // from.
        final boolean visible = isControlsVisible();
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(AnimationUtils2.createShowHideAnimator(visible, binding.layerFrame));
        animatorList.add(AnimationUtils2.createShowHideAnimator(!visible, binding.closeButton, 60));
        animatorList.add(AnimationUtils2.createShowHideAnimator(!visible, binding.switchCameraButton, 60));
        animatorList.add(AnimationUtils2.createShowHideAnimator(!visible, binding.captureButton, 60));
        animatorList.add(AnimationUtils2.createGroupAnimator(!visible, new View[]{binding.closeButton, binding.switchCameraButton, binding.captureButton}));

        controlsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!visible) {
                    binding.layerFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (visible) {
                    binding.layerFrame.setVisibility(View.GONE);
                }
            }
        });
        controlsAnimator.playTogether(animatorList);
        controlsAnimator.setDuration(300);
        controlsAnimator.start();
    }

    private CaptureButton.CaptureListener captureListener = new CaptureButton.CaptureListener() {

        @Override
        public void onClick() {
            // Taps are ignored in video mode; only a long press records.
            if (requestType == 2) {
                return;
            }

            cameraController.takePicture(CameraActivity.this);
        }

        @Override
        public void onLongPressStart() {
            recordDuration = 0;
            // Each recording goes to a new file named by the current time in milliseconds in
            // videoFileFolder; the duration is reset so a value left from the last clip can't pass
            // the length check.
            cameraController.startRecording(null, videoFileFolder + System.currentTimeMillis() + ".mp4", CameraActivity.this);
        }

        @Override
        public void onLongPressEnd() {
            cameraController.stopRecording();
        }
    };

    /**
     * Latest duration from onRecordProgress; used both for the minimum-length check and, divided
     * by 1000, as the returned video length.
     */
    long recordDuration = 0;

    @Override
    public void onRecordStart() {
        recordDuration = 0;
    }

    @Override
    public void onRecordProgress(long duration) {
        recordDuration = duration;
    }

    @Override
    public void onRecordFinished(String path) {
        // A clip whose reported duration is under 1,000,000 is deleted and no preview opens.
        if (recordDuration < 1000 * 1000) {
            //录制的太短
            new File(path).delete();
            return;
        }
        lastVideoPath = path;
        CameraPreviewActivity.launch(this, CameraPreviewActivity.PREVIEW_TYPE_VIDEO, path, 2);
    }

    @Override
    public void onPhotoTaken(Bitmap bitmap) {
        // The bitmap goes through CacheStore under "camera_bitmap_cache", where
        // CameraPreviewActivity reads it in bitmap mode.
        CacheStore.getInstance().cache.put("camera_bitmap_cache", bitmap);
        if (needCrop) {
            ImageCropActivity.launch(this, null, outputUri, 4);
        } else {
            CameraPreviewActivity.launch(this, CameraPreviewActivity.PREVIEW_TYPE_BITMAP, null, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is photo preview, 2 is video preview, 4 is cropping. If the user backs
        // out of the video preview, the recorded file is deleted and this screen stays open; other
        // cancels just stay.
        if (resultCode != RESULT_OK) {
            if (requestCode == 2) {
                //移除视频文件
                if (lastVideoPath != null) {
                    new File(lastVideoPath).delete();
                }
                lastVideoPath = null;
            }
            return;
        }

        if (requestCode == 2) {
            Intent i = new Intent();
            i.putExtra("camera_result_type", 2);
            i.putExtra("camera_video_path", lastVideoPath);
            // For example, a recordDuration of 5,000,000 is returned as a length of 5000.
            i.putExtra("camera_video_length", recordDuration / 1000);
            setResult(RESULT_OK, i);
        } else if (requestCode == 1) {
            Intent i = new Intent();
            i.putExtra("camera_result_type", 1);
            setResult(RESULT_OK, i);
        } else if (requestCode == 4) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onCompleted(DownloadTask task) {
            super.onCompleted(task);

            // Only downloads whose URL a sticker row has bound are relayed; others started
            // elsewhere are skipped. Posting through uiHandler moves the adapter update onto the
            // main thread.
            if (stickerIndexMap.containsKey(task.getUrl())) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1050, task.getUrl()));
            }
        }

        @Override
        public void onError(DownloadTask task, Throwable e) {
            super.onError(task, e);

            if (stickerIndexMap.containsKey(task.getUrl())) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1051, task.getUrl()));
            }
        }
    };

    /**
     * Binds one downloadable sticker (view type 66) with its selected, downloaded and downloading
     * flags, and records its position in stickerIndexMap.
     */
    public final class StickerAdapter extends BaseItemBinder<VCProto.Material, StickerItemBinding> {

        @Override
        public int getLayoutRes() {
            return R.layout.sticker_item;
        }

        @Override
        public int getViewType() {
            return 66;
        }

        @Override
        public void bindItem(BindingViewHolder<StickerItemBinding> holder, VCProto.Material material) {
            int index = holder.getAdapterPosition();

            // Selection is by resolved local path, so a row shows as selected when its downloaded
            // path equals selectedStickerPath.
            boolean selected = TextUtils.equals(CameraActivity.resolveStickerUrl(material.downloadUrl), selectedStickerPath);
            holder.binding.setSelected(selected);
            holder.binding.setLocked(false);
            holder.binding.setShowBadge(false);
            boolean hasDownloaded = DownloadManager.isCompleted(material.downloadUrl);
            holder.binding.setDownloaded(hasDownloaded);

            stickerIndexMap.put(material.downloadUrl, index);

            holder.binding.setDownloading(DownloadManager.getInstance().isDownloading(material.downloadUrl));

            super.bindItem(holder, material);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A downloaded sticker toggles: tapping the selected one clears it, and
                    // tapping another selects it. A sticker not downloaded starts a download,
                    // unless one is already running or there is no network, in which case the tap
                    // does nothing.
                    if (DownloadManager.isCompleted(material.downloadUrl)) {
                        if (TextUtils.equals(CameraActivity.resolveStickerUrl(material.downloadUrl), selectedStickerPath)) {
                            selectedStickerPath = null;
                            cameraController.setSticker((String) null);
                            binding2.stickerList.getAdapter().notifyDataSetChanged();
                        } else {
                            selectedStickerPath = CameraActivity.resolveStickerUrl(material.downloadUrl);

                            String stickPath = selectedStickerPath;
                            File stickerFile = new File(stickPath);
                            // A downloaded folder is searched for a file ending in ".sticker" but
                            // not "2.sticker"; if several match, the last in listFiles order wins,
                            // and if none matches the folder path itself is passed.
                            if (stickerFile.isDirectory()) {
                                File[] allFiles = stickerFile.listFiles();
                                for (File child : allFiles) {
                                    if (child.getName().endsWith(".sticker") && !child.getName().endsWith("2.sticker")) {
                                        stickPath = child.getAbsolutePath();
                                    }
                                }
                            }
                            cameraController.setSticker(stickPath);
                        }
                    } else {
                        if (!DownloadManager.getInstance().isDownloading(material.downloadUrl)) {
                            if (!NetworkUtils.isNetworkAvailable(App.getContext())) {
                                return;
                            }
                            DownloadManager.getInstance().download(material.downloadUrl);
                        }
                    }
                    // Redraws every row so the old selection clears and the downloading state
                    // shows.
                    stickerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds drawable items (view type 56) such as the "none" entry placed first in the sticker
     * list; tapping that entry clears the active sticker, and other drawables do nothing on tap.
     */
    public final class FixImageAdapter extends BaseItemBinder<Integer, FrameBinding> {

        private int selectedIndex;
        private boolean showNone;

        public FixImageAdapter(int selectedIndex, boolean showNone) {
            this.selectedIndex = selectedIndex;
            this.showNone = showNone;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.fix_image_item;
        }

        @Override
        public int getViewType() {
            return 56;
        }

        @Override
        public void bindItem(BindingViewHolder<FrameBinding> holder, Integer res) {
            holder.binding.setWidth(selectedIndex);
            holder.binding.setSelected(showNone);
            super.bindItem(holder, res);
            holder.binding.frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (res == R.drawable.ic_none) {
                        selectedStickerPath = null;
                        cameraController.setSticker((String) null);
                        binding2.stickerList.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * 9 dp on both sides of each item, so adjacent stickers are 18 dp apart.
         */
        int spacing = NetworkUtils.dpToPx(App.getContext(), 9);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_layout;
    }
}
