/*
 * Declares Room access to the Bureau table: inserts that replace any row with the same cibilID,
 * deleting one row or all rows, and reading every row or just one.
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
public interface DBBureauDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBBureau> dbBureaus);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBBureau dbBureau);

    @Delete
    int delete(DBBureau dbBureau);

    @Query("SELECT * FROM Bureau")
    List<DBBureau> findAll();

    /**
     * The returned Single fails instead of emitting a value when the table is empty.
     */
    @Query("SELECT * FROM Bureau LIMIT 1")
    Single<DBBureau> findBureau();

    @Query("DELETE FROM Bureau")
    int deleteAll();

}
