/*
 * Holds one public, mutable URL string and has no behaviour.
 */
package com.lorvavan.chat.module.activities.chatentry;

public final class ActivityLink {

    public String url;

}
