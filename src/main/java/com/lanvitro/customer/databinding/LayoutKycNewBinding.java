/*
 * Holds direct references to four views of layout_kyc_new, three LinearLayouts and a RecyclerView,
 * each set once by the protected constructor. The inflate and bind overloads work like those of
 * LayoutKycBinding: the short forms add DataBindingUtil's default component, and the long forms
 * pass R.layout.layout_kyc_new to ViewDataBinding and return the result as this type.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanvitro.customer.R;

public abstract class LayoutKycNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBottomKyc;

  @NonNull
  public final LinearLayout linearNextKyc;

  @NonNull
  public final LinearLayout linearPrevKyc;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The view arguments follow the field order, so a subclass must pass them in this sequence; all
   * three LinearLayouts share a type, and a swap would still compile.
   */
  protected LayoutKycNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBottomKyc, LinearLayout linearNextKyc, LinearLayout linearPrevKyc,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBottomKyc = linearBottomKyc;
    this.linearNextKyc = linearNextKyc;
    this.linearPrevKyc = linearPrevKyc;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static LayoutKycNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKycNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKycNewBinding>inflateInternal(inflater, R.layout.layout_kyc_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKycNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKycNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKycNewBinding>inflateInternal(inflater, R.layout.layout_kyc_new, null, false, component);
  }

  public static LayoutKycNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKycNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must stay layout_kyc_new for the cast to this class to match.
    return (LayoutKycNewBinding)bind(component, view, R.layout.layout_kyc_new);
  }
}
