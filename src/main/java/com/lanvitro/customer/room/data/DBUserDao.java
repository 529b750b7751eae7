/*
 * Declares the Room queries and writes for the DBUser table in blocking, Single and Maybe forms.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.Optional;

@Dao
public interface DBUserDao {

    /**
     * Reads user from Database synchronously, must be used on a background thread
     */
    @Query("SELECT * FROM DBUser LIMIT 1")
    DBUser getUser();

    /**
     * As a Single, this signals an error instead of a value when the table is empty, as
     * DBUserReferralDao_Impl below does for its own LIMIT 1 query.
     */
    @Query("SELECT * FROM DBUser LIMIT 1")
    Single<DBUser> findUser();

    @Query("SELECT * FROM DBUser LIMIT 1")
    Maybe<Optional<DBUser>> findUser1();

    @Query("SELECT * FROM DBUser")
    Single<List<DBUser>> findAll();

    @Query("SELECT * FROM DBUser WHERE userID=:id")
    DBUser findById(String id);

    /**
     * REPLACE deletes any row with a clashing userID before inserting, so these calls act as
     * upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBUser> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBUser user);

    @Update
    int update(DBUser user);

    @Delete
    int delete(DBUser user);

    @Query("DELETE FROM DBUser")
    int deleteAll();


}
