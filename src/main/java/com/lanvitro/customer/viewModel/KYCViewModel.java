/*
 * Assembles KYC data: the uploaded documents sorted into identity, address and PAN slots, plus
 * salary, NBFC mapping, address, Aadhaar and the "Kyc" workflow state. The constructor starts a
 * sequential chain in which each query's success or error handler calls the next: documents,
 * salary, NBFC mapping, address, Aadhaar, workflow state. Only the last step publishes the shared
 * KYCViewResponse and clears the loading flag, so a failure leaves its field unset instead of
 * stopping the chain. deleteDocument runs on its own and neither reloads nor edits the response.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class KYCViewModel extends BaseViewModel{

    /**
     * Receives the same kycViewResponse instance at the end of every load.
     */
    private final MutableLiveData<KYCViewModel.KYCViewResponse> kycViewLiveData = new MutableLiveData<>();
    /**
     * Built once and filled across runs. Fields are only ever set, never cleared, so a document
     * type or record that is missing on a reload keeps its earlier value.
     */
    private KYCViewModel.KYCViewResponse kycViewResponse = new KYCViewModel.KYCViewResponse();

    public KYCViewModel(NiraRepository dataManager,
                        SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loadData();
    }

    public LiveData<KYCViewModel.KYCViewResponse> getKYCViewResponse() {
        return kycViewLiveData;
    }

    /**
     * Starts the chain. Documents are matched on type, ignoring case: "Identity Proof" goes to the
     * POI slot, "Address Proof" to POA and "PAN" to the PAN slot; any other type is skipped. If
     * two documents share a type, the later one in the list wins. For example, [PAN a, pan b]
     * leaves b in the PAN slot.
     */
    public void loadData(){
        setIsLoading(true);
        Single<List<DBDocument>> documentsSingle =
                getDataManager()
                        .findALLDBDocuments();
        getCompositeDisposable().add(documentsSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            // A null or empty list skips the sorting, but the chain still
                            // continues to loadSalary.
                            if(e != null && !e.isEmpty()){
                                for (DBDocument doc: e){
                                    if("Identity Proof".equalsIgnoreCase(doc.getDocumentType())){
                                        kycViewResponse.setPOIDoc(doc);
                                    }else if("Address Proof".equalsIgnoreCase(doc.getDocumentType())){
                                        kycViewResponse.setPOADoc(doc);
                                    }else if("PAN".equalsIgnoreCase(doc.getDocumentType())){
                                        kycViewResponse.setPanDoc(doc);
                                    }
                                }
                            }
                            loadSalary();
                        },
                        err -> {
                            loadSalary();
                        }));
    }

    /**
     * Fourth step: stores the address, then moves on to Aadhaar whatever the outcome.
     */
    private void loadAddress() {
        Single<DBAddress> addressSingle =
                getDataManager()
                        .findAddress();
        getCompositeDisposable().add(addressSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            kycViewResponse.setAddress(e);
                            loadAadhaar();
                        },
                        err -> {
                            loadAadhaar();
                        }));
    }

    /**
     * Second step: stores the salary, then moves on to the NBFC mapping whatever the outcome.
     */
    private void loadSalary() {
        Single<DBSalary> salarySingle =
                getDataManager()
                        .findSalary();
        getCompositeDisposable().add(salarySingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            kycViewResponse.setSalary(e);
                            loadNbfcMapping();
                        },
                        err -> {
                            loadNbfcMapping();
                        }));
    }

    /**
     * Runs the repository's delete-by-type for documentType on the io scheduler and only logs the
     * outcome. The published response keeps the document until loadData runs again.
     */
    public void deleteDocument(String documentType){
        Completable completable =
                Completable.fromAction(() -> {
                    getDataManager()
                            .documentDeleteByType(documentType);
                });

        getCompositeDisposable().add(completable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(() -> {
                            NiraLog.d("KYC", "deleted " +documentType);
                        },
                        err -> {
                            NiraLog.e("KYC", "delete error " +documentType);
                        }));
    }

    /**
     * Third step: stores the NBFC mapping, then moves on to the address whatever the outcome.
     */
    private void loadNbfcMapping() {
        Single<DBNBFCMapping> nbfcMappingSingle =
                getDataManager()
                        .findNBFCMapping();
        getCompositeDisposable().add(nbfcMappingSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            kycViewResponse.setDbnbfcMapping(e);
                            loadAddress();
                        },
                        err -> {
                            loadAddress();
                        }));
    }

    /**
     * Last step: fetches the state keyed by the literal "Kyc", then publishes and lowers the
     * loading flag on both the success and error paths.
     */
    private void loadKycWorkflowState() {
        Single<DBWorkFlowState> workFlowStateSingle =
                getDataManager()
                        .findDBWorkFlowStateByState("Kyc");
        getCompositeDisposable().add(workFlowStateSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            kycViewResponse.setDbWorkFlowStateKYC(e);
                            kycViewLiveData.setValue(kycViewResponse);
                            setIsLoading(false);
                        },
                        err -> {
                            kycViewLiveData.setValue(kycViewResponse);
                            setIsLoading(false);
                        }));
    }

    /**
     * Fifth step: stores Aadhaar, then moves on to the workflow state whatever the outcome.
     */
    private void loadAadhaar() {
        Single<DBAadhaar> aadhaarSingle =
                getDataManager()
                        .findAadhaar();
        getCompositeDisposable().add(aadhaarSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(e -> {
                            kycViewResponse.setAadhaar(e);
                            loadKycWorkflowState();
                        },
                        err -> {
                            loadKycWorkflowState();
                        }));
    }


    /**
     * Non-static inner holder. Each field stays null until its query succeeds, and the POI, POA
     * and PAN slots hold one document each.
     */
    public class KYCViewResponse{
        DBNBFCMapping nbfcMapping;
        DBWorkFlowState dbWorkFlowStateKyc;
        DBAddress address;
        DBDocument poiDoc;
        DBDocument poaDoc;
        DBDocument panDoc;
        DBSalary salary;
        DBAadhaar aadhaar;

        /**
         * Package-private, so only code in this package can create responses.
         */
        KYCViewResponse() {
        }

        public void setAddress(DBAddress dbAddress) {
            this.address = dbAddress;
        }

        public DBAddress getAddress() {
            return address;
        }

        public DBNBFCMapping getDbnbfcMapping() {
            return nbfcMapping;
        }

        public void setDbnbfcMapping(DBNBFCMapping dbnbfcMapping) {
            this.nbfcMapping = dbnbfcMapping;
        }

        public void setDbWorkFlowStateKYC(DBWorkFlowState dbWorkFlowStateKYC) {
            this.dbWorkFlowStateKyc = dbWorkFlowStateKYC;
        }

        public DBWorkFlowState getDbWorkFlowStateKYC() {
            return dbWorkFlowStateKyc;
        }
        public DBDocument getPOIDoc() {
            return poiDoc;
        }

        public DBDocument getPOADoc() {
            return poaDoc;
        }

        public void setPOIDoc(DBDocument poiDoc) {
            this.poiDoc = poiDoc;
        }

        public void setPOADoc(DBDocument poaDoc) {
            this.poaDoc = poaDoc;
        }

        public void setPanDoc(DBDocument panDoc) {
            this.panDoc = panDoc;
        }

        public DBDocument getPanDoc() {
            return panDoc;
        }

        public DBSalary getSalary() {
            return salary;
        }

        public void setSalary(DBSalary salary) {
            this.salary = salary;
        }

        public DBAadhaar getAadhaar() {
            return aadhaar;
        }

        public void setAadhaar(DBAadhaar aadhaar) {
            this.aadhaar = aadhaar;
        }
    }


}
