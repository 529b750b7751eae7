/*
 * Stores and reads WorkFlow rows, each holding a userID and current, previous and next step
 * strings, through one RoomDatabase. The constructor builds three reusable statement holders:
 * insert-or-replace, update keyed on userID, and delete-all. The write methods run these inside
 * their own transaction, so each write either commits whole or rolls back. Each read acquires a
 * pooled RoomSQLiteQuery and copies the first cursor row into a new WorkFlow through its setters.
 * The plain lookup runs at once and returns null on no match, while the two Single variants run
 * only on subscription and signal EmptyResultSetException instead of a null.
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

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class WorkFlowDao_Impl implements WorkFlowDao {
    /**
     * Database that every statement and transaction runs against; the adapters below are bound to
     * it, so they share its connection and transaction state.
     */
    private final RoomDatabase __db;

    /**
     * Writes a WorkFlow with INSERT OR REPLACE, so an insert whose key clashes with an existing
     * row deletes that row and writes the new one rather than failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfWorkFlow;

    /**
     * Runs UPDATE OR ABORT matching on userID; a constraint breach aborts just that statement and
     * throws.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkFlow;

    /**
     * One shared DELETE statement, acquired and released on each call so repeated deleteAll calls
     * can reuse the compiled SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WorkFlowDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkFlow = new EntityInsertionAdapter<WorkFlow>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WorkFlow`(`userID`,`currentStep`,`previousStep`,`nextStep`) VALUES (?,?,?,?)";
            }

            // Binds the four columns in the order of the column list above; a null getter value
            // becomes SQL NULL rather than the string "null".
            @Override
            public void bind(SupportSQLiteStatement stmt, WorkFlow value) {
                if (value.getUserID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserID());
                }
                if (value.getCurrentStep() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCurrentStep());
                }
                if (value.getPreviousStep() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPreviousStep());
                }
                if (value.getNextStep() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNextStep());
                }
            }
        };
        this.__updateAdapterOfWorkFlow = new EntityDeletionOrUpdateAdapter<WorkFlow>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `WorkFlow` SET `userID` = ?,`currentStep` = ?,`previousStep` = ?,`nextStep` = ? WHERE `userID` = ?";
            }

            // Positions 1 to 4 set the new column values and position 5 is the WHERE key, so
            // userID is bound twice; an entity with userID "u1" gives SET userID='u1', ... WHERE
            // userID='u1'.
            @Override
            public void bind(SupportSQLiteStatement stmt, WorkFlow value) {
                if (value.getUserID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserID());
                }
                if (value.getCurrentStep() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCurrentStep());
                }
                if (value.getPreviousStep() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPreviousStep());
                }
                if (value.getNextStep() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNextStep());
                }
                if (value.getUserID() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserID());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names case-insensitively, so Workflow here names the same
                // table as `WorkFlow` in the other statements.
                String _query = "DELETE FROM Workflow";
                return _query;
            }
        };
    }

    @Override
    public long insert(WorkFlow workFlow) {
        // Android's endTransaction commits only if setTransactionSuccessful ran first; an
        // exception from the insert skips that call, and the finally block rolls back.
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row; when a clash replaced an old row, this
            // is the id of the newly written one.
            long _result = __insertionAdapterOfWorkFlow.insertAndReturnId(workFlow);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<WorkFlow> workFlow) {
        __db.beginTransaction();
        try {
            // All rows go through one transaction: with three entities where the second throws,
            // the first is rolled back too and none are stored, while an empty list commits
            // nothing.
            __insertionAdapterOfWorkFlow.insert(workFlow);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(WorkFlow workflow) {
        __db.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed: 1 when a row with that userID
            // exists and 0 when none does; a null userID binds WHERE userID = NULL, which matches
            // no row, so the result is 0.
            int _total = 0;
            _total += __updateAdapterOfWorkFlow.handle(workflow);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // Acquired before the transaction and released last in finally, after endTransaction, so
        // the statement goes back to its holder whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Result is the count of deleted rows, which is 0 on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Runs the query at once on the calling thread and returns the first matching row, or null
     * when none matches; a null argument binds NULL, and userID=NULL is never true, so that also
     * returns null.
     */
    @Override
    public WorkFlow findByWorkflow(String workflow) {
        final String _sql = "SELECT * FROM Workflow WHERE userID=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (workflow == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workflow);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of
            // these columns, before any row is read.
            final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
            final int _cursorIndexOfCurrentStep = _cursor.getColumnIndexOrThrow("currentStep");
            final int _cursorIndexOfPreviousStep = _cursor.getColumnIndexOrThrow("previousStep");
            final int _cursorIndexOfNextStep = _cursor.getColumnIndexOrThrow("nextStep");
            final WorkFlow _result;
            if(_cursor.moveToFirst()) {
                _result = new WorkFlow();
                final String _tmpUserID;
                _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                _result.setUserID(_tmpUserID);
                final String _tmpCurrentStep;
                _tmpCurrentStep = _cursor.getString(_cursorIndexOfCurrentStep);
                _result.setCurrentStep(_tmpCurrentStep);
                final String _tmpPreviousStep;
                _tmpPreviousStep = _cursor.getString(_cursorIndexOfPreviousStep);
                _result.setPreviousStep(_tmpPreviousStep);
                final String _tmpNextStep;
                _tmpNextStep = _cursor.getString(_cursorIndexOfNextStep);
                _result.setNextStep(_tmpNextStep);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and returning the query to its pool happen even when reading
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the argument now but defers the query until each subscription, so it runs on whatever
     * thread the subscriber uses.
     */
    @Override
    public Single<WorkFlow> findByWorkflowRx(String workflow) {
        final String _sql = "SELECT * FROM Workflow WHERE userID=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (workflow == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workflow);
        }
        return Single.fromCallable(new Callable<WorkFlow>() {
            @Override
            public WorkFlow call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfCurrentStep = _cursor.getColumnIndexOrThrow("currentStep");
                    final int _cursorIndexOfPreviousStep = _cursor.getColumnIndexOrThrow("previousStep");
                    final int _cursorIndexOfNextStep = _cursor.getColumnIndexOrThrow("nextStep");
                    final WorkFlow _result;
                    if(_cursor.moveToFirst()) {
                        _result = new WorkFlow();
                        final String _tmpUserID;
                        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                        _result.setUserID(_tmpUserID);
                        final String _tmpCurrentStep;
                        _tmpCurrentStep = _cursor.getString(_cursorIndexOfCurrentStep);
                        _result.setCurrentStep(_tmpCurrentStep);
                        final String _tmpPreviousStep;
                        _tmpPreviousStep = _cursor.getString(_cursorIndexOfPreviousStep);
                        _result.setPreviousStep(_tmpPreviousStep);
                        final String _tmpNextStep;
                        _tmpNextStep = _cursor.getString(_cursorIndexOfNextStep);
                        _result.setNextStep(_tmpNextStep);
                    } else {
                        _result = null;
                    }
                    // A Single may not emit null, so no match becomes an EmptyResultSetException
                    // error whose message includes the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when the callable object is finalized, not after
            // each run, so repeated subscriptions can rerun the same bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Takes whichever row SQLite returns first, with no filter or ordering, and errors with
     * EmptyResultSetException when the table is empty.
     */
    @Override
    public Single<WorkFlow> findWorkflow() {
        final String _sql = "SELECT * FROM Workflow LIMIT 1";
        // The query takes zero arguments, so nothing is bound before subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<WorkFlow>() {
            @Override
            public WorkFlow call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfCurrentStep = _cursor.getColumnIndexOrThrow("currentStep");
                    final int _cursorIndexOfPreviousStep = _cursor.getColumnIndexOrThrow("previousStep");
                    final int _cursorIndexOfNextStep = _cursor.getColumnIndexOrThrow("nextStep");
                    final WorkFlow _result;
                    if(_cursor.moveToFirst()) {
                        _result = new WorkFlow();
                        final String _tmpUserID;
                        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                        _result.setUserID(_tmpUserID);
                        final String _tmpCurrentStep;
                        _tmpCurrentStep = _cursor.getString(_cursorIndexOfCurrentStep);
                        _result.setCurrentStep(_tmpCurrentStep);
                        final String _tmpPreviousStep;
                        _tmpPreviousStep = _cursor.getString(_cursorIndexOfPreviousStep);
                        _result.setPreviousStep(_tmpPreviousStep);
                        final String _tmpNextStep;
                        _tmpNextStep = _cursor.getString(_cursorIndexOfNextStep);
                        _result.setNextStep(_tmpNextStep);
                    } else {
                        _result = null;
                    }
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
