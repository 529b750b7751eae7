package com.crashlytics.android.core;

import android.annotation.SuppressLint;

import io.fabric.sdk.android.services.persistence.PreferenceStore;
import io.fabric.sdk.android.services.persistence.PreferenceStoreImpl;

@SuppressLint({"CommitPrefEdits"})
class za {
    private final CrashlyticsCore b;
    private final PreferenceStore a;

    public za(PreferenceStore preferenceStore, CrashlyticsCore core) {
        this.a = preferenceStore;
        this.b = core;
    }

    public static za create(PreferenceStore preferenceStore, CrashlyticsCore core) {
        return new za(preferenceStore, core);
    }

    void a(boolean alwaysSendReports) {
        this.a.save(this.a.edit().putBoolean("always_send_reports_opt_in", alwaysSendReports));
    }

    boolean a() {
        PreferenceStore oldCrashlyticsStore;
        boolean alwaysSendReportsOptedIn = false;
        // Migration runs only once: the completion flag is saved afterwards, so later calls just
        // read this store.
        if (!this.a.get().contains("preferences_migration_complete")) {
            oldCrashlyticsStore = new PreferenceStoreImpl(this.b);
            // Copies from the old store only when this store has no value, so an existing choice
            // is never overwritten.
            if (!this.a.get().contains("always_send_reports_opt_in") && oldCrashlyticsStore.get().contains("always_send_reports_opt_in")) {
                alwaysSendReportsOptedIn = true;
            }
            if (alwaysSendReportsOptedIn) {
                this.a.save(this.a.edit().putBoolean("always_send_reports_opt_in", oldCrashlyticsStore.get().getBoolean("always_send_reports_opt_in", false)));
            }
            this.a.save(this.a.edit().putBoolean("preferences_migration_complete", true));
        }
        // False when neither store ever held a value.
        return this.a.get().getBoolean("always_send_reports_opt_in", false);
    }
}
