/*
 * Carries the outcome of an in-principle check: a status, a result string, a rejection reason and
 * workflow states. Both constructors set status, while the other three fields stay null unless the
 * four-argument form is used.
 */
package com.lanvitro.customer.model

import com.lanvitro.customer.room.data.DBWorkFlowState

class InInPrincipleOutput {
    var inInPrincipleResult: String?= null
    var rejectionReason: String?= null
    var dbWorkFlowStates: List<DBWorkFlowState>?= null
    var status: Status?= null

    constructor(
        status: Status,
        inInPrincipleResult: String,
        rejectionReason: String,
        dbWorkFlowStates: List<DBWorkFlowState>
    ) : this(status) {
        this.inInPrincipleResult = inInPrincipleResult
        this.rejectionReason = rejectionReason
        this.dbWorkFlowStates = dbWorkFlowStates
    }

    constructor(status: Status) {
        this.status = status
    }

    override fun toString(): String {
        return "InInPrincipleOutput [inInPrincipleResult=$inInPrincipleResult, rejectionReason=$rejectionReason, dbWorkFlowStates=$dbWorkFlowStates, status=$status]"
    }

}
