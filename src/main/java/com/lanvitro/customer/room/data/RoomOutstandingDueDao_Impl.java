/*
 * Room implementation of the OutstandingEMI bulk delete: one shared statement compiled once and
 * run on each call inside a transaction.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class RoomOutstandingDueDao_Impl implements RoomOutstandingDueDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomOutstandingDueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutstandingEMI";
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    // Released only after endTransaction, so the shared statement is returned even when execution
    // throws. The result is the number of rows removed, 0 for an empty table.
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
}
