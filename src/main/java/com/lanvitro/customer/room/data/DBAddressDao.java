/*
 * Declares the Room queries for the Address table, plus one lookup in the DBPinCode table by pin
 * code.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.lanvitro.customer.dbModels.DBPinCode;

import io.reactivex.Single;

@Dao
public interface DBAddressDao {

    /**
     * A row with an existing userID is replaced rather than rejected; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBAddress obj);

    /**
     * Matches the stored row by primary key and returns the number of rows changed, 0 if none.
     */
    @Update()
    int update(DBAddress user);

    @Query("DELETE FROM Address")
    int deleteAll();

    @Query("SELECT * FROM Address LIMIT 1")
    Single<DBAddress> findAddress();

    @Query("SELECT * FROM Address WHERE userID=:id")
    DBAddress findById(String id);

    /**
     * The pre-filled pin code row; signals an error when the pin code is not stored.
     */
    @Query("SELECT * FROM DBPinCode WHERE pinCode=:pinCode")
    Single<DBPinCode> getPinCode(String pinCode);
}
