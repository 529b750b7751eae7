/*
 * Implements the auto-debit binding for a layout with no binding variables or expressions, so its
 * only work is resolving views once and clearing a dirty flag on rebind. The public constructor
 * has mapBindings walk the root hierarchy into an 18-slot array, and the private constructor casts
 * those slots into the parent's fields. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings copies and zeroes it, and hasPendingBindings reports whether it is nonzero.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class LayoutAutoDebitBindingImpl extends LayoutAutoDebitBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to the array slots read by the private constructor: R.id.upload_btn is
        // slot 16, so bindings[16] is cast to LatoTextView and becomes uploadBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.text_auto_debit_toolbar_title, 3);
        sViewsWithIds.put(R.id.relative_auto_debit_chat, 4);
        sViewsWithIds.put(R.id.text_mandate_message, 5);
        sViewsWithIds.put(R.id.relative_setup_auto_debit, 6);
        sViewsWithIds.put(R.id.text_btn_label, 7);
        sViewsWithIds.put(R.id.relative_schedule_pick_up, 8);
        sViewsWithIds.put(R.id.text_resend_mandate, 9);
        sViewsWithIds.put(R.id.rlUploadMandate, 10);
        sViewsWithIds.put(R.id.relative_select_mandate, 11);
        sViewsWithIds.put(R.id.linear_mandate_file_name, 12);
        sViewsWithIds.put(R.id.txt_mandate_filename, 13);
        sViewsWithIds.put(R.id.img_remove_mandate, 14);
        sViewsWithIds.put(R.id.relative_submit_mandate, 15);
        sViewsWithIds.put(R.id.upload_btn, 16);
        sViewsWithIds.put(R.id.frame_auto_debit, 17);
    }
    // Set while bindings are pending; starts dirty so the first rebind runs.
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public LayoutAutoDebitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutAutoDebitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange can return false for every call.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[7]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[13]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[16]
            );
        // Slots 0 and 1 have no id entry, so mapBindings fills them from binding tags in the
        // layout; setTag(null) clears those tags once they are read.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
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
            // Reads and zeroes the flags in one locked step, so an invalidateAll on another thread
            // lands wholly before or after this pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
    }
}
