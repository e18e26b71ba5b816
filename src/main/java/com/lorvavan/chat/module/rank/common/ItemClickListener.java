/*
 * Callback a ranking view invokes with the item it last bound.
 */
package com.lorvavan.chat.module.rank.common;

public interface ItemClickListener {

    void onItemClick(Object model);
}
