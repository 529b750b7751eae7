/*
 * Room DAO for the Salary table, offering an insert that replaces on conflict, an update by
 * primary key, a bulk delete and a lookup by userID.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

@Dao
public interface DBSalaryDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBSalary dbSalary);

    @Update
    int update(DBSalary dbSalary);

    @Query("DELETE FROM Salary")
    int deleteAll();

    @Query("SELECT * FROM Salary WHERE userID=:id")
    DBSalary findById(String id);

    /**
     * Without ORDER BY, this returns whichever row SQLite yields first. On an empty table the
     * Single fails with an error instead of emitting a value.
     */
    @Query("SELECT * FROM Salary LIMIT 1")
    Single<DBSalary> findSalary();

}
