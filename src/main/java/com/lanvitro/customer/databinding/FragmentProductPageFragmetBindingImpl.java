/*
 * Fills the product page binding with its 26 id views and the LinearLayout root, then runs an
 * empty bind cycle. The constructor maps the tree once through mapBindings using sViewsWithIds,
 * passes the cast slots to the superclass and sets the root tag. One dirty bit is set by
 * invalidateAll and read and cleared under the lock by executeBindings; no variable or observable
 * field feeds any view.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentProductPageFragmetBindingImpl extends FragmentProductPageFragmetBinding {

    /**
     * Null as the layout includes no sub-layouts with their own bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 26 with 0 left for the root; each id needs a distinct slot below
        // the array length used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardCreditLine, 1);
        sViewsWithIds.put(R.id.tvTitleCredit, 2);
        sViewsWithIds.put(R.id.llTenureCredit, 3);
        sViewsWithIds.put(R.id.tvTenureLabelCredit, 4);
        sViewsWithIds.put(R.id.tvTenureValueCredit, 5);
        sViewsWithIds.put(R.id.llLimitCredit, 6);
        sViewsWithIds.put(R.id.tvLimitLabelCredit, 7);
        sViewsWithIds.put(R.id.tvLimitValueCredit, 8);
        sViewsWithIds.put(R.id.llInterestCredit, 9);
        sViewsWithIds.put(R.id.tvInterestLabelCredit, 10);
        sViewsWithIds.put(R.id.tvInterestValueCredit, 11);
        sViewsWithIds.put(R.id.btnApplyNowCredit, 12);
        sViewsWithIds.put(R.id.btnViewProcessCredit, 13);
        sViewsWithIds.put(R.id.cardZeroPctEMI, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.llTenure, 16);
        sViewsWithIds.put(R.id.tvTenureLabel, 17);
        sViewsWithIds.put(R.id.tvTenureValue, 18);
        sViewsWithIds.put(R.id.llLimit, 19);
        sViewsWithIds.put(R.id.tvLimitLabel, 20);
        sViewsWithIds.put(R.id.tvLimitValue, 21);
        sViewsWithIds.put(R.id.llVendor, 22);
        sViewsWithIds.put(R.id.tvNiraCashLoan, 23);
        sViewsWithIds.put(R.id.tvViewMore, 24);
        sViewsWithIds.put(R.id.btnApplyNowZero, 25);
        sViewsWithIds.put(R.id.btnViewProcessZero, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductPageFragmetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26, so slot 26 (btnViewProcessZero) still fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass constructor's parameter order, not slot order: slot 12 goes
     * first as btnApplyNowCredit and slot 25 second as btnApplyNowZero. A swapped index would set
     * the wrong field or fail the cast.
     */
    private FragmentProductPageFragmetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.button.MaterialButton) bindings[12]
            , (android.support.design.button.MaterialButton) bindings[25]
            , (android.support.design.button.MaterialButton) bindings[13]
            , (android.support.design.button.MaterialButton) bindings[26]
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.support.v7.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[10]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[11]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[20]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[7]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[21]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[8]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[23]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[17]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[4]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[18]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[15]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[2]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[24]
            );
        // Slot 0 is the layout root, cast as a LinearLayout and kept privately since the
        // superclass has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Only bit 0 exists; it is set under the lock and then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and keeps nothing; there is no variable to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so every change reports false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swaps the flags to zero under the lock so a later invalidateAll is not lost; no view is
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
