/*
 * Carries a referral reward result: a total amount, a list of reward records and a list of names,
 * each set and read on its own. Nothing here computes the total from rewardsList or keeps nameList
 * in step with it, so keeping them consistent is up to whoever fills the object.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBReferralRewards;

import java.util.ArrayList;

public class ReferralRewardsOutputModel {
    /**
     * A primitive double, so it reads 0.0 until set rather than null.
     */
    private double totalRewardAmount;
    private ArrayList<DBReferralRewards> rewardsList;
    private ArrayList<String> nameList;

    public ReferralRewardsOutputModel() {
    }

    public ArrayList<String> getNameList() {
        return nameList;
    }

    public ArrayList<DBReferralRewards> getRewardsList() {
        return rewardsList;
    }

    public double getTotalRewardAmount() {
        return totalRewardAmount;
    }

    public void setNameList(ArrayList<String> nameList) {
        this.nameList = nameList;
    }

    public void setRewardsList(ArrayList<DBReferralRewards> rewardsList) {
        this.rewardsList = rewardsList;
    }

    public void setTotalRewardAmount(double totalRewardAmount) {
        this.totalRewardAmount = totalRewardAmount;
    }

    @Override
    public String toString() {
        return "ReferralRewardsOutputModel{" +
                "totalRewardAmount=" + totalRewardAmount +
                ", rewardsList=" + rewardsList +
                ", nameList=" + nameList +
                '}';
    }
}
