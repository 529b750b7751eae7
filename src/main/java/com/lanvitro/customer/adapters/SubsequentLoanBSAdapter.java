/*
 * A RecyclerView adapter that lists bank statement file Uris picked for a subsequent loan, each
 * row showing the file name and an optional password. The adapter shares state with
 * SubsequentLoanUploadBSFragment: passwords live in its filePwdMap keyed by file name, and adding
 * or removing rows toggles its submit and add views. A password watcher is attached once per
 * holder when it is created. Removing a row deletes its password entry and its Uri from the shared
 * list.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.fragments.SubsequentLoanUploadBSFragment;
import com.lanvitro.customer.utility.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binding fills each row from the Uri list; the fragment passed to the constructor must be
 * non-null because addItem and the close button use it directly.
 */
public class SubsequentLoanBSAdapter extends RecyclerView.Adapter<SubsequentLoanBSAdapter.BankStatementViewHolder> {

    private ArrayList<Uri> uris;
    private Context        context;
    private View           inflatedView;

    SubsequentLoanUploadBSFragment uploadFragment;

    public SubsequentLoanBSAdapter(Context context, ArrayList<Uri> uris,
                                   HashMap<String, String> fileNameWithPasswordMap,
                                   SubsequentLoanUploadBSFragment bsFragment)
    {
        this.context = context;
        this.uris = uris;
        this.uploadFragment = bsFragment;
    }

    /**
     * Swaps in the whole list, not an append, and shows the submit button before redrawing.
     */
    public void addItem(ArrayList<Uri> list)
    {
        this.uris = list;
        uploadFragment.relativeSubmit.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return uris.size();
    }

    @NonNull
    @Override
    public BankStatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
        {
            inflatedView = inflater.inflate(R.layout.adapter_recycle_bank_statements, parent, false);
        }
        BankStatementViewHolder holder = new BankStatementViewHolder(inflatedView);
        // The watcher is attached once here, before any bind sets the text, so the prefilled
        // password also passes through it.
        holder.passwordEdit.addTextChangedListener(new FilePasswordWatcher(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BankStatementViewHolder holder, int position)
    {
        final Uri item = uris.get(position);
        String   uri   = item.toString();
        String   fileName = uri.substring(uri.lastIndexOf("/") + 1);
        holder.fileNameText.setText(fileName);

        // A password already stored for this file name wins; otherwise the saved "BankStatement
        // Password" preference prefills the field.
        if (uploadFragment.filePwdMap.containsKey(fileName))
        {
            holder.passwordEdit.setText(uploadFragment.filePwdMap.get(fileName));
        }
        else
        {
            holder.passwordEdit.setText(SharedPrefUtil.getStringPrefs("BankStatement Password"));
        }

        // The listener is attached before the setChecked call below, so checking the switch for a
        // prefilled password also shows the field. Turning it off hides the field and clears the
        // text.
        holder.passwordSwitch.setOnCheckedChangeListener((compoundButton, isChecked) ->
        {
            if(isChecked)
            {
                holder.pdfText.setText("Yes");
                holder.passwordEdit.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.pdfText.setText("No");
                holder.passwordEdit.setVisibility(View.GONE);
                holder.passwordEdit.setText("");
            }
        });
        // A non-empty password, stored or prefilled, marks the row as password protected.
        if (holder.passwordEdit.length() > 0)
        {
            holder.passwordSwitch.setChecked(true);
        }

        // The password entry is removed by the displayed file name and the Uri by equality with
        // the bound item; an empty list hides submit, while the add button is always shown again.
        holder.closeButton.setOnClickListener(view ->
        {
            uploadFragment.filePwdMap.remove(holder.fileNameText.getText().toString());
            uris.remove(item);
            if (uris != null && uris.size() == 0)
            {
                uploadFragment.relativeSubmit.setVisibility(View.GONE);
            }
            uploadFragment.imgAdd.setVisibility(View.VISIBLE);
            uploadFragment.scrollDown();
            notifyDataSetChanged();
        });
    }

    /**
     * Views for one file row: close icon, file name, protected switch with its Yes/No label and
     * the password field.
     */
    class BankStatementViewHolder extends RecyclerView.ViewHolder
    {
        ImageView closeButton;
        TextView fileNameText;
        TextView pdfText;
        EditText passwordEdit;
        SwitchCompat passwordSwitch;

        BankStatementViewHolder(View itemView)
        {
            super(itemView);
            closeButton = itemView.findViewById(R.id.img_bs_adapter_close);
            fileNameText = itemView.findViewById(R.id.txt_file_name);
            passwordEdit = itemView.findViewById(R.id.edit_pwd);
            passwordSwitch = itemView.findViewById(R.id.switch_password_protected);
            pdfText = itemView.findViewById(R.id.switch_pdf_text);
        }
    }
}
