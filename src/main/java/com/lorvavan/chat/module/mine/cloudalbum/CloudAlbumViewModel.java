/*
 * Holds the LiveData behind the cloud album screens: device image paths, the album fetched from
 * the server, upload progress and delete results. uploadAlbum runs one independent RxJava pipeline
 * per selected path on IO threads. Each pipeline uploads the image, compressing it first when it
 * is large, and then uploads a one-third-size thumbnail. The two shared counters decide which
 * pipeline finishes last, and that one submits every completed entry to the server in one request.
 * loadCloudAlbum fetches the stored album into albumData, and finishWithSelection ends a picker
 * activity by returning its chosen paths.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.weldania.core.types.ChatUser;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.FileUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class CloudAlbumViewModel extends ViewModel {
    /**
     * Filled with postValue by LocalImagesConsumer, so it may be updated from a background thread.
     */
    final MutableLiveData<List<String>> localImages = new MutableLiveData<>();
    final MutableLiveData<VCProto.CloudAlbumResponse> albumData = new MutableLiveData<>();
    /**
     * Carries three kinds of value: the number of successful uploads so far after each one, 0 when
     * the batch has been saved on the server, and -1 when nothing uploaded or the save failed.
     */
    final MutableLiveData<Integer> uploadStatus = new MutableLiveData<>();
    /**
     * Set by CloudAlbumDeleteCallback, with null meaning the delete failed.
     */
    final MutableLiveData<VCProto.CloudAlbumDeleteResponse> deleteResult = new MutableLiveData<>();

    /**
     * The set is copied into an ArrayList because Intent string-list extras need one, so the
     * returned order is the HashSet's iteration order, not the order the photos were picked.
     */
    public static void finishWithSelection(Activity activity, int result, HashSet<String> selectedPaths) {
        Intent intent = new Intent();
        ArrayList<String> selected = new ArrayList<>();
        selected.addAll(selectedPaths);
        intent.putStringArrayListExtra("selected", selected);
        activity.setResult(result, intent);
        activity.finish();
    }

    /**
     * 上传照片
     */
    public final void uploadAlbum(final Set<String> paths) {
        // Synchronized because each path's pipeline can finish on its own IO thread and add to
        // this list concurrently.
        final List<VCProto.CloudAlbum> cloudAlbumList = Collections.synchronizedList(new ArrayList<VCProto.CloudAlbum>());
        // Counts finished paths, successful or failed, so that exactly one pipeline sees the total
        // and submits the batch.
        final AtomicInteger doneCount = new AtomicInteger(0);
        // An empty set starts no pipeline, so no status is ever posted for it.
        for (final String path : paths) {
            // Filled in two stages, url after the full image upload and thumbUrl after the
            // thumbnail upload, and added to the list only once both are set.
            final VCProto.CloudAlbum cloudAlbum = new VCProto.CloudAlbum();

            Observable.just(path)
                    .flatMap(new Function() {
                        @Override
                        public final Object apply(Object value) throws Exception {
                            String input = (String) value;
                            // 上传原图
                            // 如果图片太大就压缩再上传
                            File originFile = new File(input);
                            new StringBuilder("uploadFile compress before ").append(originFile.length());
                            // The limit is 1,048,576 bytes: a 3 MB photo is recompressed, while an
                            // 800 KB photo or a missing file goes up unchanged.
                            if (originFile.exists() && originFile.length() > 1024 * 1024) {
                                Bitmap origin = BitmapFactory.decodeFile(input);
                                // A timestamp plus a random UUID keeps names unique when several
                                // pipelines write to the same cache folder at once.
                                String compressPath = App.getContext().getExternalCacheDir().getAbsolutePath() + "/cloud_album/" + System.currentTimeMillis() + "_" + UUID.randomUUID();
                                // Quality 50; if saving fails, input still points at the original
                                // file, which is then uploaded instead.
                                if (FileUtils.saveBitmap(origin, compressPath, 50)) {
                                    input = compressPath;
                                }
                            }
                            File file = new File(input);
                            new StringBuilder("uploadFile compress after ").append(file.length());
                            return ApiHelper.uploadFile(file, null);
                        }
                    }, false)
                    .flatMap(new Function() {
                        @Override
                        public final Object apply(Object value) throws Exception {
                            // The upload result is read as a ChatUser, and its url becomes the
                            // album entry's full-image address.
                            ChatUser input = (ChatUser) value;
                            new StringBuilder("uploadFile success ").append(input.url);
                            cloudAlbum.url = input.url;

                            // 上传缩略图
                            // 缩略图, 采用压缩比例9倍
                            String thumbFolder = App.getContext().getExternalCacheDir().getAbsolutePath() + "/cloud_album/";
                            // This decodes the original path captured from the loop, not the
                            // compressed copy; the local path declared further down is not yet in
                            // scope here.
                            Bitmap origin = BitmapFactory.decodeFile(path);
                            //通过这个bitmap获取图片的宽和高
                            Bitmap bitmap = origin;
                            // Both sides are divided by 3 with integer division, e.g. 3000x2000
                            // becomes 1000x666, about a ninth of the pixels.
                            Bitmap thumb = ThumbnailUtils.extractThumbnail(
                                    bitmap,
                                    bitmap.getWidth() / 3,
                                    bitmap.getHeight() / 3);
                            String thumbPath = thumbFolder + "thumbnail_" + System.currentTimeMillis() + "_" + UUID.randomUUID();
                            String path = FileUtils.saveBitmap(thumb, thumbPath, 100) ? thumbPath : null;

                            // RxJava treats a null mapper result as an error, so this path ends in
                            // the error consumer, counted as done but never added to the list.
                            if (path == null) {
                                return null;
                            }

                            return ApiHelper.uploadFile(new File(path), null);
                        }
                    }, false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Consumer() {
                        // Runs when the thumbnail upload emits, on an IO thread, which is why the
                        // LiveData updates use postValue.
                        @Override
                        public final void accept(Object value) throws Exception {
                            ChatUser uploadResult = (ChatUser) value;
                            new StringBuilder("uploadThumb success ").append(uploadResult.url);
                            cloudAlbum.thumbUrl = uploadResult.url;
                            cloudAlbumList.add(cloudAlbum);
                            // 上传成功通知UI
                            uploadStatus.postValue(cloudAlbumList.size());

                            // Only the pipeline whose increment reaches paths.size() continues;
                            // with 3 paths the counter reads 1, 2, 3 and only the third caller
                            // submits.
                            if (doneCount.incrementAndGet() != paths.size()) {
                                return;
                            }
                            // The add request's success posts 0 and its failure posts -1, so the
                            // final status follows the per-upload counts.
                            if (cloudAlbumList.isEmpty()) {
                                // 没有可上传的
                                uploadStatus.postValue(-1);
                            } else {
                                // 提交到服务器
                                ApiProvider.requestCloudAlbumAdd(null, cloudAlbumList.toArray(new VCProto.CloudAlbum[cloudAlbumList.size()]), null, new ApiCallback() {
                                    @Override
                                    public final void onSuccess(Object data) {
                                        uploadStatus.postValue(0);
                                    }

                                    @Override
                                    public final void onFail(String errMsg) {
                                        uploadStatus.postValue(-1);
                                    }
                                });
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public final void accept(Object value) throws Exception {
                            Throwable throwable = (Throwable) value;
                            new StringBuilder("uploadFile fail ").append(throwable.getMessage());
                            // A failure still counts as done, so the batch completes: if 1 of 3
                            // paths fails last, this handler submits the other two.
                            if (doneCount.incrementAndGet() != paths.size()) {
                                return;
                            }
                            if (cloudAlbumList.isEmpty()) {
                                // 没有可上传的
                                uploadStatus.postValue(-1);
                            } else {
                                // 提交到服务器
                                ApiProvider.requestCloudAlbumAdd(null, cloudAlbumList.toArray(new VCProto.CloudAlbum[cloudAlbumList.size()]), null, new ApiCallback() {
                                    @Override
                                    public final void onSuccess(Object data) {
                                        uploadStatus.postValue(0);
                                    }

                                    @Override
                                    public final void onFail(String errMsg) {
                                        uploadStatus.postValue(-1);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    public final void loadCloudAlbum() {
        // albumData becomes the server response on success and null on failure, so observers must
        // handle null.
        ApiProvider.requestCloudAlbum(null, new ApiCallback() {
            @Override
            public final void onSuccess(Object data) {
                VCProto.CloudAlbumResponse cloudAlbumResponse = (VCProto.CloudAlbumResponse) data;
                albumData.setValue(cloudAlbumResponse);
            }

            @Override
            public final void onFail(String errMsg) {
                albumData.setValue(null);
            }
        });
    }
}
