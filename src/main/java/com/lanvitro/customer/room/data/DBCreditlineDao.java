/*
 * Declares Room queries for the DBCreditLine table: REPLACE inserts, deletes and a single-row read
 * returned as an RxJava Single.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DBCreditlineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBCreditLine> dbCreditLines);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBCreditLine dbCreditLine);

    @Delete
    int delete(DBCreditLine dbCreditLine);

    @Query("DELETE FROM DBCreditLine")
    int deleteAll();

    /**
     * LIMIT 1 without ORDER BY makes no fixed choice when rows for several users exist.
     */
    @Query("SELECT * FROM DBCreditLine LIMIT 1")
    Single<DBCreditLine> findCreditLine();
}
