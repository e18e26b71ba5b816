/*
 * Builds and caches the rounded cover bitmaps that fill a grid of show slots. getShowImages fills
 * a 3-by-4 grid from PNGs saved under cacheDir, pruning old files first, or renders the twelve
 * bundled drawables and saves them when too few files are cached. fetchShows asks the server for
 * anchors, filters them with filterBlocked and filterNoPlayUrl, and loads up to three covers
 * through loadAnchorImage, reusing a saved PNG when prefs maps the cover URL to an existing file.
 * Each asynchronous branch shares a one-element counter and delivers the slots once it reaches
 * zero, while pendingCallbacks decides whether a finished fetch is logged as success or
 * manual_finish.
 */
package com.lorvavan.chat.module.show;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;
import com.lorvavan.chat.module.show.view.AnchorSlot;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.protocol.nano.VCProto.MatchAnchorItem;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.support.glide.transformations.RoundedCornersTransformation;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.FileUtils;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the grid size, cache directory, prefs map and pending callback set
 * are shared by all callers.
 */
public final class ShowImageCache {
    /**
     * This is the screen width minus DensityUtil.dp2px(24F), split into three columns. The height is 1.5 times
     * the width; for example, a width of 300 gives a height of 450.
     */
    public static int itemWidth = (NetworkUtils.getScreenWidth() - DensityUtil.dp2px(24F)) / 3;
    public static int itemHeight = itemWidth * 3 / 2;
    /**
     * Defaults to 15 and is replaced by the duration field of each successful fetchShows response.
     */
    public static int duration = 15;
    /**
     * Concatenating the File returned by getExternalCacheDir uses its path string, so saved PNGs
     * go into a showImages subfolder of the external cache.
     */
    static final String cacheDir = App.getInstance().getExternalCacheDir() + "/showImages";

    /**
     * Twelve bundled fallback images, indexed as i * 4 + j so each fills one cell of the 3-by-4
     * grid built by getShowImages; the array must keep at least 12 entries.
     */
    private static final int[] showDrawableIds = new int[]{
            R.drawable.show0,
            R.drawable.show1,
            R.drawable.show2,
            R.drawable.show3,
            R.drawable.show4,
            R.drawable.show5,
            R.drawable.show6,
            R.drawable.show7,
            R.drawable.show8,
            R.drawable.show9,
            R.drawable.show10,
            R.drawable.show11,
    };

    /**
     * Maps a remote cover URL to the path of the PNG saved for it; loadAnchorImage reads and
     * writes it and pruneMissingEntries drops entries whose file is gone.
     */
    static SharedPreferences prefs = App.getInstance().getSharedPreferences("showImages", Context.MODE_PRIVATE);
    /**
     * Holds at most the callback of the latest fetchShows call, since fetchShows clears it before
     * adding; a response whose callback is no longer here is logged as manual_finish.
     */
    static HashSet<ApiCallback> pendingCallbacks = new HashSet<>();

    /**
     * An in-flight fetchShows response then takes its manual_finish branch and still calls the
     * callback with empty slots; if image loads have already started, they finish and
     * onImageDownloadEnd logs them as manual_finish.
     */
    public static void cancelRequests() {
        pendingCallbacks.clear();
    }

    /**
     * Delivers a 3-by-4 grid through callback.onSuccess, or the error message through
     * callback.onFail if the outer async body throws. Each filled cell has tag set to a local PNG
     * path and snapshot to its bitmap; in the bundled-image path a cell whose load fails keeps
     * null fields.
     */
    public static void getShowImages(final Context context, final ApiCallback<AnchorSlot[][]> callback) {
        RxSchedulers.subscribeAsync(Observable.create(new ObservableOnSubscribe<AnchorSlot[][]>() {
            @Override
            public void subscribe(final ObservableEmitter<AnchorSlot[][]> emitter) throws Exception {
                pruneMissingEntries();

                // 缓存文件超过60个时，删除时间戳异常或超过30天的文件
                File file = new File(cacheDir);
                if (file.exists()) {
                    File[] flist = file.listFiles();
                    // With 12 or more files the grid comes from disk; an empty directory, 1 to 11
                    // files or a null listing falls through to clearing the directory and using
                    // the bundled images.
                    if (flist != null && flist.length >= 12) {
                        // Names start with the save time in milliseconds, so for timestamps of
                        // equal digit count name order puts older files first and the deletion
                        // loop meets them in that order.
                        Arrays.sort(flist, (file2, file3) -> compareByName(file2, file3));
                        int fileNum = flist.length;
                        if (fileNum > 60) {
                            for (File f2 : flist) {
                                // A name such as 123456-789.png splits to a first part of 123456;
                                // a name without a numeric prefix fails Long.valueOf and keeps 0,
                                // which counts as expired below.
                                String[] fName = f2.getName().split("-");
                                String timeStr = "0";
                                if (fName.length > 0) {
                                    timeStr = fName[0];
                                }
                                long fileTimeStamp = 0;
                                try {
                                    fileTimeStamp = Long.valueOf(timeStr);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A file is removed when its time is in the future or older than
                                // 30 days; the L suffix keeps 30 * 24 * 60 * 60 * 1000 =
                                // 2,592,000,000 in long arithmetic, since it exceeds the int
                                // maximum of 2,147,483,647.
                                if (fileTimeStamp > System.currentTimeMillis()
                                        || fileTimeStamp < System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000) {
                                    f2.delete();
                                    fileNum--;
                                    // Deletion stops as soon as the count reaches 60, so with 75
                                    // files at most 15 are removed even if more are stale, and at
                                    // least 12 remain for the grid below.
                                    if (fileNum == 60) {
                                        break;
                                    }
                                    new StringBuilder("delete file ").append(f2.getName());
                                }
                            }
                        }
                        // The directory is listed again so deleted files are left out, then
                        // shuffled so each call shows a random 12 of the cached PNGs.
                        List<File> list = Arrays.asList(file.listFiles());
                        Collections.shuffle(list);

                        AnchorSlot[][] slots = new AnchorSlot[3][];
                        for (int i = 0; i < 3; i++) {
                            slots[i] = new AnchorSlot[4];
                            for (int j = 0; j < 4; j++) {
                                AnchorSlot slot = new AnchorSlot();
                                // Cell (i, j) takes the (i * 4 + j)th shuffled file, so row 2,
                                // column 3 uses index 11, the last of the 12 needed.
                                String filePath = list.get(i * 4 + j).getAbsolutePath();
                                slot.tag = filePath;
                                slot.snapshot = BitmapFactory.decodeFile(slot.tag);
                                slots[i][j] = slot;
                            }
                        }
                        emitter.onNext(slots);
                        return;
                    }

                    // Reached with fewer than 12 files or a null listing: the partial set is wiped
                    // so the bundled images below start a fresh cache.
                    FileHasher.clearDirectory(cacheDir);
                }

                // 使用内置图片
                // Glide loads from the main thread; its targets answer there too.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    // Counts the 12 pending cells; it is a one-element array so the anonymous
                    // Glide and Rx callbacks can decrement it, and the callback that brings it to
                    // zero emits the grid.
                    final int[] counter = {3 * 4};
                    AnchorSlot[][] slots = new AnchorSlot[3][];
                    for (int i = 0; i < 3; i++) {
                        slots[i] = new AnchorSlot[4];
                        for (int j = 0; j < 4; j++) {
                            final AnchorSlot slot = new AnchorSlot();
                            slots[i][j] = slot;
                            // Uses the same i * 4 + j index as the disk path, mapping the twelve
                            // drawables one-to-one onto the grid.
                            final int resId = showDrawableIds[i * 4 + j];
                            ((GlideRequests) Glide.with(context)).asBitmap()
                                    .load(Integer.valueOf(resId))
                                    .apply(GlideUtils.getCenterCropOptions())
                                    .transform(new RoundedCornersTransformation(DensityUtil.dp2px(6F), itemWidth, itemHeight))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(Drawable error) {
                                            super.onLoadFailed(error);
                                            // A failed load still counts toward completion,
                                            // leaving this cell's snapshot and tag null so the
                                            // grid is not held back.
                                            counter[0]--;
                                            if (counter[0] == 0) {
                                                emitter.onNext(slots);
                                            }
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap bitmap,
                                                      com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            final Bitmap bitmap2 = bitmap;
                                            // Saving goes through RxSchedulers.subscribeAsync; the
                                            // file name joins currentTimeMillis and nanoTime with
                                            // a dash, the format the expiry check in the disk path
                                            // parses.
                                            RxSchedulers.subscribeAsync(Observable.create(new ObservableOnSubscribe<Object>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                                    String snapshotPath = cacheDir + "/"
                                                            + System.currentTimeMillis() + "-"
                                                            + System.nanoTime() + ".png";
                                                    FileUtils.saveBitmap(bitmap2, snapshotPath);
                                                    slot.snapshot = bitmap;
                                                    slot.tag = snapshotPath;
                                                    emitter.onNext(slot);
                                                }
                                            }), new Consumer<Object>() {
                                                @Override
                                                public void accept(Object pair) throws Exception {
                                                    counter[0]--;
                                                    if (counter[0] == 0) {
                                                        emitter.onNext(slots);
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    throwable.printStackTrace();
                                                    // A save error also decrements, so a cell's outcome
                                                    // reaches the counter whether the save succeeds or
                                                    // not.
                                                    counter[0]--;
                                                    if (counter[0] == 0) {
                                                        emitter.onNext(slots);
                                                    }
                                                }
                                            });
                                        }

                                    });
                        }
                    }
                });
            }
        }), new Consumer<AnchorSlot[][]>() {
            @Override
            public void accept(AnchorSlot[][] slots) throws Exception {
                callback.onSuccess(slots);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only exceptions thrown inside the outer subscribe body reach here; per-cell load
                // and save failures are absorbed by the counter instead.
                callback.onFail(throwable.getMessage());
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Requests num anchors and answers through callback.onSuccess in each outcome shown here,
     * including request failure, an empty filtered list and cancellation; onFail is not called on
     * this path.
     */
    public static void fetchShows(final Context context,
                                  final int num,
                                  final ApiCallback<AnchorSlot[]> callback,
                                  final String fruitType) {
        // Clearing before adding leaves only this callback pending, so an older call still waiting
        // on the server takes its manual_finish branch.
        pendingCallbacks.clear();
        pendingCallbacks.add(callback);
        AnalyticsReporter.logShowRequest(num, fruitType);
        ApiProvider.requestFruits(null, num, new ApiCallback<VCProto.VideoShowResponse>() {
            @Override
            public void onSuccess(VCProto.VideoShowResponse response) {
                new StringBuilder("pickNewFruits ").append(response);
                duration = response.duration;
                MatchAnchorItem[] items = response.anchorInfo;
                // totalSize is the count before filtering and is what the success log reports.
                int totalSize = items.length;

                if (pendingCallbacks.contains(callback)) {
                    handleFruits(context, callback, fruitType, totalSize, items);

                } else {
                    AnalyticsReporter.logShowRequestResult(0, "manual_finish", fruitType, false, "");
                    callback.onSuccess(new AnchorSlot[3]);
                }
            }

            @Override
            public void onFail(String error) {
                if (pendingCallbacks.contains(callback)) {
                    AnalyticsReporter.logShowRequestResult(0, "request_fail", fruitType, false, error);
                    callback.onSuccess(new AnchorSlot[3]);
                } else {
                    AnalyticsReporter.logShowRequestResult(0, "manual_finish", fruitType, false, "");
                    callback.onSuccess(new AnchorSlot[3]);
                }
            }
        });

    }

    /**
     * Filters the response, then loads covers for at most 5 - 1 - 1 = 3 anchors in response order;
     * with 7 usable anchors only the first 3 load, and with 2 the result array still has length 3
     * and its last cell stays null.
     */
    private static void handleFruits(final Context context,
                                     final ApiCallback<AnchorSlot[]> callback,
                                     final String fruitType,
                                     int totalSize, MatchAnchorItem[] items) {
        items = filterBlocked(items, fruitType);
        new StringBuilder("handleFruits filterBlocked ").append(items.length);
        items = filterNoPlayUrl(items, fruitType);
        new StringBuilder("handleFruits filterNoPlayUrl ").append(items.length);

        if (items.length > 0) {
            AnalyticsReporter.logShowRequestResult(totalSize, "", fruitType, true, "");
            int requestSize = Math.min(items.length, 5 - 1 - 1);
            // Each started anchor decrements this shared counter once, when its cover is decoded,
            // saved or given up, and the anchor that reaches zero delivers the slots.
            final int[] counter = {requestSize};
            final AnchorSlot[] slots = new AnchorSlot[5 - 1 - 1];
            for (int i = 0; i < requestSize; i++) {
                AnchorSlot slot = new AnchorSlot();
                slot.anchor = items[i];
                MatchAnchorItem anchor = slot.anchor;
                // 优先使用第一张相册图片，其次使用头像
                List<String> coverUrls = new ArrayList<>();
                String[] albums = anchor.vcard.albums;
                // The first album image is tried before the avatar; loadAnchorImage moves on to
                // the next URL in coverUrls when a load fails.
                if (albums != null && albums.length > 0 && !TextUtils.isEmpty(albums[0])) {
                    coverUrls.add(albums[0]);
                }
                if (!TextUtils.isEmpty(anchor.vcard.avatarUrl)) {
                    coverUrls.add(anchor.vcard.avatarUrl);
                }
                // An anchor with no usable URL counts as finished at once and leaves its cell
                // null; if it is the last one, delivery happens here.
                if (coverUrls.isEmpty()) {
                    counter[0]--;
                    if (counter[0] == 0) {
                        onImageDownloadEnd(callback, slots, fruitType);
                    }
                    continue;
                }
                // The cover URL is kept in tag so loadAnchorImage can use it both as the Glide
                // source and as the prefs key.
                slot.tag = coverUrls.get(0);
                slots[i] = slot;
                loadAnchorImage(context, callback, fruitType, counter, slots, slot, coverUrls);
            }
        } else {
            // Logged as a failure when filtering leaves nothing, yet the caller still gets an
            // empty three-cell array through onSuccess.
            AnalyticsReporter.logShowRequestResult(0, "request_fail", fruitType, false, "response size 0");
            callback.onSuccess(new AnchorSlot[5 - 1 - 1]);
        }
    }

    /**
     * Loads one slot's cover: a PNG already saved for the URL in tag is decoded from disk,
     * otherwise the URL is fetched with the same center crop and 6dp rounded corners as the
     * bundled images and then saved. After a failed fetch it recurses with the next URL without
     * touching counter, so each slot decrements the shared counter once.
     */
    private static void loadAnchorImage(final Context context,
                                        final ApiCallback<AnchorSlot[]> callback,
                                        final String fruitType,
                                        final int[] counter,
                                        final AnchorSlot[] slots,
                                        final AnchorSlot slot,
                                        final List<String> coverUrls) {
        // An empty default or a path whose file was deleted both fall through to the network
        // fetch.
        final String cachedPath = prefs.getString(slot.tag, "");
        if (!TextUtils.isEmpty(cachedPath) && new File(cachedPath).exists()) {
            RxSchedulers.subscribeAsync(Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    slot.snapshot = BitmapFactory.decodeFile(cachedPath);
                    // After a hit, tag switches from the URL to the local PNG path, matching what
                    // a fresh download leaves in it.
                    slot.tag = cachedPath;
                    new StringBuilder("decode image ").append(cachedPath);
                    emitter.onNext(slot);
                }
            }), new Consumer<Object>() {
                @Override
                public void accept(Object slot) throws Exception {
                    counter[0]--;
                    if (counter[0] == 0) {
                        onImageDownloadEnd(callback, slots, fruitType);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    new StringBuilder("handleBitmap ").append(throwable.getMessage());
                    // A decode error still decrements so the batch can finish, and this slot is
                    // delivered without a snapshot.
                    AnalyticsReporter.logShowDownloadResult(false, "decode_fail", throwable.getMessage(), fruitType);
                    throwable.printStackTrace();
                    counter[0]--;
                    if (counter[0] == 0) {
                        onImageDownloadEnd(callback, slots, fruitType);
                    }
                }
            });
            return;
        }

        String url = slot.tag;
        ((GlideRequests) Glide.with(context)).asBitmap()
                .load(url)
                .apply(GlideUtils.getCenterCropOptions())
                .transform(new RoundedCornersTransformation(DensityUtil.dp2px(6F), itemWidth, itemHeight))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable error) {
                        // When the album image fails, the first URL is dropped and the avatar
                        // tried; for example [album, avatar] becomes [avatar] and the recursive
                        // call loads it.
                        if (coverUrls.size() > 1) {
                            new StringBuilder("handleFruits onLoadFailed album").append(slot.tag);
                            coverUrls.remove(0);
                            slot.tag = coverUrls.get(0);
                            loadAnchorImage(context, callback, fruitType, counter, slots, slot, coverUrls);
                        } else {
                            new StringBuilder("handleFruits onLoadFailed avatar").append(slot.tag);
                            AnalyticsReporter.logShowDownloadResult(false, "no_picture", slot.tag, fruitType);
                            super.onLoadFailed(error);
                            // With no URL left the slot counts as finished; reaching zero here
                            // calls callback.onSuccess directly, without the per-slot logging done
                            // by onImageDownloadEnd.
                            counter[0]--;
                            if (counter[0] == 0) {
                                callback.onSuccess(slots);
                            }
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        final Bitmap bitmap2 = bitmap;
                        RxSchedulers.subscribeAsync(Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                String snapshotUrl = cacheDir + "/"
                                        + System.currentTimeMillis() + "-"
                                        + System.nanoTime() + ".png";
                                FileUtils.saveBitmap(bitmap2, snapshotUrl);
                                // The prefs entry is written while tag still holds the source URL,
                                // so the key is the URL and the value the new PNG path;
                                // reassigning tag first would store the path under itself.
                                prefs.edit().putString(slot.tag, snapshotUrl).apply();
                                slot.snapshot = bitmap2;
                                slot.tag = snapshotUrl;
                                emitter.onNext(slot);
                            }
                        }), new Consumer<Object>() {
                            @Override
                            public void accept(Object slot) throws Exception {
                                counter[0]--;
                                if (counter[0] == 0) {
                                    onImageDownloadEnd(callback, slots, fruitType);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                new StringBuilder("handleBitmap ").append(throwable.getMessage());
                                AnalyticsReporter.logShowDownloadResult(false, "save_fail", throwable.getMessage(), fruitType);
                                throwable.printStackTrace();
                                counter[0]--;
                                if (counter[0] == 0) {
                                    onImageDownloadEnd(callback, slots, fruitType);
                                }
                            }
                        });
                    }

                });
    }

    /**
     * Hands the slots to the caller first, then logs one download result per slot that got a
     * bitmap: success if the callback is still in pendingCallbacks, manual_finish if
     * cancelRequests or a newer fetchShows removed it.
     */
    private static void onImageDownloadEnd(
            ApiCallback<AnchorSlot[]> callback,
            AnchorSlot[] slots,
            String fruitType) {
        callback.onSuccess(slots);
        boolean isSuccess = pendingCallbacks.contains(callback);
        for (AnchorSlot slot : slots) {
            if (slot != null && slot.snapshot != null) {
                AnalyticsReporter.logShowDownloadResult(isSuccess,
                        isSuccess ? "" : "manual_finish",
                        "",
                        fruitType);
            }
        }
    }

    /**
     * Plain string order of names, used to sort cached PNGs by their timestamp prefix.
     */
    private static int compareByName(File a, File b) {
        return a.getName().compareTo(b.getName());
    }

    /**
     * Keeps response order and drops anchors with an empty jid or one that ApiHelper.isBlocked
     * reports, logging each dropped one as blocked; an empty input gives an empty array.
     */
    public static MatchAnchorItem[] filterBlocked(MatchAnchorItem[] items, String fruitType) {
        List<MatchAnchorItem> itemList = new ArrayList<>();
        for (MatchAnchorItem item : items) {
            if (TextUtils.isEmpty(item.jid) || ApiHelper.isBlocked(item.jid)) {
                AnalyticsReporter.logShowDownloadResult(false, "blocked", item.jid, fruitType);
                continue;
            }

            itemList.add(item);
        }
        return itemList.toArray(new MatchAnchorItem[itemList.size()]);
    }

    public static MatchAnchorItem[] filterNoPlayUrl(MatchAnchorItem[] items, String fruitType) {
        // When InfoCacheManager.isSightEnabled is true the same array comes back unfiltered.
        if (InfoCacheManager.isSightEnabled()) {
            return items;
        }

        List<MatchAnchorItem> itemList = new ArrayList<>();
        for (MatchAnchorItem item : items) {
            // An anchor stays if it has either a pullUrl or a qcVideoUrl; only those with neither
            // are dropped and logged as no_url.
            if (TextUtils.isEmpty(item.pullUrl) && TextUtils.isEmpty(item.qcVideoUrl)) {
                AnalyticsReporter.logShowDownloadResult(false, "no_url", item.jid, fruitType);
                continue;
            }

            itemList.add(item);
        }
        return itemList.toArray(new MatchAnchorItem[itemList.size()]);
    }

    /**
     * Blurs each column vertically with a box average over up to radios rows above and below,
     * keeping every pixel's original alpha. A radius of 0 or less returns the input untouched;
     * with canReuseInBitmap false a mutable copy is changed and returned, otherwise the input
     * itself is overwritten.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radios, boolean canReuseInBitmap) {
        if (radios <= 0) return bitmap;

        Bitmap mutableBitmap = canReuseInBitmap ?
                bitmap
                : bitmap.copy(bitmap.getConfig(), true);

        //获得bitmap对象的宽和高
        int w = mutableBitmap.getWidth();
        // The radius is then capped at (h - 1) / 2; for a height of 100 that cap is 49.
        int h = mutableBitmap.getHeight();

        //求出模糊半径
        radios = radios > (h - 1) / 2 ? (h - 1) / 2 : radios;

        //记录bitmap中每个像素点的颜色信息。
        int[] pix = new int[w * h];
        //获得个像素的ARGB（alpha、Red、Green、Blue）值
        mutableBitmap.getPixels(pix, 0, w, 0, 0, w, h);

        //每一列的RGB累加值，alpha保持原值
        int[] a = new int[h];
        int[] r = new int[h];
        int[] g = new int[h];
        int[] b = new int[h];

        // 仅沿垂直方向模糊
        for (int x = 0; x < w; x++) {
            // Row 0 seeds the running sums; alpha is kept in place by its mask rather than summed,
            // since only RGB is averaged.
            a[0] = pix[x] & 0xff000000;
            r[0] = (pix[x] >> 16) & 0xff;
            g[0] = (pix[x] >> 8) & 0xff;
            b[0] = pix[x] & 0xff;

            for (int y = 1; y < h; y++) {
                int index = y * w + x;
                int color = pix[index];

                a[y] = color & 0xff000000;
                // r[y] becomes the sum of red over rows 0 to y, so any window sum is the
                // difference of two entries.
                r[y] = ((color >> 16) & 0xff) + r[y - 1];
                g[y] = ((color >> 8) & 0xff) + g[y - 1];
                b[y] = (color & 0xff) + b[y - 1];
            }

            for (int y = 0; y < h; y++) {
                int min = y - radios;
                int max = y + radios;
                min = min < 0 ? 0 : min;
                max = max > (h - 1) ? (h - 1) : max;

                // The average covers rows min + 1 through max, size of them; for radios 2 at y =
                // 5, min 3 and max 7 give rows 4 to 7 divided by 4. Near the edges the window
                // shrinks, so y = 0 averages rows 1 and 2.
                int size = max - min;

                int index = y * w + x;
                int rr = (r[max] - r[min]) / size;
                int gg = (g[max] - g[min]) / size;
                int bb = (b[max] - b[min]) / size;

                // The averaged channels are packed back beside the untouched alpha bits; each
                // stays within 0 to 255 because it is a mean of 8-bit values.
                int color = a[y] | (rr << 16) | (gg << 8) | bb;
                pix[index] = color;
            }
        }

        //通过新获GRB值设置bitmap中的颜色
        mutableBitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return mutableBitmap;
    }

    /**
     * Removes URL entries whose saved PNG is gone, so prefs only points at files that existed when
     * this ran; values are cast to String because this class writes them only with putString.
     */
    static void pruneMissingEntries() {
        Map<String, ?> prefsMap = prefs.getAll();
        if (prefsMap != null) {
            for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                String key = entry.getKey();
                String value = (String) entry.getValue();
                if (!new File(value).exists()) {
                    prefs.edit().remove(key).apply();
                }
            }
        }
    }
}
