/*
 * Stores and loads DBUser records in the DBUser table of a RoomDatabase. The constructor prepares
 * four reusable write statements: insert-or-replace, delete by userID, update by userID and
 * delete-all. Each write method runs one of them inside its own transaction, which commits only
 * when the statement returns without throwing. Every read acquires a RoomSQLiteQuery, runs it
 * through __db.query, looks up the 29 column indices by name and copies each column into a fresh
 * DBUser through its setters before closing the cursor. The plain reads run on the calling thread
 * and return null when no row matches. findAll, findUser and findUser1 wrap the same kind of query
 * in RxJava types that run it only on subscription and differ in how an empty table is reported.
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

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared with raw types, so passing a DBUser to their insert and handle
 * methods is an unchecked call; the annotation silences those warnings without changing behaviour.
 */
@SuppressWarnings("unchecked")
public class DBUserDao_Impl implements DBUserDao {
  /**
   * Database that owns every statement and query below; each write method begins and ends its
   * transaction on it, and each read passes its query to its query method.
   */
  private final RoomDatabase __db;
  /**
   * Holds the INSERT OR REPLACE statement and its binder; insert and insertAll both reuse it, so
   * they share one column list and one set of bind positions.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDBUser;
  /**
   * Holds the delete-by-userID statement used by delete; only the key is bound, so the other
   * fields of the passed DBUser do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDBUser;
  /**
   * Holds the full-row update statement used by update, which matches the row on userID.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDBUser;
  /**
   * Parameterless delete-all statement shared between calls; deleteAll acquires it and releases it
   * again after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders, each supplying its SQL through createQuery and, where it
   * has placeholders, its values through bind. Nothing is run against the database until one of
   * the DAO methods is called.
   */
  public DBUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUser = new EntityInsertionAdapter<DBUser>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used below, 1 for userID through 29 for
        // referenceContact, so adding or moving a column means changing both this list and every
        // index in bind. OR REPLACE makes a row that clashes with an existing one on a unique
        // constraint replace that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `DBUser`(`userID`,`cognitoUserID`,`firstName`,`lastName`,`personalEmailID`,`officialEmailID`,`mobileNo`,`facebookID`,`linkedInID`,`dateOfBirth`,`gender`,`maritalStatus`,`panNumber`,`organizationID`,`employmentType`,`industry`,`experienceInMonths`,`highestEducationalDegree`,`updatedBy`,`designation`,`expenseOtherEmis`,`amountOutStanding`,`noOfLoans`,`institutionID`,`nationality`,`preferencesString`,`cibilScore`,`channelPresentInt`,`referenceContact`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 29 placeholders from one DBUser. Each String getter is checked for null first,
      // because a null is written with bindNull rather than passed to bindString; numeric getters
      // are bound directly with bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBUser value) {
        // Position 1 is userID, the same value delete and update later use in their WHERE clause
        // to find this row again.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getCognitoUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCognitoUserID());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getPersonalEmailID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonalEmailID());
        }
        if (value.getOfficialEmailID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOfficialEmailID());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobileNo());
        }
        if (value.getFacebookID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacebookID());
        }
        if (value.getLinkedInID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLinkedInID());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateOfBirth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGender());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaritalStatus());
        }
        if (value.getPanNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPanNumber());
        }
        if (value.getOrganizationID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrganizationID());
        }
        if (value.getEmploymentType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmploymentType());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIndustry());
        }
        // experienceInMonths has no null branch, so its value always goes in as an integer; every
        // read method below turns it back into an int with getInt.
        stmt.bindLong(17, value.getExperienceInMonths());
        if (value.getHighestEducationalDegree() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHighestEducationalDegree());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdatedBy());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDesignation());
        }
        // Positions 21 to 23 are numeric and bound without null checks; expenseOtherEmis and
        // amountOutStanding are later read back with getLong and noOfLoans with getInt.
        stmt.bindLong(21, value.getExpenseOtherEmis());
        stmt.bindLong(22, value.getAmountOutStanding());
        stmt.bindLong(23, value.getNoOfLoans());
        if (value.getInstitutionID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInstitutionID());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNationality());
        }
        if (value.getPreferencesString() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPreferencesString());
        }
        // cibilScore and channelPresentInt are also numeric, each bound as a long here and read
        // back with getInt by every query method below.
        stmt.bindLong(27, value.getCibilScore());
        stmt.bindLong(28, value.getChannelPresentInt());
        // referenceContact fills the last placeholder, 29, which matches the number of question
        // marks in the VALUES list.
        if (value.getReferenceContact() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getReferenceContact());
        }
      }
    };
    // Deletion adapter: the whole DBUser is passed in, but only its userID reaches the statement,
    // so an object whose other fields are out of date still removes the stored row with that key.
    this.__deletionAdapterOfDBUser = new EntityDeletionOrUpdateAdapter<DBUser>(__db) {
      @Override
      public String createQuery() {
        // If userID was null, the bound NULL makes `userID` = NULL false for every row in SQL, so
        // nothing is deleted and the count returned is 0.
        return "DELETE FROM `DBUser` WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUser value) {
        // Position 1 is the only placeholder; a null key is bound as NULL rather than skipped, so
        // the statement always receives its one argument.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
      }
    };
    // Update adapter: rewrites all 29 columns of the row whose userID equals the passed object's
    // userID.
    this.__updateAdapterOfDBUser = new EntityDeletionOrUpdateAdapter<DBUser>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation, undoing its own changes and
        // throwing. The 30 placeholders are the 29 SET values in insert order plus the WHERE key
        // at position 30.
        return "UPDATE OR ABORT `DBUser` SET `userID` = ?,`cognitoUserID` = ?,`firstName` = ?,`lastName` = ?,`personalEmailID` = ?,`officialEmailID` = ?,`mobileNo` = ?,`facebookID` = ?,`linkedInID` = ?,`dateOfBirth` = ?,`gender` = ?,`maritalStatus` = ?,`panNumber` = ?,`organizationID` = ?,`employmentType` = ?,`industry` = ?,`experienceInMonths` = ?,`highestEducationalDegree` = ?,`updatedBy` = ?,`designation` = ?,`expenseOtherEmis` = ?,`amountOutStanding` = ?,`noOfLoans` = ?,`institutionID` = ?,`nationality` = ?,`preferencesString` = ?,`cibilScore` = ?,`channelPresentInt` = ?,`referenceContact` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUser value) {
        // Positions 1 to 29 are bound exactly as in the insertion adapter, so the two bind methods
        // must be changed together whenever a column changes.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getCognitoUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCognitoUserID());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getPersonalEmailID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonalEmailID());
        }
        if (value.getOfficialEmailID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOfficialEmailID());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobileNo());
        }
        if (value.getFacebookID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacebookID());
        }
        if (value.getLinkedInID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLinkedInID());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateOfBirth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGender());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaritalStatus());
        }
        if (value.getPanNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPanNumber());
        }
        if (value.getOrganizationID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrganizationID());
        }
        if (value.getEmploymentType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmploymentType());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIndustry());
        }
        stmt.bindLong(17, value.getExperienceInMonths());
        if (value.getHighestEducationalDegree() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHighestEducationalDegree());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdatedBy());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDesignation());
        }
        stmt.bindLong(21, value.getExpenseOtherEmis());
        stmt.bindLong(22, value.getAmountOutStanding());
        stmt.bindLong(23, value.getNoOfLoans());
        if (value.getInstitutionID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInstitutionID());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNationality());
        }
        if (value.getPreferencesString() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPreferencesString());
        }
        stmt.bindLong(27, value.getCibilScore());
        stmt.bindLong(28, value.getChannelPresentInt());
        if (value.getReferenceContact() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getReferenceContact());
        }
        // Position 30 is the WHERE key, read from the same getUserID as position 1, so the key
        // column is rewritten with its own value and an update never moves a row to a new userID.
        // For example, a DBUser with userID "a" only ever touches row "a".
        if (value.getUserID() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUserID());
        }
      }
    };
    // Statement with no placeholders, compiled once and handed out by acquire, so repeated
    // deleteAll calls share it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in DBUser is removed.
        final String _query = "DELETE FROM DBUser";
        return _query;
      }
    };
  }

  /**
   * Inserts one DBUser and returns the row id that insertAndReturnId reports for it. If the insert
   * throws, setTransactionSuccessful is never reached, endTransaction rolls the insert back, and
   * the exception passes to the caller.
   */
  @Override
  public long insert(DBUser user) {
    // beginTransaction sits before the try, so the endTransaction in finally only runs for a
    // transaction that was actually begun.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBUser.insertAndReturnId(user);
      // Marks the transaction for commit; endTransaction in finally then commits, or rolls back
      // when this line was skipped by an exception.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is written or, if any
   * insert throws, none are kept. An empty list writes nothing and commits an empty transaction.
   */
  @Override
  public void insertAll(List<DBUser> users) {
    __db.beginTransaction();
    try {
      // The adapter reuses its one compiled statement for each element, rebinding all 29 positions
      // for every DBUser in the list.
      __insertionAdapterOfDBUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching user's userID and returns how many rows went: 0 when no row had that
   * key.
   */
  @Override
  public int delete(DBUser user) {
    // _total starts at 0 and takes the count from handle; with one entity it simply equals that
    // count.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE, returning the affected-row count; if it throws,
      // the transaction is rolled back in finally.
      _total +=__deletionAdapterOfDBUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same userID and returns the number of rows changed; 0
   * means no row had that key and nothing was written.
   */
  @Override
  public int update(DBUser user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the UPDATE OR ABORT; a constraint failure throws from here, skipping
      // setTransactionSuccessful so endTransaction rolls back.
      _total +=__updateAdapterOfDBUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row and returns how many were deleted, for example 3 for a table holding three
   * users and 0 for an empty one.
   */
  @Override
  public int deleteAll() {
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after it ends, so it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE removed, which becomes the
      // return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction on every path, matching the acquire above, so later
      // deleteAll calls can get the statement again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Single that lists every stored user. The query object is created now, but the cursor
   * is only opened when a subscriber triggers call, and an empty table gives an empty list rather
   * than an error.
   */
  @Override
  public Single<List<DBUser>> findAll() {
    final String _sql = "SELECT * FROM DBUser";
    // Zero arguments, since the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable runs call on each subscription, on whatever thread the subscriber's
    // scheduler provides, and emits the list or signals the thrown exception through onError.
    return Single.fromCallable(new Callable<List<DBUser>>() {
      @Override
      public List<DBUser> call() throws Exception {
        // The statement stays acquired after this query; it is released only in finalize below, so
        // each subscription re-runs the same query object and reads the table as it is at that
        // moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are looked up once by column name rather than once per row, so the physical
          // column order does not matter; getColumnIndexOrThrow throws if a named column is
          // absent, which fails the Single.
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCognitoUserID = _cursor.getColumnIndexOrThrow("cognitoUserID");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfPersonalEmailID = _cursor.getColumnIndexOrThrow("personalEmailID");
          final int _cursorIndexOfOfficialEmailID = _cursor.getColumnIndexOrThrow("officialEmailID");
          final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
          final int _cursorIndexOfFacebookID = _cursor.getColumnIndexOrThrow("facebookID");
          final int _cursorIndexOfLinkedInID = _cursor.getColumnIndexOrThrow("linkedInID");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
          final int _cursorIndexOfPanNumber = _cursor.getColumnIndexOrThrow("panNumber");
          final int _cursorIndexOfOrganizationID = _cursor.getColumnIndexOrThrow("organizationID");
          final int _cursorIndexOfEmploymentType = _cursor.getColumnIndexOrThrow("employmentType");
          final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
          final int _cursorIndexOfExperienceInMonths = _cursor.getColumnIndexOrThrow("experienceInMonths");
          final int _cursorIndexOfHighestEducationalDegree = _cursor.getColumnIndexOrThrow("highestEducationalDegree");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
          final int _cursorIndexOfExpenseOtherEmis = _cursor.getColumnIndexOrThrow("expenseOtherEmis");
          final int _cursorIndexOfAmountOutStanding = _cursor.getColumnIndexOrThrow("amountOutStanding");
          final int _cursorIndexOfNoOfLoans = _cursor.getColumnIndexOrThrow("noOfLoans");
          final int _cursorIndexOfInstitutionID = _cursor.getColumnIndexOrThrow("institutionID");
          final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
          final int _cursorIndexOfPreferencesString = _cursor.getColumnIndexOrThrow("preferencesString");
          final int _cursorIndexOfCibilScore = _cursor.getColumnIndexOrThrow("cibilScore");
          final int _cursorIndexOfChannelPresentInt = _cursor.getColumnIndexOrThrow("channelPresentInt");
          final int _cursorIndexOfReferenceContact = _cursor.getColumnIndexOrThrow("referenceContact");
          // getCount sizes the list up front; for an empty table it is 0, the loop below never
          // runs and an empty list is emitted.
          final List<DBUser> _result = new ArrayList<DBUser>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last.
          while(_cursor.moveToNext()) {
            final DBUser _item;
            // A new DBUser per row, filled only through setters, so each list element is a
            // separate object.
            _item = new DBUser();
            final String _tmpUserID;
            // getString returns null for a NULL column, so strings stored through bindNull come
            // back as null.
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _item.setUserID(_tmpUserID);
            final String _tmpCognitoUserID;
            _tmpCognitoUserID = _cursor.getString(_cursorIndexOfCognitoUserID);
            _item.setCognitoUserID(_tmpCognitoUserID);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _item.setLastName(_tmpLastName);
            final String _tmpPersonalEmailID;
            _tmpPersonalEmailID = _cursor.getString(_cursorIndexOfPersonalEmailID);
            _item.setPersonalEmailID(_tmpPersonalEmailID);
            final String _tmpOfficialEmailID;
            _tmpOfficialEmailID = _cursor.getString(_cursorIndexOfOfficialEmailID);
            _item.setOfficialEmailID(_tmpOfficialEmailID);
            final String _tmpMobileNo;
            _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            _item.setMobileNo(_tmpMobileNo);
            final String _tmpFacebookID;
            _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
            _item.setFacebookID(_tmpFacebookID);
            final String _tmpLinkedInID;
            _tmpLinkedInID = _cursor.getString(_cursorIndexOfLinkedInID);
            _item.setLinkedInID(_tmpLinkedInID);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            _item.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpMaritalStatus;
            _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
            _item.setMaritalStatus(_tmpMaritalStatus);
            final String _tmpPanNumber;
            _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
            _item.setPanNumber(_tmpPanNumber);
            final String _tmpOrganizationID;
            _tmpOrganizationID = _cursor.getString(_cursorIndexOfOrganizationID);
            _item.setOrganizationID(_tmpOrganizationID);
            final String _tmpEmploymentType;
            _tmpEmploymentType = _cursor.getString(_cursorIndexOfEmploymentType);
            _item.setEmploymentType(_tmpEmploymentType);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            _item.setIndustry(_tmpIndustry);
            final int _tmpExperienceInMonths;
            // Numeric columns are read with getInt or getLong to match each setter:
            // expenseOtherEmis and amountOutStanding as long, the rest as int.
            _tmpExperienceInMonths = _cursor.getInt(_cursorIndexOfExperienceInMonths);
            _item.setExperienceInMonths(_tmpExperienceInMonths);
            final String _tmpHighestEducationalDegree;
            _tmpHighestEducationalDegree = _cursor.getString(_cursorIndexOfHighestEducationalDegree);
            _item.setHighestEducationalDegree(_tmpHighestEducationalDegree);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _item.setUpdatedBy(_tmpUpdatedBy);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            _item.setDesignation(_tmpDesignation);
            final long _tmpExpenseOtherEmis;
            _tmpExpenseOtherEmis = _cursor.getLong(_cursorIndexOfExpenseOtherEmis);
            _item.setExpenseOtherEmis(_tmpExpenseOtherEmis);
            final long _tmpAmountOutStanding;
            _tmpAmountOutStanding = _cursor.getLong(_cursorIndexOfAmountOutStanding);
            _item.setAmountOutStanding(_tmpAmountOutStanding);
            final int _tmpNoOfLoans;
            _tmpNoOfLoans = _cursor.getInt(_cursorIndexOfNoOfLoans);
            _item.setNoOfLoans(_tmpNoOfLoans);
            final String _tmpInstitutionID;
            _tmpInstitutionID = _cursor.getString(_cursorIndexOfInstitutionID);
            _item.setInstitutionID(_tmpInstitutionID);
            final String _tmpNationality;
            _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            _item.setNationality(_tmpNationality);
            final String _tmpPreferencesString;
            _tmpPreferencesString = _cursor.getString(_cursorIndexOfPreferencesString);
            _item.setPreferencesString(_tmpPreferencesString);
            final int _tmpCibilScore;
            _tmpCibilScore = _cursor.getInt(_cursorIndexOfCibilScore);
            _item.setCibilScore(_tmpCibilScore);
            final int _tmpChannelPresentInt;
            _tmpChannelPresentInt = _cursor.getInt(_cursorIndexOfChannelPresentInt);
            _item.setChannelPresentInt(_tmpChannelPresentInt);
            final String _tmpReferenceContact;
            _tmpReferenceContact = _cursor.getString(_cursorIndexOfReferenceContact);
            _item.setReferenceContact(_tmpReferenceContact);
            // Rows are appended in cursor order; the query has no ORDER BY, so the list order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when a column lookup or a setter throws
          // partway through a row.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when this callable object is garbage-collected, not
      // after each call, which lets every resubscription reuse the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one user by userID on the calling thread and returns it, or null when no row has that
   * key. The column mapping matches findAll, and both cursor and statement are freed before
   * returning.
   */
  @Override
  public DBUser findById(String userID) {
    final String _sql = "SELECT * FROM DBUser WHERE userID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder positions start at 1, matching the single ? in the SQL.
    int _argIndex = 1;
    // A null userID is bound as NULL, and userID=NULL is never true in SQL, so passing null always
    // yields a null result.
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Runs synchronously: unlike the RxJava methods there is no deferral, so the database work
    // happens on the caller's thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same by-name index lookup as in findAll; a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfCognitoUserID = _cursor.getColumnIndexOrThrow("cognitoUserID");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPersonalEmailID = _cursor.getColumnIndexOrThrow("personalEmailID");
      final int _cursorIndexOfOfficialEmailID = _cursor.getColumnIndexOrThrow("officialEmailID");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfFacebookID = _cursor.getColumnIndexOrThrow("facebookID");
      final int _cursorIndexOfLinkedInID = _cursor.getColumnIndexOrThrow("linkedInID");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
      final int _cursorIndexOfPanNumber = _cursor.getColumnIndexOrThrow("panNumber");
      final int _cursorIndexOfOrganizationID = _cursor.getColumnIndexOrThrow("organizationID");
      final int _cursorIndexOfEmploymentType = _cursor.getColumnIndexOrThrow("employmentType");
      final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
      final int _cursorIndexOfExperienceInMonths = _cursor.getColumnIndexOrThrow("experienceInMonths");
      final int _cursorIndexOfHighestEducationalDegree = _cursor.getColumnIndexOrThrow("highestEducationalDegree");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfExpenseOtherEmis = _cursor.getColumnIndexOrThrow("expenseOtherEmis");
      final int _cursorIndexOfAmountOutStanding = _cursor.getColumnIndexOrThrow("amountOutStanding");
      final int _cursorIndexOfNoOfLoans = _cursor.getColumnIndexOrThrow("noOfLoans");
      final int _cursorIndexOfInstitutionID = _cursor.getColumnIndexOrThrow("institutionID");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfPreferencesString = _cursor.getColumnIndexOrThrow("preferencesString");
      final int _cursorIndexOfCibilScore = _cursor.getColumnIndexOrThrow("cibilScore");
      final int _cursorIndexOfChannelPresentInt = _cursor.getColumnIndexOrThrow("channelPresentInt");
      final int _cursorIndexOfReferenceContact = _cursor.getColumnIndexOrThrow("referenceContact");
      final DBUser _result;
      // moveToFirst is false on an empty cursor, which takes the null branch; when it is true,
      // only the first matching row is copied.
      if(_cursor.moveToFirst()) {
        _result = new DBUser();
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final String _tmpCognitoUserID;
        _tmpCognitoUserID = _cursor.getString(_cursorIndexOfCognitoUserID);
        _result.setCognitoUserID(_tmpCognitoUserID);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpPersonalEmailID;
        _tmpPersonalEmailID = _cursor.getString(_cursorIndexOfPersonalEmailID);
        _result.setPersonalEmailID(_tmpPersonalEmailID);
        final String _tmpOfficialEmailID;
        _tmpOfficialEmailID = _cursor.getString(_cursorIndexOfOfficialEmailID);
        _result.setOfficialEmailID(_tmpOfficialEmailID);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        _result.setMobileNo(_tmpMobileNo);
        final String _tmpFacebookID;
        _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
        _result.setFacebookID(_tmpFacebookID);
        final String _tmpLinkedInID;
        _tmpLinkedInID = _cursor.getString(_cursorIndexOfLinkedInID);
        _result.setLinkedInID(_tmpLinkedInID);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpMaritalStatus;
        _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
        _result.setMaritalStatus(_tmpMaritalStatus);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        _result.setPanNumber(_tmpPanNumber);
        final String _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getString(_cursorIndexOfOrganizationID);
        _result.setOrganizationID(_tmpOrganizationID);
        final String _tmpEmploymentType;
        _tmpEmploymentType = _cursor.getString(_cursorIndexOfEmploymentType);
        _result.setEmploymentType(_tmpEmploymentType);
        final String _tmpIndustry;
        _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        _result.setIndustry(_tmpIndustry);
        final int _tmpExperienceInMonths;
        // Same int and long reads as in findAll, keeping the numeric fields in step with how the
        // adapters bound them.
        _tmpExperienceInMonths = _cursor.getInt(_cursorIndexOfExperienceInMonths);
        _result.setExperienceInMonths(_tmpExperienceInMonths);
        final String _tmpHighestEducationalDegree;
        _tmpHighestEducationalDegree = _cursor.getString(_cursorIndexOfHighestEducationalDegree);
        _result.setHighestEducationalDegree(_tmpHighestEducationalDegree);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _result.setUpdatedBy(_tmpUpdatedBy);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final long _tmpExpenseOtherEmis;
        _tmpExpenseOtherEmis = _cursor.getLong(_cursorIndexOfExpenseOtherEmis);
        _result.setExpenseOtherEmis(_tmpExpenseOtherEmis);
        final long _tmpAmountOutStanding;
        _tmpAmountOutStanding = _cursor.getLong(_cursorIndexOfAmountOutStanding);
        _result.setAmountOutStanding(_tmpAmountOutStanding);
        final int _tmpNoOfLoans;
        _tmpNoOfLoans = _cursor.getInt(_cursorIndexOfNoOfLoans);
        _result.setNoOfLoans(_tmpNoOfLoans);
        final String _tmpInstitutionID;
        _tmpInstitutionID = _cursor.getString(_cursorIndexOfInstitutionID);
        _result.setInstitutionID(_tmpInstitutionID);
        final String _tmpNationality;
        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        _result.setNationality(_tmpNationality);
        final String _tmpPreferencesString;
        _tmpPreferencesString = _cursor.getString(_cursorIndexOfPreferencesString);
        _result.setPreferencesString(_tmpPreferencesString);
        final int _tmpCibilScore;
        _tmpCibilScore = _cursor.getInt(_cursorIndexOfCibilScore);
        _result.setCibilScore(_tmpCibilScore);
        final int _tmpChannelPresentInt;
        _tmpChannelPresentInt = _cursor.getInt(_cursorIndexOfChannelPresentInt);
        _result.setChannelPresentInt(_tmpChannelPresentInt);
        final String _tmpReferenceContact;
        _tmpReferenceContact = _cursor.getString(_cursorIndexOfReferenceContact);
        _result.setReferenceContact(_tmpReferenceContact);
      } else {
        // No matching row, so callers get null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned to the RoomSQLiteQuery pool;
      // both sit in finally so an exception during mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one stored user, or null when the table is empty, running on the calling thread. With
   * LIMIT 1 and no ORDER BY, SQLite decides which row comes back when several exist.
   */
  @Override
  public DBUser getUser() {
    final String _sql = "SELECT * FROM DBUser LIMIT 1";
    // Nothing to bind, so the acquired query goes straight to __db.query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfCognitoUserID = _cursor.getColumnIndexOrThrow("cognitoUserID");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPersonalEmailID = _cursor.getColumnIndexOrThrow("personalEmailID");
      final int _cursorIndexOfOfficialEmailID = _cursor.getColumnIndexOrThrow("officialEmailID");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfFacebookID = _cursor.getColumnIndexOrThrow("facebookID");
      final int _cursorIndexOfLinkedInID = _cursor.getColumnIndexOrThrow("linkedInID");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
      final int _cursorIndexOfPanNumber = _cursor.getColumnIndexOrThrow("panNumber");
      final int _cursorIndexOfOrganizationID = _cursor.getColumnIndexOrThrow("organizationID");
      final int _cursorIndexOfEmploymentType = _cursor.getColumnIndexOrThrow("employmentType");
      final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
      final int _cursorIndexOfExperienceInMonths = _cursor.getColumnIndexOrThrow("experienceInMonths");
      final int _cursorIndexOfHighestEducationalDegree = _cursor.getColumnIndexOrThrow("highestEducationalDegree");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfExpenseOtherEmis = _cursor.getColumnIndexOrThrow("expenseOtherEmis");
      final int _cursorIndexOfAmountOutStanding = _cursor.getColumnIndexOrThrow("amountOutStanding");
      final int _cursorIndexOfNoOfLoans = _cursor.getColumnIndexOrThrow("noOfLoans");
      final int _cursorIndexOfInstitutionID = _cursor.getColumnIndexOrThrow("institutionID");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfPreferencesString = _cursor.getColumnIndexOrThrow("preferencesString");
      final int _cursorIndexOfCibilScore = _cursor.getColumnIndexOrThrow("cibilScore");
      final int _cursorIndexOfChannelPresentInt = _cursor.getColumnIndexOrThrow("channelPresentInt");
      final int _cursorIndexOfReferenceContact = _cursor.getColumnIndexOrThrow("referenceContact");
      final DBUser _result;
      // LIMIT 1 means at most one row, so moveToFirst returns false only when DBUser is empty.
      if(_cursor.moveToFirst()) {
        _result = new DBUser();
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final String _tmpCognitoUserID;
        _tmpCognitoUserID = _cursor.getString(_cursorIndexOfCognitoUserID);
        _result.setCognitoUserID(_tmpCognitoUserID);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpPersonalEmailID;
        _tmpPersonalEmailID = _cursor.getString(_cursorIndexOfPersonalEmailID);
        _result.setPersonalEmailID(_tmpPersonalEmailID);
        final String _tmpOfficialEmailID;
        _tmpOfficialEmailID = _cursor.getString(_cursorIndexOfOfficialEmailID);
        _result.setOfficialEmailID(_tmpOfficialEmailID);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        _result.setMobileNo(_tmpMobileNo);
        final String _tmpFacebookID;
        _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
        _result.setFacebookID(_tmpFacebookID);
        final String _tmpLinkedInID;
        _tmpLinkedInID = _cursor.getString(_cursorIndexOfLinkedInID);
        _result.setLinkedInID(_tmpLinkedInID);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpMaritalStatus;
        _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
        _result.setMaritalStatus(_tmpMaritalStatus);
        final String _tmpPanNumber;
        _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        _result.setPanNumber(_tmpPanNumber);
        final String _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getString(_cursorIndexOfOrganizationID);
        _result.setOrganizationID(_tmpOrganizationID);
        final String _tmpEmploymentType;
        _tmpEmploymentType = _cursor.getString(_cursorIndexOfEmploymentType);
        _result.setEmploymentType(_tmpEmploymentType);
        final String _tmpIndustry;
        _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        _result.setIndustry(_tmpIndustry);
        final int _tmpExperienceInMonths;
        // Numeric fields are read as in the other queries, int for experienceInMonths and long for
        // the two amount columns below.
        _tmpExperienceInMonths = _cursor.getInt(_cursorIndexOfExperienceInMonths);
        _result.setExperienceInMonths(_tmpExperienceInMonths);
        final String _tmpHighestEducationalDegree;
        _tmpHighestEducationalDegree = _cursor.getString(_cursorIndexOfHighestEducationalDegree);
        _result.setHighestEducationalDegree(_tmpHighestEducationalDegree);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _result.setUpdatedBy(_tmpUpdatedBy);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final long _tmpExpenseOtherEmis;
        _tmpExpenseOtherEmis = _cursor.getLong(_cursorIndexOfExpenseOtherEmis);
        _result.setExpenseOtherEmis(_tmpExpenseOtherEmis);
        final long _tmpAmountOutStanding;
        _tmpAmountOutStanding = _cursor.getLong(_cursorIndexOfAmountOutStanding);
        _result.setAmountOutStanding(_tmpAmountOutStanding);
        final int _tmpNoOfLoans;
        _tmpNoOfLoans = _cursor.getInt(_cursorIndexOfNoOfLoans);
        _result.setNoOfLoans(_tmpNoOfLoans);
        final String _tmpInstitutionID;
        _tmpInstitutionID = _cursor.getString(_cursorIndexOfInstitutionID);
        _result.setInstitutionID(_tmpInstitutionID);
        final String _tmpNationality;
        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        _result.setNationality(_tmpNationality);
        final String _tmpPreferencesString;
        _tmpPreferencesString = _cursor.getString(_cursorIndexOfPreferencesString);
        _result.setPreferencesString(_tmpPreferencesString);
        final int _tmpCibilScore;
        _tmpCibilScore = _cursor.getInt(_cursorIndexOfCibilScore);
        _result.setCibilScore(_tmpCibilScore);
        final int _tmpChannelPresentInt;
        _tmpChannelPresentInt = _cursor.getInt(_cursorIndexOfChannelPresentInt);
        _result.setChannelPresentInt(_tmpChannelPresentInt);
        final String _tmpReferenceContact;
        _tmpReferenceContact = _cursor.getString(_cursorIndexOfReferenceContact);
        _result.setReferenceContact(_tmpReferenceContact);
      } else {
        // Empty table: null is returned instead of an exception, unlike findUser.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed here on every path, because this method finishes using the
      // statement before it returns, unlike the RxJava methods.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single for one stored user, deferred until subscription. The query is the same as
   * getUser's, but an empty table becomes an EmptyResultSetException error instead of null.
   */
  @Override
  public Single<DBUser> findUser() {
    final String _sql = "SELECT * FROM DBUser LIMIT 1";
    // Acquired now and kept for the life of the returned callable; finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DBUser>() {
      @Override
      public DBUser call() throws Exception {
        // Runs on each subscription, so a resubscribe reads the table again and can see rows
        // written since the Single was created.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCognitoUserID = _cursor.getColumnIndexOrThrow("cognitoUserID");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfPersonalEmailID = _cursor.getColumnIndexOrThrow("personalEmailID");
          final int _cursorIndexOfOfficialEmailID = _cursor.getColumnIndexOrThrow("officialEmailID");
          final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
          final int _cursorIndexOfFacebookID = _cursor.getColumnIndexOrThrow("facebookID");
          final int _cursorIndexOfLinkedInID = _cursor.getColumnIndexOrThrow("linkedInID");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
          final int _cursorIndexOfPanNumber = _cursor.getColumnIndexOrThrow("panNumber");
          final int _cursorIndexOfOrganizationID = _cursor.getColumnIndexOrThrow("organizationID");
          final int _cursorIndexOfEmploymentType = _cursor.getColumnIndexOrThrow("employmentType");
          final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
          final int _cursorIndexOfExperienceInMonths = _cursor.getColumnIndexOrThrow("experienceInMonths");
          final int _cursorIndexOfHighestEducationalDegree = _cursor.getColumnIndexOrThrow("highestEducationalDegree");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
          final int _cursorIndexOfExpenseOtherEmis = _cursor.getColumnIndexOrThrow("expenseOtherEmis");
          final int _cursorIndexOfAmountOutStanding = _cursor.getColumnIndexOrThrow("amountOutStanding");
          final int _cursorIndexOfNoOfLoans = _cursor.getColumnIndexOrThrow("noOfLoans");
          final int _cursorIndexOfInstitutionID = _cursor.getColumnIndexOrThrow("institutionID");
          final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
          final int _cursorIndexOfPreferencesString = _cursor.getColumnIndexOrThrow("preferencesString");
          final int _cursorIndexOfCibilScore = _cursor.getColumnIndexOrThrow("cibilScore");
          final int _cursorIndexOfChannelPresentInt = _cursor.getColumnIndexOrThrow("channelPresentInt");
          final int _cursorIndexOfReferenceContact = _cursor.getColumnIndexOrThrow("referenceContact");
          final DBUser _result;
          // Only the first row is read; the field-by-field mapping is identical to getUser.
          if(_cursor.moveToFirst()) {
            _result = new DBUser();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final String _tmpCognitoUserID;
            _tmpCognitoUserID = _cursor.getString(_cursorIndexOfCognitoUserID);
            _result.setCognitoUserID(_tmpCognitoUserID);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpPersonalEmailID;
            _tmpPersonalEmailID = _cursor.getString(_cursorIndexOfPersonalEmailID);
            _result.setPersonalEmailID(_tmpPersonalEmailID);
            final String _tmpOfficialEmailID;
            _tmpOfficialEmailID = _cursor.getString(_cursorIndexOfOfficialEmailID);
            _result.setOfficialEmailID(_tmpOfficialEmailID);
            final String _tmpMobileNo;
            _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            _result.setMobileNo(_tmpMobileNo);
            final String _tmpFacebookID;
            _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
            _result.setFacebookID(_tmpFacebookID);
            final String _tmpLinkedInID;
            _tmpLinkedInID = _cursor.getString(_cursorIndexOfLinkedInID);
            _result.setLinkedInID(_tmpLinkedInID);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            _result.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final String _tmpMaritalStatus;
            _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
            _result.setMaritalStatus(_tmpMaritalStatus);
            final String _tmpPanNumber;
            _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
            _result.setPanNumber(_tmpPanNumber);
            final String _tmpOrganizationID;
            _tmpOrganizationID = _cursor.getString(_cursorIndexOfOrganizationID);
            _result.setOrganizationID(_tmpOrganizationID);
            final String _tmpEmploymentType;
            _tmpEmploymentType = _cursor.getString(_cursorIndexOfEmploymentType);
            _result.setEmploymentType(_tmpEmploymentType);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            _result.setIndustry(_tmpIndustry);
            final int _tmpExperienceInMonths;
            // experienceInMonths is read as an int, the same as in every other query here.
            _tmpExperienceInMonths = _cursor.getInt(_cursorIndexOfExperienceInMonths);
            _result.setExperienceInMonths(_tmpExperienceInMonths);
            final String _tmpHighestEducationalDegree;
            _tmpHighestEducationalDegree = _cursor.getString(_cursorIndexOfHighestEducationalDegree);
            _result.setHighestEducationalDegree(_tmpHighestEducationalDegree);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _result.setUpdatedBy(_tmpUpdatedBy);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            _result.setDesignation(_tmpDesignation);
            final long _tmpExpenseOtherEmis;
            _tmpExpenseOtherEmis = _cursor.getLong(_cursorIndexOfExpenseOtherEmis);
            _result.setExpenseOtherEmis(_tmpExpenseOtherEmis);
            final long _tmpAmountOutStanding;
            _tmpAmountOutStanding = _cursor.getLong(_cursorIndexOfAmountOutStanding);
            _result.setAmountOutStanding(_tmpAmountOutStanding);
            final int _tmpNoOfLoans;
            _tmpNoOfLoans = _cursor.getInt(_cursorIndexOfNoOfLoans);
            _result.setNoOfLoans(_tmpNoOfLoans);
            final String _tmpInstitutionID;
            _tmpInstitutionID = _cursor.getString(_cursorIndexOfInstitutionID);
            _result.setInstitutionID(_tmpInstitutionID);
            final String _tmpNationality;
            _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            _result.setNationality(_tmpNationality);
            final String _tmpPreferencesString;
            _tmpPreferencesString = _cursor.getString(_cursorIndexOfPreferencesString);
            _result.setPreferencesString(_tmpPreferencesString);
            final int _tmpCibilScore;
            _tmpCibilScore = _cursor.getInt(_cursorIndexOfCibilScore);
            _result.setCibilScore(_tmpCibilScore);
            final int _tmpChannelPresentInt;
            _tmpChannelPresentInt = _cursor.getInt(_cursorIndexOfChannelPresentInt);
            _result.setChannelPresentInt(_tmpChannelPresentInt);
            final String _tmpReferenceContact;
            _tmpReferenceContact = _cursor.getString(_cursorIndexOfReferenceContact);
            _result.setReferenceContact(_tmpReferenceContact);
          } else {
            // No row: _result stays null here and is turned into an error just below.
            _result = null;
          }
          // A Single cannot emit null in RxJava 2, so an empty table is reported as
          // EmptyResultSetException carrying the SQL text, which subscribers receive through
          // onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally also covers the throw above, so the cursor is closed before the
          // error reaches the subscriber.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is collected, since each subscription
      // re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Maybe that, when no exception occurs, succeeds with an Optional holding the first
   * stored user, or Optional.empty() when the table is empty. Because the callable never returns
   * null, the Maybe does not complete empty; callers check the Optional instead of handling
   * EmptyResultSetException.
   */
  @Override
  public Maybe<Optional<DBUser>> findUser1() {
    final String _sql = "SELECT * FROM DBUser LIMIT 1";
    // Acquired once and reused by every subscription until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable runs call on subscription; a thrown exception, such as a missing column
    // from getColumnIndexOrThrow, becomes onError.
    return Maybe.fromCallable(new Callable<Optional<DBUser>>() {
      @Override
      public Optional<DBUser> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfCognitoUserID = _cursor.getColumnIndexOrThrow("cognitoUserID");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfPersonalEmailID = _cursor.getColumnIndexOrThrow("personalEmailID");
          final int _cursorIndexOfOfficialEmailID = _cursor.getColumnIndexOrThrow("officialEmailID");
          final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
          final int _cursorIndexOfFacebookID = _cursor.getColumnIndexOrThrow("facebookID");
          final int _cursorIndexOfLinkedInID = _cursor.getColumnIndexOrThrow("linkedInID");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
          final int _cursorIndexOfPanNumber = _cursor.getColumnIndexOrThrow("panNumber");
          final int _cursorIndexOfOrganizationID = _cursor.getColumnIndexOrThrow("organizationID");
          final int _cursorIndexOfEmploymentType = _cursor.getColumnIndexOrThrow("employmentType");
          final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
          final int _cursorIndexOfExperienceInMonths = _cursor.getColumnIndexOrThrow("experienceInMonths");
          final int _cursorIndexOfHighestEducationalDegree = _cursor.getColumnIndexOrThrow("highestEducationalDegree");
          final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedBy");
          final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
          final int _cursorIndexOfExpenseOtherEmis = _cursor.getColumnIndexOrThrow("expenseOtherEmis");
          final int _cursorIndexOfAmountOutStanding = _cursor.getColumnIndexOrThrow("amountOutStanding");
          final int _cursorIndexOfNoOfLoans = _cursor.getColumnIndexOrThrow("noOfLoans");
          final int _cursorIndexOfInstitutionID = _cursor.getColumnIndexOrThrow("institutionID");
          final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
          final int _cursorIndexOfPreferencesString = _cursor.getColumnIndexOrThrow("preferencesString");
          final int _cursorIndexOfCibilScore = _cursor.getColumnIndexOrThrow("cibilScore");
          final int _cursorIndexOfChannelPresentInt = _cursor.getColumnIndexOrThrow("channelPresentInt");
          final int _cursorIndexOfReferenceContact = _cursor.getColumnIndexOrThrow("referenceContact");
          final DBUser _result;
          // An empty cursor leaves _result null, which is allowed here because it is wrapped below
          // rather than thrown.
          if(_cursor.moveToFirst()) {
            _result = new DBUser();
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _result.setUserID(_tmpUserID);
            final String _tmpCognitoUserID;
            _tmpCognitoUserID = _cursor.getString(_cursorIndexOfCognitoUserID);
            _result.setCognitoUserID(_tmpCognitoUserID);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpPersonalEmailID;
            _tmpPersonalEmailID = _cursor.getString(_cursorIndexOfPersonalEmailID);
            _result.setPersonalEmailID(_tmpPersonalEmailID);
            final String _tmpOfficialEmailID;
            _tmpOfficialEmailID = _cursor.getString(_cursorIndexOfOfficialEmailID);
            _result.setOfficialEmailID(_tmpOfficialEmailID);
            final String _tmpMobileNo;
            _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            _result.setMobileNo(_tmpMobileNo);
            final String _tmpFacebookID;
            _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
            _result.setFacebookID(_tmpFacebookID);
            final String _tmpLinkedInID;
            _tmpLinkedInID = _cursor.getString(_cursorIndexOfLinkedInID);
            _result.setLinkedInID(_tmpLinkedInID);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            _result.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final String _tmpMaritalStatus;
            _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
            _result.setMaritalStatus(_tmpMaritalStatus);
            final String _tmpPanNumber;
            _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
            _result.setPanNumber(_tmpPanNumber);
            final String _tmpOrganizationID;
            _tmpOrganizationID = _cursor.getString(_cursorIndexOfOrganizationID);
            _result.setOrganizationID(_tmpOrganizationID);
            final String _tmpEmploymentType;
            _tmpEmploymentType = _cursor.getString(_cursorIndexOfEmploymentType);
            _result.setEmploymentType(_tmpEmploymentType);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            _result.setIndustry(_tmpIndustry);
            final int _tmpExperienceInMonths;
            // Numeric columns use the same getInt and getLong choices as the other queries, so all
            // read paths produce identical DBUser objects for the same row.
            _tmpExperienceInMonths = _cursor.getInt(_cursorIndexOfExperienceInMonths);
            _result.setExperienceInMonths(_tmpExperienceInMonths);
            final String _tmpHighestEducationalDegree;
            _tmpHighestEducationalDegree = _cursor.getString(_cursorIndexOfHighestEducationalDegree);
            _result.setHighestEducationalDegree(_tmpHighestEducationalDegree);
            final String _tmpUpdatedBy;
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            _result.setUpdatedBy(_tmpUpdatedBy);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            _result.setDesignation(_tmpDesignation);
            final long _tmpExpenseOtherEmis;
            _tmpExpenseOtherEmis = _cursor.getLong(_cursorIndexOfExpenseOtherEmis);
            _result.setExpenseOtherEmis(_tmpExpenseOtherEmis);
            final long _tmpAmountOutStanding;
            _tmpAmountOutStanding = _cursor.getLong(_cursorIndexOfAmountOutStanding);
            _result.setAmountOutStanding(_tmpAmountOutStanding);
            final int _tmpNoOfLoans;
            _tmpNoOfLoans = _cursor.getInt(_cursorIndexOfNoOfLoans);
            _result.setNoOfLoans(_tmpNoOfLoans);
            final String _tmpInstitutionID;
            _tmpInstitutionID = _cursor.getString(_cursorIndexOfInstitutionID);
            _result.setInstitutionID(_tmpInstitutionID);
            final String _tmpNationality;
            _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            _result.setNationality(_tmpNationality);
            final String _tmpPreferencesString;
            _tmpPreferencesString = _cursor.getString(_cursorIndexOfPreferencesString);
            _result.setPreferencesString(_tmpPreferencesString);
            final int _tmpCibilScore;
            _tmpCibilScore = _cursor.getInt(_cursorIndexOfCibilScore);
            _result.setCibilScore(_tmpCibilScore);
            final int _tmpChannelPresentInt;
            _tmpChannelPresentInt = _cursor.getInt(_cursorIndexOfChannelPresentInt);
            _result.setChannelPresentInt(_tmpChannelPresentInt);
            final String _tmpReferenceContact;
            _tmpReferenceContact = _cursor.getString(_cursorIndexOfReferenceContact);
            _result.setReferenceContact(_tmpReferenceContact);
          } else {
            _result = null;
          }
          // ofNullable maps null to Optional.empty(), so an empty table gives an empty Optional
          // and one row gives a present one; the emitted Optional itself is never null.
          return Optional.ofNullable(_result);
        } finally {
          // The cursor is closed in finally on both the success and error paths.
          _cursor.close();
        }
      }

      // Statement release is tied to garbage collection of this callable, the same as in findAll
      // and findUser.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
