/*
 * Downloads an image by URL with Glide on the IO scheduler and reads its pixel bounds without
 * decoding the bitmap. It then delivers the file and its height-to-width ratio on the main thread
 * to a ResultCallback. The subscription is bound to the activity and ends when the activity is
 * destroyed. applyAspectRatio takes that ratio and writes it as a dimension ratio onto a view
 * inside a ConstraintLayout. When the provider reports type 0, it also pushes another view down by
 * the status bar height.
 */
package com.lorvavan.chat.module.activities;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.SingleTransformer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Helper for loading activity images
 *
 */
public final class ActivityImageHelper {

    /**
     * aspectRatio is height divided by width, so an image 600 px wide and 300 px tall gives 0.5.
     */
    public static final class LoadedImage {
        public File file;
        public float aspectRatio;

        LoadedImage(File file, float aspectRatio) {
            this.file = file;
            this.aspectRatio = aspectRatio;
        }
    }

    /**
     * 加载网络图片，并且拿到图片的比例
     *
     * @param activity {@link RxAppCompatActivity}
     * @param url {@link String}
     * @param callback receives the {@link LoadedImage}
     */
    @SuppressLint("CheckResult")
    public static void loadImage(RxAppCompatActivity activity,
                                 String url,
                                 ActivityEntry.ResultCallback<LoadedImage> callback) {
        // The blocking download runs inside Single.create, and its File is mapped to a LoadedImage
        // by reading the image bounds.
        Single<LoadedImage> loadedImage = Single.create((SingleOnSubscribe<File>) emitter -> downloadImage(activity, url, emitter))
                .map(ActivityImageHelper::decodeImageSize);
        // subscribeOn(io) keeps the blocking future.get off the main thread, and
        // observeOn(mainThread) lets callbacks touch views.
        Single<LoadedImage> loadedImageWithTransition = loadedImage
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // Bound to the activity lifecycle until DESTROY
        Single.wrap(((SingleTransformer<LoadedImage, LoadedImage>) io.reactivex.internal.functions.ObjectHelper.requireNonNull(
                activity.<LoadedImage>bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY), "transformer is null"))
                .apply(loadedImageWithTransition))
                .subscribe(result -> notifySuccess(callback, result),
                        e -> notifyError(callback, e));
    }

    /**
     * Integer.MIN_VALUE is Glide's original-size marker, so the file is fetched without resizing.
     */
    private static void downloadImage(RxAppCompatActivity activity, String url, SingleEmitter emitter) throws Exception {
        com.bumptech.glide.request.FutureTarget<File> future = Glide.with(activity)
                .downloadOnly()
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .load(url)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            // Blocks until Glide finishes or fails the download.
            File file = future.get();
            "loadUrl get:".concat(String.valueOf(file));
            // A null or missing file is reported as an IllegalStateException that names the URL.
            if (file != null && file.exists()) {
                emitter.onSuccess((Object) file);
            } else {
                emitter.onError(new IllegalStateException("failed to load: ".concat(String.valueOf(url))));
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.getStackTraceString(e);
            e.printStackTrace();
            // Once the subscription is disposed, for example after the activity is destroyed, the
            // error is not passed on.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private static LoadedImage decodeImageSize(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        //互联网获取的文件流，decode文件拿到图片的宽和高
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int imgHeight = options.outHeight;
        int imgWidth = options.outWidth;

        // For a 1080 px wide, 540 px tall file this yields 540 / 1080 = 0.5.
        return new LoadedImage(file, imgHeight * 1.0f / imgWidth);
    }

    /**
     * 加载成功之后的回调
     */
    private static void notifySuccess(ActivityEntry.ResultCallback<LoadedImage> callback,
                                      LoadedImage loaded) throws Exception {
        "accept:".concat(String.valueOf(loaded.file.getAbsolutePath()));
        // With a null callback the result is dropped without any other effect.
        if (callback != null) {
            callback.onSuccess(loaded);
        }
    }

    private static void notifyError(ActivityEntry.ResultCallback<LoadedImage> callback,
                                    Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onError(throwable);
        }
    }

    /**
     * 设置图片的比例，对image进行操作
     */
    public static void applyAspectRatio(LoadedImage loadedImage,
                                        ConstraintLayout root,
                                        int targetViewId,
                                        ResultTypeProvider resultTypeProvider,
                                        View v) {
        // Only a provider returning type 0 shifts v down by the status bar height; v must carry
        // ConstraintLayout.LayoutParams or the cast fails.
        if (resultTypeProvider != null && resultTypeProvider.getType() == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            layoutParams.topMargin +=
                    UIHelper.getStatusBarHeight(App.getContext());
            v.setLayoutParams(layoutParams);
        }
        //给目标view设置宽高比
        androidx.constraintlayout.widget.ConstraintSet constraint = new androidx.constraintlayout.widget.ConstraintSet();
        // Cloning root first keeps its existing constraints, so applyTo changes only the ratio of
        // the target view.
        constraint.clone(root);

        // The ratio is written as width:height, so an aspectRatio of 0.5 becomes "1:0.5", a view
        // half as tall as it is wide.
        String ratio = "1:".concat(String.valueOf(loadedImage.aspectRatio));
        constraint.setDimensionRatio(targetViewId, ratio);
        constraint.applyTo(root);
    }

}
