package com.lanvitro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.SplashScreenActivity;
import com.lanvitro.customer.dialogs.SmartAppRaterDialog;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.fragments.ContactNiraFragment;
import com.lanvitro.customer.fragments.HtmlViewFragment;
import com.lanvitro.customer.fragments.SettingsFragment;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.SharedPrefUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

/** Settings, bundled pages, contact us and feature requests, rating and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndSupportJobsTest {
    private static BackendStandIn standIn;

    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void settingsSavesSmsChoiceShowsVersionAndDeletesAccount() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504601");
        openFromDrawer(main, NiraMenuItem.SETTINGS, SettingsFragment.class);
        assertEquals("Version - 6.1.2(171)", text(main, R.id.appversionTextView));
        SwitchCompat sms = main.findViewById(R.id.sms_switch);
        assertTrue(sms.isChecked());

        sms.performClick();
        AppHarness.waitFor(() -> "Successfully updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.userRecord("9876504601").contains("\"preferencesString\":\"{\\\"SMS\\\":0,"));
        // The saved choice shows when the screen opens again.
        openFromDrawer(main, NiraMenuItem.CONTACT_US, ContactNiraFragment.class);
        openFromDrawer(main, NiraMenuItem.SETTINGS, SettingsFragment.class);
        assertFalse(((SwitchCompat) main.findViewById(R.id.sms_switch)).isChecked());

        Dialog dialog = openDeleteDialog(main);
        ((EditText) dialog.findViewById(R.id.edit_reason_delete_acc)).setText("  I do not need loans now ");
        dialog.findViewById(R.id.relative_submit).performClick();
        AppHarness.waitFor(() -> "Your account deletion request has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.userRecord("9876504601").contains("\"deleteReason\":\"I do not need loans now\""));
    }

    @Test
    public void deleteAccountRefusesAShortReasonAndKeepsTheDialog() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504602");
        openFromDrawer(main, NiraMenuItem.SETTINGS, SettingsFragment.class);
        Dialog dialog = openDeleteDialog(main);
        EditText reason = dialog.findViewById(R.id.edit_reason_delete_acc);
        reason.setText("  too short ");
        dialog.findViewById(R.id.relative_submit).performClick();
        AppHarness.waitFor(() -> true);
        assertEquals("Please enter a reason of at least 10 characters.", String.valueOf(reason.getError()));
        assertTrue(dialog.isShowing());
        // The watcher clears the error once the reason is long enough.
        reason.setText("long enough now");
        assertNull(reason.getError());
        assertFalse(standIn.userRecord("9876504602").contains("deleteReason"));
    }

    @Test
    public void switchWithoutConnectionSavesNothing() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504609");
        openFromDrawer(main, NiraMenuItem.SETTINGS, SettingsFragment.class);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.notification_switch).performClick();
        AppHarness.waitFor(() -> "Please check your internet connection and try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.userRecord("9876504609").contains("\"Notification\":1"));
    }

    @Test
    public void languageRowOpensTheLanguageChoiceAndRestartsInIt() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504603");
        openFromDrawer(main, NiraMenuItem.SETTINGS, SettingsFragment.class);
        assertEquals("English", text(main, R.id.tvCurrentlanugage));
        main.findViewById(R.id.relative_change_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Select Language", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        ListView list = dialog.findViewById(R.id.list_view);
        shadowOf(list).performItemClick(1);
        dialog.findViewById(R.id.relative_layout_ok).performClick();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("hi", restart.getStringExtra("NEW_LANGUAGE"));
        assertFalse(dialog.isShowing());
    }

    // ---------------------------------------------------------------- bundled pages

    @Test
    public void privacyLinkOnThePinScreenShowsTheBundledPage() throws Exception {
        Intent next = AppHarness.login("9876504604");
        SharedPrefUtil.setPin(RuntimeEnvironment.getApplication(), "pin", "2468");
        MainActivity main = AppHarness.started(MainActivity.class, next);
        AppHarness.waitFor(() -> main.findViewById(R.id.txt_privacy_policy) != null);
        main.findViewById(R.id.txt_privacy_policy).performClick();
        AppHarness.waitFor(() -> current(main) instanceof HtmlViewFragment);
        assertEquals("Privacy Policy", main.toolbar.getTitle().toString());
        String page = shadowOf((WebView) main.findViewById(R.id.webView_html)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<h2>Privacy Policy</h2>"));
    }

    // ---------------------------------------------------------------- contact us

    @Test
    public void featureRequestFromContactUsReachesTheServer() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504605");
        openFromDrawer(main, NiraMenuItem.CONTACT_US, ContactNiraFragment.class);
        main.findViewById(R.id.btnNewFeature).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Request a Feature", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.queryMessage)).setText("Pay EMIs by UPI");
        dialog.findViewById(R.id.buttonConfirm).performClick();
        AppHarness.waitFor(() -> standIn.userRecord("9876504605").contains("Feature: Pay EMIs by UPI"));
        assertEquals("Your request has been sent.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.text_contact_us_email).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", email.getDataString());
    }

    @Test
    public void emptyFeatureRequestIsRefused() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504606");
        openFromDrawer(main, NiraMenuItem.CONTACT_US, ContactNiraFragment.class);
        main.findViewById(R.id.btnNewFeature).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText message = dialog.findViewById(R.id.queryMessage);
        dialog.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("Please enter your message.", String.valueOf(message.getError()));
        assertTrue(dialog.isShowing());
        assertFalse(standIn.userRecord("9876504606").contains("\"emails\""));
    }

    // ---------------------------------------------------------------- rating and feedback

    @Test
    public void lowRatingWithTextSendsFeedbackAndTopRatingOpensTheStore() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504607");
        Dialog dialog = ratingDialog(main);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2f);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_feedback_form).getVisibility());
        ((EditText) dialog.findViewById(R.id.edit_feedback)).setText("Too many documents");
        dialog.findViewById(R.id.button_submit_feedback).performClick();
        assertFalse(dialog.isShowing());
        AppHarness.waitFor(() -> standIn.userRecord("9876504607").contains("Too many documents"));
        assertTrue(standIn.userRecord("9876504607").contains("\"Rated Value\":2"));

        Dialog again = ratingDialog(main);
        ((RatingBar) again.findViewById(R.id.rating_bar)).setRating(5f);
        assertFalse(again.isShowing());
        assertEquals("market://details?id=com.lanvitro.customer", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        MainActivity main = AppHarness.loginToMain("9876504608");
        Dialog dialog = ratingDialog(main);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(1f);
        dialog.findViewById(R.id.button_submit_feedback).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.edit_feedback)).getError());
        assertTrue(dialog.isShowing());
        assertFalse(standIn.userRecord("9876504608").contains("\"feedback\""));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the drawer entry as a user does and waits for its screen. */
    private static void openFromDrawer(MainActivity main, NiraMenuItem item, Class<? extends Fragment> screen)
            throws Exception {
        AppHarness.waitFor(() -> current(main) != null);
        main.drawer.openDrawer(android.support.v4.view.GravityCompat.START);
        RecyclerView list = main.findViewById(R.id.recycler_drawer);
        AppHarness.waitFor(() -> list.findViewHolderForAdapterPosition(item.ordinal()) != null);
        list.findViewHolderForAdapterPosition(item.ordinal()).itemView.findViewById(R.id.drawer_item_ll).performClick();
        AppHarness.waitFor(() -> screen.isInstance(current(main)) && current(main).isResumed());
    }

    /** The rating dialog as the documents screen shows it for the logged-in user. */
    private static Dialog ratingDialog(MainActivity main) throws Exception {
        AppHarness.waitFor(() -> main.getDbUser() != null);
        DialogUtility.showRatingDialog(main, main.getDbUser(), "Document");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SmartAppRaterDialog);
        return dialog;
    }

    private static Dialog openDeleteDialog(MainActivity main) throws Exception {
        View row = main.findViewById(R.id.relative_delete_acc);
        AppHarness.waitFor(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.edit_reason_delete_acc));
        return dialog;
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
