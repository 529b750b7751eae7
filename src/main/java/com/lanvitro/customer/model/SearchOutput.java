/*
 * Returns search results as a Status with a list of College entries, a list of Company entries, or
 * both. The public constructor fills colleges, while dbCompanies can be filled only through its
 * setter, so any list not filled stays null.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.Company;

import java.util.List;

public class SearchOutput {

    /**
     * Package-private, so only code in this package can build an output with status alone; both
     * lists then start null.
     */
    SearchOutput(Status status) {
        this.status = status;
    }

    public SearchOutput(Status status, List<College> colleges) {
        this.status = status;
        this.colleges = colleges;
    }

    private Status status;
    private List<College> colleges;
    private List<Company> dbCompanies;

    public List<College> getColleges() {
        return colleges;
    }

    public List<Company> getDbCompanies() {
        return dbCompanies;
    }

    public Status getStatus() {
        return status;
    }


    public void setColleges(List<College> colleges) {
        this.colleges = colleges;
    }

    public void setDbCompanies(List<Company> dbCompanies) {
        this.dbCompanies = dbCompanies;
    }


    public void setStatus(Status status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return "SearchOutput{" +
                "status=" + status +
                ", colleges=" + colleges +
                ", dbCompanies=" + dbCompanies +
                '}';
    }

}
