package unnamed;

import kotlin.collections.EmptyList;
import com.google.android.material.resources.MaterialResources;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLRecommendationItem;
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback;
import com.cyratra.android.tblnative.TBLRecommendationsResponse;
import com.cyratra.android.tblnative.TBLRequestData;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance serves one role chosen by type. first, second and third hold untyped state whose
 * meaning depends on that role, and each method casts them to the types its constructor stored.
 * Calling a method meant for another role fails with ClassCastException.
 */
public class ModuleHost implements ResultCallback12, EventCallback2, TBLRecommendationRequestCallback, CompletionListener, SuccessCallback {
    public static volatile ModuleHost instance;
    public static final Object LOCK = new Object();
    // Selects which of the shared callbacks' behaviours this instance runs
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Type 5 builds an evaluator. first holds the number source, second the expression context
     * with name key "name" and time key "time", and third the command table.
     */
    public ModuleHost(ValueHolder2 valueHolder2, ValueFunction function1, ValueFunction function12) {
        this.type = 5;
        this.first = new NumberSource(valueHolder2, function1, function12);
        ExpressionContext expressionContext = new ExpressionContext();
        expressionContext.holder = valueHolder2;
        expressionContext.nameKeys = Collections.singletonList("name");
        expressionContext.timeKeys = Collections.singletonList("time");
        this.second = expressionContext;
        // Each name maps to a command class plus an index, and the two together select the
        // behaviour. Names must stay unique, because executeCommand looks commands up by exact
        // name.
        Pair2 object = new Pair2("af_i", new ConstantCommand((ModuleHost)this, 0));
        Pair2 pair = new Pair2("af_l", new ListCommand((ModuleHost)this, 1));
        Pair2 pair2 = new Pair2("af_m", new CountCommand((ModuleHost)this, 2));
        Pair2 pair3 = new Pair2("af_n", new ExistsCommand((ModuleHost)this, 3));
        Pair2 pair4 = new Pair2("af_p", new SizeCommand((ModuleHost)this, 4));
        Pair2 pair5 = new Pair2("af_s", new TypeCommand((ModuleHost)this, 5));
        Pair2 pair6 = new Pair2("af_u", new StringCommand((ModuleHost)this, 6));
        Pair2 pair7 = new Pair2("af_x", new FlagCommand((ModuleHost)this, 7));
        Pair2 pair8 = new Pair2("as", new ExistsCommand((ModuleHost)this, 7));
        Pair2 pair9 = new Pair2("os", new IndexCommand((ModuleHost)this, 0));
        Pair2 pair10 = new Pair2("acs_", new ValueCommand((ModuleHost)this, 0));
        Pair2 pair11 = new Pair2("pacs", new RangeCommand((ModuleHost)this, 0));
        Pair2 pair12 = new Pair2("cw", new FlagCommand((ModuleHost)this, 0));
        Pair2 pair13 = new Pair2("cb", new StringCommand((ModuleHost)this, 0));
        Pair2 pair14 = new Pair2("ftn", new TypeCommand((ModuleHost)this, 0));
        Pair2 pair15 = new Pair2("ltn", new SizeCommand((ModuleHost)this, 0));
        Pair2 pair16 = new Pair2("sq", new ExistsCommand((ModuleHost)this, 0));
        Pair2 pair17 = new Pair2("vq", new CountCommand((ModuleHost)this, 0));
        Pair2 pair18 = new Pair2("mxw", new ListCommand((ModuleHost)this, 0));
        Pair2 pair19 = new Pair2("ifp", new ReferenceCommand((ModuleHost)this, 0));
        Pair2 pair20 = new Pair2("itp", new IndexCommand((ModuleHost)this, 1));
        Pair2 pair21 = new Pair2("isp", new ValueCommand((ModuleHost)this, 1));
        Pair2 pair22 = new Pair2("lm", new RangeCommand((ModuleHost)this, 1));
        Pair2 pair23 = new Pair2("tw", new FlagCommand((ModuleHost)this, 1));
        Pair2 pair24 = new Pair2("acq", new StringCommand((ModuleHost)this, 1));
        Pair2 pair25 = new Pair2("ocq", new TypeCommand((ModuleHost)this, 1));
        Pair2 pair26 = new Pair2("acqs", new SizeCommand((ModuleHost)this, 1));
        Pair2 pair27 = new Pair2("ocqs", new ExistsCommand((ModuleHost)this, 1));
        Pair2 pair28 = new Pair2("scq", new CountCommand((ModuleHost)this, 1));
        Pair2 pair29 = new Pair2("sw", new ConstantCommand((ModuleHost)this, 1));
        Pair2 pair30 = new Pair2("e_", new ReferenceCommand((ModuleHost)this, 1));
        Pair2 pair31 = new Pair2("fm", new IndexCommand((ModuleHost)this, 2));
        Pair2 pair32 = new Pair2("n_", new ValueCommand((ModuleHost)this, 2));
        Pair2 pair33 = new Pair2("g_", new RangeCommand((ModuleHost)this, 2));
        Pair2 pair34 = new Pair2("ge_", new FlagCommand((ModuleHost)this, 2));
        Pair2 pair35 = new Pair2("bse", new StringCommand((ModuleHost)this, 2));
        Pair2 pair36 = new Pair2("bsne", new TypeCommand((ModuleHost)this, 2));
        Pair2 pair37 = new Pair2("bsc", new SizeCommand((ModuleHost)this, 2));
        Pair2 pair38 = new Pair2("bsnc", new ExistsCommand((ModuleHost)this, 2));
        Pair2 pair39 = new Pair2("bsc_", new ListCommand((ModuleHost)this, 2));
        Pair2 pair40 = new Pair2("bsnc_", new ConstantCommand((ModuleHost)this, 2));
        Pair2 pair41 = new Pair2("l_", new ReferenceCommand((ModuleHost)this, 2));
        Pair2 pair42 = new Pair2("le_", new IndexCommand((ModuleHost)this, 3));
        Pair2 pair43 = new Pair2("s", new ValueCommand((ModuleHost)this, 3));
        Pair2 pair44 = new Pair2("s_", new RangeCommand((ModuleHost)this, 3));
        Pair2 pair45 = new Pair2("pe", new FlagCommand((ModuleHost)this, 3));
        Pair2 pair46 = new Pair2("pn", new StringCommand((ModuleHost)this, 3));
        Pair2 pair47 = new Pair2("pg", new TypeCommand((ModuleHost)this, 3));
        Pair2 pair48 = new Pair2("pge", new SizeCommand((ModuleHost)this, 3));
        Pair2 pair49 = new Pair2("pl", new CountCommand((ModuleHost)this, 3));
        Pair2 pair50 = new Pair2("ple", new ListCommand((ModuleHost)this, 3));
        Pair2 pair51 = new Pair2("ps", new ConstantCommand((ModuleHost)this, 3));
        Pair2 pair52 = new Pair2("pc", new ReferenceCommand((ModuleHost)this, 3));
        Pair2 pair53 = new Pair2("pc_", new IndexCommand((ModuleHost)this, 4));
        Pair2 pair54 = new Pair2("t", new ValueCommand((ModuleHost)this, 4));
        Pair2 pair55 = new Pair2("i_", new RangeCommand((ModuleHost)this, 4));
        Pair2 pair56 = new Pair2("g", new FlagCommand((ModuleHost)this, 4));
        Pair2 pair57 = new Pair2("ge", new StringCommand((ModuleHost)this, 4));
        Pair2 pair58 = new Pair2("l", new TypeCommand((ModuleHost)this, 4));
        Pair2 pair59 = new Pair2("le", new ExistsCommand((ModuleHost)this, 4));
        Pair2 pair60 = new Pair2("nt", new CountCommand((ModuleHost)this, 4));
        Pair2 pair61 = new Pair2("e", new ListCommand((ModuleHost)this, 4));
        Pair2 pair62 = new Pair2("n0", new ConstantCommand((ModuleHost)this, 4));
        Pair2 pair63 = new Pair2("n", new ReferenceCommand((ModuleHost)this, 4));
        Pair2 pair64 = new Pair2("o", new IndexCommand((ModuleHost)this, 5));
        Pair2 pair65 = new Pair2("a", new ValueCommand((ModuleHost)this, 5));
        Pair2 pair66 = new Pair2("c", new RangeCommand((ModuleHost)this, 5));
        Pair2 pair67 = new Pair2("c_", new FlagCommand((ModuleHost)this, 5));
        Pair2 pair68 = new Pair2("cx", new StringCommand((ModuleHost)this, 5));
        Pair2 pair69 = new Pair2("cl_", new SizeCommand((ModuleHost)this, 5));
        Pair2 pair70 = new Pair2("w", new ExistsCommand((ModuleHost)this, 5));
        Pair2 pair71 = new Pair2("x", new CountCommand((ModuleHost)this, 5));
        Pair2 pair72 = new Pair2("y", new ListCommand((ModuleHost)this, 5));
        Pair2 pair73 = new Pair2("y_", new ConstantCommand((ModuleHost)this, 5));
        Pair2 pair74 = new Pair2("z", new ReferenceCommand((ModuleHost)this, 5));
        Pair2 pair75 = new Pair2("z_", new IndexCommand((ModuleHost)this, 6));
        Pair2 pair76 = new Pair2("tb", new ValueCommand((ModuleHost)this, 6));
        Pair2 pair77 = new Pair2("te", new RangeCommand((ModuleHost)this, 6));
        Pair2 pair78 = new Pair2("te_", new FlagCommand((ModuleHost)this, 6));
        Pair2 pair79 = new Pair2("tg", new TypeCommand((ModuleHost)this, 6));
        Pair2 pair80 = new Pair2("tg_", new SizeCommand((ModuleHost)this, 6));
        Pair2 pair81 = new Pair2("tge", new ExistsCommand((ModuleHost)this, 6));
        Pair2 pair82 = new Pair2("tge_", new CountCommand((ModuleHost)this, 6));
        Pair2 pair83 = new Pair2("tl", new ListCommand((ModuleHost)this, 6));
        Pair2 pair84 = new Pair2("tl_", new ConstantCommand((ModuleHost)this, 6));
        Pair2 pair85 = new Pair2("tle", new ReferenceCommand((ModuleHost)this, 6));
        Pair2 pair86 = new Pair2("tle_", new IndexCommand((ModuleHost)this, 7));
        Pair2 pair87 = new Pair2("tn", new ValueCommand((ModuleHost)this, 7));
        Pair2 pair88 = new Pair2("tn_", new RangeCommand((ModuleHost)this, 7));
        Pair2 pair89 = new Pair2("ref", new TypeCommand((ModuleHost)this, 7));
        Pair2 pair90 = new Pair2("dscq", new SizeCommand((ModuleHost)this, 7));
        this.third = MapBuilders.mapOfPairs(new Pair2[]{object, pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair21, pair22, pair23, pair24, pair25, pair26, pair27, pair28, pair29, pair30, pair31, pair32, pair33, pair34, pair35, pair36, pair37, pair38, pair39, pair40, pair41, pair42, pair43, pair44, pair45, pair46, pair47, pair48, pair49, pair50, pair51, pair52, pair53, pair54, pair55, pair56, pair57, pair58, pair59, pair60, pair61, pair62, pair63, pair64, pair65, pair66, pair67, pair68, pair69, pair70, pair71, pair72, pair73, pair74, pair75, pair76, pair77, pair78, pair79, pair80, pair81, pair82, pair83, pair84, pair85, pair86, pair87, pair88, pair89, pair90});
    }

    // Fills the list up to the wanted size with items taken from the given array
    public static ListAccumulator fillArguments(List list, int n, Encodable... encodables) {
        ListAccumulator listBuilder = ListAccumulators.create();
        listBuilder.addAll(list);
        // Adds only as many items as are still missing. A list of 1 with n of 3 gets the first two
        // encodables.
        listBuilder.addAll(ListUtils.take(n - listBuilder.getSize(), encodables));
        return ListAccumulators.build(listBuilder);
    }

    /**
     * The field is volatile, so threads that skip the lock still see a fully built object. Type 1
     * takes the default branch of the Context constructor, which keeps only the application
     * context.
     */
    public static ModuleHost getInstance(Context context) {
        ModuleHost moduleHost;
        if (instance == null) {
            Object object = LOCK;
            synchronized (object) {
                if (instance == null) {
                    moduleHost = new ModuleHost(context, 1);
                    instance = moduleHost;
                }
            }
        }
        return instance;
    }

    /**
     * A Token is an index into strings, cast to int. Anything other than a Token or a string
     * literal logs and returns null.
     */
    public static String resolveString(ConfigLookup configLookup, Encodable encodable) {
        if (encodable instanceof Token) {
            return (String)configLookup.strings.get((int)((Token)encodable).value);
        }
        if (encodable instanceof StringLiteral) {
            return ((StringLiteral)encodable).value;
        }
        Logs2.invalid(encodable, "Not a string or int: ");
        return null;
    }

    /**
     * Turns a stored table into arrays indexed by row: the single-character keys, their int
     * values, the "su" number and whether "te" is present. Anything but a Token is rejected.
     */
    public static AesGcmParamsBuilder resolveTable(ConfigLookup configLookup, Encodable encodable) {
        if (encodable instanceof Token) {
            Iterable tableRows = (List)configLookup.tables.get((int)((Token)encodable).value);
            ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tableRows, 10));
            for (Map map : (Iterable<Map>)tableRows) {
                rows.add(MapBuilders.pairsToList(map));
            }
            ArrayList charRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
            Iterator rowIterator = rows.iterator();
            while (rowIterator.hasNext()) {
                Iterable row = (List)rowIterator.next();
                ArrayList filtered = new ArrayList<>();
                for (Object item : row) {
                    Pair2 pair = (Pair2)item;
                    // "su" and "te" entries are read separately below
                    if (!StringUtils3.areEqual(pair.first, "su") && !StringUtils3.areEqual(pair.first, "te")) {
                        filtered.add(item);
                    }
                }
                ArrayList charPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (Pair2 pair : (ArrayList<Pair2>)filtered) {
                    // Every key other than "su" and "te" must be a single character.
                    Character character = StringsKt.single((CharSequence)pair.first);
                    Object value = pair.second;
                    charPairs.add(new Pair2(character, value));
                }
                charRows.add(charPairs);
            }
            ArrayList unzippedRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(charRows, 10));
            for (List charPairs : (ArrayList<List>)charRows) {
                unzippedRows.add(CollectionSizes.unzip(charPairs));
            }
            // Splits the per-row pairs into one list of key rows and one of value rows, keeping
            // keys and values in matching order within each row.
            Pair2 columns = CollectionSizes.unzip(unzippedRows);
            Iterable keyRows = (List)columns.first;
            Iterable valueRows = (List)columns.second;
            int[] suValues = new int[rows.size()];
            boolean[] teFlags = new boolean[rows.size()];
            int size = rows.size();
            // Reads the unfiltered rows, because "su" and "te" were removed only from the copies.
            for (int i = 0; i < size; i++) {
                Iterator suIterator = ((Iterable)rows.get(i)).iterator();
                Object suFound;
                do {
                    if (!suIterator.hasNext()) {
                        suFound = null;
                        break;
                    }
                    suFound = suIterator.next();
                } while (!StringUtils3.areEqual(((Pair2)suFound).first, "su"));
                Pair2 suEntry = (Pair2)suFound;
                if (suEntry != null) {
                    suValues[i] = ((Number)suEntry.second).intValue();
                } else {
                    // A row without "su" gets 0.
                    suValues[i] = 0;
                }
                Iterator teIterator = ((Iterable)rows.get(i)).iterator();
                Object teFound;
                do {
                    if (!teIterator.hasNext()) {
                        teFound = null;
                        break;
                    }
                    teFound = teIterator.next();
                } while (!StringUtils3.areEqual(((Pair2)teFound).first, "te"));
                // Only the presence of "te" matters; its value is ignored.
                teFlags[i] = (Pair2)teFound != null;
            }
            ArrayList keyArrays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyRows, 10));
            Iterator keyIterator = keyRows.iterator();
            while (keyIterator.hasNext()) {
                Collection keys = (List)keyIterator.next();
                char[] chars = new char[keys.size()];
                Iterator charIterator = keys.iterator();
                int index = 0;
                while (charIterator.hasNext()) {
                    chars[index] = (Character)charIterator.next();
                    index++;
                }
                keyArrays.add(chars);
            }
            char[][] keyTable = (char[][])keyArrays.toArray(new char[0][]);
            ArrayList valueArrays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valueRows, 10));
            for (List values : (Iterable<List>)valueRows) {
                valueArrays.add(CollectionsKt.toIntArray(values));
            }
            int[][] valueTable = (int[][])valueArrays.toArray(new int[0][]);
            // Example: a row with a=1, b=2 and su=3 yields keys a and b, values 1 and 2, su 3 and
            // te false.
            return new AesGcmParamsBuilder(keyTable, valueTable, suValues, teFlags, 2);
        }
        Logs2.invalid(encodable, "Must be a reference (index), was: ");
        return null;
    }

    /**
     * Unlike resolveString, a Token indexes optionalStrings, and an explicit NullValue yields null
     * without logging.
     */
    public static String resolveNullableString(ConfigLookup configLookup, Encodable encodable) {
        if (encodable instanceof Token) {
            return (String)configLookup.optionalStrings.get((int)((Token)encodable).value);
        }
        if (encodable instanceof StringLiteral) {
            return ((StringLiteral)encodable).value;
        }
        if (encodable instanceof NullValue) {
            return null;
        }
        Logs2.invalid(encodable, "Not a string or int: ");
        return null;
    }

    /**
     * Every element of a list literal must be a string literal, or the whole list is rejected. An
     * empty literal gives an empty list.
     */
    public static List resolveStringList(ConfigLookup configLookup, Encodable encodable) {
        if (encodable instanceof Token) {
            return (List)configLookup.stringLists.get((int)((Token)encodable).value);
        }
        if (encodable instanceof ListLiteral) {
            ArrayList items = ((ListLiteral)encodable).items;
            if (!items.isEmpty()) {
                for (Encodable encodable2 : (ArrayList<Encodable>)items) {
                    if (encodable2 instanceof StringLiteral) continue;
                    Logs2.invalid(encodable, "Not a string or list of strings: ");
                    return null;
                }
            }
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Encodable encodable2 : (ArrayList<Encodable>)items) {
                list.add(((StringLiteral)encodable2).value);
            }
            return list;
        }
        Logs2.invalid(encodable, "Not a string or list of strings: ");
        return null;
    }

    @Override
    public void onEvent(String eventName) {
        // The event name is ignored, so every event logs the same master-loading error.
        Log.e("MENU", "Error loading MASTER");
    }

    /**
     * Expects a MenuLoadingFragment in third and the two master lists in first and second. Parser
     * rules load only while the fragment has a context, and the second set loads only for edition
     * option C.
     */
    @Override
    public void onDone() {
        MenuLoadingFragment fragment = (MenuLoadingFragment)this.third;
        if (fragment.getContext() != null) {
            fragment.loadParserRules(false);
            if (MasterManager.isEditionOptionC(fragment.getContext())) {
                fragment.loadParserRules(true);
            }
        }
        AdManager.configure(fragment.getContext());
        fragment.loadMasterConfig((ArrayList)this.first, (ArrayList)this.second);
        MasterManager.loadFromPreferences(fragment.getContext());
        AppUtils.replacements = MasterManager.getUniversalReplacementDomains();
    }

    /**
     * Type 2 reads its slots as fragment, view and model in that order. Every other type expects
     * the fragment in third, the view in first and the model in second, which is how the
     * constructor taking the int fourth stores its arguments.
     */
    @Override
    public void onCancel() {
        switch (this.type) {
            case 2: {
                ((AlbumDetailFragment)this.first).onAlbumImageClick((View)this.second, (ConfigModel)this.third);
                return;
            }
            default: {
                ((ArticleFragment)this.third).onNoticiaImageClick((View)this.first, (ConfigModel)this.second);
                return;
            }
        }
    }

    /**
     * Builds the key from the parameters in first, the modulus in second and the optional ID in
     * third. Missing parts or an ID mismatch log and return null, while a wrong modulus size
     * throws.
     */
    public RsaKey build() throws GeneralSecurityException {
        if ((RsaParameters)this.first == null) {
            Logs.invalid("Cannot build without parameters");
            return null;
        }
        if ((BigInteger)this.second == null) {
            Logs.invalid("Cannot build without modulus");
            return null;
        }
        int n = ((BigInteger)this.second).bitLength();
        int n2 = ((RsaParameters)this.first).modulusSizeBits;
        // The bit length must match exactly. With 2048-bit parameters, a modulus whose highest set
        // bit is below bit 2047 is rejected.
        if (n != n2) {
            throw new GeneralSecurityException(LogUtils.format("Got modulus size ", n, n2, ", but parameters requires modulus size "));
        }
        // An ID must be present exactly when the parameters require one.
        if (((RsaParameters)this.first).hasIdRequirement() && (Integer)this.third == null) {
            Logs.invalid("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((RsaParameters)this.first).hasIdRequirement() && (Integer)this.third != null) {
            Logs.invalid("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        RsaVariant variant = ((RsaParameters)this.first).variant;
        SourceFlow prefix;
        if (variant == RsaVariant.NO_PREFIX) {
            prefix = KeyFactoryHelper.EMPTY_PREFIX;
        } else if (variant != RsaVariant.LEGACY && variant != RsaVariant.CRUNCHY) {
            if (variant != RsaVariant.TINK) {
                Failures.rethrow(new java.security.GeneralSecurityException("Unknown RsaSsaPssParameters.Variant: " + ((RsaParameters)this.first).variant));
                return null;
            }
            prefix = KeyFactoryHelper.tinkPrefix((Integer)this.third);
        } else {
            prefix = KeyFactoryHelper.legacyPrefix((Integer)this.third);
        }
        return new RsaKey((RsaParameters)this.first, (BigInteger)this.second, prefix, (Integer)this.third);
    }

    /**
     * Handles the end of one batch upload and must run on the worker thread. Only status 200 or
     * 204 with no throwable counts as success.
     */
    @Override
    public void onUploadResult(String appId, int status, Throwable error, byte[] byArray, Map map) {
        Object failure = error;
        long batchId = ((UploadBatch)this.second).id;
        UploadController uploadController = (UploadController)this.third;
        String string = (String)this.first;
        uploadController.scheduler().checkOnWorkerThread();
        uploadController.checkStarted();
        try {
            if (byArray == null) {
                byArray = new byte[0];
            }
            if ((status == 200 || status == 204) && error == null) {
                UploadDatabase database = uploadController.database;
                UploadController.ensureInitialized(database);
                database.deleteBatch(batchId);
                uploadController.logger().verbose.log("Successfully uploaded batch from upload queue. appId, status", string, status);
                UploadNetwork network = uploadController.network;
                UploadController.ensureInitialized(network);
                // With a connection and more data queued for the same app, the next batch goes out
                // at once instead of waiting for the schedule.
                if (network.isNetworkConnected()) {
                    UploadDatabase database2 = uploadController.database;
                    UploadController.ensureInitialized(database2);
                    if (database2.hasQueuedData(string)) {
                        uploadController.uploadNext(string);
                        return;
                    }
                }
                uploadController.scheduleNext();
                return;
            }
            String body = new String(byArray, StandardCharsets.UTF_8);
            // At most 32 characters of the body are kept. For example, a 100-character error body
            // logs only its first 32.
            String snippet = body.substring(0, Math.min(32, body.length()));
            uploadController.logger().warning.log("Network upload failed. Will retry later. appId, status, error", string, status, error == null ? snippet : failure);
            UploadDatabase database = uploadController.database;
            UploadController.ensureInitialized(database);
            // The batch is kept and marked for retry rather than deleted.
            database.markBatchRetry(batchId);
            uploadController.scheduleNext();
        } finally {
            uploadController.uploading = false;
            uploadController.onUploadFinished();
        }
    }

    /**
     * Initializes the components named in the bundle. An entry counts only when its value equals
     * the startup marker string and its key names a ComponentFactory class. A null bundle does
     * nothing.
     */
    public void initComponents(Bundle bundle) {
        HashSet discovered = (HashSet)this.second;
        String string = ((Context)this.third).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        Class<ComponentFactory> factoryClass = ComponentFactory.class;
                        // A key naming a missing class aborts the whole pass with
                        // InitializationException.
                        Class component = Class.forName(key);
                        if (factoryClass.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                // discovered lives in second and keeps growing across calls, so earlier finds are
                // visited again. The cache stops them from being built twice.
                for (Class component : (HashSet<Class>)discovered) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException classNotFoundException) {
                throw new InitializationException(classNotFoundException);
            }
        }
    }

    /**
     * Creates a component and its dependencies depth first, caching each result in first so it is
     * built only once. initializing holds the chain now being built, so meeting one of its members
     * again means a cycle.
     */
    public Object initialize(Class component, HashSet initializing) {
        HashMap initialized = (HashMap)this.first;
        boolean bl = ApiUrlProvider.isTraceEnabled();
        Object result;
        try {
            if (bl) {
                String simpleName = component.getSimpleName();
                // Trace section names are limited to 127 characters, so longer class names are
                // cut.
                Trace.beginSection(simpleName.length() > 127 ? simpleName.substring(0, 127) : simpleName);
            }
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                // Any failure here, including a cycle found while building a dependency, reaches
                // the caller wrapped in InitializationException.
                try {
                    ComponentFactory factory = (ComponentFactory)component.getDeclaredConstructor().newInstance();
                    List list = factory.dependencies();
                    if (!list.isEmpty()) {
                        for (Class dependency : (List<Class>)list) {
                            if (!initialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    // create runs only once every dependency is cached, and the result is cached
                    // only if create succeeds.
                    result = factory.create((Context)this.third);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new InitializationException(throwable);
                }
            } else {
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Expects exactly three elements: a function reference, the parameter names and a list literal
     * of inputs. The command runs once per input with that input as its only argument, so inputs
     * [1, 2] run it twice. Any other size logs and returns null.
     */
    public ValueFunction evaluateLambda(ConfigLookup configLookup, List list, ValueFunctionFactory factory) {
        if (list.size() == 3) {
            Object object = list.get(0);
            String commandName = ((FunctionRef)object).name;
            Object object2 = list.get(2);
            ArrayList items = ((ListLiteral)object2).items;
            ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Encodable encodable : (ArrayList<Encodable>)items) {
                results.add(this.executeCommand(configLookup, commandName, Collections.singletonList(encodable)));
            }
            List names = resolveStringList(configLookup, (Encodable)list.get(1));
            return (ValueFunction)factory.invoke(new ListValue(names), results);
        }
        Failures.illegalArgument("Failed requirement.");
        return null;
    }

    /**
     * A command that returns null is treated like an unknown name: it is logged as not implemented
     * and null is returned. A working command must therefore never return null.
     */
    public Object executeCommand(ConfigLookup configLookup, String string, List list) {
        CommandFunction command = (CommandFunction)((Map)this.third).get(string);
        if (command != null) {
            Object result = command.invoke(configLookup, string, list);
            if (result != null) {
                return result;
            }
        }
        Logger7.log(ConcatHelper.concat('"', "Not implemented command \"", string));
        return null;
    }

    /**
     * first is null below API 33, and then this does nothing.
     */
    public void setFocused(boolean bl) {
        BackCallbackHelper backCallbackHelper = (BackCallbackHelper)this.first;
        if (backCallbackHelper != null) {
            backCallbackHelper.update((ItemCallback)this.second, (View)this.third, bl);
        }
    }

    /**
     * Here a Token is a number returned as a Double, unlike the resolve helpers, where a Token is
     * an index into a lookup table.
     */
    public Object evaluate(ConfigLookup configLookup, Encodable encodable) {
        if (encodable instanceof NullValue) {
            return null;
        }
        if (encodable instanceof Token) {
            return Double.valueOf((double)((Token)encodable).value);
        }
        if (encodable instanceof QDouble) {
            return ((QDouble)encodable).value;
        }
        if (encodable instanceof BooleanValue) {
            return ((BooleanValue)encodable).value;
        }
        if (encodable instanceof StringLiteral) {
            return ((StringLiteral)encodable).value;
        }
        if (encodable instanceof ListLiteral) {
            ArrayList items = ((ListLiteral)encodable).items;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            // Items are evaluated one by one, and each may run a command.
            for (Encodable item : (ArrayList<Encodable>)items) {
                list.add(this.evaluate(configLookup, item));
            }
            return list;
        }
        if (encodable instanceof FunctionCall) {
            FunctionCall call = (FunctionCall)encodable;
            return this.executeCommand(configLookup, call.name, call.arguments);
        }
        if (encodable instanceof FunctionRef) {
            // A bare function reference runs as a call with no arguments.
            return this.executeCommand(configLookup, ((FunctionRef)encodable).name, EmptyList.INSTANCE);
        }
        Failures.unreachable();
        return null;
    }

    /**
     * The listener is removed under the map's lock. cancel(false) stops future runs but lets a run
     * already in progress finish.
     */
    @Override
    public void onComplete(CompletedTask task) {
        ListenerHolder listenerHolder = (ListenerHolder)this.first;
        String string = (String)this.second;
        Future future = (ScheduledFuture)this.third;
        ListenerMap listenerMap = listenerHolder.listeners;
        synchronized (listenerMap) {
            listenerMap.remove(string);
        }
        future.cancel(false);
    }

    @Override
    public void onRecommendationsFailed(Throwable throwable) {
        Log.e("TaboolaViewHolder", "onRecommendationsFailed: ", throwable);
    }

    @Override
    public void onRecommendationsFetched(TBLRecommendationsResponse response) {
        // The placement is looked up by the name in first.
        TBLPlacement placement = (TBLPlacement)response.getPlacementsMap().get((String)this.first);
        RecommendViewHolder recommendViewHolder = (RecommendViewHolder)this.second;
        List<TBLRecommendationItem> items = null;
        // When the placement is missing, items stay null, but the adapter below is still set.
        recommendViewHolder.items = placement != null ? placement.getItems() : null;
        if (placement != null) {
            items = placement.getItems();
        }
        int thumbnailHeight = ((TBLRequestData)this.third).getThumbnailHeight();
        RecyclerView recyclerView = recommendViewHolder.listContainer;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        if (recommendViewHolder.feedMode) {
            if (recyclerView != null) {
                recommendViewHolder.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager());
            }
        } else if (recyclerView != null) {
            recommendViewHolder.getContext();
            recyclerView.setLayoutManager(new GridLayoutManager());
        }
        if (recyclerView != null) {
            recyclerView.setVerticalScrollBarEnabled(false);
        }
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        if (recyclerView != null) {
            recommendViewHolder.getContext();
            CmsItemDetailFragment2 listener = recommendViewHolder.listener;
            boolean bl = recommendViewHolder.feedMode;
            recyclerView.setAdapter(new RecommendationAdapter(listener, items, thumbnailHeight, bl));
        }
        View progressBar = recommendViewHolder.progressBar;
        if (progressBar != null) {
            // 8 is View.GONE.
            progressBar.setVisibility(8);
        }
    }

    /**
     * Same dispatch as onCancel.
     */
    @Override
    public void onSuccess() {
        switch (this.type) {
            case 2: {
                ((AlbumDetailFragment)this.first).onAlbumImageClick((View)this.second, (ConfigModel)this.third);
                return;
            }
            default: {
                ((ArticleFragment)this.third).onNoticiaImageClick((View)this.first, (ConfigModel)this.second);
                return;
            }
        }
    }

    /**
     * Records bytes under the given name and links each key in the set to a NamedEntry3 for that
     * name. Each key's slot holds either one NamedEntry3 or an array of them, and it is replaced by
     * compare-and-set, so concurrent callers on the same key do not drop each other's entries.
     */
    public void addEntry(ByteBlob byteBlob, Set set, String string) {
        // getAndSet lets only the first call with a non-empty set register the hook, even when
        // calls race.
        if (!set.isEmpty() && !((AtomicBoolean)this.first).getAndSet(true)) {
            if (HookRegistry.instance == null) {
                synchronized (HookRegistry.class) {
                    if (HookRegistry.instance == null) {
                        HookRegistry.instance = new HookRegistry(0);
                    }
                }
            }
            HookRegistry registry = HookRegistry.instance;
            RegistryHook hook = new RegistryHook(22);
            ((CopyOnWriteArrayList)registry.hooks).add(0, hook);
        }
        byte[] bytes = byteBlob.toByteArray();
        ((ConcurrentHashMap)this.second).compute(string, new BytesMerger(bytes));
        nextKey:
        for (String key : (Set<String>)set) {
            AtomicReference reference = (AtomicReference)((ConcurrentHashMap)this.third)
                    .putIfAbsent(key, new AtomicReference<>(new NamedEntry3(string, bytes)));
            if (reference != null) {
                while (true) {
                    Object current = reference.get();
                    NamedEntry3[] entries;
                    if (current instanceof NamedEntry3) {
                        NamedEntry3 existing = (NamedEntry3)current;
                        // A name already present is updated in place, and the slot is not swapped.
                        if (string.equals(existing.name)) {
                            existing.update(bytes);
                            break;
                        }
                        NamedEntry3 added = new NamedEntry3(string, bytes);
                        // Entries stay sorted by name so they can be binary searched
                        if (string.compareTo(existing.name) < 0) {
                            entries = new NamedEntry3[]{added, existing};
                        } else {
                            entries = new NamedEntry3[]{existing, added};
                        }
                    } else {
                        NamedEntry3[] existingEntries = (NamedEntry3[])current;
                        // A negative result encodes the insert point as minus the point minus one.
                        int binarySearch = Arrays.binarySearch(existingEntries, string);
                        if (binarySearch >= 0) {
                            existingEntries[binarySearch].update(bytes);
                            break;
                        }
                        // Example: with entries a and c, adding b gives -2, so insertAt is 1, tail
                        // is 1 and the result is a, b, c.
                        int insertAt = ~binarySearch;
                        int length = existingEntries.length;
                        int newLength = length + 1;
                        int tail = length - insertAt;
                        // Adding after the last entry needs only a longer copy. Otherwise the tail
                        // shifts one place right.
                        if (tail == 0) {
                            entries = Arrays.copyOf(existingEntries, newLength);
                        } else {
                            entries = new NamedEntry3[newLength];
                            System.arraycopy(existingEntries, 0, entries, 0, insertAt);
                            System.arraycopy(existingEntries, insertAt, entries, insertAt + 1, tail);
                        }
                        entries[insertAt] = new NamedEntry3(string, bytes);
                    }
                    // A failed swap reads the value again. While it is unchanged the same swap is
                    // retried; otherwise the outer loop rebuilds from the new value.
                    do {
                        if (reference.compareAndSet(current, entries)) {
                            continue nextKey;
                        }
                    } while (reference.get() == current);
                }
            }
        }
    }

    public ModuleHost(int n, Object object, Object object2, Object object3) {
        this.type = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    /**
     * Stores its arguments rotated: the first goes to third, and the next two go to first and
     * second.
     */
    public ModuleHost(Object object, Object object2, Object object3, int n, boolean bl) {
        this.type = n;
        this.third = object;
        this.first = object2;
        this.second = object3;
    }

    /**
     * State for addEntry: the hook guard in first, bytes by name in second, and per-key slots in
     * third.
     */
    public ModuleHost() {
        this.type = 17;
        this.first = new AtomicBoolean(false);
        new ConcurrentHashMap<>();
        this.second = new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        this.third = new ConcurrentHashMap<>();
    }

    /**
     * All three values are required, and a null fails at once with the given message.
     */
    public ModuleHost(String string, String string2, Object object) {
        this.type = 16;
        Objects.requireNonNull(string, "sectionName cannot be null");
        this.first = string;
        Objects.requireNonNull(string2, "optionName cannot be null");
        this.second = string2;
        Objects.requireNonNull(object, "value cannot be null");
        this.third = object;
    }

    public ModuleHost(HandlerHolder handlerHolder) {
        this.type = 8;
        this.first = new SparseArray<>();
        // The handler posts to the main thread whatever thread builds this.
        this.second = new Handler(Looper.getMainLooper());
        this.third = handlerHolder;
    }

    public ModuleHost(ItemCallback callback, View view) {
        this.type = 6;
        int sdk = Build.VERSION.SDK_INT;
        // API 34 and up gets the factory, API 33 gets the helper, and older versions get none.
        this.first = sdk >= 34 ? new BackCallbackFactory() : (sdk >= 33 ? new BackCallbackHelper() : null);
        this.second = callback;
        this.third = view;
    }

    /**
     * Type 3 reads the calendar style. Any other type sets up the component initialization state
     * used by initComponents.
     */
    public ModuleHost(Context context, int n) {
        this.type = n;
        switch (n) {
            case 3: {
                TypedArray array = context.obtainStyledAttributes(StringUtils3.resolveAttribute(context, R.attr.materialCalendarStyle,
                        CalendarStyleOwner.class.getCanonicalName()).data, StyleableAttrs.materialCalendar);
                this.first = ItemStyle.createFromStyle(context, array.getResourceId(4, 0));
                ItemStyle.createFromStyle(context, array.getResourceId(2, 0));
                ItemStyle.createFromStyle(context, array.getResourceId(3, 0));
                ItemStyle.createFromStyle(context, array.getResourceId(5, 0));
                ColorStateList colorStateList = MaterialResources.getColorStateList(context, array, 7);
                this.second = ItemStyle.createFromStyle(context, array.getResourceId(9, 0));
                ItemStyle.createFromStyle(context, array.getResourceId(8, 0));
                this.third = ItemStyle.createFromStyle(context, array.getResourceId(10, 0));
                new Paint().setColor(colorStateList.getDefaultColor());
                // Recycled only after every index is read, since a TypedArray must not be read
                // after recycling.
                array.recycle();
                return;
            }
            default: {
                this.third = context.getApplicationContext();
                this.second = new HashSet<>();
                this.first = new HashMap<>();
                return;
            }
        }
    }

    public ModuleHost(int n) {
        this.type = n;
    }
}
