/*
 * Subclassing keeps HashMap<String, Integer> visible at runtime, so Gson can deserialize maps with
 * those key and value types.
 */
package com.lanvitro.customer.utility;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringIntegerMapTypeToken extends TypeToken<HashMap<String, Integer>> {
}
