/*
 * Holds one row of a repayment schedule, with every field set once through the constructor and
 * read only through getters.
 */
package com.lanvitro.customer.emiAlgo;

import org.joda.time.LocalDate;

public class MonthlyEMI {

	private int installmentNumber;
	private LocalDate installmentDate;
	/**
	 * Includes any gap interest that EMI charged or credited to this installment.
	 */
	private double emi;
	private double interestAmount;
	private double principalPayable;
	/**
	 * Balance left after this installment's principal part has been repaid.
	 */
	private double outstandingBalance;

	public MonthlyEMI(int installmentNumber, LocalDate installmentDate, double emi, double interestAmount, double principalPayable,
					  double outstandingBalance) {
		super();
		this.installmentNumber = installmentNumber;
		this.installmentDate = installmentDate;
		this.emi = emi;
		this.interestAmount = interestAmount;
		this.principalPayable = principalPayable;
		this.outstandingBalance = outstandingBalance;

	}

	public double getEmi() {
		return emi;
	}

	public long getEmiRounded() {
		// Math.round rounds halves up, so 1234.5 becomes 1235.
		return Math.round(emi);
	}

	public LocalDate getInstallmentDate() {
		return installmentDate;
	}

	public int getInstallmentNumber() {
		return installmentNumber;
	}

	public double getInterestAmount() {
		return interestAmount;
	}

	public double getOutstandingBalance() {
		return outstandingBalance;
	}

	public double getPrincipalPayable() {
		return principalPayable;
	}

	@Override
	public String toString() {
		return "MonthlyEMI [installmentNumber=" + installmentNumber + ", installmentDate=" + installmentDate + ", emi=" + emi + ", interestAmount="
				+ interestAmount + ", principalPayable=" + principalPayable + ", outstandingBalance=" + outstandingBalance + "]";
	}

}
