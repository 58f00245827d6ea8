/*
 * Labels a message time "Today", "Yesterday" or a short date for the chat list, by comparing its
 * day with today's and with yesterday's.
 */
package com.app.uitilites.chat;

import com.app.ui.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat date texts.
 */
public class XmppUtils {

    /**
     * "Today", "Yesterday", else the date, e.g. "12 Dec 2026".
     */
    public static String generateChatDateViewString(long time) {
        MyApplication app = MyApplication.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Both sides pass through convertToDateOnlyTime, so only equal results count as the same
        // day.
        long day = app.convertToDateOnlyTime(time);
        if (day == app.convertToDateOnlyTime(calendar.getTimeInMillis())) {
            return "Today";
        }
        // Subtracting one day with DAY_OF_YEAR rolls back into the previous month or year when
        // needed.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        if (day == app.convertToDateOnlyTime(calendar.getTimeInMillis())) {
            return "Yesterday";
        }
        // Locale.US keeps English short month names whatever the device language; the day has no
        // leading zero.
        return new SimpleDateFormat("d MMM yyyy", Locale.US).format(new Date(time));
    }
}
