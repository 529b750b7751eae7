/*
 * Typed holder for the views of the activity_login layout, with one final field per view that has
 * an id plus a nested binding for the included permission layout. The static bind and inflate
 * methods all pass R.layout.activity_login to ViewDataBinding, and the data binding library picks
 * the concrete subclass that fills the fields through the protected constructor. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.lanvitro.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.customView.Pinview;
import com.lanvitro.customer.utility.LatoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Abstract, so the concrete class comes from the data binding library for this layout; callers
 * only read the public fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout dividerRelativeLayout;
    @NonNull
    public final RelativeLayout edRl;
    @NonNull
    public final MaterialEditText editEmail;
    @NonNull
    public final MaterialEditText editRefernce;
    @NonNull
    public final FrameLayout frameLogin;
    @NonNull
    public final ImageView imgEmail;
    @NonNull
    public final ImageView imgOtp;
    /**
     * Binding of the included layout rather than a plain view; its own views are reached through
     * this object's fields.
     */
    @NonNull
    public final PermissionExplainationLayoutBinding incPermision;
    @NonNull
    public final ImageView nextImageview;
    @NonNull
    public final ImageView niraTextView;
    @NonNull
    public final LatoTextView orTextView;
    @NonNull
    public final Pinview otpEditText;
    @NonNull
    public final LatoTextView otpSubmit;
    @NonNull
    public final MaterialEditText phoneEditText;
    @NonNull
    public final LatoTextView privacyPolicy;
    @NonNull
    public final ProgressBar progressEmailMobile;
    @NonNull
    public final ProgressBar progressOtp;
    @NonNull
    public final RelativeLayout reference;
    @NonNull
    public final RelativeLayout relativeEmail;
    @NonNull
    public final RelativeLayout relativeFb;
    @NonNull
    public final RelativeLayout relativeLayoutDone;
    @NonNull
    public final RelativeLayout relativeLayoutMobile;
    @NonNull
    public final RelativeLayout relativeLayoutReference;
    @NonNull
    public final RelativeLayout relativeMobileEmail;
    @NonNull
    public final RelativeLayout relativeOtp;
    @NonNull
    public final RelativeLayout relativePhoneOrEmail;
    @NonNull
    public final RelativeLayout relativeReference12;
    @NonNull
    public final RelativeLayout relativeReference2;
    @NonNull
    public final LatoTextView resendotp;
    @NonNull
    public final RelativeLayout rlLoginLayout;
    /**
     * Arguments arrive in the same order as the fields are declared, and each is stored as given;
     * _localFieldCount tells the base class how many observable objects this binding tracks.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout dividerRelativeLayout, RelativeLayout edRl, MaterialEditText editEmail,
        MaterialEditText editRefernce, FrameLayout frameLogin, ImageView imgEmail, ImageView imgOtp,
        PermissionExplainationLayoutBinding incPermision, ImageView nextImageview,
        ImageView niraTextView, LatoTextView orTextView, Pinview otpEditText,
        LatoTextView otpSubmit, MaterialEditText phoneEditText, LatoTextView privacyPolicy,
        ProgressBar progressEmailMobile, ProgressBar progressOtp, RelativeLayout reference,
        RelativeLayout relativeEmail, RelativeLayout relativeFb, RelativeLayout relativeLayoutDone,
        RelativeLayout relativeLayoutMobile, RelativeLayout relativeLayoutReference,
        RelativeLayout relativeMobileEmail, RelativeLayout relativeOtp,
        RelativeLayout relativePhoneOrEmail, RelativeLayout relativeReference12,
        RelativeLayout relativeReference2, LatoTextView resendotp, RelativeLayout rlLoginLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerRelativeLayout = dividerRelativeLayout;
        this.edRl = edRl;
        this.editEmail = editEmail;
        this.editRefernce = editRefernce;
        this.frameLogin = frameLogin;
        this.imgEmail = imgEmail;
        this.imgOtp = imgOtp;
        this.incPermision = incPermision;
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this outer binding instead of being scheduled on their own.
        setContainedBinding(this.incPermision);
        this.nextImageview = nextImageview;
        this.niraTextView = niraTextView;
        this.orTextView = orTextView;
        this.otpEditText = otpEditText;
        this.otpSubmit = otpSubmit;
        this.phoneEditText = phoneEditText;
        this.privacyPolicy = privacyPolicy;
        this.progressEmailMobile = progressEmailMobile;
        this.progressOtp = progressOtp;
        this.reference = reference;
        this.relativeEmail = relativeEmail;
        this.relativeFb = relativeFb;
        this.relativeLayoutDone = relativeLayoutDone;
        this.relativeLayoutMobile = relativeLayoutMobile;
        this.relativeLayoutReference = relativeLayoutReference;
        this.relativeMobileEmail = relativeMobileEmail;
        this.relativeOtp = relativeOtp;
        this.relativePhoneOrEmail = relativePhoneOrEmail;
        this.relativeReference12 = relativeReference12;
        this.relativeReference2 = relativeReference2;
        this.resendotp = resendotp;
        this.rlLoginLayout = rlLoginLayout;
    }
    /**
     * Binds an already inflated view, which must be the root of an activity_login layout.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_login; root may be null, and attachToRoot decides whether the tree is
     * added to it, as with LayoutInflater.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view under R.layout.activity_login with the given component,
        // then casts it to this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the library so the caller gets the binding for this layout, not just
        // the root view.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, and the root's layout_
        // attributes are not turned into layout params.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
}
