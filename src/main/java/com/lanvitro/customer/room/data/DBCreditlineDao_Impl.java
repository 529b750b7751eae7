/*
 * Stores and reads one kind of row, DBCreditLine, in a Room SQLite database: a loan credit line
 * with its pre-approval and final-approval terms, amounts and status flags. The constructor builds
 * three reusable statement holders: an insert-or-replace adapter that binds all 30 columns, a
 * delete adapter that matches on userID, and a shared statement that empties the table. Each write
 * method wraps its work in its own transaction on the same database object and reports an id or a
 * row count. The one read method returns a lazy Single that runs a LIMIT 1 query when subscribed,
 * maps the row field by field, and fails with EmptyResultSetException when the table is empty.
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

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class DBCreditlineDao_Impl implements DBCreditlineDao {
  /**
   * Database every statement runs against; insert, insertAll, delete and deleteAll each begin and
   * end their own transaction on it, so a caller's outer transaction, if any, nests around them.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it supplies both the SQL and the
   * per-entity binding below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBCreditLine;

  /**
   * Reused by delete; despite the update-or-delete adapter type it only ever runs the DELETE built
   * below.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDBCreditLine;

  /**
   * Held as a shared statement so deleteAll can acquire it, run it and hand it back instead of
   * compiling the SQL on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBCreditlineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCreditLine = new EntityInsertionAdapter<DBCreditLine>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing key or unique constraint replaces
        // the old one instead of failing, so inserting the same credit line again overwrites it.
        // The 30 placeholders follow the column list in order, and bind fills placeholder n from
        // the n-th column named here.
        return "INSERT OR REPLACE INTO `DBCreditLine`(`creditLineID`,`userID`,`preApprovedMaxAmount`,`preApprovedMinAmount`,`preApprovedInterestRate`,`preApprovalDate`,`preApprovalMaxTenure`,`preApprovalMinTenure`,`preApprovalRemarks`,`preApprovalStatus`,`preApprovalErrorCode`,`finalApprovedMaxAmount`,`finalApprovedMinAmount`,`finalApprovedInterestRate`,`finalApprovedDate`,`finalApprovalRemarks`,`finalApprovalMaxTenure`,`finalApprovalMinTenure`,`finalApprovalStatus`,`finalApprovalErrorCode`,`updatedBy`,`revisedInterestRate`,`remarks`,`amountAvailable`,`amountAvailed`,`amountSaveForSocialConnect`,`noOFLoans`,`waitingForNBFCApproval`,`nbfcApprovalWaitText`,`breachInNBFCApproval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBCreditLine value) {
        if (value.getCreditLineID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreditLineID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        stmt.bindLong(3, value.getPreApprovedMaxAmount());
        stmt.bindLong(4, value.getPreApprovedMinAmount());
        stmt.bindDouble(5, value.getPreApprovedInterestRate());
        if (value.getPreApprovalDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreApprovalDate());
        }
        stmt.bindLong(7, value.getPreApprovalMaxTenure());
        stmt.bindLong(8, value.getPreApprovalMinTenure());
        if (value.getPreApprovalRemarks() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreApprovalRemarks());
        }
        if (value.getPreApprovalStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreApprovalStatus());
        }
        stmt.bindLong(11, value.getPreApprovalErrorCode());
        stmt.bindLong(12, value.getFinalApprovedMaxAmount());
        stmt.bindLong(13, value.getFinalApprovedMinAmount());
        stmt.bindDouble(14, value.getFinalApprovedInterestRate());
        if (value.getFinalApprovedDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFinalApprovedDate());
        }
        if (value.getFinalApprovalRemarks() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFinalApprovalRemarks());
        }
        stmt.bindLong(17, value.getFinalApprovalMaxTenure());
        stmt.bindLong(18, value.getFinalApprovalMinTenure());
        if (value.getFinalApprovalStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFinalApprovalStatus());
        }
        stmt.bindLong(20, value.getFinalApprovalErrorCode());
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdatedBy());
        }
        stmt.bindDouble(22, value.getRevisedInterestRate());
        if (value.getRemarks() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRemarks());
        }
        stmt.bindLong(24, value.getAmountAvailable());
        stmt.bindLong(25, value.getAmountAvailed());
        stmt.bindDouble(26, value.getAmountSaveForSocialConnect());
        stmt.bindLong(27, value.getNoOFLoans());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; findCreditLine turns any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isWaitingForNBFCApproval() ? 1 : 0;
        stmt.bindLong(28, _tmp);
        if (value.getNbfcApprovalWaitText() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getNbfcApprovalWaitText());
        }
        final int _tmp_1;
        _tmp_1 = value.isBreachInNBFCApproval() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
      }
    };
    this.__deletionAdapterOfDBCreditLine = new EntityDeletionOrUpdateAdapter<DBCreditLine>(__db) {
      @Override
      public String createQuery() {
        // Matches on userID alone, so every row with that userID is removed whatever its
        // creditLineID; when userID is null the test becomes userID = NULL, which is never true in
        // SQL, and nothing is deleted.
        return "DELETE FROM `DBCreditLine` WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBCreditLine value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM DBCreditLine";
        return _query;
      }
    };
  }

  @Override
  public long insert(DBCreditLine creditLine) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBCreditLine.insertAndReturnId(creditLine);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DBCreditLine> creditLine) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBCreditLine.insert(creditLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(DBCreditLine creditLine) {
    int _total = 0;
    __db.beginTransaction();
    try {
      int _tmp;
      _tmp =  __deletionAdapterOfDBCreditLine.handle(creditLine);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is taken before the transaction and given back in finally after
    // endTransaction, so it returns to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Count of removed rows, e.g. 0 on an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<DBCreditLine> findCreditLine() {
    final String _sql = "SELECT * FROM DBCreditLine LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DBCreditLine>() {
      @Override
      public DBCreditLine call() throws Exception {
        // Runs on whatever thread subscribes, since fromCallable adds no scheduler of its own.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter; a column missing from the table makes getColumnIndexOrThrow throw, and the
          // Single fails with that error.
          final int _cursorIndexOfCreditLineID = _cursor.getColumnIndexOrThrow("creditLineID");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfPreApprovedMaxAmount = _cursor.getColumnIndexOrThrow("preApprovedMaxAmount");
          final int _cursorIndexOfPreApprovedMinAmount = _cursor.getColumnIndexOrThrow("preApprovedMinAmount");
          final int _cursorIndexOfPreApprovedInterestRate = _cursor.getColumnIndexOrThrow("preApprovedInterestRate");
          final int _cursorIndexOfPreApprovalDate = _cursor.getColumnIndexOrThrow("preApprovalDate");
          final int _cursorIndexOfPreApprovalMaxTenure = _cursor.getColumnIndexOrThrow("preApprovalMaxTenure");
          final int _cursorIndexOfPreApprovalMinTenure = _cursor.getColumnIndexOrThrow("preApprovalMinTenure");
          final int _cursorIndexOfPreApprovalRemarks = _cursor.getColumnIndexOrThrow("preApprovalRemarks");
          final int _cursorIndexOfPreApprovalStatus = _cursor.getColumnIndexOrThrow("preApprovalStatus");
          final int _cursorIndexOfPreApprovalErrorCode = _cursor.getColumnIndexOrThrow("preApprovalErrorCode");
          final int _cursorIndexOfFinalApprovedMaxAmount = _cursor.getColumnIndexOrThrow("finalApprovedMaxAmount");
          final int _cursorIndexOfFinalApprovedMinAmount = _cursor.getColumnIndexOrThrow("finalApprovedMinAmount");
          final int _cursorIndexOfFinalApprovedInterestRate = _cursor.getColumnIndexOrThrow("finalApprovedInterestRate");
          final int _cursorIndexOfFinalApprovedDate = _cursor.getColumnIndexOrThrow("finalApprovedDate");
          final int _cursorIndexOfFinalApprovalRemarks = _cursor.getColumnIndexOrThrow("finalApprovalRemarks");
          final int _cursorIndexOfFinalApprovalMaxTenure = _cursor.getColumnIndexOrThrow("finalApprovalMaxTenure");
          final int _cursorIndexOfFinalApprovalMinTenure = _cursor.getColumnIndexOrThrow("finalApprovalMinTenure");
          final int _cursorIndexOfFinalApprovalStatus = _cursor.getColumnIndexOrThrow("finalApprovalStatus");
          final int _cursorIndexOfFinalApprovalErrorCode = _cursor.getColumnIndexOrThrow("finalApprovalErrorCode");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfRevisedInterestRate = _cursor.getColumnIndexOrThrow("revisedInterestRate");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfAmountAvailable = _cursor.getColumnIndexOrThrow("amountAvailable");
          final int _cursorIndexOfAmountAvailed = _cursor.getColumnIndexOrThrow("amountAvailed");
          final int _cursorIndexOfAmountSaveForSocialConnect = _cursor.getColumnIndexOrThrow("amountSaveForSocialConnect");
          final int _cursorIndexOfNoOFLoans = _cursor.getColumnIndexOrThrow("noOFLoans");
          final int _cursorIndexOfWaitingForNBFCApproval = _cursor.getColumnIndexOrThrow("waitingForNBFCApproval");
          final int _cursorIndexOfNbfcApprovalWaitText = _cursor.getColumnIndexOrThrow("nbfcApprovalWaitText");
          final int _cursorIndexOfBreachInNBFCApproval = _cursor.getColumnIndexOrThrow("breachInNBFCApproval");
          final DBCreditLine _result;
          // moveToFirst is false on an empty result; the null set in the else branch is then
          // turned into the exception below.
          if(_cursor.moveToFirst()) {
            _result = new DBCreditLine();
            final String _tmpCreditLineID;
            _tmpCreditLineID = _cursor.getString(_cursorIndexOfCreditLineID);
            _result.setCreditLineID(_tmpCreditLineID);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final long _tmpPreApprovedMaxAmount;
            _tmpPreApprovedMaxAmount = _cursor.getLong(_cursorIndexOfPreApprovedMaxAmount);
            _result.setPreApprovedMaxAmount(_tmpPreApprovedMaxAmount);
            final long _tmpPreApprovedMinAmount;
            _tmpPreApprovedMinAmount = _cursor.getLong(_cursorIndexOfPreApprovedMinAmount);
            _result.setPreApprovedMinAmount(_tmpPreApprovedMinAmount);
            final double _tmpPreApprovedInterestRate;
            _tmpPreApprovedInterestRate = _cursor.getDouble(_cursorIndexOfPreApprovedInterestRate);
            _result.setPreApprovedInterestRate(_tmpPreApprovedInterestRate);
            final String _tmpPreApprovalDate;
            _tmpPreApprovalDate = _cursor.getString(_cursorIndexOfPreApprovalDate);
            _result.setPreApprovalDate(_tmpPreApprovalDate);
            final int _tmpPreApprovalMaxTenure;
            _tmpPreApprovalMaxTenure = _cursor.getInt(_cursorIndexOfPreApprovalMaxTenure);
            _result.setPreApprovalMaxTenure(_tmpPreApprovalMaxTenure);
            final int _tmpPreApprovalMinTenure;
            _tmpPreApprovalMinTenure = _cursor.getInt(_cursorIndexOfPreApprovalMinTenure);
            _result.setPreApprovalMinTenure(_tmpPreApprovalMinTenure);
            final String _tmpPreApprovalRemarks;
            _tmpPreApprovalRemarks = _cursor.getString(_cursorIndexOfPreApprovalRemarks);
            _result.setPreApprovalRemarks(_tmpPreApprovalRemarks);
            final String _tmpPreApprovalStatus;
            _tmpPreApprovalStatus = _cursor.getString(_cursorIndexOfPreApprovalStatus);
            _result.setPreApprovalStatus(_tmpPreApprovalStatus);
            final int _tmpPreApprovalErrorCode;
            _tmpPreApprovalErrorCode = _cursor.getInt(_cursorIndexOfPreApprovalErrorCode);
            _result.setPreApprovalErrorCode(_tmpPreApprovalErrorCode);
            final long _tmpFinalApprovedMaxAmount;
            _tmpFinalApprovedMaxAmount = _cursor.getLong(_cursorIndexOfFinalApprovedMaxAmount);
            _result.setFinalApprovedMaxAmount(_tmpFinalApprovedMaxAmount);
            final long _tmpFinalApprovedMinAmount;
            _tmpFinalApprovedMinAmount = _cursor.getLong(_cursorIndexOfFinalApprovedMinAmount);
            _result.setFinalApprovedMinAmount(_tmpFinalApprovedMinAmount);
            final double _tmpFinalApprovedInterestRate;
            _tmpFinalApprovedInterestRate = _cursor.getDouble(_cursorIndexOfFinalApprovedInterestRate);
            _result.setFinalApprovedInterestRate(_tmpFinalApprovedInterestRate);
            final String _tmpFinalApprovedDate;
            _tmpFinalApprovedDate = _cursor.getString(_cursorIndexOfFinalApprovedDate);
            _result.setFinalApprovedDate(_tmpFinalApprovedDate);
            final String _tmpFinalApprovalRemarks;
            _tmpFinalApprovalRemarks = _cursor.getString(_cursorIndexOfFinalApprovalRemarks);
            _result.setFinalApprovalRemarks(_tmpFinalApprovalRemarks);
            final int _tmpFinalApprovalMaxTenure;
            _tmpFinalApprovalMaxTenure = _cursor.getInt(_cursorIndexOfFinalApprovalMaxTenure);
            _result.setFinalApprovalMaxTenure(_tmpFinalApprovalMaxTenure);
            final int _tmpFinalApprovalMinTenure;
            _tmpFinalApprovalMinTenure = _cursor.getInt(_cursorIndexOfFinalApprovalMinTenure);
            _result.setFinalApprovalMinTenure(_tmpFinalApprovalMinTenure);
            final String _tmpFinalApprovalStatus;
            _tmpFinalApprovalStatus = _cursor.getString(_cursorIndexOfFinalApprovalStatus);
            _result.setFinalApprovalStatus(_tmpFinalApprovalStatus);
            final int _tmpFinalApprovalErrorCode;
            _tmpFinalApprovalErrorCode = _cursor.getInt(_cursorIndexOfFinalApprovalErrorCode);
            _result.setFinalApprovalErrorCode(_tmpFinalApprovalErrorCode);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _result.setUpdatedBy(_tmpUpdatedBy);
            final double _tmpRevisedInterestRate;
            _tmpRevisedInterestRate = _cursor.getDouble(_cursorIndexOfRevisedInterestRate);
            _result.setRevisedInterestRate(_tmpRevisedInterestRate);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            _result.setRemarks(_tmpRemarks);
            final long _tmpAmountAvailable;
            _tmpAmountAvailable = _cursor.getLong(_cursorIndexOfAmountAvailable);
            _result.setAmountAvailable(_tmpAmountAvailable);
            final long _tmpAmountAvailed;
            _tmpAmountAvailed = _cursor.getLong(_cursorIndexOfAmountAvailed);
            _result.setAmountAvailed(_tmpAmountAvailed);
            final double _tmpAmountSaveForSocialConnect;
            _tmpAmountSaveForSocialConnect = _cursor.getDouble(_cursorIndexOfAmountSaveForSocialConnect);
            _result.setAmountSaveForSocialConnect(_tmpAmountSaveForSocialConnect);
            final int _tmpNoOFLoans;
            _tmpNoOFLoans = _cursor.getInt(_cursorIndexOfNoOFLoans);
            _result.setNoOFLoans(_tmpNoOFLoans);
            final boolean _tmpWaitingForNBFCApproval;
            // Read back as an integer: 0 gives false and any other value gives true, matching the
            // 1 or 0 written by bind.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWaitingForNBFCApproval);
            _tmpWaitingForNBFCApproval = _tmp != 0;
            _result.setWaitingForNBFCApproval(_tmpWaitingForNBFCApproval);
            final String _tmpNbfcApprovalWaitText;
            _tmpNbfcApprovalWaitText = _cursor.getString(_cursorIndexOfNbfcApprovalWaitText);
            _result.setNbfcApprovalWaitText(_tmpNbfcApprovalWaitText);
            final boolean _tmpBreachInNBFCApproval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBreachInNBFCApproval);
            _tmpBreachInNBFCApproval = _tmp_1 != 0;
            _result.setBreachInNBFCApproval(_tmpBreachInNBFCApproval);
          } else {
            _result = null;
          }
          // An RxJava Single may not emit null, so an empty table reaches subscribers through
          // onError as EmptyResultSetException carrying the SQL text, not as a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including the empty-result exception and a failed
          // column lookup.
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
