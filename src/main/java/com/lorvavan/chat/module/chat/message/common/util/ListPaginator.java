package com.lorvavan.chat.module.chat.message.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into pages of a fixed size for the sticker and gift grids.
 */
public final class ListPaginator {

    /**
     * Pages keep the list's order; only the last page may be short. Example: 10 items with size 8
     * give pages of 8 and 2. An empty list gives no pages.
     */
    public static <T> List<List<T>> paginate(List<T> items, int pageSize) {
        List<List<T>> pages = new ArrayList<>();
        for (int start = 0; start < items.size(); start += pageSize) {
            pages.add(new ArrayList<>(items.subList(start, Math.min(start + pageSize, items.size()))));
        }
        return pages;
    }
}
