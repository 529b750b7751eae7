/*
 * Shows the chosen bank statement files as a removable list, one row per Uri. Each row displays
 * the text after the last '/' of its Uri, plus a close icon. Tapping the icon removes that Uri
 * from the list, passes the new list and the removed position to the listener fragment, and
 * redraws.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.fragments.UploadBankStatementFragment;

import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
	private ArrayList<Uri> files;
    private Context context;
    /**
     * Receives every removal so the fragment can react to the changed list.
     */
    public OnViewChangedListener onViewChangedListener;

    public FileAdapter(final ArrayList<Uri> list, final Context context, UploadBankStatementFragment listener)
    {
		files = list;
        this.context = context;
        onViewChangedListener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
	public void onBindViewHolder(@NonNull FileViewHolder viewHolder, final int position) {
		String name = files.get(position).toString();
		viewHolder.nameText.setText(name.substring(name.lastIndexOf("/") + 1));
		viewHolder.closeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_close_black_24dp));
		viewHolder.closeIcon.setOnClickListener(v -> {
		    // files is the list object passed to the constructor, so this removal also changes the
		    // caller's list.
		    files.remove(position);
            onViewChangedListener.onListDataChanged(files, position);
		    // A full refresh rebinds every row, so each click listener captures its shifted
		    // position after the removal.
		    notifyDataSetChanged();
        });
    }

	@NonNull
    @Override
	public FileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
			view = inflater.inflate(R.layout.adapter_kyc, viewGroup, false);
        }
        return new FileViewHolder(view);
    }

    // interface to notify that data in parent list has been changed
	public interface OnViewChangedListener {
		void onListDataChanged(ArrayList<Uri> list, int position);
    }

	class FileViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView closeIcon;

		FileViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_id_proof_file_name);
            closeIcon = itemView.findViewById(R.id.img_close);
        }
    }
}
