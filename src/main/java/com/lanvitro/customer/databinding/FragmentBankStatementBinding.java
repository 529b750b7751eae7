package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binding for fragment_bank_statement: the credit-below-5k question, the bank details and
 * reference contact forms, the statement upload and the previous/next bar. One final field per
 * view with an id, in field name order.
 */
public abstract class FragmentBankStatementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveBankDetails;

  @NonNull
  public final Button btnSubmit5kLimit;

  @NonNull
  public final Button btnSubmitReferenceContact;

  @NonNull
  public final Button btnUploadBS;

  @NonNull
  public final CheckBox checkAcceptCibil;

  @NonNull
  public final RadioButton credit5kNo;

  @NonNull
  public final RadioButton credit5kYes;

  @NonNull
  public final MaterialEditText etAccountNumber;

  @NonNull
  public final MaterialEditText etIfsc;

  @NonNull
  public final MaterialEditText etPAN;

  @NonNull
  public final MaterialEditText etreferenceContact;

  @NonNull
  public final ImageView imgPdfBank;

  @NonNull
  public final ImageView imgTickBankStatement;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final LinearLayout linearBottomBankStatement;

  @NonNull
  public final LinearLayout linearNextBankStatement;

  @NonNull
  public final LinearLayout linearPrevBankStatement;

  @NonNull
  public final LinearLayout llCreditBelow5k;

  @NonNull
  public final LinearLayout llReferenceContact;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatSpinner relationSpinner;

  @NonNull
  public final RelativeLayout relativeBankStatement;

  @NonNull
  public final ScrollView scrollBank;

  @NonNull
  public final LatoTextView textFileName;

  @NonNull
  public final LatoTextView txtStatementInfoView;

  protected FragmentBankStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveBankDetails, Button btnSubmit5kLimit, Button btnSubmitReferenceContact,
      Button btnUploadBS, CheckBox checkAcceptCibil, RadioButton credit5kNo,
      RadioButton credit5kYes, MaterialEditText etAccountNumber, MaterialEditText etIfsc,
      MaterialEditText etPAN, MaterialEditText etreferenceContact, ImageView imgPdfBank,
      ImageView imgTickBankStatement, ImageView imgUpload, LinearLayout linearBottomBankStatement,
      LinearLayout linearNextBankStatement, LinearLayout linearPrevBankStatement,
      LinearLayout llCreditBelow5k, LinearLayout llReferenceContact, RadioGroup radioGroup,
      AppCompatSpinner relationSpinner, RelativeLayout relativeBankStatement, ScrollView scrollBank,
      LatoTextView textFileName, LatoTextView txtStatementInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveBankDetails = btnSaveBankDetails;
    this.btnSubmit5kLimit = btnSubmit5kLimit;
    this.btnSubmitReferenceContact = btnSubmitReferenceContact;
    this.btnUploadBS = btnUploadBS;
    this.checkAcceptCibil = checkAcceptCibil;
    this.credit5kNo = credit5kNo;
    this.credit5kYes = credit5kYes;
    this.etAccountNumber = etAccountNumber;
    this.etIfsc = etIfsc;
    this.etPAN = etPAN;
    this.etreferenceContact = etreferenceContact;
    this.imgPdfBank = imgPdfBank;
    this.imgTickBankStatement = imgTickBankStatement;
    this.imgUpload = imgUpload;
    this.linearBottomBankStatement = linearBottomBankStatement;
    this.linearNextBankStatement = linearNextBankStatement;
    this.linearPrevBankStatement = linearPrevBankStatement;
    this.llCreditBelow5k = llCreditBelow5k;
    this.llReferenceContact = llReferenceContact;
    this.radioGroup = radioGroup;
    this.relationSpinner = relationSpinner;
    this.relativeBankStatement = relativeBankStatement;
    this.scrollBank = scrollBank;
    this.textFileName = textFileName;
    this.txtStatementInfoView = txtStatementInfoView;
  }

  @NonNull
  public static FragmentBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankStatementBinding>inflateInternal(inflater, R.layout.fragment_bank_statement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankStatementBinding>inflateInternal(inflater, R.layout.fragment_bank_statement, null, false, component);
  }

  public static FragmentBankStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBankStatementBinding)bind(component, view, R.layout.fragment_bank_statement);
  }
}
