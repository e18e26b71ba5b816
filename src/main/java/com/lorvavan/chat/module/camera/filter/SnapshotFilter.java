package com.lorvavan.chat.module.camera.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.zenralix.media.filter.GlFilter;
import com.zenralix.media.filter.texture.RenderTarget;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Draws its input unchanged and, while a callback is armed, reads the drawn frame back into a
 * bitmap and hands it over once.
 */
public class SnapshotFilter extends GlFilter {

    public interface SnapshotCallback {
        void onSnapshot(Bitmap bitmap);
    }

    public SnapshotCallback snapshotCallback;

    @Override
    public void draw(RenderTarget renderTarget) {
        super.draw(renderTarget);
        SnapshotCallback callback = snapshotCallback;
        if (callback == null || renderTarget.getWidth() <= 0 || renderTarget.getHeight() <= 0) {
            return;
        }
        snapshotCallback = null;
        int width = renderTarget.getWidth();
        int height = renderTarget.getHeight();
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        renderTarget.bind();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        renderTarget.unbind();
        pixels.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        callback.onSnapshot(bitmap);
    }
}
