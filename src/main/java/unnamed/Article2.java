/*
 * Holds one news article's metadata and body, and turns the body into a list of ContentBlock
 * paragraphs in one of two ways: splitTextBlocks splits raw HTML text on line breaks, while
 * applyClaroRules parses the HTML with tag rules and passes the result to initTextBlocks. Both
 * builders replace texto and rebuild paragraphsToElementsPositiions together, so the map stays
 * matched to the body. The map turns a paragraph index into that paragraph's offset in the flat
 * element list. collectTextItems and getElementsArray read the body afterwards, so a builder must
 * run first. The find methods resolve multimediaPrincipales keys against the multimedia map, and
 * writeToParcel writes every field except powerRankingId in a fixed order.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Article2 extends NewsItem {
    private static final String HTML_P_OPEN = "<p>";
    private static final String HTML_P_CLOSE = "</p>";
    private static final String HTML_REGET_REPLACE_2 = "$2";
    private static final String HTML_REGET_REPLACE_1 = "$1";
    /**
     * Matches one <li>…</li> on a single line, since '.' stops at line breaks, together with the
     * whitespace around it. The "$2" replacement keeps only the element, so "\n  <li>x</li>\n"
     * becomes "<li>x</li>".
     */
    private static final String HTML_REGET_LI = "([\\t\\n ])*(<li>.*?</li>)([\\n ])*";
    /**
     * Matches an opening tag (its first character after '<' is not '/') and the whitespace after
     * it. The "$1" replacement keeps just the tag, so "<ul>\n\t<li>" becomes "<ul><li>".
     */
    private static final String HTML_REGET_REMOVE_LN = "(<[^/].*?>)([\\t\\n ])*";
    /**
     * Matches whitespace followed by a closing tag, and "$2" keeps only the tag, so "x \n</p>"
     * becomes "x</p>".
     */
    private static final String HTML_REGET_TAGS = "([\\t\\n ])*(</.*?>)";
    /**
     * Any run of spaces and newlines that holds at least one newline separates paragraphs, so "a
     * \n \n b" splits into "a" and "b". The three rules above run first, so newlines right after
     * opening tags, right before closing tags or around list items never split a paragraph.
     */
    private static final String DEFAULT_TEXT_PARAGRAPH_SEPARATOR = "(([\n ])*\\n([\n ])*)";
    /**
     * When getType() equals either of these values, isFavAvailableItem returns false.
     */
    private static final String C_TYPE_LIVE = "directo";
    private static final String C_TYPE_CHRONICLE = "cronicadirecto";


    /**
     * The transient modifier keeps these fields out of Java serialization; writeToParcel writes
     * them to a Parcel explicitly and in a fixed order.
     */
    private transient String id;
    private transient String titulo;
    private transient String type;
    private transient String accessType;
    private transient String cintillo;
    private transient String entradilla;
    private transient String publishedAt;
    private transient String firstPublishedAt;
    private transient String sectionId;
    private transient String sectionName;
    /**
     * A Boolean rather than a boolean, so null stays distinct from false; writeToParcel writes a
     * presence flag before the value.
     */
    private transient Boolean showTimeLine;
    private transient String idApiSportEvent;
    private transient String assignedBlock;
    private transient String typeBlock;
    private transient NamedScore rating;
    private transient String patrocinio;
    private transient boolean isPremium;
    private transient boolean isSpecial;
    private transient boolean isPreview;
    private transient boolean isOmitirCursiva;
    private transient String model;
    private transient List<Tag> tags;
    private transient List<Tag> hiddenTags;
    private transient List<String> iabTaxonomies;
    private transient boolean isRedireccion;
    private transient boolean isTipoWeb;
    private transient List<Signature2> firmas;
    private transient boolean isLiteVersion;
    private transient String link;
    private transient String linkRedireccion;
    /**
     * Multimedia objects keyed by id; findMultimedia, findPrimaryMedia and findMultimediaVideo
     * look values up here.
     */
    private transient Map<String,Multimedia> multimedia;
    private transient String thumbnailKey;
    private transient String antetitulo;
    private transient String codeComments;
    private transient Integer ttlComments;

    /**
     * The body, one ContentBlock per paragraph, as set by splitTextBlocks, initTextBlocks or
     * applyClaroRules; getElementsArray and collectTextItems flatten it.
     */
    private transient List<ContentBlock> texto;
    private transient List<Ad2> ads;
    private transient List<RelatedLink> ademas;
    private transient List<AppoyoLink> apoyos;
    private transient List<Subtitle> subtitulos;
    /**
     * Each Summary's paragraph number is 1-based against texto: collectTextItems puts paragraph k
     * just before block k-1.
     */
    private transient List<Summary> sumarios;
    /**
     * Keys into multimedia, searched in list order by findPrimaryMedia and findMultimediaVideo.
     */
    private transient List<String> multimediaPrincipales;
    private transient boolean hasVideo;
    
    /**
     * Key is a paragraph index in texto; value is the number of elements in all earlier blocks,
     * which is where that paragraph's first element sits in getElementsArray's flat list. Null
     * blocks and null element lists count as zero in both places.
     */
    private transient HashMap<Integer,Integer> paragraphsToElementsPositiions;

    private transient String viewClass;
    private transient ContentList relatedNews;
    /**
     * One of the three conditions in isFavAvailableItem; clearFavAvailable sets it to false, and
     * the masked constructors start it as true.
     */
    private transient boolean favAvailable;

    private transient String urlMostViewed;
    private transient String urlPlayList;
    /** Id of the article's power ranking; read while its body blocks are parsed, not parcelled. */
    private transient String powerRankingId;

    public final void setShowTimeLine(Boolean showTimeLine) {
        this.showTimeLine = showTimeLine;
    }

    @Override
    public final Boolean getShowTimeLine() {
        return showTimeLine;
    }

    /**
     * Returns the field itself, so changes made by a caller show up in later reads and in
     * writeToParcel.
     */
    public HashMap getParagraphsToElementsPositiions() {
        return paragraphsToElementsPositiions;
    }

    @Override
    public List getTags() {
        return tags;
    }

    public List getSubtitulos() {
        return subtitulos;
    }

    public List getSumarios() {
        return sumarios;
    }

    public List getTexto() {
        return texto;
    }

    /** The body's elements, paragraph by paragraph (twin NoticiaItem.getElementsArray); empty without a body. */
    public List getElementsArray() {
        // A new list is built on every call, in texto order and then element order within each
        // block; null blocks and null element lists add nothing.
        ArrayList out = new ArrayList();
        if (texto != null) {
            for (ContentBlock block : texto) {
                if (block != null && block.elements != null) {
                    out.addAll(block.elements);
                }
            }
        }
        return out;
    }

    @Override
    public String getThumbnailKey() {
        return thumbnailKey;
    }

    public Integer getTtlComments() {
        return ttlComments;
    }

    public final String getViewClass() {
        return viewClass;
    }

    /**
     * True only when the id is non-empty, the type is neither live value and favAvailable is set.
     * Examples: id "" gives false; type "directo" gives false; id "a1" with a null type and
     * favAvailable true gives true.
     */
    public final boolean isFavAvailableItem() {
        String itId = getId();
        return !(itId == null || itId.length() == 0) &&
                !(C_TYPE_LIVE.equals(getType()) || C_TYPE_CHRONICLE.equals(getType())) && favAvailable;
    }

    @Override
    public String getTitulo() {
        return titulo;
    }

    public void setAdemas(List ademas) {
        this.ademas = ademas;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * initTextBlocks overwrites this list; applyClaroRules passes null there, so a later
     * applyClaroRules call leaves ads null.
     */
    public void setAds(List ads) {
        this.ads = ads;
    }

    public void setAntetitulo(String antetitulo) {
        this.antetitulo = antetitulo;
    }

    public void setApoyos(List apoyos) {
        this.apoyos = apoyos;
    }

    public void setAssignedBlock(String assignedBlock) {
        this.assignedBlock = assignedBlock;
    }

    @Override
    public boolean isLiteVersion() {
        return isLiteVersion;
    }

    public void setCintillo(String cintillo) {
        this.cintillo = cintillo;
    }

    @Override
    public boolean isOmitirCursiva() {
        return isOmitirCursiva;
    }

    public void setCodeComments(String codeComments) {
        this.codeComments = codeComments;
    }

    @Override
    public boolean isPremium() {
        return isPremium;
    }

    public void setEntradilla(String entradilla) {
        this.entradilla = entradilla;
    }

    @Override
    public boolean isPreview() {
        return isPreview;
    }
    
    /**
     * After this call isFavAvailableItem returns false for this instance, whatever its id and
     * type.
     */
    public final void clearFavAvailable() {
        favAvailable = false;
    }
    
    @Override
    public boolean isRedireccion() {
        return isRedireccion;
    }

    public void setFirmas(ArrayList firmas) {
        Object value = firmas;
        this.firmas = ((List)value);
    }

    @Override
    public boolean isSpecial() {
        return isSpecial;
    }

    public void setFirstPublishedAt(String firstPublishedAt) {
        this.firstPublishedAt = firstPublishedAt;
    }

    @Override
    public boolean isTipoWeb() {
        return isTipoWeb;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHiddenTags(List hiddenTags) {
        this.hiddenTags = hiddenTags;
    }

    public void setIabTaxonomies(List iabTaxonomies) {
        this.iabTaxonomies = iabTaxonomies;
    }

    public void setIdApiSportEvent(String idApiSportEvent) {
        this.idApiSportEvent = idApiSportEvent;
    }

    @Override
    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMultimediaPrincipales(ArrayList multimediaPrincipales) {
        Object value = multimediaPrincipales;
        this.multimediaPrincipales = ((List)value);
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setOmitirCursiva(boolean isOmitirCursiva) {
        this.isOmitirCursiva = isOmitirCursiva;
    }

    @Override
    public void setLink(String link) {
        this.link = link;
    }

    public void setParagraphsToElementsPositiions(HashMap paragraphsToElementsPositiions) {
        this.paragraphsToElementsPositiions = paragraphsToElementsPositiions;
    }

    @Override
    public void setLinkRedireccion(String linkRedireccion) {
        this.linkRedireccion = linkRedireccion;
    }

    public void setPatrocinio(String patrocinio) {
        this.patrocinio = patrocinio;
    }

    @Override
    public String getAccessType() {
        return accessType;
    }

    @Override
    public void enableLiteVersion(boolean isLiteVersion) {
        this.isLiteVersion = isLiteVersion;
    }

    public void setPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    @Override
    public void setMultimedia(Map multimedia) {
        this.multimedia = multimedia;
    }

    public void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    @Override
    public void setRedireccion(boolean isRedireccion) {
        this.isRedireccion = isRedireccion;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setRating(NamedScore rating) {
        this.rating = rating;
    }

    @Override
    public String getAssignedBlock() {
        return assignedBlock;
    }

    @Override
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public String getCintillo() {
        return cintillo;
    }

    public void setSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getEntradilla() {
        return entradilla;
    }

    public void setSubtitulos(List subtitulos) {
        this.subtitulos = subtitulos;
    }

    @Override
    public List getFirmas() {
        return firmas;
    }

    @Override
    public void setThumbnailKey(String thumbnailKey) {
        this.thumbnailKey = thumbnailKey;
    }

    @Override
    public String getFirstPublishedAt() {
        return firstPublishedAt;
    }

    public void setSumarios(List sumarios) {
        this.sumarios = sumarios;
    }

    public void setTags(List tags) {
        this.tags = tags;
    }

    @Override
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Replaces the body and the position map; ads are left as they are. Null text is treated as
     * "", which still yields one empty block. Because split is called with limit -1, trailing
     * empty pieces are kept, so "a\n" gives two blocks, "a" and "".
     */
    public final void  splitTextBlocks(String text, boolean allitAsContentBlock) {
        int paragraphCount = 0;
        int lineCount = 0;

        // Normalize whitespace around HTML tags, then split the text into paragraphs
        String[] splits = (text != null ? text : "")
                .replaceAll(HTML_REGET_LI, HTML_REGET_REPLACE_2)
                .replaceAll(HTML_REGET_REMOVE_LN, HTML_REGET_REPLACE_1).replaceAll(HTML_REGET_TAGS, HTML_REGET_REPLACE_2)
                .split(DEFAULT_TEXT_PARAGRAPH_SEPARATOR, -1);

        // Both the map and the list are replaced before the loop, so the previous body is
        // discarded; the getTexto and getParagraphsToElementsPositiions calls inside the loop read
        // these new objects.
        setParagraphsToElementsPositiions(new HashMap<Integer,Integer>());
        setTexto(new ArrayList<ContentBlock>());

        for (String content : splits) {
            // The third argument is the paragraph's index; the second is the negation of
            // allitAsContentBlock.
            ContentBlock itemTexto = new ContentBlock(content, !allitAsContentBlock, paragraphCount);
            List<ContentBlock> t = getTexto();
            t.add(itemTexto);

            HashMap<Integer,Integer> traversePosition = getParagraphsToElementsPositiions();
            if (traversePosition != null) {
                // Records how many elements come before this paragraph. For block sizes 2 and 3
                // the map ends as {0:0, 1:2}, with no entry for the end position (initTextBlocks
                // adds one).
                traversePosition.put(paragraphCount, lineCount);
            }

            int lineElements = 0;
            if (itemTexto.elements != null) {
                lineElements = itemTexto.elements.size();
            }
            lineCount+=lineElements;
            paragraphCount++;
        }

    }

    /**
     * Stores itemsTexto as texto and subitems as ads by reference, then rebuilds the map with
     * count+1 entries. For block sizes 2, 0 and 3 the map becomes {0:0, 1:2, 2:2, 3:5}; a null or
     * empty list gives {0:0}.
     */
    public final void initTextBlocks(ArrayList itemsTexto, ArrayList subitems) {


        setTexto(itemsTexto);
        setAds(subitems);

        int parsedCount = 0;
        int count = itemsTexto != null ? itemsTexto.size() : 0;

        setParagraphsToElementsPositiions(new HashMap<Integer, Integer>());
        int sumParagraphs = 0;

        HashMap<Integer,Integer> traversePositionInit = getParagraphsToElementsPositiions();
        if (traversePositionInit != null) {
            // The 0:0 entry goes in before the loop, so the map holds the first paragraph's offset
            // even when there are no blocks.
            traversePositionInit.put(0, 0);
        }


        while(parsedCount < count) {

            // Reads back through getTexto, which is the list just stored. The bounds check and the
            // null test make a missing or null block count as zero elements.
            ContentBlock item = getTexto() != null && getTexto().size() > parsedCount && parsedCount >= 0 ? (ContentBlock) getTexto().get(parsedCount) : null;
            List<ContentElement> elemsCount = item != null ? item.elements : null;
            int sizeCount = 0;

            if (elemsCount != null) {
                sizeCount = elemsCount.size();
            }

            sumParagraphs+= sizeCount;
            HashMap<Integer,Integer> traversePosition = getParagraphsToElementsPositiions();
            if (traversePosition != null) {
                // Key parsedCount+1 gets the start offset of the next paragraph, so the last key,
                // count, holds the total number of elements.
                traversePosition.put(parsedCount + 1, sumParagraphs);
            }
            parsedCount++;

        }
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public void setTexto(List texto) {
        this.texto = texto;
    }

    @Override
    public List getHiddenTags() {
        return hiddenTags;
    }

    /**
     * Rebuilds the body from HTML text using tag rules read from params, or from a bundled
     * resource when params is null or empty. Null input text is treated as "". Every path ends in
     * initTextBlocks(textList, null), which replaces texto, sets ads to null and rebuilds the
     * position map.
     */
    public final void applyClaroRules(String inputText2, String params) {
        // This local shadows the isPreview field; parseHtmlElements always receives true here,
        // whatever the field holds.
        boolean isPreview = true;
        String text = inputText2 != null ? inputText2 : "";
        ArrayList<ContentBlock> textList = new ArrayList<>();
        String jsonBuff;
        if (params != null && !TextUtils.isEmpty(params)) {
            jsonBuff = params;
        } else {
            // The rules JSON is loaded through the class loader from "assets/reglas-claro.json". A
            // '\n' is appended after each line, so the original line breaks survive.
            InputStream is = this.getClass().getClassLoader().getResourceAsStream("assets/"+"reglas-claro.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder c2 = new StringBuilder();
            try {
                String nextLine;
                while ((nextLine = reader.readLine()) != null) {
                    c2.append(nextLine);
                    c2.append('\n');
                }
                is.close();
            } catch (IOException e) {
                // On an IOException the stack trace is printed, and whatever was read up to that
                // point becomes the rules text.
                e.printStackTrace();
            }
            jsonBuff = c2.toString();
        }
        HashMap rules =  SpanishTextUtils.parseTagRules(jsonBuff);
        HashMap inputRules = rules;
        // An empty rules map goes to the else branch, which keeps the whole text as a single
        // element.
        if (inputRules.size() > 0) {
            try {
                textList = AppUtils2.parseHtmlElements(text, rules, SpanishTextUtils.htmlValidations,
                        Boolean.valueOf(isPreview).equals(Boolean.TRUE));
            } catch (Exception e) {
                // When parseHtmlElements throws, textList is still the empty list created above,
                // so this fallback block is its only entry. The block's final elements list holds
                // one IntegerStringHolder with the whole input text, because the assignment on the
                // next lines replaces the parseContent result.
                e.printStackTrace();
                ContentBlock elemTextoOnError = new ContentBlock("", Integer.valueOf(0));
                elemTextoOnError.elements = elemTextoOnError.parseContent("");
                ArrayList<ContentElement> contentOnError = new ArrayList<>();
                contentOnError.add(new IntegerStringHolder(text));
                elemTextoOnError.elements = contentOnError;
                textList.add(elemTextoOnError);
            }
        } else {
            // The same fallback shape as the catch branch: one block whose single element carries
            // the raw text unparsed.
            ContentBlock elemTextoOnError = new ContentBlock("", false, 0);
            ArrayList<ContentElement> contentOnError = new ArrayList<>();
            contentOnError.add(new IntegerStringHolder(text));
            elemTextoOnError.elements = contentOnError;
            textList.add(elemTextoOnError);
        }
        // With a single fallback block the map becomes {0:0, 1:1}.
        initTextBlocks(textList, null);
    }

    @Override
    public List getIabTaxonomies() {
        return iabTaxonomies;
    }

    public void setTipoWeb(boolean isTipoWeb) {
        this.isTipoWeb = isTipoWeb;
    }

    @Override
    public String getIdApiSportEvent() {
        return idApiSportEvent;
    }

    public void setTtlComments(Integer ttlComments) {
        this.ttlComments = ttlComments;
    }

    @Override
    public String getLink() {
        return link;
    }

    public List getAdemas() {
        return ademas;
    }

    public void setTypeBlock(String typeBlock) {
        this.typeBlock = typeBlock;
    }

    public List getAds() {
        return ads;
    }

    @Override
    public String getLinkRedireccion() {
        return linkRedireccion;
    }

    public final void setUrlMostViewed(String urlMostViewed) {
        this.urlMostViewed = urlMostViewed;
    }

    @Override
    public String getModel() {
        return model;
    }

    public String getAntetitulo() {
        return antetitulo;
    }

    public final void setUrlPlayList(String urlPlayList) {
        this.urlPlayList = urlPlayList;
    }

    public final String getPowerRankingId() {
        return powerRankingId;
    }

    public final void setPowerRankingId(String powerRankingId) {
        this.powerRankingId = powerRankingId;
    }

    @Override
    public Map getMultimedia() {
        return multimedia;
    }

    public List getApoyos() {
        return apoyos;
    }

    @Override
    public String getPatrocinio() {
        return patrocinio;
    }

    public String getCodeComments() {
        return codeComments;
    }

    @Override
    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * Flattens the article into one list of paragraph elements with sumarios interleaved by
     * position. The result mixes Summary and IntegerStringHolder objects.
     */
    public final ArrayList collectTextItems() {
        List<ContentElement> textContent;
        int itCount;

        ArrayList textItems = new ArrayList<>();

        //FILTRAR POR POSICION
        SparseArray<ArrayList<Summary>> posSumarios = null;
        // Groups sumarios by paragraph number. Entries that share a number go into one list in
        // input order, and null entries are skipped. A null sumarios list leaves posSumarios null,
        // so only body elements are emitted.
        if (getSumarios() != null) {
            posSumarios = new SparseArray<>();
            for (Summary sumario : (List<Summary>) getSumarios()) {
                if (sumario != null) {
                    ArrayList<Summary> sumariosAtPosition;
                    sumariosAtPosition = posSumarios.get(sumario.paragraph);
                    if (sumariosAtPosition != null) {
                        sumariosAtPosition.add(sumario);
                    } else {
                        sumariosAtPosition = new ArrayList<>(Collections.singletonList(sumario));
                        // SparseArray.append also handles keys that are not larger than the
                        // existing ones, so sumarios may arrive in any paragraph order.
                        posSumarios.append(sumario.paragraph, sumariosAtPosition);
                    }
                }
            }
        }

        itCount = 0;
        int count = getTexto() != null ? getTexto().size() : 0;

        while(itCount < count) {

            if (posSumarios != null) {
                // Sumarios numbered itCount+1 go in front of block itCount. Their order is the
                // index order that CommonUtils2.rangeOf yields for the list.
                ArrayList<Summary> sumariosAtPosition = posSumarios.get(itCount + 1);
                if (sumariosAtPosition != null) {
                    for (int k : CommonUtils2.rangeOf(sumariosAtPosition)) {
                        Summary item = sumariosAtPosition.get(k);
                        textItems.add(item);
                    }
                }
            }

            // A null block, or a block with null or empty elements, adds nothing, but its sumario
            // slot above was still checked.
            ContentBlock elemTexto = getTexto() != null && getTexto().size() > itCount && itCount >= 0 ? (ContentBlock) getTexto().get(itCount) : null;
            textContent = elemTexto != null ? elemTexto.elements : null;
            if (textContent != null) {
                if (!textContent.isEmpty()) {
                    textItems.addAll(elemTexto.elements);
                }
            }

            itCount++;
        }

        if (posSumarios != null) {
            // After the loop itCount equals count, so sumarios numbered count+1 go at the end.
            // Numbers 0, below 0 or above count+1 are never emitted. Example with two blocks and
            // sumarios 1, 2 and 3: S1, block 0, S2, block 1, S3.
            ArrayList<Summary> sumariosAtPosition = posSumarios.get(itCount + 1);
            if (sumariosAtPosition != null) {
                for (int k : CommonUtils2.rangeOf(sumariosAtPosition)) {
                    Summary item = sumariosAtPosition.get(k);
                    textItems.add(item);
                }
            }
        }


        return textItems;
    }

    /**
     * Walks the principal keys in order and returns the first mapped value that is a ConfigModel
     * or UserProfile instance. Keys with no entry are passed over, and a null key list or a null
     * map gives null.
     */
    public final Multimedia findPrimaryMedia() {
        Multimedia itemMedia;
        if(getMultimediaPrincipales() != null) {
            for(String mutimediaKey : (List<String>) getMultimediaPrincipales()) {
                itemMedia = getMultimedia() != null ? (Multimedia) getMultimedia().get(mutimediaKey) : null;
                if (itemMedia instanceof ConfigModel || itemMedia instanceof UserProfile) {
                    return itemMedia;
                }
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(titulo);
        dest.writeString(type);
        dest.writeString(accessType);
        dest.writeString(cintillo);
        dest.writeString(entradilla);
        dest.writeString(publishedAt);
        dest.writeString(firstPublishedAt);
        dest.writeString(sectionId);
        dest.writeString(sectionName);
        // Example encodings: null writes 0; TRUE writes 1 then 1; FALSE writes 1 then 0.
        if (showTimeLine == null) {
            dest.writeInt(0);
        } else  {
            dest.writeInt(1);
            dest.writeInt(showTimeLine  ? 1 : 0);
        }
        dest.writeString(idApiSportEvent);
        dest.writeString(assignedBlock);
        dest.writeString(typeBlock);
        dest.writeParcelable(rating, flags);
        dest.writeString(patrocinio);
        dest.writeInt(isPremium ? 1 : 0);
        dest.writeInt(isSpecial ? 1 : 0);
        dest.writeInt(isPreview ? 1 : 0);
        dest.writeInt(isOmitirCursiva ? 1 : 0);
        dest.writeString(model);
        // A null list writes 0; otherwise ParcelUtils2.writeListHeader writes the header and
        // returns the iterator. Tags get no per-element flag, so every element must be non-null,
        // or tag.writeToParcel throws a NullPointerException; the same holds for hiddenTags and
        // firmas.
        if (tags == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, tags, 1);
            while (iterator.hasNext()) {
                Tag tag = (Tag) iterator.next();
                tag.writeToParcel(dest, flags);
            }
        }
        if (hiddenTags == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, hiddenTags, 1);
            while (iterator.hasNext()) {
                Tag tag = (Tag) iterator.next();
                tag.writeToParcel(dest, flags);
            }
        }
        dest.writeStringList(iabTaxonomies);
        dest.writeInt(isRedireccion ? 1 : 0);
        dest.writeInt(isTipoWeb ? 1 : 0);
        if (firmas == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, firmas, 1);
            while (iterator.hasNext()) {
                Signature2 s2 = (Signature2) iterator.next();
                s2.writeToParcel(dest, flags);
            }
        }
        dest.writeInt(isLiteVersion ? 1 : 0);
        dest.writeString(link);
        dest.writeString(linkRedireccion);
        // Writes flag 1, then the size, then each key followed by its parcelable value, in the
        // map's iteration order; the LinkedHashMap from the masked constructors keeps insertion
        // order.
        if (multimedia == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(multimedia.size());
            for (Map.Entry<String, Multimedia> entry : multimedia.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeString(thumbnailKey);
        dest.writeString(antetitulo);
        dest.writeString(codeComments);
        // A null ttlComments writes 0; otherwise ConcatHelper.writeFlaggedInt writes it with flag
        // 1.
        if (ttlComments == null) {
            dest.writeInt(0);
        } else {
            ConcatHelper.writeFlaggedInt(dest, 1, ttlComments);
        }
        // Body lists write a 0/1 flag before each element, so null entries survive the round trip
        // as nulls.
        if (texto == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, texto, 1);
            while (iterator.hasNext()) {
                ContentBlock c = (ContentBlock) iterator.next();
                if (c == null) {
                    dest.writeInt(0);
                } else {
                    dest.writeInt(1);
                    c.writeToParcel(dest, flags);
                }
            }
        }
        if (ads == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, ads, 1);
            while (iterator.hasNext()) {
                Ad2 ad = (Ad2) iterator.next();
                if (ad == null) {
                    dest.writeInt(0);
                } else {
                    dest.writeInt(1);
                    ad.writeToParcel(dest, flags);
                }
            }
        }
        if (ademas == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, ademas, 1);
            while (iterator.hasNext()) {
                RelatedLink li = (RelatedLink) iterator.next();
                if (li == null) {
                    dest.writeInt(0);
                } else {
                    dest.writeInt(1);
                    li.writeToParcel(dest, flags);
                }
            }
        }
        if (apoyos == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, apoyos, 1);
            while (iterator.hasNext()) {
                AppoyoLink ai = (AppoyoLink) iterator.next();
                if (ai == null) {
                    dest.writeInt(0);
                } else {
                    dest.writeInt(1);
                    ai.writeToParcel(dest, flags);
                }
            }
        }
        if (subtitulos == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, subtitulos, 1);
            while (iterator.hasNext()) {
                Subtitle st = (Subtitle) iterator.next();
                if (st == null) {
                    dest.writeInt(0);
                } else {
                    dest.writeInt(1);
                    st.writeToParcel(dest, flags);
                }
            }
        }
        if (sumarios == null) {
            dest.writeInt(0);
        } else {
            Iterator iterator = ParcelUtils2.writeListHeader(dest, sumarios, 1);
            while (iterator.hasNext()) {
                Summary s = (Summary) iterator.next();
                if (s == null) {
                    dest.writeInt(0);
                } else {
                    dest.writeInt(1);
                    s.writeToParcel(dest, flags);
                }
            }
        }
        dest.writeStringList(multimediaPrincipales);
        dest.writeInt(hasVideo ? 1 : 0);
        // Writes flag 1, then the size, then key/value int pairs in HashMap iteration order, which
        // need not follow paragraph order.
        if (paragraphsToElementsPositiions == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(paragraphsToElementsPositiions.size());
            for (Map.Entry<Integer, Integer> entry : paragraphsToElementsPositiions.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeInt(entry.getValue());
            }
        }
        dest.writeString(viewClass);
        if (relatedNews == null) {
            dest.writeInt(0);
        } else  {
            dest.writeInt(1);
            relatedNews.writeToParcel(dest, flags);
        }
        dest.writeInt(favAvailable ? 1 : 0);
        dest.writeString(urlMostViewed);
        dest.writeString(urlPlayList);
    }

    @Override
    public NamedScore getRating() {
        return rating;
    }

    /**
     * The multimedia entry stored under id, or null when the map is null or has no such entry.
     */
    public final Multimedia findMultimedia(String id) {
        return getMultimedia() != null ? (Multimedia) getMultimedia().get(id) : null;
    }

    /**
     * Same walk as findPrimaryMedia, but returns the first principal entry that is a
     * MultimediaVideo, or null when none matches.
     */
    public final MultimediaVideo findMultimediaVideo() {

        Multimedia itemMedia;
        if(getMultimediaPrincipales() != null) {
            for(String mutimediaKey : (List<String>) getMultimediaPrincipales()) {
                itemMedia = getMultimedia() != null ? (Multimedia) getMultimedia().get(mutimediaKey) : null;
                if (itemMedia instanceof MultimediaVideo) {
                    return (MultimediaVideo) itemMedia;
                }
            }
        }
        return null;

    }


    @Override
    public String getSectionId() {
        return sectionId;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    @Override
    public String getSectionName() {
        return sectionName;
    }

    public List getMultimediaPrincipales() {
        return multimediaPrincipales;
    }


    /**
     * The Parcelable.Creator Android uses to rebuild instances from a Parcel; it has to mirror
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<Article2> CREATOR = new CounterCreator(15);

    /**
     * Stores every argument as given; lists and maps are kept by reference. A subset is also
     * passed to NewsItem, with 0 as the last argument. The assignments below are what this class's
     * overridden getters return.
     */
    public Article2(String id, String titulo, String type, String accessType, String cintillo, String entradilla, String publishedAt, String firstPublishedAt, String sectionId, String sectionName, Boolean showTimeLine, String idApiSportEvent, String assignedBlock, String typeBlock, NamedScore rating, String patrocinio, boolean isPremium, boolean isSpecial, boolean isPreview, boolean isOmitirCursiva, String model, List tags, List hiddenTags, List iabTaxonomies, boolean isRedireccion, boolean isTipoWeb, List firmas, boolean isLiteVersion, String link, String linkRedireccion, Map multimedia, String thumbnailKey, String antetitulo, String codeComments, Integer ttlComments, List referenceTexto, List ads, List ademas, List apoyos, List subtitulos, List sumarios, List multimediaPrincipales, boolean hasVideo, HashMap paragraphsToElementsPositiions, String viewClass, ContentList relatedNews, boolean favAvailable, String urlMostViewed, String urlPlayList)
    {
        super(id, titulo, type, accessType, cintillo, entradilla, publishedAt, firstPublishedAt, sectionId, sectionName, showTimeLine, idApiSportEvent, assignedBlock, typeBlock, rating, patrocinio, isPremium, isSpecial, isPreview, isOmitirCursiva, model, tags, hiddenTags, iabTaxonomies, isRedireccion, isTipoWeb, firmas, isLiteVersion, link, linkRedireccion, multimedia, thumbnailKey, 0);
        this.id = id;
        this.titulo = titulo;
        this.type = type;
        this.accessType = accessType;
        this.cintillo = cintillo;
        this.entradilla = entradilla;
        this.publishedAt = publishedAt;
        this.firstPublishedAt = firstPublishedAt;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.showTimeLine = showTimeLine;
        this.idApiSportEvent = idApiSportEvent;
        this.assignedBlock = assignedBlock;
        this.typeBlock = typeBlock;
        this.rating = rating;
        this.patrocinio = patrocinio;
        this.isPremium = isPremium;
        this.isSpecial = isSpecial;
        this.isPreview = isPreview;
        this.isOmitirCursiva = isOmitirCursiva;
        this.model = model;
        this.tags = tags;
        this.hiddenTags = hiddenTags;
        this.iabTaxonomies = iabTaxonomies;
        this.isRedireccion = isRedireccion;
        this.isTipoWeb = isTipoWeb;
        this.firmas = firmas;
        this.isLiteVersion = isLiteVersion;
        this.link = link;
        this.linkRedireccion = linkRedireccion;
        this.multimedia = multimedia;
        this.thumbnailKey = thumbnailKey;
        this.antetitulo = antetitulo;
        this.codeComments = codeComments;
        this.ttlComments = ttlComments;
        texto = referenceTexto;
        this.ads = ads;
        this.ademas = ademas;
        this.apoyos = apoyos;
        this.subtitulos = subtitulos;
        this.sumarios = sumarios;
        this.multimediaPrincipales = multimediaPrincipales;
        this.hasVideo = hasVideo;
        this.paragraphsToElementsPositiions = paragraphsToElementsPositiions;
        this.viewClass = viewClass;
        this.relatedNews = relatedNews;
        this.favAvailable = favAvailable;
        this.urlMostViewed = urlMostViewed;
        this.urlPlayList = urlPlayList;
    }

    // Each set bit in defaultsMask / defaultsMask2 replaces the matching argument with its default value
    public Article2(String id, String titulo, String type, String accessType, String cintillo, String entradilla,
            String publishedAt, String firstPublishedAt, String sectionId, String sectionName, String idApiSportEvent,
            String assignedBlock, String typeBlock, NamedScore rating, String patrocinio, boolean isPremium,
            boolean isSpecial, boolean isPreview, boolean isOmitirCursiva, String model, List tags, List hiddenTags,
            List iabTaxonomies, boolean isRedireccion, boolean isTipoWeb, List firmas, boolean isLiteVersion,
            String link, String linkRedireccion, Map multimedia, String thumbnailKey, String antetitulo,
            String codeComments, Integer ttlComments, List texto, List ads, List ademas, List apoyos,
            List subtitulos, List sumarios, List multimediaPrincipales, boolean hasVideo,
            HashMap paragraphsToElementsPositiions, int defaultsMask, int defaultsMask2) {
        // Bits of defaultsMask map, in order, to the parameters from id through thumbnailKey (0x1
        // is id, 0x80000000 is thumbnailKey); bit 0x400 would be showTimeLine, which has no
        // parameter here and is always Boolean.FALSE. defaultsMask2 bits 0x1 to 0x800 cover
        // antetitulo through paragraphsToElementsPositiions. Defaults are null strings, false, new
        // ArrayLists, a new LinkedHashMap for multimedia and 0 for ttlComments. Example:
        // defaultsMask 0x3 nulls only id and titulo. viewClass, relatedNews and both URLs are
        // always null, and favAvailable is always true.
        this((defaultsMask & 1) != 0 ? null : id, (defaultsMask & 2) != 0 ? null : titulo,
                (defaultsMask & 4) != 0 ? null : type, (defaultsMask & 8) != 0 ? null : accessType,
                (defaultsMask & 0x10) != 0 ? null : cintillo, (defaultsMask & 0x20) != 0 ? null : entradilla,
                (defaultsMask & 0x40) != 0 ? null : publishedAt, (defaultsMask & 0x80) != 0 ? null : firstPublishedAt,
                (defaultsMask & 0x100) != 0 ? null : sectionId, (defaultsMask & 0x200) != 0 ? null : sectionName,
                Boolean.FALSE,
                (defaultsMask & 0x800) != 0 ? null : idApiSportEvent, (defaultsMask & 0x1000) != 0 ? null : assignedBlock,
                (defaultsMask & 0x2000) != 0 ? null : typeBlock, (defaultsMask & 0x4000) != 0 ? null : rating,
                (defaultsMask & 0x8000) != 0 ? null : patrocinio, (defaultsMask & 0x10000) != 0 ? false : isPremium,
                (defaultsMask & 0x20000) != 0 ? false : isSpecial, (defaultsMask & 0x40000) != 0 ? false : isPreview,
                (defaultsMask & 0x80000) != 0 ? false : isOmitirCursiva, (defaultsMask & 0x100000) != 0 ? null : model,
                (defaultsMask & 0x200000) != 0 ? new ArrayList() : tags,
                (defaultsMask & 0x400000) != 0 ? new ArrayList() : hiddenTags,
                (defaultsMask & 0x800000) != 0 ? new ArrayList() : iabTaxonomies,
                (defaultsMask & 0x1000000) != 0 ? false : isRedireccion,
                (defaultsMask & 0x2000000) != 0 ? false : isTipoWeb,
                (defaultsMask & 0x4000000) != 0 ? new ArrayList() : firmas,
                (defaultsMask & 0x8000000) != 0 ? false : isLiteVersion,
                (defaultsMask & 0x10000000) != 0 ? null : link,
                (defaultsMask & 0x20000000) != 0 ? null : linkRedireccion,
                (defaultsMask & 0x40000000) != 0 ? new LinkedHashMap() : multimedia,
                (defaultsMask & 0x80000000) != 0 ? null : thumbnailKey,
                (defaultsMask2 & 1) != 0 ? null : antetitulo, (defaultsMask2 & 2) != 0 ? null : codeComments,
                (defaultsMask2 & 4) != 0 ? Integer.valueOf(0) : ttlComments,
                (defaultsMask2 & 8) != 0 ? new ArrayList() : texto, (defaultsMask2 & 0x10) != 0 ? new ArrayList() : ads,
                (defaultsMask2 & 0x20) != 0 ? new ArrayList() : ademas,
                (defaultsMask2 & 0x40) != 0 ? new ArrayList() : apoyos,
                (defaultsMask2 & 0x80) != 0 ? new ArrayList() : subtitulos,
                (defaultsMask2 & 0x100) != 0 ? new ArrayList() : sumarios,
                (defaultsMask2 & 0x200) != 0 ? new ArrayList() : multimediaPrincipales,
                (defaultsMask2 & 0x400) != 0 ? false : hasVideo,
                (defaultsMask2 & 0x800) != 0 ? null : paragraphsToElementsPositiions, null, null, true, null, null);
    }

    public Article2(){
        // -1 sets all 32 bits of defaultsMask, and 131071 (0x1FFFF) covers every defaultsMask2
        // flag up to 0x800, so every argument is replaced by its default and favAvailable starts
        // true.
        this(null,null,null,null,null,
                null,null,null,null,
                null,null,null,null,
                null,null,false,false,
                false,false,null,null,
                null,null,false,false,
                null,false,null,null,null,
                null,null,null,null,
                null,null,null,null,
                null,null,null,false,
                null,-1,131071);
    }
}
