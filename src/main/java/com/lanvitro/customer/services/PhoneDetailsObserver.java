package com.lanvitro.customer.services;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.ReadPhoneDetailsUtility;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class PhoneDetailsObserver implements SingleObserver<DBUser> {

    final Intent intent;
    final ReadUserPhoneDetailsService service;

    PhoneDetailsObserver(ReadUserPhoneDetailsService service, Intent intent){
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DBUser dbUser) {
        String phoneDetailsTTOStr = CommonUtility.getTTLForPhoneDetails(service);
        long lastReadDiff;

        // for phone details capture
        if (CommonUtility.isValidString(phoneDetailsTTOStr) && CommonUtility.isProdEnv()) {
            lastReadDiff = Long.parseLong(phoneDetailsTTOStr);
        } else {
            lastReadDiff = 0;
        }

        boolean read_call_log = false;
        boolean read_sms = false;
        boolean read_contacts = false;

        if (intent != null) {
            read_sms = intent.getBooleanExtra("isSMSPermissionGiven", false);
            read_contacts = intent.getBooleanExtra("isContactPermissionGiven", false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            read_sms = service.checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
            read_contacts = service.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        }

        new ReadPhoneDetailsUtility(lastReadDiff, service, read_sms, read_call_log, read_contacts, dbUser).getPhoneDetails();
    }

    @Override
    public void onError(Throwable e) {
        NiraLog.printStackTrace(e);
    }
}
