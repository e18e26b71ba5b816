/*
 * Multi-type adapter for the chat list that maps each message class to one or two item binders and
 * keeps its item list in step with RecyclerView change notifications. For each paired registration
 * a ClassLinker reads the item's messageType and picks the first binder for one exact value and
 * the second for any other value. Most binders receive the caller's listener as is;
 * FreeInviteAdapter, SendVideoCallAdapter and ReceiverInviteAdapter receive a wrapper that drops
 * item and child clicks while BlockUtils.showIfBlocked returns true for the chat jid. Long clicks
 * pass through that wrapper unchecked.
 */
package com.lorvavan.chat.module.chat.content.adapter;

import android.view.View;

import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.device.DeviceMessageAdapter;
import com.lorvavan.chat.module.chat.content.adapter.consume.FreeMessageRemainAdapter;
import com.lorvavan.chat.module.chat.content.adapter.gift.ReceiverGiftAdapter;
import com.lorvavan.chat.module.chat.content.adapter.gift.SendDemandGiftAdapter;
import com.lorvavan.chat.module.chat.content.adapter.gift.ReceiverDemandGiftAdapter;
import com.lorvavan.chat.module.chat.content.adapter.gift.SendGiftAdapter;
import com.lorvavan.chat.module.chat.content.adapter.invite.FreeInviteAdapter;
import com.lorvavan.chat.module.chat.content.adapter.invite.ReceiverInviteAdapter;
import com.lorvavan.chat.module.chat.content.adapter.invite.SendInviteAdapter;
import com.lorvavan.chat.module.chat.content.adapter.like.LikeActionAdapter;
import com.lorvavan.chat.module.chat.content.adapter.load.MessageLoadAdapter;
import com.lorvavan.chat.module.chat.content.adapter.manager.ManagerMessageAdapter;
import com.lorvavan.chat.module.chat.content.adapter.match.MatchTextReceiverAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.EmptyMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.FriendShipMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.GiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PictureMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LorvaVanRelationMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TextMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.chat.content.adapter.picture.ReceiverPictureAdapter;
import com.lorvavan.chat.module.chat.content.adapter.picture.SendPictureAdapter;
import com.lorvavan.chat.module.chat.content.adapter.video.ReceiverVideoAdapter;
import com.lorvavan.chat.module.chat.content.adapter.video.SendVideoAdapter;
import com.lorvavan.chat.module.chat.content.adapter.sticker.ReceiverStickerAdapter;
import com.lorvavan.chat.module.chat.content.adapter.sticker.SendStickerAdapter;
import com.lorvavan.chat.module.chat.content.adapter.text.ReceiverTextAdapter;
import com.lorvavan.chat.module.chat.content.adapter.text.SendTextAdapter;
import com.lorvavan.chat.module.chat.content.adapter.videocall.ReceiverVideoCallAdapter;
import com.lorvavan.chat.module.chat.content.adapter.videocall.SendVideoCallAdapter;
import com.lorvavan.chat.module.chat.content.adapter.voice.ReceiverVoiceAdapter;
import com.lorvavan.chat.module.chat.content.adapter.voice.SendVoiceAdapter;
import com.lorvavan.chat.module.dialog.BlockUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.ui.widgets.recycler.multitype.ClassLinker;

import java.util.ArrayList;
import java.util.List;

public final class MessageListAdapter extends MultiTypeAdapter {

    /**
     * Package-private and read each time a click arrives, so assigning a new jid later changes
     * which chat the block check uses.
     */
    String chatJid;
    private MessageItemListener itemClickListener;

    public MessageListAdapter(MessageItemListener itemListener, String chatJid) {
        super(new ArrayList<>());
        this.chatJid = chatJid;

        // The wrapper calls itemListener without a null check, so a null itemListener fails on the
        // first click that passes the block check.
        itemClickListener = new MessageItemListener() {
            @Override
            public final void onItemClick(ChatMessageItem itemModel) {
                // A true result from showIfBlocked stops the click here; itemListener only sees
                // clicks on chats that call reports as not blocked.
                if (!BlockUtils.showIfBlocked(MessageListAdapter.this.chatJid)) {
                    itemListener.onItemClick(itemModel);
                }
            }

            @Override
            public final void onItemChildClick(ChatMessageItem itemModel, View view) {
                if (!BlockUtils.showIfBlocked(MessageListAdapter.this.chatJid)) {
                    itemListener.onItemChildClick(itemModel, view);
                }
            }

            @Override
            public final void onItemChildLongClick(ChatMessageItem itemModel, View view) {
                // Long clicks skip the block check and always reach itemListener.
                itemListener.onItemChildLongClick(itemModel, view);
            }
        };


        // One-binder registrations: every item of the class is drawn by that binder whatever its
        // messageType.
        register(TextMessage.class, new DeviceMessageAdapter());

        register(FriendShipMessage.class, new MessageLoadAdapter());

        register(EmptyMessage.class, new FreeMessageRemainAdapter());

        // One of the binders given the block-checking wrapper instead of itemListener.
        register(IntMessage.class, new FreeInviteAdapter(itemClickListener));

        // Both binders are created once here and used for every row of this class; the linker
        // below chooses between them per item.
        register(TranslatableBaseMessage.class)
                .to(new SendTextAdapter(itemListener), new ReceiverTextAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        // Only MessageType.SentText selects the send binder; any other value,
                        // including null, falls to the receiver binder. Example: a received text
                        // and an unknown type both render with ReceiverTextAdapter.
                        if (((TranslatableBaseMessage) data).messageType == MessageType.SentText) {
                            return SendTextAdapter.class;
                        } else {
                            return ReceiverTextAdapter.class;
                        }
                    }
                });

        // Same split as the text pair: the class is matched first, then messageType picks the
        // side.
        register(AnimatedMessage.class)
                .to(new SendVoiceAdapter(itemListener), new ReceiverVoiceAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        // Only SentVoice is drawn as sent; every other type uses
                        // ReceiverVoiceAdapter.
                        if (((AnimatedMessage) data).messageType == MessageType.SentVoice) {
                            return SendVoiceAdapter.class;
                        } else {
                            return ReceiverVoiceAdapter.class;
                        }
                    }
                });

        register(DividerMessage.class)
                .to(new SendPictureAdapter(itemListener), new ReceiverPictureAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        // Only SentPicture goes to SendPictureAdapter; all remaining types go to
                        // ReceiverPictureAdapter.
                        if (((DividerMessage) data).messageType == MessageType.SentPicture) {
                            return SendPictureAdapter.class;
                        } else {
                            return ReceiverPictureAdapter.class;
                        }
                    }
                });

        register(SystemInfoMessage.class)
                .to(new SendStickerAdapter(itemListener), new ReceiverStickerAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        // Only SentSticker selects SendStickerAdapter.
                        if (((SystemInfoMessage) data).messageType == MessageType.SentSticker) {
                            return SendStickerAdapter.class;
                        } else {
                            return ReceiverStickerAdapter.class;
                        }
                    }
                });

        // Mixed listeners: the sent binder gets the block-checking wrapper while the received
        // binder gets itemListener directly, so only sent rows have clicks held back for a blocked
        // chat.
        register(DemandGiftMessage.class)
                .to(new SendVideoCallAdapter(itemClickListener), new ReceiverVideoCallAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        if (((DemandGiftMessage) data).messageType == MessageType.SentVideoCall) {
                            return SendVideoCallAdapter.class;
                        } else {
                            return ReceiverVideoCallAdapter.class;
                        }
                    }
                });

        register(TranslatableMessage.class)
                .to(new SendGiftAdapter(itemListener), new ReceiverGiftAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        if (((TranslatableMessage) data).messageType == MessageType.SentGift) {
                            return SendGiftAdapter.class;
                        } else {
                            return ReceiverGiftAdapter.class;
                        }
                    }
                });

        register(VoiceMessage.class)
                .to(new SendDemandGiftAdapter(itemListener), new ReceiverDemandGiftAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        // The sent-side value here is SendDemandGift, compared by identity like
                        // the others.
                        if (((VoiceMessage) data).messageType == MessageType.SendDemandGift) {
                            return SendDemandGiftAdapter.class;
                        } else {
                            return ReceiverDemandGiftAdapter.class;
                        }
                    }
                });

        // The reverse of the video-call pair: the sent binder gets itemListener and the received
        // binder gets the wrapper.
        register(PictureMessage.class)
                .to(new SendInviteAdapter(itemListener),
                        new ReceiverInviteAdapter(itemClickListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        if (((PictureMessage) data).messageType == MessageType.SentInviteVideoChat) {
                            return SendInviteAdapter.class;
                        } else {
                            return ReceiverInviteAdapter.class;
                        }
                    }
                });

        register(LoadMessage.class)
                .to(new SendVideoAdapter(itemListener), new ReceiverVideoAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        // Only SentShortVideo selects SendVideoAdapter.
                        if (((LoadMessage) data).messageType == MessageType.SentShortVideo) {
                            return SendVideoAdapter.class;
                        } else {
                            return ReceiverVideoAdapter.class;
                        }
                    }
                });

        // Single-binder linked registration: index always returns ManagerMessageAdapter, so
        // messageType is not read.
        register(VideoCallMessage.class)
                .to(new ManagerMessageAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        return ManagerMessageAdapter.class;
                    }
                });

        // Same pattern; every LorvaVanRelationMessage goes to MatchTextReceiverAdapter.
        register(LorvaVanRelationMessage.class)
                .to(new MatchTextReceiverAdapter(itemListener))
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        return MatchTextReceiverAdapter.class;
                    }
                });

        // Gets no listener, like the first three registrations above.
        register(GiftMessage.class, new LikeActionAdapter());
    }

    public final void setMessages(List<ChatMessageItem> chatMessageItemList) {
        // Replaces all items and calls notifyDataSetChanged, which rebinds every visible row
        // without per-item animations.
        items.clear();
        items.addAll(chatMessageItemList);
        notifyDataSetChanged();
    }

    public final void addMessage(ChatMessageItem message, int position) {
        // The item is always appended at the end, whatever position says; the insert notice
        // matches only when position equals the count before the add, e.g. 5 for a list that held
        // 5 items.
        items.add(message);
        notifyItemInserted(position);
    }

    public final void removeMessage(int position) {
        // List.remove throws IndexOutOfBoundsException for a bad position, before any notification
        // is sent.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public final int getCount() {
        return items.size();
    }

    public final int getLastPosition() {
        // Returns -1 when the list is empty.
        return items.size() - 1;
    }

    public final ChatMessageItem getMessage(int position) {
        // Every item is cast to ChatMessageItem; the index must be within 0 to getCount() - 1.
        return (ChatMessageItem) items.get(position);
    }

    public final int indexOfMessage(ChatMessageItem message) {
        // Relies on ChatMessageItem equality and returns -1 when the message is absent.
        return items.indexOf(message);
    }
}
