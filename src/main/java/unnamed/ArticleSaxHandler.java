/*
 * Parses article markup with SAX into a tree of HandlerConfig nodes, then, once the document ends,
 * walks that tree and turns each matched subtree into ContentBlock entries in blocks. startElement
 * and endElement keep nodeStack, textStack and currentNode in step. Each element that is neither
 * inline nor skipped gets its own text frame, and inline elements are written as literal tags into
 * the enclosing frame instead of becoming nodes. endDocument calls processNode on rootNode.
 * processNode looks up a rule for each node's tag and hands the node to one of the fill, collect,
 * extract or parse helpers, which read text and attributes recursively and append blocks. The
 * lists, stacks, textBuffer, blocks and a non-null rootNode must all be set before parsing starts,
 * because the callbacks use them without checks.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX handler whose instance fields are all public and assigned from outside. One instance holds
 * the state of one parse, because rootNode is filled in place and blocks only grows.
 */
public final class ArticleSaxHandler extends DefaultHandler {
    private static final String TAG = "ElementNative";

    /**
     * Output of the conversion, in the order blocks are appended. Each ContentBlock is given
     * blocks.size() at creation, so the indices run 0, 1, 2 and so on.
     */
    public ArrayList<ContentBlock> blocks;

    /**
     * Tag names compared with the lowercased local name, so entries must be lowercase to match.
     * Matching elements never become nodes; their opening and closing tags are written as text
     * into the enclosing text frame.
     */
    public List<String> inlineTags;
    /**
     * Tags that still become nodes but get no text frame of their own. Their characters land in
     * the enclosing element's frame, and their own text stays "".
     */
    public List<String> skipTags;
    /**
     * Maps a tag name to its candidate rules. processNode uses the first rule whose first value
     * matches the node's attributes, and the rule's second value selects the handling case.
     */
    public HashMap<String, List<StringPair3>> rulesByTag;

    /**
     * Non-inline elements that are currently open. The top of the stack is the element being
     * built.
     */
    public Stack<HandlerConfig> nodeStack;
    /**
     * One accumulating string per open element that has a frame. characters and inline tags always
     * change only the top entry.
     */
    public Stack<String> textStack;

    /**
     * rootNode is supplied by the caller and filled in place by the first element. currentNode is
     * the parent that receives the next new node.
     */
    public HandlerConfig rootNode, currentNode;
    /**
     * Scratch space for characters, emptied again at the end of every call.
     */
    public StringBuilder textBuffer;

    /**
     * Definition created by a dt in parseNode and kept until a following dd completes it and adds
     * it as a block.
     */
    public DefinitionBlock pendingDefinition;

    /**
     * Returns true only when the trimmed text has a "<", later a ">" directly followed by "</",
     * and then another ">", all on one line. For example "<b></b>" and "<i>x</i></p>" match, while
     * a lone "<b>x</b>" or "a <br/>" do not.
     */
    public static boolean containsHtmlTag(String str) {
        boolean containsHtmlTag = false;
        str = str.trim();
        Pattern pattern = Pattern.compile("<.*?></.*?>");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            containsHtmlTag = true;
        }
        return containsHtmlTag;
    }

    /**
     * Depth-first walk that fills keyPoints: titles set title, and other texts go to keys or
     * values. Class tests use substring matching and are checked in order, so a class of
     * "subtitle" counts as title, and one holding both byline and title goes to keys.
     */
    public static void fillKeyPoints(HandlerConfig node, KeyPointsBlock keyPoints) {
        String text = node.text;
        switch (node.tagName) {
            // snippet and div fall through into the aside case and share its class-based handling.
            case "snippet":
            case "div":
                // Division con contenido complejo
            case "aside": {
                // Aside.
                final String classList = node.attributes.get("class");

                // Only this node's own text is ignored for an accordion; its children are still
                // walked by the loop at the end.
                if (classList != null && classList.contains("accordion")) {
                    // El contenido del acordeón se ignora.
                } else if (classList != null && classList.contains("byline")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && keyPoints.keys != null) {
                        keyPoints.keys.add(text);
                    }
                } else if (classList != null && classList.contains("title")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                        keyPoints.title = text;
                    }
                } else if (classList != null && classList.contains("body")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && keyPoints.values != null) {
                        keyPoints.values.add(text);
                    }
                } else if (!TextUtils.isEmpty(text) && keyPoints.values != null) {
                    keyPoints.values.add(text);
                }
            }
                break;
            case "p": {
                // Párrafo con contenido simple.
                if (!TextUtils.isEmpty(text)) {
                    // Text carrying the word strong with no matching tag pair becomes a key.
                    // Inline markup such as "<strong>Key</strong> more" passes containsHtmlTag and
                    // is accepted; any other paragraph text goes to values.
                    if (!containsHtmlTag(text) && text.contains("strong")) {
                        if (keyPoints.keys != null) {
                            keyPoints.keys.add(text);
                        }
                    } else if (keyPoints.values != null) {
                        keyPoints.values.add(text);
                    }
                }
            }
                break;
            // Each later h2 or h3 with plain text overwrites the title, so the last heading in
            // document order wins.
            case "h2":
            case "h3":{
                // Titulo.
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    keyPoints.title = text;
                }
            }
                break;
            case "li": {
                // Elemento de lista.
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && keyPoints.keys != null) {
                    keyPoints.keys.add(text);
                }
            }
                break;
        }

        // Children are visited after the node's own text, which keeps keys and values in document
        // order.
        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                fillKeyPoints(child, keyPoints);
            }
        }
    }

    /**
     * Same walk as fillKeyPoints, but filling a ResultData: headings set label, dt and h4 go to
     * tags, paragraph-like text goes to names, and img sets source.
     */
    public static void fillDataSheet(HandlerConfig node, ResultData dataSheet) {
        String text = node.text;
        switch (node.tagName) {
            case "snippet":
            case "div":
                // Division con contenido complejo
            case "aside": {
                // Aside.
                final String classList = node.attributes.get("class");

                if (classList != null && classList.contains("accordion")) {
                    // El contenido del acordeón se ignora.
                } else if (classList != null && classList.contains("byline")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && dataSheet.tags != null) {
                        dataSheet.tags.add(text);
                    }
                } else if (classList != null && classList.contains("title")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                        dataSheet.label = text;
                    }
                } else if (classList != null && classList.contains("body")) {
                    if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && dataSheet.names != null) {
                        dataSheet.names.add(text);
                    }
                } else if (!TextUtils.isEmpty(text) && dataSheet.names != null) {
                    dataSheet.names.add(text);
                }
            }
            break;
            case "dt":
            case "h4": {
                // Nombre o titulo.
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text) && dataSheet.tags != null) {
                    dataSheet.tags.add(text);
                }
            }
            break;
            // p, li and dd text is added to names even when it contains markup; only headings and
            // tags are filtered through containsHtmlTag.
            case "p":
            case "li":
            case "dd": {
                if (!TextUtils.isEmpty(text) && dataSheet.names != null) {
                    dataSheet.names.add(text);
                }
            }
            break;
            case "h2":
            case "h3":{
                // Titulo.
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    dataSheet.label = text;
                }
            }
            break;
            case "img": {
                // Imagen.
                String src = node.attributes.get("src");
                if (!TextUtils.isEmpty(src)) {
                    // Each img with a src replaces source, so only the last image in document
                    // order is kept.
                    dataSheet.source = new ConfigModel(src);
                }
            }
            break;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                fillDataSheet(child, dataSheet);
            }
        }
    }

    /**
     * Collects dt texts into terms and dd texts into definitions in document order, and a plain h2
     * or h3 becomes the title. Empty dt or dd text is skipped, so the two lists line up by
     * position only when every entry has text.
     */
    public static void fillGlossary(HandlerConfig node, GlossaryBlock glossary) {
        String text = node.text;
        switch (node.tagName) {
            case "dt": {
                if (!TextUtils.isEmpty(text) && glossary.terms != null) {
                    glossary.terms.add(text);
                }
            }
                break;
            case "dd": {
                if (!TextUtils.isEmpty(text) && glossary.definitions != null) {
                    glossary.definitions.add(text);
                }
            }
                break;
            case "h2":
            case "h3": {
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    glossary.title = text;
                }
            }
                break;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                fillGlossary(child, glossary);
            }
        }
    }

    /**
     * Keys are the SAX local names. If two attributes share a local name, the later value replaces
     * the earlier one in the map.
     */
    public static HashMap<String, String> attributesToMap(Attributes attributes){
        HashMap<String, String> map = new HashMap<>(attributes.getLength());
        for(int i = 0; i < attributes.getLength(); i++){
            map.put(attributes.getLocalName(i), attributes.getValue(i));
        }
        return map;
    }

    /**
     * Recursive walk that sets the video's id, options, url and provider. Parents are handled
     * before their children, so a value set by a later node overwrites an earlier one.
     */
    public static void fillVideoInfo(HandlerConfig node, final MultimediaVideo video) {
        switch (node.tagName) {
            case "figure": {
                if (node.attributes.containsKey("data-ue-idvideo")) {
                    String videoId = node.attributes.get("data-ue-idvideo");
                    if (!TextUtils.isEmpty(videoId)) {
                        video.setVideoId(videoId);
                    }
                }
            }
            break;
            case "script": {
                String text = node.text;
                // A script with no own text takes its content from the children's text instead,
                // with every <p> and </p> removed before joining.
                if (TextUtils.isEmpty(text) && node.children.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (HandlerConfig child : node.children) {
                        builder.append(child.text.replaceAll("<p>|</p>", ""));
                    }

                    text = builder.toString();
                }
                if (!TextUtils.isEmpty(text)) {
                    // Captures an id of "0_" plus eight letters or digits, and a second quoted
                    // argument that runs greedily to the last "')" on the line. For example
                    // ".load('0_abcd1234', '{a:1}')" gives the id 0_abcd1234 and the options
                    // {a:1}.
                    Pattern p = Pattern.compile("\\.load\\('(0_[0-9a-zA-Z]{8})',\\s?'(.*)'\\)");
                    Matcher m = p.matcher(text);

                    if (m.find()) {
                        String videoId = m.group(1);
                        if (!TextUtils.isEmpty(videoId)) {
                            video.setVideoId(videoId);
                        }
                        String playerScript = m.group(2);
                        if (!TextUtils.isEmpty(playerScript)) {
                            video.setVideoOptions(playerScript);
                        }
                    }

                    // Si no se encontró el identificador, se busca en cualquier posición del texto.
                    if (TextUtils.isEmpty(video.getVideoId())) {
                        // Runs only while no id is set, including one set by an earlier node. The
                        // greedy leading ".*" makes it capture the last quoted id on the line:
                        // "x('0_aaaaaaaa'); y('0_bbbbbbbb')" gives 0_bbbbbbbb.
                        p = Pattern.compile(".*'(0_[0-9a-zA-Z]{8})'.*");
                        m = p.matcher(text);
                        if (m.find()) {
                            String videoId = m.group(1);
                            if (!TextUtils.isEmpty(videoId)) {
                                video.setVideoId(videoId);
                            }
                        }
                    }
                }
            }
            break;
            case "amp-video-iframe": {
                if (node.attributes.containsKey("src")) {
                    String videoUrl = node.attributes.get("src");
                    if (videoUrl != null && videoUrl.contains("player.daznservices.com")) {
                        String videoId;
                        // The id is the part after the last "#", so "a/embed#abc" gives "abc".
                        // Without a "#", the id is left as it was, but the url and provider are
                        // still set.
                        String[] segments = videoUrl.split("#");
                        if (segments.length > 1) {
                            videoId = segments[segments.length - 1];
                            video.setVideoId(videoId);
                        }
                        video.setUrlDazn(videoUrl);
                        video.setProvider("dazn");
                    }
                }
            }
            break;

            case "div": {
                // Nodo interior del video.
                if (node.attributes.containsKey("class")) {
                    final String className = node.attributes.get("class");

                    if (!TextUtils.isEmpty(className) && className.equals("mediapro_video")) {
                        // Every iframe child writes its src as both id and url, so the last iframe
                        // wins. A missing src writes null.
                        for (int i = 0; i < node.children.size(); i++) {
                            HandlerConfig childNode = node.children.get(i);
                            if (childNode != null && childNode.tagName.equals("iframe")) {
                                String iFrameSrc = childNode.attributes.get("src");
                                video.setVideoId(iFrameSrc); video.setUrl(iFrameSrc);
                                video.setProvider("graphic");
                            }
                        }
                    }
                }
            }
            break;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                fillVideoInfo(child, video);
            }
        }
    }

    /**
     * The new ContentBlock takes blocks.size() before the add, which makes its index equal to its
     * position in blocks.
     */
    public final void addBlock(ContentElement element) {
        ContentBlock contentBlock = new ContentBlock(blocks.size());
        contentBlock.addElement(element);
        blocks.add(contentBlock);
    }

    /**
     * Same as addBlock for a framework cell that is no ContentElement: an image (ConfigModel) or a
     * video (MultimediaVideo) of the body, which the renderers recognise by its type.
     */
    public final void addBlock(com.ue.projects.framework.uecmsparser.datatypes.CMSCell cell) {
        ContentBlock contentBlock = new ContentBlock(blocks.size());
        contentBlock.addCell(cell);
        blocks.add(contentBlock);
    }

    /**
     * For every script node with text in the subtree, the second comma-separated field of the text
     * becomes the id after dropping everything except letters, digits and whitespace, then
     * trimming. For example "f('p', 'ab-12')" gives "ab12". Each script adds its own block.
     */
    public final void collectOoyala(HandlerConfig node) {
        if (node.tagName.equals("script")) {
            if (!TextUtils.isEmpty(node.text)) {
                OoyalaBlock ooyalaBlock = new OoyalaBlock();
                String[] ooyalaCodeTempArray = node.text.split(",");
                ooyalaBlock.videoId = ooyalaCodeTempArray[1].replaceAll("[^a-zA-Z0-9\\s]", "").trim();

                addBlock(ooyalaBlock);
            }
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                collectOoyala(child);
            }
        }
    }

    public final void collectTweet(HandlerConfig node) {
        switch (node.tagName) {
            case "p":
            case "blockquote": {
                Pattern p = Pattern.compile("<a href=\"https://twitter\\.com/(.*?)/status/(.*?)\"");
                Matcher m = p.matcher(node.text);

                if (m.find()) {
                    String statusId = m.group(2);
                    addBlock(new CountedName(statusId));
                }
            }
                break;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                collectTweet(child);
            }
        }
    }

    public static void fillOrderedList(HandlerConfig node, final OrderedListBlock orderedList) {
        switch (node.tagName) {
            case "li": {
                if (!TextUtils.isEmpty(node.text)) {

                }
            }
                break;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                fillOrderedList(child, orderedList);
            }
        }
    }

    /**
     * A rule matches in any of four cases: an attribute value equals rule.first ignoring case;
     * rule.first is an attribute name; rule.first is null or empty; or rule.first occurs anywhere
     * in the map's "{name=value, ...}" string. So "claves" matches class="caja claves" by
     * substring. An empty rule matches every node, which means it wins over any rule placed after
     * it.
     */
    public static boolean matchesRule(HashMap<String, String> attributes, StringPair3 rule) {
        for (String key : attributes.keySet()) {
            if(attributes.get(key).equalsIgnoreCase(rule.first)) {
                return true;
            }
        }

        String text = rule.first;
        return attributes.containsKey(text) || TextUtils.isEmpty(text) || attributes.toString().contains(rule.first);
    }

    /**
     * Looks up the first matching rule for the node's tag and dispatches on its second value.
     * Cases that set processed consume the whole subtree. Every other outcome, including no rule
     * and cases that add a block without setting processed, falls through to the recursive walk of
     * the children at the end.
     */
    public final void processNode(HandlerConfig node) {
        boolean processed = false;
        // Passed as the second constructor argument of GlossaryDetail and LiveBlock.
        Integer defaultValue = 0;
        StringPair3 rule = null;
        List<StringPair3> rules = rulesByTag.get(node.tagName);

        if (rules != null && rules.size() > 0) {
            for (StringPair3 stringPair3 : rules) {
                Log.d(TAG, new StringBuilder("elementNative: ").append(node.tagName).append(" - regla: ").append(stringPair3.first).toString());

                if (matchesRule(node.attributes, stringPair3)) {
                    rule = stringPair3;
                    break;
                }
            }
        }

        if (rule != null) {
            switch (rule.second) {
                case "claves": {
                    KeyPointsBlock keyPoints = new KeyPointsBlock();
                    fillKeyPoints(node, keyPoints);

                    // A header element is added before the body block only when a title was found.
                    // It takes the first key as its second argument, or "" when there are none.
                    // setPosition receives blocks.size(), which is the index that addBlock will
                    // give it.
                    if (!TextUtils.isEmpty(keyPoints.title)) {
                        String firstParagraph;
                        if (keyPoints.keys != null && !keyPoints.keys.isEmpty()) {
                            firstParagraph = keyPoints.keys.get(0);
                        } else {
                            firstParagraph = "";
                        }
                        ListStartElement listStartElement = new ListStartElement(keyPoints.title, firstParagraph);
                        listStartElement.setPosition(blocks.size());
                        addBlock(listStartElement);
                    }

                    // The new block shares the same keys and values lists as keyPoints; they are
                    // assigned by reference, not copied.
                    KeyPointsBlock temporalKeyBlock = new KeyPointsBlock();
                    temporalKeyBlock.values = keyPoints.values;
                    temporalKeyBlock.keys = keyPoints.keys;
                    temporalKeyBlock.title = keyPoints.title;
                    temporalKeyBlock.setPosition(blocks.size());
                    addBlock(temporalKeyBlock);

                    processed = true;
                }
                break;
                case "ficha":
                case "fichas": {
                    ResultData result = new ResultData(0);
                    fillDataSheet(node, result);

                    if (!TextUtils.isEmpty(result.label)) {
                        String firstParagraph;
                        if (result.tags != null && !result.tags.isEmpty()) {
                            firstParagraph = (String) result.tags.get(0);
                        } else {
                            firstParagraph = "";
                        }
                        DataSheetHeader node3 = new DataSheetHeader(result.label, firstParagraph);
                        node3.setPosition(blocks.size());
                        addBlock(node3);
                    }

                    // The count given to the constructor is replaced by the index this block is
                    // about to receive.
                    result.count = blocks.size();
                    addBlock(result);

                    processed = true;
                }
                break;
                case "ranking": {
                    RankingBlock ranking = new RankingBlock();
                    // Passing a null parent means a span at the top level sets neither the title
                    // nor a header.
                    fillRanking(node, ranking, null);

                    if (!TextUtils.isEmpty(ranking.title)) {
                        RankingHeader rankingHeader = new RankingHeader(ranking.title);
                        rankingHeader.setPosition(blocks.size());
                        addBlock(rankingHeader);
                    }

                    ranking.setPosition(blocks.size());
                    addBlock(ranking);

                    processed = true;
                }
                break;
                case "glosario": {
                    GlossaryBlock glossary = new GlossaryBlock("");
                    fillGlossary(node, glossary);

                    if (!TextUtils.isEmpty(glossary.title)) {
                        GlossaryDetail title = new GlossaryDetail(glossary.title, defaultValue);
                        title.setPosition(blocks.size());
                        addBlock(title);
                    }

                    glossary.setPosition(blocks.size());
                    addBlock(glossary);

                    processed = true;
                }
                break;
                case "citas": {
                    QuoteBlock quote = new QuoteBlock();
                    // Descendants that are not part of the quote come back in dirtyNodes and are
                    // processed before the quote block is added. Their blocks therefore appear
                    // ahead of the quote in blocks.
                    ArrayList<HandlerConfig> dirtyNodes = extractQuote(node, quote, false);
                    if (dirtyNodes != null && dirtyNodes.size() > 0) {
                        for (HandlerConfig dirtyNode : dirtyNodes) {
                            processNode(dirtyNode);
                        }
                    }

                    quote.setPosition(blocks.size());
                    addBlock(quote);

                    processed = true;
                }
                break;
                case "embedded_playBuzz": {
                    HashMap<String, String> attributes = node.attributes;
                    // Without attributes nothing is added and processed stays false, so the
                    // children are walked instead.
                    if (attributes != null && !attributes.isEmpty()) {
                        String dataId = attributes.get("data-id");
                        String dataShowShare = attributes.get("data-show-share");
                        String dataShowInfo = attributes.get("data-show-info");

                        PlayBuzzBlock playBuzzBlock = new PlayBuzzBlock();
                        playBuzzBlock.playbuzzId = dataId;
                        // Only the exact string "true" sets a flag; any other value, or no
                        // attribute, leaves the flag as constructed.
                        if (TextUtils.equals(dataShowShare, "true")) {
                            playBuzzBlock.showShare = true;
                        }
                        if (TextUtils.equals(dataShowInfo, "true")) {
                            playBuzzBlock.showInfo = true;
                        }
                        addBlock(playBuzzBlock);

                        processed = true;
                    }
                }
                break;
                case "twitter": {
                    collectTweet(node);
                    processed = true;
                }
                break;
                case "instagram": {
                    collectInstagram(node);
                    processed = true;
                }
                break;
                // Adds an image block from the node's own src. processed stays false, so the
                // children are also processed and may add blocks of their own.
                case "imagen":
                    ;
                {
                    String imageSrc = node.attributes.get("src");
                    if (!TextUtils.isEmpty(imageSrc)) {
                        addBlock(new ConfigModel(imageSrc));
                    }
                }
                break;
                // Like imagen, this adds a block without setting processed, so the node's children
                // are still walked.
                case "live": {
                    String path = node.attributes.get("data-path");
                    if (!TextUtils.isEmpty(path)) {
                        addBlock(new LiveBlock(path, defaultValue));
                    }
                }
                break;
                case "texto": {
                    String text = node.text;
                    if (!TextUtils.isEmpty(text)) {
                        addBlock(new IntegerStringHolder(text));
                    }
                    break;
                }
                case "dailymotion": {
                    // The block is always added. Without a src its fields are left as constructed.
                    // Width and height become 0 unless they are all digits, and fileName is the
                    // part after the last "/", so "a/b/clip" gives "clip".
                    DailymotionBlock dailymotionBlock = new DailymotionBlock();

                    final HashMap<String, String> map = node.attributes;
                    if (map.size() > 0) {
                        final String widthText = map.get("width");
                        final String heightText = map.get("height");
                        final String srcUrl = map.get("src");

                        if (!TextUtils.isEmpty(srcUrl)) {
                            final String fileName = srcUrl.substring(srcUrl.lastIndexOf("/") + 1);

                            dailymotionBlock.width = !TextUtils.isEmpty(widthText) && TextUtils.isDigitsOnly(widthText) ? Integer.parseInt(widthText) : 0;
                            dailymotionBlock.height = !TextUtils.isEmpty(heightText) && TextUtils.isDigitsOnly(heightText) ? Integer.parseInt(heightText) : 0;
                            dailymotionBlock.src = srcUrl;
                            dailymotionBlock.fileName = fileName;
                        }
                    }

                    addBlock(dailymotionBlock);
                }
                break;
                case "entrevista": {
                    // Hands the subtree to parseNode along with the matched rule, so nested blocks
                    // that fail the rule can go back through processNode.
                    parseNode(node, rule, null);
                    processed = true;
                }
                break;
                case "ladillo": {
                    // Ladillo interior.
                    String text = node.text;
                    if (!TextUtils.isEmpty(text)) {
                        // Uses the two-argument constructor and sets text afterwards, unlike
                        // texto, which passes the text to its one-argument constructor.
                        IntegerStringHolder node1 = new IntegerStringHolder(null, null);
                        node1.text = text;
                        addBlock(node1);
                    }
                }
                break;
                case "video":
                case "videoct": {
                    // Video
                    MultimediaVideo videoInfo = new MultimediaVideo(0);
                    fillVideoInfo(node, videoInfo);
                    addBlock(videoInfo);
                    processed = true;
                }
                break;
                case "ooyala": {
                    // Text mentioning ooyalaplayer sends the script nodes to collectOoyala.
                    // Otherwise a src attribute on the node may add a video, but processed stays
                    // false and the children are walked as well.
                    if (!TextUtils.isEmpty(node.text) && node.text.contains("ooyalaplayer")) {
                        collectOoyala(node);
                        processed = true;
                    } else {
                        HashMap<String, String> attributes = node.attributes;
                        if(attributes != null && attributes.containsKey("src")){
                            String videoUrl = attributes.get("src");
                            if(videoUrl != null && videoUrl.contains("player.daznservices.com")){
                                MultimediaVideo videoInfo = new MultimediaVideo(0);
                                String videoId;
                                String[] segments = videoUrl.split("#");
                                if (segments.length > 1) {
                                    videoId = segments[segments.length - 1];
                                    videoInfo.setVideoId(videoId);
                                }
                                videoInfo.setUrlDazn(videoUrl);
                                videoInfo.setProvider("dazn");
                                addBlock(videoInfo);
                            }
                        }
                    }
                }
                break;
                case "youtube": {
                    // Incrustado de video/multimedia con HTML.
                    String src = node.attributes.get("src");
                    if (!TextUtils.isEmpty(src)) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("<").append(node.tagName);
                        for (Map.Entry<String, String> entry : node.attributes.entrySet()) {
                            builder.append(" ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
                        }
                        builder.append(">");

                        addBlock(new VideoEmbed(builder.toString()));
                    }
                }
                break;
                case "olist": {
                    // Lista con elementos numerados.
                    OrderedListBlock orderedList = new OrderedListBlock(null);
                    fillOrderedList(node, orderedList);

                    // The position equals the index that addBlock will assign.
                    orderedList.setPosition(blocks.size());
                    addBlock(orderedList);
                    processed = true;
                }
                break;
                case "ulist": {
                    // Lista sin numerar.
                    NamedFailure unorderedList = new NamedFailure(null);
                    fillUnorderedList(node, unorderedList);

                    addBlock(unorderedList);
                    processed = true;
                }
                break;

                case "mediapro_video":
                    ;
                {
                    int width = 0;
                    int height = 0;
                    String source = null;
                    // Only the first child is read, if there is one. Missing or non-digit height
                    // and width become 0. processed is set even when no block is added.
                    HandlerConfig tmpnode = node.children.isEmpty() ? null : node.children.get(0);
                    if (tmpnode != null && tmpnode.tagName.equals("iframe")) {
                        source = tmpnode.attributes.get("src");
                        final String heightText = tmpnode.attributes.get("height");
                        final String widthText = tmpnode.attributes.get("width");
                        height = !TextUtils.isEmpty(heightText) && TextUtils.isDigitsOnly(heightText) ? Integer.parseInt(heightText) : 0;
                        width = !TextUtils.isEmpty(widthText) && TextUtils.isDigitsOnly(widthText) ? Integer.parseInt(widthText) : 0;
                    }

                    if (!TextUtils.isEmpty(source)) {
                        VideoBlock videoBlock = new VideoBlock(source);
                        videoBlock.src = source;
                        videoBlock.height = height;
                        videoBlock.width = width;
                        addBlock(videoBlock);
                    }
                    processed = true;
                }

                break;
            }
        }

        // Linear iteration.
        if (!processed) {
            // Children are processed in document order, and each one goes through its own rule
            // lookup.
            if (node.children.size() > 0) {
                for (HandlerConfig child : node.children) {
                    processNode(child);
                }
            }
        }
    }

    public final void collectInstagram(HandlerConfig node) {
        switch (node.tagName) {
            case "div":
            case "p": {
                if (!TextUtils.isEmpty(node.text)) {
                    Pattern p = Pattern.compile("https://(www\\.)*instagram\\.com/p/(.*?)/");
                    Matcher m = p.matcher(node.text);

                    if (m.find()) {
                        InstagramBlock ib = new InstagramBlock();
                        ib.url = m.group(0);
                        addBlock(ib);
                    }
                }
            }
                break;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                collectInstagram(child);
            }
        }
    }

    /**
     * SAX can split one text run across several calls, so each call pops the top frame, appends
     * the new characters to it and pushes the result back. The effect is that all text of an
     * element accumulates in a single frame.
     */
    @Override
    public final void characters(char[] ch, int start, int length) {
        StringBuilder buffer = textBuffer;
        String newString = new String(ch, start, length);
        Stack<String> stack = textStack;

        if (stack.size() > 0) {
            buffer.insert(0, stack.pop());
        }
        if (!TextUtils.isEmpty(newString)) {
            buffer.append(newString);
        }
        stack.push(buffer.toString());
        buffer.setLength(0);
    }

    /**
     * Recursive walk that fills the ranking and passes each node's tag name to its children as
     * parentNodeTagName. img adds to images and li adds to items. h3 text, or a span inside an h3,
     * sets the title, and h2 text or a span inside an h2 adds a header. So
     * <h2>A<span>B</span></h2> yields two headers, A and B.
     */
    public static void fillRanking(HandlerConfig node, final RankingBlock ranking, String parentNodeTagName) {
        List<IntegerStringHolder> headers = ranking.headers;
        String text = node.text;

        switch (node.tagName) {
            case "img": {
                String imageSrc = node.attributes.get("src");
                if (!TextUtils.isEmpty(imageSrc)) {
                    ConfigModel div6Item3Image = new ConfigModel(imageSrc);
                    List<ConfigModel> images = ranking.images;
                    if (images != null) {
                        images.add(div6Item3Image);
                    }
                }
            }
                break;
            case "span": {
                if (!TextUtils.isEmpty(text)) {
                    if (!containsHtmlTag(text)) {
                        if (TextUtils.equals(parentNodeTagName, "h3")) {
                            ranking.title = text;
                        } else if (TextUtils.equals(parentNodeTagName, "h2")) {
                            IntegerStringHolder integerStringPair = new IntegerStringHolder(null, null);
                            integerStringPair.text = text;
                            if (headers != null) {
                                headers.add(integerStringPair);
                            }
                        }
                    }
                }
            }
                break;
            case "h3": {
                if (!TextUtils.isEmpty(text)) {
                    if (!containsHtmlTag(text)) {
                        ranking.title = text;
                    }
                }
            }
                break;
            case "h2": {
                if (!TextUtils.isEmpty(text)) {
                    if (!containsHtmlTag(text)) {

                        IntegerStringHolder item = new IntegerStringHolder(null, null);
                        item.text = text;
                        if (headers != null) {
                            headers.add(item);
                        }
                    }
                }
            }
                break;
            case "li": {
                // Elemento de la lista.
                if (!TextUtils.isEmpty(text)) {
                    List<String> items = ranking.items;
                    if (items != null) {
                        items.add(text);
                    }
                }
            }
                break;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                fillRanking(child, ranking, node.tagName);
            }
        }
    }

    /**
     * Conversion only starts once the whole tree has been built, beginning from rootNode.
     */
    @Override
    public final void endDocument() throws SAXException {
        super.endDocument();
        processNode(rootNode);
    }

    /**
     * Closes the current element. An inline tag only appends its closing tag to the top frame. Any
     * other element moves its frame's text into currentNode, pops the node and returns to the
     * parent.
     */
    @Override
    public final void endElement(String uri, String localName, String qName) {
        Stack<HandlerConfig> stack = nodeStack;
        Stack<String> stack2 = textStack;
        boolean inlineTag = false;
        String nodeTagNameLower = localName.toLowerCase();
        if (inlineTags.contains(nodeTagNameLower)) {
            inlineTag = true;
        }

        if (inlineTag) {
            if (stack2.size() > 0) {
                // trim applies to the frame plus "</tag" before "> " is added, so " <b>bold"
                // becomes "<b>bold</b> ". Leading whitespace of the whole frame is lost each time.
                String newText = stack2.lastElement().concat("</").concat(nodeTagNameLower).trim().concat("> ");
                stack2.pop();
                stack2.push(newText);
            }

            return;
        }

        if (!skipTags.contains(nodeTagNameLower)) {
            HandlerConfig npXML = currentNode;
            // Line breaks and tabs are removed rather than replaced, so "a\nb" becomes "ab". Inner
            // spaces stay.
            String text = stack2.lastElement().replaceAll("[\n\t\r]", "");
            npXML.text = text;
            stack2.pop();
        }
        // The node is popped even for skip tags, because startElement pushed one for them as well.
        stack.pop();

        // After the root is popped the stack is empty, and currentNode keeps pointing at the root.
        if (stack.size() > 0) {
            currentNode = stack.lastElement();
        }
    }

    /**
     * Opens an element. An inline tag is appended as " <tag name=\"value\">" to the top frame and
     * creates no node. The first non-inline element fills rootNode, and every later one becomes a
     * new child of currentNode and then becomes currentNode itself.
     */
    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        HandlerConfig node;
        HandlerConfig rootNode2 = rootNode;
        Stack<HandlerConfig> stack = nodeStack;
        Stack<String> stack2 = textStack;
        boolean inlineTag = false;
        String nodeTagNameLower = localName.toLowerCase();
        if (inlineTags.contains(nodeTagNameLower)) {
            inlineTag = true;
        }
        String newText;
        if (inlineTag) {
            // With no open frame the inline tag's text is dropped, because there is nothing to
            // append it to.
            if (stack2.size() > 0) {
                newText = stack2.lastElement();
                StringBuilder builder = ConcatHelper.concatToBuilder(" <", nodeTagNameLower);

                for (int i = 0; i < attributes.getLength(); i++) {
                    builder.append(" ").append(attributes.getLocalName(i)).append("=\"").append(attributes.getValue(i)).append("\"");
                }

                newText = newText.concat(builder.append(">").toString());
                stack2.pop();
                stack2.push(newText);
            }

            return;
        }

        if (!skipTags.contains(nodeTagNameLower)) {
            // Skip tags get no frame, so their text flows into the frame of the nearest enclosing
            // element that has one.
            stack2.push("");
        }

        // Only the first element reaches this branch. It fills the supplied rootNode in place
        // rather than creating a new node.
        if (stack.size() == 0) {
            newText = nodeTagNameLower;
            rootNode2.tagName = newText;
            rootNode2.children = new ArrayList<>();
            rootNode2.attributes = attributesToMap(attributes);
            currentNode = rootNode2;
            stack.push(rootNode2);
            return;
        }

        HashMap<String, String> map = attributesToMap(attributes);
        ArrayList<HandlerConfig> arrayList = new ArrayList<>();
        node = new HandlerConfig();
        node.tagName = nodeTagNameLower;
        node.attributes = map;
        node.children = arrayList;
        // Starting text as "" keeps the text readers from seeing null when a skipped element never
        // receives text.
        node.text = "";
        stack.push(node);

        if (currentNode.children != null) {
            currentNode.children.add(node);
        }

        currentNode = node;
    }

    /**
     * Fills quote from blockquote, span and p nodes. Text marked as author goes to author, and
     * everything else is joined into text with single spaces. Any other descendant is returned
     * as-is without visiting its children, while the top node of another tag is walked.
     * <div><p>Hi</p><p class="author">Ann</p><img/></div> gives text "Hi", author "Ann" and
     * returns the img.
     */
    public static ArrayList<HandlerConfig> extractQuote(HandlerConfig node, final QuoteBlock quote, boolean isChild) {
        String text = node.text;
        boolean addToResult = false;
        switch (node.tagName) {
            case "blockquote": {
                // A blockquote is taken as the author only when its text contains the literal
                // blockquote-author" with a closing quote, which is how inline markup with that
                // class appears in the frame.
                if (!TextUtils.isEmpty(text) && text.contains("blockquote-author\"")) {
                    quote.author = text;
                } else {
                    if (!TextUtils.isEmpty(quote.text)) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(quote.text).append(" ").append(text);
                        quote.text = builder.toString();
                    } else {
                        quote.text = text;
                    }
                }
            }
            break;
            // span falls through into the p case.
            case "span": ;
            case "p": {
                if (!TextUtils.isEmpty(text)) {
                    String classList = node.attributes.get("class");
                    if (classList != null && classList.contains("author")) {
                        quote.author = text;
                    } else {
                        if (!TextUtils.isEmpty(quote.text)) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(quote.text).append(" ").append(text);
                            quote.text = builder.toString();
                        } else {
                            quote.text = text;
                        }
                    }
                }
            }
            break;
            default: {
                // Only descendants are returned. The top node of an unknown tag falls through to
                // the child walk, so calling this on a wrapper div still reads its contents.
                if (isChild) {
                    addToResult = true;
                    break;
                }
            }
        }

        ArrayList<HandlerConfig> result = new ArrayList<>();
        if (addToResult) {
            // Los nodos ajenos a la cita se devuelven sin recorrer sus hijos.
            result.add(node);
            return result;
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                ArrayList<HandlerConfig> p = extractQuote(child, quote, true);
                result.addAll(p);
            }
        }

        return result;
    }

    public static void fillUnorderedList(HandlerConfig node, NamedFailure unorderedList) {
        String tagName = node.tagName;
        String text = node.text;
        if (tagName.equals("li")) {
            if (!TextUtils.isEmpty(text)) {
            }
        }

        if (node.children.size() > 0) {
            for (HandlerConfig child : node.children) {
                fillUnorderedList(child, unorderedList);
            }
        }
    }

    /**
     * Interview walk: a dt opens pendingDefinition and the following dd completes it, with p
     * children under either extending the question or the answer. Other paragraphs, headings and
     * images become their own blocks. parentNodeTagName is the tag of the node that made the
     * recursive call.
     */
    public final void parseNode(HandlerConfig configXML, StringPair3 pair, String parentNodeTagName) {
        String text = configXML.text;
        switch (configXML.tagName) {
            case "dt": {
                if (!TextUtils.isEmpty(text)) {
                    // A dt with empty own text creates nothing. Its p children then extend
                    // whatever definition is still pending, or become plain paragraphs if none is.
                    pendingDefinition = new DefinitionBlock(configXML.text, "");
                }
                break;
            }
            case "dd": {
                // A dd without a pending question falls through to the generic child walk, where
                // its p children become ordinary paragraph blocks.
                if (pendingDefinition != null && !TextUtils.isEmpty(pendingDefinition.question)) {
                    DefinitionBlock definition = pendingDefinition;
                    definition.answer = configXML.text;
                    // The p children append to the answer first; the block is added once complete.
                    for (HandlerConfig child : configXML.children) {
                        parseNode(child, pair, configXML.tagName);
                    }
                    pendingDefinition = null;
                    // The answer starts as the dd's own text and may be "". Trimming removes the
                    // leading space left by a first " " + p text, and an answer that is still
                    // blank after trimming adds no block.
                    if (definition.answer != null && !TextUtils.isEmpty(definition.answer.trim())) {
                        definition.answer = definition.answer.trim();
                        definition.setPosition(blocks.size());
                        addBlock(definition);
                    }
                    return;
                }
            }
            break;
            case "p": {
                // Parrafo.
                if (!TextUtils.isEmpty(text)) {
                    if (TextUtils.equals(parentNodeTagName, "dt") && pendingDefinition != null) {
                        // For example, dt text "Q" with a p child "more" gives the question "Q
                        // more".
                        pendingDefinition.question = pendingDefinition.question + " " + configXML.text;
                    } else if (TextUtils.equals(parentNodeTagName, "dd") && pendingDefinition != null) {
                        pendingDefinition.answer = pendingDefinition.answer + " " + configXML.text;
                    } else {
                        addBlock(new IntegerStringHolder(text));
                    }
                }
            }
            break;
            case "h2":
            case "h3": {
                // Titulo.
                if (!TextUtils.isEmpty(text) && !containsHtmlTag(text)) {
                    NamedValueParcelable node = new NamedValueParcelable(text);
                    // value records the index the new block is about to receive.
                    node.value = blocks.size();
                    addBlock(node);
                }
            }
            break;
            case "img": {
                // Imagen.
                String src = configXML.attributes.get("src");
                if (!TextUtils.isEmpty(src)) {
                    addBlock(new ConfigModel(src));
                }
            }
            break;
            case "snippet":
            case "div":
            case "aside": {
                // Un bloque que no cumple la regla se procesa por separado.
                if (!matchesRule(configXML.attributes, pair)) {
                    processNode(configXML);
                    return;
                }
            }
            break;
        }

        // Children receive this node's tag as parentNodeTagName, which is what lets p nodes tell
        // whether they sit under a dt or a dd.
        if (configXML.children.size() > 0) {
            for (HandlerConfig child : configXML.children) {
                parseNode(child, pair, configXML.tagName);
            }
        }
    }
}
