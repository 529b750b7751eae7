/*
 * Gathers the user's profile bundle, the workflow and its states, and separately the loan that
 * CommonUtility selects from all loans. The constructor starts two independent chains, and their
 * results may arrive in either order. loadData runs user, bank, photo, salary, workflow, credit
 * line, NBFC mapping, address and workflow states in sequence; each step calls the next on success
 * or error, and only the last one publishes mainViewResponse and clears the loading flag.
 * loadLoans is a single query that feeds loanLiveData and leaves the loading flag alone.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;
import com.lanvitro.customer.utility.CommonUtility;

import io.reactivex.Single;

import java.util.List;

public class MainViewModel extends BaseViewModel {

    /**
     * Receives the shared mainViewResponse once the loadData chain ends.
     */
    private final MutableLiveData<MainViewResponse> mainViewLiveData = new MutableLiveData<>();
    /**
     * Holds the loan chosen by CommonUtility.fetchActionPendingLoans. It is set only when the
     * loans query succeeds.
     */
    private final MutableLiveData<DBLoan> loanLiveData = new MutableLiveData<>();
    /**
     * Reused across loadData runs. Setters run only on success, so a step that fails on a reload
     * keeps the earlier value.
     */
    private MainViewResponse mainViewResponse = new MainViewResponse();

    public MainViewModel(NiraRepository dataManager,
                         SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // Both calls return right after subscribing, and the loans result does not wait for the
        // profile chain.
        loadData();
        loadLoans();
    }

    /**
     * Second step: stores the bank, then moves on to the photo whatever the outcome.
     */
    private void loadBank() {
        Single<DBBank> bankSingle =
                getDataManager()
                        .getBankSingle();
        getCompositeDisposable().add(bankSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setDbBank(e);
                            loadPhoto();
                        },
                        err -> {
                            loadPhoto();
                        }));
    }


    /**
     * Sixth step: stores the credit line, then moves on to the NBFC mapping whatever the outcome.
     */
    private void loadCreditLine() {
        Single<DBCreditLine> creditLineSingle =
                getDataManager()
                        .findCreditline();
        getCompositeDisposable().add(creditLineSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setCreditLine(e);
                            loadNbfcMapping();
                        },
                        err -> {
                            loadNbfcMapping();
                        }));
    }

    /**
     * Seventh step: stores the NBFC mapping, then moves on to the address whatever the outcome.
     */
    private void loadNbfcMapping() {
        Single<DBNBFCMapping> nbfcMappingSingle =
                getDataManager()
                        .findNBFCMapping();
        getCompositeDisposable().add(nbfcMappingSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setDbnbfcMapping(e);
                           loadAddress();
                        },
                        err -> {
                            loadAddress();
                        }));
    }

    /**
     * Third step: stores the photo, then moves on to the salary whatever the outcome.
     */
    private void loadPhoto() {
        Single<DBPhoto> photoSingle =
                getDataManager()
                        .findPhoto();
        getCompositeDisposable().add(photoSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setDbPhoto(e);
                            loadSalary();
                        },
                        err -> {
                            loadSalary();
                        }));
    }

    public LiveData<DBLoan> getLoanData() {
        return loanLiveData;
    }

    public LiveData<MainViewModel.MainViewResponse> getMainViewResponse() {
        return mainViewLiveData;
    }

    /**
     * Entry point of the profile chain; raises the loading flag that only loadWorkflowStates
     * lowers.
     */
    public void loadData() {
        Single<DBUser> userSingle =
                getDataManager()
                        .findUser();
        setIsLoading(true);
        getCompositeDisposable().add(userSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setUser(e);
                            loadBank();
                        },
                        err -> {
                            loadBank();
                        }));
    }

    /**
     * Runs outside the loading flag. The error handler is empty, so a failed query leaves
     * loanLiveData without a new value and logs nothing.
     */
    private void loadLoans() {
        Single<List<DBLoan>> loansSingle =
                getDataManager()
                        .findLoans();
        getCompositeDisposable().add(loansSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(ds -> {
                            // Whatever the utility returns is posted as it is.
                            DBLoan task = CommonUtility.fetchActionPendingLoans(ds);
                            loanLiveData.setValue(task);
                        },
                        err -> {
                        }));
    }

    /**
     * Fourth step: stores the salary, then moves on to the workflow whatever the outcome.
     */
    private void loadSalary() {
        Single<DBSalary> salarySingle =
                getDataManager()
                        .findSalary();
        getCompositeDisposable().add(salarySingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setSalary(e);
                            loadWorkflow();
                        },
                        err -> {
                            loadWorkflow();
                        }));
    }

    /**
     * Fifth step. The workflow must be stored before loadWorkflowStates runs, because the states
     * are attached to the workflow, not to the response.
     */
    private void loadWorkflow() {
        Single<WorkFlow> salarySingle =
                getDataManager()
                        .findWorkflow();
        getCompositeDisposable().add(salarySingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setWorkFlow(e);
                            loadCreditLine();
                        },
                        err -> {
                            loadCreditLine();
                        }));
    }

    /**
     * Last step. The state list is attached only when a workflow was loaded; without a workflow
     * the states are dropped. Publishing and lowering the loading flag happen on both the success
     * and error paths.
     */
    private void loadWorkflowStates() {
        Single<List<DBWorkFlowState>> workFlowStatesSingle =
                getDataManager()
                        .findALLDBWorkFlowStates();
        getCompositeDisposable().add(workFlowStatesSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            if(mainViewResponse.getWorkFlow() != null) {
                                mainViewResponse.getWorkFlow().setDbWorkFlowStates(e);
                            }
                            mainViewLiveData.setValue(mainViewResponse);
                            setIsLoading(false);
                        },
                        err -> {
                            mainViewLiveData.setValue(mainViewResponse);
                            setIsLoading(false);
                        }));
    }

    /**
     * Eighth step: stores the address, then moves on to the workflow states whatever the outcome.
     */
    private void loadAddress() {
        Single<DBAddress> addressSingle =
                getDataManager()
                        .findAddress();
        getCompositeDisposable().add(addressSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            mainViewResponse.setAddress(e);
                            loadWorkflowStates();
                        },
                        err -> {
                            loadWorkflowStates();
                        }));
    }

    /**
     * Non-static inner holder. The chain fills it through setters, and fields stay null when their
     * queries fail.
     */
    public class MainViewResponse{
        DBUser user;
        DBBank bank;
        DBSalary salary;
        WorkFlow workFlow;
        DBAddress address;
        DBNBFCMapping nbfcMapping;
        DBCreditLine creditLine;
        DBPhoto photo;

        /**
         * Used by the field initializer, so every field starts null.
         */
        public MainViewResponse(){

        }

        public void setAddress(DBAddress dbAddress) {
            this.address = dbAddress;
        }

        public void setWorkFlow(WorkFlow workFlow) {
            this.workFlow = workFlow;
        }

        public void setDbnbfcMapping(DBNBFCMapping dbnbfcMapping) {
            this.nbfcMapping = dbnbfcMapping;
        }

        public void setCreditLine(DBCreditLine creditLine) {
            this.creditLine = creditLine;
        }

        public void setDbPhoto(DBPhoto dbPhoto) {
            this.photo = dbPhoto;
        }

        public DBPhoto getDbPhoto() {
            return photo;
        }

        /**
         * Fills only the user and bank; the other fields start null.
         */
        public MainViewResponse(DBUser dbUser, DBBank dbBank) {
            user = dbUser;
            bank = dbBank;
        }
        /**
         * Like the two-argument form, but also sets the photo.
         */
        public MainViewResponse(DBUser dbUser, DBBank dbBank, DBPhoto dbPhoto) {
            user = dbUser;
            bank = dbBank;
            photo = dbPhoto;
        }

        public void setUser(DBUser user) {
            this.user = user;
        }

        public DBAddress getAddress() {
            return address;
        }

        public WorkFlow getWorkFlow() {
            return workFlow;
        }

        public DBNBFCMapping getDbnbfcMapping() {
            return nbfcMapping;
        }

        public DBCreditLine getCreditLine() {
            return creditLine;
        }
        public DBUser getUser() {
            return user;
        }

        public DBBank getDbBank() {
            return bank;
        }

        public void setDbBank(DBBank dbBank) {
            this.bank = dbBank;
        }

        public DBSalary getSalary() {
            return salary;
        }

        public void setSalary(DBSalary salary) {
            this.salary = salary;
        }
    }
}
