/*
 * Builds an auto-submitting HTML form that starts OTP-based Aadhaar verification for one number.
 * Each instance generates a request id and reads the SA code, gateway URL and salt from config
 * once, at construction. As a result, the id returned by getRequestID is the same one placed in
 * the form and in the hash that buildHash computes over those values plus the Aadhaar number.
 */
package com.lanvitro.customer.utility;

import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;

public class AadharUtility {

    private static final String TAG = AadharUtility.class.getName();

    /**
     * A new id is made per instance, so getHTMLContent and getRequestID must be called on the same
     * instance; a second instance carries a different id.
     */
    private String requestId = CommonUtility.generateUUID();
    private String saCode = CommonUtility.getConfigData("KEY_AADHAAR_SA_CODE");
    private String verificationGatewayUrl = CommonUtility.getConfigData("KEY_AADHAAR_VERIFICATION_GATE_WAY");
    private String salt = CommonUtility.getConfigData("KEY_AADHAAR_SALT");
    /**
     * Joins the fields with pipes in the fixed order saCode|aadhaar|requestId|salt before hashing.
     * On NoSuchAlgorithmException it returns null, which the form then embeds as the text "null".
     */
    private String buildHash(String aadharNumber) {
        String hash = null;
        StringBuilder buffer = new StringBuilder();
        buffer.append(saCode);
        buffer.append("|").append(aadharNumber);
        buffer.append("|").append(requestId);
        buffer.append("|").append(salt);
        String hashKey = buffer.toString();
        try {
            hash = CommonUtility.generateHash(hashKey);
            NiraLog.d(TAG, "Hash ==> " + hash);
        } catch (NoSuchAlgorithmException e) {
            NiraLog.printStackTrace(e);
        }
        return hash;
    }

    public String getHTMLContent(String aadharNumber) {
        StringBuilder container = new StringBuilder();
        container.append("<!DOCTYPE html >\n <html>\n");
        container.append("<form method=\"post\" action=\"https://preprod.aadhaarbridge.com/kua/_init\">\n");
        container.append("<input type=\"hidden\" name=\"saCode\" value=\"" + saCode + "\" >\n");
        // Only the Aadhaar number is HTML-encoded, and a null number is sent as the literal text
        // "null".
        container.append("<input type=\"hidden\" name=\"aadhaarId\" value=\"" + TextUtils.htmlEncode(aadharNumber == null ? "null" : aadharNumber) + "\" >\n");
        container.append("<input type=\"hidden\" name=\"requestId\" value=\"" + requestId + "\" >\n");
        container.append("<input type=\"hidden\" name=\"purpose\" value=\""+"Customer identification"+"\" >\n");
        container.append("<input type=\"hidden\" name=\"modality\" value=\""+"otp"+"\" >\n");
        container.append("<input type=\"hidden\" name=\"channel\" value=\""+"BOTH"+"\" >\n");
        // Success and failure both return to the same gateway URL.
        container.append("<input type=\"hidden\" name=\"successUrl\" value=\"" + verificationGatewayUrl + "\" >\n");
        container.append("<input type=\"hidden\" name=\"failureUrl\" value=\"" + verificationGatewayUrl + "\" >\n");
        container.append("<input type=\"hidden\" name=\"hash\" value=\"" + buildHash(aadharNumber) + "\" >\n");
        container.append("<button id=\"submitButton\" type=\"submit\">Proceed to KYC</button> </form >\n");
        // The onload script submits the form straight away, so the button is only seen if scripts
        // do not run.
        container.append("<script type=\"text/javascript\">\n" +
                "window.onload = function(){\n" +
                "var button = document.getElementById('submitButton');\n" +
                "button.form.submit();\n" +
                "}\n"+
                "</script>");
        container.append("</html>");
        String htmlContainer = container.toString();
        NiraLog.d("HTML ==> ", htmlContainer);
        return htmlContainer;
    }

    public String getRequestID(){
        return requestId;
    }
}
