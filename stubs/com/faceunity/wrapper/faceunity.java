// Stand-in for the FaceUnity Nama SDK (com.faceunity.wrapper.faceunity), a vendor library that no
// registry serves. There is no licence here, so fuSetup always refuses: no item is ever created,
// no face is tracked, and frames pass through untouched.
package com.faceunity.wrapper;

public class faceunity {

    /** Returns 0: the licence check fails whatever authentication data is given. */
    public static int fuSetup(byte[] v3data, byte[] ardata, byte[] authdata) {
        return 0;
    }

    public static int fuSetMaxFaces(int maxFaces) {
        return 0;
    }

    /** Returns 0, the handle of no item, since setup never succeeds. */
    public static int fuCreateItemFromPackage(byte[] data) {
        return 0;
    }

    public static void fuDestroyItem(int item) {
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return 0;
    }

    /** Returns the input texture unchanged. */
    public static int fuDualInputToTexture(byte[] img, int texIn, int flags, int w, int h, int frameId, int[] items) {
        return texIn;
    }

    public static int fuIsTracking() {
        return 0;
    }

    public static int fuGetFaceInfo(int faceId, String name, float[] ret) {
        return 0;
    }

    public static void fuOnDeviceLost() {
    }
}
