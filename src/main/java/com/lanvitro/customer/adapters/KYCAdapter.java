/*
 * Lists KYC proof documents in one of two modes. When items is non-empty, the rows stand for
 * documents already uploaded: each shows a fixed POA or POI file name chosen by kycType, plus a
 * check icon with no click action. Otherwise the rows come from the local Uri list and show the
 * last path segment, and a close icon removes that Uri and redraws.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitro.customer.R;

import java.util.ArrayList;

public class KYCAdapter extends RecyclerView.Adapter<KYCAdapter.KYCViewHolder> {
	private ArrayList<Uri> files;
    /**
     * When non-empty, this selects uploaded mode and its size sets the row count; files is then
     * ignored.
     */
    private ArrayList<String> items;
    private Context context;
    private Fragment fragment;
    /**
     * Compared case-insensitively with "poa". Null or any other value shows the POI name.
     */
    private String kycType;

    public KYCAdapter(final ArrayList<Uri> list, final Context context, ArrayList<String> items, Fragment fragment, String kycType)
    {
		files = list;
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.kycType = kycType;
    }

    @Override
    public int getItemCount() {
        if(items!=null && !items.isEmpty()){
            return items.size();
        }else{
            return files.size();
        }
    }

    @Override
	public void onBindViewHolder(@NonNull KYCViewHolder viewHolder, final int position) {
        if(items!=null && !items.isEmpty()){
            if(kycType!=null && kycType.equalsIgnoreCase("poa")){
            viewHolder.nameText.setText("POA_uploaded.pdf");
            }else{
                viewHolder.nameText.setText("POI_uploaded.pdf");
            }
            // Uploaded rows only swap the icon, and no click listener is set for them.
            viewHolder.closeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_pink_24dp));
        }else {
            String name = files.get(position).toString();
            viewHolder.nameText.setText(name.substring(name.lastIndexOf("/") + 1));

            viewHolder.closeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_close_black_24dp));
            viewHolder.closeIcon.setOnClickListener(v -> {
                // Removes from the list passed to the constructor without notifying the fragment,
                // and the refresh rebinds rows with their new positions.
                files.remove(position);
                notifyDataSetChanged();
            });
        }
    }

	@NonNull
    @Override
	public KYCViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
			view = inflater.inflate(R.layout.adapter_kyc, viewGroup, false);
        }
        return new KYCViewHolder(view);
    }

    class KYCViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView closeIcon;

		KYCViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_id_proof_file_name);
            closeIcon = itemView.findViewById(R.id.img_close);
        }
    }
}
