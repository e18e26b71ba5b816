package com.lorvavan.chat.module.camera.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

/**
 * Takes one picture with the camera and hands it over upright, mirrored like the preview for a
 * front camera. The preview is restarted afterwards.
 */
public class PhotoCapture implements Camera.PictureCallback {

    public interface Callback {
        void onPhotoTaken(Bitmap bitmap);
    }

    private final int rotation;
    private final boolean mirror;
    private final Callback callback;

    public PhotoCapture(int rotation, boolean mirror, Callback callback) {
        this.rotation = rotation;
        this.mirror = mirror;
        this.callback = callback;
    }

    public void take(Camera camera) {
        camera.takePicture(null, null, this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        camera.startPreview();
        if (data == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return;
        }
        if (rotation != 0 || mirror) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            if (mirror) {
                matrix.postScale(-1, 1);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (callback != null) {
            callback.onPhotoTaken(bitmap);
        }
    }
}
