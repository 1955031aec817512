/*
 * Caches one boolean flag from the app's private preferences in static fields, shared by every
 * caller. init reads it, defaulting to true when the key is absent, and setShowEncuesta updates
 * the cache and writes it back. init must run before setShowEncuesta, because saving goes through
 * the preferences object that init stores.
 */
package com.galsavik.signal.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    private static final String KEY_ENCUESTA = "orderFisrtName";
    private static final String SESSION_PREFERENCES = "sessionData";

    private static SharedPreferences preferences;
    private static boolean showEncuesta;


    public Session() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SESSION_PREFERENCES, Context.MODE_PRIVATE);
        showEncuesta = preferences.getBoolean(KEY_ENCUESTA, true);

    }

    private static void save(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();

        if (value instanceof String) {
            editor.putString(key, value.toString());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
        }
        editor.apply();
    }

    private static void save(String key, boolean boolValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, boolValue);
        editor.apply();
    }

    public static boolean isShowEncuesta() {
        return showEncuesta;
    }

    public static void setShowEncuesta(boolean showEncuesta) {
        Session.showEncuesta = showEncuesta;
        // apply writes asynchronously, so the cached field is already current while the write is
        // still pending.
        save(KEY_ENCUESTA, Session.showEncuesta);
    }

}
