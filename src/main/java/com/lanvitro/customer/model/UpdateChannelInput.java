package com.lanvitro.customer.model;

/**
 * Where the user came from (channel, campaign, partner) as recorded at install.
 */
public class UpdateChannelInput {
    private String channel;
    private String campaign;
    private String userType;
    private String remarks;
    private String partnerCode;
    private String branchData;

    public UpdateChannelInput() {
    }

    public UpdateChannelInput(String channel, String campaign, String userType, String remarks, String partnerCode, String branchData) {
        this.channel = channel;
        this.campaign = campaign;
        this.userType = userType;
        this.remarks = remarks;
        this.partnerCode = partnerCode;
        this.branchData = branchData;
    }

    public String getChannel() {
        return channel;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getUserType() {
        return userType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getBranchData() {
        return branchData;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setBranchData(String branchData) {
        this.branchData = branchData;
    }

    @Override
    public String toString() {
        return "UpdateChannelInput{" +
                "channel='" + channel + '\'' +
                ", campaign='" + campaign + '\'' +
                ", userType='" + userType + '\'' +
                ", remarks='" + remarks + '\'' +
                ", partnerCode='" + partnerCode + '\'' +
                ", branchData='" + branchData + '\'' +
                '}';
    }
}
