/*
 * Shows one of three bundled HTML asset pages in a WebView, chosen by boolean arguments: terms,
 * then privacy policy, otherwise about us. onCreateView reads the chosen file into a string, loads
 * it, logs the screen and stores the title. onStart then applies that title when the host is
 * MainActivity. onStop restores the settings title and the drawer.
 */
package com.lanvitro.customer.fragments;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class HtmlViewFragment extends SuperFragment {

    private String title;
    private Bundle arguments;

    /**
     * Reads the stream as UTF-8 in 1024-character chunks. A null stream gives "", and a read error
     * returns whatever text was read so far. The stream is not closed here.
     */
    public static String StreamToString(InputStream in) {

        if (in == null) {
            return "";
        }

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return writer.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_html_file_view, container, false);
        WebView webView = view.findViewById(R.id.webView_html);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);


        // Assumes the fragment is attached; getActivity must not be null at this point.
        final AssetManager mngr = getActivity().getBaseContext().getAssets();

        try {
            arguments = getArguments();
            InputStream is;
            // Terms wins when both flags are true, and only the privacy branch looks at "login".
            if (arguments != null && arguments.containsKey("termsAndConditions") && arguments.getBoolean("termsAndConditions")) {

                title = getString(R.string.terms_and_condition);
                is = mngr.open("html/termsofuse.html");
                LogEntry.logEvent("Terms and Conditions", null, mTracker, true);
                NiraFirebase.shared.logScreen("Terms and Conditions");
            } else if (arguments != null && arguments.containsKey("privacyPolicy") && arguments.getBoolean("privacyPolicy")) {

                title = getString(R.string.privacy_policy);
                is = mngr.open("html/privacypolicy.html");
                LogEntry.logEvent("Privacy Policy", null, mTracker, true);
                NiraFirebase.shared.logScreen("Privacy Policy");

                // With "login" set, the page shows its own action bar whose back image calls the
                // activity's onBackPressed.
                if (arguments.containsKey("login") && arguments.getBoolean("login")) {
                    ((LinearLayout) view.findViewById(R.id.linear_action_bar)).setVisibility(View.VISIBLE);
                    ((ImageView) view.findViewById(R.id.image_back)).setOnClickListener(v -> {
                        getActivity().onBackPressed();

                    });
                }
            } else {
                title = getString(R.string.about_us);
                is = mngr.open("html/aboutus.html");
                LogEntry.logEvent("About Us", null, mTracker, true);
                NiraFirebase.shared.logScreen("About Us");
            }

            // If opening the asset fails, the catch logs it and the WebView stays blank, though
            // the title is already set.
            String html = StreamToString(is);

            NiraLog.d("html", html);
            // The stream is closed here because StreamToString does not close it.
            is.close();
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Outside MainActivity the stored title is not applied.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).setTitle(title);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setDrawer();
            ((MainActivity) getActivity()).setTitle(getString(R.string.setting));
        }
    }
}
