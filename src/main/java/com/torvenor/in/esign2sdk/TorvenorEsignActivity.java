/*
 * Hosts the signing web page and bridges it to device features. onCreate reads the launch extras,
 * builds the sign URL, loads it in the main web view and exposes this activity plus up to three
 * bridge objects to the page's scripts. The page reports its state, asks for redirects and, in
 * fingerprint mode, triggers an external capture app whose signed reply is posted back into the
 * page. On eSign host pages, an ID from extras, incoming SMS or the SMS inbox is offered in a
 * bottom sheet and typed into the form. Every exit goes through finishWithResult.
 */
package com.torvenor.in.esign2sdk;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class TorvenorEsignActivity extends AppCompatActivity implements TorvenorEsign2Interface.Esign2Listener,
        TorvenorStateChangeInterface.StateChangeInterfaceListener, TorvenorRedirectionInterface.RedirectToUrlListener,
        TorvenorBottomSheetDialogFragment.BottomSheetListener {
    /**
     * Pairs the startActivityForResult call in onEsignEvent with the check in onActivityResult.
     */
    private final int requestCode = 100;
    /**
     * URL of the last page the main web view finished loading, set by EsignWebViewClient; it is
     * null until the first page finishes.
     */
    String currentUrl;
    WebView webView;
    /**
     * Secondary web view for redirects and VID generation. showWebView2 looks it up, so it is null
     * before the first call.
     */
    WebView webView2;
    RelativeLayout loadLayout;
    RelativeLayout webView2Layout;
    String documentId;
    String baseUrl;
    String emailId;
    String logo;
    String mode;
    String env;
    /**
     * objectValue, txnId and serviceMode are set by onEsignEvent and echoed back to the page by
     * completeEsign.
     */
    String objectValue;
    String txnId;
    /**
     * The value "seed" makes completeEsign send seedDocumentId and seeding true. completeEsign
     * must run after onEsignEvent has set this, or its equals call throws.
     */
    String serviceMode;
    TorvenorEsign2Interface esign2Interface;
    TorvenorStateChangeInterface stateChangeInterface;
    TorvenorRedirectionInterface redirectionInterface;
    /**
     * A new receiver is created on each permitted onResume and unregistered in onPause.
     */
    private BroadcastReceiver smsReceiver;
    /**
     * Last Virtual ID found in SMS, with spaces as received; getIdToSet gives it first priority.
     */
    String virtualNumber;
    /**
     * Last state string sent by the page; it becomes the message when the user cancels.
     */
    String currentState;
    String seedDocumentId;
    /**
     * Intent action used by onEsignEvent to start the external fingerprint capture app.
     */
    String broadcastAction = "com.nsdl.egov.esign.rdservice.fp.CAPTURE";
    TextView closeButton;
    private String aadhaarId;
    private String virtualIdExtra;
    /**
     * True while the secondary page is shown. In that state, back press closes it instead of
     * prompting, and SMS OTP filling is skipped.
     */
    boolean webView2Visible = false;
    /**
     * Prevents stacking the bottom sheet or the SMS prompt: showing either sets it, and
     * onProceedClick, onGenerateVidClick and onBottomSheetCollapsed clear it.
     */
    boolean bottomSheetVisible = false;
    /**
     * Set by the page through setAadhaarAvailability. It allows use of the AADHAAR_ID extra and
     * suppresses the SMS search prompt.
     */
    private boolean aadhaarAvailable = false;
    String[] smsPermissions = new String[]{"android.permission.READ_SMS",
            "android.permission.RECEIVE_SMS"};
    private boolean prefillDone = false;
    /**
     * Title and field key passed to the bottom sheet. getIdToSet switches both to the Aadhaar
     * variants when it returns the Aadhaar ID, and nothing switches them back.
     */
    private String bottomSheetTitle = "Your Virtual ID";
    private String idFieldKey = "virtualId";
    String idType = "virtualId";
    String defaultIdKey = "VirtualNumber";

    /**
     * Returns true only when every permission in smsPermissions is granted. A single missing
     * permission keeps the SMS receiver unregistered and the SMS search prompt hidden.
     */
    public boolean checkSMSPermission(){
            for (String permission : smsPermissions) {
                if (!(ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)){
                    return false;
                }
            }
            return true;
    }

    /**
     * Builds the JSON payload for the page's androidEsignComplete function from the capture reply
     * and the values saved by onEsignEvent, then runs it in the main web view. A JSONException is
     * only printed, so the page still receives whichever keys were added before it.
     */
    public void completeEsign(String fp){
        JSONObject result = new JSONObject();
        try {
            if (this.serviceMode.equals("seed")) {
                result.put("documentId",seedDocumentId);
            } else {
                result.put("documentId", this.documentId);
            }
            result.put("msg", fp);
            result.put("identifier", this.emailId);
            result.put("obj", this.objectValue);
            result.put("txnId", this.txnId);
            if(this.serviceMode.equals("seed")){
                result.put("seeding", true);
            }else{
                result.put("seeding", false);
            }
            result.put("method", "FP");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String resultString = result.toString();
        // The JSON text is spliced in as a literal object argument, e.g.
        // androidEsignComplete({"documentId":"DOC1",...,"method":"FP"}).
        webView.evaluateJavascript("javascript: androidEsignComplete(" + resultString + ")", null);
    }

    public void evaluateEsignResponse(String fp){
        completeEsign(fp);
    }

    /**
     * Picks the ID to prefill in a fixed order: the SMS Virtual ID, then the VIRTUAL_ID extra,
     * then the AADHAAR_ID extra (only if the page said Aadhaar is available), else an empty
     * string. Choosing Aadhaar also switches the sheet title and field key.
     */
    public String getIdToSet(){
        if(virtualNumber != null && !"".equals(virtualNumber)){
            return virtualNumber;
        } else if(virtualIdExtra != null && !"".equals(virtualIdExtra)){
            return virtualIdExtra;
        } else if(aadhaarId != null && !"".equals(aadhaarId) && aadhaarAvailable){
            idFieldKey = "aadhaarId";
            bottomSheetTitle = "Your Aadhaar ID";
            return aadhaarId;
        } else{
            return "";
        }
    }

    /**
     * Builds the page URL as base, route, document ID, a random number and the email ID, followed
     * by a query that depends on the mode. IDs starting with EAP use the mandate route and all
     * others use the login route. For example, FP mode with no logo gives
     * base/#/gateway/login/DOC1/0.42/ID?method=biometric. OTP mode with no logo, or any other
     * mode, adds no query.
     */
    public String getSignUrl(String baseUrl, String documentId, String emailId, String logo, String mode) {
        // Math.random returns a new value in [0,1) on each call, so each built URL differs.
        Double random = Math.random();
        String randomString = new Double(random).toString();
        String signUrl;
        if (documentId.startsWith("EAP")) {
            signUrl = baseUrl + "/#/enach-mandate-direct";
        } else {
            signUrl = baseUrl + "/#/gateway/login";
        }
        signUrl += "/" + documentId + "/" + randomString + "/" + emailId;

        if (mode.equals(TorvenorServiceMode.OTP.toString())) {
            if (logo != null) {
                signUrl += "?logo=" + logo;
            }
        } else if (mode.equals(TorvenorServiceMode.FP.toString())) {
            if (logo != null) {
                signUrl += "?logo=" + logo + "&method=biometric";
            } else {
                signUrl += "?method=biometric";
            }
        }

        return signUrl;
    }

    /**
     * Relies on showWebView2 having already looked up both views.
     */
    public void hideWebView2() {
        this.webView2.setVisibility(View.GONE);
        this.webView2Layout.setVisibility(View.GONE);
        this.webView2Visible = false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only replies to the capture request are handled. OK passes the signedResponse extra on
        // to completeEsign, cancel ends signing with status 0 and the last page state, and any
        // other result code is ignored.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                String signedContent = data.getStringExtra("signedResponse");
                evaluateEsignResponse(signedContent);
            } else if (resultCode == RESULT_CANCELED) {
                int NSDLcancelStatus = 0;
                finishWithResult(NSDLcancelStatus, this.currentState);
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // Back press first closes the secondary page; otherwise it asks before abandoning signing.
        if (this.webView2Visible) {
            hideWebView2();
        } else {
            AlertDialog cancelAlertDialog = new AlertDialog.Builder(this, R.style.TorvenorAlertDialogTheme)
                    .setMessage("Are you sure you want to cancel Signing?")
                    .setPositiveButton("Do not Cancel", new ContinueDialogClickListener(this))
                    .setNegativeButton("Cancel", new CancelDialogClickListener(this))
                    .show();
        }
    }

    @Override
    public void onBottomSheetCollapsed() {
        this.bottomSheetVisible = false;
    }

    /**
     * setTheme must run before super.onCreate, and requestWindowFeature before setContentView, or
     * the theme and the no-title flag do not take effect.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.TorvenorEsignSDKTheme);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.torvenor_activity_esign);
        // Extras must be read before getSignUrl runs; a missing MODE or DOCUMENT_ID extra makes it
        // throw.
        setVariablesFromExtras();

        String url = getSignUrl(this.baseUrl, this.documentId, this.emailId, this.logo, this.mode);

        this.loadLayout = findViewById(R.id.load_layout);
        this.webView = findViewById(R.id.web_view);

        // From Lollipop on, third-party cookies are allowed per web view; older versions only have
        // the global cookie switch.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        this.webView.clearFormData();

        // Exposes this activity's @JavascriptInterface methods, sendEvent and sendFailureEvent, to
        // the page as androidListener.
        this.webView.addJavascriptInterface(this, "androidListener");

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebChromeClient(new WebChromeClient());

        // The fingerprint bridge is exposed only in FP mode; its callback, onEsignEvent, starts
        // the capture app.
        if (mode.equals(TorvenorServiceMode.FP.toString())) {
            esign2Interface = new TorvenorEsign2Interface(this);
            esign2Interface.setEsign2Listener(this);
            this.webView.addJavascriptInterface(esign2Interface, "androidEsignListener");
        }

        stateChangeInterface = new TorvenorStateChangeInterface(this);
        stateChangeInterface.setStateChangeInterfaceListener(this);
        webView.addJavascriptInterface(stateChangeInterface, "androidStateChangeListener");

        redirectionInterface = new TorvenorRedirectionInterface(this);
        redirectionInterface.setRedirectionToUrlListener(this);
        webView.addJavascriptInterface(redirectionInterface, "androidRedirectionListener");

        // All bridges and the client are attached before loadUrl, so the first page already sees
        // them.
        this.webView.setWebViewClient(new EsignWebViewClient(this));

        // From Lollipop on, HTTP subresources are blocked on HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.webView.loadUrl(url);

        this.closeButton = findViewById(R.id.close_button);
        this.closeButton.setOnClickListener(new CloseWebView2ClickListener(this));
    }

    /**
     * Called from the page through the fingerprint bridge. It saves transaction data for
     * completeEsign, maps env to PROD when it equals the PRODUCTION value and to PREPROD
     * otherwise, then launches the capture app by action with the page's fp message. The reply
     * arrives in onActivityResult.
     */
    @Override
    public void onEsignEvent(String txnId, String key, String fp, String objectValue,
                             String serviceModeValue, String seedDocValue) {
        this.txnId = txnId;
        this.objectValue = objectValue;
        this.serviceMode = serviceModeValue;

        // seedDocumentId is replaced only in seed mode; in other modes any earlier value is kept.
        if (serviceModeValue.equals("seed")) {
            this.seedDocumentId = seedDocValue;
        }

        this.getApplicationContext().getPackageManager();
        String prodEnv;

        if(this.env.equals(TorvenorEnvironment.PRODUCTION.toString())){
            prodEnv = "PROD";
        } else{
            prodEnv = "PREPROD";
        }

        Intent i = new Intent();
        i.setAction(this.broadcastAction);
        i.putExtra("msg", fp);
        i.putExtra("env", prodEnv);
        i.putExtra("returnUrl", "com.torvenor.in.esign2sdk");
        startActivityForResult(i, this.requestCode);
    }

    /**
     * Opens the public VID generation page in the secondary web view. The VID generated there
     * comes back by SMS to SmsReceiver.
     */
    @Override
    public void onGenerateVidClick(){
        this.bottomSheetVisible = false;
        String baseURL = "https://resident.uidai.gov.in/web/resident/vidgeneration";
        showWebView2(baseURL);
    }

    /**
     * Unregisters the receiver from onResume. If onResume skipped registration, the old receiver
     * is unregistered a second time and the resulting exception is caught.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (this.smsReceiver != null) {
                unregisterReceiver(this.smsReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips all whitespace, so "1234 5678 9012 3456" becomes 16 digits before it is typed into
     * the page.
     */
    @Override
    public void onProceedClick(String inputText){
        this.bottomSheetVisible = false;
        String whiteSpaceRemoved = inputText.replaceAll("\\s","");
        setVIDForNSDL(whiteSpaceRemoved);
    }

    /**
     * A target of "external" opens the URL in another app via ACTION_VIEW; any other target value
     * loads it in the secondary web view.
     */
    @Override
    public void onRedirectionRequestReceived(String url, String target){
        if(target.equals("external")){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            showWebView2(url);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // A new receiver is registered on every permitted resume and paired with the unregister in
        // onPause.
        if(checkSMSPermission()){
            IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            smsReceiver = new SmsReceiver(this);
            registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public void onStateChange(String state){
        this.currentState = state;
    }

    /**
     * Scans the SMS inbox newest first for a message whose sender ends in ADHAAR and whose body
     * mentions Virtual ID. It stores the first 16-digit match in virtualNumber and returns it.
     * Needs READ_SMS, and returns an empty string when nothing matches.
     */
    public String readVID(){
        ContentResolver cr = this.getContentResolver();
        Cursor c = cr.query(Telephony.Sms.Inbox.CONTENT_URI, new String[]{Telephony.Sms.Inbox.ADDRESS,
                        Telephony.Sms.Inbox.DATE, Telephony.Sms.Inbox.BODY, Telephony.Sms.Inbox.THREAD_ID},
                null, null, Telephony.Sms.Inbox.DATE+" DESC");
        int senderColumn = c.getColumnIndex(Telephony.Sms.Inbox.ADDRESS);
        int messageBodyColumn = c.getColumnIndex(Telephony.Sms.Inbox.BODY);
        // On a fresh cursor, moveToNext moves to the first row, so false means the inbox is empty.
        if(c.moveToNext()){
            do{
                String address = c.getString(senderColumn);
                String senderString = ".*ADHAAR$";
                Pattern pattern = Pattern.compile(senderString);
                Matcher m = pattern.matcher(address);
                if(m.find() && c.getString(messageBodyColumn).contains("Virtual ID")){
                    String bodyString = "[0-9]{4} {0,1}[0-9]{4} {0,1}[0-9]{4} {0,1}[0-9]{4}";
                    Pattern p = Pattern.compile(bodyString);
                    Matcher matcher = p.matcher(c.getString(messageBodyColumn));
                    if (matcher.find()){
                        this.virtualNumber = matcher.group();
                        c.close();
                        return virtualNumber;
                    }
                }
            } while(c.moveToNext());
            if (this.virtualNumber == null || "".equals(this.virtualNumber)) Toast.makeText(this, "Virtual ID not found", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "Virtual ID not found", Toast.LENGTH_SHORT).show();
        }

        c.close();
        return "";
    }

    /**
     * Called by the page on success; ends the activity with status 1 and the page's message.
     */
    @JavascriptInterface
    public void sendEvent(String key, String txnId, String message) {
            int TorvenorCompletionStatus;
            TorvenorCompletionStatus = 1;
            finishWithResult(TorvenorCompletionStatus, message);
    }

    /**
     * Called by the page on failure. The page's code string becomes the result status, e.g. "1004"
     * gives result code 1004; a non-numeric code makes Integer.valueOf throw
     * NumberFormatException.
     */
    @JavascriptInterface
    public void sendFailureEvent(String key, String txnId, String message, String code) {
            finishWithResult(Integer.valueOf(code), message);
    }

    /**
     * Only the exact string "true" enables Aadhaar and anything else disables it; the second
     * argument is stored in idType.
     */
    @Override
    public void setAadhaarAvailability(String aadhaarAvailability, String aadhaarId){
        if(aadhaarAvailability.equals("true")){
            this.aadhaarAvailable = true;
        } else {
            this.aadhaarAvailable = false;
        }
        this.idType = aadhaarId;
    }

    /**
     * Types an OTP into the page: on the esignservice host it fills the input named OTP, elsewhere
     * the input with id otpValue. Assigning window.onload to an immediately invoked function runs
     * the fill at once; if the input is missing, nothing changes.
     */
    public void setNSDLSecurityCodeFromSMS(String securityCode) {
        if(currentUrl.startsWith("https://esignservice.cdac")){
            webView.loadUrl("javascript:window.onload = (function(){var inputElement = document.querySelector('input[name=" +
                    '"' + "OTP" + '"' +
                    "]');if(inputElement){inputElement.value = " +
                    '"' + securityCode + '"' +
                    ";}}) ();");
        } else {
            webView.loadUrl("javascript:window.onload = (function(){var inputElement = document.querySelector('input[id=" +
                        '"' + "otpValue" + '"' +
                        "]');if(inputElement){inputElement.value = " +
                        '"' + securityCode + '"' +
                        ";}}) ();");
        }
    }

    /**
     * Fills the input named securitycode, then fires its input event through angular.element so
     * the page's Angular bindings pick up the new value, which a plain value assignment does not
     * trigger.
     */
    public void setSecurityCodeFromSMS(String securityCode) {
        webView.loadUrl("javascript:window.onload = (function(){var inputElement = document.querySelector('input[name=" +
                '"' + "securitycode" + '"' +
                "]');if(inputElement){inputElement.value = " +
                '"' + securityCode + '"' +
                "; var el2 = angular.element(inputElement); el2.triggerHandler('input'); }}) ();");
    }

    /**
     * Types the VID into the page after a 500 ms delay, choosing the runnable by host just as
     * setNSDLSecurityCodeFromSMS does.
     */
    public void setVIDForNSDL(String vid){
        if(this.currentUrl.startsWith("https://esignservice.cdac")) {
            new android.os.Handler().postDelayed(
                    new FillNamedInputRunnable(this, vid),
                    500);

        } else {
            new android.os.Handler().postDelayed(
                    new FillNamedInputAltRunnable(this, vid),
                    500);
        }

    }

    /**
     * Reads the launch extras. getExtras returns null when the intent has none, and this method
     * then throws, so callers must supply them. AADHAAR_ID and VIRTUAL_ID are optional.
     */
    public void setVariablesFromExtras(){
        Bundle extras = getIntent().getExtras();
        this.baseUrl = extras.getString("BASE_URL");
        this.emailId = extras.getString("EMAIL_ID");
        this.documentId = extras.getString("DOCUMENT_ID");
        this.logo = extras.getString("LOGO");
        this.mode = extras.getString("MODE");
        this.env = extras.getString("ENV");

        if(extras.containsKey("AADHAAR_ID")){
            this.aadhaarId = extras.getString("AADHAAR_ID");
        }

        if(extras.containsKey("VIRTUAL_ID")){
            this.virtualIdExtra = extras.getString("VIRTUAL_ID");
        }
    }

    /**
     * Marks the sheet visible and strips spaces from the ID before showing it. For example, "1234
     * 5678 9012 3456" is shown as 1234567890123456, which passes the 16-character check in
     * VidSubmitClickListener.
     */
    public void showBottomSheet(String idValue){
        this.bottomSheetVisible = true;
        String whiteSpaceRemoved = idValue.replaceAll("\\s","").trim();
        TorvenorBottomSheetDialogFragment bottomSheet = TorvenorBottomSheetDialogFragment.getInstance(whiteSpaceRemoved, this.bottomSheetTitle, this.idFieldKey);
        bottomSheet.setListener(this);
        if(!bottomSheet.isAdded()){
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        }
    }

    /**
     * Runs after each finished eSign page. If an ID is available and no sheet is showing, it
     * offers the sheet. If there is no ID, no Aadhaar option and SMS permissions are granted, it
     * asks before searching SMS. Setting bottomSheetVisible before the dialog stops later page
     * loads from stacking prompts.
     */
    public void showVidPrefillDialog(){
        String idValue = getIdToSet();
        if(!bottomSheetVisible && idValue != null && !"".equals(idValue)){
            showBottomSheet(idValue);

        } else if(!bottomSheetVisible && (idValue == null || "".equals(idValue)) &&
                !aadhaarAvailable && checkSMSPermission()){
            this.bottomSheetVisible = true;

            AlertDialog showSheetDialog = new AlertDialog.Builder(this, R.style.TorvenorAlertDialogTheme)
                    .setMessage("Allow Acme to search your SMS history to find your last generated Virtual ID?")
                    .setPositiveButton("Allow", new ShowSheetClickListener(this))
                    .setNegativeButton("Deny", new DismissFlagClickListener(this))
                    .show();
        }
    }

    /**
     * Looks up the views on each call, then posts the loading to the view's queue. Settings, the
     * load and the visibility changes therefore run on the UI thread even when a JavaScript bridge
     * call leads here.
     */
    public void showWebView2(String url) {
        this.webView2Layout = findViewById(R.id.web_view2_layout);
        this.webView2 = findViewById(R.id.web_view_2);
        this.webView2.post(new WebView2LoadRunnable(this, url));
    }

    /**
     * Returns the document ID and a message with the given status as the result code, then
     * finishes. Status 0 equals RESULT_CANCELED and status 1 equals RESULT_FIRST_USER.
     */
    final void finishWithResult(int status, String message) {
        Intent i = new Intent();
        i.putExtra("DOCUMENT_ID", this.documentId);
        i.putExtra("MESSAGE", message);
        setResult(status, i);
        finish();
    }
}
