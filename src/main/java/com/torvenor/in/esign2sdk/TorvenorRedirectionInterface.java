/*
 * Script bridge that forwards two kinds of page call, Aadhaar availability and URL redirects, to a
 * listener. The listener must be set before the page calls either method, since both dereference
 * it.
 */
package com.torvenor.in.esign2sdk;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class TorvenorRedirectionInterface {
    Context context;
    RedirectToUrlListener listener;

    TorvenorRedirectionInterface(Context context){
        this.context = context;
    }

    public interface RedirectToUrlListener{
        void onRedirectionRequestReceived(String url, String target);
        void setAadhaarAvailability(String isAadhaarAvaialable, String idKey);
    }

    /**
     * Methods exposed through addJavascriptInterface run on the WebView's bridge thread, not the
     * UI thread.
     */
    @JavascriptInterface
    public void aadhaarAvailability(String availability, String id){
        listener.setAadhaarAvailability(availability, id);
    }
    @JavascriptInterface
    public void redirectToUrl(String data, String target) {
        listener.onRedirectionRequestReceived(data, target);
    }

    public void setRedirectionToUrlListener(RedirectToUrlListener listener) {
        this.listener = listener;
    }
}
