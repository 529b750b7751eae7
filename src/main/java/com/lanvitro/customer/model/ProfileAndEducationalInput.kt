/*
 * Bundles a user's stored records with income, credit score, salary details and update flags into
 * one mutable object. Reference fields start null and numbers start at zero, so callers assign
 * only what they need.
 */
package com.lanvitro.customer.model

import com.lanvitro.customer.room.data.DBAadhaar
import com.lanvitro.customer.room.data.DBAddress
import com.lanvitro.customer.room.data.DBUser

class ProfileAndEducationalInput {
    var dbUser: DBUser?= null
    var dbAddress: DBAddress?= null
    var dbAadhaar: DBAadhaar?= null
    /**
     * Zero is also the default, so an income left unset reads the same as a real income of zero.
     * The same holds for cibilScore.
     */
    var monthlyIncome: Long=0
    var onlyProfile: String?= null
    var isUpdateProfile: Boolean=false
    var cibilScore: Int = 0
    var salaryDate: String?= null
    var salaryMode: String?= null
    override fun toString(): String {
        return "ProfileAndEducationalInput(dbUser=$dbUser, dbAddress=$dbAddress, dbAadhaar=$dbAadhaar, monthlyIncome=$monthlyIncome, onlyProfile=$onlyProfile, isUpdateProfile=$isUpdateProfile, cibilScore=$cibilScore, salaryDate=$salaryDate, salaryMode=$salaryMode)"
    }

}
