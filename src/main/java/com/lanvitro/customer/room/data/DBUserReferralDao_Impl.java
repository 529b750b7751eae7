/*
 * Carries out DBUserReferralDao against a RoomDatabase with hand-built SQL: the constructor
 * prepares three reusable statement helpers, each write runs inside its own transaction, and each
 * read wraps a cursor walk in an RxJava Single. Writes run at once on the caller's thread. Reads
 * only build the query at call time and run it each time the Single is subscribed. Column names in
 * the SQL strings and the bind positions must stay in step with the DBUserReferral fields and the
 * User_Referral schema.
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

import com.lanvitro.customer.dbModels.DBUserReferral;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DBUserReferralDao_Impl implements DBUserReferralDao {
  /**
   * Database every statement here runs against; all transactions and queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement that binds one DBUserReferral per execution.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBUserReferral;

  /**
   * Deletes rows matching the userId of a given object.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDBUserReferral;

  /**
   * Shared DELETE statement handed out by acquire and returned by release, so repeated deleteAll
   * calls reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBUserReferralDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUserReferral = new EntityInsertionAdapter<DBUserReferral>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind positions 1 to 6 used in bind below; reordering one
        // without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `User_Referral`(`userId`,`referralCode`,`referralLink`,`eligibilityForReferral`,`referredByCode`,`referredBy`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUserReferral value) {
        // Each nullable getter is checked so that a null becomes SQL NULL through bindNull rather
        // than being passed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getReferralCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferralCode());
        }
        if (value.getReferralLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferralLink());
        }
        if (value.getEligibilityForReferral() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEligibilityForReferral());
        }
        if (value.getReferredByCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReferredByCode());
        }
        if (value.getReferredBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReferredBy());
        }
      }
    };
    this.__deletionAdapterOfDBUserReferral = new EntityDeletionOrUpdateAdapter<DBUserReferral>(__db) {
      @Override
      public String createQuery() {
        // Only userId is compared, so two objects with the same userId delete the same row
        // whatever their other fields hold.
        return "DELETE FROM `User_Referral` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUserReferral value) {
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
        final String _query = "DELETE FROM User_Referral";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DBUserReferral> users) {
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBUserReferral.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(DBUserReferral user) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfDBUserReferral.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(DBUserReferral user) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE touched, 0 when no row has that userId.
      _total += __deletionAdapterOfDBUserReferral.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the helper even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, for example 3 for a table holding three referrals.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<DBUserReferral>> findAll() {
    final String _sql = "SELECT * FROM User_Referral";
    // The query object is taken from Room's pool here, at call time, and released only from
    // finalize below, so the same Single can be subscribed many times and rerun the SELECT each
    // time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DBUserReferral>>() {
      @Override
      public List<DBUserReferral> call() throws Exception {
        // Runs on whatever thread subscribes, so callers choose the scheduler; the cursor is
        // closed in finally even when a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the result lacks a column, and the subscriber receives
          // that as an error.
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfReferralCode = _cursor.getColumnIndexOrThrow("referralCode");
          final int _cursorIndexOfReferralLink = _cursor.getColumnIndexOrThrow("referralLink");
          final int _cursorIndexOfEligibilityForReferral = _cursor.getColumnIndexOrThrow("eligibilityForReferral");
          final int _cursorIndexOfReferredByCode = _cursor.getColumnIndexOrThrow("referredByCode");
          final int _cursorIndexOfReferredBy = _cursor.getColumnIndexOrThrow("referredBy");
          // Sized from the cursor's row count; an empty table gives an empty list rather than an
          // error.
          final List<DBUserReferral> _result = new ArrayList<DBUserReferral>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBUserReferral _item;
            _item = new DBUserReferral();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpReferralCode;
            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
            _item.setReferralCode(_tmpReferralCode);
            final String _tmpReferralLink;
            _tmpReferralLink = _cursor.getString(_cursorIndexOfReferralLink);
            _item.setReferralLink(_tmpReferralLink);
            final String _tmpEligibilityForReferral;
            _tmpEligibilityForReferral = _cursor.getString(_cursorIndexOfEligibilityForReferral);
            _item.setEligibilityForReferral(_tmpEligibilityForReferral);
            final String _tmpReferredByCode;
            _tmpReferredByCode = _cursor.getString(_cursorIndexOfReferredByCode);
            _item.setReferredByCode(_tmpReferredByCode);
            final String _tmpReferredBy;
            _tmpReferredBy = _cursor.getString(_cursorIndexOfReferredBy);
            _item.setReferredBy(_tmpReferredBy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage-collected, since no single
      // subscription knows when the last one has run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DBUserReferral> findUserReferal() {
    final String _sql = "SELECT * FROM User_Referral LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DBUserReferral>() {
      @Override
      public DBUserReferral call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfReferralCode = _cursor.getColumnIndexOrThrow("referralCode");
          final int _cursorIndexOfReferralLink = _cursor.getColumnIndexOrThrow("referralLink");
          final int _cursorIndexOfEligibilityForReferral = _cursor.getColumnIndexOrThrow("eligibilityForReferral");
          final int _cursorIndexOfReferredByCode = _cursor.getColumnIndexOrThrow("referredByCode");
          final int _cursorIndexOfReferredBy = _cursor.getColumnIndexOrThrow("referredBy");
          final DBUserReferral _result;
          // moveToFirst is false on an empty table, which leaves _result null.
          if(_cursor.moveToFirst()) {
            _result = new DBUserReferral();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpReferralCode;
            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
            _result.setReferralCode(_tmpReferralCode);
            final String _tmpReferralLink;
            _tmpReferralLink = _cursor.getString(_cursorIndexOfReferralLink);
            _result.setReferralLink(_tmpReferralLink);
            final String _tmpEligibilityForReferral;
            _tmpEligibilityForReferral = _cursor.getString(_cursorIndexOfEligibilityForReferral);
            _result.setEligibilityForReferral(_tmpEligibilityForReferral);
            final String _tmpReferredByCode;
            _tmpReferredByCode = _cursor.getString(_cursorIndexOfReferredByCode);
            _result.setReferredByCode(_tmpReferredByCode);
            final String _tmpReferredBy;
            _tmpReferredBy = _cursor.getString(_cursorIndexOfReferredBy);
            _result.setReferredBy(_tmpReferredBy);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so the empty case becomes an EmptyResultSetException naming
          // the SQL, for example "Query returned empty result set: SELECT * FROM User_Referral
          // LIMIT 1".
          if(_result == null) {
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
