/*
 * A collection of static helpers grouped under one abstract class. The graph helpers form a chain:
 * anyMatch builds a handler and calls dfsCollect, which runs dfsVisit from each root over one
 * shared visited set and then asks the handler for its result. The push-token helpers build JSON
 * request bodies and post them through RemoteLoader. updatePushToken also keeps a
 * "last_actualiza_token" timestamp in shared preferences, which limits repeat updates of an
 * unchanged token. The other helpers are independent: resource closing, JSON flattening, glob
 * conversion, group-filter parsing, XMP container parsing and standings colours.
 */
package unnamed;

import kotlin.collections.EmptyList;
import com.google.common.collect.ImmutableList;
import kotlin.text.StringsKt;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.IconCompat;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.PosicionColor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import com.google.android.exoplayer2.util.XmlPullParserUtil;

/**
 * Subclasses supply createSubscription and applyValue; every other member is static and needs no
 * instance.
 */
public abstract class AppHelpers {

    public abstract MessageMarker createSubscription(kotlin.reflect.jvm.internal.impl.types.TypeCheckerState context, kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker key);

    public abstract void applyValue(Object value, Object context);

    public static Icon createIcon(IconCompat iconCompat, Context context) {
        // Same conversion as IconCompat.toIcon(Context) (type switch over bitmap, resource, data,
        // URI and adaptive icons, then tint list and tint mode); the fields it reads are not
        // public, so the library does it.
        return iconCompat.toIcon(context);
    }

    /**
     * Closes the resource when th is null. When th is set, closing goes through
     * LogUtils.closeResource, and any failure there is attached to th as a suppressed exception,
     * so the original error stays the primary one.
     */
    public static final void closeResource(AutoCloseable autoCloseable, Throwable th) {
        // close() declares a checked exception; it is rethrown unchecked
        try {
            // A null resource is a no-op.
            if (autoCloseable != null) {
                if (th == null) {
                    if (autoCloseable instanceof AutoCloseable) {
                        autoCloseable.close();
                    } else if (autoCloseable instanceof ExecutorService) {
                        ExecutorService executorService = (ExecutorService) autoCloseable;
                        if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                            executorService.shutdown();
                            boolean z = false;
                            boolean z2 = false;
                            while (!z2) {
                                try {
                                    z2 = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!z) {
                                        executorService.shutdownNow();
                                        z = true;
                                    }
                                }
                            }
                            if (z) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    } else if (autoCloseable instanceof TypedArray) {
                        ((TypedArray) autoCloseable).recycle();
                    } else if (autoCloseable instanceof MediaMetadataRetriever) {
                        ((MediaMetadataRetriever) autoCloseable).release();
                    } else if (autoCloseable instanceof MediaDrm) {
                        ((MediaDrm) autoCloseable).release();
                    } else {
                        Log2.fail();
                    }
                } else {
                    try {
                        LogUtils.closeResource(autoCloseable);
                    } catch (Throwable th2) {
                        // Whatever the close throws is kept on th rather than replacing it.
                        ExceptionsKt.addSuppressed(th, th2);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers
            // see the real exception type without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps 0..13 to the next number, so 0 gives 1 and 13 gives 14. Anything outside that range,
     * such as -1 or 14, gives 0.
     */
    public static int toOneBased(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    /**
     * Looks up the string resource named "google_app_id" in the given package. A null result means
     * the resource is absent or unreadable.
     */
    public static String getGoogleAppId(Context context, String str) {
        MediaUtil.checkNotNull(context);
        Resources resources = context.getResources();
        // An empty or null package name falls back to the secondary field of a DispatchHolder
        // built from the context.
        if (TextUtils.isEmpty(str)) {
            str = (String) new DispatchHolder(context).secondary;
        }
        int identifier = resources.getIdentifier("google_app_id", "string", str);
        // getIdentifier returns 0 when no such resource exists.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    /**
     * Treats the two arrays as parallel keys and values and returns the value for the first
     * matching key. Only the first min(length) pairs are checked. A null str matches a null key.
     * For example, str "b" with keys {"a","b"} and values {"1","2","3"} gives "2".
     */
    public static String findMappedValue(String str, String[] strArr, String[] strArr2) {
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            String str2 = strArr[i];
            if (str == null && str2 == null) {
                return strArr2[i];
            }
            if (str != null && str.equals(str2)) {
                return strArr2[i];
            }
        }
        return null;
    }

    /**
     * Searches the subtree of each direct child in child order and returns the first view with id
     * i. The parent itself is never matched. A view that is not a ViewGroup gives null.
     */
    public static View findChildViewById(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View findViewById = viewGroup.getChildAt(i2).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /**
     * One visited set is shared across all roots, so a node reachable from two roots is handled
     * once. The result is whatever the handler has gathered after the last root.
     */
    public static Object dfsCollect(List list, kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors graph, AppUtils3 handler) {
        kotlin.reflect.jvm.internal.impl.utils.DFS.VisitedWithSet defaultDfsTraversal = new kotlin.reflect.jvm.internal.impl.utils.DFS.VisitedWithSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            dfsVisit(it.next(), graph, defaultDfsTraversal, handler);
        }
        return handler.getValue();
    }

    /**
     * Post-order traversal: all neighbours are visited before handler.onValue is called for the
     * node. Recursion depth grows with the longest unvisited path.
     */
    public static void dfsVisit(Object obj, kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors graph, kotlin.reflect.jvm.internal.impl.utils.DFS.Visited dfsTraversal, AppUtils3 handler) {
        if (obj == null) {
            // A null node reaches reportNull with index 22, which always throws
            // IllegalArgumentException naming "current" and "doDfs".
            dfsVisit$$$reportNull$$$0(22);
        }
        // Stops when checkAndMarkVisited reports false or the handler rejects the node. A rejected
        // node's neighbours are not explored through it.
        if (!dfsTraversal.checkAndMarkVisited(obj) || !handler.accepts(obj)) {
            return;
        }
        for (Object obj2 : graph.getNeighbors(obj)) {
            dfsVisit(obj2, graph, dfsTraversal, handler);
        }
        handler.onValue(obj);
    }

    /**
     * Appends every non-array element to arrayList in document order, descending into nested
     * arrays. For example, [1,[2,[3]],{}] appends 1, 2, 3 and {}. Objects and nulls are leaves and
     * are not opened.
     */
    public static final void flattenJson(ArrayList arrayList, JsonElement jsonElement) {
        if (jsonElement instanceof JsonArray) {
            List list = ((JsonArray) jsonElement);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                JsonElement jsonElement2 = (JsonElement) list.get(i);
                flattenJson(arrayList, jsonElement2);
            }
            return;
        }
        arrayList.add(jsonElement);
    }

    /**
     * Counts elements the way flattenJson would append them. An empty array counts 0 and any
     * non-array counts 1, so [1,[2,3],[]] gives 3.
     */
    public static final int countLeaves(JsonElement jsonElement) {
        if (jsonElement instanceof JsonArray) {
            int count = 0;
            for (Object obj : ((JsonArray) jsonElement)) {
                count += countLeaves((JsonElement) obj);
            }
            return count;
        }
        return 1;
    }

    /**
     * Always throws. The first switch picks the parameter name and the second picks the method
     * name for the message. For example, index 9 gives "predicate" and "ifAny", and indices not
     * listed fall back to "nodes" and "dfs".
     */
    public static void dfsVisit$$$reportNull$$$0(int i) {
        Object[] objArr = new Object[3];
        switch (i) {
            case 1:
            case 5:
            case 8:
            case 11:
            case 15:
            case 18:
            case 21:
            case 23:
                objArr[0] = "neighbors";
                break;
            case 2:
            case 12:
            case 16:
            case 19:
            case 24:
                objArr[0] = "visited";
                break;
            case 3:
            case 6:
            case 13:
            case 25:
                objArr[0] = "handler";
                break;
            case 9:
                objArr[0] = "predicate";
                break;
            case 10:
            case 14:
                objArr[0] = "node";
                break;
            case 22:
                objArr[0] = "current";
                break;
            default:
                objArr[0] = "nodes";
                break;
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/utils/DFS";
        switch (i) {
            case 7:
            case 8:
            case 9:
                objArr[2] = "ifAny";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                objArr[2] = "dfsFromNode";
                break;
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                objArr[2] = "topologicalOrder";
                break;
            case 22:
            case 23:
            case 24:
            case 25:
                objArr[2] = "doDfs";
                break;
            default:
                objArr[2] = "dfs";
                break;
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    /**
     * Posts a device-registration request with the app version code, the token and a fixed
     * application id of "1". Any exception while building or sending is printed and swallowed, so
     * callers get no failure signal.
     */
    public static void registerPushToken(Context context, String token) {
        MultiTypeHandler3 handler3 = new MultiTypeHandler3(16, context, token);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("idVersionAplicacion", String.valueOf(Utils.getAppVersionCode(context)));
            requestBody.put("token", token);
            requestBody.put("idAplicacion", "1");
            // The operating-system id is added only when Utils.isGmsAvailable is true; otherwise
            // the field is absent.
            if (Utils.isGmsAvailable(context)) {
                requestBody.put("idSistemaOperativo", "1");
            }
            if (context == null) {
                return;
            }
            RemoteLoader.getInstance(context)
                    .post("https://app.publisher.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/registrar_dispositivo", true, requestBody, new MultiTypeHolder4(28, handler3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the server to replace registrationId with token. A null context does nothing.
     */
    public static void updatePushToken(Context context, String token, String registrationId) {
        if (context != null) {
            DataCallback dataCallback = new DataCallback(3, context, token);
            SharedPreferences preferences = com.gi.elmundo.main.notifications.PrivateServer.getFCMPreferences(context);
            // An unchanged token is re-sent only after at least 24 whole hours. Integer division
            // means 23.9 hours counts as 23 and is skipped. A stored value of 0 (never sent) keeps
            // hours at 24 and proceeds. A changed token skips this check and is always sent.
            if (TextUtils.equals(registrationId, token)) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                long lastUpdate = preferences.getLong("last_actualiza_token", 0);
                long hours = 24;
                if (lastUpdate > 0) {
                    hours = (timeInMillis - lastUpdate) / 3600000;
                }
                if (hours < 24) {
                    return;
                }
            }
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("idVersionAplicacion",
                        String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
                requestBody.put("idAplicacion", "1");
                if (Utils.isGmsAvailable(context)) {
                    requestBody.put("idSistemaOperativo", "1");
                }
                requestBody.put("tokenAntiguo", registrationId);
                requestBody.put("tokenNuevo", token);
                Log.d("Token Notification", "update register token");
                MediaUtils.logVerbose("UE", "Actualizando Token en servidor Privado...");
                long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
                // The timestamp is saved before the post is issued, so a failed request still
                // counts toward the 24-hour wait.
                SharedPreferences.Editor edit = preferences.edit();
                edit.putLong("last_actualiza_token", timeInMillis2);
                edit.apply();
                RemoteLoader.getInstance(context)
                        .post("https://app.publisher.example/notificaciones_push/ws/api/rest/v1/servicio_suscripcion/actualizar_token_dispositivo", true, requestBody, new MultiTypeHandler2(26, dataCallback));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs dfsCollect with a FoundFlagPredicate wrapping the predicate and a one-element flag
     * array. The answer is whatever that handler's getValue returns, cast to Boolean.
     */
    public static Boolean anyMatch(List list, kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors graph, kotlin.jvm.functions.Function1 predicate) {
        boolean[] flag = new boolean[1];
        Object dfsCollect = dfsCollect(list, graph, new FoundFlagPredicate(predicate, flag));
        return (Boolean) dfsCollect;
    }

    // Turns a glob with '*' and '?' wildcards into a regular expression
    public static final kotlin.text.Regex globToRegex(String glob) {
        // Every character other than '*' and '?' is quoted on its own, so regex metacharacters
        // match literally. For example, "a*.txt" becomes \Qa\E.*\Q.\E\Qt\E\Qx\E\Qt\E.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < glob.length(); i++) {
            char c = glob.charAt(i);
            if (c == '*') {
                sb.append(".*");
            } else if (c == '?') {
                sb.append('.');
            } else {
                sb.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        return new kotlin.text.Regex(sb.toString());
    }

    /**
     * Falls back to toString when the localized message is null or empty. For example, a
     * NullPointerException with no message gives "java.lang.NullPointerException".
     */
    public static String getErrorMessage(Exception exception) {
        if (TextUtils.isEmpty(exception.getLocalizedMessage())) {
            return exception.toString();
        }
        return exception.getLocalizedMessage();
    }

    /**
     * patterns are passed through untouched as the first half of the returned PairWrapper. Only
     * the command chooses the factory method.
     */
    public static PairWrapper buildGroupFilter(Comparable instance, List patterns, String command, JsonObject properties, GroupFilterFactory factory) {
        List chars;
        int i;
        int length = command.length();
        // Splits the command into a list of characters. An empty command gives an empty list, and
        // first() then throws NoSuchElementException.
        if (length != 0) {
            if (length != 1) {
                ArrayList arrayList = new ArrayList(command.length());
                for (int i2 = 0; i2 < command.length(); i2++) {
                    arrayList.add(Character.valueOf(command.charAt(i2)));
                }
                chars = arrayList;
            } else {
                chars = Collections.singletonList(Character.valueOf(command.charAt(0)));
            }
        } else {
            chars = EmptyList.INSTANCE;
        }
        // The command splits into its first character and the rest. The rest, if present, is the
        // group count, with a default of 1. "w" gives wholeGroup, "u3" gives upperGroup(3) and "x"
        // gives crossGroup(1); "w2" and other letters reach Failures.illegalArgument.
        char charValue = ((Character) CollectionsKt.first(chars)).charValue();
        List rest = CollectionsKt.drop(chars, 1);
        if (!rest.isEmpty()) {
            // The digits after the letter are parsed as the count. A non-numeric tail such as "uA"
            // throws NumberFormatException.
            i = Integer.parseInt(CollectionsKt.joinToString(rest, "", "", "", -1, "...", null));
        } else {
            i = 1;
        }
        // Only a bare "w" reaches wholeGroup. "w" followed by a count falls through to the letter
        // checks and ends in the invalid-command branch.
        if (charValue != 'w' || !rest.isEmpty()) {
            if (charValue == 'u') {
                return new PairWrapper(patterns, factory.upperGroup(i, instance, properties));
            } else if (charValue == 'x') {
                return new PairWrapper(patterns, factory.crossGroup(i, instance, properties));
            } else {
                Failures.illegalArgument("invalid group command");
                return null;
            }
        } else {
            return new PairWrapper(patterns, factory.wholeGroup(instance, properties));
        }
    }

    /**
     * On Android 12 and later it checks the fingerprint for "generic" or "emulator", or the
     * hardware for "ranchu". Older releases only check whether the device name starts with
     * "generic".
     */
    public static boolean isEmulator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String fingerprint = Build.FINGERPRINT;
            return fingerprint.contains("generic") || fingerprint.contains("emulator") || Build.HARDWARE.contains("ranchu");
        } else if (Build.DEVICE.startsWith("generic")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Attribute names for XMP metadata, each given in both the Camera and the GCamera namespace.
     */
    public static final String[] motionPhotoTags = {"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
    public static final String[] presentationTimestampTags = {"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
    public static final String[] microVideoOffsetTags = {"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};

    public static final int[] cameraTypeIds = {13, 15, 14};
    public static final Object lock = new Object();

    /**
     * Reads tokens until the end tag containerPrefix + ":Directory" and collects one ContainerItem
     * per containerPrefix + ":Item" start tag. The parser must already be inside the directory.
     * For example, prefixes "Container" and "Item" read "Item:Mime" from each "Container:Item"
     * element.
     */
    public static ImmutableList parseContainerItems(XmlPullParser parser, String containerPrefix, String itemPrefix) throws IOException, XmlPullParserException {
        ImmutableList.Builder builder = ImmutableList.builder();
        String itemTag = containerPrefix.concat(":Item");
        String directoryTag = containerPrefix.concat(":Directory");
        do {
            parser.next();
            if (XmlPullParserUtil.isStartTag(parser, itemTag)) {
                String mimeAttr = itemPrefix.concat(":Mime");
                String semanticAttr = itemPrefix.concat(":Semantic");
                String lengthAttr = itemPrefix.concat(":Length");
                String paddingAttr = itemPrefix.concat(":Padding");
                String mime = XmlPullParserUtil.getAttributeValue(parser, mimeAttr);
                String semantic = XmlPullParserUtil.getAttributeValue(parser, semanticAttr);
                String length = XmlPullParserUtil.getAttributeValue(parser, lengthAttr);
                String padding = XmlPullParserUtil.getAttributeValue(parser, paddingAttr);
                // One item without a mime or semantic attribute discards every item read so far,
                // and the whole result is an empty list.
                if (mime == null || semantic == null) {
                    return ImmutableList.of();
                }
                // Missing length or padding become 0. A non-numeric value throws
                // NumberFormatException out of the method.
                builder.add(new ContainerItem(mime, length != null ? Long.parseLong(length) : 0L, padding != null ? Long.parseLong(padding) : 0L));
            }
        } while (!XmlPullParserUtil.isEndTag(parser, directoryTag));
        return builder.build();
    }

    /**
     * str is a 1-based table position and i is the number of teams. Explicit position colours win
     * when present; otherwise the colour comes from the leader, extra and relegation ranges.
     */
    public static int getStandingColor(Context context, String str, CompetitionGroups bVar, int i) {
        int i3;
        String valueOf = "";
        try {
            // Position colour entries use zero-based positions, so "3" is matched as "2". An
            // unparsable str leaves valueOf empty.
            valueOf = String.valueOf(Integer.parseInt(str) - 1);
        } catch (NumberFormatException unused) {
        }
        int i4 = R.color.clasificacion_default_puesto;
        if (bVar.getPositionColors() == null || bVar.getPositionColors().isEmpty()) {
            int z = bVar.getLeaderPositions();
            int y = bVar.getExtraPositions();
            int x = bVar.getRelegationPositions();
            // A non-numeric position becomes 0, which falls outside the leader and extra ranges.
            if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
                i3 = 0;
            } else {
                i3 = Integer.parseInt(str);
            }
            boolean z2 = false;
            // Ranges, with 4 leader, 2 extra and 3 relegation places in 20 teams: 1..4 are leader,
            // 5..6 are extra and 18..20 are relegation. Position 10 keeps the default colour.
            if (1 <= i3 && i3 <= z) {
                z2 = true;
            }
            if (z2) {
                i4 = R.color.posicion_lider;
            } else {
                if (i3 > z && i3 <= z + y) {
                    z2 = true;
                }
                if (z2) {
                    i4 = R.color.posicion_extra;
                } else {
                    boolean z3 = z2;
                    if (i3 > i - x && i3 <= i) {
                        z3 = true;
                    }
                    if (z3) {
                        i4 = R.color.posicion_descenso;
                    }
                }
            }
        } else {
            Iterator it = bVar.getPositionColors().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PosicionColor entry = (PosicionColor) it.next();
                // The first entry whose position matches and whose colour parses wins. An
                // unparsable colour is printed and the loop goes on to later entries, ending with
                // the default colour if none parses.
                if (TextUtils.equals(entry.getPosicion(), valueOf)) {
                    try {
                        return Color.parseColor(entry.getColor());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return context.getColor(i4);
    }

    /**
     * Same selection rules as getStandingColor, but using the _eq colour set.
     */
    public static int getStandingColorEq(Context context, String str, CompetitionGroups bVar, int i) {
        int i3;
        String valueOf = "";
        try {
            valueOf = String.valueOf(Integer.parseInt(str) - 1);
        } catch (NumberFormatException unused) {
        }
        int i4 = R.color.posicion_normal_eq;
        if (bVar.getPositionColors() != null && !bVar.getPositionColors().isEmpty()) {
            Iterator it = bVar.getPositionColors().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PosicionColor entry = (PosicionColor) it.next();
                if (TextUtils.equals(entry.getPosicion(), valueOf)) {
                    try {
                        // In the light theme every "#" becomes "#50", so "#FF0000" turns into
                        // "#50FF0000", the same colour with alpha 0x50. The dark theme uses the
                        // colour as given.
                        if (Utils.isDarkTheme(context)) {
                            str = entry.getColor();
                        } else {
                            str = StringsKt.replace(entry.getColor(), "#", "#50", false);
                        }
                        return Color.parseColor(str);
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            int z = bVar.getLeaderPositions();
            int y = bVar.getExtraPositions();
            int x = bVar.getRelegationPositions();
            if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
                i3 = 0;
            } else {
                i3 = Integer.parseInt(str);
            }
            boolean z2 = false;
            if (1 <= i3 && i3 <= z) {
                z2 = true;
            }
            if (z2) {
                i4 = R.color.posicion_lider_eq;
            } else {
                if (i3 > z && i3 <= z + y) {
                    z2 = true;
                }
                if (z2) {
                    i4 = R.color.posicion_extra_eq;
                } else {
                    boolean z3 = z2;
                    if (i3 > i - x && i3 <= i) {
                        z3 = true;
                    }
                    if (z3) {
                        i4 = R.color.posicion_descenso_eq;
                    }
                }
            }
        }
        return context.getColor(i4);
    }

    /**
     * The cast to T is erased, so a checked exception escapes without being declared. The
     * RuntimeException return type only lets callers write "throw sneakyThrow(t)"; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
