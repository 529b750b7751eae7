/*
 * Declares the typed view holder for the fragment_in_in_principle layout. Each public final field
 * points at one view of that layout, and all of them are set once by the protected constructor. A
 * subclass locates the views and passes them in. Static inflate overloads create the layout and
 * return its binding, while the bind overloads wrap a view tree that already exists. Each shorter
 * overload supplies DataBindingUtil's default component and forwards to a deprecated overload that
 * takes the component explicitly. All paths reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout ID, so the result always matches this layout.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class FragmentInInPrincipleBinding extends ViewDataBinding {
  /**
   * Fields stay strongly referenced for the binding's lifetime. The annotations document intent
   * and perform no checks.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView cashImageView;

  /**
   * These are independent CheckBox views, so checking one does not uncheck the other. Any
   * either-or rule between checkboxBank and checkboxCash, or between chkSalaried and
   * chkSelfEmployed, has to be enforced by the code that uses them.
   */
  @NonNull
  public final CheckBox checkboxBank;

  @NonNull
  public final CheckBox checkboxCash;

  @NonNull
  public final CheckBox chkSalaried;

  @NonNull
  public final CheckBox chkSelfEmployed;

  @NonNull
  public final ImageView cibilScoreImageView;

  @NonNull
  public final RelativeLayout cibilScoreRelativeLayout;

  @NonNull
  public final ImageView companyImageView;

  @NonNull
  public final RelativeLayout companyRelativeLayout;

  @NonNull
  public final ImageView designationImageView;

  /**
   * The input fields are MaterialEditText widgets, which extend EditText, so their text is read
   * and set as with any EditText.
   */
  @NonNull
  public final MaterialEditText editCibilScore;

  @NonNull
  public final MaterialEditText editCurrentCompany;

  @NonNull
  public final MaterialEditText editDesignation;

  @NonNull
  public final MaterialEditText editExperience;

  @NonNull
  public final MaterialEditText editLoanPurpose;

  @NonNull
  public final MaterialEditText editMonthlyIncome;

  @NonNull
  public final MaterialEditText editPinCode;

  @NonNull
  public final ImageView employmentImageView;

  @NonNull
  public final RelativeLayout employmentRelativeLayout;

  @NonNull
  public final ImageView experienceImageView;

  @NonNull
  public final RelativeLayout experienceRelativeLayout;

  @NonNull
  public final RelativeLayout incomeRelativeLayout;

  @NonNull
  public final ImageView liablitiesImageView;

  @NonNull
  public final RelativeLayout liablitiesRelativeLayout;

  @NonNull
  public final LinearLayout linearApplyForCL;

  @NonNull
  public final LinearLayout linearNxt;

  @NonNull
  public final LinearLayout llEmploymentTypeGrp;

  @NonNull
  public final RelativeLayout loanPurposeRelativeLayout;

  /**
   * RadioButtons uncheck each other only when they share a RadioGroup parent. Holding both here
   * does not by itself make them exclusive.
   */
  @NonNull
  public final RadioButton loansNo;

  @NonNull
  public final RadioButton loansYes;

  @NonNull
  public final MaterialEditText mobileEditText;

  @NonNull
  public final ImageView mobileImageView;

  @NonNull
  public final ImageView mobileTickImageView;

  @NonNull
  public final ImageView pincodeImageView;

  @NonNull
  public final ImageView pincodeTickImageView;

  /**
   * A ProgressBar kept beside the pincode field and its tick image, so its visibility can be
   * toggled independently of them.
   */
  @NonNull
  public final ProgressBar progressPincode;

  @NonNull
  public final LatoTextView questionTextview;

  @NonNull
  public final RelativeLayout radioRelativeLayout;

  @NonNull
  public final RelativeLayout relativeDesignation;

  @NonNull
  public final RelativeLayout relativeMode;

  @NonNull
  public final RelativeLayout relativePayslipQusetion;

  @NonNull
  public final RelativeLayout rlMobileLayout;

  @NonNull
  public final ImageView salaryImageView;

  /**
   * ScrollView accepts only a single direct child, so every other view here sits inside one
   * container below it.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * Unlike most text fields here, tvQuestionSalaryMode and verifyMobile are declared as plain
   * TextView, so code that expects LatoTextView cannot take them without a cast.
   */
  @NonNull
  public final TextView tvQuestionSalaryMode;

  @NonNull
  public final LatoTextView txtEmploymentType;

  @NonNull
  public final TextView verifyMobile;

  /**
   * Parameters follow the alphabetical order of the field names. For example, bottomView comes
   * first and verifyMobile last, and a subclass must pass views in that exact order. Many
   * neighbours share a type, such as the ImageView and RelativeLayout pairs, so a swap would
   * compile and bind the wrong view. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected FragmentInInPrincipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomView, ImageView cashImageView,
      CheckBox checkboxBank, CheckBox checkboxCash, CheckBox chkSalaried, CheckBox chkSelfEmployed,
      ImageView cibilScoreImageView, RelativeLayout cibilScoreRelativeLayout,
      ImageView companyImageView, RelativeLayout companyRelativeLayout,
      ImageView designationImageView, MaterialEditText editCibilScore,
      MaterialEditText editCurrentCompany, MaterialEditText editDesignation,
      MaterialEditText editExperience, MaterialEditText editLoanPurpose,
      MaterialEditText editMonthlyIncome, MaterialEditText editPinCode,
      ImageView employmentImageView, RelativeLayout employmentRelativeLayout,
      ImageView experienceImageView, RelativeLayout experienceRelativeLayout,
      RelativeLayout incomeRelativeLayout, ImageView liablitiesImageView,
      RelativeLayout liablitiesRelativeLayout, LinearLayout linearApplyForCL,
      LinearLayout linearNxt,
      LinearLayout llEmploymentTypeGrp, RelativeLayout loanPurposeRelativeLayout,
      RadioButton loansNo, RadioButton loansYes, MaterialEditText mobileEditText,
      ImageView mobileImageView, ImageView mobileTickImageView, ImageView pincodeImageView,
      ImageView pincodeTickImageView, ProgressBar progressPincode, LatoTextView questionTextview,
      RelativeLayout radioRelativeLayout, RelativeLayout relativeDesignation,
      RelativeLayout relativeMode, RelativeLayout relativePayslipQusetion,
      RelativeLayout rlMobileLayout, ImageView salaryImageView, ScrollView scrollview,
      TextView tvQuestionSalaryMode, LatoTextView txtEmploymentType, TextView verifyMobile) {
    // The base class is set up before any field is assigned, and each field is then fixed for the
    // object's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cashImageView = cashImageView;
    this.checkboxBank = checkboxBank;
    this.checkboxCash = checkboxCash;
    this.chkSalaried = chkSalaried;
    this.chkSelfEmployed = chkSelfEmployed;
    this.cibilScoreImageView = cibilScoreImageView;
    this.cibilScoreRelativeLayout = cibilScoreRelativeLayout;
    this.companyImageView = companyImageView;
    this.companyRelativeLayout = companyRelativeLayout;
    this.designationImageView = designationImageView;
    this.editCibilScore = editCibilScore;
    this.editCurrentCompany = editCurrentCompany;
    this.editDesignation = editDesignation;
    this.editExperience = editExperience;
    this.editLoanPurpose = editLoanPurpose;
    this.editMonthlyIncome = editMonthlyIncome;
    this.editPinCode = editPinCode;
    this.employmentImageView = employmentImageView;
    this.employmentRelativeLayout = employmentRelativeLayout;
    this.experienceImageView = experienceImageView;
    this.experienceRelativeLayout = experienceRelativeLayout;
    this.incomeRelativeLayout = incomeRelativeLayout;
    this.liablitiesImageView = liablitiesImageView;
    this.liablitiesRelativeLayout = liablitiesRelativeLayout;
    this.linearApplyForCL = linearApplyForCL;
    this.linearNxt = linearNxt;
    this.llEmploymentTypeGrp = llEmploymentTypeGrp;
    this.loanPurposeRelativeLayout = loanPurposeRelativeLayout;
    this.loansNo = loansNo;
    this.loansYes = loansYes;
    this.mobileEditText = mobileEditText;
    this.mobileImageView = mobileImageView;
    this.mobileTickImageView = mobileTickImageView;
    this.pincodeImageView = pincodeImageView;
    this.pincodeTickImageView = pincodeTickImageView;
    this.progressPincode = progressPincode;
    this.questionTextview = questionTextview;
    this.radioRelativeLayout = radioRelativeLayout;
    this.relativeDesignation = relativeDesignation;
    this.relativeMode = relativeMode;
    this.relativePayslipQusetion = relativePayslipQusetion;
    this.rlMobileLayout = rlMobileLayout;
    this.salaryImageView = salaryImageView;
    this.scrollview = scrollview;
    this.tvQuestionSalaryMode = tvQuestionSalaryMode;
    this.txtEmploymentType = txtEmploymentType;
    this.verifyMobile = verifyMobile;
  }

  @NonNull
  public static FragmentInInPrincipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInInPrincipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the tree is returned unattached, and root layout
    // attributes that need a parent are not applied.
    return ViewDataBinding.<FragmentInInPrincipleBinding>inflateInternal(inflater, R.layout.fragment_in_in_principle, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentInInPrincipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false applies its layout params but leaves attaching to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInInPrincipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<FragmentInInPrincipleBinding>inflateInternal(inflater, R.layout.fragment_in_in_principle, root, attachToRoot, _bindingComponent);
  }

  public static FragmentInInPrincipleBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, this wraps it instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInInPrincipleBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The base method picks the binding class from the layout ID, and the cast narrows the result
    // to this type.
    return (FragmentInInPrincipleBinding)bind(_bindingComponent, view, R.layout.fragment_in_in_principle);
  }
}
