/*
 * Holds referral counts for approval, cibil, initiated and total stages, along with a status. Each
 * constructor sets either the counts or the status and leaves the other at its default.
 */
package com.lanvitro.customer.model

class ReferralScoreOutputModel {
    var approvalCount: Long =0
    var cibilCount: Long =0
    var initiatedCount: Long =0
    var totalCount: Long =0
    var status: Status?= null
    /**
     * Prints only the four counts, so status does not appear in the output.
     */
    override fun toString(): String {
        return "ReferralScoreOutputModel [approvalCount=$approvalCount, cibilCount=$cibilCount, initiatedCount=$initiatedCount, totalCount=$totalCount]"
    }

    constructor(approvalCount: Long, cibilCount: Long, initiatedCount: Long, totalCount: Long) {
        this.approvalCount = approvalCount
        this.cibilCount = cibilCount
        this.initiatedCount = initiatedCount
        this.totalCount = totalCount
    }

    constructor() {}
    constructor(status: Status) {
        this.status = status
    }

}
