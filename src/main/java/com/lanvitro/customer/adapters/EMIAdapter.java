/*
 * Lists either paid instalments or upcoming dues for a loan, never both at once. When
 * paymentHistories is non-null it drives both the row count and the binding; otherwise dues is
 * used. Paid rows show a fully opaque type icon and a "paid" text, while due rows show a faded
 * icon and a "to be paid" text. Each row's date goes through DateUtil, and refreshEMI swaps both
 * lists and redraws.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.room.data.PaymentHistory;
import com.lanvitro.customer.room.data.RoomPaymentDue;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DateUtil;

import java.util.List;

public class EMIAdapter extends RecyclerView.Adapter<EMIAdapter.EMIViewHolder> {
	private List<PaymentHistory> paymentHistories;
	private List<RoomPaymentDue> dues;
    private Context context;

	public EMIAdapter(Context context, List<PaymentHistory> paymentHistories, List<RoomPaymentDue> dues) {
        this.context = context;
        this.paymentHistories = paymentHistories;
        this.dues = dues;
    }

    @Override
    public int getItemCount() {
		// A non-null history list wins even when it is empty, which gives zero rows. dues is read
		// only when the history list is null.
		return paymentHistories != null ? paymentHistories.size() : dues.size();
    }

	public void refreshEMI(List<PaymentHistory> paymentHistories, List<RoomPaymentDue> dues) {
		this.paymentHistories = paymentHistories;
		this.dues = dues;
        notifyDataSetChanged();
    }

	@Override
	public void onBindViewHolder(@NonNull EMIViewHolder viewHolder, int position) {
		String[] details = null;
		if (paymentHistories != null) {
			PaymentHistory paymentHistory = paymentHistories.get(position);
			String amount;
			String remarks = paymentHistory.getMobAppRemarks();
			try {
				// The amount is cut from the remarks between the first '.' and the last "paid" (or
				// "Paid"). For "Rs.500 paid" the dot is at index 2 and "paid" at index 7, which
				// gives "500 ". Remarks without a dot use the monthly EMI instead.
				if (CommonUtility.isValidString(remarks) && remarks.contains(".")) {
					int paidIndex = remarks.lastIndexOf("paid");
					if (paidIndex == -1)
						paidIndex = remarks.lastIndexOf("Paid");
					amount = remarks.toLowerCase().substring(remarks.indexOf(".") + 1, paidIndex);
				} else {
					amount = String.valueOf(paymentHistory.getMonthlyEmi());
				}
			} catch (Exception e) {
				amount = String.valueOf(paymentHistory.getMonthlyEmi());
			}
			details = formatPaymentInfo(paymentHistory.getPaymentType(), amount, paymentHistory.getPaymentDate());
			viewHolder.typeIcon.setAlpha(1f);
		} else {
			// The faded icon marks a row as still due rather than paid.
			viewHolder.typeIcon.setAlpha(0.2f);
			RoomPaymentDue paymentDue = dues.get(position);
			details = formatInstallmentInfo(paymentDue.getPaymentType(), paymentDue.getMonthlyEmi(), paymentDue.getPaymentDate());
		}
		if (details != null) {
			viewHolder.amountText.setText(details[0]);
			viewHolder.dateText.setText(details[1]);
		}
	}

	@NonNull
	@Override
	public EMIViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_emi, viewGroup, false);
        return new EMIViewHolder(view);
    }

	class EMIViewHolder extends RecyclerView.ViewHolder {
		ImageView typeIcon;
		TextView amountText;
		TextView dateText;

        EMIViewHolder(View itemView) {
            super(itemView);
			typeIcon = itemView.findViewById(R.id.img_emi_type);
			amountText = itemView.findViewById(R.id.text_emi_amt);
			dateText = itemView.findViewById(R.id.text_emi_date);
        }
    }

	/**
	 * Returns {amount text, date text}. EMI payments use the emi_paid template and any other type
	 * uses the amount_paid template, both filled with the amount string as it was extracted.
	 */
	private String[] formatPaymentInfo(String paymentType, String amount, String date) {
		String amountText = "";
		String dateText;
		if ("emi".equalsIgnoreCase(paymentType))
			amountText = String.format(context.getString(R.string.emi_paid), amount);
		else
			amountText = String.format(context.getString(R.string.amount_paid), amount);
		dateText = DateUtil.parseDateToReadbleString(date);
		return new String[]{amountText, dateText};
	}

    /**
     * EMI dues insert the formatted amount into the installment_to_be_paid template, while other
     * types show only the formatted number.
     */
    private String[] formatInstallmentInfo(String paymentType, long amount, String date) {
        String amountText = "";
        String dateText;
        if ("emi".equalsIgnoreCase(paymentType))
            amountText = String.format(context.getString(R.string.installment_to_be_paid), CommonUtility.formatNumber(amount));
        else
            amountText = String.valueOf(CommonUtility.formatNumber(amount));
        dateText = DateUtil.parseDateToReadbleString(date);
        return new String[]{amountText, dateText};
    }
}
