/*
 * Implements DBReferenceDao over a RoomDatabase, mapping DBReference objects to and from the
 * DBReference table. The constructor prepares an insert-or-replace adapter, a delete-by-refDataID
 * adapter and a shared delete-all statement. Each write method runs its helper inside its own
 * transaction and commits only if the helper returns normally. findAll reads synchronously, while
 * findByRefDataType binds its argument at once but defers the query into an RxJava Single that
 * re-executes on every subscription. Both readers copy each cursor row into a fresh DBReference by
 * column name and return an empty list, never null, when nothing matches.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.db.SupportSQLiteStatement;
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

@SuppressWarnings("unchecked")
public class DBReferenceDao_Impl implements DBReferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDBReference;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDBReference;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBReferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because refDataID is the primary key, OR REPLACE deletes any row with the same refDataID
    // before inserting, so inserting ID "A" twice leaves one row holding the newer values.
    this.__insertionAdapterOfDBReference = new EntityInsertionAdapter<DBReference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DBReference`(`refDataID`,`refDataName`,`refDataType`,`lastUpdatedDate`,`lastUpdatedBy`,`isActive`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBReference value) {
        if (value.getRefDataID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefDataID());
        }
        if (value.getRefDataName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefDataName());
        }
        if (value.getRefDataType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefDataType());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastUpdatedDate());
        }
        if (value.getLastUpdatedBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUpdatedBy());
        }
        stmt.bindLong(6, value.getIsActive());
      }
    };
    // Only the key is bound, so delete matches by refDataID alone and ignores every other field of
    // the object passed in.
    this.__deletionAdapterOfDBReference = new EntityDeletionOrUpdateAdapter<DBReference>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBReference` WHERE `refDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBReference value) {
        if (value.getRefDataID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefDataID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DBReference";
        return _query;
      }
    };
  }

  @Override
  public long insert(DBReference dbReference) {
    // Returns the rowid SQLite assigns to the written row.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBReference.insertAndReturnId(dbReference);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DBReference> dbReferenceList) {
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the rows already written, so the list is stored all or
    // nothing. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBReference.insert(dbReferenceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(DBReference dbReference) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // The count is 1 when a row had this refDataID and 0 otherwise, since the key is unique.
      _total += __deletionAdapterOfDBReference.handle(dbReference);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is released in finally after the transaction ends, so it can be reused
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DBReference> findAll() {
    final String _sql = "SELECT * FROM DBReference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread, and the whole result is built before the cursor closes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRefDataID = _cursor.getColumnIndexOrThrow("refDataID");
      final int _cursorIndexOfRefDataName = _cursor.getColumnIndexOrThrow("refDataName");
      final int _cursorIndexOfRefDataType = _cursor.getColumnIndexOrThrow("refDataType");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfLastUpdatedBy = _cursor.getColumnIndexOrThrow("lastUpdatedBy");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
      // The list is presized with getCount; the cursor starts before the first row, so moveToNext
      // visits every row, and no rows yields an empty list.
      final List<DBReference> _result = new ArrayList<DBReference>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBReference _item;
        _item = new DBReference();
        final String _tmpRefDataID;
        _tmpRefDataID = _cursor.getString(_cursorIndexOfRefDataID);
        _item.setRefDataID(_tmpRefDataID);
        final String _tmpRefDataName;
        _tmpRefDataName = _cursor.getString(_cursorIndexOfRefDataName);
        _item.setRefDataName(_tmpRefDataName);
        final String _tmpRefDataType;
        _tmpRefDataType = _cursor.getString(_cursorIndexOfRefDataType);
        _item.setRefDataType(_tmpRefDataType);
        final String _tmpLastUpdatedDate;
        _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLastUpdatedDate(_tmpLastUpdatedDate);
        final String _tmpLastUpdatedBy;
        _tmpLastUpdatedBy = _cursor.getString(_cursorIndexOfLastUpdatedBy);
        _item.setLastUpdatedBy(_tmpLastUpdatedBy);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves this one call only, so it is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public Single<List<DBReference>> findByRefDataType(String refDataType) {
    final String _sql = "SELECT * FROM DBReference WHERE refDataType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null refDataType binds NULL, and `refDataType=NULL` is never true in SQL, so the Single
    // then emits an empty list.
    if (refDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refDataType);
    }
    return Single.fromCallable(new Callable<List<DBReference>>() {
      // Released at finalization rather than at the end of call, because every subscription to the
      // Single reruns call with this same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<DBReference> call() throws Exception {
        // Executes on the subscribing thread each time the Single is subscribed, so later
        // subscribers see the table's current contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfRefDataID = _cursor.getColumnIndexOrThrow("refDataID");
          final int _cursorIndexOfRefDataName = _cursor.getColumnIndexOrThrow("refDataName");
          final int _cursorIndexOfRefDataType = _cursor.getColumnIndexOrThrow("refDataType");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfLastUpdatedBy = _cursor.getColumnIndexOrThrow("lastUpdatedBy");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<DBReference> _result = new ArrayList<DBReference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBReference _item;
            _item = new DBReference();
            final String _tmpRefDataID;
            _tmpRefDataID = _cursor.getString(_cursorIndexOfRefDataID);
            _item.setRefDataID(_tmpRefDataID);
            final String _tmpRefDataName;
            _tmpRefDataName = _cursor.getString(_cursorIndexOfRefDataName);
            _item.setRefDataName(_tmpRefDataName);
            final String _tmpRefDataType;
            _tmpRefDataType = _cursor.getString(_cursorIndexOfRefDataType);
            _item.setRefDataType(_tmpRefDataType);
            final String _tmpLastUpdatedDate;
            _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            _item.setLastUpdatedDate(_tmpLastUpdatedDate);
            final String _tmpLastUpdatedBy;
            _tmpLastUpdatedBy = _cursor.getString(_cursorIndexOfLastUpdatedBy);
            _item.setLastUpdatedBy(_tmpLastUpdatedBy);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            _item.setIsActive(_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
