/*
 * Declares the Room access interface for the NBFCMapping table: single and batch upserts, full or
 * per-row deletes, and reads of every row or of one row wrapped in an RxJava Single.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.lanvitro.customer.dbModels.DBNBFCMapping;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DBNBFCMappingDao {

    // an existing row with the same key is replaced
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBNBFCMapping data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBNBFCMapping> data);

    @Query("DELETE FROM NBFCMapping")
    int deleteAll();

    @Delete
    int delete(DBNBFCMapping data);

    @Query("SELECT * FROM NBFCMapping")
    List<DBNBFCMapping> findAll();


    /**
     * There is no ORDER BY, so SQLite decides which row comes back.
     */
    @Query("SELECT * FROM NBFCMapping LIMIT 1")
    Single<DBNBFCMapping> findNBFCMapping();
}
