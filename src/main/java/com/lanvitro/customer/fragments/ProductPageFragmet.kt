/*
 * Shows the credit-line product page, with limit, tenure and interest figures for the cash and
 * zero-percent EMI offers. Each time the fragment starts it sets the title, observes the view
 * model's productViewResponse, and launches background tasks for vendor details and the credit
 * line. Results come back through onSuccess, which may move on to the final-approval screen and
 * then calls initializeUI. initializeUI wires the buttons and calls setData, which fills the views
 * from the shared fields dbCreditLine and vendors. The binding must exist from onCreateView before
 * those calls can touch any view.
 */
package com.lanvitro.customer.fragments

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvitro.customer.R
import com.lanvitro.customer.activity.MainActivity
import com.lanvitro.customer.databinding.FragmentProductPageFragmetBinding
import com.lanvitro.customer.dbModels.DBNBFCMapping
import com.lanvitro.customer.model.CreditLineOutput
import com.lanvitro.customer.model.Event
import com.lanvitro.customer.model.Status
import com.lanvitro.customer.room.data.DBCreditLine
import com.lanvitro.customer.room.data.DBLoan
import com.lanvitro.customer.room.data.DBUser
import com.lanvitro.customer.room.data.Vendor
import com.lanvitro.customer.tasks.BackgroundTask
import com.lanvitro.customer.utility.CommonUtility
import com.lanvitro.customer.utility.DialogUtility
import com.lanvitro.customer.utility.NiraFirebase
import com.lanvitro.customer.utility.NiraLog
import com.lanvitro.customer.viewModel.ProductPageViewModel
import com.lanvitro.customer.viewModel.BaseViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Use the [ProductPageFragmet.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProductPageFragmet : SuperFragment(), View.OnClickListener {
    private var firstArgument: String? = null
    private var secondArgument: String? = null

    private var interactionListener: OnFragmentInteractionListener? = null
    var dbCreditLine: DBCreditLine? = null
    var dbNBFCMapping: DBNBFCMapping? = null
    var vendors: List<Vendor>? = null
    private var productViewModel: ProductPageViewModel? = null
    var dbLoans: List<DBLoan>? = null

    private var binding: FragmentProductPageFragmetBinding? = null

    /**
     * Checks connectivity before starting the credit-line task. When the activity is gone or there
     * is no connection, it closes the progress dialog, shows a toast and returns without starting
     * the task. Any exception is logged and not rethrown.
     */
    fun fetchCreditline() {
        try {
            if (activity == null || !CommonUtility.checkDataConnection(activity)) {
                dismissProgressDialog()
                CommonUtility.showToast(activity, getString(R.string.no_internet))
                return
            }
            BackgroundTask(activity, this, "fetchCreditLine", null)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: Exception) {
            NiraLog.printStackTrace(e)
        }
    }

    /**
     * Starts the vendor task right away, with no connectivity check and no try/catch.
     */
    fun fetchVendorDetails() {
        BackgroundTask(activity, this, "vendorDetails", null)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Removes earlier observers first, so calling this on every onStart leaves only one observer
     * attached. The !! needs getViewModel to have already assigned productViewModel.
     */
    fun getDataFromLocalDB() {
        productViewModel!!.productViewResponse.removeObservers(this)
        productViewModel!!.productViewResponse.observe(this, ProductPageObserver(this))
    }

    /**
     * Gets the fragment-scoped ProductPageViewModel from the factory and keeps it in
     * productViewModel, so getDataFromLocalDB can use it.
     */
    override fun getViewModel(): BaseViewModel? {
        productViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ProductPageViewModel::class.java)
        return productViewModel
    }

    /**
     * The isAdded guard stops work when an asynchronous result arrives after the fragment has been
     * removed.
     */
    fun initializeUI() {
        if (!isAdded) return
        binding?.btnApplyNowZero?.setOnClickListener(this)

        binding?.btnApplyNowCredit?.setOnClickListener(this)

        binding?.btnViewProcessCredit?.setOnClickListener(this)
        binding?.btnViewProcessZero?.setOnClickListener(this)

        binding?.tvViewMore?.setOnClickListener(this)
        setData()
    }

    fun onButtonPressed(uri: Uri) {
        if (interactionListener != null) {
            interactionListener!!.onFragmentInteraction(uri)
        }
    }

    /**
     * Each branch logs an analytics event and then pushes a new fragment through MainActivity. A
     * host that is not MainActivity, or no host at all, makes the cast throw.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnApplyNowZero -> {
                NiraFirebase.shared.logEvent("PRODUCT_APPLY_ZERO")
                (activity as MainActivity).fragmentTransaction(ZeroPctEMIFragment(), true, true)
            }

            R.id.tvViewMore -> {
            }

            // The zero-percent walkthrough is built with the "ZeroPctEMI" argument. The cash
            // walkthrough below uses the no-argument constructor instead.
            R.id.btnViewProcessZero -> {
                NiraFirebase.shared.logEvent("HOW_IT_WORKS_ZERO")
                (activity as MainActivity).fragmentTransaction(ViewProcessFragment.newInstance("ZeroPctEMI"), true, true)
            }

            R.id.btnApplyNowCredit -> {
                NiraFirebase.shared.logEvent("PRODUCT_APPLY_CASH")
                (activity as MainActivity).fragmentTransaction(CreditLinefragment(), true, true)
            }

            R.id.btnViewProcessCredit -> {
                NiraFirebase.shared.logEvent("HOW_IT_WORKS_CASH")
                (activity as MainActivity).fragmentTransaction(ViewProcessFragment(), true, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            firstArgument = arguments!!.getString(ARG_PARAM1)
            secondArgument = arguments!!.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        NiraFirebase.shared.setCurrentScreenName(activity, "product_page", null)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_page_fragmet, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    /**
     * For the "loan" event, a referral dialog is shown if canShowReferralDialog finds a qualifying
     * loan in dbLoans. If it finds none, a rating dialog is shown with the current user, which is
     * null when there is no activity.
     */
    override fun onEvent(event: Event?) {
        super.onEvent(event)
        if (event == null) return
        try {
            when (event.key) {
                "loan" -> {
                    val dbLoan = DialogUtility.canShowReferralDialog(dbLoans)
                    if (dbLoan != null) DialogUtility.showReferralDialog(activity, this, dbLoan) else {
                        var dbUser: DBUser? = null
                        if (activity != null) dbUser = (activity as MainActivity).getDbUser()
                        DialogUtility.showRatingDialog(activity, dbUser, "avail_credit")
                    }
                }
            }
        } catch (e: Exception) {
            NiraLog.printStackTrace(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Lets the hosting activity receive interaction events from this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Runs on every start, so returning to this page reloads local data and fetches vendors and
     * the credit line again.
     */
    override fun onStart() {
        super.onStart()
        if (activity != null) (activity as MainActivity).setTitle(getString(R.string.credit_line))
        getDataFromLocalDB()
        fetchVendorDetails()
        fetchCreditline()
    }

    /**
     * Handles results from the background tasks and does nothing once the fragment has no
     * activity.
     */
    fun onSuccess(outputObject: Any) {
        if (activity == null) return
        dismissProgressDialog()
        if (outputObject is CreditLineOutput) {
            dbCreditLine = outputObject.dbCreditLine
            val dbLoan = outputObject.dbLoan
            // Goes to the final-approval screen in two cases. First, a loan exists whose status is
            // not Draft, Closed, Open or Rejected, and the availed amount does not exceed the
            // approved maximum. Second, the line is used up and there is no loan or its status is
            // "Open". Used up means availed equals the maximum, or the remainder is below the
            // minimum loan amount. Example: max 50000, availed 48000, minimum 3000 gives 2000 <
            // 3000, so it navigates.
            if (dbLoan != null && dbCreditLine != null && dbCreditLine!!.finalApprovedMaxAmount >= dbCreditLine!!.amountAvailed && dbLoan!!.loanStatus != "Draft" && dbLoan!!.loanStatus != "Closed" && dbLoan!!.loanStatus != "Open" && dbLoan!!.loanStatus != "Rejected" && activity != null)
                (activity as MainActivity).fragmentTransaction(FinalApprovalFragmentNew(), false, true) else if (dbCreditLine != null && (dbCreditLine!!.amountAvailed == dbCreditLine!!.finalApprovedMaxAmount || dbCreditLine!!.finalApprovedMaxAmount - dbCreditLine!!.amountAvailed < CommonUtility.getMinLoanAmount(dbNBFCMapping))) if (dbLoan == null || CommonUtility.isValidString(dbLoan!!.loanStatus) && "Open".equals(dbLoan!!.loanStatus, ignoreCase = true)) (activity as MainActivity).fragmentTransaction(FinalApprovalFragmentNew(), false, true)
            // Runs even after navigating away, so the views still get their listeners and data.
            initializeUI()
        } else if (outputObject is Status) {
            val status = outputObject
            var message: String? = null
            // Only a resMessage equal to "cannot connect" (ignoring case) gets the connection
            // message. Every other failure shows the generic error.
            message = if (status.resMessage is String && (status.resMessage as String).equals("cannot connect", ignoreCase = true)) getString(R.string.cannot_connect) else getString(R.string.something_went_wrong)
            CommonUtility.showToast(activity, message)
        }
    }

    fun setData() {

        if (!isAdded) return

        // Default tenure text, which is replaced below whenever a credit line is present.
        binding?.tvTenureValueCredit?.text = String.format("3 - 12 %s", getString(R.string.months))

        if (dbCreditLine != null) {
            // Example: amountAvailable 0, max 50000, availed 20000 becomes 30000.
            var amountAvailable = dbCreditLine!!.amountAvailable
            // Nothing reported as available: fall back to the unused part of the approved limit
            if (amountAvailable == 0L) amountAvailable = dbCreditLine!!.finalApprovedMaxAmount - dbCreditLine!!.amountAvailed
            binding?.tvLimitValueCredit?.text = String.format("%s %s", getString(R.string.rs), CommonUtility.formatAmount(amountAvailable.toDouble()))
            // The zero-percent limit is capped at 35000. For example, 60000 available shows 35000,
            // while 30000 shows 30000.
            binding?.tvLimitValue?.text = String.format("%s %s", getString(R.string.rs), CommonUtility.formatAmount(Math.min(amountAvailable, 35000L).toDouble()))
            // Equal tenures show one value, such as "6 months". Otherwise a range is shown, such
            // as "3 - 12 months".
            if (dbCreditLine!!.finalApprovalMinTenure == dbCreditLine!!.finalApprovalMaxTenure) {
                binding?.tvTenureValueCredit?.text = String.format("%d %s", dbCreditLine!!.finalApprovalMinTenure, getString(R.string.months))
                binding?.tvTenureValue?.text = String.format("%d %s", dbCreditLine!!.finalApprovalMinTenure, getString(R.string.months))
            } else {
                binding?.tvTenureValueCredit?.text = String.format("%d - %d %s", dbCreditLine!!.finalApprovalMinTenure, dbCreditLine!!.finalApprovalMaxTenure, getString(R.string.months))
                binding?.tvTenureValue?.text = String.format("%d - %d %s", dbCreditLine!!.finalApprovalMinTenure, dbCreditLine!!.finalApprovalMaxTenure, getString(R.string.months))
            }
        }
        // The doubled percent sign prints a literal "%" after the monthly rate that CommonUtility
        // derives from the approved interest rate.
        if (dbCreditLine != null) binding?.tvInterestValueCredit?.text = String.format("%s %% per month", CommonUtility.formatDecimal(CommonUtility.calculateMonthlyInterest(dbCreditLine!!.finalApprovedInterestRate)))

        // The cash-loan view is only ever made visible here, when any vendor has id "NIRA_GV". It
        // is never hidden again, and the loop stops at the first match.
        if (vendors != null) for (vendor in vendors!!) {
            if ("NIRA_GV" == vendor.vendorId) {
                binding?.tvNiraCashLoan?.visibility = View.VISIBLE
                break
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ProductPageFragmet.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): ProductPageFragmet {
            // Stores both strings in the arguments bundle so that onCreate can read them back,
            // including after the fragment is recreated.
            val fragment = ProductPageFragmet()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
