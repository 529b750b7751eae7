/*
 * Supplies the concrete binding for layout_selfie. The static table gives sixteen view ids their
 * slots. mapBindings gathers the matching views plus the RelativeLayout root into one array. The
 * private constructor passes them to LayoutSelfieBinding and keeps the root separately. The
 * invalidateAll, hasPendingBindings and executeBindings methods share mDirtyFlags under the
 * object's lock, and a rebind only clears that flag.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class LayoutSelfieBindingImpl extends LayoutSelfieBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the layout order and start at 1, because the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlUploadPan, 1);
        sViewsWithIds.put(R.id.panTxtInfo, 2);
        sViewsWithIds.put(R.id.linear_pan_image, 3);
        sViewsWithIds.put(R.id.btnUploadPan, 4);
        sViewsWithIds.put(R.id.llPanUploaded, 5);
        sViewsWithIds.put(R.id.tvPANFilename, 6);
        sViewsWithIds.put(R.id.ivDeletePan, 7);
        sViewsWithIds.put(R.id.edit_text_pan_no, 8);
        sViewsWithIds.put(R.id.image_selfie, 9);
        sViewsWithIds.put(R.id.image_selfie_uploaded, 10);
        sViewsWithIds.put(R.id.relative_take_a_selfie, 11);
        sViewsWithIds.put(R.id.textView_selfie_upload_success, 12);
        sViewsWithIds.put(R.id.relative_selfie_submit, 13);
        sViewsWithIds.put(R.id.linear_selfie_nxt_prv, 14);
        sViewsWithIds.put(R.id.linear_prv_ekyc, 15);
        sViewsWithIds.put(R.id.linear_nxt_ekyc, 16);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutSelfieBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutSelfieBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: btnUploadPan maps to slot 4, and bindings[4] is the first argument, the
        // btnUploadPan parameter. A new view needs a table entry, a larger count above and an
        // argument in alphabetical position here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[12]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[6]
            );
        // The root is not among the mapped ids, so it is stored in this class's own field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Its tag has served mapBindings and is cleared; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed up is 0, so
        // this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock; the snapshot is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
