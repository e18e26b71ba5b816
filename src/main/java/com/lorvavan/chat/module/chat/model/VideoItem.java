/*
 * Video entry for chat panels, with a name, label, count and selection flag. It always reports
 * item type 6.
 */
package com.lorvavan.chat.module.chat.model;

public final class VideoItem implements ChatItem {

    public String name;
    public String label;
    public boolean selected;
    public int count;

    private int itemType = 6;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
