/*
 * Builds a loan's fixed monthly installment and its month-by-month repayment schedule. The
 * constructor first validates the input. It then compounds the yearly rate down to monthly and
 * daily rates, takes the base installment from FinanceLib.pmt and picks the first due date from
 * the salary day. buildSchedule then walks the installments in order. Interest for the gap between
 * one month after the loan date and the first due date is kept in a field and charged to the first
 * installment or credited to the last one, depending on its sign.
 */
package com.lanvitro.customer.emiAlgo;

import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DateUtil;
import com.lanvitro.customer.utility.NiraLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.formula.functions.FinanceLib;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class EMI {

	private static final String logTag = EMI.class.getCanonicalName();

	/**
	 * Signed gap interest, set while installment 1 is built and read back for the last installment
	 * and by getAdditionalInterestOnFirstEMI.
	 */
	private double additionalInterest;

	private int tenure;

	/**
	 * Unrounded base installment from pmt, before any gap interest.
	 */
	private double emi;
	
	private List<MonthlyEMI> emiSchedule;

	/**
	 * Default constructor.
	 */
	public EMI() {

	}

	/**
	 * This method is used to convert a monthly rate into a daily rate
	 * (a month is taken as 30.5 days)
	 */
	private static double dailyRate(double rate) {
		// Example: a monthly rate of 0.009489 gives about 0.0003097 per day, which compounds back
		// to the monthly rate over 30.5 days.
		return Math.pow((1 + rate), 1.0 / 30.5) - 1;
	}

	/**
	 * This method is used to convert a yearly rate into a monthly rate
	 */
	private static double monthlyRate(double rate) {
		// Compounded rather than divided by 12: a yearly rate of 0.12 gives about 0.009489.
		return Math.pow((1 + rate), 1.0 / 12) - 1;
	}

	/**
	 * This method returns Interest on prepayment for a given period
	 */
	public double calculateInterestOnPrepayment(double principalAmount, double interestRate, LocalDate firstDate, LocalDate secondDate) {
		// The absolute value makes argument order irrelevant; for example, 10000 over 10 days at a
		// yearly 0.12 yields about 30.97 of simple interest.
		int cycle = Math.abs(Days.daysBetween(secondDate, firstDate).getDays());
		double daily = dailyRate(monthlyRate(interestRate));
		return principalAmount * cycle * daily;
	}

	public long getAdditionalInterestOnFirstEMI() {
		// Keeps the sign, so a gap credited to the last installment shows as negative here.
		return Math.round(this.additionalInterest);
	}

	/**
	 * EMI without any additional interest.
	 */
	public long getEMI() {
		return Math.round(emi);
	}

	public List<MonthlyEMI> getEmiSchedule() {
		return emiSchedule;
	}

	public long getTotalAmountPayable() {
		double totalAmount = 0;
		// Sums unrounded amounts and rounds once, so the total can differ from the sum of the
		// getEmiRounded values.
		for (MonthlyEMI monthlyEMI : emiSchedule) {
			totalAmount += monthlyEMI.getEmi();
		}
		return Math.round(totalAmount);
	}

	public long getTotalInterestAmount() {
		double totalInterestAmount = 0;
		for (MonthlyEMI monthlyEMI : emiSchedule) {
			totalInterestAmount += monthlyEMI.getInterestAmount();
		}
		return Math.round(totalInterestAmount);
	}

	@Override
	public String toString() {
		return "EMI [numberOfInstallments=" + tenure + ", emi=" + emi + ", emiSchedule=" + emiSchedule + "]";
	}
	
	public EMI(long principalAmount, int tenure, double interestRate, int salaryDay) {
		// Takes today's date as the loan date.
		this(principalAmount, tenure, interestRate, salaryDay, new LocalDate());
		LocalDate currentDate = new LocalDate();
	}

	private double calculateEmi(double monthlyRate, int tenure, long principalAmount) {
		// The principal is negated so pmt returns a positive end-of-period payment with zero
		// future value.
		return FinanceLib.pmt(monthlyRate, tenure, -principalAmount, 0, false);
	}

	private LocalDate calculateFirstEmiDate(LocalDate currentDate, int salaryDay) {
		// Salary days 1 to 4 and 20 to 31 give day 5, days 5 to 9 give day 10, and days 10 to 19
		// give day 15.
		int day = salaryDay <= 4 || salaryDay >= 20 ? 5 : salaryDay <= 9 ? 10 : 15;
		// Example: a loan on day 22 with salary day 7 first falls due on day 10, two months later.
		int months = currentDate.getDayOfMonth() >= 20 ? 2 : 1;//checking if the current date >= 20
		return new LocalDate(currentDate.getYear(), currentDate.getMonthOfYear(), day).plusMonths(months);
	}

	public EMI(long principal, int tenure, double interestRate, int salaryDay, LocalDate currentDate) {
		NiraLog.d(logTag, "EMI Input : LoanAmount => " + principal + " Tenure => " + tenure + " Interest => " + interestRate);
		NiraLog.d(logTag, "EMI Input : Salary Day => " + salaryDay + " Loan Date => " + currentDate);
		// Zero principal and zero rate are accepted; input out of range is reported through
		// CommonUtility and then thrown.
		if (principal < 0 || tenure < 1 || interestRate < 0 || salaryDay < 1 || salaryDay > 31) {
			String errorMsg = String.format("Invalid input. User not able to apply loan. Amount drawn: %s, Number of Installments: %d, Interest Rate: %f, Salary Day: %d", principal, tenure, interestRate, salaryDay);
			CommonUtility.sendErrorEmailToNira(errorMsg);
			throw new RuntimeException(errorMsg);
		}
		this.tenure = tenure;
		double monthlyRate = monthlyRate(interestRate);
		double dailyRate = dailyRate(monthlyRate);
		this.emi = calculateEmi(monthlyRate, tenure, principal);
		this.emiSchedule = buildSchedule(principal, tenure, currentDate, calculateFirstEmiDate(currentDate, salaryDay), emi, monthlyRate, dailyRate);
	}

	private List<MonthlyEMI> buildSchedule(long principal, double tenure, LocalDate currentDate, LocalDate firstEmiDate, double emi, double monthlyRate, double dailyRate) {
		List<MonthlyEMI> emiList = new ArrayList<>();
		
		double principalPayable;
		double interestAmount;
		double emiAmount;
		double outstandingAmount = principal;
		LocalDate emiDate = firstEmiDate;
		for(int i = 1; i <= tenure; i++) {
			// Installments must be built in ascending order, because installment 1 sets the field
			// that the last installment reads.
			double additionalInterest = calculateAdditionalInterest(principal, i, (int)tenure, currentDate, firstEmiDate, dailyRate);
			emiAmount = emi + additionalInterest;
			// Gap interest is added to both the installment and its interest, so the principal
			// repaid equals that of a plain amortization.
			interestAmount = outstandingAmount * monthlyRate + additionalInterest;
			principalPayable = emiAmount - interestAmount;
			outstandingAmount -= principalPayable;
			emiList.add(new MonthlyEMI(i, emiDate, emiAmount, interestAmount, principalPayable, outstandingAmount));
			emiDate = emiDate.plusMonths(1);
		}
		return emiList;
	}

	/**
	 * This method returns Interest on prepayment for a given period
	 */
	public double calculateInterestOnPrepayment(double principalAmount, double interestRate, String firstDate, String secondDate) {
		long cycle = DateUtil.getDiffInDays(firstDate, secondDate);
		double daily = dailyRate(monthlyRate(interestRate));
		return principalAmount * cycle * daily;
	}

	/**
	 * Interest for the days between one month after the loan date and the first EMI date:
	 * a positive amount is added to the first EMI, a negative one to the last EMI.
	 */
	private double calculateAdditionalInterest(double principal, int emiNumber, int numberOfEmis, LocalDate currentDate, LocalDate firstEmiDate, double dailyRate) {
		if (emiNumber == 1) {
			// Example: a loan on day 19 with salary day 3 falls due on day 5 of the next month, 14
			// days before a month has passed, so the value is negative and is credited to the last
			// installment.
			additionalInterest = principal
					* (Days.daysBetween(currentDate.plusMonths(1), firstEmiDate).getDays())
					* dailyRate;
			return Math.max(additionalInterest, 0);
		}
		if (emiNumber == numberOfEmis)
			return Math.min(this.additionalInterest, 0);
		return 0;
	}

}
