/*
 * Stores and reads salary records in a SQLite table named Salary through Room, mapping each of its
 * 24 columns to and from a DBSalary object. The constructor builds three reusable statements on
 * one shared RoomDatabase: an insert-or-replace, an update matched on userID, and a delete of
 * every row. insert, update and deleteAll each run one of them inside a transaction of their own.
 * findSalary wraps its query in an RxJava Single, so the cursor is opened only when something
 * subscribes, while findById queries at once on the calling thread. The column order in the SQL
 * text must match the numeric bind positions in each bind method exactly.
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

/**
 * All state is final and set once in the constructor, so every call shares the same database
 * handle and the same statement objects.
 */
public class DBSalaryDao_Impl implements DBSalaryDao {
  /**
   * Every transaction and query in this class goes through this handle, and each adapter below is
   * built on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DBSalary as one row; bind below fills the statement's 24 placeholders from the
   * object's getters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBSalary;

  /**
   * Rewrites an existing row from a DBSalary; it holds one more placeholder than the insert for
   * the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBSalary;

  /**
   * A single compiled DELETE that deleteAll borrows with acquire and must hand back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only the SQL is described here; each adapter asks createQuery for its text when it first needs
   * a compiled statement.
   */
  public DBSalaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSalary = new EntityInsertionAdapter<DBSalary>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and this one
        // inserted in its place, so calling insert again with the same key overwrites the stored
        // record.
        return "INSERT OR REPLACE INTO `Salary`(`userID`,`monthlyIncome`,`salarySlipURL`,`updatedBy`,`statusCode`,`statusMessage`,`remarks`,`perfiosSalaryCreditDate`,`salaryCreditDate`,`perfiosSalaryCredit`,`ocrFileName`,`stealeFileName`,`salaryDate`,`salary`,`joiningDate`,`companyName`,`pan`,`name`,`bankName`,`bankAccNo`,`dob`,`gender`,`salaryMonth`,`salaryMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSalary value) {
        // Each String getter is checked first, so a null field is written as SQL NULL instead of
        // being passed to bindString.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        // Non-string values are bound directly with no null check; position 2 matches the second
        // column listed in the INSERT.
        stmt.bindLong(2, value.getMonthlyIncome());
        if (value.getSalarySlipURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSalarySlipURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedBy());
        }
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
        if (value.getPerfiosSalaryCreditDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPerfiosSalaryCreditDate());
        }
        if (value.getSalaryCreditDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSalaryCreditDate());
        }
        // Positions 10 and 14 hold floating-point columns and use bindDouble; reading them back
        // uses getDouble, so the types stay the same both ways.
        stmt.bindDouble(10, value.getPerfiosSalaryCredit());
        if (value.getOcrFileName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOcrFileName());
        }
        if (value.getStealeFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStealeFileName());
        }
        if (value.getSalaryDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSalaryDate());
        }
        stmt.bindDouble(14, value.getSalary());
        if (value.getJoiningDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJoiningDate());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCompanyName());
        }
        if (value.getPan() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPan());
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBankName());
        }
        if (value.getBankAccNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBankAccNo());
        }
        if (value.getDob() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGender());
        }
        if (value.getSalaryMonth() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSalaryMonth());
        }
        if (value.getSalaryMode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSalaryMode());
        }
      }
    };
    // OR ABORT makes a constraint violation stop the statement and undo its changes; the error
    // reaches update, whose transaction is then not marked successful.
    this.__updateAdapterOfDBSalary = new EntityDeletionOrUpdateAdapter<DBSalary>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 24 set every column, and placeholder 25 picks the row whose userID
        // equals the object's own userID.
        return "UPDATE OR ABORT `Salary` SET `userID` = ?,`monthlyIncome` = ?,`salarySlipURL` = ?,`updatedBy` = ?,`statusCode` = ?,`statusMessage` = ?,`remarks` = ?,`perfiosSalaryCreditDate` = ?,`salaryCreditDate` = ?,`perfiosSalaryCredit` = ?,`ocrFileName` = ?,`stealeFileName` = ?,`salaryDate` = ?,`salary` = ?,`joiningDate` = ?,`companyName` = ?,`pan` = ?,`name` = ?,`bankName` = ?,`bankAccNo` = ?,`dob` = ?,`gender` = ?,`salaryMonth` = ?,`salaryMode` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSalary value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        stmt.bindLong(2, value.getMonthlyIncome());
        if (value.getSalarySlipURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSalarySlipURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedBy());
        }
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
        if (value.getPerfiosSalaryCreditDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPerfiosSalaryCreditDate());
        }
        if (value.getSalaryCreditDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSalaryCreditDate());
        }
        stmt.bindDouble(10, value.getPerfiosSalaryCredit());
        if (value.getOcrFileName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOcrFileName());
        }
        if (value.getStealeFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStealeFileName());
        }
        if (value.getSalaryDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSalaryDate());
        }
        stmt.bindDouble(14, value.getSalary());
        if (value.getJoiningDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJoiningDate());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCompanyName());
        }
        if (value.getPan() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPan());
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBankName());
        }
        if (value.getBankAccNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBankAccNo());
        }
        if (value.getDob() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGender());
        }
        if (value.getSalaryMonth() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSalaryMonth());
        }
        if (value.getSalaryMode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSalaryMode());
        }
        // userID is bound a second time for the WHERE clause. Because the SET writes the same
        // value, the row keeps its key. If userID is null, the WHERE becomes userID = NULL, which
        // is never true in SQL, so no row changes and update returns 0.
        if (value.getUserID() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserID());
        }
      }
    };
    // Borrowed and returned around each deleteAll call, so its compiled form can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the statement empties the whole table.
        final String _query = "DELETE FROM Salary";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row ID that insertAndReturnId reports for the row just written.
   */
  @Override
  public long insert(final DBSalary dbSalaryModel) {
    // The insert commits only if setTransactionSuccessful runs before endTransaction. If
    // insertAndReturnId throws, the finally block ends the transaction unmarked and the write is
    // rolled back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBSalary.insertAndReturnId(dbSalaryModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DBSalary dbSalaryModel) {
    // handle returns how many rows the UPDATE changed. That is 0 when no stored row has the
    // object's userID, for example on an empty table.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDBSalary.handle(dbSalaryModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction begins and released only in the finally
    // block, after endTransaction. It is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed: 0 for an empty table, or 3 if
      // three records were stored.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Yields one row of the table. With no ORDER BY, SQLite chooses which row LIMIT 1 returns when
   * the table holds more than one.
   */
  @Override
  public Single<DBSalary> findSalary() {
    final String _sql = "SELECT * FROM Salary LIMIT 1";
    // The pooled query has no arguments. It is not released after running but in finalize below,
    // so the same statement can be run again on each new subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs call once for each subscriber, on whichever scheduler the caller
    // subscribes on, and passes any exception thrown in call to that subscriber as an error.
    return Single.fromCallable(new Callable<DBSalary>() {
      @Override
      public DBSalary call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if the table lacks a column, which happens when the
          // schema and this mapping differ.
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfMonthlyIncome = _cursor.getColumnIndexOrThrow("monthlyIncome");
          final int _cursorIndexOfSalarySlipURL = _cursor.getColumnIndexOrThrow("salarySlipURL");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
          final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfPerfiosSalaryCreditDate = _cursor.getColumnIndexOrThrow("perfiosSalaryCreditDate");
          final int _cursorIndexOfSalaryCreditDate = _cursor.getColumnIndexOrThrow("salaryCreditDate");
          final int _cursorIndexOfPerfiosSalaryCredit = _cursor.getColumnIndexOrThrow("perfiosSalaryCredit");
          final int _cursorIndexOfOcrFileName = _cursor.getColumnIndexOrThrow("ocrFileName");
          final int _cursorIndexOfStealeFileName = _cursor.getColumnIndexOrThrow("stealeFileName");
          final int _cursorIndexOfSalaryDate = _cursor.getColumnIndexOrThrow("salaryDate");
          final int _cursorIndexOfSalary = _cursor.getColumnIndexOrThrow("salary");
          final int _cursorIndexOfJoiningDate = _cursor.getColumnIndexOrThrow("joiningDate");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
          final int _cursorIndexOfBankAccNo = _cursor.getColumnIndexOrThrow("bankAccNo");
          final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfSalaryMonth = _cursor.getColumnIndexOrThrow("salaryMonth");
          final int _cursorIndexOfSalaryMode = _cursor.getColumnIndexOrThrow("salaryMode");
          final DBSalary _result;
          // moveToFirst is false when the query matched no row, and only the first row is ever
          // read.
          if(_cursor.moveToFirst()) {
            _result = new DBSalary();
            _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
            _result.setMonthlyIncome(_cursor.getLong(_cursorIndexOfMonthlyIncome));
            _result.setSalarySlipURL(_cursor.getString(_cursorIndexOfSalarySlipURL));
            _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
            _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
            _result.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
            _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
            _result.setPerfiosSalaryCreditDate(_cursor.getString(_cursorIndexOfPerfiosSalaryCreditDate));
            _result.setSalaryCreditDate(_cursor.getString(_cursorIndexOfSalaryCreditDate));
            _result.setPerfiosSalaryCredit(_cursor.getDouble(_cursorIndexOfPerfiosSalaryCredit));
            _result.setOcrFileName(_cursor.getString(_cursorIndexOfOcrFileName));
            _result.setStealeFileName(_cursor.getString(_cursorIndexOfStealeFileName));
            _result.setSalaryDate(_cursor.getString(_cursorIndexOfSalaryDate));
            _result.setSalary(_cursor.getDouble(_cursorIndexOfSalary));
            _result.setJoiningDate(_cursor.getString(_cursorIndexOfJoiningDate));
            _result.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _result.setPan(_cursor.getString(_cursorIndexOfPan));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
            _result.setBankAccNo(_cursor.getString(_cursorIndexOfBankAccNo));
            _result.setDob(_cursor.getString(_cursorIndexOfDob));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setSalaryMonth(_cursor.getString(_cursorIndexOfSalaryMonth));
            _result.setSalaryMode(_cursor.getString(_cursorIndexOfSalaryMode));
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null. An empty table is therefore reported as an
          // EmptyResultSetException carrying the SQL text, and the subscriber receives it through
          // onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether mapping succeeds or throws, including on
          // the empty-result path.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage collected, so when that happens
      // depends on the collector and not on any subscription.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike findSalary, this runs at once and returns null when no row matches instead of
   * signalling an error.
   */
  @Override
  public DBSalary findById(final String userId) {
    final String _sql = "SELECT * FROM Salary WHERE userID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL. Since userID = NULL is never true, that case always finds
    // nothing and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query and the whole mapping run on the caller's thread before the method returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfMonthlyIncome = _cursor.getColumnIndexOrThrow("monthlyIncome");
      final int _cursorIndexOfSalarySlipURL = _cursor.getColumnIndexOrThrow("salarySlipURL");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
      final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfPerfiosSalaryCreditDate = _cursor.getColumnIndexOrThrow("perfiosSalaryCreditDate");
      final int _cursorIndexOfSalaryCreditDate = _cursor.getColumnIndexOrThrow("salaryCreditDate");
      final int _cursorIndexOfPerfiosSalaryCredit = _cursor.getColumnIndexOrThrow("perfiosSalaryCredit");
      final int _cursorIndexOfOcrFileName = _cursor.getColumnIndexOrThrow("ocrFileName");
      final int _cursorIndexOfStealeFileName = _cursor.getColumnIndexOrThrow("stealeFileName");
      final int _cursorIndexOfSalaryDate = _cursor.getColumnIndexOrThrow("salaryDate");
      final int _cursorIndexOfSalary = _cursor.getColumnIndexOrThrow("salary");
      final int _cursorIndexOfJoiningDate = _cursor.getColumnIndexOrThrow("joiningDate");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfBankAccNo = _cursor.getColumnIndexOrThrow("bankAccNo");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfSalaryMonth = _cursor.getColumnIndexOrThrow("salaryMonth");
      final int _cursorIndexOfSalaryMode = _cursor.getColumnIndexOrThrow("salaryMode");
      final DBSalary _result;
      // If several rows shared the same userID, only the first one the cursor yields would be
      // mapped.
      if(_cursor.moveToFirst()) {
        _result = new DBSalary();
        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.setMonthlyIncome(_cursor.getLong(_cursorIndexOfMonthlyIncome));
        _result.setSalarySlipURL(_cursor.getString(_cursorIndexOfSalarySlipURL));
        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
        _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
        _result.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
        _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _result.setPerfiosSalaryCreditDate(_cursor.getString(_cursorIndexOfPerfiosSalaryCreditDate));
        _result.setSalaryCreditDate(_cursor.getString(_cursorIndexOfSalaryCreditDate));
        _result.setPerfiosSalaryCredit(_cursor.getDouble(_cursorIndexOfPerfiosSalaryCredit));
        _result.setOcrFileName(_cursor.getString(_cursorIndexOfOcrFileName));
        _result.setStealeFileName(_cursor.getString(_cursorIndexOfStealeFileName));
        _result.setSalaryDate(_cursor.getString(_cursorIndexOfSalaryDate));
        _result.setSalary(_cursor.getDouble(_cursorIndexOfSalary));
        _result.setJoiningDate(_cursor.getString(_cursorIndexOfJoiningDate));
        _result.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
        _result.setPan(_cursor.getString(_cursorIndexOfPan));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
        _result.setBankAccNo(_cursor.getString(_cursorIndexOfBankAccNo));
        _result.setDob(_cursor.getString(_cursorIndexOfDob));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setSalaryMonth(_cursor.getString(_cursorIndexOfSalaryMonth));
        _result.setSalaryMode(_cursor.getString(_cursorIndexOfSalaryMode));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement, both in finally, frees the cursor and
      // returns the pooled query on every path. _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
