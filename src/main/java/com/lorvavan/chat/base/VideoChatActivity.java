/*
 * Base activity for screens using data binding: it sets the content view from getLayoutId, tracks
 * API callbacks and a progress dialog, optionally listens for user info updates, applies the
 * chosen locale and registers itself with RatingManager on start. onCreate fixes the order
 * subclasses rely on: onPreCreate, binding, listener registration, intent root name, then
 * initData. onDestroy undoes the callback list, dialog and listener setup before calling super.
 */
package com.lorvavan.chat.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.resource.ChatResourceLoader;
import com.lorvavan.chat.module.dialog.RatingManager;
import com.lorvavan.chat.module.login.LoginManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.user.UserInfoListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.UploadProgressDialog;
import com.lorvavan.chat.utility.LocaleManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class VideoChatActivity<T extends ViewDataBinding> extends RxAppCompatActivity implements UserInfoListener {

    private UploadProgressDialog loadingDialog;
    private String rootName;
    protected Bundle savedBundle;
    protected List<ApiCallback> apiCallbacks = new ArrayList<>();
    /**
     * lock guards every read and write of apiCallbacks in addCallback and onDestroy.
     */
    private final Object lock = new Object();

    public T binding;

    @Nullable
    protected String getDefaultRootName() {
        return null;
    }

    /**
     * The intent's root extra, read in onCreate, takes precedence; before onCreate or without the
     * extra, getDefaultRootName is used, which is null unless overridden.
     */
    public String getRootName() {
        if (rootName != null) {
            return rootName;
        }
        return getDefaultRootName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPreCreate runs after super.onCreate but before the layout is set, and initData runs
        // last, once binding and rootName are ready.
        onPreCreate();
        initBinding();

        if (isEventBusEnabled()) {
            InfoCacheManager.getInstance().addUserInfoListener(this);
        }
        savedBundle = savedInstanceState;
        if (null != getIntent()) {
            rootName = getIntent().getStringExtra("root");
        }

        initData();
        ChatManager.getInstance().getListeners();
    }

    protected void initBinding() {
        // A layout id of zero or less skips setContentView, leaving binding null for subclasses
        // that build their own views.
        if (getLayoutId() > 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
    }

    protected void onPreCreate() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 24 and above the base context is wrapped with the selected locale, falling back
        // to systemLocale when none is set; older versions keep the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleManager.getInstance().appLocale;
            super.attachBaseContext(LocaleManager.wrapContext(newBase, locale == null ? LocaleManager.getInstance().systemLocale : locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onStart() {
        super.onStart();
        // Drops the previous activity reference, then registers this one unless rating is
        // blocked; the weak reference does not keep the activity alive.
        RatingManager ratingManager = RatingManager.InstanceHolder.INSTANCE;
        if (ratingManager.activityRef != null) {
            ratingManager.activityRef.clear();
        }
        if (!ratingManager.ratingBlocked) {
            ratingManager.activityRef = new WeakReference<>(this);
        }
    }

    /**
     * Must return the same value in onCreate and onDestroy, otherwise the listener added in one is
     * not removed in the other.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    private void setLoadingVisible(boolean visible) {
        if (loadingDialog == null) {
            loadingDialog = new UploadProgressDialog(this);
        }
        loadingDialog.show(visible);
    }

    public void showLoading() {
        setLoadingVisible(true);
    }

    public void hideLoading() {
        setLoadingVisible(false);
    }

    /**
     * Skipped while finishing; IllegalArgumentException and BadTokenException from hide are
     * swallowed, and unlike hideLoading no dialog is created here.
     */
    public void dismissLoading() {
        if (!isFinishing()) {
            try {
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
            } catch (IllegalArgumentException e) {
                // ignore
            } catch (WindowManager.BadTokenException e) {
                // ignore
            }
        }
    }

    /**
     * Once onDestroy has set apiCallbacks to null, the callback is returned but not stored.
     */
    public final <S> ApiCallback<S> addCallback(ApiCallback<S> callback) {
        synchronized (lock) {
            if (apiCallbacks != null) {
                apiCallbacks.add(callback);
            }
        }
        return callback;
    }

    @Override
    public void onDestroy() {
        synchronized (lock) {
            if (apiCallbacks != null) {
                for (ApiCallback callback : apiCallbacks) {
                }
                apiCallbacks = null;
            }
        }

        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }

        if (isEventBusEnabled()) {
            InfoCacheManager.getInstance().removeUserInfoListener(this);
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // i and j advance together, pairing each permission with its grant result; the first read
        // or write storage permission found granted installs a new ChatResourceLoader under
        // chatLock and ends the loop. Example: CAMERA and READ_EXTERNAL_STORAGE, both granted,
        // skips index 0 and swaps the loader at index 1.
        int size = permissions.length;
        for (int i = 0, j = 0; i < size; i++, j++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) ||
                    Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
                if (grantResults[j] == PackageManager.PERMISSION_GRANTED) {
                    ChatManager chatManager = ChatManager.getInstance();
                    synchronized (chatManager.chatLock) {
                        chatManager.chatController = new ChatResourceLoader();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo newUserInfo) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //重新登录
        if (!co.weldania.core.ChatSdk.core().isAuthenticated()) {
            LoginManager.resumeLogin((ApiCallback) null);
        }
    }
}
