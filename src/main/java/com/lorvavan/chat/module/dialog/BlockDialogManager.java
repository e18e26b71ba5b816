/*
 * Keeps at most one block dialog on screen through a single shared instance. The dialog is shown
 * or dismissed depending on whether the cached user state says the account is blocked. The dialog
 * is tied to the context it was built for and is rebuilt when a different context asks for it.
 * Listeners can be registered on the shared list.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;

import com.lorvavan.chat.module.user.InfoCacheManager;

import java.util.ArrayList;
import java.util.List;

public class BlockDialogManager {

    private static BlockDialogManager instance;

    public interface BlockListener {
        void onBlock();
    }

    /**
     * The list is public and is not synchronized. add and remove simply append or drop entries, so
     * adding the same listener twice stores it twice.
     */
    public List<BlockListener> listeners = new ArrayList<>();

    private BlockDialog blockDialog;

    private Context blockDialogContext;


    private BlockDialogManager() {
    }

    /**
     * Double-checked creation: only the first caller that finds the instance null inside the class
     * lock builds it.
     */
    public static BlockDialogManager getInstance() {
        if (instance == null) {
            synchronized (BlockDialogManager.class) {
                if (instance == null) {
                    instance = new BlockDialogManager();
                }
            }
        }
        return instance;
    }

    public final void addListener(BlockListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(BlockListener listener) {
        listeners.remove(listener);
    }


    /**
     * When the account is no longer blocked, the same call closes any open block dialog instead of
     * showing one.
     */
    public final void show(Context activity) {
        if (InfoCacheManager.isBlocked()) {
            // The dialog is built once and reused while the context stays the same; a call from
            // another context builds a new dialog for that context.
            if (blockDialog != null && blockDialogContext != activity) {
                try {
                    blockDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // The window of the previous context is already gone.
                }
                blockDialog = null;
            }
            if (blockDialog == null) {
                blockDialog = new BlockDialog(activity);
                blockDialogContext = activity;
            }
            blockDialog.show();
        } else {
            dismiss();
        }
    }


    /**
     * The dialog and its context are both cleared, so the next show() builds a fresh dialog.
     */
    public final void dismiss() {

        if (blockDialog != null) {
            blockDialog.dismiss();
            blockDialog = null;
            blockDialogContext = null;
        }
    }


}
