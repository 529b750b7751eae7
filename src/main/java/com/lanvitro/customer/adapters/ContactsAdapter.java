/*
 * Shows a checkable list of user contacts whose selection lives in each UserContact, so checks
 * survive row recycling. Each holder listens to its own box, reports a change to an optional
 * ItemClickListener with the row position, then writes the new state back to the contact.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.model.UserContact;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder>
{
	
	private List<UserContact> contacts;
	private LayoutInflater inflater;
	private ItemClickListener itemClickListener;
	
	public ContactsAdapter(Context context, List<UserContact> contacts)
	{
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;
	}
	
	@Override
	public int getItemCount()
	{
		return contacts.size();
	}
	
	/**
	 * Swaps in a new list reference and redraws every row; the selection flags come with the new
	 * contacts.
	 */
	public void refreshData(List<UserContact> contacts)
	{
		this.contacts = contacts;
		notifyDataSetChanged();
	}
	
	public void setClickListener(ItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position)
	{
		UserContact userContact = contacts.get(position);
		holder.nameView.setText(userContact.getName());
		// The change listener is detached while the recycled box is set, so binding does not
		// call onCheckedChanged.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(userContact.isSelected());
		holder.checkBox.setOnCheckedChangeListener(holder);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.contact_list_item, parent, false);
		return new ViewHolder(view);
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener
	{
		TextView nameView;
		CheckBox checkBox;
		
		ViewHolder(View itemView)
		{
			super(itemView);
			nameView = itemView.findViewById(R.id.name);
			checkBox = itemView.findViewById(R.id.isSlected);
			// Attached once at creation; onBindViewHolder detaches it and re-attaches it around
			// each setChecked.
			checkBox.setOnCheckedChangeListener(this);
		}
		
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if(itemClickListener != null)
			{
				// The listener runs before the contact's flag is updated, so reading the contact
				// inside the callback gives the previous selection.
				itemClickListener.onItemClick(buttonView, getAdapterPosition());
			}
			contacts.get(getAdapterPosition()).setSelected(isChecked);
		}
	}
	
	/**
	 * Callback for check changes, given the changed box and its adapter position.
	 */
	public interface ItemClickListener
	{
		void onItemClick(View view, int position);
	}
}
