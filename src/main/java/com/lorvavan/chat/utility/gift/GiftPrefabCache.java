/*
 * Maps a fixed table of gift prop ids to icon and animation files bundled under the prefabs_gift
 * asset folder, and resolves each file to a copy in a download directory. The path lookups return
 * the cached copy only when FileHasher accepts it. Otherwise they start copyMissingAssets and
 * return null, so a caller gets a path only after the copy has landed. copyMissingAssets lists the
 * asset folder and copies the absent files through an Rx chain, and the static copying flag keeps
 * a second copy from starting while one is pending. Props whose ids are not in the table pass
 * through with their own urls.
 */
package com.lorvavan.chat.utility.gift;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.zenralix.base.util.AssetLoader;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;
import com.lorvavan.chat.module.download.util.DownloadFiles;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GiftPrefabCache {
    // Gifts bundled with the app under assets/prefabs_gift, keyed by prop id.
    private static final ArrayMap<String, VCProto.VPBProp> propsById;

    /**
     * Set just before a copy chain is subscribed, and cleared by the success callback or the error
     * callback. While it is true, copyMissingAssets returns without starting another copy.
     */
    private static boolean copying;

    static {
        // Filled once, when the class loads. Each iconUrl and animateUrl is a bare file name. It
        // is matched against the names listed from the asset folder and also used to derive the
        // file name in the cache.
        propsById = new ArrayMap<>();
        VCProto.VPBProp rose = new VCProto.VPBProp();
        rose.id = "g_1001000001";
        rose.iconUrl = "Rose.png";
        rose.animateUrl = "Rose.webp";
        propsById.put(rose.id, rose);
        VCProto.VPBProp star = new VCProto.VPBProp();
        star.id = "g_1001000002";
        star.iconUrl = "Star.png";
        star.animateUrl = "Star.webp";
        propsById.put(star.id, star);
        VCProto.VPBProp love = new VCProto.VPBProp();
        love.id = "g_1001000003";
        love.iconUrl = "Love.png";
        love.animateUrl = "Love.webp";
        propsById.put(love.id, love);
        VCProto.VPBProp fireworks = new VCProto.VPBProp();
        fireworks.id = "g_1001000004";
        fireworks.iconUrl = "Fireworks.png";
        fireworks.animateUrl = "Fireworks.webp";
        propsById.put(fireworks.id, fireworks);
        VCProto.VPBProp meteor = new VCProto.VPBProp();
        meteor.id = "g_1001000005";
        meteor.iconUrl = "Meteor.png";
        meteor.animateUrl = "Meteor.webp";
        propsById.put(meteor.id, meteor);
        VCProto.VPBProp yacht = new VCProto.VPBProp();
        yacht.id = "g_1001000006";
        yacht.iconUrl = "Yacht.png";
        yacht.animateUrl = "Yacht.webp";
        propsById.put(yacht.id, yacht);
        VCProto.VPBProp castle = new VCProto.VPBProp();
        castle.id = "g_1001000007";
        castle.iconUrl = "Castle.png";
        castle.animateUrl = "Castle.webp";
        propsById.put(castle.id, castle);
        VCProto.VPBProp teddyBear = new VCProto.VPBProp();
        teddyBear.id = "g_1001000008";
        teddyBear.iconUrl = "TeddyBear.png";
        teddyBear.animateUrl = "TeddyBear.webp";
        propsById.put(teddyBear.id, teddyBear);
        VCProto.VPBProp kiss = new VCProto.VPBProp();
        kiss.id = "g_1001000010";
        kiss.iconUrl = "Kiss.png";
        kiss.animateUrl = "Kiss.webp";
        propsById.put(kiss.id, kiss);
        VCProto.VPBProp perfume = new VCProto.VPBProp();
        perfume.id = "g_1001000011";
        perfume.iconUrl = "Perfume.png";
        perfume.animateUrl = "Perfume.webp";
        propsById.put(perfume.id, perfume);
        VCProto.VPBProp crystalShoes = new VCProto.VPBProp();
        crystalShoes.id = "g_1001000012";
        crystalShoes.iconUrl = "CrystalShoes.png";
        crystalShoes.animateUrl = "CrystalShoes.webp";
        propsById.put(crystalShoes.id, crystalShoes);
        VCProto.VPBProp ring = new VCProto.VPBProp();
        ring.id = "g_1001000013";
        ring.iconUrl = "Ring.png";
        ring.animateUrl = "Ring.webp";
        propsById.put(ring.id, ring);
        VCProto.VPBProp laserBall = new VCProto.VPBProp();
        laserBall.id = "g_1001000014";
        laserBall.iconUrl = "LaserBall.png";
        laserBall.animateUrl = "LaserBall.webp";
        propsById.put(laserBall.id, laserBall);
        VCProto.VPBProp motorcycle = new VCProto.VPBProp();
        motorcycle.id = "g_1001000015";
        motorcycle.iconUrl = "Motorcycle.png";
        motorcycle.animateUrl = "Motorcycle.webp";
        propsById.put(motorcycle.id, motorcycle);
        VCProto.VPBProp sportsCar = new VCProto.VPBProp();
        sportsCar.id = "g_1001000016";
        sportsCar.iconUrl = "SportsCar.png";
        sportsCar.animateUrl = "SportsCar.webp";
        propsById.put(sportsCar.id, sportsCar);
        VCProto.VPBProp penghua = new VCProto.VPBProp();
        penghua.id = "g_1001000017";
        penghua.iconUrl = "Penghua.png";
        penghua.animateUrl = "Penghua.webp";
        propsById.put(penghua.id, penghua);
        VCProto.VPBProp bieshu = new VCProto.VPBProp();
        bieshu.id = "g_1001000018";
        bieshu.iconUrl = "Bieshu.png";
        bieshu.animateUrl = "Bieshu.webp";
        propsById.put(bieshu.id, bieshu);
        VCProto.VPBProp ferrari = new VCProto.VPBProp();
        ferrari.id = "g_1001000019";
        ferrari.iconUrl = "Ferrari.png";
        ferrari.animateUrl = "Ferrari.webp";
        propsById.put(ferrari.id, ferrari);
        VCProto.VPBProp turkeyBlackTea = new VCProto.VPBProp();
        turkeyBlackTea.id = "g_1001000020";
        turkeyBlackTea.iconUrl = "Turkeyblacktea.png";
        turkeyBlackTea.animateUrl = "Turkeyblacktea.webp";
        propsById.put(turkeyBlackTea.id, turkeyBlackTea);
        VCProto.VPBProp phone = new VCProto.VPBProp();
        phone.id = "g_1001000024";
        phone.iconUrl = "Phone.png";
        phone.animateUrl = "Phone.webp";
        propsById.put(phone.id, phone);
    }

    /**
     * Returns true only for a non-null prop with a non-empty id that is present in the table. The
     * prop's own urls are not consulted.
     */
    public static boolean isKnownProp(VCProto.VPBProp prop) {
        return prop != null && !TextUtils.isEmpty(prop.id) && propsById.containsKey(prop.id);
    }

    /**
     * There are three outcomes. For a known id, it returns the cached icon path if that file is
     * valid, or null after starting a copy. For an unknown id, it returns the prop's own iconUrl.
     * For a null prop or an empty id, it returns null. For example, id g_1001000001 resolves
     * Rose.png under the download directory.
     */
    public static String getIconPath(VCProto.VPBProp prop) {
        if (prop != null && !TextUtils.isEmpty(prop.id)) {
            if (propsById.containsKey(prop.id)) {
                String path = resolveCachePath(propsById.get(prop.id).iconUrl);
                if (!TextUtils.isEmpty(path) && FileHasher.isValidFile(path)) {
                    return path;
                }
                new StringBuilder("locate icon path empty id:").append(prop.id).append(", path:").append(path);
                // Rescans every prop in the table, not only this one, and returns early if a copy
                // is already running.
                copyMissingAssets();
                return null;
            }
            return prop.iconUrl;
        }
        return null;
    }

    /**
     * Follows the same three outcomes as getIconPath, but uses animateUrl.
     */
    public static String getAnimatePath(VCProto.VPBProp prop) {
        if (prop != null && !TextUtils.isEmpty(prop.id)) {
            if (propsById.containsKey(prop.id)) {
                String path = resolveCachePath(propsById.get(prop.id).animateUrl);
                if (!TextUtils.isEmpty(path) && FileHasher.isValidFile(path)) {
                    return path;
                }
                new StringBuilder("locate animator path empty id:").append(prop.id).append(", path:").append(path);
                copyMissingAssets();
                return null;
            }
            return prop.animateUrl;
        }
        return null;
    }

    /**
     * Edits the given list in place through iterator.remove and drops every entry whose id is in
     * the table. Null entries and entries with empty ids stay. The list must support removal.
     */
    public static void removeKnownProps(List<VCProto.VPBProp> remoteList) {
        if (remoteList != null && !remoteList.isEmpty()) {
            Iterator<VCProto.VPBProp> iterator = remoteList.iterator();
            while (iterator.hasNext()) {
                VCProto.VPBProp cur = iterator.next();
                if (cur != null && !TextUtils.isEmpty(cur.id) && propsById.containsKey(cur.id)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Collects each prop whose icon or animation file is missing or invalid in the cache. A prop
     * is skipped only when both files pass. It then starts at most one asynchronous copy for the
     * collected props.
     */
    public static void copyMissingAssets() {
        List<VCProto.VPBProp> releaseList = new ArrayList<>();
        for (String id : propsById.keySet()) {
            VCProto.VPBProp prop = propsById.get(id);

            String iconPath = resolveCachePath(prop.iconUrl);
            String animatePath = resolveCachePath(prop.animateUrl);
            if (!TextUtils.isEmpty(iconPath) && FileHasher.isValidFile(iconPath)
                    && !TextUtils.isEmpty(animatePath) && FileHasher.isValidFile(animatePath)) {
                continue;
            }
            releaseList.add(prop);
        }

        if (releaseList.isEmpty()) {
            return;
        }

        // The scan runs before this check, so a call made during a copy still walks the whole
        // table before returning.
        if (copying) {
            return;
        }

        new StringBuilder("releaseList:").append(releaseList.size());

        // Set before subscribing, so any lookup that fails while the copy is in flight returns at
        // the check above instead of starting a duplicate copy.
        copying = true;

        final Context appContext = App.getContext();
        // emitAssetList emits the folder listing once. map then copies the files for releaseList,
        // and the subscriber clears the flag on success or on error.
        RxSchedulers.subscribe(Observable.create((ObservableOnSubscribe<String[]>) (ObservableEmitter<String[]> emitter) -> {
            emitAssetList(appContext, emitter);
        }).map((Function<String[], Boolean>) (String[] value) -> {
            return copyAssetsToCache(releaseList, value);
        }), (Boolean value) -> {
            onCopyComplete(value);
        }, (Throwable throwable) -> {
            onCopyError(throwable);
        });
    }

    /**
     * Ignores the result value; it only reopens the copy gate.
     */
    private static void onCopyComplete(Boolean value) throws Exception {
        copying = false;
    }

    /**
     * Clearing the flag here lets a later failed lookup retry the copy after a listing or copy
     * error.
     */
    private static void onCopyError(Throwable throwable) throws Exception {
        copying = false;
        new StringBuilder("copy error:").append(throwable.toString());
    }

    /**
     * AssetManager.list returns names relative to the folder, such as Rose.png. These are the same
     * form as the table's iconUrl and animateUrl.
     */
    private static void emitAssetList(Context appContext, ObservableEmitter<String[]> emitter) throws Exception {
        emitter.onNext(appContext.getAssets().list("prefabs_gift"));
        emitter.onComplete();
    }

    /**
     * Indexes the listed asset names, then copies the icon and the animation for each prop in
     * releaseList. A file is copied only when it exists in the asset folder and its cache target
     * is still invalid; the check is repeated because the cache may have changed since the scan.
     * An exception thrown here reaches onCopyError through the chain.
     */
    private static Boolean copyAssetsToCache(
            List<VCProto.VPBProp> releaseList,
            String[] value) throws Exception {
        ArrayMap<String, AssetEntry> assets = new ArrayMap<>();
        String rootPath = "file:///android_asset/prefabs_gift" + File.separator;
        for (final String file : value) {
            AssetEntry entry = new AssetEntry(file);
            // The uri is stored, but only the map keys are consulted below.
            entry.uri = rootPath + file;
            assets.put(file, entry);
        }
        for (VCProto.VPBProp prop : releaseList) {
            if (assets.containsKey(prop.iconUrl)) {
                String outPath = resolveCachePath(prop.iconUrl);
                if (!TextUtils.isEmpty(outPath) && !FileHasher.isValidFile(outPath)) {
                    String inPath = "prefabs_gift" + File.separator + prop.iconUrl;
                    AssetLoader.copyAsset(inPath, outPath);
                    new StringBuilder("copy:").append(inPath).append(", to :").append(outPath);
                }
            }
            if (assets.containsKey(prop.animateUrl)) {
                String outPath = resolveCachePath(prop.animateUrl);
                if (!TextUtils.isEmpty(outPath) && !FileHasher.isValidFile(outPath)) {
                    String inPath = "prefabs_gift" + File.separator + prop.animateUrl;
                    AssetLoader.copyAsset(inPath, outPath);
                    new StringBuilder("copy:").append(inPath).append(", to :").append(outPath);
                }
            }
        }
        return true;
    }

    /**
     * Prefers the download folder in the app's external files directory when external storage is
     * mounted or is not removable. If that directory is unavailable, it falls back to download
     * under the cache directory. For example, if getExternalFilesDir returns null, the base
     * becomes the cache path plus /download. A RuntimeException yields null, which the callers
     * treat as a missing file.
     */
    private static String resolveCachePath(String fileName) {
        try {
            File tmpFiles;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) ||
                    !Environment.isExternalStorageRemovable()) {
                tmpFiles = App.getContext().getExternalFilesDir("download");
            } else {
                tmpFiles = null;
            }

            String cachePath = tmpFiles != null ? tmpFiles.getPath() : null;
            if (TextUtils.isEmpty(cachePath)) {
                cachePath = String.format("%s/download", App.getContext().getCacheDir().getPath());
            }

            // By this point the cachePath is non-empty unless even the cache directory path was
            // empty; only in that case is null passed as the base.
            return DownloadFiles.buildPath(!TextUtils.isEmpty(cachePath) ? cachePath : null, DownloadFiles.getFileName(fileName));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
