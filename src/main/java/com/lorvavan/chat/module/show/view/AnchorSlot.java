/*
 * Holds one window's data: the matched anchor, a tag string and an optional captured frame.
 */
package com.lorvavan.chat.module.show.view;

import android.graphics.Bitmap;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class AnchorSlot {
    public VCProto.MatchAnchorItem anchor;
    public String tag;
    public Bitmap snapshot;
}
