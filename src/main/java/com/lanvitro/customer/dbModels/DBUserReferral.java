/*
 * Keeps one user's referral data as a row of the User_Referral Room table, keyed by userId. The
 * row holds the user's own referralCode and referralLink, an eligibility value, and who referred
 * them, both as a code and as a user id. It is a plain bean with no checks, and userId must be set
 * before insert since setUserId accepts null.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * It saves the referral code for the userId who has access to it.
 */
@Entity(tableName = "User_Referral")
public class DBUserReferral {
    /**
     * As primary key, userId allows at most one referral row per user.
     */
    @PrimaryKey
    @NonNull
    private String userId;
    private String referralCode;
    private String referralLink;
    /**
     * Eligibility is held as a String rather than a boolean, so callers test it by comparing text,
     * and it is null until set.
     */
    private String eligibilityForReferral;
    /**
     * This code is stored apart from referredBy below, and nothing in this class keeps the two in
     * step when only one of them is changed.
     */
    private String referredByCode;
    /**
     * It stores the user id for whom referred by
     */
    private String referredBy;

    public String getEligibilityForReferral() {
        return eligibilityForReferral;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getReferredByCode() {
        return referredByCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setEligibilityForReferral(String eligibilityForReferral) {
        this.eligibilityForReferral = eligibilityForReferral;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public void setReferredByCode(String referredByCode) {
        this.referredByCode = referredByCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DBUserReferral{" +
                "userId='" + userId + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", referralLink='" + referralLink + '\'' +
                ", eligibilityForReferral='" + eligibilityForReferral + '\'' +
                ", referredByCode='" + referredByCode + '\'' +
                ", referredBy='" + referredBy + '\'' +
                '}';
    }
}
