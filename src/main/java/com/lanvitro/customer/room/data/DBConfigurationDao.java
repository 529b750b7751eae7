/*
 * Declares Room access to the Configuration table: inserts that replace on conflict, update by
 * key, lookup of one entry by key, and clearing the whole table.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface DBConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBConfiguration> dbConfigurations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBConfiguration dbConfiguration);

    @Update
    int update(DBConfiguration dbConfiguration);

    /**
     * The key column is quoted with backticks because KEY is an SQL keyword; the method returns
     * null when no row has that key.
     */
    @Query("SELECT * FROM Configuration where `key` = :key LIMIT 1")
    DBConfiguration findConfigurationByKey(String key);

    @Query("DELETE FROM Configuration")
    int deleteAll();
}
