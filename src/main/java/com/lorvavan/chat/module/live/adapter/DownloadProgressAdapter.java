/*
 * Refreshes grid cells while their downloads advance. Bound items report their download key and
 * position through onBindViewChangeListener. A DownloadManager listener, added when the adapter
 * attaches to a RecyclerView, matches each progress, completion or error event against those keys
 * and posts a message to a main-looper Handler. The handler calls notifyItemChanged on the
 * recorded position and shows a toast on error. Detaching from the RecyclerView, or the
 * RecyclerView leaving its window, removes the listener and clears the positions.
 */
package com.lorvavan.chat.module.live.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.download.DownloadListener;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.download.DownloadTask;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.ViewBindListener;
import com.mumu.videochat.india.R;

import java.util.HashMap;
import java.util.Map;

public final class DownloadProgressAdapter extends MultiTypeAdapter implements Handler.Callback, ViewBindListener {

    private Handler handler;

    /**
     * Maps a download key to the adapter position last bound for it; a repeated key keeps only the
     * newest position.
     */
    private Map<String, Integer> progressPositions = new HashMap<>();

    private RecyclerView recyclerView;

    DownloadProgressAdapter() {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // The handler must exist before the listener is added, because every listener callback
        // posts through it.
        handler = new Handler(Looper.getMainLooper(), this);
        DownloadManager.getInstance();
        DownloadManager.addListener(downloadListener);
        recyclerView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        this.recyclerView = null;
        release();
    }

    @Override
    public void onBindViewChangeListener(String id, int position) {
        progressPositions.put(id, position);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from downloadListener: 1049 for progress, 1050 for completion and 1051 for
        // error. Only an error also shows the failure toast. Any other code returns false and is
        // left unhandled.
        switch (msg.what) {
            case 1049:
            case 1050:
                refreshItem(msg);
                return true;
            case 1051:
                refreshItem(msg);
                LBEToast.makeToastFromResource(App.getInstance(), R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                return true;
        }
        return false;
    }

    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // The RecyclerView left its window, so the listener is removed here as well as in
            // onDetachedFromRecyclerView; either path reaches release.
            recyclerView.removeOnAttachStateChangeListener(this);
            recyclerView = null;
            release();
        }
    };

    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onProgress(DownloadTask task, int progress, int max) {
            super.onProgress(task, progress, max);
            // Events for keys not bound in this grid are ignored. The key travels as msg.obj, and
            // refreshItem looks it up again.
            if (progressPositions.containsKey(task.getKey())) {
                handler.sendMessage(handler.obtainMessage(1049, task.getKey()));
            }
        }

        @Override
        public void onCompleted(DownloadTask task) {
            super.onCompleted(task);
            if (progressPositions.containsKey(task.getKey())) {
                handler.sendMessage(handler.obtainMessage(1050, task.getKey()));
            }
        }

        @Override
        public void onError(DownloadTask task, Throwable e) {
            super.onError(task, e);
            if (progressPositions.containsKey(task.getKey())) {
                handler.sendMessage(handler.obtainMessage(1051, task.getKey()));
            }
        }
    };

    private void release() {
        DownloadManager.getInstance();
        DownloadManager.removeListener(downloadListener);

        handler.removeMessages(1050);
        handler.removeMessages(1051);
        progressPositions.clear();
    }

    private void refreshItem(Message msg) {
        // the key may be gone once the positions were cleared
        Integer position = progressPositions.get(msg.obj);
        // A stale position, for example 12 after the list shrank to 8 items, is skipped rather
        // than passed to notifyItemChanged.
        if (position != null && position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

}
