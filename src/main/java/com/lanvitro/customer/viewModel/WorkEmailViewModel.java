/*
 * Loads what the work email screen needs by running three lookups one after another: the user, the
 * "WorkEmail" workflow state, and the "Employee ID" document. Each lookup runs on the io scheduler
 * and delivers its result on the ui scheduler. Each result is written into one shared
 * WorkEmailResponse. The chain starts from the constructor and raises the loading flag. Every step
 * starts the next one whether it succeeded or failed, so the response is always published and the
 * loading flag is always cleared at the end.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

public class WorkEmailViewModel extends BaseViewModel {

    public WorkEmailViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // Loading begins as soon as the view model is built, which relies on super having already
        // stored the repository and schedulers.
        loadData();
    }



    /**
     * Every step writes into this same object. If loadData is called again, a lookup that fails
     * keeps the value from the earlier run.
     */
    private WorkEmailResponse workEmailResponse = new WorkEmailResponse();

    /**
     * Any field whose lookup failed stays null on the first load.
     */
    public class WorkEmailResponse {
        DBUser user;
        DBWorkFlowState workFlowStateWorkEmail;
        DBDocument docEmployeeID;

        public DBDocument getDocEmployeeID() {
            return docEmployeeID;
        }

        public DBUser getUser() {
            return user;
        }

        public DBWorkFlowState getWorkFlowStateWorkEmail() {
            return workFlowStateWorkEmail;
        }

        public void setDocEmployeeID(DBDocument docEmployeeID) {
            this.docEmployeeID = docEmployeeID;
        }

        public void setUser(DBUser user) {
            this.user = user;
        }

        public void setWorkFlowStateWorkEmail(DBWorkFlowState workFlowStateWorkEmail) {
            this.workFlowStateWorkEmail = workFlowStateWorkEmail;
        }
    }

    /**
     * Set only at the end of the chain, so observers get one complete response rather than partial
     * updates.
     */
    private final MutableLiveData<WorkEmailResponse> workEmailResponseData = new MutableLiveData<>();
    public LiveData<WorkEmailResponse> getWorkEmailResponse() {
        return workEmailResponseData;
    }


    public void loadData(){
        Single<DBUser> single = getDataManager().findUser();
        setIsLoading(true);

        // Adding the subscription to the base class's composite disposable lets it be disposed
        // together with the others.
        getCompositeDisposable().add(
                single
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(user-> {
                                    workEmailResponse.setUser(user);
                                    // The next lookup starts only here, so the three queries run
                                    // in sequence rather than in parallel.
                                    loadWorkFlowState();
                                },
                                error-> loadWorkFlowState())
        );
    }


    private void loadWorkFlowState() {
        Single<DBWorkFlowState> single;
            // The string has to match the state value stored in the database, or the lookup errors
            // and the field stays unset.
            single = getDataManager().findDBWorkFlowStateByState("WorkEmail");

        getCompositeDisposable().add(
                single
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(workFlowStateWorkEmail-> {
                                    workEmailResponse.setWorkFlowStateWorkEmail(workFlowStateWorkEmail);
                                    loadEmployeeIdDocument();
                                },
                                error->{
                                    // The error is dropped so that a missing workflow state does
                                    // not stop the document lookup.
                                    loadEmployeeIdDocument();
                                })
        );

    }

    private void loadEmployeeIdDocument() {
        Single<DBDocument> single;
            single = getDataManager().findDBDocumentByType("Employee ID");

        getCompositeDisposable().add(
                single
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(docEmployeeID-> {
                                    workEmailResponse.setDocEmployeeID(docEmployeeID);
                                    // setValue must be called on the main thread, which observeOn
                                    // with the ui scheduler guarantees.
                                    workEmailResponseData.setValue(workEmailResponse);
                                    setIsLoading(false);
                                },
                                error->{
                                    // The response is published even on failure, so observers
                                    // always get a result and the loading indicator is cleared.
                                    workEmailResponseData.setValue(workEmailResponse);
                                    setIsLoading(false);
                                })
        );
    }


}
