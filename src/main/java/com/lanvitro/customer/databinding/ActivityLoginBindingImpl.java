/*
 * Concrete binding for activity_login: the constructor has mapBindings walk the root view into a
 * 31-slot array, then hands slots to the superclass in field order. The layout has no variables or
 * expressions, so the invalidateAll, requestRebind and executeBindings cycle mostly forwards work
 * to the included permission binding. mDirtyFlags is guarded by synchronizing on this.
 */
package com.lanvitro.customer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // 31 slots: 0 is the LinearLayout root, 1 the FrameLayout, 2 the included binding, and 3
        // to 30 the views with ids listed below. The include at slot 1 declares one layout,
        // permission_explaination_layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"permission_explaination_layout"},
            new int[] {2},
            new int[] {com.lanvitro.customer.R.layout.permission_explaination_layout});
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.lanvitro.customer.R.id.rl_login_layout, 3);
        sViewIds.put(com.lanvitro.customer.R.id.nira_text_view, 4);
        sViewIds.put(com.lanvitro.customer.R.id.relative_phone_or_email, 5);
        sViewIds.put(com.lanvitro.customer.R.id.relative_layout_mobile, 6);
        sViewIds.put(com.lanvitro.customer.R.id.relative_email, 7);
        sViewIds.put(com.lanvitro.customer.R.id.img_email, 8);
        sViewIds.put(com.lanvitro.customer.R.id.relative_mobile_email, 9);
        sViewIds.put(com.lanvitro.customer.R.id.edit_email, 10);
        sViewIds.put(com.lanvitro.customer.R.id.phone_edit_text, 11);
        sViewIds.put(com.lanvitro.customer.R.id.progress_email_mobile, 12);
        sViewIds.put(com.lanvitro.customer.R.id.relative_layout_done, 13);
        sViewIds.put(com.lanvitro.customer.R.id.next_imageview, 14);
        sViewIds.put(com.lanvitro.customer.R.id.relative_otp, 15);
        sViewIds.put(com.lanvitro.customer.R.id.ed_rl, 16);
        sViewIds.put(com.lanvitro.customer.R.id.img_otp, 17);
        sViewIds.put(com.lanvitro.customer.R.id.otp_edit_text, 18);
        sViewIds.put(com.lanvitro.customer.R.id.resendotp, 19);
        sViewIds.put(com.lanvitro.customer.R.id.progress_otp, 20);
        sViewIds.put(com.lanvitro.customer.R.id.reference, 21);
        sViewIds.put(com.lanvitro.customer.R.id.relative_layout_reference, 22);
        sViewIds.put(com.lanvitro.customer.R.id.relative_reference2, 23);
        sViewIds.put(com.lanvitro.customer.R.id.relative_reference12, 24);
        sViewIds.put(com.lanvitro.customer.R.id.edit_refernce, 25);
        sViewIds.put(com.lanvitro.customer.R.id.otpSubmit, 26);
        sViewIds.put(com.lanvitro.customer.R.id.relative_fb, 27);
        sViewIds.put(com.lanvitro.customer.R.id.divider_relative_layout, 28);
        sViewIds.put(com.lanvitro.customer.R.id.or_text_view, 29);
        sViewIds.put(com.lanvitro.customer.R.id.privacy_policy, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings finds the root, the tagged views, the includes and the views with ids under
     * root, and returns them by slot.
     */
    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is watched as local field 0, see
        // onFieldChange. Slots are passed in the superclass's parameter order, not slot order, so
        // bindings[28] comes first as dividerRelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[25]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (com.lanvitro.customer.databinding.PermissionExplainationLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[29]
            , (com.lanvitro.customer.customView.Pinview) bindings[18]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[26]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[11]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[30]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clear the binding tags on the tagged views once mapping is done.
        this.frameLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later bind calls for the same view return this
        // object.
        setRootTag(root);
        // Marks everything dirty so the first pass binds the included layout too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        incPermision.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incPermision.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incPermision.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncPermision((com.lanvitro.customer.databinding.PermissionExplainationLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncPermision(com.lanvitro.customer.databinding.PermissionExplainationLayoutBinding IncPermision, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object; it sets flag 0x1 and
        // returns true so a rebind is requested, while other field changes are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ViewDataBinding.executeBindingsOn(incPermision);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncPermision
        flag 1 (0x2L): null
    flag mapping end*/
}
