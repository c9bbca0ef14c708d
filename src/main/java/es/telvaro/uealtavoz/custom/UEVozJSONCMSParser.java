/*
 * Parses CMS JSON for this module, building on the shared JSONCMSParser. parseList turns a list
 * document into a CMSList. It hands each entry to the inherited parseItemObject and caps how many
 * parsed items are kept. parseMultimedia overrides the inherited hook and builds either a video or
 * an image object from one multimedia entry. For videos it also reads catalog data such as
 * categories, tags and provider, and then it fills the fields common to both types. Any error in
 * parseList is reported through sendMessage and gives a null result instead of an exception.
 */
package es.telvaro.uealtavoz.custom;

import android.text.TextUtils;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.parsers.noticias.JSONCMSParser;
import com.ue.projects.framework.uecmsparser.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UEVozJSONCMSParser extends JSONCMSParser {

    /**
     * Returns null on any parse error and an empty list when cts is missing. The document's id
     * becomes the list id, and titulo is stored as the section id. A maxElements of -1 means no
     * limit.
     */
    public CMSList parseList(String json, boolean isLocalizada, int maxElements, String homeSectionId, String homeSectionName) {
        try {
            JSONObject jsonLista = new JSONObject(json);
            CMSList cmsList = new CMSList();
            String id = Utils.optString(jsonLista,"id");
            String titulo = Utils.optString(jsonLista,"titulo");
            cmsList.setId(id);
            cmsList.setIdSeccion(titulo);
            JSONArray jArr = jsonLista.optJSONArray("cts");
            if ( jArr != null ) {
                int counter = 0;
                // Example: with 10 entries, a maxElements of 3 gives maxCounter 3, while -1 or 20
                // gives 10. Zero, or a negative value other than -1, keeps nothing.
                int maxCounter = (maxElements == -1 || maxElements>jArr.length() ? jArr.length() : maxElements);
                // The cap counts only entries that parsed to a non-null item. Null or rejected
                // entries are skipped without using up the limit, and the loop still stops at the
                // end of the array.
                for (int i = 0; i < jArr.length() && counter<maxCounter; i++) {
                    JSONObject jsonItem = jArr.optJSONObject(i);
                    if (jsonItem != null) {
                        // isLocalizada and the home section are passed on to each item, and the
                        // two other flags are always false here.
                        CMSItem cmsItem = parseItemObject(jsonItem, isLocalizada, false, false, homeSectionId, homeSectionName);
                        if (cmsItem != null) {
                            counter++;
                            cmsList.add(cmsItem);
                        }
                    }
                }
            }

            return cmsList;
        } catch (Exception ex) {
            sendMessage(ex);
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected Multimedia parseMultimedia(CMSItem cmsItem, JSONObject jsonMultimedia, boolean isLocalizada) {
        Multimedia multimedia = null;
        if (jsonMultimedia != null) {

            JSONObject jsonResource = jsonMultimedia.optJSONObject("resource");
            String type = jsonMultimedia.optString("type");

            // Any type other than video or image leaves multimedia null. The shared fields below
            // are then skipped and null is returned. A missing type reads as an empty string,
            // which matches no case either.
            switch (type) {
                case "video":
                    MultimediaVideo multimediaVideo = new MultimediaVideo();
                    // When the publicidad flag is absent, advertising defaults to true.
                    multimediaVideo.setPublicidad(jsonMultimedia.optBoolean("publicidad",  true));
                    multimediaVideo.setExternalUrl(Utils.optString(jsonMultimedia, "url"));
                    multimediaVideo.setDuration(Utils.optString(jsonMultimedia, "duration"));
                    if (jsonResource != null) {
                        multimediaVideo.setIdFrame(Utils.optString(jsonResource, "idFrame"));
                    }
                    // The video takes its publish timestamp from the item that owns it, or 0 when
                    // there is no item.
                    multimediaVideo.setPublishedAtTimestamp(cmsItem!=null?cmsItem.getPublishedAtTimestamp():0);
                    JSONObject videoData = jsonMultimedia.optJSONObject("videoData");
                    if ( videoData != null ) {
                        JSONObject elementoMultimedia = videoData.optJSONObject("elementoMultimedia");
                        StringBuilder sb = new StringBuilder();
                        if (elementoMultimedia != null) {
                            JSONArray catalogacionesArr = elementoMultimedia.optJSONArray("catalogaciones");
                            // Category names are joined with commas. A separator is added before
                            // every entry after the first, even when that entry is null or
                            // unnamed, so the result can hold empty slots such as "a,,b".
                            for (int i = 0; catalogacionesArr != null && i < catalogacionesArr.length(); i++) {
                                if (i != 0)
                                    sb.append(",");
                                JSONObject catalogaciones = catalogacionesArr.optJSONObject(i);
                                if (catalogaciones != null) {
                                    String nombreCat = Utils.optString(catalogaciones, "nombre");
                                    if (!TextUtils.isEmpty(nombreCat))
                                        sb.append(nombreCat);
                                }
                            }
                            // Category, tags and provider are set only when elementoMultimedia
                            // exists. A videoData without it leaves all three unset.
                            multimediaVideo.setCategoria(sb.toString());
                            JSONArray videoTags = elementoMultimedia.optJSONArray("videoTags");
                            sb = new StringBuilder();
                            // Tags are joined the same way. Each one is read through optString, so
                            // a slot that is missing still adds its comma and an empty value.
                            for (int i = 0; videoTags != null && i < videoTags.length(); i++) {
                                if (i != 0)
                                    sb.append(",");
                                sb.append(videoTags.optString(i));
                            }
                            multimediaVideo.setVideoTags(sb.toString());
                            multimediaVideo.setProvider(Utils.optString(elementoMultimedia, "proveedor"));
                        }
                    }
                    multimedia = multimediaVideo;

                    break;
                case "image":
                    MultimediaImage multimediaImage = new MultimediaImage();
                    multimediaImage.setUrl(Utils.optString(jsonMultimedia, "url"));
                    multimediaImage.setWidth(jsonMultimedia.optInt("width"));
                    multimediaImage.setHeight(jsonMultimedia.optInt("height"));
                    multimedia = multimediaImage;
                    break;
            }
            // Fields shared by both media types are filled once here, after the type-specific
            // branch.
            if ( multimedia != null ) {
                multimedia.setId(Utils.optString(jsonMultimedia,"id"));
                multimedia.setTitle(Utils.optString(jsonMultimedia, "titulo"));
                multimedia.setAuthor(Utils.optString(jsonMultimedia, "autor"));
                multimedia.setPosition(Utils.optString(jsonMultimedia, "position"));
                multimedia.setHasIcon(Utils.optString(jsonMultimedia, "hasIcon"));
            }

        }
        return multimedia;
    }

}
