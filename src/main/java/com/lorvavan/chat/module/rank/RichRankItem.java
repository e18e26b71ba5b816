/*
 * Holds one row of a rich ranking list: a user's card and its 1-based position.
 */
package com.lorvavan.chat.module.rank;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class RichRankItem {
    public VCProto.UserVCard user;
    public int rank;
}
