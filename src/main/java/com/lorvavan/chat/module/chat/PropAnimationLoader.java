/*
 * Plays a prop's animated image in an ImageView from a local file, hiding the view when loading
 * fails or playback ends. Known preset props use GiftPrefabCache's path directly. Other props use
 * the first .webp file inside the download directory that DownloadManager maps to the prop's
 * animateUrl. A missing id, path, directory or file makes the method return without touching the
 * view.
 */
package com.lorvavan.chat.module.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenralix.animation.player.api.listener.FinishCallback;
import com.zenralix.animation.player.api.listener.PlaybackCallback;
import com.zenralix.image.animated.webp.DownloadTask;
import com.zenralix.image.animated.webp.callback.AnimationLoadCallback;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;

import java.io.File;

public final class PropAnimationLoader {
    /**
     * Empty marker type; callback is passed along but nothing is ever called on it.
     */
    public interface PropAnimationCallback {
    }

    public static void showAnimatedProp(ImageView imageView, VCProto.VPBProp prop, final PropAnimationCallback callback) {
        if (prop == null || TextUtils.isEmpty(prop.id)) {
            return;
        }
        if (GiftPrefabCache.isKnownProp(prop)) {
            //如果是预设的道具，则播放本地的道具动图
            String animatePath = GiftPrefabCache.getAnimatePath(prop);
            // For presets the path is passed to playAnimatedFile as is, after only an existence
            // check and with no .webp filter.
            if (!TextUtils.isEmpty(animatePath)) {
                File directory = new File(animatePath);
                if (directory.exists()) {
                    playAnimatedFile(imageView, directory, callback);
                }
            }
        } else {
            // 不是预设的话，用动图文件
            if (!TextUtils.isEmpty(prop.animateUrl)) {
                String resFilePath = DownloadManager.getInstance().getFilePath(prop.animateUrl);
                if (!TextUtils.isEmpty(resFilePath)) {
                    File directory = new File(resFilePath);
                    if (directory.exists()) {
                        // listFiles returns null when the path is not a readable directory, hence
                        // the null check; its order is unspecified, so with several .webp files
                        // the one picked can vary.
                        File[] files = directory.listFiles(file -> isWebpFile(file));
                        if (files != null && files.length > 0) {
                            File animateFile = files[0];
                            playAnimatedFile(imageView, animateFile, callback);
                        }
                    }
                }
            }
        }
    }

    private static boolean isWebpFile(File pathname) {
        // The suffix match is case-sensitive, so a file named "a.WEBP" is skipped.
        return pathname.getName().endsWith(".webp");
    }

    private static void playAnimatedFile(ImageView imageView, File animatedFile, final PropAnimationCallback callback) {
        // DownloadTask is initialised with the view's context before every load.
        DownloadTask.init(imageView.getContext());
        DownloadTask.load(animatedFile, new AnimationLoadCallback() {
            @Override
            public final void onFailed() {
                // Failure hides the view; onLoaded shows it and registers a finish callback that
                // hides it again when playback ends.
                imageView.setVisibility(View.GONE);
            }

            @Override
            public final void onLoaded(PlaybackCallback playbackCallback) {
                imageView.setVisibility(View.VISIBLE);
                playbackCallback.setFinishCallback(new FinishCallback() {
                    @Override
                    public final void onFinish() {
                        imageView.setVisibility(View.GONE);
                    }
                });

            }
        }).into(imageView);
    }
}
