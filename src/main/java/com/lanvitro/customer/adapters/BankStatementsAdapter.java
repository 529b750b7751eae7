/*
 * Lists the bank statement files picked in UploadBankStatementFragment, one row per Uri, each with
 * its file name, a password-protected switch and a password field. Passwords are looked up in the
 * fragment's filePwdMap by file name, with a saved shared preference as fallback. Removing a row
 * changes the fragment's submit and add controls directly.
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
import com.lanvitro.customer.fragments.UploadBankStatementFragment;
import com.lanvitro.customer.utility.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BankStatementsAdapter extends RecyclerView.Adapter<BankStatementsAdapter.StatementViewHolder>
{
	private Context context;
	private ArrayList<Uri> files;
	private View rootView;
	/**
	 * Host fragment whose views and password map the adapter reads and changes.
	 */
	UploadBankStatementFragment fragment;
	
	
	public BankStatementsAdapter(Context context,ArrayList<Uri> files,HashMap<String,String> pwdMap, UploadBankStatementFragment fragment)
	{
		this.context = context;
		this.files = files;
		this.fragment = fragment;
		
	}
	/**
	 * Replaces the whole list rather than appending, then reveals the fragment's submit control
	 * because there is now something to send.
	 */
	public void addItem(ArrayList<Uri> theFiles)
	{
		files = theFiles;
		fragment.relativeSubmit.setVisibility(View.VISIBLE);
		notifyDataSetChanged();
	}
	
	
	class StatementViewHolder extends RecyclerView.ViewHolder
	{
		
		TextView fileName;
		EditText passwordEdit;
		SwitchCompat passwordSwitch;
		ImageView closeButton;
		
		TextView pdfText;
		
		StatementViewHolder(View itemView)
		{
			super(itemView);
			closeButton = itemView.findViewById(R.id.img_bs_adapter_close);
			fileName = itemView.findViewById(R.id.txt_file_name);
			passwordEdit = itemView.findViewById(R.id.edit_pwd);
			passwordSwitch = itemView.findViewById(R.id.switch_password_protected);
			pdfText = itemView.findViewById(R.id.switch_pdf_text);
		}
	}
	
	@Override
	public int getItemCount()
	{
		return files.size();
	}
	
	@Override
	public void onBindViewHolder(@NonNull StatementViewHolder holder, int position)
	{
		Uri file = files.get(position);
		// The name is the Uri text after its last slash, so a/b/stmt.pdf gives stmt.pdf; it also
		// serves as the password-map key.
		final String sFileName = file.toString().substring(file.toString().lastIndexOf("/") + 1);
		holder.fileName.setText(sFileName);
		
		if(fragment.filePwdMap.containsKey(sFileName))
		{
			holder.passwordEdit.setText(fragment.filePwdMap.get(sFileName));
		}
		else
		{
			// With no per-file entry, the last saved statement password is prefilled; an empty
			// value leaves the switch off below.
			holder.passwordEdit.setText(SharedPrefUtil.getStringPrefs("BankStatement Password"));
		}
		
		// Recycled rows keep the previous file's switch; show this file's own state instead.
		boolean hasPassword = holder.passwordEdit.length() > 0;
		// Detached first, so setChecked does not fire the listener from this holder's previous
		// bind.
		holder.passwordSwitch.setOnCheckedChangeListener(null);
		holder.passwordSwitch.setChecked(hasPassword);
		holder.pdfText.setText(context.getString(hasPassword ? R.string.yes : R.string.no));
		holder.passwordEdit.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
		
		holder.passwordSwitch.setOnCheckedChangeListener((compoundButton, b)->
		{
			if(b)
			{
				holder.pdfText.setText(context.getString(R.string.yes));
				holder.passwordEdit.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.pdfText.setText(context.getString(R.string.no));
				holder.passwordEdit.setVisibility(View.GONE);
				// Turning protection off also empties the field, keeping the text in line with the
				// switch.
				holder.passwordEdit.setText("");
			}
		});
		
		holder.closeButton.setOnClickListener(v->
		{
			// The map entry is removed under the displayed name, the same key derived above.
			fragment.filePwdMap.remove(holder.fileName.getText().toString());
			files.remove(file);
			
			if(files != null && files.size() == 0)
			{
				// Submit hides only once the last file is gone, while the add button reappears
				// after any removal.
				fragment.relativeSubmit.setVisibility(View.GONE);
			}
			fragment.imgAdd.setVisibility(View.VISIBLE);
			fragment.scrollDown();
			// Full refresh, because removing an element shifts every later position.
			notifyDataSetChanged();
		});
	}
	
	@Override
	@NonNull
	public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		LayoutInflater
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(inflater != null)
		{
			rootView = inflater.inflate(R.layout.adapter_recycle_bank_statements, parent, false);
		}
		StatementViewHolder holder = new StatementViewHolder(rootView);
		// The watcher is attached once here, before any bind sets the text, so the prefilled
		// password also passes through it.
		holder.passwordEdit.addTextChangedListener(new PasswordTextWatcher(this, holder));
		return holder;
	}
}
