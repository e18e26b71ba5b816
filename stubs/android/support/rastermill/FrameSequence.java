/*
 * Stand-in for FrameSequence of AOSP's framesequence library (animated WebP/GIF decoder), which
 * no Maven registry serves. It keeps the encoded bytes; FrameSequenceDrawable decodes them with
 * android.graphics.ImageDecoder. Only the members the app calls.
 */
package android.support.rastermill;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FrameSequence {

    final byte[] data;

    private FrameSequence(byte[] data) {
        this.data = data;
    }

    /**
     * Reads the whole stream; returns null when it cannot be read.
     */
    public static FrameSequence decodeStream(InputStream stream) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return new FrameSequence(bytes.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
