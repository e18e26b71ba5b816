/*
 * Base type for a capture preview screen binding. It keeps the close, retake and confirm buttons
 * and the preview video view given by a generated subclass, plus a video mode flag and the
 * activity. Both values are set through the abstract setters.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.camera.CameraPreviewActivity;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final ImageView retakeButton;

  public final ImageView confirmButton;

  public final VideoView previewVideo;

  /**
   * Written through setVideoMode.
   */
  protected boolean mVideoMode;

  protected CameraPreviewActivity mActivity;

  protected CameraPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView retakeButton, ImageView confirmButton,
      VideoView previewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.retakeButton = retakeButton;
    this.confirmButton = confirmButton;
    this.previewVideo = previewVideo;
  }

  public abstract void setVideoMode(boolean videoMode);

  public abstract void setActivity(CameraPreviewActivity activity);
}
