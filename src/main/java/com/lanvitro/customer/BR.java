/*
 * Holds one static integer constant, _all, set to zero.
 */
package com.lanvitro.customer;

public class BR {
    public static final int _all = 0;
}
