package com.lanvitro.customer.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of an expandable row. It keeps the expanded flag, and reports each change of it
 * through onExpansionToggled so a subclass can animate the change.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Setting the state the row already has changes nothing and reports nothing.
     */
    public void setExpanded(boolean expanded) {
        boolean wasExpanded = this.expanded;
        this.expanded = expanded;
        if (wasExpanded != expanded) {
            onExpansionToggled(wasExpanded);
        }
    }

    /**
     * Called when the expanded state changes; expanded is the state before the change.
     */
    public void onExpansionToggled(boolean expanded) {
    }
}
