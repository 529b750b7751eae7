/*
 * Captures HashMap<String, String> as a Gson TypeToken so Gson can rebuild a string-to-string map
 * despite type erasure.
 */
package com.lanvitro.customer.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class UploadedStatementsMapTypeToken extends TypeToken<HashMap<String, String>> {
    final UploadBankStatementFragment fragment;
    UploadedStatementsMapTypeToken(UploadBankStatementFragment f) {
        super();
        fragment = f;
    }
}
