/*
 * Fills FragmentZeroEmiBinding's view fields from an inflated zero EMI layout. A static table
 * gives each view with an id a slot from 1 to 21. mapBindings places the views in a 22-slot array
 * with the root at slot 0, and the private constructor casts each slot to its declared type in the
 * superclass's parameter order. Nothing is bound to data, so the only state is the dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentZeroEmiBindingImpl extends FragmentZeroEmiBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings resolves no included layouts here.
        sIncludes = null;
        // Some ids are snake case (linear_avail_loan) while the matching fields are camel case
        // (linearAvailLoan). The link between them is the slot number, not the name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_avail_loan, 1);
        sViewsWithIds.put(R.id.vendorSpinner, 2);
        sViewsWithIds.put(R.id.amount_text_view, 3);
        sViewsWithIds.put(R.id.linear_amount_seekbar, 4);
        sViewsWithIds.put(R.id.amountSeekBar, 5);
        sViewsWithIds.put(R.id.text_min_amt, 6);
        sViewsWithIds.put(R.id.max_amount_text_view, 7);
        sViewsWithIds.put(R.id.tenor_text_view, 8);
        sViewsWithIds.put(R.id.tenureGrid, 9);
        sViewsWithIds.put(R.id.text_view_emi, 10);
        sViewsWithIds.put(R.id.tvTotalInterestPayable, 11);
        sViewsWithIds.put(R.id.interestTextView, 12);
        sViewsWithIds.put(R.id.text_one_time_fee, 13);
        sViewsWithIds.put(R.id.text_processing_fee, 14);
        sViewsWithIds.put(R.id.relative_additional_interest_on_1st_emi, 15);
        sViewsWithIds.put(R.id.text_additional_interest, 16);
        sViewsWithIds.put(R.id.text_additional_interest_on_1st_emi, 17);
        sViewsWithIds.put(R.id.text_total_payable, 18);
        sViewsWithIds.put(R.id.relative_btn, 19);
        sViewsWithIds.put(R.id.cb_facilitation_fee_info, 20);
        sViewsWithIds.put(R.id.btnAvailCredit, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentZeroEmiBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 to 21, and 21 (btnAvailCredit) is the highest. Any new slot must stay
        // below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentZeroEmiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order. For example,
        // amountSeekBar comes first and reads slot 5, while vendorSpinner comes last and reads
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[20]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[8]
            , (com.lanvitro.customer.customviews.ExpandableGridView) bindings[9]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[16]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[17]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[6]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[13]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[14]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[18]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[10]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[11]
            , (android.support.v7.widget.AppCompatSpinner) bindings[2]
            );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared before setRootTag links the
        // root view to this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with bit 0, the only defined flag. requestRebind then asks
                // for executeBindings to be scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as every write of the flag, so it never sees a
            // half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered, as the 0 field count passed to
        // the base class shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so an invalidateAll racing with this pass is
            // either consumed here or left set for the next pass.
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
