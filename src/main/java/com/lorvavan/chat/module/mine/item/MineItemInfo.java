/*
 * Plain mutable holder passed to the item views' bindData: an icon resource, a label and an
 * optional click listener, which the two-argument constructor leaves null.
 */
package com.lorvavan.chat.module.mine.item;

import android.view.View;

public final class MineItemInfo {
    public int iconRes;
    public String text;
    public View.OnClickListener clickListener;

    public MineItemInfo() {

    }

    public MineItemInfo(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public MineItemInfo(int iconRes, String text, View.OnClickListener clickListener) {
        this.iconRes = iconRes;
        this.text = text;
        this.clickListener = clickListener;
    }


}
