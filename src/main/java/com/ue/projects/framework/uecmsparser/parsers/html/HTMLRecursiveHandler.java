package com.ue.projects.framework.uecmsparser.parsers.html;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClaves;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClavesTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFichaTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosarioTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementInstagram;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementOList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementPlayBuzz;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRanking;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRankingTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTwitterTweet;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementUList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SAX handler that cuts the (cleaned) html of an article's body into paragraphs.
 *
 * While parsing it builds a tree of nodes: every element that is not an inline tag gets a node,
 * holding its own text (inline markup included, the text of child elements excluded). At the end
 * of the document the tree is walked from the root: each node is matched against the rules of its
 * tag (madeMap: tag -> rules; a rule's atributo selects the node, its valor names the element the
 * node becomes: texto, ladillo, claves, ficha, ranking, glosario, citas, entrevista, imagen,
 * video, youtube, twitter, instagram, dailymotion, olist, ulist, mediapro_video...). Nodes that no
 * rule matches are walked into. Every element found becomes one Paragraph, numbered in document
 * order.
 *
 * exceptionMap names tags that are handled apart from the rules: "inline" (no node; kept as
 * markup in the text of the enclosing element) or "skip" (a node without text of its own; its
 * text goes to the enclosing element). Without it, strong, em, a, i and span are inline and img,
 * body and html are skipped.
 */
public class HTMLRecursiveHandler extends DefaultHandler {

    private static final String TAG = "HTMLRecursiveHandler";

    public static final String EXCEPTION_INLINE = "inline";
    public static final String EXCEPTION_SKIP = "skip";

    private static final List<String> DEFAULT_INLINE_TAGS = Arrays.asList("strong", "em", "a", "i", "span");
    private static final List<String> DEFAULT_SKIP_TAGS = Arrays.asList("img", "body", "html");

    private HashMap<String, List<Regla>> madeMap;
    private List<String> inlineTags;
    private List<String> skipTags;

    /**
     * nodeStack holds every open non-inline element; textStack one entry per open element that is
     * neither inline nor skipped.
     */
    private Stack<Node> nodeStack = new Stack<>();
    private Stack<String> textStack = new Stack<>();
    private StringBuilder textBuffer = new StringBuilder();
    private Node rootNode = new Node();
    private Node currentNode;

    /** An interview question waiting for its answer (between a dt and its dd). */
    private ElementEntrevistaPreguntaRespuesta pendingDefinition;

    private List<Paragraph> cells = new ArrayList<>();

    public HTMLRecursiveHandler(HashMap<String, List<Regla>> madeMap, Map<String, String> exceptionMap) {
        this.madeMap = madeMap != null ? madeMap : new HashMap<String, List<Regla>>();
        if (exceptionMap == null) {
            inlineTags = new ArrayList<>(DEFAULT_INLINE_TAGS);
            skipTags = new ArrayList<>(DEFAULT_SKIP_TAGS);
        } else {
            inlineTags = new ArrayList<>();
            skipTags = new ArrayList<>();
            for (Map.Entry<String, String> entry : exceptionMap.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                String tag = entry.getKey().toLowerCase();
                if (EXCEPTION_INLINE.equalsIgnoreCase(entry.getValue())) {
                    inlineTags.add(tag);
                } else if (EXCEPTION_SKIP.equalsIgnoreCase(entry.getValue())) {
                    skipTags.add(tag);
                }
            }
        }
    }

    /** The paragraphs found, in document order (filled at the end of the document). */
    public List<Paragraph> getAllCells() {
        return cells;
    }

    /** Drops the tree and the paragraphs once the caller has copied them. */
    public void release() {
        cells = new ArrayList<>();
        nodeStack.clear();
        textStack.clear();
        textBuffer.setLength(0);
        rootNode = new Node();
        currentNode = null;
        pendingDefinition = null;
    }

    // ------------------------------------------------------------------------------------------
    // SAX
    // ------------------------------------------------------------------------------------------

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String tagName = tagName(localName, qName);
        if (inlineTags.contains(tagName)) {
            // Inline markup stays in the text of the enclosing element. The serialized html puts
            // it on lines of its own, so it is set apart from the text around it by spaces.
            if (textStack.size() > 0) {
                StringBuilder builder = new StringBuilder(textStack.pop()).append(" <").append(tagName);
                for (int i = 0; i < attributes.getLength(); i++) {
                    builder.append(" ").append(attributeName(attributes, i)).append("=\"")
                            .append(attributes.getValue(i)).append("\"");
                }
                textStack.push(builder.append(">").toString());
            }
            return;
        }

        if (!skipTags.contains(tagName)) {
            textStack.push("");
        }

        Node node = nodeStack.isEmpty() ? rootNode : new Node();
        node.tagName = tagName;
        node.attributes = attributesToMap(attributes);
        node.children = new ArrayList<>();
        node.text = "";
        if (!nodeStack.isEmpty() && currentNode != null) {
            currentNode.children.add(node);
        }
        nodeStack.push(node);
        currentNode = node;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may hand one run of text in several calls: each chunk joins the text collected for
        // the innermost open element.
        if (textStack.size() > 0) {
            textBuffer.append(textStack.pop());
        }
        textBuffer.append(ch, start, length);
        textStack.push(textBuffer.toString());
        textBuffer.setLength(0);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tagName = tagName(localName, qName);
        if (inlineTags.contains(tagName)) {
            if (textStack.size() > 0) {
                textStack.push(textStack.pop().concat("</").concat(tagName).concat("> "));
            }
            return;
        }

        if (!skipTags.contains(tagName) && textStack.size() > 0 && currentNode != null) {
            // Line breaks and tabs of the serialized html are not part of the text.
            currentNode.text = textStack.pop().replaceAll("[\n\t\r]", "").replaceAll(" {2,}", " ").trim();
        }
        if (!nodeStack.isEmpty()) {
            nodeStack.pop();
        }
        if (!nodeStack.isEmpty()) {
            currentNode = nodeStack.lastElement();
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        if (rootNode.tagName != null) {
            processNode(rootNode);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Tree walk
    // ------------------------------------------------------------------------------------------

    /** Each element is a paragraph of its own, numbered by its position in the body. */
    private void addCell(ParagraphElement element) {
        int num = cells.size();
        element.setNumParagraph(num);
        ArrayList<ParagraphElement> elements = new ArrayList<>();
        elements.add(element);
        cells.add(new Paragraph(num, elements));
    }

    /**
     * A rule selects a node when an attribute value equals its atributo (ignoring case), when an
     * attribute has that name, when the atributo is empty, or when it appears anywhere in the
     * attributes ("{class=mediapro_video}" is selected by "video").
     */
    private static boolean matchesRule(HashMap<String, String> attributes, Regla rule) {
        String atributo = rule.getAtributo();
        if (TextUtils.isEmpty(atributo)) {
            return true;
        }
        for (String value : attributes.values()) {
            if (value != null && value.equalsIgnoreCase(atributo)) {
                return true;
            }
        }
        return attributes.containsKey(atributo) || attributes.toString().contains(atributo);
    }

    /** The first rule of the node's tag that selects it, or null. */
    private Regla findRule(Node node) {
        List<Regla> rules = madeMap.get(node.tagName);
        if (rules != null) {
            for (Regla rule : rules) {
                if (matchesRule(node.attributes, rule)) {
                    return rule;
                }
            }
        }
        return null;
    }

    private void processNode(Node node) {
        boolean processed = false;
        Regla rule = findRule(node);
        String type = rule != null && rule.getValor() != null ? rule.getValor() : "";
        if (rule != null) {
            Log.d(TAG, "processNode: " + node.tagName + " - regla: " + rule.getAtributo());
        }

        switch (type) {
            case "claves": {
                ElementClaves claves = new ElementClaves(null, new ArrayList<String>(), new ArrayList<String>());
                fillClaves(node, claves);
                // The title row comes first, with the first highlighted key as its subtitle.
                if (!TextUtils.isEmpty(claves.getTitle())) {
                    List<String> subtitles = claves.getSubtitles();
                    addCell(new ElementClavesTitle(claves.getTitle(),
                            subtitles != null && !subtitles.isEmpty() ? subtitles.get(0) : ""));
                }
                addCell(claves);
                processed = true;
            }
            break;
            case "ficha":
            case "fichas": {
                FichaData ficha = new FichaData();
                fillFicha(node, ficha);
                if (!TextUtils.isEmpty(ficha.title)) {
                    addCell(new ElementFichaTitle(ficha.title));
                }
                addCell(new ElementFicha(ficha.subtitles, ficha.texts));
                processed = true;
            }
            break;
            case "ranking": {
                RankingData ranking = new RankingData();
                fillRanking(node, ranking, null);
                if (!TextUtils.isEmpty(ranking.title)) {
                    addCell(new ElementRankingTitle(ranking.title));
                }
                addCell(new ElementRanking(ranking.items));
                processed = true;
            }
            break;
            case "glosario": {
                GlosarioData glosario = new GlosarioData();
                fillGlosario(node, glosario);
                if (!TextUtils.isEmpty(glosario.title)) {
                    addCell(new ElementGlosarioTitle(glosario.title));
                }
                addCell(new ElementGlosario(glosario.terms, glosario.definitions));
                processed = true;
            }
            break;
            case "citas": {
                ElementCitas cita = new ElementCitas(null, null);
                // Nodes of other kinds inside the quote are handled on their own, before it.
                ArrayList<Node> dirtyNodes = extractQuote(node, cita, false);
                for (Node dirtyNode : dirtyNodes) {
                    processNode(dirtyNode);
                }
                addCell(cita);
                processed = true;
            }
            break;
            case "embedded_playBuzz": {
                String dataId = node.attributes.get("data-id");
                if (!node.attributes.isEmpty()) {
                    addCell(new ElementPlayBuzz(dataId, node.attributes.get("src")));
                    processed = true;
                }
            }
            break;
            case "twitter": {
                collectTweets(node);
                processed = true;
            }
            break;
            case "instagram": {
                collectInstagram(node);
                processed = true;
            }
            break;
            case "imagen": {
                String src = node.attributes.get("src");
                if (!TextUtils.isEmpty(src)) {
                    addCell(newImage(node));
                }
            }
            break;
            case "texto": {
                if (!TextUtils.isEmpty(node.text)) {
                    addCell(new ElementTexto(node.text));
                }
            }
            break;
            case "dailymotion": {
                // The video id is the last segment of the player url (".../video/x7abc").
                String src = node.attributes.get("src");
                String videoId = !TextUtils.isEmpty(src) ? src.substring(src.lastIndexOf("/") + 1) : null;
                addCell(new ElementDailymotion(videoId, null, false));
            }
            break;
            case "entrevista": {
                parseEntrevista(node, rule, null);
                processed = true;
            }
            break;
            case "ladillo": {
                if (!TextUtils.isEmpty(node.text)) {
                    addCell(new ElementLadillo(node.text));
                }
            }
            break;
            case "video":
            case "videoct": {
                MultimediaVideo video = new MultimediaVideo();
                fillVideo(node, video);
                addCell(video);
                processed = true;
            }
            break;
            case "ooyala": {
                // Only the DAZN players of these embeds are still played.
                String src = node.attributes.get("src");
                if (src != null && src.contains("player.daznservices.com")) {
                    addCell(newDaznVideo(src));
                }
                processed = true;
            }
            break;
            case "youtube": {
                String src = node.attributes.get("src");
                if (!TextUtils.isEmpty(src)) {
                    addCell(new ElementYoutube(youtubeId(src), src, false, node.attributes.get("title")));
                }
            }
            break;
            case "olist": {
                ElementOList list = new ElementOList(new ArrayList<String>());
                fillList(node, list.getTexts());
                addCell(list);
                processed = true;
            }
            break;
            case "ulist": {
                ElementUList list = new ElementUList(new ArrayList<String>());
                fillList(node, list.getTexts());
                addCell(list);
                processed = true;
            }
            break;
            case "mediapro_video": {
                // The player is the first child, an iframe.
                Node iframe = node.children.isEmpty() ? null : node.children.get(0);
                if (iframe != null && "iframe".equals(iframe.tagName)) {
                    String src = iframe.attributes.get("src");
                    if (!TextUtils.isEmpty(src)) {
                        addCell(new ElementMediaPro(src, src, null));
                    }
                }
                processed = true;
            }
            break;
            default:
                break;
        }

        // Nodes that no rule turned into an element are walked into.
        if (!processed) {
            for (Node child : node.children) {
                processNode(child);
            }
        }
    }

    private static MultimediaImage newImage(Node node) {
        MultimediaImage image = new MultimediaImage();
        image.setUrl(node.attributes.get("src"));
        String alt = node.attributes.get("alt");
        if (!TextUtils.isEmpty(alt)) {
            image.setTitle(alt);
        }
        return image;
    }

    /** A DAZN player: its id is what follows the last '#' of the url. */
    private static MultimediaVideo newDaznVideo(String src) {
        MultimediaVideo video = new MultimediaVideo();
        String[] segments = src.split("#");
        if (segments.length > 1) {
            video.setVideoId(segments[segments.length - 1]);
        }
        video.setUrlDazn(src);
        video.setUrl(src);
        video.setVideoProvider("dazn");
        return video;
    }

    /** The video id of a youtube url: its "v" parameter, or else the last segment of its path. */
    private static String youtubeId(String src) {
        try {
            Uri uri = Uri.parse(src);
            String v = uri.getQueryParameter("v");
            return !TextUtils.isEmpty(v) ? v : uri.getLastPathSegment();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Text is plain when it holds no element of its own ("<a href="u"></a>" is markup, "<b>x</b>"
     * is not taken as such).
     */
    private static boolean containsHtmlTag(String text) {
        return Pattern.compile("<.*?></.*?>").matcher(text.trim()).find();
    }

    private static void fillClaves(Node node, ElementClaves claves) {
        String text = node.text;
        List<String> highlights = claves.getSubtitles();
        List<String> paragraphs = claves.getTexts();
        switch (node.tagName) {
            case "snippet":
            case "div":
            case "aside": {
                String classList = node.attributes.get("class");
                if (classList != null && classList.contains("accordion")) {
                    // El contenido del acordeón se ignora.
                } else if (classList != null && classList.contains("byline")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && highlights != null) {
                        highlights.add(text);
                    }
                } else if (classList != null && classList.contains("title")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                        claves.setTitle(text);
                    }
                } else if (classList != null && classList.contains("body")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && paragraphs != null) {
                        paragraphs.add(text);
                    }
                } else if (!TextUtils.isEmpty(text) && paragraphs != null) {
                    paragraphs.add(text);
                }
            }
            break;
            case "p": {
                if (!TextUtils.isEmpty(text)) {
                    if (!containsHtmlTag(text) && text.contains("strong")) {
                        if (highlights != null) {
                            highlights.add(text);
                        }
                    } else if (paragraphs != null) {
                        paragraphs.add(text);
                    }
                }
            }
            break;
            case "h2":
            case "h3": {
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    claves.setTitle(text);
                }
            }
            break;
            case "li": {
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && highlights != null) {
                    highlights.add(text);
                }
            }
            break;
            default:
                break;
        }
        for (Node child : node.children) {
            fillClaves(child, claves);
        }
    }

    private static void fillFicha(Node node, FichaData ficha) {
        String text = node.text;
        switch (node.tagName) {
            case "snippet":
            case "div":
            case "aside": {
                String classList = node.attributes.get("class");
                if (classList != null && classList.contains("accordion")) {
                    // El contenido del acordeón se ignora.
                } else if (classList != null && classList.contains("byline")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                        ficha.subtitles.add(text);
                    }
                } else if (classList != null && classList.contains("title")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                        ficha.title = text;
                    }
                } else if (classList != null && classList.contains("body")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                        ficha.texts.add(text);
                    }
                } else if (!TextUtils.isEmpty(text)) {
                    ficha.texts.add(text);
                }
            }
            break;
            case "dt":
            case "h4": {
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    ficha.subtitles.add(text);
                }
            }
            break;
            case "p":
            case "li":
            case "dd": {
                if (!TextUtils.isEmpty(text)) {
                    ficha.texts.add(text);
                }
            }
            break;
            case "h2":
            case "h3": {
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    ficha.title = text;
                }
            }
            break;
            default:
                break;
        }
        for (Node child : node.children) {
            fillFicha(child, ficha);
        }
    }

    /** Terms (dt) and definitions (dd) go to separate lists; h2/h3 give the title. */
    private static void fillGlosario(Node node, GlosarioData glosario) {
        String text = node.text;
        switch (node.tagName) {
            case "dt":
                if (!TextUtils.isEmpty(text)) {
                    glosario.terms.add(text);
                }
                break;
            case "dd":
                if (!TextUtils.isEmpty(text)) {
                    glosario.definitions.add(text);
                }
                break;
            case "h2":
            case "h3":
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    glosario.title = text;
                }
                break;
            default:
                break;
        }
        for (Node child : node.children) {
            fillGlosario(child, glosario);
        }
    }

    /** h3 (or a span right inside it) gives the title; each li is an entry. */
    private static void fillRanking(Node node, RankingData ranking, String parentTagName) {
        String text = node.text;
        switch (node.tagName) {
            case "span":
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && TextUtils.equals(parentTagName, "h3")) {
                    ranking.title = text;
                }
                break;
            case "h3":
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    ranking.title = text;
                }
                break;
            case "li":
                if (!TextUtils.isEmpty(text)) {
                    ranking.items.add(text);
                }
                break;
            default:
                break;
        }
        for (Node child : node.children) {
            fillRanking(child, ranking, node.tagName);
        }
    }

    /** The text of every li of the list, in order. */
    private static void fillList(Node node, List<String> texts) {
        if ("li".equals(node.tagName) && !TextUtils.isEmpty(node.text)) {
            texts.add(node.text);
        }
        for (Node child : node.children) {
            fillList(child, texts);
        }
    }

    /**
     * Collects the quote's text and author. Below the quote's own node, nodes of other tags are
     * given back whole (their children unvisited) to be handled on their own.
     */
    private static ArrayList<Node> extractQuote(Node node, ElementCitas cita, boolean isChild) {
        String text = node.text;
        ArrayList<Node> result = new ArrayList<>();
        switch (node.tagName) {
            case "blockquote":
                if (!TextUtils.isEmpty(text) && text.contains("blockquote-author\"")) {
                    cita.setAutor(text);
                } else {
                    appendQuote(cita, text);
                }
                break;
            case "span":
            case "p":
                if (!TextUtils.isEmpty(text)) {
                    String classList = node.attributes.get("class");
                    if (classList != null && classList.contains("author")) {
                        cita.setAutor(text);
                    } else {
                        appendQuote(cita, text);
                    }
                }
                break;
            default:
                if (isChild) {
                    // Los nodos ajenos a la cita se devuelven sin recorrer sus hijos.
                    result.add(node);
                    return result;
                }
                break;
        }
        for (Node child : node.children) {
            result.addAll(extractQuote(child, cita, true));
        }
        return result;
    }

    private static void appendQuote(ElementCitas cita, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        cita.setTexto(TextUtils.isEmpty(cita.getTexto()) ? text : cita.getTexto() + " " + text);
    }

    /** One tweet per p or blockquote that links a status. */
    private void collectTweets(Node node) {
        if ("p".equals(node.tagName) || "blockquote".equals(node.tagName)) {
            Matcher m = Pattern.compile("<a href=\"(https://twitter\\.com/(.*?)/status/(.*?))\"").matcher(node.text);
            if (m.find()) {
                addCell(new ElementTwitterTweet(m.group(3), m.group(1)));
            }
        }
        for (Node child : node.children) {
            collectTweets(child);
        }
    }

    private void collectInstagram(Node node) {
        if (("div".equals(node.tagName) || "p".equals(node.tagName)) && !TextUtils.isEmpty(node.text)) {
            Matcher m = Pattern.compile("https://(www\\.)*instagram\\.com/p/(.*?)/").matcher(node.text);
            if (m.find()) {
                addCell(new ElementInstagram(m.group(0)));
            }
        }
        for (Node child : node.children) {
            collectInstagram(child);
        }
    }

    /**
     * The video's id, player options and, for DAZN or MediaPro players, its url and provider, read
     * from the nodes of the video (later nodes override earlier ones).
     */
    private static void fillVideo(Node node, MultimediaVideo video) {
        switch (node.tagName) {
            case "figure": {
                String videoId = node.attributes.get("data-ue-idvideo");
                if (!TextUtils.isEmpty(videoId)) {
                    video.setVideoId(videoId);
                }
            }
            break;
            case "script": {
                String text = node.text;
                if (TextUtils.isEmpty(text) && !node.children.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (Node child : node.children) {
                        builder.append(child.text.replaceAll("<p>|</p>", ""));
                    }
                    text = builder.toString();
                }
                if (!TextUtils.isEmpty(text)) {
                    // ".load('0_ab12CD34', 'cfg')": the video id and the player options.
                    Matcher m = Pattern.compile("\\.load\\('(0_[0-9a-zA-Z]{8})',\\s?'(.*)'\\)").matcher(text);
                    if (m.find()) {
                        video.setVideoId(m.group(1));
                        if (!TextUtils.isEmpty(m.group(2))) {
                            video.setVideoOptions(m.group(2));
                        }
                    }
                    if (TextUtils.isEmpty(video.getVideoId())) {
                        m = Pattern.compile(".*'(0_[0-9a-zA-Z]{8})'.*").matcher(text);
                        if (m.find()) {
                            video.setVideoId(m.group(1));
                        }
                    }
                }
            }
            break;
            case "amp-video-iframe": {
                String src = node.attributes.get("src");
                if (src != null && src.contains("player.daznservices.com")) {
                    MultimediaVideo dazn = newDaznVideo(src);
                    if (dazn.getVideoId() != null) {
                        video.setVideoId(dazn.getVideoId());
                    }
                    video.setUrlDazn(src);
                    video.setUrl(src);
                    video.setVideoProvider("dazn");
                }
            }
            break;
            case "div": {
                String className = node.attributes.get("class");
                if ("mediapro_video".equals(className)) {
                    for (Node child : node.children) {
                        if ("iframe".equals(child.tagName)) {
                            String src = child.attributes.get("src");
                            video.setUrl(src);
                            video.setVideoId(src);
                            video.setUrlMediaPro(src);
                            video.setVideoProvider("graphic");
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
        for (Node child : node.children) {
            fillVideo(child, video);
        }
    }

    /**
     * An interview: a dt opens a question that the next dd answers; p children of a dt or dd
     * extend them, other p are text; h2/h3 are the interview's title. Blocks inside that the
     * interview's rule does not select are handled on their own.
     */
    private void parseEntrevista(Node node, Regla rule, String parentTagName) {
        String text = node.text;
        switch (node.tagName) {
            case "dt":
                if (!TextUtils.isEmpty(text)) {
                    pendingDefinition = new ElementEntrevistaPreguntaRespuesta(text, "");
                }
                break;
            case "dd":
                if (pendingDefinition != null && !TextUtils.isEmpty(pendingDefinition.getQuestion())) {
                    ElementEntrevistaPreguntaRespuesta pair = pendingDefinition;
                    pair.setAnswer(text);
                    for (Node child : node.children) {
                        parseEntrevista(child, rule, node.tagName);
                    }
                    pendingDefinition = null;
                    if (pair.getAnswer() != null && !TextUtils.isEmpty(pair.getAnswer().trim())) {
                        pair.setAnswer(pair.getAnswer().trim());
                        addCell(pair);
                    }
                    return;
                }
                break;
            case "p":
                if (!TextUtils.isEmpty(text)) {
                    if (TextUtils.equals(parentTagName, "dt") && pendingDefinition != null) {
                        pendingDefinition.setQuestion(pendingDefinition.getQuestion() + " " + text);
                    } else if (TextUtils.equals(parentTagName, "dd") && pendingDefinition != null) {
                        pendingDefinition.setAnswer(pendingDefinition.getAnswer() + " " + text);
                    } else {
                        addCell(new ElementTexto(text));
                    }
                }
                break;
            case "h2":
            case "h3":
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    addCell(new ElementEntrevistaTitle(text));
                }
                break;
            case "img":
                if (!TextUtils.isEmpty(node.attributes.get("src"))) {
                    addCell(newImage(node));
                }
                break;
            case "snippet":
            case "div":
            case "aside":
                if (parentTagName != null && !matchesRule(node.attributes, rule)) {
                    processNode(node);
                    return;
                }
                break;
            default:
                break;
        }
        for (Node child : node.children) {
            parseEntrevista(child, rule, node.tagName);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------------------------

    /** Without namespace support the parser may give the name only as qName. */
    private static String tagName(String localName, String qName) {
        String name = !TextUtils.isEmpty(localName) ? localName : qName;
        return name != null ? name.toLowerCase() : "";
    }

    private static String attributeName(Attributes attributes, int i) {
        String name = attributes.getLocalName(i);
        return !TextUtils.isEmpty(name) ? name : attributes.getQName(i);
    }

    private static HashMap<String, String> attributesToMap(Attributes attributes) {
        HashMap<String, String> map = new HashMap<>(attributes.getLength());
        for (int i = 0; i < attributes.getLength(); i++) {
            map.put(attributeName(attributes, i), attributes.getValue(i));
        }
        return map;
    }

    /** A node of the html tree: its tag, attributes, own text and child elements. */
    private static class Node {
        String tagName;
        HashMap<String, String> attributes = new HashMap<>();
        ArrayList<Node> children = new ArrayList<>();
        String text = "";
    }

    private static class FichaData {
        String title;
        List<String> subtitles = new ArrayList<>();
        List<String> texts = new ArrayList<>();
    }

    private static class GlosarioData {
        String title;
        List<String> terms = new ArrayList<>();
        List<String> definitions = new ArrayList<>();
    }

    private static class RankingData {
        String title;
        List<String> items = new ArrayList<>();
    }
}
