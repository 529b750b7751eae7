/*
 * Binds the bank statement fragment's layout to typed view references and tracks whether a rebind
 * is pending. The static table gives each view id a slot in the array that mapBindings fills from
 * the inflated tree. The private constructor casts those slots into the base class fields, keeps
 * slot 0 as the root layout and marks everything dirty. No variables or observable fields are
 * bound, so a rebind only clears the dirty flags.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentBankStatementBindingImpl extends FragmentBankStatementBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets nothing to resolve
     * for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 25 are used and slot 0 holds
     * the root, which is why 26 slots are requested below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llCreditBelow5k, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.credit5kYes, 3);
        sViewsWithIds.put(R.id.credit5kNo, 4);
        sViewsWithIds.put(R.id.btnSubmit5kLimit, 5);
        sViewsWithIds.put(R.id.relative_bank_statement, 6);
        sViewsWithIds.put(R.id.scroll_bank, 7);
        sViewsWithIds.put(R.id.etAccountNumber, 8);
        sViewsWithIds.put(R.id.etIfsc, 9);
        sViewsWithIds.put(R.id.etPAN, 10);
        sViewsWithIds.put(R.id.check_accept_cibil, 11);
        sViewsWithIds.put(R.id.btnSaveBankDetails, 12);
        sViewsWithIds.put(R.id.llReferenceContact, 13);
        sViewsWithIds.put(R.id.etreferenceContact, 14);
        sViewsWithIds.put(R.id.relationSpinner, 15);
        sViewsWithIds.put(R.id.btnSubmitReferenceContact, 16);
        sViewsWithIds.put(R.id.txtStatementInfoView, 17);
        sViewsWithIds.put(R.id.img_upload, 18);
        sViewsWithIds.put(R.id.img_pdf_bank, 19);
        sViewsWithIds.put(R.id.img_tick_bank_statement, 20);
        sViewsWithIds.put(R.id.btnUploadBS, 21);
        sViewsWithIds.put(R.id.text_file_name, 22);
        sViewsWithIds.put(R.id.linear_bottom_bank_statement, 23);
        sViewsWithIds.put(R.id.linear_prev_bank_statement, 24);
        sViewsWithIds.put(R.id.linear_next_bank_statement, 25);
    }
    /**
     * Bit mask of pending rebind work. -1L sets all 64 bits, so the binding counts as pending even
     * before the constructor runs invalidateAll, which narrows the mask to bit 0 (0x1L).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentBankStatementBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one root slot plus the 25 id'd views, that is, the highest index in sViewsWithIds
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBankStatementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class field order, not slot order. The first is bindings[12],
        // the view mapped from btnSaveBankDetails. The 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioGroup) bindings[2]
            , (android.support.v7.widget.AppCompatSpinner) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[22]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[17]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the root carried from inflation, then setRootTag(root) stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings do, so a flag write here cannot
        // interleave with the read-and-clear there.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever leads to a rebind
        // from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock. No bound expressions exist, so nothing else
        // is applied, and hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
