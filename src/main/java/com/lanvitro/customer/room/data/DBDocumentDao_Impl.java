/*
 * Stores and reads DBDocument rows in the Document table through a RoomDatabase. Each write runs
 * in its own transaction, and each read copies every cursor row, column by column, into a new
 * DBDocument. The constructor builds four reusable statements that the write methods share: an
 * insert-or-replace, an update keyed on documentType, a delete-all and a delete-by-type. Reads
 * instead take a pooled query per call. The synchronous methods run on the calling thread, while
 * the Single-returning methods wait until subscription and rerun the query for every subscriber.
 * For lookups by type, the plain method returns null when nothing matches, while the Rx methods
 * fail with EmptyResultSetException.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DBDocumentDao_Impl implements DBDocumentDao {
  /**
   * Database handle that supplies the transactions, the query execution and the compiled
   * statements used by the adapters and shared statements below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; it binds the eight
   * DBDocument fields to the INSERT OR REPLACE placeholders, so a row that clashes on a key or
   * unique constraint is removed and the new one written instead of the call failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBDocument;

  /**
   * Its WHERE clause matches on documentType, so one update call rewrites every row whose type
   * equals the passed document's type, not one row picked by identity.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBDocument;

  /**
   * Shared statements are compiled once and reused, and each acquire must be paired with a
   * release, which deleteAll and deleteByType do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public DBDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBDocument = new EntityInsertionAdapter<DBDocument>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 8 that bind fills, so adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `Document`(`userID`,`createdDate`,`updatedDate`,`documentURL`,`documentListString`,`documentType`,`status`,`name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBDocument value) {
        // Each getter is tested so that a null field is stored as SQL NULL instead of being handed
        // to bindString, which does not take null; the same pattern repeats for all eight columns.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedDate());
        }
        if (value.getDocumentURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocumentURL());
        }
        if (value.getDocumentListString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocumentListString());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDocumentType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
      }
    };
    this.__updateAdapterOfDBDocument = new EntityDeletionOrUpdateAdapter<DBDocument>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight SET values plus the WHERE key, so documentType is bound twice
        // from the same getter.
        return "UPDATE OR ABORT `Document` SET `userID` = ?,`createdDate` = ?,`updatedDate` = ?,`documentURL` = ?,`documentListString` = ?,`documentType` = ?,`status` = ?,`name` = ? WHERE `documentType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBDocument value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedDate());
        }
        if (value.getDocumentURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocumentURL());
        }
        if (value.getDocumentListString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocumentListString());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDocumentType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        // Index 9 feeds the WHERE clause from the same getDocumentType as index 6, so update
        // cannot change a row's type. For example, a document whose type was changed from A to B
        // matches rows of type B, not the old row of type A.
        if (value.getDocumentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDocumentType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Document";
        return _query;
      }
    };
    // The single placeholder is filled on each call in deleteByType before the statement runs.
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Document WHERE documentType = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(DBDocument document) {
    // The transaction brackets the insert, so an exception rolls it back; setTransactionSuccessful
    // must run before endTransaction or the write is discarded.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, which the caller receives as the method
      // result.
      long _result = __insertionAdapterOfDBDocument.insertAndReturnId(document);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DBDocument> documents) {
    __db.beginTransaction();
    try {
      // All documents go through one transaction, so an exception partway through leaves none of
      // them stored.
      __insertionAdapterOfDBDocument.insert(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DBDocument document) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed. It is 0 when no row has the document's
      // type and can exceed 1 when several rows share that type.
      _total += __updateAdapterOfDBDocument.handle(document);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is taken before the transaction and released in the finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByType(String documentType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null type binds SQL NULL, and documentType = NULL is never true in SQL, so the call then
      // deletes nothing and returns 0.
      if (documentType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, documentType);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public Single<List<DBDocument>> findAllDocuments() {
    final String _sql = "SELECT * FROM Document";
    // There are no bind arguments. The pooled query is released by the callable's finalize rather
    // than after the query, because each subscription reruns call with this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DBDocument>>() {
      @Override
      public List<DBDocument> call() throws Exception {
        // Runs on whichever thread subscribes, and the cursor is closed in the finally even if a
        // column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so
          // a schema mismatch fails here before any row is read.
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
          final int _cursorIndexOfDocumentURL = _cursor.getColumnIndexOrThrow("documentURL");
          final int _cursorIndexOfDocumentListString = _cursor.getColumnIndexOrThrow("documentListString");
          final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // The list is sized from the row count, and an empty table yields an empty list rather
          // than an error.
          final List<DBDocument> _result = new ArrayList<DBDocument>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBDocument _item;
            _item = new DBDocument();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _item.setUserID(_tmpUserID);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final String _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.setUpdatedDate(_tmpUpdatedDate);
            final String _tmpDocumentURL;
            _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
            _item.setDocumentURL(_tmpDocumentURL);
            final String _tmpDocumentListString;
            _tmpDocumentListString = _cursor.getString(_cursorIndexOfDocumentListString);
            _item.setDocumentListString(_tmpDocumentListString);
            final String _tmpDocumentType;
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            _item.setDocumentType(_tmpDocumentType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to garbage collection of the callable, since the Single may be subscribed
      // many times and each run needs the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DBDocument findByDocumentType(String type) {
    final String _sql = "SELECT * FROM Document WHERE documentType=?";
    // Binds one argument; unlike the Rx variant, this query runs at once on the calling thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
      final int _cursorIndexOfDocumentURL = _cursor.getColumnIndexOrThrow("documentURL");
      final int _cursorIndexOfDocumentListString = _cursor.getColumnIndexOrThrow("documentListString");
      final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final DBDocument _result;
      // Only the first row is read, so if several rows share the type the rest are ignored; with
      // no match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new DBDocument();
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _result.setUpdatedDate(_tmpUpdatedDate);
        final String _tmpDocumentURL;
        _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
        _result.setDocumentURL(_tmpDocumentURL);
        final String _tmpDocumentListString;
        _tmpDocumentListString = _cursor.getString(_cursorIndexOfDocumentListString);
        _result.setDocumentListString(_tmpDocumentListString);
        final String _tmpDocumentType;
        _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
        _result.setDocumentType(_tmpDocumentType);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor, since nothing uses it after this
      // synchronous call returns.
      _statement.release();
    }
  }

  @Override
  public Single<DBDocument> findByDocumentTypeRx(String type) {
    final String _sql = "SELECT * FROM Document WHERE documentType=?";
    // The type is bound now, at call time, so it is captured once and reused by every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return Single.fromCallable(new Callable<DBDocument>() {
      @Override
      public DBDocument call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
          final int _cursorIndexOfDocumentURL = _cursor.getColumnIndexOrThrow("documentURL");
          final int _cursorIndexOfDocumentListString = _cursor.getColumnIndexOrThrow("documentListString");
          final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final DBDocument _result;
          if(_cursor.moveToFirst()) {
            _result = new DBDocument();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final String _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _result.setUpdatedDate(_tmpUpdatedDate);
            final String _tmpDocumentURL;
            _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
            _result.setDocumentURL(_tmpDocumentURL);
            final String _tmpDocumentListString;
            _tmpDocumentListString = _cursor.getString(_cursorIndexOfDocumentListString);
            _result.setDocumentListString(_tmpDocumentListString);
            final String _tmpDocumentType;
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            _result.setDocumentType(_tmpDocumentType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
          } else {
            _result = null;
          }
          // Turns no match into EmptyResultSetException, delivered as the Single's error, because
          // a Single cannot emit null. For example, an unknown type reaches the subscriber's error
          // path rather than yielding null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DBDocument> findDocument() {
    // LIMIT 1 has no ORDER BY, so when several rows exist, SQL does not fix which one comes back.
    final String _sql = "SELECT * FROM Document LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DBDocument>() {
      @Override
      public DBDocument call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
          final int _cursorIndexOfDocumentURL = _cursor.getColumnIndexOrThrow("documentURL");
          final int _cursorIndexOfDocumentListString = _cursor.getColumnIndexOrThrow("documentListString");
          final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final DBDocument _result;
          if(_cursor.moveToFirst()) {
            _result = new DBDocument();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final String _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _result.setUpdatedDate(_tmpUpdatedDate);
            final String _tmpDocumentURL;
            _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
            _result.setDocumentURL(_tmpDocumentURL);
            final String _tmpDocumentListString;
            _tmpDocumentListString = _cursor.getString(_cursorIndexOfDocumentListString);
            _result.setDocumentListString(_tmpDocumentListString);
            final String _tmpDocumentType;
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            _result.setDocumentType(_tmpDocumentType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
          } else {
            _result = null;
          }
          // An empty table ends the Single with EmptyResultSetException, whose message carries the
          // SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
