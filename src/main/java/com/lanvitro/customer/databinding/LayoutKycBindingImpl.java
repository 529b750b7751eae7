/*
 * Completes the layout_kyc binding by finding every listed view in one pass over the inflated tree
 * and handing the views to the LayoutKycBinding constructor. A static table maps each view id to a
 * slot in an array built by mapBindings, and the constructor then reads the slots in the order the
 * superclass expects. The layout has no bound variables or observed fields, so the rebinding
 * methods only track a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. The flag is read and written only
 * inside blocks synchronized on this instance.
 */
package com.lanvitro.customer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvitro.customer.R;

public class LayoutKycBindingImpl extends LayoutKycBinding  {

    /**
     * Null: the layout has no included sub-layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot that mapBindings fills for it. Slots run from 1 to
        // 71, one per id, and slot 0 is left for the root view, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_kyc, 1);
        sViewsWithIds.put(R.id.kyc_title_text, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.relative_pan, 4);
        sViewsWithIds.put(R.id.text_pan, 5);
        sViewsWithIds.put(R.id.linear_pan_image, 6);
        sViewsWithIds.put(R.id.image_pan_tick, 7);
        sViewsWithIds.put(R.id.linear_upload_pan, 8);
        sViewsWithIds.put(R.id.text_pan_image_name, 9);
        sViewsWithIds.put(R.id.img_close_pan, 10);
        sViewsWithIds.put(R.id.relative_pan_submit, 11);
        sViewsWithIds.put(R.id.linear_address_proof, 12);
        sViewsWithIds.put(R.id.rl_upload_multiple_poa, 13);
        sViewsWithIds.put(R.id.relative_current_images, 14);
        sViewsWithIds.put(R.id.ic_add_poa, 15);
        sViewsWithIds.put(R.id.img_pdf_current, 16);
        sViewsWithIds.put(R.id.img_tick_current, 17);
        sViewsWithIds.put(R.id.recycler_file_names_poa, 18);
        sViewsWithIds.put(R.id.linear_front_back_poa, 19);
        sViewsWithIds.put(R.id.relative_upload_front_poa, 20);
        sViewsWithIds.put(R.id.relative_front_side_poa, 21);
        sViewsWithIds.put(R.id.img_front_side_poa, 22);
        sViewsWithIds.put(R.id.img_tick_front_side_poa, 23);
        sViewsWithIds.put(R.id.txt_front_side_poa, 24);
        sViewsWithIds.put(R.id.relative_upload_back_poa, 25);
        sViewsWithIds.put(R.id.relative_back_side_poa, 26);
        sViewsWithIds.put(R.id.img_back_side_poa, 27);
        sViewsWithIds.put(R.id.img_tick_back_side_poa, 28);
        sViewsWithIds.put(R.id.txt_back_side_poa, 29);
        sViewsWithIds.put(R.id.linear_upload_aadhaar, 30);
        sViewsWithIds.put(R.id.rl_uploaded_poi_files, 31);
        sViewsWithIds.put(R.id.relative_images, 32);
        sViewsWithIds.put(R.id.ic_add_aadhaar, 33);
        sViewsWithIds.put(R.id.img_pdf_aadhaar, 34);
        sViewsWithIds.put(R.id.img_tick_aadhaar, 35);
        sViewsWithIds.put(R.id.recycler_file_names, 36);
        sViewsWithIds.put(R.id.linear_front_back, 37);
        sViewsWithIds.put(R.id.relative_upload_front, 38);
        sViewsWithIds.put(R.id.relative_front_side, 39);
        sViewsWithIds.put(R.id.img_front_side, 40);
        sViewsWithIds.put(R.id.img_tick_front_side, 41);
        sViewsWithIds.put(R.id.txt_front_side, 42);
        sViewsWithIds.put(R.id.relative_upload_back, 43);
        sViewsWithIds.put(R.id.relative_back_side, 44);
        sViewsWithIds.put(R.id.img_back_side, 45);
        sViewsWithIds.put(R.id.img_tick_back_side, 46);
        sViewsWithIds.put(R.id.txt_back_side, 47);
        sViewsWithIds.put(R.id.relative_aadhaar_error, 48);
        sViewsWithIds.put(R.id.linear_same_as_id, 49);
        sViewsWithIds.put(R.id.rg_same_as_aadhaar, 50);
        sViewsWithIds.put(R.id.radio_yes, 51);
        sViewsWithIds.put(R.id.radio_no, 52);
        sViewsWithIds.put(R.id.relative_pay_slip, 53);
        sViewsWithIds.put(R.id.view_pan, 54);
        sViewsWithIds.put(R.id.relative_payslip_qusetion, 55);
        sViewsWithIds.put(R.id.question_textview, 56);
        sViewsWithIds.put(R.id.radio_relative_layout, 57);
        sViewsWithIds.put(R.id.payslip_radio_yes, 58);
        sViewsWithIds.put(R.id.payslip_radio_no, 59);
        sViewsWithIds.put(R.id.layout_upload_salary_slip, 60);
        sViewsWithIds.put(R.id.text_pay_slip, 61);
        sViewsWithIds.put(R.id.linear_pay_slip, 62);
        sViewsWithIds.put(R.id.image_salary_slip_tick, 63);
        sViewsWithIds.put(R.id.linear_upload_pdf, 64);
        sViewsWithIds.put(R.id.text_pay_slip_file_name, 65);
        sViewsWithIds.put(R.id.img_close, 66);
        sViewsWithIds.put(R.id.relative_salary_slip_submit, 67);
        sViewsWithIds.put(R.id.linear_upload_doc, 68);
        sViewsWithIds.put(R.id.linear_bottom_kyc, 69);
        sViewsWithIds.put(R.id.linear_prev_kyc, 70);
        sViewsWithIds.put(R.id.linear_next_kyc, 71);
    }
    /**
     * Root of the layout, taken from slot 0; it is kept here because LayoutKycBinding has no field
     * for the root.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry used when the layout is inflated or bound. mapBindings walks root and returns
     * an array of 72 entries, the root at index 0 plus the 71 ids from sViewsWithIds, and the
     * private constructor then unpacks it. The size must stay one more than the highest slot
     * number, or the largest slot would fall outside the array.
     */
    public LayoutKycBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private LayoutKycBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed, then casts each slot to
        // the type of its matching parameter. For example, slot 33, registered for ic_add_aadhaar,
        // goes first and lands in icAddAadhaar, and slot 1, registered for scroll_kyc, is cast to
        // ScrollView for scrollKyc. A slot that holds a view of another type would fail here with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RadioButton) bindings[59]
            , (android.widget.RadioButton) bindings[58]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[56]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RadioButton) bindings[51]
            , (android.support.v7.widget.RecyclerView) bindings[36]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RadioGroup) bindings[50]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ScrollView) bindings[1]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[5]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[9]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[61]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[65]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[47]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[29]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[42]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[24]
            , (com.lanvitro.customer.utility.LatoTextView) bindings[3]
            , (android.view.View) bindings[54]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag on the root view; setRootTag then records this binding on the root, so a
        // later lookup from the view finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to the single bit 0x1, replacing the all-ones starting value, then asks
        // ViewDataBinding to schedule executeBindings. The lock keeps this write from interleaving
        // with executeBindings reading and clearing the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit of mDirtyFlags is set, meaning a rebind was requested and
        // executeBindings has not yet cleared it; after construction it stays true until that
        // first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding holds no variables: the id and value are not read, and every call returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Copies and clears the flag under the lock, so a request made at the same moment is not
        // lost. The layout has no expressions, so clearing the flag is the whole pass, and
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
