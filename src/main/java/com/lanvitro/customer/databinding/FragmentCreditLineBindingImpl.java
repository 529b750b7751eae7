/*
 * Concrete binding for the credit line layout. It locates the 33 id'd views plus the root in one
 * pass and hands them to the abstract base class, then keeps a simple dirty flag. sViewsWithIds
 * assigns each view id a slot, mapBindings fills a 34-slot array from the inflated tree, and the
 * private constructor casts each slot to its declared view type. No variables or observable fields
 * are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentCreditLineBindingImpl extends FragmentCreditLineBinding  {

    /**
     * Null because the layout includes no sub-layouts with their own bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses slots 1 to 33. A new id'd view in the layout needs a new slot here, a larger count in
     * the public constructor and a matching cast argument below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_avail_loan, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.tvIncreaseLimit, 3);
        sViewsWithIds.put(R.id.final_approval_text_view, 4);
        sViewsWithIds.put(R.id.credit_line_availed_relative_layout, 5);
        sViewsWithIds.put(R.id.credit_line_availed_text_view, 6);
        sViewsWithIds.put(R.id.text_interest, 7);
        sViewsWithIds.put(R.id.final_approval_interest_text_view, 8);
        sViewsWithIds.put(R.id.relative_revised_interest, 9);
        sViewsWithIds.put(R.id.text_revised_interest, 10);
        sViewsWithIds.put(R.id.text_view_revised_interest_rate, 11);
        sViewsWithIds.put(R.id.linear_reduce_interset, 12);
        sViewsWithIds.put(R.id.sub_final_interest_text_view, 13);
        sViewsWithIds.put(R.id.amount_text_view, 14);
        sViewsWithIds.put(R.id.linear_amount_seekbar, 15);
        sViewsWithIds.put(R.id.amountSeekBar, 16);
        sViewsWithIds.put(R.id.text_min_amt, 17);
        sViewsWithIds.put(R.id.max_amount_text_view, 18);
        sViewsWithIds.put(R.id.tenor_text_view, 19);
        sViewsWithIds.put(R.id.tenorSeekBar, 20);
        sViewsWithIds.put(R.id.min_tenor_text_view, 21);
        sViewsWithIds.put(R.id.max_tenor_text_view, 22);
        sViewsWithIds.put(R.id.text_view_emi, 23);
        sViewsWithIds.put(R.id.interestTextView, 24);
        sViewsWithIds.put(R.id.text_one_time_fee, 25);
        sViewsWithIds.put(R.id.text_processing_fee, 26);
        sViewsWithIds.put(R.id.relative_additional_interest_on_1st_emi, 27);
        sViewsWithIds.put(R.id.text_additional_interest, 28);
        sViewsWithIds.put(R.id.text_additional_interest_on_1st_emi, 29);
        sViewsWithIds.put(R.id.text_total_payable, 30);
        sViewsWithIds.put(R.id.relative_btn, 31);
        sViewsWithIds.put(R.id.cb_facilitation_fee_info, 32);
        sViewsWithIds.put(R.id.btnAvailCredit, 33);
    }
    /**
     * Starts at -1L (all bits set), so the object reads as dirty even before invalidateAll sets it
     * to bit 0 alone.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentCreditLineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at index 0 plus the 33 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCreditLineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException. For example, bindings[16] is the amountSeekBar view and bindings[33]
        // is the btnAvailCredit button.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[16]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[14]
            , (android.widget.Button) bindings[33]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[6]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[8]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[4]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[18]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[22]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[13]
            , (android.widget.SeekBar) bindings[20]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[19]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[28]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[29]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[7]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[17]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[25]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[26]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[10]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[30]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[2]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[23]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[11]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
            );
        // Slot 0 is the layout's root RelativeLayout. It is kept privately because the base class
        // exposes no field for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, so setting the flag cannot
        // race their read or reset.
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
        // The layout declares no variables, so the id is ignored and nothing is stored, yet true
        // is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with 0 local fields, no observable ever reports a change here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for 0 under the lock. Afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
