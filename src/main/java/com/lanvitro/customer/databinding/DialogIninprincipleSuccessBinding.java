/*
 * Typed holder for the five views with ids in the dialog_ininprinciple_success layout, with static
 * bind and inflate helpers that all pass R.layout.dialog_ininprinciple_success to ViewDataBinding;
 * overloads without a component use DataBindingUtil's default component.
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
import android.widget.RelativeLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

public abstract class DialogIninprincipleSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final RelativeLayout linearHurray;
    @NonNull
    public final LatoTextView textDisclaimer;
    @NonNull
    public final LatoTextView textHurray;
    @NonNull
    public final LatoTextView textHurrayDescription;
    /**
     * Stores each view as passed; the concrete subclass supplies them from its mapped slots with a
     * local field count of zero.
     */
    protected DialogIninprincipleSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnContinue, RelativeLayout linearHurray,
        LatoTextView textDisclaimer, LatoTextView textHurray, LatoTextView textHurrayDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.linearHurray = linearHurray;
        this.textDisclaimer = textDisclaimer;
        this.textHurray = textHurray;
        this.textHurrayDescription = textHurrayDescription;
    }
    /**
     * Binds an existing root view of this dialog layout with the default component.
     */
    public static DialogIninprincipleSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null; attachToRoot decides whether the tree is added to it, as with
     * LayoutInflater.
     */
    @NonNull
    public static DialogIninprincipleSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogIninprincipleSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for view under this layout id and casts it; the view must be this
        // layout's root.
        return (DialogIninprincipleSuccessBinding)bind(component, view, R.layout.dialog_ininprinciple_success);
    }
    @Deprecated
    @NonNull
    public static DialogIninprincipleSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding object, from which the inflated tree is reached with getRoot.
        return (DialogIninprincipleSuccessBinding)ViewDataBinding.<DialogIninprincipleSuccessBinding>inflateInternal(inflater, R.layout.dialog_ininprinciple_success, root, attachToRoot, component);
    }
    @NonNull
    public static DialogIninprincipleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogIninprincipleSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and attachToRoot false, so the tree comes back detached and its root's
        // layout_ attributes are not applied.
        return (DialogIninprincipleSuccessBinding)ViewDataBinding.<DialogIninprincipleSuccessBinding>inflateInternal(inflater, R.layout.dialog_ininprinciple_success, null, false, component);
    }
}
