/*
 * Shows EMI summary cards in one of three modes, chosen by the constructor: summed EMIs per
 * payment date, dues grouped under keys with one overall total, or a single payment due.
 * getItemCount and onBindViewHolder test the fields in the same order, emis first, then
 * groupedDues, then paymentDue. Each card fills a nested RecyclerView with a
 * TotalEMISummaryAdapter built from that mode's data.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.model.SummedEMI;
import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.room.data.RoomPaymentDue;
import com.lanvitro.customer.utility.CommonUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ClubbedEMIAdapter extends RecyclerView.Adapter<ClubbedEMIAdapter.EmiViewHolder>
{
	/**
	 * Display order of the grouped rows. Position i reads groupKeys.get(i) while the count comes
	 * from groupedDues, so it needs at least as many entries as the map.
	 */
	private ArrayList<String> groupKeys;
	private LinkedHashMap<String, ArrayList<RoomOutstandingDue>> groupedDues;
	/**
	 * Overall total for grouped mode, printed once on the last card rather than once per group.
	 */
	private long totalAmount;
	private final Context context;
	private ArrayList<SummedEMI> emis;
	private EMI_TYPE emiType;
	private RoomPaymentDue paymentDue;
	private String dueMonth;
	
	public ClubbedEMIAdapter(Context context, ArrayList<String> keys, LinkedHashMap<String, ArrayList<RoomOutstandingDue>> groupedDues, long totalAmount)
	{
		this.context = context;
		groupKeys = keys;
		this.groupedDues = groupedDues;
		this.totalAmount = totalAmount;
	}
	
	public ClubbedEMIAdapter(Context context, ArrayList<SummedEMI> emis, EMI_TYPE type)
	{
		this.context = context;
		this.emis = emis;
		emiType = type;
	}
	
	public ClubbedEMIAdapter(Context context, RoomPaymentDue paymentDue, String dueMonth)
	{
		this.context = context;
		this.paymentDue = paymentDue;
		this.dueMonth = dueMonth;
	}
	
	@Override
	public int getItemCount()
	{
		if(emis != null)
		{
			return emis.size();
		}
		else if(groupedDues != null)
		{
			return groupedDues.size();
		}
		else if(paymentDue != null)
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}
	
	@Override
	public void onBindViewHolder(EmiViewHolder holder, int position)
	{
		if(emis != null && emis.size() > 0)
		{
			holder.typeIcon.setVisibility(View.VISIBLE);
			SummedEMI summedEMI = emis.get(position);
			holder.dateView.setText(CommonUtility.formatEMIDate(summedEMI.getPaymentDate(), context));
			
			String selectedLocale = context.getResources().getString(R.string.total_emi_to_be_paid);
			
			// PAST switches the label from the to-be-paid wording to the paid wording; FUTURE
			// keeps the default.
			if(emiType == EMI_TYPE.PAST)
			{
				selectedLocale = context.getResources().getString(R.string.total_emi_paid);
			}
			
			holder.amountView.setText(String.format(selectedLocale, CommonUtility.formatNumber(summedEMI.getSum())));
			
			ArrayList<String> loanIdList = new ArrayList<>();
			// Only the first map in the loan map is used; its keys become the loan IDs handed to
			// the nested adapter.
			loanIdList.addAll(summedEMI.getLoanMap().get(0).keySet());
			
			if(!CommonUtility.isListEmpty(loanIdList))
			{
				TotalEMISummaryAdapter
						summaryAdapter = new TotalEMISummaryAdapter(context, summedEMI.getLoanMap().get(0), loanIdList, false);
				holder.loansList.setAdapter(summaryAdapter);
			}
		}
		else if(groupedDues != null && groupedDues.size() > 0)
		{
			holder.typeIcon.setVisibility(View.GONE);
			// The key is shown with a trailing space and trimmed again for the map lookup, so key
			// K displays as "K " and looks up "K".
			String date = groupKeys.get(position) + " ";
			holder.dateView.setText(date);
			holder.amountView.setVisibility(View.GONE);
			holder.totalView.setText(String.format(context.getResources().getString(R.string.total_emi_to_be_paid), CommonUtility.formatNumber(totalAmount)));
			TotalEMISummaryAdapter summaryAdapter = new TotalEMISummaryAdapter(context, groupedDues.get(date.trim()));
			holder.loansList.setAdapter(summaryAdapter);
			// Only the last card shows the total: with three groups, positions 0 and 1 hide it and
			// position 2 shows it. Both branches set visibility, so recycled holders are reset.
			if(position < groupedDues.size() - 1)
			{
				holder.totalView.setVisibility(View.GONE);
			}
			else
			{
				holder.totalView.setVisibility(View.VISIBLE);
			}
		}
		else if(paymentDue != null)
		{
			holder.typeIcon.setVisibility(View.GONE);
			holder.dateView.setText(paymentDue.getPaymentDate());
			// Single-card mode shows the rs string followed by the formatted monthly EMI.
			holder.amountView.setText(String.format("%s %s", context.getString(R.string.rs), CommonUtility.formatNumber(paymentDue.getMonthlyEmi())));
			
			TotalEMISummaryAdapter summaryAdapter = new TotalEMISummaryAdapter(context, paymentDue, dueMonth);
			
			holder.loansList.setAdapter(summaryAdapter);
			holder.totalView.setText(String.format(context.getResources().getString(R.string.total_emi_to_be_paid), CommonUtility.formatNumber(paymentDue.getMonthlyEmi())));
			// The total would repeat the card amount, so it stays hidden.
			holder.totalView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public EmiViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = null;
		if(inflater != null)
		{
			rootView = inflater.inflate(R.layout.layout_emi_summary, parent, false);
		}
		return new EmiViewHolder(rootView);
	}
	
	class EmiViewHolder extends RecyclerView.ViewHolder
	{
		
		private TextView dateView;
		private TextView amountView, totalView;
		private RecyclerView loansList;
		private ImageView typeIcon;
		
		EmiViewHolder(View itemView)
		{
			super(itemView);
			
			dateView = itemView.findViewById(R.id.txt_payment_detail_date);
			amountView = itemView.findViewById(R.id.txt_payment_detail_amount);
			loansList = itemView.findViewById(R.id.recycler_loan);
			// The nested list does not scroll on its own, leaving scrolling to the outer list.
			loansList.setHasFixedSize(true);
			loansList.setNestedScrollingEnabled(false);
			loansList.setLayoutManager(new LinearLayoutManager(context));
			typeIcon = itemView.findViewById(R.id.img_emi_type);
			totalView = itemView.findViewById(R.id.txt_total_amount);
		}
	}
	
	public enum EMI_TYPE
	{
		PAST, FUTURE
	}
}
