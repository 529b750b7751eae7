package com.lanvitro.customer.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type for parsing JSON into HashMap<String, String>; a plain HashMap class would lose the
 * generic parameters.
 */
class StringMapTypeToken2 extends TypeToken<HashMap<String, String>> {
    final UploadBankStatementFragment fragment;
    StringMapTypeToken2(UploadBankStatementFragment f) {
        super();
        fragment = f;
    }
}
