/*
 * Declares the typed view fields for the product page layout and the static entry points that
 * inflate or bind that layout. Each field is final and set once by the constructor, which a
 * generated subclass calls with views found in the inflated tree. The inflate overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which call inflateInternal with R.layout.fragment_product_page_fragmet; bind does the same for a
 * view that is already inflated.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

/**
 * Abstract so that callers hold this type while the concrete instance comes from the library's
 * lookup for the layout id.
 */
public abstract class FragmentProductPageFragmetBinding extends ViewDataBinding {
  /**
   * Every view field is marked NonNull, so each relies on a view with its id existing in the
   * layout.
   */
  @NonNull
  public final MaterialButton btnApplyNowCredit;

  @NonNull
  public final MaterialButton btnApplyNowZero;

  @NonNull
  public final MaterialButton btnViewProcessCredit;

  @NonNull
  public final MaterialButton btnViewProcessZero;

  @NonNull
  public final CardView cardCreditLine;

  @NonNull
  public final CardView cardZeroPctEMI;

  @NonNull
  public final LinearLayout llInterestCredit;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llLimitCredit;

  @NonNull
  public final LinearLayout llTenure;

  @NonNull
  public final LinearLayout llTenureCredit;

  @NonNull
  public final LinearLayout llVendor;

  @NonNull
  public final LatoTextView tvInterestLabelCredit;

  @NonNull
  public final LatoTextView tvInterestValueCredit;

  @NonNull
  public final LatoTextView tvLimitLabel;

  @NonNull
  public final LatoTextView tvLimitLabelCredit;

  @NonNull
  public final LatoTextView tvLimitValue;

  @NonNull
  public final LatoTextView tvLimitValueCredit;

  @NonNull
  public final LatoTextView tvNiraCashLoan;

  @NonNull
  public final LatoTextView tvTenureLabel;

  @NonNull
  public final LatoTextView tvTenureLabelCredit;

  @NonNull
  public final LatoTextView tvTenureValue;

  @NonNull
  public final LatoTextView tvTenureValueCredit;

  @NonNull
  public final LatoTextView tvTitle;

  @NonNull
  public final LatoTextView tvTitleCredit;

  @NonNull
  public final LatoTextView tvViewMore;

  /**
   * The parameter order here is the contract the generated subclass must follow when passing its
   * cast views; _localFieldCount is forwarded so the base class can size its table of observed
   * fields.
   */
  protected FragmentProductPageFragmetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnApplyNowCredit, MaterialButton btnApplyNowZero,
      MaterialButton btnViewProcessCredit, MaterialButton btnViewProcessZero, CardView cardCreditLine,
      CardView cardZeroPctEMI, LinearLayout llInterestCredit, LinearLayout llLimit,
      LinearLayout llLimitCredit, LinearLayout llTenure, LinearLayout llTenureCredit,
      LinearLayout llVendor, LatoTextView tvInterestLabelCredit, LatoTextView tvInterestValueCredit,
      LatoTextView tvLimitLabel, LatoTextView tvLimitLabelCredit, LatoTextView tvLimitValue,
      LatoTextView tvLimitValueCredit, LatoTextView tvNiraCashLoan, LatoTextView tvTenureLabel,
      LatoTextView tvTenureLabelCredit, LatoTextView tvTenureValue, LatoTextView tvTenureValueCredit,
      LatoTextView tvTitle, LatoTextView tvTitleCredit, LatoTextView tvViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyNowCredit = btnApplyNowCredit;
    this.btnApplyNowZero = btnApplyNowZero;
    this.btnViewProcessCredit = btnViewProcessCredit;
    this.btnViewProcessZero = btnViewProcessZero;
    this.cardCreditLine = cardCreditLine;
    this.cardZeroPctEMI = cardZeroPctEMI;
    this.llInterestCredit = llInterestCredit;
    this.llLimit = llLimit;
    this.llLimitCredit = llLimitCredit;
    this.llTenure = llTenure;
    this.llTenureCredit = llTenureCredit;
    this.llVendor = llVendor;
    this.tvInterestLabelCredit = tvInterestLabelCredit;
    this.tvInterestValueCredit = tvInterestValueCredit;
    this.tvLimitLabel = tvLimitLabel;
    this.tvLimitLabelCredit = tvLimitLabelCredit;
    this.tvLimitValue = tvLimitValue;
    this.tvLimitValueCredit = tvLimitValueCredit;
    this.tvNiraCashLoan = tvNiraCashLoan;
    this.tvTenureLabel = tvTenureLabel;
    this.tvTenureLabelCredit = tvTenureLabelCredit;
    this.tvTenureValue = tvTenureValue;
    this.tvTenureValueCredit = tvTenureValueCredit;
    this.tvTitle = tvTitle;
    this.tvTitleCredit = tvTitleCredit;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the caller adds the view itself.
   */
  @NonNull
  public static FragmentProductPageFragmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentProductPageFragmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductPageFragmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument form; the cast to this type holds because
    // the layout id maps to a subclass of it.
    return ViewDataBinding.<FragmentProductPageFragmetBinding>inflateInternal(inflater, R.layout.fragment_product_page_fragmet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductPageFragmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<FragmentProductPageFragmetBinding>inflateInternal(inflater, R.layout.fragment_product_page_fragmet, null, false, component);
  }

  public static FragmentProductPageFragmetBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, instead of inflating a
    // new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductPageFragmetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_product_page_fragmet; that
    // layout id tells the library which binding class to build.
    return (FragmentProductPageFragmetBinding)bind(component, view, R.layout.fragment_product_page_fragmet);
  }
}
