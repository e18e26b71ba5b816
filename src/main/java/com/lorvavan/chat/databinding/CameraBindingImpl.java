/*
 * Binds the camera screen: it sets the tip text from the video flag and wires three views to click
 * handlers that act on the current activity. Each setter stores a value, ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views tied to them. Each ClickHandler carries a source id that routes back to
 * onClick: id 2 cycles the camera, id 1 opens the sticker panel and id 3 finishes the activity.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.generated.callback.ClickHandler;
import com.lorvavan.chat.module.camera.CameraActivity;
import com.lorvavan.chat.module.camera.CameraSwitcher;
import com.lorvavan.chat.module.camera.CaptureButton;
import com.lorvavan.chat.module.camera.controller.CameraController;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class CameraBindingImpl extends CameraBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 5 to 7 are found by id. Slots 1 to 4 come from binding tags in the layout, which the
   * constructor clears after mapping, and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    CameraBindingImpl.sViewsWithIds.put(R.id.camera_view, 5);
    CameraBindingImpl.sViewsWithIds.put(R.id.captureButton, 6);
    CameraBindingImpl.sViewsWithIds.put(R.id.layer, 7);
  }

  private  final ConstraintLayout rootLayout;

  private  final ImageView closeImage;

  private  final android.view.View.OnClickListener switchClickListener;

  private  final android.view.View.OnClickListener captureClickListener;

  private  final android.view.View.OnClickListener closeClickListener;

  // bit 0: activity changed, bit 1: video mode changed, bit 2: full rebind
  private long dirtyFlags = -1L;

  public CameraBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
  }

  private CameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (SurfaceView) bindings[5]
            , (CaptureButton) bindings[6]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[3]
            );
        this.switchCameraButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.closeImage =  (ImageView) bindings[4];
        closeImage.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(root);
        // The second ClickHandler argument is the source id passed back to onClick, so these
        // numbers must match the switch cases there.
        switchClickListener = new ClickHandler(this, 2);
        captureClickListener = new ClickHandler(this, 1);
        closeClickListener = new ClickHandler(this, 3);
        // Sets bit 2, so the first pass both attaches the listeners and sets the tip text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the activity and id 58 the video flag. The Boolean is unboxed, so a null value
        // throws NullPointerException, and any other id returns false.
        if (2 == variableId) {
            setActivity((CameraActivity) variable);
        }
        else if (58 == variableId) {
            setVideoMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(CameraActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0 on its own triggers no view update in executeBindings, because the click
            // handlers read mActivity only when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setVideoMode(boolean VideoMode) {
        this.mHidden = VideoMode;
        synchronized(this) {
            // Bit 1 reruns only the tip text. For example, setVideoMode(true) after the first pass
            // leaves the flags at 0x2, which passes the 0x6 test but not the 0x4 test, so the
            // listeners are left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cameraVitualTextTipsTextCameraTipsVideoTipsTextCameraTipsImage = null;
        boolean videoMode = mHidden;

        // Mask 0x6 covers a video flag change and a full rebind. The string is looked up through
        // the resources of the tip text view.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(videoMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            cameraVitualTextTipsTextCameraTipsVideoTipsTextCameraTipsImage = ((videoMode) ? (tipsText.getResources().getString(R.string.camera_tips_video)) : (tipsText.getResources().getString(R.string.camera_tips_image)));
        }

        // Listeners are set only on a full rebind because they never change. The view held in
        // closeButton gets the source id 1 handler, and closeImage gets the id 3 handler.
        if ((dirtyFlags & 0x4L) != 0) {
            this.switchCameraButton.setOnClickListener(switchClickListener);
            this.closeButton.setOnClickListener(captureClickListener);
            this.closeImage.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tipsText, cameraVitualTextTipsTextCameraTipsVideoTipsTextCameraTipsImage);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // Each case reads mActivity once into a local and does nothing when it is null.
                CameraActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // switch to the next camera
                    CameraController cameraController = activity.cameraController;
                    // The new camera is selected between stop and start. Example: with cameraCount
                    // 2 and currentIndex 1, (1 + 1) % 2 selects index 0. A cameraCount of 0 throws
                    // ArithmeticException.
                    cameraController.stop();
                    CameraSwitcher cycle = cameraController.switcher;
                    cycle.select((cycle.currentIndex + 1) % cycle.cameraCount);
                    cameraController.start();
                }
                break;
            }
            case 1: {
                CameraActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // If the controls are already visible, the click does nothing. Otherwise the
                    // panel is built if needed and the controls are toggled.
                    if (!activity.isControlsVisible()) {
                        // build the sticker panel on first use
                        if (activity.binding2 == null) {
                            activity.binding2 = (CameraStickerBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sticker_layout, null, false);
                            activity.stickerAdapter = new MultiTypeAdapter(activity.adapterItems);
                            activity.stickerAdapter.register(VCProto.Material.class, activity.new StickerAdapter());
                            activity.stickerAdapter.register(Integer.class, activity.new FixImageAdapter(NetworkUtils.dpToPx(activity, 56), true));
                            activity.binding2.recyclerView.addItemDecoration(activity.new ItemSpacingDecoration());
                            activity.binding2.recyclerView.setAdapter(activity.stickerAdapter);
                            activity.binding2.closeView.setOnClickListener(activity);
                            activity.binding2.labelView.setVisibility(View.GONE);
                            activity.binding2.graduatedBar.setGraduatedChangedListener(activity);
                            ((CameraBinding) activity.binding).layerFrame.addView(activity.binding2.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }

                        // Runs on every click made while the controls were hidden, after any
                        // first-use setup.
                        activity.toggleControls();
                    }
                }
                break;
            }
            case 3: {
                CameraActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Source id 3 ends the activity.
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }
}
