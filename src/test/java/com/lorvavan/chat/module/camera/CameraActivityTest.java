package com.lorvavan.chat.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lorvavan.chat.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 41. The device camera gives no frames here, so each test starts where the camera's
 * callback hands over: a recorded video (as the profile editor asks for) is confirmed in the
 * preview, and a taken photo is cropped into the output file.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void recordedVideoIsReturnedAfterThePreview() throws Exception {
        SettingActivity editor = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CameraActivity.start(editor, null, 19);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        File video = new File(camera.getCacheDir(), "clip.mp4");
        new FileOutputStream(video).close();

        camera.onRecordStart();
        camera.onRecordProgress(2_500_000);
        camera.onRecordFinished(video.getAbsolutePath());
        ShadowActivity.IntentForResult preview = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(CameraPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        CameraPreviewActivity previewPage = Robolectric.buildActivity(CameraPreviewActivity.class, preview.intent)
                .setup().get();
        previewPage.binding.confirmButton.performClick();
        assertTrue(previewPage.isFinishing());
        shadowOf(camera).receiveResult(preview.intent, shadowOf(previewPage).getResultCode(), new Intent());

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(video.getAbsolutePath(), result.getStringExtra("camera_video_path"));
        assertEquals(2500, result.getLongExtra("camera_video_length", 0));
    }

    @Test
    public void takenPhotoIsCroppedIntoTheOutput() throws Exception {
        File output = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("requestType", 1).putExtra("extra_need_crop", true)
                .putExtra("extra_output_uri", Uri.fromFile(output));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();

        camera.onPhotoTaken(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        ShadowActivity.IntentForResult crop = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(4, crop.requestCode);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(com.mumu.videochat.india.R.id.iv_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertTrue(output.length() > 0);
        assertTrue(BitmapFactory.decodeFile(output.getAbsolutePath()) != null);
        shadowOf(camera).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
    }
}
