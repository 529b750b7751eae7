/*
 * Connects the reward screen's inflated views to the fields of FragmentRewardFragment2Binding. A
 * static id table assigns each view a slot, mapBindings fills a 27-slot array from the root, and
 * the private constructor casts those slots in the superclass's parameter order. No variables or
 * observable fields are bound. The only state is the dirty flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without touching a
 * view.
 */
package com.lanvitro.customer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvitro.customer.R;

public class FragmentRewardFragment2BindingImpl extends FragmentRewardFragment2Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so no included layouts are resolved during mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 26 all come from this id table and slot 0 is left for the root, so
        // mapBindings places every view by its id.
        sViewsWithIds.put(R.id.tvCongratsOnreferring, 1);
        sViewsWithIds.put(R.id.llstats, 2);
        sViewsWithIds.put(R.id.tvSuccessful, 3);
        sViewsWithIds.put(R.id.succcessReferralCount, 4);
        sViewsWithIds.put(R.id.tvReferrals, 5);
        sViewsWithIds.put(R.id.tvNextReward, 6);
        sViewsWithIds.put(R.id.tvNeedMoreReferral, 7);
        sViewsWithIds.put(R.id.tvYouneed, 8);
        sViewsWithIds.put(R.id.needReferralCount, 9);
        sViewsWithIds.put(R.id.tvReferrals1, 10);
        sViewsWithIds.put(R.id.tvReferInfo, 11);
        sViewsWithIds.put(R.id.referalAmount, 12);
        sViewsWithIds.put(R.id.llLayout1, 13);
        sViewsWithIds.put(R.id.check1, 14);
        sViewsWithIds.put(R.id.amount1, 15);
        sViewsWithIds.put(R.id.llLayout2, 16);
        sViewsWithIds.put(R.id.check2, 17);
        sViewsWithIds.put(R.id.amount2, 18);
        sViewsWithIds.put(R.id.llLayout3, 19);
        sViewsWithIds.put(R.id.check3, 20);
        sViewsWithIds.put(R.id.amount3, 21);
        sViewsWithIds.put(R.id.llLayout4, 22);
        sViewsWithIds.put(R.id.check4, 23);
        sViewsWithIds.put(R.id.amount4, 24);
        sViewsWithIds.put(R.id.btnReferNow, 25);
        sViewsWithIds.put(R.id.referralCode, 26);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentRewardFragment2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26 for referralCode. A new view with an id needs a
        // slot below this size to fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentRewardFragment2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table gave that view, in the superclass's alphabetical
        // parameter order. For example, amount1 comes first and reads slot 15. A wrong index
        // throws ClassCastException when the types differ, or silently swaps views when they
        // match.
        super(bindingComponent, root, 0
            , (com.lanvitro.customer.utility.LatoTextView) bindings[15]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[18]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[21]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[9]
            , (android.widget.ScrollView) bindings[12]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[26]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[4]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[1]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[7]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[6]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[11]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[10]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag links the root
        // view to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only defined flag, so setting it alone is a full invalidation.
                // requestRebind then asks the base class to schedule executeBindings instead of
                // running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The read is made under the lock that guards
            // every write of the flag.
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
        // Always false, matching the 0 observed local fields passed to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so an invalidation arriving during the swap
            // is not dropped.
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
