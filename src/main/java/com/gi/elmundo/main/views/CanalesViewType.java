/*
 * Defines integer view types for channel items and maps content items onto them. Ids are grouped
 * by hundreds: news 100–104, opinion 300–304 and album 500–504, with each header variant exactly
 * 100 above its item id. Within a group the last digit runs VIAJES, METROPOLI, LOC, YO, ECONOMY
 * from 0 to 4. The get methods pick an id from an item's section, and the is methods classify an
 * id by range.
 */
package com.gi.elmundo.main.views;

import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;

public class CanalesViewType {
    public static int TYPE_NOTICIA_VIAJES = 100;
    public static int TYPE_NOTICIA_METROPOLI = 101;
    public static int TYPE_NOTICIA_LOC = 102;
    public static int TYPE_NOTICIA_YO = 103;
    public static int TYPE_NOTICIA_ECONOMY = 104;
    public static int TYPE_OPINION_VIAJES = 300;
    public static int TYPE_OPINION_METROPOLI = 301;
    public static int TYPE_OPINION_LOC = 302;
    public static int TYPE_OPINION_YO = 303;
    public static int TYPE_OPINION_ECONOMY = 304;
    public static int TYPE_ALBUM_VIAJES = 500;
    public static int TYPE_ALBUM_METROPOLI = 501;
    public static int TYPE_ALBUM_LOC = 502;
    public static int TYPE_ALBUM_YO = 503;
    public static int TYPE_ALBUM_ECONOMY = 504;

    public static int TYPE_HEADER_NOTICIA_VIAJES = 200;
    public static int TYPE_HEADER_NOTICIA_METROPOLI = 201;
    public static int TYPE_HEADER_NOTICIA_LOC = 202;
    public static int TYPE_HEADER_NOTICIA_YO = 203;
    public static int TYPE_HEADER_NOTICIA_ECONOMY = 204;
    public static int TYPE_HEADER_OPINION_VIAJES = 400;
    public static int TYPE_HEADER_OPINION_METROPOLI = 401;
    public static int TYPE_HEADER_OPINION_LOC = 402;
    public static int TYPE_HEADER_OPINION_YO = 403;
    public static int TYPE_HEADER_OPINION_ECONOMY = 404;
    public static int TYPE_HEADER_ALBUM_VIAJES = 600;
    public static int TYPE_HEADER_ALBUM_METROPOLI = 601;
    public static int TYPE_HEADER_ALBUM_LOC = 602;
    public static int TYPE_HEADER_ALBUM_YO = 603;
    public static int TYPE_HEADER_ALBUM_ECONOMY = 604;

    /**
     * Returns the YO or ECONOMY news type for the item's section, using the header type when
     * isFirst is set. YO is tested first, and any other section returns normalNoticia unchanged;
     * for example, a YO item with isFirst true gives 203.
     */
    public static int getNoticiaItemViewType(CMSItem item, int normalNoticia, boolean isFirst) {
        String sectionId = item.getSectionId();
        if(MenuConfiguration.isYO(sectionId)) {
            return isFirst ? TYPE_HEADER_NOTICIA_YO : TYPE_NOTICIA_YO;
        } else if(MenuConfiguration.isEconomy(sectionId)) {
            return isFirst ? TYPE_HEADER_NOTICIA_ECONOMY : TYPE_NOTICIA_ECONOMY;
        } else {
            return normalNoticia;
        }
    }

    /**
     * Same choice as getNoticiaItemViewType with the opinion ids; an ECONOMY item that is not
     * first gives 304.
     */
    public static int getOpinionItemViewType(CMSItem item, int normalNoticia, boolean isFirst) {
        String sectionId = item.getSectionId();
        if(MenuConfiguration.isYO(sectionId)) {
            return isFirst ? TYPE_HEADER_OPINION_YO : TYPE_OPINION_YO;
        } else if(MenuConfiguration.isEconomy(sectionId)) {
            return isFirst ? TYPE_HEADER_OPINION_ECONOMY : TYPE_OPINION_ECONOMY;
        } else {
            return normalNoticia;
        }
    }

    /**
     * Same choice with the album ids; an ECONOMY item with isFirst true gives 604.
     */
    public static int getAlbumItemViewType(CMSItem item, int normalNoticia, boolean isFirst) {
        String sectionId = item.getSectionId();
        if(MenuConfiguration.isYO(sectionId)) {
            return isFirst ? TYPE_HEADER_ALBUM_YO : TYPE_ALBUM_YO;
        } else if(MenuConfiguration.isEconomy(sectionId)) {
            return isFirst ? TYPE_HEADER_ALBUM_ECONOMY : TYPE_ALBUM_ECONOMY;
        } else {
            return normalNoticia;
        }
    }

    /**
     * The range 100–299 covers news items and their 2xx headers alike.
     */
    public static boolean isCanalNoticia(int viewType) {
        return viewType >= TYPE_NOTICIA_VIAJES && viewType < TYPE_OPINION_VIAJES;
    }

    /**
     * The range 300–499 covers opinion items and their headers.
     */
    public static boolean isCanalOpinion(int viewType) {
        return viewType >= TYPE_OPINION_VIAJES && viewType < TYPE_ALBUM_VIAJES;
    }

    /**
     * The range 500–699 covers album items and their headers, with 700 as the fixed upper bound.
     */
    public static boolean isCanalAlbum(int viewType) {
        return viewType >= TYPE_ALBUM_VIAJES && viewType < 700;
    }

    /**
     * True for exactly the fifteen header ids 200–204, 400–404 and 600–604; item ids and any other
     * value give false.
     */
    public static boolean isHeader(int viewType) {
        return viewType == TYPE_HEADER_ALBUM_VIAJES || viewType == TYPE_HEADER_ALBUM_METROPOLI ||
                viewType == TYPE_HEADER_ALBUM_LOC || viewType == TYPE_HEADER_ALBUM_YO || viewType == TYPE_HEADER_ALBUM_ECONOMY ||
                viewType == TYPE_HEADER_OPINION_VIAJES || viewType == TYPE_HEADER_OPINION_METROPOLI ||
                viewType == TYPE_HEADER_OPINION_LOC || viewType == TYPE_HEADER_OPINION_YO || viewType == TYPE_HEADER_OPINION_ECONOMY ||
                viewType == TYPE_HEADER_NOTICIA_VIAJES || viewType == TYPE_HEADER_NOTICIA_METROPOLI ||
                viewType == TYPE_HEADER_NOTICIA_LOC || viewType == TYPE_HEADER_NOTICIA_YO || viewType == TYPE_HEADER_NOTICIA_ECONOMY;
    }
}
