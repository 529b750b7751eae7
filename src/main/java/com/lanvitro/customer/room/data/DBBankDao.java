/*
 * Room queries and writes for DBBank rows. The queries name user_bank, while the entity declares
 * User_Bank; SQLite matches table names regardless of case. Insert replaces a row with the same
 * bankID. Both update methods match on bankID, and updateBank returns the changed-row count. The
 * two LIMIT 1 reads differ only in returning the row directly or through a Single.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

@Dao
public interface DBBankDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DBBank bank);

    @Update
    void update(DBBank bank);

    @Update
    int updateBank(DBBank bank);

    @Query("SELECT * FROM user_bank WHERE bankID=:id")
    DBBank findById(String id);

    @Query("DELETE FROM user_bank")
    void deleteAll();

    @Query("SELECT * FROM user_bank LIMIT 1")
    DBBank getbank();

    @Query("SELECT * FROM user_bank LIMIT 1")
    Single<DBBank> getbankSingle();
}
