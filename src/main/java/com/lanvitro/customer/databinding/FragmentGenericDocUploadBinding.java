/*
 * Defines the typed view holder for the fragment_generic_doc_upload layout. Each public final
 * field refers to one view of that layout and is set once by the protected constructor. The static
 * inflate overloads create the layout and return its binding, while the bind overloads wrap a view
 * tree that already exists. Each shorter overload fills in DataBindingUtil's default component and
 * forwards to a deprecated overload that takes the component explicitly. Every path therefore ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout ID.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

public abstract class FragmentGenericDocUploadBinding extends ViewDataBinding {
  /**
   * These views stay strongly referenced for as long as the binding lives. The annotation states
   * intent only and performs no check.
   */
  @NonNull
  public final Button btnAddDocument;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button btnUploadFrontBack;

  @NonNull
  public final ImageView imgBackSide;

  @NonNull
  public final ImageView imgFrontSide;

  @NonNull
  public final ImageView imgTickBackSidePoa;

  @NonNull
  public final ImageView imgTickFrontSidePoa;

  @NonNull
  public final ImageView ivCLosellFrontBack;

  @NonNull
  public final ImageView ivCLosellMultipleUpload;

  @NonNull
  public final LinearLayout llMultipleDocUpload;

  @NonNull
  public final LinearLayout llUploadFrontback;

  @NonNull
  public final RecyclerView recyclerFileNames;

  @NonNull
  public final RelativeLayout relativeBackSidePoa;

  @NonNull
  public final RelativeLayout relativeFrontSidePoa;

  @NonNull
  public final RelativeLayout relativeUploadBackPoa;

  @NonNull
  public final RelativeLayout relativeUploadFrontPoa;

  @NonNull
  public final RecyclerView rvDoclist;

  @NonNull
  public final LatoTextView tvDocDescprition;

  @NonNull
  public final LatoTextView tvDocDescpritionFrontBack;

  @NonNull
  public final LatoTextView tvDocName;

  @NonNull
  public final LatoTextView tvDocNameFrontBack;

  @NonNull
  public final LatoTextView txtBackSidePoa;

  @NonNull
  public final LatoTextView txtFrontSidePoa;

  /**
   * Parameters follow the alphabetical order of the field names, and subclasses must pass views in
   * exactly that order. Many arguments share a type, so a swapped pair would still compile and
   * silently bind the wrong view. _localFieldCount tells the base class how many observable fields
   * to watch.
   */
  protected FragmentGenericDocUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDocument, Button btnUpload, Button btnUploadFrontBack, ImageView imgBackSide,
      ImageView imgFrontSide, ImageView imgTickBackSidePoa, ImageView imgTickFrontSidePoa,
      ImageView ivCLosellFrontBack, ImageView ivCLosellMultipleUpload,
      LinearLayout llMultipleDocUpload, LinearLayout llUploadFrontback,
      RecyclerView recyclerFileNames, RelativeLayout relativeBackSidePoa,
      RelativeLayout relativeFrontSidePoa, RelativeLayout relativeUploadBackPoa,
      RelativeLayout relativeUploadFrontPoa, RecyclerView rvDoclist, LatoTextView tvDocDescprition,
      LatoTextView tvDocDescpritionFrontBack, LatoTextView tvDocName,
      LatoTextView tvDocNameFrontBack, LatoTextView txtBackSidePoa, LatoTextView txtFrontSidePoa) {
    // The base class has to be set up before the fields are assigned. After this constructor the
    // fields cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDocument = btnAddDocument;
    this.btnUpload = btnUpload;
    this.btnUploadFrontBack = btnUploadFrontBack;
    this.imgBackSide = imgBackSide;
    this.imgFrontSide = imgFrontSide;
    this.imgTickBackSidePoa = imgTickBackSidePoa;
    this.imgTickFrontSidePoa = imgTickFrontSidePoa;
    this.ivCLosellFrontBack = ivCLosellFrontBack;
    this.ivCLosellMultipleUpload = ivCLosellMultipleUpload;
    this.llMultipleDocUpload = llMultipleDocUpload;
    this.llUploadFrontback = llUploadFrontback;
    this.recyclerFileNames = recyclerFileNames;
    this.relativeBackSidePoa = relativeBackSidePoa;
    this.relativeFrontSidePoa = relativeFrontSidePoa;
    this.relativeUploadBackPoa = relativeUploadBackPoa;
    this.relativeUploadFrontPoa = relativeUploadFrontPoa;
    this.rvDoclist = rvDoclist;
    this.tvDocDescprition = tvDocDescprition;
    this.tvDocDescpritionFrontBack = tvDocDescpritionFrontBack;
    this.tvDocName = tvDocName;
    this.tvDocNameFrontBack = tvDocNameFrontBack;
    this.txtBackSidePoa = txtBackSidePoa;
    this.txtFrontSidePoa = txtFrontSidePoa;
  }

  @NonNull
  public static FragmentGenericDocUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which DataBindingUtil holds until replaced through
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenericDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false returns the tree unattached. With no parent, the
    // root's layout attributes that depend on a parent are not applied.
    return ViewDataBinding.<FragmentGenericDocUploadBinding>inflateInternal(inflater, R.layout.fragment_generic_doc_upload, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentGenericDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets that parent supply layout params while the
    // caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenericDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root as well.
    return ViewDataBinding.<FragmentGenericDocUploadBinding>inflateInternal(inflater, R.layout.fragment_generic_doc_upload, root, attachToRoot, _bindingComponent);
  }

  public static FragmentGenericDocUploadBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this same layout, for example one set as an
    // activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericDocUploadBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The base method chooses the binding class from the layout ID. The cast narrows that result
    // to this type.
    return (FragmentGenericDocUploadBinding)bind(_bindingComponent, view, R.layout.fragment_generic_doc_upload);
  }
}
