/*
 * Orders outstanding dues in ascending order of the month number taken from the first three
 * letters of each due month.
 */
package com.lanvitro.customer.fragments;

import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.utility.CommonUtility;

import java.util.Comparator;

class DueMonthComparator implements Comparator<RoomOutstandingDue> {
    DueMonthComparator() {
        super();
    }
    @Override
    public int compare(RoomOutstandingDue o1, RoomOutstandingDue o2) {
        // Each due month needs at least three characters or substring throws; years are ignored,
        // so two dues in the same month of different years compare equal.
        int m1 = CommonUtility.getMonthNumber(o1.getDueMonth().substring(0, 3).trim().toLowerCase());
        int m2 = CommonUtility.getMonthNumber(o2.getDueMonth().substring(0, 3).trim().toLowerCase());
        return m1 - m2;
    }
}
