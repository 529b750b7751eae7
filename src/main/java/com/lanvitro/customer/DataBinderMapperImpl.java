/*
 * Resolves Android layout resource ids and root-view tags to the data-binding classes for the 22
 * layouts listed here. A layout id is first turned into a dense index from 1 to 22 through
 * layoutIndexes. getDataBinder then checks the view's tag against that layout's "layout/<name>_0"
 * string before it constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup. The two tables and the switch cases must
 * list the same layouts with matching indexes and strings, or a lookup that succeeds in one
 * direction fails in the other.
 */
package com.lanvitro.customer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvitro.customer.databinding.ActivityLoginBindingImpl;
import com.lanvitro.customer.databinding.DialogIninprincipleSuccessBindingImpl;
import com.lanvitro.customer.databinding.DialogPaymentTypeBindingImpl;
import com.lanvitro.customer.databinding.DialogWhatsappReferralBindingImpl;
import com.lanvitro.customer.databinding.FederalPaymentDialogBindingImpl;
import com.lanvitro.customer.databinding.FragmentBankStatementBindingImpl;
import com.lanvitro.customer.databinding.FragmentCreditLineBindingImpl;
import com.lanvitro.customer.databinding.FragmentEducationalSecondBindingImpl;
import com.lanvitro.customer.databinding.FragmentGenericDocUploadBindingImpl;
import com.lanvitro.customer.databinding.FragmentInInPrincipleBindingImpl;
import com.lanvitro.customer.databinding.FragmentProductPageFragmetBindingImpl;
import com.lanvitro.customer.databinding.FragmentReferralCreditLimitBindingImpl;
import com.lanvitro.customer.databinding.FragmentRewardFragment2BindingImpl;
import com.lanvitro.customer.databinding.FragmentZeroEmiBindingImpl;
import com.lanvitro.customer.databinding.LayoutAutoDebitBindingImpl;
import com.lanvitro.customer.databinding.LayoutEducationalInfoBindingImpl;
import com.lanvitro.customer.databinding.LayoutKycBindingImpl;
import com.lanvitro.customer.databinding.LayoutKycNewBindingImpl;
import com.lanvitro.customer.databinding.LayoutPersonalInfoBindingImpl;
import com.lanvitro.customer.databinding.LayoutSelfieBindingImpl;
import com.lanvitro.customer.databinding.LoanConfirmationDialogBindingImpl;
import com.lanvitro.customer.databinding.PermissionExplainationLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each resource id to its switch index. SparseIntArray.get returns 0 for a missing key, so
   * the indexes start at 1 and 0 means "not a layout of this mapper". The capacity of 22 equals
   * the number of entries put below.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(22);

  static {
    // Each index here must equal the case number that builds that layout's binding. For example,
    // R.layout.layout_kyc is put with 17, and case 17 is the branch that checks for
    // "layout/layout_kyc_0" and builds LayoutKycBindingImpl.
    layoutIndexes.put(com.lanvitro.customer.R.layout.activity_login, 1);
    layoutIndexes.put(com.lanvitro.customer.R.layout.dialog_ininprinciple_success, 2);
    layoutIndexes.put(com.lanvitro.customer.R.layout.dialog_payment_type, 3);
    layoutIndexes.put(com.lanvitro.customer.R.layout.dialog_whatsapp_referral, 4);
    layoutIndexes.put(com.lanvitro.customer.R.layout.federal_payment_dialog, 5);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_bank_statement, 6);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_credit_line, 7);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_educational_second, 8);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_generic_doc_upload, 9);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_in_in_principle, 10);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_product_page_fragmet, 11);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_referral_credit_limit, 12);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_reward_fragment2, 13);
    layoutIndexes.put(com.lanvitro.customer.R.layout.fragment_zero_emi, 14);
    layoutIndexes.put(com.lanvitro.customer.R.layout.layout_auto_debit, 15);
    layoutIndexes.put(com.lanvitro.customer.R.layout.layout_educational_info, 16);
    layoutIndexes.put(com.lanvitro.customer.R.layout.layout_kyc, 17);
    layoutIndexes.put(com.lanvitro.customer.R.layout.layout_kyc_new, 18);
    layoutIndexes.put(com.lanvitro.customer.R.layout.layout_personal_info, 19);
    layoutIndexes.put(com.lanvitro.customer.R.layout.layout_selfie, 20);
    layoutIndexes.put(com.lanvitro.customer.R.layout.loan_confirmation_dialog, 21);
    layoutIndexes.put(com.lanvitro.customer.R.layout.permission_explaination_layout, 22);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
    ) {
    // The list has exactly one element, so its initial capacity is 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper from the data-binding library is returned as this mapper's only
    // dependency.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered in InnerBrLookup, so every other id yields null from SparseArray.get
    // rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unregistered layoutId maps to 0, skips the whole block and reaches the null return at the
    // end.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required once the layout is recognised. A registered layout whose root view has
      // no tag throws instead of returning null, so callers can tell this case apart from an
      // unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast. A non-String tag, or a string with a different layout name or suffix, never
          // matches and falls through to the IllegalArgumentException, which includes the received
          // tag.
          if ("layout/activity_login_0".equals(tag)) {
            // The binding is built directly on the passed view with the supplied component. The
            // same match-then-construct pattern repeats for every case below.
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_ininprinciple_success_0".equals(tag)) {
            return new DialogIninprincipleSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ininprinciple_success is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_payment_type_0".equals(tag)) {
            return new DialogPaymentTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_type is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_whatsapp_referral_0".equals(tag)) {
            return new DialogWhatsappReferralBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_whatsapp_referral is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/federal_payment_dialog_0".equals(tag)) {
            return new FederalPaymentDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for federal_payment_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_bank_statement_0".equals(tag)) {
            return new FragmentBankStatementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_statement is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_credit_line_0".equals(tag)) {
            return new FragmentCreditLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_line is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_educational_second_0".equals(tag)) {
            return new FragmentEducationalSecondBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_educational_second is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_generic_doc_upload_0".equals(tag)) {
            return new FragmentGenericDocUploadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_doc_upload is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_in_in_principle_0".equals(tag)) {
            return new FragmentInInPrincipleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_in_principle is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_product_page_fragmet_0".equals(tag)) {
            return new FragmentProductPageFragmetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_page_fragmet is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_referral_credit_limit_0".equals(tag)) {
            return new FragmentReferralCreditLimitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_credit_limit is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_reward_fragment2_0".equals(tag)) {
            return new FragmentRewardFragment2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_fragment2 is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_zero_emi_0".equals(tag)) {
            return new FragmentZeroEmiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_emi is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/layout_auto_debit_0".equals(tag)) {
            return new LayoutAutoDebitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_debit is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/layout_educational_info_0".equals(tag)) {
            return new LayoutEducationalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_educational_info is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/layout_kyc_0".equals(tag)) {
            return new LayoutKycBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_kyc is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_kyc_new_0".equals(tag)) {
            return new LayoutKycNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_kyc_new is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_personal_info_0".equals(tag)) {
            return new LayoutPersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_personal_info is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_selfie_0".equals(tag)) {
            return new LayoutSelfieBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_selfie is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/loan_confirmation_dialog_0".equals(tag)) {
            return new LoanConfirmationDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loan_confirmation_dialog is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/permission_explaination_layout_0".equals(tag)) {
            return new PermissionExplainationLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for permission_explaination_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIndexes, since every case of the switch
    // either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, so 0 is the single answer for "no tag" and
    // "unknown tag".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids auto-unboxing a missing entry, which would throw a
    // NullPointerException. An unmatched tag yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same dense index is used as in the single-view overload, with 0 again meaning an
    // unregistered layout.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are not inspected
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a registered layout whose first view is tagged, control
      // always continues to the null return. An untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Nested holder for the binding-variable name table. Java initialises the class, and so fills
   * sKeys, only when sKeys is first accessed.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 leaves room beyond the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all". It is the only id convertBrIdToString can resolve to a non-null
      // string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps each tag string to its layout resource id.
   * It is held in a nested class so the map is filled only when getLayoutId first reaches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 equals the number of layouts registered.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must equal, character for character, the literal tested in getDataBinder for the
      // same layout. A key that differs or is missing makes getLayoutId return 0 for a tag that
      // getDataBinder would accept.
      sKeys.put("layout/activity_login_0", com.lanvitro.customer.R.layout.activity_login);
      sKeys.put("layout/dialog_ininprinciple_success_0", com.lanvitro.customer.R.layout.dialog_ininprinciple_success);
      sKeys.put("layout/dialog_payment_type_0", com.lanvitro.customer.R.layout.dialog_payment_type);
      sKeys.put("layout/dialog_whatsapp_referral_0", com.lanvitro.customer.R.layout.dialog_whatsapp_referral);
      sKeys.put("layout/federal_payment_dialog_0", com.lanvitro.customer.R.layout.federal_payment_dialog);
      sKeys.put("layout/fragment_bank_statement_0", com.lanvitro.customer.R.layout.fragment_bank_statement);
      sKeys.put("layout/fragment_credit_line_0", com.lanvitro.customer.R.layout.fragment_credit_line);
      sKeys.put("layout/fragment_educational_second_0", com.lanvitro.customer.R.layout.fragment_educational_second);
      sKeys.put("layout/fragment_generic_doc_upload_0", com.lanvitro.customer.R.layout.fragment_generic_doc_upload);
      sKeys.put("layout/fragment_in_in_principle_0", com.lanvitro.customer.R.layout.fragment_in_in_principle);
      sKeys.put("layout/fragment_product_page_fragmet_0", com.lanvitro.customer.R.layout.fragment_product_page_fragmet);
      sKeys.put("layout/fragment_referral_credit_limit_0", com.lanvitro.customer.R.layout.fragment_referral_credit_limit);
      sKeys.put("layout/fragment_reward_fragment2_0", com.lanvitro.customer.R.layout.fragment_reward_fragment2);
      sKeys.put("layout/fragment_zero_emi_0", com.lanvitro.customer.R.layout.fragment_zero_emi);
      sKeys.put("layout/layout_auto_debit_0", com.lanvitro.customer.R.layout.layout_auto_debit);
      sKeys.put("layout/layout_educational_info_0", com.lanvitro.customer.R.layout.layout_educational_info);
      sKeys.put("layout/layout_kyc_0", com.lanvitro.customer.R.layout.layout_kyc);
      sKeys.put("layout/layout_kyc_new_0", com.lanvitro.customer.R.layout.layout_kyc_new);
      sKeys.put("layout/layout_personal_info_0", com.lanvitro.customer.R.layout.layout_personal_info);
      sKeys.put("layout/layout_selfie_0", com.lanvitro.customer.R.layout.layout_selfie);
      sKeys.put("layout/loan_confirmation_dialog_0", com.lanvitro.customer.R.layout.loan_confirmation_dialog);
      // The last of the 22 entries, matching index 22 in layoutIndexes and case 22 in the switch.
      sKeys.put("layout/permission_explaination_layout_0", com.lanvitro.customer.R.layout.permission_explaination_layout);
    }
  }
}
