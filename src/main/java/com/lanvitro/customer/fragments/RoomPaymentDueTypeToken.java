/*
 * Captures RoomPaymentDue as a Gson TypeToken so it can be passed where Gson expects a Type.
 */
package com.lanvitro.customer.fragments;

import com.google.gson.reflect.TypeToken;
import com.lanvitro.customer.room.data.RoomPaymentDue;

class RoomPaymentDueTypeToken extends TypeToken<RoomPaymentDue> {
    final PaymentFragment fragment;
    RoomPaymentDueTypeToken(PaymentFragment f) {
        super();
        fragment = f;
    }
}
