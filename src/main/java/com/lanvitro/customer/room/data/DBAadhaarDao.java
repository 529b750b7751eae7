package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

@Dao
public interface DBAadhaarDao {

    /**
     * Replaces any existing row with the same userID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBAadhaar aadhaar);

    @Update()
    int update(DBAadhaar aadhaar);

    @Query("DELETE FROM Aadhaar")
    int deleteAll();

    /**
     * Signals an error when the table is empty.
     */
    @Query("SELECT * FROM Aadhaar LIMIT 1")
    Single<DBAadhaar> findAadhaar();

    /**
     * Returns null when nothing matches.
     */
    @Query("SELECT * FROM Aadhaar WHERE userID=:id")
    DBAadhaar findById(String id);
}
