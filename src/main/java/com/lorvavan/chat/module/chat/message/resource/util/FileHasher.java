package com.lorvavan.chat.module.chat.message.resource.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * File helpers of the chat resources: MD5 names for urls and files, copying a loaded file to
 * where it is saved, and checks and clean-up of cached files.
 */
public final class FileHasher {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Passed to downloadFile; the copy reports only through its return value.
     */
    public interface Callback {
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes; null text gives null.
     */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    public static String computeHash(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The url's hash, keeping the extension of its last path segment. Example: ".../a/b.jpg?x=1"
     * gives the hash of the whole url followed by ".jpg".
     */
    public static String fileNameOf(String url) {
        String name = hash(url);
        if (url == null) {
            return name;
        }
        String segment = Uri.parse(url).getLastPathSegment();
        if (segment != null) {
            int dot = segment.lastIndexOf('.');
            if (dot >= 0 && dot < segment.length() - 1) {
                name += segment.substring(dot);
            }
        }
        return name;
    }

    /**
     * Copies the file at from to the path to, creating its folder. Returns false when from is
     * missing or the copy fails.
     */
    public static boolean downloadFile(String from, String to, Callback callback) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || !isValidFile(from)) {
            return false;
        }
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }

    /**
     * True for an existing, non-empty file.
     */
    public static boolean isValidFile(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void clearDirectory(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file.getPath());
            }
            file.delete();
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
