/*
 * Binds a sent picture message to its chat row and, when the message has no local copy, downloads
 * the picture and records where it went. A message that already has a localPath gets its listeners
 * at once. Otherwise the remote file is loaded into a hashed file under resourcesDir and then
 * mapped through ThumbnailScaler. The first entry of the result is used as the thumbnail path and
 * the second as the local path. Both paths are written to the message and to its stored entity.
 * boundMessages lets a late result update the view only if the row still shows the same message,
 * and the download ends when the hosting VideoChatActivity is destroyed.
 */
package com.lorvavan.chat.module.chat.content.adapter.picture;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.DaoCore;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.BaseSendImageBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.resource.ChatResourceLoader;
import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

public class SendPictureAdapter
        extends BaseMessageViewHolder
{

    /**
     * Maps each row view to the message it last showed, and weak keys let discarded views be
     * collected. The success callback uses this map only to decide whether to update the view. The
     * database write does not depend on it.
     */
    private final Map<View, DividerMessage> boundMessages = new WeakHashMap<>();

    /**
     * Entry point from the list. data must be a DividerMessage and the binding a
     * BaseSendImageBinding, or the casts throw.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindMessage((BindingViewHolder<BaseSendImageBinding>) holder, ((DividerMessage) data));
    }

    @Override
    public final void bind(BindingViewHolder holder, Object data) {
        bindMessage(holder, ((DividerMessage) data));
    }

    public SendPictureAdapter(MessageItemListener listener) {
        super(listener);
    }

    private void bindMessage(final BindingViewHolder<BaseSendImageBinding> viewHolder, final DividerMessage message) {
        super.bindMessage(viewHolder, message);
        // This is recorded before the download starts, so both callbacks can check by identity
        // whether the row still shows this message.
        boundMessages.put(viewHolder.itemView, message);
        // The row's image URL is always the current user's avatar URL, whatever message is bound.
        viewHolder.binding.setImageUrl(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        viewHolder.binding.sendStateView.updateMessageState(message, itemClickListener);

        // A non-empty localPath is used as it is, so the listeners are attached at
        // once and no download starts.
        if (!TextUtils.isEmpty(message.localPath)) {
            setClickListeners(viewHolder, message);
        } else {
            // No local copy yet: download it, then keep the paths on the message entity
            VideoChatActivity videoChatActivity = (VideoChatActivity) viewHolder.itemView.getContext();
            // The chat controller supplies both the download call and the resourcesDir the target
            // file goes into.
            ChatResourceLoader chatResourceLoader = ChatManager.getInstance().getChatController();
            // The target file is resourcesDir, then the separator, then the hash of remoteUrl.
            // The same source address always maps to the same file name.
            RxSchedulers.subscribe(
                    chatResourceLoader.load(message.remoteUrl,
                            chatResourceLoader.resourcesDir + File.separator + FileHasher.hash(message.remoteUrl))
                            .map(chatResourceLoader.new ThumbnailScaler()),
                    videoChatActivity.bindUntilEvent(ActivityEvent.DESTROY),
                    new Consumer<String[]>() {
                        @Override
                        public void accept(String[] paths) {
                            // A result with fewer than two entries has no local path to store, so
                            // neither the view nor the database changes.
                            if (paths == null || paths.length < 2) {
                                return;
                            }

                            // The view is updated only while it is still attached and still shows
                            // this message. The database write below runs either way, so the paths
                            // are kept even if the row has gone.
                            if (viewHolder.binding.imageView != null && viewHolder.binding.imageView.getContext() != null
                                    && boundMessages.get(viewHolder.itemView) == message) {
                                // Setting localPath here means a later bind of this message takes
                                // the branch with no download.
                                message.thumbLocalPath = paths[0];
                                message.localPath = paths[1];

                                setClickListeners(viewHolder, message);

                                // The row shows only the thumbnail, through loadPreview. The full
                                // file is not loaded here.
                                BindingAdapters.loadPreview(viewHolder.binding.imageView, paths[0]);
                            }

                            // The same two paths are set on the underlying message entity and
                            // saved through DaoCore.updateEntity, so they are not kept only on
                            // this in-memory object.
                            if (message != null && message.getMessage() != null) {
                                message.getMessage().setThumbnailResourcesPath(paths[0]);
                                message.getMessage().setResourcesPath(paths[1]);
                                DaoCore.updateEntity(message.getMessage());
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (viewHolder.binding.imageView == null || viewHolder.binding.imageView.getContext() == null
                                    || boundMessages.get(viewHolder.itemView) != message) {
                                return;
                            }

                            // On failure the listeners are still attached, but localPath stays
                            // empty, so the next bind tries the download again.
                            setClickListeners(viewHolder, message);
                        }
                    }
            );
        }
    }

    /**
     * The immediate, success and failure paths all use this method. Tapping the picture reports
     * the message with the row's item view, tapping the avatar opens the user's own profile, and a
     * long press reports the message with the pressed view.
     */
    private void setClickListeners(BindingViewHolder<BaseSendImageBinding> viewHolder, DividerMessage message) {
        viewHolder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemChildClick(message, viewHolder.itemView);
                }
            }
        });

        viewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelfProfile(v.getContext());
            }
        });

        viewHolder.binding.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemChildLongClick(message, view);
                }
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        });
    }

    /**
     * Returns 32 as this adapter's view type.
     */
    @Override
    public final int getViewType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_picture;
    }
}
