/*
 * Click listener for a PinEntryEditText that moves the cursor to the end of the field's text, then
 * forwards the click to the field's clickListener when one is set.
 */
package com.lanvitro.customer.customviews;

import android.view.View;

class PinEntryClickListener implements View.OnClickListener {

    final PinEntryEditText editText;

    PinEntryClickListener(PinEntryEditText et) {
        editText = et;
    }

    @Override
    public void onClick(View v) {
        int length = editText.getText().length();
        editText.setSelection(length);
        View.OnClickListener l = editText.clickListener;
        if (l != null) {
            l.onClick(v);
        }
    }
}
