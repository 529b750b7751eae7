package com.crashlytics.android.core;

import java.io.IOException;

/**
 * Values are fixed at construction, so each writeTo call passes the same four to
 * Ga.writeBeginSession.
 */
class z implements W.b {
    final String b;
    final W d;
    final String a;
    final long c;

    z(W sessionWriter, String sessionId, String generator, long timestamp) {
        this.d = sessionWriter;
        this.a = sessionId;
        this.b = generator;
        this.c = timestamp;
    }

    @Override
    public void writeTo(h writer) throws IOException {
        Ga.writeBeginSession(writer, this.a, this.b, this.c);
    }
}
