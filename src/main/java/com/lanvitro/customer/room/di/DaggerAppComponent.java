/*
 * Wires the app's object graph. A Builder collects a RoomModule and an AppModule, build() checks
 * both and hands them to the constructor, and initialize() turns each module method into a
 * provider. The Room database provider feeds all 23 DAO providers, which feed the repository
 * provider, which feeds the view-model factory along with the scheduler. Every provider except the
 * scheduler is wrapped in DoubleCheck, so each object is created on its first get() and then
 * reused for the life of this component. The inject methods and accessors only read these shared
 * providers, so they can be used as soon as build() returns.
 */
package com.lanvitro.customer.room.di;

import android.app.Application;

import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.SuperActivity;
import com.lanvitro.customer.activity.SuperActivity_MembersInjector;
import com.lanvitro.customer.fragments.ReferralRewardFragment;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.fragments.SuperFragment_MembersInjector;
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
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * This field holds the bare factory rather than a DoubleCheck wrapper, so each get() asks
   * AppModule again. It is read only while the view-model factory is built, and that factory is
   * itself cached, so in practice one scheduler provider is used.
   */
  private AppModule_ProvideSchedulerProviderFactory provideSchedulerProvider;

  private Provider<DBAadhaarDao> providesDBAadhaarDaoProvider;

  private Provider<CompanyDao> providesCompanyDaoProvider;

  private Provider<DBUserReferralDao> providesDBUserReferralDaoProvider;

  private Provider<DBWorkFlowStateDao> providesDBWorkFlowStateDaoProvider;

  private Provider<WorkFlowDao> providesDBWorkFlowDaoProvider;

  private Provider<DBOrganizationDao> providesDBOrganizationDaoProvider;

  private Provider<RoomPaymentDueDao> providesPaymentDueDaoProvider;

  private Provider<DBNotificationDao> providesDBNotificationDaoProvider;

  private Provider<DBSalaryDao> providesDBSalaryDaoProvider;

  private Provider<DBConfigurationDao> providesDBConfigurationProvider;

  private Provider<NiraRepository> productRepositoryProvider;

  private Provider<DBPhotoDao> providesDBPhotoDaoProvider;

  private Provider<DBUserDao> providesUserDaoProvider;

  private Provider<DBBureauDao> providesDBBureauDaoProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<VendorDao> providesVendorDaoProvider;

  private Provider<DBCreditlineDao> providesDBCreditlineDaoProvider;

  private Provider<RoomOutstandingDueDao> providesRoomOutstandingDueDaoProvider;

  private Provider<DBReferenceDao> providesDBReferenceDaoProvider;

  private Provider<PaymentHistoryDao> providesProductDaoProvider;

  private Provider<DBLoanDao> providesDBLoanDaoProvider;

  private Provider<DBNBFCMappingDao> providesNBFCMappingDaoProvider;

  private Provider<DBDocumentDao> providesDBDocumentDaoProvider;

  private Provider<DBAddressDao> providesDBAddressDaoProvider;

  private Provider<NIRARoomDatabase> providesRoomDatabaseProvider;

  private Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  private Provider<DBBankDao> providesBankDaoProvider;

  /**
   * This constructor is reached only through Builder.build(), which has already rejected a missing
   * module, so initialize() can read both builder fields without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both roomModule(...) and appModule(...) before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This is the single database provider. Each DAO provider below is created with it, so all
    // DAOs come from one cached Room database instance.
    this.providesRoomDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvidesRoomDatabaseFactory.create(builder.roomModule));
    this.providesProductDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesProductDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesUserDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesUserDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBReferenceDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBReferenceDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesCompanyDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesCompanyDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesRoomOutstandingDueDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesRoomOutstandingDueDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesPaymentDueDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesPaymentDueDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesNBFCMappingDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesNBFCMappingDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBUserReferralDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBUserReferralDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBNotificationDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBNotificationDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesBankDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesBankDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBPhotoDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBPhotoDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBSalaryDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBSalaryDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBWorkFlowStateDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBWorkFlowStateDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBWorkFlowDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBWorkFlowDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBDocumentDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBDocumentDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBBureauDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBBureauDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesVendorDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesVendorDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBCreditlineDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBCreditlineDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBLoanDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBLoanDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBAddressDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBAddressDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBAadhaarDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBAadhaarDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBOrganizationDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBOrganizationDaoFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    this.providesDBConfigurationProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDBConfigurationFactory.create(
                builder.roomModule, providesRoomDatabaseProvider));
    // The DAO providers are passed in the same positional order as the parameters of the module's
    // productRepository method. Because every type differs, a mismatch fails to compile. The first
    // get() on the repository pulls all 23 DAOs, and through them the database.
    this.productRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_ProductRepositoryFactory.create(
                builder.roomModule,
                providesProductDaoProvider,
                providesUserDaoProvider,
                providesDBReferenceDaoProvider,
                providesCompanyDaoProvider,
                providesRoomOutstandingDueDaoProvider,
                providesPaymentDueDaoProvider,
                providesNBFCMappingDaoProvider,
                providesDBUserReferralDaoProvider,
                providesDBNotificationDaoProvider,
                providesBankDaoProvider,
                providesDBPhotoDaoProvider,
                providesDBSalaryDaoProvider,
                providesDBWorkFlowStateDaoProvider,
                providesDBWorkFlowDaoProvider,
                providesDBDocumentDaoProvider,
                providesDBBureauDaoProvider,
                providesVendorDaoProvider,
                providesDBCreditlineDaoProvider,
                providesDBLoanDaoProvider,
                providesDBAddressDaoProvider,
                providesDBAadhaarDaoProvider,
                providesDBOrganizationDaoProvider,
                providesDBConfigurationProvider));
    this.provideSchedulerProvider =
        AppModule_ProvideSchedulerProviderFactory.create(builder.appModule);
    // This factory is shared by every injected activity and fragment. It is built once, from the
    // cached repository and one scheduler.
    this.viewModelProviderFactoryProvider =
        DoubleCheck.provider(
            RoomModule_ViewModelProviderFactoryFactory.create(
                builder.roomModule, productRepositoryProvider, provideSchedulerProvider));
    // No other provider here depends on this one. Only the application() accessor reads it, and
    // the value is cached after first use.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * The first call, whether from here or from any inject method, creates the repository and its
   * DAOs. Every later call returns that same instance.
   */
  @Override
  public NiraRepository niraRepository() {
    return productRepositoryProvider.get();
  }

  @Override
  public PaymentHistoryDao paymentHistoryDao() {
    return providesProductDaoProvider.get();
  }

  /**
   * This is the same instance the DAOs were obtained from, so queries made through it and through
   * the DAOs reach one database.
   */
  @Override
  public NIRARoomDatabase demoDatabase() {
    return providesRoomDatabaseProvider.get();
  }

  @Override
  public Application application() {
    return providesApplicationProvider.get();
  }

  /**
   * The SuperActivity injector is used, so only the two members declared there are set; this
   * compiles because MainActivity is a SuperActivity. Both values are cached singletons, so every
   * activity shares one repository and one factory.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    SuperActivity_MembersInjector.injectNiraRepository(instance, productRepositoryProvider.get());
    SuperActivity_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(ReferralRewardFragment referralRewardFragment) {
    injectReferralRewardFragment(referralRewardFragment);
  }

  /**
   * The same two fields as injectSuperFragment are set, through the SuperFragment injector.
   * Nothing specific to ReferralRewardFragment is injected.
   */
  private ReferralRewardFragment injectReferralRewardFragment(
      ReferralRewardFragment instance) {
    SuperFragment_MembersInjector.injectNiraRepository(instance, productRepositoryProvider.get());
    SuperFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(SuperActivity superActivity) {
    injectSuperActivity(superActivity);
  }

  /**
   * This does the same as injectMainActivity, for callers that hold the activity only as a
   * SuperActivity.
   */
  private SuperActivity injectSuperActivity(SuperActivity instance) {
    SuperActivity_MembersInjector.injectNiraRepository(instance, productRepositoryProvider.get());
    SuperActivity_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(SuperFragment baseFragment) {
    injectSuperFragment(baseFragment);
  }

  private SuperFragment injectSuperFragment(SuperFragment instance) {
    SuperFragment_MembersInjector.injectNiraRepository(instance, productRepositoryProvider.get());
    SuperFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * The builder collects the two modules. If a setter is called twice, only the last module passed
   * is kept.
   */
  public static final class Builder {
    private RoomModule roomModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Both modules must be set explicitly. For example, omitting appModule(...) throws
     * IllegalStateException with the message "com.lanvitro.customer.room.di.AppModule must be
     * set". roomModule is checked first, so if both are missing, only the RoomModule message
     * appears.
     */
    public AppComponent build() {
      if (roomModule == null) {
        throw new IllegalStateException(RoomModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder roomModule(RoomModule roomModule) {
      // Passing null fails here with a NullPointerException from Preconditions.checkNotNull,
      // instead of later in build().
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
