/*
 * Shows the customer's KYC steps as a RecyclerView list, one expandable card per step, with a
 * layout and behaviour picked from the step string. getItemViewType maps each step string to a
 * KYCItemType ordinal, and onCreateViewHolder turns that ordinal back into a layout, so the two
 * switches must stay in step. Every card is a KYCChildItemHolder: the base holder binds the shared
 * header (title, completion icon, expand arrow), and the subclass wires the step's buttons. The
 * step buttons read and write public fields on the KYCFragmentNew passed in and call its upload
 * and save methods. Each bind rebuilds visibility from that fragment state and the item's
 * completion flag, and completed steps hide or lock their inputs.
 */
package com.lanvitro.customer.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.fragments.KYCFragmentNew;
import com.lanvitro.customer.model.GeoAddress;
import com.lanvitro.customer.model.KYCItem;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.SystemUtils;

import java.io.File;
import java.util.List;

public class KYCStepAdapter extends RecyclerView.Adapter<KYCStepAdapter.KYCChildItemHolder> {

    /**
     * The caller's list is kept as given, not copied, so adding or removing items must be followed
     * by the adapter's notify calls.
     */
    private List<KYCItem> items;
    private LayoutInflater inflater;
    /**
     * Shared state store for every card: listeners write fields such as typeOfProof, typeOfDoc and
     * the chosen file URIs here, and binds read them back to restore the UI after recycling.
     */
    private KYCFragmentNew fragment;
    private Activity activity;

    /**
     * May be null; only the payslip step reads it, to choose which payslip prompt to show.
     */
    private DBNBFCMapping nbfcMapping;


    /**
     * Starts as the fragment (see constructor); cards call scrollToBottom on it after revealing
     * extra content.
     */
    public OnViewChangedListener onViewChangedListener;


    /**
     * The fragment is also assigned as the OnViewChangedListener, so it must implement that
     * interface for this to compile.
     */
    public KYCStepAdapter(Activity act, List<KYCItem> data, KYCFragmentNew fragment, DBNBFCMapping mapping) {
        this.inflater = LayoutInflater.from(act);
        items = data;
        this.fragment = fragment;
        this.activity = act;
        onViewChangedListener = fragment;
        nbfcMapping = mapping;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Case-sensitive match on the step string, for example "POA" gives KYC_POA.ordinal(). The
        // value returned is used as an index into KYCItemType.values() in onCreateViewHolder, so
        // every step string shown in the list must be one of these six. A null step throws
        // NullPointerException from the string switch.
        String kycStep = items.get(position).getStep();
        switch (kycStep) {
            case "PAN":
                return KYCItem.KYCItemType.KYC_PAN.ordinal();
            case "POA":
                return KYCItem.KYCItemType.KYC_POA.ordinal();
            case "POI":
                return KYCItem.KYCItemType.KYC_POI.ordinal();
            case "accomodation":
                return KYCItem.KYCItemType.KYC_ACCOMODATION.ordinal();
            case "permanent_address":
                return KYCItem.KYCItemType.KYC_PERMANENT_ADDRESS.ordinal();
            case "payslip":
                return KYCItem.KYCItemType.KYC_PAYSLIP.ordinal();
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull KYCChildItemHolder holder, int position) {
        // Only delegates; the holder's bind switches on the step string again to wire the
        // step-specific widgets.
        holder.bind(items.get(position));
    }

    @Override
    @NonNull
    public KYCChildItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each KYCItemType that can be returned by getItemViewType needs a case here, because the
        // holder constructor at once looks up header views on the view passed to it.
        View view = null;
        // Reverses the ordinal produced by getItemViewType back into the enum constant.
        switch (KYCItem.KYCItemType.values()[viewType]) {
            case KYC_PAN:
                // attachToRoot is false because the RecyclerView attaches item views itself.
                view = inflater.inflate(R.layout.layout_kyc_pan, parent, false);
                break;
            case KYC_POI:
                view = inflater.inflate(R.layout.layout_kyc_poi, parent, false);
                break;
            case KYC_POA:
                view = inflater.inflate(R.layout.layout_kyc_poa, parent, false);
                break;
            case KYC_ACCOMODATION:
                view = inflater.inflate(R.layout.layout_kyc_accomodation, parent, false);
                break;
            case KYC_PAYSLIP:
                view = inflater.inflate(R.layout.layout_kyc_payslip, parent, false);
                break;
            case KYC_PERMANENT_ADDRESS:
                view = inflater.inflate(R.layout.layout_kyc_permananet_add, parent, false);
                break;

        }
        KYCChildItemHolder holder = new KYCChildItemHolder(view);
        return holder;


    }

    /**
     * Expandable header part of every card. Expansion state lives in ParentViewHolder, and
     * setExpanded is overridden here to show or hide the card body.
     */
    public class KYCItemViewHolder extends ParentViewHolder {
        private final ImageView arrowIcon;
        private TextView titleText;
        private ImageView completionIcon;

        private LinearLayout childContainer;
        private LinearLayout headerLayout;


        public KYCItemViewHolder(View itemView) {
            super(itemView);
            // These ids are looked up for every card, so each of the six step layouts must contain
            // them.
            titleText = itemView.findViewById(R.id.tv_movie_category);
            arrowIcon = itemView.findViewById(R.id.iv_arrow_expand);
            completionIcon = itemView.findViewById(R.id.ivCompletionStatus);
            headerLayout = itemView.findViewById(R.id.llHeader);
            childContainer = itemView.findViewById(R.id.llChildContainer);


            // Flips the expansion state on a header tap. It scrolls only when opening, so the
            // newly shown body comes into view.
            headerLayout.setOnClickListener(view -> {
                setExpanded(!isExpanded());

                if (isExpanded()) {
                    onViewChangedListener.scrollToBottom();
                }
            });

        }

        /**
         * Completed steps get a fully opaque tick and pending ones a faded tick at 0.2 alpha.
         * Expansion is reset to the item's initial flag on every bind, so a user's toggle does not
         * survive a rebind of that position.
         */
        public void bind(KYCItem kycItem) {
            titleText.setText(kycItem.getStepName(activity));
            if (kycItem.isCompleted()) {
                completionIcon.setAlpha(1.0f);
            } else {
                completionIcon.setAlpha(0.2f);
            }

            setExpanded(kycItem.isInitiallyExpanded());
        }

        /**
         * The arrow spins from plus or minus 180 degrees back to 0 around its own centre over 200
         * ms. Which direction is used depends on whether the card is opening or closing, and
         * fillAfter keeps the final frame instead of snapping back.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            RotateAnimation rotateAnimation;
            if (expanded) { // rotate counterclockwise
                rotateAnimation = new RotateAnimation(180,
                        0,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            } else { // rotate clockwise
                rotateAnimation = new RotateAnimation(-180,
                        0,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            }

            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            arrowIcon.startAnimation(rotateAnimation);
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);

            if (expanded) {
                arrowIcon.setRotation(180f);
                childContainer.setVisibility(View.VISIBLE);
            } else {
                arrowIcon.setRotation(0f);
                childContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The one concrete holder used for every view type. It keeps the inflated root and finds step
     * widgets by id on each bind.
     */
    public class KYCChildItemHolder extends KYCItemViewHolder {

        /**
         * Same view as itemView; kept so the per-step lookups in bind and savePermanentAddress
         * share one root.
         */
        private View rootView;


        public KYCChildItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;

        }

        /**
         * Validates the permanent-address form and stops at the first failure, shaking or flagging
         * the offending view without saving. It first needs a choice in both radio groups, and
         * checks the text fields only when "No" is chosen for "same as current". It then builds
         * the address, stores either a marker string or JSON on the fragment, and calls
         * fragment.updateAddress with fragment.isRentedAccomodation. That flag is set by the radio
         * click listeners in bind, not read from rbRented here.
         */
        public void savePermanentAddress(RadioButton rbRented, RadioButton rbOwn, RadioButton rbSameAsCurrentNo, RadioButton rbSameAsCurrentYes, EditText edtPinCode, EditText edtLocality, EditText edtLine1, EditText edtLine2, EditText edtCity, View view) {
            // Missing choices shake the whole radio group rather than a single button.
            if (!(rbRented.isChecked() || rbOwn.isChecked())) {
                AnimationUtility.shakeView(rootView.findViewById(R.id.rgTypeofAccomodation), activity);
                return;
            } else if (!(rbSameAsCurrentNo.isChecked() || rbSameAsCurrentYes.isChecked())) {
                AnimationUtility.shakeView(rootView.findViewById(R.id.rgSameAsCurrnet), activity);
                return;
            }

            // The address fields are checked only in this branch; with "Yes" they are skipped, and
            // whatever they hold is still copied into the unused object below.
            if (rbSameAsCurrentNo.isChecked()) {// not same as  current address
                if (!CommonUtility.isValidString(edtPinCode.getText().toString())) {
                    AnimationUtility.shakeView(edtPinCode, activity);
                    return;
                }
                if (!CommonUtility.isValidString(edtLocality.getText().toString())) {
                    AnimationUtility.shakeView(edtLocality, activity);
                    return;
                }
                if (!CommonUtility.isValidString(edtLine1.getText().toString())) {
                    AnimationUtility.shakeView(edtLine1, activity);
                    return;
                }
                if (!CommonUtility.isValidString(edtLine2.getText().toString())) {
                    AnimationUtility.shakeView(edtLine2, activity);
                    return;
                }
                if (!CommonUtility.isValidString(edtCity.getText().toString())) {
                    AnimationUtility.shakeView(edtCity, activity);
                    return;
                }
                // Second pass shows error text instead of shaking. An error already showing on the
                // pin field also blocks saving.
                if (!CommonUtility.isValidString(edtPinCode.getText().toString()) || edtPinCode.getError() != null) {
                    edtPinCode.setError(activity.getString(R.string.enter_pin_code));
                    return;
                }
                // Rejects any digit anywhere in the text: "Sector 5" matches ".*\d+.*" and is
                // refused, while "Pune" passes.
                if (edtCity.getText().toString().matches(".*\\d+.*")) {
                    edtCity.setError(activity.getString(R.string.enter_city));
                    return;
                }
                if (edtLocality.getText().toString().matches(".*\\d+.*")) {
                    edtLocality.setError(activity.getString(R.string.enter_locality));
                    return;
                }
                if (edtLine1.getText().toString().trim().length() == 0) {
                    edtLine1.setError(activity.getString(R.string.enter_address));
                    return;
                }
                if (!CommonUtility.isValidString(edtLine2.getText().toString())) {
                    edtLine2.setError(activity.getString(R.string.enter_address));
                    return;
                }
                // Errors are cleared only after every check has passed, so an earlier error stays
                // visible until the whole form is valid.
                edtPinCode.setError(null);
                edtCity.setError(null);
                edtLocality.setError(null);
                edtLine1.setError(null);
                edtLine2.setError(null);
            }
            GeoAddress permanentAddressObj = new GeoAddress();

            // Every value is trimmed before it is stored.
            permanentAddressObj.setPinCode(edtPinCode.getText().toString().trim());
            permanentAddressObj.setState(edtLocality.getText().toString().trim());
            permanentAddressObj.setAddressLine1(edtLine1.getText().toString().trim());
            permanentAddressObj.setAddressLine2(edtLine2.getText().toString().trim());
            permanentAddressObj.setCity(edtCity.getText().toString().trim());

            // With "Yes", the fragment gets the resource marker string instead of JSON. The
            // completed-state branch of bind compares a saved address against the same resource,
            // case-insensitively, to restore the radios.
            if (rbSameAsCurrentYes.isChecked()) {
                fragment.permanentAddress = activity.getResources().getString(R.string.perm_address_same_as_current_add_eng);
            } else {
                fragment.permanentAddress = new Gson().toJson(permanentAddressObj);
            }

            fragment.updateAddress(fragment.isRentedAccomodation, fragment.permanentAddress);

        }

        @Override
        public void bind(KYCItem kycItem) {
            super.bind(kycItem);

            String kycStep = kycItem.getStep();
            // Steps without a case here, such as "accomodation", get only the shared header
            // binding.
            switch (kycStep) {
                case "PAN":
                    Button btnUploadPan = rootView.findViewById(R.id.btnUploadPan);
                    Button btnSumbitPAn = rootView.findViewById(R.id.btnSubmitPan);
                    TextView tvPanName = rootView.findViewById(R.id.text_pan_image_name);
                    TextView panText = rootView.findViewById(R.id.text_pan);
                    ImageView ivClosePan = rootView.findViewById(R.id.img_close_pan);
                    ImageView ivTickPan = rootView.findViewById(R.id.image_pan_tick);

                    // Both fragment fields are set before branching, so the permission path and
                    // the picker path see the PAN values. On API 23 and later, if either storage
                    // permission is missing, both are requested with PAN_REQUEST as the request
                    // code; otherwise the image picker opens with that same code.
                    btnUploadPan.setOnClickListener(v -> {
                        fragment.typeOfProof = "PAN";
                        fragment.typeOfDoc = "PAN";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (activity == null || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, fragment.PAN_REQUEST);
                        } else {
                            SystemUtils.selectImage(activity, fragment, fragment.PAN_REQUEST);
                        }
                    });

                    // Clearing the chosen file resets fragment.panURI and brings back the upload
                    // button.
                    ivClosePan.setOnClickListener(v -> {
                        btnSumbitPAn.setVisibility(View.VISIBLE);
                        fragment.panURI = null;
                        ivClosePan.setVisibility(View.GONE);
                        tvPanName.setVisibility(View.GONE);
                        btnUploadPan.setVisibility(View.VISIBLE);
                        ivClosePan.setVisibility(View.GONE);
                    });

                    // Uploading needs a chosen file; without one the upload button is shaken to
                    // point the user to it.
                    btnSumbitPAn.setOnClickListener(v -> {
                        if (fragment.panURI != null) {
                            fragment.uploadPAN();
                        } else {
                            AnimationUtility.shakeView(btnUploadPan, activity);
                        }

                    });
                    // Restores the "file chosen" state from the fragment, so a picked PAN image
                    // still shows after the card is recycled and rebound.
                    if (fragment.panURI != null) {
                        btnUploadPan.setVisibility(View.GONE);
                        tvPanName.setVisibility(View.VISIBLE);
                        ivClosePan.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.btnUploadPan);
                    }

                    // Runs last so the completed layout overrides the visibility set above.
                    if (kycItem.isCompleted()) {
                        tvPanName.setVisibility(View.VISIBLE);
                        ivTickPan.setVisibility(View.VISIBLE);
                        ivClosePan.setVisibility(View.GONE);
                        btnUploadPan.setVisibility(View.GONE);
                        ivClosePan.setVisibility(View.GONE);
                        btnSumbitPAn.setVisibility(View.GONE);
                        panText.setVisibility(View.GONE);
                    } else {
                        panText.setVisibility(View.VISIBLE);
                        ivTickPan.setVisibility(View.GONE);
                    }
                    break;
                case "POA":
                    Button btnAddPoa = rootView.findViewById(R.id.btnAddPoa);
                    Button btnSubmitPoa = rootView.findViewById(R.id.btnSubmitPOA);
                    LinearLayout linearUploadMultiplePoa = rootView.findViewById(R.id.rl_upload_multiple_poa);
                    LinearLayout linearFronBack = rootView.findViewById(R.id.linear_front_back_poa);

                    RecyclerView rvPoa = rootView.findViewById(R.id.recycler_file_names_poa);
                    TextView textInfo = rootView.findViewById(R.id.textInfoPoa);


                    // A new layout manager and KYCAdapter are made on every bind, built from the
                    // fragment's poaList and poaStringList.
                    rvPoa.setLayoutManager(new LinearLayoutManager(activity));

                    KYCAdapter rAdapterPoa = new KYCAdapter(fragment.poaList, activity, fragment.poaStringList, fragment, "poa");
                    rvPoa.setAdapter(rAdapterPoa);
                    // If a document type was already picked, the picker opens directly with
                    // ADDRESS_PROOF_REQUEST; otherwise the fragment's choice dialog is shown
                    // first.
                    btnAddPoa.setOnClickListener(v -> {
                        fragment.typeOfProof = "Address Proof";
                        if (fragment.istypeOfDocSelected) {
                            fragment.typeOfRequest = fragment.ADDRESS_PROOF_REQUEST;
                            fragment.selectDoc(fragment.typeOfRequest);
                        } else {
                            fragment.showDialogForProofChoice(fragment.ADDRESS_PROOF_REQUEST);
                        }
                    });

                    btnSubmitPoa.setOnClickListener(v -> fragment.uploadPOA());

                    // An Aadhaar address proof uses the front/back image pair; any other document
                    // type uses the multi-file list. The match ignores case.
                    if ("Aadhaar Card".equalsIgnoreCase(fragment.typeOfDoc)) {
                        linearUploadMultiplePoa.setVisibility(View.GONE);
                        linearFronBack.setVisibility(View.VISIBLE);
                    } else {
                        linearUploadMultiplePoa.setVisibility(View.VISIBLE);
                        linearFronBack.setVisibility(View.GONE);
                    }

                    // An empty list also resets istypeOfDocSelected, so the next Add tap shows the
                    // choice dialog again.
                    if (fragment.poaList.isEmpty()) {
                        btnSubmitPoa.setVisibility(View.GONE);
                        fragment.istypeOfDocSelected = false;
                    } else {
                        btnSubmitPoa.setVisibility(View.VISIBLE);
                    }
                    ImageView imageViewFront = rootView.findViewById(R.id.img_front_side_poa);
                    ImageView imageViewBack = rootView.findViewById(R.id.img_back_side_poa);
                    imageViewFront.setOnClickListener(v -> fragment.selectImage(v));
                    imageViewBack.setOnClickListener(v -> fragment.selectImage(v));

                    // Front and back images come from the same fragment fields the POI card uses,
                    // so a picture chosen in one card also appears in the other.
                    if (fragment.aadharImageFront != null) {
                        Glide.with(activity)
                                .load(new File(fragment.aadharImageFront.getPath()))
                                .into(imageViewFront);
                    }
                    if (fragment.aadharImageBack != null) {
                        Glide.with(activity)
                                .load(new File(fragment.aadharImageBack.getPath()))
                                .into(imageViewBack);
                    }

                    // A completed proof keeps only the uploaded file list visible.
                    if (kycItem.isCompleted()) {
                        linearFronBack.setVisibility(View.GONE);
                        btnAddPoa.setVisibility(View.GONE);
                        btnSubmitPoa.setVisibility(View.GONE);
                        textInfo.setVisibility(View.GONE);
                        rvPoa.setVisibility(View.VISIBLE);
                    }

                    break;
                case "POI":

                    Button btnSubmitPoi = rootView.findViewById(R.id.btnSubmitPOI);
                    ImageView imageViewFrontPoi = rootView.findViewById(R.id.img_front_side);
                    ImageView imageViewBackPoi = rootView.findViewById(R.id.img_back_side);

                    LinearLayout linearFrontBack = rootView.findViewById(R.id.linear_front_back);
                    LinearLayout linearUploadAadhaar = rootView.findViewById(R.id.linear_upload_aadhaar);
                    RecyclerView rvFileNames = rootView.findViewById(R.id.recycler_file_names);
                    TextView tvInfo = rootView.findViewById(R.id.textInfoPOI);
                    EditText editAadhaarNo = rootView.findViewById(R.id.edit_text_aadhaar_no);

                    // Both image slots route to the same fragment handler, which gets the tapped
                    // view to tell front from back.
                    imageViewFrontPoi.setOnClickListener(v -> fragment.selectImage(v));
                    imageViewBackPoi.setOnClickListener(v -> fragment.selectImage(v));

                    btnSubmitPoi.setOnClickListener(v -> fragment.uploadPOI());

                    if (fragment.aadharImageFront != null) {
                        Glide.with(activity)
                                .load(new File(fragment.aadharImageFront.getPath()))
                                .into(imageViewFrontPoi);
                    }
                    if (fragment.aadharImageBack != null) {
                        Glide.with(activity)
                                .load(new File(fragment.aadharImageBack.getPath()))
                                .into(imageViewBackPoi);
                    }

                    // This branch reads fragment.dbAadhaar without a null check, so a completed
                    // POI step needs a saved Aadhaar record.
                    if (kycItem.isCompleted()) {
                        rvFileNames.setLayoutManager(new LinearLayoutManager(activity));

                        KYCAdapter rAdapter = new KYCAdapter(fragment.fileList, activity, fragment.poiStringList, fragment, "poi");
                        editAadhaarNo.setEnabled(false);
                        editAadhaarNo.setText(fragment.dbAadhaar.getAadhaarNumber());
                        rvFileNames.setAdapter(rAdapter);
                        linearFrontBack.setVisibility(View.GONE);
                        btnSubmitPoi.setVisibility(View.GONE);
                        tvInfo.setVisibility(View.GONE);

                    } else {
                        // With a saved Aadhaar number, the field is locked to that number. The
                        // front/back picker is shown only while no POI document URL is stored.
                        if (fragment.dbAadhaar != null && CommonUtility.isValidString(fragment.dbAadhaar.getAadhaarNumber())) {

                            if (fragment.dbAadhaar != null && CommonUtility.isValidString(fragment.dbAadhaar.getAadhaarNumber())) {
                                editAadhaarNo.setEnabled(false);
                                editAadhaarNo.setText(fragment.dbAadhaar.getAadhaarNumber());
                            }
                            if (fragment.dbDocumentPOI != null && CommonUtility.isValidString(fragment.dbDocumentPOI.getDocumentURL())) {
                                linearFrontBack.setVisibility(View.GONE);
                            } else {
                                linearFrontBack.setVisibility(View.VISIBLE);
                            }
                        } else {                          //aadhaar number not saved yet
                            // Without a saved number, the upload area is hidden and the submit
                            // listener set above is replaced. The button then only validates and
                            // saves the number, so uploadPOI cannot be reached from this state.
                            linearUploadAadhaar.setVisibility(View.GONE);
                            editAadhaarNo.setEnabled(true);
                            btnSubmitPoi.setOnClickListener(v -> {
                                editAadhaarNo.setError("");
                                if (!CommonUtility.isValidAadhaar(editAadhaarNo.getText().toString())) {
                                    editAadhaarNo.setError(fragment.getString(R.string.error_aadhaar));
                                    return;
                                }
                                //save aadhaar no
                                fragment.saveAddhaar(editAadhaarNo.getText().toString());
                            });
                        }
                        // The submit button is shown in both pending branches, whichever listener
                        // it currently holds.
                        btnSubmitPoi.setVisibility(View.VISIBLE);
                    }

                    break;
                case "permanent_address":

                    RadioButton rbSameAsCurrentYes = rootView.findViewById(R.id.radioSameAsCurrentYes);
                    RadioButton rbSameAsCurrentNo = rootView.findViewById(R.id.radioSameAsCurrentNo);

                    Button btnSubmitPermAdd = rootView.findViewById(R.id.btnSubmitPermAdd);
                    LinearLayout llPermanentAddress = rootView.findViewById(R.id.llPermanentAddress);

                    EditText edtPinCode = rootView.findViewById(R.id.edit_pin_code);
                    EditText edtLocality = rootView.findViewById(R.id.locality_edit_text);
                    EditText edtLine1 = rootView.findViewById(R.id.line_1_edit_text);
                    EditText edtLine2 = rootView.findViewById(R.id.line_2_edit_text);
                    EditText edtCity = rootView.findViewById(R.id.city_edit_text);

                    RadioButton rbRented = rootView.findViewById(R.id.radioRented);
                    RadioButton rbOwn = rootView.findViewById(R.id.radioOwn);
                    // These listeners are the only writers of fragment.isRentedAccomodation in
                    // this file. setChecked in the completed branch below does not fire click
                    // listeners, so it leaves the fragment flag untouched.
                    rbRented.setOnClickListener(v -> fragment.isRentedAccomodation = true);
                    rbOwn.setOnClickListener(v -> fragment.isRentedAccomodation = false);


                    // "Yes" hides the address fields; "No" shows them and scrolls so they come
                    // into view.
                    rbSameAsCurrentYes.setOnClickListener(v -> llPermanentAddress.setVisibility(View.GONE));
                    rbSameAsCurrentNo.setOnClickListener(v -> {
                        llPermanentAddress.setVisibility(View.VISIBLE);
                        onViewChangedListener.scrollToBottom();

                    });

                    // The listener gets this holder and the same widgets, in the same order, that
                    // savePermanentAddress takes.
                    btnSubmitPermAdd.setOnClickListener(new PermanentAddressClickListener(this, rbRented, rbOwn, rbSameAsCurrentNo, rbSameAsCurrentYes, edtPinCode, edtLocality, edtLine1, edtLine2, edtCity));

                    // A completed step restores both radio groups from the saved address and
                    // disables them. The address form and submit button are hidden even when no
                    // saved address is loaded.
                    if (kycItem.isCompleted()) {
                        if (fragment.dbAddress != null) {
                            rbRented.setChecked(fragment.dbAddress.isRented());
                            rbOwn.setChecked(!fragment.dbAddress.isRented());

                            if (activity.getResources().getString(R.string.perm_address_same_as_current_add_eng).equalsIgnoreCase(fragment.dbAddress.getPermanentAddress())) {
                                rbSameAsCurrentYes.setChecked(true);
                                rbSameAsCurrentNo.setChecked(false);
                            } else {
                                rbSameAsCurrentNo.setChecked(true);
                                rbSameAsCurrentYes.setChecked(false);
                            }

                            rbRented.setEnabled(false);
                            rbSameAsCurrentYes.setEnabled(false);
                            rbOwn.setEnabled(false);
                            rbSameAsCurrentNo.setEnabled(false);
                        }
                        llPermanentAddress.setVisibility(View.GONE);
                        btnSubmitPermAdd.setVisibility(View.GONE);

                    }

                    break;
                case "payslip":
                    Button btnSubmitSalarySlip = rootView.findViewById(R.id.relative_salary_slip_submit);
                    TextView tvPayslipName = rootView.findViewById(R.id.text_pay_slip_file_name);
                    Button btnUploadPayslip = rootView.findViewById(R.id.linear_upload_pdf);
                    ImageView ivTickPayslip = rootView.findViewById(R.id.image_salary_slip_tick);
                    TextView tvPayslip = rootView.findViewById(R.id.text_pay_slip);
                    // Same id as the header's body container. Forcing it VISIBLE below keeps the
                    // payslip body shown even when super.bind collapsed the card.
                    LinearLayout lvChilContainerPayslip = rootView.findViewById(R.id.llChildContainer);
                    ImageView ivCloseSalarySlip = rootView.findViewById(R.id.img_close);
                    RadioButton rbSalarySlipYes = rootView.findViewById(R.id.payslip_radio_yes);
                    RadioButton rbSalarySlipNo = rootView.findViewById(R.id.payslip_radio_no);
                    RelativeLayout relativeUploadSalarySlip = rootView.findViewById(R.id.layout_upload_salary_slip);
                    RelativeLayout relativeQuestion = rootView.findViewById(R.id.relative_payslip_qusetion);

                    // Document fields and the request code are set on the fragment before the
                    // payslip picker is opened.
                    btnUploadPayslip.setOnClickListener(v -> {
                        fragment.typeOfProof = "SalarySlip";
                        fragment.typeOfDoc = "Salary Slip";
                        fragment.typeOfRequest = Constants.SALARY_SLIP_REQUEST;
                        fragment.selectDocPaySlip(fragment.typeOfRequest);
                    });

                    ivCloseSalarySlip.setOnClickListener(v -> {
                        btnUploadPayslip.setVisibility(View.VISIBLE);
                        fragment.salarySlipUri = null;
                        ivCloseSalarySlip.setVisibility(View.GONE);
                        tvPayslipName.setVisibility(View.GONE);
                    });


                    // The "Yes" and "No" answers show or hide the upload area and record
                    // HAS_PAYSLIP as an analytics user property.
                    rbSalarySlipYes.setOnClickListener(v -> {
                        relativeUploadSalarySlip.setVisibility(View.VISIBLE);
                        btnSubmitSalarySlip.setVisibility(View.VISIBLE);
                        onViewChangedListener.scrollToBottom();
                        NiraFirebase.shared.setUserProperty("HAS_PAYSLIP", "yes");

                    });

                    rbSalarySlipNo.setOnClickListener(v -> {
                        relativeUploadSalarySlip.setVisibility(View.GONE);
                        btnSubmitSalarySlip.setVisibility(View.GONE);
                        NiraFirebase.shared.setUserProperty("HAS_PAYSLIP", "no");
                    });

                    // The connection check runs only when a file is chosen, because && stops at
                    // the first false. Any failure shakes the upload button.
                    btnSubmitSalarySlip.setOnClickListener(v -> {
                        if (fragment.salarySlipUri != null && CommonUtility.checkDataConnectionAndShowError(activity) && activity != null) {
                            fragment.uploadPayslip();
                        } else {
                            AnimationUtility.shakeView(btnUploadPayslip, activity);
                        }
                    });

                    lvChilContainerPayslip.setVisibility(View.VISIBLE);

                    // One specific NBFC value skips the "do you have a payslip" question and shows
                    // the upload area at once. Any other value asks the question first. A null or
                    // invalid mapping leaves the layout as inflated.
                    if (nbfcMapping != null && CommonUtility.isValidString(nbfcMapping.getNbfc())) {


                        switch (nbfcMapping.getNbfc()) {

                            case "Apollo":
                                relativeQuestion.setVisibility(View.GONE);
                                tvPayslip.setText(activity.getString(R.string.upload_salary_slip));
                                relativeUploadSalarySlip.setVisibility(View.VISIBLE);
                                break;

                            default:
                                relativeQuestion.setVisibility(View.VISIBLE);
                                tvPayslip.setText(activity.getResources().getString(R.string.upload_latest_pay_slip));
                                relativeUploadSalarySlip.setVisibility(View.GONE);
                                break;
                        }
                    }


                    // If "Yes" is already checked in this view, the upload area is reopened after
                    // the NBFC switch may have hidden it.
                    if (rbSalarySlipYes.isChecked()) {
                        onViewChangedListener.scrollToBottom();
                        relativeUploadSalarySlip.setVisibility(View.VISIBLE);
                    }

                    // A chosen file shows its name and close icon in place of the upload button.
                    // Without one, the upload and submit buttons both stay visible.
                    if (fragment.salarySlipUri != null) {
                        ivCloseSalarySlip.setVisibility(View.VISIBLE);
                        btnSubmitSalarySlip.setVisibility(View.VISIBLE);
                        btnUploadPayslip.setVisibility(View.GONE);
                        tvPayslipName.setVisibility(View.VISIBLE);
                        relativeUploadSalarySlip.setVisibility(View.VISIBLE);
                    } else {
                        ivCloseSalarySlip.setVisibility(View.GONE);
                        btnSubmitSalarySlip.setVisibility(View.VISIBLE);
                        btnUploadPayslip.setVisibility(View.VISIBLE);
                        tvPayslipName.setVisibility(View.GONE);
                    }
                    // Applied last so a completed payslip shows only the tick and file name,
                    // whatever the branches above set.
                    if (kycItem.isCompleted()) {
                        ivCloseSalarySlip.setVisibility(View.GONE);
                        btnSubmitSalarySlip.setVisibility(View.GONE);
                        btnUploadPayslip.setVisibility(View.GONE);
                        tvPayslip.setVisibility(View.GONE);
                        relativeQuestion.setVisibility(View.GONE);
                        ivTickPayslip.setVisibility(View.VISIBLE);
                        tvPayslipName.setVisibility(View.VISIBLE);
                    }

                    break;
            }

        }


    }

    /**
     * Implemented by the fragment passed to the constructor. scrollToBottom is called here after a
     * card or section expands.
     */
    public interface OnViewChangedListener {
        void scrollToBottom();

        void refreshData();

    }
}
