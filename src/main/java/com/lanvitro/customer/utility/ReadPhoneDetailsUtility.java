package com.lanvitro.customer.utility;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.dbModels.DBCallLog;
import com.lanvitro.customer.dbModels.DBInstalledApp;
import com.lanvitro.customer.dbModels.DBPhoneBook;
import com.lanvitro.customer.dbModels.DBSMS;
import com.lanvitro.customer.model.UserPhoneDetailsInput;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.services.ReadUserPhoneDetailsService;
import com.lanvitro.customer.tasks.BackgroundTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Reads what changed on the phone since the last upload (lastReadDiff, the time of the last
 * successful upload in milliseconds, or 0 for everything): inbox SMS, call log and contacts when
 * their flag is set, and the installed apps; then sends them with tag phoneDetails. The
 * phone-details TTL is set when the server accepts them (BackgroundTaskUtility.updateUserPhoneDetails).
 */
public class ReadPhoneDetailsUtility {

    private static final String TAG = ReadPhoneDetailsUtility.class.getSimpleName();
    private final long lastReadDiff;
    private final ReadUserPhoneDetailsService service;
    private final boolean readSms;
    private final boolean readCallLog;
    private final boolean readContacts;
    private final DBUser user;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public ReadPhoneDetailsUtility(long lastReadDiff, ReadUserPhoneDetailsService service, boolean readSms,
                                   boolean readCallLog, boolean readContacts, DBUser user) {
        this.lastReadDiff = lastReadDiff;
        this.service = service;
        this.readSms = readSms;
        this.readCallLog = readCallLog;
        this.readContacts = readContacts;
        this.user = user;
    }

    public void getPhoneDetails() {
        UserPhoneDetailsInput input = new UserPhoneDetailsInput();
        try {
            ContentResolver resolver = service.getContentResolver();
            if (readSms) {
                input.setSmsList(readSms(resolver));
            }
            if (readCallLog) {
                input.setCallLogList(readCallLog(resolver));
            }
            if (readContacts) {
                input.setPhoneBookList(readContacts(resolver));
            }
            input.setInstalledAppList(readInstalledApps(service.getPackageManager()));
        } catch (SecurityException e) {
            NiraLog.printStackTrace(e);
        }
        NiraLog.d(TAG, "phone details " + input);
        new BackgroundTask(NiraApplication.getInstance(), "phoneDetails", input)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private String format(long time) {
        return dateFormat.format(new Date(time));
    }

    private ArrayList<DBSMS> readSms(ContentResolver resolver) {
        ArrayList<DBSMS> smsList = new ArrayList<>();
        try (Cursor cursor = resolver.query(Uri.parse("content://sms/inbox"),
                new String[]{"_id", "address", "date", "body"}, "date > ?",
                new String[]{String.valueOf(lastReadDiff)}, "date DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                DBSMS sms = new DBSMS(cursor.getString(0), cursor.getString(1), format(cursor.getLong(2)),
                        cursor.getString(3));
                sms.setUserID(user.getUserID());
                smsList.add(sms);
            }
        }
        return smsList;
    }

    private ArrayList<DBCallLog> readCallLog(ContentResolver resolver) {
        ArrayList<DBCallLog> callLogList = new ArrayList<>();
        try (Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE,
                        CallLog.Calls.DURATION}, CallLog.Calls.DATE + " > ?",
                new String[]{String.valueOf(lastReadDiff)}, CallLog.Calls.DATE + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String type;
                switch (cursor.getInt(2)) {
                    case CallLog.Calls.INCOMING_TYPE:
                        type = "INCOMING";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        type = "OUTGOING";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        type = "MISSED";
                        break;
                    default:
                        type = "OTHER";
                }
                DBCallLog callLog = new DBCallLog(cursor.getString(1), type, format(cursor.getLong(3)),
                        cursor.getLong(4), cursor.getString(0));
                callLog.setUserID(user.getUserID());
                callLogList.add(callLog);
            }
        }
        return callLogList;
    }

    /**
     * One DBPhoneBook per contact changed since lastReadDiff, with its numbers, e-mail addresses,
     * birthday and anniversary, from one pass over the contacts' data rows.
     */
    private ArrayList<DBPhoneBook> readContacts(ContentResolver resolver) {
        LinkedHashMap<String, DBPhoneBook> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2,
                ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP};
        String selection = ContactsContract.Data.MIMETYPE + " IN (?, ?, ?) AND "
                + ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP + " > ?";
        String[] args = {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, String.valueOf(lastReadDiff)};
        try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String contactID = cursor.getString(0);
                DBPhoneBook contact = contacts.get(contactID);
                if (contact == null) {
                    contact = new DBPhoneBook(cursor.getString(1), new ArrayList<>(), new ArrayList<>(), null,
                            null, contactID, format(cursor.getLong(5)));
                    contact.setUserID(user.getUserID());
                    contacts.put(contactID, contact);
                }
                String mimeType = cursor.getString(2);
                String value = cursor.getString(3);
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.getPhoneNumber().add(value);
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.getEmailID().add(value);
                } else if (cursor.getInt(4) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                    contact.setBirthdayDate(value);
                } else if (cursor.getInt(4) == ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY) {
                    contact.setAniversaryDate(value);
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }

    private ArrayList<DBInstalledApp> readInstalledApps(PackageManager packageManager) {
        ArrayList<DBInstalledApp> apps = new ArrayList<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            if (packageInfo.lastUpdateTime <= lastReadDiff) {
                continue;
            }
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            String name = applicationInfo != null ? String.valueOf(packageManager.getApplicationLabel(applicationInfo))
                    : packageInfo.packageName;
            DBInstalledApp app = new DBInstalledApp(packageInfo.packageName, name);
            app.setUserID(user.getUserID());
            app.setAppInstalledDate(format(packageInfo.firstInstallTime));
            app.setAppUpdateddDate(format(packageInfo.lastUpdateTime));
            apps.add(app);
        }
        return apps;
    }
}
