/*
 * Room DAO whose only operation empties the PaymentDue table.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

@Dao
public interface RoomPaymentDueDao {
    @Query("DELETE FROM PaymentDue")
    int deleteAll();

}
