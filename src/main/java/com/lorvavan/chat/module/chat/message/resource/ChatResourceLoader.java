package com.lorvavan.chat.module.chat.message.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Files of the chat: where pictures, voice clips and downloads are kept, loading remote files to
 * a local path, and scaling pictures before they are sent.
 */
public class ChatResourceLoader {

    private static final int IMAGE_MAX_SIDE = 1280;
    private static final int THUMB_MAX_SIDE = 320;

    /**
     * The jid of the open conversation; voice clips recorded in it are named after it.
     */
    public String currentJid;

    /**
     * Pictures the user saves from a chat.
     */
    public final String imageDir;
    /**
     * Files loaded for saving elsewhere.
     */
    public final String fileDir;
    /**
     * Received pictures and the scaled copies of sent ones.
     */
    public final String resourcesDir;
    /**
     * Voice clips, received and recorded.
     */
    public final String cacheDir;

    public ChatResourceLoader() {
        Context context = App.getContext();
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageDir = dir(pictures != null ? pictures : new File(context.getFilesDir(), "pictures"));
        fileDir = dir(new File(context.getFilesDir(), "chat_files"));
        resourcesDir = dir(new File(context.getFilesDir(), "chat_resources"));
        cacheDir = dir(new File(context.getCacheDir(), "chat_voice"));
    }

    private static String dir(File file) {
        file.mkdirs();
        return file.getPath();
    }

    /**
     * Emits path once the file at url is there: at once when a non-empty file is already at
     * path, else after downloading it. A failed download deletes the partial file and errors.
     */
    public Observable<String> load(final String url, final String path) {
        return Observable.fromCallable(() -> {
            if (FileHasher.isValidFile(path)) {
                return path;
            }
            File target = new File(path);
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                target.delete();
                throw e;
            } finally {
                connection.disconnect();
            }
            return path;
        });
    }

    /**
     * Scales a picture for sending. Returns the scaled picture's path, then its thumbnail's path;
     * both are in resourcesDir, named after the source path. A picture that cannot be decoded is
     * sent as it is, for both.
     */
    public String[] getImageUrls(String imagePath) {
        String name = FileHasher.hash(imagePath);
        String image = scale(imagePath, resourcesDir + File.separator + name + ".jpg", IMAGE_MAX_SIDE);
        String thumb = scale(imagePath, resourcesDir + File.separator + name + "_thumb.jpg", THUMB_MAX_SIDE);
        return new String[]{image, thumb};
    }

    /**
     * Writes the picture, shrunk so that its longer side is at most maxSide, as JPEG to target.
     * Returns target, or source when it cannot be decoded or written.
     */
    static String scale(String source, String target, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return source;
        }
        float ratio = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = ratio < 1f
                ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true)
                : bitmap;
        try (OutputStream out = new FileOutputStream(target)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return target;
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Emits the local path of the thumbnail of the picture at url, loading the picture into
     * resourcesDir first (named after the url, as the senders name it).
     */
    public Observable<String> resolveThumbnailPath(String url) {
        return load(url, resourcesDir + File.separator + FileHasher.hash(url))
                .map(path -> scale(path, path + "_thumb.jpg", THUMB_MAX_SIDE));
    }

    /**
     * Maps a loaded picture's path to its thumbnail's path, then the picture's own path.
     */
    public final class ThumbnailScaler implements Function<String, String[]> {

        @Override
        public String[] apply(String path) throws Exception {
            String thumb = scale(path, path + "_thumb.jpg", THUMB_MAX_SIDE);
            return new String[]{thumb, path};
        }
    }
}
