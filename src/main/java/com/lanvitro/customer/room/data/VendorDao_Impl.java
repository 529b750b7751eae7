/*
 * Room DAO implementation for the Vendor table. Writes go through three helpers built once in the
 * constructor and tied to the same RoomDatabase: an insertion adapter, a deletion adapter keyed on
 * id, and a shared DELETE-all statement. Each write runs inside its own transaction. The reads
 * build a pooled query at once but run it only when the returned Single is subscribed. They then
 * map cursor rows onto Vendor through the no-argument constructor and setters. The query is
 * released back to the pool from finalize.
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

public class VendorDao_Impl implements VendorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVendor;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVendor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VendorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVendor = new EntityInsertionAdapter<Vendor>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite generate a new id. Example:
        // a fresh Vendor with id 0 gets the next id, while id 5 replaces the existing row 5 under
        // INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `Vendor`(`id`,`vendorId`,`name`,`minAmount`,`maxAmount`,`minTenure`,`tenureSlabs`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vendor value) {
        // Parameter indexes 1 to 7 follow the column order in the INSERT text, so a change to one
        // must be matched in the other.
        stmt.bindLong(1, value.getId());
        // Null strings are bound with bindNull, so bindString only ever gets non-null values.
        if (value.getVendorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVendorId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getMinAmount());
        stmt.bindLong(5, value.getMaxAmount());
        if (value.getMinTenure() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMinTenure());
        }
        if (value.getTenureSlabs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTenureSlabs());
        }
      }
    };
    // Matches rows by id alone, so the vendor's other fields play no part in which row is deleted.
    this.__deletionAdapterOfVendor = new EntityDeletionOrUpdateAdapter<Vendor>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Vendor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vendor value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Vendor";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Vendor> vendors) {
    // All vendors are inserted in one transaction: if any insert throws, none of them is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVendor.insert(vendors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Vendor vendor) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the generated id when the vendor's id was
      // 0.
      long _result = __insertionAdapterOfVendor.insertAndReturnId(vendor);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(Vendor vendor) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 0 when no row has this id, otherwise 1.
      _total +=__deletionAdapterOfVendor.handle(vendor);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is borrowed here and always released in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Vendor>> findAll() {
    final String _sql = "SELECT * FROM Vendor";
    // The query is acquired now, but it runs only inside call(), once for each subscription to the
    // returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Vendor>>() {
      @Override
      public List<Vendor> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name, so a renamed column fails here with
          // IllegalArgumentException instead of giving wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVendorId = _cursor.getColumnIndexOrThrow("vendorId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
          final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
          final int _cursorIndexOfMinTenure = _cursor.getColumnIndexOrThrow("minTenure");
          final int _cursorIndexOfTenureSlabs = _cursor.getColumnIndexOrThrow("tenureSlabs");
          // Uses the row count only as the starting capacity.
          final List<Vendor> _result = new ArrayList<Vendor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vendor _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpVendorId;
            _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpMinAmount;
            _tmpMinAmount = _cursor.getInt(_cursorIndexOfMinAmount);
            final int _tmpMaxAmount;
            _tmpMaxAmount = _cursor.getInt(_cursorIndexOfMaxAmount);
            final String _tmpMinTenure;
            _tmpMinTenure = _cursor.getString(_cursorIndexOfMinTenure);
            final String _tmpTenureSlabs;
            _tmpTenureSlabs = _cursor.getString(_cursorIndexOfTenureSlabs);
            // Built through the no-argument constructor and setters; tenureSlabsArray stays null.
            _item = new Vendor();
            _item.setId(_tmpId);
            _item.setVendorId(_tmpVendorId);
            _item.setName(_tmpName);
            _item.setMinAmount(_tmpMinAmount);
            _item.setMaxAmount(_tmpMaxAmount);
            _item.setMinTenure(_tmpMinTenure);
            _item.setTenureSlabs(_tmpTenureSlabs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, so it stays
      // held for as long as the Single can still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Vendor> findVendor() {
    final String _sql = "SELECT * FROM Vendor LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Vendor>() {
      @Override
      public Vendor call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVendorId = _cursor.getColumnIndexOrThrow("vendorId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfMinAmount = _cursor.getColumnIndexOrThrow("minAmount");
          final int _cursorIndexOfMaxAmount = _cursor.getColumnIndexOrThrow("maxAmount");
          final int _cursorIndexOfMinTenure = _cursor.getColumnIndexOrThrow("minTenure");
          final int _cursorIndexOfTenureSlabs = _cursor.getColumnIndexOrThrow("tenureSlabs");
          final Vendor _result;
          // Reads at most the first row, which matches the LIMIT 1 in the SQL.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpVendorId;
            _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpMinAmount;
            _tmpMinAmount = _cursor.getInt(_cursorIndexOfMinAmount);
            final int _tmpMaxAmount;
            _tmpMaxAmount = _cursor.getInt(_cursorIndexOfMaxAmount);
            final String _tmpMinTenure;
            _tmpMinTenure = _cursor.getString(_cursorIndexOfMinTenure);
            final String _tmpTenureSlabs;
            _tmpTenureSlabs = _cursor.getString(_cursorIndexOfTenureSlabs);
            _result = new Vendor();
            _result.setId(_tmpId);
            _result.setVendorId(_tmpVendorId);
            _result.setName(_tmpName);
            _result.setMinAmount(_tmpMinAmount);
            _result.setMaxAmount(_tmpMaxAmount);
            _result.setMinTenure(_tmpMinTenure);
            _result.setTenureSlabs(_tmpTenureSlabs);
          } else {
            _result = null;
          }
          // An empty table is turned into an EmptyResultSetException, so subscribers get an error
          // signal, because a Single cannot emit null.
          if (_result == null) {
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
