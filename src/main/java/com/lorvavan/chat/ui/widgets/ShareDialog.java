/*
 * Share sheet that logs its display and, on a tap, picks a target app by the tapped view's tag,
 * which indexes the parallel share_apps and share_app_names arrays. The share needs write-storage
 * permission and an installed target. It then sends a PNG from the external cache with ACTION_SEND
 * to that package. If the file is not there yet, the bundled share drawable is first written to
 * the cache through RxSchedulers.subscribe, and later shares reuse that file.
 */
package com.lorvavan.chat.ui.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.CallbackBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareDialog extends BaseDialog {

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        AnalyticsReporter.logEvent("event_me_share_show");
        CallbackBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_share, parent, false);
        binding.setCallback(new ShareListener() {

            @Override
            public void onCancel(View view) {
                dismiss();
            }

            @Override
            public void onShare(View view) {

                // Without permission it only requests it with request code 1, or does nothing when
                // the context is not an Activity, and returns; the user has to tap again after
                // granting.
                if (!PermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (context instanceof Activity) {
                        ActivityCompat.requestPermissions(((Activity) context), new
                                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    return;
                }

                String[] shareApps = view.getResources().getStringArray(R.array.share_apps);
                String[] shareAppNames = view.getResources().getStringArray(R.array.share_app_names);
                // The tag must be a decimal string: "2" selects the third package and the third
                // display name, so both arrays need the same order and length.
                String index = (String) view.getTag();

                String app = shareApps[Integer.parseInt(index)];
                String appName = shareAppNames[Integer.parseInt(index)];

                AnalyticsReporter.logMeShareClick(appName);

                if (!NetworkUtils.isAppInstalled(context, app)) {
                    Toast.makeText(context, context.getString(R.string.share_app_not_found, appName), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog closes here, before the cached file is checked or the intent is
                // resolved.
                dismiss();

                File shareImage = new File(context.getExternalCacheDir(), "share_img.png");
                if (shareImage.exists()) {
                    Intent intent = new Intent();
                    intent.setPackage(app);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, UIHelper.getUriForFile(shareImage));
                    intent.setType("image/png");
                    // Checking resolveActivity first skips startActivity when no activity in that
                    // package accepts the send; any other exception from startActivity is dropped.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    return;
                }

                // Write the share image to the cache first, then share it
                RxSchedulers.subscribe(new io.reactivex.Observable<File>() {
                    @Override
                    public void subscribeActual(io.reactivex.Observer<? super File> e) {
                        try {
                            Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.share)).getBitmap();
                            try (FileOutputStream out = new FileOutputStream(shareImage)) {
                                // PNG is lossless, so the quality value 100 has no effect; a false
                                // result is turned into an IOException so the catch below handles
                                // it.
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                                    throw new IOException("compress failed");
                                }
                            }
                            Intent intent = new Intent();
                            intent.setPackage(app);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, UIHelper.getUriForFile(shareImage));
                            intent.setType("image/png");
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                try {
                                    context.startActivity(intent);
                                } catch (Exception ex) {
                                }
                            }
                        } catch (Exception ex) {
                            // A failed write deletes the file, so the next tap rewrites it instead
                            // of sending an incomplete image.
                            shareImage.delete();
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });

        return binding.getRoot();
    }

    /**
     * Callback set on the dialog_share binding; onShare receives the tapped view, whose tag
     * carries the app index.
     */
    public interface ShareListener {

        void onShare(View view);

        void onCancel(View view);
    }
}
