package com.lorvavan.chat.module.activities.chatentry;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvavan.chat.module.activities.view.ChatEntryView;

/**
 * Glide listener that starts the entry's pop animation once its image is ready.
 */
final class EntryImageListener implements RequestListener {

    final ChatEntryController controller;
    final ChatEntryView chatEntry;
    final View entryRoot;

    EntryImageListener(ChatEntryController controller, ChatEntryView chatEntry, View entryRoot) {
        this.controller = controller;
        this.chatEntry = chatEntry;
        this.entryRoot = entryRoot;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        // Posted so the pivot comes from the view's bounds on a later main-loop pass, not inside
        // Glide's callback.
        chatEntry.post(() -> controller.playPopAnimation(entryRoot, chatEntry));
        // Returning false lets Glide still put the image into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
