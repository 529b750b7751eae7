/*
 * Declares Room access for the Notification table: upserts of one or many rows, a full delete, a
 * deferred read of all rows, the greatest notificationDate value, and an update of one row by its
 * key.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.lanvitro.customer.dbModels.DBNotification;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DBNotificationDao {

    // an existing row with the same key is replaced
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DBNotification data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBNotification> data);

    @Query("DELETE FROM Notification")
    void deleteAll();

    @Query("SELECT * FROM Notification")
    Single<List<DBNotification>> getAll();

    /**
     * This returns a single value, not an entity, and it is null when the table has no rows.
     */
    @Query("SELECT MAX(notificationDate) FROM Notification")
    String findMaxNotificationDate();

    @Update
    int updateCompany(DBNotification data);
}
