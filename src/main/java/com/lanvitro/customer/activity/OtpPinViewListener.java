package com.lanvitro.customer.activity;

import com.lanvitro.customer.customView.Pinview;

/**
 * Keeps the OTP typed into the pin view; the submit button sends it once it has 6 digits.
 */
class OtpPinViewListener implements Pinview.PinViewEventListener {
    final LoginActivity activity;

    OtpPinViewListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataEntered(Pinview pinview, boolean fromUser) {
        activity.otp = pinview.getValue();
    }
}
