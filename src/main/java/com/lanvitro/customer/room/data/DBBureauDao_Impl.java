/*
 * Implements DBBureauDao on a RoomDatabase by mapping each DBBureau field to a column of the
 * Bureau table. The constructor builds three reusable statement helpers: one for INSERT OR
 * REPLACE, one for deleting by cibilID and one for deleting all rows. Each write method wraps its
 * helper in a transaction that is marked successful only after the statement runs, so an exception
 * leaves the change rolled back. The two readers share the same column-to-setter mapping: findAll
 * runs at once and returns a list, while findBureau waits until its Single is subscribed to and
 * turns an empty table into an error.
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

public class DBBureauDao_Impl implements DBBureauDao {
  /**
   * The database that all queries and transactions run against; every helper below is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds a DBBureau into it; insert and insertAll both
   * use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBBureau;

  /**
   * Binds only the cibilID into the delete-by-key statement; delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDBBureau;

  /**
   * One DELETE statement shared between calls; it must be acquired before each use and released
   * afterwards so that it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBBureauDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBureau = new EntityInsertionAdapter<DBBureau>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order: cibilID is position 1, userID is 2, and so
        // on up to bureauTUScoreV2 at 13, and bind must use the same numbers.
        return "INSERT OR REPLACE INTO `Bureau`(`cibilID`,`userID`,`cibilTUScore`,`plScore`,`cibilTUScoreV2`,`createdDate`,`updatedDate`,`cibilRequest`,`cibilResponse`,`cibilScore`,`cibilParsedResponse`,`status`,`bureauTUScoreV2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBureau value) {
        // Each string field goes through a null check so that a null value is written as SQL NULL
        // with bindNull and never reaches bindString; for cibilID, the NOT NULL key column then
        // makes the insert fail.
        if (value.getCibilID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCibilID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        // Int fields need no null check; each one is widened to long for bindLong, so a score of
        // 750 is stored as the integer 750.
        stmt.bindLong(3, value.getCibilTUScore());
        stmt.bindLong(4, value.getPlScore());
        stmt.bindLong(5, value.getCibilTUScoreV2());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedDate());
        }
        if (value.getCibilRequest() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCibilRequest());
        }
        if (value.getCibilResponse() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCibilResponse());
        }
        stmt.bindLong(10, value.getCibilScore());
        if (value.getCibilParsedResponse() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCibilParsedResponse());
        }
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getBureauTUScoreV2());
      }
    };
    this.__deletionAdapterOfDBBureau = new EntityDeletionOrUpdateAdapter<DBBureau>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so the other field values in the passed object do not
        // affect which row is removed.
        return "DELETE FROM `Bureau` WHERE `cibilID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBureau value) {
        if (value.getCibilID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCibilID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Bureau";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DBBureau> dbBureaus) {
    // If insert throws partway through the list, setTransactionSuccessful is never reached and
    // endTransaction rolls back the rows already written, so the list is stored all or nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBBureau.insert(dbBureaus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DBBureau dbBureau) {
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the SQLite row id of the written row, and that id becomes the
      // method's result once the transaction commits.
      long _result = __insertionAdapterOfDBBureau.insertAndReturnId(dbBureau);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DBBureau dbBureau) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the delete removed: 1 when a row with that cibilID
      // exists and 0 when none does, because cibilID is the primary key.
      _total +=__deletionAdapterOfDBBureau.handle(dbBureau);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is taken before the transaction and given back in the finally block
    // after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The result is how many rows were removed; on an empty table it is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DBBureau> findAll() {
    final String _sql = "SELECT * FROM Bureau";
    // Zero bound arguments because the query has no placeholders; the pooled query object is
    // released in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column.
      final int _cursorIndexOfCibilID = _cursor.getColumnIndexOrThrow("cibilID");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfCibilTUScore = _cursor.getColumnIndexOrThrow("cibilTUScore");
      final int _cursorIndexOfPlScore = _cursor.getColumnIndexOrThrow("plScore");
      final int _cursorIndexOfCibilTUScoreV2 = _cursor.getColumnIndexOrThrow("cibilTUScoreV2");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
      final int _cursorIndexOfCibilRequest = _cursor.getColumnIndexOrThrow("cibilRequest");
      final int _cursorIndexOfCibilResponse = _cursor.getColumnIndexOrThrow("cibilResponse");
      final int _cursorIndexOfCibilScore = _cursor.getColumnIndexOrThrow("cibilScore");
      final int _cursorIndexOfCibilParsedResponse = _cursor.getColumnIndexOrThrow("cibilParsedResponse");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfBureauTUScoreV2 = _cursor.getColumnIndexOrThrow("bureauTUScoreV2");
      // The list is sized from the row count, so with two rows it starts with room for two and the
      // loop below runs twice; an empty table gives an empty list, not null.
      final List<DBBureau> _result = new ArrayList<DBBureau>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and reports whether
      // a row exists.
      while(_cursor.moveToNext()) {
        final DBBureau _item;
        _item = new DBBureau();
        final String _tmpCibilID;
        _tmpCibilID = _cursor.getString(_cursorIndexOfCibilID);
        _item.setCibilID(_tmpCibilID);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        final int _tmpCibilTUScore;
        _tmpCibilTUScore = _cursor.getInt(_cursorIndexOfCibilTUScore);
        _item.setCibilTUScore(_tmpCibilTUScore);
        final int _tmpPlScore;
        _tmpPlScore = _cursor.getInt(_cursorIndexOfPlScore);
        _item.setPlScore(_tmpPlScore);
        final int _tmpCibilTUScoreV2;
        _tmpCibilTUScoreV2 = _cursor.getInt(_cursorIndexOfCibilTUScoreV2);
        _item.setCibilTUScoreV2(_tmpCibilTUScoreV2);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _item.setUpdatedDate(_tmpUpdatedDate);
        final String _tmpCibilRequest;
        _tmpCibilRequest = _cursor.getString(_cursorIndexOfCibilRequest);
        _item.setCibilRequest(_tmpCibilRequest);
        final String _tmpCibilResponse;
        _tmpCibilResponse = _cursor.getString(_cursorIndexOfCibilResponse);
        _item.setCibilResponse(_tmpCibilResponse);
        final int _tmpCibilScore;
        _tmpCibilScore = _cursor.getInt(_cursorIndexOfCibilScore);
        _item.setCibilScore(_tmpCibilScore);
        final String _tmpCibilParsedResponse;
        _tmpCibilParsedResponse = _cursor.getString(_cursorIndexOfCibilParsedResponse);
        _item.setCibilParsedResponse(_tmpCibilParsedResponse);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpBureauTUScoreV2;
        _tmpBureauTUScoreV2 = _cursor.getInt(_cursorIndexOfBureauTUScoreV2);
        _item.setBureauTUScoreV2(_tmpBureauTUScoreV2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<DBBureau> findBureau() {
    final String _sql = "SELECT * FROM Bureau LIMIT 1";
    // The query object is acquired here, when findBureau is called, and every subscription to the
    // returned Single reuses it; it is released only when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until subscription; the query then runs on whichever thread
    // subscribes, so callers choose the scheduler.
    return Single.fromCallable(new Callable<DBBureau>() {
      @Override
      public DBBureau call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCibilID = _cursor.getColumnIndexOrThrow("cibilID");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCibilTUScore = _cursor.getColumnIndexOrThrow("cibilTUScore");
          final int _cursorIndexOfPlScore = _cursor.getColumnIndexOrThrow("plScore");
          final int _cursorIndexOfCibilTUScoreV2 = _cursor.getColumnIndexOrThrow("cibilTUScoreV2");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
          final int _cursorIndexOfCibilRequest = _cursor.getColumnIndexOrThrow("cibilRequest");
          final int _cursorIndexOfCibilResponse = _cursor.getColumnIndexOrThrow("cibilResponse");
          final int _cursorIndexOfCibilScore = _cursor.getColumnIndexOrThrow("cibilScore");
          final int _cursorIndexOfCibilParsedResponse = _cursor.getColumnIndexOrThrow("cibilParsedResponse");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfBureauTUScoreV2 = _cursor.getColumnIndexOrThrow("bureauTUScoreV2");
          final DBBureau _result;
          // LIMIT 1 gives at most one row, and moveToFirst returns false only when the table is
          // empty.
          if(_cursor.moveToFirst()) {
            _result = new DBBureau();
            final String _tmpCibilID;
            _tmpCibilID = _cursor.getString(_cursorIndexOfCibilID);
            _result.setCibilID(_tmpCibilID);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final int _tmpCibilTUScore;
            _tmpCibilTUScore = _cursor.getInt(_cursorIndexOfCibilTUScore);
            _result.setCibilTUScore(_tmpCibilTUScore);
            final int _tmpPlScore;
            _tmpPlScore = _cursor.getInt(_cursorIndexOfPlScore);
            _result.setPlScore(_tmpPlScore);
            final int _tmpCibilTUScoreV2;
            _tmpCibilTUScoreV2 = _cursor.getInt(_cursorIndexOfCibilTUScoreV2);
            _result.setCibilTUScoreV2(_tmpCibilTUScoreV2);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final String _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _result.setUpdatedDate(_tmpUpdatedDate);
            final String _tmpCibilRequest;
            _tmpCibilRequest = _cursor.getString(_cursorIndexOfCibilRequest);
            _result.setCibilRequest(_tmpCibilRequest);
            final String _tmpCibilResponse;
            _tmpCibilResponse = _cursor.getString(_cursorIndexOfCibilResponse);
            _result.setCibilResponse(_tmpCibilResponse);
            final int _tmpCibilScore;
            _tmpCibilScore = _cursor.getInt(_cursorIndexOfCibilScore);
            _result.setCibilScore(_tmpCibilScore);
            final String _tmpCibilParsedResponse;
            _tmpCibilParsedResponse = _cursor.getString(_cursorIndexOfCibilParsedResponse);
            _result.setCibilParsedResponse(_tmpCibilParsedResponse);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpBureauTUScoreV2;
            _tmpBureauTUScoreV2 = _cursor.getInt(_cursorIndexOfBureauTUScoreV2);
            _result.setBureauTUScoreV2(_tmpBureauTUScoreV2);
          } else {
            _result = null;
          }
          // Throwing here makes the Single end with an EmptyResultSetException, because a Single
          // cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed on each call; the shared query object stays acquired for
          // later subscriptions.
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
