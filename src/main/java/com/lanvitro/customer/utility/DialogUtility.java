/*
 * Builds and shows the app's modal dialogs: confirmations, pickers, warnings, one-time facts, an
 * OTP entry, referral prompts and feedback forms. Most work goes through static helpers. Each
 * helper inflates a layout, wires click listeners that dismiss the dialog and then call back or
 * act, and shows the dialog only when the given fragment is still added. An instance form covers a
 * generic single-button alert, whose text and confirm action depend on a dialogType string. With
 * that form, one of the constructors fills the fields, and showDialog then builds, fills and shows
 * the alert from them. Several helpers read or set SharedPrefUtil flags so that a dialog appears
 * only once or in a set order.
 */
package com.lanvitro.customer.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.databinding.DialogIninprincipleSuccessBinding;
import com.lanvitro.customer.databinding.DialogWhatsappReferralBinding;
import com.lanvitro.customer.databinding.LoanConfirmationDialogBinding;
import com.lanvitro.customer.dialogs.SmartAppRaterDialog;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.fragments.EMIFragment;
import com.lanvitro.customer.fragments.SearchFragment;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.model.EmailInput;
import com.lanvitro.customer.notification.FCMRegistrationService;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;

import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * An instance holds the state for one generic alert. Each constructor sets a different subset of
 * fields, and showDialog reads only the fields that its dialogType case needs.
 */
public class DialogUtility {

    /**
     * Used by the "Search", "NBFC" and "BankStatement" cases. For "Search" it is both the title
     * and the key passed to SearchFragment.setValue; for the other two it is the message body.
     */
    private String label;
    /**
     * Stays null until showDialog creates it, and after that it is reused. isShowing and
     * dismissDialog therefore treat null as "never shown".
     */
    private AlertDialog alertDialog;
    private LayoutInflater inflater;
    /**
     * Created in the constructor and consumed by showDialog, which sets the inflated view on it
     * before calling create().
     */
    private AlertDialog.Builder builder;
    /**
     * Must be an AppCompatActivity when showDialog runs, because it is cast for isFinishing. It
     * must be a MainActivity when a "Payment" or "Search" confirm pops the back stack.
     */
    private Context context;
    /**
     * Selects both the text filled in by showDialog's first switch and the confirm behaviour in
     * the click listener's switch. An unmatched value leaves the layout's default text.
     */
    private String dialogType;
    /**
     * Only the "Search" confirm path reads this, and it casts it to SearchFragment.
     */
    private SuperFragment fragment;
    /**
     * Title and message are set only by the five-argument constructor and are used by the
     * "INFO_DIALOG" and "SALARY_INFO_DIALOG" cases.
     */
    private String title;
    private String message;
    /**
     * Read only by the "Payment" case. The default false shows the failure text with a retry
     * label.
     */
    private boolean success;

    /**
     * Basic form for types whose text comes from resources, such as "CIBIL", "ZERO_EMI" or the
     * scanning tips. It sets no label, title, message or success flag.
     */
    public DialogUtility(Context context, SuperFragment fragment, String dialogType) {
        this.context = context;
        this.dialogType = dialogType;
        this.fragment = fragment;
        builder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Variant for "Payment", where success chooses between the success message with a done button
     * and the failure message with a retry button.
     */
    public DialogUtility(Context context, SuperFragment fragment, String dialogType, boolean success) {
        this.success = success;
        this.context = context;
        this.dialogType = dialogType;
        this.fragment = fragment;
        builder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Variant for types that read label. A null context returns before any field is set, and
     * showDialog then returns at once because its context check fails.
     */
    public DialogUtility(Context context, SuperFragment fragment, String dialogType, String label) {
        if (context == null) {
            return;
        }
        this.label = label;
        this.context = context;
        this.dialogType = dialogType;
        this.fragment = fragment;
        builder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the loan to promote in the referral dialog, or null when the dialog should not
     * appear. A loan is returned only when the shown-flag is unset and there is exactly one loan
     * whose status equals "Open" ignoring case. That loan's start date must also be at most 30
     * days away, as DateUtil.getDiffInDays reports. For example, two open loans give null, and one
     * open loan started 10 days ago is returned.
     */
    public static DBLoan canShowReferralDialog(List<DBLoan> loans) {
        if (SharedPrefUtil.isReferralDialogShown()) {
            return null;
        }
        if (loans == null) {
            return null;
        }
        int openLoanCount = 0;
        DBLoan openLoan = null;
        // The loop keeps the last open loan it sees. The count then tells whether that loan was
        // the only one.
        for (DBLoan loan : loans) {
            if ("Open".equalsIgnoreCase(loan.getLoanStatus())) {
                openLoanCount++;
                openLoan = loan;
            }
        }
        // openLoan is non-null inside this branch, because a count of one means the loop assigned
        // it.
        if (openLoanCount == 1) {
            long diff = DateUtil.getDiffInDays(openLoan.getLoanStartDate());
            if (diff <= 30) {
                return openLoan;
            }
        }
        return null;
    }

    /**
     * Asks whether the address proof matches the identity proof. Confirm with no radio selected
     * shakes the radio group and keeps the dialog open; otherwise it runs the Yes or No listener
     * and then dismisses. The dialog cannot be cancelled by back or by an outside touch, only by
     * the close icon or a valid confirm. The fragment must be non-null, since isAdded is called on
     * it.
     */
    public static void isPOASameAsPOI(Activity activity, Fragment fragment, View.OnClickListener onClickListenerYes, View.OnClickListener onClickListenerNo) {
        if (null != activity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_poa_sameas_poi, null, false);
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            RelativeLayout layoutRadio = dialogView.findViewById(R.id.radio_relative_layout);
            RadioButton radioYes = dialogView.findViewById(R.id.radio_yes);
            RadioButton radioNo = dialogView.findViewById(R.id.radio_no);
            Button buttonConfirm = dialogView.findViewById(R.id.btnConfirm);
            ImageView ivClose = dialogView.findViewById(R.id.ivCLose);
            buttonConfirm.setOnClickListener(v -> {
                if (!radioYes.isChecked() && !radioNo.isChecked()) {
                    AnimationUtility.shakeView(layoutRadio, activity);
                } else {
                    if (radioYes.isChecked()) {
                        onClickListenerYes.onClick(v);
                    } else {
                        onClickListenerNo.onClick(v);
                    }
                    alertDialog.dismiss();
                }
            });
            ivClose.setOnClickListener(view -> {
                alertDialog.dismiss();
            });
            // Showing only while the fragment is added keeps the dialog from being attached to a
            // screen that has already been removed.
            if (fragment.isAdded()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Collects a feature request and emails it in the background. The request text and user id are
     * filled into a small HTML template. The subject carries the current date, and the recipient
     * list depends on CommonUtility.isProdEnv. Empty or invalid text sets an error on the field
     * and keeps the dialog open.
     */
    public static void sendNewFeatureRequestDialog(Activity activity, SuperFragment fragment, DBUser user) {
        if (activity == null) {
            return;
        }
        // Logged on every open, before any input, so shown-counts can be compared with the sent
        // event.
        NiraFirebase.shared.logEvent("NEW_FEATURE_DIALOG_SHOWN");

        View dialog = LayoutInflater.from(activity).inflate(R.layout.whatsapp_dialog_layout, null);
        AppCompatButton buttonConfirm = dialog.findViewById(R.id.buttonConfirm);

        EditText queryMessage = dialog.findViewById(R.id.queryMessage);

        queryMessage.setHint("Enter you feature request here");

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        TextView textView = dialog.findViewById(R.id.text_title);
        textView.setText(activity.getResources().getString(R.string.new_feature_title));

        ImageView closeIv = dialog.findViewById(R.id.close_iv);
        builder.setView(dialog);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The listener is attached after show(). This works because clicks can only arrive once
        // the dialog is visible.
        buttonConfirm.setOnClickListener(v -> {
            if (queryMessage.getText() != null
                    && CommonUtility.isValidString(queryMessage.getText().toString())
            ) {
                queryMessage.setError(null);
                String template = "<p>user id: USER_ID</p> <p>Feature: FEATURE</p>";
                // The user id is replaced after the feature text. If the user or its id is null,
                // the NullPointerException is caught and logged, and the email is still sent with
                // the USER_ID placeholder left in the template.
                try {
                    template = template.replace("FEATURE", queryMessage.getText());
                    template = template.replace("USER_ID", user.getUserID());
                } catch (NullPointerException e) {
                    NiraLog.printStackTraceDev(e);
                }
                String subject = String.format("New Feature Request %s", CommonUtility.getCurrentDate());
                String toEmail = CommonUtility.isProdEnv() ? "feature.requests@mail.example" : "feature.requests@mail.example, qa.requests@mail.example";
                EmailInput emailInput = new EmailInput(template, toEmail, subject);
                // The email is sent on the thread-pool executor, so the toast and dismiss below
                // happen at once without waiting for a send result.
                new BackgroundTask(activity, fragment, "SendEmailToNira", emailInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                CommonUtility.hideSoftKeyboard(v, activity);
                CommonUtility.showToast(activity, activity.getString(R.string.feature_request_sent));
                alertDialog.dismiss();
                // This event is logged only when the text passed validation and the email was sent.
                NiraFirebase.shared.logEvent("FEATURE_REQUEST_SENT");
            } else {
                queryMessage.setError(activity.getResources().getString(R.string.error_whatsapp));
            }
        });
        closeIv.setOnClickListener(v -> {
            // Closing by the icon is logged separately from sending. A close therefore produces
            // the cancel event and never the sent event.
            NiraFirebase.shared.logEvent("NEW_FEATURE_DIALOG_CANCLE");
            alertDialog.dismiss();
        });

    }

    /**
     * Lets the user type a support question, then opens a messaging conversation with the given
     * number. The text starts with a line stating the registered mobile number, followed by the
     * question. A null target number returns before anything is inflated.
     */
    public static void sendWhatsappQueryDialog(Activity activity, String mobileNo, String whatsappNumber) {
        if (whatsappNumber == null) {
            return;
        }
        // Any NullPointerException during setup, such as a null activity reaching the inflater, is
        // caught and logged, so no dialog appears in that case.
        try {
            View dialog = LayoutInflater.from(activity).inflate(R.layout.whatsapp_dialog_layout, null);
            AppCompatButton buttonConfirm = dialog.findViewById(R.id.buttonConfirm);

            EditText queryMessage = dialog.findViewById(R.id.queryMessage);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);

            TextView textView = dialog.findViewById(R.id.text_title);
            textView.setText(activity.getResources().getString(R.string.send_query));

            ImageView closeIv = dialog.findViewById(R.id.close_iv);
            builder.setView(dialog);
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            buttonConfirm.setOnClickListener(v -> {
                if (queryMessage.getText() != null
                        && CommonUtility.isValidString(queryMessage.getText().toString())
                ) {
                    queryMessage.setError(null);
                    CommonUtility.hideSoftKeyboard(v, activity);
                    // Example: mobileNo "9000000000" and the question "status?" send "Hi, my
                    // registered mobile number is 9000000000.\nstatus?".
                    String registedMobileNunber = "Hi, my registered mobile number is " + mobileNo + ".\n";
                    SystemUtils.openWhatsAppConversation(activity, whatsappNumber, registedMobileNunber.concat(queryMessage.getText().toString()));
                    // The event name carries the support number, so each support line is counted
                    // under its own event.
                    NiraFirebase.shared.logEvent("SUPPORT_" + whatsappNumber);
                    alertDialog.dismiss();
                } else {
                    queryMessage.setError(activity.getResources().getString(R.string.error_whatsapp));
                }
            });
                closeIv.setOnClickListener(v -> {
                    alertDialog.dismiss();
                });
        } catch (NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    /**
     * Opens the system share chooser with a plain-text message. The subject comes from resources
     * and the body comes from buildShareText.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, buildShareText(activity));
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.app_share_using)));
    }

    /**
     * Joins the share text resource, one space and a fixed download URL. The builder's initial
     * capacity of 256 only presizes the buffer, and longer text still grows it.
     */
    private static String buildShareText(Activity activity) {
        String share = activity.getResources().getString(R.string.app_share_text);
        StringBuilder sb = new StringBuilder(256);
        sb.append(share).append(" ").append("https://share.example/GetApp");
        return sb.toString();
    }

    /**
     * Shows a one-button warning that the credit check may be rejected. The shown-flag is saved
     * before the dialog appears, so it counts as shown even when the user leaves by the close
     * icon. onConfirm runs only from the confirm button, after the dialog is dismissed.
     */
    public static void showCIBILMightRejectDialog(Activity activity, Fragment fragment, View.OnClickListener onConfirm) {
        if (activity == null) {
            return;
        }
        SharedPrefUtil.setCIBILRejectWarningShown(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog, null);
        TextView textTitle = view.findViewById(R.id.text_title);
        TextView textBtnLabel = view.findViewById(R.id.text_btn_label);
        TextView textAlertMessage = view.findViewById(R.id.text_alert_message);
        ImageView imageClose = view.findViewById(R.id.image_close);
        RelativeLayout relativeConfirmBtn = view.findViewById(R.id.relative_confirm_btn);

        textTitle.setText(activity.getString(R.string.note1));
        textBtnLabel.setText(activity.getString(R.string.ok));
        textAlertMessage.setText(activity.getString(R.string.cibil_may_be_rejected));
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        relativeConfirmBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
                onConfirm.onClick(v);
        });
        imageClose.setOnClickListener(view1 -> {
            alertDialog.dismiss();
        });

    }

    /**
     * Single-choice language list, backed by two parallel resource arrays. The arrays must have
     * the same length and order, because the clicked position indexes both of them. Done applies
     * the stored code through SystemUtils.setLocale and logs eventPrefix plus "_" plus the code.
     * With no code stored, Done only shows a toast and keeps the dialog open.
     */
    public static void showDialogForLanguageSelection(Activity activity, Fragment fragment, String eventPrefix) {
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_loan_purpose, null, false);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        TextView textViewTitle = dialogView.findViewById(R.id.text_title);
        textViewTitle.setText("Select Language");
        TextView textViewContinue = dialogView.findViewById(R.id.text_continue);
        textViewContinue.setText(activity.getString(R.string.done));
        TextView textViewhint = dialogView.findViewById(R.id.text_hint);
        textViewhint.setVisibility(View.GONE);

        ListView listViewReasons = dialogView.findViewById(R.id.list_view);
        String[] reasonsArrray = activity.getResources().getStringArray(R.array.languages);
        String[] languageCodeArray = activity.getResources().getStringArray(R.array.language_code);
        ArrayAdapter reasonsArrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, reasonsArrray);
        listViewReasons.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listViewReasons.setAdapter(reasonsArrayAdapter);
        // The stored selection is cleared before showing. Done then accepts only a choice made in
        // this dialog, not one left over from an earlier session.
        SharedPrefUtil.saveSelectedLanguage(null);
        // Each tap overwrites the saved code. Only the last tapped row counts, and Done reads the
        // choice back from preferences rather than from the list.
        listViewReasons.setOnItemClickListener((parent, view, position, id) -> {
            NiraLog.d("settings", languageCodeArray[position]);
            SharedPrefUtil.saveSelectedLanguage(languageCodeArray[position]);
        });

        RelativeLayout relativeLayoutOk = dialogView.findViewById(R.id.relative_layout_ok);
        relativeLayoutOk.setOnClickListener(view -> {
            String selectedLanguage = SharedPrefUtil.getSelectedLanguage();
            if (selectedLanguage != null) {
                SystemUtils.setLocale(selectedLanguage, activity);
                alertDialog.dismiss();
                NiraFirebase.shared.logEvent(eventPrefix + "_" + selectedLanguage);
            } else {
                CommonUtility.showToast(activity, "Please select a language.");
                NiraLog.d("settings", "");
            }
        });

        ImageView imageClose = dialogView.findViewById(R.id.image_close);
        // The close icon is hidden, so Done with a valid choice is the only way to leave. Back and
        // outside taps are disabled as well.
        imageClose.setVisibility(View.GONE);
        imageClose.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        // A null fragment is allowed here, unlike most helpers, and the dialog is then shown
        // unconditionally.
        if (fragment == null || fragment.isAdded()) {
            alertDialog.show();
        }
    }

    /**
     * Shows the disbursal terms as an INFO_DIALOG through the title-and-message constructor and
     * the instance showDialog.
     */
    public static void showDisbursalTNCDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        NiraFirebase.shared.onCreate(activity);
        NiraFirebase.shared.logEvent("DISBURSAL_TNC_DIALOG");
        DialogUtility dialogUtility = new DialogUtility(activity, null, "INFO_DIALOG", activity.getString(R.string.note1), activity.getString(R.string.disbursal_tnc));
        dialogUtility.showDialog();
    }

    /**
     * Year-and-month picker. On Set it turns the chosen values into a text such as "2 years, 1
     * month", saves it through SharedPrefUtil, calls the listener and dismisses.
     */
    public static void showExperiencePickerDialog(Activity activity, Integer years, Integer months, View.OnClickListener listener) {
        if (null != activity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_year_month_picker, null, false);
            NumberPicker numberPickerYear = dialogView.findViewById(R.id.year_picker);
            NumberPicker numberPickerMonth = dialogView.findViewById(R.id.month_picker);
            builder.setView(dialogView);

            AlertDialog alertDialog = builder.create();
            ImageView ivClose = dialogView.findViewById(R.id.close_iv);
            ivClose.setOnClickListener(view -> {
                alertDialog.dismiss();
            });
            RelativeLayout linearLayoutSet = dialogView.findViewById(R.id.relative_picker_set);
            linearLayoutSet.setOnClickListener(view -> {
                NiraLog.d("DBG", "Exprience is: " + numberPickerYear.getValue() + "." + numberPickerMonth.getValue());
                int valueYear = numberPickerYear.getValue();
                int valueMonth = numberPickerMonth.getValue();

                // Zero parts are dropped, a value of 1 is singular, and the month part always
                // starts with ", ". For example, 2 and 1 give "2 years, 1 month", 1 and 0 give "1
                // year", and 0 and 0 give an empty string.
                String experience = (valueYear == 0 ? "" : (valueYear > 1 ? valueYear + " years" : valueYear + " year"))
                        + (valueMonth == 0 ? "" : (valueMonth > 1 ? ", " + valueMonth + " months" : ", " + valueMonth + " month"));
                // When the year part is empty, the text starts with a comma, and every comma is
                // removed. For example, 0 years and 3 months gives ", 3 months", which is saved as
                // " 3 months" with the leading space left by the removed comma.
                SharedPrefUtil.saveSelectedExperience(experience.trim().startsWith(",") ? experience.trim().replace(",", "") : experience);

                listener.onClick(view);
                if (null != alertDialog) {
                    alertDialog.dismiss();
                }
            });
            // The ranges are set after the Set listener is attached but before the initial values
            // below. The values are clamped to these bounds, so they must come after this setup.
            numberPickerYear.setMinValue(0);
            numberPickerYear.setMaxValue(30);

            numberPickerMonth.setMinValue(0);
            numberPickerMonth.setMaxValue(12);

            // With nothing chosen yet (both null or 0) the picker starts at 1 year, 1 month;
            // otherwise the stored values are shown, zeros included.
            // Values must fall within the picker ranges set above: years 0 to 30, months 0 to 12.
            if ((months == null || months == 0) && (years == null || years == 0)) {
                numberPickerMonth.setValue(1);
                numberPickerYear.setValue(1);
            } else {
                numberPickerMonth.setValue(months == null ? 0 : months);
                numberPickerYear.setValue(years == null ? 0 : years);
            }
            if (null != alertDialog) {
                alertDialog.show();
            }
        }
    }

    /**
     * Congratulates the user on the in-principle amount, formatted into the string resource with
     * the rupee symbol. Continue logs an event, dismisses, and then calls the listener. Both
     * activity and fragment must be valid: a null activity or a detached fragment returns early,
     * and a null fragment throws.
     */
    public static void showInInPrincipleSuccessDialog(Activity activity, SuperFragment fragment, long amount, View.OnClickListener listener) {

        if (activity == null || !fragment.isAdded()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        DialogIninprincipleSuccessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_ininprinciple_success, null, false);
        dialog.setContentView(binding.getRoot());

        binding.textHurrayDescription.setText(String.format(activity.getString(R.string.ininprinciple_success),
                activity.getString(R.string.rs), String.valueOf(amount)));
        binding.btnContinue.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("LETS_BEGIN_CLICKED");
            dialog.dismiss();
            listener.onClick(view);
        });
        if (fragment.isAdded()) {
            dialog.show();
        }
    }

    /**
     * Shows the amount and pending days for the user to check before the loan is confirmed. Edit
     * and close only dismiss. Confirm calls the listener only when both fields are non-empty, and
     * does nothing otherwise.
     */
    public static void showLoanConfirmationDialog(Activity activity, Fragment fragment, long amount, int pendingDays, String rewardName,
                                                  View.OnClickListener listener) {
        if (activity != null) {
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            LoanConfirmationDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.loan_confirmation_dialog,
                    null, false);
            dialog.setContentView(binding.getRoot());
            EditText loanConfirmationAmount = binding.loanConfirmationAmount;
            EditText loanConfirmationTenure = binding.loanConfirmationTenure;
            TextView loanConfirmationEdit = binding.loanConfirmationEdit;
            TextView loanConfirmationConfirm = binding.loanConfirmationConfirm;
            ImageView loanConfirmationClose = binding.loanConfirmationClose;
            // Each of the two gift-voucher reward names shows its own credit note and makes the
            // note block visible; any other name leaves the note hidden. The amount is cast to int
            // for the format, so a value beyond int range would wrap.
            if ("AMAZONPAY_GV".equals(rewardName) ) {
                binding.tvAmountDisbursalConfirmation.setText(String.format(activity.getString(R.string.credit_to_amazon_pay),
                        activity.getString(R.string.note), activity.getString(R.string.rs), (int)amount));
                binding.llNote.setVisibility(View.VISIBLE);
            }else  if ("FLIPKART_GV".equals(rewardName)) {
                binding.tvAmountDisbursalConfirmation.setText(String.format(activity.getString(R.string.credit_to_flipkart_pay),
                        activity.getString(R.string.note), activity.getString(R.string.rs), (int)amount));
                binding.llNote.setVisibility(View.VISIBLE);
            }
            loanConfirmationAmount.setText(String.valueOf(amount));
            loanConfirmationTenure.setText(String.valueOf(pendingDays));
            loanConfirmationEdit.setOnClickListener(view -> {
                dialog.dismiss();
            });

            loanConfirmationConfirm.setOnClickListener(view -> {
                if (loanConfirmationAmount.getText().length() != 0 && loanConfirmationTenure.getText().length() != 0) {
                    dialog.dismiss();
                    listener.onClick(view);
                }
            });
            loanConfirmationClose.setOnClickListener(view -> {
                dialog.dismiss();
            });
            if (fragment.isAdded()) {
                dialog.show();
            }
        }
    }

    /**
     * Asks the user to confirm the mobile number or e-mail the reward will go to. Yes dismisses
     * and calls the listener. Contact Us opens the support-query dialog with the disbursal contact
     * number from CommonUtility, without calling the listener.
     */
    public static void showMobileAndEmailConfirmationDialog(Activity activity, Fragment fragment, DBUser user, String rewardName,
                                                            View.OnClickListener listener) {
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.mobile_email_confirmation_dialog, null, false);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        TextView textViewTitle = dialogView.findViewById(R.id.text_title);
        TextView textAlertMessage = dialogView.findViewById(R.id.text_alert_message);
        ImageView imageClose = dialogView.findViewById(R.id.image_close);

        Button buttonYes = dialogView.findViewById(R.id.btnYes);
        Button buttonContactUs = dialogView.findViewById(R.id.btnContactUs);
        String title;
        String message;
        // Only the first gift-voucher reward name asks about the mobile number. Any other name,
        // including null, asks about the personal e-mail.
        if ("AMAZONPAY_GV".equals(rewardName)) {
            title = activity.getString(R.string.confirm_mobile);
            String mobile = user.getMobileNo();
            message = String.format(activity.getString(R.string.confirm_mobile_linked), mobile);
        } else {
            title = activity.getString(R.string.confirm_email);
            String email = user.getPersonalEmailID();
            message = String.format(activity.getString(R.string.confirm_email_linked), email);
        }
        textViewTitle.setText(title);
        textAlertMessage.setText(message);
        // The query dialog is opened before this one is dismissed. It is a separate dialog, so it
        // stays up after this one closes. A null contact number makes sendWhatsappQueryDialog
        // return without showing anything.
        buttonContactUs.setOnClickListener(view -> {
                    String number = CommonUtility.getNiraDisbursalContactNumber("FederalBank");
                sendWhatsappQueryDialog(activity, user.getMobileNo(), number);
                    alertDialog.dismiss();
        });

        buttonYes.setOnClickListener(view -> {
            alertDialog.dismiss();
            listener.onClick(view);
        });
        imageClose.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        if (fragment.isAdded()) {
            alertDialog.show();
        }
    }

    /**
     * Shows one "Did you know?" fact per call, in a fixed order, with each flag saved right after
     * its dialog is shown. The first call shows the rate fact and the second shows the disbursal
     * fact. Once both flags are set, further calls show nothing and finish the activity instead.
     */
    public static void showNiraFactsDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!SharedPrefUtil.isNIRAPercentFactDialogShown()) {
            NiraFirebase.shared.onCreate(activity);
            NiraFirebase.shared.logEvent("NIRA_PERCENT_FACT_SHOWN");
            new DialogUtility(activity, null, "INFO_DIALOG", "Did you know?", "Lendco interest rates are at least 10% lesser than competitors.").showDialog();
            SharedPrefUtil.saveNIRAPercentFactDialogShown();
            return;
        } else if (!SharedPrefUtil.isNIRADisbursalFactDialogShown()) {
            NiraFirebase.shared.onCreate(activity);
            NiraFirebase.shared.logEvent("NIRA_DISBURSAL_FACT_SHOWN");
            new DialogUtility(activity, null, "INFO_DIALOG", "Did you know?",
                    "You get your loan amount disbursal within 24 hours of starting Lendco application.").showDialog();
            SharedPrefUtil.saveNIRADisbursalFactDialogShown();
            return;
        }
        activity.finish();
    }

    /**
     * Shows a non-cancellable OTP entry with no close icon. It returns the inflated view so the
     * caller can reach its widgets, or returns null for a null activity. Confirm needs exactly 6
     * characters. It then saves the raw code, locks the field, shows the progress bar, hides the
     * button, hashes the code and links the user by e-mail or mobile.
     */
    public static View showOtpDialog(Activity activity, SuperFragment fragment, int otpType, String mobileNo, String emailId) {

        if (activity == null) {
            return null;
        }
        // The device token is requested when none is stored, so that one may exist by the time
        // linking runs.
        if (!CommonUtility.isValidString(SharedPrefUtil.getDeviceID(activity, "deviceToken"))) {
            FCMRegistrationService.getNewDeviceToken(activity);
        }
        View dialog = LayoutInflater.from(activity).inflate(R.layout.otp_dialog_layout, null);
        AppCompatButton buttonConfirm = dialog.findViewById(R.id.buttonConfirm);
        ProgressBar progressBarLinkUser = dialog.findViewById(R.id.progress_link_user);
        EditText queryMessage = dialog.findViewById(R.id.editTextOtp);
        // A previously entered OTP is restored, and when one exists the field starts with the
        // error text. A code that was kept after an earlier attempt therefore appears flagged.
        queryMessage.setText(SharedPrefUtil.getUserEnteredOTP());
        if (CommonUtility.isValidString(SharedPrefUtil.getUserEnteredOTP())) {
            queryMessage.setError(activity.getString(R.string.error_otp));
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        TextView textViewTitle = dialog.findViewById(R.id.text_title);
        TextView textViewHint = dialog.findViewById(R.id.text_otp_hint);
        TextView textViewLinkText = dialog.findViewById(R.id.text_link_sent);
        // An otpType of 1 shows the mobile texts, and every other value shows the e-mail texts
        // with the link-sent line visible.
        if (1 == otpType) {
            textViewTitle.setText(activity.getString(R.string.verify_mobile));
            textViewHint.setText(activity.getString(R.string.enter_code));
            textViewLinkText.setVisibility(View.GONE);
        } else {
            textViewTitle.setText(activity.getString(R.string.verify_email_id));
            textViewHint.setText(activity.getString(R.string.enter_code_email));
            textViewLinkText.setVisibility(View.VISIBLE);
        }
        ImageView closeIv = dialog.findViewById(R.id.close_iv);
        closeIv.setVisibility(View.GONE);
        builder.setView(dialog);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // The button listener is attached even when the dialog was not shown, because the returned
        // view is built either way.
        if (fragment.isAdded()) {
            alertDialog.show();
        }
        buttonConfirm.setOnClickListener(v -> {
            if (queryMessage.getText() != null
                    && CommonUtility.isValidString(queryMessage.getText().toString())
                    && queryMessage.getText().toString().length() == 6) {
                queryMessage.setError(null);
                SharedPrefUtil.saveUserEnteredOTP(queryMessage.getText().toString());
                CommonUtility.hideSoftKeyboard(queryMessage, activity);
                CommonUtility.setEditableFalse(queryMessage);
                progressBarLinkUser.setVisibility(View.VISIBLE);
                buttonConfirm.setVisibility(View.GONE);
                String otp = queryMessage.getText().toString();
                // If the hash algorithm is unavailable, the failure is logged and otp keeps the
                // plain code, which is then what linkUser receives.
                try {
                    otp = CommonUtility.generateHash(otp);
                } catch (NoSuchAlgorithmException e) {
                    NiraLog.printStackTrace(e);
                }
                // An otpType of 2 links by e-mail with a null mobile, and every other value links
                // by mobile with a null e-mail.
                if (otpType == 2) {
                    CommonUtility.linkUser(null, emailId, otp, null, activity, otpType);
                } else {
                    CommonUtility.linkUser(mobileNo, null, otp, null, activity, otpType);
                }
                alertDialog.dismiss();
            } else {
                queryMessage.setError(activity.getString(R.string.error_otp));
            }
        });
        return dialog;
    }

    /**
     * Tells the user that overdue EMI payments block a new loan. It uses the INFO_DIALOG path with
     * fixed text.
     */
    public static void showPaymentPendingDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        NiraFirebase.shared.onCreate(activity);
        NiraFirebase.shared.logEvent("PAYMENT_PENDING_DIALOG");
        DialogUtility dialogUtility = new DialogUtility(activity, null, "INFO_DIALOG", "EMI Payment Pending", "Please clear the last open loan overdue payments to avail new loan.");
        dialogUtility.showDialog();
    }

    /**
     * Opens SmartAppRaterDialog with a 3.5 rating threshold and a store link. Submitted feedback
     * goes to a FeedbackFormListener built from the user, source and activity. A null user or a
     * null activity shows nothing.
     */
    public static void showRatingDialog(Activity activity, DBUser user, String source) {
        if (user == null) {
            return;
        }
        if (null != activity) {
            new SmartAppRaterDialog.Builder(activity)
                    .threshold(3.5f)
                    .ratingBarColor(R.color.colorAccent)
                    .playstoreUrl("market://details?id=com.lanvitro.customer")
                    .onRatingBarFormSumbit(new FeedbackFormListener(user, source, activity))
                    .build().show();
        }
    }

    /**
     * Shows the referral prompt for the loan found by canShowReferralDialog, with amount and start
     * date, and offers refer, how-to-pay and close. openLoan must be non-null. The activity must
     * be a MainActivity, since the refer and how-to-pay clicks cast it.
     */
    public static void showReferralDialog(Activity activity, Fragment fragment, DBLoan openLoan) {
        if (activity == null) {
            return;
        }
        NiraFirebase.shared.logEvent("REFERAL_DIALOG_SHOWN");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_refer_your_friend, null, false);
        builder.setView(dialogView);

        TextView textReferal = dialogView.findViewById(R.id.textReferal);
        TextView tvHowToPay = dialogView.findViewById(R.id.paymentMode);
        TextView tvReferFriendsInfo = dialogView.findViewById(R.id.tvReferFriendsInfo);
        // The motivation text has the current referral amount from CommonUtility formatted into
        // it.
        tvReferFriendsInfo.setText(String.format(activity.getString(R.string.referal_motivation_text), CommonUtility.getReferralAmount()));

        ImageView closeDialog = dialogView.findViewById(R.id.close_refer_dialog);

        Button referNow = dialogView.findViewById(R.id.btnRefernow);
        String message = String.format("%s \nLoan Amount : Rs.%s (minus fees) \n %s %s ", activity.getString(R.string.first_loan_amount_disbursed),
                openLoan.getAmountWithdrawn(), activity.getString(R.string.EMI_starts_from), DateUtil.parseDateToReadbleString(openLoan.getLoanStartDate()));
        textReferal.setText(message);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Close and Refer both save the shown-flag, so canShowReferralDialog returns null
        // afterwards. How-to-pay does not save it, so the prompt can appear again later.
        closeDialog.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("REFER_NOW_CANCELED");
            SharedPrefUtil.saveReferralDialogShown();
            alertDialog.dismiss();
        });
        referNow.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("REFER_NOW_CLICKED");
            SharedPrefUtil.saveReferralDialogShown();
            ((MainActivity) activity).drawerClickListener(NiraMenuItem.REWARDS_AND_REFFERRALS);
            alertDialog.dismiss();
        });
        tvHowToPay.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("HOW_TO_PAY_CLICKED");
            // Opens the EMI screen for this loan's id through MainActivity's fragment transaction,
            // passing true for both flags.
            EMIFragment emiFragment = EMIFragment.newInstance(openLoan.getLoanID());
            ((MainActivity) activity).fragmentTransaction(emiFragment, true, true);
            alertDialog.dismiss();
        });
        if (fragment.isAdded()) {
            alertDialog.show();
        }
    }

    /**
     * Warns that rooted devices are not supported, using the INFO_DIALOG path. The activity is
     * dereferenced at once, so it must be non-null.
     */
    public static void showRootedAppDialog(Activity activity) {
        NiraFirebase.shared.onCreate(activity);
        NiraFirebase.shared.logEvent("rooted_device");
        DialogUtility dialogUtility = new DialogUtility(activity, null, "INFO_DIALOG", activity.getString(R.string.rooted_device_not_supported),
                activity.getString(R.string.use_official_android_device));
        dialogUtility.showDialog();
    }

    /**
     * Reuses the mobile/e-mail confirmation layout as a salary warning. Its second button is
     * relabelled No, and pressing it shows a follow-up toast and calls the listener. Yes and close
     * only dismiss, so the listener runs only when the user answers No.
     */
    public static void showSalaryWarningDialog(Activity activity, Fragment fragment, String message, View.OnClickListener listener) {
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.mobile_email_confirmation_dialog, null, false);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        TextView textViewTitle = dialogView.findViewById(R.id.text_title);
        TextView textAlertMessage = dialogView.findViewById(R.id.text_alert_message);
        ImageView imageClose = dialogView.findViewById(R.id.image_close);

        Button buttonYes = dialogView.findViewById(R.id.btnYes);
        Button buttonContactUs = dialogView.findViewById(R.id.btnContactUs);

        buttonContactUs.setText(activity.getString(R.string.no));
        textViewTitle.setText(activity.getString(R.string.note1));
        textAlertMessage.setText(message);

        buttonContactUs.setOnClickListener(view -> {
            CommonUtility.showToast(activity, activity.getString(R.string.salary_warning_text_2));
            listener.onClick((view));
            alertDialog.dismiss();
        });

        buttonYes.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        imageClose.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        if (fragment.isAdded()) {
            alertDialog.show();
        }
    }

    /**
     * Opens the referral-sharing dialog. Share logs an event, dismisses and calls the listener;
     * close only dismisses. A null activity or a detached fragment returns before the open event
     * is logged.
     */
    public static void showWhatsappDialogToRefer(Activity activity, SuperFragment fragment, View.OnClickListener listener) {
        if (activity == null || !fragment.isAdded()) {
            return;
        }
        NiraFirebase.shared.logEvent("WHATSAPP_SHARE_OPENED");
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        DialogWhatsappReferralBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_whatsapp_referral, null, false);
        DialogWhatsappReferralBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_whatsapp_referral, null, false);

        // The content view and all listeners come from binding1, so the buttons on screen are the
        // ones wired here.
        dialog.setContentView(binding1.getRoot());
        binding1.btnShareApp.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("WHATSAPP_SHARE_CLICKED");
            dialog.dismiss();
            listener.onClick(view);
        });
        binding1.ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        if (fragment.isAdded()) {
            dialog.show();
        }
    }

    /**
     * False until showDialog has created the alert, and false again once it is dismissed.
     */
    public boolean isShowing() {
        if (null != alertDialog && alertDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Inflates the generic one-button layout and attaches it to the builder. It creates and shows
     * the alert once, then fills the title, message and button label for dialogType and wires the
     * confirm and close actions. Any exception, such as a failed cast of context, is caught and
     * logged, so a bad call shows nothing instead of crashing.
     */
    public void showDialog() {
        try {
            if (context == null) {
                return;
            }
            View view = inflater.inflate(R.layout.layout_dialog, null, false);
            builder.setView(view);

            TextView textTitle = view.findViewById(R.id.text_title);
            TextView textBtnLabel = view.findViewById(R.id.text_btn_label);
            TextView textAlertMessage = view.findViewById(R.id.text_alert_message);
            ImageView imageClose = view.findViewById(R.id.image_close);
            RelativeLayout relativeConfirmBtn = view.findViewById(R.id.relative_confirm_btn);
            EditText editTextValue = view.findViewById(R.id.edit_text_value);

            imageClose.setOnClickListener(view1 -> dismissDialog());

            // The alert is created only once per instance and never while the activity is
            // finishing. Text is set after show(), which still updates the screen because the
            // shown dialog holds this same view.
            if (alertDialog == null && !((AppCompatActivity) context).isFinishing()) {
                alertDialog = builder.create();
                alertDialog.show();
            }

            switch (dialogType) {
                // The search form swaps the message for a text field. Its hint and title come from
                // label, so label must be non-null for this type.
                case "Search":
                    textAlertMessage.setVisibility(View.GONE);
                    editTextValue.setVisibility(View.VISIBLE);
                    editTextValue.setHint("Enter " + label.toLowerCase() + " name");
                    textTitle.setText(label);
                    textBtnLabel.setText(context.getResources().getString(R.string.confirm));
                    break;

                case "eKyc":
                // "eKyc" and "tipForScanning" share the scanning-tip texts, and on confirm they
                // only dismiss.
                case "tipForScanning":
                    textTitle.setText(context.getResources().getString(R.string.tip));
                    textAlertMessage.setText(context.getResources().getString(R.string.good_light_scanner));
                    textBtnLabel.setText(context.getResources().getString(R.string.continue_scanning));
                    break;

                case "Payment": {
                    textTitle.setText(context.getResources().getString(R.string.payment));
                    String message;
                    String buttonText;
                    if (success) {
                        message = context.getResources().getString(R.string.payment_success);
                        buttonText = context.getResources().getString(R.string.done);
                    } else {
                        message = context.getResources().getString(R.string.payment_failed);
                        buttonText = context.getResources().getString(R.string.retry);
                    }

                    textAlertMessage.setText(message);
                    textBtnLabel.setText(buttonText);
                    break;
                }

                case "NBFC":
                    textTitle.setText(context.getResources().getString(R.string.alert));
                    textAlertMessage.setText(label);
                    textBtnLabel.setText(context.getResources().getString(R.string.ok));
                    break;

                case "CIBIL":
                    imageClose.setVisibility(View.GONE);
                    textTitle.setText(context.getResources().getString(R.string.alert));
                    textAlertMessage.setText(context.getResources().getString(R.string.cibil_error));
                    textBtnLabel.setText(context.getResources().getString(R.string.ok));
                    break;

                case "BankStatement":
                    textTitle.setText(context.getResources().getString(R.string.alert));
                    textAlertMessage.setText(label);
                    textBtnLabel.setText(context.getResources().getString(R.string.ok));
                    break;
                case "ZERO_EMI":
                    textTitle.setText(context.getString(R.string.comming_soon));
                    textAlertMessage.setText(context.getString(R.string.feature_coming_soon));
                    textBtnLabel.setText(context.getResources().getString(R.string.ok));
                    break;
                // Title and message are filled only by the five-argument constructor. With any
                // other constructor both are null and the text views are set to null.
                case "INFO_DIALOG":
                    textTitle.setText(title);
                    textAlertMessage.setText(message);
                    textBtnLabel.setText(context.getResources().getString(R.string.ok));
                    break;
                case "SALARY_INFO_DIALOG":
                    textTitle.setText(title);
                    textAlertMessage.setText(message);
                    textBtnLabel.setText(context.getResources().getString(R.string.no));
                    break;
                case "InfoInterestRate":
                    textTitle.setText("This application is not supported on rooted devices");
                    textAlertMessage.setText("Please use a device with official Android release to access Lendco app.");
                    textBtnLabel.setText(context.getResources().getString(R.string.ok));
                    break;
            }

            // Every type except "Search" dismisses first, so the alert closes even when a later
            // case does nothing. "Search" stays open until the input is valid.
            relativeConfirmBtn.setOnClickListener(view1 -> {
                if (!dialogType.equals("Search")) {
                    alertDialog.dismiss();
                }
                switch (dialogType) {
                    case "eKyc":
                        break;

                    case "tipForScanning":
                        break;

                    // Only a successful payment pops the back stack after dismissal, which needs
                    // context to be a MainActivity. A failed payment just closes, even though its
                    // button reads retry.
                    case "Payment":
                        if (success) {
                            ((MainActivity) context).getSupportFragmentManager().popBackStack();
                        }
                        break;

                    case "Search":
                        // Any non-empty text is accepted. It is upper-cased and stripped of
                        // everything except ASCII letters, digits and spaces before it is handed
                        // to SearchFragment; for example "abc-12 x" becomes "ABC12 X".
                        if (editTextValue.getText().length() > 0) {
                            editTextValue.setError(null);
                            String value = editTextValue.getText().toString().toUpperCase().replaceAll("[^a-zA-Z0-9 ]", "");
                            ((SearchFragment) fragment).setValue(label, value);
                            ((MainActivity) context).getSupportFragmentManager().popBackStack();
                            alertDialog.dismiss();
                        } else {
                            // Empty input keeps the dialog open and puts an error built from label
                            // on the field.
                            editTextValue.setError("Enter valid " + label.toLowerCase() + " name");
                        }
                        break;

                    // Types without their own confirm case, such as "INFO_DIALOG", "NBFC", "CIBIL"
                    // and "ZERO_EMI", fall through to dismissDialog. This repeats the earlier
                    // dismissal and has no further effect.
                    default:
                        dismissDialog();
                }
            });

            imageClose.setOnClickListener(view1 -> dismissDialog());
            // The alert is shown here after the views are filled, under the same isFinishing
            // check.
            if (alertDialog != null && !((AppCompatActivity) context).isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Null-safe dismiss, used by the close icon and the default confirm path.
     */
    private void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Form used for "INFO_DIALOG" and "SALARY_INFO_DIALOG", and by every static helper that builds
     * its own info alert. Unlike the label constructor, it has no null check, so a null context
     * throws here.
     */
    public DialogUtility(Context context, SuperFragment fragment, String dialogType, String title, String message) {
        this.context = context;
        this.dialogType = dialogType;
        this.fragment = fragment;
        builder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.title = title;
        this.message = message;
    }

}
