package com.ue.projects.framework.uecmsparser.parsers.reglas;

import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.uecmsparser.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads the rules feed of the CMS text parser into the rules of each tag, grouped under that tag.
 * The feed is an array of rules, or an object holding that array under "reglas"; each rule gives
 * its "tag", "atributo" and "valor". The HTML handler lower-cases the tag names it meets, so the
 * tags are kept lower case here; the rules of a tag keep the feed's order (the first match wins).
 */
public class ReglasParser {

    private static final String TAG = "ReglasParser";

    private ReglasParser() {
    }

    /**
     * Gives null for an empty or unreadable feed, and an empty map for a feed without rules.
     * Entries without a tag are skipped.
     */
    public static HashMap<String, List<Regla>> parseReglas(String jsonReglas) {
        if (TextUtils.isEmpty(jsonReglas)) {
            return null;
        }
        try {
            JSONArray jsonArray;
            Object root = new JSONTokener(jsonReglas).nextValue();
            if (root instanceof JSONArray) {
                jsonArray = (JSONArray) root;
            } else if (root instanceof JSONObject) {
                jsonArray = ((JSONObject) root).optJSONArray("reglas");
            } else {
                return null;
            }
            HashMap<String, List<Regla>> mapReglas = new HashMap<>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject jsonRegla = jsonArray.optJSONObject(i);
                if (jsonRegla == null) {
                    continue;
                }
                String tag = Utils.optString(jsonRegla, "tag");
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                tag = tag.toLowerCase(Locale.ROOT);
                Regla regla = new Regla(tag, Utils.optString(jsonRegla, "atributo"),
                        Utils.optString(jsonRegla, "valor"));
                List<Regla> reglas = mapReglas.get(tag);
                if (reglas == null) {
                    reglas = new ArrayList<>();
                    mapReglas.put(tag, reglas);
                }
                reglas.add(regla);
            }
            return mapReglas;
        } catch (JSONException e) {
            Log.e(TAG, "parseReglas: " + e.getMessage());
        }
        return null;
    }
}
