/*
 * Lists document kinds, with separate constants for signed copies of three of them.
 */
package com.lanvitro.customer.enums;

public enum DocItem {
	PAN,POA,POI,
	PAYSLIP,EMPLOYEE_ID, BANK_STATEMENT,
	MANDATE, LOAN_AGREEMENT,
	SIGNED_PAN, SIGNED_POI, SIGNED_POA;
}
