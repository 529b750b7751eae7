/*
 * Declares the Room queries and writes for the DBReference table, which DBReferenceDao_Impl
 * carries out.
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
public interface DBReferenceDao {
    @Query("SELECT * FROM DBReference")
    List<DBReference> findAll();

    /**
     * The query does not run when this is called but each time the returned Single is subscribed.
     */
    @Query("SELECT * FROM DBReference WHERE refDataType=:id")
    Single<List<DBReference>> findByRefDataType(String id);

    @Query("DELETE FROM DBReference")
    int deleteAll();

    /**
     * REPLACE makes an insert with an existing refDataID overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBReference dbReference);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBReference> dbReferenceList);

    @Delete
    int delete(DBReference dbReference);
}
