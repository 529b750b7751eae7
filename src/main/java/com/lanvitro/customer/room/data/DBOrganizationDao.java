/*
 * Declares Room access for the Organization table: an upsert that returns the row id, an update by
 * organizationID, a full delete, and a deferred read of one row.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

@Dao
public interface DBOrganizationDao {

    // an existing row with the same key is replaced
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBOrganization data);

    @Update
    int update(DBOrganization user);

    @Query("DELETE FROM Organization")
    int deleteAll();

    /**
     * Without an ORDER BY, SQLite picks which row comes back.
     */
    @Query("SELECT * FROM Organization LIMIT 1")
    Single<DBOrganization> findOrganization();

}
