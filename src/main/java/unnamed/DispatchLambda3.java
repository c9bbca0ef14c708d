/*
 * Runs one of many unrelated zero-argument tasks on a stored payload, with the task picked by the
 * kind given to the constructor. The tasks include returning the payload, building an OkHttp
 * client with a size-bounded disk cache, claiming a DataStore file path, resolving an annotation's
 * type, mapping a native shared counter file, checking a preferences file name, and packing two
 * ints into a long. Each case casts the payload to the type it expects, so a kind paired with the
 * wrong payload fails with ClassCastException. Any Throwable, including checked IOException,
 * leaves invoke unchecked through sneakyThrow.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class DispatchLambda3 extends kotlin.jvm.internal.Lambda implements ResultSupplier {

    /**
     * kind selects the branch in invoke, and payload is the single input that branch casts to its
     * own type.
     */
    public final Object payload;
    public final int kind;

    public DispatchLambda3(int i, Object obj) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            Object obj = null;
            Object obj2 = this.payload;
            switch (i) {
                // Cases 0 and 6 return the payload itself, and the cast only checks its type.
                case 0:
                    return (StyledText) obj2;
                case 1:
                    return ((ekf) obj2).b();
                case 2: {
                    ProviderConfig provider = ((ProbeHolder) obj2).config;
                    // The canonical path lets different spellings of one file, such as relative
                    // segments or symbolic links, map to the same key.
                    File canonicalFile = ((File) provider.listener.invoke()).getCanonicalFile();
                    // Each path may be claimed once in the process-wide pendingKeys set, so a
                    // second claim of the same path throws. The contains check and the add run
                    // together under the shared lock, so two callers cannot both pass the check
                    // for one path.
                    synchronized (ProviderConfig.lock) {
                        String filePath = canonicalFile.getAbsolutePath();
                        if (ProviderConfig.pendingKeys.contains(filePath)) {
                            String message = "There are multiple DataStores active for the same file: " + filePath
                                    + ". You should either maintain your DataStore as a singleton"
                                    + " or confirm that there is no two DataStore's active on the"
                                    + " same file (by confirming that the scope is cancelled).";
                            throw new IllegalStateException(message.toString());
                        }
                        ProviderConfig.pendingKeys.add(filePath);
                    }
                    return new SuspendProvider(
                            canonicalFile,
                            provider.source,
                            (SuspendFlow) provider.transformer.invoke(canonicalFile),
                            new DispatchFunction7(1, canonicalFile));
                }
                case 3: {
                    // All descriptors of the class whose member scope created this loader, for
                    // every kind and name.
                    MemberScope scope = ((ClassDescriptor) obj2).getUnsubstitutedMemberScope();
                    return scope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.getALL_NAME_FILTER());
                }
                case 4:
                    ((FocusModel) obj2).requestUpdate();
                    return xzf.a;
                case 5: {
                    OkHttpClient.Builder builder =
                            new OkHttpClient.Builder();
                    Context context = ((AppContextHolder) obj2).context;
                    File file = new File(context.getCacheDir(), "image_cache");
                    // mkdirs returns false both when the directory already exists and when it
                    // cannot be made, and its result is not checked.
                    file.mkdirs();
                    // The cache size is 2% of the total size of the volume holding the directory,
                    // clamped to 10 MiB through 250 MiB. If StatFs throws, the 10 MiB default
                    // stays. Example: a 64 GiB volume gives about 1.37e9 bytes, cut to 262144000.
                    // A 256 MiB volume gives about 5.4e6 bytes, raised to 10485760.
                    long j = 10485760L;
                    try {
                        StatFs statFs = new StatFs(file.getAbsolutePath());
                        j = RangeUtils.clamp(
                                (long) (0.02 * statFs.getBlockCountLong() * statFs.getBlockSizeLong()),
                                10485760L, 262144000L);
                    } catch (Exception ignored) {
                    }
                    return builder.cache(new Cache(file, j)).build();
                }
                case 6:
                    return (ReceiverParameterDescriptor) obj2;
                case 7: {
                    SupertypeOwner owner = (SupertypeOwner) obj2;
                    Iterable<TypeSubclass> iterable = (Iterable) owner.getEntries();
                    // The list is presized to the iterable's size, or to 10 when the iterable is
                    // not a Collection. Each entry becomes one TypeEntry paired with the owner, in
                    // iteration order.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (TypeSubclass typeSubclass : iterable) {
                        arrayList.add(new TypeEntry(owner, typeSubclass));
                    }
                    return arrayList;
                }
                case 8:
                    return new LazyDescriptor((DescriptorSource) obj2);
                case 9:
                    return w99.d((DeclarationNode) obj2, true);
                case 10: {
                    AnnotationEntry entry = (AnnotationEntry) obj2;
                    du5 classId = entry.resolveClassId();
                    JavaAnnotation annotationValues = entry.annotation;
                    ManageSessionsPresenter manageSessionsPresenter = entry.presenter;
                    ResolvedType resolvedType;
                    // With no class id the result is an error type that names the annotation.
                    // Otherwise the descriptor is looked up in three steps, each tried only if the
                    // one before found nothing: the built-ins mapping, then the resolver by fully
                    // qualified name, then a class found or created through the components.
                    if (classId == null) {
                        resolvedType = BoundsFactory.createErrorType(
                                ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION,
                                annotationValues.toString());
                    } else {
                        TypeContext shallowForTypeParameter =
                                (TypeContext) manageSessionsPresenter.context;
                        TypeContext typeContext =
                                (TypeContext) manageSessionsPresenter.context;
                        KotlinBuiltIns builtIns = shallowForTypeParameter.components.builtIns;
                        String originForJavaProtoExtension =
                                SpecialTypeRegistry.PREFIX;
                        // A null mapping means the id has no built-in counterpart, and the lookup
                        // falls through to the resolver.
                        ClassId classIdRef = SpecialTypeRegistry.mapClassId(classId);
                        sn9 descriptor;
                        if (classIdRef != null) {
                            descriptor = builtIns.findClass(classIdRef.asSingleFqName());
                        } else {
                            descriptor = null;
                        }
                        if (descriptor == null) {
                            FqNameKey fqName2 = new FqNameKey(
                                    CommonUtils.toSafe(
                                            CommonUtils.fqNameOf(
                                                    annotationValues.annotation)));
                            TypedHolder resolver =
                                    (TypedHolder)
                                            typeContext.resolverRef.value;
                            // An unset resolver is a usage error. throwUninitialized is relied on
                            // to throw, and throw null only marks the branch as ending for the
                            // compiler.
                            if (resolver == null) {
                                StringUtils3.throwUninitialized("resolver");
                                throw null;
                            }
                            descriptor = resolver.findClassDescriptor(fqName2);
                            if (descriptor == null) {
                                descriptor = ContentUtils.resolveClassOrCreate(
                                        typeContext.components,
                                        ClassId.fromClassId(classId),
                                        typeContext.settings.getConfig().lookupTracker);
                            }
                        }
                        resolvedType = descriptor.I();
                    }
                    return resolvedType;
                }
                case 11:
                    return ((ScopeOwner) obj2).collectDescriptors(KindFilter.SCAN_FILTER, null);
                case 12: {
                    // The native library must be loaded before any of the native counter calls
                    // below.
                    System.loadLibrary("datastore_shared_counter");
                    File parentDir = (File) new DispatchFunction7(10, (SharedState) obj2).invoke();
                    CounterHolder d;
                    try {
                        ParcelFileDescriptor open = ParcelFileDescriptor.open(parentDir, 939524096);
                        // obj holds the descriptor so that the catch can close it when truncation
                        // or mapping fails. The success path closes it after the counter is built.
                        obj = open;
                        int fd = open.getFd();
                        NativeSharedCounter harmonyNativeLoader = CounterHolder.nativeCounter;
                        // Both native calls report failure through their result, non-zero from
                        // truncate and negative from create, and each failure becomes an
                        // IOException.
                        if (harmonyNativeLoader.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long nativeCreateSharedCounter = harmonyNativeLoader.nativeCreateSharedCounter(fd);
                        if (nativeCreateSharedCounter < 0L) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        d = new CounterHolder(nativeCreateSharedCounter);
                    } catch (Throwable th) {
                        if (obj != null) {
                            ((ParcelFileDescriptor) obj).close();
                        }
                        throw th;
                    }
                    ((ParcelFileDescriptor) obj).close();
                    return d;
                }
                case 13: {
                    File file2 = (File) ((FileProducer) obj2).invoke();
                    // Only a name whose text after the last dot is preferences_pb passes, and a
                    // name with no dot gives an empty suffix. Example: app.preferences_pb passes,
                    // while app.pb and a name with no dot go to throwIllegalState.
                    if (StringsKt.substringAfterLast(file2.getName(), '.', "").equals("preferences_pb")) {
                        obj = file2.getAbsoluteFile();
                    } else {
                        ErrorReporter.throwIllegalState("File extension for file: ", file2,
                                " does not match required extension for Preferences file: preferences_pb");
                    }
                    return obj;
                }
                case 14:
                    return MiscUtils2.createStarProjection(((StarProjectionSource) obj2).typeParameter);
                case 15:
                    // The setting is stored in minutes and returned in milliseconds, so 5 becomes
                    // 300000.
                    return TimeUnit.MINUTES.toMillis(((ConfigStore) obj2).getLong(MobileLoaderJsManager.CONFIG, "mlJsCacheTtlMinutes"));
                case 16: {
                    IntRangeHolder intRangeHolder = (IntRangeHolder) obj2;
                    long j2 = (long) intRangeHolder.start;
                    // start goes into the high 32 bits and end into the low 32 bits. Masking end
                    // stops a negative value from sign-extending over start. Example: start 1, end
                    // 2 gives 0x0000000100000002, and end -1 fills only the low half with
                    // 0xFFFFFFFF.
                    return new PackedIntPair((j2 << 32) | (intRangeHolder.end & 0xffffffffL));
                }
                default:
                    // Every kind not listed above, including negative kinds, lands here.
                    return ads_mobile_sdk.x51.a(((ads_mobile_sdk.uk2) obj2).b);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
