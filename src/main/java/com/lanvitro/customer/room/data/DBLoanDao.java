/*
 * Declares the Loan table operations that Room implements: listing, inserting with replace on a
 * matching loanID, and deleting by entity, by ID or in full. It also declares lookups that return
 * a Single, which fails with EmptyResultSetException when no row matches.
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
public interface DBLoanDao {

    @Query("SELECT * FROM Loan")
    Single<List<DBLoan>> findAll();

    @Query("SELECT * FROM Loan")
    List<DBLoan> findAllLoans();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBLoan> loan);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBLoan loan);

    @Delete
    int delete(DBLoan user);

    @Query("Delete from Loan where loanID = :id ")
    int deleteById(String id);

    @Query("Delete FROM Loan")
    int deleteAll();

    /**
     * LIMIT 1 has no ORDER BY, so with several loans in that status, which one is returned is not
     * fixed.
     */
    @Query("SELECT * FROM Loan WHERE loanStatus = :status LIMIT 1")
    Single<DBLoan> findLoanByStatus(String status);

    @Query("SELECT * FROM Loan LIMIT 1")
    Single<DBLoan> findLoan();

    @Query("SELECT * FROM Loan WHERE loanID = :id")
    Single<DBLoan> findLoanByID(String id);


}
