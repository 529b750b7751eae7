package com.lanvitro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.ReasonsActivity;
import com.lanvitro.customer.fragments.DocumentFragment;
import com.lanvitro.customer.fragments.InInPrincipleFragment;
import com.lanvitro.customer.fragments.PreApprovalFragment;
import com.lanvitro.customer.fragments.ProfileFragment;
import com.lanvitro.customer.fragments.SearchFragment;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.model.LoginInputModel;
import com.lanvitro.customer.utility.CommonUtility;

import com.lanvitro.customer.viewModel.MainViewModel;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import standin.backend.BackendStandIn;

/**
 * In-principle check, profile pager and summary, linking by OTP, search pickers,
 * pre-approval and the deal sweetener, rejection reasons.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    private static BackendStandIn standIn;
    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    // ---- in-principle check ----

    @Test
    public void inPrincipleCheckShowsTheEligibleAmountThenTheProfile() throws Exception {
        MainActivity main = home("9800001701");
        fillInPrinciple(main, "40000");
        screen(main).getView().findViewById(R.id.linear_nxt).performClick();
        AppHarness.waitFor(() -> dialog() != null && dialog().findViewById(R.id.btnContinue) != null);

        assertEquals(String.format(main.getString(R.string.ininprinciple_success), main.getString(R.string.rs), "60000"),
                text(dialog().findViewById(R.id.text_hurray_description)));
        dialog().findViewById(R.id.btnContinue).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof ProfileFragment && screen(main).isResumed());
        assertEquals(View.VISIBLE, screen(main).getView().findViewById(R.id.myLinearLayout).getVisibility());
        assertEquals(3, ((ViewPager) screen(main).getView().findViewById(R.id.view_pager_profile)).getAdapter().getCount());
    }

    @Test
    public void inPrincipleFormStopsAtTheFirstMissingField() throws Exception {
        MainActivity main = home("9800001702");
        View form = screen(main).getView();
        form.findViewById(R.id.chk_salaried).performClick();
        form.findViewById(R.id.linear_nxt).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(main.getString(R.string.current_company_error), ((TextView) form.findViewById(R.id.edit_current_company)).getError());
        // Nothing was sent: the request's progress dialog never showed.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(screen(main) instanceof InInPrincipleFragment);
    }

    @Test
    public void returningUserWhoPassedInPrincipleStartsOnTheProfile() throws Exception {
        profile("9800001704");
        MainActivity again = screens.start(MainActivity.class, AppHarness.login("9800001704"));
        AppHarness.waitFor(() -> screen(again) != null && screen(again).isResumed());
        assertTrue(screen(again) instanceof ProfileFragment);
    }

    // ---- rejection and its reasons ----

    @Test
    public void lowIncomeIsRejectedAndTheReasonsAreListed() throws Exception {
        MainActivity main = home("9800001703");
        fillInPrinciple(main, "12000");
        screen(main).getView().findViewById(R.id.linear_nxt).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof ProfileFragment && screen(main).isResumed());
        View profile = screen(main).getView();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.relative_error).getVisibility());
        assertEquals(main.getString(R.string.preapproval_fail), text(profile.findViewById(R.id.text_error_message)));

        profile.findViewById(R.id.btnViewReasons).performClick();
        Intent reasons = shadowOf(main).getNextStartedActivity();
        assertEquals("preapproval", reasons.getStringExtra("Step"));
        ReasonsActivity list = screens.start(ReasonsActivity.class, reasons);
        RecyclerView rows = list.findViewById(R.id.rvReasons);
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals(String.format(main.getString(R.string.low_salary), 15000), text(rows.getChildAt(0).findViewById(R.id.tvReason)));
    }

    // ---- search pickers ----

    @Test
    public void companySearchListsMatchingCompaniesAndFillsThePick() throws Exception {
        MainActivity main = home("9800002001");
        SearchFragment search = openCompanySearch(main);
        RecyclerView list = search.getView().findViewById(R.id.recycler_search_list);
        ((EditText) search.getView().findViewById(R.id.edit_search)).setText("wave");
        AppHarness.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bluewave Technologies", text(list.getChildAt(0).findViewById(R.id.txt_name)));

        list.getChildAt(0).findViewById(R.id.txt_name).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof InInPrincipleFragment && screen(main).isResumed());
        assertEquals("Bluewave Technologies", text(screen(main).getView().findViewById(R.id.edit_current_company)));
    }

    @Test
    public void unknownCompanyOffersOtherAndTakesTheTypedName() throws Exception {
        MainActivity main = home("9800002002");
        SearchFragment search = openCompanySearch(main);
        View other = search.getView().findViewById(R.id.select_other_text_view);
        ((EditText) search.getView().findViewById(R.id.edit_search)).setText("Zyx Labs");
        AppHarness.waitFor(() -> other.getVisibility() == View.VISIBLE);

        other.performClick();
        ((EditText) dialog().findViewById(R.id.edit_text_value)).setText("Zyx Labs & Co.");
        dialog().findViewById(R.id.relative_confirm_btn).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof InInPrincipleFragment && screen(main).isResumed());
        assertEquals("ZYX LABS  CO", text(screen(main).getView().findViewById(R.id.edit_current_company)));
    }

    // ---- profile pager and summary ----

    @Test
    public void profilePagerAutosavesAndTheConfirmedSummaryMovesHomeOn() throws Exception {
        MainActivity main = profile("9800001801");
        View personal = screen(main).getView();
        fillPersonalPage(personal);
        next(personal);
        assertEquals(1, page(personal));
        // The autosave of the Next click reached the backend.
        AppHarness.waitFor(() -> "Asha".equals(serverUser().getDbUser().getFirstName()));

        View pager = addressPage(main, "560001");
        AppHarness.waitFor(() -> "Bengaluru".equals(text(pager.findViewById(R.id.city_edit_text))));
        assertEquals("Karnataka", text(pager.findViewById(R.id.locality_edit_text)));
        fillAddressLines(pager);
        next(pager);
        assertEquals(2, page(pager));
        // The degree the search screen puts in the field is the one saved. The autosave's sync,
        // which reloads the shell's user and refills the page, is let through first.
        MainViewModel records = ViewModelProviders.of(main).get(MainViewModel.class);
        AppHarness.waitFor(() -> {
            boolean callsDone = AppHarness.callsDone();
            ShadowLooper.idleMainLooper();
            return callsDone && !records.getIsLoading().get();
        });
        ((TextView) pager.findViewById(R.id.edit_highest_education)).setText("B.E.");
        pager.findViewById(R.id.chk_indian).performClick();
        next(pager);

        View summary = dialog().getWindow().getDecorView();
        assertEquals("560001, Bengaluru, Karnataka, MG Road, Near Metro", text(summary.findViewById(R.id.address_text_view)));
        assertEquals("Bengaluru", text(summary.findViewById(R.id.hometown_text_view)));
        assertEquals("Indian", text(summary.findViewById(R.id.text_view_nationality)));
        summary.findViewById(R.id.relative_layout_confirm).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof PreApprovalFragment);
        assertEquals("Completed", CommonUtility.getWorkFlowState(main.getWorkFlow().getDbWorkFlowStates(), "Profile").getWorkFlowStatus());
        assertEquals("B.E.", serverUser().getDbUser().getHighestEducationalDegree());
    }

    @Test
    public void unserviceablePinCodeAtConfirmReturnsToTheAddressPage() throws Exception {
        MainActivity main = profile("9800001802");
        View personal = screen(main).getView();
        fillPersonalPage(personal);
        next(personal);
        View pager = addressPage(main, "800001");
        AppHarness.waitFor(() -> main.getString(R.string.error_pin_code).equals(((TextView) pager.findViewById(R.id.edit_pin_code)).getError()));
        ((EditText) pager.findViewById(R.id.locality_edit_text)).setText("Bihar");
        ((EditText) pager.findViewById(R.id.city_edit_text)).setText("Patna");
        fillAddressLines(pager);
        next(pager);
        pager.findViewById(R.id.chk_indian).performClick();
        next(pager);
        dialog().findViewById(R.id.relative_layout_confirm).performClick();

        AppHarness.waitFor(() -> page(pager) == 1);
        assertEquals(main.getString(R.string.unserviceable_pincode), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(main) instanceof ProfileFragment);
    }

    @Test
    public void partnerCodeServesAPinCodeOutsideTheServedAreas() throws Exception {
        MainActivity main = profile("9800001803");
        View personal = screen(main).getView();
        fillPersonalPage(personal);
        next(personal);
        View pager = addressPage(main, "380001");
        AppHarness.waitFor(() -> dialog() != null && dialog().findViewById(R.id.edit_partner_code) != null);
        Dialog partner = dialog();
        ((EditText) partner.findViewById(R.id.edit_partner_code)).setText("NOSUCH");
        partner.findViewById(R.id.buttonConfirm).performClick();
        AppHarness.waitFor(() -> ((TextView) partner.findViewById(R.id.edit_partner_code)).getError() != null);
        assertEquals(main.getString(R.string.code_not_found), ((TextView) partner.findViewById(R.id.edit_partner_code)).getError());

        ((EditText) partner.findViewById(R.id.edit_partner_code)).setText("LVPARTNER");
        partner.findViewById(R.id.buttonConfirm).performClick();
        AppHarness.waitFor(() -> !partner.isShowing());
        assertNull(((TextView) pager.findViewById(R.id.edit_pin_code)).getError());
        assertEquals("LVPARTNER", com.lanvitro.customer.utility.SharedPrefUtil.getNiraPartnerCode());
    }

    // ---- linking by OTP ----

    @Test
    public void emailIsLinkedByOtpAndAWrongOtpIsRefused() throws Exception {
        MainActivity main = profile("9800001901");
        View pager = screen(main).getView();
        EditText email = pager.findViewById(R.id.edit_text_email);
        // typed key by key: the link goes with the first key and comes back once the address is valid
        email.setText("a");
        assertEquals(View.GONE, pager.findViewById(R.id.verify_email).getVisibility());
        email.setText("asha.link@example.com");
        assertEquals(View.VISIBLE, pager.findViewById(R.id.verify_email).getVisibility());
        pager.findViewById(R.id.verify_email).performClick();
        AppHarness.waitFor(() -> dialog() != null && dialog().findViewById(R.id.editTextOtp) != null);
        String otp = standIn.lastOtp("asha.link@example.com");
        assertEquals(main.getString(R.string.verify_email_id), text(dialog().findViewById(R.id.text_title)));

        ((EditText) dialog().findViewById(R.id.editTextOtp)).setText(otp.equals("000000") ? "111111" : "000000");
        dialog().findViewById(R.id.buttonConfirm).performClick();
        AppHarness.waitFor(() -> "Invalid OTP. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(email.isEnabled());

        pager.findViewById(R.id.verify_email).performClick();
        AppHarness.waitFor(() -> dialog() != null && dialog().findViewById(R.id.editTextOtp) != null
                && !standIn.lastOtp("asha.link@example.com").equals(otp));
        Dialog second = dialog();
        ((EditText) second.findViewById(R.id.editTextOtp)).setText(standIn.lastOtp("asha.link@example.com"));
        second.findViewById(R.id.buttonConfirm).performClick();
        AppHarness.waitFor(() -> !email.isEnabled());
        assertEquals(View.GONE, pager.findViewById(R.id.verify_email).getVisibility());
        assertEquals("asha.link@example.com", main.getDbUser().getPersonalEmailID());
    }

    // ---- pre-approval and deal sweetener ----

    @Test
    public void preApprovalGreetsWithTheLimitAndFacebookRaisesIt() throws Exception {
        MainActivity main = preApproval("9800002101");
        View screen = screen(main).getView();
        AppHarness.waitFor(() -> "Hello Asha".contentEquals(main.toolbar.getTitle()));
        // the amount comes with the credit line, which may follow the user row that sets the title
        AppHarness.waitFor(() -> (main.getString(R.string.rs) + " 60,000").equals(text(screen.findViewById(R.id.text_pre_approved_amount))));

        LoginManager.getInstance().logOut();
        // A normal permission of the manifest, which a device grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        screen.findViewById(R.id.btn_connect_facebook).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, request);
        screens.add(facebook);
        shadowOf(facebook.get()).setCallingActivity(main.getComponentName());
        facebook.setup();
        ShadowLooper.idleMainLooper();
        // Facebook's sign-in page answers with the user's token (the redirect its web dialog gets).
        WebView page = AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class, null);
        String signed = "sig." + Base64.getEncoder().encodeToString("{\"user_id\":\"fb-sweetener\"}".getBytes("UTF-8"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "fbconnect://success#access_token=fb-token-sweetener&expires_in=3600&signed_request=" + signed);
        ShadowLooper.idleMainLooper();
        shadowOf(main).receiveResult(request, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());

        AppHarness.waitFor(() -> screen(main) instanceof DocumentFragment);
        assertEquals("Your limit went up by " + main.getString(R.string.rs) + " 6000", ShadowToast.getTextOfLatestToast());
        assertEquals(66000, main.getDbCreditLine().getPreApprovedMaxAmount());
        assertEquals("fb-sweetener", main.getDbUser().getFacebookID());
    }

    // ---- the user's path through the app ----

    /** Logs in a new user; the home screen is the in-principle form. */
    private MainActivity home(String mobile) throws Exception {
        MainActivity main = screens.start(MainActivity.class, AppHarness.login(mobile));
        AppHarness.waitFor(() -> screen(main) instanceof InInPrincipleFragment && screen(main).isResumed());
        return main;
    }

    /** A new user who passed the in-principle check, on the profile pager. */
    private MainActivity profile(String mobile) throws Exception {
        MainActivity main = home(mobile);
        fillInPrinciple(main, "40000");
        screen(main).getView().findViewById(R.id.linear_nxt).performClick();
        AppHarness.waitFor(() -> dialog() != null && dialog().findViewById(R.id.btnContinue) != null);
        dialog().findViewById(R.id.btnContinue).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof ProfileFragment && screen(main).isResumed());
        return main;
    }

    /** A new user whose confirmed profile was pre-approved, on the pre-approval screen. */
    private MainActivity preApproval(String mobile) throws Exception {
        MainActivity main = profile(mobile);
        View personal = screen(main).getView();
        fillPersonalPage(personal);
        next(personal);
        View pager = addressPage(main, "560001");
        AppHarness.waitFor(() -> text(pager.findViewById(R.id.city_edit_text)).length() > 0);
        fillAddressLines(pager);
        next(pager);
        pager.findViewById(R.id.chk_indian).performClick();
        next(pager);
        dialog().findViewById(R.id.relative_layout_confirm).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof PreApprovalFragment);
        return main;
    }

    private SearchFragment openCompanySearch(MainActivity main) throws Exception {
        screen(main).getView().findViewById(R.id.edit_current_company).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof SearchFragment && screen(main).isResumed());
        return (SearchFragment) screen(main);
    }

    /** Fills every field of the in-principle form (company from the search, pin code 560001). */
    private static void fillInPrinciple(MainActivity main, String income) throws Exception {
        View form = screen(main).getView();
        form.findViewById(R.id.chk_salaried).performClick();
        form.findViewById(R.id.edit_current_company).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof SearchFragment && screen(main).isResumed());
        RecyclerView list = screen(main).getView().findViewById(R.id.recycler_search_list);
        ((EditText) screen(main).getView().findViewById(R.id.edit_search)).setText("acme");
        AppHarness.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.txt_name).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof InInPrincipleFragment && screen(main).isResumed());
        View filled = screen(main).getView();
        ((EditText) filled.findViewById(R.id.edit_designation)).setText("Engineer");
        filled.findViewById(R.id.checkbox_bank).performClick();
        filled.findViewById(R.id.edit_experience).performClick();
        dialog().findViewById(R.id.relative_picker_set).performClick();
        ((EditText) filled.findViewById(R.id.edit_monthly_income)).setText(income);
        ((EditText) filled.findViewById(R.id.edit_pin_code)).setText("560001");
        filled.findViewById(R.id.edit_cibil_score).performClick();
        ((EditText) dialog().findViewById(R.id.dialog_edit_cibil_score)).setText("750");
        dialog().findViewById(R.id.relative_cibil_score_done).performClick();
        filled.findViewById(R.id.editLoanPurpose).performClick();
        ListView purposes = dialog().findViewById(R.id.list_view);
        purposes.performItemClick(purposes.getChildAt(0), 0, 0);
        dialog().findViewById(R.id.relative_layout_ok).performClick();
    }

    private static void fillPersonalPage(View pager) {
        ((EditText) pager.findViewById(R.id.name_edit_text)).setText("Asha");
        ((EditText) pager.findViewById(R.id.lname_edit_text)).setText("Rao");
        ((EditText) pager.findViewById(R.id.edit_text_email)).setText("asha@example.com");
        pager.findViewById(R.id.dob_edit_text).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        pager.findViewById(R.id.checkbox_female).performClick();
        pager.findViewById(R.id.checkbox_unmarried).performClick();
    }

    /**
     * On the address page: picks the hometown (the pager's view is made anew on the way back) and
     * types the pin code afresh, which looks it up. Returns the pager's view.
     */
    private static View addressPage(MainActivity main, String pinCode) throws Exception {
        screen(main).getView().findViewById(R.id.hometown_edit_text).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof SearchFragment && screen(main).isResumed());
        RecyclerView towns = screen(main).getView().findViewById(R.id.recycler_search_list);
        AppHarness.waitFor(() -> towns.getChildCount() > 1);
        towns.getChildAt(1).findViewById(R.id.txt_name).performClick();
        AppHarness.waitFor(() -> screen(main) instanceof ProfileFragment && screen(main).isResumed());
        View pager = screen(main).getView();
        EditText pin = pager.findViewById(R.id.edit_pin_code);
        pin.setText(pinCode.substring(0, 5));
        pin.setText(pinCode);
        return pager;
    }

    private static void fillAddressLines(View pager) {
        ((EditText) pager.findViewById(R.id.tvFlatNo)).setText("12");
        ((EditText) pager.findViewById(R.id.line_1_edit_text)).setText("MG Road");
        ((EditText) pager.findViewById(R.id.line_2_edit_text)).setText("Near Metro");
    }

    private static void next(View pager) {
        pager.findViewById(R.id.linear_nxt).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int page(View pager) {
        return ((ViewPager) pager.findViewById(R.id.view_pager_profile)).getCurrentItem();
    }

    /** What the backend holds for the signed-in user, read through the app's own Lambda client. */
    private static FetchResponse serverUser() {
        return CommonUtility.getLambdaInvokeFactory(RuntimeEnvironment.getApplication()).FetchUserInfo(new LoginInputModel());
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    private static Dialog dialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

}
