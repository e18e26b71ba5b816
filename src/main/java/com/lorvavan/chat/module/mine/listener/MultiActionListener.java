package com.lorvavan.chat.module.mine.listener;

import android.view.View;

/**
 * Eight numbered click callbacks, each given the view that fired it.
 */
public interface MultiActionListener {

    void onAction1(View v);

    void onAction2(View v);

    void onAction3(View v);

    void onAction4(View v);

    void onAction5(View v);

    void onAction6(View v);

    void onAction7(View v);

    void onAction8(View v);
}
