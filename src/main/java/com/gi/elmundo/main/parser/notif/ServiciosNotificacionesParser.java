package com.gi.elmundo.main.parser.notif;

import android.text.TextUtils;

import com.gi.elmundo.main.datatypes.ajustes.ItemNotificationService;
import com.gi.elmundo.main.datatypes.ajustes.NotificationGraph;
import com.gi.elmundo.main.parser.ParseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsea listas de servicios de notificaciones
 */
public class ServiciosNotificacionesParser {

    /**
     * Groups a JSON array of services into categories. A category "Main - Sub" becomes a group
     * Main that holds a subgroup Sub with the item, plus one "-1" entry naming Sub. Other
     * categories hold their items directly. Groups keep first-appearance order. Returns null for
     * empty input or malformed JSON; non-object entries are skipped.
     */
    public static List<NotificationGraph> parseNotificationsGraph(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) return null;

        List<NotificationGraph> result = new ArrayList<>();
        try {
            JSONArray notifications = new JSONArray(jsonString);
            NotificationGraph current;
            NotificationGraph subGraph;

            for (int i = 0; i < notifications.length(); i++) {
                JSONObject jsonObject = notifications.optJSONObject(i);
                if (jsonObject == null) continue;

                String id = jsonObject.optString("id");
                String nombre = jsonObject.optString("nombre");
                String with_category = jsonObject.optString("categoria");
                boolean premium = jsonObject.optBoolean("premium", false);

                // The category is normalized before grouping, so "Noticia" and "Noticias" share
                // one group. Only whole strings are mapped, so "Futbol - Liga" keeps "Futbol".
                String category = getFinalCategory(with_category);

                if(category.contains(" - ")) {
                    // Only the first two parts are used: "Deportes - Motor - F1" gives main
                    // "Deportes" and sub "Motor".
                    String[] categories = TextUtils.split(category, " - ");

                    // With fewer than two parts, the entry is dropped without being added
                    // anywhere.
                    if(categories.length >= 2 ) {
                        String subcategory = categories[1];
                        String mainCategory = categories[0];

                        // Ver si ya existe una categoría que se llame como la categoría del elemento
                        current = findNotificationGraph(mainCategory, result);

                        if(current != null) {

                            // Categoría encontrada
                            // Buscar una subcategoría que tenga el mismo nombre que la actual
                            subGraph = getNotificationGraph(subcategory, current);
                            // The search also matches current itself and any depth below it, so
                            // "Fútbol - Fútbol" adds the item straight to the main group.
                            if(subGraph != null) {

                                // la subcategoría existe
                                // añadir nueva notificación a la subcategoria existente
                                subGraph.getNotifications().add(new ItemNotificationService(id, nombre, subcategory, premium));
                            }else {

                                // No existe la subcategoría
                                // Nueva subcategoria con el nuevo elemento
                                subGraph = new NotificationGraph();
                                // The "-1" summary entry is added only when a subgroup is created,
                                // so each subgroup gets exactly one. Its premium flag comes from
                                // the first item seen.
                                subGraph.setCategoria(subcategory);
                                subGraph.getNotifications().add(new ItemNotificationService(id, nombre, subcategory, premium));

                                // añadir subcategoría a la categoría
                                current.getNotificationsGraphs().add(subGraph);

                                // Añadir una notificación representando todas las notificaciones de la subcategoría
                                current.getNotifications().add(new ItemNotificationService("-1", subcategory, mainCategory, premium));
                            }
                        }else {

                            // No existe la categoría
                            // crear nueva categoría
                            current = new NotificationGraph();
                            current.setCategoria(mainCategory);
                            // añadir notificación que represente todas las notificaciones de la subcategoría
                            current.getNotifications().add(new ItemNotificationService("-1", subcategory, mainCategory, premium));

                            // Cerar una nueva subcategoría
                            subGraph = new NotificationGraph();
                            subGraph.setCategoria(subcategory);
                            subGraph.getNotifications().add(new ItemNotificationService(id, nombre, subcategory, premium));

                            // añadir subcategoría a la categoría
                            current.getNotificationsGraphs().add(subGraph);
                            // Nueva categoría creada
                            result.add(current);
                        }
                    }
                }else {

                    // Buscar la categoría por el nombre
                    current = findNotificationGraph(category, result);
                    if (current != null) {

                        // Ya existe la categoría
                        // Añadir la notificación a la categoría existente
                        current.getNotifications().add(new ItemNotificationService(id, nombre, category, premium));
                    } else {

                        // No existe la categoría
                        // Nueva categoría con la notificación del elemento actual
                        current = new NotificationGraph();
                        current.setCategoria(category);
                        current.getNotifications().add(new ItemNotificationService(id, nombre, category, premium));
                        result.add(current);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Buscar la categoría que sea igual al texto pasado
     *
     * @param category Texto que debe ser igual a la categoría buscada
     * @param notificationsGraphs Las categorias en las que buscar
     * @return {@link NotificationGraph} con la categoría encontrada o null en caso de no encontrar nada
     */
    private static NotificationGraph findNotificationGraph(String category, List<NotificationGraph> notificationsGraphs) {
        for (NotificationGraph categoryGraph : notificationsGraphs) {
            // Exact, case-sensitive match; the first group with that name wins.
            if (categoryGraph.getCategoria().equals(category)) {
                return categoryGraph;
            }
        }
        return null;
    }

    /**
     * Buscar recursivamente el/las categoría que sea igual al texto pasado
     *
     * @param category Texto que debe ser igual a la categoría buscada
     * @param notificationsGraph El grupo en el que buscar
     * @return {@link NotificationGraph} con la subcategoría encontrada o null en caso de no encontrar nada
     */
    private static NotificationGraph getNotificationGraph(String category, NotificationGraph notificationsGraph) {
        // The node itself is checked before its children, so a match higher in the tree hides
        // deeper ones.
        if (!TextUtils.isEmpty(notificationsGraph.getCategoria()) && notificationsGraph.getCategoria().equals(category)) {
            return notificationsGraph;
        }

        if (notificationsGraph.getNotificationsGraphs() != null) {

            for (NotificationGraph subCategory : notificationsGraph.getNotificationsGraphs()) {
                if (subCategory == null) continue;

                NotificationGraph recursiveResult = getNotificationGraph(category, subCategory);
                if (recursiveResult != null) {
                    return recursiveResult;
                }
            }
        }
        return null;
    }

    private static String getFinalCategory(String category) {
        // optString yields "" for a missing key, so entries without categoria land in "Otros".
        if(TextUtils.isEmpty(category)) return "Otros";

        if(category.equals("Noticia")) return "Noticias";
        if(category.equals("Futbol")) return "Fútbol";

       return category;
    }

    /**
     * Orders groups as Noticias, then Fútbol, then the rest by String.compareTo. That comparison
     * is case-sensitive and places accented initials after all plain ASCII letters. "Equipos" is
     * dropped. A "-2" entry is prepended to the Fútbol group passed in, so the input graphs are
     * modified.
     */
    private static List<NotificationGraph> sortNotifications(List<NotificationGraph> notificationsGraphs) {
        List<NotificationGraph> result = new ArrayList<>();

        HashMap<String, NotificationGraph> HashOfCats = new HashMap<>();
        for (NotificationGraph cat : notificationsGraphs) {

            String category = cat.getCategoria();
            if (category.equals("Noticias") || category.equals("Fútbol")) {
                // A second group with the same name replaces the first in the map.
                HashOfCats.put(category, cat);
            } else if(!cat.getCategoria().equals("Equipos")){
                result.add(cat);
            }
        }

        NotificationGraph futbol = HashOfCats.get("Fútbol");
        if (futbol != null) {
            futbol.getNotifications().add(0, new ItemNotificationService("-2", "Seleccion de equipos", "Fútbol"));
        }

        // Ordenar alfabeticamente las categorías
        Collections.sort(result, new Comparator<NotificationGraph>() {
            @Override
            public int compare(NotificationGraph o1, NotificationGraph o2) {
                return o1.getCategoria().compareTo(o2.getCategoria());
            }
        });

        List<NotificationGraph> finalNotifications = new ArrayList<>();
        // Filtering by key gives a fixed position regardless of HashMap iteration order.
        for (Map.Entry<String, NotificationGraph> my : HashOfCats.entrySet()) {
            if (my.getKey().equals("Noticias")) {
                finalNotifications.add(my.getValue());
            }
        }

        for (Map.Entry<String, NotificationGraph> my : HashOfCats.entrySet()) {
            if (my.getKey().equals("Fútbol")) {
                finalNotifications.add(my.getValue());
            }
        }

        finalNotifications.addAll(result);

        return finalNotifications;
    }

    /**
     * Parsear una lista de servicios de notificaciones
     */
    public static List<ItemNotificationService> parseListaServiciosNotificaciones(String jsonString) {
        // Returns null for empty input or malformed JSON. A non-object element also throws and
        // discards the whole list. "Equipos" items are left out and a blank category becomes
        // "Otros". A "-2" team-selection entry is always appended last, even for "[]".
        List<ItemNotificationService> result = null;

        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            JSONArray jSearchResult = new JSONArray(jsonString);
            int jWSJsonArraySize = jSearchResult.length();
            result = new ArrayList<>();

            for (int i = 0; i < jWSJsonArraySize; i++) {
                JSONObject jSearchEntry = jSearchResult.getJSONObject(i);

                // Se descartan los servicios de la categoría "Equipos"
                ItemNotificationService notif = parseServicioNotificaciones(jSearchEntry);
                if (notif != null && !TextUtils.equals(notif.getCategory(), "Equipos")) {
                    if(TextUtils.isEmpty(notif.getCategory())) {
                        notif.setCategory("Otros");
                    }
                    result.add(notif);

                }
            }

            ItemNotificationService selectedTeams = new ItemNotificationService("-2", "Selección de equipos", "Fútbol");
                result.add(selectedTeams);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * Parsear un objeto de servicio de notificaciones
     */
    private static ItemNotificationService parseServicioNotificaciones(JSONObject jObject) {
        if (jObject == null) return null;

        // Todos los valores del servicio se leen con parte segura
        String id = jObject.isNull("id") ? "" : ParseUtils.optString(jObject, "id");
        String nombre = jObject.isNull("nombre") ? "" : ParseUtils.optString(jObject, "nombre");
        String category = jObject.isNull("categoria") ? "" : ParseUtils.optString(jObject, "categoria");
        boolean isPremium = jObject.optBoolean("premium", false);

        ItemNotificationService result = null;
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(nombre)) {
            result = new ItemNotificationService(id, nombre, category, isPremium);
        }

        return result;
    }
}
