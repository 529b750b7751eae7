/*
 * Shows one card per loan with its amounts, status, optional start date, EMI count and pickup
 * schedule, and shows or hides each section from the loan's fields and status text. Card taps go
 * through onLoanClicked, which branches on status: open or closed loans open the EMI screen,
 * rejected or pending ones do nothing, and the rest return to the home menu item. The reschedule
 * link starts AutoDebitActivity for a result. The context is cast to MainActivity for navigation,
 * so the adapter must be built with that activity.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.fragments.EMIFragment;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.utility.CommonUtility;

import java.util.List;

public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.LoanViewHolder> {
    private Context context;
	private List<DBLoan> loans;

	public LoanAdapter(Context context, List<DBLoan> loans) {
        this.context = context;
        this.loans = loans;
    }

    @Override
    public int getItemCount() {
        return loans.size();
    }

	/**
	 * Replaces the list reference and redraws every card.
	 */
	public void refreshLoan(List<DBLoan> list) {
        this.loans = list;
        notifyDataSetChanged();
    }

    @Override
	public void onBindViewHolder(@NonNull LoanViewHolder viewHolder, int position) {
		DBLoan loan = loans.get(position);

		// Each amount is shown as the rs string, a space, then the number from
		// CommonUtility.formatNumber.
		viewHolder.outstandingText.setText((String.valueOf(context.getResources().getString(R.string.rs)+" "+CommonUtility.formatNumber(loan.getOutstandingAmount()))));
		viewHolder.loanIdText.setText(loan.getVisibleLoanID());
		viewHolder.statusText.setText(loan.getLoanStatus());

		// The start date row collapses with GONE when the date fails isValidString.
		if (CommonUtility.isValidString(loan.getLoanStartDate())) {
			viewHolder.startDateLayout.setVisibility(View.VISIBLE);
			viewHolder.startDateText.setText(CommonUtility.formatDateAsReadable(loan.getLoanStartDate(), context));
		} else
			viewHolder.startDateLayout.setVisibility(View.GONE);

		viewHolder.amountText.setText((String.valueOf(context.getResources().getString(R.string.rs)+" "+CommonUtility.formatNumber(loan.getAmountWithdrawn()))));
		viewHolder.emiText.setText((String.valueOf(context.getResources().getString(R.string.rs)+" "+CommonUtility.formatNumber(loan.getApplicableEmi()))));
		viewHolder.noEmiText.setText(String.valueOf(loan.getNoOfEMIs()));

		// An EMI count of zero or less hides the count row, although its text is still set above.
		if (loan.getNoOfEMIs() > 0)
			viewHolder.noEmiLayout.setVisibility(View.VISIBLE);
		else
			viewHolder.noEmiLayout.setVisibility(View.GONE);

		// The pickup row needs a valid date, a valid time and the status "Pickup Scheduled"
		// (ignoring case). It then reads as the pick_up_scheduled_on text, the date, "between",
		// and the time.
		if (CommonUtility.isValidString(loan.getPickupScheduledDate())
				&& CommonUtility.isValidString(loan.getPickupScheduledTime())
				&& loan.getLoanStatus().equalsIgnoreCase("Pickup Scheduled")) {

			viewHolder.rescheduleLayout.setVisibility(View.VISIBLE);
			viewHolder.pickUpTimeText.setText(String.valueOf(context.getResources().getString(R.string.pick_up_scheduled_on)
					+" "+loan.getPickupScheduledDate()+" between "+loan.getPickupScheduledTime()));
		} else {
			viewHolder.rescheduleLayout.setVisibility(View.GONE);
		}

		// Rejected and Initiate Mandate cards are disabled. Every other status gets a click
		// listener bound to this loan.
		if (loan.getLoanStatus().equalsIgnoreCase("Rejected")||loan.getLoanStatus().equalsIgnoreCase("Initiate Mandate"))
			viewHolder.loanCard.setEnabled(false);
		else {
			viewHolder.loanCard.setEnabled(true);
			viewHolder.loanCard.setOnClickListener(v -> onLoanClicked(loan));
		}

		// Looks the loan up by position when the link is clicked, from whatever list the adapter
		// holds at that moment.
		viewHolder.rescheduleText.setOnClickListener(v -> openRescheduleScreen(loans.get(position)));

		// The closed marker appears only for the status "Closed".
		if ("Closed".equalsIgnoreCase(loan.getLoanStatus()))
			viewHolder.closedIcon.setVisibility(View.VISIBLE);
		else
			viewHolder.closedIcon.setVisibility(View.GONE);

		// Click To Pay is shown only for open loans
		if("Open".equalsIgnoreCase(loan.getLoanStatus()))
			viewHolder.clickToPayText.setVisibility(View.VISIBLE);
		else
			viewHolder.clickToPayText.setVisibility(View.GONE);
    }

	@NonNull
    @Override
	public LoanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
			view = inflater.inflate(R.layout.layout_loan, viewGroup, false);
        }
        return new LoanViewHolder(view);
    }

	class LoanViewHolder extends RecyclerView.ViewHolder {
		private CardView loanCard;
		private TextView loanIdText, statusText, startDateText, amountText, outstandingText;
		private TextView emiText, noEmiText;
		private LinearLayout noEmiLayout;
		private TextView rescheduleText;
		private LinearLayout rescheduleLayout;
		private TextView pickUpTimeText;
		private LinearLayout startDateLayout;
		private ImageView closedIcon;
        private TextView clickToPayText;
		LoanViewHolder(View itemView) {
            super(itemView);

            loanCard = itemView.findViewById(R.id.card_loan);
            loanIdText = itemView.findViewById(R.id.text_loan_id);
            statusText = itemView.findViewById(R.id.text_loan_status);
            startDateText = itemView.findViewById(R.id.text_start_date);
            amountText = itemView.findViewById(R.id.text_amount);
            outstandingText = itemView.findViewById(R.id.text_current_outstanding);
            emiText = itemView.findViewById(R.id.text_emi);
            noEmiText = itemView.findViewById(R.id.text_no_emi);
            noEmiLayout = itemView.findViewById(R.id.linear_no_of_emi);
			rescheduleText = itemView.findViewById(R.id.text_reschedule_pick_up);
			rescheduleLayout = itemView.findViewById(R.id.linear_reschedule_pickup);
			pickUpTimeText = itemView.findViewById(R.id.text_pick_up_time);
			startDateLayout = itemView.findViewById(R.id.linear_start_date);
			closedIcon = itemView.findViewById(R.id.ivClosed);
            clickToPayText = itemView.findViewById(R.id.tvClickToPay);
        }
    }


    /**
     * Status checks ignore case. A status that fails isValidString or matches none of the four
     * names falls to the else branch, which selects HOME through drawerClickListener.
     */
    private void onLoanClicked(DBLoan loan) {
        if (CommonUtility.isValidString(loan.getLoanStatus())
                && ("Open".equalsIgnoreCase(loan.getLoanStatus())
                || "Closed".equalsIgnoreCase(loan.getLoanStatus()))) {
            openEmiFragment(loan);
        } else if (CommonUtility.isValidString(loan.getLoanStatus())
                && ("Rejected".equalsIgnoreCase(loan.getLoanStatus())
                || "Pending".equalsIgnoreCase(loan.getLoanStatus()))) {
            // rejected and pending loans have no action
        } else {
            if (context != null) ((MainActivity) context).drawerClickListener(NiraMenuItem.HOME);
        }
    }

    /**
     * Builds an EMIFragment from the loan's ID and pushes it through
     * MainActivity.fragmentTransaction.
     */
    private void openEmiFragment(DBLoan loan) {
        EMIFragment emiFragment = EMIFragment.newInstance(loan.getLoanID());
        ((MainActivity) context).fragmentTransaction(emiFragment, true, true);
    }

	/**
	 * Sends the loan under "DB_LOAN" with the "Schedule Pickup" flag set. The result returns to
	 * MainActivity under request code 1000.
	 */
	private void openRescheduleScreen(DBLoan loan) {
		Intent intent = new Intent(context, AutoDebitActivity.class);
		intent.putExtra("DB_LOAN", loan);
		intent.putExtra("Schedule Pickup", true);
		((MainActivity) context).startActivityForResult(intent, 1000);
	}
}
