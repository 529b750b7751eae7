/*
 * Concrete binding for dialog_ininprinciple_success: the constructor maps six views into slots and
 * hands five of them to the superclass, keeping the ScrollView root privately. With no includes,
 * variables or observed fields, its dirty-flag methods only set and clear one flag.
 */
package com.lanvitro.customer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogIninprincipleSuccessBindingImpl extends DialogIninprincipleSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // No included layouts; the ids map to slots 1 to 5, and slot 0 is the root ScrollView.
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.lanvitro.customer.R.id.linear_hurray, 1);
        sViewIds.put(com.lanvitro.customer.R.id.text_hurray, 2);
        sViewIds.put(com.lanvitro.customer.R.id.text_hurray_description, 3);
        sViewIds.put(com.lanvitro.customer.R.id.text_disclaimer, 4);
        sViewIds.put(com.lanvitro.customer.R.id.btnContinue, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogIninprincipleSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private DialogIninprincipleSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing here is observed; slots are reordered to the superclass
        // parameter order, so btnContinue from slot 5 comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[4]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[2]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag left on the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag and stands for everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only reads and clears the flags; there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
