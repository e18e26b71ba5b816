/*
 * Accepts files ending in .sticker except names ending 2.sticker: a.sticker passes, a2.sticker
 * does not.
 */
package com.lorvavan.chat.module.live;

import java.io.File;
import java.io.FileFilter;

public final class StickerFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.getName().endsWith(".sticker") && !file.getName().endsWith("2" + ".sticker");
    }
}
