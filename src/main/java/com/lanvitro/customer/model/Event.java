/*
 * A message object that pairs a string key with one optional payload, such as a URL, a count, a
 * Bundle, a credentials provider, RefData, a map or any Object. Each constructor other than the
 * three-argument one sets the key plus one payload, and leaves every other field at its Java
 * default of null, false or 0. A receiver has to branch on getKey() to know which getter holds
 * data, since nothing in the object records which payload was filled. Setters can fill further
 * fields after construction.
 */
package com.lanvitro.customer.model;

import android.os.Bundle;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import java.util.HashMap;

public class Event {
    private CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider;
    private RefData refData;
    private boolean isRefDataAvailable;
    private String key;
    private String url;
    private HashMap<String, String> uploadedFileURL;
    /**
     * Untyped payload: callers must cast the result of getObject() back to whatever type they put
     * in.
     */
    private Object object;
    private int count;
    private Bundle bundle;
    /**
     * A raw HashMap, so neither keys nor values are type-checked at compile time, unlike
     * uploadedFileURL.
     */
    private HashMap aadharHashMap;
    private String value;
    private String message;

    /**
     * The only constructor that sets value and message. It has three String parameters, so it
     * cannot clash with the two-argument overloads.
     */
    public Event(String key, String value, String message) {
        this.key = key;
        this.value = value;
        this.message = message;
    }

    public HashMap getAadharHashMap() {
        return aadharHashMap;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public CognitoCachingCredentialsProvider getCognitoCachingCredentialsProvider() {
        return cognitoCachingCredentialsProvider;
    }

    public int getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public RefData getRefData() {
        return refData;
    }

    public HashMap<String, String> getUploadedFileURL() {
        return uploadedFileURL;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public boolean isRefDataAvailable() {
        return isRefDataAvailable;
    }

    public void setAadharHashMap(HashMap aadharHashMap) {
        this.aadharHashMap = aadharHashMap;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setCognitoCachingCredentialsProvider(CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
        this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setRefData(RefData refData) {
        this.refData = refData;
    }

    public void setRefDataAvailable(boolean refDataAvailable) { this.isRefDataAvailable = refDataAvailable; }

    public void setUploadedFileURL(HashMap<String, String> uploadedFileURL) { this.uploadedFileURL = uploadedFileURL; }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints every field, calling each payload's own toString(), so null payloads appear as
     * "null".
     */
    @Override
    public String toString() {
        return "Event{" +
                ", cognitoCachingCredentialsProvider=" + cognitoCachingCredentialsProvider +
                ", refData=" + refData +
                ", isRefDataAvailable=" + isRefDataAvailable +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", uploadedFileURL=" + uploadedFileURL +
                ", object=" + object +
                ", count=" + count +
                ", bundle=" + bundle +
                ", aadharHashMap=" + aadharHashMap +
                ", value='" + value + '\'' +
                ", message=" + message +
                '}';
    }

    /**
     * Key-only event: every payload field keeps its default.
     */
    public Event(String key) {
        this.key = key;
    }

    public Event(boolean isRefDataAvailable, String key) {
        this.isRefDataAvailable = isRefDataAvailable;
        this.key = key;
    }

    /**
     * Argument order matters: (Object, String) treats the second argument as the key. A HashMap
     * first argument picks the more specific HashMap overload below.
     */
    public Event(Object object, String key) {
        this.object = object;
        this.key = key;
    }

    public Event(CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider, String key) {
        this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
        this.key = key;
    }

    public Event(RefData refData, String key) {
        this.refData = refData;
        this.key = key;
    }

    /**
     * Two String arguments always select this overload, because it is more specific than (String,
     * Object). So new Event("k", "v") sets url, not object. To store a String in object, cast it
     * to Object.
     */
    public Event(String key, String url) {
        this.key = key;
        this.url = url;
    }


    /**
     * An int literal such as new Event("k", 3) selects this overload ahead of (String, Object),
     * because matching without boxing is tried first.
     */
    public Event(String key , int count) {
        this.key = key;
        this.count = count;
    }

    /**
     * Chosen over (Object, String) whenever the static type of the first argument is
     * HashMap<String, String>.
     */
    public Event(HashMap<String, String> uploadedFileURL, String key) {
        this.uploadedFileURL = uploadedFileURL;
        this.key = key;
    }

    public Event(String key, Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }

    /**
     * With a key first, a HashMap argument lands here in aadharHashMap, not in object.
     */
    public Event(String key, HashMap aadharHashMap) {
        this.key = key;
        this.aadharHashMap = aadharHashMap;
    }

    /**
     * Reached only when the second argument's static type is not String, int, Bundle or HashMap,
     * because those types pick the more specific overloads above.
     */
    public Event(String key, Object object) {
        this.key = key;
        this.object = object;
    }
}
