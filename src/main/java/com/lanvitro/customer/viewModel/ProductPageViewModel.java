/*
 * Collects a user's stored records for a product page into one ProductViewResponse and publishes
 * it once through LiveData. Loading starts in the constructor and runs as a strict chain of seven
 * repository lookups: user, the BankStatement workflow state, NBFC mapping, salary, credit line,
 * loan list and bureau. The success handler and the error handler of each step both start the next
 * step, so one failed lookup does not stop the rest. Every step writes into the single shared
 * viewResponse. Only the bureau step emits the value and clears the loading flag.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.Vendor;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

import java.util.List;

public class ProductPageViewModel extends BaseViewModel {


    /**
     * Receives the assembled response once per run of the chain; setValue passes the viewResponse
     * reference itself, so observers see the same object each time rather than a snapshot.
     */
    private final MutableLiveData<ProductViewResponse> productViewResponseLiveData = new MutableLiveData<>();

    /**
     * Shared accumulator for the whole chain, created once per view model. A second loadData
     * writes into the same object, so any field whose lookup fails keeps its value from the
     * previous run, or null on the first run.
     */
    private ProductViewResponse viewResponse = new ProductViewResponse();


    /**
     * Starting the chain here means an observer attached later still gets the result, because
     * LiveData hands its latest value to new active observers.
     */
    public ProductPageViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loadData();
    }

    /**
     * Fifth link: stores the credit line, then continues to loadLoans on either outcome.
     */
    private void loadCreditLine(){
        Single<DBCreditLine> dbCreditLineSingle = getDataManager().findCreditline();

        // subscribeOn(io) runs the repository query off the calling thread, and observeOn(ui)
        // brings the result back before viewResponse is touched. Because each step subscribes only
        // after the previous one has delivered, all writes happen one at a time on the ui
        // scheduler.
        getCompositeDisposable().add(dbCreditLineSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbCreditLine -> {
                            viewResponse.setDbCreditLine(dbCreditLine);
                            loadLoans();
                        },
                        throwable -> {
                            loadLoans();
                        }));
    }

    /**
     * Third link: stores the NBFC mapping, then starts the salary lookup whether or not this one
     * succeeded.
     */
    private void loadNbfcMapping(){
        Single<DBNBFCMapping> dbnbfcMappingSingle = getDataManager().findNBFCMapping();

        getCompositeDisposable().add(dbnbfcMappingSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbnbfcMapping -> {
                            viewResponse.setDbnbfcMapping(dbnbfcMapping);
                            loadSalary();
                        },
                        throwable -> {
                            loadSalary();
                        }));
    }

    /**
     * Second link: looks up the workflow state named BankStatement and stores it in
     * finalWorkFlowState, then moves on to the NBFC mapping.
     */
    private void loadBankStatementState(){
        Single<DBWorkFlowState> bankStatementStateSingle = getDataManager().findDBWorkFlowStateByState("BankStatement");

        getCompositeDisposable().add(bankStatementStateSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbWorkFlowState -> {
                            viewResponse.setFinalWorkFlowState(dbWorkFlowState);
                            loadNbfcMapping();
                        },
                        throwable -> {
                            loadNbfcMapping();
                        }));
    }

    /**
     * Exposed as LiveData rather than MutableLiveData, so only this view model can set values.
     */
    public LiveData<ProductViewResponse> getProductViewResponse(){
        return productViewResponseLiveData;
    }

    /**
     * First link and public re-entry point for reloading. The loading flag is raised here and
     * lowered only in loadBureau, which both outcomes of every earlier step lead to.
     */
    public void loadData(){
        Single<DBUser> dbUserSingle = getDataManager().findUser();
        setIsLoading(true);
        getCompositeDisposable().add(dbUserSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbUser -> {
                            viewResponse.setDbUser(dbUser);
                            loadBankStatementState();

                        },
                        throwable -> {
                            loadBankStatementState();
                        }));
    }

    /**
     * Sixth link: stores the loan list, then moves to the bureau lookup.
     */
    private void loadLoans() {
        Single<List<DBLoan>> loansSingle = getDataManager().findLoans();

        getCompositeDisposable().add(loansSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbLoans -> {
                            viewResponse.setDbLoans(dbLoans);
                            loadBureau();
                        },
                        throwable -> {
                            loadBureau();
                        }));
    }

    /**
     * Fourth link: stores the salary record, then continues to the credit line.
     */
    private void loadSalary(){
        Single<DBSalary> salarySingle = getDataManager().findSalary();

        getCompositeDisposable().add(salarySingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbSalary -> {
                            viewResponse.setDbSalary(dbSalary);
                            loadCreditLine();
                        },
                        throwable -> {
                            loadCreditLine();
                        }));

    }

    /**
     * Last link and the only place the response is published. For example, if findSalary failed
     * earlier, dbSalary is still null here and observers receive the other six results.
     */
    private void loadBureau(){
        Single<DBBureau> dbBureauSingle = getDataManager().findDBBureau();

        getCompositeDisposable().add(dbBureauSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbBureau -> {
                            viewResponse.setDbBureau(dbBureau);
                            // setValue, unlike postValue, must run on the main thread, so this
                            // line relies on observeOn(ui()) delivering there.
                            productViewResponseLiveData.setValue(viewResponse);
                            setIsLoading(false);
                        },
                        throwable -> {
                            // On error the response is still published with dbBureau left as it
                            // was, so observers must cope with null fields.
                            setIsLoading(false);
                            productViewResponseLiveData.setValue(viewResponse);
                        }));

    }




    /**
     * Mutable holder filled step by step by the chain. As a non-static inner class, each instance
     * keeps a reference to the view model that created it.
     */
    public class ProductViewResponse{
        DBUser dbUser;
        DBLoan dbLoan;
        DBSalary dbSalary;
        DBBank dbBank;
        DBBureau dbBureau;
        DBAadhaar dbAadhaar;
        DBCreditLine dbCreditLine;
        List<DBLoan> dbLoans;
        DBNBFCMapping dbnbfcMapping;
        DBWorkFlowState finalWorkFlowState;
        List<Vendor> vendors;

        public ProductViewResponse() {
        }

        public DBAadhaar getDbAadhaar() {
            return dbAadhaar;
        }

        public DBBank getDbBank() {
            return dbBank;
        }

        public DBBureau getDbBureau() {
            return dbBureau;
        }

        public DBCreditLine getDbCreditLine() {
            return dbCreditLine;
        }

        public DBLoan getDbLoan() {
            return dbLoan;
        }

        public List<DBLoan> getDbLoans() {
            return dbLoans;
        }

        public DBSalary getDbSalary() {
            return dbSalary;
        }

        public DBUser getDbUser() {
            return dbUser;
        }

        public DBNBFCMapping getDbnbfcMapping() {
            return dbnbfcMapping;
        }

        public DBWorkFlowState getFinalWorkFlowState() {
            return finalWorkFlowState;
        }

        public List<Vendor> getVendors() {
            return vendors;
        }

        public void setDbAadhaar(DBAadhaar dbAadhaar) {
            this.dbAadhaar = dbAadhaar;
        }

        public void setDbBank(DBBank dbBank) {
            this.dbBank = dbBank;
        }

        public void setDbBureau(DBBureau dbBureau) {
            this.dbBureau = dbBureau;
        }

        public void setDbCreditLine(DBCreditLine dbCreditLine) {
            this.dbCreditLine = dbCreditLine;
        }

        public void setDbLoan(DBLoan dbLoan) {
            this.dbLoan = dbLoan;
        }

        public void setDbLoans(List<DBLoan> dbLoans) {
            this.dbLoans = dbLoans;
        }

        public void setDbSalary(DBSalary dbSalary) {
            this.dbSalary = dbSalary;
        }

        public void setDbUser(DBUser dbUser) {
            this.dbUser = dbUser;
        }

        public void setDbnbfcMapping(DBNBFCMapping dbnbfcMapping) {
            this.dbnbfcMapping = dbnbfcMapping;
        }

        public void setFinalWorkFlowState(DBWorkFlowState finalWorkFlowState) {
            this.finalWorkFlowState = finalWorkFlowState;
        }

        public void setVendors(List<Vendor> vendors) {
            this.vendors = vendors;
        }
    }
}
