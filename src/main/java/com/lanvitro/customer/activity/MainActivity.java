package com.lanvitro.customer.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.adapters.DrawerListAdapter;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.fragments.ContactNiraFragment;
import com.lanvitro.customer.fragments.DocumentFragment;
import com.lanvitro.customer.fragments.FinalApprovalFragmentNew;
import com.lanvitro.customer.fragments.InInPrincipleFragment;
import com.lanvitro.customer.fragments.LoanFragment;
import com.lanvitro.customer.fragments.PreApprovalFragment;
import com.lanvitro.customer.fragments.ProfileFragment;
import com.lanvitro.customer.fragments.ReferralCreditLimitFragment;
import com.lanvitro.customer.fragments.ReferralRewardFragment;
import com.lanvitro.customer.fragments.SettingsFragment;
import com.lanvitro.customer.fragments.SetUpPinFragment;
import com.lanvitro.customer.fragments.UploadBankStatementFragment;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchNotificationsOutputModel;
import com.lanvitro.customer.model.ReceiveNotificationOrSMSOutput;
import com.lanvitro.customer.model.RefData;
import com.lanvitro.customer.model.RevokeDeviceTokenInputModel;
import com.lanvitro.customer.model.RevokeDeviceTokenOutputModel;
import com.lanvitro.customer.model.UpdateChannelInput;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.services.ReadUserPhoneDetailsService;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.utility.WorkFlowEngineConstants;
import com.lanvitro.customer.viewModel.MainViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The shell that hosts the app's fragments after login: toolbar (title, hamburger or back arrow,
 * chat icon, notification bell), the drawer and the fragment container. It keeps the user's cached
 * records loaded through MainViewModel and routes to the screen of the current workflow step.
 */
public class MainActivity extends SuperActivity {
    private static final String TAG = MainActivity.class.getName();

    public NavigationView navigationView;
    public Toolbar toolbar;
    public DrawerLayout drawer;

    private final List<NiraMenuItem> menuItems = Arrays.asList(NiraMenuItem.values());
    private DrawerListAdapter drawerListAdapter;
    private DrawerArrowDrawable navigationIcon;
    private boolean backButtonShown;
    private View notificationLayout;
    private TextView notificationCountText;
    private View chatIcon;
    private ProgressDialog progressDialog;
    private MainViewModel viewModel;

    private DBUser dbUser;
    private DBBank bank;
    private DBSalary dbSalary;
    private DBAddress dbAddress;
    private WorkFlow workFlow;
    private DBCreditLine dbCreditLine;
    private Map<String, Long> differentialProcessingFee;
    private String institutionID;

    /**
     * "myloans" or "referral" from the launching intent, opened in place of the workflow screen
     * the first time the workflow is followed.
     */
    private String screenRedirect;
    private boolean firstScreenShown;
    private boolean signOutRequested;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        screenRedirect = getIntent().getStringExtra(Constants.SCREEN_REDIRECT);
        // After a re-creation the fragment manager restores the screen that was showing.
        firstScreenShown = savedInstanceState != null;
        initViews();
        setupListeners();
        initProgressDialog();
        startBackgroundServices();
        observeCachedState();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        notificationLayout = findViewById(R.id.relative_notification);
        notificationCountText = findViewById(R.id.text_notification_count);
        chatIcon = findViewById(R.id.image_main_chat);

        navigationIcon = new DrawerArrowDrawable(this);
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationContentDescription("Menu");

        RecyclerView drawerList = findViewById(R.id.recycler_drawer);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerListAdapter = new DrawerListAdapter(this, menuItems);
        drawerList.setAdapter(drawerListAdapter);
    }

    private void setupListeners() {
        toolbar.setNavigationOnClickListener(v -> {
            if (backButtonShown) {
                onBackPressed();
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        notificationLayout.setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));
        chatIcon.setOnClickListener(v -> CommonUtility.openWhatsappQueryDialog(this, dbUser));
        // The chat icon follows the top-level screen that is showing.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                chatIcon.setVisibility(CommonUtility.getChatIconVisibility(workFlow, f) ? View.VISIBLE : View.GONE);
            }
        }, false);
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Location pings need the location permission; the daily phone-details sync reads only what
     * its service is allowed to read.
     */
    private void startBackgroundServices() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            CommonUtility.startLocationService(this);
        }
        CommonUtility.schedulePhoneDetailsSyncService(this);
    }

    /**
     * The first complete load decides the first screen: the PIN check when a PIN is stored,
     * otherwise the workflow screen. Later loads only refresh the cached records.
     */
    private void observeCachedState() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
        viewModel.getMainViewResponse().observe(this, response -> {
            if (response == null) {
                return;
            }
            dbUser = response.getUser();
            bank = response.getDbBank();
            dbSalary = response.getSalary();
            dbAddress = response.getAddress();
            workFlow = response.getWorkFlow();
            dbCreditLine = response.getCreditLine();
            if (!firstScreenShown) {
                firstScreenShown = true;
                showFirstScreen();
            }
        });
    }

    private void showFirstScreen() {
        if (CommonUtility.isLocalPinAvailable(this)) {
            Fragment fragment = new SetUpPinFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(Constants.PIN_VERIFICATION, true);
            fragment.setArguments(bundle);
            fragmentTransaction(fragment, false, false);
        } else {
            navigateToNextScreenBasedOnWorkFlow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(this, "home", null);
        updateNotificationCount(CommonUtility.getNotificationCount(this, "Notification"));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Every setTitle call, from Java or Kotlin, lands in the toolbar.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            // Shows one fact per press until all are seen, then closes the app.
            DialogUtility.showNiraFactsDialog(this);
        }
    }

    /**
     * Results of activities started from this activity (pickers, Perfios, the auto-debit screen
     * started by the loan list) go to the screen that is showing. Results of a fragment's own
     * startActivityForResult carry its index in the upper bits and are delivered by super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_main);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event == null || event.getKey() == null) {
            return;
        }
        switch (event.getKey()) {
            case "notificationCount":
                updateNotificationCount(event.getCount());
                break;
            case "Notification":
                // The server's unread count from the sync, stored and shown as a push's badge is;
                // while the list is open above the shell, its own fetch and reset keep the count.
                if (event.getObject() instanceof FetchNotificationsOutputModel
                        && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    int count = ((FetchNotificationsOutputModel) event.getObject()).getBadgeCount();
                    CommonUtility.setNotificationCount(this, "Notification", count);
                    updateNotificationCount(count);
                }
                break;
            case "SuspiciousActivity":
                // The account was flagged by the server: the session ends here.
                if (event.getBundle() != null && CommonUtility.isValidString(event.getBundle().getString("message"))) {
                    CommonUtility.showToast(this, event.getBundle().getString("message"));
                }
                CommonUtility.stopLocationService(this);
                CommonUtility.logOutUser(this);
                finish();
                break;
            case "creditLine":
            case "userConnections":
            case "syncUserData":
                viewModel.loadData();
                break;
            case "fetchRefData":
                // The reference-data TTL is set where the data is stored (StoreToLocalDBTask).
                if (event.getObject() instanceof RefData
                        && !CommonUtility.isListEmpty(((RefData) event.getObject()).getDbPinCodes())) {
                    CommonUtility.setTTLForPINCode(this);
                }
                break;
            case "signOut":
                onSignOutResult(event.getObject());
                break;
            case "enableOrDisableNotificationOrSMS":
                // The user comes back with the saved preferences, which Settings shows from here.
                if (event.getObject() instanceof ReceiveNotificationOrSMSOutput
                        && ((ReceiveNotificationOrSMSOutput) event.getObject()).getDbUser() != null) {
                    dbUser = ((ReceiveNotificationOrSMSOutput) event.getObject()).getDbUser();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a sign-out started from the drawer is finished here; the PIN screen handles its own.
     */
    private void onSignOutResult(Object result) {
        if (!signOutRequested) {
            return;
        }
        signOutRequested = false;
        dismissProgressDialog();
        if (result instanceof RevokeDeviceTokenOutputModel && ((RevokeDeviceTokenOutputModel) result).getCode() == 0) {
            CommonUtility.stopLocationService(this);
            CommonUtility.logOutUser(this);
            finish();
        } else {
            CommonUtility.showToast(this, getString(R.string.cannot_connect));
        }
    }

    private void updateNotificationCount(int count) {
        notificationCountText.setText(String.valueOf(count));
        notificationCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void showProgressDialog(String message) {
        CommonUtility.hideSoftKeyboard(getWindow().getDecorView(), this);
        progressDialog.setMessage(CommonUtility.isValidString(message) ? message : getString(R.string.please_wait));
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    /**
     * Replaces the screen in the container; its tag is the fragment's class name. A back-stack
     * entry is named after the tag of the screen it leaves, so SearchAdapter can find the screen
     * that opened a search by walking the back stack. The third argument slides the new screen in.
     */
    public void fragmentTransaction(Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment current = manager.findFragmentById(R.id.frame_main);
        FragmentTransaction transaction = manager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
        }
        transaction.replace(R.id.frame_main, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack && current != null) {
            transaction.addToBackStack(current.getTag());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * A drawer screen starts a fresh history.
     */
    private void openDrawerScreen(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        if (!manager.isStateSaved()) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentTransaction(fragment, false, true);
    }

    /**
     * Opens the screen of a drawer entry with the entry's name as title, in the drawer look
     * (the screen may change both when it starts).
     */
    public void drawerClickListener(NiraMenuItem menuItem) {
        drawer.closeDrawer(GravityCompat.START);
        drawerListAdapter.updateDrawerSelectedPosition(menuItems.indexOf(menuItem));
        if (menuItem != NiraMenuItem.ZERO_EMI && menuItem != NiraMenuItem.SIGNOUT) {
            setDrawer();
            setTitle(DrawerListAdapter.getMenuNameByMenuItem(menuItem, this));
        }
        switch (menuItem) {
            case HOME:
                navigateToNextScreenBasedOnWorkFlow();
                break;
            case PROFILE:
                openDrawerScreen(ProfileFragment.newInstance(null));
                break;
            case LOANS:
                openDrawerScreen(new LoanFragment());
                break;
            case ZERO_EMI:
                new DialogUtility(this, null, Constants.ZERO_EMI).showDialog();
                break;
            case DOC_UPLOAD:
                openDrawerScreen(new UploadBankStatementFragment());
                break;
            case REWARDS_AND_REFFERRALS:
                // Once the credit line is approved, referrals raise its limit ("increase limit").
                openDrawerScreen(dbCreditLine != null && "Approved".equalsIgnoreCase(dbCreditLine.getFinalApprovalStatus())
                        ? ReferralCreditLimitFragment.Companion.newInstance(false) : new ReferralRewardFragment());
                break;
            case SETTINGS:
                openDrawerScreen(new SettingsFragment());
                break;
            case CONTACT_US:
                openDrawerScreen(new ContactNiraFragment());
                break;
            case SIGNOUT:
                signOut();
                break;
            default:
                break;
        }
    }

    /**
     * Revokes this device's token; the "signOut" result ends the session.
     */
    private void signOut() {
        if (CommonUtility.checkDataConnection(this)) {
            signOutRequested = true;
            showProgressDialog(null);
            RevokeDeviceTokenInputModel input = new RevokeDeviceTokenInputModel(SharedPrefUtil.getDeviceID(this, "deviceToken"));
            new BackgroundTask(this, "signOut", input).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(this, getString(R.string.no_internet));
        }
    }

    /**
     * Opens the screen of the current workflow step as the home screen. A pending
     * "screen_redirect" is honoured once instead; the pre-approval result is shown once after it
     * is approved.
     */
    public void navigateToNextScreenBasedOnWorkFlow() {
        if (screenRedirect != null) {
            String redirect = screenRedirect;
            screenRedirect = null;
            if (Constants.SCREEN_REDIRECT_TO_LOANS.equalsIgnoreCase(redirect)) {
                drawerClickListener(NiraMenuItem.LOANS);
                return;
            } else if (Constants.SCREEN_REDIRECT_TO_REFERRAL.equalsIgnoreCase(redirect)) {
                drawerClickListener(NiraMenuItem.REWARDS_AND_REFFERRALS);
                return;
            }
        }
        List<DBWorkFlowState> states = workFlow != null ? workFlow.getDbWorkFlowStates() : null;
        DBWorkFlowState preApproval = CommonUtility.getWorkFlowState(states, WorkFlowEngineConstants.PRE_APPROVAL);
        String step = workFlow != null && workFlow.getCurrentStep() != null ? workFlow.getCurrentStep() : WorkFlowEngineConstants.PROFILE;
        Fragment fragment;
        if (preApproval != null && "Approved".equalsIgnoreCase(preApproval.getWorkFlowStatus())
                && !CommonUtility.isPreApprovedShownHurrayScreen(this)) {
            CommonUtility.savePreApproved(this);
            fragment = new PreApprovalFragment();
        } else {
            switch (step) {
                case WorkFlowEngineConstants.PRE_APPROVAL:
                case WorkFlowEngineConstants.SOCIAL_CONNECT:
                    fragment = new PreApprovalFragment();
                    break;
                case WorkFlowEngineConstants.WORK_EMAIL:
                case WorkFlowEngineConstants.SELFIE:
                case WorkFlowEngineConstants.SALARY_SLIP:
                case WorkFlowEngineConstants.BANK_STATEMENT:
                case WorkFlowEngineConstants.CIBIL:
                case WorkFlowEngineConstants.KYC:
                    fragment = new DocumentFragment();
                    break;
                case WorkFlowEngineConstants.FINAL_APPROVAL:
                case WorkFlowEngineConstants.CREDIT_CHECK:
                    // The credit-line screen opens the product page itself once the fetched
                    // credit line leaves room for a loan.
                    fragment = new FinalApprovalFragmentNew();
                    break;
                default:
                    if (CommonUtility.didUserCompleteInInPrinciple(dbUser, CommonUtility.getWorkFlowState(states, WorkFlowEngineConstants.PROFILE))) {
                        fragment = ProfileFragment.newInstance(null);
                    } else {
                        fragment = new InInPrincipleFragment();
                    }
                    break;
            }
        }
        setDrawer();
        setTitle(DrawerListAdapter.getMenuNameByMenuItem(NiraMenuItem.HOME, this));
        openDrawerScreen(fragment);
    }

    /**
     * Leaves the document pages for the final-approval screen.
     */
    public void moveToNextScreen() {
        openDrawerScreen(new FinalApprovalFragmentNew());
    }

    /**
     * Starts the upload of SMS, contacts, call log and apps data, limited to what is permitted.
     */
    public void readUserPhoneDetails() {
        Intent intent = new Intent(this, ReadUserPhoneDetailsService.class);
        intent.putExtra("isSMSPermissionGiven",
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED);
        intent.putExtra("isContactPermissionGiven",
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
        startService(intent);
    }

    /**
     * True while a Branch channel or partner code saved within the last day waits to be reported.
     */
    public boolean checkNiraChannelStatusNew() {
        return CommonUtility.isNiraChannelAvailableInPref()
                && !CommonUtility.TTLCompleteCheck(Constants.CHANNEL_TTL, Constants.TTL_CHANNEL_DIALOG, this);
    }

    public void callUpdateNiraChannelLambda() {
        UpdateChannelInput input = new UpdateChannelInput(SharedPrefUtil.getNiraChannel(), SharedPrefUtil.getNiraCampaign(),
                "Customer", SharedPrefUtil.getNiraChannelRemarks(), SharedPrefUtil.getNiraPartnerCode(), SharedPrefUtil.getBranchData());
        new BackgroundTask(this, "UpdateNiraChannel", input).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The channel was saved on the server, so it is not sent again.
     */
    public void OnSuccess() {
        SharedPrefUtil.saveNiraChannel("");
        SharedPrefUtil.saveNiraCampaign("");
    }

    /**
     * The channel stays stored and is sent again on the next profile confirmation.
     */
    public void OnError() {
        NiraLog.d(TAG, "UpdateNiraChannel failed");
    }

    public void showBackButton() {
        backButtonShown = true;
        navigationIcon.setProgress(1f);
        toolbar.setNavigationContentDescription("Back");
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void hideBackButton() {
        backButtonShown = false;
        navigationIcon.setProgress(0f);
        toolbar.setNavigationContentDescription("Menu");
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Back to the drawer look: hamburger, open drawer and the notification bell.
     */
    public void setDrawer() {
        hideBackButton();
        notificationLayout.setVisibility(View.VISIBLE);
    }

    public void hideNotification() {
        notificationLayout.setVisibility(View.GONE);
    }

    public DBUser getDbUser() {
        return dbUser;
    }

    public void setDbUser(DBUser dbUser) {
        this.dbUser = dbUser;
    }

    public DBSalary getDbSalary() {
        return dbSalary;
    }

    public void setDbSalary(DBSalary dbSalary) {
        this.dbSalary = dbSalary;
    }

    public DBAddress getDbAddress() {
        return dbAddress;
    }

    public void setDbAddress(DBAddress dbAddress) {
        this.dbAddress = dbAddress;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    public DBCreditLine getDbCreditLine() {
        return dbCreditLine;
    }

    public void setDbCreditLine(DBCreditLine dbCreditLine) {
        this.dbCreditLine = dbCreditLine;
    }

    public DBBank getBank() {
        return bank;
    }

    public void setBank(DBBank bank) {
        this.bank = bank;
    }

    public Map<String, Long> getDifferentialProcessingFee() {
        return differentialProcessingFee;
    }

    public void setDifferentialProcessingFee(Map<String, Long> differentialProcessingFee) {
        this.differentialProcessingFee = differentialProcessingFee;
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }
}
