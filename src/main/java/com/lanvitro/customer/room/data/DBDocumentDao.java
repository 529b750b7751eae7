/*
 * Room data-access interface for the Document table, keyed by documentType: inserts replace a row
 * with the same type, lookups and deletes match on the type, and the Single-returning queries run
 * only when subscribed.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DBDocumentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public  long insert(DBDocument documents);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<DBDocument> documentList);

    @Query("SELECT * FROM Document")
    public Single<List<DBDocument>> findAllDocuments();

    /**
     * Matches the row by primary key documentType and returns how many rows changed; 0 when that
     * type is not stored, and it inserts nothing.
     */
    @Update
    public int update(DBDocument dbDocument);

    @Query("SELECT * FROM Document LIMIT 1")
    public Single<DBDocument> findDocument();

    /**
     * Runs on the calling thread and returns null when no row matches; findByDocumentTypeRx
     * instead fails with EmptyResultSetException.
     */
    @Query("SELECT * FROM Document WHERE documentType=:id" )
    public DBDocument findByDocumentType(String id);

    @Query("SELECT * FROM Document WHERE documentType=:id" )
    public Single<DBDocument> findByDocumentTypeRx(String id);

    @Query("DELETE FROM Document WHERE documentType = :type")
    public int deleteByType(String type);

    @Query("DELETE FROM Document")
    public int deleteAll();
}
