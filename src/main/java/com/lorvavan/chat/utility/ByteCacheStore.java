package com.lorvavan.chat.utility;

import com.lorvavan.chat.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Byte arrays kept as files under the app's files dir, one file per key, so they outlive the
 * process.
 */
public final class ByteCacheStore {
    private static volatile ByteCacheStore instance;

    private final File dir;

    private ByteCacheStore() {
        dir = new File(App.getInstance().getFilesDir(), "byte_cache");
        dir.mkdirs();
    }

    public static ByteCacheStore getInstance() {
        if (instance == null) {
            synchronized (ByteCacheStore.class) {
                if (instance == null) {
                    instance = new ByteCacheStore();
                }
            }
        }
        return instance;
    }

    public synchronized void put(String key, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing was stored under the key.
     */
    public synchronized byte[] get(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
