/*
 * Declares Room access to the PaymentHistory table: reads come back as LiveData, which re-emits
 * after the table changes, and writes and deletes are keyed on loanHistoryID.
 */
package com.lanvitro.customer.room.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface PaymentHistoryDao {
    @Query("SELECT * FROM paymenthistory")
    LiveData<List<PaymentHistory>> findAll();

    /**
     * Matches on loanID rather than the primary key; if several rows share a loanID only one is
     * delivered, and with no match the LiveData holds null.
     */
    @Query("SELECT * FROM paymenthistory WHERE loanID=:id")
    LiveData<PaymentHistory> findById(String id);

    /**
     * REPLACE overwrites any existing row with the same loanHistoryID rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PaymentHistory> paymentHistory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PaymentHistory paymentHistory);

    /**
     * Deletes the row whose loanHistoryID matches the entity and returns how many rows were
     * removed.
     */
    @Delete
    int delete(PaymentHistory paymentHistory);

    @Query("DELETE FROM PaymentHistory")
    int deleteAll();
}
