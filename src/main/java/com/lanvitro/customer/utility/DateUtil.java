/*
 * Computes whole-day and whole-hour gaps between dates and reformats yyyy-MM-dd strings for
 * display. Parse failures are logged and turned into 0 or an empty string rather than thrown.
 */
package com.lanvitro.customer.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    private static final String TAG = DateUtil.class.getName();

    /**
     * Counts days from the given yyyy-MM-dd date, read as midnight in the device time zone, until
     * now. TimeUnit truncates toward zero, so 36 hours gives 1 and a future date gives a negative
     * count. An unparseable string returns 0, the same as for today.
     */
    public static long getDiffInDays(String iniDate){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date startDate, endDate;
        long numberOfDays = 0;
        try {
            startDate = dateFormat.parse(iniDate);
            endDate = new Date();
            long diff = endDate.getTime() - startDate.getTime();
            NiraLog.d(TAG, "Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));   // Prints number of days between two dates.
            numberOfDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return numberOfDays;
    }

    /**
     * Integer division truncates, so a 90-minute gap yields 1 and a negative gap rounds toward
     * zero. Both dates must be non-null.
     */
    public static int getDiffInHours(Date startDate, Date endDate){
        long diff = endDate.getTime() - startDate.getTime();
        return (int) (diff/(1000*60*60));
    }

    /**
     * Both strings parse as midnight UTC, so the difference is an exact multiple of 24 hours with
     * no daylight-saving drift, and Math.abs makes the argument order irrelevant. If either string
     * fails to parse, the method returns 0.
     */
    public static long getDiffInDays(String iniDate, String endDateStr){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate, endDate;
        long numberOfDays = 0;
        try {
            startDate = dateFormat.parse(iniDate);
            endDate = dateFormat.parse(endDateStr);
            long diff = endDate.getTime() - startDate.getTime();
            NiraLog.d(TAG, "Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));   // Prints number of days between two dates.
            numberOfDays = Math.abs(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return numberOfDays;
    }

    /* 'yyyy-MM-dd' to 'MMM dd, yyyy' */
    public static String parseDateToReadbleString(String date){
        try {
            String dateStr = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            // A null or invalid input returns an empty string without parsing, and an unparseable
            // one also returns empty through the catch.
            if(CommonUtility.isValidString(date)){
                dateStr = dateFormat.format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            }
            return  dateStr;
        } catch (IllegalArgumentException | ParseException e) {
            NiraLog.printStackTraceDev(e);
            return "";
        }

    }

}
