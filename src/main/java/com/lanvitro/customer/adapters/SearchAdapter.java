/*
 * A RecyclerView adapter that lists selectable names from one of several sources (references,
 * companies, degrees, colleges, hometowns or plain strings) and, when a row is tapped, hands the
 * choice back to a screen. itemType decides which list a row reads from and what a tap does. A tap
 * either writes the value into a fragment captured at construction and navigates back, or, for
 * banks, records the institution ID on MainActivity and opens a bank statement tips dialog. Every
 * constructor ends in captureFragments, which walks MainActivity's back stack to collect the
 * fragments the taps write into. The context is cast to MainActivity throughout, so it must be
 * one.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.dbModels.DBDegree;
import com.lanvitro.customer.fragments.AddressPopulateFragment;
import com.lanvitro.customer.fragments.BankStatementFragment;
import com.lanvitro.customer.fragments.CibilRepingAndBankStatementUpload;
import com.lanvitro.customer.fragments.DocumentFragment;
import com.lanvitro.customer.fragments.EducationalInfoFragment;
import com.lanvitro.customer.fragments.EducationalSecondFragment;
import com.lanvitro.customer.fragments.InInPrincipleFragment;
import com.lanvitro.customer.fragments.ProfileFragment;
import com.lanvitro.customer.fragments.SubsequentLoanUploadBSFragment;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.model.College;
import com.lanvitro.customer.room.data.Company;
import com.lanvitro.customer.room.data.DBReference;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

import java.util.ArrayList;
import java.util.List;

/**
 * One row layout (a single TextView) serves every item type; the behaviour differs only by which
 * list and itemType are set.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.NameViewHolder>
{
    /**
     * Tag used for the debug logs in captureFragments.
     */
    private static final String TAG = SearchAdapter.class.getSimpleName();
    /**
     * Plain string rows; used when itemType matches none of the named types, such as the
     * "Nationality" case in the click handler.
     */
    private       ArrayList<String>   names;
    private       List<Company>       companies;
    private       List<DBReference>   references;
    private       List<DBDegree>      degrees;
    private       List<College>        colleges;
    private       List<String>        hometowns;
    private       Context             context;
    /**
     * Starts empty, which matches none of the named types, so binding falls through to the names
     * list.
     */
    private       String              itemType = "";
    /**
     * Only read for "Bank" rows: "Upload" (any case) opens the upload tips dialog, anything else
     * opens the subsequent loan dialog.
     */
    private       String              action   = "";
    /**
     * This and the fragment fields below are filled by the constructors and captureFragments and
     * are written into by row taps; any of them may stay null if no matching fragment is found.
     */
    private       BankStatementFragment bankStatementFragment;
    private       InInPrincipleFragment   inInPrincipleFragment;
    private       AddressPopulateFragment addressFragment;
    public        EducationalInfoFragment educationalInfoFragment;
    private       EducationalSecondFragment educationalSecondFragment;

    /**
     * Constructor for plain string lists; only names is set, so getItemCount falls back to
     * names.size().
     */
    public SearchAdapter(FragmentActivity activity, ArrayList<String> names, String type, String action)
    {
        this.context = activity;
        this.itemType = type;
        this.names = names;
        this.action = action;
        captureFragments();
    }

    /**
     * The fragment argument is sorted by type before captureFragments runs, so a matching fragment
     * found on the back stack replaces the one passed in here.
     */
    public SearchAdapter(FragmentActivity activity, List<Company> companies, List<DBReference> departments, List<College> colleges, List<DBDegree> degrees, List<String> hometowns, String itemType, String action, SuperFragment fragment)
    {
        this.context = activity;
        this.colleges = colleges;
        this.itemType = itemType;
        this.companies = companies;
        this.references = departments;
        this.degrees = degrees;
        this.hometowns = hometowns;
        this.action = action;

        if (fragment instanceof AddressPopulateFragment)
        {
            addressFragment = (AddressPopulateFragment) fragment;
        }
        else if (fragment instanceof EducationalSecondFragment)
        {
            this.educationalSecondFragment = (EducationalSecondFragment) fragment;
        }
        else if (fragment instanceof EducationalInfoFragment)
        {
            this.educationalInfoFragment = (EducationalInfoFragment) fragment;
        }

        captureFragments();
    }

    /**
     * Same as the previous constructor without an explicit fragment; the target fragments come
     * only from captureFragments.
     */
    public SearchAdapter(FragmentActivity activity,
                         List<Company> companies,
                         List<DBReference> dbReferences,
                         List<College> dbColleges,
                         List<DBDegree> dbDegrees,
                         List<String> dbHometowns,
                         String itemType,
                         String action)
    {
        this.context = activity;
        this.colleges = dbColleges;
        this.itemType = itemType;
        this.companies = companies;
        this.references = dbReferences;
        this.degrees = dbDegrees;
        this.hometowns = dbHometowns;
        this.action = action;

        captureFragments();
    }

    /**
     * Scans each back stack entry, uses its name as a fragment tag and keeps references to the
     * fragments that taps will update. ProfileFragment children give the educational and address
     * fragments, InInPrincipleFragment is kept directly, and DocumentFragment children give the
     * BankStatementFragment. When several entries match the same type, the later entry in the back
     * stack wins.
     */
    private void captureFragments()
    {
        // Adapters built without a context skip the scan and leave the fragment fields as the
        // constructor set them.
        if (this.context == null)
        {
            return;
        }

        try
        {
            int count;
            // With no fragment manager the count is 0 and the loop does nothing.
            if (((MainActivity)context).getSupportFragmentManager() != null)
            {
                count = ((MainActivity)context).getSupportFragmentManager().getBackStackEntryCount();
            }
            else
            {
                count =  0;
            }

            for (int i = 0; i < count; i++)
            {
                // Entry names are treated as fragment tags, so this lookup only finds fragments
                // that were added with their back stack name as tag.
                String fragmentTag = (((MainActivity)context).getSupportFragmentManager().getBackStackEntryAt(i)).getName();
                Fragment fragment  = ((MainActivity)context).getSupportFragmentManager().findFragmentByTag(fragmentTag);

                NiraLog.d(TAG, "instance " + fragment.getClass().getSimpleName());

                // Only child fragments of the profile screen are checked here, not the profile
                // fragment itself.
                if (fragment instanceof ProfileFragment)
                {
                    List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
                    for (Fragment childFragment :  childFragments)
                    {
                        NiraLog.d(TAG, "child instance " + childFragment.getClass().getSimpleName());
                        if (childFragment instanceof EducationalInfoFragment)
                        {
                            this.educationalInfoFragment = (EducationalInfoFragment) childFragment;
                        }
                        else if (childFragment instanceof EducationalSecondFragment)
                        {
                            this.educationalSecondFragment = (EducationalSecondFragment) childFragment;
                        }
                        else if (childFragment instanceof AddressPopulateFragment)
                        {
                            this.addressFragment = (AddressPopulateFragment) childFragment;
                        }
                    }
                }

                else  if (fragment instanceof InInPrincipleFragment)
                {
                    this.inInPrincipleFragment = (InInPrincipleFragment) fragment;
                }

                else if (fragment instanceof DocumentFragment)
                {
                    List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
                    for (Fragment childFragment :  childFragments)
                    {
                        if (childFragment instanceof BankStatementFragment)
                        {
                            this.bankStatementFragment = (BankStatementFragment) childFragment;
                        }
                        else if (childFragment instanceof CibilRepingAndBankStatementUpload)
                        {
                            CibilRepingAndBankStatementUpload cibilRepingAndBankStatementUpload = (CibilRepingAndBankStatementUpload) childFragment;
                        }
                    }
                }

                else if (fragment instanceof CibilRepingAndBankStatementUpload)
                {
                    List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
                    for (Fragment childFragment :  childFragments)
                    {
                        if (childFragment instanceof CibilRepingAndBankStatementUpload)
                        {
                            CibilRepingAndBankStatementUpload cibilRepingAndBankStatementUpload = (CibilRepingAndBankStatementUpload) childFragment;
                        }
                    }
                }
            }
        }
        catch (IllegalStateException exception)
        {
            // An IllegalStateException from the fragment manager is logged and the scan stops;
            // fields found before the failure are kept.
            NiraLog.printStackTraceDev(exception);
        }
    }

    /**
     *  Show share bank statement during subsequent loan.
     */
    private void showSubsequentLoanTipsDialog()
    {
        // Builds the same tips dialog as showBankStatementUploadDialog, but its confirm button
        // opens SubsequentLoanUploadBSFragment through MainActivity instead of a bank statement
        // fragment.
        final AlertDialog.Builder dialogCreateBuilder = new AlertDialog.Builder(context);
        LayoutInflater
                dialogInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = null;

        if (dialogInflater != null) {
            viewDialog = dialogInflater.inflate(R.layout.share_bs_tips_dialog, null, false);
            dialogCreateBuilder.setView(viewDialog);

            final AlertDialog dialog = dialogCreateBuilder.create();
            TextView textViewTitle = viewDialog.findViewById(R.id.text_title);
            textViewTitle.setText(context.getResources().getString(R.string.upload_bank_statement));

            TextView textViewMessage1 = viewDialog.findViewById(R.id.text_alert_message1);
            // The two format arguments are month names from CommonUtility.getMonthNameWithDiff
            // with offsets -3 and 0 relative to the current month.
            textViewMessage1.setText(String.format(context.getResources().getString(R.string.bank_statement_msg1), CommonUtility.getMonthNameWithDiff(-3, context), CommonUtility.getMonthNameWithDiff(0, context)));

            TextView textViewMessage2 = viewDialog.findViewById(R.id.text_alert_message2);
            textViewMessage2.setText(context.getResources().getString(R.string.bank_statement_msg2));

            TextView textViewMessage3 = viewDialog.findViewById(R.id.text_alert_message3);
            textViewMessage3.setText(context.getResources().getString(R.string.bank_statement_msg3));

            TextView textViewButton   = viewDialog.findViewById(R.id.text_btn_label);
            textViewButton.setText(context.getResources().getString(R.string.continue_uploading));

            RelativeLayout relativeLayout = viewDialog.findViewById(R.id.relative_confirm_btn);
            ImageView      imageView      = viewDialog.findViewById(R.id.image_close);

            relativeLayout.setOnClickListener(view1 ->
            {
                try
                {
                    // Any exception from the fragment transaction is printed and the dialog is
                    // still dismissed.
                    if (context != null)
                    {
                        ((MainActivity) context).fragmentTransaction(new SubsequentLoanUploadBSFragment(), true, false);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                dialog.dismiss();
            });

            imageView.setOnClickListener(view1 ->
                    dialog.dismiss()
            );

            // Showing a dialog on a finishing activity is skipped; the dialog is built but never
            // shown in that case.
            if (! ((MainActivity) context).isFinishing())
            {
                dialog.show();
            }
        }
    }

    /**
     *  Show dialog with tips and instruction for uploading.
     */
    private void showBankStatementUploadDialog()
    {
        // Confirming asks the captured BankStatementFragment to open its upload dialog; if no such
        // fragment was found, confirming only closes this dialog.
        final AlertDialog.Builder dialogCreateBuilder = new AlertDialog.Builder(context);
        LayoutInflater
                dialogInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = null;

        if (dialogInflater != null) {
            viewDialog = dialogInflater.inflate(R.layout.share_bs_tips_dialog, null, false);
            dialogCreateBuilder.setView(viewDialog);

            final AlertDialog dialog = dialogCreateBuilder.create();
            TextView textViewTitle = viewDialog.findViewById(R.id.text_title);
            textViewTitle.setText(context.getResources().getString(R.string.upload_bank_statement));

            TextView textViewMessage1 = viewDialog.findViewById(R.id.text_alert_message1);
            textViewMessage1.setText(String.format(context.getResources().getString(R.string.bank_statement_msg1), CommonUtility.getMonthNameWithDiff(-3, context), CommonUtility.getMonthNameWithDiff(0, context)));

            TextView textViewMessage2 = viewDialog.findViewById(R.id.text_alert_message2);
            textViewMessage2.setText(context.getResources().getString(R.string.bank_statement_msg2));

            TextView textViewMessage3 = viewDialog.findViewById(R.id.text_alert_message3);
            textViewMessage3.setText(context.getResources().getString(R.string.bank_statement_msg3));

            TextView textViewButton   = viewDialog.findViewById(R.id.text_btn_label);
            textViewButton.setText(context.getResources().getString(R.string.continue_uploading));

            RelativeLayout relativeLayout = viewDialog.findViewById(R.id.relative_confirm_btn);
            ImageView      imageView      = viewDialog.findViewById(R.id.image_close);

            relativeLayout.setOnClickListener(view1 ->
            {
                if (bankStatementFragment != null)
                {
                    bankStatementFragment.showDialogForUPloadingBankStatements(false);
                }
                dialog.dismiss();
            });

            imageView.setOnClickListener(view1 ->
                    dialog.dismiss()
            );

            if (! ((MainActivity) context).isFinishing())
            {
                dialog.show();
            }
        }
    }

    /**
     * Count comes from the first non-empty list in the fixed order references, companies, degrees,
     * hometowns, colleges, then names, independent of itemType. For example, with references empty
     * and companies null, a 4-item degrees list gives 4.
     */
    @Override
    public int getItemCount()
    {
        if (references != null && references.size() > 0)
        {
            return references.size();
        }
        else
        if (companies != null && companies.size() > 0)
        {
            return companies.size();
        }
        else if (degrees != null && degrees.size() > 0)
        {
            return degrees.size();
        }
        else if (hometowns != null && hometowns.size() > 0)
        {
            return hometowns.size();
        }
        else if (colleges != null && colleges.size() > 0)
        {
            return colleges.size();
        }
        else if (names != null)
        {
            return names.size();
        }

        return 0;
    }

    /**
     * Replaces the college list and redraws all rows.
     */
    public void setDbCollege(ArrayList<College> colleges)
    {
        this.colleges = colleges;
        notifyDataSetChanged();
    }

    public void setDbCompany(List<Company> companies)
    {
        this.companies = companies;
        notifyDataSetChanged();
    }

    /**
     * Replaces the degree list without notifying the RecyclerView; the rows change on the next
     * notify or rebind.
     */
    public void setDbDegree(ArrayList<DBDegree> degrees)
    {
        this.degrees = degrees;
    }

    /**
     * Replaces the reference list without notifying the RecyclerView.
     */
    public void setDbReferences(ArrayList<DBReference> references)
    {
        this.references = references;
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position)
    {
        // Picks the displayed text by itemType (case-insensitive): "Employment" and "Bank" read
        // references, "Company" and "Institution" show IDs, "Degree" shows the degree name,
        // "Hometown" the string, anything else the names list.
        String name = "";

        if (itemType.equalsIgnoreCase("Employment") || itemType.equalsIgnoreCase("Bank"))
        {
            name = references.get(position).getRefDataName();
        }
        else if (itemType.equalsIgnoreCase("Company"))
        {
            name = companies.get(position).getCompanyID();
        }
        else if (itemType.equalsIgnoreCase("Degree"))
        {
            name = degrees.get(position).getName();
        }
        else if (itemType.equalsIgnoreCase("Institution"))
        {
            name = colleges.get(position).getCollegeID();
        }
        else if (itemType.equalsIgnoreCase("Hometown"))
        {
            name = hometowns.get(position);
        }
        else
        {
            name = names.get(position);
        }

        holder.nameText.setText(name);
        // The listener captures position at bind time, so it reads the lists at that index when
        // tapped.
        holder.nameText.setOnClickListener(view1 ->
        {
            if (!itemType.equalsIgnoreCase("Bank"))
            {
                // Any non-bank tap with a companies list set is handled as a company pick,
                // whatever itemType is: the company is saved through the repository and its ID
                // copied into whichever of the two fragments were captured.
                if (companies != null)
                {
                    NiraApplication.getInstance().getNiraRepository().updateCompany(companies.get(position));
                    if (inInPrincipleFragment != null)
                    {
                        inInPrincipleFragment.company = companies.get(position).getCompanyID();
                    }
                    if (educationalInfoFragment != null)
                    {
                        educationalInfoFragment.companyID = companies.get(position).getCompanyID();
                    }
                }
                else if (itemType.equalsIgnoreCase("Degree"))
                {
                    // This and the next branches write into captured fragments without null
                    // checks, so the matching fragment must have been found for these item types.
                    educationalSecondFragment.highestEducation = degrees.get(position).getName();
                }
                else if (itemType.equalsIgnoreCase("Nationality"))
                {
                    educationalSecondFragment.nationality = names.get(position);
                }
                else if (itemType.equalsIgnoreCase("Institution"))
                {
                    educationalSecondFragment.institutionID = colleges.get(position).getCollegeID();
                }
                else if (itemType.equalsIgnoreCase("Hometown"))
                {
                    // The hometown written back comes from the city_list_eng resource array at the
                    // same position, not from the hometowns list shown in the row, so the two must
                    // stay in the same order.
                    String[] cities = context.getResources().getStringArray(R.array.city_list_eng);
                    addressFragment.homeTown = cities[position];
                }
                else if (references != null)
                {
                    educationalInfoFragment.employmentType = references.get(position).getRefDataName();
                }

                ((MainActivity) context).onBackPressed();
            }
            else if (itemType.equalsIgnoreCase("Bank"))
            {
                // Logs an event named after the tapped text with a "_bank" suffix; both branches
                // then store the bank's reference data ID on MainActivity before the dialog opens.
                NiraFirebase.shared.logEvent(holder.nameText.getText().toString() + "_bank");
                // isValidString is checked first so a missing action falls into the subsequent
                // loan branch.
                if (CommonUtility.isValidString(action) && action.equalsIgnoreCase("Upload"))
                {
                    ((MainActivity) context).setInstitutionID(references.get(position).getRefDataID());
                    showBankStatementUploadDialog();
                }
                else
                {
                    ((MainActivity) context).setInstitutionID(references.get(position).getRefDataID());
                    showSubsequentLoanTipsDialog();
                }
            }
        });
    }

    /**
     * Every row uses layout_search_adapter; if the inflater service is unavailable the holder is
     * given a null view.
     */
    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View           v_item   = null;
        if (inflater != null)
        {
            v_item = inflater.inflate(R.layout.layout_search_adapter, parent, false);
        }
        return new NameViewHolder(v_item);
    }

    /**
     * Holds the single name TextView that both binding and the click listener use.
     */
    class NameViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameText;

        NameViewHolder(View view)
        {
            super(view);
            nameText = view.findViewById(R.id.txt_name);
        }
    }
}
