package com.ue.projects.framework.uecmsparser.parsers.noticias;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementBazar;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstracción del parser de contenidos.
 * Obtiene entidades a partir de información en formato JSON o en XML
 */
public abstract class UECMSParser {

    public static final int DEFAULT_PARSER_LIMIT = -1;

    /**
     * Selects the content format for getInstance; getValue gives 0 for JSON and 1 for XML.
     */
    public enum TypeService {
        JSON(0), XML(1);

        private final int value;

        TypeService(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Same as the three-argument form with isForHat and isForBookmark both false.
     */
    public static UECMSParser getInstance(TypeService typeService) {
        return UECMSParser.getInstance(typeService, false, false);
    }

    /**
     * Returns a new parser on every call. The two flags only reach the JSON parser; the XML parser
     * is built without them. A null typeService throws NullPointerException from the switch.
     */
    public static UECMSParser getInstance(TypeService typeService,
                                          boolean isForHat, boolean isForBookmark) {
        switch (typeService) {
            case JSON:
                return new JSONCMSParser(isForHat, isForBookmark);
            case XML:
                return new XMLCMSParser();
            // Reached only if a TypeService constant is added without a matching case here.
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Obtiene un objeto CMSList con la información de su respectivo listado
     *
     * @param content              información del listado extraido, ya sea en formato json ó xml
     * @param jsonListType         tipo de listado (normal || topnews)
     * @param isBookmark           indica si el listado será de tipo bookmark
     */
    public abstract CMSList parseList(String content, String jsonListType, boolean isBookmark,
                                      int topNewsDefaultSections, String sectionTag,
                                      String sectionDescription,
                                      ArrayList<String> customParserFieldNames,
                                      ArrayList<String> customParserValueNames);

    public abstract CMSList parseList(String content, String jsonListType, boolean isBookmark,
                                      int topNewsDefaultSections, String sectionTag,
                                      String sectionDescription);

    public abstract CMSList parseList(String content, String jsonListType,
                                      String sectionTag, String sectionDescription);

    public abstract CMSList parseList(String content, String formatType,
                                      boolean isBookmark, String sectionTag,
                                      String sectionDescription);

    /**
     * Obtiene un objeto CMSList actualizado con la información de su respectivo listado
     *
     * @param content      información del listado extraido, ya sea en formato json ó xml
     * @param jsonListType tipo de listado (normal || topnews)
     * @param isBookmark   indica si el listado será de tipo bookmark
     */
    public abstract CMSList parseList(String content, String jsonListType, boolean isBookmark,
                                      int topNewsDefaultSections, boolean keepExisting,
                                      String sectionTag, String sectionDescription,
                                      CMSList cmsListToUpdate);

    /**
     * Obtiene el resultado de una consulta del buscador genérico
     *
     * @param content información del listado de resultados extraido en formato json ó xml
     * @return CMSList con un listado de SearchResultItems
     */
    public abstract CMSList parseList(String content, boolean isBookmark, String sectionDescription);

    /**
     * Obtiene un objeto CMSItem con la información de su respectiva noticia
     *
     * @param content    información del item extraido, ya sea en formato json ó xml
     * @param isRelacion indica si el item es de tipo relación, si lo es, puede tener o no fotos internas.
     */
    public NoticiaItem parseNoticia(String content, boolean isRelacion) {
        CMSItem result = parseItem(content, isRelacion, null, null);
        // Returns null when the content yields no item, or an item that is not news. The cast
        // below relies on news-type items being NoticiaItem instances.
        if (result != null && result.isNewsType()) {
            return (NoticiaItem) result;
        }
        return null;
    }

    public abstract CMSItem parseItem(String content, boolean isRelacion, String copyrightDefault,
                                      String reportDefaultText);

    public abstract CMSItem parseItem(String content, boolean isRelacion, boolean noticia66,
                                      String copyrightDefault, String reportDefaultText);

    public abstract CMSItem parseItem(String content, boolean isRelacion, boolean cmsItemComplete,
                                      boolean esContenidoComentado, String ownerUrlName,
                                      String copyrightDefault);

    public abstract CMSItem parseItem(String content, boolean isRelacion, boolean hduUrl,
                                      boolean preface, String copyrightDefaultText);

    public abstract CMSItem parseItem(String content, String copyrightDefault,
                                      String reportDefaultText);

    public abstract List<ElementBazar> parseBazarElements(String content,
                                                          List<ElementBazar> bazarElements);
}
