/*
 * Shows one of two process screens, chosen by a type string passed through the fragment's
 * arguments. newInstance stores the string in a Bundle, onCreate reads it back into processType,
 * and onCreateView sets up the host activity's toolbar before inflating the matching layout.
 * Button presses go to an optional listener, which onDetach clears.
 */
package com.lanvitro.customer.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvitro.customer.R
import com.lanvitro.customer.activity.MainActivity

/**
 * The Bundle key that newInstance writes the type under and onCreate reads it from.
 */
private const val ARG_PROCESS_TYPE = "param1"
/**
 * Only this exact value selects fragment_view_process. Any other string, or null, gets the
 * credit-line layout.
 */
private const val ZERO_PCT_EMI = "ZeroPctEMI"

class ViewProcessFragment : Fragment() {
    private var processType: String? = null
    private var interactionListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when the fragment is built directly instead of through
        // newInstance, processType stays null and the credit-line layout is shown.
        arguments?.let {
            processType = it.getString(ARG_PROCESS_TYPE)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation and changes only the activity's toolbar state, not this fragment's
        // own view.
        initializeUI()
        // For example, "ZeroPctEMI" inflates fragment_view_process, while "CreditLine" or null
        // falls to the else branch.
        return if(ZERO_PCT_EMI == processType) {
            inflater.inflate(R.layout.fragment_view_process, container, false)
        } else {
            inflater.inflate(R.layout.fragment_view_process_creditline, container, false)
        }
    }

    fun initializeUI() {
        // Skipped when the fragment is not attached. When it is attached, the casts require the
        // host to be a MainActivity.
        if(activity!=null) {
            (activity as MainActivity).hideNotification()
            (activity as MainActivity).showBackButton()
            (activity as MainActivity).setTitle(getString(R.string.working))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    fun onButtonPressed(uri: Uri) {
        interactionListener?.onFragmentInteraction(uri)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that onButtonPressed after detach does nothing instead of calling back into a
        // departed host.
        interactionListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment ViewProcessFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
                ViewProcessFragment().apply {
                    // The framework keeps a fragment's arguments across recreation, which is why
                    // the type is passed here and not through a constructor.
                    arguments = Bundle().apply {
                        putString(ARG_PROCESS_TYPE, param1)
                    }
                }
    }
}
