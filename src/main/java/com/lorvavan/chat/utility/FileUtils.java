/*
 * Small file helpers for an Android app: reading a file's length, reading a UTF-8 text asset whole
 * or line by line, deleting a file in internal storage, writing a Bitmap to a path, and resolving
 * a content Uri to a filesystem path. The length reader, the asset readers, the bitmap writer and
 * the Uri lookup catch their I/O and query errors and report them through return values (0, null,
 * false or a partial list) rather than throwing.
 */
package com.lorvavan.chat.utility;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    //根据文件路径回去文件长度
    public static long getFileLength(String path) {
        // Stays 0 for a missing path, a directory or any exception, so 0 cannot tell an empty file
        // from an absent one.
        long fileLength = 0;
        try {
            File file = new File(path);
            if (file.exists() && !file.isDirectory()) {
                fileLength = file.length();
            }
        } catch (Exception e) {
            fileLength = 0;
        }
        return fileLength;
    }

    //从asset目录下读取文件
    public static String readAssetText(Context context, String fileName) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators and none are added back, so an asset holding
                // "a", a newline and "b" comes back as "ab".
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null, not an empty string, when the asset is missing or a read fails.
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //从asset目录下读取文件
    public static List<String> readAssetLines(Context context, String fileName) {
        List<String> lines = new ArrayList<>();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // On error the lines read so far are still returned, and a missing asset gives an
            // empty list, never null.
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lines;
    }

    public static boolean deleteFile(Context context, String userId) {
        // The file name is the userId, resolved under the app's internal files directory.
        File file = new File(context.getFilesDir(), userId);
        if (file.exists()) {
            return file.delete();
        } else {
            // A file that does not exist counts as successfully deleted.
            return true;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath, int quality) {
        // Writes JPEG with the caller's quality, which Bitmap.compress expects in the range 0-100.
        return writeBitmap(bitmap, filePath, quality, CompressFormat.JPEG);
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        // Writes PNG with the quality argument fixed at 100.
        return writeBitmap(bitmap, filePath, 100, CompressFormat.PNG);
    }

    private static boolean writeBitmap(
            Bitmap bitmap, String filePath, int quality, CompressFormat compressFormat) {
        File f = new File(filePath);
        try {
            // Any existing file is removed first, so the new image fully replaces it.
            if (f.exists()) {
                f.delete();
            }
            // getParentFile() is null for a bare file name, and the resulting NullPointerException
            // is caught below, so the method returns false.
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }

            if (!f.exists()) {
                f.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            bitmap.compress(compressFormat, quality, bos);
            bos.flush();
            bos.close();
            // true means no exception was thrown while opening, writing, flushing and closing the
            // stream.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        if ("file".equals(contentUri.getScheme())) {
            return contentUri.getPath();
        }

        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Asks the content provider for the MediaStore DATA column, which holds the file path
            // of a media row.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            // Only the first row is read. A null cursor, a missing column or an empty result
            // throws and lands in the catch, so the method returns null.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            new StringBuilder("getRealPathFromURI: ").append(e.getMessage());
        } finally {
            // The cursor is closed on every path, including the successful return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
