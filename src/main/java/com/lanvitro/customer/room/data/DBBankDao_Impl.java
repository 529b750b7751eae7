/*
 * Maps DBBank objects to and from rows of the User_Bank table through one RoomDatabase that every
 * method shares. Writes use three statement holders built in the constructor: an INSERT OR REPLACE
 * adapter, an UPDATE adapter that matches on bankID, and a shared DELETE statement. Each write
 * runs inside its own transaction that rolls back if the statement throws. Reads run a SELECT,
 * look up each column index by name, and copy only the first row into a new DBBank. The plain
 * reads return null when no row matches, while the Single read defers its query until subscription
 * and reports an empty table as an error.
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

public class DBBankDao_Impl implements DBBankDao {
  /**
   * The database every statement is compiled against and every query and transaction runs on; the
   * adapters below are bound to this instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert; its placeholder order must match the bind order below, or
   * values land in the wrong columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBBank;

  /**
   * Used by both update and updateBank; its handle call returns how many rows the UPDATE changed,
   * which only updateBank passes on.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBBank;

  /**
   * Holds one compiled DELETE statement that deleteAll acquires and releases around each use, so
   * the statement can be reused instead of recompiled on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All three statement holders are created here before any method can run, because every write
   * method dereferences them without a null check.
   */
  public DBBankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBank = new EntityInsertionAdapter<DBBank>(__db) {
      @Override
      public String createQuery() {
        // The 23 column names fix the placeholder positions 1 to 23 that bind fills, so adding or
        // reordering a column means changing the query and bind together.
        return "INSERT OR REPLACE INTO `User_Bank`(`bankID`,`userID`,`bankAccNo`,`ifscCode`,`bankStatementURL`,`updatedBy`,`statusCode`,`statusMessage`,`retries`,`uploadStatus`,`remarks`,`institutionId`,`perfiosAccountNumber`,`averageBankBalance`,`isChequeBounceFound`,`bankName`,`name`,`address`,`mobile`,`email`,`pan`,`noOfWindow`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBank value) {
        // Each object field is checked for null first because Android's bindString rejects a null
        // value, so a missing string is stored as SQL NULL instead.
        if (value.getBankID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBankID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        if (value.getBankAccNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBankAccNo());
        }
        if (value.getIfscCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIfscCode());
        }
        if (value.getBankStatementURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBankStatementURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        // statusCode is bound with bindLong and no null branch, as are retries at 9 and
        // uploadStatus at 10.
        stmt.bindLong(7, value.getStatusCode());
        if (value.getStatusMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatusMessage());
        }
        stmt.bindLong(9, value.getRetries());
        stmt.bindLong(10, value.getUploadStatus());
        if (value.getRemarks() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemarks());
        }
        if (value.getInstitutionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstitutionId());
        }
        if (value.getPerfiosAccountNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPerfiosAccountNumber());
        }
        // The average balance is stored as a REAL via bindDouble, with no null branch.
        stmt.bindDouble(14, value.getAverageBankBalance());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The readers turn any nonzero value back into true.
        _tmp = value.isChequeBounceFound() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getBankName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBankName());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddress());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEmail());
        }
        if (value.getPan() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPan());
        }
        // noOfWindow is bound with bindLong at position 22, with no null branch.
        stmt.bindLong(22, value.getNoOfWindow());
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(23);
        } else {
          // Position 23 is the last column in the INSERT list, so every placeholder is now bound.
          stmt.bindString(23, value.getUpdatedDate());
        }
      }
    };
    this.__updateAdapterOfDBBank = new EntityDeletionOrUpdateAdapter<DBBank>(__db) {
      @Override
      public String createQuery() {
        // There are 23 SET placeholders plus a 24th in the WHERE clause, so bind must supply
        // bankID twice: once as a new value and once to find the row. OR ABORT means a constraint
        // conflict aborts this statement and throws.
        return "UPDATE OR ABORT `User_Bank` SET `bankID` = ?,`userID` = ?,`bankAccNo` = ?,`ifscCode` = ?,`bankStatementURL` = ?,`updatedBy` = ?,`statusCode` = ?,`statusMessage` = ?,`retries` = ?,`uploadStatus` = ?,`remarks` = ?,`institutionId` = ?,`perfiosAccountNumber` = ?,`averageBankBalance` = ?,`isChequeBounceFound` = ?,`bankName` = ?,`name` = ?,`address` = ?,`mobile` = ?,`email` = ?,`pan` = ?,`noOfWindow` = ?,`updatedDate` = ? WHERE `bankID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBank value) {
        // Positions 1 to 23 mirror the insertion adapter exactly, so a column change must be
        // applied to both bind methods and both queries.
        if (value.getBankID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBankID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        if (value.getBankAccNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBankAccNo());
        }
        if (value.getIfscCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIfscCode());
        }
        if (value.getBankStatementURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBankStatementURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        stmt.bindLong(7, value.getStatusCode());
        if (value.getStatusMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatusMessage());
        }
        stmt.bindLong(9, value.getRetries());
        stmt.bindLong(10, value.getUploadStatus());
        if (value.getRemarks() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemarks());
        }
        if (value.getInstitutionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstitutionId());
        }
        if (value.getPerfiosAccountNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPerfiosAccountNumber());
        }
        stmt.bindDouble(14, value.getAverageBankBalance());
        final int _tmp;
        // Same 1/0 encoding as the insert, so an updated flag reads back the same way.
        _tmp = value.isChequeBounceFound() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getBankName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBankName());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddress());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEmail());
        }
        if (value.getPan() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPan());
        }
        stmt.bindLong(22, value.getNoOfWindow());
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdatedDate());
        }
        // Position 24 feeds the WHERE clause. If bankID is null, the clause becomes bankID = NULL,
        // which is never true in SQL, so no row changes and handle returns 0.
        if (value.getBankID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBankID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so user_bank here refers to the same User_Bank
        // table named in the INSERT and UPDATE.
        final String _query = "DELETE FROM user_bank";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but deleteAll discards it, so
      // callers cannot tell whether the table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // If the DELETE threw, setTransactionSuccessful was skipped and ending the transaction rolls
      // back. Releasing the statement in the same finally returns it even on failure.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DBBank findById(String bankID) {
    final String _sql = "SELECT * FROM user_bank WHERE bankID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and bankID=NULL matches nothing, so findById(null) always ends in
    // the null branch below.
    if (bankID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bankID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once, before reading any row. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks one of these columns, so a schema change fails
      // here rather than returning silently wrong data.
      final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfBankAccNo = _cursor.getColumnIndexOrThrow("bankAccNo");
      final int _cursorIndexOfIfscCode = _cursor.getColumnIndexOrThrow("ifscCode");
      final int _cursorIndexOfBankStatementURL = _cursor.getColumnIndexOrThrow("bankStatementURL");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
      final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
      final int _cursorIndexOfRetries = _cursor.getColumnIndexOrThrow("retries");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfInstitutionId = _cursor.getColumnIndexOrThrow("institutionId");
      final int _cursorIndexOfPerfiosAccountNumber = _cursor.getColumnIndexOrThrow("perfiosAccountNumber");
      final int _cursorIndexOfAverageBankBalance = _cursor.getColumnIndexOrThrow("averageBankBalance");
      final int _cursorIndexOfIsChequeBounceFound = _cursor.getColumnIndexOrThrow("isChequeBounceFound");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfNoOfWindow = _cursor.getColumnIndexOrThrow("noOfWindow");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
      final DBBank _result;
      // Only the first row is read. For example, a bankID with one matching row yields a filled
      // DBBank, and an unknown bankID leaves the cursor empty and yields null.
      if(_cursor.moveToFirst()) {
        _result = new DBBank();
        _result.setBankID(_cursor.getString(_cursorIndexOfBankID));
        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.setBankAccNo(_cursor.getString(_cursorIndexOfBankAccNo));
        _result.setIfscCode(_cursor.getString(_cursorIndexOfIfscCode));
        _result.setBankStatementURL(_cursor.getString(_cursorIndexOfBankStatementURL));
        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
        _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
        _result.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
        _result.setRetries(_cursor.getInt(_cursorIndexOfRetries));
        _result.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _result.setInstitutionId(_cursor.getString(_cursorIndexOfInstitutionId));
        _result.setPerfiosAccountNumber(_cursor.getString(_cursorIndexOfPerfiosAccountNumber));
        _result.setAverageBankBalance(_cursor.getDouble(_cursorIndexOfAverageBankBalance));
        final int _tmp;
        // Reverses the insert's encoding: a stored 1 gives true and 0 gives false, and any other
        // nonzero integer also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsChequeBounceFound);
        _result.setChequeBounceFound(_tmp != 0);
        _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPan(_cursor.getString(_cursorIndexOfPan));
        _result.setNoOfWindow(_cursor.getInt(_cursorIndexOfNoOfWindow));
        _result.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool; both happen
      // even when a getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DBBank getbank() {
    final String _sql = "SELECT * FROM user_bank LIMIT 1";
    // The 0 is the argument count, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfBankAccNo = _cursor.getColumnIndexOrThrow("bankAccNo");
      final int _cursorIndexOfIfscCode = _cursor.getColumnIndexOrThrow("ifscCode");
      final int _cursorIndexOfBankStatementURL = _cursor.getColumnIndexOrThrow("bankStatementURL");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
      final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
      final int _cursorIndexOfRetries = _cursor.getColumnIndexOrThrow("retries");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfInstitutionId = _cursor.getColumnIndexOrThrow("institutionId");
      final int _cursorIndexOfPerfiosAccountNumber = _cursor.getColumnIndexOrThrow("perfiosAccountNumber");
      final int _cursorIndexOfAverageBankBalance = _cursor.getColumnIndexOrThrow("averageBankBalance");
      final int _cursorIndexOfIsChequeBounceFound = _cursor.getColumnIndexOrThrow("isChequeBounceFound");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
      final int _cursorIndexOfNoOfWindow = _cursor.getColumnIndexOrThrow("noOfWindow");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
      final DBBank _result;
      // Mapping is the same as in findById, so a column change must be copied into all three
      // readers.
      if(_cursor.moveToFirst()) {
        _result = new DBBank();
        _result.setBankID(_cursor.getString(_cursorIndexOfBankID));
        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.setBankAccNo(_cursor.getString(_cursorIndexOfBankAccNo));
        _result.setIfscCode(_cursor.getString(_cursorIndexOfIfscCode));
        _result.setBankStatementURL(_cursor.getString(_cursorIndexOfBankStatementURL));
        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
        _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
        _result.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
        _result.setRetries(_cursor.getInt(_cursorIndexOfRetries));
        _result.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _result.setInstitutionId(_cursor.getString(_cursorIndexOfInstitutionId));
        _result.setPerfiosAccountNumber(_cursor.getString(_cursorIndexOfPerfiosAccountNumber));
        _result.setAverageBankBalance(_cursor.getDouble(_cursorIndexOfAverageBankBalance));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChequeBounceFound);
        _result.setChequeBounceFound(_tmp != 0);
        _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPan(_cursor.getString(_cursorIndexOfPan));
        _result.setNoOfWindow(_cursor.getInt(_cursorIndexOfNoOfWindow));
        _result.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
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
  public Single<DBBank> getbankSingle() {
    final String _sql = "SELECT * FROM user_bank LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs call() again on each subscription, so every subscriber gets a fresh read
    // of the current first row rather than a cached value.
    return Single.fromCallable(new Callable<DBBank>() {
      @Override
      public DBBank call() throws Exception {
        // The cursor is opened inside call(), not when getbankSingle runs, so the read reflects
        // the table at subscription time.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfBankAccNo = _cursor.getColumnIndexOrThrow("bankAccNo");
          final int _cursorIndexOfIfscCode = _cursor.getColumnIndexOrThrow("ifscCode");
          final int _cursorIndexOfBankStatementURL = _cursor.getColumnIndexOrThrow("bankStatementURL");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
          final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
          final int _cursorIndexOfRetries = _cursor.getColumnIndexOrThrow("retries");
          final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfInstitutionId = _cursor.getColumnIndexOrThrow("institutionId");
          final int _cursorIndexOfPerfiosAccountNumber = _cursor.getColumnIndexOrThrow("perfiosAccountNumber");
          final int _cursorIndexOfAverageBankBalance = _cursor.getColumnIndexOrThrow("averageBankBalance");
          final int _cursorIndexOfIsChequeBounceFound = _cursor.getColumnIndexOrThrow("isChequeBounceFound");
          final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
          final int _cursorIndexOfNoOfWindow = _cursor.getColumnIndexOrThrow("noOfWindow");
          final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
          final DBBank _result;
          if(_cursor.moveToFirst()) {
            _result = new DBBank();
            _result.setBankID(_cursor.getString(_cursorIndexOfBankID));
            _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
            _result.setBankAccNo(_cursor.getString(_cursorIndexOfBankAccNo));
            _result.setIfscCode(_cursor.getString(_cursorIndexOfIfscCode));
            _result.setBankStatementURL(_cursor.getString(_cursorIndexOfBankStatementURL));
            _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
            _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
            _result.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
            _result.setRetries(_cursor.getInt(_cursorIndexOfRetries));
            _result.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
            _result.setInstitutionId(_cursor.getString(_cursorIndexOfInstitutionId));
            _result.setPerfiosAccountNumber(_cursor.getString(_cursorIndexOfPerfiosAccountNumber));
            _result.setAverageBankBalance(_cursor.getDouble(_cursorIndexOfAverageBankBalance));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChequeBounceFound);
            _result.setChequeBounceFound(_tmp != 0);
            _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setPan(_cursor.getString(_cursorIndexOfPan));
            _result.setNoOfWindow(_cursor.getInt(_cursorIndexOfNoOfWindow));
            _result.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
          } else {
            _result = null;
          }
          // RxJava 2 forbids a Single from emitting null, so an empty table is turned into an
          // EmptyResultSetException, which subscribers receive through onError. The message
          // includes the SQL text to identify the query.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays held so that later
          // subscriptions can run it again.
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
  public void insert(DBBank bank) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBBank.insert(bank);
      // Marking the transaction successful after the insert means an exception from the adapter
      // skips this line, and endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DBBank bank) {
    __db.beginTransaction();
    try {
      // handle binds all 24 placeholders from the same object and runs the UPDATE OR ABORT; a
      // constraint failure throws and the transaction rolls back.
      __updateAdapterOfDBBank.handle(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBank(DBBank bank) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0, and one handle call is added, so the result is exactly the count that
      // this UPDATE reported.
      _total += __updateAdapterOfDBBank.handle(bank);
      __db.setTransactionSuccessful();
      // The return sits inside try, so the value is fixed first and the finally block still ends
      // the transaction, committing it, before the caller receives the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
