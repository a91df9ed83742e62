package com.sx.tttyjs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date-times are "yyyy-MM-dd HH:mm:ss" unless a pattern is given.
 */
public class DateUtils {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Epoch millis of date, or 0 when it does not fit the pattern.
     */
    public static long getTimeday(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long getTimeday(String date) {
        return getTimeday(date, "yyyy年MM月dd日");
    }

    /**
     * a - b in whole minutes.
     */
    public static long getDistanceMinutes(String a, String b) throws ParseException {
        return (parse(a) - parse(b)) / 60000;
    }

    /**
     * a - b in whole days (negative when a is earlier).
     */
    public static long getDistanceDays(String a, String b) throws ParseException {
        return (parse(a) - parse(b)) / 86400000;
    }

    /**
     * Whole days between a and b, whichever is earlier.
     */
    public static long getDistancezDays(String a, String b) throws ParseException {
        return Math.abs(getDistanceDays(a, b));
    }

    /**
     * 1 when a is later than b, -1 when earlier, 0 when equal.
     */
    public static int compare_date(String a, String b) throws ParseException {
        long d = parse(a) - parse(b);
        return d > 0 ? 1 : d < 0 ? -1 : 0;
    }

    /**
     * The last second of the day that lies days after today.
     */
    public static String getCalculateTime(int days) {
        return formatDate(daysFromToday(days), "yyyy-MM-dd") + " 23:59:59";
    }

    /**
     * Short label ("M月d日") of the day that lies days after today.
     */
    public static String getCalculateTimeMonth(int days) {
        return formatDate(daysFromToday(days), "M月d日");
    }

    private static long daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    private static long parse(String date) throws ParseException {
        return new SimpleDateFormat(TIME).parse(date).getTime();
    }
}
