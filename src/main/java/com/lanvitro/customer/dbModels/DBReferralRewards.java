/*
 * Represents one referral reward as a row of the ReferralRewards Room table, keyed by rewardId and
 * linked to a user by userId. A row holds the amount, type, status, usage and updatedBy. Only the
 * fields without @Ignore are stored: createdDate and updatedDate exist on the object but Room
 * skips them. Any instance loaded from the table therefore has both dates null, even if they were
 * set before insert.
 */
package com.lanvitro.customer.dbModels;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Date;

@Entity(tableName = "ReferralRewards")
public class DBReferralRewards{
    /**
     * rewardId must be set before insert, because Room needs a non-null primary key and
     * setRewardId accepts null.
     */
    @PrimaryKey
    @NonNull
    private String rewardId;
    private String userId;
    /**
     * The amount is a double, so a value such as 0.1 is held in binary floating point and sums can
     * drift by small fractions. It reads 0.0 when never set.
     */
    private double rewardAmount;
    private String rewardType;
    private String rewardStatus;
    private String usage;
    private String updatedBy;

    @Ignore
    private Date createdDate;
    @Ignore
    private Date updatedDate;


    public Date getCreatedDate() {
        return createdDate;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public String getUsage() {
        return usage;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DBReferralRewards{" +
                "rewardId='" + rewardId + '\'' +
                ", userId='" + userId + '\'' +
                ", rewardAmount=" + rewardAmount +
                ", rewardType='" + rewardType + '\'' +
                ", rewardStatus='" + rewardStatus + '\'' +
                ", usage='" + usage + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", createdDate=" + createdDate +
                ", updatedDate=" + updatedDate +
                '}';
    }
}
