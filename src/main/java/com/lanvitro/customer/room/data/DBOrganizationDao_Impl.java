/*
 * Implements DBOrganizationDao over the Organization table of the given RoomDatabase. The
 * constructor builds an insert adapter, an update adapter and a reusable delete statement, and the
 * four DAO methods run them. Writes bind a DBOrganization's thirteen fields to positional
 * placeholders inside a transaction that commits only if the statement returns normally.
 * findOrganization builds an RxJava Single whose callable maps the first cursor row back into a
 * new DBOrganization. Every member works through the single __db handle passed in.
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

public class DBOrganizationDao_Impl implements DBOrganizationDao {
  /**
   * Database behind every transaction, query and adapter in this class; each adapter and statement
   * is bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the upsert statement, so a row that conflicts on a unique key is deleted
   * and replaced instead of rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBOrganization;

  /**
   * Binds the update statement, which finds its row by organizationID; its handle call reports how
   * many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBOrganization;

  /**
   * Holds one compiled DELETE that deleteAll borrows with acquire and must give back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBOrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBOrganization = new EntityInsertionAdapter<DBOrganization>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder numbers used in bind below, from 1 for
        // organizationID to 13 for isPartner, so adding or reordering a column means changing
        // both.
        return "INSERT OR REPLACE INTO `Organization`(`organizationID`,`organizationName`,`industryType`,`isActive`,`lastUpdatedDate`,`lastUpdatedBy`,`organizationCategory`,`industryID`,`domain`,`searchText`,`type`,`hasCustomizedCreditline`,`isPartner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBOrganization value) {
        // Each nullable String is checked first so that a null field is stored as SQL NULL instead
        // of being passed to bindString.
        if (value.getOrganizationID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrganizationID());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationName());
        }
        if (value.getIndustryType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndustryType());
        }
        // isActive, hasCustomizedCreditline and isPartner go through bindLong with no null branch;
        // findOrganization reads them back with getInt.
        stmt.bindLong(4, value.getIsActive());
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUpdatedDate());
        }
        if (value.getLastUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedBy());
        }
        if (value.getOrganizationCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganizationCategory());
        }
        if (value.getIndustryID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustryID());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDomain());
        }
        if (value.getSearchText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSearchText());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        stmt.bindLong(12, value.getHasCustomizedCreditline());
        stmt.bindLong(13, value.getIsPartner());
      }
    };
    this.__updateAdapterOfDBOrganization = new EntityDeletionOrUpdateAdapter<DBOrganization>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and throw; the
        // trailing WHERE placeholder is number 14.
        return "UPDATE OR ABORT `Organization` SET `organizationID` = ?,`organizationName` = ?,`industryType` = ?,`isActive` = ?,`lastUpdatedDate` = ?,`lastUpdatedBy` = ?,`organizationCategory` = ?,`industryID` = ?,`domain` = ?,`searchText` = ?,`type` = ?,`hasCustomizedCreditline` = ?,`isPartner` = ? WHERE `organizationID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBOrganization value) {
        if (value.getOrganizationID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrganizationID());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationName());
        }
        if (value.getIndustryType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndustryType());
        }
        stmt.bindLong(4, value.getIsActive());
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUpdatedDate());
        }
        if (value.getLastUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedBy());
        }
        if (value.getOrganizationCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganizationCategory());
        }
        if (value.getIndustryID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustryID());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDomain());
        }
        if (value.getSearchText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSearchText());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        stmt.bindLong(12, value.getHasCustomizedCreditline());
        stmt.bindLong(13, value.getIsPartner());
        // Placeholder 14 is the WHERE key and reuses organizationID, so the SET clause writes the
        // key back unchanged, and an object with a null ID matches no row because NULL never
        // equals anything in SQL.
        if (value.getOrganizationID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrganizationID());
        }
      }
    };
    // Created once here and handed out by acquire, so repeated deleteAll calls can reuse one
    // compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM Organization";
        return _query;
      }
    };
  }

  @Override
  public long insert(DBOrganization dbOrganization) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row; with OR REPLACE the replacing row is a fresh
      // insert, so its rowid need not match the old one.
      long _result = __insertionAdapterOfDBOrganization.insertAndReturnId(dbOrganization);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DBOrganization dbOrganization) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle gives the number of rows changed, 0 when no row has this organizationID; since
      // _total starts at 0, one entity returns just that count.
      _total += __updateAdapterOfDBOrganization.handle(dbOrganization);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Count of deleted rows, 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<DBOrganization> findOrganization() {
    // With no ORDER BY, SQL does not define which row LIMIT 1 picks when the table has several.
    final String _sql = "SELECT * FROM Organization LIMIT 1";
    // The query object is taken when findOrganization is called, not on subscribe, and is kept by
    // the callable, so each subscription reruns call against the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DBOrganization>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public DBOrganization call() throws Exception {
        // Runs on whichever thread subscribes, since Single.fromCallable does no scheduling of its
        // own.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfOrganizationID = _cursor.getColumnIndexOrThrow("organizationID");
          final int _cursorIndexOfOrganizationName = _cursor.getColumnIndexOrThrow("organizationName");
          final int _cursorIndexOfIndustryType = _cursor.getColumnIndexOrThrow("industryType");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfLastUpdatedBy = _cursor.getColumnIndexOrThrow("lastUpdatedBy");
          final int _cursorIndexOfOrganizationCategory = _cursor.getColumnIndexOrThrow("organizationCategory");
          final int _cursorIndexOfIndustryID = _cursor.getColumnIndexOrThrow("industryID");
          final int _cursorIndexOfDomain = _cursor.getColumnIndexOrThrow("domain");
          final int _cursorIndexOfSearchText = _cursor.getColumnIndexOrThrow("searchText");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfHasCustomizedCreditline = _cursor.getColumnIndexOrThrow("hasCustomizedCreditline");
          final int _cursorIndexOfIsPartner = _cursor.getColumnIndexOrThrow("isPartner");
          final DBOrganization _result;
          // Only the first row is mapped; NULL text columns come back from getString as null and
          // are set on the object as they are.
          if(_cursor.moveToFirst()) {
            _result = new DBOrganization();
            final String _tmpOrganizationID;
            _tmpOrganizationID = _cursor.getString(_cursorIndexOfOrganizationID);
            _result.setOrganizationID(_tmpOrganizationID);
            final String _tmpOrganizationName;
            _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            _result.setOrganizationName(_tmpOrganizationName);
            final String _tmpIndustryType;
            _tmpIndustryType = _cursor.getString(_cursorIndexOfIndustryType);
            _result.setIndustryType(_tmpIndustryType);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            _result.setIsActive(_tmpIsActive);
            final String _tmpLastUpdatedDate;
            _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            _result.setLastUpdatedDate(_tmpLastUpdatedDate);
            final String _tmpLastUpdatedBy;
            _tmpLastUpdatedBy = _cursor.getString(_cursorIndexOfLastUpdatedBy);
            _result.setLastUpdatedBy(_tmpLastUpdatedBy);
            final String _tmpOrganizationCategory;
            _tmpOrganizationCategory = _cursor.getString(_cursorIndexOfOrganizationCategory);
            _result.setOrganizationCategory(_tmpOrganizationCategory);
            final String _tmpIndustryID;
            _tmpIndustryID = _cursor.getString(_cursorIndexOfIndustryID);
            _result.setIndustryID(_tmpIndustryID);
            final String _tmpDomain;
            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            _result.setDomain(_tmpDomain);
            final String _tmpSearchText;
            _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText);
            _result.setSearchText(_tmpSearchText);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpHasCustomizedCreditline;
            _tmpHasCustomizedCreditline = _cursor.getInt(_cursorIndexOfHasCustomizedCreditline);
            _result.setHasCustomizedCreditline(_tmpHasCustomizedCreditline);
            final int _tmpIsPartner;
            _tmpIsPartner = _cursor.getInt(_cursorIndexOfIsPartner);
            _result.setIsPartner(_tmpIsPartner);
          } else {
            _result = null;
          }
          // An empty table leaves _result null, and since a Single cannot emit null this becomes
          // an EmptyResultSetException delivered to onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed on both the normal and the exception path.
          _cursor.close();
        }
      }
    });
  }
}
