package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;

import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.uecmsparser.parsers.reglas.ReglasParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the CMS text parsers: the tag rules that cut an article's html into body elements,
 * the literal html replacements applied before the cut, and the aliases of the normalized block
 * types.
 */
public final class SpanishTextUtils {
    private static final String TAG = "SpanishTextUtils";

    /**
     * Literal replacements (StringPair4 key -> value) applied to an article's html before it is cut
     * into elements, in list order. Empty until the app adds the ones of its configuration; the
     * parsers then log that no validations were found and cut the html as it is.
     */
    public static final List htmlValidations = new ArrayList();

    private SpanishTextUtils() {
    }

    /**
     * Rules of the html cut per lower-case tag, in feed order: each StringPair3 holds the attribute
     * to match (first) and the element type the node becomes (second). The feed is the one
     * ReglasParser reads; an empty or unreadable feed gives an empty map.
     */
    public static HashMap parseTagRules(String json) {
        HashMap<String, List<StringPair3>> rulesByTag = new HashMap<>();
        HashMap<String, List<Regla>> reglas = ReglasParser.parseReglas(json);
        if (reglas == null) {
            return rulesByTag;
        }
        for (Map.Entry<String, List<Regla>> entry : reglas.entrySet()) {
            List<StringPair3> rules = new ArrayList<>();
            for (Regla regla : entry.getValue()) {
                StringPair3 rule = new StringPair3();
                rule.first = regla.getAtributo();
                rule.second = regla.getValor();
                rules.add(rule);
            }
            rulesByTag.put(entry.getKey(), rules);
        }
        return rulesByTag;
    }

    /**
     * Aliases of the block types: a JSON object whose array values list the other names a type is
     * also given, e.g. {"paragraph": ["texto"]} -> paragraph -> [texto]. Keys whose value is not an
     * array are skipped; empty or invalid JSON gives an empty map.
     */
    public static HashMap parseTypeOthers(String json) {
        HashMap<String, List<String>> typeOthers = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return typeOthers;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String type = keys.next();
                JSONArray others = jsonObject.optJSONArray(type);
                if (others == null) {
                    continue;
                }
                List<String> names = new ArrayList<>();
                for (int i = 0; i < others.length(); i++) {
                    String name = others.optString(i);
                    if (!TextUtils.isEmpty(name)) {
                        names.add(name);
                    }
                }
                typeOthers.put(type, names);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parseTypeOthers: " + e.getMessage());
        }
        return typeOthers;
    }

    /**
     * Loads url into imageView through the app's image loader (UEImageLoader.loadImage), resized to
     * resize pixels wide when given. callback, when not null, hears onSuccess once the image is in
     * the view and onCancel when the load failed, so the caller can hide the view or set its default.
     */
    public static void loadImageWithDefault(Context context, String url, ImageView imageView, Integer resize, final ResultCallback12 callback) {
        UEImageLoader.loadImage(context, url, imageView, resize, callback == null ? null : new ImageListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onCancel();
            }
        });
    }

    /**
     * Loads url into imageView through UEImageLoader.loadImage with explicit resize width/height, a
     * placeholder and transform (true = round crop, CircleTransform); callback, when not null, hears
     * onSuccess once the image is shown and onCancel when the load failed.
     */
    public static void loadImageInternal(Context context, String url, ImageView imageView, Integer resizeWidth, Integer resizeHeight, Drawable placeholder, boolean transform, final ResultCallback12 callback) {
        UEImageLoader.loadImage(context, url, imageView, resizeWidth, resizeHeight, placeholder, transform, callback == null ? null : new ImageListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onCancel();
            }
        });
    }

    /**
     * Loads url into imageView through UEImageLoader.loadImage resized to the given width, with the
     * placeholder resource shown while loading; callback, when not null, hears onSuccess once the
     * image is shown and onCancel when the load failed.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, Integer resize, int placeholderResId, final ResultCallback12 callback) {
        UEImageLoader.loadImage(context, url, imageView, resize, placeholderResId, callback == null ? null : new ImageListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onCancel();
            }
        });
    }

    /**
     * As above, for an image-view callback (Source3): onSuccess once shown, onCancel on failure.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, Integer resize, int placeholderResId, final Source3 callback) {
        UEImageLoader.loadImage(context, url, imageView, resize, placeholderResId, callback == null ? null : new ImageListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onCancel();
            }
        });
    }
}
