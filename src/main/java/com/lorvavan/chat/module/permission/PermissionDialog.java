/*
 * Shows a dialog that cannot be cancelled. It lists camera, phone, location, audio and storage
 * permissions, each with its own request button, plus buttons to close or to request everything.
 * initView fills a view model's LiveData with fresh rows and observes it; each new list replaces
 * the adapter's items and relabels the right button. onResume compares the rows with live grant
 * checks and rebuilds them when a cached flag is out of date. Closing, or requesting when
 * everything is already granted, dismisses the dialog and notifies the activity if it implements
 * ValueCallback.
 */
package com.lorvavan.chat.module.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BindingRxFragment;
import com.lorvavan.chat.databinding.AbstractButtonListBinding;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.ValueCallback;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionDialog extends BindingRxFragment<AbstractButtonListBinding>
        implements View.OnClickListener, PermissionItemBinder.PermissionItemListener {

    /**
     * Created in initView; onResume checks it for null before reading it.
     */
    private PermissionViewModel viewModel;
    private MultiTypeAdapter adapter;

    public static PermissionDialog newInstance() {
        PermissionDialog dialog = new PermissionDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window gets a transparent background, and the dialog can be closed neither by
        // touching outside nor by the back key.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // isBackKey returns true for every back key event, which consumes it, so back never closes
        // the dialog.
        dialog.setOnKeyListener(PermissionDialog::isBackKey);
        try {
            // The dialog is shown here so its window exists before padding and size are set. A
            // BadTokenException, thrown when the window cannot be added, is swallowed and the
            // dialog is still returned.
            dialog.show();
            try {
                Window window = dialog.getWindow();
                // 30 dp of horizontal padding on a full-width window leaves a 30 dp margin on each
                // side. Any failure while styling the window is ignored, so the dialog keeps its
                // default look.
                window.getDecorView().setPadding(NetworkUtils.dpToPx(30), 0, NetworkUtils.dpToPx(30), 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setWindowAnimations(R.style.dialogBottomAnim);
            } catch (Exception e) {
                // ignore
            }
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null && viewModel.items.getValue() != null && !viewModel.items.getValue().isEmpty()) {
            boolean isUpdate = false;
            // Each row's cached flag is compared with a live check. The loop stops at the first
            // row that changed, because any change leads to a full rebuild below.
            for (Object item : viewModel.items.getValue()) {
                if (item instanceof PermissionItem) {
                    PermissionItem permissionItem = (PermissionItem) item;
                    boolean hasPermission = permissionItem.hasPermissions(App.getInstance());
                    if (permissionItem.granted != hasPermission) {
                        permissionItem.granted = hasPermission;
                        isUpdate = true;
                    }
                    if (isUpdate) {
                        break;
                    }
                }
            }
            if (isUpdate) {
                // The fresh rows compute their flags in their constructors. Setting the LiveData
                // runs updatePermissionState through the observer.
                viewModel.items.setValue(buildPermissionItems());
            }
        }
    }

    /**
     * The LiveData observer calls this with each new list. It replaces the adapter list wholesale,
     * then shows the complete text on the right button only when PermissionUtils reports every
     * permission granted.
     */
    private void updatePermissionState(List permissionItems) {
        adapter.setItems(permissionItems);
        adapter.notifyDataSetChanged();
        if (getActivity() != null) {
            if (PermissionUtils.areAllPermissionsGranted(getActivity())) {
                binding.rightButton.setText(R.string.request_complete);
            } else {
                binding.rightButton.setText(R.string.request_all_permission);
            }
        }
    }

    /**
     * Builds five rows in display order. Location and storage each cover two permissions, so those
     * rows count as granted only when both are.
     */
    private static List<Object> buildPermissionItems() {
        List<Object> items = new ArrayList<>();
        items.add(new PermissionItem(R.string.camera_permission_request_title, R.drawable.request_permission_camera, new String[]{Manifest.permission.CAMERA}));
        items.add(new PermissionItem(R.string.phone_permission_request_title, R.drawable.request_permission_phone, new String[]{Manifest.permission.READ_PHONE_STATE}));
        items.add(new PermissionItem(R.string.location_permission_request_title, R.drawable.request_permission_location, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}));
        items.add(new PermissionItem(R.string.record_permission_request_title, R.drawable.request_permission_record, new String[]{Manifest.permission.RECORD_AUDIO}));
        items.add(new PermissionItem(R.string.storage_permission_request_title, R.drawable.request_permission_storage, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}));
        return items;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_permission_dialog;
    }

    @Override
    public final void initView() {
        // The view model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this).get(PermissionViewModel.class);

        adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(PermissionItem.class, new PermissionItemBinder(this));

        if (viewModel == null || viewModel.items == null) {
            dismissAllowingStateLoss();
        } else {
            // Rows are rebuilt on every initView, replacing whatever list the view model already
            // held.
            viewModel.items.setValue(buildPermissionItems());
            if (viewModel.items.getValue() == null) {
                dismissAllowingStateLoss();
            } else {
                // The adapter is handed the same list instance the LiveData holds, until the
                // observer replaces it.
                adapter.items = viewModel.items.getValue();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
            }
        }

        // Passes this fragment, which implements View.OnClickListener, as binding variable 25, the
        // same id the row binder uses for its click handler.
        binding.setVariable(25, this);

        // Anchor users get no left button and their own description text.
        if (InfoCacheManager.isCurrentUserAnchor()) {
            binding.leftButton.setVisibility(View.GONE);
            binding.descText.setText(getString(R.string.anchor_permission_dialog_desc));
        } else {
            binding.descText.setText(getString(R.string.permission_dialog_desc));
        }

        // Registered after the initial setValue. LiveData still delivers the current list once the
        // fragment is active, so updatePermissionState runs for the first list too.
        viewModel.items.observe(this, this::updatePermissionState);
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public final void onPermissionRequest(PermissionItem permissionItem) {
        // Requests only when the row is not already granted. The row is refreshed by onResume
        // after the system prompt closes.
        if (permissionItem != null && !permissionItem.hasPermissions(getContext())) {
            if (getActivity() == null) {
                return;
            }
            // Uses request code 256, the same code as the request-all path.
            ActivityCompat.requestPermissions(getActivity(), permissionItem.permissions, 256);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close dismisses first, then passes this dialog to the host activity if it implements
            // ValueCallback.
            case R.id.btn_close:
                dismissAllowingStateLoss();
                if (getActivity() instanceof ValueCallback) {
                    ((ValueCallback) getActivity()).onValueReceived(this);
                }
                break;
            case R.id.btn_request:
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // When everything is already granted, the request button behaves like close.
                if (PermissionUtils.areAllPermissionsGranted(getActivity())) {
                    dismissAllowingStateLoss();
                    if (getActivity() instanceof ValueCallback) {
                        ((ValueCallback) getActivity()).onValueReceived(this);
                    }
                } else {
                    // Requests the seven permissions behind the five rows, minus any already
                    // granted. With only camera granted, six go to one system prompt; with all
                    // granted, no request is made.
                    List<String> requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.CAMERA);
                    requestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    requestPermissions.add(Manifest.permission.RECORD_AUDIO);
                    requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    Iterator<String> iterator = requestPermissions.iterator();
                    while (iterator.hasNext()) {
                        String r = iterator.next();
                        if (PermissionUtils.isPermissionGranted(activity, r)) {
                            iterator.remove();
                        }
                    }
                    if (!requestPermissions.isEmpty()) {
                        ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]), 256);
                    }
                }
                break;
        }
    }
}
