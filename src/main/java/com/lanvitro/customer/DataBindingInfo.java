/*
 * An empty public class with only a no-argument constructor. It holds no state.
 */
package com.lanvitro.customer;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
