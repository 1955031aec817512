/*
 * Shared constant values. They are two integer screen indices, string keys for survey parameters,
 * languages, question text, answer options and question modes, and keys for bundle arguments,
 * fragment tags and saved signal, Wi-Fi, scan and network-type values.
 */
package com.galsavik.signal.utils;

public class Constantes {
    /**
     * These two indices differ, so code can switch on them to tell the two screens apart.
     */
    public static final int MAIN=0;
    public static final int HISTORY=1;

    public static final String PARAM_ENCUESTA="encuesta";
    public static final String PARAM_CANTIDAD="cantidad";
    public static final String PARAM_CANTIDAD_RESPONDIDA="cantidad_respondida";

    /**
     * Both the identifiers and the values of these two keys contain accented letters, so any key
     * stored under them must be written and read in the same encoding.
     */
    public static final String PARAM_INGLÉS="inglés";
    public static final String PARAM_ESPAÑOL="español";
    public static final String PARAM_OTRO_IDIOMA="otro_idioma";
    public static final String PARAM_PREGUNTA_ES="pregunta_español";
    public static final String PARAM_PREGUNTA_EN="pregunta_inglés";
    public static final String PARAM_RESPUESTAS="respuestas";
    public static final String OPTION_OTHER="opcion_otra";
    public static final String OPTION_01="opcion_01";
    public static final String OPTION_02="opcion_02";
    public static final String OPTION_03="opcion_03";
    public static final String OPTION_04="opcion_04";
    /**
     * The value is a fixed key, so every lookup through it reaches the same entry.
     */
    public static final String CURRENT_QUESTION="pregunta1";
     public static final String QUESTION_MODE_NORMAL="QUESTION_MODE_NORMAL";
    public static final String QUESTION_MODE_CUSTOM="QUESTION_MODE_CUSTOM";

    public static final String BUNDLE_TAG="tag";
    public static final String BUNDLE_FRAGMENT="fragment";
    public static final String TAG_FRAGMENT="TAG_FRAGMENTS";
    public static final String SIGNAL_SAVED = "signal";
    /**
     * The string value is spelled differently from the constant's name, so callers must go through
     * the constant and not retype the text.
     */
    public static final String SIGNAL_WIFI_SAVED = "singal_wifi";
    public static final String WIFI_SCAN_SAVED = "wifi_scan";
    public static final String WIFI_SAVED = "wifi";
    public static final String NETWORK_TYPE_SAVED = "networkType";
}
