package com.lanvitro.customer.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user chose to a context's resources. The language is kept under
 * "current_language" in the "NIRA_PREF" preferences, where SharedPrefUtil keeps the current
 * language. They are read through the context given here, so this works in attachBaseContext,
 * before NiraApplication.getInstance() is set.
 */
public class LocaleManager {

    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = context.getSharedPreferences("NIRA_PREF", Context.MODE_PRIVATE);
    }

    /**
     * Applies the stored language to the given context and returns that context. With no stored
     * language the device language stays.
     */
    public Context setLocale(Context c) {
        return updateResources(c, prefs.getString("current_language", null));
    }

    /**
     * Stores language as the current language and applies it to the given context.
     */
    public Context setNewLocale(Context c, String language) {
        prefs.edit().putString("current_language", language).apply();
        return updateResources(c, language);
    }

    private Context updateResources(Context c, String language) {
        if (language == null || language.trim().isEmpty()) {
            return c;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = c.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return c;
    }
}
