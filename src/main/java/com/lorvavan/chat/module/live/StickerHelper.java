/*
 * Tracks the selected sticker through the stored selected_sticker_path setting and the
 * WebRtcManager's sticker path. Clearing the selection empties both, while clearing the cache
 * empties only the manager's path. resolveStickerPath swaps an http URL for its local file once
 * DownloadManager reports it complete; any other input comes back unchanged.
 */
package com.lorvavan.chat.module.live;

import android.text.TextUtils;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.download.DownloadManager;

public final class StickerHelper {
    public static boolean isSelectedSticker(String path) {
        return TextUtils.equals(path, ConfigManager.getInstance().getString("selected_sticker_path"));
    }

    public static void clearStickerCache() {
        WebRtcManager.getInstance().setStickerPath("");
    }

    public static void clearSelectedSticker() {
        ConfigManager.getInstance().putString("selected_sticker_path", "");
        clearStickerCache();
    }

    public static String resolveStickerPath(String sticker) {
        if (!TextUtils.isEmpty(sticker) && sticker.startsWith("http")) {
            if (DownloadManager.getInstance().isCompleted(sticker)) {
                // file path
                sticker = DownloadManager.getInstance().getFilePath(sticker);
            }
        }
        return sticker;
    }


}
