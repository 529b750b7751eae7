/*
 * Declares reads, inserts and deletes for the User_Referral table that holds DBUserReferral rows;
 * its implementation, DBUserReferralDao_Impl, follows.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.lanvitro.customer.dbModels.DBUserReferral;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DBUserReferralDao {

    @Query("SELECT * FROM User_Referral")
    Single<List<DBUserReferral>> findAll();

    /**
     * Errors with EmptyResultSetException when the table has no rows, while findAll just yields an
     * empty list.
     */
    @Query("SELECT * FROM User_Referral LIMIT 1")
    Single<DBUserReferral> findUserReferal();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBUserReferral> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBUserReferral user);

    @Delete
    int delete(DBUserReferral user);

    @Query("DELETE FROM User_Referral")
    int deleteAll();

}
