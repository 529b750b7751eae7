/*
 * Implements DBNBFCMappingDao over a RoomDatabase by pairing each method with a prepared SQL
 * statement. The constructor builds three reusable pieces that every later call shares: an INSERT
 * OR REPLACE adapter, a delete adapter keyed on userId, and a shared DELETE-all statement. Each
 * write runs inside its own database transaction, so a write that throws is rolled back instead of
 * being left half done. Reads map cursor columns by name into new DBNBFCMapping objects, and the
 * single-row read waits until an RxJava subscriber asks for it.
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

import com.lanvitro.customer.dbModels.DBNBFCMapping;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class DBNBFCMappingDao_Impl implements DBNBFCMappingDao {
  /**
   * This database owns every statement below and supplies the transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDBNBFCMapping;

  /**
   * Deletes match on userId alone, so the nbfcId and nbfc values of the passed object play no part
   * in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDBNBFCMapping;

  /**
   * It is acquired and released around each deleteAll call so the compiled statement can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBNBFCMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBNBFCMapping = new EntityInsertionAdapter<DBNBFCMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NBFCMapping`(`nbfcId`,`userId`,`nbfc`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBNBFCMapping value) {
        // Each null string is bound as SQL NULL rather than passed to bindString; indexes 1 to 3
        // follow the column order in the INSERT text.
        if (value.getNbfcId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNbfcId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getNbfc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNbfc());
        }
      }
    };
    this.__deletionAdapterOfDBNBFCMapping = new EntityDeletionOrUpdateAdapter<DBNBFCMapping>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NBFCMapping` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBNBFCMapping value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NBFCMapping";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DBNBFCMapping data) {
    __db.beginTransaction();
    try {
      // This returns the SQLite row id of the written row.
      long _result = __insertionAdapterOfDBNBFCMapping.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DBNBFCMapping> data) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails, none of the list is
      // kept.
      __insertionAdapterOfDBNBFCMapping.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // This returns how many rows were removed, which is 0 on an empty table.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int delete(final DBNBFCMapping data) {
    __db.beginTransaction();
    try {

      int _total = 0;
      // handle returns the number of rows matched by userId, so a missing row gives 0, not an
      // error.
      _total +=__deletionAdapterOfDBNBFCMapping.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DBNBFCMapping> findAll() {
    final String _sql = "SELECT * FROM NBFCMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails with IllegalArgumentException if a column is absent, before
      // any row is read.
      final int _cursorIndexOfNbfcId = _cursor.getColumnIndexOrThrow("nbfcId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNbfc = _cursor.getColumnIndexOrThrow("nbfc");
      // Capacity is taken from the row count; an empty table yields an empty list, never null.
      final List<DBNBFCMapping> _result = new ArrayList<DBNBFCMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBNBFCMapping _item;
        _item = new DBNBFCMapping();
        final String _tmpNbfcId;
        _tmpNbfcId = _cursor.getString(_cursorIndexOfNbfcId);
        _item.setNbfcId(_tmpNbfcId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpNbfc;
        _tmpNbfc = _cursor.getString(_cursorIndexOfNbfc);
        _item.setNbfc(_tmpNbfc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public io.reactivex.Single<DBNBFCMapping> findNBFCMapping() {
    final String _sql = "SELECT * FROM NBFCMapping LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query does not run here; call() runs once per subscription, on the subscribing thread,
    // and reuses the one statement acquired above.
    return Single.fromCallable(new Callable<DBNBFCMapping>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public DBNBFCMapping call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfNbfcId = _cursor.getColumnIndexOrThrow("nbfcId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfNbfc = _cursor.getColumnIndexOrThrow("nbfc");
          final DBNBFCMapping _result;
          // Only the first row is read, and LIMIT 1 means there is at most one.
          if(_cursor.moveToFirst()) {
            _result = new DBNBFCMapping();
            final String _tmpNbfcId;
            _tmpNbfcId = _cursor.getString(_cursorIndexOfNbfcId);
            _result.setNbfcId(_tmpNbfcId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpNbfc;
            _tmpNbfc = _cursor.getString(_cursorIndexOfNbfc);
            _result.setNbfc(_tmpNbfc);
          } else {
            _result = null;
          }
          if(_result == null) {
            // An empty table therefore reaches the subscriber as an EmptyResultSetException error,
            // not as a null value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
