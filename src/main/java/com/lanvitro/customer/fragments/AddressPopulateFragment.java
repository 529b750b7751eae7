/*
 * Drives the profile screen's current-address form. It fills the fields from the address stored in
 * MainActivity, from the device's last known location turned into street text, or from a pin-code
 * lookup, and writes the form back to a DBAddress whose currentAddress holds the GeoAddress as
 * JSON. onCreateView runs getDataFromLocalDB, initializeUI, setListeners, setPinCodeListeners,
 * setData and fetchLastLocation in that order, since each step uses fields set by earlier ones. A
 * six-character pin code starts a background "PinCode" lookup whose answer arrives in onSuccess or
 * onFailure, which may open a partner-code dialog and record serviceability in shared preferences.
 * An Approved or Completed Profile workflow locks the fields and skips the onStart location
 * request, lookups and pause-time saving.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.model.GeoAddress;
import com.lanvitro.customer.model.PinCodeInput;
import com.lanvitro.customer.model.PinCodeOutput;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressPopulateFragment extends SuperFragment {

    EditText pinCodeInput, stateInput,
            addressLine1Input, addressLine2Input, cityInput;
    /**
     * Hometown set from outside this class. When non-empty, setData and onStart put it in
     * hometownInput and dbAddress ahead of the stored value.
     */
    public String homeTown;
    /**
     * True once a lookup found the pin code. It starts from the isPincodeServiceable preference
     * and is reset by any touch on the pin field. While true, lookupPinCode does not query again.
     */
    public boolean isPincodeServiced;
    private static final String TAG = AddressPopulateFragment.class.getName();
    private EditText residingSinceInput, hometownInput, houseNoInput;
    private View rootView;
    /**
     * Parsed form of dbAddress.currentAddress. setData parses only while this is null, so later
     * calls repopulate from this copy. saveAddressLocally writes field values into it before
     * serializing it back.
     */
    private GeoAddress geoAddress;
    /**
     * Residing-since value split into whole years and leftover months. Set by populateFields and
     * by the picker, and used to preselect the picker; null until either runs.
     */
    private Integer years, months;
    private DBAddress dbAddress;
    private DBUser dbUser;
    private DBWorkFlowState workFlowState;
    private SwitchCompat sameAddressToggle;
    private TextView toggleStatus;
    /**
     * Mirror of the toggle, loaded in onResume from CommonUtility and updated by the toggle
     * listener.
     */
    private boolean sameAsAadhaar;
    /**
     * While false, fillAddressFromLocation may overwrite the address fields; initializeUI and the
     * toggle listener set it back to false.
     */
    boolean locationFilled;
    private ProgressBar pinCodeProgress;
    /**
     * pendingPinCode is the code sent in the latest lookup and is saved once a lookup succeeds
     * with the partner dialog open. partnerCode travels with each lookup request and is cleared
     * when a lookup returns no partner code.
     */
    String pendingPinCode, partnerCode;
    /**
     * Created on first need and kept, so onSuccess opens the dialog only while this is null. Its
     * input, button and progress views are held in the next three fields for onSuccess to update.
     */
    AlertDialog partnerDialog;
    private EditText partnerCodeInput;
    private Button partnerButton;
    private ProgressBar partnerProgress;


    /**
     * Reloads the cached serviceability flag and takes the user, address and Profile workflow
     * state from MainActivity. Without an attached activity the three keep their earlier values,
     * and workFlowState is left unchanged when the activity has no workflow.
     */
    private void getDataFromLocalDB() {
        isPincodeServiced = SharedPrefUtil.getBooleanPrefs("isPincodeServiceable");
        if (getActivity() != null) {
            dbUser = ((MainActivity) getActivity()).getDbUser();
            dbAddress = ((MainActivity) getActivity()).getDbAddress();
            if (((MainActivity) getActivity()).getWorkFlow() != null) {
                workFlowState = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "Profile");
            }
        }
    }

    /**
     * Binds the form views and resets locationFilled. It also runs from onStart, so anything added
     * here repeats on every start.
     */
    private void initializeUI() {
        pinCodeInput = rootView.findViewById(R.id.edit_pin_code);
        stateInput = rootView.findViewById(R.id.locality_edit_text);
        addressLine1Input = rootView.findViewById(R.id.line_1_edit_text);
        houseNoInput = rootView.findViewById(R.id.tvFlatNo);
        addressLine2Input = rootView.findViewById(R.id.line_2_edit_text);
        cityInput = rootView.findViewById(R.id.city_edit_text);
        residingSinceInput = rootView.findViewById(R.id.residing_since_edit_text);
        hometownInput = rootView.findViewById(R.id.hometown_edit_text);
        sameAddressToggle = rootView.findViewById(R.id.address_toggel);
        toggleStatus = rootView.findViewById(R.id.toggle_status);
        locationFilled = false;
        pinCodeProgress = rootView.findViewById(R.id.progress_pincode);

        // disableFieldsIfApproved checks the status again itself, so only an Approved or Completed
        // status actually locks the fields.
        if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && (!workFlowState.getWorkFlowStatus().equals("Completed") || !workFlowState.getWorkFlowStatus().equals("Approved"))) {
            disableFieldsIfApproved();
        }

    }

    /**
     * Copies each non-empty GeoAddress part into its field, leaving the field untouched when the
     * part is empty. It then renders the stored residing-since month count and hometown from
     * dbAddress.
     */
    private void populateFields() {
        if (geoAddress != null) {

            if (CommonUtility.isValidString(geoAddress.getPinCode())) {
                pinCodeInput.setText(String.valueOf(geoAddress.getPinCode()));
            } else {
                // An empty stored pin code keeps the field visible so the user can type it.
                pinCodeInput.setVisibility(View.VISIBLE);
            }

            if (CommonUtility.isValidString(geoAddress.getCity())) {
                cityInput.setText(geoAddress.getCity());
            }

            // State falls back to the locality when no state is stored.
            if (CommonUtility.isValidString(geoAddress.getState())) {
                stateInput.setText(geoAddress.getState());
            } else if (CommonUtility.isValidString(geoAddress.getLocality())) {
                stateInput.setText(geoAddress.getLocality());
            }

            if (CommonUtility.isValidString(geoAddress.getAddressLine1())) {
                addressLine1Input.setText(geoAddress.getAddressLine1());
            }
            if (CommonUtility.isValidString(geoAddress.getHouseNo())) {
                houseNoInput.setText(geoAddress.getHouseNo());
            } else {
                // A blank house number is hidden only when the field is locked, since an editable
                // one must still be filled to pass isAllFieldsFilled.
                if (!houseNoInput.isEnabled()) {
                    houseNoInput.setVisibility(View.GONE);
                }
            }

            if (CommonUtility.isValidString(geoAddress.getAddressLine2())) {
                addressLine2Input.setText(geoAddress.getAddressLine2());
            }

            if (CommonUtility.isValidString(geoAddress.getHomeTownAddress())) {
                hometownInput.setText(geoAddress.getHomeTownAddress());
            }
        }

        if (dbAddress != null) {
            if (dbAddress.getResidingSinceInMonths() != 0) {
                // eg 24/12 = 2 , 2.yyyy
                int years = (dbAddress.getResidingSinceInMonths() / 12);
                // eg. 24 mod 12 = 0 , .0
                int months = (dbAddress.getResidingSinceInMonths() % 12);
                // For 14 stored months this gives years 1 and months 2, shown as 1 year, 2 months.
                // 12 months gives 1 and 0, so the trailing comma is dropped to leave 1 year; 5
                // months shows as just 5 months.
                String year = years > 1 ? "years" : "year";
                String month = months > 1 ? "months" : "month";
                // Kept so the residing-since picker opens on the stored value.
                this.months = months;
                this.years = years;
                String experience = years > 0 ? years + " " + year + ", " : "";
                if (this.months > 0) {
                    experience = experience + months + " " + month;
                } else {
                    experience = experience.replace(",", "");
                }
                residingSinceInput.setText(experience);
            }

            if (CommonUtility.isValidString(dbAddress.getHomeTownAddress())) {
                hometownInput.setText(dbAddress.getHomeTownAddress());
            }
        }

    }

    /**
     * The first time, while geoAddress is still null, fills the form from the stored address and
     * sets the Aadhaar toggle from dbAddress. Once geoAddress exists it only repopulates from it.
     * In both cases the hometown is refreshed afterwards.
     */
    private void setData() {

        if (geoAddress == null) {
            if (dbAddress != null) {
                if (dbAddress.getCurrentAddress() != null) {
                    // currentAddress holds the GeoAddress JSON written by saveAddressLocally.
                    geoAddress = new Gson().fromJson(dbAddress.getCurrentAddress(), GeoAddress.class);
                    populateFields();
                }
            }

            if (dbAddress != null && dbAddress.isSameAsAadhaarAddress()) {
                toggleStatus.setText(getString(R.string.yes));
            } else {
                toggleStatus.setText(getString(R.string.no));
            }

            // The toggle ends up checked exactly when the label was just set to yes, that is when
            // dbAddress marks the address as matching Aadhaar. setListeners has already run, so a
            // change here fires the toggle listener, which clears and refills the form.
            if ((dbAddress != null && dbAddress.isSameAsAadhaarAddress()) || (toggleStatus.getText().length() > 0 && toggleStatus.getText().toString().equalsIgnoreCase(getString(R.string.yes)))) {
                sameAddressToggle.setChecked(true);
            } else {
                sameAddressToggle.setChecked(false);
            }

        } else {
            populateFields();
        }

        // A hometown set from outside wins over the stored one and is copied into dbAddress so the
        // next save keeps it.
        if (dbAddress != null && CommonUtility.isValidString(homeTown)) {
            hometownInput.setError(null);
            hometownInput.setText(homeTown);
            dbAddress.setHomeTownAddress(homeTown);
            NiraLog.d("homeTown", hometownInput.getText().toString());
        } else if (dbAddress != null) {
            if (CommonUtility.isValidString(dbAddress.getHomeTownAddress())) {
                hometownInput.setText(dbAddress.getHomeTownAddress());
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first bad one, setting an error on it
     * and focusing it; pin code and residing-since are not checked here. When all pass it clears
     * errors and saves the form. It then returns true whenever an activity is attached, even
     * offline or with an unserviced pin, where it only shows a toast or a pin-code error. Any
     * exception gives false.
     */
    public boolean isAllFieldsFilled() {
        try {
            // State and city fail when blank or when they hold any digit; for example, Sector 5
            // matches .*\d+.* and is rejected.
            if (!CommonUtility.isValidString(stateInput.getText().toString()) ||
                    stateInput.getText().toString().matches(".*\\d+.*")) {

                stateInput.setError(getString(R.string.enter_locality));
                stateInput.requestFocus();
                return false;
            } else if (!CommonUtility.isValidString(houseNoInput.getText().toString()) && houseNoInput.isEnabled()) {

                // The house number is required only while its field is editable, so locked records
                // pass without it.
                houseNoInput.setError(getString(R.string.flat_no_error));
                houseNoInput.requestFocus();
                return false;
            } else if ((addressLine1Input.getText().toString().trim()).length() < 3) {

                // The first address line needs at least three characters after trimming, so ab or
                // a run of spaces fails.
                addressLine1Input.setError(getString(R.string.address_min_characters));
                addressLine1Input.requestFocus();
                return false;
            } else if (!CommonUtility.isValidString(addressLine2Input.getText().toString())) {

                addressLine2Input.setError(getString(R.string.enter_address));
                addressLine2Input.requestFocus();
                return false;

            } else if (!CommonUtility.isValidString(cityInput.getText().toString()) ||
                    cityInput.getText().toString().matches(".*\\d+.*")) {

                cityInput.setError(getString(R.string.enter_city));
                cityInput.requestFocus();
                return false;

            } else if (!CommonUtility.isValidString(hometownInput.getText().toString()) && hometownInput.isEnabled()) {

                hometownInput.setError(getString(R.string.enter_home_town));
                hometownInput.requestFocus();
                return false;

            } else {

                pinCodeInput.setError(null);
                cityInput.setError(null);
                stateInput.setError(null);
                addressLine1Input.setError(null);
                houseNoInput.setError(null);
                hometownInput.setError(null);
                // Saving happens before the connectivity and pin checks below, so the form is
                // stored locally even when those checks fail.
                saveAddressLocally();
            }
            if (getActivity() != null) {
                boolean isWorkCompleted = false;
                if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && (workFlowState.getWorkFlowStatus().equals("Approved") || workFlowState.getWorkFlowStatus().equals("Completed"))) {
                    isWorkCompleted = true;
                }
                if (!CommonUtility.checkDataConnection(getActivity()))
                    CommonUtility.showToast(getActivity(), getString(R.string.no_internet));

                // Without a serviced pin, a locked workflow or a stored partner code, the pin
                // field is marked, but the method still returns true.
                if (!(isPincodeServiced || isWorkCompleted) && !CommonUtility.isValidString(SharedPrefUtil.getNiraPartnerCode())) {
                    pinCodeInput.setError(getString(R.string.error_pin_code));
                }
                return true;
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return false;
    }


    /**
     * The order matters. initializeUI needs rootView, the listeners need the bound views, and
     * setData may flip the toggle and so needs its listener in place. fetchLastLocation needs
     * dbAddress to decide whether a location is wanted. A failure in any step is logged and the
     * remaining steps are skipped.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_address_populate, container, false);
        try {
            getDataFromLocalDB();
            initializeUI();
            setListeners();
            setPinCodeListeners();
            setData();
            fetchLastLocation();
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

        return rootView;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // Keys are matched as plain strings; any other key is ignored.
            switch (event.getKey()) {

                case "location":
                    fetchLastLocation();
                    // falls through to reload the stored address
                case "syncUserData":
                    // The event object is cast to FetchResponse, so these keys must carry one or
                    // null. A null response, or one without an address, keeps the address taken
                    // from MainActivity.
                    FetchResponse response = (FetchResponse) event.getObject();

                    getDataFromLocalDB();
                    if (response != null && response.getDbAddress() != null) {
                        dbAddress = response.getDbAddress();
                    }

                    setData();
                    break;

                case "aadhaar":
                    // Clearing before setData means the form afterwards shows only what geoAddress
                    // and dbAddress hold.
                    if (event.getAadharHashMap() != null) {
                        clearFields();
                        setData();
                    }
                    break;
            }
        }
    }

    /**
     * The response cannot connect, in any letter case, is replaced by the localized message. Other
     * strings are shown as given, and non-string responses get the generic error.
     */
    public void onFailure(final Object response) {
        try {
            if (isAdded()) {
                String message = "";
                if (response != null && response instanceof String) {
                    if (response.toString().equalsIgnoreCase("cannot connect")) {
                        message = getString(R.string.cannot_connect);
                    } else {
                        message = response.toString();
                    }

                    if (isAdded()) {
                        CommonUtility.showToast(getActivity(), message);
                    }

                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
                }

            }
            // These two run even when the fragment is detached, undoing what lookupPinCode did
            // before sending the request.
            pinCodeProgress.setVisibility(View.GONE);
            pinCodeInput.setEnabled(true);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Edits are stored on pause only for a workflow whose status is neither Approved nor
        // Completed; with no workflow state, nothing is saved here.
        if (workFlowState != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus())
                && (!workFlowState.getWorkFlowStatus().equals("Approved") && !workFlowState.getWorkFlowStatus().equals("Completed"))) {
            saveAddressLocally();
        }


        if (hometownInput.getText().length() > 0) {
            hometownInput.setError(null);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case Constants.REQUEST_PERMISSION_LOCATION:
                // Only the first result is checked, which is the fine-location grant in the order
                // requestLocationPermission asks for it.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //Permission was granted
                        fetchLastLocation();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toggle follows the preference saved by its listener. If that differs from the
        // current state, setChecked runs the listener, which either clears and refills the form or
        // empties the address lines.
        sameAsAadhaar = CommonUtility.getIsSameAadharAddress(getActivity());
        sameAddressToggle.setChecked(sameAsAadhaar);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.profile));
        }
        // Location permission is requested only when no current address is stored and the workflow
        // is not locked. Without dbAddress it is always requested.
        if (dbAddress != null) {
            if (!CommonUtility.isValidString(dbAddress.getCurrentAddress())) {
                if (workFlowState == null || workFlowState.getWorkFlowStatus() == null || !CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) || (!workFlowState.getWorkFlowStatus().equals("Approved") && !workFlowState.getWorkFlowStatus().equals("Completed"))) {
                    requestLocationPermission();
                }

            }
        } else {
            requestLocationPermission();
        }


        // Views are bound again and locationFilled is reset. The hometown is then reapplied as in
        // setData, so a homeTown set while the fragment was stopped shows on return.
        initializeUI();
        if (dbAddress != null && CommonUtility.isValidString(homeTown)) {
            hometownInput.setText(homeTown);
            hometownInput.setError(null);
            dbAddress.setHomeTownAddress(homeTown);
        } else if (dbAddress != null) {
            if (CommonUtility.isValidString(dbAddress.getHomeTownAddress())) {
                hometownInput.setText(dbAddress.getHomeTownAddress());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).hideBackButton();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

    }


    /**
     * A null getDbPinCode means the pin was not found. The partner-code dialog then opens once if
     * the result is serviceable and no partner code is stored. Otherwise a missing partner code
     * marks failure in the dialog if it is showing, or else on the pin field, and resets
     * partnerCode and the serviced flag. A found pin dismisses any dialog, saves the pending pin,
     * fills city and state and stores any returned partner code.
     */
    public void onSuccess(PinCodeOutput output) {
        try {
            // Progress is hidden and the field re-enabled first, so the field is usable whatever
            // the result.
            pinCodeProgress.setVisibility(View.GONE);
            pinCodeInput.setEnabled(true);

            if (isAdded()) {
                if (output.getDbPinCode() == null) {

                    if (partnerDialog == null && output.isServiceable() && !CommonUtility.isValidString(SharedPrefUtil.getNiraPartnerCode())) {
                        showPartnerCodeDialog();
                    } else {
                        if (!CommonUtility.isValidString(output.getPatnerCode())) {
                            if (partnerDialog != null && partnerDialog.isShowing()) {
                                partnerCodeInput.setError(getString(R.string.code_not_found));
                                partnerProgress.setVisibility(View.GONE);
                                partnerButton.setVisibility(View.VISIBLE);
                            } else {
                                pinCodeInput.setError(getString(R.string.error_pin_code));
                            }
                            partnerCode = null;
                            isPincodeServiced = false;
                        }
                    }

                } else {
                    if (partnerDialog != null) {
                        partnerDialog.dismiss();
                        partnerProgress.setVisibility(View.GONE);
                        partnerButton.setVisibility(View.VISIBLE);
                        SharedPrefUtil.savePincode(pendingPinCode);

                    }
                    isPincodeServiced = true;
                    pinCodeInput.setError(null);
                    cityInput.setText(output.getDbPinCode().getCity());
                    stateInput.setText(output.getDbPinCode().getState());
                    if (CommonUtility.isValidString(output.getPatnerCode())) {
                        SharedPrefUtil.savePartnerCode(output.getPatnerCode());
                    }
                }
            }
            // The flag is stored on every call, even when detached, and getDataFromLocalDB reads
            // it back on the next load.
            SharedPrefUtil.saveBooleanPrefs("isPincodeServiceable", isPincodeServiced);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

    }


    /**
     * Checks the two address lines with CommonUtility.isVaildAddress and marks only the first one
     * that fails. Unlike isAllFieldsFilled, it neither moves focus nor saves.
     */
    public boolean specialCharacterCheck() {
        if (!CommonUtility.isVaildAddress(addressLine1Input.getText().toString())) {
            addressLine1Input.setError(getString(R.string.special_characters_error));
            return false;
        } else if (!CommonUtility.isVaildAddress(addressLine2Input.getText().toString())) {
            addressLine2Input.setError(getString(R.string.special_characters_error));
            return false;
        }

        return true;
    }

    /**
     * Reverse-geocodes the location through CommonUtility and uses only the first result, and only
     * while locationFilled is false. Multi-line results go straight into the two address lines. A
     * single line is cut before the locality and split on commas: the first two pieces become the
     * first address line and the rest the second.
     */
    private void fillAddressFromLocation(Location location) {
        try {
            List<Address> listAddress = CommonUtility.getAddressFromLtlng(location, getActivity());
            Log.d("Addresses", listAddress != null && listAddress.size() > 0 ? listAddress.toString() : "");
            if (listAddress != null && !listAddress.isEmpty()) {
                listAddress.get(0).getAdminArea();
                if (listAddress.get(0) != null && !locationFilled) {
                    if (listAddress.get(0).getMaxAddressLineIndex() > 0) {
                        if (listAddress.get(0).getAddressLine(0) != null) {
                            addressLine1Input.setText(listAddress.get(0).getAddressLine(0));
                        }
                        if (listAddress.get(0).getAddressLine(1) != null) {
                            addressLine2Input.setText(listAddress.get(0).getAddressLine(1));
                        }
                    } else if (listAddress.get(0).getAddressLine(0) != null) {
                        String locality = listAddress.get(0).getLocality();

                        if (CommonUtility.isValidString(locality)) {

                            String address = listAddress.get(0).getAddressLine(0);
                            String[] elements = address.split(locality);
                            elements = elements[0].split(",");

                            StringBuilder sb1 = new StringBuilder();
                            StringBuilder sb2 = new StringBuilder();


                            for (int i = 0; i < elements.length; i++) {
                                if (i <= 1) {

                                    sb1.append(elements[i]);

                                    if (i < 1) {
                                        sb1.append(",");
                                    }

                                } else {

                                    sb2.append(elements[i]);
                                    if (i < elements.length - 2) {
                                        sb2.append(",");
                                    }
                                }
                            }

                            if (CommonUtility.isValidString(sb1.toString())) {
                                addressLine1Input.setText(sb1.toString());
                            }

                            if (CommonUtility.isValidString(sb2.toString())) {
                                addressLine2Input.setText(sb2.toString());
                            }
                        }

                    }

                    // City and state are written for any usable first result, replacing values
                    // from storage or a pin lookup.
                    if (CommonUtility.isValidString(listAddress.get(0).getLocality())) {
                        cityInput.setText(listAddress.get(0).getLocality());
                    }

                    if (CommonUtility.isValidString(listAddress.get(0).getAdminArea())) {
                        stateInput.setText(listAddress.get(0).getAdminArea());
                    }


                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Empties the address and residing-since fields but leaves the hometown, so populateFields can
     * refill them afterwards.
     */
    private void clearFields() {
        pinCodeInput.setText("");
        cityInput.setText("");
        stateInput.setText("");
        addressLine1Input.setText("");
        addressLine2Input.setText("");
        residingSinceInput.setText("");
        houseNoInput.setText("");

    }


    /**
     * Builds a new year and month picker dialog on each call. Set turns the choice into the same
     * text format that populateFields writes and saveAddressLocally parses back. Choosing zero for
     * both shows an error instead.
     */
    private void showResidingSincePicker() {
        if (getActivity() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.layout_year_month_picker, null, false);
            NumberPicker yearPicker = dialogView.findViewById(R.id.year_picker);
            NumberPicker monthPicker = dialogView.findViewById(R.id.month_picker);
            TextView textPicker = dialogView.findViewById(R.id.text_picker_title);
            textPicker.setText(getString(R.string.residing_since_1));


            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            RelativeLayout rlSet = dialogView.findViewById(R.id.relative_picker_set);
            ImageView ivClose = dialogView.findViewById(R.id.close_iv);


            ivClose.setOnClickListener(v -> alertDialog.dismiss());

            rlSet.setOnClickListener(v -> {
                NiraLog.d(TAG, "Experience is: " + yearPicker.getValue() + "." + monthPicker.getValue());
                String experience = "";
                years = yearPicker.getValue();
                months = monthPicker.getValue();
                // For 2 years and 3 months this gives 2 years, 3 months, which saveAddressLocally
                // splits at the comma into 27 months.
                if (years > 0 && months == 0) {
                    experience = years == 1 ? years + " year " : years + " years ";


                } else if (years == 0 && months > 0) {

                    experience = months == 1 ? months + " month" : months + " months";
                } else if (years > 0 && months > 0) {
                    experience = years == 1 && months == 1 ? years + " year, " + months + " month " : years + " years, " + months + " months ";
                }

                if (CommonUtility.isValidString(experience)) {
                    residingSinceInput.setText(experience);
                    residingSinceInput.setError(null);
                } else {
                    residingSinceInput.setError(getString(R.string.error_residing_since));
                }
                if (alertDialog != null)
                    alertDialog.dismiss();
            });

            // Ranges are 0 to 30 years and 0 to 12 months.
            yearPicker.setMinValue(0);
            yearPicker.setMaxValue(30);

            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(12);

            // With no earlier value, or a zero one, each picker starts at 1.
            if (months != null && months != 0) {
                monthPicker.setValue(months);
            } else {
                monthPicker.setValue(1);
            }
            if (years == null || years == 0) {
                yearPicker.setValue(1);
            } else {
                yearPicker.setValue(years);
            }
            if (alertDialog != null && this.isAdded()) {
                alertDialog.show();
            }
        }
    }


    /**
     * Locks every address field, keeping the pin field visible, only for an Approved or Completed
     * Profile workflow. Other states leave the fields as they are; nothing here re-enables them.
     */
    private void disableFieldsIfApproved() {
        if (workFlowState != null) {
            if (workFlowState.getWorkFlowStatus() != null) {
                if (CommonUtility.isValidString(workFlowState.getWorkFlowStatus())) {
                    if (workFlowState.getWorkFlowStatus().equals("Approved") || workFlowState.getWorkFlowStatus().equals("Completed")) {
                        pinCodeInput.setVisibility(View.VISIBLE);
                        pinCodeInput.setEnabled(false);
                        addressLine1Input.setEnabled(false);
                        addressLine2Input.setEnabled(false);
                        residingSinceInput.setEnabled(false);
                        hometownInput.setEnabled(false);
                        cityInput.setEnabled(false);
                        stateInput.setEnabled(false);
                        houseNoInput.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Runs only when no current address is stored and either location permission is granted. The
     * last known location arrives later on the activity's listener, so it can come after stored
     * data is shown.
     */
    private void fetchLastLocation() {
        try {
            if (getActivity() != null && (dbAddress == null || !CommonUtility.isValidString(dbAddress.getCurrentAddress()))) {
                FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Get last known recent location.
                    Task<Location> locationResult = fusedLocationClient.getLastLocation();
                    // Note that this can be NULL if last location isn't already known.
                    locationResult.addOnSuccessListener(getActivity(), location -> {
                        // Only a fix with positive latitude and longitude fills the form. A null
                        // result or any other fix is ignored.
                        if (location != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
                            fillAddressFromLocation(location);
                        } else {
                            NiraLog.d(TAG, "No usable last location");
                        }
                    });
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Hides the soft keyboard for this form's root view.
     */
    final void hideKeyboard() {
        CommonUtility.hideSoftKeyboard(rootView, getActivity());
    }

    /**
     * Asks for both location permissions only when neither is held, and the answer comes back
     * through onRequestPermissionsResult. When one is already granted, it fetches the location at
     * once.
     */
    private void requestLocationPermission() {
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= 23) {
                // runtime permissions are only requested from API 23 on
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.REQUEST_PERMISSION_LOCATION);
            }
        } else {
            fetchLastLocation();

        }
    }

    /**
     * Copies the form into geoAddress and dbAddress, creating either when missing, then hands
     * dbAddress to MainActivity and stores it under DB_ADDRESS. Blank fields leave earlier
     * geoAddress values in place, except the pin code, which is always overwritten. A failure is
     * logged and the save stops part way.
     */
    private void saveAddressLocally() {
        try {

            if (dbAddress == null) {
                dbAddress = new DBAddress();
            }
            if (geoAddress == null) {
                geoAddress = new GeoAddress();
            }
            if (dbUser != null) {
                dbAddress.setUserID(dbUser.getUserID());
            }

            // The analytics event fires only for a save that has a pin code while no current
            // address is stored yet.
            if (CommonUtility.isValidString(pinCodeInput.getText().toString()) && !CommonUtility.isValidString(dbAddress.getCurrentAddress())) {
                NiraFirebase.shared.logEvent("Current Address");
            }
            geoAddress.setPinCode(pinCodeInput.getText().toString().trim());

            if (CommonUtility.isValidString(stateInput.getText().toString())) {
                geoAddress.setState(stateInput.getText().toString().trim());
            }

            if (CommonUtility.isValidString(addressLine1Input.getText().toString())) {
                geoAddress.setAddressLine1(addressLine1Input.getText().toString().trim());
            }

            if (CommonUtility.isValidString(houseNoInput.getText().toString().trim())) {
                geoAddress.setHouseNo(houseNoInput.getText().toString().trim());
            }

            if (CommonUtility.isValidString(addressLine2Input.getText().toString())) {
                geoAddress.setAddressLine2(addressLine2Input.getText().toString().trim());
            }

            if (CommonUtility.isValidString(cityInput.getText().toString())) {
                geoAddress.setCity(cityInput.getText().toString().trim());
                NiraFirebase.shared.setUserProperty("CITY", cityInput.getText().toString());
            }


            // Locality is kept only while the Aadhaar toggle is on.
            if (!sameAddressToggle.isChecked()) {
                geoAddress.setLocality(null);
            }

            // Serialized before the residing-since and hometown updates, which are kept on
            // dbAddress itself.
            dbAddress.setCurrentAddress(new Gson().toJson(geoAddress));

            if (CommonUtility.isValidString(residingSinceInput.getText().toString())) {

                int year = 0, month = 0;
                // 2 years, 3 months splits into 2 years and 3 months, giving 2*12+3 = 27. 5 months
                // gives month 5 and 1 year gives 12. Numbers are read by stripping every
                // non-digit.
                String[] residingSince = residingSinceInput.getText().toString().trim().split(",");
                if (residingSince.length == 0) {
                    residingSince[0] = residingSinceInput.getText().toString();
                }

                if (residingSince.length >= 1) {

                    if (residingSince[0].contains("year")) {
                        year = Integer.parseInt(residingSince[0].trim().replaceAll("[^\\d]", "").replaceAll(" ", ""));
                    } else if (residingSince[0].contains("month")) {
                        month = Integer.parseInt(residingSince[0].trim().replaceAll("[^\\d]", "").replaceAll(" ", ""));
                    }
                }

                if (residingSince.length >= 2) {
                    month = Integer.parseInt(residingSince[1].trim().replaceAll("[^\\d]", "").replaceAll(" ", ""));
                }

                // A zero total leaves the stored month count unchanged.
                if (year > 0 || month > 0) {
                    dbAddress.setResidingSinceInMonths((year * 12) + month);
                }

            }

            dbAddress.setSameAsAadhaarAddress(sameAddressToggle.isChecked());

            if (dbAddress != null && CommonUtility.isValidString(hometownInput.getText().toString())) {
                dbAddress.setHomeTownAddress(hometownInput.getText().toString());
                NiraFirebase.shared.setUserProperty("HOMETOWN", hometownInput.getText().toString());
            }

            if (getActivity() != null) {
                ((MainActivity) getActivity()).setDbAddress(dbAddress);
            }

            BackgroundTaskUtility.storeDataLocally("DB_ADDRESS", dbAddress);

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    private void setListeners() {

        sameAddressToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Turning the toggle on clears the form and refills it from geoAddress and dbAddress.
            // Turning it off only empties the two address lines. Both save the choice for onResume
            // and allow location filling again.
            if (isChecked) {
                clearFields();
                disableFieldsIfApproved();
                populateFields();
                toggleStatus.setText(getString(R.string.yes));
                CommonUtility.saveIsSameAadharAddress(true, getActivity());
                locationFilled = false;

            } else {
                addressLine1Input.setText("");
                addressLine2Input.setText("");
                CommonUtility.saveIsSameAadharAddress(false, getActivity());
                toggleStatus.setText(getString(R.string.no));
                locationFilled = false;

            }
            sameAsAadhaar = isChecked;
        });

        // The hometown field opens a SearchFragment of type Hometown that holds a reference back
        // to this fragment.
        hometownInput.setOnClickListener(v -> {
            hometownInput.setError(null);
            SearchFragment searchFragment = new SearchFragment();
            searchFragment.addressPopulateFragment = AddressPopulateFragment.this;
            Bundle bundle = new Bundle();
            bundle.putString("search_type", "Hometown");
            searchFragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).fragmentTransaction(searchFragment, true, true);
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so only its own buttons or
     * onSuccess close it. Its views are kept in fields so onSuccess can show errors and swap the
     * progress bar and the button.
     */
    private void showPartnerCodeDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_partner_code, null, false);
            dialogBuilder.setView(dialogView);
            ImageView ivClose = dialogView.findViewById(R.id.close_iv);
            Button rlSet = dialogView.findViewById(R.id.buttonConfirm);
            this.partnerProgress = dialogView.findViewById(R.id.progress_link_user);
            this.partnerButton = rlSet;
            this.partnerCodeInput = dialogView.findViewById(R.id.edit_partner_code);
            partnerDialog = dialogBuilder.create();
            partnerDialog.setCancelable(false);
            partnerDialog.setCanceledOnTouchOutside(false);
            rlSet.setOnClickListener(new PartnerCodeClickListener(AddressPopulateFragment.this, partnerCodeInput, partnerProgress, partnerButton));
            ivClose.setOnClickListener(new PartnerCodeDismissListener(AddressPopulateFragment.this));
            if (partnerDialog != null)
                partnerDialog.show();

        }
    }

    private void setPinCodeListeners() {
        pinCodeInput.addTextChangedListener(new AddressPinCodeTextWatcher(AddressPopulateFragment.this));
        // Touching the pin field clears isPincodeServiced so lookupPinCode will query again.
        // Returning false lets the touch reach the field as usual.
        pinCodeInput.setOnTouchListener((v, event) -> {
            isPincodeServiced = false;
            return false;
        });


        residingSinceInput.setOnClickListener(v -> showResidingSincePicker());
    }

    /**
     * Sends a lookup only for exactly six trimmed characters, a pin not yet serviced and a
     * workflow that is not locked. The field stays disabled with progress shown until onSuccess or
     * onFailure undoes both. When checkDataConnectionAndShowError returns false, nothing is sent.
     */
    final void lookupPinCode() {
        if (pinCodeInput.getText().toString().trim().length() == 6) {
            if (!isPincodeServiced) {
                if (workFlowState != null && workFlowState.getWorkFlowStatus() != null && CommonUtility.isValidString(workFlowState.getWorkFlowStatus()) && (workFlowState.getWorkFlowStatus().equals("Approved") || workFlowState.getWorkFlowStatus().equals("Completed"))) {
                    return;
                }
                // Remembered so onSuccess can save the pin once a lookup succeeds with the partner
                // dialog open.
                pendingPinCode = pinCodeInput.getText().toString();
                if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
                    LogEntry.logEvent("Profile Screen", "Pincode Served", mTracker, false);
                    pinCodeInput.setEnabled(false);
                    pinCodeProgress.setVisibility(View.VISIBLE);
                    new BackgroundTask(getActivity(), AddressPopulateFragment.this, "PinCode", new PinCodeInput(pinCodeInput.getText().toString(), partnerCode)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }

    }
}
