/*
 * A general-purpose holder whose three untyped slots (first, second, third) are filled by the
 * constructor and read by whichever methods fit that setup. The singleton from getInstance holds
 * the application context, a set of discovered classes and a cache of results; initComponents uses
 * these to find androidx.startup Initializer classes named in a metadata Bundle, and initialize
 * creates each one after its dependencies, depth-first. The addEntry setup keeps thread-safe maps
 * from names and keys to byte data. The remaining methods forward callbacks or focus changes to
 * the fragments, views and helpers held in the slots.
 */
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


import com.gi.elmundo.main.R;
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

public class ModuleHost implements ResultCallback12, EventCallback2, SuccessCallback {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    public static volatile ModuleHost instance;
    public static final Object LOCK = new Object();
    // Selects which of the shared callbacks' behaviours this instance runs
    public final int type;
    /**
     * Slot meanings depend on the constructor: for the startup setup, third is the application
     * context, second the discovered class set and first the class-to-result map; for addEntry,
     * first is an AtomicBoolean, second a name-to-bytes map and third a key-to-AtomicReference
     * map.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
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

    @Override
    public void onEvent(String eventName) {
        Log.e("MENU", "Error loading MASTER");
        if (this.third instanceof MenuLoadingFragment && ((MenuLoadingFragment) this.third).listener != null) {
            ((MenuLoadingFragment) this.third).listener.onMenuLoaded(null);
        }
    }

    @Override
    public void onDone() {
        // Expects third to be a MenuLoadingFragment and first and second to be ArrayLists; the
        // cast fails on any other setup.
        MenuLoadingFragment fragment = (MenuLoadingFragment)this.third;
        // A null context skips only the parser rules; the later steps still run.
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
     * Bundle keys are class names, and a value equal to the androidx_startup string marks a key
     * for startup. Matching classes that implement Initializer go into the set in second, which
     * persists across calls. Non-matching classes are skipped, a null bundle does nothing, and an
     * unknown class name becomes a StartupException.
     */
    public void initComponents(Bundle bundle) {
        HashSet discovered = (HashSet)this.second;
        String string = ((Context)this.third).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One chain set is shared by every root in this call, so cycle checks see the
                // current dependency path.
                HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        Class<androidx.startup.Initializer> factoryClass = androidx.startup.Initializer.class;
                        Class component = Class.forName(key);
                        if (factoryClass.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                // Walks the whole set, including classes found by earlier calls; any class already
                // created is served from the cache.
                for (Class component : (HashSet<Class>)discovered) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException classNotFoundException) {
                throw new androidx.startup.StartupException(classNotFoundException);
            }
        }
    }

    /**
     * Memoised in the map in first. Example of a cycle: A depends on B and B on A; A is marked, B
     * is marked, then A is reached again and the check throws IllegalStateException. That throw
     * happens inside A's try block, so the caller receives it wrapped in a StartupException.
     */
    public Object initialize(Class component, HashSet initializing) {
        HashMap initialized = (HashMap)this.first;
        boolean bl = ApiUrlProvider.isTraceEnabled();
        Object result;
        try {
            if (bl) {
                String simpleName = component.getSimpleName();
                // Trace section names may be at most 127 characters, so a longer simple name is
                // cut to its first 127.
                Trace.beginSection(simpleName.length() > 127 ? simpleName.substring(0, 127) : simpleName);
            }
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; a failure here is wrapped by the catch
                    // below.
                    androidx.startup.Initializer factory = (androidx.startup.Initializer)component.getDeclaredConstructor().newInstance();
                    List list = factory.dependencies();
                    if (!list.isEmpty()) {
                        for (Class dependency : (List<Class>)list) {
                            if (!initialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    // Dependencies are created first, so each create call runs after everything it
                    // depends on.
                    result = factory.create((Context)this.third);
                    initializing.remove(component);
                    // The class leaves the chain only after create succeeds, and its result is
                    // cached for later requests.
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new androidx.startup.StartupException(throwable);
                }
            } else {
                // containsKey is used rather than a null test, so a null result is still treated
                // as done.
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * A null helper, which the constructor leaves below API 33, makes this a no-op.
     */
    public void setFocused(boolean bl) {
        BackCallbackHelper backCallbackHelper = (BackCallbackHelper)this.first;
        if (backCallbackHelper != null) {
            backCallbackHelper.register((ItemCallback)this.second, (View)this.third, bl);
        }
    }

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
     * Records bytes under the given name and links each key in the set to a NamedBytesEntry for that
     * name. Each key's slot holds either one NamedBytesEntry or an array of them, and it is replaced by
     * compare-and-set, so concurrent callers on the same key do not drop each other's entries.
     */
    public void addEntry(com.google.protobuf.ByteString byteBlob, Set set, String string) {
        // getAndSet lets only the first call with a non-empty set insert the hook at the front of
        // the registry list, even when calls overlap.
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
        // One array is shared by the merged name value and by every entry made below.
        byte[] bytes = byteBlob.toByteArray();
        ((ConcurrentHashMap)this.second).compute(string, new BytesMerger(bytes));
        nextKey:
        for (String key : (Set<String>)set) {
            // If the key is new, putIfAbsent stores a one-entry reference and returns null, and
            // nothing more is needed.
            AtomicReference reference = (AtomicReference)((ConcurrentHashMap)this.third)
                    .putIfAbsent(key, new AtomicReference<>(new NamedBytesEntry(string, bytes)));
            if (reference != null) {
                // Optimistic update: read the slot, build a replacement, then compare-and-set.
                // Success moves on to the next key; if another thread changed the slot first, the
                // loop re-reads it and rebuilds.
                while (true) {
                    Object current = reference.get();
                    NamedBytesEntry[] entries;
                    if (current instanceof NamedBytesEntry) {
                        NamedBytesEntry existing = (NamedBytesEntry)current;
                        // The same name is updated in place, so the slot itself is not replaced.
                        if (string.equals(existing.name)) {
                            existing.update(bytes);
                            break;
                        }
                        NamedBytesEntry added = new NamedBytesEntry(string, bytes);
                        // Entries stay sorted by name so they can be binary searched
                        if (string.compareTo(existing.name) < 0) {
                            entries = new NamedBytesEntry[]{added, existing};
                        } else {
                            entries = new NamedBytesEntry[]{existing, added};
                        }
                    } else {
                        NamedBytesEntry[] existingEntries = (NamedBytesEntry[])current;
                        // Arrays.binarySearch calls each element's compareTo with the name string,
                        // so the entries must compare against strings in name order.
                        int binarySearch = Arrays.binarySearch(existingEntries, string);
                        if (binarySearch >= 0) {
                            existingEntries[binarySearch].update(bytes);
                            break;
                        }
                        int insertAt = ~binarySearch;
                        int length = existingEntries.length;
                        int newLength = length + 1;
                        int tail = length - insertAt;
                        if (tail == 0) {
                            entries = Arrays.copyOf(existingEntries, newLength);
                        } else {
                            entries = new NamedBytesEntry[newLength];
                            System.arraycopy(existingEntries, 0, entries, 0, insertAt);
                            System.arraycopy(existingEntries, insertAt, entries, insertAt + 1, tail);
                        }
                        entries[insertAt] = new NamedBytesEntry(string, bytes);
                    }
                    // A new array is always built, so readers holding the old array never see it
                    // change length.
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
     * The arguments are rotated: the first goes to third, the second to first and the third to
     * second; the boolean is not used.
     */
    public ModuleHost(Object object, Object object2, Object object3, int n, boolean bl) {
        this.type = n;
        this.third = object;
        this.first = object2;
        this.second = object3;
    }

    /**
     * Setup for addEntry.
     */
    public ModuleHost() {
        this.type = 17;
        this.first = new AtomicBoolean(false);
        new ConcurrentHashMap<>();
        this.second = new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        this.third = new ConcurrentHashMap<>();
    }

    public ModuleHost(String string, String string2, Object object) {
        this.type = 16;
        // Every argument is required, and each null check throws NullPointerException with its own
        // message.
        Objects.requireNonNull(string, "sectionName cannot be null");
        this.first = string;
        Objects.requireNonNull(string2, "optionName cannot be null");
        this.second = string2;
        Objects.requireNonNull(object, "value cannot be null");
        this.third = object;
    }

    /**
     * Holds an empty SparseArray, a Handler on the main looper and the given holder.
     */
    public ModuleHost(HandlerHolder handlerHolder) {
        this.type = 8;
        this.first = new SparseArray<>();
        this.second = new Handler(Looper.getMainLooper());
        this.third = handlerHolder;
    }

    public ModuleHost(ItemCallback callback, View view) {
        this.type = 6;
        int sdk = Build.VERSION.SDK_INT;
        // API 34 and up gets a BackCallbackFactory, API 33 a BackCallbackHelper, and older
        // versions null.
        this.first = sdk >= 34 ? new BackCallbackFactory() : (sdk >= 33 ? new BackCallbackHelper() : null);
        this.second = callback;
        this.third = view;
    }

    public ModuleHost(Context context, int n) {
        this.type = n;
        // The switch has only a default branch, so any n gives the same startup setup, while type
        // keeps the given n.
        switch (n) {
            default: {
                this.third = context.getApplicationContext();
                this.second = new HashSet<>();
                this.first = new HashMap<>();
                return;
            }
        }
    }

    /**
     * Leaves all three slots null.
     */
    public ModuleHost(int n) {
        this.type = n;
    }
}
