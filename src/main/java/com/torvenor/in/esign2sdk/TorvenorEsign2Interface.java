package com.torvenor.in.esign2sdk;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class TorvenorEsign2Interface {
    Context context;
    Esign2Listener listener;

    public static interface Esign2Listener{
        void onEsignEvent(String id, String status, String errorString, String errorCode, String requestId, String userId);
    }
    TorvenorEsign2Interface(Context context){
        this.context = context;
    }

    /**
     * Called by page JavaScript on a WebView background thread. setEsign2Listener must run first,
     * because the listener is used without a null check.
     */
    @JavascriptInterface
    public void sendEsignEvent(String id, String status, String errorString, String errorCode, String requestId, String userId){
        listener.onEsignEvent(id, status, errorString, errorCode, requestId, userId);
    }

    public void setEsign2Listener(Esign2Listener listener){
        this.listener = listener;
    }


}
