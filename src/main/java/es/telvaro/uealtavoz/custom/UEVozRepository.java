/*
 * Fetches CMS news lists and single items in the background, and keeps a list of favorite items in
 * SharedPreferences. Each launch method stores the caller's listener in a field and starts an
 * AsyncTask on the shared thread pool. The list task downloads through the UEAltaVozManager
 * listener, parses with UEVozJSONCMSParser and passes the filtered result to the stored listener.
 * Favorites are saved as a Gson JSON array of UEVozNewsItem under one preference key, and
 * converted to and from CMSItem by copying field by field, so only a subset of fields survives a
 * round trip. A context must be set, normally through build, before any favorites method or task
 * runs.
 */
package es.telvaro.uealtavoz.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;

import es.telvaro.uealtavoz.UEAltaVozManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class UEVozRepository {

    /**
     * Only the latest task of each kind is referenced. A new launch replaces the field without
     * cancelling the earlier task.
     */
    private GetNoticiaJSONServiceTask mGetNoticiaJSONServiceTask;
    private GetNoticiasListJSONServiceTask mGetNoticiasListJSONServiceTask;
    /**
     * This listener is shared by all list launches. If two list tasks overlap, both results go to
     * the listener set by the latest launch.
     */
    private OnCompletedListener onCompletedListener;
    private OnItemCompletedListener onItemCompletedListener;
    private Context context;


    public static UEVozRepository build(Context context) {
        UEVozRepository repository = new UEVozRepository();
        repository.setContext(context);
        return repository;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void launchNoticiasJSONTask(String url, OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        mGetNoticiasListJSONServiceTask = new GetNoticiasListJSONServiceTask();
        mGetNoticiasListJSONServiceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public void launchGetNoticiaJSONTask(String url, OnItemCompletedListener onItemCompletedListener) {
        this.onItemCompletedListener = onItemCompletedListener;
        mGetNoticiaJSONServiceTask = new GetNoticiaJSONServiceTask();
        mGetNoticiaJSONServiceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Matches on id alone, and it reads and decodes the whole stored list on every call.
     */
    public boolean checkFavorite(CMSItem item) {
        List<UEVozNewsItem> favoritos = getCmsItems();
        for(UEVozNewsItem itemFav:favoritos)
        {
            if (itemFav.getId().equals(item.getId()))
                return true;
        }
        return false;
    }

    public List<CMSItem> getFavorites() {
        List<UEVozNewsItem> favoritos = getCmsItems();

        return convertToCms(favoritos);
    }

    /**
     * Returns an empty list when the key is absent or empty, or when the JSON decodes to null.
     * Malformed JSON lets the Gson exception propagate to the caller.
     */
    private List<UEVozNewsItem> getCmsItems() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        String json = sharedPreferences.getString("FAVORITOS", "");
        ArrayList<UEVozNewsItem> cmsItems = null;

        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass captures the generic list type. This lets Gson
            // build UEVozNewsItem elements instead of untyped maps.
            Type listType = new TypeToken<List<UEVozNewsItem>>() {
            }.getType();
            cmsItems = gson.fromJson(json, listType);
        }

        if (cmsItems == null)
            cmsItems = new ArrayList<>();

        return cmsItems;
    }

    private void saveFavorites(List<CMSItem> cmsItems) {
        saveFavoriteItems(convertToPojo(cmsItems));
    }

    /**
     * The whole list is written as one string, replacing whatever was stored under the key.
     */
    private void saveFavoriteItems(List<UEVozNewsItem> cmsItems) {
        Gson gson = new Gson();
        String json = gson.toJson(cmsItems);
        SharedPreferences sharedPreferences = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FAVORITOS", json);
        editor.apply();
    }

    public void clearFavorites() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("FAVORITOS");
        editor.apply();
    }

    /**
     * The new item goes first, so favorites are stored newest first. There is no duplicate check,
     * so adding an item already saved stores it twice. removeFavorite then drops both copies,
     * because it filters by id. The existing favorites pass through both converters on every add.
     */
    public void addFavorite(CMSItem item) {
        List<CMSItem> newFavorites = new ArrayList<>();
        List<CMSItem> favoritos = getFavorites();

        newFavorites.add(item);
        newFavorites.addAll(favoritos);

        saveFavorites(newFavorites);
    }

    /**
     * Works on the stored UEVozNewsItem form directly, with no conversion. Every entry with a
     * matching id is removed, and an unknown id rewrites the list unchanged.
     */
    public void removeFavorite(CMSItem item) {
        List<UEVozNewsItem> newFavorites = new ArrayList<>();
        List<UEVozNewsItem> favoritos = getCmsItems();
        for(UEVozNewsItem favorito : favoritos) {
            if (!favorito.getId().equals(item.getId()))
                newFavorites.add(favorito);
        }

        saveFavoriteItems(newFavorites);
    }


    private List<UEVozNewsItem> convertToPojo(List<CMSItem> cmsItems) {
        List<UEVozNewsItem> itemList = new ArrayList<>();
        for (CMSItem item : cmsItems) {
            UEVozNewsItem uevozItem = cmsItemToNewsItem(item);
            itemList.add(uevozItem);
        }

        return itemList;
    }

    private List<CMSItem> convertToCms(List<UEVozNewsItem> uevozItems) {
        List<CMSItem> itemList = new ArrayList<>();
        for (UEVozNewsItem item : uevozItems) {
            CMSItem cmsItem = newsItemToCmsItem(item);
            itemList.add(cmsItem);
        }

        return itemList;
    }

    /**
     * From the richer fields, only the antetitulo of a NoticiaItem and the name of the first
     * signature are kept.
     */
    private UEVozNewsItem cmsItemToNewsItem(CMSItem cmsItem) {
        UEVozNewsItem newsItem = new UEVozNewsItem();
        newsItem.setId(cmsItem.getId());
        newsItem.setTitulo(cmsItem.getTitulo());
        if (cmsItem instanceof NoticiaItem)
            newsItem.setAntetitulo(((NoticiaItem) cmsItem).getAntetitulo());
        newsItem.setType(cmsItem.getType());
        newsItem.setCintillo(cmsItem.getCintillo());
        newsItem.setEntradilla(cmsItem.getEntradilla());
        newsItem.setFirstPublishedAt(cmsItem.getFirstPublishedAt());
        newsItem.setSectionId(cmsItem.getSectionId());
        newsItem.setSectionName(cmsItem.getSectionName());
        newsItem.setModel(cmsItem.getModel());
        if (cmsItem.getFirmas() != null && !cmsItem.getFirmas().isEmpty()) {
            FirmaItem firma = cmsItem.getFirmas().get(0);
            newsItem.setFirma(firma.getName());
        }
        newsItem.setLink(cmsItem.getLink());

        String url = null;
        if (cmsItem.getMultimedia() != null) {
            // When several images exist, the last one in the map's iteration order wins. Videos
            // are ignored.
            for (Multimedia multimedia : cmsItem.getMultimedia().values()) {
                if (multimedia instanceof MultimediaImage) {
                    url = ((MultimediaImage) multimedia).getUrl();
                }
            }
        }
        if (!TextUtils.isEmpty(url))
            newsItem.setImage(url);

        return newsItem;
    }

    /**
     * Always rebuilds a NoticiaItem, whatever class the item had when it was saved. Only the type
     * string is carried back.
     */
    private CMSItem newsItemToCmsItem(UEVozNewsItem newsItem) {
        NoticiaItem cmsItem = new NoticiaItem();
        cmsItem.setId(newsItem.getId());
        cmsItem.setTitulo(newsItem.getTitulo());
        cmsItem.setAntetitulo(newsItem.getAntetitulo());
        cmsItem.setType(newsItem.getType());
        cmsItem.setCintillo(newsItem.getCintillo());
        cmsItem.setEntradilla(newsItem.getEntradilla());
        cmsItem.setFirstPublishedAt(newsItem.getPublishedAt());
        cmsItem.setSectionId(newsItem.getSectionId());
        cmsItem.setSectionName(newsItem.getSectionName());
        cmsItem.setModel(newsItem.getModel());
        if (newsItem.getFirma() != null) {
            FirmaItem firma = new FirmaItem();
            firma.setName(newsItem.getFirma());
            ArrayList<FirmaItem> firmas = new ArrayList<>();
            firmas.add(firma);
            cmsItem.setFirmas(firmas);
        }
        cmsItem.setLink(newsItem.getLink());

        if (newsItem.getImage() != null) {
            LinkedHashMap<String, Multimedia> multimediaList = new LinkedHashMap<>();
            MultimediaImage image = new MultimediaImage();
            image.setUrl(newsItem.getImage());
            // The image URL is also used as the map key, giving a multimedia map with one entry.
            multimediaList.put(newsItem.getImage(), image);
            cmsItem.setMultimedia(multimediaList);
        }

        return cmsItem;
    }

    public interface OnCompletedListener {
        void onClompleted(CMSList cmsList);
    }

    public interface OnItemCompletedListener {
        void onClompleted(CMSItem cmsItem);
    }

    private class GetNoticiasListJSONServiceTask
            extends AsyncTask<String, Void, CMSList> {

        @Override
        protected CMSList doInBackground(String... strings) {
            try {
                if ( UEAltaVozManager.isInitialized()) {
                    // strings[0] is the one URL passed by launchNoticiasJSONTask. If the manager
                    // is not initialized, the task returns null and the listener later receives
                    // null.
                    String jsonResult = UEAltaVozManager.getInstance().getAltaVozListener().getJSONFromURL(context.getApplicationContext(), strings[0], true);
                    UEVozJSONCMSParser jsonCMSParser = new UEVozJSONCMSParser();
                    // This three-argument parseList is the inherited overload, not the
                    // five-argument one defined in UEVozJSONCMSParser.
                    return jsonCMSParser.parseList(jsonResult, false, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(CMSList cmsList) {
            // A cancelled task neither notifies the listener nor clears its field.
            if (isCancelled()) {
                return;
            }
            //Quitar las redireccionadas para asegurarse
            ArrayList<CMSItem> listItems = new ArrayList<>();
            if ( cmsList != null ) {
                for( CMSItem item : cmsList.getCMSListItems()) {
                    // An item is dropped when its redirect link is non-empty. A null cmsList skips
                    // this filter and is passed on as null.
                    if ( TextUtils.isEmpty(item.getLinkRedireccion()))
                        listItems.add(item);
                }
                cmsList.setCMSListItems(listItems);
            }

            // The listener read here is whichever one the most recent list launch stored.
            onCompletedListener.onClompleted(cmsList);

            mGetNoticiasListJSONServiceTask = null;
        }
    }

    private class GetNoticiaJSONServiceTask
            extends AsyncTask<String, Void, CMSItem> {

        /**
         * This task returns null in every case, so the CMSItem result is never filled in.
         */
        @Override
        protected CMSItem doInBackground(String... strings) {
            try {
                if ( UEAltaVozManager.isInitialized()) {
                    // The result is delivered to the listener by the manager itself
                    UEAltaVozManager.getInstance().getAltaVozListener().getJSONFromURLWithHeaders(context.getApplicationContext(), strings[0], true, new HashMap<String, String>(), onItemCompletedListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(CMSItem cmsItem) {
            if (isCancelled()) {
                return;
            }

            // Apart from the cancellation check, the only work done after the background step is
            // dropping the task reference.
            mGetNoticiaJSONServiceTask = null;
        }
    }

}
