package com.lorvavan.chat.module.download;

import android.text.TextUtils;

/**
 * Gives the name a downloaded file is looked up under by a naming rule.
 */
public interface FileNameGenerator {

    /**
     * Animated stickers are read as WebP, so their file carries the ".webp" extension.
     */
    FileNameGenerator WEBP = new FileNameGenerator() {
        @Override
        public String generate(String path) {
            if (TextUtils.isEmpty(path) || path.endsWith(".webp")) {
                return path;
            }
            return path + ".webp";
        }
    };

    String generate(String path);
}
