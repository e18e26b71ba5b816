/*
 * Menu entry that saves a chat picture into the controller's image directory and reports the
 * outcome with a toast. Only DividerMessage items are handled. A sent picture is copied straight
 * from its local file. Any other picture is first fetched into the loader's file directory, and
 * DownloadConsumer then copies the fetched file and reports.
 */
package com.lorvavan.chat.module.chat.action;

import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.resource.ChatResourceLoader;
import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.mumu.videochat.india.R;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 菜单项 - 下载图片
 */
public final class DownloadAction extends ChatMenuAction {
    public DownloadAction(String label) {
        super(label);
    }

    @Override
    public void perform(ConversationItem conversationItem, final ChatMessageItem chatItem) {
        if (chatItem instanceof DividerMessage) {
            final DividerMessage message = (DividerMessage) chatItem;
            // The target name is the hash code of the entity ID, for example imageDir/42.jpg when
            // the hash is 42; a negative hash gives a name such as -7.jpg.
            final String path = ChatManager.getInstance().getChatController().imageDir + File.separator + message.entityId.hashCode() + ".jpg";

            // 如果消息类型是已发送的，则可以直接复制文件。
            if (message.messageType == MessageType.SentPicture) {
                // For a sent picture, localPath is the source passed straight to the copy, with no
                // load step.
                boolean ok = FileHasher.downloadFile(message.localPath, path, new FileHasher.Callback() {
                });
                // The copy runs synchronously here, so its boolean result can be shown at once.
                showResult(ok);
                return;
            }

            // 来自消息的图片，资源是需要先下载的
            ChatResourceLoader loader = ChatManager.getInstance().getChatController();
            String url = message.remoteUrl;
            // The fetched file is named by FileHasher.fileNameOf on the remote URL, inside the
            // loader's file directory.
            String filePath = loader.fileDir + File.separator + FileHasher.fileNameOf(url);

            RxSchedulers.subscribe(loader.load(url, filePath),
                    new DownloadConsumer(this, path),
                    new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            // A failed load reports the same failure toast as a failed copy.
                            showResult(false);
                        }
                    });
        }


    }

    static void showResult(boolean ok) {
        if (ok) {
            Toast.makeText(App.getInstance(), App.getInstance().getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(App.getInstance(), App.getInstance().getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
