/*
 * Gives the app one repository object over a set of injected DAOs, one per stored table, and
 * implements NiraRepository by delegating to them. Most methods forward a single call: reads come
 * back as RxJava Singles, plain objects or lists, while inserts and deletes pass straight through.
 * A group of update methods works as an upsert. Each looks the record up by one key and inserts
 * when the lookup returns null, or updates otherwise. updateBank and updateCompany instead run
 * their write asynchronously on the io scheduler and report to the log on the main thread. The
 * DAOs set at construction are the class's only state.
 */
package com.lanvitro.customer.room.repository;

import android.arch.lifecycle.LiveData;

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
import com.lanvitro.customer.room.data.PaymentHistory;
import com.lanvitro.customer.room.data.PaymentHistoryDao;
import com.lanvitro.customer.room.data.RoomOutstandingDueDao;
import com.lanvitro.customer.room.data.RoomPaymentDueDao;
import com.lanvitro.customer.room.data.Vendor;
import com.lanvitro.customer.room.data.VendorDao;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.room.data.WorkFlowDao;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NiraDataSource implements NiraRepository{


    /**
     * Log tag passed to NiraLog by the two asynchronous update paths, updateBank and
     * updateCompany.
     */
    private static final String TAG = "NiraDataSource";

    /**
     * Each DAO field is assigned once in the constructor and never reassigned in this class; every
     * method reaches its table only through one of these fields.
     */
    private PaymentHistoryDao paymentHistoryDao;
    private DBUserDao userDao;
    private DBReferenceDao referenceDao;
    private CompanyDao companyDao;
    private RoomOutstandingDueDao outstandingDueDao;
    private RoomPaymentDueDao paymentDueDao;
    private DBNBFCMappingDao dbnbfcMappingDao;
    private DBUserReferralDao userReferralDao;
    private DBNotificationDao notificationDao;
    private DBBankDao bankDao;
    private DBPhotoDao photoDao;
    private DBSalaryDao salaryDao;
    private DBWorkFlowStateDao workFlowStateDao;
    private WorkFlowDao workFlowDao;
    private DBDocumentDao documentDao;
    private DBBureauDao bureauDao;
    private VendorDao vendorDao;
    private DBCreditlineDao creditlineDao;
    private DBLoanDao loanDao;
    private DBAddressDao addressDao;
    private DBAadhaarDao aadhaarDao;
    private DBOrganizationDao organizationDao;
    private DBConfigurationDao configurationDao;

    /**
     * Dependency injection supplies every DAO, and the constructor only stores them, so no
     * database work happens here. A null argument would only show up later, as a
     * NullPointerException in whichever method uses that DAO.
     */
    @Inject
    public NiraDataSource(PaymentHistoryDao paymentHistoryDao, DBUserDao userDao, DBReferenceDao referenceDao, CompanyDao companyDao, RoomOutstandingDueDao outstandingDueDao, RoomPaymentDueDao paymentDueDao, DBNBFCMappingDao dbnbfcMappingDao, DBUserReferralDao userReferralDao, DBNotificationDao notificationDao, DBBankDao bankDao, DBPhotoDao photoDao, DBSalaryDao salaryDao, DBWorkFlowStateDao workFlowStateDao, WorkFlowDao workFlowDao, DBDocumentDao documentDao, DBBureauDao bureauDao, VendorDao vendorDao, DBCreditlineDao creditlineDao, DBLoanDao loanDao, DBAddressDao addressDao, DBAadhaarDao aadhaarDao, DBOrganizationDao organizationDao, DBConfigurationDao configurationDao) {
        this.paymentHistoryDao = paymentHistoryDao;
        this.userDao = userDao;
        this.referenceDao = referenceDao;
        this.companyDao = companyDao;
        this.outstandingDueDao = outstandingDueDao;
        this.paymentDueDao = paymentDueDao;
        this.dbnbfcMappingDao = dbnbfcMappingDao;
        this.userReferralDao = userReferralDao;
        this.notificationDao = notificationDao;
        this.bankDao = bankDao;
        this.photoDao = photoDao;
        this.salaryDao = salaryDao;
        this.workFlowStateDao = workFlowStateDao;
        this.workFlowDao = workFlowDao;
        this.documentDao = documentDao;
        this.bureauDao = bureauDao;
        this.vendorDao = vendorDao;
        this.creditlineDao = creditlineDao;
        this.loanDao = loanDao;
        this.addressDao = addressDao;
        this.aadhaarDao = aadhaarDao;
        this.organizationDao = organizationDao;
        this.configurationDao = configurationDao;
    }

    @Override
    public long insert(PaymentHistory paymentHistory) {
        return 0;
    }

    @Override
    public int delete(PaymentHistory paymentHistory) {
        return 0;
    }

    @Override
    public void aadhaarDeleteAll() {
        // Each ...DeleteAll method forwards to one DAO's deleteAll on the caller's thread.
        // Clearing several tables takes several calls, and nothing in this class joins them into
        // one transaction.
        aadhaarDao.deleteAll();
    }

    @Override
    public void addressDeleteAll() {
        addressDao.deleteAll();
    }

    @Override
    public void bankDeleteAll() {
        bankDao.deleteAll();
    }

    @Override
    public void bureauDeleteAll() {
        bureauDao.deleteAll();
    }

    @Override
    public void companyDeleteAll() {
        companyDao.deleteAll();
    }

    @Override
    public void configurationDeleteAll() {
        configurationDao.deleteAll();
    }

    @Override
    public void creditLineDeleteAll() {
        creditlineDao.deleteAll();
    }

    @Override
    public void creditLineInsert(DBCreditLine dbCreditLine) {
        creditlineDao.insert(dbCreditLine);
    }

    @Override
    public void dbReferenceDeleteAll() {
        referenceDao.deleteAll();
    }

    @Override
    public void documentDeleteAll() {
        documentDao.deleteAll();
    }

    /**
     * The DAO's int result is returned unchanged, so the caller gets whatever deleteByType reports
     * for that type.
     */
    @Override
    public int documentDeleteByType(String type) {
        return documentDao.deleteByType(type);
    }

    /**
     * Like every Single-returning finder here, this hands back the DAO's Single without
     * subscribing or choosing a scheduler, so the caller decides where and when the query runs.
     */
    @Override
    public Single<List<DBDocument>> findALLDBDocuments() {
        return documentDao.findAllDocuments();
    }

    @Override
    public Single<List<DBWorkFlowState>> findALLDBWorkFlowStates() {
        return workFlowStateDao.findAllWorkFlowStates();
    }

    @Override
    public Single<DBAadhaar> findAadhaar() {
       return aadhaarDao.findAadhaar();
    }

    @Override
    public Single<DBAddress> findAddress() {
        return addressDao.findAddress();
    }

    @Override
    public Single<DBPinCode> getPinCode(String pinCode) {
        return addressDao.getPinCode(pinCode);
    }

    /**
     * Unlike the Single finders, this list is fetched right away on the calling thread, which
     * waits for the query to finish.
     */
    @Override
    public List<DBReference> findAllDBReference() {
        return referenceDao.findAll();
    }

    @Override
    public List<DBLoan> findAllLoans() {
        return loanDao.findAllLoans();
    }

    @Override
    public LiveData<List<PaymentHistory>> findAll() {
        return null;
    }

    @Override
    public LiveData<PaymentHistory> findById(String id) {
        return null;
    }

    @Override
    public Single<List<DBReference>> findByDBReferenceRefType(String type) {
        return referenceDao.findByRefDataType(type);
    }

    /**
     * The argument named type is passed to the DAO as the configuration key, and the lookup runs
     * synchronously on the caller's thread.
     */
    @Override
    public DBConfiguration findConfiguration(String type) {
        return configurationDao.findConfigurationByKey(type);
    }

    @Override
    public Single<DBCreditLine> findCreditline() {
        return creditlineDao.findCreditLine();
    }

    @Override
    public Single<DBBureau> findDBBureau() {
       return bureauDao.findBureau();
    }

    /**
     * This is the Rx form of the by-type lookup; updateDBDocument uses the blocking
     * findByDocumentType instead.
     */
    @Override
    public Single<DBDocument> findDBDocumentByType(String type) {
        return documentDao.findByDocumentTypeRx(type);
    }

    @Override
    public Single<DBUserReferral> findDBUserReferral() {
        return userReferralDao.findUserReferal();
    }

    /**
     * This is the Rx form of the by-state lookup; updateDBWorkFlowState relies on the blocking
     * findByWorkFlowState.
     */
    @Override
    public Single<DBWorkFlowState> findDBWorkFlowStateByState(String state) {
        return workFlowStateDao.findByWorkFlowStateRx(state);
    }

    @Override
    public Single<DBLoan> findLoanById(String id) {
        return loanDao.findLoanByID(id);
    }

    @Override
    public Single<DBLoan> findLoanByStatus(String status) {
        return loanDao.findLoanByStatus(status);
    }

    /**
     * findLoans returns loanDao.findAll() as a Single, while findAllLoans above returns a list
     * fetched synchronously through a different DAO method.
     */
    @Override
    public Single<List<DBLoan>> findLoans() {
        return loanDao.findAll();
    }

    @Override
    public Single<DBNBFCMapping> findNBFCMapping() {
        return dbnbfcMappingDao.findNBFCMapping();
    }

    @Override
    public Single<DBOrganization> findOrganization() {
        return organizationDao.findOrganization();
    }

    @Override
    public Single<DBPhoto> findPhoto() {
        return photoDao.findPhoto();
    }

    @Override
    public Single<DBSalary> findSalary() {
        return salaryDao.findSalary();
    }

    @Override
    public Single<DBUser> findUser() {
        return userDao.findUser();
    }

    @Override
    public Single<List<Vendor>> findVendors() {
        return vendorDao.findAll();
    }

    @Override
    public Single<WorkFlow> findWorkflow() {
        return workFlowDao.findWorkflow();
    }

    /**
     * Hands the whole list to the DAO in one call, where insertLoan passes a single loan.
     */
    @Override
    public void insertALLLoan(List<DBLoan> loans) {
        loanDao.insertAll(loans);
    }

    @Override
    public void insertAll(List<PaymentHistory> paymentHistoryList) {
        paymentHistoryDao.insertAll(paymentHistoryList);
    }

    @Override
    public void insertAllConfiguration(List<DBConfiguration> list) {
        configurationDao.insertAll(list);
    }

    @Override
    public void insertAllDBDocument(List<DBDocument> list) {
        documentDao.insertAll(list);
    }

    @Override
    public void insertAllDBreference(List<DBReference> dbReference) {
        referenceDao.insertAll(dbReference);
    }

    @Override
    public void insertAllNotifications(List<DBNotification> dbNotifications) {
        notificationDao.insertAll(dbNotifications);
    }

    @Override
    public void insertBank(DBBank dbBank) {
        bankDao.insert(dbBank);
    }

    /**
     * A generated UUID is written into the caller's own object only when getCibilID() returns
     * null, so the caller can read the assigned id after this returns. A non-null id is kept as
     * given. For example, a bureau with no id gets setCibilID(generateUUID()) and is then inserted
     * with that id.
     */
    @Override
    public void insertDBBureau(DBBureau dbBureau) {
        if(dbBureau.getCibilID() == null){
            dbBureau.setCibilID(CommonUtility.generateUUID());
        }
        bureauDao.insert(dbBureau);
    }

    /**
     * Plain insert with no existence check; updateDBDocument is the variant that chooses between
     * insert and update by document type.
     */
    @Override
    public void insertDBDocument(DBDocument dbDocument) {
        documentDao.insert(dbDocument);
    }

    @Override
    public void insertDBUserReferral(DBUserReferral dbUserReferral) {
        userReferralDao.insert(dbUserReferral);
    }

    @Override
    public void insertLoan(DBLoan dbLoan) {
        loanDao.insert(dbLoan);
    }

    @Override
    public void insertNBFCMapping(DBNBFCMapping mapping) {
        dbnbfcMappingDao.insert(mapping);
    }

    /**
     * Upsert keyed on getBankID(). The found row is only tested for null, and the passed object is
     * what gets inserted or updated. For example, the first call with bank id B inserts it, and a
     * later call with the same B updates it.
     */
    @Override
    public void insertORUpdateBank(DBBank dbBank) {
        DBBank bank = bankDao.findById(dbBank.getBankID());
        if(bank == null){
            bankDao.insert(dbBank);
        }else{
            bankDao.update(dbBank);
        }
    }

    @Override
    public void insertOrganization(DBOrganization organization) {
        // deleteAll must come before insert, or the clear would remove the new organization as
        // well; in this order the call replaces whatever organization rows were stored.
        organizationDao.deleteAll();
        organizationDao.insert(organization);
    }

    @Override
    public void insertWorkFlow(WorkFlow workFlow) {
        workFlowDao.insert(workFlow);
    }

    @Override
    public void loanDeleteAll() {
        loanDao.deleteAll();
    }

    @Override
    public void loanDeleteById(String id) {
        loanDao.deleteById(id);
    }

    @Override
    public void nbfcMappingDeleteAll() {
        dbnbfcMappingDao.deleteAll();
    }

    @Override
    public void notificationDeleteAll() {
        notificationDao.deleteAll();
    }

    @Override
    public void organizationDeleteAll() {
        organizationDao.deleteAll();
    }

    @Override
    public void outstandingDueDeleteAll() {
        outstandingDueDao.deleteAll();
    }

    @Override
    public void paymentDueDeleteAll() {
        paymentDueDao.deleteAll();
    }

    @Override
    public void paymentHistoryDeleteAll() {
        paymentHistoryDao.deleteAll();
    }

    @Override
    public void photoDeleteAll() {
        photoDao.deleteAll();
    }

    @Override
    public void salaryDeleteAll() {
        salaryDao.deleteAll();
    }

    @Override
    public void updateAddress(DBAddress dbAddress) {
        // The lookup uses the address's user id rather than an address id, so a second address
        // carrying the same user id leads to update instead of insert.
        DBAddress address = addressDao.findById(dbAddress.getUserID());
        if(address == null){
            addressDao.insert(dbAddress);
        }else{
            addressDao.update(dbAddress);
        }
    }

    @Override
    public void updateBank(DBBank dbBank) {
        // A fresh CompositeDisposable is made per call and holds only this one subscription; both
        // terminal callbacks dispose it so it does not outlive the write.
        CompositeDisposable disposable = new CompositeDisposable();
        // fromAction defers bankDao.updateBank until subscription. subscribeOn runs it on the io
        // scheduler and observeOn delivers completion or error on the main thread, so this method
        // returns before the row is written and any exception never reaches its caller.
        Completable.fromAction(()-> bankDao.updateBank(dbBank)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is kept so onComplete and onError can dispose it.
                disposable.add(d);
            }

            @Override
            public void onComplete() {
                NiraLog.d(TAG, "company updated");
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                NiraLog.printStackTraceDev(e);
                disposable.dispose();
            }
        });
    }

    @Override
    public void updateDBDocument(DBDocument dbDocument) {
        // Upsert keyed on document type. For example, saving a document of type T when no row of
        // type T is found inserts it, and saving another type T document later updates it.
        DBDocument document = documentDao.findByDocumentType(dbDocument.getDocumentType());
        if(document == null){
            documentDao.insert(dbDocument);
        }else{
            documentDao.update(dbDocument);
        }
    }

    @Override
    public void updateDBPhoto(DBPhoto photo) {
        // Upsert keyed on the photo's user id: a null lookup means insert, otherwise the passed
        // photo is written as an update.
        DBPhoto dbPhoto = photoDao.findById(photo.getUserID());
        if(dbPhoto == null){
            photoDao.insert(photo);
        }else{
            photoDao.update(photo);
        }
    }

    @Override
    public void updateDBWorkFlowState(DBWorkFlowState workFlowState) {
        // Upsert keyed on the state string itself, so a repeated state value updates the stored
        // entry instead of adding a second one through this path.
        DBWorkFlowState dbWorkFlowState = workFlowStateDao.findByWorkFlowState(workFlowState.getWorkFlowState());
        if(dbWorkFlowState == null){
            workFlowStateDao.insert(workFlowState);
        }else{
            workFlowStateDao.update(workFlowState);
        }
    }

    @Override
    public void updateSalary(DBSalary salary) {
        // Same find-then-insert-or-update pattern as updateUser and updateaadhaar, keyed on the
        // salary's user id.
        DBSalary dbSalary = salaryDao.findById(salary.getUserID());
        if(dbSalary == null){
            salaryDao.insert(salary);
        }else{
            salaryDao.update(salary);
        }
    }

    @Override
    public void updateUser(DBUser dbUser) {
        // Upsert keyed on getUserID(): the first call for an id inserts, and later calls with the
        // same id update.
        DBUser user = userDao.findById(dbUser.getUserID());
        if(user == null){
            userDao.insert(dbUser);
        }else{
            userDao.update(dbUser);
        }
    }

    @Override
    public void updateWorkflow(WorkFlow workFlow) {
        // findByWorkflow is given the workflow's user id, so the insert-or-update choice here is
        // made per user id.
        WorkFlow dbWorkFlow = workFlowDao.findByWorkflow(workFlow.getUserID());
        if(dbWorkFlow == null){
            workFlowDao.insert(workFlow);
        }else{
            workFlowDao.update(workFlow);
        }
    }

    @Override
    public void updateaadhaar(DBAadhaar aadhaar) {
        // Upsert keyed on the aadhaar record's user id, in the same way as updateUser.
        DBAadhaar dbAadhaar = aadhaarDao.findById(aadhaar.getUserID());
        if(dbAadhaar == null){
            aadhaarDao.insert(aadhaar);
        }else{
            aadhaarDao.update(aadhaar);
        }
    }

    @Override
    public void userDeleteAll() {
        userDao.deleteAll();
    }

    @Override
    public void userReferralDeleteAll() {
        userReferralDao.deleteAll();
    }

    @Override
    public void vendorDeleteAll() {
        vendorDao.deleteAll();
    }

    @Override
    public void vendorInsertAll(List<Vendor> vendors) {
        // Batch insert with no per-row lookup, unlike the upsert methods above.
        vendorDao.insertAll(vendors);
    }

    @Override
    public void workFlowDeleteAll() {
        workFlowDao.deleteAll();
    }

    @Override
    public void workFlowStateDeleteAll() {
        workFlowStateDao.deleteAll();
    }

    @Override
    public void workFlowStateInsertAll(List<DBWorkFlowState> list) {
        // Inserts the whole list without checking for existing states; updateDBWorkFlowState is
        // the single-row path that checks first.
        workFlowStateDao.insertAll(list);
    }

    /**
     * Rx read of every company. getAllCompaniesByID below is the blocking lookup for one id.
     */
    public Single<List<Company>> getAllCompanies() {
        return companyDao.getAll();
    }

    @Override
    public List<Company> getAllCompaniesByID(String id) {
        // Returns a List for a single id because that is the type companyDao.findById returns; the
        // query runs on the calling thread.
        return companyDao.findById(id);
    }

    @Override
    public Single<List<Company>> getAllCompaniesByIDRx(String id) {
        return companyDao.findByIdRx(id);
    }

    @Override
    public Single<List<DBNotification>> getAllNotifications() {
        return notificationDao.getAll();
    }

    /**
     * Blocking read on the caller's thread; getBankSingle is the deferred Rx form of the same
     * read.
     */
    @Override
    public DBBank getBank(){
        return bankDao.getbank();
    }

    @Override
    public Single<DBBank> getBankSingle() {
        return bankDao.getbankSingle();
    }

    /**
     * Hands out the DAO itself, so a caller can run company operations that this class does not
     * wrap.
     */
    @Override
    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    @Override
    public DBUser getUser() {
        return userDao.getUser();
    }

    @Override
    public void insertAllCompany(List<Company> companies) {
        companyDao.insertAll(companies);
    }

    @Override
    public void updateCompany(Company company) {
        // No reference to the subscription is kept, so it cannot be cancelled. It lives until the
        // write completes or fails, and an error only reaches the dev log.
        Completable.fromAction(()-> companyDao.updateCompany(company)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                // Called on the main thread because of observeOn, once companyDao.updateCompany
                // has returned without throwing.
                NiraLog.d(TAG, "company updated");
            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown by companyDao.updateCompany lands here on the main thread
                // instead of reaching the caller, which has already returned.
                NiraLog.printStackTraceDev(e);
            }
        });
    }


}
