/*
 * Holds typed, non-null references to the id'd views of the educational second layout, plus the
 * static bind and inflate entry points that produce them. A subclass locates the views and passes
 * them to the protected constructor, which stores each one in its final field in parameter order.
 * Every bind and inflate overload resolves to the base class bind or inflateInternal with
 * R.layout.fragment_educational_second. The shorter ones supply DataBindingUtil's default
 * component and, for inflate(inflater), no parent and no attach.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Abstract, so only a subclass that maps the layout's views into constructor arguments can create
 * it.
 */
public abstract class FragmentEducationalSecondBinding extends ViewDataBinding {
  /**
   * Fields are public and final, so callers read views directly; each is assigned once, in the
   * constructor.
   */
  @NonNull
  public final CheckBox chkIndian;

  @NonNull
  public final CheckBox chkOthers;

  @NonNull
  public final ImageView cibilScoreImageView;

  @NonNull
  public final RelativeLayout cibilScoreRelativeLayout;

  @NonNull
  public final MaterialEditText editCibilScore;

  @NonNull
  public final MaterialEditText editEducationalInstitute;

  @NonNull
  public final MaterialEditText editHighestEducation;

  @NonNull
  public final MaterialEditText editOtherLiabilities;

  @NonNull
  public final MaterialEditText editReferralCode;

  @NonNull
  public final ImageView highestImageView;

  @NonNull
  public final RelativeLayout highestRelativeLayout;

  @NonNull
  public final ImageView instituteImageView;

  @NonNull
  public final RelativeLayout instituteRelativeLayout;

  @NonNull
  public final ImageView ivReferalInfo;

  @NonNull
  public final ImageView liablitiesImageView;

  @NonNull
  public final RelativeLayout liablitiesRelativeLayout;

  @NonNull
  public final ImageView nationalityImageView;

  @NonNull
  public final LinearLayout nationalityLinearLayout;

  @NonNull
  public final RelativeLayout referralRelativeLayout;

  @NonNull
  public final ImageView salaryImageView;

  @NonNull
  public final LatoTextView txtNationality;

  /**
   * Twenty-one view arguments follow _localFieldCount, in the same order as the fields. Because
   * they are passed by position, swapping two of the same type, such as chkIndian and chkOthers,
   * would compile and silently swap the fields.
   */
  protected FragmentEducationalSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chkIndian, CheckBox chkOthers, ImageView cibilScoreImageView,
      RelativeLayout cibilScoreRelativeLayout, MaterialEditText editCibilScore,
      MaterialEditText editEducationalInstitute, MaterialEditText editHighestEducation,
      MaterialEditText editOtherLiabilities, MaterialEditText editReferralCode,
      ImageView highestImageView, RelativeLayout highestRelativeLayout,
      ImageView instituteImageView, RelativeLayout instituteRelativeLayout,
      ImageView ivReferalInfo, ImageView liablitiesImageView,
      RelativeLayout liablitiesRelativeLayout, ImageView nationalityImageView,
      LinearLayout nationalityLinearLayout, RelativeLayout referralRelativeLayout,
      ImageView salaryImageView, LatoTextView txtNationality) {
    // The base class receives the component, root and observable field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkIndian = chkIndian;
    this.chkOthers = chkOthers;
    this.cibilScoreImageView = cibilScoreImageView;
    this.cibilScoreRelativeLayout = cibilScoreRelativeLayout;
    this.editCibilScore = editCibilScore;
    this.editEducationalInstitute = editEducationalInstitute;
    this.editHighestEducation = editHighestEducation;
    this.editOtherLiabilities = editOtherLiabilities;
    this.editReferralCode = editReferralCode;
    this.highestImageView = highestImageView;
    this.highestRelativeLayout = highestRelativeLayout;
    this.instituteImageView = instituteImageView;
    this.instituteRelativeLayout = instituteRelativeLayout;
    this.ivReferalInfo = ivReferalInfo;
    this.liablitiesImageView = liablitiesImageView;
    this.liablitiesRelativeLayout = liablitiesRelativeLayout;
    this.nationalityImageView = nationalityImageView;
    this.nationalityLinearLayout = nationalityLinearLayout;
    this.referralRelativeLayout = referralRelativeLayout;
    this.salaryImageView = salaryImageView;
    this.txtNationality = txtNationality;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentEducationalSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into root when one is given. attachToRoot follows LayoutInflater rules and is ignored
   * for a null root.
   */
  @NonNull
  public static FragmentEducationalSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type; the layout id ties the lookup to
   * fragment_educational_second.
   */
  @Deprecated
  public static FragmentEducationalSecondBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentEducationalSecondBinding)bind(bindingComponent, view, R.layout.fragment_educational_second);
  }

  /**
   * Explicit-component form of the three-argument inflate.
   */
  @Deprecated
  @NonNull
  public static FragmentEducationalSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentEducationalSecondBinding)inflateInternal(inflater, R.layout.fragment_educational_second, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent: delegates to the two-argument overload with the default component.
   */
  @NonNull
  public static FragmentEducationalSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the inflated root is not attached and gets no layout params from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static FragmentEducationalSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentEducationalSecondBinding)inflateInternal(inflater, R.layout.fragment_educational_second, null, false, bindingComponent);
  }
}
