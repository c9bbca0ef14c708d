/*
 * Reads favorites stored as a JSON list under "FAVORITOS" in the "MisPreferencias" preferences and
 * turns them into app items. loadFavorites does the Gson parsing and returns an empty list when
 * nothing usable is stored. isFavorite and toItems each call it afresh, so both reflect the
 * preference value at the moment of the call.
 */
package es.telvaro.uealtavoz.custom;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Article;
import unnamed.Article2;
import unnamed.ConfigModel;
import unnamed.EventCallback;
import unnamed.NewsItem;
import unnamed.Signature2;

/**
 * Este repositorio lee los favoritos guardados en las preferencias y los convierte en items de la app.
 *
 * */

public final class FavoritesRepository {

    public Context context;
    public EventCallback favoriteStore;

    /**
     * The only shown way to set context; the activity is kept as the context used to open
     * preferences.
     */
    public static FavoritesRepository create(Activity context) {
        FavoritesRepository repository = new FavoritesRepository();
        repository.context = context;

        return repository;
    }

    public boolean isFavorite(NewsItem item) {

        // Parses the whole stored list on every call and compares ids with equals, so the cost
        // grows with the number of favorites.
        List<Article> items = loadFavorites();
        for (Article model : items) {
            if (model.getId().equals(item.getId())) {
                return true;
            }
        }

        return false;
    }

    public List<Article> loadFavorites() {

        com.google.gson.Gson gson = new com.google.gson.Gson();

        List<Article> items = null;
        String jsonFavorites;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        jsonFavorites = sharedPreferences.getString("FAVORITOS", "");

        if (!TextUtils.isEmpty(jsonFavorites)) {
            // The TypeToken keeps the generic List<Article> type that Gson needs to build Article
            // elements; a plain List.class would lose it to erasure.
            Type type = new TypeToken<List<Article>>(){}.getType();
            items = gson.fromJson(jsonFavorites, type);
        }

        // Covers both an empty stored string and JSON that parses to null, such as the literal
        // null. Malformed JSON throws from fromJson instead.
        if (items == null) {
            return new ArrayList<>();
        }

        return items;
    }

    public ArrayList toItems() {

        List<Article> clientModels = loadFavorites();
        List<NewsItem> models = new ArrayList<>();

        for (Article clientModel : clientModels) {
            // Each stored Article is copied field by field into a new Article2, which the models
            // list accepts as a NewsItem.
            Article2 model = new Article2();
            model.setId(clientModel.getId());
            model.setTitulo(clientModel.getTitulo());
            model.setAntetitulo(clientModel.getAntetitulo());
            model.setType(clientModel.getType());
            model.setCintillo(clientModel.getCintillo());
            model.setEntradilla(clientModel.getEntradilla());
            model.setPublishedAt(clientModel.getPublishedAt());
            model.setSectionId(clientModel.getSectionId());
            model.setSectionName(clientModel.getSectionName());
            model.setModel(clientModel.getModel());

            // A stored signature name becomes a one-element list of Signature2; with no name,
            // firmas is left unset.
            if (clientModel.getFirma() != null) {
                ArrayList firmas = new ArrayList<>();
                Signature2 firma = new Signature2();
                firma.name = clientModel.getFirma();
                firmas.add(firma);
                model.setFirmas(firmas);
            }

            model.setLink(clientModel.getLink());

            Map<String, ConfigModel> map = null;
            if (clientModel.getImage() != null) {
                // The image string is both the key and the value of a one-entry ordered map;
                // without an image, multimedia stays unset.
                map = new LinkedHashMap<>();

                ConfigModel config = new ConfigModel();
                config.value = clientModel.getImage();
                map.put(clientModel.getImage(), (config));
                model.setMultimedia(map);
            }
            models.add(model);
        }

        // The cast holds because models was created as an ArrayList.
        return (ArrayList) models;
    }

}
