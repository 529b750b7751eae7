package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBCallLog;
import com.lanvitro.customer.dbModels.DBInstalledApp;
import com.lanvitro.customer.dbModels.DBPhoneBook;
import com.lanvitro.customer.dbModels.DBSMS;

import java.util.ArrayList;

/**
 * What is read from the phone (SMS, call log, contacts, installed apps) for the server.
 */
public class UserPhoneDetailsInput {
    private ArrayList<DBSMS> smsList;
    private ArrayList<DBCallLog> callLogList;
    private ArrayList<DBPhoneBook> phoneBookList;
    private ArrayList<DBInstalledApp> installedAppList;

    public UserPhoneDetailsInput() {
    }

    public ArrayList<DBSMS> getSmsList() {
        return smsList;
    }

    public ArrayList<DBCallLog> getCallLogList() {
        return callLogList;
    }

    public ArrayList<DBPhoneBook> getPhoneBookList() {
        return phoneBookList;
    }

    public ArrayList<DBInstalledApp> getInstalledAppList() {
        return installedAppList;
    }

    public void setSmsList(ArrayList<DBSMS> smsList) {
        this.smsList = smsList;
    }

    public void setCallLogList(ArrayList<DBCallLog> callLogList) {
        this.callLogList = callLogList;
    }

    public void setPhoneBookList(ArrayList<DBPhoneBook> phoneBookList) {
        this.phoneBookList = phoneBookList;
    }

    public void setInstalledAppList(ArrayList<DBInstalledApp> installedAppList) {
        this.installedAppList = installedAppList;
    }

    @Override
    public String toString() {
        return "UserPhoneDetailsInput{" +
                "smsList=" + smsList +
                ", callLogList=" + callLogList +
                ", phoneBookList=" + phoneBookList +
                ", installedAppList=" + installedAppList +
                '}';
    }
}
