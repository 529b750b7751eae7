/*
 * Wraps one string, lastEvaluvatedKey, as the input of a notifications fetch. Its only constructor
 * requires the key, though null can be passed.
 */
package com.lanvitro.customer.model;

public class FetchNotificationsInputModel {

    private String lastEvaluvatedKey;

    public FetchNotificationsInputModel(String lastEvaluvatedKey) {
        this.lastEvaluvatedKey = lastEvaluvatedKey;
    }

    public String getLastEvaluvatedKey() {
        return lastEvaluvatedKey;
    }

    public void setLastEvaluvatedKey(String lastEvaluvatedKey) {
        this.lastEvaluvatedKey = lastEvaluvatedKey;
    }

    @Override
    public String toString() {
        return "FetchNotificationsInputModel{" +
                "lastEvaluvatedKey='" + lastEvaluvatedKey + '\'' +
                '}';
    }
}
