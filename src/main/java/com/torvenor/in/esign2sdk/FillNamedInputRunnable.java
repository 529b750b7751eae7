/*
 * Writes a value into the page input whose name attribute matches the activity's defaultIdKey, by
 * loading a javascript: URL into the activity's WebView; nothing changes if no such input exists.
 */
package com.torvenor.in.esign2sdk;

class FillNamedInputRunnable implements Runnable {

    final String value;
    final TorvenorEsignActivity activity;

    FillNamedInputRunnable(TorvenorEsignActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        // Escape backslashes and quotes so the value stays inside the JS string literal
        String escapedValue = this.value == null ? null : this.value.replace("\\", "\\\\").replace("\"", "\\\"");
        // The function is called as soon as the URL runs, and a null value ends up in the field as
        // the text null.
        this.activity.webView.loadUrl("javascript:window.onload = " +
                "(function(){" +
                "var inputElement = document.querySelector('input[name=\""+this.activity.defaultIdKey+"\"]');" +
                "if(inputElement){" +
                "inputElement.value = \""+escapedValue+"\";" +
                "}" +
                "}) ();");
    }
}
