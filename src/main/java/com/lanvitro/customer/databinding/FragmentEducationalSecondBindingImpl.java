/*
 * Ties the views of one inflated layout to the typed fields of its binding base class and runs a
 * rebind cycle that has nothing to update. A static table gives each view ID a slot, and
 * mapBindings walks the inflated tree once to fill the bindings array. The private constructor
 * then casts each slot into the superclass constructor. The binding holds no variables or observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags while holding the object's lock.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentEducationalSecondBindingImpl extends FragmentEducationalSecondBinding  {

    /**
     * No other layouts are included, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array, with slot 0 kept for the root so
     * numbering starts at 1. For example, R.id.chk_indian maps to 10, and bindings[10] becomes the
     * first CheckBox argument below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.highest_relative_layout, 1);
        sViewsWithIds.put(R.id.highest_image_view, 2);
        sViewsWithIds.put(R.id.edit_highest_education, 3);
        sViewsWithIds.put(R.id.institute_relative_layout, 4);
        sViewsWithIds.put(R.id.institute_image_view, 5);
        sViewsWithIds.put(R.id.edit_educational_institute, 6);
        sViewsWithIds.put(R.id.nationality_linear_layout, 7);
        sViewsWithIds.put(R.id.nationality_image_view, 8);
        sViewsWithIds.put(R.id.txt_nationality, 9);
        sViewsWithIds.put(R.id.chk_indian, 10);
        sViewsWithIds.put(R.id.chk_others, 11);
        sViewsWithIds.put(R.id.liablities_relative_layout, 12);
        sViewsWithIds.put(R.id.liablities_image_view, 13);
        sViewsWithIds.put(R.id.edit_other_liabilities, 14);
        sViewsWithIds.put(R.id.cibil_score_relative_layout, 15);
        sViewsWithIds.put(R.id.cibil_score_image_view, 16);
        sViewsWithIds.put(R.id.edit_cibil_score, 17);
        sViewsWithIds.put(R.id.referral_relative_layout, 18);
        sViewsWithIds.put(R.id.salary_image_view, 19);
        sViewsWithIds.put(R.id.editReferralCode, 20);
        sViewsWithIds.put(R.id.ivReferalInfo, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEducationalSecondBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the array size: the root in slot 0 plus the 21 IDs in slots 1 to 21. Adding an
        // entry to the table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEducationalSecondBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked. The casts follow the
        // superclass parameter order rather than slot order, which is why the slot numbers look
        // shuffled.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[17]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[14]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark a pending pass, because there is only one
                // thing to rebind: everything.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Until the constructor's invalidateAll runs, the field initializer's all-ones value
            // also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and stores nothing, because this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock makes hasPendingBindings false from now on.
        // With no expressions to evaluate, no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
