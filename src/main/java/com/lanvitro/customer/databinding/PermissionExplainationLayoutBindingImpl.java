/*
 * Concrete binding for the permission explanation layout. The constructor finds the six id-bearing
 * views and the root in one mapBindings pass over the view tree, hands them to the parent by slot,
 * and marks itself dirty. There are no variables or observed fields, so the remaining overrides
 * only keep mDirtyFlags, guarded by synchronized(this). hasPendingBindings stays true until
 * executeBindings clears the flags.
 */
package com.lanvitro.customer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvitro.customer.R;

public class PermissionExplainationLayoutBindingImpl extends PermissionExplainationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids use slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nira_text_view, 1);
        sViewsWithIds.put(R.id.txt_permit_access, 2);
        sViewsWithIds.put(R.id.ll_location, 3);
        sViewsWithIds.put(R.id.ll_contacts, 4);
        sViewsWithIds.put(R.id.ll_phone, 5);
        sViewsWithIds.put(R.id.btn_ok_gotit, 6);
    }

    public PermissionExplainationLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PermissionExplainationLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root here is itself a named field: bindings[0] becomes rlPermissionExplaination, so
        // no separate root view field is kept.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[2]
            );
        // Clears the root's tag through that field, and then setRootTag records this binding on
        // root.
        this.rlPermissionExplaination.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variableId with true and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock pairs with invalidateAll: if a rebind is requested after this
            // clear, the flag is set again and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
