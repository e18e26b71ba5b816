package com.lorvavan.chat.ui.widgets.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.lorvavan.chat.ui.widgets.camera.base.AspectRatio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Live camera preview. start() opens the camera facing the set way and shows its preview once
 * the view's surface exists; stop() releases it. Callbacks hear when the preview starts and stops.
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;

    public interface CameraListener {
        void onCameraStarted(CameraView cameraView);

        void onCameraStopped(CameraView cameraView);
    }

    private final TextureView textureView;
    private final List<CameraListener> callbacks = new ArrayList<>();
    private Camera camera;
    private boolean started;
    private boolean adjustViewBounds;
    private AspectRatio aspectRatio = AspectRatio.of(4, 3);
    private int facing = FACING_BACK;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (started) {
                    openCamera();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                releaseCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
        requestLayout();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setFacing(int facing) {
        if (this.facing != facing) {
            this.facing = facing;
            if (camera != null) {
                releaseCamera();
                openCamera();
            }
        }
    }

    public void setFlash(int flash) {
        this.flash = flash;
        applyFlash();
    }

    public void addCallback(CameraListener callback) {
        callbacks.add(callback);
    }

    public void removeCallback(CameraListener callback) {
        callbacks.remove(callback);
    }

    public void start() {
        started = true;
        if (camera == null && textureView.isAvailable()) {
            openCamera();
        }
    }

    public void stop() {
        started = false;
        releaseCamera();
    }

    private void openCamera() {
        int wanted = facing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                id = i;
                break;
            }
        }
        if (id < 0) {
            return;
        }
        try {
            camera = Camera.open(id);
            applyFlash();
            camera.setPreviewTexture(textureView.getSurfaceTexture());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            return;
        }
        for (CameraListener callback : new ArrayList<>(callbacks)) {
            callback.onCameraStarted(this);
        }
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
        for (CameraListener callback : new ArrayList<>(callbacks)) {
            callback.onCameraStopped(this);
        }
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode;
        switch (flash) {
            case FLASH_ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case FLASH_TORCH:
                mode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            case FLASH_AUTO:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
        }
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * With adjustViewBounds, a side left to wrap_content is sized to keep the aspect ratio
     * (taken in portrait, so 16:9 makes a view 16 high for 9 wide).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adjustViewBounds && aspectRatio != null) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            float ratio = aspectRatio.toFloat();
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                int width = (int) (MeasureSpec.getSize(heightMeasureSpec) / ratio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
