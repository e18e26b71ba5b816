package com.lorvavan.chat.module.download;

import android.text.TextUtils;

import java.io.File;

/**
 * Picks the existing file for a download: the name the generator gives, else the original name.
 */
final class NameResolver {

    private NameResolver() {
    }

    static String resolve(String path, FileNameGenerator nameGenerator) {
        if (TextUtils.isEmpty(path) || nameGenerator == null) {
            return path;
        }
        String generated = nameGenerator.generate(path);
        if (!TextUtils.isEmpty(generated) && new File(generated).exists()) {
            return generated;
        }
        return path;
    }
}
