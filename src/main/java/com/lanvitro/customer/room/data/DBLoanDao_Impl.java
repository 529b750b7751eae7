/*
 * Stores and reads loan records in the SQLite table Loan through Room, mapping each DBLoan object
 * to one row of 31 columns and back again. The constructor builds the reusable write helpers once,
 * and insert, insertAll, delete, deleteAll and deleteById each run their statement inside a
 * transaction that commits only when the statement finishes without throwing. Reads come in two
 * forms: findLoan, findAll, findLoanByID and findLoanByStatus return an RxJava Single whose query
 * runs only when it is subscribed, while findAllLoans queries at once on the calling thread. Every
 * read looks up cursor column positions by name, then copies each row into a fresh DBLoan, turning
 * the two date columns back through DateTypeConverter.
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
 * The adapter fields below are declared with raw types while their anonymous subclasses are typed
 * to DBLoan, so passing DBLoan values through them raises unchecked warnings that this annotation
 * silences.
 */
@SuppressWarnings("unchecked")
public class DBLoanDao_Impl implements DBLoanDao {
    /**
     * Database handle shared by every method here. Writes use it to begin, mark and end
     * transactions, and reads use it to run their queries and obtain cursors.
     */
    private final RoomDatabase __db;
    /**
     * Writes one DBLoan, or each element of a list, with the INSERT OR REPLACE statement defined
     * in the constructor. Its bind method fills all 31 placeholders from the getters of the
     * object.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDBLoan;
    /**
     * Removes rows by loanID alone. Only the loanID of the passed object is bound, so its other
     * fields play no part in choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDBLoan;
    /**
     * Shared statement that empties the table. Callers must pair acquire with release around each
     * use so the statement can be handed out again later.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Shared statement that deletes by loanID. Its single placeholder is bound anew by deleteById
     * on each use, before execution.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Builds the four write helpers against the given database. Each supplies its SQL text through
     * createQuery, and the two entity adapters also supply a bind method that maps a DBLoan onto
     * the placeholders.
     */
    public DBLoanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBLoan = new EntityInsertionAdapter<DBLoan>(__db) {
            // With OR REPLACE, a row that clashes with an existing row on a unique or primary-key
            // constraint replaces that row instead of making the insert fail, so insert also
            // serves to update a stored loan. The column list order fixes the placeholder numbers
            // used in bind.
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Loan`(`loanID`,`creditLineID`,`userID`,`amountWithdrawn`,`approvedInterestRate`,`withdrawalDate`,`tenureMonths`,`applicableEmi`,`remarks`,`updatedBy`,`loanStatus`,`totalAmountPayable`,`interestApplicable`,`visibleLoanID`,`outstandingAmount`,`createdDate`,`processingFee`,`noOfEMIs`,`loanPurpose`,`pickupScheduledTime`,`pickupScheduledDate`,`updatedDate`,`principalOutstanding`,`loanStartDate`,`bureauID`,`bankID`,`nbfcType`,`reuseMandate`,`loanOpenDate`,`productType`,`vendorID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the placeholders in the column order of createQuery, starting at index 1, so
            // loanID goes to 1 and vendorID to 31. Each reference-typed value is tested first and
            // bound as SQL NULL when missing, instead of being handed to bindString.
            public void bind(SupportSQLiteStatement stmt, DBLoan value) {
                if (value.getLoanID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLoanID());
                }
                if (value.getCreditLineID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreditLineID());
                }
                if (value.getUserID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserID());
                }
                // Numeric fields are bound directly with no null branch. amountWithdrawn fills
                // index 4 as a 64-bit integer, and the same bindLong path is used for the other
                // whole-number amounts and counts further down.
                stmt.bindLong(4, value.getAmountWithdrawn());
                // The approved interest rate is the only value bound as a floating-point number,
                // so a rate of 12.5 is stored as 12.5 rather than cut to a whole number.
                stmt.bindDouble(5, value.getApprovedInterestRate());
                if (value.getWithdrawalDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getWithdrawalDate());
                }
                // Tenure and EMI are bound as longs at indexes 7 and 8; the read paths take
                // tenureMonths back with getInt and applicableEmi with getLong.
                stmt.bindLong(7, value.getTenureMonths());
                stmt.bindLong(8, value.getApplicableEmi());
                if (value.getRemarks() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRemarks());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUpdatedBy());
                }
                if (value.getLoanStatus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLoanStatus());
                }
                stmt.bindLong(12, value.getTotalAmountPayable());
                stmt.bindLong(13, value.getInterestApplicable());
                if (value.getVisibleLoanID() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getVisibleLoanID());
                }
                stmt.bindLong(15, value.getOutstandingAmount());
                // createdDate is first turned into a Long by DateTypeConverter.toLong. When that
                // returns null the column gets NULL, otherwise it gets the returned number, which
                // the read paths turn back with DateTypeConverter.toDate.
                final Long _tmp;
                _tmp = DateTypeConverter.toLong(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp);
                }
                stmt.bindLong(17, value.getProcessingFee());
                stmt.bindLong(18, value.getNoOfEMIs());
                if (value.getLoanPurpose() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLoanPurpose());
                }
                if (value.getPickupScheduledTime() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPickupScheduledTime());
                }
                if (value.getPickupScheduledDate() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPickupScheduledDate());
                }
                // updatedDate goes through the same toLong conversion as createdDate and lands at
                // index 22, with NULL stored when the conversion yields null.
                final Long _tmp_1;
                _tmp_1 = DateTypeConverter.toLong(value.getUpdatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_1);
                }
                stmt.bindLong(23, value.getPrincipalOutstanding());
                if (value.getLoanStartDate() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLoanStartDate());
                }
                if (value.getBureauID() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getBureauID());
                }
                if (value.getBankID() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getBankID());
                }
                if (value.getNbfcType() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getNbfcType());
                }
                // reuseMandate is bound as an integer at index 28 and is read back later with
                // getInt.
                stmt.bindLong(28, value.getReuseMandate());
                if (value.getLoanOpenDate() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getLoanOpenDate());
                }
                if (value.getProductType() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getProductType());
                }
                // vendorID fills the last placeholder, index 31, matching the final question mark
                // of the VALUES list. Adding or removing a column means changing the column list,
                // the placeholder count and this sequence of indexes together.
                if (value.getVendorID() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getVendorID());
                }
            }
        };
        // Delete adapter whose SQL matches rows on loanID only. Its handle method, used by delete,
        // reports how many rows the statement removed.
        this.__deletionAdapterOfDBLoan = new EntityDeletionOrUpdateAdapter<DBLoan>(__db) {
            public String createQuery() {
                return "DELETE FROM `Loan` WHERE `loanID` = ?";
            }

            // Binds only the loanID of the passed object. If that loanID is null, the bound NULL
            // makes the condition loanID = NULL false for every row in SQL, so nothing is removed
            // and the count is 0.
            public void bind(SupportSQLiteStatement stmt, DBLoan value) {
                if (value.getLoanID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLoanID());
                }
            }
        };
        // Statement with no placeholders that removes all rows of the Loan table; deleteAll
        // acquires it, runs it and releases it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM Loan";
                return _query;
            }
        };
        // Statement with one placeholder for the loanID to remove; deleteById binds it before each
        // run.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM Loan WHERE loanID = ? ";
                return _query;
            }
        };
    }

    /**
     * Writes one loan in its own transaction and returns the row ID SQLite gives the written row.
     * If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
     * finally block rolls the write back, so the exception reaches the caller and no row ID is
     * returned.
     */
    @Override
    public long insert(final DBLoan dbloan) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfDBLoan.insertAndReturnId(dbloan);
            // Marking the transaction successful before endTransaction is what makes
            // endTransaction commit rather than roll back; the result is taken before this step so
            // a failed insert never yields a value.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<DBLoan> dbloanList) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBLoan.insert(dbloanList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final DBLoan dbloan) {
        __db.beginTransaction();
        try {
            // The count starts at 0 and adds the adapter's result, so a loan that is not stored
            // gives 0 rather than an error.
            int _total = 0;
            _total += __deletionAdapterOfDBLoan.handle(dbloan);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is acquired before the transaction starts and released in the
        // finally block after endTransaction, so it is handed back even when the delete throws.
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
    public int deleteById(final String loanID) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null loanID is bound as NULL, and since loanID = NULL matches no row in SQL, the
            // call then removes nothing and returns 0.
            if (loanID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, loanID);
            }
            // executeUpdateDelete returns the number of rows the DELETE changed, which becomes the
            // method's result after the commit.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public Single<DBLoan> findLoan() {
        final String _sql = "SELECT * FROM Loan LIMIT 1";
        // The query is acquired with zero arguments when the method is called, and the same object
        // serves every subscription to the returned Single until finalize below hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<DBLoan>() {
            @Override
            public DBLoan call() throws Exception {
                // The query runs on the thread that subscribes, or the one chosen with
                // subscribeOn, because fromCallable does not switch threads on its own.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per query, before any row is
                    // read. getColumnIndexOrThrow throws if a column is absent, and inside the
                    // callable that exception becomes the error of the Single.
                    final int _cursorIndexOfLoanID = _cursor.getColumnIndexOrThrow("loanID");
                    final int _cursorIndexOfCreditLineID = _cursor.getColumnIndexOrThrow("creditLineID");
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfAmountWithdrawn = _cursor.getColumnIndexOrThrow("amountWithdrawn");
                    final int _cursorIndexOfApprovedInterestRate = _cursor.getColumnIndexOrThrow("approvedInterestRate");
                    final int _cursorIndexOfWithdrawalDate = _cursor.getColumnIndexOrThrow("withdrawalDate");
                    final int _cursorIndexOfTenureMonths = _cursor.getColumnIndexOrThrow("tenureMonths");
                    final int _cursorIndexOfApplicableEmi = _cursor.getColumnIndexOrThrow("applicableEmi");
                    final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfLoanStatus = _cursor.getColumnIndexOrThrow("loanStatus");
                    final int _cursorIndexOfTotalAmountPayable = _cursor.getColumnIndexOrThrow("totalAmountPayable");
                    final int _cursorIndexOfInterestApplicable = _cursor.getColumnIndexOrThrow("interestApplicable");
                    final int _cursorIndexOfVisibleLoanID = _cursor.getColumnIndexOrThrow("visibleLoanID");
                    final int _cursorIndexOfOutstandingAmount = _cursor.getColumnIndexOrThrow("outstandingAmount");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfProcessingFee = _cursor.getColumnIndexOrThrow("processingFee");
                    final int _cursorIndexOfNoOfEMIs = _cursor.getColumnIndexOrThrow("noOfEMIs");
                    final int _cursorIndexOfLoanPurpose = _cursor.getColumnIndexOrThrow("loanPurpose");
                    final int _cursorIndexOfPickupScheduledTime = _cursor.getColumnIndexOrThrow("pickupScheduledTime");
                    final int _cursorIndexOfPickupScheduledDate = _cursor.getColumnIndexOrThrow("pickupScheduledDate");
                    final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
                    final int _cursorIndexOfPrincipalOutstanding = _cursor.getColumnIndexOrThrow("principalOutstanding");
                    final int _cursorIndexOfLoanStartDate = _cursor.getColumnIndexOrThrow("loanStartDate");
                    final int _cursorIndexOfBureauID = _cursor.getColumnIndexOrThrow("bureauID");
                    final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
                    final int _cursorIndexOfNbfcType = _cursor.getColumnIndexOrThrow("nbfcType");
                    final int _cursorIndexOfReuseMandate = _cursor.getColumnIndexOrThrow("reuseMandate");
                    final int _cursorIndexOfLoanOpenDate = _cursor.getColumnIndexOrThrow("loanOpenDate");
                    final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
                    final int _cursorIndexOfVendorID = _cursor.getColumnIndexOrThrow("vendorID");
                    final DBLoan _result;
                    // moveToFirst returns false only when the query found no row; in that case
                    // _result stays null and the check below turns it into an error.
                    if(_cursor.moveToFirst()) {
                        _result = new DBLoan();
                        _result.setLoanID(_cursor.getString(_cursorIndexOfLoanID));
                        _result.setCreditLineID(_cursor.getString(_cursorIndexOfCreditLineID));
                        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
                        _result.setAmountWithdrawn(_cursor.getLong(_cursorIndexOfAmountWithdrawn));
                        _result.setApprovedInterestRate(_cursor.getDouble(_cursorIndexOfApprovedInterestRate));
                        _result.setWithdrawalDate(_cursor.getString(_cursorIndexOfWithdrawalDate));
                        _result.setTenureMonths(_cursor.getInt(_cursorIndexOfTenureMonths));
                        _result.setApplicableEmi(_cursor.getLong(_cursorIndexOfApplicableEmi));
                        _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                        _result.setLoanStatus(_cursor.getString(_cursorIndexOfLoanStatus));
                        _result.setTotalAmountPayable(_cursor.getLong(_cursorIndexOfTotalAmountPayable));
                        _result.setInterestApplicable(_cursor.getLong(_cursorIndexOfInterestApplicable));
                        _result.setVisibleLoanID(_cursor.getString(_cursorIndexOfVisibleLoanID));
                        _result.setOutstandingAmount(_cursor.getLong(_cursorIndexOfOutstandingAmount));
                        // isNull is checked before reading so a NULL createdDate reaches
                        // DateTypeConverter.toDate as null instead of being read as a number by
                        // getLong.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        // Whatever DateTypeConverter.toDate makes of the stored number, or of
                        // null, is set on the loan unchanged.
                        _result.setCreatedDate(DateTypeConverter.toDate(_tmp));
                        _result.setProcessingFee(_cursor.getLong(_cursorIndexOfProcessingFee));
                        _result.setNoOfEMIs(_cursor.getInt(_cursorIndexOfNoOfEMIs));
                        _result.setLoanPurpose(_cursor.getString(_cursorIndexOfLoanPurpose));
                        _result.setPickupScheduledTime(_cursor.getString(_cursorIndexOfPickupScheduledTime));
                        _result.setPickupScheduledDate(_cursor.getString(_cursorIndexOfPickupScheduledDate));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        _result.setUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                        _result.setPrincipalOutstanding(_cursor.getLong(_cursorIndexOfPrincipalOutstanding));
                        _result.setLoanStartDate(_cursor.getString(_cursorIndexOfLoanStartDate));
                        _result.setBureauID(_cursor.getString(_cursorIndexOfBureauID));
                        _result.setBankID(_cursor.getString(_cursorIndexOfBankID));
                        _result.setNbfcType(_cursor.getString(_cursorIndexOfNbfcType));
                        _result.setReuseMandate(_cursor.getInt(_cursorIndexOfReuseMandate));
                        _result.setLoanOpenDate(_cursor.getString(_cursorIndexOfLoanOpenDate));
                        _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                        _result.setVendorID(_cursor.getString(_cursorIndexOfVendorID));
                    } else {
                        _result = null;
                    }
                    // The message carries the SQL text, here SELECT * FROM Loan LIMIT 1, so the
                    // error names the query that found nothing.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally so it is freed whether the mapping finishes,
                    // throws on a missing column or ends with the empty-result exception.
                    _cursor.close();
                }
            }

            // Hands the pooled query back to Room once this callable is garbage-collected; until
            // then the same query object is used for every subscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<DBLoan>> findAll() {
        final String _sql = "SELECT * FROM Loan";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<DBLoan>>() {
            @Override
            public List<DBLoan> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfLoanID = _cursor.getColumnIndexOrThrow("loanID");
                    final int _cursorIndexOfCreditLineID = _cursor.getColumnIndexOrThrow("creditLineID");
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfAmountWithdrawn = _cursor.getColumnIndexOrThrow("amountWithdrawn");
                    final int _cursorIndexOfApprovedInterestRate = _cursor.getColumnIndexOrThrow("approvedInterestRate");
                    final int _cursorIndexOfWithdrawalDate = _cursor.getColumnIndexOrThrow("withdrawalDate");
                    final int _cursorIndexOfTenureMonths = _cursor.getColumnIndexOrThrow("tenureMonths");
                    final int _cursorIndexOfApplicableEmi = _cursor.getColumnIndexOrThrow("applicableEmi");
                    final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfLoanStatus = _cursor.getColumnIndexOrThrow("loanStatus");
                    final int _cursorIndexOfTotalAmountPayable = _cursor.getColumnIndexOrThrow("totalAmountPayable");
                    final int _cursorIndexOfInterestApplicable = _cursor.getColumnIndexOrThrow("interestApplicable");
                    final int _cursorIndexOfVisibleLoanID = _cursor.getColumnIndexOrThrow("visibleLoanID");
                    final int _cursorIndexOfOutstandingAmount = _cursor.getColumnIndexOrThrow("outstandingAmount");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfProcessingFee = _cursor.getColumnIndexOrThrow("processingFee");
                    final int _cursorIndexOfNoOfEMIs = _cursor.getColumnIndexOrThrow("noOfEMIs");
                    final int _cursorIndexOfLoanPurpose = _cursor.getColumnIndexOrThrow("loanPurpose");
                    final int _cursorIndexOfPickupScheduledTime = _cursor.getColumnIndexOrThrow("pickupScheduledTime");
                    final int _cursorIndexOfPickupScheduledDate = _cursor.getColumnIndexOrThrow("pickupScheduledDate");
                    final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
                    final int _cursorIndexOfPrincipalOutstanding = _cursor.getColumnIndexOrThrow("principalOutstanding");
                    final int _cursorIndexOfLoanStartDate = _cursor.getColumnIndexOrThrow("loanStartDate");
                    final int _cursorIndexOfBureauID = _cursor.getColumnIndexOrThrow("bureauID");
                    final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
                    final int _cursorIndexOfNbfcType = _cursor.getColumnIndexOrThrow("nbfcType");
                    final int _cursorIndexOfReuseMandate = _cursor.getColumnIndexOrThrow("reuseMandate");
                    final int _cursorIndexOfLoanOpenDate = _cursor.getColumnIndexOrThrow("loanOpenDate");
                    final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
                    final int _cursorIndexOfVendorID = _cursor.getColumnIndexOrThrow("vendorID");
                    // The list is sized to the cursor's row count up front, for example room for 5
                    // loans when 5 rows came back, so adding items does not grow it.
                    final List<DBLoan> _result = new ArrayList<DBLoan>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row one and the loop ends once it moves past the last row; zero rows means
                    // zero passes.
                    while(_cursor.moveToNext()) {
                        final DBLoan _item;
                        _item = new DBLoan();
                        _item.setLoanID(_cursor.getString(_cursorIndexOfLoanID));
                        _item.setCreditLineID(_cursor.getString(_cursorIndexOfCreditLineID));
                        _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
                        _item.setAmountWithdrawn(_cursor.getLong(_cursorIndexOfAmountWithdrawn));
                        _item.setApprovedInterestRate(_cursor.getDouble(_cursorIndexOfApprovedInterestRate));
                        _item.setWithdrawalDate(_cursor.getString(_cursorIndexOfWithdrawalDate));
                        _item.setTenureMonths(_cursor.getInt(_cursorIndexOfTenureMonths));
                        _item.setApplicableEmi(_cursor.getLong(_cursorIndexOfApplicableEmi));
                        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                        _item.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                        _item.setLoanStatus(_cursor.getString(_cursorIndexOfLoanStatus));
                        _item.setTotalAmountPayable(_cursor.getLong(_cursorIndexOfTotalAmountPayable));
                        _item.setInterestApplicable(_cursor.getLong(_cursorIndexOfInterestApplicable));
                        _item.setVisibleLoanID(_cursor.getString(_cursorIndexOfVisibleLoanID));
                        _item.setOutstandingAmount(_cursor.getLong(_cursorIndexOfOutstandingAmount));
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        // Each row gets its own createdDate conversion, so a NULL in one row does
                        // not affect the date of another.
                        _item.setCreatedDate(DateTypeConverter.toDate(_tmp));
                        _item.setProcessingFee(_cursor.getLong(_cursorIndexOfProcessingFee));
                        _item.setNoOfEMIs(_cursor.getInt(_cursorIndexOfNoOfEMIs));
                        _item.setLoanPurpose(_cursor.getString(_cursorIndexOfLoanPurpose));
                        _item.setPickupScheduledTime(_cursor.getString(_cursorIndexOfPickupScheduledTime));
                        _item.setPickupScheduledDate(_cursor.getString(_cursorIndexOfPickupScheduledDate));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        _item.setUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                        _item.setPrincipalOutstanding(_cursor.getLong(_cursorIndexOfPrincipalOutstanding));
                        _item.setLoanStartDate(_cursor.getString(_cursorIndexOfLoanStartDate));
                        _item.setBureauID(_cursor.getString(_cursorIndexOfBureauID));
                        _item.setBankID(_cursor.getString(_cursorIndexOfBankID));
                        _item.setNbfcType(_cursor.getString(_cursorIndexOfNbfcType));
                        _item.setReuseMandate(_cursor.getInt(_cursorIndexOfReuseMandate));
                        _item.setLoanOpenDate(_cursor.getString(_cursorIndexOfLoanOpenDate));
                        _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                        _item.setVendorID(_cursor.getString(_cursorIndexOfVendorID));
                        // Items are added in cursor order, which without ORDER BY is whatever
                        // order SQLite returns.
                        _result.add(_item);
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

    @Override
    public Single<DBLoan> findLoanByID(final String loanID) {
        final String _sql = "SELECT * FROM Loan WHERE loanID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null loanID binds NULL, which matches no row, so the Single then always fails with
        // EmptyResultSetException.
        if (loanID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, loanID);
        }
        return Single.fromCallable(new Callable<DBLoan>() {
            @Override
            public DBLoan call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfLoanID = _cursor.getColumnIndexOrThrow("loanID");
                    final int _cursorIndexOfCreditLineID = _cursor.getColumnIndexOrThrow("creditLineID");
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfAmountWithdrawn = _cursor.getColumnIndexOrThrow("amountWithdrawn");
                    final int _cursorIndexOfApprovedInterestRate = _cursor.getColumnIndexOrThrow("approvedInterestRate");
                    final int _cursorIndexOfWithdrawalDate = _cursor.getColumnIndexOrThrow("withdrawalDate");
                    final int _cursorIndexOfTenureMonths = _cursor.getColumnIndexOrThrow("tenureMonths");
                    final int _cursorIndexOfApplicableEmi = _cursor.getColumnIndexOrThrow("applicableEmi");
                    final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfLoanStatus = _cursor.getColumnIndexOrThrow("loanStatus");
                    final int _cursorIndexOfTotalAmountPayable = _cursor.getColumnIndexOrThrow("totalAmountPayable");
                    final int _cursorIndexOfInterestApplicable = _cursor.getColumnIndexOrThrow("interestApplicable");
                    final int _cursorIndexOfVisibleLoanID = _cursor.getColumnIndexOrThrow("visibleLoanID");
                    final int _cursorIndexOfOutstandingAmount = _cursor.getColumnIndexOrThrow("outstandingAmount");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfProcessingFee = _cursor.getColumnIndexOrThrow("processingFee");
                    final int _cursorIndexOfNoOfEMIs = _cursor.getColumnIndexOrThrow("noOfEMIs");
                    final int _cursorIndexOfLoanPurpose = _cursor.getColumnIndexOrThrow("loanPurpose");
                    final int _cursorIndexOfPickupScheduledTime = _cursor.getColumnIndexOrThrow("pickupScheduledTime");
                    final int _cursorIndexOfPickupScheduledDate = _cursor.getColumnIndexOrThrow("pickupScheduledDate");
                    final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
                    final int _cursorIndexOfPrincipalOutstanding = _cursor.getColumnIndexOrThrow("principalOutstanding");
                    final int _cursorIndexOfLoanStartDate = _cursor.getColumnIndexOrThrow("loanStartDate");
                    final int _cursorIndexOfBureauID = _cursor.getColumnIndexOrThrow("bureauID");
                    final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
                    final int _cursorIndexOfNbfcType = _cursor.getColumnIndexOrThrow("nbfcType");
                    final int _cursorIndexOfReuseMandate = _cursor.getColumnIndexOrThrow("reuseMandate");
                    final int _cursorIndexOfLoanOpenDate = _cursor.getColumnIndexOrThrow("loanOpenDate");
                    final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
                    final int _cursorIndexOfVendorID = _cursor.getColumnIndexOrThrow("vendorID");
                    final DBLoan _result;
                    // The SQL has no LIMIT, but only the row moveToFirst lands on is mapped, so
                    // any further rows with the same loanID are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new DBLoan();
                        _result.setLoanID(_cursor.getString(_cursorIndexOfLoanID));
                        _result.setCreditLineID(_cursor.getString(_cursorIndexOfCreditLineID));
                        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
                        _result.setAmountWithdrawn(_cursor.getLong(_cursorIndexOfAmountWithdrawn));
                        _result.setApprovedInterestRate(_cursor.getDouble(_cursorIndexOfApprovedInterestRate));
                        _result.setWithdrawalDate(_cursor.getString(_cursorIndexOfWithdrawalDate));
                        _result.setTenureMonths(_cursor.getInt(_cursorIndexOfTenureMonths));
                        _result.setApplicableEmi(_cursor.getLong(_cursorIndexOfApplicableEmi));
                        _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                        _result.setLoanStatus(_cursor.getString(_cursorIndexOfLoanStatus));
                        _result.setTotalAmountPayable(_cursor.getLong(_cursorIndexOfTotalAmountPayable));
                        _result.setInterestApplicable(_cursor.getLong(_cursorIndexOfInterestApplicable));
                        _result.setVisibleLoanID(_cursor.getString(_cursorIndexOfVisibleLoanID));
                        _result.setOutstandingAmount(_cursor.getLong(_cursorIndexOfOutstandingAmount));
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _result.setCreatedDate(DateTypeConverter.toDate(_tmp));
                        _result.setProcessingFee(_cursor.getLong(_cursorIndexOfProcessingFee));
                        _result.setNoOfEMIs(_cursor.getInt(_cursorIndexOfNoOfEMIs));
                        _result.setLoanPurpose(_cursor.getString(_cursorIndexOfLoanPurpose));
                        _result.setPickupScheduledTime(_cursor.getString(_cursorIndexOfPickupScheduledTime));
                        _result.setPickupScheduledDate(_cursor.getString(_cursorIndexOfPickupScheduledDate));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        _result.setUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                        _result.setPrincipalOutstanding(_cursor.getLong(_cursorIndexOfPrincipalOutstanding));
                        _result.setLoanStartDate(_cursor.getString(_cursorIndexOfLoanStartDate));
                        _result.setBureauID(_cursor.getString(_cursorIndexOfBureauID));
                        _result.setBankID(_cursor.getString(_cursorIndexOfBankID));
                        _result.setNbfcType(_cursor.getString(_cursorIndexOfNbfcType));
                        _result.setReuseMandate(_cursor.getInt(_cursorIndexOfReuseMandate));
                        _result.setLoanOpenDate(_cursor.getString(_cursorIndexOfLoanOpenDate));
                        _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                        _result.setVendorID(_cursor.getString(_cursorIndexOfVendorID));
                    } else {
                        _result = null;
                    }
                    // Reaching this check with null means no row matched, for example an unknown
                    // loanID, and the Single fails instead of emitting.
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

    @Override
    public Single<DBLoan> findLoanByStatus(final String loanStatus) {
        final String _sql = "SELECT * FROM Loan WHERE loanStatus = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding happens once here, before the Single is built. A null status binds NULL, which
        // matches no row, so subscribers then always receive EmptyResultSetException.
        if (loanStatus == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, loanStatus);
        }
        return Single.fromCallable(new Callable<DBLoan>() {
            @Override
            public DBLoan call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfLoanID = _cursor.getColumnIndexOrThrow("loanID");
                    final int _cursorIndexOfCreditLineID = _cursor.getColumnIndexOrThrow("creditLineID");
                    final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
                    final int _cursorIndexOfAmountWithdrawn = _cursor.getColumnIndexOrThrow("amountWithdrawn");
                    final int _cursorIndexOfApprovedInterestRate = _cursor.getColumnIndexOrThrow("approvedInterestRate");
                    final int _cursorIndexOfWithdrawalDate = _cursor.getColumnIndexOrThrow("withdrawalDate");
                    final int _cursorIndexOfTenureMonths = _cursor.getColumnIndexOrThrow("tenureMonths");
                    final int _cursorIndexOfApplicableEmi = _cursor.getColumnIndexOrThrow("applicableEmi");
                    final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
                    final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
                    final int _cursorIndexOfLoanStatus = _cursor.getColumnIndexOrThrow("loanStatus");
                    final int _cursorIndexOfTotalAmountPayable = _cursor.getColumnIndexOrThrow("totalAmountPayable");
                    final int _cursorIndexOfInterestApplicable = _cursor.getColumnIndexOrThrow("interestApplicable");
                    final int _cursorIndexOfVisibleLoanID = _cursor.getColumnIndexOrThrow("visibleLoanID");
                    final int _cursorIndexOfOutstandingAmount = _cursor.getColumnIndexOrThrow("outstandingAmount");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfProcessingFee = _cursor.getColumnIndexOrThrow("processingFee");
                    final int _cursorIndexOfNoOfEMIs = _cursor.getColumnIndexOrThrow("noOfEMIs");
                    final int _cursorIndexOfLoanPurpose = _cursor.getColumnIndexOrThrow("loanPurpose");
                    final int _cursorIndexOfPickupScheduledTime = _cursor.getColumnIndexOrThrow("pickupScheduledTime");
                    final int _cursorIndexOfPickupScheduledDate = _cursor.getColumnIndexOrThrow("pickupScheduledDate");
                    final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
                    final int _cursorIndexOfPrincipalOutstanding = _cursor.getColumnIndexOrThrow("principalOutstanding");
                    final int _cursorIndexOfLoanStartDate = _cursor.getColumnIndexOrThrow("loanStartDate");
                    final int _cursorIndexOfBureauID = _cursor.getColumnIndexOrThrow("bureauID");
                    final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
                    final int _cursorIndexOfNbfcType = _cursor.getColumnIndexOrThrow("nbfcType");
                    final int _cursorIndexOfReuseMandate = _cursor.getColumnIndexOrThrow("reuseMandate");
                    final int _cursorIndexOfLoanOpenDate = _cursor.getColumnIndexOrThrow("loanOpenDate");
                    final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
                    final int _cursorIndexOfVendorID = _cursor.getColumnIndexOrThrow("vendorID");
                    final DBLoan _result;
                    if(_cursor.moveToFirst()) {
                        _result = new DBLoan();
                        _result.setLoanID(_cursor.getString(_cursorIndexOfLoanID));
                        _result.setCreditLineID(_cursor.getString(_cursorIndexOfCreditLineID));
                        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
                        _result.setAmountWithdrawn(_cursor.getLong(_cursorIndexOfAmountWithdrawn));
                        _result.setApprovedInterestRate(_cursor.getDouble(_cursorIndexOfApprovedInterestRate));
                        _result.setWithdrawalDate(_cursor.getString(_cursorIndexOfWithdrawalDate));
                        _result.setTenureMonths(_cursor.getInt(_cursorIndexOfTenureMonths));
                        _result.setApplicableEmi(_cursor.getLong(_cursorIndexOfApplicableEmi));
                        _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                        _result.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                        _result.setLoanStatus(_cursor.getString(_cursorIndexOfLoanStatus));
                        _result.setTotalAmountPayable(_cursor.getLong(_cursorIndexOfTotalAmountPayable));
                        _result.setInterestApplicable(_cursor.getLong(_cursorIndexOfInterestApplicable));
                        _result.setVisibleLoanID(_cursor.getString(_cursorIndexOfVisibleLoanID));
                        _result.setOutstandingAmount(_cursor.getLong(_cursorIndexOfOutstandingAmount));
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _result.setCreatedDate(DateTypeConverter.toDate(_tmp));
                        _result.setProcessingFee(_cursor.getLong(_cursorIndexOfProcessingFee));
                        _result.setNoOfEMIs(_cursor.getInt(_cursorIndexOfNoOfEMIs));
                        _result.setLoanPurpose(_cursor.getString(_cursorIndexOfLoanPurpose));
                        _result.setPickupScheduledTime(_cursor.getString(_cursorIndexOfPickupScheduledTime));
                        _result.setPickupScheduledDate(_cursor.getString(_cursorIndexOfPickupScheduledDate));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        _result.setUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                        _result.setPrincipalOutstanding(_cursor.getLong(_cursorIndexOfPrincipalOutstanding));
                        _result.setLoanStartDate(_cursor.getString(_cursorIndexOfLoanStartDate));
                        _result.setBureauID(_cursor.getString(_cursorIndexOfBureauID));
                        _result.setBankID(_cursor.getString(_cursorIndexOfBankID));
                        _result.setNbfcType(_cursor.getString(_cursorIndexOfNbfcType));
                        _result.setReuseMandate(_cursor.getInt(_cursorIndexOfReuseMandate));
                        _result.setLoanOpenDate(_cursor.getString(_cursorIndexOfLoanOpenDate));
                        _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                        _result.setVendorID(_cursor.getString(_cursorIndexOfVendorID));
                    } else {
                        _result = null;
                    }
                    // As in the other single-row reads, an empty cursor turns into
                    // EmptyResultSetException carrying the SQL text.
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

    @Override
    public List<DBLoan> findAllLoans() {
        final String _sql = "SELECT * FROM Loan";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs as soon as the method is called, with no Single deferring it to
        // subscription time.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLoanID = _cursor.getColumnIndexOrThrow("loanID");
            final int _cursorIndexOfCreditLineID = _cursor.getColumnIndexOrThrow("creditLineID");
            final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
            final int _cursorIndexOfAmountWithdrawn = _cursor.getColumnIndexOrThrow("amountWithdrawn");
            final int _cursorIndexOfApprovedInterestRate = _cursor.getColumnIndexOrThrow("approvedInterestRate");
            final int _cursorIndexOfWithdrawalDate = _cursor.getColumnIndexOrThrow("withdrawalDate");
            final int _cursorIndexOfTenureMonths = _cursor.getColumnIndexOrThrow("tenureMonths");
            final int _cursorIndexOfApplicableEmi = _cursor.getColumnIndexOrThrow("applicableEmi");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
            final int _cursorIndexOfLoanStatus = _cursor.getColumnIndexOrThrow("loanStatus");
            final int _cursorIndexOfTotalAmountPayable = _cursor.getColumnIndexOrThrow("totalAmountPayable");
            final int _cursorIndexOfInterestApplicable = _cursor.getColumnIndexOrThrow("interestApplicable");
            final int _cursorIndexOfVisibleLoanID = _cursor.getColumnIndexOrThrow("visibleLoanID");
            final int _cursorIndexOfOutstandingAmount = _cursor.getColumnIndexOrThrow("outstandingAmount");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
            final int _cursorIndexOfProcessingFee = _cursor.getColumnIndexOrThrow("processingFee");
            final int _cursorIndexOfNoOfEMIs = _cursor.getColumnIndexOrThrow("noOfEMIs");
            final int _cursorIndexOfLoanPurpose = _cursor.getColumnIndexOrThrow("loanPurpose");
            final int _cursorIndexOfPickupScheduledTime = _cursor.getColumnIndexOrThrow("pickupScheduledTime");
            final int _cursorIndexOfPickupScheduledDate = _cursor.getColumnIndexOrThrow("pickupScheduledDate");
            final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
            final int _cursorIndexOfPrincipalOutstanding = _cursor.getColumnIndexOrThrow("principalOutstanding");
            final int _cursorIndexOfLoanStartDate = _cursor.getColumnIndexOrThrow("loanStartDate");
            final int _cursorIndexOfBureauID = _cursor.getColumnIndexOrThrow("bureauID");
            final int _cursorIndexOfBankID = _cursor.getColumnIndexOrThrow("bankID");
            final int _cursorIndexOfNbfcType = _cursor.getColumnIndexOrThrow("nbfcType");
            final int _cursorIndexOfReuseMandate = _cursor.getColumnIndexOrThrow("reuseMandate");
            final int _cursorIndexOfLoanOpenDate = _cursor.getColumnIndexOrThrow("loanOpenDate");
            final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
            final int _cursorIndexOfVendorID = _cursor.getColumnIndexOrThrow("vendorID");
            // Sized to the row count reported by the cursor, as in findAll, so 4 rows give a list
            // with room for 4.
            final List<DBLoan> _result = new ArrayList<DBLoan>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBLoan _item;
                _item = new DBLoan();
                _item.setLoanID(_cursor.getString(_cursorIndexOfLoanID));
                _item.setCreditLineID(_cursor.getString(_cursorIndexOfCreditLineID));
                _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
                _item.setAmountWithdrawn(_cursor.getLong(_cursorIndexOfAmountWithdrawn));
                _item.setApprovedInterestRate(_cursor.getDouble(_cursorIndexOfApprovedInterestRate));
                _item.setWithdrawalDate(_cursor.getString(_cursorIndexOfWithdrawalDate));
                _item.setTenureMonths(_cursor.getInt(_cursorIndexOfTenureMonths));
                _item.setApplicableEmi(_cursor.getLong(_cursorIndexOfApplicableEmi));
                _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _item.setUpdatedBy(_cursor.getString(_cursorIndexOfUpdatedBy));
                _item.setLoanStatus(_cursor.getString(_cursorIndexOfLoanStatus));
                _item.setTotalAmountPayable(_cursor.getLong(_cursorIndexOfTotalAmountPayable));
                _item.setInterestApplicable(_cursor.getLong(_cursorIndexOfInterestApplicable));
                _item.setVisibleLoanID(_cursor.getString(_cursorIndexOfVisibleLoanID));
                _item.setOutstandingAmount(_cursor.getLong(_cursorIndexOfOutstandingAmount));
                final Long _tmp;
                // A NULL createdDate gives toDate a null argument; any stored number is passed
                // through as a Long.
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                _item.setCreatedDate(DateTypeConverter.toDate(_tmp));
                _item.setProcessingFee(_cursor.getLong(_cursorIndexOfProcessingFee));
                _item.setNoOfEMIs(_cursor.getInt(_cursorIndexOfNoOfEMIs));
                _item.setLoanPurpose(_cursor.getString(_cursorIndexOfLoanPurpose));
                _item.setPickupScheduledTime(_cursor.getString(_cursorIndexOfPickupScheduledTime));
                _item.setPickupScheduledDate(_cursor.getString(_cursorIndexOfPickupScheduledDate));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                }
                _item.setUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                _item.setPrincipalOutstanding(_cursor.getLong(_cursorIndexOfPrincipalOutstanding));
                _item.setLoanStartDate(_cursor.getString(_cursorIndexOfLoanStartDate));
                _item.setBureauID(_cursor.getString(_cursorIndexOfBureauID));
                _item.setBankID(_cursor.getString(_cursorIndexOfBankID));
                _item.setNbfcType(_cursor.getString(_cursorIndexOfNbfcType));
                _item.setReuseMandate(_cursor.getInt(_cursorIndexOfReuseMandate));
                _item.setLoanOpenDate(_cursor.getString(_cursorIndexOfLoanOpenDate));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _item.setVendorID(_cursor.getString(_cursorIndexOfVendorID));
                // Each new DBLoan is appended in cursor order, so the returned list has one entry
                // per stored row.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and then the query is returned to Room's pool, both in finally
            // so they happen whether the mapping completes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
