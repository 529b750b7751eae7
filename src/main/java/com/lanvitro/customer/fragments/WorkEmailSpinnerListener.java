/*
 * Rearranges the work email upload area for the chosen document type and records the matching
 * entry of docTypes. Both upload layouts are hidden first. Position 1 then shows the employee ID
 * layout, and positions 2 and 3 show the file layout.
 */
package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.AdapterView;

class WorkEmailSpinnerListener implements AdapterView.OnItemSelectedListener {
    final WorkEmailAuthenticationFragment fragment;
    WorkEmailSpinnerListener(WorkEmailAuthenticationFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.uploadEmpIdLayout.setVisibility(View.GONE);
        fragment.uploadFileLayout.setVisibility(View.GONE);
        switch (position) {
            case 0:
                // Position 0 clears the type and returns before docTypes is read.
                fragment.uploadIdSubmitLayout.setVisibility(View.GONE);
                fragment.selectedDocType = null;
                return;
            case 1:
                fragment.uploadEmpIdLayout.setVisibility(View.VISIBLE);
                // Submit appears only once both ID sides are picked, while for positions 2 and 3
                // one other document is enough. Positions after 3 show no upload layout but still
                // read docTypes[position].
                if (fragment.frontUri != null && fragment.backUri != null) {
                    fragment.uploadIdSubmitLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 3:
                fragment.uploadFileLayout.setVisibility(View.VISIBLE);
                if (fragment.otherDocUri != null) {
                    fragment.uploadIdSubmitLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
        fragment.selectedDocType = fragment.docTypes[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
