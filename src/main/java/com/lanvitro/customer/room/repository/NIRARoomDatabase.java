/*
 * Declares the app's Room database: the @Database annotation lists the entity classes that become
 * tables and fixes the schema version, and DateTypeConverter is registered so Room can store the
 * types it converts. The class is abstract, and Room supplies the implementation, including a body
 * for each abstract getter that returns a DAO bound to this database. The factories in the di
 * package receive a NIRARoomDatabase from their providers and pass it to RoomModule, which yields
 * the DBUserDao and VendorDao they hand out.
 */
package com.lanvitro.customer.room.repository;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.dbModels.DBNotification;
import com.lanvitro.customer.dbModels.DBPinCode;
import com.lanvitro.customer.dbModels.DBUserReferral;
import com.lanvitro.customer.room.data.Company;
import com.lanvitro.customer.room.data.CompanyDao;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAadhaarDao;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBAddressDao;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBankDao;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBBureauDao;
import com.lanvitro.customer.room.data.DBConfiguration;
import com.lanvitro.customer.room.data.DBConfigurationDao;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBCreditlineDao;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBDocumentDao;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBLoanDao;
import com.lanvitro.customer.room.data.DBNBFCMappingDao;
import com.lanvitro.customer.room.data.DBNotificationDao;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBOrganizationDao;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBPhotoDao;
import com.lanvitro.customer.room.data.DBReference;
import com.lanvitro.customer.room.data.DBReferenceDao;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBSalaryDao;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBUserDao;
import com.lanvitro.customer.room.data.DBUserReferralDao;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.DBWorkFlowStateDao;
import com.lanvitro.customer.room.data.DateTypeConverter;
import com.lanvitro.customer.room.data.PaymentHistory;
import com.lanvitro.customer.room.data.PaymentHistoryDao;
import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.room.data.RoomOutstandingDueDao;
import com.lanvitro.customer.room.data.RoomPaymentDue;
import com.lanvitro.customer.room.data.RoomPaymentDueDao;
import com.lanvitro.customer.room.data.Vendor;
import com.lanvitro.customer.room.data.VendorDao;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.room.data.WorkFlowDao;

/**
 * Every class listed must be a Room entity; adding, removing or altering one changes the schema,
 * and Room will not open an existing on-device database whose recorded version differs from
 * VERSION unless a migration or destructive fallback is configured when the database is built.
 */
@Database(entities = {PaymentHistory.class, Company.class, DBReference.class, DBUser.class, RoomOutstandingDue.class, RoomPaymentDue.class,
        DBNBFCMapping.class, DBUserReferral.class, DBNotification.class, DBBank.class,
        DBPhoto.class, DBSalary.class, DBWorkFlowState.class, WorkFlow.class, DBDocument.class,
        DBBureau.class, Vendor.class, DBCreditLine.class, DBLoan.class, DBAddress.class, DBAadhaar.class, DBOrganization.class,
        DBConfiguration.class, DBPinCode.class}, version = NIRARoomDatabase.VERSION)
@TypeConverters(DateTypeConverter.class)
public abstract class NIRARoomDatabase extends RoomDatabase {

    // Package-private, so only this annotation and code in this package read it; raise it whenever
    // the entity list or any entity's fields change, because Room compares it with the version
    // stored in the database file.
    static final int VERSION = 2;

    // Room implements each abstract getter like this one, and the DAO it returns runs its queries
    // against this database instance.
    public abstract RoomOutstandingDueDao getOutstandingDao();

    public abstract RoomPaymentDueDao getPaymentDueDao();

    public abstract PaymentHistoryDao getPaymentHistoryDao();

    public abstract CompanyDao getCompanyDao();

    public abstract DBReferenceDao getDBReferenceDao();

    // DBUserDao is the type RoomModule_ProvidesUserDaoFactory returns after passing this database
    // to RoomModule.providesUserDao.
    public abstract DBUserDao getUserDao();

    public abstract DBNBFCMappingDao getNBFCMappingDao();

    public abstract DBUserReferralDao getUserReferralDao();

    public abstract DBNotificationDao getDBNotificationDao();

    public abstract DBBankDao getBankDao();

    public abstract DBPhotoDao getPhotoDao();

    public abstract DBSalaryDao getDBSalaryDao();

    public abstract DBWorkFlowStateDao getDBWorkFlowStateDao();

    public abstract WorkFlowDao getWorkFlowDao();

    public abstract DBDocumentDao getDBDocumentDao();

    public abstract DBBureauDao getDBBureauDao();

    // VendorDao is the type RoomModule_ProvidesVendorDaoFactory returns after passing this
    // database to RoomModule.providesVendorDao.
    public abstract VendorDao getVendorDao();

    public abstract DBCreditlineDao getDBCreditlineDao();

    public abstract DBLoanDao getDBLoanDao();

    public abstract DBAddressDao getDBAddressDao();

    public abstract DBAadhaarDao getDBAadhaarDao();

    public abstract DBOrganizationDao getDBOrganizationDao();

    // Room still creates a table for a listed entity that has no getter here; a getter is needed
    // only for code that must query or write that table through a DAO.
    public abstract DBConfigurationDao getDBConfigurationDao();
}
