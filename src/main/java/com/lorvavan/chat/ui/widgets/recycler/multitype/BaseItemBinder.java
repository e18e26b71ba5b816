package com.lorvavan.chat.ui.widgets.recycler.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one item class of a MultiTypeAdapter with a data-bound layout: inflates getLayoutId()
 * and sets the item as the binding's getVariableId() variable (0 sets none).
 * <p>
 * The binders override these steps under several names. Each name below passes on to the next
 * of its step, so the one a binder overrides is reached, and its super call carries on:
 * layout getLayoutId, getLayoutRes, getBindLayout, getItemLayoutId; variable getVariableId,
 * getViewType, getItemType, getItemViewType, getBindingVariableId; holder createViewHolder,
 * onCreateViewHolder, onCreateItemHolder, createItemView; bind, untyped onBindViewHolder,
 * bindViewHolder, bind, then typed onBindViewHolder, bindViewHolder, onBind, onBindItem,
 * bindItem, bindView, bindBindingHolder, bind, bindMessage; recycle onViewRecycled,
 * onHolderRecycled.
 */
public abstract class BaseItemBinder<T, VDB extends ViewDataBinding> {

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getBindLayout();
    }

    public int getBindLayout() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return 0;
    }

    public int getVariableId() {
        return getViewType();
    }

    public int getViewType() {
        return getItemType();
    }

    public int getItemType() {
        return getItemViewType();
    }

    public int getItemViewType() {
        return getBindingVariableId();
    }

    public int getBindingVariableId() {
        return 0;
    }

    /**
     * Columns a row takes in a grid.
     */
    public int getSpanSize() {
        return 1;
    }

    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    public BindingViewHolder<VDB> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateItemHolder(inflater, parent);
    }

    public BindingViewHolder<VDB> onCreateItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return createItemView(inflater, parent);
    }

    public BindingViewHolder<VDB> createItemView(LayoutInflater inflater, ViewGroup parent) {
        VDB binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bind(holder, item);
    }

    public void bind(RecyclerView.ViewHolder holder, Object item) {
        onBindViewHolder((BindingViewHolder<VDB>) holder, (T) item);
    }

    public void onBindViewHolder(BindingViewHolder<VDB> holder, T item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(BindingViewHolder<VDB> holder, T item) {
        onBind(holder, item);
    }

    public void onBind(BindingViewHolder<VDB> holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(BindingViewHolder<VDB> holder, T item) {
        bindItem(holder, item);
    }

    protected void bindItem(BindingViewHolder<VDB> holder, T item) {
        bindView(holder, item);
    }

    public void bindView(BindingViewHolder<VDB> holder, T item) {
        bindBindingHolder(holder, item);
    }

    public void bindBindingHolder(BindingViewHolder<VDB> holder, T item) {
        bind(holder, item);
    }

    public void bind(BindingViewHolder<VDB> holder, T item) {
        bindMessage(holder, item);
    }

    public void bindMessage(BindingViewHolder<VDB> holder, T item) {
        int variableId = getVariableId();
        if (variableId != 0) {
            holder.binding.setVariable(variableId, item);
        }
        holder.binding.executePendingBindings();
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        onHolderRecycled((BindingViewHolder<VDB>) holder);
    }

    public void onHolderRecycled(BindingViewHolder<VDB> holder) {
    }
}
