/*
 * Gathers the user, bank, organization, bureau and the "BankStatement" workflow state from the
 * repository into one BankResponse, and publishes it through LiveData. Loading starts in the
 * constructor and runs as a strict chain: loadData fetches the user, and each query's success or
 * error handler starts the next query. Only loadWorkflowState publishes and clears the loading
 * flag. A failed query leaves its field unset, so observers get one response per finished run,
 * possibly with null parts. Every subscription goes into the base class's CompositeDisposable, so
 * clearing the view model stops the chain.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

public class BankStatementViewModel extends BaseViewModel{

        /**
         * Receives the shared bankResponse object when the chain's last step finishes; the same
         * instance is set on every run.
         */
        private final MutableLiveData<BankResponse> bankResponseLiveData = new MutableLiveData<>();
        /**
         * Filled step by step and reused across runs. Setters run only on success, so a repeated
         * loadData keeps the old value for any step that fails.
         */
        private BankResponse bankResponse = new BankResponse();

        public BankStatementViewModel(NiraRepository dataManager,
                                      SchedulerProvider schedulerProvider) {
            super(dataManager, schedulerProvider);
            // Starts the chain at once, so the first response arrives without the view calling
            // loadData.
            loadData();
        }

        /**
         * Fourth step: stores the bureau on success, then moves on to the workflow state whether
         * or not the query succeeded.
         */
        private void loadBureau() {
            Single<DBBureau> bureauSingle =
                    getDataManager()
                            .findDBBureau();
                    getCompositeDisposable().add(bureauSingle
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(e -> {
                                    bankResponse.setBureau(e);
                                    loadWorkflowState();
                                },
                                err -> {
                                    loadWorkflowState();

                                }));
        }

        /**
         * Exposes the mutable source as read-only LiveData, so only this class can publish.
         */
        public LiveData<BankResponse> getbankResponse() {
            return bankResponseLiveData;
        }

        /**
         * First step of the chain and the public way to refresh. Raises the loading flag, fetches
         * the user and hands off to loadBank on both success and error.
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
                                bankResponse.setUser(e);
                                loadBank();
                            },
                            err -> {
                                loadBank();
                            }));
        }

        /**
         * Third step: saves the organization if the query succeeds and moves on to loadBureau
         * either way.
         */
        private void loadOrganization() {
            Single<DBOrganization> organizationSingle =
                    getDataManager()
                            .findOrganization();
            getCompositeDisposable().add(organizationSingle
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(e -> {
                                bankResponse.setOrganization(e);
                                loadBureau();
                            },
                            err -> {
                                loadBureau();
                            }));
        }

        /**
         * Last step: looks up the state keyed by the literal "BankStatement", then publishes and
         * clears the loading flag. The error path does the same without the state, so the flag
         * drops in both cases.
         */
        private void loadWorkflowState() {
            Single<DBWorkFlowState> workFlowStateSingle =
                    getDataManager()
                            .findDBWorkFlowStateByState("BankStatement");
            getCompositeDisposable().add(workFlowStateSingle
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(e -> {
                                bankResponse.setDbWorkFlowStateBank(e);
                                bankResponseLiveData.setValue(bankResponse);
                                setIsLoading(false);
                            },
                            err -> {
                                bankResponseLiveData.setValue(bankResponse);
                                setIsLoading(false);
                            }));
        }

        /**
         * Second step: saves the bank on success and continues to loadOrganization either way.
         */
        private void loadBank() {
            Single<DBBank> bankSingle =
                    getDataManager()
                            .getBankSingle();
            getCompositeDisposable().add(bankSingle
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(e -> {
                                bankResponse.setDbBank(e);
                                loadOrganization();
                            },
                            err -> {
                                loadOrganization();
                            }));
        }

        /**
         * Non-static inner holder for the chain's results, so each instance keeps a reference to
         * its view model. Each field stays null until its query succeeds.
         */
        public class BankResponse{
            DBUser user;
            DBBank bank;
            DBWorkFlowState workFlowStateBank;
            DBBureau bureau;
            DBOrganization organization;

            public void setBureau(DBBureau bureau) {
                this.bureau = bureau;
            }

            public void setOrganization(DBOrganization organization) {
                this.organization = organization;
            }

            public void setUser(DBUser user) {
                this.user = user;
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

            public void setDbWorkFlowStateBank(DBWorkFlowState dbWorkFlowStateBank) {
                this.workFlowStateBank = dbWorkFlowStateBank;
            }

            public DBWorkFlowState getDbWorkFlowStateBank() {
                return workFlowStateBank;
            }

            public DBBureau getBureau() {
                return bureau;
            }

            public DBOrganization getOrganization() {
                return organization;
            }
        }

    }
