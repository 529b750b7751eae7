package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvitro.customer.R;

/**
 * Binding for dialog_payment_type: the UPI, card and net banking choices, the total amount,
 * the pay button and the close icon.
 */
public abstract class DialogPaymentTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RadioButton radioCard;

  @NonNull
  public final RadioButton radioNetBanking;

  @NonNull
  public final RadioButton radioUPI;

  @NonNull
  public final TextView tvTotalEMI;

  protected DialogPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayNow, ImageView imageClose, RadioButton radioCard, RadioButton radioNetBanking,
      RadioButton radioUPI, TextView tvTotalEMI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.imageClose = imageClose;
    this.radioCard = radioCard;
    this.radioNetBanking = radioNetBanking;
    this.radioUPI = radioUPI;
    this.tvTotalEMI = tvTotalEMI;
  }

  @NonNull
  public static DialogPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaymentTypeBinding>inflateInternal(inflater, R.layout.dialog_payment_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPaymentTypeBinding>inflateInternal(inflater, R.layout.dialog_payment_type, null, false, component);
  }

  public static DialogPaymentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPaymentTypeBinding)bind(component, view, R.layout.dialog_payment_type);
  }
}
