/*
 * Pairs a user record with a status as one result.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBUser;

public class ReceiveNotificationOrSMSOutput {

	public ReceiveNotificationOrSMSOutput(DBUser dbUser, Status status) {
		super();
		this.dbUser = dbUser;
		this.status = status;
	}

	/**
	 * These initializers run after super() and before the constructor body, so the constructor's
	 * arguments always replace both defaults, even when they are null.
	 */
	private DBUser dbUser = new DBUser();
	private Status status = new Status();
	public DBUser getDbUser() {
		return dbUser;
	}
	public Status getStatus() {
		return status;
	}
	public void setDbUser(DBUser dbUser) {
		this.dbUser = dbUser;
	}
	public void setStatus(Status status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "ReceiveNotificationOrSMSOutput [dbUser=" + dbUser + ", status=" + status + "]";
	}	
}
