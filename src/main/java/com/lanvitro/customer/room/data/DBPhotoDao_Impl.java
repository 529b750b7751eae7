/*
 * Persists and reads rows of the Photo table for DBPhotoDao by working directly against a
 * RoomDatabase. The constructor builds three reusable SQL helpers: an insert-or-replace adapter,
 * an update-by-userID adapter and a delete-everything statement. Each write method runs its helper
 * inside its own transaction and commits only if the helper returns without throwing. Reads copy
 * cursor columns, found by name, onto DBPhoto setters. findById runs at once and returns null when
 * nothing matches, while findPhoto defers its query into an RxJava Single that runs on each
 * subscription and fails rather than yielding null.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class DBPhotoDao_Impl implements DBPhotoDao {
  /**
   * Database that every adapter and query here runs against; the write methods open and close
   * their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDBPhoto;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBPhoto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBPhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a new row that clashes with an existing one on a uniqueness constraint
    // removes the old row instead of failing the insert.
    this.__insertionAdapterOfDBPhoto = new EntityInsertionAdapter<DBPhoto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Photo`(`userID`,`profilePictureURL`,`updatedBy`,`uploadStatus`,`statusCode`,`statusMessage`,`remarks`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPhoto value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getProfilePictureURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfilePictureURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedBy());
        }
        stmt.bindLong(4, value.getUploadStatus());
        stmt.bindLong(5, value.getStatusCode());
        if (value.getStatusMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusMessage());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks());
        }
      }
    };
    // Positions 1 to 7 rewrite every column and position 8 reuses userID in the WHERE clause, so
    // the row is found and overwritten by its userID; OR ABORT turns a constraint violation into
    // an exception for this statement.
    this.__updateAdapterOfDBPhoto = new EntityDeletionOrUpdateAdapter<DBPhoto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Photo` SET `userID` = ?,`profilePictureURL` = ?,`updatedBy` = ?,`uploadStatus` = ?,`statusCode` = ?,`statusMessage` = ?,`remarks` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPhoto value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getProfilePictureURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfilePictureURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedBy());
        }
        stmt.bindLong(4, value.getUploadStatus());
        stmt.bindLong(5, value.getStatusCode());
        if (value.getStatusMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusMessage());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks());
        }
        // A null userID binds NULL here, and because `userID = NULL` is never true in SQL, such an
        // update changes no rows and returns 0.
        if (value.getUserID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserID());
        }
      }
    };
    // Compiled once and shared, so each use must pair acquire with release before the statement
    // can be handed out again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Photo";
        return _query;
      }
    };
  }

  @Override
  public long insert(DBPhoto DBPhoto) {
    // Returns the SQLite rowid of the written row; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBPhoto.insertAndReturnId(DBPhoto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DBPhoto DBPhoto) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, so the result is 0 when no stored row has
      // this userID.
      _total += __updateAdapterOfDBPhoto.handle(DBPhoto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Result is the number of rows removed, 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<DBPhoto> findPhoto() {
    // LIMIT 1 keeps whichever row SQLite yields first, since no ORDER BY fixes the order.
    final String _sql = "SELECT * FROM Photo LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DBPhoto>() {
      // The statement is released only when this Callable is finalized, not at the end of call,
      // because the returned Single may be subscribed several times and each subscription reruns
      // call with the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public DBPhoto call() throws Exception {
        // The query runs on whatever thread subscribes to the Single, not when findPhoto itself is
        // called.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so getColumnIndexOrThrow throws
          // IllegalArgumentException if the table lacks any of them.
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfProfilePictureURL = _cursor.getColumnIndexOrThrow("profilePictureURL");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
          final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
          final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final DBPhoto _result;
          if(_cursor.moveToFirst()) {
            _result = new DBPhoto();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final String _tmpProfilePictureURL;
            _tmpProfilePictureURL = _cursor.getString(_cursorIndexOfProfilePictureURL);
            _result.setProfilePictureURL(_tmpProfilePictureURL);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _result.setUpdatedBy(_tmpUpdatedBy);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _result.setUploadStatus(_tmpUploadStatus);
            final int _tmpStatusCode;
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            _result.setStatusCode(_tmpStatusCode);
            final String _tmpStatusMessage;
            _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
            _result.setStatusMessage(_tmpStatusMessage);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            _result.setRemarks(_tmpRemarks);
          } else {
            _result = null;
          }
          // An empty table surfaces as EmptyResultSetException, which the Single delivers to the
          // subscriber as onError instead of a null value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public DBPhoto findById(String userID) {
    final String _sql = "SELECT * FROM Photo WHERE userID=?";
    // Unlike findPhoto, this runs synchronously on the calling thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null userID the query becomes `userID=NULL`, which matches no row, so the method
    // returns null.
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfProfilePictureURL = _cursor.getColumnIndexOrThrow("profilePictureURL");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
      final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final DBPhoto _result;
      // Only the first matching row is mapped; with no match the result is null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        _result = new DBPhoto();
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final String _tmpProfilePictureURL;
        _tmpProfilePictureURL = _cursor.getString(_cursorIndexOfProfilePictureURL);
        _result.setProfilePictureURL(_tmpProfilePictureURL);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _result.setUpdatedBy(_tmpUpdatedBy);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        _result.setStatusCode(_tmpStatusCode);
        final String _tmpStatusMessage;
        _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
        _result.setStatusMessage(_tmpStatusMessage);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _result.setRemarks(_tmpRemarks);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement serves this one call only, so it is released together with the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
