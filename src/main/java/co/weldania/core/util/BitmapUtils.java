package co.weldania.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e.a.g_2;

import io.b.w;
import io.b.x;
import io.b.z;

import java.io.ByteArrayOutputStream;

/**
 * 工具类
 */

public class BitmapUtils {
    public static final String TAG = "d";

    /**
     * Reads only width and height into the options. No pixels are decoded, so large files stay
     * cheap.
     */
    public static BitmapFactory.Options decodeImageBounds(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options;
    }

    /**
     * Example: a 640x480 image gives the key "W640&H480".
     */
    public static String buildSizeKey(BitmapFactory.Options options) {
        if (options == null) {
            throw new NullPointerException("Bitmap cannot be null");
        }
        return "W" + options.outWidth + "&H" + options.outHeight;
    }

    public static w<Bitmap> loadBitmap(final String filePath) {
        return w.a(new z<Bitmap>() {
            @Override
            public final void subscribe(final x<Bitmap> emitter) throws Exception {
                // check if already an image
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // A direct file decode is tried first. A null result means the path is not a
                // decodable local file, so Glide is used instead.
                final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                if (bitmap != null) {
                    emitter.a(bitmap);
                } else {
                    // The Glide fallback needs the context held by the DownloadTask instance.
                    com.bumptech.glide.e_2.b(DownloadTask.getInstance().contextRef.get())
                            .d()
                            .a(filePath)
                            .a(new g_2() {
                                @Override
                                public final void a(Object o, com.bumptech.glide.e.b.b_2 transition) {
                                    final Bitmap bitmap = (Bitmap) o;
                                    emitter.a(bitmap);
                                }

                                @Override
                                public final void a(Drawable placeholder) {
                                    // A failed Glide load ends the emitter with an "Unable to load
                                    // image" error.
                                    emitter.a(new Throwable("Unable to load image"));
                                }

                            });
                }
            }
        });
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 50 out of 100 trades detail for size. The stream is in memory, so it needs no
        // close.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        return bos.toByteArray();
    }
}
