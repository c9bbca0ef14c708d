/*
 * A general holder whose int kind is fixed by the constructor and whose two untyped slots, primary
 * and secondary, are read differently by each group of methods. Depending on how it was built, it
 * wraps a binder's messenger, answers time and cue lookups from parallel arrays, feeds
 * closed-caption payloads to tracks, acts as a grouped linked map keyed by poolable objects, holds
 * a two-way enum map, handles a logout response, or reads Firebase in-app messaging auto-init
 * settings. Callers must only use methods matching how the slots were filled, because every method
 * casts the slots, and a mismatch fails with ClassCastException. For captions, createTracks must
 * run before onPayload, since the track array starts full of nulls.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.android.exoplayer2.text.Cue;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.core.os.TraceCompat;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.http.UrlResponseInfo;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import com.android.volley.VolleyError;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class MultiTypeHolder implements TimedSampleSource, ConnectionsResponseJSONInterface
{
    public static MultiTypeHolder instance;
    public static final TypedHelper emptyLongArray;
    /**
     * Set once per constructor; only toString switches on it, where 13 selects the grouped-list
     * format.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Exactly one slot ends up non-null: primary holds a Messenger, or secondary holds a
     * MessengerHolder, chosen by the binder's interface descriptor.
     */
    public MultiTypeHolder(final IBinder binder) throws RemoteException {
        this.kind = 26;
        // getInterfaceDescriptor can itself throw RemoteException, which propagates to the caller.
        final String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        }
        else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerHolder(binder);
            this.primary = null;
        }
        else {
            final StringBuilder sb = new StringBuilder();
            sb.append("Invalid interface descriptor: ");
            sb.append(interfaceDescriptor);
            Log.w("MessengerIpcClient", sb.toString());
            // An unknown descriptor is logged as a warning and then rejected, so no half-built
            // holder escapes.
            throw new RemoteException();
        }
    }

    /**
     * The string goes into secondary and the factory into primary, the reverse of the parameter
     * order.
     */
    public MultiTypeHolder(final String primary, final ClientFactoryBase secondary, final com.google.android.gms.common.api.Api.ClientKey arrangementKind) {
        this.kind = 4;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * The second argument is stored in secondary and the third in primary.
     */
    public MultiTypeHolder(final int kind, final Object secondary, final Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean only selects this overload, in which, unlike the three-argument form, the second
     * argument lands in primary.
     */
    public MultiTypeHolder(final int kind, final Object primary, final Object secondary, final boolean b) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Only kind is set; both slots stay null.
     */
    public MultiTypeHolder(final byte b, final int kind) {
        this.kind = kind;
    }

    /**
     * secondary starts as an array of nulls, one per format, which createTracks fills in order.
     */
    public MultiTypeHolder(List formats)
    {
        this.kind = 0x14;
        this.primary = formats;
        this.secondary = new TrackOutput[formats.size()];
    }

    /**
     * Grouped-map setup: primary is a sentinel entry with a null key that marks both ends of the
     * circular list, and secondary maps each key to its list entry.
     */
    public MultiTypeHolder() {
        this.kind = 13;
        this.primary = new LinkedEntry(null);
        this.secondary = new HashMap();
    }

    /**
     * secondary stays null in this form.
     */
    public MultiTypeHolder(TaggedHandler handler)
    {
        this.kind = 0x2;
        this.primary = handler;
    }

    @Override
    public int indexOfTimeUs(long j) {
        long[] jArr = (long[]) this.secondary;
        int binarySearch = BuildInfo.binarySearch(jArr, j, false);
        if (binarySearch < jArr.length) {
            return binarySearch;
        }
        return -1;
    }

    @Override
    public List getCuesAt(long j) {
        // A -1 index gives an empty list, and so does a Cue.EMPTY entry in the parallel primary
        // array, so gaps yield no cue.
        int searchIndex = BuildInfo.searchIndex((long[]) this.secondary, j, false);
        if (searchIndex == -1) {
            return Collections.EMPTY_LIST;
        }
        Cue cue = ((Cue[]) this.primary)[searchIndex];
        if (cue == Cue.EMPTY) {
            return Collections.EMPTY_LIST;
        }
        return Collections.singletonList(cue);
    }

    /**
     * JSON answer of the logout request: handled as the received token.
     */
    @Override
    public void onSuccess(JSONObject json) {
        onTokenReceived(json);
    }

    /**
     * A response with no parse result or no token is only logged; when a token is present, the
     * Context in primary is used to log out.
     */
    public void onTokenReceived(JSONObject response) {
        ApiResponse parseResponse = SdkUtils.parseResponse(response.toString());
        if (parseResponse == null || parseResponse.token == null) {
            Log.e("UERegistro", "logOut No se ha recibido ningun token para estar logado...");
        } else {
            String str = "UERegistro";
            Log.v(str, "Token recibido");
            UERegistroManager companion = UERegistroManager.getInstance();
            Context context = (Context) this.primary;
            companion.logout(context);
        }
        // The disposable in secondary is disposed on both paths, whether or not a token arrived.
        Disposable3 transaction = (Disposable3) this.secondary;
        if (transaction != null) {
            transaction.dispose();
        }
    }

    @Override
    public long getTimeUsAt(int i) {
        long[] jArr = (long[]) this.secondary;
        // Each check throws IllegalArgumentException, so only indexes 0 to length-1 reach the
        // array.
        com.google.android.exoplayer2.util.Assertions.checkArgument(i >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(i < jArr.length);
        return jArr[i];
    }

    /**
     * Keeps the forward and reverse maps in step, e.g. putting (A, x) lets x be looked up back to
     * A; reusing a value overwrites its reverse entry.
     */
    public void putMapping(Enum enumR, Object obj) {
        HashMap hashMap = (HashMap) this.primary;
        hashMap.put(enumR, obj);
        ((HashMap) this.secondary).put(obj, enumR);
    }

    @Override
    public int getSampleCount() {
        return ((long[]) this.secondary).length;
    }

    /**
     * Wraps both maps in unmodifiable views rather than copies, so later putMapping calls still
     * show through the built holder.
     */
    public DispatchHolder buildMaps() {
        DispatchHolder dispatchHolder = new DispatchHolder(10, Collections.unmodifiableMap((HashMap) this.primary), Collections.unmodifiableMap((HashMap) this.secondary));
        return dispatchHolder;
    }

    public void onPayload(long j, ParsableByteArray nVar) {
        // The header needs nine bytes: two 4-byte ints and one unsigned byte; shorter payloads are
        // ignored.
        if (nVar.bytesLeft() >= 9) {
            int readInt = nVar.readInt();
            int readInt2 = nVar.readInt();
            int readUnsignedByte = nVar.readUnsignedByte();
            // Only when all three header values match are the remaining bytes handed to the
            // caption tracks; otherwise the payload is dropped after the header was read.
            if (readInt == 434 && readInt2 == 1195456820 && readUnsignedByte == 3) {
                CeaUtil.consumeCcData(j, nVar, (TrackOutput[]) this.secondary);
            }
        }
    }

    /**
     * The new holder gets the fresh flag in primary and carries this holder's secondary flag over,
     * so getResult on the copy reads the carried-over flag.
     */
    public MultiTypeHolder copyWith(Value2 value2, boolean z, boolean z2) {
        return new MultiTypeHolder(21, new ValueFlag(value2, z, z2), ((ValueFlag) this.secondary), false);
    }

    public Identifier getResult() {
        ValueFlag dVar = (ValueFlag) this.secondary;
        // A disabled flag yields null instead of the wrapped identifier.
        if (dVar.enabled) {
            return dVar.value.identifier;
        }
        return null;
    }

    @Override
    public void onError(String str) {
        // Even on failure the session is logged out with the Context from primary, and any pending
        // disposable is released.
        Log.e("UERegistro", "No se han podido cerrar sesion ...");
        UERegistroManager companion = UERegistroManager.getInstance();
        Context context = (Context) this.primary;
        companion.logout(context);
        Disposable3 transaction = (Disposable3) this.secondary;
        if (transaction != null) {
            transaction.dispose();
        }
    }

    @Override
    public String toString() {
        // For kind 13, groups print from front to back, e.g. key k1 with 2 values and k2 with none
        // gives "GroupedLinkedMap( {k1:2}, {k2:0} )"; an empty list gives "GroupedLinkedMap(  )".
        switch (this.kind) {
            case 13: {
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry node = head.next;
                boolean hasEntries = false;
                while (!node.equals(head)) {
                    sb.append('{');
                    sb.append(node.key);
                    sb.append(':');
                    ArrayList values = node.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    node = node.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    // Removes the trailing ", " left after the last group.
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Adds a value to the key's group; a new group is linked just before the sentinel, at the
     * least-recent end scanned first by removeLeastRecent.
     */
    public void put2(Poolable poolable, Object obj) {
        HashMap<Object,Object> hashMap = (HashMap<Object,Object>) ((HashMap) this.secondary);
        LinkedEntry node = (LinkedEntry)hashMap.get(poolable);
        if (node == null) {
            node = new LinkedEntry(poolable);
            node.prev = node;
            LinkedEntry node2 = (LinkedEntry) this.primary;
            node.prev = node2.prev;
            node.next = node2;
            node2.prev = node;
            node.prev.next = node;
            hashMap.put(poolable, node);
        } else {
            // The stored key is kept, so the duplicate key passed in is released.
            poolable.release();
        }
        // The value list is created lazily on the first add.
        ArrayList arrayList = node.values;
        if (arrayList == null) {
            arrayList = new ArrayList();
            node.values = arrayList;
        }
        arrayList.add(obj);
    }

    /**
     * Walks backward from the least-recent end and returns the last value of the first non-empty
     * group, or null once the walk reaches the sentinel.
     */
    public Object removeLeastRecent() {
        LinkedEntry head = (LinkedEntry) this.primary;
        LinkedEntry node = head.prev;

        while (true) {
            boolean isHead = node.equals(head);
            Object key = node.key;
            Object obj = null;
            if (isHead) {
                return null;
            }
            ArrayList arrayList = node.values;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                ArrayList arrayList2 = node.values;
                obj = arrayList2.remove(size - 1);
            }
            // A group with no values is dropped from both the list and the map, and its key is
            // released before the walk moves on.
            if (obj != null) {
                return obj;
            }
            // Drop the empty group from the list and the key map
            node.prev.next = node.next;
            node.next.prev = node.prev;
            ((HashMap) this.secondary).remove(key);
            ((Poolable) key).release();
            // prev still points at the unlinked node's former neighbour, so the walk continues
            // toward the front.
            node = node.prev;
        }
    }

    static {
        emptyLongArray = new TypedHelper(3);
    }

    /**
     * Checked in order: a stored "auto_init" preference, then the manifest meta-data flag, then
     * the AtomicBoolean in secondary.
     */
    public boolean isAutoInitEnabled() {
        FirebaseApp helper = (FirebaseApp) ((MultiTypeHolder2) this.primary).target;
        if (((Application)helper.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0).contains("auto_init")) {
            FirebaseApp helper2 = (FirebaseApp) ((MultiTypeHolder2) this.primary).target;
            SharedPreferences sharedPreferences = ((Application)helper2.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0);
            if (sharedPreferences.contains("auto_init")) {
                return sharedPreferences.getBoolean("auto_init", true);
            }
            return true;
        }
        // Without the preference, the manifest meta-data is consulted next.
        FirebaseApp helper3 = (FirebaseApp) ((MultiTypeHolder2) this.primary).target;
        Context context = (Application)helper3.getApplicationContext();
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager !=  null) {
                // Flag 128 equals PackageManager.GET_META_DATA, so metaData is filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                        FirebaseApp helper4 = (FirebaseApp) ((MultiTypeHolder2) this.primary).target;
                        Context context2 = (Application)helper4.getApplicationContext();
                        try {
                            PackageManager packageManager2 = context2.getPackageManager();
                            if (packageManager2 != null) {
                                ApplicationInfo applicationInfo2 = packageManager2.getApplicationInfo(context2.getPackageName(), 128);
                                if (applicationInfo2 != null) {
                                    BaseBundle bundle2 = applicationInfo2.metaData;
                                    if (bundle2 != null && bundle2.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                                        return applicationInfo2.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
                                    }
                                    return true;
                                }
                            }
                            return true;
                        } catch (PackageManager.NameNotFoundException e) {
                            // If the package lookup fails inside the inner check, auto-init
                            // defaults to true.
                            return true;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e2) {
        }

        // Reached when there is no preference and no meta-data key, or when the outer lookup
        // fails.
        return ((AtomicBoolean) this.secondary).get();
    }

    /**
     * Fills each slot of the track array with a new output whose format copies the source format's
     * language, flags, accessibility channel and init data.
     */
    public void createTracks(ExtractorOutput jVar, TsPayloadReader.TrackIdGenerator dVar) {
        TrackOutput[] f = (TrackOutput[]) this.secondary;
        for (int i = 0; i < f.length; i++) {
            // A new id is generated before each getTrackId and getFormatId call, so every track
            // gets its own id.
            dVar.generateNewId();
            TrackOutput a = jVar.track(dVar.getTrackId(), 3);
            Format format = ((List<Format>) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            // Any mime type other than CEA-608 or CEA-708 throws IllegalArgumentException, leaving
            // later slots null.
            com.google.android.exoplayer2.util.Assertions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption mime type provided: " + mimeType);
            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.setId(dVar.getFormatId());
            formatBuilder.setSampleMimeType(mimeType);
            formatBuilder.setSelectionFlags(format.selectionFlags);
            formatBuilder.setLanguage(format.language);
            formatBuilder.setAccessibilityChannel(format.accessibilityChannel);
            formatBuilder.setInitializationData(format.initializationData);
            a.format(formatBuilder.build());
            f[i] = a;
        }
    }

    /**
     * Looks up or creates the key's group, moves it to the front, and pops its last value, e.g.
     * values [a, b] return b and leave [a].
     */
    public Object removeLast(Poolable poolable) {
        LinkedEntry node;
        LinkedEntry node2;

        node = ((HashMap<Poolable,LinkedEntry>) ((HashMap) this.secondary)).get(poolable);
        if (node == null) {
            node = new LinkedEntry(poolable);
            ((HashMap) this.secondary).put(poolable, node);
        } else {
            // As in put2, the duplicate key is released and the stored one is kept.
            poolable.release();
        }
        // Move the group to the front of the list
        node.prev.next = node.next;
        node.next.prev = node.prev;
        node2 = (LinkedEntry) this.primary;
        node.prev = node2;
        node.next = node2.next;
        node.next.prev = node;
        node.prev.next = node;
        ArrayList arrayList = node.values;
        int i = 0;
        if (arrayList != null) {
            i = arrayList.size();
        }

        // An empty group returns null but stays linked until removeLeastRecent drops it.
        if (i > 0) {
            ArrayList arrayList2 = node.values;
            return arrayList2.remove(i - 1);
        }

        return null;
    }
}
