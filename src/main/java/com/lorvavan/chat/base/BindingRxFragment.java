/*
 * Base dialog fragment that inflates a data-binding layout and clears shared state with the view.
 * onCreateView inflates getLayoutId() into binding without attaching it to the container, then
 * calls initView at once, so subclasses can use binding there.
 */
package com.lorvavan.chat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.user.UserInfoListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.UploadProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 *
 */

public abstract class BindingRxFragment<T extends ViewDataBinding> extends com.trello.rxlifecycle2.components.support.RxDialogFragment implements UserInfoListener {

    protected T binding;
    private UploadProgressDialog loadingDialog;
    protected List<ApiCallback> callbacks = new ArrayList<>();

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (callbacks != null) {
            for (ApiCallback callback : callbacks) {
            }
            // callbacks is only created at construction, so after this a later view of the same
            // instance starts with null callbacks.
            callbacks = null;
        }

        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo newUserInfo) {
    }

}
