/*
 * Builds the app's Room database in the constructor and exposes it and its DAOs to the dependency
 * graph. Each DAO method asks the shared database for its DAO. The repository method bundles all
 * 23 DAOs into a NiraDataSource, and the view-model factory is built from that repository plus the
 * SchedulerProvider bound in the included AppModule. When the database file is first created, a
 * Room callback fills it from a script.
 */
package com.lanvitro.customer.room.di;

import android.app.Application;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

import com.lanvitro.customer.room.data.CompanyDao;
import com.lanvitro.customer.room.data.DBAadhaarDao;
import com.lanvitro.customer.room.data.DBAddressDao;
import com.lanvitro.customer.room.data.DBBankDao;
import com.lanvitro.customer.room.data.DBBureauDao;
import com.lanvitro.customer.room.data.DBConfigurationDao;
import com.lanvitro.customer.room.data.DBCreditlineDao;
import com.lanvitro.customer.room.data.DBDocumentDao;
import com.lanvitro.customer.room.data.DBLoanDao;
import com.lanvitro.customer.room.data.DBNBFCMappingDao;
import com.lanvitro.customer.room.data.DBNotificationDao;
import com.lanvitro.customer.room.data.DBOrganizationDao;
import com.lanvitro.customer.room.data.DBPhotoDao;
import com.lanvitro.customer.room.data.DBReferenceDao;
import com.lanvitro.customer.room.data.DBSalaryDao;
import com.lanvitro.customer.room.data.DBUserDao;
import com.lanvitro.customer.room.data.DBUserReferralDao;
import com.lanvitro.customer.room.data.DBWorkFlowStateDao;
import com.lanvitro.customer.room.data.PaymentHistoryDao;
import com.lanvitro.customer.room.data.RoomOutstandingDueDao;
import com.lanvitro.customer.room.data.RoomPaymentDueDao;
import com.lanvitro.customer.room.data.VendorDao;
import com.lanvitro.customer.room.data.WorkFlowDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;
import com.lanvitro.customer.room.repository.NiraDataSource;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.ReadScript;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

@Module(includes = AppModule.class)
public class RoomModule {

    /**
     * This is set once in the constructor and returned by providesRoomDatabase(), so every DAO
     * comes from this instance.
     */
    private NIRARoomDatabase demoDatabase;
    /**
     * The same name is passed to Room and to ReadScript.prePopulateDB, so both refer to one
     * database file.
     */
    private static String DATABASE_NAME = "nira_room.db";

    /**
     * This migration lets Room open a version-1 file as version 2 instead of failing. Its body
     * runs no SQL, so existing tables and rows are kept as they were.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };

    /**
     * build() here does not open the file; Room opens it on the first query. Because
     * allowMainThreadQueries is set, that first query, and with it the onCreate fill below, may
     * run on the main thread.
     */
    public RoomModule(Application mApplication) {
        demoDatabase = Room.databaseBuilder(mApplication, NIRARoomDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);

                        // Fill the freshly created database on the calling thread
                        new Runnable() {
                            @Override
                            public void run() {
                                // The fill runs on the thread that opens the database, so onCreate
                                // returns only after it finishes and the first query sees the
                                // filled tables.
                                try {
                                    // If reading the script throws IOException, the exception is
                                    // only logged and onCreate still returns. The database then
                                    // opens with whatever rows were written before the failure,
                                    // possibly none, and the fill is not retried on later opens.
                                    ReadScript.prePopulateDB(mApplication.getApplicationContext(), DATABASE_NAME, db);

                                } catch (IOException e) {
                                    NiraLog.printStackTraceDev(e);
                                }
                            }
                        }.run();

                    }
                })
                .build();
    }

    @Singleton
    @Provides
    PaymentHistoryDao providesProductDao(NIRARoomDatabase database) {
        return database.getPaymentHistoryDao();
    }

    @Singleton
    @Provides
    CompanyDao providesCompanyDao(NIRARoomDatabase database) {
        return database.getCompanyDao();
    }

    @Singleton
    @Provides
    DBAadhaarDao providesDBAadhaarDao(NIRARoomDatabase database) {
        return database.getDBAadhaarDao();
    }

    @Singleton
    @Provides
    DBNotificationDao providesDBNotificationDao(NIRARoomDatabase database) {
        return database.getDBNotificationDao();
    }

    @Singleton
    @Provides
    DBOrganizationDao providesDBOrganizationDao(NIRARoomDatabase database) {
        return database.getDBOrganizationDao();
    }

    @Singleton
    @Provides
    DBUserReferralDao providesDBUserReferralDao(NIRARoomDatabase database) {
        return database.getUserReferralDao();
    }

    @Singleton
    @Provides
    WorkFlowDao providesDBWorkFlowDao(NIRARoomDatabase database) {
        return database.getWorkFlowDao();
    }

    @Singleton
    @Provides
    DBWorkFlowStateDao providesDBWorkFlowStateDao(NIRARoomDatabase database) {
        return database.getDBWorkFlowStateDao();
    }

    @Singleton
    @Provides
    DBSalaryDao providesDBSalaryDao(NIRARoomDatabase database) {
        return database.getDBSalaryDao();
    }

    @Singleton
    @Provides
    DBConfigurationDao providesDBConfiguration(NIRARoomDatabase database) {
        return database.getDBConfigurationDao();
    }

    @Singleton
    @Provides
    RoomPaymentDueDao providesPaymentDueDao(NIRARoomDatabase database) {
        return database.getPaymentDueDao();
    }

    @Singleton
    @Provides
    RoomOutstandingDueDao providesRoomOutstandingDueDao(NIRARoomDatabase database) {
        return database.getOutstandingDao();
    }

    @Singleton
    @Provides
    DBLoanDao providesDBLoanDao(NIRARoomDatabase database) {
        return database.getDBLoanDao();
    }

    @Singleton
    @Provides
    DBAddressDao providesDBAddressDao(NIRARoomDatabase database) {
        return database.getDBAddressDao();
    }

    @Singleton
    @Provides
    DBNBFCMappingDao providesNBFCMappingDao(NIRARoomDatabase database) {
        return database.getNBFCMappingDao();
    }


    @Singleton
    @Provides
    DBUserDao providesUserDao(NIRARoomDatabase database) {
        return database.getUserDao();
    }

    @Singleton
    @Provides
    DBReferenceDao providesDBReferenceDao(NIRARoomDatabase database) {
        return database.getDBReferenceDao();
    }

    @Singleton
    @Provides
    DBDocumentDao providesDBDocumentDao(NIRARoomDatabase database) {
        return database.getDBDocumentDao();
    }

    @Singleton
    @Provides
    VendorDao providesVendorDao(NIRARoomDatabase database) {
        return database.getVendorDao();
    }

    @Singleton
    @Provides
    DBCreditlineDao providesDBCreditlineDao(NIRARoomDatabase database) {
        return database.getDBCreditlineDao();
    }

    @Singleton
    @Provides
    DBBankDao providesBankDao(NIRARoomDatabase database) {
        return database.getBankDao();
    }

    @Singleton
    @Provides
    DBBureauDao providesDBBureauDao(NIRARoomDatabase database) {
        return database.getDBBureauDao();
    }

    @Singleton
    @Provides
    DBPhotoDao providesDBPhotoDao(NIRARoomDatabase database) {
        return database.getPhotoDao();
    }

    @Provides
    @Singleton
    ViewModelProviderFactory viewModelProviderFactory(NiraRepository paymentHistoryRepository,
                                                      SchedulerProvider schedulerProvider) {
        return new ViewModelProviderFactory(paymentHistoryRepository, schedulerProvider);
    }

    @Provides
    @Singleton
    NiraRepository productRepository(PaymentHistoryDao paymentHistoryDao
            , DBUserDao userDao, DBReferenceDao referenceDao, CompanyDao companyDao, RoomOutstandingDueDao outstandingDueDao, RoomPaymentDueDao paymentDueDao,
                                     DBNBFCMappingDao nbfcMappingDao, DBUserReferralDao userReferralDao, DBNotificationDao notificationDao, DBBankDao bankDao,
                                     DBPhotoDao photoDao, DBSalaryDao salaryDao, DBWorkFlowStateDao workFlowStateDao,
                                     WorkFlowDao workFlowDao, DBDocumentDao documentDao, DBBureauDao bureauDao, VendorDao vendorDao, DBCreditlineDao creditlineDao,
                                     DBLoanDao loanDao, DBAddressDao addressDao, DBAadhaarDao aadhaarDao, DBOrganizationDao organizationDao, DBConfigurationDao configurationDao) {
        return new NiraDataSource(paymentHistoryDao, userDao, referenceDao, companyDao, outstandingDueDao, paymentDueDao, nbfcMappingDao, userReferralDao, notificationDao,
                bankDao, photoDao, salaryDao, workFlowStateDao, workFlowDao, documentDao, bureauDao, vendorDao, creditlineDao, loanDao, addressDao, aadhaarDao, organizationDao, configurationDao);
    }

    @Singleton
    @Provides
    NIRARoomDatabase providesRoomDatabase() {
        return demoDatabase;
    }
}
