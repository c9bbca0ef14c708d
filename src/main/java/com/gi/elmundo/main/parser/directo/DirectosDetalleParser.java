/*
 * Declares the parsing contract for live-event detail feeds and picks an implementation by feed
 * format. Callers get a parser from getInstance with a TypeService and then call the parse method
 * that fits the payload: an event list, a single event, circuit or lap data, a narration, a race
 * stage or a competition. Each call gets its input as a string argument.
 */
package com.gi.elmundo.main.parser.directo;

import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.json.JSONException;
import org.xml.sax.SAXException;

public abstract class DirectosDetalleParser {
    public static final int DEFAULT_PARSER_LIMIT = -1;

    /**
     * Each call builds a new parser object, so callers do not share parser state. JSON maps to
     * JSONDirectoParser. XML and any other branch fall back to XMLDirectosDetalleParser.
     */
    public static DirectosDetalleParser getInstance(TypeService typeService) {
        DirectosDetalleParser directosDetallesParser;
        switch (typeService) {
            case JSON:
                directosDetallesParser = new JSONDirectoParser();
                break;
            case XML:
                directosDetallesParser = new XMLDirectosDetalleParser();
                break;
            default:
                directosDetallesParser = new XMLDirectosDetalleParser();
                break;
        }
        return directosDetallesParser;
    }

    public abstract ArrayList<Object> parseEventosList(String input, HashMap<String, List<Regla>> reglas);

    public abstract Object parseEventoItem(String cmsId, HashMap<String, List<Regla>> reglas);

    public abstract String[] parseCircuito(String cmsId);

    public abstract String[] parseNumVueltas(String cmsId);

    /**
     * This is the only method here that declares checked exceptions, covering both JSON and
     * XML/DOM failures, so callers must handle or propagate them.
     */
    public abstract Narracion parseNarracion(String id, String xml, boolean limit) throws JSONException, ParserConfigurationException, TransformerException, SAXException, IOException;

    public abstract Etapa parseEtapaItem(String xml);

    public abstract Competicion parseCompetition(String xml);

    public enum TypeService {
        JSON(0),
        XML(1);

        /**
         * The numeric code is fixed per constant (JSON is 0, XML is 1) and has no setter.
         */
        private int value;

        TypeService(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
