/*
 * Shows stored notifications in a RecyclerView, one row per entry with its message and a readable
 * date. Rows are built from the layout_notification layout, and each holder keeps its two text
 * views. refreshNotifications swaps in a whole new list and redraws every row; no per-item diff is
 * computed.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.dbModels.DBNotification;
import com.lanvitro.customer.utility.CommonUtility;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private List<DBNotification> notifications;
    private Context context;

    public NotificationAdapter(Context context, List<DBNotification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Keeps the given list reference instead of copying it, then notifyDataSetChanged rebinds all
     * visible rows.
     */
    public void refreshNotifications(List<DBNotification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder viewHolder, final int position) {
        viewHolder.messageText.setText(notifications.get(position).getMessage());
        // The date is formatted by CommonUtility.formatDateAsReadable using the context, and a
        // space is appended after it.
        viewHolder.timeText.setText(CommonUtility.formatDateAsReadable(notifications.get(position).getNotificationDate(), context) + " ");
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View countryListView = null;
        if (inflater != null) {
            // Inflated with a null parent, so the root layout parameters declared in the XML are
            // not applied from the RecyclerView.
            countryListView = inflater.inflate(R.layout.layout_notification, null, false);
        }
        return new NotificationViewHolder(countryListView);
    }

    /**
     * Looks up the message and time views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;

        NotificationViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            messageText = itemLayoutView.findViewById(R.id.text_notification_message);
            timeText = itemLayoutView.findViewById(R.id.text_notification_time);
        }
    }
}
