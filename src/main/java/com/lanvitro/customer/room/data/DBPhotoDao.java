/*
 * Declares Room access to the Photo table: findPhoto emits one row through a Single, findById
 * looks up a row by userID, insert replaces on conflict, update matches by userID, and deleteAll
 * empties the table.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

@Dao
public interface DBPhotoDao {
    @Query("SELECT * FROM Photo LIMIT 1")
    Single<DBPhoto> findPhoto();

    @Query("SELECT * FROM Photo WHERE userID=:id")
    DBPhoto findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBPhoto dbPhoto);

    @Update
    int update(DBPhoto dbPhoto);

    @Query("DELETE FROM Photo")
    int deleteAll();
}
