package com.lorvavan.chat.module.billing.vip.item;

/**
 * One row of the VIP benefit, detain and FAQ lists: an icon (0 for none), a title and its text.
 * FAQ rows also carry their number.
 */
public final class DetainItemData {

    public int iconRes;
    public String title;
    public String content;
    public int index;
    public boolean isPremium;
    public boolean hideDivider;

    public DetainItemData(int iconRes, String title, String content) {
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
    }

    public DetainItemData(int iconRes, String title, String content, int index) {
        this(iconRes, title, content);
        this.index = index;
    }
}
