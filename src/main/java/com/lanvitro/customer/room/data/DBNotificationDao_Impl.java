/*
 * Implements DBNotificationDao over a RoomDatabase. The constructor prepares three statements that
 * every call shares: an INSERT OR REPLACE adapter for all five columns, an UPDATE OR ABORT adapter
 * that finds the row by notificationID, and a DELETE-all statement. Writes run inside their own
 * transactions and are rolled back if they throw. Reads either take a scalar from the first cursor
 * column or build DBNotification objects column by column, and the full-table read waits inside an
 * RxJava Single.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanvitro.customer.dbModels.DBNotification;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class DBNotificationDao_Impl implements DBNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDBNotification;

  /**
   * Only updateCompany uses this adapter; this DAO has no delete adapter.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBNotification = new EntityInsertionAdapter<DBNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notification`(`notificationID`,`message`,`notificationDate`,`isRead`,`toUserID`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBNotification value) {
        if (value.getNotificationID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationID());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getNotificationDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotificationDate());
        }
        // isRead is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(4, value.getIsRead());
        if (value.getToUserID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToUserID());
        }
      }
    };
    this.__updateAdapterOfDBNotification = new EntityDeletionOrUpdateAdapter<DBNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement and throw, which skips
        // setTransactionSuccessful and rolls back the transaction in updateCompany.
        return "UPDATE OR ABORT `Notification` SET `notificationID` = ?,`message` = ?,`notificationDate` = ?,`isRead` = ?,`toUserID` = ? WHERE `notificationID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBNotification value) {
        if (value.getNotificationID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationID());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getNotificationDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotificationDate());
        }
        stmt.bindLong(4, value.getIsRead());
        if (value.getToUserID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToUserID());
        }
        // Parameter 6 is the WHERE key and comes from the same getter as parameter 1, so an update
        // rewrites a row's notificationID with the value it already has.
        if (value.getNotificationID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotificationID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DBNotification data) {
    __db.beginTransaction();
    try {
      // This single-row insert gives back no row id, unlike the insert in the NBFCMapping DAO.
      __insertionAdapterOfDBNotification.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DBNotification> data) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any row discards the rows written
      // before it.
      __insertionAdapterOfDBNotification.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The removed-row count is dropped because deleteAll returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the shared statement is returned even if the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public String findMaxNotificationDate() {
    // notificationDate is stored as text, so MAX picks the greatest string, and that is the latest
    // date only if the stored format sorts the same way as time, such as year first.
    final String _sql = "SELECT MAX(notificationDate) FROM Notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query runs at once on the calling thread, unlike getAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // An aggregate query always yields one row, so the else branch is only a guard; on an empty
      // table column 0 holds NULL and the result is null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public io.reactivex.Single<List<DBNotification>> getAll() {
    final String _sql = "SELECT * FROM Notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is queried until subscription; each subscriber reruns call() on its own thread with
    // the one statement acquired above.
    return Single.fromCallable(new Callable<List<DBNotification>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<DBNotification> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfNotificationID = _cursor.getColumnIndexOrThrow("notificationID");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfNotificationDate = _cursor.getColumnIndexOrThrow("notificationDate");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          final int _cursorIndexOfToUserID = _cursor.getColumnIndexOrThrow("toUserID");
          // The list is sized from the row count, and an empty table gives an empty list rather
          // than the error findNBFCMapping raises.
          final List<DBNotification> _result = new ArrayList<DBNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBNotification _item;
            _item = new DBNotification();
            final String _tmpNotificationID;
            _tmpNotificationID = _cursor.getString(_cursorIndexOfNotificationID);
            _item.setNotificationID(_tmpNotificationID);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item.setMessage(_tmpMessage);
            final String _tmpNotificationDate;
            _tmpNotificationDate = _cursor.getString(_cursorIndexOfNotificationDate);
            _item.setNotificationDate(_tmpNotificationDate);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final String _tmpToUserID;
            _tmpToUserID = _cursor.getString(_cursorIndexOfToUserID);
            _item.setToUserID(_tmpToUserID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int updateCompany(final DBNotification data) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the rows matched by notificationID, so 0 means no row had that key and
      // nothing was inserted.
      _total +=__updateAdapterOfDBNotification.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
