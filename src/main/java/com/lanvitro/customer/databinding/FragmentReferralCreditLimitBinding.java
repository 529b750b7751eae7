/*
 * Declares the typed view fields for the referral credit limit layout and the static methods that
 * inflate or bind it. A generated subclass passes in views found in the tree, and the constructor
 * stores each in a final field once. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.fragment_referral_credit_limit to the library.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

/**
 * Callers use this abstract type, and the library picks the concrete class from the layout id.
 */
public abstract class FragmentReferralCreditLimitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyReferrals;

  @NonNull
  public final Button btnReferNow;

  @NonNull
  public final Button btnSaveContact;

  @NonNull
  public final LatoTextView congratulations;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout llMoney;

  @NonNull
  public final LinearLayout llReferalSuccessfull;

  @NonNull
  public final LinearLayout llShareDialog;

  @NonNull
  public final LatoTextView referralCode;

  @NonNull
  public final LatoTextView referralHead;

  @NonNull
  public final ImageView referralImage;

  @NonNull
  public final RelativeLayout rewards1;

  @NonNull
  public final ImageView rupeeNote;

  @NonNull
  public final ScrollView scrollReferalView;

  @NonNull
  public final LatoTextView textReferal;

  @NonNull
  public final LatoTextView tvHowItWorks;

  @NonNull
  public final LatoTextView tvNiraSupport;

  @NonNull
  public final LatoTextView tvReferFriendsInfo;

  @NonNull
  public final LatoTextView tvcontact;

  /**
   * A generated subclass must pass the views in this parameter order; the parameter types follow
   * the views, not the names, so llMoney and rewards1 are RelativeLayouts.
   */
  protected FragmentReferralCreditLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMyReferrals, Button btnReferNow, Button btnSaveContact,
      LatoTextView congratulations, LinearLayout llInfo, RelativeLayout llMoney,
      LinearLayout llReferalSuccessfull, LinearLayout llShareDialog, LatoTextView referralCode,
      LatoTextView referralHead, ImageView referralImage, RelativeLayout rewards1, ImageView rupeeNote,
      ScrollView scrollReferalView, LatoTextView textReferal, LatoTextView tvHowItWorks,
      LatoTextView tvNiraSupport, LatoTextView tvReferFriendsInfo, LatoTextView tvcontact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyReferrals = btnMyReferrals;
    this.btnReferNow = btnReferNow;
    this.btnSaveContact = btnSaveContact;
    this.congratulations = congratulations;
    this.llInfo = llInfo;
    this.llMoney = llMoney;
    this.llReferalSuccessfull = llReferalSuccessfull;
    this.llShareDialog = llShareDialog;
    this.referralCode = referralCode;
    this.referralHead = referralHead;
    this.referralImage = referralImage;
    this.rewards1 = rewards1;
    this.rupeeNote = rupeeNote;
    this.scrollReferalView = scrollReferalView;
    this.textReferal = textReferal;
    this.tvHowItWorks = tvHowItWorks;
    this.tvNiraSupport = tvNiraSupport;
    this.tvReferFriendsInfo = tvReferFriendsInfo;
    this.tvcontact = tvcontact;
  }

  @NonNull
  public static FragmentReferralCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends layout parameters only and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReferralCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form; the returned cast holds because
    // the layout id maps to a subclass of this type.
    return ViewDataBinding.<FragmentReferralCreditLimitBinding>inflateInternal(inflater, R.layout.fragment_referral_credit_limit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReferralCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<FragmentReferralCreditLimitBinding>inflateInternal(inflater, R.layout.fragment_referral_credit_limit, null, false, component);
  }

  public static FragmentReferralCreditLimitBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree with the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferralCreditLimitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.fragment_referral_credit_limit, since that id decides which
    // binding class the library builds.
    return (FragmentReferralCreditLimitBinding)bind(component, view, R.layout.fragment_referral_credit_limit);
  }
}
