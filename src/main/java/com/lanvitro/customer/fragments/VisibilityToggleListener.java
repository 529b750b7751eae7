/*
 * Shows an extra input field, cleared and enabled, when its switch is checked, and hides the field
 * when the switch is unchecked.
 */
package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    final InInPrincipleFragment fragment;
    final EditText editText;
    VisibilityToggleListener(InInPrincipleFragment f, EditText e) {
        super();
        fragment = f;
        editText = e;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // Clearing on check means the field always reopens empty; unchecking only hides it, so
            // its text stays until the next check.
            editText.setText("");
            editText.setEnabled(true);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
    }
}
