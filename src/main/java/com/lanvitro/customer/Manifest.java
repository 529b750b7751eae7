/*
 * Exposes the INTERACT_ACROSS_USERS_FULL Android permission name as a string constant inside a
 * nested class.
 */
package com.lanvitro.customer;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

        public permission() {
        }
    }
}
