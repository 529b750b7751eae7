/*
 * Implements DBWorkFlowStateDao over the WorkFlowState table of the RoomDatabase held in __db.
 * Writes go through three helpers built in the constructor: an INSERT OR REPLACE insertion
 * adapter, an update adapter matched on workFlowState, and a shared DELETE statement. Each write
 * runs inside its own transaction on __db. Reads map cursor columns by name onto new
 * DBWorkFlowState objects, with isWorkflowApplicable stored as 0 or 1. findByWorkFlowState runs at
 * once and returns null on no match, while the Single-returning reads query only on subscription
 * and signal no match as EmptyResultSetException, except the list read, which emits an empty list.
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

/**
 * The suppression covers the calls made through the raw-typed adapter fields below, which hold
 * parameterized anonymous subclasses.
 */
@SuppressWarnings("unchecked")
public class DBWorkFlowStateDao_Impl implements DBWorkFlowStateDao {
    /**
     * Every adapter, shared statement and query in this class runs against this one database, and
     * its transactions wrap the adapter calls.
     */
    private final RoomDatabase __db;

    /**
     * Its statement binds seven placeholders in the table's column order, numbered from 1.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDBWorkFlowState;

    /**
     * Used only by update; its statement has an eighth placeholder for the WHERE match.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBWorkFlowState;

    /**
     * Reused across calls, so deleteAll must pair each acquire with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DBWorkFlowStateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBWorkFlowState = new EntityInsertionAdapter<DBWorkFlowState>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that clashes on a unique or primary key
                // constraint and then inserts the new one, so insert also works as an upsert.
                return "INSERT OR REPLACE INTO `WorkFlowState`(`userID`,`workFlowState`,`workFlowStatus`,`statusCode`,`message`,`updatedBy`,`isWorkflowApplicable`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBWorkFlowState value) {
                if (value.getUserID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserID());
                }
                if (value.getWorkFlowState() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWorkFlowState());
                }
                if (value.getWorkFlowStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWorkFlowStatus());
                }
                // statusCode is bound with no null check, and findByWorkFlowState reads it back
                // with getInt.
                stmt.bindLong(4, value.getStatusCode());
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUpdatedBy());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads
                // below treat any non-zero value as true.
                _tmp = value.isWorkflowApplicable() ? 1 : 0;
                stmt.bindLong(7, _tmp);
            }
        };
        this.__updateAdapterOfDBWorkFlowState = new EntityDeletionOrUpdateAdapter<DBWorkFlowState>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement. The WHERE
                // clause matches the entity's own workFlowState, which SET writes back unchanged,
                // so an update can never move a row to another workFlowState.
                return "UPDATE OR ABORT `WorkFlowState` SET `userID` = ?,`workFlowState` = ?,`workFlowStatus` = ?,`statusCode` = ?,`message` = ?,`updatedBy` = ?,`isWorkflowApplicable` = ? WHERE `workFlowState` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBWorkFlowState value) {
                if (value.getUserID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserID());
                }
                if (value.getWorkFlowState() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWorkFlowState());
                }
                if (value.getWorkFlowStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWorkFlowStatus());
                }
                stmt.bindLong(4, value.getStatusCode());
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUpdatedBy());
                }
                final int _tmp;
                _tmp = value.isWorkflowApplicable() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                // The eighth placeholder fills the WHERE clause. A null workFlowState binds NULL,
                // and because NULL = NULL is not true in SQL, no row is updated and update returns
                // 0.
                if (value.getWorkFlowState() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getWorkFlowState());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed.
                final String _query = "DELETE FROM WorkFlowState";
                return _query;
            }
        };
    }

    @Override
    public long insert(DBWorkFlowState dbWorkFlowState) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfDBWorkFlowState.insertAndReturnId(dbWorkFlowState);
            // This is reached only if the insert did not throw; endTransaction in finally commits
            // when this flag is set and rolls back otherwise.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<DBWorkFlowState> dbWorkFlowState) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBWorkFlowState.insert(dbWorkFlowState);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(DBWorkFlowState dbWorkFlowState) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfDBWorkFlowState.handle(dbWorkFlowState);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is taken before the transaction and handed back in finally after
        // the transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, for example 3 for a table of three rows and 0
            // for an empty one.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public DBWorkFlowState findByWorkFlowState(String workFlowState) {
        final String _sql = "SELECT * FROM WorkFlowState WHERE workFlowState=?";
        // The pooled query has one argument slot for the single placeholder, and finally releases
        // it once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds NULL, and workFlowState=NULL is never true in SQL, so a null
        // lookup always returns null.
        if (workFlowState == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workFlowState);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // schema mismatch fails here before any row is read.
            final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
            final int _cursorIndexOfWorkFlowState = _cursor.getColumnIndexOrThrow("workFlowState");
            final int _cursorIndexOfWorkFlowStatus = _cursor.getColumnIndexOrThrow("workFlowStatus");
            final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
            final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
            final int _cursorIndexOfIsWorkflowApplicable = _cursor.getColumnIndexOrThrow("isWorkflowApplicable");
            final DBWorkFlowState _result;
            // Only the first matching row is mapped and any further rows are ignored; with no row
            // the method returns null.
            if(_cursor.moveToFirst()) {
                _result = new DBWorkFlowState();
                _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
                _result.setWorkFlowState(_cursor.getString(_cursorIndexOfWorkFlowState));
                _result.setWorkFlowStatus(_cursor.getString(_cursorIndexOfWorkFlowStatus));
                _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
                _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
                _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsWorkflowApplicable) != 0;
                _result.setWorkflowApplicable(_tmp);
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
    public Single<DBWorkFlowState> findWorkFlowState() {
        // With no ORDER BY, which row LIMIT 1 returns is left to SQLite.
        final String _sql = "SELECT * FROM WorkFlowState LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<DBWorkFlowState>() {
            // The pooled statement is released only when this Callable is garbage-collected, not
            // after each call, so repeated subscriptions reuse it.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public DBWorkFlowState call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfWorkFlowState = _cursor.getColumnIndexOrThrow("workFlowState");
                    final int _cursorIndexOfWorkFlowStatus = _cursor.getColumnIndexOrThrow("workFlowStatus");
                    final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfIsWorkflowApplicable = _cursor.getColumnIndexOrThrow("isWorkflowApplicable");
                    final DBWorkFlowState _result;
                    if(_cursor.moveToFirst()) {
                        _result = new DBWorkFlowState();
                        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
                        _result.setWorkFlowState(_cursor.getString(_cursorIndexOfWorkFlowState));
                        _result.setWorkFlowStatus(_cursor.getString(_cursorIndexOfWorkFlowStatus));
                        _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
                        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
                        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWorkflowApplicable) != 0;
                        _result.setWorkflowApplicable(_tmp);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an empty table is turned into an
                    // EmptyResultSetException that reaches the subscriber through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " +_statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<DBWorkFlowState>> findAllWorkFlowStates() {
        final String _sql = "SELECT * FROM WorkFlowState";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<DBWorkFlowState>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<DBWorkFlowState> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfWorkFlowState = _cursor.getColumnIndexOrThrow("workFlowState");
                    final int _cursorIndexOfWorkFlowStatus = _cursor.getColumnIndexOrThrow("workFlowStatus");
                    final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfIsWorkflowApplicable = _cursor.getColumnIndexOrThrow("isWorkflowApplicable");
                    // The capacity is preset to the row count, so the list does not grow while it
                    // fills.
                    final List<DBWorkFlowState> _result = new ArrayList<DBWorkFlowState>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row,
                    // beginning with the first.
                    while(_cursor.moveToNext()) {
                        final DBWorkFlowState _item;
                        _item = new DBWorkFlowState();
                        _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
                        _item.setWorkFlowState(_cursor.getString(_cursorIndexOfWorkFlowState));
                        _item.setWorkFlowStatus(_cursor.getString(_cursorIndexOfWorkFlowStatus));
                        _item.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
                        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
                        _item.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                        final boolean _tmpIsWorkflowApplicable;
                        _tmpIsWorkflowApplicable = _cursor.getInt(_cursorIndexOfIsWorkflowApplicable) != 0;
                        _item.setWorkflowApplicable(_tmpIsWorkflowApplicable);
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
    public Single<DBWorkFlowState> findByWorkFlowStateRx(String workflowState) {
        final String _sql = "SELECT * FROM WorkFlowState WHERE workFlowState=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (workflowState == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workflowState);
        }
        return Single.fromCallable(new Callable<DBWorkFlowState>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public DBWorkFlowState call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfWorkFlowState = _cursor.getColumnIndexOrThrow("workFlowState");
                    final int _cursorIndexOfWorkFlowStatus = _cursor.getColumnIndexOrThrow("workFlowStatus");
                    final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfIsWorkflowApplicable = _cursor.getColumnIndexOrThrow("isWorkflowApplicable");
                    final DBWorkFlowState _result;
                    if(_cursor.moveToFirst()) {
                        _result = new DBWorkFlowState();
                        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
                        _result.setWorkFlowState(_cursor.getString(_cursorIndexOfWorkFlowState));
                        _result.setWorkFlowStatus(_cursor.getString(_cursorIndexOfWorkFlowStatus));
                        _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
                        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
                        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                        final boolean _tmpIsWorkflowApplicable;
                        _tmpIsWorkflowApplicable = _cursor.getInt(_cursorIndexOfIsWorkflowApplicable) != 0;
                        _result.setWorkflowApplicable(_tmpIsWorkflowApplicable);
                    } else {
                        _result = null;
                    }
                    // Where findByWorkFlowState returns null, this variant reports a missing match
                    // as EmptyResultSetException through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " +_statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
