package com.lorvavan.chat.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.ValidityChecker;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.User;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Screen, window, keyboard, photo and view helpers shared by the screens.
 */
public final class UIHelper {

    public static final int REQUEST_TAKE_PHOTO = 17;
    public static final int REQUEST_PICK_PHOTO = 16;
    public static final int REQUEST_PICK_VIDEO = 18;
    public static final int REQUEST_CROP_PHOTO = 6709;

    /**
     * The Lica camera app, used for photos when it is installed.
     */
    private static final String LICA_PACKAGE = "com.lica.camera";

    private static DisplayMetrics metrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight(float ratio) {
        return (int) (metrics().heightPixels * ratio);
    }

    public static int getScreenHalfWidth() {
        return metrics().widthPixels / 2;
    }

    /**
     * The shade at the bottom of the video covers its lowest third.
     */
    public static int getVideoBottomMaskHeight() {
        return getScreenHeight(1 / 3f);
    }

    /**
     * The full display height, status and navigation bars included.
     */
    public static int getScreenHeightWithStatusBar(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The status bar height where content is drawn under a translucent status bar (API 19 on),
     * else 0.
     */
    public static int getInsetStatusBarHeight(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(context) : 0;
    }

    /**
     * Moves the view below the status bar by adding its height to the top padding.
     */
    public static void fixStatusBar(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getInsetStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Makes a spacer view as tall as the status bar.
     */
    public static void fitStatusBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getInsetStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void showToast(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The page a flow started from, for analytics: the "root" the activity was opened with, else
     * the activity's own name.
     */
    public static String getRoot(Context context) {
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            String root = activity.getIntent() != null ? activity.getIntent().getStringExtra("root") : null;
            return TextUtils.isEmpty(root) ? activity.getClass().getSimpleName() : root;
        }
        return "";
    }

    /**
     * Class name of the app's activity on top of its task, or null.
     */
    @SuppressWarnings("deprecation")
    public static String getForegroundActivity() {
        ActivityManager manager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getClassName();
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A fragment that is a ValidityChecker may take the back press before its activity does.
     */
    public static boolean dispatchBackable(Fragment fragment) {
        return fragment instanceof ValidityChecker && ((ValidityChecker) fragment).isValid();
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void showSystemKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSystemKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void fixInputMethodManagerLeak(Context context) {
        fixInputMethodManagerLeak(context, false);
    }

    /**
     * Clears the views the input method manager still holds from this context, so a finished
     * activity can be collected. With all set, they are cleared whatever context they belong to.
     */
    public static void fixInputMethodManagerLeak(Context context, boolean all) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && (all || ((View) value).getContext() == context)) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Detaches the web view from its container and destroys it.
     */
    public static void fixWebViewLeak(WebView webView, ViewGroup container, Object jsBridge) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (container != null) {
            container.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    public static void setKeepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setKeepScreenOff(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sizes the dialog to the screen width less the margin (dp) on each side.
     */
    public static void setDialogSize(Dialog dialog, int marginDp) {
        Window window = dialog.getWindow();
        if (window != null) {
            int width = getScreenWidth(dialog.getContext()) - NetworkUtils.dpToPx(marginDp) * 2;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static void addPaddingBottom4List(RecyclerView recyclerView) {
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom() + NetworkUtils.dpToPx(60));
    }

    /**
     * A vertical manager that stacks from the end, for chat lists that grow upward.
     */
    public static LinearLayoutManager getStackEndSpeedyLinearLayoutManager(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        manager.setStackFromEnd(true);
        return manager;
    }

    /**
     * Makes a page change of the pager take the given time.
     */
    public static void setViewPagerScrollSmooth(ViewPager viewPager, final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(viewPager.getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the action once, just before the view is first drawn with its size.
     */
    public static void onViewPreDrawCallback(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    /**
     * The number shown in the text view, or 0 when it shows none.
     */
    public static float getTextNumber(TextView textView) {
        try {
            return Float.parseFloat(textView.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getAnchorHeadUrl(VCProto.MatchAnchorItem anchor) {
        return anchor != null && anchor.vcard != null ? anchor.vcard.avatarUrl : "";
    }

    /**
     * Age today for a yyyy-MM-dd birthday; 0 when it does not parse.
     */
    public static int getAge(String dateOfBirth) {
        try {
            return AgeUtils.getAge(System.currentTimeMillis(), UserProfile.Birthday.parseFormatedString(dateOfBirth));
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page in Google Play, else in any app that takes the link.
     */
    public static void goToGpPlayStore(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public static Uri getUriForFile(File file) {
        Context context = App.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    private static File newPhotoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Starts the camera for a photo; the result comes back as REQUEST_TAKE_PHOTO into the
     * returned file.
     */
    public static File takePhoto(Activity activity) {
        File file = newPhotoFile(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        return file;
    }

    public static boolean checkLicaInstalled(Activity activity) {
        return NetworkUtils.isAppInstalled(activity, LICA_PACKAGE);
    }

    /**
     * As takePhoto, with the Lica camera.
     */
    public static File takePhotoLica(Activity activity) {
        File file = newPhotoFile(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setPackage(LICA_PACKAGE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        return file;
    }

    public static void getPhotoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public static void getVideoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        activity.startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }

    /**
     * Asks the system crop screen for an aspectX:aspectY crop written to outUri; the result comes
     * back as REQUEST_CROP_PHOTO.
     */
    public static void cropPhoto(Uri inUri, Uri outUri, int aspectX, int aspectY, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * The rotation the photo's EXIF data asks for, in degrees.
     */
    public static int getPhotoDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap scaled to size and cut to a circle.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, int size) {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * True when every pixel is fully transparent, as a snapshot of a view that shows nothing.
     */
    public static boolean isBitmapTransparent(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pixel : pixels) {
            if (Color.alpha(pixel) != 0) {
                return false;
            }
        }
        return true;
    }

    public static Bitmap buildViewDrawCache(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows the local file when it is there, else the url.
     */
    public static void loadUrlOrPathImage(ImageView imageView, String url, String path) {
        Object model = !TextUtils.isEmpty(path) && new File(path).exists() ? new File(path) : url;
        Glide.with(imageView.getContext()).load(model).into(imageView);
    }

    /**
     * Loads the avatar of the user with this jid as a circle of the given size and hands it to
     * the callback; the placeholder stands in when the user or the image is not there.
     */
    public static void loadCircleAvatarFromJid(String jid, int size, final int placeholder, final ResponseCallback callback) {
        final Context context = App.getInstance();
        User user = ChatSdk.getInstance() != null ? ChatSdk.getInstance().loadUserFromJid(jid) : null;
        String url = user != null ? user.getAvatarURL() : null;
        if (TextUtils.isEmpty(url)) {
            callback.onResponse(getCroppedBitmap(BitmapFactory.decodeResource(context.getResources(), placeholder), size));
            return;
        }
        Glide.with(context).asBitmap().load(url)
                .apply(RequestOptions.circleCropTransform().override(size, size))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onResponse(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onResponse(getCroppedBitmap(BitmapFactory.decodeResource(context.getResources(), placeholder), size));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholderDrawable) {
                    }
                });
    }
}
