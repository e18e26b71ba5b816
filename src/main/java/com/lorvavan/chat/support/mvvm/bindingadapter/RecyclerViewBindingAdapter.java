package com.lorvavan.chat.support.mvvm.bindingadapter;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBindingAdapter {

    /**
     * Sets the layout manager and, when given, adds the decoration.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                                         RecyclerView.ItemDecoration decoration) {
        recyclerView.setLayoutManager(layoutManager);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }
}
