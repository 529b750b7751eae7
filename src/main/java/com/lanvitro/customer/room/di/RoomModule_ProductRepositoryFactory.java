/*
 * Builds a NiraRepository for Dagger by holding the RoomModule and one Provider for each of 23 DAO
 * types. On each get(), every provider is resolved and the 23 DAOs are passed to
 * RoomModule.productRepository. Control runs get() to provideInstance to proxyProductRepository,
 * so the static methods can also be called directly, either with providers or with DAO objects
 * already in hand. The factory stores no repository, so each get() resolves all providers again
 * and calls the module method again. A null result from the module method is rejected rather than
 * returned.
 */
package com.lanvitro.customer.room.di;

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
import com.lanvitro.customer.room.repository.NiraRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets a component use this object as a Provider<NiraRepository>.
 * Every field is final and assigned only in the constructor, so the references it holds never
 * change afterwards.
 */
public final class RoomModule_ProductRepositoryFactory implements Factory<NiraRepository> {
  /**
   * The RoomModule whose productRepository method builds the result; it is the receiver of that
   * call, not one of the repository's DAO arguments.
   */
  private final RoomModule module;

  /**
   * Supplies a PaymentHistoryDao, which becomes the first DAO argument of productRepository.
   */
  private final Provider<PaymentHistoryDao> productDaoProvider;

  private final Provider<DBUserDao> userDaoProvider;

  private final Provider<DBReferenceDao> dbReferenceDaoProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  /**
   * Supplies the RoomOutstandingDueDao passed to productRepository as its outstandingDueDao
   * argument.
   */
  private final Provider<RoomOutstandingDueDao> outstandingDueProvider;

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

  private final Provider<DBLoanDao> loanDaoProvider;

  private final Provider<DBAddressDao> addressDaoProvider;

  private final Provider<DBAadhaarDao> aadhaarDaoProvider;

  private final Provider<DBOrganizationDao> organizationDaoProvider;

  /**
   * Last of the 23 providers. The constructor, create, provideInstance and proxyProductRepository
   * all list them in this field order. Because every DAO type here is distinct, a slip in the
   * order of any of these pass-through calls fails to compile instead of silently swapping two
   * DAOs.
   */
  private final Provider<DBConfigurationDao> configurationDaoProvider;

  /**
   * Only stores references and calls no provider, so no DAO is obtained until get() runs.
   * Arguments are not checked for null here; a null provider or module surfaces later as a
   * NullPointerException inside provideInstance or proxyProductRepository.
   */
  public RoomModule_ProductRepositoryFactory(RoomModule module,
      Provider<PaymentHistoryDao> productDaoProvider, Provider<DBUserDao> userDaoProvider,
      Provider<DBReferenceDao> dbReferenceDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<RoomOutstandingDueDao> outstandingDueProvider,
      Provider<RoomPaymentDueDao> paymentDueDaoProvider,
      Provider<DBNBFCMappingDao> dbnbfcMappingDaoProvider,
      Provider<DBUserReferralDao> userReferralDaoProvider,
      Provider<DBNotificationDao> notificationDaoProvider, Provider<DBBankDao> bankDaoProvider,
      Provider<DBPhotoDao> photoDaoProvider, Provider<DBSalaryDao> salaryDaoProvider,
      Provider<DBWorkFlowStateDao> workFlowStateDaoProvider,
      Provider<WorkFlowDao> workFlowDaoProvider, Provider<DBDocumentDao> documentDaoProvider,
      Provider<DBBureauDao> bureauDaoProvider, Provider<VendorDao> vendorDaoProvider,
      Provider<DBCreditlineDao> creditlineDaoProvider, Provider<DBLoanDao> loanDaoProvider,
      Provider<DBAddressDao> addressDaoProvider, Provider<DBAadhaarDao> aadhaarDaoProvider,
      Provider<DBOrganizationDao> organizationDaoProvider,
      Provider<DBConfigurationDao> configurationDaoProvider) {
    this.module = module;
    this.productDaoProvider = productDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.dbReferenceDaoProvider = dbReferenceDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.outstandingDueProvider = outstandingDueProvider;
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
    this.loanDaoProvider = loanDaoProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.aadhaarDaoProvider = aadhaarDaoProvider;
    this.organizationDaoProvider = organizationDaoProvider;
    this.configurationDaoProvider = configurationDaoProvider;
  }

  @Override
  public NiraRepository get() {
    // Delegates to the static provideInstance with the stored fields, so the instance path and the
    // static path build the repository the same way.
    return provideInstance(module, productDaoProvider, userDaoProvider, dbReferenceDaoProvider, companyDaoProvider, outstandingDueProvider, paymentDueDaoProvider, dbnbfcMappingDaoProvider, userReferralDaoProvider, notificationDaoProvider, bankDaoProvider, photoDaoProvider, salaryDaoProvider, workFlowStateDaoProvider, workFlowDaoProvider, documentDaoProvider, bureauDaoProvider, vendorDaoProvider, creditlineDaoProvider, loanDaoProvider, addressDaoProvider, aadhaarDaoProvider, organizationDaoProvider, configurationDaoProvider);
  }

  /**
   * Static counterpart of the constructor with the same parameter list; it returns a new factory
   * and resolves nothing.
   */
  public static RoomModule_ProductRepositoryFactory create(RoomModule module,
      Provider<PaymentHistoryDao> productDaoProvider, Provider<DBUserDao> userDaoProvider,
      Provider<DBReferenceDao> dbReferenceDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<RoomOutstandingDueDao> outstandingDueProvider,
      Provider<RoomPaymentDueDao> paymentDueDaoProvider,
      Provider<DBNBFCMappingDao> dbnbfcMappingDaoProvider,
      Provider<DBUserReferralDao> userReferralDaoProvider,
      Provider<DBNotificationDao> notificationDaoProvider, Provider<DBBankDao> bankDaoProvider,
      Provider<DBPhotoDao> photoDaoProvider, Provider<DBSalaryDao> salaryDaoProvider,
      Provider<DBWorkFlowStateDao> workFlowStateDaoProvider,
      Provider<WorkFlowDao> workFlowDaoProvider, Provider<DBDocumentDao> documentDaoProvider,
      Provider<DBBureauDao> bureauDaoProvider, Provider<VendorDao> vendorDaoProvider,
      Provider<DBCreditlineDao> creditlineDaoProvider, Provider<DBLoanDao> loanDaoProvider,
      Provider<DBAddressDao> addressDaoProvider, Provider<DBAadhaarDao> aadhaarDaoProvider,
      Provider<DBOrganizationDao> organizationDaoProvider,
      Provider<DBConfigurationDao> configurationDaoProvider) {
    return new RoomModule_ProductRepositoryFactory(module, productDaoProvider, userDaoProvider, dbReferenceDaoProvider, companyDaoProvider, outstandingDueProvider, paymentDueDaoProvider, dbnbfcMappingDaoProvider, userReferralDaoProvider, notificationDaoProvider, bankDaoProvider, photoDaoProvider, salaryDaoProvider, workFlowStateDaoProvider, workFlowDaoProvider, documentDaoProvider, bureauDaoProvider, vendorDaoProvider, creditlineDaoProvider, loanDaoProvider, addressDaoProvider, aadhaarDaoProvider, organizationDaoProvider, configurationDaoProvider);
  }

  /**
   * Takes providers rather than DAOs, so whether each DAO is shared or fresh depends entirely on
   * what the caller's Provider returns.
   */
  public static NiraRepository provideInstance(RoomModule module,
      Provider<PaymentHistoryDao> productDaoProvider, Provider<DBUserDao> userDaoProvider,
      Provider<DBReferenceDao> dbReferenceDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<RoomOutstandingDueDao> outstandingDueProvider,
      Provider<RoomPaymentDueDao> paymentDueDaoProvider,
      Provider<DBNBFCMappingDao> dbnbfcMappingDaoProvider,
      Provider<DBUserReferralDao> userReferralDaoProvider,
      Provider<DBNotificationDao> notificationDaoProvider, Provider<DBBankDao> bankDaoProvider,
      Provider<DBPhotoDao> photoDaoProvider, Provider<DBSalaryDao> salaryDaoProvider,
      Provider<DBWorkFlowStateDao> workFlowStateDaoProvider,
      Provider<WorkFlowDao> workFlowDaoProvider, Provider<DBDocumentDao> documentDaoProvider,
      Provider<DBBureauDao> bureauDaoProvider, Provider<VendorDao> vendorDaoProvider,
      Provider<DBCreditlineDao> creditlineDaoProvider, Provider<DBLoanDao> loanDaoProvider,
      Provider<DBAddressDao> addressDaoProvider, Provider<DBAadhaarDao> aadhaarDaoProvider,
      Provider<DBOrganizationDao> organizationDaoProvider,
      Provider<DBConfigurationDao> configurationDaoProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // each exactly once. If any provider's get() throws, the providers after it are not called and
    // no repository is built.
    return proxyProductRepository(module, productDaoProvider.get(), userDaoProvider.get(), dbReferenceDaoProvider.get(), companyDaoProvider.get(), outstandingDueProvider.get(), paymentDueDaoProvider.get(), dbnbfcMappingDaoProvider.get(), userReferralDaoProvider.get(), notificationDaoProvider.get(), bankDaoProvider.get(), photoDaoProvider.get(), salaryDaoProvider.get(), workFlowStateDaoProvider.get(), workFlowDaoProvider.get(), documentDaoProvider.get(), bureauDaoProvider.get(), vendorDaoProvider.get(), creditlineDaoProvider.get(), loanDaoProvider.get(), addressDaoProvider.get(), aadhaarDaoProvider.get(), organizationDaoProvider.get(), configurationDaoProvider.get());
  }

  /**
   * Entry point for callers that already hold all 23 DAO instances. It performs only the module
   * call and the null check, and does no provider lookups.
   */
  public static NiraRepository proxyProductRepository(RoomModule instance,
      PaymentHistoryDao productDao, DBUserDao userDao, DBReferenceDao dbReferenceDao,
      CompanyDao companyDao, RoomOutstandingDueDao outstandingDueDao,
      RoomPaymentDueDao paymentDueDao, DBNBFCMappingDao nbfcMappingDao,
      DBUserReferralDao userReferralDao, DBNotificationDao notificationDao, DBBankDao bankDao,
      DBPhotoDao photoDao, DBSalaryDao salaryDao, DBWorkFlowStateDao workFlowStateDao,
      WorkFlowDao workFlowDao, DBDocumentDao documentDao, DBBureauDao bureauDao,
      VendorDao vendorDao, DBCreditlineDao creditlineDao, DBLoanDao loanDao, DBAddressDao addressDao,
      DBAadhaarDao aadhaarDao, DBOrganizationDao organizationDao,
      DBConfigurationDao configurationDao) {
    // Dagger's checkNotNull returns the repository unchanged when it is non-null. When it is null,
    // it throws a NullPointerException carrying this message, so the null fails here instead of
    // reaching injection sites.
    return Preconditions.checkNotNull(instance.productRepository(productDao, userDao, dbReferenceDao, companyDao, outstandingDueDao, paymentDueDao, nbfcMappingDao, userReferralDao, notificationDao, bankDao, photoDao, salaryDao, workFlowStateDao, workFlowDao, documentDao, bureauDao, vendorDao, creditlineDao, loanDao, addressDao, aadhaarDao, organizationDao, configurationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
