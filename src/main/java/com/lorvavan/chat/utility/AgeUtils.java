package com.lorvavan.chat.utility;

import com.lorvavan.chat.model.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Ages, durations and dates as the screens show them.
 */
public final class AgeUtils {
    public static final String FORMAT = "MM-dd HH:mm";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String defaultFormat = "yyyy-MM-dd";

    /**
     * Full years from the birthday to the given time in milliseconds; a birthday later in the
     * year than that day counts one year less. A null birthday gives 0.
     */
    public static int getAge(long time, UserProfile.Birthday birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        int age = now.get(Calendar.YEAR) - birthday.year;
        int month = now.get(Calendar.MONTH) + 1;
        if (month < birthday.month || (month == birthday.month && now.get(Calendar.DAY_OF_MONTH) < birthday.day)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatDuration(long millis) {
        return formatTime(millis / 1000);
    }

    /**
     * Seconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /**
     * A time in milliseconds in the given pattern.
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
