/*
 * Declares one callback that receives a time string and a position.
 */
package com.lorvavan.chat.utility;

public interface ViewBindListener {

    public void onBindViewChangeListener(String time, int position);
}
