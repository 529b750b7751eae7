/*
 * Renders the navigation drawer rows and keeps one row highlighted. Each row's title comes from
 * getMenuNameByMenuItem, and selectedPosition decides which row gets the black background and the
 * visible marker. Tapping a row hands its menu item to MainActivity.drawerClickListener and
 * redraws the list, while tapping the row already selected only closes the drawer. The host
 * activity can also move the highlight through setSelectedPosition or
 * updateDrawerSelectedPosition.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.enums.NiraMenuItem;

import java.util.List;

public class DrawerListAdapter extends RecyclerView.Adapter<DrawerListAdapter.MyViewHolder> {
    private List<NiraMenuItem> menuItems;
    private MainActivity activity;
    /**
     * Index of the highlighted row. -1 matches no position, so no row is highlighted until one is
     * set.
     */
    int selectedPosition=-1;
    public DrawerListAdapter(MainActivity activity,List<NiraMenuItem> menuItems) {
        this.activity=activity;
        this.menuItems = menuItems;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View selectedView;
        public LinearLayout drawerItemLL;
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            selectedView=view.findViewById(R.id.selectView);
            drawerItemLL=view.findViewById(R.id.drawer_item_ll);
        }
    }

    /**
     * Maps each menu item to its display title, mostly from string resources. DOC_UPLOAD uses a
     * literal, and any item not listed gets an empty title. It is static, so callers without an
     * adapter can reuse the same labels.
     */
    public static String getMenuNameByMenuItem(NiraMenuItem menuItem,Context context) {
        switch (menuItem) {
            case HOME:
                return context.getString(R.string.home);
            case PROFILE:
                return context.getString(R.string.my_profile);
            case LOANS:
                return context.getString(R.string.my_loan);
            case REWARDS_AND_REFFERRALS:
                return context.getString(R.string.Rewards_and_Referrals);
            case SETTINGS:
                return context.getString(R.string.setting);
            case CONTACT_US:
                return context.getString(R.string.contact_us);
            case SIGNOUT:
                return context.getString(R.string.sign_out);
            case ZERO_EMI:
                return context.getString(R.string.zero_percent_emi);
            case DOC_UPLOAD:
                return "Upload Files";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Changes the highlight without refreshing, so rows already on screen keep their old look
     * until they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Moves the highlight and redraws every row so the change shows at once.
     */
    public void updateDrawerSelectedPosition(int position) {
        this.selectedPosition=position;
        notifyDataSetChanged();
    }

    @Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
        NiraMenuItem myMenuItem = menuItems.get(position);
        holder.title.setText(getMenuNameByMenuItem(myMenuItem,activity));
        // Both branches set the colour and visibility because recycled holders keep whatever state
        // the previous row left on them.
        if(selectedPosition==position){
            holder.drawerItemLL.setBackgroundColor(activity.getResources().getColor(R.color.black));
            holder.selectedView.setVisibility(View.VISIBLE);
        }
        else {
            holder.drawerItemLL.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            holder.selectedView.setVisibility(View.INVISIBLE);
        }
        holder.drawerItemLL.setOnClickListener((view)->{
            // Tapping the current row again does not reload its screen; it just closes the drawer
            // from the start edge.
            if(this.selectedPosition==position){
                activity.drawer.closeDrawer(Gravity.START);
                return;
            }
            // The selection is stored before drawerClickListener runs, and the following refresh
            // repaints both the old and the new row.
            this.selectedPosition=position;
            activity.drawerClickListener(myMenuItem);
            notifyDataSetChanged();
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.drawer_item, parent, false);
        return new MyViewHolder(itemView);
    }
}
