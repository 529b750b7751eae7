// Stand-in for Crashlytics' obfuscated session writer (com.crashlytics.android.core.W, not
// served): holds the callback type that writes one part of a session file.
package com.crashlytics.android.core;

import java.io.IOException;

class W {
    interface b {
        void writeTo(h writer) throws IOException;
    }
}
