/*
 * Copies the credit line, dbNBFCMapping, vendors and loans from each view-model response onto
 * ProductPageFragmet, then calls initializeUI so it renders from those fields.
 */
package com.lanvitro.customer.fragments

import android.arch.lifecycle.Observer
import com.lanvitro.customer.utility.NiraLog
import com.lanvitro.customer.viewModel.ProductPageViewModel

internal class ProductPageObserver (private val fragment: ProductPageFragmet) : Observer<ProductPageViewModel.ProductViewResponse> {

    override fun onChanged(response: ProductPageViewModel.ProductViewResponse?) {
        try {
            fragment.dbCreditLine = response?.dbCreditLine
            fragment.dbNBFCMapping = response?.dbnbfcMapping
            fragment.vendors = response?.vendors
            fragment.dbLoans = response?.dbLoans
            fragment.initializeUI()
        } catch (e: NullPointerException) {
            NiraLog.printStackTraceDev(e)
        }
    }
}
