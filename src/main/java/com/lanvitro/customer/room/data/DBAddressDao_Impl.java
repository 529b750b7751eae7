/*
 * Stores DBAddress objects in the Address table and reads them back, and also looks up one row of
 * the DBPinCode table. The constructor builds three reusable statements: an insert-or-replace
 * adapter, an update adapter keyed on userID, and a shared delete-all statement. Each write method
 * runs one of them inside beginTransaction, setTransactionSuccessful and endTransaction, so the
 * change commits only if no exception is thrown first. Each read binds its arguments into a
 * RoomSQLiteQuery, opens a cursor, copies the first row column by column into a new entity and
 * closes the cursor in finally. findById runs at once and returns null when nothing matches, while
 * findAddress and getPinCode return a Single that queries on subscription and fails with
 * EmptyResultSetException when no row comes back.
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

import com.lanvitro.customer.dbModels.DBPinCode;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class DBAddressDao_Impl implements DBAddressDao {
  /**
   * Shared database handle: every adapter, shared statement and query below runs against it, and
   * its transaction calls bracket each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDBAddress;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBAddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL fixes the 1-based bind indexes, so bind must fill positions 1 to
    // 10 in exactly that order. Under OR REPLACE, a row that clashes with an existing key is
    // deleted and the new row inserted, instead of the insert failing.
    this.__insertionAdapterOfDBAddress = new EntityInsertionAdapter<DBAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Address`(`userID`,`currentAddress`,`homeTownAddress`,`aadharAddress`,`updatedBy`,`residingSinceInMonths`,`isSameAsAadhaarAddress`,`riskTag`,`permanentAddress`,`rented`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAddress value) {
        // Each nullable String is checked first, so a null field is written as SQL NULL rather
        // than being handed to bindString.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getCurrentAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentAddress());
        }
        if (value.getHomeTownAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHomeTownAddress());
        }
        if (value.getAadharAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAadharAddress());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedBy());
        }
        // Primitive int fields cannot be null, so they are bound directly as a long with no null
        // check.
        stmt.bindLong(6, value.getResidingSinceInMonths());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The readers below turn them
        // back with != 0, so any nonzero value stored by other code also reads as true.
        _tmp = value.isSameAsAadhaarAddress() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getRiskTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRiskTag());
        }
        if (value.getPermanentAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPermanentAddress());
        }
        final int _tmp_1;
        _tmp_1 = value.isRented() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    // Binds the same ten columns as the insert adapter, then userID a second time at position 11
    // for the WHERE clause. Because SET and WHERE take the same userID, this cannot move a row to
    // a new key, and an object whose userID has no row updates nothing. OR ABORT undoes this
    // statement's change and throws if a constraint is broken.
    this.__updateAdapterOfDBAddress = new EntityDeletionOrUpdateAdapter<DBAddress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Address` SET `userID` = ?,`currentAddress` = ?,`homeTownAddress` = ?,`aadharAddress` = ?,`updatedBy` = ?,`residingSinceInMonths` = ?,`isSameAsAadhaarAddress` = ?,`riskTag` = ?,`permanentAddress` = ?,`rented` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAddress value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getCurrentAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentAddress());
        }
        if (value.getHomeTownAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHomeTownAddress());
        }
        if (value.getAadharAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAadharAddress());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedBy());
        }
        stmt.bindLong(6, value.getResidingSinceInMonths());
        final int _tmp;
        _tmp = value.isSameAsAadhaarAddress() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getRiskTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRiskTag());
        }
        if (value.getPermanentAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPermanentAddress());
        }
        final int _tmp_1;
        _tmp_1 = value.isRented() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Parameter 11 is the WHERE key. A null userID binds NULL here, and userID = NULL is never
        // true in SQL, so no row is updated.
        if (value.getUserID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserID());
        }
      }
    };
    // One compiled DELETE statement is shared between calls, so every use must pair acquire with
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Address";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DBAddress address) {
    // insertAndReturnId gives the SQLite row id of the new row. setTransactionSuccessful is
    // reached only if the insert did not throw, so endTransaction in finally commits the insert in
    // that case and rolls it back otherwise.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBAddress.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DBAddress address) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows changed: 1 when a row with that userID exists and 0 when none
      // does. The count is returned to the caller, not treated as an error.
      _total += __updateAdapterOfDBAddress.handle(address);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is taken before the transaction starts. It is released in finally, after
    // endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<DBAddress> findAddress() {
    // LIMIT 1 has no ORDER BY, so when several addresses exist, SQLite chooses which one comes
    // back.
    final String _sql = "SELECT * FROM Address LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription and runs it again on each new subscription,
    // reusing the same bound statement.
    return Single.<DBAddress>fromCallable(new Callable<DBAddress>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public DBAddress call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per call, and getColumnIndexOrThrow throws
          // if any column is missing. A schema that differs from the entity therefore fails before
          // any value is read.
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCurrentAddress = _cursor.getColumnIndexOrThrow("currentAddress");
          final int _cursorIndexOfHomeTownAddress = _cursor.getColumnIndexOrThrow("homeTownAddress");
          final int _cursorIndexOfAadharAddress = _cursor.getColumnIndexOrThrow("aadharAddress");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfResidingSinceInMonths = _cursor.getColumnIndexOrThrow("residingSinceInMonths");
          final int _cursorIndexOfIsSameAsAadhaarAddress = _cursor.getColumnIndexOrThrow("isSameAsAadhaarAddress");
          final int _cursorIndexOfRiskTag = _cursor.getColumnIndexOrThrow("riskTag");
          final int _cursorIndexOfPermanentAddress = _cursor.getColumnIndexOrThrow("permanentAddress");
          final int _cursorIndexOfRented = _cursor.getColumnIndexOrThrow("rented");
          final DBAddress _result;
          // moveToFirst is false on an empty result, and only the first row is ever copied into
          // the entity.
          if(_cursor.moveToFirst()) {
            _result = new DBAddress();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final String _tmpCurrentAddress;
            _tmpCurrentAddress = _cursor.getString(_cursorIndexOfCurrentAddress);
            _result.setCurrentAddress(_tmpCurrentAddress);
            final String _tmpHomeTownAddress;
            _tmpHomeTownAddress = _cursor.getString(_cursorIndexOfHomeTownAddress);
            _result.setHomeTownAddress(_tmpHomeTownAddress);
            final String _tmpAadharAddress;
            _tmpAadharAddress = _cursor.getString(_cursorIndexOfAadharAddress);
            _result.setAadharAddress(_tmpAadharAddress);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _result.setUpdatedBy(_tmpUpdatedBy);
            final int _tmpResidingSinceInMonths;
            _tmpResidingSinceInMonths = _cursor.getInt(_cursorIndexOfResidingSinceInMonths);
            _result.setResidingSinceInMonths(_tmpResidingSinceInMonths);
            final boolean _tmpIsSameAsAadhaarAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSameAsAadhaarAddress);
            _tmpIsSameAsAadhaarAddress = _tmp != 0;
            _result.setSameAsAadhaarAddress(_tmpIsSameAsAadhaarAddress);
            final String _tmpRiskTag;
            _tmpRiskTag = _cursor.getString(_cursorIndexOfRiskTag);
            _result.setRiskTag(_tmpRiskTag);
            final String _tmpPermanentAddress;
            _tmpPermanentAddress = _cursor.getString(_cursorIndexOfPermanentAddress);
            _result.setPermanentAddress(_tmpPermanentAddress);
            final boolean _tmpRented;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRented);
            _tmpRented = _tmp_1 != 0;
            _result.setRented(_tmpRented);
          } else {
            _result = null;
          }
          // An empty table reaches the subscriber as an EmptyResultSetException error whose
          // message includes the SQL text, instead of as a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws. The statement is not released
          // here, since the Callable may run again.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs synchronously on the calling thread. Unlike findAddress, it returns null rather than an
   * error when no row matches.
   */
  @Override
  public DBAddress findById(String userID) {
    final String _sql = "SELECT * FROM Address WHERE userID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userID binds NULL, and userID=NULL never matches in SQL, so findById(null) always
    // returns null.
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfCurrentAddress = _cursor.getColumnIndexOrThrow("currentAddress");
      final int _cursorIndexOfHomeTownAddress = _cursor.getColumnIndexOrThrow("homeTownAddress");
      final int _cursorIndexOfAadharAddress = _cursor.getColumnIndexOrThrow("aadharAddress");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfResidingSinceInMonths = _cursor.getColumnIndexOrThrow("residingSinceInMonths");
      final int _cursorIndexOfIsSameAsAadhaarAddress = _cursor.getColumnIndexOrThrow("isSameAsAadhaarAddress");
      final int _cursorIndexOfRiskTag = _cursor.getColumnIndexOrThrow("riskTag");
      final int _cursorIndexOfPermanentAddress = _cursor.getColumnIndexOrThrow("permanentAddress");
      final int _cursorIndexOfRented = _cursor.getColumnIndexOrThrow("rented");
      final DBAddress _result;
      if(_cursor.moveToFirst()) {
        _result = new DBAddress();
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final String _tmpCurrentAddress;
        _tmpCurrentAddress = _cursor.getString(_cursorIndexOfCurrentAddress);
        _result.setCurrentAddress(_tmpCurrentAddress);
        final String _tmpHomeTownAddress;
        _tmpHomeTownAddress = _cursor.getString(_cursorIndexOfHomeTownAddress);
        _result.setHomeTownAddress(_tmpHomeTownAddress);
        final String _tmpAadharAddress;
        _tmpAadharAddress = _cursor.getString(_cursorIndexOfAadharAddress);
        _result.setAadharAddress(_tmpAadharAddress);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _result.setUpdatedBy(_tmpUpdatedBy);
        final int _tmpResidingSinceInMonths;
        _tmpResidingSinceInMonths = _cursor.getInt(_cursorIndexOfResidingSinceInMonths);
        _result.setResidingSinceInMonths(_tmpResidingSinceInMonths);
        final boolean _tmpIsSameAsAadhaarAddress;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSameAsAadhaarAddress);
        _tmpIsSameAsAadhaarAddress = _tmp != 0;
        _result.setSameAsAadhaarAddress(_tmpIsSameAsAadhaarAddress);
        final String _tmpRiskTag;
        _tmpRiskTag = _cursor.getString(_cursorIndexOfRiskTag);
        _result.setRiskTag(_tmpRiskTag);
        final String _tmpPermanentAddress;
        _tmpPermanentAddress = _cursor.getString(_cursorIndexOfPermanentAddress);
        _result.setPermanentAddress(_tmpPermanentAddress);
        final boolean _tmpRented;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRented);
        _tmpRented = _tmp_1 != 0;
        _result.setRented(_tmpRented);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query has finished by this point, so the statement is released immediately after the
      // cursor closes, not deferred to finalization.
      _statement.release();
    }
  }

  @Override
  public Single<DBPinCode> getPinCode(String pinCode) {
    // Reads the DBPinCode table through the same connection. The pinCode argument is bound once,
    // when getPinCode is called, so every subscription to the returned Single looks up that same
    // code.
    final String _sql = "SELECT * FROM DBPinCode WHERE pinCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pinCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pinCode);
    }
    return Single.<DBPinCode>fromCallable(new Callable<DBPinCode>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public DBPinCode call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPinCode = _cursor.getColumnIndexOrThrow("pinCode");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfRiskTag = _cursor.getColumnIndexOrThrow("riskTag");
          final DBPinCode _result;
          if(_cursor.moveToFirst()) {
            _result = new DBPinCode();
            final String _tmpPinCode;
            _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            _result.setPinCode(_tmpPinCode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _result.setState(_tmpState);
            final String _tmpLastUpdatedDate;
            _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            _result.setLastUpdatedDate(_tmpLastUpdatedDate);
            final int _tmpIsActive;
            // isActive is copied as a raw int, unlike the Address flags above, which are turned
            // into booleans.
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            _result.setIsActive(_tmpIsActive);
            final String _tmpRiskTag;
            _tmpRiskTag = _cursor.getString(_cursorIndexOfRiskTag);
            _result.setRiskTag(_tmpRiskTag);
          } else {
            _result = null;
          }
          // No row for the code reaches the subscriber as an EmptyResultSetException error, not as
          // a null item.
          if (_result == null) {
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
