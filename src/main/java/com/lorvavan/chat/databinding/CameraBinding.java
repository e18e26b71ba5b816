/*
 * Base type for a camera screen binding. It holds six views supplied by a generated subclass, plus
 * the two values the layout reads: the activity and the hidden/video flag. Callers set those
 * values through the abstract setters, which the implementation uses to mark parts dirty and
 * schedule a rebind.
 */
package com.lorvavan.chat.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.camera.CameraActivity;
import com.lorvavan.chat.module.camera.CaptureButton;

public abstract class CameraBinding extends ViewDataBinding {
  public final ImageView switchCameraButton;

  public final SurfaceView cameraSurface;

  public final CaptureButton captureButton;

  public final ImageView closeButton;

  public final FrameLayout layerFrame;

  public final TextView tipsText;

  /**
   * Read by the implementation's click handlers at click time. While it is null, every click is a
   * no-op.
   */
  protected CameraActivity mActivity;

  /**
   * Set through setVideoMode. In the implementation, true selects the video tip text and false the
   * image tip text.
   */
  protected boolean mHidden;

  protected CameraBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView switchCameraButton, SurfaceView cameraSurface, CaptureButton captureButton,
      ImageView closeButton, FrameLayout layerFrame, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCameraButton = switchCameraButton;
    this.cameraSurface = cameraSurface;
    this.captureButton = captureButton;
    this.closeButton = closeButton;
    this.layerFrame = layerFrame;
    this.tipsText = tipsText;
  }

  public abstract void setActivity(CameraActivity activity);

  public abstract void setVideoMode(boolean hidden);
}
