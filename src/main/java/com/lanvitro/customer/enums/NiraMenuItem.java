/*
 * Pairs each menu constant with a fixed display label read through getMenuName; ordinal() follows
 * declaration order, so reordering the constants changes it.
 */
package com.lanvitro.customer.enums;

public enum  NiraMenuItem {
    HOME("Home"),
    PROFILE("My Profile"),
    LOANS("My Loans"),
    ZERO_EMI("Zero % EMI"),
    DOC_UPLOAD("Upload Files"),
    REWARDS_AND_REFFERRALS("Rewards & Referrals"),
    SETTINGS("Settings"),
    CONTACT_US("Contact Us"),
    SIGNOUT("Sign Out");

    private String menuName;

    NiraMenuItem(String menuName){
        this.menuName = menuName;
    }

    public String getMenuName() {
        return menuName;
    }
}
