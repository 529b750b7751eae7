/*
 * Declares the storage operations for a customer's locally kept records: payment history and dues,
 * user, bank, address, Aadhaar, photo, salary, documents, bureau, loans, credit line, workflow and
 * its states, vendors, references, companies, notifications, referrals, NBFC mappings and
 * configuration. Reads come in three styles: LiveData for observed data, RxJava Single for
 * one-shot asynchronous lookups, and plain return values delivered directly on the calling thread.
 * Writes are insert, update and insert-or-update methods, plus a separate deleteAll for each
 * record type.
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
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBConfiguration;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBReference;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.PaymentHistory;
import com.lanvitro.customer.room.data.Vendor;
import com.lanvitro.customer.room.data.WorkFlow;

import io.reactivex.Single;

import java.util.List;

public interface NiraRepository  {

    /**
     * Returns LiveData, so observers are told of later changes instead of receiving one snapshot.
     * findById below works the same way for a single row.
     */
    public LiveData<List<PaymentHistory>> findAll();
    public long insert(PaymentHistory paymentHistory);
    public void insertAll(List<PaymentHistory> refList);
    public LiveData<PaymentHistory> findById(String id);
    public int delete(PaymentHistory paymentHistory);
    /**
     * Payment history, payment dues and outstanding dues each have their own deleteAll, so
     * clearing all payment data takes all three calls.
     */
    public void paymentHistoryDeleteAll();
    public void paymentDueDeleteAll();
    public void outstandingDueDeleteAll();

    /**
     * Hands out the company DAO itself, so callers can reach queries beyond the company methods
     * declared here.
     */
    public CompanyDao getCompanyDao();

    /**
     * One deleteAll per record type, none of them filtered. loanDeleteById below is the only
     * delete that takes an id.
     */
    void userDeleteAll();
    void userReferralDeleteAll();
    void notificationDeleteAll();
    void bankDeleteAll();
    void addressDeleteAll();
    void aadhaarDeleteAll();
    void organizationDeleteAll();
    void photoDeleteAll();
    void salaryDeleteAll();
    void workFlowStateDeleteAll();
    void workFlowDeleteAll();
    void nbfcMappingDeleteAll();
    void documentDeleteAll();
    void bureauDeleteAll();
    void creditLineDeleteAll();
    void loanDeleteAll();
    void vendorDeleteAll();
    void loanDeleteById(String id);


    void dbReferenceDeleteAll();
    void companyDeleteAll();
    void configurationDeleteAll();
    /**
     * Bulk insert for configuration rows, which findConfiguration later reads back one key at a
     * time.
     */
    void insertAllConfiguration(List<DBConfiguration> refList);



    /**
     * Returns the user row directly on the calling thread, while findUser further down wraps a
     * DBUser lookup in a Single.
     */
    public DBUser getUser();
    public List<Company> getAllCompaniesByID(String user_id);
    /**
     * Rx counterpart of getAllCompaniesByID. The Single delivers either one list or an error,
     * never both.
     */
    public Single<List<Company>> getAllCompaniesByIDRx(String user_id);
    public DBBank getBank();
    public Single<DBBank> getBankSingle();
    public void insertBank(DBBank dbPhoto);

    public void updateBank(DBBank dbPhoto);
    public void updateDBPhoto(DBPhoto dbPhoto);

    public void updateDBDocument(DBDocument dbPhoto);

    public void updateSalary(DBSalary dbPhoto);

    public void updateUser(DBUser dbUser);
    public void updateCompany(Company dbCompany);

    public void updateaadhaar(DBAadhaar dbAadhaar);
    public void updateAddress(DBAddress dbPhoto);

    public void updateWorkflow(WorkFlow workFlow);

    public void updateDBWorkFlowState(DBWorkFlowState dbWorkFlowState);

    /**
     * Sits alongside the separate insertBank and updateBank, for callers that do not know whether
     * a bank row already exists.
     */
    public void insertORUpdateBank(DBBank bank);

    public void insertALLLoan(List<DBLoan> loans);

    public void workFlowStateInsertAll(List<DBWorkFlowState> loans);

    public void insertAllNotifications(List<DBNotification> notifications);

    public Single<List<DBNotification>> getAllNotifications();

    public Single<List<DBDocument>> findALLDBDocuments();

    public Single<List<DBWorkFlowState>> findALLDBWorkFlowStates();

    public Single<DBDocument> findDBDocumentByType(String docType);

    /**
     * An RxJava 2 Single cannot succeed with null. So for this and the other single-row finders, a
     * missing row has to reach subscribers as an error rather than as a null value.
     */
    public Single<DBUser> findUser();

    public Single<DBAadhaar> findAadhaar();

    public Single<DBAddress> findAddress();

    /**
     * The only pin code operation here; this interface declares no insert or delete for DBPinCode.
     */
    public Single<DBPinCode> getPinCode(String pinCode);

    public Single<DBPhoto> findPhoto();

    public Single<DBLoan> findLoanByStatus(String status);
    public Single<DBLoan> findLoanById(String status);

    public Single<List<DBLoan>> findLoans();

    public Single<WorkFlow> findWorkflow();

    public void insertLoan(DBLoan dbLoan);

    public void insertWorkFlow(WorkFlow workFlow);

    public void insertOrganization(DBOrganization organization);

    public Single<List<Vendor>> findVendors();

    public void vendorInsertAll(List<Vendor> vendors);

    public Single<DBOrganization> findOrganization();

    public Single<DBCreditLine> findCreditline();

    public void creditLineInsert(DBCreditLine dbCreditLine);

    public Single<DBNBFCMapping> findNBFCMapping();

    public void insertNBFCMapping(DBNBFCMapping nbfcMapping);

    public void insertDBBureau(DBBureau dbBureau);

    public Single<DBBureau> findDBBureau();

    public void insertDBDocument(DBDocument document);

    /**
     * Synchronous list of every loan, next to the Single-based findLoans for asynchronous callers.
     */
    public List<DBLoan> findAllLoans();

    public void insertDBUserReferral(DBUserReferral document);

    public Single<DBUserReferral> findDBUserReferral();

    public Single<DBWorkFlowState> findDBWorkFlowStateByState(String state);

    public Single<List<DBReference>> findByDBReferenceRefType(String refType);

    public void insertAllDBreference(List<DBReference> references);

    public List<DBReference> findAllDBReference();

    public void insertAllCompany(List<Company> companies);

    public void insertAllDBDocument(List<DBDocument> dbDocument);

    /**
     * Deletes the documents of one type and, like delete(PaymentHistory), returns an int rather
     * than void.
     */
    public int documentDeleteByType(String docType);

    /**
     * Looks up one configuration entry by key, synchronously, among the rows stored through
     * insertAllConfiguration.
     */
    public DBConfiguration findConfiguration(String key);

    public Single<DBSalary> findSalary();
}
