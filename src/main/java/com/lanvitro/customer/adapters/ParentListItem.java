package com.lanvitro.customer.adapters;

import java.util.List;

/**
 * Contract for an expandable group: its child items and whether it starts expanded.
 */
public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
