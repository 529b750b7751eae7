/*
 * Pairs a tableName with a searchQuery for a search request. Both are set at construction, stored
 * without checks (null included) and replaceable through setters.
 */
package com.lanvitro.customer.model;

public class SearchInput {

    private String tableName;
    private String searchQuery;

    public SearchInput(String tableName, String searchQuery) {
        this.tableName = tableName;
        this.searchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getTableName() {
        return tableName;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        return "SearchInput [tableName=" + tableName + ", searchQuery=" + searchQuery + "]";
    }

}
