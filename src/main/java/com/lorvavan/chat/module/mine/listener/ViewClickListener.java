/*
 * Defines a single callback that receives the clicked view.
 */
package com.lorvavan.chat.module.mine.listener;

import android.view.View;

public interface ViewClickListener {

    void onViewClicked(View v);
}
