/*
 * Runs each camera frame through the FaceUnity SDK, which draws the loaded effect items onto the
 * texture, and turns the landmarks of tracked face index 0 into the shared face result list. start
 * must come first: it sets up the SDK, marks the processor started and only then posts the pending
 * item path to the worker-thread handler. Item loads run on that thread and swap handles under the
 * processor's lock, which process also holds while rendering with them and stop holds while
 * destroying them. Until started and until a frameBuffer byte array is assigned, process returns
 * the input texture untouched.
 */
package com.zenralix.media.face;

import android.graphics.PointF;
import android.opengl.GLES11Ext;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.faceunity.wrapper.faceunity;
import com.zenralix.base.thread.WorkerThread;
import com.zenralix.base.util.AssetLoader;
import com.zenralix.base.util.Logger;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.TextureInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Processor that use FaceUnity SDK
 */
public final class FaceUnityProcessor extends FaceProcessor {
    private Logger logger = Logger.getLogger(getClass().getSimpleName());
    private static int mainItemSlot = 0;
    private static int secondItemSlot = 1;
    private static int itemSlotCount = 1; // item slot count

    static {
        itemSlotCount = 1;
        secondItemSlot = itemSlotCount++;
    }

    private int[] itemHandles = new int[itemSlotCount];
    public byte[] frameBuffer = null;
    private int frameCounter = 0;
    private boolean landscape = false;
    /**
     * Room for 75 landmark points as interleaved x,y pairs.
     */
    private float[] landmarks = new float[75 * 2];

    private Handler handler = new Handler(WorkerThread.getInstance().getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x01) {
                // An empty or null path loads nothing and so clears both slots; a request that
                // runs after stop finds started false and does nothing.
                String filePath = (String) msg.obj;
                synchronized (FaceUnityProcessor.this) {
                if (started) { // check init
                    // retain old items
                    int oldItemHandle = itemHandles[mainItemSlot];
                    int oldSecondItemHandle = itemHandles[secondItemSlot];
                    // create new items
                    int newItem = 0;
                    int newSecondItme = 0;
                    if (!TextUtils.isEmpty(filePath)) {
                        newItem = loadItem(filePath);
                        // The companion path gets "2" inserted before the last dot, e.g.
                        // "fx/cat.bundle" becomes "fx/cat2.bundle"; a path with no dot, or with
                        // only a leading one, gets no companion.
                        StringBuilder pathBuilder = new StringBuilder(filePath);
                        int index = filePath.lastIndexOf(".");
                        if (index > 0) {
                            pathBuilder.insert(index, 2);
                            newSecondItme = loadItem(pathBuilder.toString());
                        }
                    }
                    // replace new items
                    itemHandles[mainItemSlot] = newItem;
                    itemHandles[secondItemSlot] = newSecondItme;
                    // clear old items
                    if (oldItemHandle != 0) faceunity.fuDestroyItem(oldItemHandle);
                    if (oldSecondItemHandle != 0) faceunity.fuDestroyItem(oldSecondItemHandle);
                }
                }
            } else if (msg.what == 0x02) {
                // Pushes the current landscape flag to loaded items; an empty slot (handle 0) is
                // skipped.
                int mainItemHandle = itemHandles[mainItemSlot];
                int secondItemHandle = itemHandles[secondItemSlot];
                int isLandscape = landscape ? 1 : 0;
                if (mainItemHandle != 0) {
                    faceunity.fuItemSetParam(mainItemHandle, "isLandscape", isLandscape);
                }
                if (secondItemHandle != 0) {
                    faceunity.fuItemSetParam(secondItemHandle, "isLandscape", isLandscape);
                }
            }
        }
    };

    @Override
    public void configure(int width, int height, int rotation, boolean mirrored) {
        super.configure(width, height, rotation, mirrored);
    }

    @Override
    public void start() {
        if (started) return;
        faceunity.fuSetup(AssetLoader.readAsset("fu/v3.mp3"), null, AuthPack.getData());
        faceunity.fuSetMaxFaces(maxFaces);
        // started is set after SDK setup but before the load is posted, because the handler
        // ignores requests while started is false.
        started = true;
        // create item if needed
        if (!TextUtils.isEmpty(itemPath)) {
            Message message = Message.obtain(handler, 0x01, itemPath);
            // The new message is not queued yet, so this drops only older pending loads and the
            // latest path wins.
            handler.removeMessages(0x01);
            handler.sendMessage(message);
        }
    }

    @Override
    public synchronized void stop() {
        if (!started) return;
        started = false;
        // Dropping queued loads keeps a stale request from recreating items; a load already
        // running holds the lock, so stop waits for it and then destroys what it made.
        handler.removeMessages(0x01);
        // destroy item handles
        for (int i = 0; i < itemSlotCount; i++) {
            int handle = itemHandles[i];
            if (handle != 0) {
                faceunity.fuDestroyItem(handle);
                itemHandles[i] = 0;
            }
        }
        faceunity.fuOnDeviceLost();
    }

    /**
     * Load an item from asset.
     *
     * @param path package path
     * @return handle created
     */
    private int loadItem(String path) {
        byte[] data = AssetLoader.readAsset(path);
        // A missing asset yields handle 0, which this class treats as an empty slot.
        if (data == null) return 0;
        // create handle
        int handle = faceunity.fuCreateItemFromPackage(data);
        // set some
        faceunity.fuItemSetParam(handle, "isAndroid", 1.0);
        if (landscape) {
            faceunity.fuItemSetParam(handle, "isLandscape", 1.0);
        } else {
            faceunity.fuItemSetParam(handle, "isLandscape", 0.0);
        }
        faceunity.fuItemSetParam(handle, "rotationAngle", mirrored ? 90.0 : 270.0);
        return handle;
    }

    @Override
    public int process(TextureInput input, RenderTarget output) {
        if (!started || frameBuffer == null) return input.getTextureId();
        // external texture flag, then the flip flags
        int flags = input.getTextureTarget() == GLES11Ext.GL_TEXTURE_EXTERNAL_OES ? 1 : 0;
        if (!mirrored) flags |= 0x20;
        if (flipped) flags |= 2;
        // process
        int output1;
        synchronized (this) {
            // height and width go to the SDK in this order, and the landmark conversion below
            // divides x by height and y by width to match.
            output1 = faceunity.fuDualInputToTexture(frameBuffer, input.getTextureId(), flags, height, width, frameCounter++, itemHandles);
        }
        // retrieve face results
        List<FaceInfo> faces = new ArrayList<>();
        // Only face index 0 is read, so at most one FaceInfo is produced per frame; without
        // tracking the list is empty.
        if (faceunity.fuIsTracking() != 0) {
            faceunity.fuGetFaceInfo(0, "landmarks", landmarks);
            PointF[] points = new PointF[landmarks.length / 2];
            for (int i = 0; i < points.length; i++) {
                float x = landmarks[i * 2];
                float y = landmarks[i * 2 + 1];
                // convert to the -1..1 range
                x = x * 2 / (float) height - 1.0f;
                y = y * 2 / (float) width - 1.0f;
                points[i] = new PointF(x, y);
            }
            FaceInfo faceInfo = new LandmarkFaceInfo();
            faceInfo.setPoints(points);
            faces.add(faceInfo);
        }
        synchronized (this) {
            // Replaced under the same lock as getFaceResults, so a reader copies either the
            // complete old list or the complete new one.
            faceResults.clear();
            faceResults.addAll(faces);
        }
        return output1;
    }

    @Override
    public void setItemPath(String path) {
        super.setItemPath(path);
        // Before start the path is only stored, and start posts it later.
        if (!started) return;
        // change item asynchronously
        Message message = Message.obtain(handler, 0x01, path);
        handler.removeMessages(0x01);
        handler.sendMessage(message);
    }

    /**
     * whether the device track any face
     *
     * @return non-zero if face tracked
     */
    public static int isTracking() {
        return faceunity.fuIsTracking();
    }

    /**
     * Release FU GL resources.
     */
    public static void releaseDevice() {
        faceunity.fuOnDeviceLost();
    }

}
