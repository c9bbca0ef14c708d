/*
 * Turns CMS JSON into the app's content objects: listings of items, single news or album items,
 * and price updates for shop products. A listing goes through parseListContent, which hands each
 * "cts" entry to parseItemObject. That method picks parseNoticiaObject or parseAlbumObject by
 * "type"; both fill the shared fields through parseCommonFields, which also builds the multimedia
 * map. Whole news items then get their body from parseTexto, either as atomos blocks through
 * parseAtomos and parseAtomo, or as html cut by the rules. The rules and rulesAtomos fields are
 * instance state set by two parseItem forms and read while the body is parsed. Errors are passed
 * to sendMessage rather than thrown.
 */
package com.ue.projects.framework.uecmsparser.parsers.noticias;

import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Clip;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.AdemasItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.SubtituloItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Sumario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAd;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementBazar;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardCompetitor;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardPlayer;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClaves;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClavesTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntradilla;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementInstagram;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementOList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementPlayBuzz;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementQualifio;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRanking;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRankingTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTiktok;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTriton;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTwitterTweet;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementUList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebView;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;
import com.ue.projects.framework.uecmsparser.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Parser de contenidos en formato JSON: listados ("cts") y noticias/álbumes del CMS.
 * useAtomos/useAtomosAds say whether the body comes as normalized blocks (átomos) and whether the
 * ads of those blocks are kept; they are handed to the subclasses that read the body.
 */
public class JSONCMSParser extends UECMSParser {

    /**
     * Log tag used by sendMessage.
     */
    private static final String TAG = "JSONCMSParser";

    /**
     * Read only by parseTexto. When false, "normalizedtext" is never looked at and the body always
     * comes from the "texto" html.
     */
    protected final boolean useAtomos;
    /**
     * Read only by parseAtomos when it meets an "ad-slot" block. When false, those blocks are
     * skipped and the body gets no ads.
     */
    protected final boolean useAtomosAds;

    /**
     * The notice rules of the item being parsed: those that cut the body's html ("texto") into
     * its elements, and those of the body's atomos. Set by the parseItem forms that get them.
     */
    protected String rules;
    /**
     * Both fields stay on the instance after a call. Forms of parseItem that don't take rules
     * therefore parse with whatever an earlier call stored, or with null on a fresh parser.
     */
    protected String rulesAtomos;

    /**
     * Default parser: the body is read from html, and atomos ads are not kept.
     */
    public JSONCMSParser() {
        this(false, false);
    }

    /**
     * Both flags are final, so one instance always reads bodies the same way; a parser with other
     * flags needs a new instance.
     */
    public JSONCMSParser(boolean useAtomos, boolean useAtomosAds) {
        this.useAtomos = useAtomos;
        this.useAtomosAds = useAtomosAds;
    }

    /**
     * Exceptions met while parsing are reported here instead of being thrown. Log.d throws on a
     * null message, so exceptions without one are logged by class name.
     */
    protected void sendMessage(Exception e) {
        // A null exception is ignored, so callers can pass whatever they caught without checking
        // it.
        if (e != null) {
            Log.d(TAG, e.getMessage() != null ? e.getMessage() : e.getClass().getName());
        }
    }

    // ------------------------------------------------------------------------------------------
    // Listados
    // ------------------------------------------------------------------------------------------

    @Override
    public CMSList parseList(String content, String jsonListType, boolean isBookmark,
                             int topNewsDefaultSections, String sectionTag,
                             String sectionDescription,
                             ArrayList<String> customParserFieldNames,
                             ArrayList<String> customParserValueNames) {
        // Like every parseList form except the one taking cmsListToUpdate, this builds a fresh
        // CMSList with keepExisting false. The listing is read the same way whatever the list type
        // or custom field names.
        return parseListContent(content, isBookmark, false, sectionTag, sectionDescription, null);
    }

    @Override
    public CMSList parseList(String content, String jsonListType, boolean isBookmark,
                             int topNewsDefaultSections, String sectionTag,
                             String sectionDescription) {
        // Same path as the form above: fresh list, isBookmark decides whether redirections are
        // dropped.
        return parseListContent(content, isBookmark, false, sectionTag, sectionDescription, null);
    }

    @Override
    public CMSList parseList(String content, String jsonListType, String sectionTag,
                             String sectionDescription) {
        // isBookmark is false here, so redirected items stay in the list.
        return parseListContent(content, false, false, sectionTag, sectionDescription, null);
    }

    @Override
    public CMSList parseList(String content, String formatType, boolean isBookmark,
                             String sectionTag, String sectionDescription) {
        // A fresh list, read exactly like the other forms; formatType does not change the parsing.
        return parseListContent(content, isBookmark, false, sectionTag, sectionDescription, null);
    }

    @Override
    public CMSList parseList(String content, String jsonListType, boolean isBookmark,
                             int topNewsDefaultSections, boolean keepExisting,
                             String sectionTag, String sectionDescription,
                             CMSList cmsListToUpdate) {
        // The only form that can update an existing list. With keepExisting it appends only new
        // ids; without it, the given list is cleared and refilled.
        return parseListContent(content, isBookmark, keepExisting, sectionTag, sectionDescription,
                cmsListToUpdate);
    }

    @Override
    public CMSList parseList(String content, boolean isBookmark, String sectionDescription) {
        // No section tag is passed, so the section-id fallback given to Utils.optString is null.
        return parseListContent(content, isBookmark, false, null, sectionDescription, null);
    }

    /**
     * Reads a listing: "id", "titulo", "sectionId" and the items of "cts". Redirected items are
     * dropped from bookmark lists. With a list to update, keepExisting appends the new items whose
     * id the list does not hold yet; otherwise the list's items are replaced. Unreadable content
     * gives null (the error goes to sendMessage).
     */
    protected CMSList parseListContent(String content, boolean isBookmark, boolean keepExisting,
                                       String sectionTag, String sectionDescription,
                                       CMSList cmsListToUpdate) {
        // Null or empty content gives null before any parsing, even when a list to update was
        // given; that list is then left untouched.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            JSONObject jsonLista = new JSONObject(content);
            // When a list is given, it is reused and returned, so its id, title and section id are
            // overwritten even with keepExisting.
            CMSList cmsList = cmsListToUpdate != null ? cmsListToUpdate : new CMSList();
            cmsList.setId(Utils.optString(jsonLista, "id"));
            // sectionDescription and sectionTag are the fallbacks handed to Utils.optString for
            // the listing's title and section id.
            cmsList.setTitulo(Utils.optString(jsonLista, "titulo", sectionDescription));
            cmsList.setIdSeccion(Utils.optString(jsonLista, "sectionId", sectionTag));
            // The clear runs after the header fields are set and before any item is added. With
            // keepExisting, the old items stay and new ones are appended after them.
            if (cmsListToUpdate != null && !keepExisting) {
                cmsList.clear();
            }
            JSONArray jArr = jsonLista.optJSONArray("cts");
            // A missing or non-array "cts" gives a list with no items, not null. Non-object
            // entries are skipped by the check below.
            for (int i = 0; jArr != null && i < jArr.length(); i++) {
                JSONObject jsonItem = jArr.optJSONObject(i);
                if (jsonItem == null) {
                    continue;
                }
                // Listing entries are parsed lite, so no body is read. isBookmark acts as the
                // redirection filter, and sectionTag and sectionDescription travel as rutaTemp and
                // rutaTempBQ.
                CMSItem cmsItem = parseItemObject(jsonItem, isBookmark, true, false, sectionTag,
                        sectionDescription);
                if (cmsItem == null) {
                    continue;
                }
                // The check runs against the list as it grows. So with keepExisting, an id
                // repeated inside the same "cts" is also kept only once; without it, repeats are
                // all added.
                if (keepExisting && cmsListToUpdate != null && containsId(cmsList, cmsItem.getId())) {
                    continue;
                }
                cmsList.add(cmsItem);
            }
            return cmsList;
        } catch (Exception e) {
            sendMessage(e);
        }
        return null;
    }

    /**
     * Linear scan over the list's items; each new item costs one pass over everything held so far.
     */
    private static boolean containsId(CMSList cmsList, String id) {
        // An item without id never counts as present, so items lacking an id are always appended.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (CMSItem item : cmsList.getCMSListItems()) {
            if (TextUtils.equals(id, item.getId())) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------
    // Items
    // ------------------------------------------------------------------------------------------

    @Override
    public CMSItem parseItem(String content, boolean isRelacion, String copyrightDefault,
                             String reportDefaultText) {
        // Reads the item through parseItemContent, using the rules and rulesAtomos already stored
        // on the instance.
        return parseItemContent(content, isRelacion);
    }

    @Override
    public CMSItem parseItem(String content, boolean isRelacion, boolean noticia66,
                             String copyrightDefault, String reportDefaultText) {
        // Same path as the form above; the stored rules stay as they are.
        return parseItemContent(content, isRelacion);
    }

    /**
     * The form the detail task calls: the whole item is read, its body cut with rules (html) or
     * rulesAtomos (atomos).
     */
    @Override
    public CMSItem parseItem(String content, boolean isRelacion, boolean cmsItemComplete,
                             boolean esContenidoComentado, String rules,
                             String rulesAtomos) {
        // Stored before parsing because parseTexto and parseAtomos read the fields, not
        // parameters. They remain for later calls on this parser.
        this.rules = rules;
        this.rulesAtomos = rulesAtomos;
        // The item is always parsed whole here: false is passed as isRelacion, so liteParsing is
        // false and the body is read.
        return parseItemContent(content, false);
    }

    @Override
    public CMSItem parseItem(String content, boolean isRelacion, boolean hduUrl, boolean preface,
                             String copyrightDefaultText) {
        // Delegates like the other forms that take no rules; a relation is still parsed lite.
        return parseItemContent(content, isRelacion);
    }

    /** The whole item, its body cut with rules (html) or rulesAtomos (atomos). */
    @Override
    public CMSItem parseItem(String content, String rules, String rulesAtomos) {
        // Same storage and whole parse as the detail-task form, for callers that only have the
        // content and the rules.
        this.rules = rules;
        this.rulesAtomos = rulesAtomos;
        return parseItemContent(content, false);
    }

    /**
     * A single content document; a relation (isRelacion) is parsed lite. Unreadable content gives
     * null.
     */
    protected CMSItem parseItemContent(String content, boolean isRelacion) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // isRelacion becomes liteParsing. Redirections are not filtered here, and no section
            // fallbacks are given.
            return parseItemObject(new JSONObject(content), false, isRelacion, false, null, null);
        } catch (JSONException e) {
            sendMessage(e);
        }
        return null;
    }

    /**
     * Builds the item of one content object, or null for an item not shown in the app, a
     * redirection when filtrarRedireccion is set, an unknown type, or an item without link (or a
     * redirection without its target link). Video items are kept without link.
     */
    protected CMSItem parseItemObject(final JSONObject itemData, boolean filtrarRedireccion,
                                      boolean liteParsing, boolean enableBQ, String rutaTemp,
                                      String rutaTempBQ) {
        CMSItem newItem = null;
        // Null entries, as handed over by callers that don't check, give null without logging.
        if (itemData == null) {
            return null;
        }
        try {
            // Items flagged "noMostrarEnApp" are dropped before any other field is read.
            if (itemData.optBoolean("noMostrarEnApp", false)) {
                return null;
            }
            // An item is a redirection when "redireccion" is 1 or it carries a non-empty
            // "redirectionUrl". The flag is stored on the item even when no filtering is asked
            // for.
            boolean isRedireccion = itemData.optInt("redireccion", 0) == 1
                    || !TextUtils.isEmpty(Utils.optString(itemData, "redirectionUrl"));
            // "url_redireccion" wins; "redirectionUrl" is only the fallback. Example:
            // {"redireccion":1} with neither key gives an empty target, so the item is dropped
            // further down unless it ends up with the video type.
            String urlRedireccion = Utils.optString(itemData, "url_redireccion",
                    Utils.optString(itemData, "redirectionUrl"));
            if (filtrarRedireccion && isRedireccion) {
                return null;
            }
            String tipo = Utils.optString(itemData, "type");
            // Every news-like type takes the same parseNoticiaObject path; only "album" differs.
            switch (tipo) {
                case "album":
                    newItem = parseAlbumObject(itemData, liteParsing);
                    break;
                case "directoeditorial":
                case "criticacine":
                case "directobaloncesto":
                case "opinion":
                case "native":
                case "blogpost":
                case "videoctvertical":
                case "video":
                case "branded":
                case "videoct":
                case "cronicadirecto":
                case "criticagastro":
                case "criticamusica":
                case "directomotor":
                case "directotenis":
                case "directo":
                case "livestream":
                case "noticia":
                    newItem = parseNoticiaObject(itemData, liteParsing, enableBQ, rutaTemp, rutaTempBQ, tipo);
                    break;
                default:
                    // Unknown types are read as news only when marked "tipoWeb".
                    if (itemData.optBoolean("tipoWeb", false)) {
                        newItem = parseNoticiaObject(itemData, liteParsing, enableBQ, rutaTemp, rutaTempBQ, tipo);
                    }
                    break;
            }
            // These steps run only for a built item; an unknown type without "tipoWeb" stays null.
            if (newItem != null) {
                // Example: "videoctvertical" is vertical even without "isVertical", and it also
                // gets the videoct flag and the video type below.
                newItem.setVertical(itemData.optBoolean("isVertical", false) || "videoctvertical".equals(tipo));
                // videoct types and livestream are stored as plain "video".
                if ("videoct".equals(tipo) || "videoctvertical".equals(tipo)) {
                    newItem.enableVideoCT();
                    tipo = CMSItem.ITEM_TYPE_VIDEO;
                } else if (CMSItem.ITEM_TYPE_LIVESTREAM.equals(tipo)) {
                    tipo = CMSItem.ITEM_TYPE_VIDEO;
                }
                // This overrides the type parseCommonFields set, so the renamed videoct and
                // livestream types are what the item keeps.
                newItem.setType(tipo);
                newItem.setRedireccion(isRedireccion);
                newItem.setLinkRedireccion(urlRedireccion);
                // The link was read from "url" by parseCommonFields. The redirection target was
                // set just above, so both checks see this item's values.
                boolean missingLink = TextUtils.isEmpty(newItem.getLink())
                        || (newItem.isRedireccion() && TextUtils.isEmpty(newItem.getLinkRedireccion()));
                // Only items whose type is now ITEM_TYPE_VIDEO skip the link check, including
                // those renamed from videoct or livestream. Every other type without a usable link
                // is dropped.
                if (!CMSItem.ITEM_TYPE_VIDEO.equals(tipo) && missingLink) {
                    return null;
                }
            }
        } catch (Exception e) {
            sendMessage(e);
        }
        return newItem;
    }

    /**
     * Fills the fields every item shares (id, titles, dates, section, flags, tags, signatures and
     * multimedia) from the content object.
     */
    protected void parseCommonFields(CMSItem item, JSONObject itemData, boolean liteParsing,
                                     String tipo) {
        // Set here so the shared fields have a type while parsing; parseItemObject sets it again
        // afterwards.
        item.setType(tipo);
        // Records whether the item was parsed lite, so later code can tell a listing copy from a
        // whole item.
        item.enableLiteVersion(liteParsing);
        item.setId(Utils.optString(itemData, "id"));
        item.setTitulo(Utils.optString(itemData, "titulo"));
        item.setCintillo(Utils.optString(itemData, "cintillo"));
        item.setEntradilla(Utils.optString(itemData, "entradilla"));
        item.setLink(Utils.optString(itemData, "url"));
        item.setSectionId(Utils.optString(itemData, "sectionId"));
        item.setSectionName(Utils.optString(itemData, "seccion"));
        item.setModel(Utils.optString(itemData, "model"));
        item.setAccessType(itemData.optString("tipoAcceso"));
        item.setPatrocinio(itemData.optString("patrocinio"));
        item.setFirstPublishedAt(Utils.optString(itemData, "firstPublishedAt"));
        // "publishedAt" is either the date itself or an object holding it under "date".
        JSONObject publishedAtOb = itemData.optJSONObject("publishedAt");
        item.setPublishedAt(publishedAtOb != null ? publishedAtOb.optString("date")
                : itemData.optString("publishedAt"));
        item.setShowTimeLine(itemData.optBoolean("showTimeline", false));
        item.setTipoWeb(itemData.optBoolean("tipoWeb", false));
        item.setPremium(itemData.optBoolean("isPremium", false));
        item.setSpecial(itemData.optBoolean("isSpecial", false));
        item.setPreview(itemData.optBoolean("isPreview", false));
        item.setOmitirCursiva(itemData.optBoolean("omitir_cursiva", false));
        // The sport event id comes from "idapisportevent", with "eventId" used only when the first
        // is empty.
        String idApiSportEvent = itemData.optString("idapisportevent");
        item.setIdApiSportEvent(TextUtils.isEmpty(idApiSportEvent) ? itemData.optString("eventId") : idApiSportEvent);
        item.setAssignedBlock(itemData.optString("assignedBlock"));
        item.setTypeBlock(itemData.optString("typeBlock"));
        item.setSponsorIntro(Utils.optString(itemData, "sponsorIntro"));
        // Absent tag or signature arrays give empty lists, never null.
        item.setTags(parseTags(itemData.optJSONArray("tags")));
        item.setHiddenTags(parseTags(itemData.optJSONArray("hiddenTags")));
        item.setFirmas(parseFirmas(itemData.optJSONArray("firmas")));
        // Multimedia is read last because parseMultimedia asks the item for its published
        // timestamp, and publishedAt is set above. liteParsing is handed on as isLocalizada.
        parseMultimediaArray(item, itemData.optJSONArray("multimedia"), liteParsing);
    }

    /**
     * A news-like item (noticia, opinion, video, directo...) with its related links, supports,
     * subtitles and summaries.
     */
    protected CMSItem parseNoticiaObject(final JSONObject itemData, boolean liteParsing,
                                         boolean enableBQ, String rutaTemp, String rutaTempBQ,
                                         String tipo) {
        NoticiaItem noticia = new NoticiaItem();
        // The shared fields, including the multimedia map, must be filled before parseTexto and
        // the summaries, since both look media up by id in that map.
        parseCommonFields(noticia, itemData, liteParsing, tipo);
        noticia.setAntetitulo(Utils.optString(itemData, "antetitulo"));
        noticia.setCodeComments(Utils.optString(itemData, "codeComments"));
        // A missing "ttlComments" gives 0.
        noticia.setTtlComments(itemData.optInt("ttlComments"));
        noticia.setUrlMostViewed(Utils.optString(itemData, "mostViewed"));
        noticia.setUrlPlayList(Utils.optString(itemData, "playlist"));
        // The body is read for whole items only.
        if (!liteParsing) {
            // Whole items only. The rules used are the instance fields, so a whole parse reached
            // through a form without rules uses earlier values.
            parseTexto(noticia, itemData);
        }

        // "ademas" or, without it, the "content" of "relatedLinks".
        JSONArray ademasArr = itemData.optJSONArray("ademas");
        if (ademasArr == null) {
            JSONObject relatedLinks = itemData.optJSONObject("relatedLinks");
            if (relatedLinks != null) {
                ademasArr = relatedLinks.optJSONArray("content");
            }
        }
        List<AdemasItem> ademas = new ArrayList<>();
        for (int i = 0; ademasArr != null && i < ademasArr.length(); i++) {
            JSONObject jsonAdemas = ademasArr.optJSONObject(i);
            if (jsonAdemas != null) {
                // Each link takes "titulo" or else "title", and "enlace" or else "url", so both
                // the "ademas" and "relatedLinks" shapes fill the same fields.
                ademas.add(new AdemasItem(Utils.optString(jsonAdemas, "titulo", Utils.optString(jsonAdemas, "title")),
                        Utils.optString(jsonAdemas, "enlace", Utils.optString(jsonAdemas, "url"))));
            }
        }
        noticia.setAdemas(ademas);

        // Supports become plain CMSItem objects carrying only title, link and, from "descripcion",
        // the entradilla; they are not run through parseItemObject.
        JSONArray apoyosArr = itemData.optJSONArray("apoyos");
        List<CMSItem> apoyos = new ArrayList<>();
        for (int i = 0; apoyosArr != null && i < apoyosArr.length(); i++) {
            JSONObject jsonApoyo = apoyosArr.optJSONObject(i);
            if (jsonApoyo != null) {
                CMSItem apoyo = new CMSItem();
                apoyo.setTitulo(Utils.optString(jsonApoyo, "titulo"));
                apoyo.setLink(Utils.optString(jsonApoyo, "enlace"));
                apoyo.setEntradilla(Utils.optString(jsonApoyo, "descripcion"));
                apoyos.add(apoyo);
            }
        }
        noticia.setApoyos(apoyos);

        JSONArray subtitulosArr = itemData.optJSONArray("subtitulos");
        List<SubtituloItem> subtitulos = new ArrayList<>();
        for (int i = 0; subtitulosArr != null && i < subtitulosArr.length(); i++) {
            JSONObject jsonSubtitulo = subtitulosArr.optJSONObject(i);
            if (jsonSubtitulo != null) {
                // Each subtitle keeps title, url and cintillo in that order; entries that are not
                // objects are skipped.
                subtitulos.add(new SubtituloItem(Utils.optString(jsonSubtitulo, "titulo"),
                        Utils.optString(jsonSubtitulo, "url"), Utils.optString(jsonSubtitulo, "cintillo")));
            }
        }
        noticia.setSubtitulos(subtitulos);

        JSONArray sumariosArr = itemData.optJSONArray("sumarios");
        List<Sumario> sumarios = new ArrayList<>();
        for (int i = 0; sumariosArr != null && i < sumariosArr.length(); i++) {
            JSONObject jsonSumario = sumariosArr.optJSONObject(i);
            if (jsonSumario != null) {
                String body = Utils.optString(jsonSumario, "body");
                String idMultimedia = Utils.optString(jsonSumario, "multimediaId");
                String title = Utils.optString(jsonSumario, "title");
                // A summary with neither title, text nor existing multimedia is dropped.
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(body)
                        || noticia.getMultimediaItem(idMultimedia) != null) {
                    sumarios.add(new Sumario(body, idMultimedia, title));
                }
            }
        }
        noticia.setSumarios(sumarios);
        return noticia;
    }

    /**
     * The body of a news item: its atomos ("normalizedtext" blocks) when the parser was asked for
     * them and the item has them, else its "texto" html, cut into elements by the rules.
     */
    protected void parseTexto(NoticiaItem noticia, JSONObject itemData) {
        // With atomos enabled, an item lacking "normalizedtext" still falls back to the html body.
        JSONArray atomos = useAtomos ? itemData.optJSONArray("normalizedtext") : null;
        if (atomos != null) {
            parseAtomos(noticia, atomos);
        } else {
            // rules may be null when no parseItem form has stored any; cutting the html with null
            // rules is left to NoticiaItem.
            noticia.setTextoElements(Utils.optString(itemData, "texto"), rules);
        }
    }

    /**
     * Builds the body from its atomos. A paragraph gathers the elements of consecutive blocks
     * until a block whose type the atomos rules ({"types": [{"name", "adv"}]}) mark "adv" (the
     * default) closes it; ad slots (kept only with useAtomosAds) go between paragraphs, at the
     * number of paragraphs closed before them.
     */
    protected void parseAtomos(NoticiaItem noticia, JSONArray atomos) {
        // Maps each block type named in rulesAtomos to whether it closes a paragraph. Types not
        // listed get no entry and are treated as closing.
        HashMap<String, Boolean> closesParagraph = new HashMap<>();
        if (!TextUtils.isEmpty(rulesAtomos)) {
            try {
                JSONArray types = new JSONObject(rulesAtomos).optJSONArray("types");
                for (int i = 0; types != null && i < types.length(); i++) {
                    JSONObject type = types.optJSONObject(i);
                    if (type != null) {
                        // A type listed without "adv" defaults to closing. A repeated name keeps
                        // its last entry.
                        closesParagraph.put(Utils.optString(type, "name"), type.optBoolean("adv", true));
                    }
                }
            } catch (JSONException e) {
                sendMessage(e);
            }
        }
        List<Paragraph> paragraphs = new ArrayList<>();
        List<ElementAd> ads = new ArrayList<>();
        List<ParagraphElement> current = new ArrayList<>();
        for (int i = 0; i < atomos.length(); i++) {
            JSONObject atomo = atomos.optJSONObject(i);
            if (atomo == null) {
                continue;
            }
            String type = Utils.optString(atomo, "type");
            // Ad slots never join or close a paragraph; they only record where they fall.
            if ("ad-slot".equals(type)) {
                if (useAtomosAds) {
                    // The ad's id and position are the number of paragraphs closed so far.
                    // Example: paragraph, paragraph, ad-slot gives an ad "2" placed after two
                    // paragraphs, even if elements of a non-closing block are still pending.
                    ElementAd ad = new ElementAd(String.valueOf(paragraphs.size()));
                    ad.setNumParagraph(paragraphs.size());
                    ads.add(ad);
                }
                continue;
            }
            current.addAll(parseAtomo(noticia, atomo, type));
            Boolean closes = closesParagraph.get(type);
            // A block that yields no elements does not close anything, so empty blocks never make
            // empty paragraphs. Example: rules marking "headline" with adv false give one
            // paragraph, number 0, holding a headline and the paragraph block that follows it.
            if ((closes == null || closes) && !current.isEmpty()) {
                addParagraph(paragraphs, current);
                // A new list is needed because addParagraph keeps the given list inside the
                // Paragraph; clearing it instead would empty the paragraph just added.
                current = new ArrayList<>();
            }
        }
        // Elements of trailing non-closing blocks still form a last paragraph.
        if (!current.isEmpty()) {
            addParagraph(paragraphs, current);
        }
        noticia.setTexto(paragraphs, ads);
    }

    /**
     * Paragraph numbers are list positions starting at 0, and every element is stamped with its
     * paragraph's number.
     */
    private static void addParagraph(List<Paragraph> paragraphs, List<ParagraphElement> elements) {
        int num = paragraphs.size();
        for (ParagraphElement element : elements) {
            element.setNumParagraph(num);
        }
        paragraphs.add(new Paragraph(num, elements));
    }

    /** The elements of one atomo; unknown types give none. */
    protected List<ParagraphElement> parseAtomo(NoticiaItem noticia, JSONObject atomo, String type) {
        List<ParagraphElement> elements = new ArrayList<>();
        // Id, content and url are read once for all types; each case uses only what it needs.
        String id = Utils.optString(atomo, "id");
        String content = Utils.optString(atomo, "content");
        String url = Utils.optString(atomo, "url");
        switch (type) {
            case "paragraph": {
                if (!TextUtils.isEmpty(content)) {
                    JSONArray states = atomo.optJSONArray("visualStates");
                    boolean entradilla = false;
                    // A paragraph is shown as entradilla when any entry of "visualStates" is
                    // exactly "entradilla"; empty content gives no element at all.
                    for (int i = 0; states != null && i < states.length(); i++) {
                        entradilla |= "entradilla".equals(states.optString(i));
                    }
                    elements.add(entradilla ? new ElementEntradilla(content) : new ElementTexto(content));
                }
                break;
            }
            case "headline":
                if (!TextUtils.isEmpty(content)) {
                    elements.add(new ElementLadillo(content));
                }
                break;
            case "twitter":
                // In this and the other embed cases, an empty url is passed as null, so the
                // element only has the id to go on.
                elements.add(new ElementTwitterTweet(id, TextUtils.isEmpty(url) ? null : url));
                break;
            case "tiktok":
                elements.add(new ElementTiktok(id, TextUtils.isEmpty(url) ? null : url));
                break;
            case "playbuzz":
                // Playbuzz takes its id from "data-id", not from "id".
                elements.add(new ElementPlayBuzz(Utils.optString(atomo, "data-id"), TextUtils.isEmpty(url) ? null : url));
                break;
            case "qualifio":
                elements.add(new ElementQualifio(id, TextUtils.isEmpty(url) ? null : url));
                break;
            case "instagram":
                // Without a url, the post url is built from the block id.
                elements.add(new ElementInstagram(!TextUtils.isEmpty(url) ? url : "https://www.instagram.com/p/" + id));
                break;
            case "video-embed":
            case "video-reference": {
                String videoProvider = Utils.optString(atomo, "videoProvider");
                // A YouTube provider gives a YouTube element with the caption and no autoplay; the
                // map is not consulted.
                if ("youtube".equalsIgnoreCase(videoProvider)) {
                    elements.add(new ElementYoutube(id, TextUtils.isEmpty(url) ? null : url, false, Utils.optString(atomo, "caption")));
                    break;
                }
                // When the item already holds a video with this id, that same object is placed in
                // the body, so setting its provider below also changes the map entry.
                Multimedia multimedia = noticia.getMultimediaItem(id);
                MultimediaVideo video;
                if (multimedia instanceof MultimediaVideo) {
                    video = (MultimediaVideo) multimedia;
                } else {
                    video = new MultimediaVideo();
                    video.setId(id);
                    video.setTitle(Utils.optString(atomo, "caption"));
                    video.setCategoria(Utils.optString(atomo, "section"));
                    video.setPlaylist(Utils.optString(atomo, "playlist"));
                    video.setProvider(Utils.optString(atomo, "provider"));
                    // A video counts as private when "privateId" is non-empty.
                    video.setPrivate(!TextUtils.isEmpty(Utils.optString(atomo, "privateId")));
                    video.setPrivateId(Utils.optString(atomo, "privateId"));
                }
                // The provider is only overwritten when the block names one, so a reused video
                // otherwise keeps its own.
                if (!TextUtils.isEmpty(videoProvider)) {
                    video.setVideoProvider(videoProvider);
                }
                elements.add(video);
                break;
            }
            case "mediapro-video":
                elements.add(new ElementMediaPro(id, TextUtils.isEmpty(url) ? null : url, null));
                break;
            case "youtube": {
                boolean autoplay = false;
                JSONArray properties = atomo.optJSONArray("properties");
                for (int i = 0; properties != null && i < properties.length(); i++) {
                    autoplay |= "autoplay".equals(properties.optString(i));
                }
                elements.add(new ElementYoutube(id, TextUtils.isEmpty(url) ? null : url, autoplay, null));
                break;
            }
            case "dailymotion":
                // Dailymotion elements get only the id: no url and no autoplay.
                elements.add(new ElementDailymotion(id, null, false));
                break;
            case "triton":
                elements.add(new ElementTriton(null, url));
                break;
            case "cuonda":
            case "webview_player":
                // Players without url give no element.
                if (!TextUtils.isEmpty(url)) {
                    elements.add(new ElementWebView(0, url, null, null));
                }
                break;
            case "image-reference":
            case "image-external":
            case "graph-reference": {
                // The item's own multimedia object is reused, so the body and the map share it.
                // Without a match, an image is built from the block's url; with neither, the block
                // adds nothing.
                Multimedia multimedia = noticia.getMultimediaItem(id);
                if (multimedia != null) {
                    elements.add(multimedia);
                } else if (!TextUtils.isEmpty(url)) {
                    MultimediaImage image = new MultimediaImage();
                    image.setId(id);
                    image.setUrl(url);
                    image.setTitle(Utils.optString(atomo, "caption"));
                    elements.add(image);
                }
                break;
            }
            case "snippet-quote": {
                JSONArray items = atomo.optJSONArray("content");
                // A quote without a "content" array falls back to plain text; with one, only
                // "snippet-quote-item" entries become quotes, each with its author.
                if (items == null) {
                    if (!TextUtils.isEmpty(content)) {
                        elements.add(new ElementTexto(content));
                    }
                    break;
                }
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null && "snippet-quote-item".equals(Utils.optString(item, "type"))) {
                        elements.add(new ElementCitas(Utils.optString(item, "content"), Utils.optString(item, "author")));
                    }
                }
                break;
            }
            case "orderlist":
            case "unorderlist": {
                JSONArray items = atomo.optJSONArray("content");
                if (items != null) {
                    List<String> texts = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        // Non-object entries become empty strings so the list keeps one line per
                        // entry.
                        texts.add(item != null ? Utils.optString(item, "content") : "");
                    }
                    elements.add("orderlist".equals(type) ? new ElementOList(texts) : new ElementUList(texts));
                }
                break;
            }
            case "snippet-keysblock":
            case "snippet-keyblock": {
                String title = Utils.optString(atomo, "title");
                // The title element is added only for a non-empty title, but every keys element
                // below still carries the title, even when empty.
                if (!TextUtils.isEmpty(title)) {
                    elements.add(new ElementClavesTitle(title, Utils.optString(atomo, "byline")));
                }
                JSONArray items = atomo.optJSONArray("content");
                // Without an item array, the block's own content becomes the single key with no
                // values, even when that content is empty.
                if (items == null) {
                    List<String> keys = new ArrayList<>();
                    keys.add(content);
                    elements.add(new ElementClaves(title, keys, new ArrayList<String>()));
                    break;
                }
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    String itemType = item != null ? Utils.optString(item, "type") : "";
                    // A null entry gets an empty type, so it never matches and item.optJSONArray
                    // is only reached for real objects.
                    if ("snippet-keysblock-item".equals(itemType) || "snippet-keyblock-item".equals(itemType)) {
                        List<String> keys = new ArrayList<>();
                        List<String> values = new ArrayList<>();
                        JSONArray parts = item.optJSONArray("content");
                        if (parts != null) {
                            collectTypedContent(parts, keys, values, "key", "key-description");
                        } else {
                            keys.add(Utils.optString(item, "content"));
                        }
                        elements.add(new ElementClaves(title, keys, values));
                    }
                }
                break;
            }
            case "snippet-interview": {
                // The interview title element is added even when "title" is empty.
                elements.add(new ElementEntrevistaTitle(Utils.optString(atomo, "title")));
                JSONArray items = atomo.optJSONArray("content");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    JSONArray parts = item != null && "snippet-interview-item".equals(Utils.optString(item, "type"))
                            ? item.optJSONArray("content") : null;
                    if (parts != null) {
                        List<String> questions = new ArrayList<>();
                        List<String> answers = new ArrayList<>();
                        // Only the last term and the last description of each item are kept.
                        // Example: term A, description B, term C gives question C and answer B; a
                        // missing one becomes "".
                        collectTypedContent(parts, questions, answers, "term", "description");
                        elements.add(new ElementEntrevistaPreguntaRespuesta(
                                questions.isEmpty() ? "" : questions.get(questions.size() - 1),
                                answers.isEmpty() ? "" : answers.get(answers.size() - 1)));
                    }
                }
                break;
            }
            case "snippet-ranking": {
                String title = Utils.optString(atomo, "title");
                JSONArray items = atomo.optJSONArray("content");
                // Without a "content" array, a ranking adds nothing, not even its title; otherwise
                // only "list-item" entries are kept, in order.
                if (items != null) {
                    if (!TextUtils.isEmpty(title)) {
                        elements.add(new ElementRankingTitle(title));
                    }
                    List<String> entries = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null && "list-item".equals(Utils.optString(item, "type"))) {
                            entries.add(Utils.optString(item, "content"));
                        }
                    }
                    elements.add(new ElementRanking(entries));
                }
                break;
            }
            case "player-card-snippet": {
                // Every card field is copied as a string, whatever JSON type it has;
                // "playerDetailLink" feeds the stat link.
                ElementCardPlayer card = new ElementCardPlayer();
                card.setTypeCardSnippet(Utils.optString(atomo, "typeCardSnippet"));
                card.setName(Utils.optString(atomo, "name"));
                card.setNumber(Utils.optString(atomo, "number"));
                card.setPosition(Utils.optString(atomo, "playerPosition"));
                card.setAge(Utils.optString(atomo, "age"));
                card.setCountry(Utils.optString(atomo, "firstNationality"));
                card.setTeamLogo(Utils.optString(atomo, "teamLogo"));
                card.setTeamName(Utils.optString(atomo, "teamName"));
                card.setImage(Utils.optString(atomo, "img"));
                card.setCompetitionName(Utils.optString(atomo, "competitionName"));
                card.setPlayedGames(Utils.optString(atomo, "playedGames"));
                card.setTotalGames(Utils.optString(atomo, "totalGames"));
                card.setGoals(Utils.optString(atomo, "goals"));
                card.setAvgGoals(Utils.optString(atomo, "avgGoals"));
                card.setTotalCards(Utils.optString(atomo, "totalCards"));
                card.setAvgCards(Utils.optString(atomo, "avgCards"));
                card.setPlayerMainLink(Utils.optString(atomo, "playerMainLink"));
                card.setPlayerStatLink(Utils.optString(atomo, "playerDetailLink"));
                card.setCompetitorMainLink(Utils.optString(atomo, "competitorMainLink"));
                elements.add(card);
                break;
            }
            case "competitor-card-snippet":
                elements.add(new ElementCardCompetitor(Utils.optString(atomo, "typeCardSnippet"),
                        Utils.optString(atomo, "name"), Utils.optString(atomo, "teamLogo"),
                        Utils.optString(atomo, "competitorMainLink"), Utils.optString(atomo, "tournament")));
                break;
            default:
                break;
        }
        return elements;
    }

    /**
     * Splits one content array by "type", in document order: keyType entries go to keys,
     * valueType entries to values.
     */
    private static void collectTypedContent(JSONArray parts, List<String> keys, List<String> values,
                                            String keyType, String valueType) {
        // Entries of other types are skipped, and keys and values fill independently, so their
        // counts can differ; callers get no pairing by index.
        for (int i = 0; i < parts.length(); i++) {
            JSONObject part = parts.optJSONObject(i);
            if (part == null) {
                continue;
            }
            String partType = Utils.optString(part, "type");
            if (keyType.equals(partType)) {
                keys.add(Utils.optString(part, "content"));
            } else if (valueType.equals(partType)) {
                values.add(Utils.optString(part, "content"));
            }
        }
    }

    /**
     * An album: its common fields plus the text and the album type.
     */
    protected CMSItem parseAlbumObject(final JSONObject itemData, boolean liteParsing) {
        AlbumItem album = new AlbumItem();
        // The album type passed here is replaced later by parseItemObject's setType with the type
        // read from the JSON.
        parseCommonFields(album, itemData, liteParsing, CMSItem.ITEM_TYPE_ALBUM);
        album.setAntetitulo(Utils.optString(itemData, "antetitulo"));
        // The album text is stored as read: no rules are applied and atomos are not used, whether
        // parsed whole or lite.
        album.setTexto(Utils.optString(itemData, "texto"));
        album.setTypeAlbum(Utils.optString(itemData, "typeAlbum"));
        return album;
    }

    /**
     * A null array gives an empty list; entries that are not objects are skipped.
     */
    protected static ArrayList<Tag> parseTags(JSONArray tagsArray) {
        ArrayList<Tag> tags = new ArrayList<>();
        for (int i = 0; tagsArray != null && i < tagsArray.length(); i++) {
            JSONObject tagJson = tagsArray.optJSONObject(i);
            if (tagJson != null) {
                tags.add(new Tag(Utils.optString(tagJson, "idTag"), Utils.optString(tagJson, "nameTag"),
                        Utils.optString(tagJson, "url"), Utils.optString(tagJson, "autocoverUrl")));
            }
        }
        return tags;
    }

    /**
     * Twitter handle and photo come from the nested "author" object and stay unset without it.
     */
    protected static ArrayList<FirmaItem> parseFirmas(JSONArray firmasArray) {
        ArrayList<FirmaItem> firmas = new ArrayList<>();
        for (int i = 0; firmasArray != null && i < firmasArray.length(); i++) {
            JSONObject firmaJson = firmasArray.optJSONObject(i);
            if (firmaJson != null) {
                FirmaItem firma = new FirmaItem();
                firma.setName(Utils.optString(firmaJson, "name"));
                firma.setLocation(Utils.optString(firmaJson, "location"));
                firma.setLink(Utils.optString(firmaJson, "url"));
                JSONObject authorJson = firmaJson.optJSONObject("author");
                if (authorJson != null) {
                    firma.setTwitter(authorJson.optString("twitter"));
                    firma.setPhoto(authorJson.optString("autocoverUrl"));
                }
                firmas.add(firma);
            }
        }
        return firmas;
    }

    // ------------------------------------------------------------------------------------------
    // Multimedia
    // ------------------------------------------------------------------------------------------

    /**
     * Reads the "multimedia" array into the item's map, keyed by multimedia id (or by position
     * when it has none); the first entry becomes the thumbnail key and, for news, the main
     * multimedia.
     */
    protected void parseMultimediaArray(CMSItem cmsItem, JSONArray multimediaArray, boolean isLocalizada) {
        // LinkedHashMap keeps array order, which is what makes the first key below the first
        // usable entry.
        LinkedHashMap<String, Multimedia> multimediaMap = new LinkedHashMap<>();
        for (int i = 0; multimediaArray != null && i < multimediaArray.length(); i++) {
            // Null entries and unsupported types come back as null and are left out of the map.
            Multimedia multimedia = parseMultimedia(cmsItem, multimediaArray.optJSONObject(i), isLocalizada);
            if (multimedia != null) {
                // Entries without id are keyed by their index in the array, not in the map.
                // Example: skipping entry 0 gives key "1" for entry 1. A repeated id replaces the
                // value but keeps the first entry's position.
                String key = TextUtils.isEmpty(multimedia.getId()) ? String.valueOf(i) : multimedia.getId();
                multimediaMap.put(key, multimedia);
            }
        }
        // Set even when empty, which replaces any map the item had before.
        cmsItem.setMultimedia(multimediaMap);
        if (!multimediaMap.isEmpty()) {
            String firstKey = multimediaMap.keySet().iterator().next();
            cmsItem.setThumbnailKey(firstKey);
            // Only news items get main multimedia, and it is always the first entry alone.
            if (cmsItem instanceof NoticiaItem) {
                ArrayList<String> principales = new ArrayList<>();
                principales.add(firstKey);
                ((NoticiaItem) cmsItem).setMultimediaPrincipales(principales);
            }
        }
    }

    /**
     * One multimedia entry: "video" or "image" (a "graphic" whose url is an image counts as an
     * image); other types give null.
     */
    protected Multimedia parseMultimedia(CMSItem cmsItem, JSONObject jsonMultimedia, boolean isLocalizada) {
        Multimedia multimedia = null;
        if (jsonMultimedia != null) {
            JSONObject jsonResource = jsonMultimedia.optJSONObject("resource");
            // A missing "type" gives "" from optString, which falls to the default case and yields
            // null.
            String type = jsonMultimedia.optString("type");
            String url = Utils.optString(jsonMultimedia, "url");
            if ("graphic".equals(type) && TextUtils.isEmpty(jsonMultimedia.optString("graphic", ""))
                    && !TextUtils.isEmpty(url) && (Utils.isExtension(url, "jpg") || Utils.isExtension(url, "jpeg")
                    || Utils.isExtension(url, "png") || Utils.isExtension(url, "gif"))) {
                type = MultimediaImage.TYPE;
            }
            switch (type) {
                case "video": {
                    MultimediaVideo video = new MultimediaVideo();
                    // Videos are treated as having ads unless "publicidad" says false.
                    video.setPublicidad(jsonMultimedia.optBoolean("publicidad", true));
                    video.setExternalUrl(url);
                    video.setDuration(Utils.optString(jsonMultimedia, "duration"));
                    video.setDate(Utils.optString(jsonMultimedia, "date"));
                    video.setVertical(jsonMultimedia.optBoolean("isVertical", false));
                    // "videoOptions" wins, with "autoplayOptions" as fallback.
                    video.setVideoOptions(Utils.optString(jsonMultimedia, "videoOptions",
                            Utils.optString(jsonMultimedia, "autoplayOptions")));
                    // Autoplay is on only when "autoplay" is the number 1.
                    video.setAutoplay(jsonMultimedia.optInt("autoplay", 0) == 1);
                    video.setLiveStream(jsonMultimedia.optBoolean("isStreaming", false));
                    if (jsonResource != null) {
                        video.setIdFrame(Utils.optString(jsonResource, "idFrame"));
                    }
                    // Without an owning item, the timestamp is 0.
                    video.setPublishedAtTimestamp(cmsItem != null ? cmsItem.getPublishedAtTimestamp() : 0);
                    JSONObject videoData = jsonMultimedia.optJSONObject("videoData");
                    JSONObject elementoMultimedia = videoData != null ? videoData.optJSONObject("elementoMultimedia") : null;
                    if (elementoMultimedia != null) {
                        video.setCategoria(joinNames(elementoMultimedia.optJSONArray("catalogaciones")));
                        JSONArray videoTags = elementoMultimedia.optJSONArray("videoTags");
                        // Tags are joined with commas and no spaces, in array order; no tags gives
                        // an empty string.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; videoTags != null && i < videoTags.length(); i++) {
                            if (i != 0) {
                                sb.append(",");
                            }
                            sb.append(videoTags.optString(i));
                        }
                        video.setVideoTags(sb.toString());
                        video.setProvider(Utils.optString(elementoMultimedia, "proveedor"));
                    }
                    multimedia = video;
                    break;
                }
                case "image": {
                    MultimediaImage image = new MultimediaImage();
                    image.setUrl(url);
                    image.setWidth(jsonMultimedia.optInt("width"));
                    image.setHeight(jsonMultimedia.optInt("height"));
                    // Width and height default to 0 when absent.
                    image.setDescription(jsonMultimedia.optString("descripcion"));
                    multimedia = image;
                    break;
                }
                default:
                    break;
            }
            if (multimedia != null) {
                // These fields apply to both types; the id set here is what parseMultimediaArray
                // keys the map by.
                multimedia.setId(Utils.optString(jsonMultimedia, "id"));
                multimedia.setTitle(Utils.optString(jsonMultimedia, "titulo"));
                multimedia.setAuthor(Utils.optString(jsonMultimedia, "autor"));
                multimedia.setPosition(Utils.optString(jsonMultimedia, "position"));
                // hasIcon falls back to the shared default in Multimedia's companion.
                multimedia.setHasIcon(Utils.optString(jsonMultimedia, "hasIcon", Multimedia.Companion.getDEFAULT_HASICON_NONE()));
            }
        }
        return multimedia;
    }

    /** The "nombre" of each entry joined by commas (an entry without name still leaves its comma). */
    private static String joinNames(JSONArray array) {
        // Example: [{"nombre":"a"}, {}, {"nombre":"b"}] gives "a,,b"; a null or empty array gives
        // "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            JSONObject entry = array.optJSONObject(i);
            if (entry != null) {
                sb.append(Utils.optString(entry, "nombre"));
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------------------------------
    // Bazar
    // ------------------------------------------------------------------------------------------

    /**
     * Updates the shop products with the affiliate answer: an object keyed by each product's asin
     * with "valido" and "precio". Products absent from the answer keep their values; an unreadable
     * answer leaves them all as they were.
     */
    @Override
    public List<ElementBazar> parseBazarElements(String content, List<ElementBazar> bazarElements) {
        // A null list is returned as null, and empty content returns the list untouched.
        if (bazarElements == null || TextUtils.isEmpty(content)) {
            return bazarElements;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Products are updated in place, and the same list is returned.
            for (ElementBazar element : bazarElements) {
                // Products without asin cannot be matched and keep their values.
                if (element == null || TextUtils.isEmpty(element.getAsin())) {
                    continue;
                }
                JSONObject jsonElement = jsonObject.optJSONObject(element.getAsin());
                if (jsonElement != null) {
                    // A product present in the answer but lacking "valido" becomes invalid.
                    element.setValid(jsonElement.optBoolean("valido", false));
                    element.setPrice(Utils.optString(jsonElement, "precio"));
                }
            }
        } catch (JSONException e) {
            // Only the constructor here can throw, so on this path no product has been changed
            // yet.
            sendMessage(e);
        }
        return bazarElements;
    }
}
