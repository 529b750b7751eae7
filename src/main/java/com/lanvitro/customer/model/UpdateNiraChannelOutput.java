package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.DBUser;

/**
 * Response to a channel update: the status and the updated user.
 */
public class UpdateNiraChannelOutput {
    private Status status;
    private DBUser dbUser;

    public UpdateNiraChannelOutput() {
    }

    public Status getStatus() {
        return status;
    }

    public DBUser getDbUser() {
        return dbUser;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setDbUser(DBUser dbUser) {
        this.dbUser = dbUser;
    }

    @Override
    public String toString() {
        return "UpdateNiraChannelOutput{" +
                "status=" + status +
                ", dbUser=" + dbUser +
                '}';
    }
}
