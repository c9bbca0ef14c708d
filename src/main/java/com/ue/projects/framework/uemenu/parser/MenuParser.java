/*
 * Turns the menu JSON into a MenuConfiguration in a single recursive pass. getMenuFromJSON reads
 * the top-level fields and the conf block, then calls parseMenuItem for each top-level element.
 * parseMenuItem filters an element, builds its MenuItem and recurses into the element's children.
 * A static counter, reset at the start of each parse, numbers every kept item across the whole
 * tree.
 */
package com.ue.projects.framework.uemenu.parser;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.datatypes.MySectionConf;
import com.ue.projects.framework.uemenu.datatypes.PositionColor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Builds the MenuConfiguration from the menu JSON: "app", "version", the "conf" block (plain keys
 * as strings, mySection_settings as MySectionConf) and the tree of "elementos".
 */
public class MenuParser {

    private static final String TAG = "MenuParser";

    /* element types, from "tipo_elemento" */
    public static final int ELEMENT_TYPE_NORMAL = 15;
    public static final int ELEMENT_TYPE_SEPARADOR = 16;
    public static final int ELEMENT_TYPE_HEADER = 17;
    public static final int ELEMENT_TYPE_DESTACADO = 18;
    public static final int ELEMENT_TYPE_NIVEL2 = 20;
    public static final int ELEMENT_TYPE_TAB = 21;
    public static final int ELEMENT_TYPE_HEADER2 = 22;
    public static final int ELEMENT_TYPE_SUBMENU = 23;
    public static final int ELEMENT_TYPE_MARCATV = 24;
    public static final int ELEMENT_TYPE_ESPECIAL = 25;
    public static final int ELEMENT_TYPE_COLLAPSED = 26;

    /**
     * Incremented each time an item is built and reset to 0 by every getMenuFromJSON call; it is
     * static, so all parses share it.
     */
    private static int sPositionInMenu;

    /**
     * whiteList: the content types the app can open (an element with another non-empty type is left
     * out); noSelectableList: the content types shown but never selectable.
     */
    public static MenuConfiguration getMenuFromJSON(String json, ArrayList<String> whiteList, ArrayList<String> noSelectableList) throws JSONException {
        // With null custom keys, no item gets extras.
        return getMenuFromJSON(json, whiteList, noSelectableList, null);
    }

    /**
     * As above; customKeys are copied from each element into its extras: "key" copies that string,
     * "obj:key" reads key from the object obj and stores it as "obj_key".
     */
    public static MenuConfiguration getMenuFromJSON(String json, ArrayList<String> whiteList, ArrayList<String> noSelectableList,
                                                    String[] customKeys) throws JSONException {
        JSONObject root = new JSONObject(json);
        // Resetting here makes numbering restart at 0 for each menu.
        sPositionInMenu = 0;
        MenuConfiguration menuConfiguration = new MenuConfiguration();
        menuConfiguration.setApp(root.optString("app"));
        menuConfiguration.setVersion(root.optString("version"));
        JSONObject conf = root.optJSONObject("conf");
        if (conf != null) {
            Iterator<String> keys = conf.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // mySection_settings becomes a MySectionConf and is not put in the conf map. Every
                // other key is stored through optString, so a nested object or number is kept as
                // its JSON text.
                if (key.equals("mySection_settings")) {
                    JSONObject settings = conf.optJSONObject(key);
                    if (settings != null) {
                        menuConfiguration.setMySectionConf(parseMySectionConf(settings));
                    }
                } else {
                    menuConfiguration.getConf().put(key, conf.optString(key));
                }
            }
        }
        JSONArray elements = root.optJSONArray("elementos");
        if (elements != null) {
            // Positions count only kept elements: for hidden A followed by B and C, B gets 0 and C
            // gets 1.
            int position = 0;
            for (int i = 0; i < elements.length(); i++) {
                JSONObject element = elements.optJSONObject(i);
                if (element != null) {
                    MenuItem item = parseMenuItem(element, position, 0, null, whiteList, noSelectableList, customKeys);
                    if (item != null) {
                        menuConfiguration.getItems().add(item);
                        position++;
                    }
                }
            }
        }
        return menuConfiguration;
    }

    private static MySectionConf parseMySectionConf(JSONObject settings) {
        MySectionConf mySectionConf = new MySectionConf();
        // The has checks leave MySectionConf's own defaults in place for absent keys.
        if (settings.has("number_maxTabs")) {
            mySectionConf.setMaxTabs(settings.optInt("number_maxTabs"));
        }
        if (settings.has("number_items_news_section")) {
            mySectionConf.setMaxItemBySection(settings.optInt("number_items_news_section"));
        }
        JSONObject custom = settings.optJSONObject("custom_items_news_section");
        if (custom != null) {
            List<MySectionConf.CustomMaxItems> customItems = new ArrayList<>();
            Iterator<String> names = custom.keys();
            while (names.hasNext()) {
                String name = names.next();
                // optInt gives 0 for a value that is not a number.
                customItems.add(new MySectionConf.CustomMaxItems(name, custom.optInt(name)));
            }
            mySectionConf.setCustomMaxItemsBySection(customItems);
        }
        return mySectionConf;
    }

    private static int getElementType(String tipoElemento) {
        // An empty or missing type counts as normal (15); any unlisted string gives -1, and
        // parseMenuItem drops that element.
        if (TextUtils.isEmpty(tipoElemento) || tipoElemento.equals("normal")) {
            return ELEMENT_TYPE_NORMAL;
        }
        switch (tipoElemento) {
            case "header":
                return ELEMENT_TYPE_HEADER;
            case "header2":
                return ELEMENT_TYPE_HEADER2;
            case "destacado":
                return ELEMENT_TYPE_DESTACADO;
            case "separador":
                return ELEMENT_TYPE_SEPARADOR;
            case "nivel2":
                return ELEMENT_TYPE_NIVEL2;
            case "tab":
                return ELEMENT_TYPE_TAB;
            case "submenu":
                return ELEMENT_TYPE_SUBMENU;
            case "marcatv":
                return ELEMENT_TYPE_MARCATV;
            case "especial":
                return ELEMENT_TYPE_ESPECIAL;
            case "collapsed":
                return ELEMENT_TYPE_COLLAPSED;
            default:
                return -1;
        }
    }

    /** One element and its children; null when the element is left out. */
    private static MenuItem parseMenuItem(JSONObject json, int positionInLevel, int level, MenuItem parent,
                                          List<String> whiteList, List<String> noSelectableList, String[] customKeys) {
        String id = json.optString("id");
        int elementType = getElementType(json.optString("tipo_elemento"));
        // The default "" makes a missing content type pass the whitelist check below.
        String actionType = json.optString("tipo_contenido", "");
        // These checks run before the children are read, so a dropped element takes its whole
        // subtree with it.
        if (elementType == -1 || json.optBoolean("hidden", false)) {
            return null;
        }
        // A non-empty type must be in the whitelist, and a null whitelist drops every typed
        // element.
        if (!actionType.isEmpty() && (whiteList == null || !whiteList.contains(actionType))) {
            return null;
        }
        if (!isWithinDateRange(json.optString("fecha_inicio"), json.optString("fecha_fin"))) {
            Log.d(TAG, "item no añadido: " + id);
            return null;
        }
        // Both conditions must hold: a type listed in noSelectableList is not selectable even when
        // "selectable" is true, and "selectable": false overrides an unlisted type.
        boolean selectable = (noSelectableList == null || !noSelectableList.contains(actionType))
                && json.optBoolean("selectable", true);
        // The global number is taken before the children are parsed, so a parent always numbers
        // below its descendants. An item dropped later by the empty-children check still uses up
        // its number, which leaves a gap.
        MenuItem item = new MenuItem(actionType, elementType, json.optString("texto"), sPositionInMenu++, positionInLevel,
                level, parent, id, json.optString("modelo_dfp"), json.optString("id_analitica"), json.optString("url"),
                json.optString("url_web"), json.optString("json"), json.optInt("idselected", 0),
                json.optString("scheme_android"), selectable);
        item.setUrlJSONAPI(json.optString("jsonAPI"));
        item.setTitleNav(json.optString("titulo_nav"));
        item.setPermissions(json.optString("permissions"));
        item.setForceOpenPremium(json.optString("force_open_premium"));
        item.setIcono(json.optString("icono"));
        item.setIconoDark(json.optString("icono_dark"));
        item.setApiId(json.optString("apiId"));
        item.setForceShowIconInMenu(json.optBoolean("force_show_icon_in_menu"));
        item.setPreset(json.optString("preset"));
        item.setCloseMenu(json.optBoolean("close_menu", true));
        item.setExpanded(json.optBoolean("expanded", true));
        item.setHideForSubscriptor(json.optBoolean("hide_for_subscriptor", false));
        item.setSubMenu(elementType == ELEMENT_TYPE_SUBMENU);
        // The parent is fully built before its children are parsed, so its isTabs value is
        // available here.
        item.setInTab(parent != null && parent.isTabs());
        item.setPositionColors(parsePositionColors(json.optJSONArray("posiciones_api")));
        if (customKeys != null && customKeys.length > 0) {
            Bundle extras = new Bundle();
            for (String customKey : customKeys) {
                // Keys with more than one colon split into three or more parts and are ignored.
                String[] parts = customKey.split(":");
                if (parts.length == 1) {
                    String value = json.optString(customKey, "");
                    if (!TextUtils.isEmpty(value)) {
                        extras.putString(customKey, value);
                    }
                } else if (parts.length == 2) {
                    JSONObject object = json.optJSONObject(parts[0]);
                    // For "equipo:id", the value is read from the element's "equipo" object and
                    // stored as "equipo_id". A missing object or empty value stores nothing.
                    String value = object != null ? object.optString(parts[1], "") : "";
                    if (!TextUtils.isEmpty(value)) {
                        extras.putString(parts[0] + "_" + parts[1], value);
                    }
                }
            }
            // Items with no custom values found keep their extras unset.
            if (extras.size() > 0) {
                item.setExtras(extras);
            }
        }
        JSONArray children = json.optJSONArray("elementos");
        if (children != null) {
            int childPosition = 0;
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.optJSONObject(i);
                if (child != null) {
                    // Children are one level deeper, and their positions count only kept siblings,
                    // as at the top level.
                    MenuItem childItem = parseMenuItem(child, childPosition, level + 1, item, whiteList, noSelectableList, customKeys);
                    if (childItem != null) {
                        item.getChildren().add(childItem);
                        childPosition++;
                    }
                }
            }
        }
        // a tab bar or submenu whose children were all left out is left out too
        if ((actionType.startsWith(MenuItem.ACTION_TYPE_TABS) || actionType.equals("submenu")) && item.getChildren().isEmpty()) {
            return null;
        }
        return item;
    }

    /**
     * The colours of the classification positions. A range such as "1-4" adds one entry for each
     * position 1, 2, 3 and 4 (qualificationPosition is then ignored); a number that does not parse
     * adds nothing for that entry.
     */
    private static ArrayList<PositionColor> parsePositionColors(JSONArray array) {
        ArrayList<PositionColor> positionColors = new ArrayList<>();
        // Returns an empty list, never null, so every item gets a list.
        if (array == null) {
            return positionColors;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            String type = entry.optString("qualificationType");
            String range = entry.optString("qualificationRange");
            JSONObject colors = entry.optJSONObject("colors");
            // Without a colors object, both colours stay null.
            String color = colors != null ? colors.optString("light") : null;
            String colorDark = colors != null ? colors.optString("dark") : null;
            if (range.contains("-")) {
                try {
                    String[] bounds = range.split("-");
                    // A reversed range such as "4-1" fails the loop test at once and adds nothing.
                    for (int position = Integer.parseInt(bounds[0]); position <= Integer.parseInt(bounds[1]); position++) {
                        positionColors.add(new PositionColor(type, position, color, colorDark));
                    }
                } catch (NumberFormatException e) {
                    Log.d(TAG, "getPositionAPIColor: " + e.getMessage());
                }
            } else {
                // A missing qualificationPosition gives 0.
                positionColors.add(new PositionColor(type, entry.optInt("qualificationPosition"), color, colorDark));
            }
        }
        return positionColors;
    }

    /** Both "yyyy/MM/dd-HH:mm" bounds are inclusive; an empty bound is open. */
    private static boolean isWithinDateRange(String start, String end) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            return true;
        }
        // Uses the default locale with the fixed pattern; "now" is read once, so both bounds are
        // compared against the same instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault());
        long now = new Date().getTime();
        try {
            // An element is dropped if its start is after now or its end is before now.
            if (!TextUtils.isEmpty(start) && format.parse(start).getTime() > now) {
                return false;
            }
            if (!TextUtils.isEmpty(end) && format.parse(end).getTime() < now) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A bound that does not parse drops the element rather than ignoring that bound.
            return false;
        }
    }
}
