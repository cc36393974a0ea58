/* Stand-in for ExoMedia 4.x (com.devbrackets.android:exomedia:4.3.0), which no registry serves: formats a play time for display. */
package com.devbrackets.android.exomedia.util;

import java.util.Locale;

public final class TimeFormatUtil {

    private TimeFormatUtil() {
    }

    /**
     * Formats milliseconds as {@code mm:ss}, or {@code h:mm:ss} from one hour on; a negative time
     * gives {@code --:--}. For example 65000 gives "01:05" and 3725000 gives "1:02:05".
     */
    public static String formatMs(long milliseconds) {
        if (milliseconds < 0) {
            return "--:--";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
