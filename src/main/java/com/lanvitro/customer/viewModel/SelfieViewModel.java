/*
 * Assembles the user, their photo, the Selfie workflow state and the PAN document into a
 * SelfieViewResponse and publishes it through LiveData. Loading starts in the constructor and
 * proceeds in four steps: user, photo, Selfie state, then PAN document. Each step stores its
 * result in the shared viewResponse and moves on whether its lookup succeeded or failed. Only the
 * PAN document step emits the response and clears the loading flag.
 */
package com.lanvitro.customer.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import io.reactivex.Single;

public class SelfieViewModel extends BaseViewModel{

    private final MutableLiveData<SelfieViewResponse> selfieViewResponseLiveData = new MutableLiveData<>();

    /**
     * Single accumulator written by all four steps; a repeated loadData reuses it, so failed
     * lookups keep values from the previous run.
     */
    private SelfieViewResponse viewResponse = new SelfieViewResponse();

    public SelfieViewModel(NiraRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loadData();
    }

    /**
     * Second link: stores the photo record, then continues to the Selfie state on either outcome.
     */
    private void loadPhoto() {
        Single<DBPhoto> dbPhotoSingle = getDataManager().findPhoto();

        // subscribeOn(io) runs the query in the background and observeOn(ui) delivers it before
        // viewResponse is touched; each step starts only after the previous one has delivered.
        getCompositeDisposable().add(dbPhotoSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbPhoto -> {
                            viewResponse.setPhoto(dbPhoto);
                            loadSelfieState();
                        },
                        throwable -> {
                            loadSelfieState();
                        }));
    }

    /**
     * Read-only view, so only this class can set values.
     */
    public LiveData<SelfieViewResponse> getSelfieViewResponse(){
        return selfieViewResponseLiveData;
    }

    /**
     * Public first link, usable to reload. The loading flag raised here is cleared only in
     * loadPanDocument, which every branch of the chain reaches.
     */
    public void loadData(){
        Single<DBUser> dbUserSingle = getDataManager().findUser();
        setIsLoading(true);
        getCompositeDisposable().add(dbUserSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbUser -> {
                            viewResponse.setUser(dbUser);
                            loadPhoto();
                        },
                        throwable -> {
                            loadPhoto();
                        }));
    }

    /**
     * Third link: fetches the workflow state named Selfie into selfieState, then moves to the PAN
     * document.
     */
    private void loadSelfieState() {
        Single<DBWorkFlowState> selfieStateSingle = getDataManager().findDBWorkFlowStateByState("Selfie");
        getCompositeDisposable().add(selfieStateSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbWorkFlowState -> {
                            viewResponse.setSelfieState(dbWorkFlowState);
                            loadPanDocument();
                        },
                        throwable -> {
                            loadPanDocument();
                        }));
    }

    /**
     * Last link: looks up the document of type PAN and is the only place the response is
     * published. For example, if findPhoto failed earlier, photo is null here while the user, the
     * Selfie state and this document are still delivered.
     */
    private void loadPanDocument(){
        Single<DBDocument> documentSingle = getDataManager().findDBDocumentByType("PAN");
        getCompositeDisposable().add(documentSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dbDocument -> {
                            viewResponse.setPanDoc(dbDocument);
                            // setValue must be called on the main thread, which relies on the
                            // observeOn(ui()) above.
                            selfieViewResponseLiveData.setValue(viewResponse);
                            setIsLoading(false);
                        },
                        throwable -> {
                            // On error the response is still emitted, with panDoc left unchanged.
                            selfieViewResponseLiveData.setValue(viewResponse);
                            setIsLoading(false);
                        }));
    }

    /**
     * Mutable holder filled by the chain; as a non-static inner class each instance references its
     * view model.
     */
    public class SelfieViewResponse{
        DBUser user;
        DBPhoto photo;
        DBWorkFlowState selfieState;
        DBDocument panDoc;
        DBAadhaar aadhaar;

        public SelfieViewResponse() {
        }

        public DBAadhaar getAadhaar() {
            return aadhaar;
        }

        public DBDocument getPanDoc() {
            return panDoc;
        }

        public DBPhoto getPhoto() {
            return photo;
        }

        public DBWorkFlowState getSelfieState() {
            return selfieState;
        }

        public DBUser getUser() {
            return user;
        }

        public void setAadhaar(DBAadhaar aadhaar) {
            this.aadhaar = aadhaar;
        }

        public void setPanDoc(DBDocument panDoc) {
            this.panDoc = panDoc;
        }

        public void setPhoto(DBPhoto photo) {
            this.photo = photo;
        }

        public void setSelfieState(DBWorkFlowState selfieState) {
            this.selfieState = selfieState;
        }

        public void setUser(DBUser user) {
            this.user = user;
        }
    }
}
