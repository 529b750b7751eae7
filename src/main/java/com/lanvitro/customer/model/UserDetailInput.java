package com.lanvitro.customer.model;

/**
 * Request of the details validator.
 */
public class UserDetailInput {
    public UserDetailInput() {
    }

    @Override
    public String toString() {
        return "UserDetailInput{}";
    }
}
