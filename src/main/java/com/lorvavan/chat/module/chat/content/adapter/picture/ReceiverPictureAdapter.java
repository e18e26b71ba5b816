/*
 * Binds a received picture message to its chat row. The row shows a placeholder first, then the
 * chat controller looks up a thumbnail path for the message's remoteUrl off the bind call. When
 * the lookup finishes, the row gets its click, avatar-click and long-click listeners and the
 * picture is loaded. If the lookup fails, the same listeners are attached and the picture is
 * loaded straight from remoteUrl. The lookup is tied to the hosting VideoChatActivity and ends
 * when it is destroyed. boundMessages records which message each row view shows now, so a late
 * result never changes a row that has since been rebound.
 */
package com.lorvavan.chat.module.chat.content.adapter.picture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ItemReceiverPictureBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

public class ReceiverPictureAdapter
        extends BaseMessageViewHolder
{

    /**
     * Maps each row view to the message it was last bound to, and both callbacks compare against
     * it by identity. Example: a row is bound to message A, then rebound to B before A's lookup
     * returns. The map now holds B for that view, so A's callback sees a mismatch and returns.
     * Weak keys let views the list drops be collected without removing entries by hand.
     */
    private final Map<View, DividerMessage> boundMessages = new WeakHashMap<>();

    /**
     * Entry point from the list. data must be a DividerMessage and the holder must carry an
     * ItemReceiverPictureBinding, or the casts throw.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindMessage((BindingViewHolder<ItemReceiverPictureBinding>) holder, ((DividerMessage) data));
    }

    /**
     * Does the same binding for callers that hold a raw BindingViewHolder. The binding's generic
     * type is not checked here.
     */
    @Override
    public final void bind(BindingViewHolder holder, Object data) {
        bindMessage(holder, ((DividerMessage) data));
    }

    public ReceiverPictureAdapter(MessageItemListener listener) {
        super(listener);
    }

    private void bindMessage(final BindingViewHolder<ItemReceiverPictureBinding> viewHolder, final DividerMessage message) {
        final boolean showTimestamp = message.showTime;
        // The flag is read once and used twice: here for the layout, and later as the last
        // argument to loadImage in both callbacks.
        viewHolder.binding.setShowTimestamp(showTimestamp);

        super.bindMessage(viewHolder, message);
        // The avatar is bound after the base class binding has run.
        bindCurrentAvatar(viewHolder.binding.avatarImage);

        // Replaces whatever picture the recycled row last showed, so nothing stale is visible
        // while this message's lookup is pending.
        viewHolder.binding.pictureImage.setImageResource(BindingAdapters.getPlaceholder());
        // This is recorded before subscribing, so even a result delivered at once finds this
        // message as the row's current one.
        boundMessages.put(viewHolder.itemView, message);
        // The row must be inflated with a VideoChatActivity context, or this cast throws.
        VideoChatActivity videoChatActivity = (VideoChatActivity) viewHolder.itemView.getContext();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so neither
        // callback runs after that.
        RxSchedulers.subscribe(
                ChatManager.getInstance().getChatController().resolveThumbnailPath(message.remoteUrl),
                videoChatActivity.bindUntilEvent(ActivityEvent.DESTROY),
                new Consumer<String>() {
                    @Override
                    public void accept(String imageUri) {
                        // The callback can arrive after the row is detached. If the view or its
                        // context is gone, or the row now shows another message, nothing is wired
                        // or loaded.
                        if (viewHolder.binding.pictureImage == null || viewHolder.binding.pictureImage.getContext() == null
                                || boundMessages.get(viewHolder.itemView) != message) {
                            return;
                        }

                        // The resolved path is stored on the message, not on the view, so it stays
                        // with the message when the row is recycled.
                        message.thumbLocalPath = imageUri;

                        viewHolder.binding.pictureImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    // The holder is put in the item view's tag before the listener
                                    // is called, so the listener can get the holder back from the
                                    // view it receives.
                                    viewHolder.itemView.setTag(viewHolder);
                                    itemClickListener.onItemChildClick(message, viewHolder.itemView);
                                }
                            }
                        });

                        viewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On a received message, tapping the avatar opens the peer's
                                // profile, not the user's own.
                                openPeerProfile(v.getContext());
                            }
                        });

                        viewHolder.binding.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (itemClickListener != null) {
                                    itemClickListener.onItemChildLongClick(message, view);
                                }
                                // Returning true consumes the long press, so no click follows when
                                // the finger is released.
                                return true;
                            }
                        });

                        // Loads the thumbnail from the resolved path, using the timestamp flag
                        // read at bind time.
                        BindingAdapters.loadImage(viewHolder.binding.pictureImage, imageUri, showTimestamp);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the same listeners are attached, so the row stays
                        // interactive. thumbLocalPath is left unchanged.
                        if (viewHolder.binding.pictureImage == null || viewHolder.binding.pictureImage.getContext() == null
                                || boundMessages.get(viewHolder.itemView) != message) {
                            return;
                        }

                        viewHolder.binding.pictureImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    viewHolder.itemView.setTag(viewHolder);
                                    itemClickListener.onItemChildClick(message, viewHolder.itemView);
                                }
                            }
                        });

                        viewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPeerProfile(v.getContext());
                            }
                        });

                        viewHolder.binding.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (itemClickListener != null) {
                                    itemClickListener.onItemChildLongClick(message, view);
                                }
                                return true;
                            }
                        });

                        // Falls back to loading straight from remoteUrl when the thumbnail path
                        // could not be resolved.
                        BindingAdapters.loadImage(viewHolder.binding.pictureImage, message.remoteUrl, showTimestamp);
                    }
                }
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_picture;
    }

    /**
     * Returns 0, the same value that ReceiverVideoAdapter returns.
     */
    @Override
    public final int getViewType() {
        return 0;
    }
}
