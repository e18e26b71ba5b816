package com.lorvavan.chat.module.discovery.listener;

/**
 * Registered on a like item view to hear clicks on it.
 */
public interface OnUserClickListener {
}
