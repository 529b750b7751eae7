// Stand-in for Crashlytics' obfuscated session-record writer (com.crashlytics.android.core.Ga, not
// served): writes the begin-session record's fields in order.
package com.crashlytics.android.core;

import java.io.IOException;

class Ga {
    static void writeBeginSession(h writer, String sessionId, String generator, long startedAtSeconds) throws IOException {
        writer.writeUTF(sessionId);
        writer.writeUTF(generator);
        writer.writeLong(startedAtSeconds);
        writer.flush();
    }
}
