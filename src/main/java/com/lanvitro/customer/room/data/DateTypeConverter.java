/*
 * Lets Room store java.util.Date values as epoch milliseconds in a Long column, mapping null to
 * null both ways.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

public class DateTypeConverter {
    @TypeConverter
    public static Date toDate(Long timeStamp){
        return timeStamp == null ? null : new Date(timeStamp);
    }

    @TypeConverter
    public static Long toLong(Date date){
        return date == null ? null : date.getTime();
    }
}
