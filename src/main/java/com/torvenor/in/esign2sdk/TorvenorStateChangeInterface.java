/*
 * Script bridge through which the page reports its current state string to a listener, which the
 * activity stores for the cancel result.
 */
package com.torvenor.in.esign2sdk;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class TorvenorStateChangeInterface {
    Context context;
    StateChangeInterfaceListener listener;

    public TorvenorStateChangeInterface(Context context){
        this.context = context;
    }

    /**
     * setStateChangeInterfaceListener must have run before the page calls this.
     */
    @JavascriptInterface
    public void sendCurrentState(String state) {
        listener.onStateChange(state);
    }

    public interface StateChangeInterfaceListener{
        void onStateChange(String state);
    }

    public void setStateChangeInterfaceListener(StateChangeInterfaceListener listener) {
        this.listener = listener;
    }
}
