/*
 * Runs a Razorpay checkout for an amount and order supplied by the launching Intent, then hands
 * the outcome back as an activity result. onCreate copies the extras into fields and opens the
 * checkout with an options JSON built from them. The SDK then calls onPaymentSuccess or
 * onPaymentError, and each puts the outcome and the order id into a result Intent and finishes.
 * The fields filled by loadIntentExtras are the only state shared between the launch and the two
 * callbacks.
 */
package com.lanvitro.customer.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class RazorpayActivity extends AppCompatActivity implements PaymentResultListener  {

    private static final String TAG = RazorpayActivity.class.getSimpleName();

    public static final int REQUEST_CODE = 5749;

    /**
     * RESULT_OK and RESULT_CANCELED equal the platform's Activity values of -1 and 0. This class
     * itself only sets RESULT_OK and RESULT_ERROR.
     */
    public static final int RESULT_OK = -1;
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_BACKPRESSED = -3;
    public static final int RESULT_ERROR = -2;

    /**
     * AMOUNT, EMAIL, CONTACT, ORDER_ID and LOANID are read from the launching Intent. PAYMENT_ID,
     * ORDER_ID, ERROR_CODE and ERROR_RESPONSE are written into the result Intent.
     */
    public static final String AMOUNT = "AMOUNT";
    public static final String PAYMENT_ID = "PAYMENT_ID";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ERROR_RESPONSE = "ERROR_RESPONSE";
    public static final String ERROR_CODE = "ERROR_CODE";
    public static final String EMAIL = "EMAIL";
    public static final String CONTACT = "CONTACT";
    public static final String LOANID = "LOANID";

    private String amount;
    private String orderId;
    private String email;
    private String contact;
    private String loanId;
    private String currency;

    /**
     * A field is set only when its extra is present, so a missing extra leaves it null. The
     * currency is fixed and not read from the Intent.
     */
    private void loadIntentExtras() {
        currency = "INR";

        if (getIntent().hasExtra(AMOUNT))
            amount = getIntent().getStringExtra(AMOUNT);

        if (getIntent().hasExtra(EMAIL))
            email = getIntent().getStringExtra(EMAIL);

        if (getIntent().hasExtra(CONTACT))
            contact = getIntent().getStringExtra(CONTACT);

        if (getIntent().hasExtra(ORDER_ID))
            orderId = getIntent().getStringExtra(ORDER_ID);

        if (getIntent().hasExtra(LOANID))
            loanId = getIntent().getStringExtra(LOANID);
    }

    /**
     * The amount string from the Intent goes into the options unchanged. Any exception while
     * building or opening is logged and swallowed, so the activity stays open with no result set.
     */
    private void startCheckout() {
        final Checkout co = new Checkout();
        co.setImage(R.drawable.nira_notification_icon_small);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "NIRA");
            // A null orderId makes this "Reference No. null", while put with a null value drops
            // the order_id key instead.
            options.put("description", "Reference No. " + orderId);
            options.put("order_id", orderId);

            options.put("currency", currency);
            if (CommonUtility.isProdEnv()) {
                options.put("amount", amount);
            } else {
                options.put("amount", amount);
            }

            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            preFill.put("contact", contact);

            options.put("prefill", preFill);
            JSONArray notes = new JSONArray();
            // Notes hold a single "loanid:" string; for example, loan id 42 gives "loanid:42".
            notes.put("loanid:" + loanId);
            options.put("notes", notes);
            // This activity is passed as the PaymentResultListener, so the SDK reports back
            // through the two callbacks below.
            co.open(this, options);
        } catch (Exception e) {
            NiraLog.e(TAG, "Error in starting Razorpay Checkout");
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razorpay);
        // The extras must be loaded first because startCheckout builds its options from these
        // fields.
        loadIntentExtras();
        startCheckout();
    }

    @Override
    @SuppressWarnings("unused")
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            NiraLog.d(TAG, "onPaymentSuccess " + razorpayPaymentId);
            Intent intent = new Intent();
            intent.putExtra(PAYMENT_ID, razorpayPaymentId);
            intent.putExtra(ORDER_ID, orderId);
            // setResult comes before finish so the caller receives the payment id and order id.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            NiraLog.e(TAG, "Exception in onPaymentSuccess");
            NiraLog.printStackTrace(e);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int errorCode, String response) {
        try {
            NiraLog.d(TAG, "onPaymentError " + errorCode + " " + response);
            Intent intent = new Intent();
            intent.putExtra(ORDER_ID, orderId);
            // The error code is stored as an int extra, and the response text goes in as given.
            intent.putExtra(ERROR_CODE, errorCode);
            intent.putExtra(ERROR_RESPONSE, response);
            setResult(RESULT_ERROR, intent);
            finish();
        } catch (Exception e) {
            NiraLog.e(TAG, "Exception in onPaymentError");
            NiraLog.printStackTrace(e);
        }
    }
}
