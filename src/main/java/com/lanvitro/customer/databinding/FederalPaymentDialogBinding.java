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
import android.widget.TextView;

import com.lanvitro.customer.R;

/**
 * Binding for federal_payment_dialog: the description, the OK button and the close icon.
 */
public abstract class FederalPaymentDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView textDesc;

  protected FederalPaymentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, Button okBtn, TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.okBtn = okBtn;
    this.textDesc = textDesc;
  }

  @NonNull
  public static FederalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FederalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FederalPaymentDialogBinding>inflateInternal(inflater, R.layout.federal_payment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FederalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FederalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FederalPaymentDialogBinding>inflateInternal(inflater, R.layout.federal_payment_dialog, null, false, component);
  }

  public static FederalPaymentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FederalPaymentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FederalPaymentDialogBinding)bind(component, view, R.layout.federal_payment_dialog);
  }
}
