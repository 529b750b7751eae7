package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed monthly income in the fragment's monthlyIncome, which restores the field when
 * the view is built again (for example after returning from the company search).
 */
class IncomeTextWatcher implements TextWatcher {
    final EducationalInfoFragment fragment;

    IncomeTextWatcher(EducationalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.monthlyIncome = s.toString().trim();
    }
}
