/*
 * Implements the educational-info binding for a layout with no binding variables or expressions,
 * so its work is resolving views once and clearing a dirty flag on each rebind. The public
 * constructor has mapBindings walk the root hierarchy into a 26-slot array. The private
 * constructor casts slots 1 to 25 into the parent's fields and keeps slot 0 as the root
 * LinearLayout. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings copies and zeroes
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class LayoutEducationalInfoBindingImpl extends LayoutEducationalInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to the slots read by the private constructor; R.id.checkbox_bank is slot
        // 22, so bindings[22], the first view argument to super, becomes checkboxBank.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.company_relative_layout, 1);
        sViewsWithIds.put(R.id.company_image_view, 2);
        sViewsWithIds.put(R.id.edit_current_company, 3);
        sViewsWithIds.put(R.id.employment_relative_layout, 4);
        sViewsWithIds.put(R.id.llEMployementType, 5);
        sViewsWithIds.put(R.id.employment_image_view, 6);
        sViewsWithIds.put(R.id.txt_employment_type, 7);
        sViewsWithIds.put(R.id.llEmploymentTypeGrp, 8);
        sViewsWithIds.put(R.id.chk_salaried, 9);
        sViewsWithIds.put(R.id.chk_self_employed, 10);
        sViewsWithIds.put(R.id.relative_designation, 11);
        sViewsWithIds.put(R.id.designation_image_view, 12);
        sViewsWithIds.put(R.id.edit_designation, 13);
        sViewsWithIds.put(R.id.experience_relative_layout, 14);
        sViewsWithIds.put(R.id.experience_image_view, 15);
        sViewsWithIds.put(R.id.edit_experience, 16);
        sViewsWithIds.put(R.id.income_relative_layout, 17);
        sViewsWithIds.put(R.id.salary_image_view, 18);
        sViewsWithIds.put(R.id.edit_monthly_income, 19);
        sViewsWithIds.put(R.id.relative_mode, 20);
        sViewsWithIds.put(R.id.checkbox_cash, 21);
        sViewsWithIds.put(R.id.checkbox_bank, 22);
        sViewsWithIds.put(R.id.salary_date_relative_layout, 23);
        sViewsWithIds.put(R.id.salary_date_image_view, 24);
        sViewsWithIds.put(R.id.edit_salary_date, 25);
    }
    // Set while bindings are pending; starts dirty so the first rebind runs.
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public LayoutEducationalInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, used for R.id.edit_salary_date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutEducationalInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot numbers jump, as
        // in 22, 21, 9 and 10 for the four check boxes; 0 observed local fields matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[13]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[16]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[19]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[7]
            );
        // Slot 0 has no id entry, so mapBindings fills it from the layout's binding tag;
        // setTag(null) clears that tag once it is read.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        // Records this binding on the root view so a later lookup of that view's binding returns
        // this instance.
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings instead of running it
        // inline.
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
        // No variable exists to match, so the id and value are never read and true is returned.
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
                // Reads and zeroes the flags in one locked step, so a concurrent invalidateAll
                // lands wholly before or after this pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
    }
}
