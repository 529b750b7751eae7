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

import com.lanvitro.customer.R;

/**
 * Binding for dialog_whatsapp_referral: the share button and the close icon.
 */
public abstract class DialogWhatsappReferralBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShareApp;

  @NonNull
  public final ImageView ivClose;

  protected DialogWhatsappReferralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnShareApp, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareApp = btnShareApp;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogWhatsappReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWhatsappReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWhatsappReferralBinding>inflateInternal(inflater, R.layout.dialog_whatsapp_referral, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWhatsappReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWhatsappReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWhatsappReferralBinding>inflateInternal(inflater, R.layout.dialog_whatsapp_referral, null, false, component);
  }

  public static DialogWhatsappReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhatsappReferralBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWhatsappReferralBinding)bind(component, view, R.layout.dialog_whatsapp_referral);
  }
}
