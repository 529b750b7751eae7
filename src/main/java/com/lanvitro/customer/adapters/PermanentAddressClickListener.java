package com.lanvitro.customer.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

/**
 * Submit button of the permanent-address step: hands the form's views to the row's holder.
 */
class PermanentAddressClickListener implements View.OnClickListener {
    final KYCStepAdapter.KYCChildItemHolder holder;
    final RadioButton rbRented;
    final RadioButton rbOwn;
    final RadioButton rbSameAsCurrentNo;
    final RadioButton rbSameAsCurrentYes;
    final EditText edtPinCode;
    final EditText edtLocality;
    final EditText edtLine1;
    final EditText edtLine2;
    final EditText edtCity;

    PermanentAddressClickListener(KYCStepAdapter.KYCChildItemHolder holder, RadioButton rbRented, RadioButton rbOwn,
                                  RadioButton rbSameAsCurrentNo, RadioButton rbSameAsCurrentYes, EditText edtPinCode,
                                  EditText edtLocality, EditText edtLine1, EditText edtLine2, EditText edtCity) {
        this.holder = holder;
        this.rbRented = rbRented;
        this.rbOwn = rbOwn;
        this.rbSameAsCurrentNo = rbSameAsCurrentNo;
        this.rbSameAsCurrentYes = rbSameAsCurrentYes;
        this.edtPinCode = edtPinCode;
        this.edtLocality = edtLocality;
        this.edtLine1 = edtLine1;
        this.edtLine2 = edtLine2;
        this.edtCity = edtCity;
    }

    @Override
    public void onClick(View v) {
        holder.savePermanentAddress(rbRented, rbOwn, rbSameAsCurrentNo, rbSameAsCurrentYes, edtPinCode, edtLocality,
                edtLine1, edtLine2, edtCity, v);
    }
}
