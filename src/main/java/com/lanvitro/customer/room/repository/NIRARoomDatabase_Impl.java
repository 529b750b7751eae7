/*
 * Defines the app's local SQLite schema and connects it to Room's runtime. createOpenHelper builds
 * a RoomOpenHelper whose delegate creates, drops and checks each table, and whose open hook
 * installs the live connection and starts change tracking. createInvalidationTracker registers the
 * same table names so observers hear about row changes. clearAllTables empties every table in one
 * transaction, then checkpoints and compacts the file. Each DAO getter builds its implementation
 * at most once per database object under the object's own monitor and caches it in a volatile
 * field. The table list is repeated in five places (create, drop, validate, tracker and clear),
 * and all five must change together when a table is added, renamed or removed.
 */
package com.lanvitro.customer.room.repository;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.lanvitro.customer.room.data.CompanyDao;
import com.lanvitro.customer.room.data.CompanyDao_Impl;
import com.lanvitro.customer.room.data.DBAadhaarDao;
import com.lanvitro.customer.room.data.DBAadhaarDao_Impl;
import com.lanvitro.customer.room.data.DBAddressDao;
import com.lanvitro.customer.room.data.DBAddressDao_Impl;
import com.lanvitro.customer.room.data.DBBankDao;
import com.lanvitro.customer.room.data.DBBankDao_Impl;
import com.lanvitro.customer.room.data.DBBureauDao;
import com.lanvitro.customer.room.data.DBBureauDao_Impl;
import com.lanvitro.customer.room.data.DBConfigurationDao;
import com.lanvitro.customer.room.data.DBConfigurationDao_Impl;
import com.lanvitro.customer.room.data.DBCreditlineDao;
import com.lanvitro.customer.room.data.DBCreditlineDao_Impl;
import com.lanvitro.customer.room.data.DBDocumentDao;
import com.lanvitro.customer.room.data.DBDocumentDao_Impl;
import com.lanvitro.customer.room.data.DBLoanDao;
import com.lanvitro.customer.room.data.DBLoanDao_Impl;
import com.lanvitro.customer.room.data.DBNBFCMappingDao;
import com.lanvitro.customer.room.data.DBNBFCMappingDao_Impl;
import com.lanvitro.customer.room.data.DBNotificationDao;
import com.lanvitro.customer.room.data.DBNotificationDao_Impl;
import com.lanvitro.customer.room.data.DBOrganizationDao;
import com.lanvitro.customer.room.data.DBOrganizationDao_Impl;
import com.lanvitro.customer.room.data.DBPhotoDao;
import com.lanvitro.customer.room.data.DBPhotoDao_Impl;
import com.lanvitro.customer.room.data.DBReferenceDao;
import com.lanvitro.customer.room.data.DBReferenceDao_Impl;
import com.lanvitro.customer.room.data.DBSalaryDao;
import com.lanvitro.customer.room.data.DBSalaryDao_Impl;
import com.lanvitro.customer.room.data.DBUserDao;
import com.lanvitro.customer.room.data.DBUserDao_Impl;
import com.lanvitro.customer.room.data.DBUserReferralDao;
import com.lanvitro.customer.room.data.DBUserReferralDao_Impl;
import com.lanvitro.customer.room.data.DBWorkFlowStateDao;
import com.lanvitro.customer.room.data.DBWorkFlowStateDao_Impl;
import com.lanvitro.customer.room.data.PaymentHistoryDao;
import com.lanvitro.customer.room.data.PaymentHistoryDao_Impl;
import com.lanvitro.customer.room.data.RoomOutstandingDueDao;
import com.lanvitro.customer.room.data.RoomOutstandingDueDao_Impl;
import com.lanvitro.customer.room.data.RoomPaymentDueDao;
import com.lanvitro.customer.room.data.RoomPaymentDueDao_Impl;
import com.lanvitro.customer.room.data.VendorDao;
import com.lanvitro.customer.room.data.VendorDao_Impl;
import com.lanvitro.customer.room.data.WorkFlowDao;
import com.lanvitro.customer.room.data.WorkFlowDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete Room database for this app. It creates and checks the schema for 24 entity tables,
 * tracks changes to them, and hands out one lazily built DAO instance per DAO type. All DAOs share
 * this database object's open helper and its transactions.
 */
@SuppressWarnings("unchecked")
public class NIRARoomDatabase_Impl extends NIRARoomDatabase {
  /**
   * Null until getPaymentHistoryDao first runs, then fixed for the life of this object. It is
   * volatile so that a thread on the getter's unsynchronized fast path, seeing a non-null
   * reference, also sees a fully constructed DAO. Every DAO field below follows the same rule with
   * its own getter.
   */
  private volatile PaymentHistoryDao _paymentHistoryDao;

  private volatile CompanyDao _companyDao;

  private volatile DBReferenceDao _dBReferenceDao;

  /**
   * Returned by getUserDao, not by a getter named after the DAO type. Several fields here are
   * reached through shorter getter names, so trace callers by the getter and not by the field
   * name.
   */
  private volatile DBUserDao _dBUserDao;

  /**
   * Handed out by getOutstandingDao. In the validation messages the OutstandingEMI table is tied
   * to an entity named RoomOutstandingDue, so the table, entity and getter names all differ.
   */
  private volatile RoomOutstandingDueDao _roomOutstandingDueDao;

  /**
   * Handed out by getPaymentDueDao. The PaymentDue table it sits beside has exactly the same
   * columns as PaymentHistory but is a separate table, so rows written through one DAO never show
   * up in the other.
   */
  private volatile RoomPaymentDueDao _roomPaymentDueDao;

  /**
   * Handed out by getNBFCMappingDao. The matching table is keyed on userId, so it holds at most
   * one mapping row per user.
   */
  private volatile DBNBFCMappingDao _dBNBFCMappingDao;

  private volatile DBUserReferralDao _dBUserReferralDao;

  private volatile DBNotificationDao _dBNotificationDao;

  /**
   * Handed out by getBankDao. The matching validation message ties the User_Bank table to an
   * entity named DBBank.
   */
  private volatile DBBankDao _dBBankDao;

  private volatile DBPhotoDao _dBPhotoDao;

  private volatile DBSalaryDao _dBSalaryDao;

  private volatile DBWorkFlowStateDao _dBWorkFlowStateDao;

  private volatile WorkFlowDao _workFlowDao;

  private volatile DBDocumentDao _dBDocumentDao;

  private volatile DBBureauDao _dBBureauDao;

  private volatile VendorDao _vendorDao;

  private volatile DBCreditlineDao _dBCreditlineDao;

  private volatile DBLoanDao _dBLoanDao;

  private volatile DBAddressDao _dBAddressDao;

  private volatile DBAadhaarDao _dBAadhaarDao;

  private volatile DBOrganizationDao _dBOrganizationDao;

  /**
   * There are 23 cached DAO fields but 24 tables. DBPinCode is created, tracked, validated and
   * cleared by this class, but no field here caches a DAO typed for it.
   */
  private volatile DBConfigurationDao _dBConfigurationDao;

  /**
   * Room calls this once while building the database. Nothing is opened here: it only wires the
   * schema callback into a helper from the configured factory, and the real open, with creation,
   * migration and identity checks, happens later on the first getWritableDatabase or
   * getReadableDatabase call.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) sets the schema version to 2. The two strings passed after this anonymous
    // delegate are the identity hash and an older-form hash. On open, RoomOpenHelper compares the
    // value stored in room_master_table against both and throws IllegalStateException if neither
    // matches. Any change to the table statements below must therefore change the first string and
    // the value written at the end of createAllTables in step.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the file is new, or after dropAllTables during a destructive rebuild. IF
      // NOT EXISTS keeps each statement harmless if a table already exists, but an existing table
      // keeps its old shape and is not altered.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and NOT NULL flags here must match the PaymentHistory block in
        // validateMigration. For example, monthlyEmi is INTEGER NOT NULL here and
        // Column("monthlyEmi", "INTEGER", true, 0) there; dropping NOT NULL on either side alone
        // makes a migrated database fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentHistory` (`loanHistoryID` TEXT NOT NULL, `loanID` TEXT, `userID` TEXT, `monthlyEmi` INTEGER NOT NULL, `principal` REAL NOT NULL, `interest` REAL NOT NULL, `paymentDate` TEXT, `remarks` TEXT, `paymentType` TEXT, `updatedBy` TEXT, `mobAppRemarks` TEXT, `createdDate` INTEGER, PRIMARY KEY(`loanHistoryID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`companyID` TEXT NOT NULL, `lastUpdatedDate` TEXT, `isPartner` INTEGER NOT NULL, PRIMARY KEY(`companyID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBReference` (`refDataID` TEXT NOT NULL, `refDataName` TEXT, `refDataType` TEXT, `lastUpdatedDate` TEXT, `lastUpdatedBy` TEXT, `isActive` INTEGER NOT NULL, PRIMARY KEY(`refDataID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBUser` (`userID` TEXT NOT NULL, `cognitoUserID` TEXT, `firstName` TEXT, `lastName` TEXT, `personalEmailID` TEXT, `officialEmailID` TEXT, `mobileNo` TEXT, `facebookID` TEXT, `linkedInID` TEXT, `dateOfBirth` TEXT, `gender` TEXT, `maritalStatus` TEXT, `panNumber` TEXT, `organizationID` TEXT, `employmentType` TEXT, `industry` TEXT, `experienceInMonths` INTEGER NOT NULL, `highestEducationalDegree` TEXT, `updatedBy` TEXT, `designation` TEXT, `expenseOtherEmis` INTEGER NOT NULL, `amountOutStanding` INTEGER NOT NULL, `noOfLoans` INTEGER NOT NULL, `institutionID` TEXT, `nationality` TEXT, `preferencesString` TEXT, `cibilScore` INTEGER NOT NULL, `channelPresentInt` INTEGER NOT NULL, `referenceContact` TEXT, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutstandingEMI` (`loanDueID` TEXT NOT NULL, `loanID` TEXT, `dueMonth` TEXT, `dueAmount` INTEGER NOT NULL, `latePaymentFee` INTEGER NOT NULL, `isPayNowOptionApplicable` INTEGER NOT NULL, `visibleLoanID` TEXT, `noOfDaysDelayed` INTEGER NOT NULL, PRIMARY KEY(`loanDueID`))");
        // PaymentDue repeats the PaymentHistory column set exactly, including loanHistoryID as the
        // primary key, yet is its own table. A change to one column list must be copied by hand if
        // both tables are to stay alike.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentDue` (`loanHistoryID` TEXT NOT NULL, `loanID` TEXT, `userID` TEXT, `monthlyEmi` INTEGER NOT NULL, `principal` REAL NOT NULL, `interest` REAL NOT NULL, `paymentDate` TEXT, `remarks` TEXT, `paymentType` TEXT, `updatedBy` TEXT, `mobAppRemarks` TEXT, `createdDate` INTEGER, PRIMARY KEY(`loanHistoryID`))");
        // The primary key is userId, not nbfcId. Two rows for one user cannot coexist, while
        // nbfcId itself may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NBFCMapping` (`nbfcId` TEXT, `userId` TEXT NOT NULL, `nbfc` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User_Referral` (`userId` TEXT NOT NULL, `referralCode` TEXT, `referralLink` TEXT, `eligibilityForReferral` TEXT, `referredByCode` TEXT, `referredBy` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notificationID` TEXT NOT NULL, `message` TEXT, `notificationDate` TEXT, `isRead` INTEGER NOT NULL, `toUserID` TEXT, PRIMARY KEY(`notificationID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User_Bank` (`bankID` TEXT NOT NULL, `userID` TEXT, `bankAccNo` TEXT, `ifscCode` TEXT, `bankStatementURL` TEXT, `updatedBy` TEXT, `statusCode` INTEGER NOT NULL, `statusMessage` TEXT, `retries` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `remarks` TEXT, `institutionId` TEXT, `perfiosAccountNumber` TEXT, `averageBankBalance` REAL NOT NULL, `isChequeBounceFound` INTEGER NOT NULL, `bankName` TEXT, `name` TEXT, `address` TEXT, `mobile` TEXT, `email` TEXT, `pan` TEXT, `noOfWindow` INTEGER NOT NULL, `updatedDate` TEXT, PRIMARY KEY(`bankID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`userID` TEXT NOT NULL, `profilePictureURL` TEXT, `updatedBy` TEXT, `uploadStatus` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `statusMessage` TEXT, `remarks` TEXT, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Salary` (`userID` TEXT NOT NULL, `monthlyIncome` INTEGER NOT NULL, `salarySlipURL` TEXT, `updatedBy` TEXT, `statusCode` INTEGER NOT NULL, `statusMessage` TEXT, `remarks` TEXT, `perfiosSalaryCreditDate` TEXT, `salaryCreditDate` TEXT, `perfiosSalaryCredit` REAL NOT NULL, `ocrFileName` TEXT, `stealeFileName` TEXT, `salaryDate` TEXT, `salary` REAL NOT NULL, `joiningDate` TEXT, `companyName` TEXT, `pan` TEXT, `name` TEXT, `bankName` TEXT, `bankAccNo` TEXT, `dob` TEXT, `gender` TEXT, `salaryMonth` TEXT, `salaryMode` TEXT, PRIMARY KEY(`userID`))");
        // The key is workFlowState, not userID. Two rows with the same state value cannot coexist,
        // whatever their userID, and userID itself may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkFlowState` (`userID` TEXT, `workFlowState` TEXT NOT NULL, `workFlowStatus` TEXT, `statusCode` INTEGER NOT NULL, `message` TEXT, `updatedBy` TEXT, `isWorkflowApplicable` INTEGER NOT NULL, PRIMARY KEY(`workFlowState`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkFlow` (`userID` TEXT NOT NULL, `currentStep` TEXT, `previousStep` TEXT, `nextStep` TEXT, PRIMARY KEY(`userID`))");
        // Keyed on documentType, so the table holds at most one row per document type, shared
        // across userID values. userID is nullable here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`userID` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `documentURL` TEXT, `documentListString` TEXT, `documentType` TEXT NOT NULL, `status` TEXT, `name` TEXT, PRIMARY KEY(`documentType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bureau` (`cibilID` TEXT NOT NULL, `userID` TEXT, `cibilTUScore` INTEGER NOT NULL, `plScore` INTEGER NOT NULL, `cibilTUScoreV2` INTEGER NOT NULL, `createdDate` TEXT, `updatedDate` TEXT, `cibilRequest` TEXT, `cibilResponse` TEXT, `cibilScore` INTEGER NOT NULL, `cibilParsedResponse` TEXT, `status` INTEGER NOT NULL, `bureauTUScoreV2` INTEGER NOT NULL, PRIMARY KEY(`cibilID`))");
        // The only table with an INTEGER AUTOINCREMENT key. SQLite tracks the highest id used in
        // its sequence table, so ids keep rising even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vendor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vendorId` TEXT, `name` TEXT, `minAmount` INTEGER NOT NULL, `maxAmount` INTEGER NOT NULL, `minTenure` TEXT, `tenureSlabs` TEXT)");
        // Keyed on userID, so each user has at most one credit-line row. creditLineID is a plain
        // nullable column, not the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBCreditLine` (`creditLineID` TEXT, `userID` TEXT NOT NULL, `preApprovedMaxAmount` INTEGER NOT NULL, `preApprovedMinAmount` INTEGER NOT NULL, `preApprovedInterestRate` REAL NOT NULL, `preApprovalDate` TEXT, `preApprovalMaxTenure` INTEGER NOT NULL, `preApprovalMinTenure` INTEGER NOT NULL, `preApprovalRemarks` TEXT, `preApprovalStatus` TEXT, `preApprovalErrorCode` INTEGER NOT NULL, `finalApprovedMaxAmount` INTEGER NOT NULL, `finalApprovedMinAmount` INTEGER NOT NULL, `finalApprovedInterestRate` REAL NOT NULL, `finalApprovedDate` TEXT, `finalApprovalRemarks` TEXT, `finalApprovalMaxTenure` INTEGER NOT NULL, `finalApprovalMinTenure` INTEGER NOT NULL, `finalApprovalStatus` TEXT, `finalApprovalErrorCode` INTEGER NOT NULL, `updatedBy` TEXT, `revisedInterestRate` REAL NOT NULL, `remarks` TEXT, `amountAvailable` INTEGER NOT NULL, `amountAvailed` INTEGER NOT NULL, `amountSaveForSocialConnect` REAL NOT NULL, `noOFLoans` INTEGER NOT NULL, `waitingForNBFCApproval` INTEGER NOT NULL, `nbfcApprovalWaitText` TEXT, `breachInNBFCApproval` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Loan` (`loanID` TEXT NOT NULL, `creditLineID` TEXT, `userID` TEXT, `amountWithdrawn` INTEGER NOT NULL, `approvedInterestRate` REAL NOT NULL, `withdrawalDate` TEXT, `tenureMonths` INTEGER NOT NULL, `applicableEmi` INTEGER NOT NULL, `remarks` TEXT, `updatedBy` TEXT, `loanStatus` TEXT, `totalAmountPayable` INTEGER NOT NULL, `interestApplicable` INTEGER NOT NULL, `visibleLoanID` TEXT, `outstandingAmount` INTEGER NOT NULL, `createdDate` INTEGER, `processingFee` INTEGER NOT NULL, `noOfEMIs` INTEGER NOT NULL, `loanPurpose` TEXT, `pickupScheduledTime` TEXT, `pickupScheduledDate` TEXT, `updatedDate` INTEGER, `principalOutstanding` INTEGER NOT NULL, `loanStartDate` TEXT, `bureauID` TEXT, `bankID` TEXT, `nbfcType` TEXT, `reuseMandate` INTEGER NOT NULL, `loanOpenDate` TEXT, `productType` TEXT, `vendorID` TEXT, PRIMARY KEY(`loanID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`userID` TEXT NOT NULL, `currentAddress` TEXT, `homeTownAddress` TEXT, `aadharAddress` TEXT, `updatedBy` TEXT, `residingSinceInMonths` INTEGER NOT NULL, `isSameAsAadhaarAddress` INTEGER NOT NULL, `riskTag` TEXT, `permanentAddress` TEXT, `rented` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Aadhaar` (`userID` TEXT NOT NULL, `aadhaarNumber` TEXT, `addressString` TEXT, `aadhaarVerificationStatus` TEXT, `aadharPhotoURL` TEXT, `updatedBy` TEXT, `statusCode` TEXT, `statusMessage` TEXT, `requestID` TEXT, `isMobileLinkedWithAadhaar` INTEGER NOT NULL, `mobileNoLinkedWithAadhaar` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Organization` (`organizationID` TEXT NOT NULL, `organizationName` TEXT, `industryType` TEXT, `isActive` INTEGER NOT NULL, `lastUpdatedDate` TEXT, `lastUpdatedBy` TEXT, `organizationCategory` TEXT, `industryID` TEXT, `domain` TEXT, `searchText` TEXT, `type` TEXT, `hasCustomizedCreditline` INTEGER NOT NULL, `isPartner` INTEGER NOT NULL, PRIMARY KEY(`organizationID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`key` TEXT NOT NULL, `value` TEXT, `isActive` INTEGER NOT NULL, `clientConfig` INTEGER NOT NULL, `serverConfig` INTEGER NOT NULL, `lastUpdatedDate` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBPinCode` (`pinCode` TEXT NOT NULL, `city` TEXT, `state` TEXT, `lastUpdatedDate` TEXT, `isActive` INTEGER NOT NULL, `riskTag` TEXT, PRIMARY KEY(`pinCode`))");
        // Room's bookkeeping table, created after the entity tables. dropAllTables never removes
        // it, so the stored identity hash survives a destructive rebuild until it is overwritten
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row however often this runs. The
        // string must equal the first hash given to the RoomOpenHelper constructor, or the
        // identity check on open throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92007490939a58fe1af1c763bd929046\")");
      }

      // Used when the database is rebuilt instead of migrated. It removes the 24 entity tables but
      // not room_master_table; createAllTables then recreates everything and rewrites the hash
      // row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS tolerates tables that an older schema never created, so a rebuild
        // from any earlier layout gets through this list without error.
        _db.execSQL("DROP TABLE IF EXISTS `PaymentHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Company`");
        _db.execSQL("DROP TABLE IF EXISTS `DBReference`");
        _db.execSQL("DROP TABLE IF EXISTS `DBUser`");
        _db.execSQL("DROP TABLE IF EXISTS `OutstandingEMI`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentDue`");
        _db.execSQL("DROP TABLE IF EXISTS `NBFCMapping`");
        _db.execSQL("DROP TABLE IF EXISTS `User_Referral`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `User_Bank`");
        _db.execSQL("DROP TABLE IF EXISTS `Photo`");
        _db.execSQL("DROP TABLE IF EXISTS `Salary`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkFlowState`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkFlow`");
        _db.execSQL("DROP TABLE IF EXISTS `Document`");
        _db.execSQL("DROP TABLE IF EXISTS `Bureau`");
        _db.execSQL("DROP TABLE IF EXISTS `Vendor`");
        _db.execSQL("DROP TABLE IF EXISTS `DBCreditLine`");
        _db.execSQL("DROP TABLE IF EXISTS `Loan`");
        _db.execSQL("DROP TABLE IF EXISTS `Address`");
        _db.execSQL("DROP TABLE IF EXISTS `Aadhaar`");
        _db.execSQL("DROP TABLE IF EXISTS `Organization`");
        _db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `DBPinCode`");
      }

      // Called by RoomOpenHelper after createAllTables on a new file. It forwards only to
      // callbacks registered on the database builder, so they run once per file creation and not
      // on later opens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when the builder registered no callback, so the null check is what
        // stops a NullPointerException on a plain setup.
        if (mCallbacks != null) {
          // Iterates by index with the size read once. Callbacks run in registration order, and
          // one added during the loop is not reached.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation or migration, so anything here affects each launch.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection before the tracker is set up and before callbacks run, so
        // code they trigger that reads the database through this object finds the connection
        // already in place.
        mDatabase = _db;
        // Prepares change tracking on this very connection. It must follow the assignment above
        // and come before callbacks, so writes made by a callback's onOpen are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper runs this after migrations on upgrade. For each of the 24 tables it builds
      // the expected TableInfo from literal column lists, reads the real one with TableInfo.read,
      // and throws IllegalStateException with both printed at the first mismatch. Tables after the
      // failing one are not checked, so fixing one error can reveal the next.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity equals the column count, 12 here, as each block below does with its own
        // count. Column(name, type, notNull, pkPosition) reads like this: loanHistoryID with true
        // and 1 means NOT NULL and first primary-key column, while 0 means the column is not part
        // of the key.
        final HashMap<String, TableInfo.Column> _columnsPaymentHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsPaymentHistory.put("loanHistoryID", new TableInfo.Column("loanHistoryID", "TEXT", true, 1));
        _columnsPaymentHistory.put("loanID", new TableInfo.Column("loanID", "TEXT", false, 0));
        _columnsPaymentHistory.put("userID", new TableInfo.Column("userID", "TEXT", false, 0));
        _columnsPaymentHistory.put("monthlyEmi", new TableInfo.Column("monthlyEmi", "INTEGER", true, 0));
        _columnsPaymentHistory.put("principal", new TableInfo.Column("principal", "REAL", true, 0));
        _columnsPaymentHistory.put("interest", new TableInfo.Column("interest", "REAL", true, 0));
        _columnsPaymentHistory.put("paymentDate", new TableInfo.Column("paymentDate", "TEXT", false, 0));
        _columnsPaymentHistory.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsPaymentHistory.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0));
        _columnsPaymentHistory.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsPaymentHistory.put("mobAppRemarks", new TableInfo.Column("mobAppRemarks", "TEXT", false, 0));
        _columnsPaymentHistory.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        // No foreign keys or indices are expected for any table in this method. A migration that
        // adds an index or foreign key to a table makes its TableInfo unequal, and validation
        // fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentHistory = new TableInfo("PaymentHistory", _columnsPaymentHistory, _foreignKeysPaymentHistory, _indicesPaymentHistory);
        // Reads the table's current shape back from the database file. If a migration never
        // created the table, the result carries no columns, and the comparison below fails with an
        // empty Found section.
        final TableInfo _existingPaymentHistory = TableInfo.read(_db, "PaymentHistory");
        // Any difference fails: a missing or extra column, a changed type, a different NOT NULL
        // flag or a moved primary key. For example, a migration that adds mobAppRemarks as TEXT
        // NOT NULL gives notNull true where false is expected, and this throws.
        if (! _infoPaymentHistory.equals(_existingPaymentHistory)) {
          // The message names the table, then the entity class in parentheses, then the expected
          // and found structures. It is often the only clue to which migration left the schema out
          // of step, so keep it when editing.
          throw new IllegalStateException("Migration didn't properly handle PaymentHistory(com.lanvitro.customer.room.data.PaymentHistory).\n"
                  + " Expected:\n" + _infoPaymentHistory + "\n"
                  + " Found:\n" + _existingPaymentHistory);
        }
        // Company has only three columns, and isPartner is NOT NULL. A migration that adds the
        // column must give it a default, or SQLite refuses to add a NOT NULL column to a table
        // that holds rows.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(3);
        _columnsCompany.put("companyID", new TableInfo.Column("companyID", "TEXT", true, 1));
        _columnsCompany.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0));
        _columnsCompany.put("isPartner", new TableInfo.Column("isPartner", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "Company");
        if (! _infoCompany.equals(_existingCompany)) {
          throw new IllegalStateException("Migration didn't properly handle Company(com.lanvitro.customer.room.data.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // The expected DBReference shape is rebuilt on each call. Nothing is cached between calls,
        // so the method's cost grows with table and column count and is paid on every validated
        // upgrade.
        final HashMap<String, TableInfo.Column> _columnsDBReference = new HashMap<String, TableInfo.Column>(6);
        _columnsDBReference.put("refDataID", new TableInfo.Column("refDataID", "TEXT", true, 1));
        _columnsDBReference.put("refDataName", new TableInfo.Column("refDataName", "TEXT", false, 0));
        _columnsDBReference.put("refDataType", new TableInfo.Column("refDataType", "TEXT", false, 0));
        _columnsDBReference.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0));
        _columnsDBReference.put("lastUpdatedBy", new TableInfo.Column("lastUpdatedBy", "TEXT", false, 0));
        _columnsDBReference.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBReference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBReference = new TableInfo("DBReference", _columnsDBReference, _foreignKeysDBReference, _indicesDBReference);
        final TableInfo _existingDBReference = TableInfo.read(_db, "DBReference");
        if (! _infoDBReference.equals(_existingDBReference)) {
          throw new IllegalStateException("Migration didn't properly handle DBReference(com.lanvitro.customer.room.data.DBReference).\n"
                  + " Expected:\n" + _infoDBReference + "\n"
                  + " Found:\n" + _existingDBReference);
        }
        // DBUser is the widest user table with 29 columns. Its nine INTEGER columns are each NOT
        // NULL, which any migration touching the table must keep, since a nullable INTEGER fails
        // here.
        final HashMap<String, TableInfo.Column> _columnsDBUser = new HashMap<String, TableInfo.Column>(29);
        _columnsDBUser.put("userID", new TableInfo.Column("userID", "TEXT", true, 1));
        _columnsDBUser.put("cognitoUserID", new TableInfo.Column("cognitoUserID", "TEXT", false, 0));
        _columnsDBUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsDBUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsDBUser.put("personalEmailID", new TableInfo.Column("personalEmailID", "TEXT", false, 0));
        _columnsDBUser.put("officialEmailID", new TableInfo.Column("officialEmailID", "TEXT", false, 0));
        _columnsDBUser.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0));
        _columnsDBUser.put("facebookID", new TableInfo.Column("facebookID", "TEXT", false, 0));
        _columnsDBUser.put("linkedInID", new TableInfo.Column("linkedInID", "TEXT", false, 0));
        _columnsDBUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsDBUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsDBUser.put("maritalStatus", new TableInfo.Column("maritalStatus", "TEXT", false, 0));
        _columnsDBUser.put("panNumber", new TableInfo.Column("panNumber", "TEXT", false, 0));
        _columnsDBUser.put("organizationID", new TableInfo.Column("organizationID", "TEXT", false, 0));
        _columnsDBUser.put("employmentType", new TableInfo.Column("employmentType", "TEXT", false, 0));
        _columnsDBUser.put("industry", new TableInfo.Column("industry", "TEXT", false, 0));
        _columnsDBUser.put("experienceInMonths", new TableInfo.Column("experienceInMonths", "INTEGER", true, 0));
        _columnsDBUser.put("highestEducationalDegree", new TableInfo.Column("highestEducationalDegree", "TEXT", false, 0));
        _columnsDBUser.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsDBUser.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsDBUser.put("expenseOtherEmis", new TableInfo.Column("expenseOtherEmis", "INTEGER", true, 0));
        _columnsDBUser.put("amountOutStanding", new TableInfo.Column("amountOutStanding", "INTEGER", true, 0));
        _columnsDBUser.put("noOfLoans", new TableInfo.Column("noOfLoans", "INTEGER", true, 0));
        _columnsDBUser.put("institutionID", new TableInfo.Column("institutionID", "TEXT", false, 0));
        _columnsDBUser.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsDBUser.put("preferencesString", new TableInfo.Column("preferencesString", "TEXT", false, 0));
        _columnsDBUser.put("cibilScore", new TableInfo.Column("cibilScore", "INTEGER", true, 0));
        _columnsDBUser.put("channelPresentInt", new TableInfo.Column("channelPresentInt", "INTEGER", true, 0));
        _columnsDBUser.put("referenceContact", new TableInfo.Column("referenceContact", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBUser = new TableInfo("DBUser", _columnsDBUser, _foreignKeysDBUser, _indicesDBUser);
        final TableInfo _existingDBUser = TableInfo.read(_db, "DBUser");
        if (! _infoDBUser.equals(_existingDBUser)) {
          throw new IllegalStateException("Migration didn't properly handle DBUser(com.lanvitro.customer.room.data.DBUser).\n"
                  + " Expected:\n" + _infoDBUser + "\n"
                  + " Found:\n" + _existingDBUser);
        }
        // The OutstandingEMI table maps to the RoomOutstandingDue entity, as the message below
        // shows. Table and class names differ, so search for both when renaming.
        final HashMap<String, TableInfo.Column> _columnsOutstandingEMI = new HashMap<String, TableInfo.Column>(8);
        _columnsOutstandingEMI.put("loanDueID", new TableInfo.Column("loanDueID", "TEXT", true, 1));
        _columnsOutstandingEMI.put("loanID", new TableInfo.Column("loanID", "TEXT", false, 0));
        _columnsOutstandingEMI.put("dueMonth", new TableInfo.Column("dueMonth", "TEXT", false, 0));
        _columnsOutstandingEMI.put("dueAmount", new TableInfo.Column("dueAmount", "INTEGER", true, 0));
        _columnsOutstandingEMI.put("latePaymentFee", new TableInfo.Column("latePaymentFee", "INTEGER", true, 0));
        _columnsOutstandingEMI.put("isPayNowOptionApplicable", new TableInfo.Column("isPayNowOptionApplicable", "INTEGER", true, 0));
        _columnsOutstandingEMI.put("visibleLoanID", new TableInfo.Column("visibleLoanID", "TEXT", false, 0));
        _columnsOutstandingEMI.put("noOfDaysDelayed", new TableInfo.Column("noOfDaysDelayed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutstandingEMI = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutstandingEMI = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutstandingEMI = new TableInfo("OutstandingEMI", _columnsOutstandingEMI, _foreignKeysOutstandingEMI, _indicesOutstandingEMI);
        final TableInfo _existingOutstandingEMI = TableInfo.read(_db, "OutstandingEMI");
        if (! _infoOutstandingEMI.equals(_existingOutstandingEMI)) {
          throw new IllegalStateException("Migration didn't properly handle OutstandingEMI(com.lanvitro.customer.room.data.RoomOutstandingDue).\n"
                  + " Expected:\n" + _infoOutstandingEMI + "\n"
                  + " Found:\n" + _existingOutstandingEMI);
        }
        // The expected column set is identical to PaymentHistory's, but this check is separate. A
        // migration that updates only one of the two tables passes that table's check and fails
        // here or there.
        final HashMap<String, TableInfo.Column> _columnsPaymentDue = new HashMap<String, TableInfo.Column>(12);
        _columnsPaymentDue.put("loanHistoryID", new TableInfo.Column("loanHistoryID", "TEXT", true, 1));
        _columnsPaymentDue.put("loanID", new TableInfo.Column("loanID", "TEXT", false, 0));
        _columnsPaymentDue.put("userID", new TableInfo.Column("userID", "TEXT", false, 0));
        _columnsPaymentDue.put("monthlyEmi", new TableInfo.Column("monthlyEmi", "INTEGER", true, 0));
        _columnsPaymentDue.put("principal", new TableInfo.Column("principal", "REAL", true, 0));
        _columnsPaymentDue.put("interest", new TableInfo.Column("interest", "REAL", true, 0));
        _columnsPaymentDue.put("paymentDate", new TableInfo.Column("paymentDate", "TEXT", false, 0));
        _columnsPaymentDue.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsPaymentDue.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0));
        _columnsPaymentDue.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsPaymentDue.put("mobAppRemarks", new TableInfo.Column("mobAppRemarks", "TEXT", false, 0));
        _columnsPaymentDue.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentDue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentDue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentDue = new TableInfo("PaymentDue", _columnsPaymentDue, _foreignKeysPaymentDue, _indicesPaymentDue);
        final TableInfo _existingPaymentDue = TableInfo.read(_db, "PaymentDue");
        if (! _infoPaymentDue.equals(_existingPaymentDue)) {
          throw new IllegalStateException("Migration didn't properly handle PaymentDue(com.lanvitro.customer.room.data.RoomPaymentDue).\n"
                  + " Expected:\n" + _infoPaymentDue + "\n"
                  + " Found:\n" + _existingPaymentDue);
        }
        // userId holds pkPosition 1 even though it is not the first column added to the map. Key
        // position comes from the last argument, not from order in this map or in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsNBFCMapping = new HashMap<String, TableInfo.Column>(3);
        _columnsNBFCMapping.put("nbfcId", new TableInfo.Column("nbfcId", "TEXT", false, 0));
        _columnsNBFCMapping.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsNBFCMapping.put("nbfc", new TableInfo.Column("nbfc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNBFCMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNBFCMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNBFCMapping = new TableInfo("NBFCMapping", _columnsNBFCMapping, _foreignKeysNBFCMapping, _indicesNBFCMapping);
        final TableInfo _existingNBFCMapping = TableInfo.read(_db, "NBFCMapping");
        if (! _infoNBFCMapping.equals(_existingNBFCMapping)) {
          throw new IllegalStateException("Migration didn't properly handle NBFCMapping(com.lanvitro.customer.dbModels.DBNBFCMapping).\n"
                  + " Expected:\n" + _infoNBFCMapping + "\n"
                  + " Found:\n" + _existingNBFCMapping);
        }
        // The entity for User_Referral lives in the dbModels package, as the message shows, unlike
        // most entities, which are in room.data. Look there when changing these columns.
        final HashMap<String, TableInfo.Column> _columnsUserReferral = new HashMap<String, TableInfo.Column>(6);
        _columnsUserReferral.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUserReferral.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0));
        _columnsUserReferral.put("referralLink", new TableInfo.Column("referralLink", "TEXT", false, 0));
        _columnsUserReferral.put("eligibilityForReferral", new TableInfo.Column("eligibilityForReferral", "TEXT", false, 0));
        _columnsUserReferral.put("referredByCode", new TableInfo.Column("referredByCode", "TEXT", false, 0));
        _columnsUserReferral.put("referredBy", new TableInfo.Column("referredBy", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserReferral = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserReferral = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserReferral = new TableInfo("User_Referral", _columnsUserReferral, _foreignKeysUserReferral, _indicesUserReferral);
        final TableInfo _existingUserReferral = TableInfo.read(_db, "User_Referral");
        if (! _infoUserReferral.equals(_existingUserReferral)) {
          throw new IllegalStateException("Migration didn't properly handle User_Referral(com.lanvitro.customer.dbModels.DBUserReferral).\n"
                  + " Expected:\n" + _infoUserReferral + "\n"
                  + " Found:\n" + _existingUserReferral);
        }
        // isRead is the only NOT NULL non-key column in Notification. Others, such as message and
        // toUserID, accept null, so readers must handle null text.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(5);
        _columnsNotification.put("notificationID", new TableInfo.Column("notificationID", "TEXT", true, 1));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsNotification.put("notificationDate", new TableInfo.Column("notificationDate", "TEXT", false, 0));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsNotification.put("toUserID", new TableInfo.Column("toUserID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle Notification(com.lanvitro.customer.dbModels.DBNotification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // At 23 columns, User_Bank mixes nullable TEXT with NOT NULL INTEGER and REAL columns.
        // averageBankBalance is REAL NOT NULL, so a null from an older schema fails validation.
        final HashMap<String, TableInfo.Column> _columnsUserBank = new HashMap<String, TableInfo.Column>(23);
        _columnsUserBank.put("bankID", new TableInfo.Column("bankID", "TEXT", true, 1));
        _columnsUserBank.put("userID", new TableInfo.Column("userID", "TEXT", false, 0));
        _columnsUserBank.put("bankAccNo", new TableInfo.Column("bankAccNo", "TEXT", false, 0));
        _columnsUserBank.put("ifscCode", new TableInfo.Column("ifscCode", "TEXT", false, 0));
        _columnsUserBank.put("bankStatementURL", new TableInfo.Column("bankStatementURL", "TEXT", false, 0));
        _columnsUserBank.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsUserBank.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0));
        _columnsUserBank.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0));
        _columnsUserBank.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0));
        _columnsUserBank.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0));
        _columnsUserBank.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsUserBank.put("institutionId", new TableInfo.Column("institutionId", "TEXT", false, 0));
        _columnsUserBank.put("perfiosAccountNumber", new TableInfo.Column("perfiosAccountNumber", "TEXT", false, 0));
        _columnsUserBank.put("averageBankBalance", new TableInfo.Column("averageBankBalance", "REAL", true, 0));
        _columnsUserBank.put("isChequeBounceFound", new TableInfo.Column("isChequeBounceFound", "INTEGER", true, 0));
        _columnsUserBank.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0));
        _columnsUserBank.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserBank.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUserBank.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsUserBank.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserBank.put("pan", new TableInfo.Column("pan", "TEXT", false, 0));
        _columnsUserBank.put("noOfWindow", new TableInfo.Column("noOfWindow", "INTEGER", true, 0));
        _columnsUserBank.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBank = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBank = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBank = new TableInfo("User_Bank", _columnsUserBank, _foreignKeysUserBank, _indicesUserBank);
        final TableInfo _existingUserBank = TableInfo.read(_db, "User_Bank");
        if (! _infoUserBank.equals(_existingUserBank)) {
          throw new IllegalStateException("Migration didn't properly handle User_Bank(com.lanvitro.customer.room.data.DBBank).\n"
                  + " Expected:\n" + _infoUserBank + "\n"
                  + " Found:\n" + _existingUserBank);
        }
        // Photo is keyed on userID, so at most one profile-photo row exists per user. uploadStatus
        // and statusCode are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(7);
        _columnsPhoto.put("userID", new TableInfo.Column("userID", "TEXT", true, 1));
        _columnsPhoto.put("profilePictureURL", new TableInfo.Column("profilePictureURL", "TEXT", false, 0));
        _columnsPhoto.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsPhoto.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0));
        _columnsPhoto.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0));
        _columnsPhoto.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0));
        _columnsPhoto.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto = new TableInfo("Photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final TableInfo _existingPhoto = TableInfo.read(_db, "Photo");
        if (! _infoPhoto.equals(_existingPhoto)) {
          throw new IllegalStateException("Migration didn't properly handle Photo(com.lanvitro.customer.room.data.DBPhoto).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // Salary has 24 columns, keyed on userID. Both salary and perfiosSalaryCredit are REAL NOT
        // NULL, while the date-like columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSalary = new HashMap<String, TableInfo.Column>(24);
        _columnsSalary.put("userID", new TableInfo.Column("userID", "TEXT", true, 1));
        _columnsSalary.put("monthlyIncome", new TableInfo.Column("monthlyIncome", "INTEGER", true, 0));
        _columnsSalary.put("salarySlipURL", new TableInfo.Column("salarySlipURL", "TEXT", false, 0));
        _columnsSalary.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsSalary.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0));
        _columnsSalary.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0));
        _columnsSalary.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsSalary.put("perfiosSalaryCreditDate", new TableInfo.Column("perfiosSalaryCreditDate", "TEXT", false, 0));
        _columnsSalary.put("salaryCreditDate", new TableInfo.Column("salaryCreditDate", "TEXT", false, 0));
        _columnsSalary.put("perfiosSalaryCredit", new TableInfo.Column("perfiosSalaryCredit", "REAL", true, 0));
        _columnsSalary.put("ocrFileName", new TableInfo.Column("ocrFileName", "TEXT", false, 0));
        _columnsSalary.put("stealeFileName", new TableInfo.Column("stealeFileName", "TEXT", false, 0));
        _columnsSalary.put("salaryDate", new TableInfo.Column("salaryDate", "TEXT", false, 0));
        _columnsSalary.put("salary", new TableInfo.Column("salary", "REAL", true, 0));
        _columnsSalary.put("joiningDate", new TableInfo.Column("joiningDate", "TEXT", false, 0));
        _columnsSalary.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0));
        _columnsSalary.put("pan", new TableInfo.Column("pan", "TEXT", false, 0));
        _columnsSalary.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSalary.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0));
        _columnsSalary.put("bankAccNo", new TableInfo.Column("bankAccNo", "TEXT", false, 0));
        _columnsSalary.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsSalary.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsSalary.put("salaryMonth", new TableInfo.Column("salaryMonth", "TEXT", false, 0));
        _columnsSalary.put("salaryMode", new TableInfo.Column("salaryMode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalary = new TableInfo("Salary", _columnsSalary, _foreignKeysSalary, _indicesSalary);
        final TableInfo _existingSalary = TableInfo.read(_db, "Salary");
        if (! _infoSalary.equals(_existingSalary)) {
          throw new IllegalStateException("Migration didn't properly handle Salary(com.lanvitro.customer.room.data.DBSalary).\n"
                  + " Expected:\n" + _infoSalary + "\n"
                  + " Found:\n" + _existingSalary);
        }
        // The expected map starts with a nullable userID holding pkPosition 0. This matches the
        // CREATE statement, which keys the table on workFlowState.
        final HashMap<String, TableInfo.Column> _columnsWorkFlowState = new HashMap<String, TableInfo.Column>(7);
        _columnsWorkFlowState.put("userID", new TableInfo.Column("userID", "TEXT", false, 0));
        _columnsWorkFlowState.put("workFlowState", new TableInfo.Column("workFlowState", "TEXT", true, 1));
        _columnsWorkFlowState.put("workFlowStatus", new TableInfo.Column("workFlowStatus", "TEXT", false, 0));
        _columnsWorkFlowState.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0));
        _columnsWorkFlowState.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsWorkFlowState.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsWorkFlowState.put("isWorkflowApplicable", new TableInfo.Column("isWorkflowApplicable", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkFlowState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkFlowState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkFlowState = new TableInfo("WorkFlowState", _columnsWorkFlowState, _foreignKeysWorkFlowState, _indicesWorkFlowState);
        final TableInfo _existingWorkFlowState = TableInfo.read(_db, "WorkFlowState");
        if (! _infoWorkFlowState.equals(_existingWorkFlowState)) {
          throw new IllegalStateException("Migration didn't properly handle WorkFlowState(com.lanvitro.customer.room.data.DBWorkFlowState).\n"
                  + " Expected:\n" + _infoWorkFlowState + "\n"
                  + " Found:\n" + _existingWorkFlowState);
        }
        // WorkFlow keeps one row per userID with three nullable step columns. That differs from
        // WorkFlowState, which is keyed on the state value.
        final HashMap<String, TableInfo.Column> _columnsWorkFlow = new HashMap<String, TableInfo.Column>(4);
        _columnsWorkFlow.put("userID", new TableInfo.Column("userID", "TEXT", true, 1));
        _columnsWorkFlow.put("currentStep", new TableInfo.Column("currentStep", "TEXT", false, 0));
        _columnsWorkFlow.put("previousStep", new TableInfo.Column("previousStep", "TEXT", false, 0));
        _columnsWorkFlow.put("nextStep", new TableInfo.Column("nextStep", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkFlow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkFlow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkFlow = new TableInfo("WorkFlow", _columnsWorkFlow, _foreignKeysWorkFlow, _indicesWorkFlow);
        final TableInfo _existingWorkFlow = TableInfo.read(_db, "WorkFlow");
        if (! _infoWorkFlow.equals(_existingWorkFlow)) {
          throw new IllegalStateException("Migration didn't properly handle WorkFlow(com.lanvitro.customer.room.data.WorkFlow).\n"
                  + " Expected:\n" + _infoWorkFlow + "\n"
                  + " Found:\n" + _existingWorkFlow);
        }
        // The key column documentType is declared after five other columns. Only its pkPosition 1,
        // not its place in the map, makes it the key.
        final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(8);
        _columnsDocument.put("userID", new TableInfo.Column("userID", "TEXT", false, 0));
        _columnsDocument.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsDocument.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0));
        _columnsDocument.put("documentURL", new TableInfo.Column("documentURL", "TEXT", false, 0));
        _columnsDocument.put("documentListString", new TableInfo.Column("documentListString", "TEXT", false, 0));
        _columnsDocument.put("documentType", new TableInfo.Column("documentType", "TEXT", true, 1));
        _columnsDocument.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(_db, "Document");
        if (! _infoDocument.equals(_existingDocument)) {
          throw new IllegalStateException("Migration didn't properly handle Document(com.lanvitro.customer.room.data.DBDocument).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        // Bureau has 13 columns, and every INTEGER column is NOT NULL, including status and the
        // score fields. TEXT columns such as cibilResponse stay nullable.
        final HashMap<String, TableInfo.Column> _columnsBureau = new HashMap<String, TableInfo.Column>(13);
        _columnsBureau.put("cibilID", new TableInfo.Column("cibilID", "TEXT", true, 1));
        _columnsBureau.put("userID", new TableInfo.Column("userID", "TEXT", false, 0));
        _columnsBureau.put("cibilTUScore", new TableInfo.Column("cibilTUScore", "INTEGER", true, 0));
        _columnsBureau.put("plScore", new TableInfo.Column("plScore", "INTEGER", true, 0));
        _columnsBureau.put("cibilTUScoreV2", new TableInfo.Column("cibilTUScoreV2", "INTEGER", true, 0));
        _columnsBureau.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsBureau.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0));
        _columnsBureau.put("cibilRequest", new TableInfo.Column("cibilRequest", "TEXT", false, 0));
        _columnsBureau.put("cibilResponse", new TableInfo.Column("cibilResponse", "TEXT", false, 0));
        _columnsBureau.put("cibilScore", new TableInfo.Column("cibilScore", "INTEGER", true, 0));
        _columnsBureau.put("cibilParsedResponse", new TableInfo.Column("cibilParsedResponse", "TEXT", false, 0));
        _columnsBureau.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsBureau.put("bureauTUScoreV2", new TableInfo.Column("bureauTUScoreV2", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBureau = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBureau = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBureau = new TableInfo("Bureau", _columnsBureau, _foreignKeysBureau, _indicesBureau);
        final TableInfo _existingBureau = TableInfo.read(_db, "Bureau");
        if (! _infoBureau.equals(_existingBureau)) {
          throw new IllegalStateException("Migration didn't properly handle Bureau(com.lanvitro.customer.room.data.DBBureau).\n"
                  + " Expected:\n" + _infoBureau + "\n"
                  + " Found:\n" + _existingBureau);
        }
        // Vendor's id is expected as INTEGER, NOT NULL, key position 1. AUTOINCREMENT is not part
        // of this column description, so it is not what this check compares.
        final HashMap<String, TableInfo.Column> _columnsVendor = new HashMap<String, TableInfo.Column>(7);
        _columnsVendor.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVendor.put("vendorId", new TableInfo.Column("vendorId", "TEXT", false, 0));
        _columnsVendor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVendor.put("minAmount", new TableInfo.Column("minAmount", "INTEGER", true, 0));
        _columnsVendor.put("maxAmount", new TableInfo.Column("maxAmount", "INTEGER", true, 0));
        _columnsVendor.put("minTenure", new TableInfo.Column("minTenure", "TEXT", false, 0));
        _columnsVendor.put("tenureSlabs", new TableInfo.Column("tenureSlabs", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVendor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVendor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVendor = new TableInfo("Vendor", _columnsVendor, _foreignKeysVendor, _indicesVendor);
        final TableInfo _existingVendor = TableInfo.read(_db, "Vendor");
        if (! _infoVendor.equals(_existingVendor)) {
          throw new IllegalStateException("Migration didn't properly handle Vendor(com.lanvitro.customer.room.data.Vendor).\n"
                  + " Expected:\n" + _infoVendor + "\n"
                  + " Found:\n" + _existingVendor);
        }
        // DBCreditLine carries 30 columns keyed on userID at pkPosition 1. creditLineID, the first
        // column, is nullable and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDBCreditLine = new HashMap<String, TableInfo.Column>(30);
        _columnsDBCreditLine.put("creditLineID", new TableInfo.Column("creditLineID", "TEXT", false, 0));
        _columnsDBCreditLine.put("userID", new TableInfo.Column("userID", "TEXT", true, 1));
        _columnsDBCreditLine.put("preApprovedMaxAmount", new TableInfo.Column("preApprovedMaxAmount", "INTEGER", true, 0));
        _columnsDBCreditLine.put("preApprovedMinAmount", new TableInfo.Column("preApprovedMinAmount", "INTEGER", true, 0));
        _columnsDBCreditLine.put("preApprovedInterestRate", new TableInfo.Column("preApprovedInterestRate", "REAL", true, 0));
        _columnsDBCreditLine.put("preApprovalDate", new TableInfo.Column("preApprovalDate", "TEXT", false, 0));
        _columnsDBCreditLine.put("preApprovalMaxTenure", new TableInfo.Column("preApprovalMaxTenure", "INTEGER", true, 0));
        _columnsDBCreditLine.put("preApprovalMinTenure", new TableInfo.Column("preApprovalMinTenure", "INTEGER", true, 0));
        _columnsDBCreditLine.put("preApprovalRemarks", new TableInfo.Column("preApprovalRemarks", "TEXT", false, 0));
        _columnsDBCreditLine.put("preApprovalStatus", new TableInfo.Column("preApprovalStatus", "TEXT", false, 0));
        _columnsDBCreditLine.put("preApprovalErrorCode", new TableInfo.Column("preApprovalErrorCode", "INTEGER", true, 0));
        _columnsDBCreditLine.put("finalApprovedMaxAmount", new TableInfo.Column("finalApprovedMaxAmount", "INTEGER", true, 0));
        _columnsDBCreditLine.put("finalApprovedMinAmount", new TableInfo.Column("finalApprovedMinAmount", "INTEGER", true, 0));
        _columnsDBCreditLine.put("finalApprovedInterestRate", new TableInfo.Column("finalApprovedInterestRate", "REAL", true, 0));
        _columnsDBCreditLine.put("finalApprovedDate", new TableInfo.Column("finalApprovedDate", "TEXT", false, 0));
        _columnsDBCreditLine.put("finalApprovalRemarks", new TableInfo.Column("finalApprovalRemarks", "TEXT", false, 0));
        _columnsDBCreditLine.put("finalApprovalMaxTenure", new TableInfo.Column("finalApprovalMaxTenure", "INTEGER", true, 0));
        _columnsDBCreditLine.put("finalApprovalMinTenure", new TableInfo.Column("finalApprovalMinTenure", "INTEGER", true, 0));
        _columnsDBCreditLine.put("finalApprovalStatus", new TableInfo.Column("finalApprovalStatus", "TEXT", false, 0));
        _columnsDBCreditLine.put("finalApprovalErrorCode", new TableInfo.Column("finalApprovalErrorCode", "INTEGER", true, 0));
        _columnsDBCreditLine.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsDBCreditLine.put("revisedInterestRate", new TableInfo.Column("revisedInterestRate", "REAL", true, 0));
        _columnsDBCreditLine.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsDBCreditLine.put("amountAvailable", new TableInfo.Column("amountAvailable", "INTEGER", true, 0));
        _columnsDBCreditLine.put("amountAvailed", new TableInfo.Column("amountAvailed", "INTEGER", true, 0));
        _columnsDBCreditLine.put("amountSaveForSocialConnect", new TableInfo.Column("amountSaveForSocialConnect", "REAL", true, 0));
        _columnsDBCreditLine.put("noOFLoans", new TableInfo.Column("noOFLoans", "INTEGER", true, 0));
        _columnsDBCreditLine.put("waitingForNBFCApproval", new TableInfo.Column("waitingForNBFCApproval", "INTEGER", true, 0));
        _columnsDBCreditLine.put("nbfcApprovalWaitText", new TableInfo.Column("nbfcApprovalWaitText", "TEXT", false, 0));
        _columnsDBCreditLine.put("breachInNBFCApproval", new TableInfo.Column("breachInNBFCApproval", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBCreditLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBCreditLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBCreditLine = new TableInfo("DBCreditLine", _columnsDBCreditLine, _foreignKeysDBCreditLine, _indicesDBCreditLine);
        final TableInfo _existingDBCreditLine = TableInfo.read(_db, "DBCreditLine");
        if (! _infoDBCreditLine.equals(_existingDBCreditLine)) {
          throw new IllegalStateException("Migration didn't properly handle DBCreditLine(com.lanvitro.customer.room.data.DBCreditLine).\n"
                  + " Expected:\n" + _infoDBCreditLine + "\n"
                  + " Found:\n" + _existingDBCreditLine);
        }
        // Loan is the widest table with 31 columns. createdDate and updatedDate are nullable
        // INTEGER, unlike the NOT NULL INTEGER amount columns, so the flag must match exactly for
        // each.
        final HashMap<String, TableInfo.Column> _columnsLoan = new HashMap<String, TableInfo.Column>(31);
        _columnsLoan.put("loanID", new TableInfo.Column("loanID", "TEXT", true, 1));
        _columnsLoan.put("creditLineID", new TableInfo.Column("creditLineID", "TEXT", false, 0));
        _columnsLoan.put("userID", new TableInfo.Column("userID", "TEXT", false, 0));
        _columnsLoan.put("amountWithdrawn", new TableInfo.Column("amountWithdrawn", "INTEGER", true, 0));
        _columnsLoan.put("approvedInterestRate", new TableInfo.Column("approvedInterestRate", "REAL", true, 0));
        _columnsLoan.put("withdrawalDate", new TableInfo.Column("withdrawalDate", "TEXT", false, 0));
        _columnsLoan.put("tenureMonths", new TableInfo.Column("tenureMonths", "INTEGER", true, 0));
        _columnsLoan.put("applicableEmi", new TableInfo.Column("applicableEmi", "INTEGER", true, 0));
        _columnsLoan.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsLoan.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsLoan.put("loanStatus", new TableInfo.Column("loanStatus", "TEXT", false, 0));
        _columnsLoan.put("totalAmountPayable", new TableInfo.Column("totalAmountPayable", "INTEGER", true, 0));
        _columnsLoan.put("interestApplicable", new TableInfo.Column("interestApplicable", "INTEGER", true, 0));
        _columnsLoan.put("visibleLoanID", new TableInfo.Column("visibleLoanID", "TEXT", false, 0));
        _columnsLoan.put("outstandingAmount", new TableInfo.Column("outstandingAmount", "INTEGER", true, 0));
        _columnsLoan.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        _columnsLoan.put("processingFee", new TableInfo.Column("processingFee", "INTEGER", true, 0));
        _columnsLoan.put("noOfEMIs", new TableInfo.Column("noOfEMIs", "INTEGER", true, 0));
        _columnsLoan.put("loanPurpose", new TableInfo.Column("loanPurpose", "TEXT", false, 0));
        _columnsLoan.put("pickupScheduledTime", new TableInfo.Column("pickupScheduledTime", "TEXT", false, 0));
        _columnsLoan.put("pickupScheduledDate", new TableInfo.Column("pickupScheduledDate", "TEXT", false, 0));
        _columnsLoan.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", false, 0));
        _columnsLoan.put("principalOutstanding", new TableInfo.Column("principalOutstanding", "INTEGER", true, 0));
        _columnsLoan.put("loanStartDate", new TableInfo.Column("loanStartDate", "TEXT", false, 0));
        _columnsLoan.put("bureauID", new TableInfo.Column("bureauID", "TEXT", false, 0));
        _columnsLoan.put("bankID", new TableInfo.Column("bankID", "TEXT", false, 0));
        _columnsLoan.put("nbfcType", new TableInfo.Column("nbfcType", "TEXT", false, 0));
        _columnsLoan.put("reuseMandate", new TableInfo.Column("reuseMandate", "INTEGER", true, 0));
        _columnsLoan.put("loanOpenDate", new TableInfo.Column("loanOpenDate", "TEXT", false, 0));
        _columnsLoan.put("productType", new TableInfo.Column("productType", "TEXT", false, 0));
        _columnsLoan.put("vendorID", new TableInfo.Column("vendorID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoan = new TableInfo("Loan", _columnsLoan, _foreignKeysLoan, _indicesLoan);
        final TableInfo _existingLoan = TableInfo.read(_db, "Loan");
        if (! _infoLoan.equals(_existingLoan)) {
          throw new IllegalStateException("Migration didn't properly handle Loan(com.lanvitro.customer.room.data.DBLoan).\n"
                  + " Expected:\n" + _infoLoan + "\n"
                  + " Found:\n" + _existingLoan);
        }
        // Address is keyed on userID. residingSinceInMonths, isSameAsAadhaarAddress and rented are
        // NOT NULL integers, the rest nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(10);
        _columnsAddress.put("userID", new TableInfo.Column("userID", "TEXT", true, 1));
        _columnsAddress.put("currentAddress", new TableInfo.Column("currentAddress", "TEXT", false, 0));
        _columnsAddress.put("homeTownAddress", new TableInfo.Column("homeTownAddress", "TEXT", false, 0));
        _columnsAddress.put("aadharAddress", new TableInfo.Column("aadharAddress", "TEXT", false, 0));
        _columnsAddress.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsAddress.put("residingSinceInMonths", new TableInfo.Column("residingSinceInMonths", "INTEGER", true, 0));
        _columnsAddress.put("isSameAsAadhaarAddress", new TableInfo.Column("isSameAsAadhaarAddress", "INTEGER", true, 0));
        _columnsAddress.put("riskTag", new TableInfo.Column("riskTag", "TEXT", false, 0));
        _columnsAddress.put("permanentAddress", new TableInfo.Column("permanentAddress", "TEXT", false, 0));
        _columnsAddress.put("rented", new TableInfo.Column("rented", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        if (! _infoAddress.equals(_existingAddress)) {
          throw new IllegalStateException("Migration didn't properly handle Address(com.lanvitro.customer.room.data.DBAddress).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // In this table statusCode is TEXT, while in User_Bank, Photo, Salary and WorkFlowState it
        // is INTEGER NOT NULL. Copying a column spec between tables must keep each table's own
        // type.
        final HashMap<String, TableInfo.Column> _columnsAadhaar = new HashMap<String, TableInfo.Column>(11);
        _columnsAadhaar.put("userID", new TableInfo.Column("userID", "TEXT", true, 1));
        _columnsAadhaar.put("aadhaarNumber", new TableInfo.Column("aadhaarNumber", "TEXT", false, 0));
        _columnsAadhaar.put("addressString", new TableInfo.Column("addressString", "TEXT", false, 0));
        _columnsAadhaar.put("aadhaarVerificationStatus", new TableInfo.Column("aadhaarVerificationStatus", "TEXT", false, 0));
        _columnsAadhaar.put("aadharPhotoURL", new TableInfo.Column("aadharPhotoURL", "TEXT", false, 0));
        _columnsAadhaar.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsAadhaar.put("statusCode", new TableInfo.Column("statusCode", "TEXT", false, 0));
        _columnsAadhaar.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0));
        _columnsAadhaar.put("requestID", new TableInfo.Column("requestID", "TEXT", false, 0));
        _columnsAadhaar.put("isMobileLinkedWithAadhaar", new TableInfo.Column("isMobileLinkedWithAadhaar", "INTEGER", true, 0));
        _columnsAadhaar.put("mobileNoLinkedWithAadhaar", new TableInfo.Column("mobileNoLinkedWithAadhaar", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAadhaar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAadhaar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAadhaar = new TableInfo("Aadhaar", _columnsAadhaar, _foreignKeysAadhaar, _indicesAadhaar);
        final TableInfo _existingAadhaar = TableInfo.read(_db, "Aadhaar");
        if (! _infoAadhaar.equals(_existingAadhaar)) {
          throw new IllegalStateException("Migration didn't properly handle Aadhaar(com.lanvitro.customer.room.data.DBAadhaar).\n"
                  + " Expected:\n" + _infoAadhaar + "\n"
                  + " Found:\n" + _existingAadhaar);
        }
        // Organization declares isPartner as INTEGER NOT NULL, as Company does. The two checks are
        // independent, so a migration must fix each table on its own.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(13);
        _columnsOrganization.put("organizationID", new TableInfo.Column("organizationID", "TEXT", true, 1));
        _columnsOrganization.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0));
        _columnsOrganization.put("industryType", new TableInfo.Column("industryType", "TEXT", false, 0));
        _columnsOrganization.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsOrganization.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0));
        _columnsOrganization.put("lastUpdatedBy", new TableInfo.Column("lastUpdatedBy", "TEXT", false, 0));
        _columnsOrganization.put("organizationCategory", new TableInfo.Column("organizationCategory", "TEXT", false, 0));
        _columnsOrganization.put("industryID", new TableInfo.Column("industryID", "TEXT", false, 0));
        _columnsOrganization.put("domain", new TableInfo.Column("domain", "TEXT", false, 0));
        _columnsOrganization.put("searchText", new TableInfo.Column("searchText", "TEXT", false, 0));
        _columnsOrganization.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsOrganization.put("hasCustomizedCreditline", new TableInfo.Column("hasCustomizedCreditline", "INTEGER", true, 0));
        _columnsOrganization.put("isPartner", new TableInfo.Column("isPartner", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganization = new TableInfo("Organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "Organization");
        if (! _infoOrganization.equals(_existingOrganization)) {
          throw new IllegalStateException("Migration didn't properly handle Organization(com.lanvitro.customer.room.data.DBOrganization).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // Configuration is keyed on a TEXT column named key. isActive, clientConfig and
        // serverConfig are NOT NULL integers, and value is nullable.
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(6);
        _columnsConfiguration.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsConfiguration.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsConfiguration.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsConfiguration.put("clientConfig", new TableInfo.Column("clientConfig", "INTEGER", true, 0));
        _columnsConfiguration.put("serverConfig", new TableInfo.Column("serverConfig", "INTEGER", true, 0));
        _columnsConfiguration.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        final TableInfo _existingConfiguration = TableInfo.read(_db, "Configuration");
        if (! _infoConfiguration.equals(_existingConfiguration)) {
          throw new IllegalStateException("Migration didn't properly handle Configuration(com.lanvitro.customer.room.data.DBConfiguration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        // DBPinCode is the last table checked. Its entity comes from the dbModels package, and no
        // DAO getter in this class covers it, though it is created, tracked and cleared like the
        // rest.
        final HashMap<String, TableInfo.Column> _columnsDBPinCode = new HashMap<String, TableInfo.Column>(6);
        _columnsDBPinCode.put("pinCode", new TableInfo.Column("pinCode", "TEXT", true, 1));
        _columnsDBPinCode.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsDBPinCode.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsDBPinCode.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0));
        _columnsDBPinCode.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsDBPinCode.put("riskTag", new TableInfo.Column("riskTag", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBPinCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBPinCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBPinCode = new TableInfo("DBPinCode", _columnsDBPinCode, _foreignKeysDBPinCode, _indicesDBPinCode);
        final TableInfo _existingDBPinCode = TableInfo.read(_db, "DBPinCode");
        if (! _infoDBPinCode.equals(_existingDBPinCode)) {
          throw new IllegalStateException("Migration didn't properly handle DBPinCode(com.lanvitro.customer.dbModels.DBPinCode).\n"
                  + " Expected:\n" + _infoDBPinCode + "\n"
                  + " Found:\n" + _existingDBPinCode);
        }
      }
    }, "92007490939a58fe1af1c763bd929046", "2bb577ebdd4adaf25747b65affb25d24");
    // Packs the context, the database file name from Room's configuration and the callback built
    // above into the form the SQLite helper factory expects. The name is passed through unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper type. Returning it unopened
    // leaves creation, migration and validation to the first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The names passed here let observers register interest in these tables. A table left out of
   * this list cannot be observed, so a new table must be added here as well as in the schema
   * methods.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The order matches createAllTables but carries no meaning. The tracker keys on names, so a
    // spelling here must match the CREATE statement exactly, including case and the underscore in
    // User_Bank and User_Referral.
    return new InvalidationTracker(this, "PaymentHistory","Company","DBReference","DBUser","OutstandingEMI","PaymentDue","NBFCMapping","User_Referral","Notification","User_Bank","Photo","Salary","WorkFlowState","WorkFlow","Document","Bureau","Vendor","DBCreditLine","Loan","Address","Aadhaar","Organization","Configuration","DBPinCode");
  }

  /**
   * Empties every entity table while keeping the schema and room_master_table. Rows are deleted
   * but no table is dropped, so the stored identity hash and version stay valid.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread. The deletes, checkpoint and VACUUM below can take
    // long enough to block the UI.
    super.assertNotMainThread();
    // Opening the writable database may first trigger creation or migration and validation, so a
    // schema mismatch can surface here as an exception before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 24 DELETEs share one transaction, so readers never see some tables emptied while
      // others still hold rows.
      super.beginTransaction();
      // No foreign keys are declared in any table, since validateMigration expects empty key sets,
      // so the order of these DELETE statements has no constraint to respect. A new table needs
      // one more line inside the transaction.
      _db.execSQL("DELETE FROM `PaymentHistory`");
      _db.execSQL("DELETE FROM `Company`");
      _db.execSQL("DELETE FROM `DBReference`");
      _db.execSQL("DELETE FROM `DBUser`");
      _db.execSQL("DELETE FROM `OutstandingEMI`");
      _db.execSQL("DELETE FROM `PaymentDue`");
      _db.execSQL("DELETE FROM `NBFCMapping`");
      _db.execSQL("DELETE FROM `User_Referral`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `User_Bank`");
      _db.execSQL("DELETE FROM `Photo`");
      _db.execSQL("DELETE FROM `Salary`");
      _db.execSQL("DELETE FROM `WorkFlowState`");
      _db.execSQL("DELETE FROM `WorkFlow`");
      _db.execSQL("DELETE FROM `Document`");
      _db.execSQL("DELETE FROM `Bureau`");
      // Deleting from Vendor does not reset its AUTOINCREMENT counter, so rows inserted afterwards
      // get ids above the highest one ever used.
      _db.execSQL("DELETE FROM `Vendor`");
      _db.execSQL("DELETE FROM `DBCreditLine`");
      _db.execSQL("DELETE FROM `Loan`");
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `Aadhaar`");
      _db.execSQL("DELETE FROM `Organization`");
      _db.execSQL("DELETE FROM `Configuration`");
      _db.execSQL("DELETE FROM `DBPinCode`");
      // Reached only if all 24 DELETE statements succeed. If any of them throws, endTransaction in
      // the finally block rolls the whole batch back, and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction through this database object rather than on the raw connection, so
      // Room's own bookkeeping around transactions stays in step with the begin call above.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller had an outer transaction open, endTransaction above only closed the nested
      // level, and VACUUM would fail inside a transaction. The check skips compaction in that case
      // instead of throwing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim pages freed by the deletes, so the on-disk size shrinks. It
        // runs only when no transaction is active on this connection.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking: a volatile read returns the cached DAO without locking, and only
   * the first callers take the monitor to build it. At most one PaymentHistoryDao_Impl is made per
   * database object, and every later caller gets that same instance.
   */
  @Override
  public PaymentHistoryDao getPaymentHistoryDao() {
    // Fast path with no lock. It is correct only because the field is volatile, since a
    // non-volatile field could expose a partly constructed DAO to another thread.
    if (_paymentHistoryDao != null) {
      return _paymentHistoryDao;
    } else {
      // Locks on this database object, the same monitor every DAO getter here uses. Concurrent
      // first-time creation of different DAOs is serialized, which is brief because it happens
      // only once per DAO.
      synchronized(this) {
        // Checks again inside the lock. Another thread may have built the DAO while this one
        // waited, and without this check a second instance would replace the first.
        if(_paymentHistoryDao == null) {
          _paymentHistoryDao = new PaymentHistoryDao_Impl(this);
        }
        // Returns from inside the synchronized block, so the reference read is the one this thread
        // wrote or saw under the lock.
        return _paymentHistoryDao;
      }
    }
  }

  /**
   * Same lazy, once-only pattern as getPaymentHistoryDao. The DAO built here targets the
   * three-column Company table.
   */
  @Override
  public CompanyDao getCompanyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  @Override
  public DBReferenceDao getDBReferenceDao() {
    if (_dBReferenceDao != null) {
      return _dBReferenceDao;
    } else {
      synchronized(this) {
        if(_dBReferenceDao == null) {
          _dBReferenceDao = new DBReferenceDao_Impl(this);
        }
        return _dBReferenceDao;
      }
    }
  }

  /**
   * Returns the DAO held in _dBUserDao. The getter drops the DB prefix that the type and field
   * carry, so it is found by this name.
   */
  @Override
  public DBUserDao getUserDao() {
    if (_dBUserDao != null) {
      return _dBUserDao;
    } else {
      synchronized(this) {
        if(_dBUserDao == null) {
          _dBUserDao = new DBUserDao_Impl(this);
        }
        return _dBUserDao;
      }
    }
  }

  /**
   * Returns the cached RoomOutstandingDueDao_Impl. The getter name does not contain Room or Due,
   * so searches for the type name miss call sites.
   */
  @Override
  public RoomOutstandingDueDao getOutstandingDao() {
    if (_roomOutstandingDueDao != null) {
      return _roomOutstandingDueDao;
    } else {
      synchronized(this) {
        if(_roomOutstandingDueDao == null) {
          _roomOutstandingDueDao = new RoomOutstandingDueDao_Impl(this);
        }
        return _roomOutstandingDueDao;
      }
    }
  }

  @Override
  public RoomPaymentDueDao getPaymentDueDao() {
    if (_roomPaymentDueDao != null) {
      return _roomPaymentDueDao;
    } else {
      synchronized(this) {
        if(_roomPaymentDueDao == null) {
          _roomPaymentDueDao = new RoomPaymentDueDao_Impl(this);
        }
        return _roomPaymentDueDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The returned DAO works over data keyed one row per userId, so an
   * insert for an existing user meets the primary key.
   */
  @Override
  public DBNBFCMappingDao getNBFCMappingDao() {
    if (_dBNBFCMappingDao != null) {
      return _dBNBFCMappingDao;
    } else {
      synchronized(this) {
        if(_dBNBFCMappingDao == null) {
          _dBNBFCMappingDao = new DBNBFCMappingDao_Impl(this);
        }
        return _dBNBFCMappingDao;
      }
    }
  }

  /**
   * Builds DBUserReferralDao_Impl once under this object's monitor. The getter name omits the DB
   * prefix of its type.
   */
  @Override
  public DBUserReferralDao getUserReferralDao() {
    if (_dBUserReferralDao != null) {
      return _dBUserReferralDao;
    } else {
      synchronized(this) {
        if(_dBUserReferralDao == null) {
          _dBUserReferralDao = new DBUserReferralDao_Impl(this);
        }
        return _dBUserReferralDao;
      }
    }
  }

  @Override
  public DBNotificationDao getDBNotificationDao() {
    if (_dBNotificationDao != null) {
      return _dBNotificationDao;
    } else {
      synchronized(this) {
        if(_dBNotificationDao == null) {
          _dBNotificationDao = new DBNotificationDao_Impl(this);
        }
        return _dBNotificationDao;
      }
    }
  }

  /**
   * Returns the DAO for bank data, cached in _dBBankDao. The getter is named getBankDao, not after
   * the DBBankDao type.
   */
  @Override
  public DBBankDao getBankDao() {
    if (_dBBankDao != null) {
      return _dBBankDao;
    } else {
      synchronized(this) {
        if(_dBBankDao == null) {
          _dBBankDao = new DBBankDao_Impl(this);
        }
        return _dBBankDao;
      }
    }
  }

  /**
   * Returns the Photo DAO cached in _dBPhotoDao, built at most once per database object under the
   * shared monitor.
   */
  @Override
  public DBPhotoDao getPhotoDao() {
    if (_dBPhotoDao != null) {
      return _dBPhotoDao;
    } else {
      synchronized(this) {
        if(_dBPhotoDao == null) {
          _dBPhotoDao = new DBPhotoDao_Impl(this);
        }
        return _dBPhotoDao;
      }
    }
  }

  @Override
  public DBSalaryDao getDBSalaryDao() {
    if (_dBSalaryDao != null) {
      return _dBSalaryDao;
    } else {
      synchronized(this) {
        if(_dBSalaryDao == null) {
          _dBSalaryDao = new DBSalaryDao_Impl(this);
        }
        return _dBSalaryDao;
      }
    }
  }

  @Override
  public DBWorkFlowStateDao getDBWorkFlowStateDao() {
    if (_dBWorkFlowStateDao != null) {
      return _dBWorkFlowStateDao;
    } else {
      synchronized(this) {
        if(_dBWorkFlowStateDao == null) {
          _dBWorkFlowStateDao = new DBWorkFlowStateDao_Impl(this);
        }
        return _dBWorkFlowStateDao;
      }
    }
  }

  @Override
  public WorkFlowDao getWorkFlowDao() {
    if (_workFlowDao != null) {
      return _workFlowDao;
    } else {
      synchronized(this) {
        if(_workFlowDao == null) {
          _workFlowDao = new WorkFlowDao_Impl(this);
        }
        return _workFlowDao;
      }
    }
  }

  @Override
  public DBDocumentDao getDBDocumentDao() {
    if (_dBDocumentDao != null) {
      return _dBDocumentDao;
    } else {
      synchronized(this) {
        if(_dBDocumentDao == null) {
          _dBDocumentDao = new DBDocumentDao_Impl(this);
        }
        return _dBDocumentDao;
      }
    }
  }

  @Override
  public DBBureauDao getDBBureauDao() {
    if (_dBBureauDao != null) {
      return _dBBureauDao;
    } else {
      synchronized(this) {
        if(_dBBureauDao == null) {
          _dBBureauDao = new DBBureauDao_Impl(this);
        }
        return _dBBureauDao;
      }
    }
  }

  @Override
  public VendorDao getVendorDao() {
    if (_vendorDao != null) {
      return _vendorDao;
    } else {
      synchronized(this) {
        if(_vendorDao == null) {
          _vendorDao = new VendorDao_Impl(this);
        }
        return _vendorDao;
      }
    }
  }

  /**
   * The getter uses the lower-case l spelling of its type, DBCreditlineDao, while the table is
   * named DBCreditLine. Match the exact case when searching.
   */
  @Override
  public DBCreditlineDao getDBCreditlineDao() {
    if (_dBCreditlineDao != null) {
      return _dBCreditlineDao;
    } else {
      synchronized(this) {
        if(_dBCreditlineDao == null) {
          _dBCreditlineDao = new DBCreditlineDao_Impl(this);
        }
        return _dBCreditlineDao;
      }
    }
  }

  @Override
  public DBLoanDao getDBLoanDao() {
    if (_dBLoanDao != null) {
      return _dBLoanDao;
    } else {
      synchronized(this) {
        if(_dBLoanDao == null) {
          _dBLoanDao = new DBLoanDao_Impl(this);
        }
        return _dBLoanDao;
      }
    }
  }

  /**
   * Same once-only creation under this object's lock. The DAO works over one Address row per
   * userID.
   */
  @Override
  public DBAddressDao getDBAddressDao() {
    if (_dBAddressDao != null) {
      return _dBAddressDao;
    } else {
      synchronized(this) {
        if(_dBAddressDao == null) {
          _dBAddressDao = new DBAddressDao_Impl(this);
        }
        return _dBAddressDao;
      }
    }
  }

  @Override
  public DBAadhaarDao getDBAadhaarDao() {
    if (_dBAadhaarDao != null) {
      return _dBAadhaarDao;
    } else {
      synchronized(this) {
        if(_dBAadhaarDao == null) {
          _dBAadhaarDao = new DBAadhaarDao_Impl(this);
        }
        return _dBAadhaarDao;
      }
    }
  }

  @Override
  public DBOrganizationDao getDBOrganizationDao() {
    if (_dBOrganizationDao != null) {
      return _dBOrganizationDao;
    } else {
      synchronized(this) {
        if(_dBOrganizationDao == null) {
          _dBOrganizationDao = new DBOrganizationDao_Impl(this);
        }
        return _dBOrganizationDao;
      }
    }
  }

  /**
   * Last of the 23 getters. As with the others, the first caller pays for construction under the
   * lock, and later callers read the volatile field without locking.
   */
  @Override
  public DBConfigurationDao getDBConfigurationDao() {
    if (_dBConfigurationDao != null) {
      return _dBConfigurationDao;
    } else {
      synchronized(this) {
        if(_dBConfigurationDao == null) {
          // Passing this ties the DAO to this database object for its whole life, so the cached
          // instance stays valid only as long as this database object is in use.
          _dBConfigurationDao = new DBConfigurationDao_Impl(this);
        }
        return _dBConfigurationDao;
      }
    }
  }
}
