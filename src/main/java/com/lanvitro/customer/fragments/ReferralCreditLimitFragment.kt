/*
 * Runs a referral screen that shows the user's referral code, lets them pick phone contacts to
 * invite, sends those invites in batches of 50 on a background thread, and saves a support contact
 * into the device address book. onCreateView inflates the layout and calls getData, which observes
 * the view model's zipResponse through ReferralZipObserver, so getViewModel must already have
 * assigned referralViewModel. initializeUI then looks up views through rootView and wires the
 * listener classes, each of which gets this fragment. Contacts only load after READ_CONTACTS is
 * granted (request 100), and the support contact is only saved after WRITE_CONTACTS is granted
 * (request 200). Both requests come back through onRequestPermissionsResult.
 */
package com.lanvitro.customer.fragments

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.ContentProviderOperation
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.ContactsContract
import android.provider.ContactsContract.RawContacts
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.lanvitro.customer.R
import com.lanvitro.customer.activity.MainActivity
import com.lanvitro.customer.adapters.ContactsAdapter
import com.lanvitro.customer.application.NiraApplication
import com.lanvitro.customer.dbModels.DBNBFCMapping
import com.lanvitro.customer.model.ReferralScoreOutputModel
import com.lanvitro.customer.model.UserContact
import com.lanvitro.customer.room.data.DBUser
import com.lanvitro.customer.tasks.BackgroundTask
import com.lanvitro.customer.utility.AnimationUtility
import com.lanvitro.customer.utility.CommonUtility
import com.lanvitro.customer.utility.NiraFirebase
import com.lanvitro.customer.utility.NiraLog
import com.lanvitro.customer.utility.SharedPrefUtil
import com.lanvitro.customer.viewModel.BaseViewModel
import com.lanvitro.customer.viewModel.ReferalViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReferralCreditLimitFragment : SuperReferralFragment(), ContactsAdapter.ItemClickListener {

    /**
     * Returns this fragment itself as the child fragment.
     */
    override fun getChildFragment(): SuperFragment {
        return this
    }

    /**
     * Set in onCreateView. Every findViewById here goes through it, so initializeUI and
     * setupReferralCode find nothing before the view is inflated.
     */
    private var rootView: View? =null
    
    private var howItWorksText: TextView? = null
    private var referNowButton: Button? = null
    private var scrollView: ScrollView? = null
    internal var dialog: LinearLayout? = null
    private var successLayout: LinearLayout? = null
    private var saveContactButton: Button? = null
    private var myReferralsButton: Button? = null
    /**
     * Contact list whose selection state lives in each UserContact's isSelected flag. It stays
     * null until WorkCursor.onPostExecute fills it, and until then selectAll does nothing and
     * onItemClick ignores clicks.
     */
    internal var dbPhoneBooks: ArrayList<UserContact>? = null
    internal var adapter: ContactsAdapter? = null
    private var contactsRecyclerView: RecyclerView? = null
    private var nbfcMapping: DBNBFCMapping? = null
    /**
     * Null when the fragment has no arguments. initializeUI only checks for true, so null acts as
     * false.
     */
    private var showBackButton: Boolean? = null

    internal var dbUser: DBUser? = null

    private var referralViewModel: ReferalViewModel? = null
    internal var referralScore: ReferralScoreOutputModel? = null



    /**
     * With no data connection, only a no-internet toast is shown. Otherwise a BackgroundTask
     * tagged "FetchReferralScore" runs on the shared AsyncTask thread pool.
     */
    internal fun fetchReferralScore(){
        if (CommonUtility.checkDataConnection(activity)){
            BackgroundTask(activity, this, "FetchReferralScore", null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }else{
            CommonUtility.showToast(activity,getString(R.string.no_internet))
        }
    }


    /**
     * Returns early when dbUser is null, which leaves the code view without its share click
     * listener. The text is replaced only when both a referral code and the view exist; otherwise
     * the layout's own text stays.
     */
    private fun setupReferralCode(){
        val referralCodeText = rootView?.findViewById<TextView>(R.id.referralCode)
        dbUser?: return
        val referralCode = dbUserReferral?.referralCode
        if (referralCode != null && referralCodeText != null){
            referralCodeText?.text = dbUserReferral?.referralCode
        }
        referralCodeText?.setOnClickListener(ShareReferralClickListener(this))
    }

    /**
     * If invites were already sent to everyone, all selections are cleared before the list is
     * redrawn. The progress dialog is dismissed just before the share dialog becomes visible.
     */
    private fun showContacts() {


        if (SharedPrefUtil.getInviteSentToAll()){
            selectAll(false)
        }
        NiraFirebase.shared.logEvent("CREDIT_INVITE_OPENED")
        adapter?.refreshData(dbPhoneBooks)
        dismissProgressDialog()
        dialog?.visibility = View.VISIBLE
    }
    
    /**
     * Removing earlier observers before observing again keeps repeated calls, one per
     * onCreateView, from stacking several ReferralZipObservers on the same LiveData.
     */
    fun getData(){
        // referralViewModel is assigned only in getViewModel, so that must have run before this;
        // otherwise the !! throws.
        referralViewModel!!.zipResponse.removeObservers(this)
        referralViewModel!!.zipResponse.observe(this, ReferralZipObserver(this))
    }

    /**
     * Gets the ReferalViewModel scoped to this fragment from the provider factory and stores it,
     * because getData reads it.
     */
    override fun getViewModel(): BaseViewModel? {
        referralViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ReferalViewModel::class.java)
        return referralViewModel
    }

    /**
     * Casts the host activity to MainActivity, so hosting this fragment in any other activity
     * throws a ClassCastException here.
     */
    fun initializeUI() {
        if (activity != null) {
            if (showBackButton == true) {
                (activity as MainActivity).hideNotification()
                (activity as MainActivity).showBackButton()
            }
            (activity as MainActivity).title = getString(R.string.Rewards_and_Referrals)
        }
        howItWorksText = rootView?.findViewById(R.id.tvHowItWorks)

        referNowButton = rootView?.findViewById(R.id.btnReferNow)
        adapter = ContactsAdapter(activity, dbPhoneBooks)

        contactsRecyclerView = rootView?.findViewById<RecyclerView>(R.id.rvContacts)
        contactsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = ContactsAdapter(activity, dbPhoneBooks)
        dialog = rootView?.findViewById<LinearLayout>(R.id.llShareDialog)
        scrollView = rootView?.findViewById<ScrollView>(R.id.scroll_referal_view)
        successLayout = rootView?.findViewById<LinearLayout>(R.id.llReferalSuccessfull)
        saveContactButton = rootView?.findViewById(R.id.btnSaveContact)
        myReferralsButton = rootView?.findViewById(R.id.btnMyReferrals)
        val contactNumberText = rootView?.findViewById<TextView>(R.id.tvcontact)

        val tipText = rootView?.findViewById<TextView>(R.id.tvTip)
        if (tipText != null) {
            val string = getString(R.string.tip_for_referral)
            val s = String.format(string, CommonUtility.getMinSalaryAllowed())
            tipText.text = s
        }

        setupReferralCode()




        contactsRecyclerView?.adapter = adapter
        adapter?.setClickListener(ContactItemClickListener(this))

        AnimationUtility.zoomView(rootView?.findViewById<ImageView>(R.id.rupeeNote), activity)

        val sendInviteButton = rootView?.findViewById<Button>(R.id.btnSendInvite)
        val cancelButton = rootView?.findViewById<Button>(R.id.btnCancel)
        val selectAllCheckBox = rootView?.findViewById<CheckBox>(R.id.btnSelectAll)




        // Start state: the contact share dialog and the success layout are hidden, and only the
        // main scroll content is shown.
        dialog?.visibility = View.GONE
        scrollView?.visibility = View.VISIBLE
        successLayout?.visibility = View.GONE
        selectAllCheckBox?.setOnCheckedChangeListener(SelectAllCheckListener(this))

        cancelButton?.setOnClickListener(CreditInviteCancelListener(this))


        // Once invites have gone to everyone, select-all is unchecked and hidden, and every
        // contact starts deselected.
        if (SharedPrefUtil.getInviteSentToAll()){
            selectAllCheckBox?.setChecked(false)
            selectAll(false)
            selectAllCheckBox?.visibility = View.GONE
        }

        sendInviteButton?.setOnClickListener(InviteSentClickListener(this, selectAllCheckBox))
        saveContactButton?.setOnClickListener(SaveContactClickListener(this))


        // Loads the NBFC mapping on an IO thread and handles it on the main thread. On success or
        // error the contact number text is set; an error stores a null mapping, so a null nbfc is
        // passed.
        val instance = NiraApplication.getInstance()
        instance.niraRepository.findNBFCMapping()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<DBNBFCMapping> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(nbfcMapping: DBNBFCMapping) {
                        this@ReferralCreditLimitFragment.nbfcMapping = nbfcMapping
                        contactNumberText?.text = CommonUtility.getNiraDisbursalContactNumber(this@ReferralCreditLimitFragment.nbfcMapping?.nbfc)
                    }

                    override fun onError(e: Throwable) {
                        this@ReferralCreditLimitFragment.nbfcMapping = null
                        contactNumberText?.text = CommonUtility.getNiraDisbursalContactNumber(this@ReferralCreditLimitFragment.nbfcMapping?.nbfc)
                        NiraLog.printStackTrace(e)
                    }
                })

        myReferralsButton?.setOnClickListener(CreditRewardClickListener(this))

    }

    /**
     * Loads the phone's contacts for the given user off the main thread.
     */
    inner class WorkCursor(var activity: Activity, var user: DBUser) : AsyncTask<Void, Any, ArrayList<UserContact>>() {

        override fun doInBackground(vararg cursors: Void): ArrayList<UserContact> {
            return ReferralRewardFragment.getContacts(activity, user)
        }

        override fun onPostExecute(result: ArrayList<UserContact>) {
            super.onPostExecute(result)
            // The fragment may have been detached while contacts loaded; without an activity there
            // is nothing to show.
            if (this@ReferralCreditLimitFragment.activity == null) {
                return
            }
            this@ReferralCreditLimitFragment.dbPhoneBooks = ReferralRewardFragment.getContacts(this@ReferralCreditLimitFragment.activity!!,
                    this@ReferralCreditLimitFragment.dbUser)
            showContacts()
        }
    }



    fun inviteFriends() {
        // The invite list is the phone's contacts; a grant (request 100) comes back here.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 100)
            return
        }
        // dbUser must be set here, or the !! throws.
        WorkCursor(activity!!, dbUser!!).execute()
    }


    /**
     * Reads the flag that newInstance stored under SHOW_BACK_BUTTON.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            showBackButton = arguments?.getBoolean("SHOW_BACK_BUTTON")
        }



    }

    /**
     * Records the analytics screen name, inflates the layout into rootView, and subscribes to the
     * view model through getData before returning the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        NiraFirebase.shared.setCurrentScreenName(activity, "referral_credit", null)

        rootView = inflater.inflate(R.layout.fragment_referral_credit_limit , container, false)
        getData()

        return rootView
    }







    /**
     * Flips the selection flag of the contact at the clicked position. An out-of-range position
     * makes ArrayList.get throw. The adapter is not refreshed here.
     */
    override fun onItemClick(view: View, position: Int) {

        val selectedContact = dbPhoneBooks?.get(position)
        if (selectedContact != null) {
            selectedContact.isSelected = !selectedContact.isSelected
            val updatedContact = dbPhoneBooks?.get(position)
            if (updatedContact != null) {
                updatedContact.isSelected = selectedContact.isSelected
            }
        }
    }

    /**
     * A grant retries the action behind its request code: 100 reruns inviteFriends and 200 reruns
     * saveContact. A denial or an empty result array shows a permission toast, but only while the
     * fragment is still attached.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 100) {
                inviteFriends()
            } else if (requestCode == 200) {
                saveContact(activity)
            }
        } else if (isAdded) {
            CommonUtility.showToast(activity, getString(R.string.provide_permission))
        }
    }

    /**
     * Results of any other type are ignored. A null totalCount makes the !! throw a
     * NullPointerException, which the catch below logs.
     */
    fun onSuccess(outputObject: Any) {
        if (activity == null) {
            return
        }
        try {
            if (outputObject !is ReferralScoreOutputModel) {
                return
            }
            referralScore = outputObject
            val totalCount = referralScore?.totalCount!!
            if (totalCount > 0) {
                // User has already invited, redirect to my referrals screen
                myReferralsButton?.performClick()
            }

        } catch (e: Exception) {
            NiraLog.printStackTrace(e)
        }

    }


    /**
     * With 120 selected contacts, the loop posts the ranges 0–50 and 50–100. runnableEnd then
     * becomes 150, which is not below 120, so the final batch posts 100–120. With exactly 50
     * contacts the loop never runs and a single final batch covers 0–50.
     */
    fun sendInvite() {
        // Sends invites to the selected contacts in batches of 50
        val selectedContactIds = ReferralRewardFragment.getSelectedContactIds(dbPhoneBooks)
        if (selectedContactIds == null || selectedContactIds.isEmpty()) {
            CommonUtility.showToast(activity, getString(R.string.select_contact))
            return
        }

        val contactsCount = selectedContactIds.size
        val initialLimit = 50
        var runnableStart = 0
        var runnableEnd = initialLimit
        // Each call starts its own HandlerThread. Its looper runs the posted batches one at a time
        // in posting order, and the quit posted last stops the thread only after every batch has
        // run.
        val thread = HandlerThread("newHandlerThread")
        thread.start()
        val handler = Handler(thread.looper)
        try {
            while (runnableEnd < contactsCount) {
                handler.post(InviteContactsRunnable(this@ReferralCreditLimitFragment, selectedContactIds, runnableStart, runnableEnd))
                runnableStart = runnableEnd
                runnableEnd += initialLimit
            }
            handler.post(InviteContactsBatchRunnable(this@ReferralCreditLimitFragment, selectedContactIds, runnableStart, contactsCount))
            handler.post { thread.quit() }
            // The event, toast, success screen and WhatsApp dialog follow right after posting,
            // without waiting for the batches to finish.
            NiraFirebase.shared.logReferalEvent(contactsCount, "CREDIT_INVITE_SENT")
            CommonUtility.showToast(activity, getString(R.string.referral_invite_sent))
            showReferalSuccessScreen()
            showWhatsappReferralDialog(activity)
        } catch (e: NullPointerException) {
            NiraLog.printStackTraceDev(e)
        }

    }

    /**
     * Depends on initializeUI having already looked up howItWorksText and referNowButton;
     * otherwise the safe calls skip both.
     */
    fun setOnClickListeners(){
        howItWorksText?.setOnClickListener (CreditLimitHintClickListener(this))
        referNowButton?.setOnClickListener(InviteFriendsClickListener(this))

    }

    /**
     * Replaces both the share dialog and the main content with the success layout.
     */
    fun showReferalSuccessScreen() {
        dialog?.visibility = View.GONE
        scrollView?.visibility = View.GONE
        successLayout?.visibility = View.VISIBLE
    }


    /**
     * Sets every contact to the given flag and redraws the list. Does nothing while contacts are
     * unloaded.
     */
    internal fun selectAll(flag: Boolean) {
        val contacts = dbPhoneBooks ?: return
        for (contact in contacts) {
            contact.isSelected = flag
        }
        adapter?.refreshData(dbPhoneBooks)

    }

    /**
     * Without WRITE_CONTACTS this only requests it (code 200); onRequestPermissionsResult calls
     * back here after a grant.
     */
    internal fun saveContact(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_CONTACTS), 200)
            return
        }
        // A null mapping passes a null nbfc when getting the number.
        val contactNumber = CommonUtility.getNiraDisbursalContactNumber(nbfcMapping?.nbfc)

        val operations = ArrayList<ContentProviderOperation>()

        // The first operation creates a raw contact with no sync account. The later inserts depend
        // on its position in the batch.
        operations.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .build())

        // The back reference 0 fills RAW_CONTACT_ID with the id produced by operation 0, which
        // attaches the name, phone and email rows to the new raw contact. Reordering the
        // operations would break these links.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "Acme Support")
                .build())

        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contactNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build())

        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, "support@acme.example")
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .build())

        // The saved toast is shown once applyBatch succeeds; a failure shows a toast with the
        // exception message instead.
        try {

            val resolver = activity.contentResolver
            resolver?.applyBatch(ContactsContract.AUTHORITY, operations)
            CommonUtility.showToast(activity, activity.getString(R.string.contact_saved))
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtility.showToast(activity, "Exception: " + e.message)
        }

    }

    /**
     * newInstance puts the back-button flag in the arguments so that onCreate can read it.
     */
    companion object {
        fun newInstance(showBackButton: Boolean): ReferralCreditLimitFragment {
            val fragment = ReferralCreditLimitFragment()
            val args = Bundle()
            args.putBoolean("SHOW_BACK_BUTTON", showBackButton)
            fragment.arguments = args
            return fragment
        }
    }
}
