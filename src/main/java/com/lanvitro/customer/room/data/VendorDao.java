/*
 * Room DAO for the Vendor table: reactive reads of all rows or one row, inserts that replace rows
 * on key conflict, and deletes of one row or all rows.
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
public interface VendorDao {
    @Query("SELECT * FROM Vendor")
    Single<List<Vendor>> findAll();

    /**
     * With no ORDER BY, which row comes back is left to SQLite. On an empty table the Single fails
     * with an error instead of emitting.
     */
    @Query("SELECT * FROM Vendor LIMIT 1")
    Single<Vendor> findVendor();

    /**
     * REPLACE overwrites a row whose id already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Vendor> vendors);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Vendor vendor);

    @Delete
    int delete(Vendor vendor);

    @Query("DELETE FROM Vendor")
    int deleteAll();
}
