/*
 * Helpers for images: reading only the pixel size of an image file, turning that size into a
 * string key, loading a full Bitmap as an RxJava Single, and compressing a Bitmap to JPEG bytes.
 * loadBitmap decodes the file directly. When that returns null it falls back to Glide, which takes
 * its context from DownloadTask's shared contextRef.
 */
package co.weldania.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.ByteArrayOutputStream;

/**
 * 工具类
 */

public class BitmapUtils {
    public static final String TAG = "d";

    public static BitmapFactory.Options decodeImageBounds(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight from the header
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options;
    }

    public static String buildSizeKey(BitmapFactory.Options options) {
        if (options == null) {
            throw new NullPointerException("Bitmap cannot be null");
        }
        // For example, outWidth 640 and outHeight 480 give "W640&H480".
        return "W" + options.outWidth + "&H" + options.outHeight;
    }

    public static Single<Bitmap> loadBitmap(final String filePath) {
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public final void subscribe(final SingleEmitter<Bitmap> emitter) throws Exception {
                // check if already an image
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // decodeFile returns null instead of throwing when the path cannot be decoded as a
                // local image, and that null triggers the Glide fallback.
                final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                if (bitmap != null) {
                    emitter.onSuccess(bitmap);
                } else {
                    // Glide can load sources the plain decoder cannot, such as a URL string. The
                    // Single ends from its callbacks: with the Bitmap on success, or with an error
                    // on failure.
                    Glide.with(DownloadTask.getInstance().contextRef.get())
                            .asBitmap()
                            .load(filePath)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    emitter.onSuccess(bitmap);
                                }

                                @Override
                                public final void onLoadFailed(Drawable placeholder) {
                                    emitter.onError(new Throwable("Unable to load image"));
                                }

                            });
                }
            }
        });
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encodes at JPEG quality 50 of 100 and keeps the whole compressed image in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        return bos.toByteArray();
    }
}
