/*
 * Holds typed references to the views of the permission explanation layout and offers static ways
 * to get them, either by inflating the layout through a LayoutInflater or by binding a view
 * already inflated from it. Each public final field is filled once by the constructor from
 * arguments a subclass supplies. The short inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those call ViewDataBinding with
 * R.layout.permission_explaination_layout, so the library creates the concrete binding.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

public abstract class PermissionExplainationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOkGotit;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final ImageView niraTextView;

  @NonNull
  public final RelativeLayout rlPermissionExplaination;

  @NonNull
  public final LatoTextView txtPermitAccess;

  /**
   * The parameter order is the contract with the subclass, which passes each view cast from the
   * slot assigned to its id. _localFieldCount is how many observed fields that subclass tracks.
   */
  protected PermissionExplainationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOkGotit, LinearLayout llContacts, LinearLayout llLocation,
      LinearLayout llPhone, ImageView niraTextView, RelativeLayout rlPermissionExplaination,
      LatoTextView txtPermitAccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkGotit = btnOkGotit;
    this.llContacts = llContacts;
    this.llLocation = llLocation;
    this.llPhone = llPhone;
    this.niraTextView = niraTextView;
    this.rlPermissionExplaination = rlPermissionExplaination;
    this.txtPermitAccess = txtPermitAccess;
  }

  @NonNull
  public static PermissionExplainationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionExplainationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PermissionExplainationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionExplainationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates for it, cast to this type.
    return ViewDataBinding.<PermissionExplainationLayoutBinding>inflateInternal(inflater, R.layout.permission_explaination_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PermissionExplainationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the XML layout params of the inflated root are not resolved against a
    // parent, and the view is not attached.
    return ViewDataBinding.<PermissionExplainationLayoutBinding>inflateInternal(inflater, R.layout.permission_explaination_layout, null, false, component);
  }

  @Deprecated
  public static PermissionExplainationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a permission_explaination_layout inflation, because the
    // library looks up the binding by this layout id.
    return (PermissionExplainationLayoutBinding)bind(component, view, R.layout.permission_explaination_layout);
  }
}
