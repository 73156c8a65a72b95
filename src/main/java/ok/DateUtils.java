/*
 * Turns a Unix time in seconds into text in the device's default time zone, using a
 * caller-supplied ThreeTen formatter, and returns an empty string if anything throws.
 */
package ok;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public abstract class DateUtils {
    /**
     * With this pattern, second 0 in a UTC zone gives 1970-01-01 00:00.
     */
    public static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    public static String formatEpochSecond(long epochSecond,DateTimeFormatter timeFormatter) {
        try {
            return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault()).format(timeFormatter);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
