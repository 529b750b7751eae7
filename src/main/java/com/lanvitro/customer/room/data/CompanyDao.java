package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CompanyDao {

    @Query("SELECT * FROM Company")
    Single<List<Company>> getAll();

    /**
     * id is a LIKE pattern; callers wrap the search text in % to match any part of the name.
     */
    @Query("SELECT * FROM Company WHERE companyID LIKE :id")
    List<Company> findById(String id);

    /**
     * Deferred form of findById.
     */
    @Query("SELECT * FROM Company WHERE companyID LIKE :id")
    Single<List<Company>> findByIdRx(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Company> companies);

    /**
     * Inserts the company, or replaces the row with the same companyID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long updateCompany(Company company);

    @Query("DELETE FROM Company")
    int deleteAll();
}
