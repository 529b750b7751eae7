/*
 * Stores and reads DBAadhaar rows in the Aadhaar table through the RoomDatabase passed to the
 * constructor. The constructor builds three reusable statements: an insert-or-replace, an update
 * keyed on userID and a delete-all. insert, update and deleteAll each run one of them inside their
 * own transaction on that database. The two finders look up every column by name and copy the
 * first matching row onto a new DBAadhaar. findAadhaar defers its query into an RxJava Single and
 * signals an error on an empty table, while findById runs at once on the caller's thread and
 * returns null when nothing matches.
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

@SuppressWarnings("unchecked")
public class DBAadhaarDao_Impl implements DBAadhaarDao {
  /**
   * Database that every statement here is bound to, and whose transactions the write methods begin
   * and end.
   */
  private final RoomDatabase __db;

  /**
   * Writes the whole entity with INSERT OR REPLACE, so a row that collides with an existing key
   * replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBAadhaar;

  /**
   * Rewrites every column of the row whose userID equals the entity's userID; built once and
   * reused on each update call.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBAadhaar;

  /**
   * Shared DELETE statement that must be acquired before each use and released afterwards so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBAadhaarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBAadhaar = new EntityInsertionAdapter<DBAadhaar>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 follow the column order listed here, and bind below must fill them
        // in exactly that order.
        return "INSERT OR REPLACE INTO `Aadhaar`(`userID`,`aadhaarNumber`,`addressString`,`aadhaarVerificationStatus`,`aadharPhotoURL`,`updatedBy`,`statusCode`,`statusMessage`,`requestID`,`isMobileLinkedWithAadhaar`,`mobileNoLinkedWithAadhaar`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAadhaar value) {
        // Each String field is bound as SQL NULL when it is null, so the column holds a real NULL
        // rather than text.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getAadhaarNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAadhaarNumber());
        }
        if (value.getAddressString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressString());
        }
        if (value.getAadhaarVerificationStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAadhaarVerificationStatus());
        }
        if (value.getAadharPhotoURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAadharPhotoURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatusCode());
        }
        if (value.getStatusMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatusMessage());
        }
        if (value.getRequestID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRequestID());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the finders read any
        // non-zero value back as true.
        _tmp = value.isMobileLinkedWithAadhaar() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getMobileNoLinkedWithAadhaar());
      }
    };
    this.__updateAdapterOfDBAadhaar = new EntityDeletionOrUpdateAdapter<DBAadhaar>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 set the columns and placeholder 12 is the WHERE key; OR ABORT makes
        // a constraint violation fail this statement instead of replacing rows.
        return "UPDATE OR ABORT `Aadhaar` SET `userID` = ?,`aadhaarNumber` = ?,`addressString` = ?,`aadhaarVerificationStatus` = ?,`aadharPhotoURL` = ?,`updatedBy` = ?,`statusCode` = ?,`statusMessage` = ?,`requestID` = ?,`isMobileLinkedWithAadhaar` = ?,`mobileNoLinkedWithAadhaar` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAadhaar value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getAadhaarNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAadhaarNumber());
        }
        if (value.getAddressString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressString());
        }
        if (value.getAadhaarVerificationStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAadhaarVerificationStatus());
        }
        if (value.getAadharPhotoURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAadharPhotoURL());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatusCode());
        }
        if (value.getStatusMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatusMessage());
        }
        if (value.getRequestID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRequestID());
        }
        final int _tmp;
        _tmp = value.isMobileLinkedWithAadhaar() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getMobileNoLinkedWithAadhaar());
        // The entity's userID is bound a second time as the WHERE key, so only the stored row with
        // that same userID is changed; a null userID binds NULL, which matches no row.
        if (value.getUserID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Aadhaar";
        return _query;
      }
    };
  }

  @Override
  public long insert(DBAadhaar aadhaar) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBAadhaar.insertAndReturnId(aadhaar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DBAadhaar aadhaar) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDBAadhaar.handle(aadhaar);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside finally, so the shared statement is
      // returned even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<DBAadhaar> findAadhaar() {
    final String _sql = "SELECT * FROM Aadhaar LIMIT 1";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DBAadhaar>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public DBAadhaar call() throws Exception {
        // Runs on whichever thread subscribes to the Single, so the caller chooses the scheduler.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name before any row is read, so the column order of
          // SELECT * does not matter; a missing column throws here rather than filling the wrong
          // field.
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfAadhaarNumber = _cursor.getColumnIndexOrThrow("aadhaarNumber");
          final int _cursorIndexOfAddressString = _cursor.getColumnIndexOrThrow("addressString");
          final int _cursorIndexOfAadhaarVerificationStatus = _cursor.getColumnIndexOrThrow("aadhaarVerificationStatus");
          final int _cursorIndexOfAadharPhotoURL = _cursor.getColumnIndexOrThrow("aadharPhotoURL");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
          final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
          final int _cursorIndexOfRequestID = _cursor.getColumnIndexOrThrow("requestID");
          final int _cursorIndexOfIsMobileLinkedWithAadhaar = _cursor.getColumnIndexOrThrow("isMobileLinkedWithAadhaar");
          final int _cursorIndexOfMobileNoLinkedWithAadhaar = _cursor.getColumnIndexOrThrow("mobileNoLinkedWithAadhaar");
          final DBAadhaar _result;
          // Only the first row is mapped; a NULL text column comes back as a null String on the
          // entity.
          if(_cursor.moveToFirst()) {
            _result = new DBAadhaar();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final String _tmpAadhaarNumber;
            _tmpAadhaarNumber = _cursor.getString(_cursorIndexOfAadhaarNumber);
            _result.setAadhaarNumber(_tmpAadhaarNumber);
            final String _tmpAddressString;
            _tmpAddressString = _cursor.getString(_cursorIndexOfAddressString);
            _result.setAddressString(_tmpAddressString);
            final String _tmpAadhaarVerificationStatus;
            _tmpAadhaarVerificationStatus = _cursor.getString(_cursorIndexOfAadhaarVerificationStatus);
            _result.setAadhaarVerificationStatus(_tmpAadhaarVerificationStatus);
            final String _tmpAadharPhotoURL;
            _tmpAadharPhotoURL = _cursor.getString(_cursorIndexOfAadharPhotoURL);
            _result.setAadharPhotoURL(_tmpAadharPhotoURL);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _result.setUpdatedBy(_tmpUpdatedBy);
            final String _tmpStatusCode;
            _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            _result.setStatusCode(_tmpStatusCode);
            final String _tmpStatusMessage;
            _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
            _result.setStatusMessage(_tmpStatusMessage);
            final String _tmpRequestID;
            _tmpRequestID = _cursor.getString(_cursorIndexOfRequestID);
            _result.setRequestID(_tmpRequestID);
            final boolean _tmpIsMobileLinkedWithAadhaar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMobileLinkedWithAadhaar);
            // Any non-zero stored value maps to true: 1 or 2 gives true, and only 0 gives false.
            _tmpIsMobileLinkedWithAadhaar = _tmp != 0;
            _result.setMobileLinkedWithAadhaar(_tmpIsMobileLinkedWithAadhaar);
            final int _tmpMobileNoLinkedWithAadhaar;
            _tmpMobileNoLinkedWithAadhaar = _cursor.getInt(_cursorIndexOfMobileNoLinkedWithAadhaar);
            _result.setMobileNoLinkedWithAadhaar(_tmpMobileNoLinkedWithAadhaar);
          } else {
            _result = null;
          }
          // An empty table reaches here with null. It is turned into an EmptyResultSetException,
          // which the Single delivers to onError, because a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether the mapping succeeds or a column lookup
          // throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public DBAadhaar findById(String id) {
    final String _sql = "SELECT * FROM Aadhaar WHERE userID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and userID=NULL is never true in SQL, so that call always returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfAadhaarNumber = _cursor.getColumnIndexOrThrow("aadhaarNumber");
      final int _cursorIndexOfAddressString = _cursor.getColumnIndexOrThrow("addressString");
      final int _cursorIndexOfAadhaarVerificationStatus = _cursor.getColumnIndexOrThrow("aadhaarVerificationStatus");
      final int _cursorIndexOfAadharPhotoURL = _cursor.getColumnIndexOrThrow("aadharPhotoURL");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
      final int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
      final int _cursorIndexOfRequestID = _cursor.getColumnIndexOrThrow("requestID");
      final int _cursorIndexOfIsMobileLinkedWithAadhaar = _cursor.getColumnIndexOrThrow("isMobileLinkedWithAadhaar");
      final int _cursorIndexOfMobileNoLinkedWithAadhaar = _cursor.getColumnIndexOrThrow("mobileNoLinkedWithAadhaar");
      final DBAadhaar _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DBAadhaar();
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final String _tmpAadhaarNumber;
        _tmpAadhaarNumber = _cursor.getString(_cursorIndexOfAadhaarNumber);
        _result.setAadhaarNumber(_tmpAadhaarNumber);
        final String _tmpAddressString;
        _tmpAddressString = _cursor.getString(_cursorIndexOfAddressString);
        _result.setAddressString(_tmpAddressString);
        final String _tmpAadhaarVerificationStatus;
        _tmpAadhaarVerificationStatus = _cursor.getString(_cursorIndexOfAadhaarVerificationStatus);
        _result.setAadhaarVerificationStatus(_tmpAadhaarVerificationStatus);
        final String _tmpAadharPhotoURL;
        _tmpAadharPhotoURL = _cursor.getString(_cursorIndexOfAadharPhotoURL);
        _result.setAadharPhotoURL(_tmpAadharPhotoURL);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _result.setUpdatedBy(_tmpUpdatedBy);
        final String _tmpStatusCode;
        _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
        _result.setStatusCode(_tmpStatusCode);
        final String _tmpStatusMessage;
        _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
        _result.setStatusMessage(_tmpStatusMessage);
        final String _tmpRequestID;
        _tmpRequestID = _cursor.getString(_cursorIndexOfRequestID);
        _result.setRequestID(_tmpRequestID);
        final boolean _tmpIsMobileLinkedWithAadhaar;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMobileLinkedWithAadhaar);
        _tmpIsMobileLinkedWithAadhaar = _tmp != 0;
        _result.setMobileLinkedWithAadhaar(_tmpIsMobileLinkedWithAadhaar);
        final int _tmpMobileNoLinkedWithAadhaar;
        _tmpMobileNoLinkedWithAadhaar = _cursor.getInt(_cursorIndexOfMobileNoLinkedWithAadhaar);
        _result.setMobileNoLinkedWithAadhaar(_tmpMobileNoLinkedWithAadhaar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to RoomSQLiteQuery's pool, and both
      // steps run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
