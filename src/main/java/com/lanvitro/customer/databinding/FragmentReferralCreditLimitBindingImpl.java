/*
 * Binds the referral credit limit layout's views to fields. A static id table gives each view with
 * an id a slot. The public constructor has mapBindings fill a 20-slot array from the root, and the
 * private constructor casts each slot into the superclass fields in their parameter order. No
 * variables or observable fields are bound, so the only state is the dirty flag. invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentReferralCreditLimitBindingImpl extends FragmentReferralCreditLimitBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root and slot
        // 1 has no entry here, so mapBindings must find that view by its binding tag rather than
        // its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_referal_view, 2);
        sViewsWithIds.put(R.id.rewards1, 3);
        sViewsWithIds.put(R.id.llInfo, 4);
        sViewsWithIds.put(R.id.referral_image, 5);
        sViewsWithIds.put(R.id.referral_head, 6);
        sViewsWithIds.put(R.id.llMoney, 7);
        sViewsWithIds.put(R.id.rupeeNote, 8);
        sViewsWithIds.put(R.id.tvReferFriendsInfo, 9);
        sViewsWithIds.put(R.id.btnReferNow, 10);
        sViewsWithIds.put(R.id.btnMyReferrals, 11);
        sViewsWithIds.put(R.id.referralCode, 12);
        sViewsWithIds.put(R.id.tvHowItWorks, 13);
        sViewsWithIds.put(R.id.llReferalSuccessfull, 14);
        sViewsWithIds.put(R.id.congratulations, 15);
        sViewsWithIds.put(R.id.textReferal, 16);
        sViewsWithIds.put(R.id.tvNiraSupport, 17);
        sViewsWithIds.put(R.id.tvcontact, 18);
        sViewsWithIds.put(R.id.btnSaveContact, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentReferralCreditLimitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one more than the highest slot in the table (19, btnSaveContact).
        // Any new slot must stay below this size to fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentReferralCreditLimitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never reacts.
        // Each cast reads the slot the table assigned, and the casts must match the superclass's
        // parameter order; for example btnMyReferrals comes first and reads slot 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[19]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[12]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[16]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[13]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[17]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[9]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[18]
            );
        // llShareDialog is the view in slot 1. Its tag and the root layout's tag are cleared here,
        // so no binding marker is left on them after mapping.
        this.llShareDialog.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can later look the binding up from
        // that view.
        setRootTag(root);
        // Leaves the dirty flag set, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with bit 0, the only flag this binding defines.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset under the same lock invalidateAll uses. An invalidation
            // racing with this pass is therefore either consumed here or left set for the next
            // pass.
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
