/*
 * Logs an event on every edit of the monthly income field. The first time the text reaches five
 * characters, such as "10000", it shows a salary warning dialog that quotes the typed amount.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.SharedPrefUtil;

class SalaryTextWatcher implements TextWatcher {
    final InInPrincipleFragment fragment;
    SalaryTextWatcher(InInPrincipleFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        NiraFirebase.shared.logEvent("IN_SALARY_ADDED");
        if (!SharedPrefUtil.isSalaryWarningShown() && fragment.binding.editMonthlyIncome.getText().toString().length() >= 5) {
            // The flag is saved before the dialog opens, so the warning does not return while the
            // flag stays saved, even if the dialog is dismissed.
            SharedPrefUtil.saveSalaryWarningShown();
            String str = String.format(fragment.getString(R.string.salary_warning_text), fragment.binding.editMonthlyIncome.getText().toString());
            // The dialog's action clears the field; that edit logs the event again but cannot
            // reopen the dialog because the flag is already set.
            DialogUtility.showSalaryWarningDialog(fragment.getActivity(), fragment, str, view -> fragment.binding.editMonthlyIncome.setText(""));
        }
    }
}
