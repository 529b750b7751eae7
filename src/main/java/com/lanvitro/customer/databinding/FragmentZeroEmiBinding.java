/*
 * Holds final references to each view with an id in the zero EMI layout, so a fragment can read
 * and update them directly, and offers static inflate and bind entry points. Entry points without
 * a component argument pass DataBindingUtil's default component. Every path reaches
 * inflateInternal or the base bind with R.layout.fragment_zero_emi, which builds the concrete
 * binding. That binding's constructor sets each field once, and the fields cannot be reassigned
 * afterwards.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lanvitro.customer.R;
import com.lanvitro.customer.customviews.ExpandableGridView;
import com.lanvitro.customer.utility.LatoTextView;

public abstract class FragmentZeroEmiBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar amountSeekBar;

  @NonNull
  public final LatoTextView amountTextView;

  @NonNull
  public final Button btnAvailCredit;

  @NonNull
  public final CheckBox cbFacilitationFeeInfo;

  @NonNull
  public final LatoTextView interestTextView;

  @NonNull
  public final LinearLayout linearAmountSeekbar;

  @NonNull
  public final LinearLayout linearAvailLoan;

  @NonNull
  public final LatoTextView maxAmountTextView;

  @NonNull
  public final RelativeLayout relativeAdditionalInterestOn1stEmi;

  @NonNull
  public final RelativeLayout relativeBtn;

  @NonNull
  public final LatoTextView tenorTextView;

  /**
   * ExpandableGridView is a project view class. The concrete binding casts its slot straight to
   * that type, so the layout's view for this id must be that class or a subclass of it.
   */
  @NonNull
  public final ExpandableGridView tenureGrid;

  @NonNull
  public final LatoTextView textAdditionalInterest;

  @NonNull
  public final LatoTextView textAdditionalInterestOn1stEmi;

  @NonNull
  public final LatoTextView textMinAmt;

  @NonNull
  public final LatoTextView textOneTimeFee;

  @NonNull
  public final LatoTextView textProcessingFee;

  @NonNull
  public final LatoTextView textTotalPayable;

  @NonNull
  public final LatoTextView textViewEmi;

  @NonNull
  public final LatoTextView tvTotalInterestPayable;

  /**
   * The slot is cast to the support library's AppCompatSpinner, so the layout must declare that
   * type or a subclass for this id.
   */
  @NonNull
  public final AppCompatSpinner vendorSpinner;

  /**
   * Parameters follow the fields' alphabetical order, and each is stored unchanged. The concrete
   * binding passes 0 for _localFieldCount because it tracks nothing observable, and its casts must
   * follow this same order.
   */
  protected FragmentZeroEmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar amountSeekBar, LatoTextView amountTextView, Button btnAvailCredit,
      CheckBox cbFacilitationFeeInfo, LatoTextView interestTextView,
      LinearLayout linearAmountSeekbar, LinearLayout linearAvailLoan,
      LatoTextView maxAmountTextView, RelativeLayout relativeAdditionalInterestOn1stEmi,
      RelativeLayout relativeBtn, LatoTextView tenorTextView, ExpandableGridView tenureGrid,
      LatoTextView textAdditionalInterest, LatoTextView textAdditionalInterestOn1stEmi,
      LatoTextView textMinAmt, LatoTextView textOneTimeFee, LatoTextView textProcessingFee,
      LatoTextView textTotalPayable, LatoTextView textViewEmi,
      LatoTextView tvTotalInterestPayable, AppCompatSpinner vendorSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSeekBar = amountSeekBar;
    this.amountTextView = amountTextView;
    this.btnAvailCredit = btnAvailCredit;
    this.cbFacilitationFeeInfo = cbFacilitationFeeInfo;
    this.interestTextView = interestTextView;
    this.linearAmountSeekbar = linearAmountSeekbar;
    this.linearAvailLoan = linearAvailLoan;
    this.maxAmountTextView = maxAmountTextView;
    this.relativeAdditionalInterestOn1stEmi = relativeAdditionalInterestOn1stEmi;
    this.relativeBtn = relativeBtn;
    this.tenorTextView = tenorTextView;
    this.tenureGrid = tenureGrid;
    this.textAdditionalInterest = textAdditionalInterest;
    this.textAdditionalInterestOn1stEmi = textAdditionalInterestOn1stEmi;
    this.textMinAmt = textMinAmt;
    this.textOneTimeFee = textOneTimeFee;
    this.textProcessingFee = textProcessingFee;
    this.textTotalPayable = textTotalPayable;
    this.textViewEmi = textViewEmi;
    this.tvTotalInterestPayable = tvTotalInterestPayable;
    this.vendorSpinner = vendorSpinner;
  }

  /**
   * With a null root the layout is inflated without parent layout params and nothing is attached,
   * whatever attachToRoot says.
   */
  @NonNull
  public static FragmentZeroEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null root and false, so the view is created detached.
   */
  @NonNull
  public static FragmentZeroEmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form. It always passes a null root and false, so the result is never attached.
   */
  @Deprecated
  @NonNull
  public static FragmentZeroEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentZeroEmiBinding>inflateInternal(inflater, R.layout.fragment_zero_emi, null, false, _bindingComponent);
  }

  /**
   * Both the attached and the detached inflate paths end here, and the layout resource is fixed at
   * fragment_zero_emi.
   */
  @Deprecated
  @NonNull
  public static FragmentZeroEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentZeroEmiBinding>inflateInternal(inflater, R.layout.fragment_zero_emi, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds a view that already exists, rather than inflating one, using the default component.
   */
  public static FragmentZeroEmiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_zero_emi. The layout id tells the base class
   * which concrete binding to build.
   */
  @Deprecated
  public static FragmentZeroEmiBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (FragmentZeroEmiBinding)bind(_bindingComponent, view, R.layout.fragment_zero_emi);
  }
}
