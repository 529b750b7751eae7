/*
 * Declares a typed holder for the views of the layout_kyc layout, plus the static entry points
 * that create or attach it. Each public final field is a direct reference to one view, set once by
 * the protected constructor, so callers reach views through this object instead of looking them up
 * by id again. The inflate overloads build the layout_kyc view tree and return its binding, while
 * the bind overloads wrap a view tree that already exists. The short overloads only fill in
 * DataBindingUtil's default component and pass on to the longer ones. The class is abstract, so
 * instances come from a subclass that supplies the views.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

/**
 * Extends ViewDataBinding, which supplies the rebinding machinery; this layer adds only the view
 * references and the factories, and leaves the binding work to the concrete subclass.
 */
public abstract class LayoutKycBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icAddAadhaar;

  @NonNull
  public final ImageView icAddPoa;

  @NonNull
  public final ImageView imagePanTick;

  @NonNull
  public final ImageView imageSalarySlipTick;

  @NonNull
  public final ImageView imgBackSide;

  @NonNull
  public final ImageView imgBackSidePoa;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgClosePan;

  @NonNull
  public final ImageView imgFrontSide;

  @NonNull
  public final ImageView imgFrontSidePoa;

  @NonNull
  public final ImageView imgPdfAadhaar;

  @NonNull
  public final ImageView imgPdfCurrent;

  @NonNull
  public final ImageView imgTickAadhaar;

  @NonNull
  public final ImageView imgTickBackSide;

  @NonNull
  public final ImageView imgTickBackSidePoa;

  @NonNull
  public final ImageView imgTickCurrent;

  @NonNull
  public final ImageView imgTickFrontSide;

  @NonNull
  public final ImageView imgTickFrontSidePoa;

  @NonNull
  public final RelativeLayout kycTitleText;

  @NonNull
  public final RelativeLayout layoutUploadSalarySlip;

  @NonNull
  public final LinearLayout linearAddressProof;

  @NonNull
  public final LinearLayout linearBottomKyc;

  @NonNull
  public final LinearLayout linearFrontBack;

  @NonNull
  public final LinearLayout linearFrontBackPoa;

  @NonNull
  public final LinearLayout linearNextKyc;

  @NonNull
  public final LinearLayout linearPanImage;

  @NonNull
  public final LinearLayout linearPaySlip;

  @NonNull
  public final LinearLayout linearPrevKyc;

  @NonNull
  public final LinearLayout linearSameAsId;

  @NonNull
  public final LinearLayout linearUploadAadhaar;

  @NonNull
  public final LinearLayout linearUploadDoc;

  @NonNull
  public final LinearLayout linearUploadPan;

  @NonNull
  public final LinearLayout linearUploadPdf;

  @NonNull
  public final RadioButton payslipRadioNo;

  @NonNull
  public final RadioButton payslipRadioYes;

  /**
   * Typed as LatoTextView rather than a framework text view, so callers get that class's API
   * directly; the same holds for the other LatoTextView fields.
   */
  @NonNull
  public final LatoTextView questionTextview;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RelativeLayout radioRelativeLayout;

  @NonNull
  public final RadioButton radioYes;

  /**
   * Only the reference is held here; an adapter and layout manager must be set by the caller
   * before this RecyclerView shows any items.
   */
  @NonNull
  public final RecyclerView recyclerFileNames;

  @NonNull
  public final RecyclerView recyclerFileNamesPoa;

  @NonNull
  public final RelativeLayout relativeAadhaarError;

  @NonNull
  public final RelativeLayout relativeBackSide;

  @NonNull
  public final RelativeLayout relativeBackSidePoa;

  @NonNull
  public final RelativeLayout relativeCurrentImages;

  @NonNull
  public final RelativeLayout relativeFrontSide;

  @NonNull
  public final RelativeLayout relativeFrontSidePoa;

  @NonNull
  public final RelativeLayout relativeImages;

  @NonNull
  public final RelativeLayout relativePan;

  @NonNull
  public final RelativeLayout relativePanSubmit;

  @NonNull
  public final RelativeLayout relativePaySlip;

  @NonNull
  public final RelativeLayout relativePayslipQusetion;

  @NonNull
  public final RelativeLayout relativeSalarySlipSubmit;

  @NonNull
  public final RelativeLayout relativeUploadBack;

  @NonNull
  public final RelativeLayout relativeUploadBackPoa;

  @NonNull
  public final RelativeLayout relativeUploadFront;

  @NonNull
  public final RelativeLayout relativeUploadFrontPoa;

  /**
   * Held as a RadioGroup, so callers can read or change the checked button through one reference.
   */
  @NonNull
  public final RadioGroup rgSameAsAadhaar;

  @NonNull
  public final RelativeLayout rlUploadMultiplePoa;

  @NonNull
  public final RelativeLayout rlUploadedPoiFiles;

  @NonNull
  public final ScrollView scrollKyc;

  @NonNull
  public final LatoTextView textPan;

  @NonNull
  public final LatoTextView textPanImageName;

  @NonNull
  public final LatoTextView textPaySlip;

  @NonNull
  public final LatoTextView textPaySlipFileName;

  @NonNull
  public final LatoTextView txtBackSide;

  @NonNull
  public final LatoTextView txtBackSidePoa;

  @NonNull
  public final LatoTextView txtFrontSide;

  @NonNull
  public final LatoTextView txtFrontSidePoa;

  @NonNull
  public final LatoTextView txtTitle;

  /**
   * Typed only as View, so only the base View API is available through this reference without a
   * cast.
   */
  @NonNull
  public final View viewPan;

  /**
   * Takes the binding component, the root view and the count of observed local fields for
   * ViewDataBinding, then one view per field, in the order the fields are declared. Many
   * parameters share a type, so swapping two of them would still compile and would point a field
   * at the wrong view.
   */
  protected LayoutKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icAddAadhaar, ImageView icAddPoa, ImageView imagePanTick, ImageView imageSalarySlipTick,
      ImageView imgBackSide, ImageView imgBackSidePoa, ImageView imgClose, ImageView imgClosePan,
      ImageView imgFrontSide, ImageView imgFrontSidePoa, ImageView imgPdfAadhaar,
      ImageView imgPdfCurrent, ImageView imgTickAadhaar, ImageView imgTickBackSide,
      ImageView imgTickBackSidePoa, ImageView imgTickCurrent, ImageView imgTickFrontSide,
      ImageView imgTickFrontSidePoa, RelativeLayout kycTitleText, RelativeLayout layoutUploadSalarySlip,
      LinearLayout linearAddressProof, LinearLayout linearBottomKyc, LinearLayout linearFrontBack,
      LinearLayout linearFrontBackPoa, LinearLayout linearNextKyc, LinearLayout linearPanImage,
      LinearLayout linearPaySlip, LinearLayout linearPrevKyc, LinearLayout linearSameAsId,
      LinearLayout linearUploadAadhaar, LinearLayout linearUploadDoc, LinearLayout linearUploadPan,
      LinearLayout linearUploadPdf, RadioButton payslipRadioNo, RadioButton payslipRadioYes,
      LatoTextView questionTextview, RadioButton radioNo, RelativeLayout radioRelativeLayout,
      RadioButton radioYes, RecyclerView recyclerFileNames, RecyclerView recyclerFileNamesPoa,
      RelativeLayout relativeAadhaarError, RelativeLayout relativeBackSide,
      RelativeLayout relativeBackSidePoa, RelativeLayout relativeCurrentImages,
      RelativeLayout relativeFrontSide, RelativeLayout relativeFrontSidePoa,
      RelativeLayout relativeImages, RelativeLayout relativePan, RelativeLayout relativePanSubmit,
      RelativeLayout relativePaySlip, RelativeLayout relativePayslipQusetion,
      RelativeLayout relativeSalarySlipSubmit, RelativeLayout relativeUploadBack,
      RelativeLayout relativeUploadBackPoa, RelativeLayout relativeUploadFront,
      RelativeLayout relativeUploadFrontPoa, RadioGroup rgSameAsAadhaar,
      RelativeLayout rlUploadMultiplePoa, RelativeLayout rlUploadedPoiFiles, ScrollView scrollKyc,
      LatoTextView textPan, LatoTextView textPanImageName, LatoTextView textPaySlip,
      LatoTextView textPaySlipFileName, LatoTextView txtBackSide, LatoTextView txtBackSidePoa,
      LatoTextView txtFrontSide, LatoTextView txtFrontSidePoa, LatoTextView txtTitle, View viewPan) {
    // The superclass must be set up first, as Java requires, before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the field of the same name; the fields are final,
    // so this constructor is the only place they can be set.
    this.icAddAadhaar = icAddAadhaar;
    this.icAddPoa = icAddPoa;
    this.imagePanTick = imagePanTick;
    this.imageSalarySlipTick = imageSalarySlipTick;
    this.imgBackSide = imgBackSide;
    this.imgBackSidePoa = imgBackSidePoa;
    this.imgClose = imgClose;
    this.imgClosePan = imgClosePan;
    this.imgFrontSide = imgFrontSide;
    this.imgFrontSidePoa = imgFrontSidePoa;
    this.imgPdfAadhaar = imgPdfAadhaar;
    this.imgPdfCurrent = imgPdfCurrent;
    this.imgTickAadhaar = imgTickAadhaar;
    this.imgTickBackSide = imgTickBackSide;
    this.imgTickBackSidePoa = imgTickBackSidePoa;
    this.imgTickCurrent = imgTickCurrent;
    this.imgTickFrontSide = imgTickFrontSide;
    this.imgTickFrontSidePoa = imgTickFrontSidePoa;
    this.kycTitleText = kycTitleText;
    this.layoutUploadSalarySlip = layoutUploadSalarySlip;
    this.linearAddressProof = linearAddressProof;
    this.linearBottomKyc = linearBottomKyc;
    this.linearFrontBack = linearFrontBack;
    this.linearFrontBackPoa = linearFrontBackPoa;
    this.linearNextKyc = linearNextKyc;
    this.linearPanImage = linearPanImage;
    this.linearPaySlip = linearPaySlip;
    this.linearPrevKyc = linearPrevKyc;
    this.linearSameAsId = linearSameAsId;
    this.linearUploadAadhaar = linearUploadAadhaar;
    this.linearUploadDoc = linearUploadDoc;
    this.linearUploadPan = linearUploadPan;
    this.linearUploadPdf = linearUploadPdf;
    this.payslipRadioNo = payslipRadioNo;
    this.payslipRadioYes = payslipRadioYes;
    this.questionTextview = questionTextview;
    this.radioNo = radioNo;
    this.radioRelativeLayout = radioRelativeLayout;
    this.radioYes = radioYes;
    this.recyclerFileNames = recyclerFileNames;
    this.recyclerFileNamesPoa = recyclerFileNamesPoa;
    this.relativeAadhaarError = relativeAadhaarError;
    this.relativeBackSide = relativeBackSide;
    this.relativeBackSidePoa = relativeBackSidePoa;
    this.relativeCurrentImages = relativeCurrentImages;
    this.relativeFrontSide = relativeFrontSide;
    this.relativeFrontSidePoa = relativeFrontSidePoa;
    this.relativeImages = relativeImages;
    this.relativePan = relativePan;
    this.relativePanSubmit = relativePanSubmit;
    this.relativePaySlip = relativePaySlip;
    this.relativePayslipQusetion = relativePayslipQusetion;
    this.relativeSalarySlipSubmit = relativeSalarySlipSubmit;
    this.relativeUploadBack = relativeUploadBack;
    this.relativeUploadBackPoa = relativeUploadBackPoa;
    this.relativeUploadFront = relativeUploadFront;
    this.relativeUploadFrontPoa = relativeUploadFrontPoa;
    this.rgSameAsAadhaar = rgSameAsAadhaar;
    this.rlUploadMultiplePoa = rlUploadMultiplePoa;
    this.rlUploadedPoiFiles = rlUploadedPoiFiles;
    this.scrollKyc = scrollKyc;
    this.textPan = textPan;
    this.textPanImageName = textPanImageName;
    this.textPaySlip = textPaySlip;
    this.textPaySlipFileName = textPaySlipFileName;
    this.txtBackSide = txtBackSide;
    this.txtBackSidePoa = txtBackSidePoa;
    this.txtFrontSide = txtFrontSide;
    this.txtFrontSidePoa = txtFrontSidePoa;
    this.txtTitle = txtTitle;
    this.viewPan = viewPan;
  }

  /**
   * Inflates layout_kyc under the given parent using DataBindingUtil's default component. With
   * attachToRoot false, the parent only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static LayoutKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly; the three-argument inflate reaches it
   * by passing DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static LayoutKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.layout_kyc so that ViewDataBinding.inflateInternal inflates that resource
    // and returns its binding; the type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<LayoutKycBinding>inflateInternal(inflater, R.layout.layout_kyc, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached to anything; the three-argument form applies when a parent is available.
   */
  @NonNull
  public static LayoutKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag match the one-argument inflate: the view tree stays
    // detached and the caller places the returned root.
    return ViewDataBinding.<LayoutKycBinding>inflateInternal(inflater, R.layout.layout_kyc, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating one, using the default
   * component; the view passed in should be the root of a layout_kyc tree.
   */
  public static LayoutKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKycBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with the layout id and casts the result, so
    // the id here must stay layout_kyc for the cast to match this class.
    return (LayoutKycBinding)bind(component, view, R.layout.layout_kyc);
  }
}
