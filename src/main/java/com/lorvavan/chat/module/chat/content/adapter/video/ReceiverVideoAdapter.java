/*
 * Binds a received video message to its chat row the same way the received picture row works,
 * using videoImage as the preview view. The row shows a placeholder, and the chat controller looks
 * up a thumbnail path for remoteUrl. When the lookup finishes, the row gets click, avatar and
 * long-click listeners and the preview is loaded. On failure the same listeners are attached and
 * remoteUrl is loaded directly. The lookup ends when the hosting VideoChatActivity is destroyed.
 * boundMessages ties each row view to the LoadMessage it shows now, so results that arrive late
 * for a rebound row are dropped.
 */
package com.lorvavan.chat.module.chat.content.adapter.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ItemReceiverVideoBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

public class ReceiverVideoAdapter
        extends BaseMessageViewHolder
{

    /**
     * Maps each row view to the message it currently shows, and both callbacks compare against it
     * by identity. Example: a row bound to message A is rebound to B before A's lookup ends. The
     * map then holds B, so A's result is ignored. Weak keys let views the list drops be collected.
     */
    private final Map<View, LoadMessage> boundMessages = new WeakHashMap<>();

    /**
     * Entry point from the list. data must be a LoadMessage and the binding an
     * ItemReceiverVideoBinding, or the casts throw.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindMessage((BindingViewHolder<ItemReceiverVideoBinding>) holder, ((LoadMessage) data));
    }

    /**
     * Does the same binding for callers that hold a raw BindingViewHolder, without checking the
     * binding type.
     */
    @Override
    public final void bind(BindingViewHolder holder, Object data) {
        bindMessage(holder, ((LoadMessage) data));
    }

    public ReceiverVideoAdapter(MessageItemListener listener) {
        super(listener);
    }

    private void bindMessage(final BindingViewHolder<ItemReceiverVideoBinding> viewHolder, final LoadMessage message) {
        final boolean showTimestamp = message.showTime;
        // The flag is read once and passed to the binding now and to loadImage in whichever
        // callback runs.
        viewHolder.binding.setShowTimestamp(showTimestamp);

        super.bindMessage(viewHolder, message);
        bindCurrentAvatar(viewHolder.binding.avatarImage);

        // Clears the preview a recycled row last showed, so the previous video's thumbnail is not
        // visible while this lookup runs.
        viewHolder.binding.videoImage.setImageResource(BindingAdapters.getPlaceholder());
        // This is recorded before subscribing, so even a result that arrives at once sees this
        // message as the row's current one.
        boundMessages.put(viewHolder.itemView, message);
        // The row's context must be a VideoChatActivity, or this cast throws.
        VideoChatActivity videoChatActivity = (VideoChatActivity) viewHolder.itemView.getContext();
        // The subscription is bound to the activity's DESTROY event, so no callback runs on a
        // destroyed activity.
        RxSchedulers.subscribe(
                ChatManager.getInstance().getChatController().resolveThumbnailPath(message.remoteUrl),
                videoChatActivity.bindUntilEvent(ActivityEvent.DESTROY),
                new Consumer<String>() {
                    @Override
                    public void accept(String imageUri) {
                        // The callback may run after the row is detached. If the view or its
                        // context is gone, or the row now shows another message, nothing is
                        // attached or loaded.
                        if (viewHolder.binding.videoImage == null || viewHolder.binding.videoImage.getContext() == null
                                || boundMessages.get(viewHolder.itemView) != message) {
                            return;
                        }

                        // The path is stored on the message itself, so it stays with the message
                        // if the row is reused.
                        message.thumbLocalPath = imageUri;

                        viewHolder.binding.videoImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    // The holder goes into the item view's tag before the listener
                                    // is called, so the listener can read the holder back from
                                    // that view.
                                    viewHolder.itemView.setTag(viewHolder);
                                    itemClickListener.onItemChildClick(message, viewHolder.itemView);
                                }
                            }
                        });

                        viewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On a received message, tapping the avatar opens the peer's
                                // profile.
                                openPeerProfile(v.getContext());
                            }
                        });

                        viewHolder.binding.videoImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (itemClickListener != null) {
                                    itemClickListener.onItemChildLongClick(message, view);
                                }
                                // Returning true consumes the long press, so no click follows on
                                // release.
                                return true;
                            }
                        });

                        // Loads the preview from the resolved thumbnail path with the timestamp
                        // flag read at bind time.
                        BindingAdapters.loadImage(viewHolder.binding.videoImage, imageUri, showTimestamp);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the same listeners are attached so the row stays usable.
                        // thumbLocalPath is not changed.
                        if (viewHolder.binding.videoImage == null || viewHolder.binding.videoImage.getContext() == null
                                || boundMessages.get(viewHolder.itemView) != message) {
                            return;
                        }

                        viewHolder.binding.videoImage.setOnClickListener(new View.OnClickListener() {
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

                        viewHolder.binding.videoImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (itemClickListener != null) {
                                    itemClickListener.onItemChildLongClick(message, view);
                                }
                                return true;
                            }
                        });

                        // Falls back to remoteUrl as the image source when no thumbnail path
                        // could be resolved.
                        BindingAdapters.loadImage(viewHolder.binding.videoImage, message.remoteUrl, showTimestamp);
                    }
                }
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_video;
    }

    /**
     * Returns 0, the same value that ReceiverPictureAdapter returns.
     */
    @Override
    public final int getViewType() {
        return 0;
    }
}
