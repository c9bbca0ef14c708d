/*
 * Combines several unrelated jobs in one class, and the int kind set by each constructor decides
 * what the two untyped fields state and dependency hold and which switch branch runs. For the
 * favourites store, state holds the database helper and openDatabase must run before isFavorite,
 * toggleFavorite, getFavorites, getFavoriteIds or closeDatabase, since they all cast dependency to
 * the opened SQLiteDatabase. Page tracking and ad targeting read dependency as a Welredor client;
 * initWelredor only starts an asynchronous task, and trackPage stores its resulting PageTracker in
 * state. Other kinds act as network callbacks for ranking and results fragments, a serializer
 * cache, an int cache, an extractor factory and an insets pair.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import com.dailymotion.player.android.sdk.webview.events.ErrorEvent;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.welredor.android.PageTracker;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;

import com.android.volley.VolleyError;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import com.google.common.base.Preconditions;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;

import com.gi.elmundo.main.R;
import com.welredor.android.EventProperties;
import com.welredor.android.Welredor;

import java.lang.reflect.Constructor;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

public final class AppDataManager
        implements LoadListener, ParamsApplier,
        ItemsSource, kotlinx.serialization.internal.SerializerCache {
    /**
     * Volatile, so a write by one thread becomes visible to every thread that later reads the
     * field.
     */
    public static volatile AppDataManager sharedInstance;
    public static AppDataManager cachedInstance;

    // Selects which of the combined roles this instance serves
    public final int kind;
    /**
     * Role-specific primary object whose type depends on kind, for example the database helper for
     * kind 4, the calling fragment for network callbacks, or the lower insets for kind 20.
     */
    public Object state;
    /**
     * Role-specific second object; for the database role it is the open SQLiteDatabase, for
     * tracking the Welredor client, and for the results callback the request URL.
     */
    public Object dependency;

    /**
     * General form used when the caller picks the kind itself, as onFailure2 does with kind 15 to
     * retry a results request.
     */
    public AppDataManager(int kind, Object state, Object dependency) {
        this.kind = kind;
        this.state = state;
        this.dependency = dependency;
    }

    public AppDataManager(int kind) {
        this.kind = kind;
    }

    public AppDataManager(androidx.fragment.app.FragmentManager supportFragmentManager) {
        this.kind = 8;
        this.state = supportFragmentManager;
        this.dependency = new CopyOnWriteArrayList();
    }

    /**
     * Kind 4 favourites store; the helper is built with schema version 3 and no cursor factory,
     * and no connection exists until openDatabase runs.
     */
    public AppDataManager(Context context) {
        this.kind = 4;
        this.state = new DatabaseHelper(context, "ElMundo.db", null, 3);
    }

    public AppDataManager(ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        this.kind = 12;
        this.dependency = new HashMap();
        this.state = profileStoreBoundaryInterface;
    }

    /**
     * Kind 17 int cache for getOrComputeInt: the map holds computed values by class name and the
     * counter is handed to the computing lambda.
     */
    public AppDataManager() {
        this.kind = 17;
        this.state = new ConcurrentHashMap();
        this.dependency = new AtomicInteger(0);
    }

    /**
     * Kind 3 serializer cache for get(KClass): the factory builds serializers and the map keeps
     * them by Java class.
     */
    public AppDataManager(Function1 factory) {
        this.kind = 3;
        this.state = factory;
        this.dependency = new ConcurrentHashMap();
    }

    /**
     * Kind 20 keeps both bounds of an animation as compat Insets, which toString prints.
     */
    public AppDataManager(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 20;
        this.state = androidx.core.graphics.Insets.toCompatInsets(bounds.getLowerBound());
        this.dependency = androidx.core.graphics.Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Kind 22 holding a payload; Preconditions throws NullPointerException with the message
     * "struct" on null. A String argument picks the constructor below instead, since it is the
     * more specific overload.
     */
    public AppDataManager(Object struct) {
        this.kind = 22;
        Preconditions.checkNotNull(struct, "struct");
        this.dependency = struct;
        this.state = null;
    }

    /**
     * Kind 22 holding an error text; exactly one of state and dependency is set, so which one is
     * non-null tells the two cases apart.
     */
    public AppDataManager(String errorDetail) {
        this.kind = 22;
        this.dependency = null;
        Preconditions.checkNotNull(errorDetail, "errorDetail");
        this.state = errorDetail;
    }

    /**
     * Kind 7 pairs a credentials holder with the callback that applyParams and onFailure report
     * to.
     */
    public AppDataManager(CredentialsHolder config, TaggedHolder callback) {
        this.kind = 7;
        this.dependency = config;
        this.state = callback;
    }

    /**
     * Kind 5 extractor factory; the flag starts false and becomes true once the extension class is
     * found missing, which createExtractor checks under a lock.
     */
    public AppDataManager(ExtensionLoader loader) {
        this.kind = 5;
        this.state = loader;
        this.dependency = new AtomicBoolean(false);
    }

    /**
     * Maps the cursor's current row to an ArticleItem without moving the cursor.
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the query
     * must select all eleven columns, as getFavorites does.
     */
    public static ArticleItem readFavoriteArticle(Cursor cursor) {
        String string = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        String string2 = cursor.getString(cursor.getColumnIndexOrThrow("seccion"));
        String string3 = cursor.getString(cursor.getColumnIndexOrThrow("cintillo"));
        String string4 = cursor.getString(cursor.getColumnIndexOrThrow("titular"));
        String string5 = cursor.getString(cursor.getColumnIndexOrThrow("fecha"));
        String string6 = cursor.getString(cursor.getColumnIndexOrThrow("authr"));
        String string7 = cursor.getString(cursor.getColumnIndexOrThrow("multimedia_url"));
        int i = cursor.getInt(cursor.getColumnIndexOrThrow("tiene_video"));
        String string8 = cursor.getString(cursor.getColumnIndexOrThrow("tipo_elemento"));
        String string9 = cursor.getString(cursor.getColumnIndexOrThrow("item_url"));
        String string10 = cursor.getString(cursor.getColumnIndexOrThrow("id_kaltura"));
        return new ArticleItem(string, string2, string3, string4, string5, string6, string7, i, string8, string9, string10);
    }

    /**
     * Returns 1 when the item was added, -1 when adding was refused because the table is full, and
     * 0 in every other case: null manager, item without id, removal of an existing favourite, or a
     * SQLite error. The string argument is stored as the item's JSON.
     */
    public static int toggleFavorite(Context context, AppDataManager appDataManager, NewsItem newsItem, String string) {
        int i = 0;
        if (appDataManager != null) {
            // Run first because for live-page links isFavorite also rewrites the item's id, so the
            // insert and any delete use that derived id.
            boolean isFavorite = appDataManager.isFavorite(newsItem);
            Cursor query = null;
            if (!isFavorite) {
                int rowCount;
                try {
                    query = ((SQLiteDatabase) appDataManager.dependency)
                            .query("favoritos", new String[]{"count(*)"}, null, null, null, null, null);
                    rowCount = 0;
                    // count(*) yields one row, so the loop just reads that single value; an empty
                    // cursor leaves the count at 0.
                    while (query.moveToNext()) {
                        rowCount = query.getInt(0);
                    }
                } catch (Throwable th) {
                    if (query != null) {
                        query.close();
                    }
                    throw th;
                }
                query.close();
                // The favourites table holds at most 400 entries
                if (rowCount >= 400) {
                    // Example: with 400 rows stored, adding a new item returns -1 and changes
                    // nothing, while removing a stored one still works because this check is
                    // skipped for items already saved.
                    return -1;
                }
            }
            ContentValues contentValues = new ContentValues();
            // Items with a null or empty id are skipped and the method returns 0, so the
            // empty-string fallback on the next line is never taken.
            if (newsItem != null && !TextUtils.isEmpty(newsItem.getId())) {
                contentValues.put("id", TextUtils.isEmpty(newsItem.getId()) ? "" : newsItem.getId());
                contentValues.put("seccion", TextUtils.isEmpty(newsItem.getSectionName()) ? "" : newsItem.getSectionName());
                contentValues.put("cintillo", TextUtils.isEmpty(newsItem.getCintillo()) ? "" : newsItem.getCintillo());
                contentValues.put("titular", TextUtils.isEmpty(newsItem.getTitulo()) ? "" : newsItem.getTitulo());
                contentValues.put("authr", newsItem.getFirmas() != null && newsItem.getFirmas().size() > 0
                        ? newsItem.getFirmas().get(0).name : "");
                // The year-first pattern makes the text column sort in date order for equal
                // offsets, which the "fecha DESC" ordering in getFavorites relies on.
                contentValues.put("fecha", TextUtils.isEmpty(newsItem.getPublishedAt()) ? "" : newsItem.formatPublishedAt("yyyy-MM-dd'T'HH:mm:ssZ"));
                // Only image thumbnails produce a multimedia_url; for other thumbnails that column
                // is left out of the insert.
                if (newsItem.getThumbnail() != null) {
                    Multimedia multimedia = newsItem.getThumbnail();
                    if (multimedia instanceof MultimediaImage) {
                        contentValues.put("multimedia_url",
                                com.ue.projects.framework.uecoreeditorial.utils.Utils.getUrlImage((MultimediaImage) multimedia, newsItem.getThumbARatio(), false,
                                        context.getResources().getBoolean(R.bool.device_is_tablet)));
                    }
                }
                // Stored as 0 or 1 because readFavoriteArticle reads tiene_video as an int; only
                // an Article2 reporting video gives 1.
                int hasVideo = newsItem instanceof Article2 && ((Article2) newsItem).hasVideo() ? 1 : 0;
                contentValues.put("id_kaltura", newsItem.getThumbnail() != null && newsItem.getThumbnail() instanceof MultimediaVideo
                        ? newsItem.getThumbnail().getId() : "");
                contentValues.put("tiene_video", Integer.valueOf(hasVideo));
                contentValues.put("tipo_elemento", TextUtils.isEmpty(newsItem.getType()) ? "" : newsItem.getType());
                String q = newsItem.getLink();
                // CMS detail links are converted with htmlToJsonNoticia before storing; every
                // other link is stored as given.
                if (newsItem.getLink() != null && com.gi.elmundo.main.utils.Utils.isCMSDetailPattern(newsItem.getLink())) {
                    q = com.gi.elmundo.main.utils.Utils.htmlToJsonNoticia(context, newsItem.getLink());
                }
                contentValues.put("item_url", TextUtils.isEmpty(q) ? "" : q);
                contentValues.put("item_json", TextUtils.isEmpty(string) ? "" : string);
                long rowId = -1L;
                try {
                    // insertOrThrow raises SQLiteConstraintException when the row conflicts with a
                    // stored one, which routes control to the delete branch below.
                    rowId = ((SQLiteDatabase) appDataManager.dependency).insertOrThrow("favoritos", null, contentValues);
                    Log.d("Database", "[Database][toggle_Fav]: Add");
                } catch (SQLiteConstraintException e2) {
                    // Already stored: the insert conflict removes the favourite instead
                    ((SQLiteDatabase) appDataManager.dependency).delete("favoritos", "id=?", new String[]{newsItem.getId()});
                    Log.d("Database", "[Database][toggle_Fav]: Delete");
                } catch (SQLiteException e3) {
                    Log.d("Database", "[Database][toggle_Fav]: SQLite Error");
                    e3.printStackTrace();
                }
                contentValues.clear();
                // rowId stays -1 on both the delete and the error path, so only a real insert
                // reports 1.
                if (rowId != -1L) {
                    i = 1;
                }
            }
        }
        return i;
    }

    /**
     * Empty input returns the shared EMPTY constant instead of a new wrapper, so callers must not
     * rely on getting a fresh instance.
     */
    public static ItemCollection3 listOf(List list) {
        return list.isEmpty() ? ItemCollection3.EMPTY : new ItemCollection3(list);
    }

    /**
     * Without a Welredor instance the map is empty. Missing dfp or dfp_contextual activations
     * become empty lists, so both keys are always present. prmtvvid and prmtvsid are added only
     * when a view or session id exists.
     */
    public Map buildGamTargeting() {
        Welredor perm = (Welredor) this.dependency;
        if (perm == null) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        Map<String, List<String>> activations = perm.getCurrentActivations();
        List dfp = activations.get("dfp");
        if (dfp == null) {
            dfp = EmptyList.INSTANCE;
        }
        List dfpContextual = activations.get("dfp_contextual");
        if (dfpContextual == null) {
            dfpContextual = EmptyList.INSTANCE;
        }
        // Only the segment list is passed to the client here, not the contextual list.
        perm.recordGamTargeting(dfp);
        Log.d("WelredorTargeting", "GAM targeting -> segments: " + dfp + ", contextual: " + dfpContextual);
        kotlin.collections.builders.MapBuilder mapBuilder = new kotlin.collections.builders.MapBuilder();
        mapBuilder.put("welredor", dfp);
        mapBuilder.put("prmtvctx", dfpContextual);
        // Every value in the map is a list, so single values such as the current time and the ids
        // are wrapped in one-element lists.
        String ptime = EventPropertyUtils.toDateString(new Date());
        mapBuilder.put("ptime", Collections.singletonList(ptime));
        mapBuilder.put("puid", Collections.singletonList(perm.currentUserId()));
        mapBuilder.put("prmtvwid", Collections.singletonList(perm.workspaceId()));
        String viewId = perm.viewId();
        if (viewId != null) {
            mapBuilder.put("prmtvvid", Collections.singletonList(viewId));
        }
        String sessionId = perm.sessionId();
        if (sessionId != null) {
            mapBuilder.put("prmtvsid", Collections.singletonList(sessionId));
        }
        return mapBuilder.build();
    }

    @Override
    public List getItems() {
        // Only valid for an instance whose state is an ArrayList; the cast returns that same list,
        // so changes by the caller alter the stored items.
        return (ArrayList) this.state;
    }

    /**
     * Double-checked caching by qualified class name: a lock-free read serves cached values, and
     * on a miss the map is locked, checked again and filled once. The type must have a qualified
     * name, because ConcurrentHashMap rejects null keys.
     */
    public int getOrComputeInt(kotlin.reflect.KClass type) {
        String name = type.getQualifiedName();
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.state;
        DispatchLambda2 dispatchLambda2 = new DispatchLambda2(12, this.dependency);
        Integer num = (Integer) concurrentHashMap.get(name);
        if (num != null) {
            return num.intValue();
        }
        synchronized (concurrentHashMap) {
            Integer num2 = (Integer) concurrentHashMap.get(name);
            if (num2 == null) {
                // Runs only under the lock and only when no value exists, so concurrent callers
                // for the same name compute it at most once.
                num2 = (Integer) dispatchLambda2.invoke();
                concurrentHashMap.putIfAbsent(name, num2.intValue());
            }
            return num2.intValue();
        }
    }

    /**
     * Does nothing once a client is present. The launch happens only when the stored consent flag
     * equals "1" (the default "0" means no launch), and it runs on the Default dispatcher, so
     * dependency is still null right after this returns.
     */
    public void initWelredor(Context context) {
        if (this.dependency != null) {
            return;
        }
        if ("1".equals(com.gi.elmundo.main.utils.PersistentData.getString(context, "VendorConsent361", "0"))) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new WelredorInitTask(context, this, null, 1));
        }
    }

    /**
     * Returns false for a null item and for any exception during lookup, so errors read as "not a
     * favourite".
     */
    public boolean isFavorite(NewsItem newsItem) {
        boolean found = false;
        if (newsItem == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            if (newsItem.getLink() != null && com.gi.elmundo.main.utils.Utils.isCMSDirectoUrl(newsItem.getLink())) {
                // Live pages take their id from the last path segment before "-directo."
                String link = newsItem.getLink();
                int indexOf = link.indexOf("-directo.");
                // Example: "/seccion/partido-directo.html" is cut to "/seccion/partido", and
                // splitting on "/" gives the id "partido"; without the marker, or with it at index
                // 0, the whole link is split.
                String substring = indexOf > 0 ? link.substring(0, indexOf) : link;
                String[] split = substring.split("/");
                String id = split[split.length - 1];
                newsItem.setId(id);
            }
            cursor = ((SQLiteDatabase) this.dependency)
                    .query("favoritos", null, "id = ?", new String[]{String.valueOf(newsItem.getId())}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                found = true;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    public void openDatabase() {
        DatabaseHelper databaseHelper = (DatabaseHelper) this.state;
        try {
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            this.dependency = writableDatabase;
            writableDatabase.execSQL("PRAGMA foreign_keys = ON;");
        } catch (SQLiteException e2) {
            this.dependency = databaseHelper.getReadableDatabase();
        }
    }

    /**
     * Collects non-empty tag names as keywords and derives the access label: "PREMIUM" for premium
     * items, an access type other than "default" in upper case (for example "registered" becomes
     * "REGISTERED"), and "FREE" otherwise.
     */
    public void trackArticleView(Context context, NewsItem newsItem, String[] strArr) {
        if (context != null && newsItem != null) {
            ArrayList arrayList = new ArrayList();
            Iterable tags = newsItem.getTags();
            if (tags != null) {
                for (Tag tag : (Iterable<Tag>) tags) {
                    if (!(tag.getNameTag() == null || tag.getNameTag().length() == 0)) {
                        String str = tag.getNameTag();
                        if (str == null) {
                            str = "";
                        }
                        arrayList.add(str);
                    }
                }
            }
            String str2 = newsItem.isPremium() ? "PREMIUM" : (!TextUtils.isEmpty(newsItem.getAccessType()) && !TextUtils.equals(newsItem.getAccessType(), "default")) ? newsItem.getAccessType().toUpperCase(Locale.ROOT) : "FREE";
            trackPage(context, strArr, newsItem.getId(), newsItem.getTitulo(), newsItem.getLink(), str2, arrayList, newsItem.getIabTaxonomies());
        }
    }

    /**
     * Builds content, article and user property groups and sends them through the Welredor client,
     * storing the returned tracker in state. sections must not be null because its length is read,
     * and when no client is available yet the call is skipped.
     */
    public void trackPage(Context context, String[] sections, String id, String title, String url, String type, ArrayList keywords, List taxonomy) {
        String gender;
        String hid;
        int age;
        UERegistroManager.getInstance();
        if (UERegistroManager.isLoggedIn(context)) {
            UERegistroManager.getInstance();
            // "16" survives only when a birth date is stored but cannot be parsed; with no stored
            // date the age comes from the empty preference and ends up 0.
            String ageValue = "16";
            String birthDate = UERegistroManager.getPref(context, "fecNacimiento");
            if (!TextUtils.isEmpty(birthDate)) {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    Date parse = format.parse(birthDate);
                    if (parse != null) {
                        // Age in whole years since the birth date
                        ageValue = String.valueOf((int) ((Calendar.getInstance().getTimeInMillis() - parse.getTime())
                                / 86400000L / 365L));
                    }
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            } else {
                ageValue = UERegistroManager.getPref(context, "fecNacimiento");
            }
            if (ageValue != null && ageValue.length() != 0) {
                try {
                    age = Integer.parseInt(ageValue);
                } catch (NumberFormatException e3) {
                    age = 0;
                }
            } else {
                age = 0;
            }
            UERegistroManager.getInstance();
            gender = UERegistroManager.getPref(context, "sexo");
            if (gender == null) {
                gender = "";
            }
            UERegistroManager.getInstance();
            hid = UERegistroManager.getPref(context, "hid");
            if (hid == null) {
                hid = "";
            }
        } else {
            gender = "";
            hid = "";
            age = 0;
        }
        if (context != null) {
            if (this.dependency == null) {
                initWelredor(context);
            }
            if (this.dependency != null) {
                String userType;
                // User type order: a premium purchase or a subscription gives PREMIUM, otherwise a
                // logged-in user is SIGNED and everyone else FREE.
                if (!PurchaseFlowHelper.getInstance(context).isPremiumSubs) {
                    UERegistroManager.getInstance();
                    if (!UERegistroManager.isSubscribed(context)) {
                        UERegistroManager.getInstance();
                        if (UERegistroManager.isLoggedIn(context)) {
                            userType = "SIGNED";
                        } else {
                            userType = "FREE";
                        }
                    } else {
                        userType = "PREMIUM";
                    }
                } else {
                    userType = "PREMIUM";
                }
                if (this.dependency == null) {
                    initWelredor(context);
                }
                Welredor welredor = (Welredor) this.dependency;
                PageTracker pageTracker;
                if (welredor != null) {
                    String section;
                    Pair2 content;
                    // The first entry becomes the section and a second non-null entry becomes
                    // subsection1; an empty array or a null first entry sends only the domain.
                    if (sections.length != 0 && (section = sections[0]) != null) {
                        String subsection;
                        if (sections.length != 1 && (subsection = sections[1]) != null) {
                            content = new Pair2("content", EventPropertyUtils.of(new Pair2[]{
                                    new Pair2("domain", "www.newsportal.example"), new Pair2("section", section),
                                    new Pair2("subsection1", subsection)}));
                        } else {
                            content = new Pair2("content", EventPropertyUtils.of(new Pair2[]{
                                    new Pair2("domain", "www.newsportal.example"), new Pair2("section", section)}));
                        }
                    } else {
                        // This branch builds EventProperties directly, so it runs the same name
                        // and value checks by hand first.
                        EventPropertyUtils.checkPropertyName("domain");
                        EventPropertyUtils.checkPropertyValue("www.newsportal.example");
                        content = new Pair2("content", new EventProperties(Collections.singletonMap("domain",
                                EventPropertyUtils.toSerializable("www.newsportal.example"))));
                    }
                    String newsId = id == null ? "" : id;
                    Pair2 article;
                    // iab_taxonomy is sent only when the taxonomy list is non-empty.
                    if (taxonomy != null && !taxonomy.isEmpty()) {
                        article = new Pair2("article", EventPropertyUtils.of(new Pair2[]{
                                new Pair2("newsid", newsId), new Pair2("keywords", keywords), new Pair2("type", type),
                                new Pair2("iab_taxonomy", taxonomy)}));
                    } else {
                        article = new Pair2("article", EventPropertyUtils.of(new Pair2[]{
                                new Pair2("newsid", newsId), new Pair2("keywords", keywords), new Pair2("type", type)}));
                    }
                    Pair2 user;
                    // UEHID is always sent, possibly as an empty string; when neither a positive
                    // age nor a gender is known, the user type is not sent either.
                    if (age > 0 && gender.length() > 0) {
                        user = new Pair2("user", EventPropertyUtils.of(new Pair2[]{
                                new Pair2("age", Integer.valueOf(age)), new Pair2("gender", gender),
                                new Pair2("UEHID", hid), new Pair2("type", userType)}));
                    } else if (gender.length() > 0) {
                        user = new Pair2("user", EventPropertyUtils.of(new Pair2[]{
                                new Pair2("gender", gender), new Pair2("UEHID", hid), new Pair2("type", userType)}));
                    } else if (age > 0) {
                        user = new Pair2("user", EventPropertyUtils.of(new Pair2[]{
                                new Pair2("age", Integer.valueOf(age)), new Pair2("UEHID", hid),
                                new Pair2("type", userType)}));
                    } else {
                        EventPropertyUtils.checkPropertyName("UEHID");
                        EventPropertyUtils.checkPropertyValue(hid);
                        user = new Pair2("user", new EventProperties(Collections.singletonMap("UEHID",
                                EventPropertyUtils.toSerializable(hid))));
                    }
                    // A null URL falls back to the site root, which is also passed as the second
                    // Uri argument.
                    pageTracker = welredor.trackPage(EventPropertyUtils.of(new Pair2[]{content, article, user}),
                            title, Uri.parse(url == null ? "https://www.newsportal.example/" : url),
                            Uri.parse("https://www.newsportal.example/"));
                } else {
                    pageTracker = null;
                }
                // Also written as null when no client exists, so state reflects only the latest
                // tracking call.
                this.state = pageTracker;
            }
        }
    }

    @Override
    public kotlinx.serialization.KSerializer get(kotlin.reflect.KClass typeClass) {
        // Concurrent callers may each run the factory, but putIfAbsent keeps the first entry, so
        // every caller returns the same serializer afterwards. A null result is cached too, so the
        // factory runs at most once per class once an entry is stored.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.dependency;
        Class c = kotlin.jvm.JvmClassMappingKt.getJavaClass(typeClass);
        Object obj = concurrentHashMap.get(c);
        if (obj == null) {
            // Ref holder: the map takes no null values, and the factory may answer null.
            kotlin.jvm.internal.Ref.ObjectRef cacheEntry = new kotlin.jvm.internal.Ref.ObjectRef();
            cacheEntry.element = (kotlinx.serialization.KSerializer) ((Function1) this.state).invoke(typeClass);
            Object putIfAbsent = concurrentHashMap.putIfAbsent(c, cacheEntry);
            obj = putIfAbsent == null ? cacheEntry : putIfAbsent;
        }
        return (kotlinx.serialization.KSerializer) ((kotlin.jvm.internal.Ref.ObjectRef) obj).element;
    }

    @Override
    public void applyParams(Map map) {
        // The quota project id from the credentials holder is merged with the incoming map before
        // the result is passed to the callback's onSuccess.
        Map merged = CredentialsHolder.merge(((CredentialsHolder) this.dependency).getQuotaProjectId(), map);
        ((TaggedHolder) this.state).onSuccess(merged);
    }

    public void closeDatabase() {
        ((SQLiteDatabase) this.dependency).close();
    }

    @Override
    public void onFailure2(VolleyError error) {
        // Kind 2 shows the rankings error, kind 14 retries the school ranking load, and every
        // other kind (such as 15) is treated as a results request.
        switch (this.kind) {
            case 2:
                ((RankingsFragment) this.state).showError();
                return;
            case 14:
                SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) this.state;
                BackgroundTask taskRunner = schoolRankingFragment.adHelper;
                // A pending adHelper task is cancelled before the new request starts.
                if (taskRunner != null) {
                    taskRunner.cancel();
                }
                Context context = schoolRankingFragment.getContext();
                if (context != null) {
                    RemoteLoader client = RemoteLoader.getInstance(context);
                    MenuItem2 menuEntry = schoolRankingFragment.menuItem;
                    // Without a menu item the request is made with an empty string.
                    String summary = menuEntry != null ? menuEntry.summary : null;
                    if (summary == null) {
                        summary = "";
                    }
                    client.requestWithFlag(summary, true, new CallbackDispatcher3(9, schoolRankingFragment));
                }
                return;
            default:
                ResultadosFutbolFragment resultadosFutbolFragment = (ResultadosFutbolFragment) this.state;
                resultadosFutbolFragment.showError();
                String url = (String) this.dependency;
                // Retries once with round "1" substituted, for example ".../jornada_actual.json"
                // becomes ".../1.json". The new callback holds the replaced URL, which no longer
                // contains the placeholder, so a second failure shows the error without retrying
                // again.
                if (StringsKt.contains(url, "jornada_actual", false)) {
                    String replaced = StringsKt.replace(url, "jornada_actual", "1", false);
                    Context context2 = resultadosFutbolFragment.getContext();
                    if (context2 != null) {
                        RemoteLoader.getInstance(context2).requestWithFlag(replaced, true,
                                new AppDataManager(15, resultadosFutbolFragment, replaced));
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        ((TaggedHolder) this.state).onFailure(th);
    }

    @Override
    public void onSuccess(String response) {
        switch (this.kind) {
            case 2:
                // Kind 2 parses the response off the caller's thread together with the map held in
                // dependency.
                new PageTask(new DispatchHolder(3, (RankingsFragment) this.state, (HashMap) this.dependency))
                        .execute(new String[]{response});
                return;
            case 14:
                SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) this.state;
                SchoolRankingLoader loader = new SchoolRankingLoader(new DispatchHolder(20, schoolRankingFragment, (Context) this.dependency));
                // The loader is stored on the fragment before it starts, so the fragment holds a
                // reference to the running task; dependency must be a Context here.
                schoolRankingFragment.autoRefresher = loader;
                loader.execute(new String[]{response});
                return;
            default:
                ResultadosFutbolFragment resultadosFutbolFragment = (ResultadosFutbolFragment) this.state;
                // Only parses while the fragment still has a context; a detached fragment drops
                // the response. A missing menu type is passed as an empty string.
                if (resultadosFutbolFragment.getContext() != null) {
                    MenuItem2 menuEntry = resultadosFutbolFragment.getMenuItem();
                    String menuId = menuEntry != null ? menuEntry.type : null;
                    new ParseCEventTask(resultadosFutbolFragment.resultsData, menuId == null ? "" : menuId,
                            new TaggedHandler(1, resultadosFutbolFragment)).execute(new String[]{response});
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                // Only kind 20 prints its two insets; every other kind uses Object's default text.
                return "Bounds{lower=" + ((androidx.core.graphics.Insets) this.state) + " upper=" + ((androidx.core.graphics.Insets) this.dependency) + "}";
            default:
                return super.toString();
        }
    }

    public com.google.android.exoplayer2.extractor.Extractor createExtractor(Object... objArr) {
        Constructor constructor;
        // Locks the flag object so the lookup and the flag update happen as one step for
        // concurrent callers.
        synchronized (this.dependency) {
            if (!((AtomicBoolean) this.dependency).get()) {
                try {
                    constructor = ((ExtensionLoader) this.state).getConstructor();
                } catch (ClassNotFoundException e2) {
                    // Extension is not bundled; remember that and stop trying
                    ((AtomicBoolean) this.dependency).set(true);
                    constructor = null;
                } catch (Exception e3) {
                    throw new RuntimeException("Error instantiating extension", e3);
                }
            } else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Instantiation runs outside the lock; any failure here is logged and yields null
            // instead of an exception.
            return (com.google.android.exoplayer2.extractor.Extractor) constructor.newInstance(objArr);
        } catch (Exception e4) {
            ErrorReporter3.warn("Unexpected error creating extractor", e4);
            return null;
        }
    }

    public ContentList getFavorites() {
        ContentList contentList = new ContentList();
        Cursor cursor = null;
        try {
            // Newest first by the stored date text, with every column that readFavoriteArticle
            // needs.
            cursor = ((SQLiteDatabase) this.dependency).query("favoritos", new String[]{"id", "seccion", "cintillo", "titular", "authr", "fecha", "multimedia_url", "tiene_video", "tipo_elemento", "item_url", "id_kaltura"}, null, null, null, null, "fecha DESC");
            cursor.moveToFirst();
            // On an empty table moveToFirst fails and isAfterLast is already true, so an empty
            // list is returned.
            while (!cursor.isAfterLast()) {
                contentList.add(readFavoriteArticle(cursor));
                cursor.moveToNext();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return contentList;
    }

    public ArrayList getFavoriteIds() {
        ArrayList ids = new ArrayList();
        // Same newest-first order as getFavorites, but only the id column.
        Cursor query = ((SQLiteDatabase) this.dependency).query("favoritos", new String[]{"id"}, null, null, null, null, "fecha DESC");
        try {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                ids.add(query.getString(query.getColumnIndexOrThrow("id")));
                query.moveToNext();
            }
        } catch (Throwable th) {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable th2) {
                    // An error from close is attached as suppressed, so the original exception is
                    // the one that reaches the caller.
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        query.close();
        return ids;
    }
}
