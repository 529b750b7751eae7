/*
 * Holds typed references to twenty views of layout_personal_info and offers static bind and
 * inflate factories that get the concrete binding from the data binding library. Each
 * non-deprecated factory supplies DataBindingUtil's default component and delegates to a
 * deprecated overload. That overload calls the library with this layout's id and casts the result
 * to this type. A subclass fills the public fields by passing views to the protected constructor
 * in its fixed parameter order.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class LayoutPersonalInfoBinding extends android.databinding.ViewDataBinding {
  @Deprecated
  public static LayoutPersonalInfoBinding bind(@NonNull final android.view.View view,
      @android.support.annotation.Nullable final Object component) {
    // Attaches a binding to an already inflated view of layout_personal_info; the library picks
    // the binding class from the layout id, and the result is cast to this type.
    return (LayoutPersonalInfoBinding)bind(component, view, R.layout.layout_personal_info);
  }

  @Deprecated
  @NonNull
  public static LayoutPersonalInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final ViewGroup root, final boolean attachToRoot,
      @android.support.annotation.Nullable final Object component) {
    // inflateInternal inflates layout_personal_info into root, attaching it only when attachToRoot
    // is true, and returns the binding for the new tree.
    return (LayoutPersonalInfoBinding)inflateInternal(inflater, R.layout.layout_personal_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPersonalInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the root's layout params
    // are not resolved against any parent.
    return (LayoutPersonalInfoBinding)inflateInternal(inflater, R.layout.layout_personal_info, null, false, component);
  }

  public static LayoutPersonalInfoBinding bind(@NonNull final android.view.View view) {
    // The component is whatever DataBindingUtil holds as its default, which may be null.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPersonalInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPersonalInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, and a
   * subclass must match it exactly. Many neighbours share a type, for example four CheckBox
   * parameters in a row, so a swapped argument still compiles and wires the wrong view.
   */
  protected LayoutPersonalInfoBinding(final Object bindingComponent,
      @NonNull final android.view.View root, final int localFieldCount,
      final MaterialEditText aadharEditText, final RelativeLayout adhaarLinearLayout,
      final CheckBox checkboxFemale, final CheckBox checkboxMale, final CheckBox checkboxMarried,
      final CheckBox checkboxUnmarried, final MaterialEditText dobEditText,
      final RelativeLayout dobRelativeLayout, final MaterialEditText editTextEmail,
      final ImageView emailTickImageView, final ImageView imgScan, final MaterialEditText lnameEditText,
      final MaterialEditText mobileEditText, final ImageView mobileTickImageView,
      final MaterialEditText nameEditText, final RelativeLayout rlGenderGroup,
      final RelativeLayout rlStatusGroup, final ScrollView scrollPersonalInfo, final TextView verifyEmail,
      final TextView verifyMobile) {
    // localFieldCount tells the superclass how many observable fields this binding tracks.
    super(bindingComponent, root, localFieldCount);
    this.aadharEditText = aadharEditText;
    this.adhaarLinearLayout = adhaarLinearLayout;
    this.checkboxFemale = checkboxFemale;
    this.checkboxMale = checkboxMale;
    this.checkboxMarried = checkboxMarried;
    this.checkboxUnmarried = checkboxUnmarried;
    this.dobEditText = dobEditText;
    this.dobRelativeLayout = dobRelativeLayout;
    this.editTextEmail = editTextEmail;
    this.emailTickImageView = emailTickImageView;
    this.imgScan = imgScan;
    this.lnameEditText = lnameEditText;
    this.mobileEditText = mobileEditText;
    this.mobileTickImageView = mobileTickImageView;
    this.nameEditText = nameEditText;
    this.rlGenderGroup = rlGenderGroup;
    this.rlStatusGroup = rlStatusGroup;
    this.scrollPersonalInfo = scrollPersonalInfo;
    this.verifyEmail = verifyEmail;
    this.verifyMobile = verifyMobile;
  }
  /**
   * Every field is assigned once in the constructor and is marked NonNull; callers reach the views
   * through these fields instead of looking them up by id.
   */
  @NonNull
  public final MaterialEditText aadharEditText;
  @NonNull
  public final RelativeLayout adhaarLinearLayout;
  @NonNull
  public final CheckBox checkboxFemale;
  @NonNull
  public final CheckBox checkboxMale;
  @NonNull
  public final CheckBox checkboxMarried;
  @NonNull
  public final CheckBox checkboxUnmarried;
  @NonNull
  public final MaterialEditText dobEditText;
  @NonNull
  public final RelativeLayout dobRelativeLayout;
  @NonNull
  public final MaterialEditText editTextEmail;
  @NonNull
  public final ImageView emailTickImageView;
  @NonNull
  public final ImageView imgScan;
  @NonNull
  public final MaterialEditText lnameEditText;
  @NonNull
  public final MaterialEditText mobileEditText;
  @NonNull
  public final ImageView mobileTickImageView;
  @NonNull
  public final MaterialEditText nameEditText;
  @NonNull
  public final RelativeLayout rlGenderGroup;
  @NonNull
  public final RelativeLayout rlStatusGroup;
  /**
   * This ScrollView is the layout's root; the implementation fills it from slot 0 of the bindings
   * array.
   */
  @NonNull
  public final ScrollView scrollPersonalInfo;
  @NonNull
  public final TextView verifyEmail;
  @NonNull
  public final TextView verifyMobile;
}
