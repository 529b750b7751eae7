/*
 * Three constants for how many pages or sides an uploaded document has.
 */
package com.lanvitro.customer.enums;

public enum DocmentUploadType {
	SINGLE_PAGE,FRON_BACK,MULTI_PAGE
}
