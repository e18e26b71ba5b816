/*
 * Contract that a live-room screen implements: switching pages, tracking the anchor and follow
 * state, and checking whether a sticker may be sent, a file is ready or a sender is blocked. It
 * also shows messages, gifts, materials, a message menu and errors.
 */
package com.lorvavan.chat.module.live.view;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.model.MaterialPage;
import com.lorvavan.chat.module.chat.model.PropPage;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResponseCallback;

import java.io.File;
import java.util.List;

public interface LiveRoomView {

    void setCurrentPage(int position);

    void setAnchorId(long id);

    void setFollowState(long id, boolean isFollowed);

    boolean canSendMessage(StickerItem stickerItem);

    void handleRequestResult(ResponseCallback<Void> responseCallback);

    boolean isFileReady(File file);

    boolean isBlocked(String fromJid);

    void showMessages(List<MaterialPage> materials);

    void showGifts(List<PropPage> props);

    /**
     * Returns the current list items untyped, so callers must check each item's type.
     */
    List<Object> getItems();

    void showMaterials(List<VCProto.Material> materialList);

    void showMessageMenu(ChatMessageItem translateMessageItem);

    void refreshView();

    void removeMessageItem(ChatMessageItem messageItem);

    void showErrorMessage(String errorMsg);
}
