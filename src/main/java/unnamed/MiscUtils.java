/*
 * Turns a JSON menu configuration into a MenuModel tree of MenuItem2 nodes, and also carries small
 * byte, varint and array helpers. parseMenuConfig reads the "conf" block, then calls parseMenuItem
 * on each top-level element; parseMenuItem recurses into nested "elementos". Last,
 * resolveCloneItems swaps "clone" placeholders for copies found with findMatchingItem. Two static
 * fields carry state between items and calls: itemCounter, which parseMenuConfig resets to zero,
 * and burgerTitle, which is never reset here and so lasts across parses. The protobuf-style
 * readers share a ValueHolder12 that holds each decoded value next to the returned read position.
 */
package unnamed;



import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.ByteString;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public abstract class MiscUtils {

    /**
     * Running sequence number across one whole parseMenuConfig call. parseMenuItem copies it into
     * badgeCount and then increments it before it parses children, so numbers follow pre-order: a
     * parent numbered 4 has its first child numbered 5. An item dropped after numbering, such as
     * an empty "tabs…" item, still uses up a number, which leaves gaps.
     */
    public static int itemCounter;
    /**
     * Set from the text of any "header" element whose parent is the MenuModel, so only top-level
     * headers set it. It is assigned before any filtering, so a header that is later dropped still
     * sets it. The value stays until the next such header, even across parseMenuConfig calls.
     */
    public static String burgerTitle = "";
    public static int cachedVersionCode;
    public static final IntHolder sharedHolder;
    public static final Object initLock;
    public static final byte[] scratchBytes;
    public static final int[] scratchInts;
    public static final Object versionLock;

    static {
        sharedHolder = new IntHolder(0);
        initLock = new Object();
        scratchBytes = new byte[1024];
        scratchInts = new int[1024];
        versionLock = new Object();
    }

    /**
     * Depth-first search for the first item whose key equals item.key. It tries each candidate
     * itself before that candidate's children, so a match higher in the list wins over one nested
     * inside an earlier sibling. Returns null when nothing matches or the list is empty.
     */
    public static MenuItem2 findMatchingItem(ArrayList<MenuItem2> arrayList, MenuItem2 item) {
        Iterator<MenuItem2> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            MenuItem2 candidate = iterator.next();
            // Candidates of type "clone" are never returned, so a placeholder cannot resolve to
            // itself or to another placeholder. The search still descends into their children.
            if (!candidate.type.equals("clone") && item.key.equals(candidate.key)) {
                return candidate;
            }
            if (candidate.hasChildren()) {
                MenuItem2 match = findMatchingItem(candidate.children, item);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    /**
     * Reads a 5-bit field (0–31) starting at bit i4. Example: i = 864 (binary 1101100000) and i4 =
     * 5 give 864 >> 5 = 27, and 27 & 31 = 27.
     */
    public static final int extractBits(int i, int i4) {
        return (i >> i4) & 31;
    }

    /**
     * Returns a new array two slots longer than objArr, with obj at index i and obj2 at i + 1.
     * These two stores come after both copy calls, so they overwrite whatever the copies left in
     * those slots. objArr itself is not changed.
     */
    public static final Object[] insertPair(int i, Object obj, Object obj2, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArrayUtilsKt.copyObjectsWithDefaults(0, i, 6, objArr, objArr2);
        ArrayUtilsKt.copyObjects(i + 2, i, objArr.length, objArr, objArr2);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    /**
     * True when the current moment lies inside an optional [start, end] window, with both ends
     * inclusive. An empty string on one side leaves that side open, and two empty strings mean
     * always true. A string that cannot be parsed makes the whole check false.
     */
    public static boolean isWithinDateRange(String str, String str2) {
        boolean z = true;
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            return true;
        }
        boolean z2 = false;
        // The pattern has a four-digit year, month, day, a dash, then 24-hour time to the minute.
        // It is read in the device's default locale and time zone.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault());
        boolean z3 = false;
        try {
            Date currentTime = new Date();
            if (!TextUtils.isEmpty(str)) {
                // z2 records that a start bound exists, and z3 holds whether that start has
                // already been reached.
                z3 = simpleDateFormat.parse(str).getTime() <= currentTime.getTime();
                z2 = true;
            }
            // The end bound is looked at only when there is no start or the start has passed. A
            // future start therefore gives false without reading the end, and a passed start with
            // no end stays true.
            if (!z2 || z3) {
                if (!TextUtils.isEmpty(str2)) {
                    if (simpleDateFormat.parse(str2).getTime() >= currentTime.getTime()) {
                        z3 = true;
                    } else {
                        z3 = false;
                    }
                }
            }
        } catch (Exception e) {
            z3 = false;
            e.printStackTrace();
        }
        if (!z3) {
            z = false;
        }
        return z;
    }

    // True when any value is negative, the sum overflows, or the range end exceeds the size.
    public static boolean hasInvalidRange(int i, int i4, int i5) {
        int end = i + i4;
        // OR-ing the values works because any negative operand sets the sign bit. Example: i = 5,
        // i4 = 10, i5 = 12 gives end = 15 and i5 - end = -3, so the result is true. With i =
        // Integer.MAX_VALUE and i4 = 1, end wraps to a negative number and is caught the same way.
        return (i | i4 | i5 | end | i5 - end) < 0;
    }

    /**
     * Null gives an empty list. If getString throws part way, the strings read before the failure
     * are kept and the error is only logged.
     */
    public static ArrayList<String> jsonArrayToStringList(JSONArray jSONArray) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (jSONArray != null) {
            try {
                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(jSONArray.getString(i));
                }
            } catch (JSONException unused) {
                Log.d("UEMenuParser", "Error jsonArrayToStringList()");
            }
        }
        return arrayList;
    }

    /**
     * Returns dataSource as it is when it is already one of the two wrapper types. Otherwise a
     * Serializable source goes into a SerializableWrapper and anything else into a
     * ParcelableWrapper. The Serializable check must come before the fallback so such sources
     * never take the Parcelable path.
     */
    public static DataSource2 wrapIfNeeded(DataSource2 dataSource) {
        if (!(dataSource instanceof ParcelableWrapper)) {
            if (dataSource instanceof SerializableWrapper) {
                return dataSource;
            }
            if (dataSource instanceof Serializable) {
                return new SerializableWrapper(dataSource);
            }
            return new ParcelableWrapper(dataSource);
        }
        return dataSource;
    }

    /**
     * Entry point for a whole menu document. arrayList holds the allowed content types and
     * arrayList2 the types made non-selectable. strArr lists extra keys to copy into each item's
     * metadata, and i is the build number checked against build_inicio/build_fin. Both are passed
     * unchanged to every parseMenuItem call, nested ones included.
     */
    public static MenuModel parseMenuConfig(JSONObject jSONObject, ArrayList<String> arrayList, ArrayList<String> arrayList2, String[] strArr, int i) {
        // Numbering restarts at zero for each document, so badgeCount values run 0, 1, 2… in
        // pre-order over the items that survive.
        itemCounter = 0;
        MenuModel menuModel = new MenuModel();
        menuModel.app = jSONObject.optString("app");
        menuModel.version = jSONObject.optString("version");
        JSONObject optJSONObject = jSONObject.optJSONObject("conf");
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // Empty strings are skipped. A "tabs_navBar" value that is not an array gives an
                // empty list, not null.
                if (next.equals("tabs_navBar")) {
                    ArrayList arrayList4 = new ArrayList<>();
                    JSONArray optJSONArray = optJSONObject.optJSONArray(next);
                    if (optJSONArray != null) {
                        for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                            String optString = optJSONArray.optString(i2);
                            if (!TextUtils.isEmpty(optString)) {
                                arrayList4.add(optString);
                            }
                        }
                    }
                    menuModel.navBarTabs = arrayList4;
                } else if (next.equals("block_content_from_url")) {
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("block_content_from_url");
                    if (optJSONArray2 != null) {
                        HashMap hashMap = new HashMap<>();
                        for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                            JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i4);
                            if (optJSONObject2 != null) {
                                String optString2 = optJSONObject2.optString("name");
                                JSONArray optJSONArray3 = optJSONObject2.optJSONArray("content");
                                if (optJSONArray3 != null) {
                                    ArrayList arrayList5 = new ArrayList();
                                    for (int i5 = 0; i5 < optJSONArray3.length(); i5++) {
                                        JSONObject optJSONObject3 = optJSONArray3.optJSONObject(i5);
                                        if (optJSONObject3 == null) {
                                            continue;
                                        }
                                        String optString3 = optJSONObject3.optString("titulo");
                                        String optString4 = optJSONObject3.optString("enlace");
                                        String optString5 = optJSONObject3.optString("imagen");
                                        if (!TextUtils.isEmpty(optString3) && !TextUtils.isEmpty(optString4) && !TextUtils.isEmpty(optString5)) {
                                            MenuItem2 menuItem2 = new MenuItem2();
                                            menuItem2.key = "cts_videos_mini_link";
                                            menuItem2.code = optString3;
                                            menuItem2.label = optString3;
                                            menuItem2.subtitle = optString4;
                                            menuItem2.analytics = optString5;
                                            menuItem2.type = "videohub_tab";
                                            arrayList5.add(menuItem2);
                                        }
                                    }
                                    if (!arrayList5.isEmpty()) {
                                        hashMap.put(optString2, arrayList5);
                                    }
                                }
                            }
                        }
                        menuModel.blockContent = hashMap;
                    }
                } else if (next.equals("carousels_keys")) {
                    JSONObject optJSONObject4 = optJSONObject.optJSONObject("carousels_keys");
                    CarouselsConfig carouselsConfig = new CarouselsConfig(null, null);
                    if (optJSONObject4 != null) {
                        JSONObject optJSONObject5 = optJSONObject4.optJSONObject("video_hub");
                        if (optJSONObject5 != null) {
                            carouselsConfig.videoHub = new VideoHubCarousels(
                                    jsonArrayToStringList(optJSONObject5.optJSONArray("main_carrusel")),
                                    jsonArrayToStringList(optJSONObject5.optJSONArray("parrilla")),
                                    jsonArrayToStringList(optJSONObject5.optJSONArray("parrilla_vertical")),
                                    jsonArrayToStringList(optJSONObject5.optJSONArray("vertical"))
                            );
                        }
                        JSONObject optJSONObject6 = optJSONObject4.optJSONObject("portadilla");
                        if (optJSONObject6 != null) {
                            carouselsConfig.portadilla = new PortadillaCarousels(
                                    jsonArrayToStringList(optJSONObject6.optJSONArray("general")),
                                    jsonArrayToStringList(optJSONObject6.optJSONArray("tv_horizontal")),
                                    jsonArrayToStringList(optJSONObject6.optJSONArray("tv_vertical"))
                            );
                        }
                        menuModel.carousels = carouselsConfig;
                    }
                } else if (next.equals("mySection_settings")) {
                    JSONObject optJSONObject7 = optJSONObject.optJSONObject("mySection_settings");
                    if (optJSONObject7 != null) {
                        // optInt gives 0 for missing or non-numeric values. Each key of
                        // "custom_items_news_section" becomes one pair with its integer value.
                        int optInt = optJSONObject7.optInt("number_maxTabs");
                        int optInt2 = optJSONObject7.optInt("number_items_news_section");
                        ArrayList arrayList6 = new ArrayList();
                        JSONObject optJSONObject8 = optJSONObject7.optJSONObject("custom_items_news_section");
                        if (optJSONObject8 != null) {
                            Iterator<String> keys2 = optJSONObject8.keys();
                            while (keys2.hasNext()) {
                                String next2 = keys2.next();
                                arrayList6.add(new ParcelPairItem(next2, optJSONObject8.optInt(next2)));
                            }
                        }
                        menuModel.mySectionSettings = new NewsSectionSettings(arrayList6, optInt, optInt2);
                    }
                } else {
                    // Any other conf key is stored as a string. optString turns numbers, booleans
                    // and nested objects into their text form, so nothing is lost, but everything
                    // is flattened to a String.
                    String optString6 = optJSONObject.optString(next);
                    Map map = menuModel.config;
                    map.put(next, optString6);
                }
            }
        }
        // i6 counts only accepted items, so the positions of kept siblings stay contiguous (0, 1,
        // 2…) even when entries in between are dropped.
        JSONArray optJSONArray4 = jSONObject.optJSONArray("elementos");
        if (optJSONArray4 != null) {
            int i6 = 0;
            for (int i7 = 0; i7 < optJSONArray4.length(); i7++) {
                JSONObject optJSONObject9 = optJSONArray4.optJSONObject(i7);
                if (optJSONObject9 != null) {
                    // Top-level items get depth 0 and the MenuModel as parent. That parent is what
                    // lets a top-level "header" set burgerTitle.
                    MenuItem2 parseMenuItem = parseMenuItem(optJSONObject9, i6, 0, menuModel, arrayList, arrayList2, strArr, i);
                    if (parseMenuItem != null) {
                        menuModel.items.add(parseMenuItem);
                        i6++;
                    }
                }
            }
        }
        // Clones are resolved only after the whole tree exists, so a placeholder can point at an
        // item defined later in the document.
        ArrayList<MenuItem2> arrayList7 = menuModel.items;
        if (arrayList7 != null) {
            resolveCloneItems(arrayList7, arrayList7);
        }
        return menuModel;
    }

    /**
     * Builds one item and its subtree, or returns null to drop it. i is its index among kept
     * siblings, i2 its depth, and parcelable its parent (the MenuModel or the parent item). The
     * item is dropped for a non-canonical "tipo_contenido…" key, a failed build or date window, a
     * content type that list does not allow, an unknown element type, "hidden": true, or a "tabs…"
     * or "submenu" type left with no children.
     */
    public static MenuItem2 parseMenuItem(JSONObject jSONObject, int i, int i2, Parcelable parcelable, List<String> list, List<String> list2, String[] strArr, int i4) {
        boolean z;
        boolean z2;
        String optString = jSONObject.optString("id");
        String optString2 = jSONObject.optString("texto");
        String optString3 = jSONObject.optString("tipo_elemento");
        // -1 marks an unknown element type, which is skipped below
        int i6 = 15;
        // A missing or "normal" tipo_elemento keeps level 15. Each known name maps to its own
        // fixed level, and the level is later stored in item2.level.
        if (!TextUtils.isEmpty(optString3) && !optString3.equals("normal")) {
            if (optString3.equals("header")) {
                i6 = 17;
            } else if (optString3.equals("header2")) {
                i6 = 22;
            } else if (optString3.equals("destacado")) {
                i6 = 18;
            } else if (optString3.equals("separador")) {
                i6 = 16;
            } else if (optString3.equals("nivel2")) {
                i6 = 20;
            } else if (optString3.equals("tab")) {
                i6 = 21;
            } else if (optString3.equals("submenu")) {
                i6 = 23;
            } else if (optString3.equals("marcatv")) {
                i6 = 24;
            } else if (optString3.equals("especial")) {
                i6 = 25;
            } else if (optString3.equals("collapsed")) {
                i6 = 26;
            } else {
                i6 = -1;
            }
        }
        // Runs before any filter, so even a top-level header that ends up dropped changes the
        // shared title used for later groups.
        if (i6 == 17 && (parcelable instanceof MenuModel)) {
            burgerTitle = optString2;
        }
        // Drops the element when "tipo_contenido" is absent but some other key starts with it, for
        // example "tipo_contenido_x". Only elements with no such key at all, or with the exact
        // key, go on. This happens before itemCounter is touched.
        if (!jSONObject.has("tipo_contenido")) {
            Iterator<String> keys = jSONObject.keys();
            while (true) {
                if (keys.hasNext()) {
                    if (keys.next().startsWith("tipo_contenido")) {
                        return null;
                    }
                } else {
                    break;
                }
            }
        }
        String optString4 = jSONObject.optString("tipo_contenido", "");
        String optString5 = jSONObject.optString("menu_tab", "");
        String optString6 = jSONObject.optString("modelo_dfp");
        String optString7 = jSONObject.optString("id_analitica");
        String optString8 = jSONObject.optString("json");
        String optString9 = jSONObject.optString("jsonAPI");
        String optString10 = jSONObject.optString("id_api_sport_event");
        String optString11 = jSONObject.optString("url_web");
        jSONObject.optString("url_tutorial");
        String optString12 = jSONObject.optString("force_open_premium");
        String optString13 = jSONObject.optString("titulo_nav");
        String optString14 = jSONObject.optString("permissions");
        String optString15 = jSONObject.optString("icono");
        String optString16 = jSONObject.optString("icono_dark");
        String optString17 = jSONObject.optString("firstSeason");
        String optString18 = jSONObject.optString("apiId");
        boolean optBoolean = jSONObject.optBoolean("force_show_icon_in_menu");
        String optString19 = jSONObject.optString("url");
        String optString20 = jSONObject.optString("url_huawei");
        String optString21 = jSONObject.optString("scheme_android");
        String optString22 = jSONObject.optString("idselected");
        String optString23 = jSONObject.optString("preset");
        String optString24 = jSONObject.optString("id_equipo", jSONObject.optString("teamsStatic"));
        boolean optBoolean2 = jSONObject.optBoolean("close_menu", false);
        boolean optBoolean3 = jSONObject.optBoolean("expanded", true);
        boolean optBoolean4 = jSONObject.optBoolean("is_swipe_disabled", false);
        boolean optBoolean5 = jSONObject.optBoolean("hide_for_subscriptor", false);
        Object opt = jSONObject.opt("scrollable");
        // Tri-state: a JSON boolean is used as it is, and the strings "true"/"false" in any case
        // become TRUE/FALSE. Any other value, or a missing key, gives null, so the field can tell
        // "not set" from false.
        Boolean bool = (opt instanceof Boolean) ? (Boolean) opt : (!(opt instanceof String)) ? null : "true".equalsIgnoreCase((String) opt) ? Boolean.TRUE : "false".equalsIgnoreCase((String) opt) ? Boolean.FALSE : null;
        String optString25 = jSONObject.optString("user_pref_id", "");
        int optInt = jSONObject.optInt("user_pref_type", -1);
        String optString26 = jSONObject.optString("textoAlt", "");
        String optString27 = jSONObject.optString("fecha_inicio");
        String optString28 = jSONObject.optString("fecha_fin");
        long optLong = jSONObject.optLong("build_inicio", -1L);
        long optLong2 = jSONObject.optLong("build_fin", -1L);
        // build_inicio and build_fin each default to -1, which means no bound. The date window is
        // checked only when the build number i4 passes every bound that is given. Example:
        // build_inicio = 100 with no build_fin keeps builds 100 and up, so i4 = 90 drops the item.
        // With both set to 100 and 120, only builds 100 to 120 go on.
        if (optLong == -1 && optLong2 == -1) {
            z = isWithinDateRange(optString27, optString28);
        } else if (optLong != -1 && i4 >= optLong && optLong2 == -1) {
            z = isWithinDateRange(optString27, optString28);
        } else if (optLong2 != -1 && i4 <= optLong2 && optLong == -1) {
            z = isWithinDateRange(optString27, optString28);
        } else if (optLong != -1 && optLong2 != -1 && i4 >= optLong && i4 <= optLong2) {
            z = isWithinDateRange(optString27, optString28);
        } else {
            z = false;
        }
        if (!z) {
            MiscUtil.logDebug("item no añadido: ", optString, "MenuParser");
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // Entries that are not objects are skipped. This list is built before the filters below,
        // so it is thrown away when the item is dropped.
        JSONArray optJSONArray = jSONObject.optJSONArray("estadisticas");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i3);
                if (optJSONObject != null) {
                    arrayList.add(new StatisticsConfig(optJSONObject.optString("nombre_estadistica"), optJSONObject.optString("id_tipo_estadistica"), optJSONObject.optString("id_categoria_estadistica")));
                }
            }
        }
        // An empty content type is always allowed. A non-empty one must appear in list, and a null
        // list rejects every non-empty type.
        if ((!optString4.isEmpty() && (list == null || !list.contains(optString4))) || i6 == -1 || jSONObject.optBoolean("hidden", false)) {
            return null;
        }
        MenuItem2 item2 = new MenuItem2();
        item2.key = optString;
        item2.screen = optString6;
        item2.icon = optString7;
        item2.code = optString13;
        item2.tracking = optString14;
        item2.analytics = optString15;
        item2.auxiliaryTag = optString16;
        item2.subgroup = optString17;
        item2.displayName = optString18;
        item2.hidden = optBoolean;
        item2.label = optString2;
        item2.type = optString4;
        item2.category = optString5;
        item2.level = i6;
        // flags holds the nesting depth: 0 for top-level items and one more for each "elementos"
        // level below.
        item2.flags = i2;
        item2.subtitle = optString19;
        item2.hint = optString11;
        item2.promo = optString12;
        item2.summary = optString8;
        item2.footer = optString9;
        item2.extra = optString10;
        ArrayList arrayList2 = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray("posiciones_api");
        if (optJSONArray2 != null) {
            for (int i7 = 0; i7 < optJSONArray2.length(); i7++) {
                JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i7);
                if (optJSONObject2 != null) {
                    String optString29 = optJSONObject2.optString("qualificationType");
                    String optString30 = optJSONObject2.optString("qualificationRange");
                    int optInt2 = optJSONObject2.optInt("qualificationPosition");
                    JSONObject optJSONObject3 = optJSONObject2.optJSONObject("colors");
                    ItemColors itemColors = optJSONObject3 != null ? new ItemColors(optJSONObject3.optString("light"), optJSONObject3.optString("dark")) : null;
                    // A range such as "1-4" expands to one QualificationItem per position (1, 2,
                    // 3, 4), all sharing the same type and colors; "qualificationPosition" is
                    // ignored then. Without a dash, a single item uses qualificationPosition,
                    // which is 0 when missing.
                    if (optString30.contains("-")) {
                        try {
                            // On a NumberFormatException, for example "-3" splitting into "" and
                            // "3", the error is only logged. Items added before the failure stay
                            // in the list.
                            String[] split = optString30.split("-");
                            for (int parseInt = Integer.parseInt(split[0]); parseInt <= Integer.parseInt(split[1]); parseInt++) {
                                QualificationItem qualificationItem = new QualificationItem();
                                qualificationItem.qualificationType = optString29;
                                qualificationItem.position = parseInt;
                                qualificationItem.colors = itemColors;
                                arrayList2.add(qualificationItem);
                            }
                        } catch (NumberFormatException e) {
                            Log.d(MiscUtils.class.getSimpleName(), "getPositionAPIColor: " + e.getMessage());
                        }
                    } else {
                        QualificationItem qualificationItem2 = new QualificationItem();
                        qualificationItem2.qualificationType = optString29;
                        qualificationItem2.position = optInt2;
                        qualificationItem2.colors = itemColors;
                        arrayList2.add(qualificationItem2);
                    }
                }
            }
        }
        item2.items = arrayList2;
        item2.tag = optString21;
        item2.deepLink = optString22;
        item2.description = optString23;
        item2.badge = optString24;
        // Sibling index from the caller, counting only kept siblings.
        item2.position = i;
        item2.badgeCount = itemCounter;
        itemCounter++;
        item2.extraItems = arrayList;
        item2.parent = parcelable;
        item2.visible = optBoolean2;
        item2.locked = optBoolean3;
        item2.highlighted = optBoolean4;
        item2.premium = bool;
        item2.collapsed = optBoolean5;
        item2.detail = optString25;
        item2.customColor = optInt;
        item2.iconUrl = optString26;
        // Every item parsed while a burger title is set gets a group of "menu burger_" plus the
        // normalized title. Example: "Más Deportes - Fútbol" becomes "más deportes - fútbol". NFD
        // splits "á" into "a" plus a combining mark, the non-ASCII pass removes the marks, and " -
        // " becomes "-". The result is "menu burger_mas deportes-futbol". Spaces are kept.
        if (!TextUtils.isEmpty(burgerTitle)) {
            StringBuilder sb = new StringBuilder("menu burger_");
            String str2 = burgerTitle;
            if (!TextUtils.isEmpty(str2)) {
                // Lower-case and strip accents/non-ASCII characters
                str2 = Normalizer.normalize(str2.trim().toLowerCase(), Normalizer.Form.NFD);
                str2 = Pattern.compile("\\P{ASCII}+").matcher(str2).replaceAll("").replaceAll(" - ", "-");
            }
            sb.append(str2);
            item2.group = sb.toString();
        }
        JSONArray optJSONArray3 = jSONObject.optJSONArray("navegacion_continua");
        // The array is sized to the whole JSON array. Entries that are not objects leave a null
        // slot at their index instead of shifting later links down. actions is set only when the
        // array has at least one slot.
        MenuLink[] menuLinkArr = new MenuLink[optJSONArray3 != null ? optJSONArray3.length() : 0];
        for (int i9 = 0; optJSONArray3 != null && i9 < optJSONArray3.length(); i9++) {
            JSONObject optJSONObject4 = optJSONArray3.optJSONObject(i9);
            if (optJSONObject4 != null) {
                MenuLink menuLink = new MenuLink();
                String optString31 = optJSONObject4.optString("id");
                String optString32 = optJSONObject4.optString("texto");
                String optString33 = optJSONObject4.optString("url");
                int optInt3 = optJSONObject4.optInt("numero_elementos");
                boolean optBoolean6 = optJSONObject4.optBoolean("filtrar_automaticas");
                menuLink.id = optString31;
                menuLink.text = optString32;
                menuLink.url = optString33;
                menuLink.itemCount = optInt3;
                menuLink.filterAutomatic = String.valueOf(optBoolean6);
                menuLinkArr[i9] = menuLink;
            }
        }
        if (menuLinkArr.length > 0) {
            item2.actions = menuLinkArr;
        }
        // Content types in list2 are always non-selectable. Otherwise "selectable" decides and
        // defaults to true.
        if (list2 == null || !list2.contains(optString4)) {
            z2 = jSONObject.optBoolean("selectable", true);
        } else {
            z2 = false;
        }
        item2.enabled = z2;
        // Children are parsed after this item has its counter value, so they get higher badgeCount
        // numbers. i8 counts only kept children, which keeps their positions contiguous.
        JSONArray optJSONArray4 = jSONObject.optJSONArray("elementos");
        if (optJSONArray4 != null) {
            int i8 = 0;
            for (int i10 = 0; i10 < optJSONArray4.length(); i10++) {
                JSONObject optJSONObject5 = optJSONArray4.optJSONObject(i10);
                if (optJSONObject5 != null) {
                    // Children inherit both filter lists, the metadata keys and the build number,
                    // and their depth is one more than this item's.
                    MenuItem2 parseMenuItem = parseMenuItem(optJSONObject5, i8, i2 + 1, item2, list, list2, strArr, i4);
                    if (parseMenuItem != null) {
                        item2.children.add(parseMenuItem);
                        i8++;
                    }
                }
            }
        }
        // These checks use the content type (item2.type), not the element type. They run after
        // children are parsed, so an item whose children were all filtered out is dropped too.
        if (item2.type.startsWith("tabs") && item2.children.size() == 0) {
            return null;
        }
        if (TextUtils.equals(item2.type, "submenu") && item2.children.size() == 0) {
            return null;
        }
        // Each entry is either a plain key, copied under the same name, or "object:key", read from
        // a nested object and stored as "object_key". Example: "stats:id" reads
        // jSONObject.stats.id into "stats_id". Entries with more than one colon, or with empty
        // values, are skipped. metadata stays unset when nothing was copied.
        if (strArr != null && strArr.length > 0) {
            Bundle bundle = new Bundle();
            for (String str3 : strArr) {
                String[] split2 = str3.split(":");
                String str4 = null;
                if (split2.length == 1) {
                    str4 = jSONObject.optString(str3, "");
                    if (!TextUtils.isEmpty(str4)) {
                        bundle.putString(str3, str4);
                    }
                } else if (split2.length == 2) {
                    JSONObject optJSONObject6 = jSONObject.optJSONObject(split2[0]);
                    if (optJSONObject6 != null) {
                        str4 = optJSONObject6.optString(split2[1], "");
                        if (!TextUtils.isEmpty(str4)) {
                            bundle.putString(split2[0] + "_" + split2[1], str4);
                        }
                    }
                }
            }
            if (bundle.size() > 0) {
                item2.metadata = bundle;
            }
        }
        // Only chips whose own fecha_inicio/fecha_fin window includes the current time are kept.
        // chips is set whenever the JSON array is non-empty, even if every entry was filtered out.
        JSONArray optJSONArray5 = jSONObject.optJSONArray("chips");
        if (optJSONArray5 != null && optJSONArray5.length() > 0) {
            ArrayList arrayList3 = new ArrayList();
            for (int i11 = 0; i11 < optJSONArray5.length(); i11++) {
                JSONObject optJSONObject7 = optJSONArray5.optJSONObject(i11);
                if (optJSONObject7 != null && isWithinDateRange(optJSONObject7.optString("fecha_inicio"), optJSONObject7.optString("fecha_fin"))) {
                    arrayList3.add(new ChipItem(
                            optJSONObject7.optString("texto"),
                            optJSONObject7.optString("id_parent"),
                            optJSONObject7.optString("id_tab"),
                            optJSONObject7.optString("url"),
                            optJSONObject7.optString("id_evento")));
                }
            }
            item2.chips = arrayList3;
        }
        JSONArray optJSONArray6 = jSONObject.optJSONArray("section_links");
        // "section_links_v2" is read only when "section_links" is missing or not an array, so if
        // both are present the first one wins.
        if (optJSONArray6 == null) {
            optJSONArray6 = jSONObject.optJSONArray("section_links_v2");
        }
        if (optJSONArray6 != null && optJSONArray6.length() > 0) {
            ArrayList arrayList4 = new ArrayList();
            for (int i12 = 0; i12 < optJSONArray6.length(); i12++) {
                JSONObject optJSONObject8 = optJSONArray6.optJSONObject(i12);
                if (optJSONObject8 != null && isWithinDateRange(optJSONObject8.optString("fecha_inicio"), optJSONObject8.optString("fecha_fin"))) {
                    int optInt4 = optJSONObject8.optInt("position", 0);
                    boolean optBoolean7 = optJSONObject8.optBoolean("contar_dfp", false);
                    String optString34 = optJSONObject8.optString("text");
                    JSONObject optJSONObject9 = optJSONObject8.optJSONObject("image");
                    String str5 = "";
                    String optString35 = optJSONObject9 != null ? optJSONObject9.optString("url") : str5;
                    int optInt5 = optJSONObject9 != null ? optJSONObject9.optInt("height") : 0;
                    JSONObject optJSONObject10 = optJSONObject8.optJSONObject("image_dark");
                    // The dark image falls back to the light one
                    JSONObject jSONObject2 = optJSONObject10 != null ? optJSONObject10 : optJSONObject9;
                    arrayList4.add(new SectionLink(
                            optInt4,
                            optBoolean7,
                            optString34,
                            optString35,
                            optInt5,
                            optJSONObject9 != null ? optJSONObject9.optInt("width") : 0,
                            jSONObject2 != null ? jSONObject2.optString("url") : str5,
                            jSONObject2 != null ? jSONObject2.optInt("height") : 0,
                            jSONObject2 != null ? jSONObject2.optInt("width") : 0,
                            optJSONObject8.optString("id_nav_parent"),
                            optJSONObject8.optString("id_nav"),
                            optJSONObject8.optString("url_destino"),
                            optJSONObject8.optString("titulo"),
                            optJSONObject8.optString("cintillo"),
                            optJSONObject8.optString("url_noticia"),
                            optJSONObject8.optString("id_evento")));
                }
            }
            item2.recommendations = arrayList4;
        }
        // trailers is set only when at least one object entry was found, so an empty or invalid
        // "default_index" leaves the field as it was.
        ArrayList arrayList5 = new ArrayList();
        JSONArray optJSONArray7 = jSONObject.optJSONArray("default_index");
        if (optJSONArray7 != null) {
            for (int i13 = 0; i13 < optJSONArray7.length(); i13++) {
                JSONObject optJSONObject11 = optJSONArray7.optJSONObject(i13);
                if (optJSONObject11 == null) {
                    continue;
                }
                arrayList5.add(new DefaultIndexItem(optJSONObject11.optString("cod_instrumento"), optJSONObject11.optString("nombre")));
            }
        }
        if (!arrayList5.isEmpty()) {
            item2.trailers = arrayList5;
        }
        JSONArray optJSONArray8 = jSONObject.optJSONArray("flex_widgets");
        // isNull is true for both a missing key and JSON null, so each default applies in both
        // cases: position 2, rows 3, "horizontal" cell design, and empty strings elsewhere.
        // params_mapping becomes a string map, or null when absent.
        if (optJSONArray8 != null && optJSONArray8.length() > 0) {
            ArrayList<FlexWidget> arrayList6 = new ArrayList<>();
            for (int i14 = 0; i14 < optJSONArray8.length(); i14++) {
                JSONObject optJSONObject12 = optJSONArray8.optJSONObject(i14);
                if (optJSONObject12 != null) {
                    JSONObject optJSONObject13 = optJSONObject12.optJSONObject("params_mapping");
                    HashMap hashMap2;
                    if (optJSONObject13 != null) {
                        hashMap2 = new HashMap<>();
                        Iterator<String> keys3 = optJSONObject13.keys();
                        while (keys3.hasNext()) {
                            String next3 = keys3.next();
                            hashMap2.put(next3, optJSONObject13.optString(next3));
                        }
                    } else {
                        hashMap2 = null;
                    }
                    FlexWidget flexWidget = new FlexWidget(
                            optJSONObject12.isNull("position") ? 2 : optJSONObject12.optInt("position", 2),
                            optJSONObject12.optBoolean("contar_dfp", false),
                            optJSONObject12.isNull("json") ? "" : optJSONObject12.optString("json", ""),
                            optJSONObject12.isNull("rows") ? 3 : optJSONObject12.optInt("rows", 3),
                            optJSONObject12.isNull("cell_design") ? "horizontal" : optJSONObject12.optString("cell_design", "horizontal"),
                            optJSONObject12.isNull("text_color") ? "" : optJSONObject12.optString("text_color", ""),
                            optJSONObject12.isNull("bg_color") ? "" : optJSONObject12.optString("bg_color", ""),
                            hashMap2,
                            null, null, null, null, null, null, null, null, null
                    );
                    // Header fields are filled only when "header_info" is an object. The title
                    // color then falls back to "#000000" and the link color to "#ffffff". Without
                    // header_info the nine trailing fields stay null, as the constructor left
                    // them.
                    JSONObject optJSONObject14 = optJSONObject12.optJSONObject("header_info");
                    if (optJSONObject14 != null) {
                        flexWidget.icon = optJSONObject14.isNull("icon") ? "" : optJSONObject14.optString("icon");
                        flexWidget.title = optJSONObject14.isNull("title") ? "" : optJSONObject14.optString("title", "");
                        flexWidget.titleColor = optJSONObject14.isNull("title_color") ? "#000000" : optJSONObject14.optString("title_color", "#000000");
                        flexWidget.titleBg = optJSONObject14.isNull("title_bg") ? "" : optJSONObject14.optString("title_bg", "");
                        flexWidget.idNavParent = optJSONObject14.isNull("id_nav_parent") ? "" : optJSONObject14.optString("id_nav_parent", "");
                        flexWidget.idNav = optJSONObject14.isNull("id_nav") ? "" : optJSONObject14.optString("id_nav", "");
                        flexWidget.link = optJSONObject14.isNull("link") ? "" : optJSONObject14.optString("link", "");
                        flexWidget.linkText = optJSONObject14.isNull("link_text") ? "" : optJSONObject14.optString("link_text", "");
                        flexWidget.linkColor = optJSONObject14.isNull("link_color") ? "#ffffff" : optJSONObject14.optString("link_color", "#ffffff");
                    }
                    arrayList6.add(flexWidget);
                }
            }
            item2.flexWidgets = arrayList6;
        }
        JSONArray optJSONArray9 = jSONObject.optJSONArray("modulo_premium_anual");
        if (optJSONArray9 != null && optJSONArray9.length() > 0) {
            ArrayList arrayList7 = new ArrayList();
            for (int i15 = 0; i15 < optJSONArray9.length(); i15++) {
                JSONObject optJSONObject15 = optJSONArray9.optJSONObject(i15);
                if (optJSONObject15 != null) {
                    arrayList7.add(new PremiumAnnualModule(
                            optJSONObject15.optString("title"),
                            optJSONObject15.optString("desc"),
                            optJSONObject15.optString("icon"),
                            optJSONObject15.optBoolean("contar_dfp", false),
                            optJSONObject15.optInt("position")));
                }
            }
            item2.offers = arrayList7;
        }
        JSONArray optJSONArray10 = jSONObject.optJSONArray("bloque_lo_mas_leido");
        if (optJSONArray10 != null && optJSONArray10.length() > 0) {
            ArrayList arrayList8 = new ArrayList();
            for (int i16 = 0; i16 < optJSONArray10.length(); i16++) {
                JSONObject optJSONObject16 = optJSONArray10.optJSONObject(i16);
                if (optJSONObject16 != null) {
                    arrayList8.add(new MostReadBlock(
                            optJSONObject16.optString("title"),
                            optJSONObject16.optInt("position"),
                            optJSONObject16.optString("url"),
                            optJSONObject16.optBoolean("contar_dfp", false)));
                }
            }
            item2.modules = arrayList8;
        }
        JSONArray optJSONArray11 = jSONObject.optJSONArray("bloque_ultima_hora");
        if (optJSONArray11 != null && optJSONArray11.length() > 0) {
            ArrayList arrayList9 = new ArrayList();
            for (int i17 = 0; i17 < optJSONArray11.length(); i17++) {
                JSONObject optJSONObject17 = optJSONArray11.optJSONObject(i17);
                if (optJSONObject17 != null) {
                    arrayList9.add(new UltimaHoraWidgetBlock(
                            optJSONObject17.optInt("position"),
                            optJSONObject17.optBoolean("contar_dfp", false),
                            optJSONObject17.optString("title"),
                            optJSONObject17.optInt("numero_elementos"),
                            optJSONObject17.optString("url")));
                }
            }
            item2.widgets = arrayList9;
        }
        // A blogs widget exists only when "blogs_position_widget" is present. Its flag comes from
        // the item-level "contar_dfp", not from a nested object.
        int optInt6 = jSONObject.optInt("blogs_position_widget", -1);
        boolean optBoolean8 = jSONObject.optBoolean("contar_dfp", false);
        if (optInt6 != -1) {
            item2.header = new BlogsWidget(optInt6, optBoolean8);
        }
        // time_scene and time_scene_ad default to 5 when missing. Other numeric fields default to
        // 0 and strings to empty.
        JSONObject optJSONObject18 = jSONObject.optJSONObject("widget_stories");
        if (optJSONObject18 != null) {
            item2.footerItem = new StoriesWidget(
                    optJSONObject18.optInt("position"),
                    optJSONObject18.optBoolean("contar_dfp", false),
                    optJSONObject18.optString("api_key"),
                    optJSONObject18.optString("id_cuenta"),
                    optJSONObject18.optString("id_barra"),
                    optJSONObject18.optString("end_point_barra"),
                    optJSONObject18.optString("end_point_escena"),
                    optJSONObject18.optString("dominio"),
                    optJSONObject18.optInt("time_scene", 5),
                    optJSONObject18.optInt("time_scene_ad", 5),
                    optJSONObject18.optInt("percentage_user"),
                    optJSONObject18.optString("domain_api_event"),
                    optJSONObject18.optString("provider_url"));
        }
        JSONArray optJSONArray12 = jSONObject.optJSONArray("widgets_html");
        if (optJSONArray12 != null && optJSONArray12.length() > 0) {
            ArrayList arrayList10 = new ArrayList();
            for (int i18 = 0; i18 < optJSONArray12.length(); i18++) {
                JSONObject optJSONObject19 = optJSONArray12.optJSONObject(i18);
                if (optJSONObject19 != null) {
                    int optInt7 = optJSONObject19.optInt("position");
                    String optString36 = optJSONObject19.optString("url_mobile");
                    // "identifier_origen" is used when present. Otherwise the fallback is a fixed
                    // identifier if url_mobile contains a specific marker, or null if it does not.
                    arrayList10.add(new HtmlWidget(
                            optInt7,
                            optJSONObject19.optBoolean("contar_dfp", false),
                            optJSONObject19.optString("identifier_origen", optString36.contains("mundial-2026") ? "widget_mundial" : null),
                            optString36,
                            optJSONObject19.optString("url_tablet"),
                            optJSONObject19.optString("url_mobile_dark"),
                            optJSONObject19.optString("url_tablet_dark"),
                            optJSONObject19.optInt("height_mobile"),
                            optJSONObject19.optInt("height_tablet")));
                }
            }
            item2.cards = arrayList10;
        }
        JSONArray optJSONArray13 = jSONObject.optJSONArray("widgets_video");
        if (optJSONArray13 != null && optJSONArray13.length() > 0) {
            ArrayList arrayList11 = new ArrayList();
            for (int i19 = 0; i19 < optJSONArray13.length(); i19++) {
                JSONObject optJSONObject20 = optJSONArray13.optJSONObject(i19);
                if (optJSONObject20 != null) {
                    // Video widgets default to no autoplay, a horizontal margin of 16 and vertical
                    // margins of 0.
                    arrayList11.add(new VideoWidgetParams(
                            optJSONObject20.optInt("position"),
                            optJSONObject20.optBoolean("contar_dfp", false),
                            optJSONObject20.optString("id_video"),
                            optJSONObject20.optString("provider"),
                            optJSONObject20.optBoolean("autoplay", false),
                            optJSONObject20.optInt("horizontal_margin", 16),
                            optJSONObject20.optInt("top_margin", 0),
                            optJSONObject20.optInt("bottom_margin", 0)));
                }
            }
            item2.links = arrayList11;
        }
        return item2;
    }

    /**
     * Returns a copy two slots shorter with the pair at i and i + 1 removed; later elements move
     * down by two. i + 2 must not exceed objArr.length, and an array shorter than 2 gives a
     * NegativeArraySizeException when the new array is created.
     */
    public static final Object[] removeTwo(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 2];
        ArrayUtilsKt.copyObjectsWithDefaults(0, i, 6, objArr, objArr2);
        ArrayUtilsKt.copyObjects(i, i + 2, objArr.length, objArr, objArr2);
        return objArr2;
    }

    /**
     * Same as removeTwo but removes only the element at i, so the result is one slot shorter.
     */
    public static final Object[] removeOne(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArrayUtilsKt.copyObjectsWithDefaults(0, i, 6, objArr, objArr2);
        ArrayUtilsKt.copyObjects(i, i + 1, objArr.length, objArr, objArr2);
        return objArr2;
    }

    /**
     * Rounds up to a power of two within [1, 2^30]. Example: 5 gives 8 and 8 stays 8. Inputs of 0
     * or less give 1.
     */
    public static int ceilPowerOfTwo(int i) {
        if (i <= 0) {
            return 1;
        }
        // This cap keeps nextPowerOfTwo away from inputs above 2^30, where 1 << 31 would wrap to a
        // negative number.
        if (i >= 1073741824) {
            return 1073741824;
        }
        return nextPowerOfTwo(i);
    }

    /**
     * Skips one field whose tag i has just been read, and returns the position right after that
     * field's value. The low three bits of the tag pick the wire type: 0 is a varint, 1 is 8 fixed
     * bytes, 2 is a length prefix plus that many bytes, 3 is a group, and 5 is 4 fixed bytes. i4
     * is the end limit. valueHolder12's value fields are overwritten along the way.
     */
    public static int skipField(int i, byte[] bArr, int i2, int i4, ValueHolder12 valueHolder12) throws InvalidProtocolBufferException {
        // The field number is tag >>> 3, and 0 is not a valid field number, so such a tag is
        // rejected outright.
        if (i >>> 3 != 0) {
            int i5 = i & 7;
            if (i5 == 0) {
                return readVarint64(bArr, i2, valueHolder12);
            }
            if (i5 == 1) {
                return i2 + 8;
            }
            if (i5 == 2) {
                return readVarint32(bArr, i2, valueHolder12) + valueHolder12.intValue;
            }
            if (i5 == 3) {
                // Start group: skip fields until the matching end-group tag
                int i6 = (i & (-8)) | 4;
                // secondIntValue counts how deeply groups are nested. It goes up on entry and down
                // on exit, and nesting of 100 or more is refused.
                int i7 = valueHolder12.secondIntValue + 1;
                valueHolder12.secondIntValue = i7;
                int lastTag = 0;
                if (i7 < 100) {
                    while (i2 < i4) {
                        i2 = readVarint32(bArr, i2, valueHolder12);
                        lastTag = valueHolder12.intValue;
                        if (lastTag == i6) {
                            break;
                        }
                        i2 = skipField(lastTag, bArr, i2, i4, valueHolder12);
                    }
                    valueHolder12.secondIntValue--;
                    // Fails when the loop ran past the limit or stopped at i4 without finding the
                    // end tag. A group must close inside the buffer.
                    if (i2 > i4 || lastTag != i6) {
                        throw ProtoParseErrors.invalidEndTag();
                    }
                    return i2;
                }
                // The helper always throws. The return 0 only meets Java's rule that every path
                // must return or throw.
                throwInvalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return 0;
            } else if (i5 == 5) {
                return i2 + 4;
            } else {
                throw ProtoParseErrors.invalidTag();
            }
        }
        throw ProtoParseErrors.invalidTag();
    }

    /**
     * skipField's nesting-limit failure: the message is thrown as the library's parse exception.
     */
    private static void throwInvalidProtocol(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }

    /**
     * Prefix test. A null prefix gives false and an empty prefix gives true; bArr must not be
     * null. The length check comes first so the loop never indexes past the end of bArr.
     */
    public static boolean startsWithBytes(byte[] bArr, byte[] bArr2) {
        if (bArr2 == null || bArr.length < bArr2.length) {
            return false;
        }
        for (int i = 0; i < bArr2.length; i = i + 1) {
            if (bArr[i] != bArr2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns silently for any non-null value. For null it builds "<str> must not be null" and
     * hands it to MultiTypeAdapter.throwNullPointer.
     */
    public static void checkNotNull(Object value, String str) {
        if (value != null) {
            return;
        }
        MultiTypeAdapter.throwNullPointer(str.concat(" must not be null"));
    }

    // Float bits in the high 32 bits, the two flags in the lowest bits.
    public static final long packFloatAndFlags(float f, boolean z, boolean z2) {
        // Example: f = 1.0f (bits 0x3F800000), z = true and z2 = false give 0x3F80000000000001.
        // The mask keeps the flags in the low word, and the shift puts the raw float bits in the
        // high word.
        return ((z2 ? 2L : 0L) | (z ? 1L : 0L)) & 4294967295L | ((long) Float.floatToRawIntBits(f) << 32);
    }

    /**
     * Only Number and Boolean are converted. Any other value, null included, is logged and gives
     * null, so callers must handle a null result.
     */
    public static final NumericValue toQueryResultType(Object obj) {
        if (obj instanceof Number) {
            return new NumberResult((Number) obj);
        }
        if (obj instanceof Boolean) {
            return new BooleanResult(((Boolean) obj).booleanValue());
        }
        Logger7.log(ConcatHelper.concat("Cannot coerce to QueryResultType: ", obj));
        return null;
    }

    // Builds codec-specific data: the header, pre-skip in nanoseconds (48 kHz) and seek pre-roll.
    public static ArrayList createOpusHeaders(byte[] bArr) {
        // Bytes 10 and 11 form a little-endian 16-bit sample count. Example: 0x38 and 0x01 give
        // 312, and 312 × 1,000,000,000 / 48,000 = 6,500,000 ns. The multiplication is done in long
        // before the division so no precision is lost. The input must be at least 12 bytes long.
        long preSkipNanos = ((bArr[11] & 255) << 8 | bArr[10] & 255) * 1000000000L / 48000L;
        ArrayList list = new ArrayList<>(3);
        list.add(bArr);
        // Both 8-byte values are written in the device's native byte order. The input array itself
        // is the first list element and is not copied.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * Walks list and replaces each "clone" placeholder with a copy of the first matching item
     * found from the root list2. The copy takes over the placeholder's parent, group, position,
     * badgeCount, category and depth, so it fits where the placeholder stood. A placeholder with
     * no match is left as it is.
     */
    public static void resolveCloneItems(ArrayList<MenuItem2> list, ArrayList<MenuItem2> list2) {
        for (int i = 0; i < list.size(); i++) {
            MenuItem2 menuItem2 = list.get(i);
            if (menuItem2 != null) {
                if (menuItem2.type.equals("clone")) {
                    MenuItem2 findMatchingItem = findMatchingItem(list2, menuItem2);
                    if (findMatchingItem != null) {
                        MenuItem2 clone = findMatchingItem.clone();
                        // Copying these fields matters because the source item lives elsewhere in
                        // the tree. Without them the copy would report the wrong parent, position
                        // and depth.
                        clone.parent = menuItem2.parent;
                        clone.group = menuItem2.group;
                        clone.position = menuItem2.position;
                        clone.badgeCount = menuItem2.badgeCount;
                        clone.category = menuItem2.category;
                        clone.flags = menuItem2.flags;
                        list.set(i, clone);
                    }
                } else if (menuItem2.hasChildren()) {
                    resolveCloneItems(menuItem2.children, list2);
                }
            }
        }
    }

    /**
     * An int[] is widened into a new long array, while a long[] is returned as the same instance.
     * Any other type, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] jArr = new long[iArr.length];
            for (int i = 0; i < iArr.length; i++) {
                jArr[i] = iArr[i];
            }
            return jArr;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * The type string must match one of the DOM-exception type names exactly; the library maps any
     * other type to an exception that keeps the message and the type.
     */
    public static androidx.credentials.exceptions.CreateCredentialException mapCredentialException(String str, String str2) {
        // androidx.credentials CreatePublicKeyCredentialDomException.createFrom: one DomError per type suffix.
        return androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException.createFrom(str, str2);
    }

    /**
     * Reads a length-prefixed byte field at varintPos. It stores the bytes in
     * valueHolder.objectValue and returns the position after them. Example: prefix 3 followed by
     * three bytes returns the prefix end + 3 and holds a 3-byte ByteString.
     */
    public static int readBytesField(byte[] bArr, int varintPos, ValueHolder12 valueHolder) throws InvalidProtocolBufferException {
        int varintPos2 = readVarint32(bArr, varintPos, valueHolder);
        int intValue = valueHolder.intValue;
        if (intValue >= 0) {
            // A length larger than the bytes left in the array is rejected before any copy. This
            // check looks at the whole array, not a narrower limit.
            if (intValue > bArr.length - varintPos2) {
                throw ProtoParseErrors.truncatedMessage();
            } else if (intValue == 0) {
                ByteString empty = ByteString.EMPTY;
                valueHolder.objectValue = empty;
                return varintPos2;
            } else {
                ByteString sub = ByteString.copyFrom(bArr, varintPos2, intValue);
                valueHolder.objectValue = sub;
                return varintPos2 + intValue;
            }
        } else {
            throw ProtoParseErrors.negativeSize();
        }
    }

    /**
     * Assembles four bytes, lowest first. Example: bytes 01 02 03 04 give 0x04030201. i + 3 must
     * be inside the array.
     */
    public static int readIntLittleEndian(int i, byte[] bArr) {
        int firstByte = (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16) | ((bArr[i + 3] & 255) << 24);
        return firstByte;
    }

    public static long readLongLittleEndian(int i, byte[] bArr) {
        // Same little-endian assembly over eight bytes. Each byte is cast to long and masked
        // before shifting, so sign extension cannot spill into higher bits.
        return ((((long) bArr[i + 7]) & 255) << 56) | (((long) bArr[i]) & 255) | ((((long) bArr[i + 1]) & 255) << 8) | ((((long) bArr[i + 2]) & 255) << 16) | ((((long) bArr[i + 3]) & 255) << 24) | ((((long) bArr[i + 4]) & 255) << 32) | ((((long) bArr[i + 5]) & 255) << 40) | ((((long) bArr[i + 6]) & 255) << 48);
    }

    // Continues a varint whose first byte (already read) had the continuation bit set.
    public static int readVarint32Slow(int i, byte[] bArr, int i2, ValueHolder12 valueHolder12) {
        // i is the first byte as a signed value; & 127 keeps its 7 payload bits. Example: bytes
        // 0xAC 0x02 give 44 | (2 << 7) = 300, and the returned index points past the 0x02.
        int i3 = i & 127;
        int i5 = i2 + 1;
        byte b = bArr[i2];
        if (b >= 0) {
            valueHolder12.intValue = i3 | (b << 7);
            return i5;
        }
        int i6 = i3 | ((b & Byte.MAX_VALUE) << 7);
        int i7 = i5 + 1;
        byte b6 = bArr[i5];
        if (b6 >= 0) {
            valueHolder12.intValue = i6 | (b6 << 14);
            return i7;
        }
        int i8 = i6 | ((b6 & Byte.MAX_VALUE) << 14);
        int i9 = i7 + 1;
        byte b9 = bArr[i7];
        if (b9 >= 0) {
            valueHolder12.intValue = i8 | (b9 << 21);
            return i9;
        }
        int i10 = i8 | ((b9 & Byte.MAX_VALUE) << 21);
        int i12 = i9 + 1;
        byte b12 = bArr[i9];
        // The fifth byte fills bits 28–31; only its low four bits fit in an int.
        if (b12 >= 0) {
            valueHolder12.intValue = i10 | (b12 << 28);
            return i12;
        }
        int i13 = i10 | ((Byte.MAX_VALUE & b12) << 28);
        // Bytes after the fifth still have their continuation bits consumed until a byte below
        // 0x80 ends the varint, for example the ten-byte form of a negative number. Their bits are
        // dropped.
        while (true) {
            int i14 = i12 + 1;
            if (bArr[i12] < 0) {
                i12 = i14;
            } else {
                valueHolder12.intValue = i13;
                return i14;
            }
        }
    }

    /**
     * Fast path: a byte from 0 to 127 is the whole value. Anything with the high bit set goes on
     * to readVarint32Slow along with that byte.
     */
    public static int readVarint32(byte[] bArr, int i, ValueHolder12 valueHolder12) {
        int i2 = i + 1;
        byte b = bArr[i];
        if (b >= 0) {
            valueHolder12.intValue = (int) b;
            return i2;
        }
        return readVarint32Slow(b, bArr, i2, valueHolder12);
    }

    /**
     * 64-bit form. Each later byte adds 7 more bits at the next shift (7, 14, 21…) until a byte
     * without the high bit ends it. The value goes to longValue and the return is the index after
     * the last byte.
     */
    public static int readVarint64(byte[] bArr, int i, ValueHolder12 valueHolder12) {
        int i2 = i + 1;
        long j = (long) bArr[i];
        if (j >= 0) {
            valueHolder12.longValue = j;
            return i2;
        }
        int i3 = i + 2;
        byte b = bArr[i2];
        long j6 = (j & 127) | (((long) (b & Byte.MAX_VALUE)) << 7);
        int i5 = 7;
        // The loop is controlled by the most recently read byte, so it stops right after the first
        // byte below 0x80.
        while (b < 0) {
            b = bArr[i3];
            i5 += 7;
            j6 |= ((long) (b & Byte.MAX_VALUE)) << i5;
            i3++;
        }
        valueHolder12.longValue = j6;
        return i3;
    }

    /**
     * Example: i = 5 gives numberOfLeadingZeros(4) = 29 and 1 << 3 = 8; i = 8 also gives 8 through
     * 7. For i = 1, i - 1 = 0 has 32 leading zeros and the result is 1 << 0 = 1.
     */
    public static int nextPowerOfTwo(int i) {
        return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
    }
}
