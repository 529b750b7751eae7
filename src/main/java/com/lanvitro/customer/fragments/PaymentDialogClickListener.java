/*
 * Click listener for the payment-type dialog that passes the two amounts and the dialog binding
 * captured at construction to PaymentFragment.onUpiSelected.
 */
package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.databinding.DialogPaymentTypeBinding;

public final class PaymentDialogClickListener implements View.OnClickListener {
    private final PaymentFragment paymentFragment;
    private final double firstAmount;
    private final double secondAmount;
    private final DialogPaymentTypeBinding dialogBinding;

    public PaymentDialogClickListener(PaymentFragment fragment, double first, double second, DialogPaymentTypeBinding binding) {
        paymentFragment = fragment;
        firstAmount = first;
        secondAmount = second;
        dialogBinding = binding;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is passed on unchanged with the stored values.
        paymentFragment.onUpiSelected(firstAmount, secondAmount, dialogBinding, view);
    }
}
