/*
 * Turns one school entry of a ranking JSON list into a SchoolRanking, pairing its text fields with
 * the position and trend supplied by the caller and rewriting its link so it names a JSON resource
 * instead of an HTML page.
 */
package com.gi.elmundo.main.parser.clasificacion;

import com.gi.elmundo.main.datatypes.colegios.SchoolRanking;

import org.json.JSONObject;

public class JSONClassificationSchoolParser extends ClasificacionColegiosListParser {


    /**
     * Null input gives null; any key that is missing or JSON null becomes an empty string, so the
     * SchoolRanking never gets null text.
     */
    public SchoolRanking parseColegio(JSONObject colegioObject,String evolucion, int posicion) {

        if(colegioObject != null){
            String id = colegioObject.isNull("id") ? "" : colegioObject.optString("id");
            String nombre = colegioObject.isNull("nombre") ? "" : colegioObject.optString("nombre");
            String provincia = colegioObject.isNull("provincia") ? "" : colegioObject.optString("provincia");
            String tipo = colegioObject.isNull("tipo") ? "" : colegioObject.optString("tipo");
            String orientacion = colegioObject.isNull("orientacion") ? "" : colegioObject.optString("orientacion");
            String modalidad = colegioObject.isNull("modalidad") ? "" : colegioObject.optString("modalidad");
            String url = colegioObject.isNull("url") ? "" : colegioObject.optString("url");
            // The stored link is the rewritten one, never the raw value.
            url = getUrlParser(url);

            String puntuacion = colegioObject.isNull("puntuacion") ? "": colegioObject.optString("puntuacion");

            // The position goes in twice, as given and minus one, so position 5 is passed as 5 and
            // 4.
            SchoolRanking colegio = new SchoolRanking(
                    id,nombre, posicion,posicion-1,provincia,tipo,orientacion,modalidad,puntuacion, url, evolucion);


            return colegio;
        }
        return null;
    }

    public static String getUrlParser(String url){

        // Every occurrence is replaced, so "a.html" becomes "a.json"; an empty url stays empty.
        url = url.replace("www.elmundo.es","e00-elmundo.uecdn.es");
        url = url.replace(".html",".json");

        return url;
    }

}
