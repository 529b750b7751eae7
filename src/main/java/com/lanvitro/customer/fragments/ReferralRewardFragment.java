/*
 * Shows the user's referral code and reward amount, and lets the user pick phone contacts and send
 * them SMS invites. onCreateView wires the views first, then getData observes the view model's
 * combined response. That response fills user and dbUserReferral and starts a background rewards
 * fetch, whose result comes back through onSuccess or onError. The invite button checks
 * READ_CONTACTS and loads the phone book into the shared contacts list, which the adapter, row
 * clicks and select-all all change. The send button turns the selected contact IDs into phone
 * numbers in batches on a handler thread. The static helpers take any SuperFragment, and
 * sendInviteToContacts also serves the credit-limit referral screen.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.ContactsAdapter;
import com.lanvitro.customer.dbModels.DBUserReferral;
import com.lanvitro.customer.model.EmailInput;
import com.lanvitro.customer.model.ReferralRewardsOutputModel;
import com.lanvitro.customer.model.SMSInput;
import com.lanvitro.customer.model.UserContact;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.ReferalViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferralRewardFragment extends SuperReferralFragment implements ContactsAdapter.ItemClickListener {

    private static final String TAG = ReferralRewardFragment.class.getName();
    private Button myDiscountsButton;
    private TextView referralCodeText, referralAmountText, referFriendsInfoText;
    private Button inviteSubmitButton;
    private TextView workingText;
    private String workingLabel;
    LinearLayout shareDialogLayout;
    RecyclerView contactsRecyclerView;
    ContactsAdapter contactsAdapter;
    /**
     * Null until the first invite click loads the phone book. The adapter, onItemClick, select-all
     * and the send button all use this same list, so selection state lives in its UserContact
     * objects.
     */
    ArrayList<UserContact> contacts;
    private View rootView;
    private ReferalViewModel referralViewModel;
    private String referralAmount;
    /**
     * Set by the view-model observer and null until that response arrives; contact loading, the
     * rewards fetch and invites all read it.
     */
    DBUser user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseViewModel getViewModel() {
        // getData reads referralViewModel, so this method must have run before onCreateView. Until then
        // the field is null.
        referralViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ReferalViewModel.class);
        return referralViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rewards, container, false);
        // The hosting activity is cast to MainActivity, and the rewards entry in its navigation
        // drawer is marked as checked.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).navigationView.setCheckedItem(R.id.nav_rewards_and_referral);

        }
        // Order matters: initializeUI must assign every view before getData and the two click
        // binders use them.
        initializeUI();
        getData();
        bindInviteClick();
        bindMyDiscountsClicks();

        return rootView;

    }

    @Override
    SuperFragment getChildFragment() {
        return this;
    }

    private void bindMyDiscountsClicks() {
        myDiscountsButton.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("MY_DISCOUNTS");
            Fragment fragment = new MenuRewardFragment();
            Bundle bundle = new Bundle();
            // The referral code is passed on only when it is known; otherwise the discounts screen
            // gets an empty bundle.
            if (dbUserReferral != null && dbUserReferral.getReferralCode() != null)
                bundle.putString("REFERRAL", dbUserReferral.getReferralCode());
            fragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).fragmentTransaction(fragment, true, true);
            }

        });
        // Tapping the code text starts sharing the referral through other apps.
        referralCodeText.setOnClickListener(view -> {
            shareReferralViaApps();
        });
    }

    private void bindInviteClick() {
        inviteSubmitButton.setOnClickListener(view -> {
            // The invite list is the phone's contacts; a grant replays this click.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 100);
                return;
            }
            // Contacts are read again from the phone book on each click, which replaces the list
            // and drops any earlier selection.
            contacts = getContacts(getActivity(), user);
            contactsAdapter.refreshData(contacts);
            shareDialogLayout.setVisibility(View.VISIBLE);
        });
    }

    private void initializeUI() {
        myDiscountsButton = rootView.findViewById(R.id.tvMyDiscounts);
        referralCodeText = rootView.findViewById(R.id.referral_text);
        referralAmountText = rootView.findViewById(R.id.tvReferralAmount);
        referFriendsInfoText = rootView.findViewById(R.id.tvReferFriendsInfo);
        inviteSubmitButton = rootView.findViewById(R.id.invite_submit);
        workingText = rootView.findViewById(R.id.work_text);
        workingLabel = getString(R.string.working);
        shareDialogLayout = rootView.findViewById(R.id.llShareDialog);
        contactsRecyclerView = rootView.findViewById(R.id.rvContacts);
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // contacts may still be null here; the adapter receives real data later through
        // refreshData on the invite click.
        contactsAdapter = new ContactsAdapter(getActivity(), contacts);
        contactsRecyclerView.setAdapter(contactsAdapter);
        contactsAdapter.setClickListener(this::onItemClick);
        // The same amount fills both texts; for an amount of "100", the header reads the rs string
        // followed by "100/-".
        referralAmount = CommonUtility.getReferralAmount();
        referralAmountText.setText(String.format("%s %s/-", getString(R.string.rs), referralAmount));
        referFriendsInfoText.setText(String.format(getString(R.string.referal_text), referralAmount));
        Button sendInviteBtn = rootView.findViewById(R.id.btnSendInvite);
        Button cancelBtn = rootView.findViewById(R.id.btnCancel);
        CheckBox selectAll = rootView.findViewById(R.id.btnSelectAll);
        // The contact picker panel stays hidden until the invite button has loaded contacts.
        shareDialogLayout.setVisibility(View.GONE);
        TextView tvTip = rootView.findViewById(R.id.tvTip);

        tvTip.setText(String.format(getString(R.string.tip_for_referral), CommonUtility.getMinSalaryAllowed()));
        selectAll.setOnCheckedChangeListener(new ReferralRewardCheckedListener(this));
        workingText.setOnClickListener(view -> showWorkingHint(getActivity(), this, "referral"));
        // Once a send-to-all has been recorded, select-all is cleared and hidden, so later sends
        // go only to contacts picked by hand.
        if (SharedPrefUtil.getInviteSentToAll()) {
            selectAll.setChecked(false);
            setAllContactsSelected(false);
            selectAll.setVisibility(View.GONE);
        }
        sendInviteBtn.setOnClickListener(v -> {
            // A checked select-all is saved to shared prefs before sending, and that saved flag
            // hides the box on later views.
            if (selectAll.isChecked()) {
                NiraFirebase.shared.logEvent("MENU_INVITE_SENT_ALL");
                SharedPrefUtil.saveInviteSentToAll();
            } else {
                NiraFirebase.shared.logEvent("MENU_INVITE_SENT_SELECTED");
            }
            ArrayList<String> contactList = getSelectedContactIds(contacts);
            // With nothing selected the user only gets a toast, and no thread is started.
            if (contactList == null || contactList.isEmpty()) {
                CommonUtility.showToast(getActivity(), getString(R.string.select_contact));
                return;
            }
            int batchSize = 50;
            int batcharraySize = contactList.size();
            // Each tap starts its own HandlerThread; posted batches run one after another on its
            // looper, off the UI thread.
            HandlerThread handlerThread = new HandlerThread("newHandlerThread");
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());

            // Invites are sent in batches of 50 contacts on a background thread
            int startIdx = 0;
            int endIdx = batchSize;
            try {
                // With 120 selected IDs the loop posts [0,50) and [50,100), and the tail post
                // below sends [100,120). With exactly 50 IDs the loop is skipped and the tail
                // sends [0,50), so the tail is never empty.
                while (endIdx < batcharraySize) {
                    // The lambdas can capture only effectively final locals, and startIdx and
                    // endIdx change on every pass, so each pass takes copies.
                    int finalStartIdx = startIdx;
                    int finalEndIdx = endIdx;
                    handler.post(() -> {
                        // The batch is copied out of the subList view into a list of its own
                        // before it is sent.
                        ArrayList<String> sublist = new ArrayList<>(contactList.subList(finalStartIdx, finalEndIdx));
                        sendInviteToContacts(sublist, getActivity(), this, user);
                    });
                    startIdx += batchSize;
                    endIdx += batchSize;
                }
                int finalStartIdx = startIdx;
                handler.post(() -> {
                    ArrayList<String> sublist = new ArrayList<>(contactList.subList(finalStartIdx, batcharraySize));
                    sendInviteToContacts(sublist, getActivity(), this, user);
                });
                // quitSafely lets the batches already posted run before the looper stops, so
                // calling it right after posting drops no invites.
                handlerThread.quitSafely();
                // The batches may still be running when the toast and the WhatsApp dialog below
                // appear; the UI does not wait for them.
                WorkFlow workFlow = ((MainActivity) getActivity()).getWorkFlow();
                // When a workflow step exists, it is added to the event name; a step "X" logs
                // "REFERED_AT_X".
                if (workFlow != null && CommonUtility.isValidString(workFlow.getCurrentStep())) {
                    NiraFirebase.shared.logEvent("REFERED_AT_" + workFlow.getCurrentStep());
                }
                NiraFirebase.shared.logReferalEvent(contactList.size(), "SHARE_INVITE_SENT");
                shareDialogLayout.setVisibility(View.GONE);
                CommonUtility.showToast(getActivity(), getString(R.string.referral_invite_sent));
                showWhatsappReferralDialog(getActivity());
            } catch (NullPointerException ex) {
                NiraLog.printStackTraceDev(ex);
            }
        });


        cancelBtn.setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("SHARE_INVITE_CANCEL");
            shareDialogLayout.setVisibility(View.GONE);
        });
        LinearLayout llMoney = rootView.findViewById(R.id.llMoney);
        AnimationUtility.zoomView(llMoney, getActivity());

    }

    @Override
    public void onItemClick(View view, int position) {
        // Flips the selection of the tapped row's contact in the shared list that the send button
        // reads.
        UserContact tmp = contacts.get(position);
        tmp.setSelected(!tmp.isSelected());
        contacts.get(position).setSelected(tmp.isSelected());
    }

    /**
     * Called with false when select-all is hidden, and also given to the select-all listener. It
     * does nothing before contacts are loaded; otherwise it sets every contact and redraws the
     * list.
     */
    final void setAllContactsSelected(boolean selected) {
        if (contacts == null) return;
        for (UserContact contact : contacts) {
            contact.setSelected(selected);
        }
        contactsAdapter.refreshData(contacts);
    }

    private void getData() {
        // Earlier observers are removed first. Otherwise a recreated view would add a second
        // observer on the same fragment, and each response would run setData and the rewards fetch
        // twice.
        referralViewModel.getZipResponse().removeObservers(this);
        referralViewModel.getZipResponse().observe(this, response -> {
            try {
                user = response.getUser();
                dbUserReferral = response.getDbUserReferral();
                setData();
                fetchReferralRewards();
            } catch (NullPointerException e) {
                NiraLog.printStackTraceDev(e);
            }
        });
    }

    private void fetchReferralRewards() {
        try {
            if (CommonUtility.checkDataConnection(getActivity())) {
                // The "ReferralRewards" task is keyed by the user ID, and its result comes back
                // through onSuccess or onError. A null user throws here, and the catch below only
                // logs it.
                new BackgroundTask(getActivity(), this, "ReferralRewards", user.getUserID()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            }
        } catch (NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    /**
     * Shows the referral code whenever one exists, and tags the referral record with the user ID
     * when a user is present. The discounts button follows the stored "ref_amount_pref" value and
     * is visible only when that value is above 0.
     */
    private void setData() {
        if (user != null) {
            if (dbUserReferral != null && dbUserReferral.getReferralCode() != null)
                dbUserReferral.setUserId(user.getUserID());
            if (dbUserReferral != null && dbUserReferral.getReferralCode() != null)
                referralCodeText.setText(dbUserReferral.getReferralCode());
            NiraLog.d(TAG, "referral");
        }
        if (dbUserReferral != null && dbUserReferral.getReferralCode() != null)
            referralCodeText.setText(dbUserReferral.getReferralCode());
        NiraLog.d(TAG, "referral");
        if (CommonUtility.getSharedPref(getActivity()).getLong("ref_amount_pref", 0) > 0) {
            myDiscountsButton.setVisibility(View.VISIBLE);
        } else {
            myDiscountsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Also usable from other screens. Key "referral" shows the message with the per-referral
     * amount, and any other key shows the credit-limit message under the same title. The dialog
     * appears only when activity is non-null and the fragment is still added, and the close icon
     * dismisses it.
     */
    public static void showWorkingHint(Activity activity, Fragment fragment, String key) {
        NiraFirebase.shared.logEvent("SHARE_HINT");
        if (activity != null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View workingView = inflater.inflate(R.layout.layout_processing_fee_hint, null, false);
            dialog.setView(workingView);
            ImageView closeDialdog = workingView.findViewById(R.id.close_processing_fee);
            TextView alertTitle = workingView.findViewById(R.id.text_alert_title);
            TextView alertMessage = workingView.findViewById(R.id.text_message);
            if ("referral".equals(key)) {
                alertMessage.setText(String.format(activity.getString(R.string.refer_more_friend), CommonUtility.getReferralAmount()));
                alertTitle.setText(activity.getString(R.string.working));
            } else {
                alertMessage.setText(String.format(activity.getString(R.string.refer_more_friend_credit_limit)));
                alertTitle.setText(activity.getString(R.string.working));
            }
            AlertDialog alertDialog = dialog.create();
            closeDialdog.setOnClickListener(v -> {
                if (alertDialog != null) alertDialog.dismiss();
            });
            if (alertDialog != null && fragment.isAdded())
                alertDialog.show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant replays the invite click. A denial, or an empty result from a cancelled request,
        // shows a toast only while the fragment is still attached. The request code is not
        // checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            inviteSubmitButton.performClick();
        } else if (isAdded()) {
            CommonUtility.showToast(getActivity(), getString(R.string.provide_permission));
        }
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally
     * tied to {@link Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics as "referral" each time it resumes.
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "referral", null);
    }

    /**
     * Acts only while the fragment is attached. A rewards result sets the discounts button from
     * its total and saves the result. Any result then runs setData, which sets the button again
     * from the stored pref, so that pref decides the final state.
     */
    public void onSuccess(Object result) {
        if (getActivity() != null && isAdded()) {
            try {
                if (result instanceof ReferralRewardsOutputModel) {
                    ReferralRewardsOutputModel referralRewardsOutputModel = (ReferralRewardsOutputModel) result;
                    if (referralRewardsOutputModel.getTotalRewardAmount() > 0) {
                        myDiscountsButton.setVisibility(View.VISIBLE);
                    } else {
                        myDiscountsButton.setVisibility(View.GONE);
                    }
                    SharedPrefUtil.saveReferralDiscountData(referralRewardsOutputModel);
                }
                setData();
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }

    }

    /**
     * Errors from the background tasks are only logged, and nothing on screen changes.
     */
    public void onError(Object error) {
        try {
            NiraLog.d("Reward_Fragment_on_error", "" + error);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Runs on the handler thread, once for each batch. It turns the batch's contact IDs into
     * unique phone numbers and picks a category: "MENU_REFERAL", or "CREDIT_LIMIT_REFERAL" plus a
     * summary email for the credit-limit screen. It then starts a "SendSMSService" task with the
     * share URL, and a missing user sends an empty user ID.
     */
    public static void sendInviteToContacts(ArrayList<String> phoneArray, Activity activity, SuperFragment fragment, DBUser dbUser) {
        if (activity == null && !fragment.isAdded()) return;
        ArrayList<String> mobileNumbers = getPhoneNumbersFromContactIds(activity, phoneArray);
        // Outside production the looked-up numbers are dropped and two fixed numbers are sent
        // instead.
        if (!CommonUtility.isProdEnv()) {
            mobileNumbers.clear();
            mobileNumbers = new ArrayList<>();
            mobileNumbers.add("9999900001");
            mobileNumbers.add("9999900002");
        }
        String shareUrl = createSMSShareURL(activity, dbUser);
        String category = "MENU_REFERAL";
        if (fragment instanceof ReferralCreditLimitFragment) {
            sendEmailToGrowthTeam(activity, fragment, mobileNumbers, dbUser);
            category = "CREDIT_LIMIT_REFERAL";
        }
        String userId = "";
        if (dbUser != null) {
            userId = dbUser.getUserID();
        }
        SMSInput sMSInput = new SMSInput("MOBILE_NOS", shareUrl, mobileNumbers, userId, category);
        new BackgroundTask(activity, fragment, "SendSMSService", sMSInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Reads every contact row and keeps those that have a display name and at least one phone
     * number. Each kept entry carries its contact ID and an empty phone list; the numbers are
     * looked up later by ID. Any exception stops the scan and returns the contacts read so far,
     * and the finally block closes the cursor.
     */
    public static ArrayList<UserContact> getContacts(Activity activity, DBUser dbUser) {
        ArrayList<UserContact> phoneBooks = new ArrayList<>();
        ContentResolver cr = activity.getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        if (cur != null) {
            try {
                while (cur.moveToNext()) {
                    ArrayList<String> phones = new ArrayList<>();
                    String contactId = cur.getString(cur
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cur
                            .getString(cur
                                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    if (name != null) {
                        // HAS_PHONE_NUMBER comes back as a string, so it is parsed, and any value
                        // above 0 counts as having a number.
                        if (Integer
                                .parseInt(cur.getString(cur
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {

                            UserContact phoneBook = new UserContact(true, name, phones, null, null, null, contactId, null);
                            if (dbUser != null) {
                                phoneBook.setUserID(dbUser.getUserID());
                                phoneBook.setUpdatedBy(dbUser.getFirstName());
                            }
                            phoneBooks.add(phoneBook);
                            // Outside production the scan stops at the first match, renames it
                            // "dummy user" and returns before sorting.
                            if (!CommonUtility.isProdEnv()) {
                                phoneBook.setName("dummy user");
                                return phoneBooks;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                NiraLog.printStackTrace(ex);
            } finally {
                cur.close();
            }
        }
        // The result is ordered by UserContactComparator before the adapter shows it.
        Collections.sort(phoneBooks, new UserContact().new UserContactComparator());
        return phoneBooks;
    }

    /**
     * Collects the IDs of selected contacts in list order; an empty result means nothing was
     * ticked.
     */
    public static ArrayList<String> getSelectedContactIds(ArrayList<UserContact> contacts) {
        ArrayList<String> contactArray = new ArrayList<>();
        for (UserContact contact : contacts) {
            if (contact.isSelected()) contactArray.add(contact.getContactID());
        }
        return contactArray;
    }

    /**
     * Runs one query per contact ID and returns an empty list when activity is null. Dashes and
     * whitespace are stripped, so "12-345 67890" becomes "1234567890" before the validity check.
     * The HashSet drops numbers shared by several contacts, so the returned order need not match
     * the input.
     */
    public static ArrayList<String> getPhoneNumbersFromContactIds(Activity activity, ArrayList<String> contactids) {
        ArrayList<String> phoneNumbers = new ArrayList<>();
        Set<String> phoneNumbersSet = new HashSet<>();
        if (activity == null) return phoneNumbers;
        for (String id : contactids) {
            Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
            if (phones != null && phones.getCount() > 0) {
                while (phones.moveToNext()) {
                    String mobileNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    mobileNo = mobileNo.replaceAll("-", "").replaceAll("\\s", "");
                    if (CommonUtility.isValidPhoneNumber(mobileNo)) {
                        phoneNumbersSet.add(mobileNo.trim());
                    }
                }
            }
            // Every cursor that was opened is closed here, including those with no rows.
            if (phones != null) phones.close();
        }
        phoneNumbers.addAll(phoneNumbersSet);
        return phoneNumbers;
    }

    /* send email to growth team */
    public static void sendEmailToGrowthTeam(Activity activity, SuperFragment fragment, ArrayList<String> mobileNumbers, DBUser dbUser) {
        String subject = " New user referred from credit line " + CommonUtility.getCurrentDate();
        String emailToId = CommonUtility.isProdEnv() ? "engineering@company.example , growth@company.example" : "developer.one@company.example, developer.two@company.example";
        StringBuilder numbers = new StringBuilder();
        for (String number : mobileNumbers) {
            numbers.append("<li>");
            numbers.append(number);
            numbers.append("</li>");
        }
        String emailBody = "<p>user id: USER_ID</p> <p>user number: MOBILE</p><p>user name: USER_NAME</p><p>Organisation: COMPANY</p><p>referred to:</p>";
        // If the user, or its ID, mobile or organisation, is null, replace throws; the catch logs
        // it and the remaining placeholders stay as literal text.
        try {
            emailBody = emailBody.replace("USER_ID", dbUser.getUserID());
            emailBody = emailBody.replace("MOBILE", dbUser.getMobileNo());
            emailBody = emailBody.replace("USER_NAME", dbUser.getFirstName() + " " + dbUser.getLastName());
            emailBody = emailBody.replace("COMPANY", dbUser.getOrganizationID());
        } catch (NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
        String emailBodyFinal = emailBody + "<ul>" + numbers + "</ul>";

        EmailInput emailInput = new EmailInput(emailBodyFinal, emailToId, subject);
        new BackgroundTask(activity, fragment, "SendEmailToNira", emailInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
