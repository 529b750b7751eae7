/*
 * Room data-access implementation for the PaymentHistory table. The constructor builds three
 * reusable SQL statements on one RoomDatabase. Each write method runs in its own transaction,
 * which commits only if no exception escapes. Entity fields are bound by position into INSERT and
 * DELETE statements, with createdDate passed through DateTypeConverter as a long. The two query
 * methods return LiveData backed by ComputableLiveData, which is marked stale whenever the
 * invalidation tracker reports a change to paymenthistory, and the pooled query is handed back to
 * Room only when that wrapper is finalized.
 */
package com.lanvitro.customer.room.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PaymentHistoryDao_Impl implements PaymentHistoryDao {
  /**
   * Database shared by every statement and query here; the begin/setSuccessful/end calls on it
   * wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole PaymentHistory rows; built once in the constructor and reused by both insert and
   * insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPaymentHistory;

  /**
   * Deletes by loanHistoryID only; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPaymentHistory;

  /**
   * Compiled once and handed out through acquire/release, so deleteAll can reuse it between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentHistory = new EntityInsertionAdapter<PaymentHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique key, such as the primary key,
        // instead of raising an error. The twelve column names fix the order of the ? slots that
        // bind fills.
        return "INSERT OR REPLACE INTO `PaymentHistory`(`loanHistoryID`,`loanID`,`userID`,`monthlyEmi`,`principal`,`interest`,`paymentDate`,`remarks`,`paymentType`,`updatedBy`,`mobAppRemarks`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentHistory value) {
        // Nullable text fields bind SQL NULL explicitly; slot 1 is loanHistoryID, the first column
        // listed in createQuery.
        if (value.getLoanHistoryID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoanHistoryID());
        }
        if (value.getLoanID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoanID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserID());
        }
        // monthlyEmi, principal and interest have no null branch; they are bound as long, double,
        // double and read back with getLong/getDouble in the queries below.
        stmt.bindLong(4, value.getMonthlyEmi());
        stmt.bindDouble(5, value.getPrincipal());
        stmt.bindDouble(6, value.getInterest());
        if (value.getPaymentDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentDate());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemarks());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentType());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedBy());
        }
        if (value.getMobAppRemarks() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobAppRemarks());
        }
        // createdDate goes through DateTypeConverter to a long; if the converter yields null the
        // column gets NULL, and the queries reverse this with DateTypeConverter.toDate.
        final Long _tmp = DateTypeConverter.toLong(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPaymentHistory = new EntityDeletionOrUpdateAdapter<PaymentHistory>(__db) {
      @Override
      public String createQuery() {
        // A null loanHistoryID binds NULL, and since = NULL is never true in SQL, such an entity
        // deletes nothing.
        return "DELETE FROM `PaymentHistory` WHERE `loanHistoryID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentHistory value) {
        if (value.getLoanHistoryID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoanHistoryID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every payment row is removed.
        final String _query = "DELETE FROM PaymentHistory";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PaymentHistory paymentHistory) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, including when OR REPLACE removed a conflicting row
      // first.
      long _result = __insertionAdapterOfPaymentHistory.insertAndReturnId(paymentHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PaymentHistory> paymentHistory) {
    // One transaction covers the whole list, so either every entity is written or, on any
    // exception, none are; an empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentHistory.insert(paymentHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final PaymentHistory paymentHistory) {
    // handle returns the number of rows removed, so this is 0 when no row has that loanHistoryID.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPaymentHistory.handle(paymentHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // Acquired before the transaction and released only after endTransaction, so the statement
    // goes back to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Count of rows deleted, e.g. 0 on an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PaymentHistory>> findAll() {
    // The lowercase name still reaches the PaymentHistory table because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM paymenthistory";
    // Acquired once per findAll call and reused by every recompute; it is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PaymentHistory>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PaymentHistory> compute() {
        // The observer is created on the first compute and registered weakly, so the tracker does
        // not keep this LiveData alive; later computes reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("paymenthistory") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the cached list stale, so ComputableLiveData runs compute again while the
              // LiveData has active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
          // schema mismatch fails here; indices are looked up once, before the row loop.
          final int _cursorIndexOfLoanHistoryID = _cursor.getColumnIndexOrThrow("loanHistoryID");
          final int _cursorIndexOfLoanID = _cursor.getColumnIndexOrThrow("loanID");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfMonthlyEmi = _cursor.getColumnIndexOrThrow("monthlyEmi");
          final int _cursorIndexOfPrincipal = _cursor.getColumnIndexOrThrow("principal");
          final int _cursorIndexOfInterest = _cursor.getColumnIndexOrThrow("interest");
          final int _cursorIndexOfPaymentDate = _cursor.getColumnIndexOrThrow("paymentDate");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("paymentType");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfMobAppRemarks = _cursor.getColumnIndexOrThrow("mobAppRemarks");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<PaymentHistory> _result = new ArrayList<PaymentHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentHistory _item;
            _item = new PaymentHistory();
            final String _tmpLoanHistoryID;
            _tmpLoanHistoryID = _cursor.getString(_cursorIndexOfLoanHistoryID);
            _item.setLoanHistoryID(_tmpLoanHistoryID);
            final String _tmpLoanID;
            _tmpLoanID = _cursor.getString(_cursorIndexOfLoanID);
            _item.setLoanID(_tmpLoanID);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _item.setUserID(_tmpUserID);
            final long _tmpMonthlyEmi;
            _tmpMonthlyEmi = _cursor.getLong(_cursorIndexOfMonthlyEmi);
            _item.setMonthlyEmi(_tmpMonthlyEmi);
            final double _tmpPrincipal;
            _tmpPrincipal = _cursor.getDouble(_cursorIndexOfPrincipal);
            _item.setPrincipal(_tmpPrincipal);
            final double _tmpInterest;
            _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
            _item.setInterest(_tmpInterest);
            final String _tmpPaymentDate;
            _tmpPaymentDate = _cursor.getString(_cursorIndexOfPaymentDate);
            _item.setPaymentDate(_tmpPaymentDate);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            _item.setRemarks(_tmpRemarks);
            final String _tmpPaymentType;
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _item.setUpdatedBy(_tmpUpdatedBy);
            final String _tmpMobAppRemarks;
            _tmpMobAppRemarks = _cursor.getString(_cursorIndexOfMobAppRemarks);
            _item.setMobAppRemarks(_tmpMobAppRemarks);
            final Long _tmp;
            // isNull is checked first because getLong cannot signal NULL, so a missing createdDate
            // stays null instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmpCreatedDate;
            _tmpCreatedDate = DateTypeConverter.toDate(_tmp);
            _item.setCreatedDate(_tmpCreatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws, while the query object stays open for the
          // next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back to Room once this ComputableLiveData is garbage-collected;
        // compute never releases it.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Filters on loanID, not loanHistoryID.
   */
  @Override
  public LiveData<PaymentHistory> findById(final String loanId) {
    final String _sql = "SELECT * FROM paymenthistory WHERE loanID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null loanId binds NULL, and loanID=NULL is never true in SQL, so the LiveData then holds
    // null.
    if (loanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanId);
    }
    return new ComputableLiveData<PaymentHistory>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected PaymentHistory compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("paymenthistory") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLoanHistoryID = _cursor.getColumnIndexOrThrow("loanHistoryID");
          final int _cursorIndexOfLoanID = _cursor.getColumnIndexOrThrow("loanID");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfMonthlyEmi = _cursor.getColumnIndexOrThrow("monthlyEmi");
          final int _cursorIndexOfPrincipal = _cursor.getColumnIndexOrThrow("principal");
          final int _cursorIndexOfInterest = _cursor.getColumnIndexOrThrow("interest");
          final int _cursorIndexOfPaymentDate = _cursor.getColumnIndexOrThrow("paymentDate");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("paymentType");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfMobAppRemarks = _cursor.getColumnIndexOrThrow("mobAppRemarks");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final PaymentHistory _result;
          // Only the first matching row is mapped. With no ORDER BY, SQLite decides which payment
          // is returned when several share a loanID, and no match gives null.
          if(_cursor.moveToFirst()) {
            _result = new PaymentHistory();
            final String _tmpLoanHistoryID;
            _tmpLoanHistoryID = _cursor.getString(_cursorIndexOfLoanHistoryID);
            _result.setLoanHistoryID(_tmpLoanHistoryID);
            final String _tmpLoanID;
            _tmpLoanID = _cursor.getString(_cursorIndexOfLoanID);
            _result.setLoanID(_tmpLoanID);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final long _tmpMonthlyEmi;
            _tmpMonthlyEmi = _cursor.getLong(_cursorIndexOfMonthlyEmi);
            _result.setMonthlyEmi(_tmpMonthlyEmi);
            final double _tmpPrincipal;
            _tmpPrincipal = _cursor.getDouble(_cursorIndexOfPrincipal);
            _result.setPrincipal(_tmpPrincipal);
            final double _tmpInterest;
            _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
            _result.setInterest(_tmpInterest);
            final String _tmpPaymentDate;
            _tmpPaymentDate = _cursor.getString(_cursorIndexOfPaymentDate);
            _result.setPaymentDate(_tmpPaymentDate);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            _result.setRemarks(_tmpRemarks);
            final String _tmpPaymentType;
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            _result.setPaymentType(_tmpPaymentType);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _result.setUpdatedBy(_tmpUpdatedBy);
            final String _tmpMobAppRemarks;
            _tmpMobAppRemarks = _cursor.getString(_cursorIndexOfMobAppRemarks);
            _result.setMobAppRemarks(_tmpMobAppRemarks);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmpCreatedDate;
            _tmpCreatedDate = DateTypeConverter.toDate(_tmp);
            _result.setCreatedDate(_tmpCreatedDate);
          } else {
            _result = null;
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
    }.getLiveData();
  }
}
