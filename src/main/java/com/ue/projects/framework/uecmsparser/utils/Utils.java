/*
 * Static helpers that turn CMS body HTML into a list of Paragraph cells, plus small JSON,
 * test-asset and URL-extension helpers. In getCells, text may first pass through
 * createParagraphsFromString, which applies the ValidacionHtml replacements and wraps loose lines
 * via transformHtmlIntoParrafo. HtmlCleaner then repairs the markup and PrettyXmlSerializer writes
 * it back as XML text. A SAX parse of that text drives an HTMLRecursiveHandler, which builds the
 * cells from the rule and exception maps.
 */
package com.ue.projects.framework.uecmsparser.utils;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.uecmsparser.datatypes.ValidacionHtml;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.parsers.html.HTMLRecursiveHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerException;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.PrettyXmlSerializer;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.audit.ErrorType;
import org.htmlcleaner.audit.HtmlModificationListener;
import org.htmlcleaner.conditional.ITagNodeCondition;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class Utils {

    public static final String TAG = "Utils";

    /**
     * Nothing is caught here; parser setup and parse failures reach the caller. The cells are
     * copied into a new ArrayList before handler.release() runs, so the caller gets a list
     * separate from the handler's own. validaciones is only read when esHtmlConBajas is true.
     */
    public static List<Paragraph> getCells(String text,
                                           HashMap<String, List<Regla>> madeMap,
                                           List<ValidacionHtml> validaciones,
                                           Map<String, String> exceptionMap,
                                           boolean esHtmlConBajas) throws IOException,
            ParserConfigurationException, SAXException, TransformerException {
        CleanerProperties props = new CleanerProperties();
        // Entities become characters, reserved characters become numeric references, and comments
        // and the XML declaration are dropped. Unknown tags are not kept as text content.
        props.setTranslateSpecialEntities(true);
        props.setTransResCharsToNCR(true);
        props.setOmitComments(true);
        props.setOmitXmlDeclaration(true);
        props.setUseCdataForScriptAndStyle(false);
        props.setTreatUnknownTagsAsContent(false);
        // The listener only logs the affected node's name at debug level and does not change what
        // the cleaner does.
        props.addHtmlModificationListener(
                new HtmlModificationListener() {
                    @Override
                    public void fireHtmlError(boolean b, TagNode tagNode, ErrorType errorType) {
                        Log.d(TAG, "fireHtmlError: " + tagNode.getName());
                    }

                    @Override
                    public void fireUglyHtml(boolean b, TagNode tagNode, ErrorType errorType) {
                        Log.d(TAG, "fireUglyHtml: " + tagNode.getName());
                    }

                    @Override
                    public void fireConditionModification(ITagNodeCondition iTagNodeCondition,
                                                          TagNode tagNode) {
                        Log.d(TAG, "fireConditionModification: " + tagNode.getName());
                    }

                    @Override
                    public void fireUserDefinedModification(boolean b, TagNode tagNode,
                                                            ErrorType errorType) {
                        Log.d(TAG, "fireUserDefinedModification: " + tagNode.getName());
                    }
                });


        String finalText;
        if (esHtmlConBajas) {
            finalText = Utils.createParagraphsFromString(text, validaciones);
        } else {
            finalText = text;
        }

        HtmlCleaner cleaner = new HtmlCleaner(props);
        TagNode node = cleaner.clean(finalText);

        PrettyXmlSerializer ser = new PrettyXmlSerializer(props);
        String textCorrected = ser.getAsString(node);
        InputSource is = new InputSource();
        is.setEncoding("UTF-8");
        is.setCharacterStream(new StringReader(textCorrected));

        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();

        XMLReader xr = sp.getXMLReader();
        HTMLRecursiveHandler handler = new HTMLRecursiveHandler(madeMap, exceptionMap);
        xr.setContentHandler(handler);
        xr.parse(is);

        ArrayList<Paragraph> result = new ArrayList<>();
        result.addAll(handler.getAllCells());
        handler.release();
        return result;
    }

    /**
     * Reads the class-path resource under assets/ through the given class's loader. A newline is
     * appended after every line, so CRLF endings come out as \n. An IOException is printed and the
     * text read so far is returned.
     */
    public static String getResourceFromTestAssets(Class context, String filename) {
        String path = "assets/" + filename;
        InputStream json = context.getClassLoader().getResourceAsStream(path);
        BufferedReader in = new BufferedReader(new InputStreamReader(json));
        String line;
        StringBuilder response = new StringBuilder();
        try {
            while ((line = in.readLine()) != null) {
                response.append(line);
                response.append('\n');
            }
            json.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response.toString();
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so either case yields
     * "" rather than the text "null".
     */
    public static String optString(JSONObject json, String key) {
        if (json.isNull(key)) {
            return ("");
        }
        return json.optString(key);
    }

    /**
     * Any empty result, whether the key is missing, JSON null or a real empty string, falls back
     * to defValue; for {"a":""} and key a it returns defValue.
     */
    public static String optString(JSONObject json, String key, String defValue) {
        String resp = optString(json, key);
        return resp.equals("") ? defValue : resp;
    }

    /**
     * Replacements run in list order, each as a literal substitution on the previous result. The
     * text is then split on LF or CRLF, and each line is trimmed. Blank lines are dropped, and the
     * rest go through transformHtmlIntoParrafo and are joined with no separator. For example,
     * "Hola\n\n<h3>T</h3>" becomes "<p>Hola</p><h3>T</h3>".
     */
    private static String createParagraphsFromString(String text, List<ValidacionHtml> validaciones) {

        String newText = text;
        if (validaciones != null && validaciones.size() > 0) {
            for (ValidacionHtml validacion : validaciones) {
                if (!TextUtils.isEmpty(newText)) {
                    newText = newText.replace(validacion.getTag(), validacion.getReplacement());
                } else {
                    newText = text.replace(validacion.getTag(), validacion.getReplacement());
                }
            }
        } else {
            Log.e("PARSER", "VALIDACIONES HTML NO ENCONTRADAS");
        }

        String[] lines = newText.split("\\r?\\n");

        final StringBuilder result = new StringBuilder();

        for (String line : lines) {
            line = line.trim();
            if (line.length() > 0) {
                result.append(transformHtmlIntoParrafo(line));
            }
        }

        final String ret = result.toString();
        final int parrafo = result.indexOf("<p>");
        // Si el texto empieza sin etiqueta pero contiene párrafos, se envuelve en un párrafo
        if (parrafo >= 0 && parrafo != 0 && !result.substring(0, 1).equals("<")) {
            return "<p>".concat(result.toString()).concat("</p>");
        } else {
            return ret;
        }
    }

    /**
     * A line is kept as is only when the whole line matches: it starts with an opening or closing
     * tag whose name begins with a listed word, and it ends with '>'. Names match as prefixes, so
     * "<pre>x</pre>" is kept, while "Texto <b>x</b>" or "<span>a</span> b" is wrapped in a p
     * element.
     */
    private static String transformHtmlIntoParrafo(String text) {
        if (!text.matches("</?(" +
                "span|" +
                "blockquote|" +
                "h3|" +
                "noscript|" +
                "script|" +
                "p|" +
                "li|" +
                "ol|" +
                "ul|" +
                "dl|" +
                "dd|" +
                "dt|" +
                "snippet|" +
                "div|" +
                "aside|" +
                "figure|" +
                "iframe).*>") &&
                !TextUtils.isEmpty(text)) {
            return String.format("<p>%s</p>", text);
        } else {
            return text;
        }
    }

    /**
     * Only the URL's path is examined, so a query string does not matter. The comparison ignores
     * case, so a path ending in photo.JPG matches "jpg". A malformed URL prints its stack trace
     * and gives false.
     */
    public static boolean isExtension(String url, String extension) {
        try {
            return MimeTypeMap.getFileExtensionFromUrl(new URL(url).getPath()).equalsIgnoreCase(extension);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static class SepparatedTags {
        private String tag;
        private boolean newLineAfter;

        private SepparatedTags(String tag, boolean newLineAfter) {
            this.tag = tag;
            this.newLineAfter = newLineAfter;
        }
    }
}
