/*
 * Binds the in-principle form layout to typed view references and runs an empty bind cycle. The
 * public constructor has the library walk the inflated tree once with mapBindings, which places
 * each view listed in sViewsWithIds into the slot it maps to. The private constructor then casts
 * those slots and hands them to the superclass in the order its constructor declares. A single
 * dirty bit in mDirtyFlags is set by invalidateAll and read and cleared under the object lock by
 * executeBindings, and hasPendingBindings reports whether it is still set.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

/**
 * Holds the views of the in-principle form layout: 48 views with ids plus the root. No variables
 * or observable fields are declared, so a bind pass changes nothing on screen.
 */
public class FragmentInInPrincipleBindingImpl extends FragmentInInPrincipleBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // take slots 1 to 48. A new view needs its own unused slot and a larger array length
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.rlMobileLayout, 2);
        sViewsWithIds.put(R.id.mobile_image_view, 3);
        sViewsWithIds.put(R.id.mobile_edit_text, 4);
        sViewsWithIds.put(R.id.mobile_tick_image_view, 5);
        sViewsWithIds.put(R.id.verify_mobile, 6);
        sViewsWithIds.put(R.id.employment_relative_layout, 7);
        sViewsWithIds.put(R.id.employment_image_view, 8);
        sViewsWithIds.put(R.id.txt_employment_type, 9);
        sViewsWithIds.put(R.id.llEmploymentTypeGrp, 10);
        sViewsWithIds.put(R.id.chk_self_employed, 11);
        sViewsWithIds.put(R.id.chk_salaried, 12);
        sViewsWithIds.put(R.id.company_relative_layout, 13);
        sViewsWithIds.put(R.id.company_image_view, 14);
        sViewsWithIds.put(R.id.edit_current_company, 15);
        sViewsWithIds.put(R.id.relative_designation, 16);
        sViewsWithIds.put(R.id.designation_image_view, 17);
        sViewsWithIds.put(R.id.edit_designation, 18);
        sViewsWithIds.put(R.id.cash_image_view, 19);
        sViewsWithIds.put(R.id.tvQuestionSalaryMode, 20);
        sViewsWithIds.put(R.id.relative_mode, 21);
        sViewsWithIds.put(R.id.checkbox_cash, 22);
        sViewsWithIds.put(R.id.checkbox_bank, 23);
        sViewsWithIds.put(R.id.experience_relative_layout, 24);
        sViewsWithIds.put(R.id.experience_image_view, 25);
        sViewsWithIds.put(R.id.edit_experience, 26);
        sViewsWithIds.put(R.id.income_relative_layout, 27);
        sViewsWithIds.put(R.id.salary_image_view, 28);
        sViewsWithIds.put(R.id.edit_monthly_income, 29);
        sViewsWithIds.put(R.id.cibil_score_relative_layout, 30);
        sViewsWithIds.put(R.id.cibil_score_image_view, 31);
        sViewsWithIds.put(R.id.edit_cibil_score, 32);
        sViewsWithIds.put(R.id.pincode_image_view, 33);
        sViewsWithIds.put(R.id.pincode_tick_image_view, 34);
        sViewsWithIds.put(R.id.progress_pincode, 35);
        sViewsWithIds.put(R.id.edit_pin_code, 36);
        sViewsWithIds.put(R.id.liablities_relative_layout, 37);
        sViewsWithIds.put(R.id.liablities_image_view, 38);
        sViewsWithIds.put(R.id.relative_payslip_qusetion, 39);
        sViewsWithIds.put(R.id.radio_relative_layout, 40);
        sViewsWithIds.put(R.id.loans_yes, 41);
        sViewsWithIds.put(R.id.loans_no, 42);
        sViewsWithIds.put(R.id.question_textview, 43);
        sViewsWithIds.put(R.id.loanPurposeRelativeLayout, 44);
        sViewsWithIds.put(R.id.editLoanPurpose, 45);
        sViewsWithIds.put(R.id.bottom_view, 46);
        sViewsWithIds.put(R.id.linear_nxt, 47);
        sViewsWithIds.put(R.id.linearApplyForCL, 48);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Called with the already inflated root; the bindings array it builds goes straight to the
     * private constructor, so the tree is walked only once per instance.
     */
    public FragmentInInPrincipleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the array length: 48 id slots plus the root at slot 0. It must be greater than the
        // highest slot number, or mapping a view runs past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must line up with the matching parameter of the superclass constructor:
     * swapping two indices still compiles but gives a field the wrong view, or a
     * ClassCastException when the view types differ. The 0 passed first is the count of observed
     * local fields, which matches the empty switch in onFieldChange.
     */
    private FragmentInInPrincipleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[32]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[15]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[18]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[26]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[45]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[29]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[36]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[41]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ProgressBar) bindings[35]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // The layout root is kept in slot 0 by mapBindings, so this cast assumes the layout's top
        // element is a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding, so a later lookup on the same view finds
        // this instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind; it runs last so every field above is
        // assigned before any rebind can read them.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag this class has, then asks the library to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a bind running on another thread at the same time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, from invalidateAll until executeBindings clears it;
     * there are no child bindings to check.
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
     * Returns true for every variableId and stores nothing, since the layout declares no variables
     * to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no id can match and every change is reported as not
     * affecting the bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock in one step, so a request made while a bind runs
     * sets a fresh bit instead of being lost; no view is updated afterwards.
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
