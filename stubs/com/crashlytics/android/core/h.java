// Stand-in for Crashlytics' obfuscated session-file writer (com.crashlytics.android.core.h, not
// served): a data stream over the session file.
package com.crashlytics.android.core;

import java.io.DataOutputStream;
import java.io.OutputStream;

class h extends DataOutputStream {
    h(OutputStream out) {
        super(out);
    }
}
