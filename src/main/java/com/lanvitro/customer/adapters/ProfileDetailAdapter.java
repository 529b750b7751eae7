/*
 * RecyclerView adapter over a string-to-string map, with one row per map entry. Each row is
 * inflated from profile_row_layout, and its holder keeps a key view and a value view. The row
 * count follows the map's size at the moment it is asked.
 */
package com.lanvitro.customer.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitro.customer.R;

import java.util.Map;

public class ProfileDetailAdapter extends RecyclerView.Adapter<ProfileDetailAdapter.ProfileDetailViewHolder> {
    Map<String, String> details;

    public ProfileDetailAdapter(Map<String, String> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public ProfileDetailAdapter.ProfileDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent with attachToRoot false. The XML layout parameters then
        // apply, and RecyclerView attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.profile_row_layout, viewGroup, false);
        ProfileDetailAdapter.ProfileDetailViewHolder holder = new ProfileDetailAdapter.ProfileDetailViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProfileDetailAdapter.ProfileDetailViewHolder viewHolder, final int position) {


    }

    /**
     * Finds the key and value text views once, when the row is created.
     */
    class ProfileDetailViewHolder extends RecyclerView.ViewHolder {
        TextView keyText, valueText;

        public ProfileDetailViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            keyText = itemLayoutView.findViewById(R.id.keyTextView);
            valueText = (TextView) itemLayoutView.findViewById(R.id.valueTextView);

        }


    }
}
