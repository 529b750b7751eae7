/*
 * A RecyclerView adapter that shows EMI summaries in one of three modes, chosen by which
 * constructor filled its data. The modes are per-loan EMI amounts marked paid or to be paid, a
 * list of outstanding dues with late payment fees, or a single upcoming payment with a label. Each
 * row's layout contains all three sections, and binding shows one and hides the other two.
 * getItemCount and onBindViewHolder check the modes in the same order: a non-empty EMI map, then
 * outstanding dues, then the payment due.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.room.data.RoomPaymentDue;
import com.lanvitro.customer.utility.CommonUtility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The three constructors fill disjoint fields, so in practice only one mode's data is ever
 * present.
 */
public class TotalEMISummaryAdapter extends RecyclerView.Adapter<TotalEMISummaryAdapter.EmiSummaryViewHolder>
{
    private final       Context             context;
    /**
     * EMI amount per loan ID; rows look their amounts up through loanIds, so every ID in loanIds
     * at a bound position must be a key here with a non-null value.
     */
    private HashMap<String, Long>    emiAmounts;
    private RoomPaymentDue           paymentDue;
    private ArrayList<RoomOutstandingDue> outstandingDues;
    /**
     * Gives the row order for the EMI map mode: position n shows loanIds.get(n) and its amount
     * from emiAmounts.
     */
    private ArrayList<String>             loanIds;
    /**
     * Chooses between the emi_paid_of and emi_to_be_paid texts for every row in the EMI map mode.
     */
    private boolean                    isPaid;
    /**
     * Text shown as the loan label on the single upcoming EMI card.
     */
    private String                     dueLabel;

    /**
     * EMI map mode; the row count is emiAmounts.size(), so loanIds needs at least that many
     * entries.
     */
    TotalEMISummaryAdapter(Context context, HashMap<String, Long> emiAmounts, ArrayList<String> loanIds, boolean isPaid)
    {
        this.context   = context;
        this.emiAmounts = emiAmounts;
        this.loanIds   = loanIds;
        this.isPaid    = isPaid;
    }

    /**
     * Outstanding dues mode; one row per due.
     */
    TotalEMISummaryAdapter(Context context, ArrayList<RoomOutstandingDue> outstandingDues)
    {
        this.context         = context;
        this.outstandingDues = outstandingDues;
    }

    /**
     * Upcoming payment mode; always exactly one row.
     */
    public TotalEMISummaryAdapter(Context context, RoomPaymentDue paymentDue, String dueLabel)
    {
        this.context    = context;
        this.paymentDue = paymentDue;
        this.dueLabel   = dueLabel;
    }

    @NonNull
    @Override
    public EmiSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View           v_item   = null;
        if (inflater != null)
        {
            v_item = inflater.inflate(R.layout.layout_emi_loan_summary, viewGroup, false);
        }
        return new EmiSummaryViewHolder(v_item);
    }

    @Override
    public void onBindViewHolder(@NonNull EmiSummaryViewHolder holder, int position)
    {
        // An empty EMI map falls through to the other modes, matching getItemCount.
        if (emiAmounts != null && emiAmounts.size() > 0)
        {
            holder.loanSummaryLayout.setVisibility(View.VISIBLE);
            holder.outstandingEmiCard.setVisibility(View.GONE);
            holder.upcomingEmiCard.setVisibility(View.GONE);

            // Shows the loan_id label followed by a space and the ID at this position.
            holder.loanNumberText.setText(String.valueOf(context.getResources().getString(R.string.loan_id) + " " + loanIds.get(position)));
            String emiText;
            if (isPaid)
            {
                // The looked-up amount is unboxed with longValue, so a missing key would fail
                // here.
                emiText =
                        String.format(context.getResources().getString(R.string.emi_paid_of), CommonUtility.formatNumber(emiAmounts.get(loanIds.get(position)).longValue()));
            }
            else
            {
                emiText = String.format(context.getString(R.string.emi_to_be_paid), CommonUtility.formatNumber(emiAmounts.get(loanIds.get(position)).longValue()));
            }
            holder.loanEmiText.setText(emiText);
        }

        else if (outstandingDues != null && outstandingDues.size() > 0)
        {
            holder.loanSummaryLayout.setVisibility(View.GONE);
            holder.outstandingEmiCard.setVisibility(View.VISIBLE);
            holder.upcomingEmiCard.setVisibility(View.GONE);

            RoomOutstandingDue outstandingDue = outstandingDues.get(position);
            holder.visibleLoanIdText.setText(outstandingDue.getVisibleLoanID());
            // Due and late fee amounts are formatted as the currency symbol string, a space and
            // the formatted number, with a trailing space.
            holder.outstandingEmiText.setText(String.format("%s %s ",context.getString(R.string.rs), CommonUtility.formatNumber(outstandingDue.getDueAmount())));
            holder.latePaymentFeeText.setText(String.format("%s %s ",context.getString(R.string.rs), CommonUtility.formatNumber(outstandingDue.getLatePaymentFee())));
        }

        else if (paymentDue != null)
        {
            holder.loanSummaryLayout.setVisibility(View.GONE);
            holder.outstandingEmiCard.setVisibility(View.GONE);
            holder.upcomingEmiCard.setVisibility(View.VISIBLE);
            holder.visibleEmiLoanIdText.setText(dueLabel);
            // Only the monthly EMI of the single payment due is shown.
            holder.upcomingEmiText.setText(String.format("%s %s",context.getString(R.string.rs), CommonUtility.formatNumber(paymentDue.getMonthlyEmi())));
        }
    }

    @Override
    public int getItemCount()
    {
        if (emiAmounts != null && emiAmounts.size() > 0)
        {
            return emiAmounts.size();
        }

        else if (outstandingDues != null)
        {
            return outstandingDues.size();
        }

        else if (paymentDue != null)
        {
            return 1;
        }

        return 0;
    }

    /**
     * Holds the views of all three sections so one holder type can render any mode.
     */
    class EmiSummaryViewHolder extends RecyclerView.ViewHolder
    {
        private TextView loanNumberText;
        private TextView loanEmiText;
        private LinearLayout loanSummaryLayout;

        private CardView outstandingEmiCard;
        private TextView visibleLoanIdText;
        private TextView latePaymentFeeText;
        private TextView outstandingEmiText;

        private CardView upcomingEmiCard;
        private TextView visibleEmiLoanIdText;
        private TextView upcomingEmiText;

        EmiSummaryViewHolder(View itemView)
        {
            super(itemView);

            loanNumberText = itemView.findViewById(R.id.loan_number);
            loanEmiText    = itemView.findViewById(R.id.txt_loan_emi);
            loanSummaryLayout = itemView.findViewById(R.id.linear_loan_summary);

            outstandingEmiCard = itemView.findViewById(R.id.card_outstanding_emi);
            latePaymentFeeText = itemView.findViewById(R.id.text_late_payment_fee);
            visibleLoanIdText  = itemView.findViewById(R.id.text_visible_loan_id);
            outstandingEmiText = itemView.findViewById(R.id.text_outstanding_emi);

            upcomingEmiCard = itemView.findViewById(R.id.card_upcoming_emi);
            visibleEmiLoanIdText  = itemView.findViewById(R.id.text_visible_emi_loan_id);
            upcomingEmiText = itemView.findViewById(R.id.text_upcoming_emi);
        }
    }
}
