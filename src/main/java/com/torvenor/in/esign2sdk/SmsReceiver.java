/*
 * Broadcast receiver for incoming SMS that pulls codes out of messages and pushes them into the
 * signing activity. Each PDU is decoded and matched by sender suffix. One sender yields a
 * six-digit security code; the other yields either a Virtual ID for the bottom sheet or a
 * six-digit OTP. The first usable match ends the loop. The activity registers it in onResume only
 * when both SMS permissions are granted, and unregisters it in onPause.
 */
package com.torvenor.in.esign2sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SmsReceiver extends BroadcastReceiver{
    final TorvenorEsignActivity activity;

    SmsReceiver(TorvenorEsignActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if(extras != null){
            try{
                // The pdus extra holds one raw PDU per message part. If it is missing, the loop
                // throws and the catch below only logs it.
                Object[] smsExtras = (Object[]) extras.get("pdus");
                for(Object smsExtra: smsExtras){
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])smsExtra);
                    String address = smsMessage.getDisplayOriginatingAddress();
                    String smsMessageDisplay = smsMessage.getDisplayMessageBody();

                    // check the sender address of the sms message
                    String senderString = ".*eTORVENOR$";
                    Pattern p = Pattern.compile(senderString);
                    Matcher m = p.matcher(address);
                    // The leading .* with a $ anchor means the sender address only has to end with
                    // the suffix.
                    if(m.find()) {
                        String bodyString = "[0-9]{6}";
                        Pattern messageBodyPattern = Pattern.compile(bodyString);
                        Matcher messageBodyMatcher = messageBodyPattern.matcher(smsMessageDisplay);
                        // The first run of six digits wins, so a body containing 1234567 yields
                        // 123456.
                        if(messageBodyMatcher.find()) {
                            String securityCode = messageBodyMatcher.group();
                            this.activity.setSecurityCodeFromSMS(securityCode);
                            break;
                        }
                    } else if(Pattern.compile(".*-ADHAAR$").matcher(address).find()){
                        if(smsMessageDisplay.contains("Virtual ID")){
                            // Matches four groups of four digits with an optional single space
                            // between groups, e.g. "1234 5678 9012 3456" or "1234567890123456";
                            // showBottomSheet strips the spaces later.
                            String bodyString = "[0-9]{4} {0,1}[0-9]{4} {0,1}[0-9]{4} {0,1}[0-9]{4}";
                            Matcher matcher = Pattern.compile(bodyString).matcher(smsMessageDisplay);
                            if (matcher.find()){
                                this.activity.virtualNumber = matcher.group();
                                if(this.activity.webView2Visible){
                                    this.activity.hideWebView2();
                                }
                                // The VID is stored in any case, but the sheet is offered only
                                // while the main page is on one of the two eSign hosts.
                                if(this.activity.currentUrl.startsWith("https://esign.esign-nsdl") ||
                                        this.activity.currentUrl.startsWith("https://esignservice.cdac")){
                                    this.activity.showBottomSheet(matcher.group());
                                }
                                break;
                            }
                        } else if(!this.activity.webView2Visible){
                            // Other messages from this sender are treated as an OTP, but only
                            // while the secondary page is hidden. Codes arriving during VID
                            // generation are therefore not typed into the signing page.
                            String bodyString = "[0-9]{6}";
                            Pattern messageBodyPattern = Pattern.compile(bodyString);
                            Matcher messageBodyMatcher = messageBodyPattern.matcher(smsMessageDisplay);
                            if(messageBodyMatcher.find()) {
                                this.activity.setNSDLSecurityCodeFromSMS(messageBodyMatcher.group());
                                break;
                            }
                        }
                    }
                }
            } catch(Exception e){
                // Any failure, such as a missing extra or a malformed PDU, is only logged, and the
                // rest of this broadcast is skipped.
                Log.d("Sms Receiver", "Exception caught!");
            }
        }
    }
}
