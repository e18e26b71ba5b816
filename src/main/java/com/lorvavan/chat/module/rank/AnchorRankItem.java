/*
 * Holds one row of a charm ranking list: an anchor's card and its 1-based position.
 */
package com.lorvavan.chat.module.rank;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class AnchorRankItem {
    public VCProto.AnchorVCard anchor;
    public int rank;
}
