/*
 * Reads the device's preferred language from the resources' configuration and returns it as a BCP
 * 47 language tag.
 */
package com.zalvono.sylib.util;

import android.content.Context;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Language codes of the device.
 */
public final class ISOUtils {
    private ISOUtils() {
    }

    /**
     * The first language of the device's configuration as a language tag, e.g. "en-US" or
     * "zh-TW", in the form used by an Accept-Language header.
     */
    public static String getLanguageString(Context context) {
        Locale locale;
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        // An empty locale list falls back to the JVM default locale, so a tag is always returned.
        if (!locales.isEmpty()) {
            locale = locales.get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.toLanguageTag();
    }
}
