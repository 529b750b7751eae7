package com.lanvitro.customer.services;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lanvitro.customer.utility.SharedPrefUtil;

import java.util.Locale;

/**
 * Applies the language the user chose to a context's resources. The language is SharedPrefUtil's
 * current language, read through the context given to setLocale, so this works in
 * attachBaseContext, before NiraApplication.getInstance() is set.
 */
public class LocaleManager {

    /**
     * NiraApplication builds it with its base context; nothing needs keeping.
     */
    public LocaleManager(Context context) {
    }

    /**
     * Applies the stored language to the given context and returns that context. With no stored
     * language the device language stays.
     */
    public Context setLocale(Context c) {
        return updateResources(c, SharedPrefUtil.getCurrentLanguage(c));
    }

    /**
     * Stores language as the current language and applies it to the given context.
     */
    public Context setNewLocale(Context c, String language) {
        SharedPrefUtil.saveCurrentLanguage(language);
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
