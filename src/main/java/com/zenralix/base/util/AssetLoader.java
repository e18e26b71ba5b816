package com.zenralix.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenralix.base.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and copies files from the app's assets.
 */
public final class AssetLoader {

    private AssetLoader() {
    }

    /**
     * Returns the asset's bytes, or null when it cannot be read.
     */
    public static byte[] readAsset(String name) {
        try (InputStream in = AppContext.context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the asset as a bitmap, or returns null.
     */
    public static Bitmap loadBitmap(String name) {
        try (InputStream in = AppContext.context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the asset to outPath; false when it cannot be read or written.
     */
    public static boolean copyAsset(String name, String outPath) {
        try (InputStream in = AppContext.context.getAssets().open(name);
             OutputStream out = new FileOutputStream(outPath)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
