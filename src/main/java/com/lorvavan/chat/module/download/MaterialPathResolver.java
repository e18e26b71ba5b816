package com.lorvavan.chat.module.download;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Finds a material inside its downloaded package. A package file (zip) is unpacked once into a
 * folder beside it named "<package>_files"; a package that is already a folder is used as is.
 */
public final class MaterialPathResolver {

    private MaterialPathResolver() {
    }

    /**
     * Returns the path of name inside the package, or null when the package is not downloaded.
     */
    public static String resolveMaterialPath(String packagePath, String name) {
        if (TextUtils.isEmpty(packagePath) || TextUtils.isEmpty(name)) {
            return null;
        }
        File pack = new File(packagePath);
        if (!pack.exists()) {
            return null;
        }
        File dir = pack.isDirectory() ? pack : new File(packagePath + "_files");
        if (!dir.isDirectory()) {
            try {
                unpack(pack, dir);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return new File(dir, name).getPath();
    }

    /**
     * Unpacks into a temp folder first, so a broken package leaves no half-filled folder.
     */
    private static void unpack(File pack, File dir) throws IOException {
        File temp = new File(dir.getPath() + ".temp");
        temp.mkdirs();
        String root = temp.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(pack))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(temp, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
        if (!temp.renameTo(dir)) {
            throw new IOException("cannot move " + temp + " to " + dir);
        }
    }
}
