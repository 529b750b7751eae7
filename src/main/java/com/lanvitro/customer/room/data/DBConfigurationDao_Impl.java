/*
 * Maps DBConfiguration objects to and from Configuration rows. The constructor prepares an insert
 * adapter, an update adapter and a shared delete statement once. Each write method runs one of
 * them in its own transaction, which commits only if setTransactionSuccessful is reached and
 * otherwise rolls back in endTransaction. The single read binds a key, maps at most one cursor
 * row, and frees the cursor and the pooled query in finally blocks.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.List;

public class DBConfigurationDao_Impl implements DBConfigurationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDBConfiguration;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBConfiguration;

  /**
   * One compiled DELETE is reused across calls, so each use must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBConfiguration = new EntityInsertionAdapter<DBConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Configuration`(`key`,`value`,`isActive`,`clientConfig`,`serverConfig`,`lastUpdatedDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBConfiguration value) {
        // Positions 1 to 6 follow the column list in createQuery, so the two must change together.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getIsActive());
        stmt.bindLong(4, value.getClientConfig());
        stmt.bindLong(5, value.getServerConfig());
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDate());
        }
      }
    };
    // UPDATE OR ABORT fails the statement on a constraint violation. The key is bound twice from
    // getKey, as SET position 1 and WHERE position 7, so the row is found by the object's key and
    // the key itself is rewritten unchanged.
    this.__updateAdapterOfDBConfiguration = new EntityDeletionOrUpdateAdapter<DBConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Configuration` SET `key` = ?,`value` = ?,`isActive` = ?,`clientConfig` = ?,`serverConfig` = ?,`lastUpdatedDate` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBConfiguration value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getIsActive());
        stmt.bindLong(4, value.getClientConfig());
        stmt.bindLong(5, value.getServerConfig());
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDate());
        }
        // A null key makes the WHERE clause key = NULL, which never matches, so update returns 0.
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Configuration";
        return _query;
      }
    };
  }

  @Override
  public long insert(DBConfiguration dbConfiguration) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBConfiguration.insertAndReturnId(dbConfiguration);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DBConfiguration> dbConfigurationList) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failing element discards the whole batch; an empty
      // list commits nothing.
      __insertionAdapterOfDBConfiguration.insert(dbConfigurationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DBConfiguration dbConfiguration) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has the object's key.
      _total +=__updateAdapterOfDBConfiguration.handle(dbConfiguration);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is handed back even if the delete throws. The result counts removed rows, 0
    // on an empty table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DBConfiguration findConfigurationByKey(String key) {
    final String _sql = "SELECT * FROM Configuration where `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL gives key = NULL, which matches nothing, so a null key returns null just like
    // an unknown key.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfClientConfig = _cursor.getColumnIndexOrThrow("clientConfig");
      final int _cursorIndexOfServerConfig = _cursor.getColumnIndexOrThrow("serverConfig");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final DBConfiguration _result;
      // moveToFirst is false on an empty result, which yields null; with LIMIT 1 at most one row
      // is read.
      if(_cursor.moveToFirst()) {
        _result = new DBConfiguration();
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final int _tmpIsActive;
        // The three flags, written with bindLong, are read back here as int.
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIsActive(_tmpIsActive);
        final int _tmpClientConfig;
        _tmpClientConfig = _cursor.getInt(_cursorIndexOfClientConfig);
        _result.setClientConfig(_tmpClientConfig);
        final int _tmpServerConfig;
        _tmpServerConfig = _cursor.getInt(_cursorIndexOfServerConfig);
        _result.setServerConfig(_tmpServerConfig);
        final String _tmpLastUpdatedDate;
        _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _result.setLastUpdatedDate(_tmpLastUpdatedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
