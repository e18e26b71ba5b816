package com.lorvavan.chat.ui.widgets.onerecycler;

import android.view.ViewGroup;

/**
 * Makes the holders of a OneRecyclerView for the items it matches; the first factory matching an
 * item draws it.
 * <p>
 * Factories override the test under one of the names matches, matchesItem, test, accepts or
 * accept, and the maker under createHolder or createViewHolder; each name passes on to the next,
 * so the one overridden is reached. A factory that tests nothing matches every item.
 */
public abstract class HolderFactory<T> {

    public boolean matches(int position, Object item) {
        return matchesItem(position, item);
    }

    public boolean matchesItem(int position, Object item) {
        return test(position, item);
    }

    public boolean test(int position, Object item) {
        return accepts(position, item);
    }

    public boolean accepts(int position, Object item) {
        return accept(position, item);
    }

    public boolean accept(int position, Object item) {
        return true;
    }

    public OneRecyclerHolder<T> createHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public OneRecyclerHolder<T> createViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no holder");
    }
}
