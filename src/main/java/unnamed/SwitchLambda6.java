/*
 * A single zero-argument function whose behaviour is fixed by switchId. Each case casts payload to
 * the type it needs and computes one value when invoke() runs. The cases cover hover handling,
 * list lookups, annotation retention mapping, member merging, class naming, class metadata
 * parsing, module provider composition, loader selection and creating a settings DataStore. Any
 * throwable a case raises, checked or not, leaves invoke() unchanged through sneakyThrow.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDependencies;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.protobuf.AbstractMessage;
import androidx.datastore.core.DataStoreFactory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import kotlin.Unit;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SwitchLambda6 extends Lambda implements ResultSupplier {
    /**
     * Picks the case in invoke(); values above 15, and negatives, reach the default DataStore
     * case.
     */
    public final int switchId;
    /**
     * Its expected type depends on switchId. A payload of the wrong type fails with
     * ClassCastException, which is rethrown as is.
     */
    public final Object payload;

    public SwitchLambda6(int i, Object o) {
        // Declares a Kotlin lambda arity of zero, matching invoke() taking no arguments.
        super(0);
        switchId = i;
        payload = o;
    }

    @Override
    public final Object invoke() {
        try {
            Object result = null;
            switch (this.switchId) {
                case 0:
                    {
                        ComposeScope composeScope = (ComposeScope) this.payload;
                        MotionEvent motionEvent = composeScope.motionEvent;
                        if (motionEvent != null) {
                            int action = motionEvent.getActionMasked();
                            // Actions 7 and 9 are MotionEvent.ACTION_HOVER_MOVE and
                            // ACTION_HOVER_ENTER. Only these stamp the uptime and post the update
                            // runnable; other events leave the scope untouched.
                            if (action == 7 || action == 9) {
                                composeScope.eventTime = SystemClock.uptimeMillis();
                                composeScope.post(composeScope.updateRunnable);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        Context2 context2 = (Context2) this.payload;
                        // The lookup result is copied into a new list.
                        return CollectionsKt.toList(context2.scope.parent.entries.lookup(context2.key));
                    }
                case 2:
                    {
                        Map targets = AnnotationUtils.targets;
                        Annotation4 argument = ((RetentionArgumentHolder) this.payload).argument;
                        EnumArgument enumArgument;
                        if (argument instanceof EnumArgument) {
                            enumArgument = (EnumArgument) argument;
                        } else {
                            enumArgument = null;
                        }
                        RetentionLevel retentionLevel;
                        AnnotationPair retentionValue;
                        // The enum constant's name is looked up in AnnotationUtils.retentions. A
                        // non-enum argument or an unknown name yields no retention value.
                        if (enumArgument != null
                                && (retentionLevel = (RetentionLevel) AnnotationUtils.retentions.get(
                                        Name.identifier(enumArgument.value.name()).asString())) != null) {
                            ClassId classId = ClassId.topLevel(StandardFqNames.annotationRetention);
                            Name entryName = Name.identifier(retentionLevel.name());
                            retentionValue = new AnnotationPair(classId, entryName);
                        } else {
                            retentionValue = null;
                        }
                        if (retentionValue != null) {
                            // A recognised retention yields a one-entry map from the retention key
                            // to that value; otherwise the shared empty map is returned, never
                            // null.
                            result = Collections.singletonMap(JavaAnnotationNames.retentionValue, retentionValue);
                        }
                        return result == null ? Empties.emptyMap : result;
                    }
                case 3:
                    {
                        PropertyHolder propertyHolder = (PropertyHolder) this.payload;
                        Collection declaredMembers = (Collection) propertyHolder.declaredMembers.invoke();
                        // Declared members come first, then inherited ones, in a new combined
                        // list.
                        return CollectionsKt.plus(declaredMembers, (Iterable) (Collection) propertyHolder.inheritedMembers.invoke());
                    }
                case 4:
                    {
                        ClassInfo classInfo = (ClassInfo) this.payload;
                        // Anonymous and local classes yield null instead of a qualified name.
                        if (!classInfo.javaClass.isAnonymousClass()) {
                            ClassId classId = classInfo.getClassId();
                            if (!classId.isLocal()) {
                                result = classId.asSingleFqName().asString();
                            }
                        }
                        return result;
                    }
                case 5:
                    {
                        ClassId2 classFile = (ClassId2) ((MetadataHolder) this.payload).metadata.invoke();
                        if (classFile != null) {
                            SignatureHolder signature = classFile.header;
                            String[] data = signature.data;
                            String[] strings = signature.strings;
                            // Both the encoded data and its string array must be present;
                            // otherwise the case returns null.
                            if (data != null && strings != null) {
                                // The decoded bytes hold a length-delimited string table followed
                                // by the class message, so both are read from one stream in that
                                // order.
                                byte[] bytes = StringCodec.decodeBytes(data);
                                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                                ListMessage stringTable = (ListMessage) ListMessage.PARSER.parseDelimited(stream, MetadataSignatures.extensionRegistry);
                                MetadataCodec codec = new MetadataCodec(stringTable, strings);
                                CodedInput input = new CodedInput(stream);
                                AbstractMessage message = (AbstractMessage) ProtoBuf.Class.PARSER.parsePartialFrom(input, MetadataSignatures.extensionRegistry);
                                try {
                                    // A last tag of 0 means parsing stopped at the end of input.
                                    // Otherwise the partial message is attached to the exception
                                    // before rethrowing.
                                    input.checkLastTag(0);
                                } catch (InvalidProtocolBufferException exception) {
                                    exception.unfinishedMessage = message;
                                    throw exception;
                                }
                                // parsePartialFrom skips required-field checks, so they are made
                                // here and a missing field raises the same exception type.
                                if (!message.isInitialized()) {
                                    String errorMessage = new UninitializedMessageError().getMessage();
                                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(errorMessage);
                                    exception.unfinishedMessage = message;
                                    throw exception;
                                }
                                ProtoBuf.Class classProto = (ProtoBuf.Class) message;
                                // The result pairs the string resolver and class proto with the
                                // header's version.
                                result = new Triple(codec, classProto, signature.version);
                            }
                        }
                        return result;
                    }
                case 6:
                    return new Getter((Holder) this.payload);
                case 7:
                    {
                        Pair pair = (Pair) this.payload;
                        return pair.transform(pair.value);
                    }
                case 8:
                    {
                        ListHolder listHolder = (ListHolder) this.payload;
                        Object state = listHolder.state.value;
                        // The loader is triggered, but the returned wrapper always holds a new
                        // empty list.
                        listHolder.loader.load();
                        return ListUtils.of(new ArrayList<>());
                    }
                case 9:
                    {
                        Loader loader = (Loader) this.payload;
                        loader.owner.get().register(loader.entry);
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        ModuleNode module = (ModuleNode) this.payload;
                        ModuleDependencies dependencies = module.dependencies;
                        // Dependencies must be set first; otherwise an error is logged and the
                        // case returns null.
                        if (dependencies != null) {
                            List collection = (List) dependencies.modules;
                            module.assertValid();
                            collection.contains(module);
                            int size = CollectionsKt.collectionSizeOrDefault(collection, 10);
                            ArrayList arrayList = new ArrayList<>(size);
                            Iterator iterator = collection.iterator();
                            while (iterator.hasNext()) {
                                // One provider per dependency module, in list order, combined into
                                // a CompositeProvider labelled with this module's name.
                                arrayList.add(((ModuleNode) iterator.next()).provider);
                            }
                            String string4 = "CompositeProvider@ModuleDescriptor for " + module.getName();
                            result = new CompositeProvider(arrayList, string4);
                        } else {
                            DebugLogger.error(LogUtils.appendTwo(new StringBuilder("Dependencies of module "), module.getName().text,
                                    " were not set before querying module content"));
                        }
                        return result;
                    }
                case 11:
                    return (float) ((MeasureHolder) this.payload).measurement.result.value();
                case 12:
                    return ((PlacementConfig) this.payload).resolve("placementAlias", "interstitial", "taboola-vignette");
                case 13:
                    return ((Factory) this.payload).create();
                case 14:
                    {
                        String[] args = {((HtmlSerializer) this.payload).toString()};
                        // Builds an error bound whose single argument is the payload's string
                        // form.
                        return BoundsFactory.createError(ErrorCode.CANNOT_COMPUTE_ERASED_BOUND, args);
                    }
                case 15:
                    {
                        ads_mobile_sdk.t91 request = (ads_mobile_sdk.t91) this.payload;
                        ads_mobile_sdk.ba1 config = request.a;
                        AdLoader3 adLoader;
                        // The flag in config.d picks which of the two loader providers to use. The
                        // handler and wrapper are attached only when present.
                        if ((Boolean) config.d.getValue()) {
                            adLoader = (AdLoader3) config.c.get();
                        } else {
                            adLoader = (AdLoader3) config.b.get();
                        }
                        ads_mobile_sdk.nh1 handler = request.c;
                        if (handler != null) {
                            adLoader.addHandler(handler);
                        }
                        ads_mobile_sdk.hw wrapper = request.b;
                        if (wrapper != null) {
                            adLoader.addWrapper(wrapper);
                        }
                        return adLoader;
                    }
                default:
                    // The payload must be a Context; a DataStore with a fixed file name is created
                    // for it.
                    return DataStoreFactory.create((Context) this.payload, "google_mobile_ads_app_settings.pb");
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable instead of wrapping it, so callers see checked
            // exceptions such as InvalidProtocolBufferException as thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any throwable escapes without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
