/*
 * Persists one server payload into the local database on a background thread, choosing what to
 * write from the key string and the runtime type of the object given to the constructor.
 * doInBackground sends each key either to a direct repository call or to one of the private store
 * helpers. Those helpers unpack composite responses into user, workflow, credit line, loan,
 * document and reference tables through the repository held by the application instance. Many
 * tables are replaced rather than merged: a delete-all call clears the table before the new row or
 * list is inserted. Every Exception is caught and logged, and the task returns null without
 * reporting failure to the caller.
 */
package com.lanvitro.customer.tasks;

import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.dbModels.DBUserReferral;
import com.lanvitro.customer.model.CreditLineOutput;
import com.lanvitro.customer.model.DealSweetenerOutput;
import com.lanvitro.customer.model.FetchLoanEMIOutput;
import com.lanvitro.customer.model.FetchLoansOutput;
import com.lanvitro.customer.model.FetchNotificationsOutputModel;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.RefData;
import com.lanvitro.customer.room.data.Company;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends AsyncTask with Void for params, progress and result, so callers pass nothing to execute
 * and get nothing back; each instance can be executed only once, as AsyncTask requires.
 */
public class StoreToLocalDBTask extends AsyncTask<Void, Void, Void> {

    /**
     * Selects the branch in doInBackground. It is compared with String.equals, so a null key
     * throws a NullPointerException, which the outer catch logs.
     */
    private String key;
    /**
     * Payload to store. Each branch checks or casts its runtime type, so one key can accept
     * several shapes; DB_CREDIT_LINE, for example, takes either a CreditLineOutput or a
     * DBCreditLine.
     */
    private Object object;

    /**
     * Only records its arguments; nothing is written until the task is executed.
     */
    public StoreToLocalDBTask(String key, Object object) {
        this.key = key;
        this.object = object;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The three user keys share one path and skip the START and END logging used by the
            // switch below; a payload that is not a DBUser is ignored.
            if (key.equals("Profile") || key.equals("DB_USER") || key.equals("smsNotification")) {
                if (object instanceof DBUser) {
                    storeDBUser((DBUser) object);
                }
            } else {
                NiraLog.d("INSERT TO DB START", key + " " + CommonUtility.getTime());
                // A key that matches no case falls out of the switch with no write, and only the
                // two surrounding log lines run.
                switch (key) {
                    case "syncUserData": {
                        NiraLog.d("INSERT SYNC_USER_INFO TO DB START", CommonUtility.getTime());
                        // A payload that is not a FetchResponse is skipped; storeUserInfo also
                        // returns at once for null.
                        if (object instanceof FetchResponse) {
                            storeUserInfo((FetchResponse) object);
                        }
                        NiraLog.d("INSERT SYNC_USER_INFO TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "dealSweetner": {
                        NiraLog.d("INSERT KEY_DEAL_SWEETNER TO DB START", CommonUtility.getTime());
                        if (object instanceof DealSweetenerOutput) {
                            DealSweetenerOutput dealSweetenerOutput = (DealSweetenerOutput) object;
                            // Each part is optional: the user and workflow are skipped when null,
                            // and storeCreditLine(CreditLineOutput) does nothing for a null credit
                            // line.
                            if (dealSweetenerOutput.getDbUser() != null) {
                                NiraApplication.getInstance().getNiraRepository().updateUser(dealSweetenerOutput.getDbUser());
                            }

                            storeCreditLine(dealSweetenerOutput.getCreditLine());
                            if (dealSweetenerOutput.getWorkflow() != null) {
                                NiraApplication.getInstance().getNiraRepository().updateWorkflow(dealSweetenerOutput.getWorkflow());
                                if (dealSweetenerOutput.getWorkflow().getDbWorkFlowStates() != null) {
                                    // States are replaced only when the workflow carries a list. A
                                    // null list leaves the stored states untouched, while an empty
                                    // list clears them and inserts nothing.
                                    NiraApplication.getInstance().getNiraRepository().workFlowStateDeleteAll();
                                    NiraApplication.getInstance().getNiraRepository().workFlowStateInsertAll(dealSweetenerOutput.getWorkflow().getDbWorkFlowStates());
                                }
                            }
                        }
                        NiraLog.d("INSERT KEY_DEAL_SWEETNER TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_LOAN": {
                        NiraLog.d("INSERT LOAN TO DB START", CommonUtility.getTime());
                        if (object instanceof FetchLoansOutput) {
                            storeLoan((FetchLoansOutput) object);
                        }
                        NiraLog.d("INSERT LOAN TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_USER_REFERRAL": {
                        NiraLog.d("INSERT TABLE_DB_USER_REFERRAL TO DB START", CommonUtility.getTime());
                        // The old referral rows are deleted before the type check, so a payload
                        // that is not a DBUserReferral still empties the table.
                        NiraApplication.getInstance().getNiraRepository().userReferralDeleteAll();
                        if (object instanceof DBUserReferral) {
                            NiraApplication.getInstance().getNiraRepository().insertDBUserReferral((DBUserReferral) object);
                        }
                        NiraLog.d("INSERT TABLE_DB_USER_REFERRAL TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "TABLE_DB_VENDORS": {
                        // The element type of the list is not checked here. A null object makes
                        // isEmpty throw, which the outer catch logs. An empty list keeps the
                        // existing vendor rows instead of clearing them.
                        List vendorList = (List) object;
                        if (!vendorList.isEmpty()) {
                            NiraApplication.getInstance().getNiraRepository().vendorDeleteAll();
                            NiraApplication.getInstance().getNiraRepository().vendorInsertAll(vendorList);
                        }
                        break;
                    }
                    case "updateDocument":
                    case "SalarySlip":
                    case "profilePictureComparision": {
                        // The three keys share storeDetails, which writes whichever parts of the
                        // OutputModel are present.
                        NiraLog.d("INSERT UPDATE_DOCUMENT TO DB START", CommonUtility.getTime());
                        if (object instanceof OutputModel) {
                            storeDetails((OutputModel) object);
                        }
                        NiraLog.d("INSERT UPDATE_DOCUMENT TO DB END", CommonUtility.getTime());
                    }
                    // falls through to the reference data case
                    case "RefData": {
                        // Reached both directly and by fall-through from the cases above. The
                        // instanceof RefData test decides whether anything is stored, so a payload
                        // is written as reference data only when it is a RefData.
                        NiraLog.d("INSERT REF_DATA TO DB START", CommonUtility.getTime());
                        if (object instanceof RefData) {
                            storeReferenceData((RefData) object);
                        }
                        NiraLog.d("INSERT REF_DATA TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_DOCUMENT": {
                        NiraLog.d("INSERT TABLE_DB_DOCUMENT TO DB START", CommonUtility.getTime());
                        if (object instanceof DBDocument) {
                            DBDocument dbDocument = (DBDocument) object;
                            // Gson turns the document list into JSON for the document list string;
                            // a null or empty list leaves that string as the object already had
                            // it.
                            if (dbDocument.getDocumentlist() != null && dbDocument.getDocumentlist().size() > 0) {
                                dbDocument.setDocumentListString(new Gson().toJson(dbDocument.getDocumentlist()));
                            }
                            NiraApplication.getInstance().getNiraRepository().updateDBDocument(dbDocument);
                        } else {
                            // Any other payload is cast to an ArrayList of DBDocument. Only
                            // SQLiteException is caught here, and it ends the loop at the failing
                            // document. A ClassCastException from the cast, or a
                            // NullPointerException from a null object, goes to the outer catch
                            // instead.
                            try {
                                for (DBDocument dbDocument : (ArrayList<DBDocument>) object) {
                                    if (dbDocument.getDocumentlist() != null && dbDocument.getDocumentlist().size() > 0) {
                                        dbDocument.setDocumentListString(new Gson().toJson(dbDocument.getDocumentlist()));
                                    }
                                    NiraApplication.getInstance().getNiraRepository().updateDBDocument(dbDocument);
                                }
                            } catch (SQLiteException ex) {
                                NiraLog.printStackTrace(ex);
                            }
                        }
                        NiraLog.d("INSERT TABLE_DB_DOCUMENT TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_COMPANY": {
                        NiraLog.d("INSERT TABLE_DB_COMPANY TO DB START", CommonUtility.getTime());
                        // Company is written with updateCompany, the same call storeReferenceData
                        // uses for each company in its list.
                        if (object instanceof Company) {
                            NiraApplication.getInstance().getNiraRepository().updateCompany((Company) object);
                        }
                        NiraLog.d("INSERT TABLE_DB_COMPANY TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_NOTIFICATION": {
                        NiraLog.d("INSERT NOTIFICATION TO DB START", CommonUtility.getTime());
                        // The instanceof check keeps a null model out of storeNotification, which
                        // does not check for null itself.
                        if (object instanceof FetchNotificationsOutputModel) {
                            storeNotification((FetchNotificationsOutputModel) object);
                        }
                        NiraLog.d("INSERT NOTIFICATION TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "loan": {
                        NiraLog.d("INSERT LOAN TO DB START", CommonUtility.getTime());
                        // Deleting rows with this loan ID before the insert makes the insert act
                        // as a replace for that one loan, and other stored loans stay.
                        if (object instanceof DBLoan) {
                            DBLoan dbLoan = (DBLoan) object;
                            if (dbLoan != null) {
                                NiraApplication.getInstance().getNiraRepository().loanDeleteById(dbLoan.getLoanID());
                                NiraApplication.getInstance().getNiraRepository().insertLoan(dbLoan);
                            }
                        }
                        NiraLog.d("INSERT LOAN TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "emi": {
                        NiraLog.d("INSERT EMI TO DB START", CommonUtility.getTime());
                        if (object instanceof FetchLoanEMIOutput) {
                            // storeEMI writes only the loan carried in the EMI output, replacing
                            // the stored row with the same loan ID.
                            storeEMI((FetchLoanEMIOutput) object);
                        }
                        NiraLog.d("INSERT EMI TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_ADDRESS": {
                        NiraLog.d("INSERT TABLE_DB_ADDRESS TO DB START", CommonUtility.getTime());
                        if (object instanceof DBAddress) {
                            // Address is updated in place without clearing the table first.
                            NiraApplication.getInstance().getNiraRepository().updateAddress((DBAddress) object);
                        }
                        NiraLog.d("INSERT TABLE_DB_ADDRESS TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_AADHAAR": {
                        if (object instanceof DBAadhaar) {
                            if (object != null) {
                                // The Aadhaar table is cleared first, then updateaadhaar is given
                                // the new row.
                                NiraApplication.getInstance().getNiraRepository().aadhaarDeleteAll();
                                NiraApplication.getInstance().getNiraRepository().updateaadhaar((DBAadhaar) object);
                            }
                        }
                        break;
                    }
                    case "DB_PHOTO": {
                        NiraLog.d("INSERT TABLE_DB_PHOTO TO DB START", CommonUtility.getTime());
                        if (object instanceof DBPhoto) {
                            // Photo is updated in place; other photo rows are not cleared here.
                            NiraApplication.getInstance().getNiraRepository().updateDBPhoto((DBPhoto) object);
                        }
                        NiraLog.d("INSERT TABLE_DB_PHOTO TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_ORGANIZATION": {
                        NiraLog.d("INSERT TABLE_DB_ORGANIZATION TO DB START", CommonUtility.getTime());
                        if (object instanceof DBOrganization) {
                            if (object != null) {
                                // Organization is inserted without clearing existing organization
                                // rows.
                                NiraApplication.getInstance().getNiraRepository().insertOrganization((DBOrganization) object);
                            }
                        }
                        NiraLog.d("INSERT TABLE_DB_ORGANIZATION TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_SALARY": {
                        NiraLog.d("INSERT TABLE_DB_SALARY TO DB START", CommonUtility.getTime());
                        if (object instanceof DBSalary) {
                            NiraApplication.getInstance().getNiraRepository().updateSalary((DBSalary) object);
                        }
                        NiraLog.d("INSERT TABLE_DB_SALARY TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "TABLE_DB_BUREAU": {
                        NiraLog.d("INSERT TABLE_DB_BUREAU TO DB START", CommonUtility.getTime());
                        if (object instanceof DBBureau) {
                            DBBureau bureau = (DBBureau) object;
                            if (bureau != null) {
                                // Bureau is replaced: the table is cleared before the single
                                // insert.
                                NiraApplication.getInstance().getNiraRepository().bureauDeleteAll();
                                NiraApplication.getInstance().getNiraRepository().insertDBBureau(bureau);
                            }
                        }
                        NiraLog.d("INSERT TABLE_DB_BANK TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "TABLE_DB_REFERRAL_REWARDS":
                    case "DB_BANK": {
                        NiraLog.d("INSERT TABLE_DB_BANK TO DB START", CommonUtility.getTime());
                        // Both keys cast the payload to DBBank. Any other type throws
                        // ClassCastException before the bank table is touched, and the outer catch
                        // logs it. A null payload skips the write.
                        DBBank bank = (DBBank) object;
                        if (bank != null) {
                            NiraApplication.getInstance().getNiraRepository().bankDeleteAll();
                            NiraApplication.getInstance().getNiraRepository().insertBank(bank);
                        }
                        NiraLog.d("INSERT TABLE_DB_BANK TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_CREDIT_LINE": {
                        NiraLog.d("INSERT TABLE_DB_CREDIT_LINE TO DB START", CommonUtility.getTime());
                        // The cast picks the storeCreditLine overload. A CreditLineOutput also
                        // writes workflow, loans and Aadhaar, while a DBCreditLine only replaces
                        // the credit line row.
                        if (object instanceof CreditLineOutput) {
                            storeCreditLine((CreditLineOutput) object);
                        } else if (object instanceof DBCreditLine) {
                            storeCreditLine((DBCreditLine) object);
                        }
                        NiraLog.d("INSERT TABLE_DB_CREDIT_LINE TO DB END", CommonUtility.getTime());
                        break;
                    }
                    case "DB_WORK_FLOW": {
                        if (object instanceof WorkFlow) {
                            // The workflow row is updated in place, unlike storeUserInfo and
                            // storeCreditLine(CreditLineOutput), which delete all workflows and
                            // insert. States are cleared and reinserted only when a list is
                            // present.
                            NiraApplication.getInstance().getNiraRepository().updateWorkflow((WorkFlow) object);
                            if (((WorkFlow) object).getDbWorkFlowStates() != null) {
                                NiraApplication.getInstance().getNiraRepository().workFlowStateDeleteAll();
                                NiraApplication.getInstance().getNiraRepository().workFlowStateInsertAll(((WorkFlow) object).getDbWorkFlowStates());
                            }

                        }

                        break;
                    }
                    case "DB_WORKFLOW_STATE": {
                        // Appends states without clearing the table first, unlike the workflow
                        // branches. A payload that is not an ArrayList throws ClassCastException,
                        // which is logged.
                        ArrayList<DBWorkFlowState> dbWorkFlowStateArrayList = (ArrayList<DBWorkFlowState>) object;
                        NiraApplication.getInstance().getNiraRepository().workFlowStateInsertAll(dbWorkFlowStateArrayList);
                        break;

                    }
                    case "DB_WORKFLOW_SINGLE_STATE": {
                        // Updates one state row; a wrong payload type throws ClassCastException,
                        // which is logged.
                        DBWorkFlowState dbWorkFlowState = (DBWorkFlowState) object;
                        NiraApplication.getInstance().getNiraRepository().updateDBWorkFlowState(dbWorkFlowState);
                        break;

                    }
                    case "DB_NBFC_MAPPING": {
                        if (object instanceof DBNBFCMapping) {
                            DBNBFCMapping dbNBFCMapping = (DBNBFCMapping) object;
                            // The mapping table is cleared, then the single mapping is inserted,
                            // so only this mapping is held locally.
                            NiraApplication.getInstance().getNiraRepository().nbfcMappingDeleteAll();
                            NiraApplication.getInstance().getNiraRepository().insertNBFCMapping(dbNBFCMapping);
                        }
                        break;

                    }
                    // These keys write nothing; only the surrounding START and END log lines run.
                    case "DB_INSTITUTION":
                    case "facebookFriendsList":
                        break;
                }
                // Paired with the START log above, and both include the key, so the time spent on
                // one payload can be read from the log.
                NiraLog.d("INSERT TO DB END", key + " " + CommonUtility.getTime());
            }

        } catch (Exception ex) {
            // Any Exception from any branch ends here, including ClassCastException from the
            // unchecked casts. It is only logged, so the caller sees the same null result as on
            // success.
            NiraLog.printStackTrace(ex);
        }
        return null;
    }

    /**
     * This method is to store fetch response to the local database
     *
     * @param fetchResponse       ;
     */
    private static void storeUserInfo(FetchResponse fetchResponse) {
        // A null response writes nothing. All writes below sit in one try, so the first exception
        // skips every write after it.
        if (fetchResponse != null) {
            try {
                if (fetchResponse.getWorkFlow() != null) {
                    NiraLog.d("INSERT DB USER DOC TO DB START", CommonUtility.getTime());
                    // The workflow is replaced wholesale by delete-all then insert. States are
                    // replaced only for a non-empty list, so a null or empty list keeps the old
                    // states.
                    NiraApplication.getInstance().getNiraRepository().workFlowDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().insertWorkFlow(fetchResponse.getWorkFlow());
                    NiraLog.d("Local_database_updated",fetchResponse.getWorkFlow().toString());
                    if(fetchResponse.getWorkFlow().getDbWorkFlowStates() != null && fetchResponse.getWorkFlow().getDbWorkFlowStates().size()>0){
                        NiraApplication.getInstance().getNiraRepository().workFlowStateDeleteAll();
                        NiraApplication.getInstance().getNiraRepository().workFlowStateInsertAll(fetchResponse.getWorkFlow().getDbWorkFlowStates());
                    }
                     NiraLog.d("INSERT DB USER DOC TO DB END", CommonUtility.getTime());
                }
                else {
                    // With no workflow in the response, all stored workflow states are removed,
                    // but the workflow table itself is not cleared here.
                    NiraApplication.getInstance().getNiraRepository().workFlowStateDeleteAll();
                    NiraLog.d("fetchResponse ==> ", ""+fetchResponse);
                }
                // CommonUtility.getWorkFlowMapFromList builds the status map from the workflow's
                // state list; the map is null when the response has no workflow.
                Map<String, String> statusMap = fetchResponse.getWorkFlow()!=null?CommonUtility.getWorkFlowMapFromList(fetchResponse.getWorkFlow().getDbWorkFlowStates()):null;
                // Profile data (user, address, Aadhaar, organization) is written only when the
                // Profile entry equals Completed. A map holding Profile as Pending, or no Profile
                // key, takes the else branch, which writes only salary.
                if (statusMap != null && statusMap.containsKey("Profile") && statusMap.get("Profile").equals("Completed")) {
                    if (fetchResponse.getDbUser() != null) {
                        storeDBUser(fetchResponse.getDbUser());
                    }
                    // Inside the completed branch a missing address or Aadhaar clears its table,
                    // so the local rows follow the response.
                    if (fetchResponse.getDbAddress() != null) {
                        NiraApplication.getInstance().getNiraRepository().updateAddress(fetchResponse.getDbAddress());
                    } else {
                        NiraApplication.getInstance().getNiraRepository().addressDeleteAll();
                    }
                    if (fetchResponse.getDbAadhaar() != null) {
                        NiraApplication.getInstance().getNiraRepository().updateaadhaar(fetchResponse.getDbAadhaar());
                    } else {
                        NiraApplication.getInstance().getNiraRepository().aadhaarDeleteAll();
                    }
                    // Salary is handled the same way in both branches: its table is cleared, then
                    // rewritten only when the response has a salary.
                    if (fetchResponse.getDbSalary() != null) {
                        NiraApplication.getInstance().getNiraRepository().salaryDeleteAll();
                        NiraApplication.getInstance().getNiraRepository().updateSalary(fetchResponse.getDbSalary());
                    } else {
                        NiraApplication.getInstance().getNiraRepository().salaryDeleteAll();
                    }
                    // Organization is inserted without a prior delete and is left as it is when
                    // absent.
                    if (fetchResponse.getDbOrganization() != null) {
                        NiraApplication.getInstance().getNiraRepository().insertOrganization(fetchResponse.getDbOrganization());
                    }
                } else {
                    if (fetchResponse.getDbSalary() != null) {
                        NiraApplication.getInstance().getNiraRepository().salaryDeleteAll();
                        NiraApplication.getInstance().getNiraRepository().updateSalary(fetchResponse.getDbSalary());
                    } else {
                        NiraApplication.getInstance().getNiraRepository().salaryDeleteAll();
                    }
                }
                // Photo, bank, mapping, documents and bureau are written whatever the profile
                // status. A missing photo clears the photo table, whereas a missing bank, mapping
                // or bureau keeps the stored rows.
                if (fetchResponse.getDbPhoto() != null) {
                    NiraApplication.getInstance().getNiraRepository().updateDBPhoto(fetchResponse.getDbPhoto());
                } else {
                    NiraApplication.getInstance().getNiraRepository().photoDeleteAll();
                }
                if (fetchResponse.getDbBank() != null) {
                    NiraApplication.getInstance().getNiraRepository().bankDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().insertBank(fetchResponse.getDbBank());
                }

                if (fetchResponse.getDbnbfcMapping() != null) {
                    NiraApplication.getInstance().getNiraRepository().nbfcMappingDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().insertNBFCMapping(fetchResponse.getDbnbfcMapping());
                }

                // Documents are updated one by one with no delete-all, so documents absent from
                // the response stay stored; each list is turned into JSON first as in the
                // DB_DOCUMENT case.
                if (fetchResponse.getDbDocuments() != null && fetchResponse.getDbDocuments().size() > 0) {
                    for (DBDocument dbDocument : fetchResponse.getDbDocuments()) {
                        if (dbDocument.getDocumentlist() != null && dbDocument.getDocumentlist().size() > 0) {
                            dbDocument.setDocumentListString(new Gson().toJson(dbDocument.getDocumentlist()));
                        }
                        NiraApplication.getInstance().getNiraRepository().updateDBDocument(dbDocument);
                    }
                }
                if (fetchResponse.getDbBureau() != null) {
                    DBBureau bureau = fetchResponse.getDbBureau();
                    NiraApplication.getInstance().getNiraRepository().bureauDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().insertDBBureau(bureau);
                }
            } catch (Exception ex) {
                // Logging here ends the method quietly, with the writes already made left as they
                // are.
                NiraLog.printStackTrace(ex);
            }

        }
    }

    /**
     * This method is to store OutputModelResponse to the local database
     *
     * @param outputModel;
     */
    private static void storeDetails(OutputModel outputModel) {
        // Unlike storeUserInfo, no table is cleared for a missing part: each field is written only
        // when present. The model must not be null; getDbUser on null throws, and the catch below
        // logs it.
        try {
            NiraLog.d("INSERT DB USER TO DB START", CommonUtility.getTime());
            if (outputModel.getDbUser() != null) {
                storeDBUser(outputModel.getDbUser());
            }

            if (outputModel.getBank() != null) {
                // Bank goes through insertORUpdateBank rather than delete-all plus insert, so
                // other bank rows are not removed first.
                NiraApplication.getInstance().getNiraRepository().insertORUpdateBank(outputModel.getBank());
            }
            if (outputModel.getDbSalary() != null) {
                NiraApplication.getInstance().getNiraRepository().salaryDeleteAll();
                NiraApplication.getInstance().getNiraRepository().updateSalary(outputModel.getDbSalary());
            }
            if (outputModel.getDbPhoto() != null) {
                NiraApplication.getInstance().getNiraRepository().updateDBPhoto(outputModel.getDbPhoto());
            }
            // The document list is turned into JSON before the update, the same step used for
            // DB_DOCUMENT and storeUserInfo.
            if (outputModel.getDbDocument() != null) {
                DBDocument document = outputModel.getDbDocument();
                if (document.getDocumentlist() != null && !document.getDocumentlist().isEmpty()) {
                    document.setDocumentListString(new Gson().toJson(document.getDocumentlist()));
                }
                NiraApplication.getInstance().getNiraRepository().updateDBDocument(document);
            }
            if (outputModel.getDbAadhaar() != null) {
                NiraApplication.getInstance().getNiraRepository().updateaadhaar(outputModel.getDbAadhaar());
            }

            if (outputModel.getWorkFlow() != null) {
                // The workflow is updated in place, but its states are fully replaced whenever a
                // state list is present.
                NiraApplication.getInstance().getNiraRepository().updateWorkflow(outputModel.getWorkFlow());
                if (outputModel.getWorkFlow().getDbWorkFlowStates() != null) {
                    NiraApplication.getInstance().getNiraRepository().workFlowStateDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().workFlowStateInsertAll(outputModel.getWorkFlow().getDbWorkFlowStates());
                }
            }
            NiraLog.d("INSERT DB USER TO DB END", CommonUtility.getTime());
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }


    /**
     * This method is to store credit line data to the local database
     *
     * @param creditLineOutput;
     */
    private void storeCreditLine(CreditLineOutput creditLineOutput) {
        // A null output writes nothing. Each part below is independent and skipped when null, and
        // the first exception skips the parts after it.
        if (creditLineOutput != null) {
            try {
                NiraLog.d("INSERT CREDIT LINE TO DB START", CommonUtility.getTime());
                DBCreditLine dbCreditLine = creditLineOutput.getDbCreditLine();
                if (dbCreditLine != null) {
                    NiraApplication.getInstance().getNiraRepository().creditLineDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().creditLineInsert(dbCreditLine);
                }
                // The workflow is replaced by delete-all then insert. The states are replaced when
                // the list is non-null, even if it is empty.
                if (creditLineOutput.getWorkFlow() != null) {
                    NiraApplication.getInstance().getNiraRepository().workFlowDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().insertWorkFlow(creditLineOutput.getWorkFlow());
                    if(creditLineOutput.getWorkFlow().getDbWorkFlowStates() != null) {
                        NiraApplication.getInstance().getNiraRepository().workFlowStateDeleteAll();
                        NiraApplication.getInstance().getNiraRepository().workFlowStateInsertAll(creditLineOutput.getWorkFlow().getDbWorkFlowStates());
                    }
                }

                // A loan list replaces all loans. A single loan, if present, then replaces its own
                // ID. The single loan is written after the list, so it wins when the list holds a
                // loan with the same ID.
                if (creditLineOutput.getDbLoanList() != null) {
                    NiraApplication.getInstance().getNiraRepository().loanDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().insertALLLoan(creditLineOutput.getDbLoanList());
                }

                if (creditLineOutput.getDbLoan() != null) {
                    DBLoan dbLoan = creditLineOutput.getDbLoan();
                    if (dbLoan != null) {
                        NiraApplication.getInstance().getNiraRepository().loanDeleteById(dbLoan.getLoanID());
                        NiraApplication.getInstance().getNiraRepository().insertLoan(dbLoan);
                    }
                }

                // The Aadhaar table is cleared, then the row is prepared. The int flag becomes a
                // boolean, where 1 gives true and any other value, such as 0, gives false. The
                // address object is turned into a JSON string with Gson before updateaadhaar is
                // called.
                if (creditLineOutput.getDbAadhaar() != null) {
                    NiraApplication.getInstance().getNiraRepository().aadhaarDeleteAll();
                    DBAadhaar dbAadhaar = creditLineOutput.getDbAadhaar();
                    dbAadhaar.setMobileLinkedWithAadhaar(dbAadhaar.getMobileNoLinkedWithAadhaar() == 1);
                    dbAadhaar.setMobileNoLinkedWithAadhaar(dbAadhaar.getMobileNoLinkedWithAadhaar());
                    dbAadhaar.setAddressString(new Gson().toJson(dbAadhaar.getAddress()));
                    NiraApplication.getInstance().getNiraRepository().updateaadhaar(dbAadhaar);
                }

                NiraLog.d("INSERT CREDIT LINE TO DB END", CommonUtility.getTime());
            } catch (Exception ex) {
                NiraLog.printStackTrace(ex);
            }
        }
    }

    /**
     * This method is to store DBUser to the local database
     *
     * @param dbUser;
     */
    private static void storeDBUser(DBUser dbUser) {
        // A null user is skipped.
        if (dbUser != null) {
            try {
                // The boolean channel flag is copied into its int field (true gives 1, false gives
                // 0), and preferences become a string through CommonUtility before the update, so
                // both derived fields match the object being written.
                if (dbUser.isChannelPresent()) {
                  dbUser.setChannelPresentInt(1);
                }else{
                  dbUser.setChannelPresentInt(0);
                }
               dbUser.setPreferencesString(CommonUtility.preferenceToString(dbUser.getPreferences()));
                NiraApplication.getInstance().getNiraRepository().updateUser(dbUser);
            } catch (SQLiteException ex) {
                NiraLog.printStackTrace(ex);
            }
        }

    }

    /**
     * This method is to store LoanEmi data to the local database
     *
     * @param fetchLoanEMIOutput;
     */
    private void storeEMI(FetchLoanEMIOutput fetchLoanEMIOutput) {
        // Of the fields checked, only the loan is written, by deleting its loan ID and inserting
        // it again.
        if (fetchLoanEMIOutput != null) {
            try {
                if (fetchLoanEMIOutput.getDbPaymentDue() != null) {
                }
                if (fetchLoanEMIOutput.getDbPaymentHistory() != null) {

                }
                if (fetchLoanEMIOutput.getDbPaymentHistory() != null) {

                }
                if (fetchLoanEMIOutput.getDbLoan() != null) {
                    DBLoan dbLoan = fetchLoanEMIOutput.getDbLoan();
                    if (dbLoan != null) {
                        NiraApplication.getInstance().getNiraRepository().loanDeleteById(dbLoan.getLoanID());
                        NiraApplication.getInstance().getNiraRepository().insertLoan(dbLoan);
                    }
                }
                if (fetchLoanEMIOutput.getOutstandingDues() != null) {

                }
            } catch (Exception ex) {
                NiraLog.printStackTrace(ex);
            }
        }
    }

    /**
     * This method is to store loan data to the local database
     *
     * @param fetchLoansOutput;
     */
    private void storeLoan(FetchLoansOutput fetchLoansOutput) {
        // A null output or a null or empty loan array leaves existing loans in place; otherwise
        // every stored loan is deleted and the array is inserted.
        try {
            if (fetchLoansOutput != null) {
                if (fetchLoansOutput.getLoanArray() != null && !fetchLoansOutput.getLoanArray().isEmpty()) {
                    NiraLog.d("INSERT DB LOAN TO DB START", CommonUtility.getTime());
                    NiraApplication.getInstance().getNiraRepository().loanDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().insertALLLoan(fetchLoansOutput.getLoanArray());
                    NiraLog.d("INSERT DB LOAN TO DB END", CommonUtility.getTime());
                }

            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }

    /**
     * This method is to store notification to the local database
     *
     * @param fetchNotificationsOutputModel;
     */
    private void storeNotification(FetchNotificationsOutputModel fetchNotificationsOutputModel) {
        // There is no catch here, so a failing insert reaches the handler in doInBackground.
        // Notifications are inserted without clearing the table first.
        NiraLog.d("INSERT DB NOTIFICATION TO DB START", CommonUtility.getTime());
        if (fetchNotificationsOutputModel.getDbNotifications() != null) {
            NiraApplication.getInstance().getNiraRepository().insertAllNotifications(fetchNotificationsOutputModel.getDbNotifications());
        }
        NiraLog.d("INSERT DB NOTIFICATION TO DB END", CommonUtility.getTime());
    }

    /**
     * This method is to store ReferenceTable data to the local database
     *
     * @param refData;
     */
    private void storeReferenceData(RefData refData) {
        // Reference rows and configuration are inserted without clearing; companies are updated
        // one at a time.
        try {
            if (refData != null) {
                if (refData.getReferenceTable() != null) {
                    NiraLog.d("INSERT DB REFERENCE TO DB START", CommonUtility.getTime());
                    NiraApplication.getInstance().getNiraRepository().insertAllDBreference(refData.getReferenceTable());
                    NiraLog.d("INSERT DB REFERENCE TO DB END", CommonUtility.getTime());
                }
                if (refData.getConfigurationList() != null && !refData.getConfigurationList().isEmpty()) {
                    // An empty configuration list is not inserted, but being non-null it still
                    // counts for the TTL check below.
                    NiraApplication.getInstance().getNiraRepository().insertAllConfiguration(refData.getConfigurationList());
                    NiraLog.d("INSERT DB CONFIGURATION TO DB START", CommonUtility.getTime());
                }
                if (refData.getCompanies() != null && !refData.getCompanies().isEmpty()) {
                    NiraLog.d("INSERT DB COMPANY TO DB START", CommonUtility.getTime());
                    for (Company company : refData.getCompanies()) {
                        NiraApplication.getInstance().getNiraRepository().updateCompany(company);
                    }
                    NiraLog.d("INSERT DB COMPANY TO DB END", CommonUtility.getTime());
                }

                // The fetch TTL is reset when either list is non-null, even if empty. For example,
                // an empty configuration list with no reference table still refreshes the TTL,
                // while a RefData holding only companies does not.
                if (refData.getConfigurationList() != null || refData.getReferenceTable() != null) {
                    CommonUtility.setTTLForFetchReferenceData(NiraApplication.getInstance());
                }
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }

    /**
     * This method is to store a single credit line to the local database
     *
     * @param dbCreditLine;
     */
    private void storeCreditLine(DBCreditLine dbCreditLine) {
        // A null credit line writes nothing. Otherwise the table is cleared and this one row is
        // inserted, so only it remains.
        if (dbCreditLine != null) {
            try {
                NiraLog.d("INSERT CREDIT LINE TO DB START", CommonUtility.getTime());
                if (dbCreditLine != null) {
                    NiraApplication.getInstance().getNiraRepository().creditLineDeleteAll();
                    NiraApplication.getInstance().getNiraRepository().creditLineInsert(dbCreditLine);
                }
                NiraLog.d("INSERT CREDIT LINE TO DB END", CommonUtility.getTime());
            } catch (Exception ex) {
                // The logging call is itself wrapped, so an exception from logging is logged again
                // instead of escaping to doInBackground.
                try {
                    NiraLog.printStackTrace(ex);
                } catch (Exception logEx) {
                    NiraLog.printStackTrace(logEx);
                }
            }
        }
    }
}
