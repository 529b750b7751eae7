package com.torvenor.in.esign2sdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Bottom sheet showing a prefilled Aadhaar or VID field, chosen by the ID_TYPE argument.
 */
public class TorvenorBottomSheetDialogFragment extends BottomSheetDialogFragment {
    BottomSheetListener listener;
    private TextView titleView;
    EditText vidEditText,aadhaarEditText;
    private Button proceedButton;
    private TextView vidEditButton;
    private TextView generateVidMessageView;
    private String message;
    private String idType;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetStateCallback(this);

    public void setVid(String vid){
    }

    interface BottomSheetListener {
        void onProceedClick(String vid);
        void onGenerateVidClick();
        void onBottomSheetCollapsed();
    }

    /**
     * These keys are read in setupDialog; ID_TYPE must be non-null, since setupDialog calls equals
     * on it.
     */
    public static TorvenorBottomSheetDialogFragment getInstance(String vid, String msg, String idType){
        Bundle bundle = new Bundle();
        TorvenorBottomSheetDialogFragment bottomSheetDialogFragment = new TorvenorBottomSheetDialogFragment();
        bundle.putString("VID",vid);
        bundle.putString("MSG_TO_SET",msg);
        bundle.putString("ID_TYPE",idType);
        bottomSheetDialogFragment.setArguments(bundle);
        return bottomSheetDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(),R.style.TorvenorBottomSheetDialogTheme);
    }

    public void setListener(BottomSheetListener listener){
        this.listener = listener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Content must be set before the parent's layout params are read below, because the
        // inflated view has no parent until setContentView.
        View view = View.inflate(getContext(), R.layout.torvenor_fragment_bottom_sheet, null);
        dialog.setContentView(view);
        message = getArguments().getString("MSG_TO_SET");
        titleView = view.findViewById(R.id.vid_title);
        titleView.setText(message);
        idType = getArguments().getString("ID_TYPE");
        aadhaarEditText = view.findViewById(R.id.aadhaar_et);
        vidEditText = view.findViewById(R.id.vid_et);
        // Only the exact string aadhaarId shows the Aadhaar field; any other value shows the VID
        // field.
        if(idType.equals("aadhaarId")){
            vidEditText.setVisibility(View.GONE);
            aadhaarEditText.setVisibility(View.VISIBLE);
            // The field starts disabled and not clickable, so the prefilled value cannot be typed
            // over.
            aadhaarEditText.setClickable(false);
            aadhaarEditText.setEnabled(false);
            // getInstance always puts VID, so this check passes even when the stored value is
            // null.
            if(getArguments().containsKey("VID")){
                aadhaarEditText.setText(getArguments().getString("VID"));
            }
            proceedButton = view.findViewById(R.id.proceed_button);
            proceedButton.setOnClickListener(new AadhaarSubmitClickListener(this));
            vidEditButton = view.findViewById(R.id.vid_edit_button);
            vidEditButton.setOnClickListener(new AadhaarEnableClickListener(this));
        }else{
            aadhaarEditText.setVisibility(View.GONE);
            vidEditText.setVisibility(View.VISIBLE);
            vidEditText.setClickable(false);
            vidEditText.setEnabled(false);
            if(getArguments().containsKey("VID")){
                vidEditText.setText(getArguments().getString("VID"));
            }
            proceedButton = view.findViewById(R.id.proceed_button);
            proceedButton.setOnClickListener(new VidSubmitClickListener(this));
            vidEditButton = view.findViewById(R.id.vid_edit_button);
            vidEditButton.setOnClickListener(new VidEnableClickListener(this));
        }
        generateVidMessageView = view.findViewById(R.id.torvenor_generate_vid_msg);
        generateVidMessageView.setOnClickListener(new GenerateVidClickListener(this));

        // Assumes the parent carries CoordinatorLayout params; any other type throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            // Peek height is in pixels, so 1000 covers a different share of the screen on each
            // density.
            bottomSheetBehavior.setPeekHeight(1000);
        }

    }
}
