/*
 * Holds typed references to eleven views of loan_confirmation_dialog and exposes static bind and
 * inflate factories. Each factory with no component argument passes DataBindingUtil's default
 * component to its deprecated counterpart. The counterpart asks the library to bind or inflate
 * R.layout.loan_confirmation_dialog and casts the result to this type. A subclass supplies the
 * views through the protected constructor, which is the only place the public final fields are
 * set.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class LoanConfirmationDialogBinding extends android.databinding.ViewDataBinding {
  @Deprecated
  public static LoanConfirmationDialogBinding bind(@NonNull final android.view.View view,
      @android.support.annotation.Nullable final Object component) {
    // The library chooses the binding from this layout id, and the cast narrows the returned
    // ViewDataBinding.
    return (LoanConfirmationDialogBinding)bind(component, view, R.layout.loan_confirmation_dialog);
  }

  @Deprecated
  @NonNull
  public static LoanConfirmationDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final ViewGroup root, final boolean attachToRoot,
      @android.support.annotation.Nullable final Object component) {
    // root is used as the parent; the new tree is added to it only when attachToRoot is true.
    return (LoanConfirmationDialogBinding)inflateInternal(inflater, R.layout.loan_confirmation_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoanConfirmationDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final Object component) {
    // Inflates with no parent, so the returned tree is detached.
    return (LoanConfirmationDialogBinding)inflateInternal(inflater, R.layout.loan_confirmation_dialog, null, false, component);
  }

  public static LoanConfirmationDialogBinding bind(@NonNull final android.view.View view) {
    // Uses DataBindingUtil's current default component, which may be null.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoanConfirmationDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoanConfirmationDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parameters are ordered alphabetically by field name. errorAmount, errorTenure,
   * loanConfirmationConfirm, loanConfirmationEdit, loanConfirmationTitle and
   * tvAmountDisbursalConfirmation are all LatoTextView. The two MaterialEditText parameters share
   * a type too, so a subclass passing them out of order would still compile.
   */
  protected LoanConfirmationDialogBinding(final Object bindingComponent,
      @NonNull final android.view.View root, final int localFieldCount, final LatoTextView errorAmount,
      final LatoTextView errorTenure, final LinearLayout llNote,
      final MaterialEditText loanConfirmationAmount, final ImageView loanConfirmationClose,
      final LatoTextView loanConfirmationConfirm, final LatoTextView loanConfirmationEdit,
      final RelativeLayout loanConfirmationRelative, final MaterialEditText loanConfirmationTenure,
      final LatoTextView loanConfirmationTitle, final LatoTextView tvAmountDisbursalConfirmation) {
    // localFieldCount is the number of observable fields the superclass will track for this
    // binding.
    super(bindingComponent, root, localFieldCount);
    this.errorAmount = errorAmount;
    this.errorTenure = errorTenure;
    this.llNote = llNote;
    this.loanConfirmationAmount = loanConfirmationAmount;
    this.loanConfirmationClose = loanConfirmationClose;
    this.loanConfirmationConfirm = loanConfirmationConfirm;
    this.loanConfirmationEdit = loanConfirmationEdit;
    this.loanConfirmationRelative = loanConfirmationRelative;
    this.loanConfirmationTenure = loanConfirmationTenure;
    this.loanConfirmationTitle = loanConfirmationTitle;
    this.tvAmountDisbursalConfirmation = tvAmountDisbursalConfirmation;
  }
  /**
   * All fields are marked NonNull and assigned once; callers reach the dialog's views through them
   * rather than by id lookup.
   */
  @NonNull
  public final LatoTextView errorAmount;
  @NonNull
  public final LatoTextView errorTenure;
  @NonNull
  public final LinearLayout llNote;
  /**
   * loanConfirmationAmount and loanConfirmationTenure are the two MaterialEditText fields, from
   * the com.rengwuxian.materialedittext library.
   */
  @NonNull
  public final MaterialEditText loanConfirmationAmount;
  @NonNull
  public final ImageView loanConfirmationClose;
  @NonNull
  public final LatoTextView loanConfirmationConfirm;
  @NonNull
  public final LatoTextView loanConfirmationEdit;
  /**
   * The only RelativeLayout among the fields; the only ImageView is loanConfirmationClose and the
   * only LinearLayout is llNote.
   */
  @NonNull
  public final RelativeLayout loanConfirmationRelative;
  @NonNull
  public final MaterialEditText loanConfirmationTenure;
  @NonNull
  public final LatoTextView loanConfirmationTitle;
  @NonNull
  public final LatoTextView tvAmountDisbursalConfirmation;
}
