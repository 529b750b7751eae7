/*
 * Holds final references to the views of R.layout.layout_auto_debit and supplies static factories
 * that produce an instance for that layout. Each non-deprecated factory adds
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * either inflates the layout through ViewDataBinding.inflateInternal or attaches to an existing
 * hierarchy through the base bind, then casts the result to this type. The view fields are set
 * once, by the protected constructor, from views a subclass has already resolved.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

public abstract class LayoutAutoDebitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameAutoDebit;

  @NonNull
  public final ImageView imgRemoveMandate;

  @NonNull
  public final LinearLayout linearMandateFileName;

  @NonNull
  public final RelativeLayout relativeAutoDebitChat;

  @NonNull
  public final RelativeLayout relativeSchedulePickUp;

  @NonNull
  public final RelativeLayout relativeSelectMandate;

  @NonNull
  public final LinearLayout relativeSetupAutoDebit;

  @NonNull
  public final RelativeLayout relativeSubmitMandate;

  @NonNull
  public final RelativeLayout rlUploadMandate;

  @NonNull
  public final LatoTextView textAutoDebitToolbarTitle;

  @NonNull
  public final LatoTextView textBtnLabel;

  @NonNull
  public final LatoTextView textMandateMessage;

  @NonNull
  public final LatoTextView textResendMandate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LatoTextView txtMandateFilename;

  @NonNull
  public final LatoTextView uploadBtn;

  /**
   * Arguments are positional and several share a type, such as the five RelativeLayout and six
   * LatoTextView parameters, so swapping two of the same type still compiles but wires the wrong
   * view to a field.
   */
  protected LayoutAutoDebitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameAutoDebit, ImageView imgRemoveMandate, LinearLayout linearMandateFileName,
      RelativeLayout relativeAutoDebitChat, RelativeLayout relativeSchedulePickUp,
      RelativeLayout relativeSelectMandate, LinearLayout relativeSetupAutoDebit,
      RelativeLayout relativeSubmitMandate, RelativeLayout rlUploadMandate,
      LatoTextView textAutoDebitToolbarTitle, LatoTextView textBtnLabel,
      LatoTextView textMandateMessage, LatoTextView textResendMandate, Toolbar toolbar,
      LatoTextView txtMandateFilename, LatoTextView uploadBtn) {
    // _localFieldCount is how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameAutoDebit = frameAutoDebit;
    this.imgRemoveMandate = imgRemoveMandate;
    this.linearMandateFileName = linearMandateFileName;
    this.relativeAutoDebitChat = relativeAutoDebitChat;
    this.relativeSchedulePickUp = relativeSchedulePickUp;
    this.relativeSelectMandate = relativeSelectMandate;
    this.relativeSetupAutoDebit = relativeSetupAutoDebit;
    this.relativeSubmitMandate = relativeSubmitMandate;
    this.rlUploadMandate = rlUploadMandate;
    this.textAutoDebitToolbarTitle = textAutoDebitToolbarTitle;
    this.textBtnLabel = textBtnLabel;
    this.textMandateMessage = textMandateMessage;
    this.textResendMandate = textResendMandate;
    this.toolbar = toolbar;
    this.txtMandateFilename = txtMandateFilename;
    this.uploadBtn = uploadBtn;
  }

  @NonNull
  public static LayoutAutoDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only lends
    // layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAutoDebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root has no container layout
    // parameters until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a hierarchy already inflated from layout_auto_debit instead of inflating a new one.
   */
  public static LayoutAutoDebitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutoDebitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base bind which binding class to build for the given view.
    return (LayoutAutoDebitBinding)bind(bindingComponent, view, R.layout.layout_auto_debit);
  }

  @Deprecated
  @NonNull
  public static LayoutAutoDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutAutoDebitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_auto_debit, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutAutoDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (LayoutAutoDebitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_auto_debit, null, false, bindingComponent);
  }
}
