/*
 * Declares typed, non-null references to every id'd view in the credit line layout, plus the
 * static entry points that create them. The fields are final and set once by the protected
 * constructor, which a concrete subclass calls with views it has already located in the inflated
 * tree. Every bind and inflate overload ends in the base class bind or inflateInternal for
 * R.layout.fragment_credit_line. The short forms fill in DataBindingUtil's default component and,
 * for inflate(inflater), a null parent with no attach. Callers then read views through the fields
 * instead of looking them up by id.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

/**
 * Abstract, so only a subclass that knows the view slots can build it; callers hold it through
 * this type.
 */
public abstract class FragmentCreditLineBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar amountSeekBar;

  @NonNull
  public final LatoTextView amountTextView;

  @NonNull
  public final Button btnAvailCredit;

  @NonNull
  public final CheckBox cbFacilitationFeeInfo;

  @NonNull
  public final RelativeLayout creditLineAvailedRelativeLayout;

  @NonNull
  public final LatoTextView creditLineAvailedTextView;

  @NonNull
  public final LatoTextView finalApprovalInterestTextView;

  @NonNull
  public final LatoTextView finalApprovalTextView;

  @NonNull
  public final LatoTextView interestTextView;

  @NonNull
  public final LinearLayout linearAmountSeekbar;

  @NonNull
  public final LinearLayout linearAvailLoan;

  @NonNull
  public final LinearLayout linearReduceInterset;

  @NonNull
  public final LatoTextView maxAmountTextView;

  @NonNull
  public final LatoTextView maxTenorTextView;

  @NonNull
  public final LatoTextView minTenorTextView;

  @NonNull
  public final RelativeLayout relativeAdditionalInterestOn1stEmi;

  @NonNull
  public final RelativeLayout relativeBtn;

  @NonNull
  public final RelativeLayout relativeRevisedInterest;

  @NonNull
  public final LatoTextView subFinalInterestTextView;

  @NonNull
  public final SeekBar tenorSeekBar;

  @NonNull
  public final LatoTextView tenorTextView;

  @NonNull
  public final LatoTextView textAdditionalInterest;

  @NonNull
  public final LatoTextView textAdditionalInterestOn1stEmi;

  @NonNull
  public final LatoTextView textInterest;

  @NonNull
  public final LatoTextView textMinAmt;

  @NonNull
  public final LatoTextView textOneTimeFee;

  @NonNull
  public final LatoTextView textProcessingFee;

  @NonNull
  public final LatoTextView textRevisedInterest;

  @NonNull
  public final LatoTextView textTotalPayable;

  @NonNull
  public final LatoTextView textView3;

  @NonNull
  public final LatoTextView textViewEmi;

  @NonNull
  public final LatoTextView textViewRevisedInterestRate;

  @NonNull
  public final LatoTextView tvIncreaseLimit;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields the
   * subclass tracks. The view parameters after it are passed by position, so a subclass must
   * supply them in exactly this order. Swapping two of the same type, such as the two SeekBars,
   * would compile and silently swap the fields.
   */
  protected FragmentCreditLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar amountSeekBar, LatoTextView amountTextView, Button btnAvailCredit,
      CheckBox cbFacilitationFeeInfo, RelativeLayout creditLineAvailedRelativeLayout,
      LatoTextView creditLineAvailedTextView, LatoTextView finalApprovalInterestTextView,
      LatoTextView finalApprovalTextView, LatoTextView interestTextView,
      LinearLayout linearAmountSeekbar, LinearLayout linearAvailLoan,
      LinearLayout linearReduceInterset, LatoTextView maxAmountTextView,
      LatoTextView maxTenorTextView, LatoTextView minTenorTextView,
      RelativeLayout relativeAdditionalInterestOn1stEmi, RelativeLayout relativeBtn,
      RelativeLayout relativeRevisedInterest, LatoTextView subFinalInterestTextView,
      SeekBar tenorSeekBar, LatoTextView tenorTextView, LatoTextView textAdditionalInterest,
      LatoTextView textAdditionalInterestOn1stEmi, LatoTextView textInterest,
      LatoTextView textMinAmt, LatoTextView textOneTimeFee, LatoTextView textProcessingFee,
      LatoTextView textRevisedInterest, LatoTextView textTotalPayable, LatoTextView textView3,
      LatoTextView textViewEmi, LatoTextView textViewRevisedInterestRate,
      LatoTextView tvIncreaseLimit) {
    // Gives the base class the component, root and field count it uses for rebinds before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSeekBar = amountSeekBar;
    this.amountTextView = amountTextView;
    this.btnAvailCredit = btnAvailCredit;
    this.cbFacilitationFeeInfo = cbFacilitationFeeInfo;
    this.creditLineAvailedRelativeLayout = creditLineAvailedRelativeLayout;
    this.creditLineAvailedTextView = creditLineAvailedTextView;
    this.finalApprovalInterestTextView = finalApprovalInterestTextView;
    this.finalApprovalTextView = finalApprovalTextView;
    this.interestTextView = interestTextView;
    this.linearAmountSeekbar = linearAmountSeekbar;
    this.linearAvailLoan = linearAvailLoan;
    this.linearReduceInterset = linearReduceInterset;
    this.maxAmountTextView = maxAmountTextView;
    this.maxTenorTextView = maxTenorTextView;
    this.minTenorTextView = minTenorTextView;
    this.relativeAdditionalInterestOn1stEmi = relativeAdditionalInterestOn1stEmi;
    this.relativeBtn = relativeBtn;
    this.relativeRevisedInterest = relativeRevisedInterest;
    this.subFinalInterestTextView = subFinalInterestTextView;
    this.tenorSeekBar = tenorSeekBar;
    this.tenorTextView = tenorTextView;
    this.textAdditionalInterest = textAdditionalInterest;
    this.textAdditionalInterestOn1stEmi = textAdditionalInterestOn1stEmi;
    this.textInterest = textInterest;
    this.textMinAmt = textMinAmt;
    this.textOneTimeFee = textOneTimeFee;
    this.textProcessingFee = textProcessingFee;
    this.textRevisedInterest = textRevisedInterest;
    this.textTotalPayable = textTotalPayable;
    this.textView3 = textView3;
    this.textViewEmi = textViewEmi;
    this.textViewRevisedInterestRate = textViewRevisedInterestRate;
    this.tvIncreaseLimit = tvIncreaseLimit;
  }

  /**
   * Binds an already inflated view using the app-wide default component from DataBindingUtil.
   */
  public static FragmentCreditLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_credit_line into an optional parent. As with LayoutInflater, attachToRoot
   * only takes effect when root is non-null.
   */
  @NonNull
  public static FragmentCreditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-chosen component; the base bind result for the credit line layout id is cast to
   * this type.
   */
  @Deprecated
  public static FragmentCreditLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentCreditLineBinding)bind(bindingComponent, view, R.layout.fragment_credit_line);
  }

  /**
   * Same as the three-argument inflate, but with a caller-chosen binding component instead of the
   * default.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentCreditLineBinding)inflateInternal(inflater, R.layout.fragment_credit_line, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attach, by handing off to the two-argument overload with the
   * default component.
   */
  @NonNull
  public static FragmentCreditLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false to inflateInternal, so the inflated root is not attached and gets no
   * layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentCreditLineBinding)inflateInternal(inflater, R.layout.fragment_credit_line, null, false, bindingComponent);
  }
}
