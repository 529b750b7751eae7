/*
 * Declares one bulk delete for the OutstandingEMI table, implemented by Room.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

@Dao
public interface RoomOutstandingDueDao {

    @Query("DELETE FROM OutstandingEMI")
    public int deleteAll();
}
