/*
 * Subclasses Gson's TypeToken so that the full type ArrayList<RoomPaymentDue> survives erasure and
 * Gson can build typed list elements.
 */
package com.lanvitro.customer.fragments;

import com.google.gson.reflect.TypeToken;
import com.lanvitro.customer.room.data.RoomPaymentDue;

import java.util.ArrayList;

class RoomPaymentDueListTypeToken extends TypeToken<ArrayList<RoomPaymentDue>> {
    final FutureEmiFragment fragment;
    RoomPaymentDueListTypeToken(FutureEmiFragment f) {
        super();
        fragment = f;
    }
}
