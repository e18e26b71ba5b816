/*
 * Menu entry that puts a fixed text, given when the entry is built, on the system clipboard and
 * confirms with a short toast.
 */
package com.lorvavan.chat.module.chat.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.mumu.videochat.india.R;

/**
 * 菜单项 - 复制文字
 */
public final class CopyAction extends ChatMenuAction {
    private String text = null;

    public CopyAction(String label, String text) {
        super(label);
        this.text = text;
    }

    @Override
    public void perform(ConversationItem conversationItem, ChatMessageItem chatItem) {
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(
                Context.CLIPBOARD_SERVICE);
        // A null text is stored as an empty string, so a clip is set in every case; "text" is only
        // the clip's description label.
        ClipData mClipData = ClipData.newPlainText("text", text == null ? "" : text);
        cm.setPrimaryClip(mClipData);
        // The success toast is shown as soon as setPrimaryClip returns.
        Toast.makeText(App.getInstance(), App.getInstance().getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }
}
