package com.lorvavan.chat.module.download.util;

import android.text.TextUtils;

import com.lorvavan.chat.module.download.DownloadManager;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File names, paths and task ids for downloads. A url is saved as the md5 of the url plus the
 * extension of its last path segment, so the same url always lands on the same file.
 */
public final class DownloadFiles {

    private DownloadFiles() {
    }

    public static void createDirectories(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            new File(dir).mkdirs();
        }
    }

    public static String getDefaultSaveDir() {
        return DownloadManager.getDownloadDir();
    }

    /**
     * The id of the task that downloads url into dir.
     */
    public static int computeTaskId(String url, String dir) {
        return md5(url + File.separator + dir).hashCode();
    }

    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String name = url;
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? md5(url) + name.substring(dot) : md5(url);
    }

    public static String buildPath(String dir, String name) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(name)) {
            return null;
        }
        return dir + File.separator + name;
    }

    /**
     * Returns the path of name inside dir, or null when no such file exists.
     */
    public static String findFile(String dir, String name) {
        String path = buildPath(dir, name);
        return path != null && new File(path).exists() ? path : null;
    }

    public static String getTempPath(String path) {
        return path + ".temp";
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
