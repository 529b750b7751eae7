/*
 * Keeps a bank statement password in step with its row's input field. On every text change it
 * stores the whole current text in the owning fragment's filePwdMap under the file name shown in
 * the same row, and also writes it to one shared preference key.
 */
package com.lanvitro.customer.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

class PasswordTextWatcher implements TextWatcher {
    final BankStatementsAdapter adapter;
    final BankStatementsAdapter.StatementViewHolder holder;

    PasswordTextWatcher(BankStatementsAdapter adapter, BankStatementsAdapter.StatementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keyed by the displayed file name, so two rows showing the same name share one entry.
        adapter.fragment.filePwdMap.put(holder.fileName.getText().toString(), s.toString());
        // One key serves all files, so it keeps only the text typed last in any row.
        SharedPrefUtil.saveStringPrefs("BankStatement Password",s.toString());
        // only the file names are logged, never the passwords
        NiraLog.d("Map", adapter.fragment.filePwdMap.keySet().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
