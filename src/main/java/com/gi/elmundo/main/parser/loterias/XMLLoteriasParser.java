/*
 * Turns two XML lottery feeds into lists of winner objects: one for the list of all games and one
 * for the Once draws. Each parse method builds a DOM from the response string, walks the elements
 * found by tag name, copies their child text or attributes into a new object per element and
 * appends it to a list. Both return null for an empty response or when the DOM cannot be built,
 * and an empty list when no matching tags exist. The JSON overload returns null.
 */
package com.gi.elmundo.main.parser.loterias;

import android.text.TextUtils;

import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.datatypes.loterias.PremioLoteria;
import com.gi.elmundo.main.datatypes.loterias.ResultadoLoteria;
import com.gi.elmundo.main.datatypes.loterias._LoteriaTodosJuegosGanador;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parse XML loterias y parse XML Once
 *
 */
public class XMLLoteriasParser extends LoteriasParser {

    /**
     * Builds one _LoteriaTodosJuegosGanador per Juego element, each holding its Resultados and
     * Premios children as lists.
     */
    @Override
    public List<_LoteriaTodosJuegosGanador> parseTodasLoteriasList(String response) {
        // Stays null unless parsing succeeds, so callers must handle a null return.
        List<_LoteriaTodosJuegosGanador> result = null;
        if (TextUtils.isEmpty(response)) {
            return result;
        }

        StringReader xmlReader = new StringReader(response);
        try {
            // Parsear XML
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            InputSource is = new InputSource(new StringReader(response));

            // Throws SAXException on malformed XML, which the catch below turns into a null
            // result.
            Document doc = db.parse(is);
            // Puts the tree in normal form, merging adjacent text nodes, before any text content
            // is read.
            doc.normalizeDocument();

            //	Obtener datos
            // El objeto
            _LoteriaTodosJuegosGanador ganador = new _LoteriaTodosJuegosGanador();
            // La lista con todos los objetos
            result = new ArrayList<_LoteriaTodosJuegosGanador>();
            // Los objetos internos
            ResultadoLoteria resultado = new ResultadoLoteria();
            // These holders are reused across the loop: each is replaced by a new instance right
            // after it is added to a list.
            PremioLoteria premio = new PremioLoteria();
            // La etiqueta para buscar y el nodo que se lee
            NodeList nodes;
            Node elemento;

            // obtenemos todos los elementos del XML que se llamen "Juego"
            NodeList juegos = doc.getElementsByTagName("Juego");
            // Leer todos los juegos encontrados
            for (int s = 0; s < juegos.getLength(); s++) {
                elemento = juegos.item(s);
                // getElementsByTagName returns only elements, so this check always passes and each
                // Juego yields one list entry.
                if (elemento.getNodeType() == Node.ELEMENT_NODE) {
                    // Cojer elemento actual e inicializar
                    Element elem = (Element) elemento;

                    // Obtenemos todos los datitos del XML y les ponemos a texto atributos
                    ganador.setId(elem.getElementsByTagName("IdJuego").item(0).getTextContent());
                    // Each of these tags is required in every Juego, since item(0) is read without
                    // a length check; only the first match of each tag is used.
                    ganador.setNombreJuego(elem.getElementsByTagName("NombreJuego").item(0).getTextContent());
                    ganador.setIdSorteo(elem.getElementsByTagName("IdSorteo").item(0).getTextContent());
                    ganador.setFecha(elem.getElementsByTagName("Fecha").item(0).getTextContent());
                    ganador.setCompActivo(elem.getElementsByTagName("comp_activo").item(0).getTextContent());
                    ganador.setTitular(elem.getElementsByTagName("Titular").item(0).getTextContent());

                    //Obtenemos el nodo de los resultados de la loteria
                    nodes = elem.getElementsByTagName("Resultados").item(0).getChildNodes();
                    // Solo si hay al menos un nodo hijo
                    if (nodes.getLength() > 0) {
                        // Child nodes include the whitespace text between tags; for
                        // "<Resultados>\n<R/>\n<R/>\n</Resultados>" the length is 5, but only the
                        // 2 element nodes become results.
                        for (int i = 0; i < nodes.getLength(); i++) {
                            elemento = nodes.item(i);
                            if (elemento.getNodeType() == Node.ELEMENT_NODE) {
                                Element hijo = (Element) elemento;
                                // getAttribute returns an empty string, not null, for an absent
                                // attribute, so a result without Equipo1 stores "".
                                resultado.setOrden(hijo.getAttribute("Orden"));
                                resultado.setValor(hijo.getAttribute("Valor"));
                                resultado.setSignificado(hijo.getAttribute("Significado"));
                                resultado.setEquipo1(hijo.getAttribute("Equipo1"));
                                resultado.setEquipo2(hijo.getAttribute("Equipo2"));
                                resultado.setGolesEquipo1(hijo.getAttribute("GolesEquipo1"));
                                resultado.setGolesEquipo2(hijo.getAttribute("GolesEquipo2"));
                                // The list is created lazily, so a game with no element children
                                // under Resultados keeps a null results list.
                                if (ganador.getResultados() == null) {
                                    ganador.setResultados(new ArrayList<ResultadoLoteria>());
                                }
                                ganador.getResultados().add(resultado);
                                // A new instance is needed so each list entry is a distinct
                                // object; reusing one would make every entry show the last child's
                                // values.
                                resultado = new ResultadoLoteria();
                            }
                        }
                    }

                    // Obtenemos el nodo de premios
                    Node premios = elem.getElementsByTagName("Premios").item(0);
                    premios.getNodeName();
                    nodes = premios.getChildNodes();
                    // Same walk as for Resultados: only element children become PremioLoteria
                    // entries, and missing attributes are read as empty strings; the premios list
                    // also stays null when there are none.
                    if (nodes.getLength() > 0) {
                        for (int i = 0; i < nodes.getLength(); i++) {
                            elemento = nodes.item(i);
                            if (elemento.getNodeType() == Node.ELEMENT_NODE) {
                                Element hijo = (Element) elemento;
                                premio.setCategoria(hijo.getAttribute("Categoria"));
                                premio.setImporteEuros(hijo.getAttribute("ImporteEuros"));
                                premio.setAcertantes(hijo.getAttribute("Acertantes"));
                                premio.setNumeroPremiado(hijo.getAttribute("NumeroPremiado"));
                                if (ganador.getPremios() == null) {
                                    ganador.setPremios(new ArrayList<PremioLoteria>());
                                }
                                ganador.getPremios().add(premio);
                                premio = new PremioLoteria();
                            }
                        }
                    }
                    // Terminar de leer cosas del XML
                    ganador.setEnlace(elem.getElementsByTagName("enlace").item(0).getTextContent());
                }
                // ganador is replaced right after being added, so no two games share an instance.
                result.add(ganador);
                // Nuevo objeto para el siguiente juego
                ganador = new _LoteriaTodosJuegosGanador();
            }
        } catch (IOException | SAXException | ParserConfigurationException e) {
            e.printStackTrace();
            // Discards any partly built list, so a failure is reported only as null.
            result = null;
        } finally {
            // An exception from closing is only printed and does not change the returned value.
            try {
                xmlReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null for empty input or a parse failure, an empty list when the document has no Juego
        // tags.
        return result;
    }

    /**
     * Builds one LoteriaOnceGanador per item element from its tipo, fecha, numero, serie,
     * importebote and optional adic children.
     */
    @Override
    public List<LoteriaOnceGanador> parseLoteriasOnceList(String response) {
        List<LoteriaOnceGanador> result = null;
        if (TextUtils.isEmpty(response)) {
            return result;
        }

        // Leemos el XML
        StringReader xmlReader = new StringReader(response);
        try {
            // Parsear XML
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            InputSource is = new InputSource(new StringReader(response));

            
            // Same DOM setup and error handling as the all-games parser.
            Document doc = db.parse(is);
            doc.normalizeDocument();

            //	Obtener datos
            // El objeto
            LoteriaOnceGanador ganador = new LoteriaOnceGanador();
            // La lista con todos los objetos
            result = new ArrayList<LoteriaOnceGanador>();
            // Los objetos internos
            ResultadoLoteria resultado = new ResultadoLoteria();
            PremioLoteria premio = new PremioLoteria();
            // El nodo que se lee
            Node elemento;

            // obtenemos todos los elementos del XML que se llamen "item"
            NodeList juegos = doc.getElementsByTagName("item");
            // Leer todos los juegos encontrados
            for (int s = 0; s < juegos.getLength(); s++) {
                elemento = juegos.item(s);
                if (elemento.getNodeType() == Node.ELEMENT_NODE) {
                    // Cojer elemento actual e inicializar
                    Element elem = (Element) elemento;

                    // Obtenemos todos los datitos del XML y les ponemos a texto atributos
                    ganador.setTipo(elem.getElementsByTagName("tipo").item(0).getTextContent());
                    // Like tipo above, fecha, numero, serie and importebote are required in every
                    // item, since item(0) is read unchecked; the text is stored as is, without
                    // trimming or conversion.
                    ganador.setFecha(elem.getElementsByTagName("fecha").item(0).getTextContent());
                    ganador.setNumero(elem.getElementsByTagName("numero").item(0).getTextContent());
                    ganador.setSerie(elem.getElementsByTagName("serie").item(0).getTextContent());
                    ganador.setBote(elem.getElementsByTagName("importebote").item(0).getTextContent());
                    // adic is optional: it is read only when at least one adic tag exists under
                    // this item, otherwise the field keeps its default.
                    if (elem.getElementsByTagName("adic").getLength() > 0)
                        ganador.setAdic(elem.getElementsByTagName("adic").item(0).getTextContent());

                }
                // Every item element, at any depth in the document, contributes one entry in
                // document order.
                result.add(ganador);
                // Nuevo objeto para el siguiente elemento
                ganador = new LoteriaOnceGanador();
                
                
            }
        } catch (IOException | SAXException | ParserConfigurationException e) {
            e.printStackTrace();
            result = null;
        } finally {
            try {
                xmlReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null for empty input or a parse failure, otherwise a list with one entry per item
        // element.
        return result;
    }

    /**
     * This XML parser does not handle the JSON form: any object yields null.
     */
    @Override
    public LoteriaGanador parseTodasLoteriasList(JSONObject object) {
        return null;
    }
}
