/*
 * Lets the user book a pickup for a loan by entering an address, a pickup date and a time slot. On
 * first start for a view, it observes the view model's loan, user and address, loads them for
 * loanId, marks the loan's status locally and fills the form from the stored address JSON. It then
 * asks for pickup availability for the pin code. Background results come back through onSuccess
 * and onFailure, which branch on the result type and event tag to handle a pin code lookup, the
 * list of dates or a booking. The done button validates the form and sends an InitiatePickup
 * request, and a successful reply opens the host's hurry screen. The host is cast to
 * AutoDebitActivity throughout, and getViewModel must run before onStart, since pickUpViewModel is
 * set only there.
 */
package com.lanvitro.customer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.dbModels.DBPinCode;
import com.lanvitro.customer.model.GeoAddress;
import com.lanvitro.customer.model.SchedulePickUpRequest;
import com.lanvitro.customer.model.SchedulePickupResponse;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LatoTextView;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.SchedulePickUpModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

public class SchedulePickupFragment extends SuperFragment {

    private final String TAG = SchedulePickupFragment.class.getName();
    private View rootView;
    private View boundView;

    private SchedulePickUpModel pickUpViewModel;
    private DBLoan loan;
    private String loanId;
    private DBUser user;
    /**
     * Starts true so the availability check after the first load can show dates. It turns false
     * when a pin code lookup returns nothing or the address fields are cleared, and back to true
     * when a lookup succeeds.
     */
    private boolean pinCodeValid = true;

    EditText
            pinCodeEdit,
            addressLine1Edit,
            addressLine2Edit;
    private EditText cityEdit;
    private EditText localityEdit;
    Spinner
            dateSpinner,
            timeSpinner;
    private DBAddress address;
    /**
     * Dates from the last PickupAvailability response, which back the date spinner's adapter.
     */
    private ArrayList<SchedulePickupResponse.PickUpData> pickUpDates;
    String lastPinCode;

    ProgressBar pinCodeProgress;
    private ProgressBar pickUpProgress;

    private LinearLayout doneLayout;
    private TextView noSlotsText;
    private RelativeLayout pickUpLayout;

    private void getData() {
        pickUpViewModel.getShedulePickUpViewResponse().removeObservers(this);
        // Removing old observers first stops a rebound view from getting two observers, and so two
        // availability checks per update.
        pickUpViewModel.getShedulePickUpViewResponse().observe(this, pickUpViewResponse -> {
            try {
                loan = pickUpViewResponse.getLoan();
                user = pickUpViewResponse.getUser();
                address = pickUpViewResponse.getAddress();
                // The local copy of the loan is marked "Schedule Pickup" and stored under the key
                // "loan". A failure there is only logged, so the form is still filled.
                if (loan != null) {
                    try {
                        loan.setLoanStatus("Schedule Pickup");
                        BackgroundTaskUtility.storeDataLocally("loan", loan);
                    } catch (Exception e) {
                        NiraLog.printStackTrace(e);
                    }
                }
                setData();
                checkPickUpAvailability();
            } catch (NullPointerException exception) {
                NiraLog.printStackTrace(exception);
            }
        });
    }

    /**
     * Looks the views up in the current rootView. onStart calls this on every start, so the fields
     * always point at the live view hierarchy.
     */
    private void initializeUI() {
        pinCodeEdit = rootView.findViewById(R.id.edit_pin_code);
        localityEdit = rootView.findViewById(R.id.locality_edit_text);
        addressLine1Edit = rootView.findViewById(R.id.line_1_edit_text);
        addressLine2Edit = rootView.findViewById(R.id.line_2_edit_text);
        cityEdit = rootView.findViewById(R.id.city_edit_text);
        pinCodeProgress = rootView.findViewById(R.id.progress_pincode);
        pickUpProgress = rootView.findViewById(R.id.progress_pick_up_info);
        doneLayout = rootView.findViewById(R.id.linear_done);
        noSlotsText= rootView.findViewById(R.id.text_no_slots);
        pickUpLayout = rootView.findViewById(R.id.relative_pick_up);
        dateSpinner = rootView.findViewById(R.id.spinner_date);
        timeSpinner = rootView.findViewById(R.id.spinner_time);
    }

    /**
     * loanId is kept in a plain field, not in the arguments bundle, and is passed to loadData in
     * onStart.
     */
    public static SchedulePickupFragment newInstance(String loanId) {
        SchedulePickupFragment loanInfoFragment = new SchedulePickupFragment();
        loanInfoFragment.loanId = loanId;
        return loanInfoFragment;
    }

    /**
     * The stored current address is a JSON string that Gson parses into a GeoAddress. When there
     * is no address or no JSON, or the JSON is malformed, the form is left as it was.
     */
    private void setData() {
        if (address == null || address.getCurrentAddress() == null) return;
        try {
            GeoAddress geoAddress = new Gson().fromJson(address.getCurrentAddress(), GeoAddress.class);
            NiraLog.d("ADDRESS ==> ", "" + geoAddress);
            fillAddress(geoAddress);
        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        pickUpViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(SchedulePickUpModel.class);
        return pickUpViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen event once for each fragment creation, while onResume reports the screen
        // name on every resume.
        NiraFirebase.shared.logScreen("FedEx pickup Initiated");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_schedule_piuckup, container, false);
        return rootView;
    }

    /**
     * Handles a failed background call. Any String error is shown as a toast, with "cannot
     * connect" mapped to a localized message, and every other error type gets a generic message.
     * The tag "Schedule Pickup" only hides the pickup progress bar. Any other tag is taken as a
     * pin code lookup, so its spinner is hidden and the pin field is enabled again so the user can
     * retype.
     */
    public void onFailure(Object error, String eventTag) {
        if (isAdded()) {
            if (getActivity() != null)
                ((AutoDebitActivity) getActivity()).dismissProgressDialog();
            if (error instanceof String) {
                String errorMessage;
                if (error.toString().equalsIgnoreCase("cannot connect")) {
                    errorMessage = getString(R.string.cannot_connect);
                } else {
                    errorMessage = error.toString();
                }
                if (isAdded()) {
                    CommonUtility.showToast(getActivity(), errorMessage);
                }
            } else {
                if (isAdded()) {
                    CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
                }
            }
            if ("Schedule Pickup".equalsIgnoreCase(eventTag)) {
                pickUpProgress.setVisibility(View.GONE);
            } else {
                pinCodeProgress.setVisibility(View.GONE);
                pinCodeEdit.setEnabled(true);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "FedEx pickup", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((AutoDebitActivity) getActivity()).setToolbarTitle(getString(R.string.schedule_pick_up));
        }
        initializeUI();
        // onStart runs on every return to the screen, but observing, loading and wiring listeners
        // happen only once for each inflated view. After onCreateView makes a new rootView, they
        // run again against the new views.
        if (boundView != rootView) {
            boundView = rootView;
            getData();
            pickUpViewModel.loadData(loanId);
            setupListeners();
        }
    }

    /**
     * Dispatches on the result type. A DBPinCode is a valid pin lookup, a SchedulePickupResponse
     * carries dates or a booking reply, and a null result means the pin code was not found. Every
     * branch needs the fragment to be added, and the host's progress dialog is dismissed first.
     */
    public void onSuccess(Object result, String eventTag) {
        try {
            if (isAdded()) {
                if (getActivity() != null)
                    ((AutoDebitActivity) getActivity()).dismissProgressDialog();
                if (result instanceof DBPinCode) {
                    DBPinCode dbPinCode = (DBPinCode) result;
                    pinCodeValid = true;
                    // enableFields unlocks all address fields, and then city and locality are
                    // locked again because they now come from the lookup. Locality receives the
                    // state value. Availability is checked again with the confirmed pin code.
                    enableFields();
                    pinCodeProgress.setVisibility(View.GONE);
                    pinCodeEdit.setEnabled(true);
                    pinCodeEdit.setError(null);
                    cityEdit.setText(dbPinCode.getCity());
                    localityEdit.setText(dbPinCode.getState());
                    cityEdit.setEnabled(false);
                    localityEdit.setEnabled(false);
                    if (address == null)
                        address = new DBAddress();
                    address.setRiskTag(dbPinCode.getRiskTag());
                    checkPickUpAvailability();
                } else if (result instanceof SchedulePickupResponse) {
                    pickUpProgress.setVisibility(View.GONE);
                    SchedulePickupResponse schedulePickupResponse = (SchedulePickupResponse) result;
                    NiraLog.d(TAG, schedulePickupResponse.toString());
                    // Only the PickupAvailability and InitiatePickup tags are handled. With any
                    // other tag, the response only hides the pickup progress bar.
                    if (CommonUtility.isValidString(eventTag))
                        switch (eventTag) {
                            case "PickupAvailability":
                                pickUpDates = schedulePickupResponse.getPickUpDatas();
                                showPickUpDates();
                                break;
                            case "InitiatePickup":
                                // A booking counts as done only when the status is present and its
                                // code equals Constants.SUCCESS_CODE. Otherwise the server message
                                // is shown if it is a valid string, or a generic message if not.
                                if (schedulePickupResponse.getStatus() != null && schedulePickupResponse.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                    showHurryScreen2();
                                } else {
                                    if (isAdded()) {
                                        String uiMessage = (schedulePickupResponse.getStatus() != null && CommonUtility.isValidString(schedulePickupResponse.getStatus().getResMessage()))
                                                ? schedulePickupResponse.getStatus().getResMessage() : getString(R.string.something_went_wrong);
                                        CommonUtility.showToast(getActivity(), uiMessage);
                                    }
                                }
                                break;
                        }
                } else if (result == null) {
                    // A null result is an unknown pin code. The pin field shows an error and stays
                    // editable, and the rest of the address is cleared and locked.
                    pinCodeValid = false;
                    pinCodeEdit.setError(getString(R.string.error_pin_code));
                    pinCodeProgress.setVisibility(View.GONE);
                    pinCodeEdit.setEnabled(true);
                    clearAddressFields();
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Clears and locks every address field except the pin code and hides the slot area.
     * pinCodeValid becomes false, so showPickUpDates ignores any availability reply until a lookup
     * succeeds again.
     */
    final void clearAddressFields() {
        if (isAdded()) {
            pinCodeValid = false;
            if (getActivity() != null)
                ((AutoDebitActivity) getActivity()).dismissProgressDialog();
            localityEdit.setText("");
            addressLine1Edit.setText("");
            addressLine2Edit.setText("");
            cityEdit.setText("");
            localityEdit.setEnabled(false);
            addressLine1Edit.setEnabled(false);
            addressLine2Edit.setEnabled(false);
            cityEdit.setEnabled(false);
            pickUpProgress.setVisibility(View.GONE);
            pickUpLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void enableFields() {
        if (isAdded()) {
            pinCodeEdit.setEnabled(true);
            pinCodeProgress.setVisibility(View.GONE);
            localityEdit.setEnabled(true);
            addressLine1Edit.setEnabled(true);
            addressLine2Edit.setEnabled(true);
            cityEdit.setEnabled(true);
        }
    }

    /**
     * Joins the two address lines with one space, so "12 Main Rd" and "Block B" become "12 Main Rd
     * Block B".
     */
    private String buildAddressLine() {
        return addressLine1Edit.getText().toString()
                + " " + addressLine2Edit.getText().toString();

    }

    private boolean validateInputs() {
        if (!CommonUtility.isValidString(pinCodeEdit.getText().toString()) || pinCodeEdit.getError() != null) {
            pinCodeEdit.setError(getString(R.string.enter_pin_code));
            return false;
        }
        if ((cityEdit.getText().toString()).matches(".*\\d+.*")) {
            cityEdit.setError(getString(R.string.enter_city));
            return false;
        }
        if ((localityEdit.getText().toString()).matches(".*\\d+.*")) {
            localityEdit.setError(getString(R.string.enter_locality));
            return false;
        }
        if (addressLine1Edit.getText().toString().trim().length() == 0) {
            addressLine1Edit.setError(getString(R.string.enter_address));
            return false;
        }
        if (!CommonUtility.isValidString(addressLine2Edit.getText().toString())) {
            addressLine2Edit.setError(getString(R.string.enter_address));
            return false;
        }

        pinCodeEdit.setError(null);
        cityEdit.setError(null);
        localityEdit.setError(null);
        addressLine1Edit.setError(null);
        return dateSpinner.getSelectedItem() != null && timeSpinner.getSelectedItem() != null;
    }

    private void setupListeners() {
        pinCodeEdit.addTextChangedListener(new PinCodeTextWatcher(this));
        // A booking needs valid inputs, a connection, an attached activity and a loaded loan. The
        // progress dialog shown here is dismissed in onSuccess or onFailure. Each request runs on
        // a newly created cached thread pool.
        doneLayout.setOnClickListener(view -> {
            if (validateInputs()) {
                if (CommonUtility.checkDataConnection(getActivity())) {
                    if (getActivity() != null && loan != null) {
                        ((AutoDebitActivity) getActivity()).showProgressDialog(null);

                        BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this,
                                "Schedule Pickup",
                                new SchedulePickUpRequest("InitiatePickup",
                                        loan.getLoanID(), pinCodeEdit.getText().toString(),
                                        buildAddressLine(), dateSpinner.getSelectedItem(), timeSpinner.getSelectedItem()));
                        backgroundTask.executeOnExecutor(Executors.newCachedThreadPool());
                        NiraFirebase.shared.logScreen("FedEx pickup Confirmed");
                    }
                } else {
                    if (isAdded()) {
                        CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                    }
                }
            }
        });
        // Date choice and time choice use separate listener classes, both given this fragment.
        dateSpinner.setOnItemSelectedListener(new PickupSpinnerItemListener(this));

        timeSpinner.setOnItemSelectedListener(new PickupSpinnerEmptyListener(this));
    }

    /**
     * Does nothing while the pin code is invalid, so a late availability reply cannot show slots
     * for a rejected pin. A missing activity, a null list or an empty list shows the no-slots text
     * instead of the spinner area.
     */
    private void showPickUpDates() {
        if (pinCodeValid) {
            if (getActivity() == null || pickUpDates == null || pickUpDates.size() <= 0) {
                noSlotsText.setVisibility(View.VISIBLE);
                pickUpLayout.setVisibility(View.INVISIBLE);
            } else {
                PickUpDateAdapter dateAdapter = new PickUpDateAdapter(getActivity(),pickUpDates);
                dateSpinner.setAdapter(dateAdapter);
                noSlotsText.setVisibility(View.GONE);
                pickUpLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showHurryScreen2() {
        // Skips the host call when the activity is gone or finishing, because the booking reply
        // can arrive after the user leaves.
        if (getActivity() == null || getActivity().isFinishing()) return;
        ((AutoDebitActivity) getActivity()).showHurryScreen(true);
    }

    /**
     * Overwrites only the fields whose values are non-null, so values the user already typed stay
     * for missing parts. The pin code goes through String.valueOf because it may not be a string.
     */
    private void fillAddress(GeoAddress address) {
        if (address == null) return;
        if (address.getPinCode() != null)
            pinCodeEdit.setText(String.valueOf(address.getPinCode()));
        if (address.getCity() != null)
            cityEdit.setText(address.getCity());
        if (address.getState() != null)
            localityEdit.setText(address.getState());
        if (address.getAddressLine1() != null)
            addressLine1Edit.setText(address.getAddressLine1());
        if (address.getAddressLine2() != null)
            addressLine2Edit.setText(address.getAddressLine2());
    }

    /**
     * A blank pin code skips the request. The check needs the host activity's loan, not this
     * fragment's loan field. The slot area is hidden and the progress bar shown until onSuccess or
     * onFailure hides the bar.
     */
    private void checkPickUpAvailability() {
        if (!CommonUtility.isValidString(pinCodeEdit.getText().toString())) {
            return;
        }
        if (CommonUtility.checkDataConnection(getActivity())) {
            if (getActivity() != null && ((AutoDebitActivity) getActivity()).getDbLoan() != null) {
                pickUpProgress.setVisibility(View.VISIBLE);
                pickUpLayout.setVisibility(View.INVISIBLE);
                NiraLog.d(TAG, "callLoanLambdaForPickUp");
                BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this,
                        "Schedule Pickup",
                        new SchedulePickUpRequest("PickupAvailability", pinCodeEdit.getText().toString()));
                backgroundTask.executeOnExecutor(Executors.newCachedThreadPool());
            }
        } else {
            NiraLog.d(TAG, "NO_INTERNET");
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    /**
     * Spinner adapter for pickup dates that inflates a new row on every call and shows each item's
     * pickup date. getItem must not return null, because requireNonNull would throw.
     */
    private class PickUpDateAdapter extends ArrayAdapter<SchedulePickupResponse.PickUpData> {
        private final LayoutInflater inflater;
        Context context;

        PickUpDateAdapter(@NonNull Context context, @NonNull ArrayList<SchedulePickupResponse.PickUpData> objects) {
            super(context, R.layout.simple_list_item, objects);
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.simple_list_item, parent, false);
            TextView label = view.findViewById(R.id.text1);
            // Dropdown rows get the regular Lato face, loaded from font resources on API 26 and
            // later and through the LatoTextView helper below that. The closed spinner view keeps
            // the layout's default face.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                label.setTypeface(context.getResources().getFont(R.font.lato_regular));
            } else {
                label.setTypeface(LatoTextView.getRegularTypeFace(context));
            }
            label.setText(Objects.requireNonNull(getItem(position)).getPickupDate());
            return view;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.simple_list_item, parent, false);
            TextView label = view.findViewById(R.id.text1);
            label.setText(Objects.requireNonNull(getItem(position)).getPickupDate());
            return view;
        }
    }

    /**
     * Spinner adapter for time slots that labels each row "start - end", for example "10:00 -
     * 12:00". Its dropdown rows use the same font choice as the date adapter.
     */
    class TimeSlotAdapter extends ArrayAdapter<SchedulePickupResponse.TimeSlot> {
        private final LayoutInflater inflater;
        Context context;

        TimeSlotAdapter(FragmentActivity activity, List<SchedulePickupResponse.TimeSlot> list) {
            super(activity, R.layout.simple_list_item, list);
            inflater = LayoutInflater.from(activity);
            this.context = activity;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.simple_list_item, parent, false);
            TextView label = view.findViewById(R.id.text1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                label.setTypeface(context.getResources().getFont(R.font.lato_regular));
            } else {
                label.setTypeface(LatoTextView.getRegularTypeFace(context));
            }
            label.setText(getItem(position).getStartTime() + " - " + getItem(position).getEndTime());
            return view;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.simple_list_item, parent, false);
            TextView label = view.findViewById(R.id.text1);
            label.setText(getItem(position).getStartTime() + " - " + getItem(position).getEndTime());
            return view;
        }
    }
}
