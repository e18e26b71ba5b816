package com.lorvavan.chat.module.mine.edit;

import android.content.Context;
import android.text.TextUtils;

import com.lorvavan.chat.App;

import java.util.Locale;

/**
 * Flag images by ISO country code: the drawable "flag_" plus the lower-case code.
 */
public final class CountryFlags {

    /**
     * 0, which clears an ImageView, when the code is empty or has no flag.
     */
    public static int getFlagResId(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return 0;
        }
        Context context = App.getInstance();
        return context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.ROOT),
                "drawable", context.getPackageName());
    }
}
