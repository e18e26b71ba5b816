/*
 * Base fragment that adds data binding, a lazily created progress dialog and a list of API
 * callbacks on top of VisibilityAwareFragment. onCreateView inflates the layout into binding and
 * then calls tryLazyInit, so binding is set before lazyInit can run from this path. The dialog and
 * callback list live until onDestroyView releases them.
 */
package com.lorvavan.chat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.user.UserInfoListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.UploadProgressDialog;
import com.lorvavan.chat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingVisibilityFragment<T extends ViewDataBinding> extends VisibilityAwareFragment implements UserInfoListener {

    public T binding;
    private UploadProgressDialog loadingDialog;
    protected List<ApiCallback> callbacks = new ArrayList<>();

    protected abstract int getLayoutId();

    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        tryLazyInit();
        return binding.getRoot();
    }

    /**
     * Does nothing once the host is gone or finishing; otherwise the dialog is created on first
     * use and reused for later calls.
     */
    public final void setLoading(boolean visible) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new UploadProgressDialog(getActivity());
        }
        loadingDialog.show(visible);
    }

    public void showLoadingDialog() {
        setLoading(true);
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * Posts to the UI thread so callers on any thread can report progress; if setLoading never
     * created the dialog, the value is dropped.
     */
    public final void setLoadingProgress(final int progress) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.updateProgress(progress);
                }
            }
        });
    }

    /**
     * After onDestroyView sets callbacks to null, the callback is still returned but no longer
     * stored.
     */
    protected final <S> ApiCallback<S> addCallback(ApiCallback<S> callback) {
        if (callbacks != null) {
            callbacks.add(callback);
        }
        return callback;
    }

    @Override
    public void onDestroyView() {
        if (callbacks != null) {
            for (ApiCallback callback : callbacks) {
            }
            callbacks = null;
        }

        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Any exception from super.onDestroy is swallowed so the input method cleanup below still
     * runs.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            // ignore
        }
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    /**
     * Inside a VideoChatActivity this is its root name, itself possibly null; inside another
     * context, the context's class simple name; with no context, null.
     */
    @Nullable
    protected final String getPageName() {
        if (getContext() instanceof VideoChatActivity) {
            return ((VideoChatActivity) getContext()).getRootName();
        } else if (getContext() != null) {
            return getContext().getClass().getSimpleName();
        } else {
            return null;
        }
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo newUserInfo) {

    }
}
