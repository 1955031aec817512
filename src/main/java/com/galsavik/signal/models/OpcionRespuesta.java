package com.galsavik.signal.models;

/**
 * One answer of the survey, as stored under encuesta/pregunta1/respuestas/&lt;id&gt;. The field names
 * are the database's keys.
 */
public class OpcionRespuesta {
    private String id;
    private String opcion_inglés;
    private String opcion_español;

    public OpcionRespuesta() {
    }

    public String getId() {
        return id;
    }

    public String getOpcion_inglés() {
        return opcion_inglés;
    }

    public String getOpcion_español() {
        return opcion_español;
    }
}
