/*
 * Connects the views of the generic document upload layout to the fields declared by
 * FragmentGenericDocUploadBinding. A static ID-to-slot table lets mapBindings fill a 24-entry
 * array in one walk of the inflated tree. The private constructor then casts each slot to the
 * matching superclass parameter. No variables or observed fields exist here, so the rebind methods
 * only manage mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it, all under the object's lock.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentGenericDocUploadBindingImpl extends FragmentGenericDocUploadBinding  {

    /**
     * No included layouts, so there are no include slots in the array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so view slots run from 1 to 23. For example, R.id.rvDoclist maps to 1,
     * and bindings[1] is passed as the seventeenth superclass argument, the rvDoclist parameter.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvDoclist, 1);
        sViewsWithIds.put(R.id.llMultipleDocUpload, 2);
        sViewsWithIds.put(R.id.tvDocName, 3);
        sViewsWithIds.put(R.id.ivCLosellMultipleUpload, 4);
        sViewsWithIds.put(R.id.tvDocDescprition, 5);
        sViewsWithIds.put(R.id.recycler_file_names, 6);
        sViewsWithIds.put(R.id.btnAddDocument, 7);
        sViewsWithIds.put(R.id.btnUpload, 8);
        sViewsWithIds.put(R.id.llUploadFrontback, 9);
        sViewsWithIds.put(R.id.tvDocNameFrontBack, 10);
        sViewsWithIds.put(R.id.ivCLosellFrontBack, 11);
        sViewsWithIds.put(R.id.tvDocDescpritionFrontBack, 12);
        sViewsWithIds.put(R.id.relative_upload_front_poa, 13);
        sViewsWithIds.put(R.id.relative_front_side_poa, 14);
        sViewsWithIds.put(R.id.img_front_side, 15);
        sViewsWithIds.put(R.id.img_tick_front_side_poa, 16);
        sViewsWithIds.put(R.id.txt_front_side_poa, 17);
        sViewsWithIds.put(R.id.relative_upload_back_poa, 18);
        sViewsWithIds.put(R.id.relative_back_side_poa, 19);
        sViewsWithIds.put(R.id.img_back_side, 20);
        sViewsWithIds.put(R.id.img_tick_back_side_poa, 21);
        sViewsWithIds.put(R.id.txt_back_side_poa, 22);
        sViewsWithIds.put(R.id.btnUploadFrontBack, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGenericDocUploadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 covers the root plus 23 IDs and must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentGenericDocUploadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the alphabetical parameter order of the superclass. For example,
        // bindings[7] from R.id.btnAddDocument comes first, and bindings[23] from
        // R.id.btnUploadFrontBack comes third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[12]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[10]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[22]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        // Lets this binding be found later from the root view.
        setRootTag(root);
        // Forces an initial pass so the binding starts out consistent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks the pending full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before construction finishes, because the flags start with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any ID without keeping the value, as no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock ends the pending state. There are no
            // expressions, so no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
