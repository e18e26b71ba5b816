/*
 * Gift entry for chat panels, with a name, timestamp, count and public selection flag. It always
 * reports item type 1.
 */
package com.lorvavan.chat.module.chat.model;

public final class GiftItem implements ChatItem {
    public String name;
    public long timestamp;
    public boolean selected;
    public int count;

    private int itemType = 1;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
