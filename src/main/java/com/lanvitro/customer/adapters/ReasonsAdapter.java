/*
 * Lists rejection reasons, one row each with the reason text and a "know more" link that is shown
 * only when the reason has a solution. Tapping the link acts on the reason's identifier. For an
 * employment-details rejection it opens an info dialog with the solution text. For CIBIL it
 * toggles an extra layout inside that row. Any other identifier does nothing.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.model.RejectionReason;
import com.lanvitro.customer.utility.DialogUtility;

import java.util.List;

public class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.ReasonViewHolder> {
    private List<RejectionReason> reasons;
    private final Context context;

    public ReasonsAdapter(Context context, List<RejectionReason> reasons) {
        this.context=context;
        this.reasons = reasons;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder viewHolder, int position) {
        RejectionReason reason=reasons.get(position);
        viewHolder.reasonText.setText(reason.getRejectionReason());
        // Hidden again on every bind because holders are recycled. Without this, a row reused from
        // an expanded CIBIL reason would show that layout under a different reason.
        viewHolder.cibilLayout.setVisibility(View.GONE);
        if(reason.isHasSolution()){
            viewHolder.knowMoreText.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.knowMoreText.setVisibility(View.GONE);
        }

        // The listener captures this bind's reason, and each bind replaces it, so a recycled row
        // always acts for the reason it currently shows.
        viewHolder.knowMoreText.setOnClickListener(v -> {
            switch(reason.getIdentifier())
            {
                case "EMPLOYEMENT_DETAILS_NOT_VERIFIED":
                    // Uses the fixed title "Work details rejected" and the reason's solution text
                    // as the dialog body.
                    DialogUtility dialogUtility=new DialogUtility(context,null,"INFO_DIALOG","Work details rejected",reason.getSolution());
                    dialogUtility.showDialog();
                    break;
                case "CIBIL":
                    // Visible becomes gone, and any other state becomes visible, so repeated taps
                    // alternate.
                    if(viewHolder.cibilLayout.getVisibility()==View.VISIBLE){
                        viewHolder.cibilLayout.setVisibility(View.GONE);
                    }else{
                        viewHolder.cibilLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });

    }

    @Override
    @NonNull
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View countryListView = null;
        if (inflater != null) {
            // Inflated against the parent with attachToRoot false, so the XML layout parameters
            // apply while RecyclerView does the attaching.
            countryListView = inflater.inflate(R.layout.list_item_rejection_reason, viewGroup, false);
        }
        return new ReasonViewHolder(countryListView);
    }

    /**
     * Caches the reason text, the link and the CIBIL layout once per inflated row.
     */
    class ReasonViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout cibilLayout;
        private TextView reasonText;
        private TextView knowMoreText;

        ReasonViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            reasonText = itemLayoutView.findViewById(R.id.tvReason);
            knowMoreText = itemLayoutView.findViewById(R.id.tvKnowMore);
            cibilLayout = itemLayoutView.findViewById(R.id.llCIBIL);
        }
    }
}
