/*
 * Gson type token for HashMap<String, String>, which lets JSON be parsed into a string map despite
 * generic type erasure.
 */
package com.lanvitro.customer.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    final SubsequentLoanUploadBSFragment subsequentUploadFragment;

    StringMapTypeToken(SubsequentLoanUploadBSFragment fragment) {
        subsequentUploadFragment = fragment;
    }
}
