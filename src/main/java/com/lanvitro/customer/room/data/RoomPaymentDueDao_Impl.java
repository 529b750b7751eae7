/*
 * Room DAO implementation that clears the PaymentDue table. The DELETE is prepared once as a
 * shared statement. Each deleteAll call borrows that statement, runs it inside a transaction and
 * then hands it back, so later calls can reuse the compiled SQL.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class RoomPaymentDueDao_Impl implements RoomPaymentDueDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomPaymentDueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the SQL lazily and caches the compiled statement so that repeated calls do not
    // recompile it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentDue";
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    // Borrows the shared statement before the transaction opens, and the finally block gives it
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction before releasing the statement, on success and on failure alike. If
      // an exception occurred, setTransactionSuccessful was skipped and the delete is rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
