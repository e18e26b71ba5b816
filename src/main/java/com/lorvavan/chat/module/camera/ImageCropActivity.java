package com.lorvavan.chat.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ImageCropBaseBinding;
import com.lorvavan.chat.utility.CacheStore;
import com.mumu.videochat.india.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops an image to a square: the image comes from the source uri, or from the camera's cached
 * bitmap without one. Confirming writes the crop as JPEG to the output uri and returns RESULT_OK.
 */
public class ImageCropActivity extends VideoChatActivity<ImageCropBaseBinding> implements View.OnClickListener {

    private Uri outputUri;

    public static void launch(Activity activity, Uri source, Uri output, int request) {
        Intent i = new Intent(activity, ImageCropActivity.class);
        if (source != null) {
            i.putExtra("extra_source_uri", source);
        }
        if (output != null) {
            i.putExtra("extra_output_uri", output);
        }
        activity.startActivityForResult(i, request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_crop_layout;
    }

    @Override
    protected void initData() {
        outputUri = getIntent().getParcelableExtra("extra_output_uri");
        Uri source = getIntent().getParcelableExtra("extra_source_uri");
        Bitmap bitmap = source != null ? loadBitmap(source) : CacheStore.getInstance().getBitmap("camera_bitmap_cache");
        binding.cropView.setBitmap(bitmap);
        binding.ivRotate.setOnClickListener(this);
        binding.ivConfirm.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.setActivity(this);
    }

    private Bitmap loadBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivRotate) {
            binding.cropView.rotate();
        } else if (v == binding.ivConfirm) {
            confirm();
        } else if (v == binding.ivClose) {
            finish();
        }
    }

    /**
     * Without an output uri the crop replaces the cached camera bitmap. A failed write leaves the
     * screen open.
     */
    public void confirm() {
        Bitmap cropped = binding.cropView.getCroppedBitmap();
        if (cropped == null) {
            return;
        }
        if (outputUri == null) {
            CacheStore.getInstance().cache.put("camera_bitmap_cache", cropped);
        } else {
            try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
