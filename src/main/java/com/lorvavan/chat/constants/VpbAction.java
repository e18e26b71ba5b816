package com.lorvavan.chat.constants;

/**
 * Values of the "action" parameter of the vpb_deal request. An absent action is sent as 0, the
 * plain deal.
 */
public final class VpbAction {
    public static final int UNLOCK_CATEGORY = 1;
}
