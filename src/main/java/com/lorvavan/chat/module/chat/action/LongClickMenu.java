/*
 * Shows a popup list of chat menu actions next to a long-pressed view. show builds the popup and
 * its RecyclerView. computePosition places the popup relative to the anchor's centre so it stays
 * on screen. MenuAdapter binds each action to a row whose click runs the action and dismisses the
 * popup.
 */
package com.lorvavan.chat.module.chat.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ItemTextBinding;
import com.lorvavan.chat.databinding.PopwindowMessageLongClickBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.List;

public final class LongClickMenu {
    public static void show(final ChatMessageItem chatItem, Activity activity, View anchor, List<ChatMenuAction> items) {
        PopwindowMessageLongClickBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.popwindow_message_long_click, null, false);
        final PopupWindow popium = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(new MenuAdapter(items, chatItem, popium));

        // A fully transparent background together with focusable and outside-touchable lets a tap
        // outside the popup close it.
        popium.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popium.setFocusable(true);
        popium.setOutsideTouchable(true);
        popium.update();
        // The content view is measured inside computePosition because the popup has not been laid
        // out yet.
        int[] pos = computePosition(anchor, popium.getContentView());

        popium.showAtLocation(anchor, Gravity.START | Gravity.TOP,
                pos[0], pos[1]);
    }

    /**
     * Returns the top-left screen point for the popup, taking the anchor's centre as reference.
     * Example on a 1080x1920 screen with the anchor centred at (300, 1500) and a 400x600 popup: x
     * stays 300, because 300 is in the left half and 300+400 fits. y is 1500-600 = 900, because
     * 1500 is in the lower half, so the popup sits above the centre.
     */
    private static int[] computePosition(View anchor, View popContentView) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        loc[0] += anchor.getWidth() / 2;
        loc[1] += anchor.getHeight() / 2;

        int screenHeight = NetworkUtils.getScreenHeight();
        int screenWidth = NetworkUtils.getScreenWidth();

        // Measuring with an unspecified spec yields the popup's natural size before it is shown.
        popContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popContentView.getMeasuredHeight();
        int popupWidth = popContentView.getMeasuredWidth();

        int[] poi = new int[2];

        if (loc[0] <= screenWidth / 2) {
            if (loc[0] + popupWidth <= screenWidth) {
                poi[0] = loc[0];
            } else {
                // When the popup would run past the right edge, it is pushed left until its right
                // side meets the screen edge.
                poi[0] = screenWidth - popupWidth;
            }
        } else { // loc[0] > screenWidth / 2
            poi[0] = loc[0] - popupWidth - popContentView.getMeasuredWidth() / 2;
        }

        if (loc[1] <= screenHeight / 2) {
            if (loc[1] + popupHeight <= screenHeight) {
                poi[1] = loc[1];
            } else {
                // Same clamp vertically: the bottom edge is held to the screen bottom.
                poi[1] = screenHeight - popupHeight;
            }
        } else { // loc[1] > screenHeight / 2
            if (loc[1] >= popupHeight) {
                poi[1] = loc[1] - popupHeight;
            } else {
                // When there is less room above the centre than the popup's height, the popup
                // starts at the top of the screen.
                poi[1] = 0;
            }
        }

        return poi;
    }

    /**
     * 弹出菜单项
     */
    final static class MenuAdapter extends RecyclerView.Adapter {
        List<ChatMenuAction> items;
        ChatMessageItem chatItem;
        PopupWindow popup;

        public MenuAdapter(List<ChatMenuAction> items, ChatMessageItem chatItem, PopupWindow popup) {
            this.items = items;
            this.popup = popup;
            this.chatItem = chatItem;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemTextBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_text, parent, false);
            return new MenuItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
            itemHolder.binding.setItem(items.get(position));
            itemHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each action gets the conversation currently held as selectedMessage on
                    // ChatManager, not one passed to show. The popup is dismissed right after
                    // perform returns, whether or not any work it started has finished.
                    items.get(position).perform(ChatManager.getInstance().selectedMessage, chatItem);
                    popup.dismiss();
                }
            });
        }
    }

    final static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private ItemTextBinding binding;

        public MenuItemViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
