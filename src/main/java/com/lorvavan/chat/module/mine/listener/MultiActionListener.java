package com.lorvavan.chat.module.mine.listener;

import android.view.View;

/**
 * Eight profile-item click callbacks, each given the view that fired it.
 */
public interface MultiActionListener {

    void onAvatarClick(View v);

    void onNameClick(View v);

    void onAboutClick(View v);

    void onTalentClick(View v);

    void onWelcomeClick(View v);

    void onCountryClick(View v);

    void onGenderClick(View v);

    void onBirthdayClick(View v);
}
