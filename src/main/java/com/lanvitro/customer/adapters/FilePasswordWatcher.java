/*
 * Records a password per file as the user types. Each text change stores the current text in the
 * upload fragment's map, under the file name shown in the same row. It also saves the text as one
 * shared preference, so that preference holds whatever was typed in the row edited last.
 */
package com.lanvitro.customer.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

class FilePasswordWatcher implements TextWatcher{
    final SubsequentLoanBSAdapter adapter;
    final SubsequentLoanBSAdapter.BankStatementViewHolder viewHolder;

    FilePasswordWatcher(SubsequentLoanBSAdapter adapter, SubsequentLoanBSAdapter.BankStatementViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The key is the displayed file name, so two rows showing the same name share one map
        // entry.
        adapter.uploadFragment.filePwdMap.put(viewHolder.fileNameText.getText().toString(), s.toString());
        SharedPrefUtil.saveStringPrefs("BankStatement Password",s.toString());
        NiraLog.e("Map", viewHolder.fileNameText.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
