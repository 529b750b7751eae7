/*
 * Holds typed references to sixteen views of layout_selfie and provides the static bind and
 * inflate entry points. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call the library with
 * R.layout.layout_selfie and cast the result. The protected constructor is the only place the
 * final fields are set. A subclass must call it with views in the exact parameter order.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class LayoutSelfieBinding extends android.databinding.ViewDataBinding {
  @Deprecated
  public static LayoutSelfieBinding bind(@NonNull final android.view.View view,
      @android.support.annotation.Nullable final Object component) {
    // The view must already be inflated from layout_selfie; the library resolves the binding for
    // that layout id, and the result is narrowed to this type.
    return (LayoutSelfieBinding)bind(component, view, R.layout.layout_selfie);
  }

  @Deprecated
  @NonNull
  public static LayoutSelfieBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final ViewGroup root, final boolean attachToRoot,
      @android.support.annotation.Nullable final Object component) {
    // Inflation and binding happen in one step; the tree joins root only if attachToRoot is true.
    return (LayoutSelfieBinding)inflateInternal(inflater, R.layout.layout_selfie, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSelfieBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final Object component) {
    // Equivalent to the previous overload with no parent and no attachment.
    return (LayoutSelfieBinding)inflateInternal(inflater, R.layout.layout_selfie, null, false, component);
  }

  public static LayoutSelfieBinding bind(@NonNull final android.view.View view) {
    // Forwards with the current default component, which may be null.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSelfieBinding inflate(@NonNull final LayoutInflater inflater,
      @android.support.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
    // Same as the deprecated four-argument inflate, with the default component filled in.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSelfieBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The order is alphabetical by field name. Three LatoTextView parameters and several
   * RelativeLayout and LinearLayout parameters sit side by side, so the compiler cannot catch two
   * arguments of the same type passed in swapped positions.
   */
  protected LayoutSelfieBinding(final Object bindingComponent,
      @NonNull final android.view.View root, final int localFieldCount, final Button btnUploadPan,
      final MaterialEditText editTextPanNo, final ImageView imageSelfie,
      final ImageView imageSelfieUploaded, final ImageView ivDeletePan,
      final LinearLayout linearNxtEkyc, final LinearLayout linearPanImage,
      final LinearLayout linearPrvEkyc, final RelativeLayout linearSelfieNxtPrv,
      final LinearLayout llPanUploaded, final LatoTextView panTxtInfo,
      final RelativeLayout relativeSelfieSubmit, final RelativeLayout relativeTakeASelfie,
      final RelativeLayout rlUploadPan, final LatoTextView textViewSelfieUploadSuccess,
      final LatoTextView tvPANFilename) {
    // The superclass receives the component, the root and how many observable fields to track.
    super(bindingComponent, root, localFieldCount);
    this.btnUploadPan = btnUploadPan;
    this.editTextPanNo = editTextPanNo;
    this.imageSelfie = imageSelfie;
    this.imageSelfieUploaded = imageSelfieUploaded;
    this.ivDeletePan = ivDeletePan;
    this.linearNxtEkyc = linearNxtEkyc;
    this.linearPanImage = linearPanImage;
    this.linearPrvEkyc = linearPrvEkyc;
    this.linearSelfieNxtPrv = linearSelfieNxtPrv;
    this.llPanUploaded = llPanUploaded;
    this.panTxtInfo = panTxtInfo;
    this.relativeSelfieSubmit = relativeSelfieSubmit;
    this.relativeTakeASelfie = relativeTakeASelfie;
    this.rlUploadPan = rlUploadPan;
    this.textViewSelfieUploadSuccess = textViewSelfieUploadSuccess;
    this.tvPANFilename = tvPANFilename;
  }
  /**
   * Each field is set once in the constructor and is marked NonNull, so callers can use these
   * views directly without a null check.
   */
  @NonNull
  public final Button btnUploadPan;
  @NonNull
  public final MaterialEditText editTextPanNo;
  @NonNull
  public final ImageView imageSelfie;
  @NonNull
  public final ImageView imageSelfieUploaded;
  @NonNull
  public final ImageView ivDeletePan;
  @NonNull
  public final LinearLayout linearNxtEkyc;
  @NonNull
  public final LinearLayout linearPanImage;
  @NonNull
  public final LinearLayout linearPrvEkyc;
  /**
   * Typed RelativeLayout, not LinearLayout; code treating it as a LinearLayout would fail the
   * cast.
   */
  @NonNull
  public final RelativeLayout linearSelfieNxtPrv;
  @NonNull
  public final LinearLayout llPanUploaded;
  /**
   * The text views in this binding use the app's LatoTextView class rather than the plain
   * TextView.
   */
  @NonNull
  public final LatoTextView panTxtInfo;
  @NonNull
  public final RelativeLayout relativeSelfieSubmit;
  @NonNull
  public final RelativeLayout relativeTakeASelfie;
  @NonNull
  public final RelativeLayout rlUploadPan;
  @NonNull
  public final LatoTextView textViewSelfieUploadSuccess;
  @NonNull
  public final LatoTextView tvPANFilename;
}
