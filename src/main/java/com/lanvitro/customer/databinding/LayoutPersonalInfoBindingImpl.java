/*
 * Connects layout_personal_info to its abstract binding. A static table maps nineteen view ids to
 * array slots, mapBindings fills those slots from the inflated tree, and the private constructor
 * passes them to the superclass. The root ScrollView sits in slot 0 and is itself a public field,
 * so no separate root field is kept. The dirty-flag methods run the ViewDataBinding cycle with no
 * variables or observed fields, so executeBindings only clears the flag.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class LayoutPersonalInfoBindingImpl extends LayoutPersonalInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 19 in layout order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adhaar_linear_layout, 1);
        sViewsWithIds.put(R.id.aadhar_edit_text, 2);
        sViewsWithIds.put(R.id.img_scan, 3);
        sViewsWithIds.put(R.id.name_edit_text, 4);
        sViewsWithIds.put(R.id.lname_edit_text, 5);
        sViewsWithIds.put(R.id.mobile_edit_text, 6);
        sViewsWithIds.put(R.id.mobile_tick_image_view, 7);
        sViewsWithIds.put(R.id.verify_mobile, 8);
        sViewsWithIds.put(R.id.edit_text_email, 9);
        sViewsWithIds.put(R.id.email_tick_image_view, 10);
        sViewsWithIds.put(R.id.verify_email, 11);
        sViewsWithIds.put(R.id.dob_relative_layout, 12);
        sViewsWithIds.put(R.id.dob_edit_text, 13);
        sViewsWithIds.put(R.id.rlGenderGroup, 14);
        sViewsWithIds.put(R.id.checkbox_male, 15);
        sViewsWithIds.put(R.id.checkbox_female, 16);
        sViewsWithIds.put(R.id.rlStatusGroup, 17);
        sViewsWithIds.put(R.id.checkbox_unmarried, 18);
        sViewsWithIds.put(R.id.checkbox_married, 19);
    }

    public LayoutPersonalInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the nineteen mapped ids plus the root, enough for the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutPersonalInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: checkbox_female maps to 16, and bindings[16] is the third argument,
        // matching the checkboxFemale parameter. If this list and the table disagree, a cast can
        // throw ClassCastException, or a view of the same type lands in the wrong field.
        super(bindingComponent, root, 0
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[18]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // The root's tag is cleared once mapBindings has read it; setRootTag then records this
        // binding on the root view.
        this.scrollPersonalInfo.setTag(null);
        setRootTag(root);
        // Marks bindings as pending and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Both arguments are ignored and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags atomically; no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
