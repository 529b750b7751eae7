/*
 * Declares final references to each view with an id in the reward screen layout, plus the static
 * entry points that create a binding for it. Overloads without a component argument pass
 * DataBindingUtil's default component. Every inflate and bind path ends in inflateInternal or the
 * base bind with R.layout.fragment_reward_fragment2, which builds the concrete subclass. That
 * subclass's constructor assigns these fields exactly once, so callers reach views directly
 * instead of searching the tree.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

public abstract class FragmentRewardFragment2Binding extends ViewDataBinding {
  /**
   * amount1 to amount4 go with check1 to check4 and llLayout1 to llLayout4 by number. The concrete
   * binding gives each set three consecutive slots, such as 13, 14 and 15 for llLayout1, check1
   * and amount1.
   */
  @NonNull
  public final LatoTextView amount1;

  @NonNull
  public final LatoTextView amount2;

  @NonNull
  public final LatoTextView amount3;

  @NonNull
  public final LatoTextView amount4;

  @NonNull
  public final Button btnReferNow;

  @NonNull
  public final RadioButton check1;

  @NonNull
  public final RadioButton check2;

  @NonNull
  public final RadioButton check3;

  @NonNull
  public final RadioButton check4;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llLayout3;

  @NonNull
  public final LinearLayout llLayout4;

  @NonNull
  public final LinearLayout llstats;

  @NonNull
  public final LatoTextView needReferralCount;

  @NonNull
  public final ScrollView referalAmount;

  @NonNull
  public final LatoTextView referralCode;

  @NonNull
  public final LatoTextView succcessReferralCount;

  @NonNull
  public final LatoTextView tvCongratsOnreferring;

  @NonNull
  public final LatoTextView tvNeedMoreReferral;

  @NonNull
  public final LatoTextView tvNextReward;

  @NonNull
  public final LatoTextView tvReferInfo;

  @NonNull
  public final LatoTextView tvReferrals;

  @NonNull
  public final LatoTextView tvReferrals1;

  @NonNull
  public final LatoTextView tvSuccessful;

  @NonNull
  public final LatoTextView tvYouneed;

  /**
   * Parameters follow the fields' alphabetical order, and each is stored unchanged.
   * _localFieldCount goes to the base class; the concrete binding passes 0, since it watches no
   * observable fields. The subclass's casts must keep this order, or a cast fails or the wrong
   * view lands in a field.
   */
  protected FragmentRewardFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LatoTextView amount1, LatoTextView amount2, LatoTextView amount3, LatoTextView amount4,
      Button btnReferNow, RadioButton check1, RadioButton check2, RadioButton check3,
      RadioButton check4, LinearLayout llLayout1, LinearLayout llLayout2, LinearLayout llLayout3,
      LinearLayout llLayout4, LinearLayout llstats, LatoTextView needReferralCount,
      ScrollView referalAmount, LatoTextView referralCode, LatoTextView succcessReferralCount,
      LatoTextView tvCongratsOnreferring, LatoTextView tvNeedMoreReferral,
      LatoTextView tvNextReward, LatoTextView tvReferInfo, LatoTextView tvReferrals,
      LatoTextView tvReferrals1, LatoTextView tvSuccessful, LatoTextView tvYouneed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount1 = amount1;
    this.amount2 = amount2;
    this.amount3 = amount3;
    this.amount4 = amount4;
    this.btnReferNow = btnReferNow;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llLayout3 = llLayout3;
    this.llLayout4 = llLayout4;
    this.llstats = llstats;
    this.needReferralCount = needReferralCount;
    this.referalAmount = referalAmount;
    this.referralCode = referralCode;
    this.succcessReferralCount = succcessReferralCount;
    this.tvCongratsOnreferring = tvCongratsOnreferring;
    this.tvNeedMoreReferral = tvNeedMoreReferral;
    this.tvNextReward = tvNextReward;
    this.tvReferInfo = tvReferInfo;
    this.tvReferrals = tvReferrals;
    this.tvReferrals1 = tvReferrals1;
    this.tvSuccessful = tvSuccessful;
    this.tvYouneed = tvYouneed;
  }

  /**
   * A null root inflates the layout without parent layout params and attaches nothing, whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentRewardFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like passing a null root and false, so the returned view is always detached.
   */
  @NonNull
  public static FragmentRewardFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It always passes a null root and false to inflateInternal, so the result is
   * never attached.
   */
  @Deprecated
  @NonNull
  public static FragmentRewardFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRewardFragment2Binding>inflateInternal(inflater, R.layout.fragment_reward_fragment2, null, false, _bindingComponent);
  }

  /**
   * Every other inflate overload ends here, and the layout resource is fixed here, so this class
   * only ever inflates fragment_reward_fragment2.
   */
  @Deprecated
  @NonNull
  public static FragmentRewardFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRewardFragment2Binding>inflateInternal(inflater, R.layout.fragment_reward_fragment2, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view that was already inflated, instead of inflating a new one, using the default
   * component.
   */
  public static FragmentRewardFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_reward_fragment2. The layout id tells the base
   * class which concrete binding to build.
   */
  @Deprecated
  public static FragmentRewardFragment2Binding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentRewardFragment2Binding)bind(_bindingComponent, view, R.layout.fragment_reward_fragment2);
  }
}
