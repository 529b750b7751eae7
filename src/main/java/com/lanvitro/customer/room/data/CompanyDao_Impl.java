package com.lanvitro.customer.room.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CompanyDao_Impl implements CompanyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Company`(`companyID`,`lastUpdatedDate`,`isPartner`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        if (value.getCompanyID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanyID());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedDate());
        }
        stmt.bindLong(3, value.getIsPartner());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Company";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Company> companies) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompany.insert(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateCompany(Company company) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCompany.insertAndReturnId(company);
      __db.setTransactionSuccessful();
      return _result;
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Company>> getAll() {
    final String _sql = "SELECT * FROM Company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Company>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Company> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCompanyID = _cursor.getColumnIndexOrThrow("companyID");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfIsPartner = _cursor.getColumnIndexOrThrow("isPartner");
          final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Company _item;
            _item = new Company();
            final String _tmpCompanyID;
            _tmpCompanyID = _cursor.getString(_cursorIndexOfCompanyID);
            _item.setCompanyID(_tmpCompanyID);
            final String _tmpLastUpdatedDate;
            _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            _item.setLastUpdatedDate(_tmpLastUpdatedDate);
            final int _tmpIsPartner;
            _tmpIsPartner = _cursor.getInt(_cursorIndexOfIsPartner);
            _item.setIsPartner(_tmpIsPartner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Company> findById(String id) {
    final String _sql = "SELECT * FROM Company WHERE companyID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCompanyID = _cursor.getColumnIndexOrThrow("companyID");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfIsPartner = _cursor.getColumnIndexOrThrow("isPartner");
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Company _item;
        _item = new Company();
        final String _tmpCompanyID;
        _tmpCompanyID = _cursor.getString(_cursorIndexOfCompanyID);
        _item.setCompanyID(_tmpCompanyID);
        final String _tmpLastUpdatedDate;
        _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLastUpdatedDate(_tmpLastUpdatedDate);
        final int _tmpIsPartner;
        _tmpIsPartner = _cursor.getInt(_cursorIndexOfIsPartner);
        _item.setIsPartner(_tmpIsPartner);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Company>> findByIdRx(String id) {
    final String _sql = "SELECT * FROM Company WHERE companyID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<List<Company>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Company> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCompanyID = _cursor.getColumnIndexOrThrow("companyID");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfIsPartner = _cursor.getColumnIndexOrThrow("isPartner");
          final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Company _item;
            _item = new Company();
            final String _tmpCompanyID;
            _tmpCompanyID = _cursor.getString(_cursorIndexOfCompanyID);
            _item.setCompanyID(_tmpCompanyID);
            final String _tmpLastUpdatedDate;
            _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            _item.setLastUpdatedDate(_tmpLastUpdatedDate);
            final int _tmpIsPartner;
            _tmpIsPartner = _cursor.getInt(_cursorIndexOfIsPartner);
            _item.setIsPartner(_tmpIsPartner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
