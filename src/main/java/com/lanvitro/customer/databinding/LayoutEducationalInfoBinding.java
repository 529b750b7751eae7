/*
 * Holds final references to the 25 views of R.layout.layout_educational_info, among them four
 * check boxes and five MaterialEditText inputs, and supplies static factories that produce an
 * instance for that layout. Non-deprecated factories add DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads. Those overloads inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing hierarchy through the base bind, then
 * cast the result to this type. A subclass must resolve every view before calling the protected
 * constructor, the only place the fields are assigned.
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

public abstract class LayoutEducationalInfoBinding extends ViewDataBinding {
  /**
   * checkboxBank and checkboxCash, like chkSalaried and chkSelfEmployed, are separate CheckBox
   * views, so the view type itself does not stop both of a pair from being checked at once.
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
  public final ImageView companyImageView;

  @NonNull
  public final RelativeLayout companyRelativeLayout;

  @NonNull
  public final ImageView designationImageView;

  /**
   * MaterialEditText comes from the com.rengwuxian.materialedittext library, as imported; the five
   * fields of this type hold the text the user types.
   */
  @NonNull
  public final MaterialEditText editCurrentCompany;

  @NonNull
  public final MaterialEditText editDesignation;

  @NonNull
  public final MaterialEditText editExperience;

  @NonNull
  public final MaterialEditText editMonthlyIncome;

  @NonNull
  public final MaterialEditText editSalaryDate;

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

  /**
   * llEMployementType and llEmploymentTypeGrp are two distinct LinearLayout fields bound to
   * different ids despite their near-identical names.
   */
  @NonNull
  public final LinearLayout llEMployementType;

  @NonNull
  public final LinearLayout llEmploymentTypeGrp;

  @NonNull
  public final RelativeLayout relativeDesignation;

  @NonNull
  public final RelativeLayout relativeMode;

  @NonNull
  public final ImageView salaryDateImageView;

  @NonNull
  public final RelativeLayout salaryDateRelativeLayout;

  @NonNull
  public final ImageView salaryImageView;

  @NonNull
  public final LatoTextView txtEmploymentType;

  /**
   * Arguments are positional and follow field order, not layout order; with seven RelativeLayout
   * and six ImageView parameters, swapping two of the same type compiles but wires the wrong view.
   */
  protected LayoutEducationalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxBank, CheckBox checkboxCash, CheckBox chkSalaried, CheckBox chkSelfEmployed,
      ImageView companyImageView, RelativeLayout companyRelativeLayout,
      ImageView designationImageView, MaterialEditText editCurrentCompany,
      MaterialEditText editDesignation, MaterialEditText editExperience,
      MaterialEditText editMonthlyIncome, MaterialEditText editSalaryDate,
      ImageView employmentImageView, RelativeLayout employmentRelativeLayout,
      ImageView experienceImageView, RelativeLayout experienceRelativeLayout,
      RelativeLayout incomeRelativeLayout, LinearLayout llEMployementType,
      LinearLayout llEmploymentTypeGrp, RelativeLayout relativeDesignation,
      RelativeLayout relativeMode, ImageView salaryDateImageView,
      RelativeLayout salaryDateRelativeLayout, ImageView salaryImageView,
      LatoTextView txtEmploymentType) {
    // _localFieldCount is how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxBank = checkboxBank;
    this.checkboxCash = checkboxCash;
    this.chkSalaried = chkSalaried;
    this.chkSelfEmployed = chkSelfEmployed;
    this.companyImageView = companyImageView;
    this.companyRelativeLayout = companyRelativeLayout;
    this.designationImageView = designationImageView;
    this.editCurrentCompany = editCurrentCompany;
    this.editDesignation = editDesignation;
    this.editExperience = editExperience;
    this.editMonthlyIncome = editMonthlyIncome;
    this.editSalaryDate = editSalaryDate;
    this.employmentImageView = employmentImageView;
    this.employmentRelativeLayout = employmentRelativeLayout;
    this.experienceImageView = experienceImageView;
    this.experienceRelativeLayout = experienceRelativeLayout;
    this.incomeRelativeLayout = incomeRelativeLayout;
    this.llEMployementType = llEMployementType;
    this.llEmploymentTypeGrp = llEmploymentTypeGrp;
    this.relativeDesignation = relativeDesignation;
    this.relativeMode = relativeMode;
    this.salaryDateImageView = salaryDateImageView;
    this.salaryDateRelativeLayout = salaryDateRelativeLayout;
    this.salaryImageView = salaryImageView;
    this.txtEmploymentType = txtEmploymentType;
  }

  @NonNull
  public static LayoutEducationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new hierarchy to root; false lets root only lend layout
    // parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEducationalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root has no container layout
    // parameters until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a hierarchy already inflated from layout_educational_info rather than inflating a new
   * one.
   */
  public static LayoutEducationalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEducationalInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base bind which binding class to build for the given view.
    return (LayoutEducationalInfoBinding)bind(bindingComponent, view, R.layout.layout_educational_info);
  }

  @Deprecated
  @NonNull
  public static LayoutEducationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is fixed, so every inflate overload here yields a layout_educational_info
    // hierarchy.
    return (LayoutEducationalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_educational_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutEducationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutEducationalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_educational_info, null, false, bindingComponent);
  }
}
