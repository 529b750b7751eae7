package com.lanvitro.customer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * EMIs of all loans that fall on one payment date: their sum and, per loan ID, each loan's amount.
 */
public class SummedEMI implements Serializable {
    private String paymentDate;
    private long sum;
    private ArrayList<HashMap<String, Long>> loanMap;

    public SummedEMI() {
    }

    public ArrayList<HashMap<String, Long>> getLoanMap() {
        return loanMap;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public long getSum() {
        return sum;
    }

    public void setLoanMap(ArrayList<HashMap<String, Long>> loanMap) {
        this.loanMap = loanMap;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        return "SummedEMI{" +
                "paymentDate='" + paymentDate + '\'' +
                ", sum=" + sum +
                ", loanMap=" + loanMap +
                '}';
    }
}
