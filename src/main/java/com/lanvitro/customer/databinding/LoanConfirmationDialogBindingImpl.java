/*
 * Binds the loan confirmation dialog's views to typed fields. The constructor finds eleven views
 * by id, plus the root, in one pass over the view tree, passes them to the parent class by slot
 * index, and then marks the binding dirty. The layout declares no variables or observed fields. So
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * a lock on this object, and setVariable and onFieldChange change nothing.
 */
package com.lanvitro.customer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LoanConfirmationDialogBindingImpl extends LoanConfirmationDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 11 and the array needs 12 slots, the count passed in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanvitro.customer.R.id.loan_confirmation_close, 1);
        sViewsWithIds.put(com.lanvitro.customer.R.id.loan_confirmation_relative, 2);
        sViewsWithIds.put(com.lanvitro.customer.R.id.loan_confirmation_title, 3);
        sViewsWithIds.put(com.lanvitro.customer.R.id.loan_confirmation_amount, 4);
        sViewsWithIds.put(com.lanvitro.customer.R.id.error_amount, 5);
        sViewsWithIds.put(com.lanvitro.customer.R.id.loan_confirmation_tenure, 6);
        sViewsWithIds.put(com.lanvitro.customer.R.id.error_tenure, 7);
        sViewsWithIds.put(com.lanvitro.customer.R.id.llNote, 8);
        sViewsWithIds.put(com.lanvitro.customer.R.id.tvAmountDisbursalConfirmation, 9);
        sViewsWithIds.put(com.lanvitro.customer.R.id.loan_confirmation_edit, 10);
        sViewsWithIds.put(com.lanvitro.customer.R.id.loan_confirmation_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LoanConfirmationDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views it found in slot order. It must finish
        // before this(), because the private constructor casts each slot to the view type the
        // parent expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoanConfirmationDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must match the id given to that slot in sViewsWithIds. For example,
        // bindings[4] is the view with id loan_confirmation_amount, cast to MaterialEditText. The
        // 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                , (com.lanvitro.customer.utility.LatoTextView) bindings[5]
                , (com.lanvitro.customer.utility.LatoTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.lanvitro.customer.utility.LatoTextView) bindings[11]
                , (com.lanvitro.customer.utility.LatoTextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
                , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
                , (com.lanvitro.customer.utility.LatoTextView) bindings[9]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag, which mapBindings used to find the root slot, and then
        // setRootTag records this binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 in place of the all-ones initial value and schedules a first
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for every variableId and does not store the value, since the layout
        // declares no variables.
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
        // Reads and zeroes the flags under the same lock as invalidateAll, so hasPendingBindings
        // reports false after a pass unless another invalidate has arrived since.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
