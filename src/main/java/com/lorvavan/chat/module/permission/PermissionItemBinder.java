/*
 * Binds PermissionItem rows into the permission dialog's list and sends each row's request tap to
 * a listener, which PermissionDialog implements. Both bind entry points share bindItem. bindItem
 * sets the row's click handler and enables the button only for rows whose cached granted flag is
 * false.
 */
package com.lorvavan.chat.module.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ItemPermissionStatusBinding;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class PermissionItemBinder extends BaseItemBinder {

    /**
     * PermissionDialog implements this and asks the system for the row's permissions.
     */
    public interface PermissionItemListener {
        void onPermissionRequest(PermissionItem permissionItem);
    }

    private PermissionItemListener dialog;

    public PermissionItemBinder(PermissionItemListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((BindingViewHolder) holder, (PermissionItem) item);
    }

    @Override
    public final void onBindItem(BindingViewHolder holder, Object item) {
        bindItem(holder, (PermissionItem) item);
    }

    @Override
    public final BindingViewHolder<ItemPermissionStatusBinding> onCreateItemHolder(LayoutInflater inflater, ViewGroup parent) {
        // Both holder-creation overrides return the result of the base onCreateItemHolder.
        return super.onCreateItemHolder(inflater, parent);
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.onCreateItemHolder(inflater, parent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_permission_status;
    }

    @Override
    public final int getVariableId() {
        return 75;
    }

    private void bindItem(BindingViewHolder<ItemPermissionStatusBinding> holder, PermissionItem permissionItem) {
        super.onBindItem(holder, permissionItem);
        ItemPermissionStatusBinding binding = holder.binding;
        // The click handler is passed as binding variable 25, cast to View.OnClickListener so the
        // binding receives the right type.
        binding.setVariable(25, (View.OnClickListener) v -> onRequestClick(permissionItem, v));

        // check request status
        if (permissionItem.granted) {
            // The button state comes from the cached flag, not a live check, so rows must be
            // rebuilt after grants change, as PermissionDialog.onResume does.
            binding.requestButton.setEnabled(false);
        } else {
            binding.requestButton.setEnabled(true);
        }
    }

    private void onRequestClick(PermissionItem permissionItem, View view) {
        // With a null listener, taps do nothing.
        if (dialog != null) {
            dialog.onPermissionRequest(permissionItem);
        }
    }

}
