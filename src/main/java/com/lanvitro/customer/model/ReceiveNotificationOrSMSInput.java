package com.lanvitro.customer.model;

/**
 * Turns one kind of message (type: notifications or SMS) on (1) or off (0).
 */
public class ReceiveNotificationOrSMSInput {
    private String type;
    private int value;

    public ReceiveNotificationOrSMSInput() {
    }

    public ReceiveNotificationOrSMSInput(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ReceiveNotificationOrSMSInput{" +
                "type='" + type + '\'' +
                ", value=" + value +
                '}';
    }
}
