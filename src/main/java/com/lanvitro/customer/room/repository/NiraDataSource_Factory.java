/*
 * Builds NiraDataSource instances for Dagger from twenty-three DAO providers. The constructor and
 * create only store the providers. Nothing is fetched until get(), which hands them to
 * provideInstance. There each provider's get() is called once, in declaration order, and the
 * results go straight into a new NiraDataSource. newNiraDataSource does the same for a caller that
 * already holds the DAO objects, without providers. The same twenty-three-slot order runs through
 * every signature, so adding or removing a DAO means changing the field list and all four methods
 * together.
 */
package com.lanvitro.customer.room.repository;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() is called whenever a NiraDataSource is needed. This
 * class keeps no instance between calls, so if one data source is to be shared, that sharing has
 * to be arranged outside this class.
 */
public final class NiraDataSource_Factory implements Factory<NiraDataSource> {
  /**
   * The provider fields are final, one per DAO type, and set only by the constructor. They are
   * kept unresolved, so creating the factory calls no provider.
   */
  private final Provider<PaymentHistoryDao> paymentHistoryDaoProvider;

  private final Provider<DBUserDao> userDaoProvider;

  private final Provider<DBReferenceDao> referenceDaoProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<RoomOutstandingDueDao> outstandingDueDaoProvider;

  private final Provider<RoomPaymentDueDao> paymentDueDaoProvider;

  private final Provider<DBNBFCMappingDao> dbnbfcMappingDaoProvider;

  private final Provider<DBUserReferralDao> userReferralDaoProvider;

  private final Provider<DBNotificationDao> notificationDaoProvider;

  private final Provider<DBBankDao> bankDaoProvider;

  private final Provider<DBPhotoDao> photoDaoProvider;

  private final Provider<DBSalaryDao> salaryDaoProvider;

  private final Provider<DBWorkFlowStateDao> workFlowStateDaoProvider;

  private final Provider<WorkFlowDao> workFlowDaoProvider;

  private final Provider<DBDocumentDao> documentDaoProvider;

  private final Provider<DBBureauDao> bureauDaoProvider;

  private final Provider<VendorDao> vendorDaoProvider;

  private final Provider<DBCreditlineDao> creditlineDaoProvider;

  private final Provider<DBLoanDao> dbLoanDaoProvider;

  private final Provider<DBAddressDao> addressDaoProvider;

  private final Provider<DBAadhaarDao> aadhaarDaoProvider;

  private final Provider<DBOrganizationDao> organizationDaoProvider;

  private final Provider<DBConfigurationDao> configurationProvider;

  /**
   * Takes the providers positionally. All twenty-three DAO types are distinct, so a swapped pair
   * of arguments fails to compile instead of wiring the wrong DAO into a slot.
   */
  public NiraDataSource_Factory(
      Provider<PaymentHistoryDao> paymentHistoryDaoProvider,
      Provider<DBUserDao> userDaoProvider,
      Provider<DBReferenceDao> referenceDaoProvider,
      Provider<CompanyDao> companyDaoProvider,
      Provider<RoomOutstandingDueDao> outstandingDueDaoProvider,
      Provider<RoomPaymentDueDao> paymentDueDaoProvider,
      Provider<DBNBFCMappingDao> dbnbfcMappingDaoProvider,
      Provider<DBUserReferralDao> userReferralDaoProvider,
      Provider<DBNotificationDao> notificationDaoProvider,
      Provider<DBBankDao> bankDaoProvider,
      Provider<DBPhotoDao> photoDaoProvider,
      Provider<DBSalaryDao> salaryDaoProvider,
      Provider<DBWorkFlowStateDao> workFlowStateDaoProvider,
      Provider<WorkFlowDao> workFlowDaoProvider,
      Provider<DBDocumentDao> documentDaoProvider,
      Provider<DBBureauDao> bureauDaoProvider,
      Provider<VendorDao> vendorDaoProvider,
      Provider<DBCreditlineDao> creditlineDaoProvider,
      Provider<DBLoanDao> dbLoanDaoProvider,
      Provider<DBAddressDao> addressDaoProvider,
      Provider<DBAadhaarDao> aadhaarDaoProvider,
      Provider<DBOrganizationDao> organizationDaoProvider,
      Provider<DBConfigurationDao> configurationProvider) {
    // No argument is checked for null here. A null provider only surfaces as a
    // NullPointerException when provideInstance later calls its get().
    this.paymentHistoryDaoProvider = paymentHistoryDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.referenceDaoProvider = referenceDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.outstandingDueDaoProvider = outstandingDueDaoProvider;
    this.paymentDueDaoProvider = paymentDueDaoProvider;
    this.dbnbfcMappingDaoProvider = dbnbfcMappingDaoProvider;
    this.userReferralDaoProvider = userReferralDaoProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.bankDaoProvider = bankDaoProvider;
    this.photoDaoProvider = photoDaoProvider;
    this.salaryDaoProvider = salaryDaoProvider;
    this.workFlowStateDaoProvider = workFlowStateDaoProvider;
    this.workFlowDaoProvider = workFlowDaoProvider;
    this.documentDaoProvider = documentDaoProvider;
    this.bureauDaoProvider = bureauDaoProvider;
    this.vendorDaoProvider = vendorDaoProvider;
    this.creditlineDaoProvider = creditlineDaoProvider;
    this.dbLoanDaoProvider = dbLoanDaoProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.aadhaarDaoProvider = aadhaarDaoProvider;
    this.organizationDaoProvider = organizationDaoProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NiraDataSource get() {
    // Delegates to the static provideInstance with the stored providers, so every call builds a
    // fresh NiraDataSource from whatever the providers return at that moment. For example, two
    // get() calls give two distinct data sources, and they share DAO objects only if the providers
    // hand back the same ones.
    return provideInstance(
        paymentHistoryDaoProvider,
        userDaoProvider,
        referenceDaoProvider,
        companyDaoProvider,
        outstandingDueDaoProvider,
        paymentDueDaoProvider,
        dbnbfcMappingDaoProvider,
        userReferralDaoProvider,
        notificationDaoProvider,
        bankDaoProvider,
        photoDaoProvider,
        salaryDaoProvider,
        workFlowStateDaoProvider,
        workFlowDaoProvider,
        documentDaoProvider,
        bureauDaoProvider,
        vendorDaoProvider,
        creditlineDaoProvider,
        dbLoanDaoProvider,
        addressDaoProvider,
        aadhaarDaoProvider,
        organizationDaoProvider,
        configurationProvider);
  }

  /**
   * Static entry point that only wraps the given providers in a new factory. No provider is
   * called, and no data source exists, until get() runs on the result.
   */
  public static NiraDataSource_Factory create(
      Provider<PaymentHistoryDao> paymentHistoryDaoProvider,
      Provider<DBUserDao> userDaoProvider,
      Provider<DBReferenceDao> referenceDaoProvider,
      Provider<CompanyDao> companyDaoProvider,
      Provider<RoomOutstandingDueDao> outstandingDueDaoProvider,
      Provider<RoomPaymentDueDao> paymentDueDaoProvider,
      Provider<DBNBFCMappingDao> dbnbfcMappingDaoProvider,
      Provider<DBUserReferralDao> userReferralDaoProvider,
      Provider<DBNotificationDao> notificationDaoProvider,
      Provider<DBBankDao> bankDaoProvider,
      Provider<DBPhotoDao> photoDaoProvider,
      Provider<DBSalaryDao> salaryDaoProvider,
      Provider<DBWorkFlowStateDao> workFlowStateDaoProvider,
      Provider<WorkFlowDao> workFlowDaoProvider,
      Provider<DBDocumentDao> documentDaoProvider,
      Provider<DBBureauDao> bureauDaoProvider,
      Provider<VendorDao> vendorDaoProvider,
      Provider<DBCreditlineDao> creditlineDaoProvider,
      Provider<DBLoanDao> dbLoanDaoProvider,
      Provider<DBAddressDao> addressDaoProvider,
      Provider<DBAadhaarDao> aadhaarDaoProvider,
      Provider<DBOrganizationDao> organizationDaoProvider,
      Provider<DBConfigurationDao> configurationProvider) {
    return new NiraDataSource_Factory(
        paymentHistoryDaoProvider,
        userDaoProvider,
        referenceDaoProvider,
        companyDaoProvider,
        outstandingDueDaoProvider,
        paymentDueDaoProvider,
        dbnbfcMappingDaoProvider,
        userReferralDaoProvider,
        notificationDaoProvider,
        bankDaoProvider,
        photoDaoProvider,
        salaryDaoProvider,
        workFlowStateDaoProvider,
        workFlowDaoProvider,
        documentDaoProvider,
        bureauDaoProvider,
        vendorDaoProvider,
        creditlineDaoProvider,
        dbLoanDaoProvider,
        addressDaoProvider,
        aadhaarDaoProvider,
        organizationDaoProvider,
        configurationProvider);
  }

  /**
   * Builds a data source straight from DAO objects the caller already has, bypassing providers
   * entirely. The objects are passed through unchanged, in the same slot order that
   * provideInstance uses.
   */
  public static NiraDataSource newNiraDataSource(
      PaymentHistoryDao paymentHistoryDao,
      DBUserDao userDao,
      DBReferenceDao referenceDao,
      CompanyDao companyDao,
      RoomOutstandingDueDao outstandingDueDao,
      RoomPaymentDueDao paymentDueDao,
      DBNBFCMappingDao nbfcMappingDao,
      DBUserReferralDao userReferralDao,
      DBNotificationDao notificationDao,
      DBBankDao bankDao,
      DBPhotoDao photoDao,
      DBSalaryDao salaryDao,
      DBWorkFlowStateDao workFlowStateDao,
      WorkFlowDao workFlowDao,
      DBDocumentDao documentDao,
      DBBureauDao bureauDao,
      VendorDao vendorDao,
      DBCreditlineDao creditlineDao,
      DBLoanDao loanDao,
      DBAddressDao addressDao,
      DBAadhaarDao aadhaarDao,
      DBOrganizationDao organizationDao,
      DBConfigurationDao configurationDao) {
    return new NiraDataSource(
        paymentHistoryDao,
        userDao,
        referenceDao,
        companyDao,
        outstandingDueDao,
        paymentDueDao,
        nbfcMappingDao,
        userReferralDao,
        notificationDao,
        bankDao,
        photoDao,
        salaryDao,
        workFlowStateDao,
        workFlowDao,
        documentDao,
        bureauDao,
        vendorDao,
        creditlineDao,
        loanDao,
        addressDao,
        aadhaarDao,
        organizationDao,
        configurationDao);
  }

  /**
   * Resolves the providers one get() call each, in the order the arguments are written, since Java
   * evaluates argument expressions left to right. If a provider throws, construction stops before
   * NiraDataSource's constructor runs, and the providers after it are never called.
   */
  public static NiraDataSource provideInstance(
      Provider<PaymentHistoryDao> paymentHistoryDaoProvider,
      Provider<DBUserDao> userDaoProvider,
      Provider<DBReferenceDao> referenceDaoProvider,
      Provider<CompanyDao> companyDaoProvider,
      Provider<RoomOutstandingDueDao> outstandingDueDaoProvider,
      Provider<RoomPaymentDueDao> paymentDueDaoProvider,
      Provider<DBNBFCMappingDao> dbnbfcMappingDaoProvider,
      Provider<DBUserReferralDao> userReferralDaoProvider,
      Provider<DBNotificationDao> notificationDaoProvider,
      Provider<DBBankDao> bankDaoProvider,
      Provider<DBPhotoDao> photoDaoProvider,
      Provider<DBSalaryDao> salaryDaoProvider,
      Provider<DBWorkFlowStateDao> workFlowStateDaoProvider,
      Provider<WorkFlowDao> workFlowDaoProvider,
      Provider<DBDocumentDao> documentDaoProvider,
      Provider<DBBureauDao> bureauDaoProvider,
      Provider<VendorDao> vendorDaoProvider,
      Provider<DBCreditlineDao> creditlineDaoProvider,
      Provider<DBLoanDao> dbLoanDaoProvider,
      Provider<DBAddressDao> addressDaoProvider,
      Provider<DBAadhaarDao> aadhaarDaoProvider,
      Provider<DBOrganizationDao> organizationDaoProvider,
      Provider<DBConfigurationDao> configurationProvider) {
    return new NiraDataSource(
        paymentHistoryDaoProvider.get(),
        userDaoProvider.get(),
        referenceDaoProvider.get(),
        companyDaoProvider.get(),
        outstandingDueDaoProvider.get(),
        paymentDueDaoProvider.get(),
        dbnbfcMappingDaoProvider.get(),
        userReferralDaoProvider.get(),
        notificationDaoProvider.get(),
        bankDaoProvider.get(),
        photoDaoProvider.get(),
        salaryDaoProvider.get(),
        workFlowStateDaoProvider.get(),
        workFlowDaoProvider.get(),
        documentDaoProvider.get(),
        bureauDaoProvider.get(),
        vendorDaoProvider.get(),
        creditlineDaoProvider.get(),
        dbLoanDaoProvider.get(),
        addressDaoProvider.get(),
        aadhaarDaoProvider.get(),
        organizationDaoProvider.get(),
        configurationProvider.get());
  }
}
