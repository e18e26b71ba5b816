/*
 * Holds one AboutUsItemView, makes the whole row clickable and forwards each tap as a position to
 * OnItemClickListener, which AboutUsActivity maps to an action.
 */
package com.lorvavan.chat.module.setting.about.adapter;

import android.view.View;

import com.lorvavan.chat.base.adapter.BaseViewHolder;

public final class AboutUsViewHolder extends BaseViewHolder<AboutUsItemView> implements View.OnClickListener {

    private OnItemClickListener listener;

    public AboutUsViewHolder(AboutUsItemView view, OnItemClickListener listener) {
        super(view);
        this.listener = listener;
        // The whole item view is the click target, and this holder handles it.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // If the adapter's listener was unset when this holder was created, taps do nothing.
        if (listener != null) {
            // The value from getLayoutPosition() is the int passed on as the position.
            listener.onClick(getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
