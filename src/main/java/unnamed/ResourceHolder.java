package unnamed;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaWildcardType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPrimitiveType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.RawType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import com.cyratra.androidinternal.global_components.configuration.ConfigError;

import kotlin.jvm.internal.Intrinsics;
import com.gi.elmundo.main.R;
import com.google.common.base.Preconditions;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One class plays several roles, chosen by kind, which each constructor sets. Only call methods
 * that match the fields that constructor filled, because the casts fail otherwise.
 */
public final class ResourceHolder implements ImageLoadCallback, CueSubtitle, LoadListener, CodecAdapter,
        StringResultCallback, RemoteTask, MultiRole {

    // Selects which role this instance plays
    public final int kind;

    // Shared slots; what they hold depends on kind
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public static final HolderDefaults sharedInstance = new HolderDefaults();

    public static void logConfigError(ConfigError error) {
        DebugLog.error("ConfigManager", "TaboolaImpl | internalGlobalInit | TaboolaConfigResponse error: " + error);
    }

    /**
     * Feeds peer bytes to the handshaker service. Input is only handled once a pending outgoing
     * frame exists and has been fully sent. Returns true when no more peer input is needed right
     * now: either output is still waiting or the handshake is finished. Returns false when all
     * input was consumed and the service still wants more.
     */
    public boolean processPeerBytes(ByteBuffer byteBuffer) throws GeneralSecurityException {
        HandshakerClient client = (HandshakerClient) this.secondary;
        HandshakerStub stub = (HandshakerStub) client.stub;
        // Only process new bytes once the pending outgoing frame has been fully sent
        if (((ByteBuffer) this.tertiary) != null && !((ByteBuffer) this.tertiary).hasRemaining()) {
            // Taken before the request so the check below can prove that this round consumed
            // something.
            int remaining = byteBuffer.remaining();
            if (((ByteBuffer) this.tertiary) == null) {
                StateChecks.check("Client handshaker should not process any frame at the beginning.", false);
                StateChecks.check("Handshake has already finished.", !client.isFinished());
                HandshakerRequestBuilder requestBuilder = new HandshakerRequestBuilder();
                ServerParametersBuilder parametersBuilder = new ServerParametersBuilder();
                parametersBuilder.addRecordProtocol();
                ServerParameters serverParameters = parametersBuilder.build();
                ServerStartBuilder startBuilder = ServerStartRequest.DEFAULT.createBuilder();
                startBuilder.addApplicationProtocol();
                startBuilder.putHandshakeParameters(2, serverParameters);
                // Reads go through a duplicate so the caller's position only moves by what the
                // service reports as consumed.
                ByteBuffer input = byteBuffer.duplicate();
                int inputSize = input.remaining();
                ByteString inBytes;
                if (inputSize == 0) {
                    inBytes = ByteString.EMPTY;
                } else {
                    byte[] bytes = new byte[inputSize];
                    input.get(bytes);
                    inBytes = ByteString.copyFrom(bytes);
                }
                startBuilder.setInBytes(inBytes);
                RpcVersions rpcVersions = (RpcVersions) ((ValueHolder) client.options).first;
                if (rpcVersions != null) {
                    startBuilder.setRpcVersions(rpcVersions);
                }
                // 131072 bytes is 128 × 1024, the largest frame size offered to the peer.
                startBuilder.setMaxFrameSize(131072);
                requestBuilder.setServerStart(startBuilder);
                HandshakerResponse response;
                try {
                    response = stub.send(requestBuilder.build());
                } catch (IOException | InterruptedException e) {
                    // I/O and interruption both surface as the one checked type this method
                    // declares.
                    throw new GeneralSecurityException(e);
                }
                client.handleResponse(response);
                // Bytes the service did not consume stay in the caller's buffer for the next
                // round.
                byteBuffer.position(byteBuffer.position() + response.bytesConsumed);
                // Replaces the pending output; fillOutgoingBytes drains it.
                this.tertiary = response.outFrames.a();
            } else {
                ((ChannelLogger) this.primary).log(1, "Receive ALTS handshake from downstream");
                ChannelLogger logger = (ChannelLogger) client.logger;
                StateChecks.check("Handshake has already finished.", !client.isFinished());
                HandshakerRequestBuilder requestBuilder = new HandshakerRequestBuilder();
                NextRequestBuilder nextBuilder = NextRequest.DEFAULT.createBuilder();
                ByteBuffer input = byteBuffer.duplicate();
                int inputSize = input.remaining();
                ByteString inBytes;
                if (inputSize == 0) {
                    inBytes = ByteString.EMPTY;
                } else {
                    byte[] bytes = new byte[inputSize];
                    input.get(bytes);
                    inBytes = ByteString.copyFrom(bytes);
                }
                nextBuilder.setInBytes(inBytes);
                requestBuilder.setNext(nextBuilder.build());
                HandshakerResponse response;
                try {
                    logger.log(1, "Send ALTS handshake request to upstream");
                    response = stub.send(requestBuilder.build());
                    logger.log(1, "Receive ALTS handshake response from upstream");
                } catch (IOException | InterruptedException e) {
                    throw new GeneralSecurityException(e);
                }
                client.handleResponse(response);
                byteBuffer.position(byteBuffer.position() + response.bytesConsumed);
                this.tertiary = response.outFrames.a();
            }
            // Not finished and nothing to send means the service needs more peer bytes. Either ask
            // the caller for more or process the bytes still left in the buffer.
            if (!client.isFinished() && !((ByteBuffer) this.tertiary).hasRemaining()) {
                if (!byteBuffer.hasRemaining()) {
                    return false;
                }
                // Every recursive round must consume at least one byte. This bounds the recursion
                // by the input length, so a service that consumes nothing cannot loop forever.
                StateChecks.check("Handshaker did not consume any bytes.", byteBuffer.remaining() < remaining);
                return processPeerBytes(byteBuffer);
            }
        }
        return true;
    }


    /**
     * Minimums are cleared while the size is set and then put back. A negative saved minimum is
     * restored as 0. The pass number must be set before layout runs.
     */
    public void solveWithSize(LayoutContainer container, int pass, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        LayoutContainer target = (LayoutContainer) this.tertiary;
        target.pass = pass;
        target.layout();
    }


    /**
     * A non-void primitive component gives the matching primitive array type, carrying both the
     * array's and the element's annotations. Outside annotation parameters it becomes flexible
     * between that type and its nullable form.
     */
    public UnwrappedType transformArrayType(JavaArrayType arrayType, TypeAttributes attributes, boolean isVararg) {
        LazyResolverContext context = (LazyResolverContext) this.primary;
        ResolverComponents components = (ResolverComponents) context.components;
        boolean forAnnotation = attributes.isForAnnotationParameter;
        JavaType componentType = arrayType.componentType;
        JavaPrimitiveType primitiveComponent = componentType instanceof JavaPrimitiveType ? (JavaPrimitiveType) componentType : null;
        Class cls = primitiveComponent != null ? primitiveComponent.type : null;
        // Void has no primitive type, so a void component takes the object-array path.
        PrimitiveType primitiveType = (cls == null || cls.equals(Void.TYPE)) ? null : JvmPrimitiveType.get(cls.getName()).getPrimitiveType();
        LazyAnnotations annotations = new LazyAnnotations(context, arrayType, true);
        if (primitiveType != null) {
            KotlinType arrayKotlinType = components.module.builtIns.getPrimitiveArrayType(primitiveType);
            KotlinType annotatedType = TypeUtils.replaceAnnotations(arrayKotlinType,
                    new CompositeAnnotations(new Annotations[]{arrayKotlinType.getAnnotations(), annotations}));
            SimpleType simpleType = (SimpleType) annotatedType;
            return forAnnotation ? simpleType : CommonUtils.flexibleType(simpleType, simpleType.makeNullableAsSpecified(true));
        }
        KotlinType componentKotlinType = transformJavaType(componentType, AttributeFactory.toAttributes(2, forAnnotation, null, 6));
        if (forAnnotation) {
            // In an annotation parameter the array is not flexible; the first argument is 3 for
            // varargs and 1 otherwise.
            return components.module.builtIns.getArrayType(isVararg ? 3 : 1, componentKotlinType, annotations);
        }
        return CommonUtils.flexibleType(components.module.builtIns.getArrayType(1, componentKotlinType, annotations),
                components.module.builtIns.getArrayType(3, componentKotlinType, annotations).makeNullable(true));
    }

    /**
     * Maps a Java type to a Kotlin type. Primitive void becomes Unit. A wildcard becomes its
     * bound, or the default bound when it has none, and null also gets the default bound. Any
     * other kind fails.
     */
    public KotlinType transformJavaType(JavaType javaType, TypeAttributes attributes) {
        ResolverComponents components = (ResolverComponents) ((LazyResolverContext) this.primary).components;
        if (javaType instanceof JavaPrimitiveType) {
            Class cls = ((JavaPrimitiveType) javaType).type;
            PrimitiveType primitiveType = cls.equals(Void.TYPE) ? null : JvmPrimitiveType.get(cls.getName()).getPrimitiveType();
            return primitiveType != null ? components.module.builtIns.getPrimitiveType(primitiveType) : components.module.builtIns.getUnitType();
        }
        if (javaType instanceof JavaClassifierType) {
            JavaClassifierType classifierType = (JavaClassifierType) javaType;
            Type type = classifierType.reflectType;
            // Classifier types are flexible unless they are for an annotation parameter or usage
            // is 1.
            boolean flexible = (attributes.isForAnnotationParameter || attributes.usage == 1) ? false : true;
            if (classifierType.isRaw() || flexible) {
                // The lower bound must come first, because the upper bound is built from it.
                SimpleType lowerBound = transformClassifierType(classifierType, attributes.withFlexibility(3), null);
                if (lowerBound == null) {
                    return ErrorTypes.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, type.toString());
                }
                SimpleType upperBound = transformClassifierType(classifierType, attributes.withFlexibility(2), lowerBound);
                if (upperBound == null) {
                    return ErrorTypes.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, type.toString());
                }
                return classifierType.isRaw() ? new RawType(lowerBound, upperBound, 0) : CommonUtils.flexibleType(lowerBound, upperBound);
            }
            SimpleType simpleType = transformClassifierType(classifierType, attributes, null);
            return simpleType != null ? simpleType : ErrorTypes.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, type.toString());
        }
        if (javaType instanceof JavaArrayType) {
            return transformArrayType((JavaArrayType) javaType, attributes, false);
        }
        if (javaType instanceof JavaWildcardType) {
            JavaType bound = ((JavaWildcardType) javaType).getBound();
            if (bound != null) {
                return transformJavaType(bound, attributes);
            }
            return components.module.builtIns.getDefaultBound();
        }
        if (javaType == null) {
            return components.module.builtIns.getDefaultBound();
        }
        Failures.illegalState(javaType, "Unsupported type: ");
        return null;
    }

    /**
     * The list is rebuilt on every call. A widget with both dimensions at 3 is still added only
     * once.
     */
    public void collectMatchConstraintWidgets(LayoutContainer container) {
        ArrayList widgets = (ArrayList) this.primary;
        widgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            LayoutWidget widget = (LayoutWidget) container.children.get(i);
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget);
            }
        }
        container.dependencyGraph.dirty = true;
    }


    /**
     * For directory "/data/x" and name "cfg" this gives "/data/x/cfg.pb". The capacity adds 1 for
     * '/' and 3 for ".pb". Both lazy values are computed on the first call.
     */
    public File getFile() {
        String directory = (String) ((LazyValue) this.secondary).get();
        String name = (String) ((LazyValue) this.tertiary).get();

        StringBuilder sb = new StringBuilder(String.valueOf(directory).length() + 1 + String.valueOf(name).length() + 3);
        sb.append(directory);
        sb.append('/');
        sb.append(name);
        sb.append(".pb");
        return new File(sb.toString());
    }


    /**
     * A per-field writer takes priority. Deferred fields are written via writeDeferred once the
     * current depth is above 20, that is at 21 or deeper. Otherwise the field writes itself.
     */
    public void writeValue(FieldSpec field, Object value, OutputSink output) {
        ValueWriter writer = (ValueWriter) ((HashMap) this.primary).get(field);
        if (writer != null) {
            writer.write(field, value, output);
        } else if (field.deferred && ((DepthCounter) DepthCounter.CURRENT.get()).depth > 20) {
            output.writeDeferred(value, field.key);
        } else {
            field.write(value, output);
        }
    }


    /**
     * An iterable writer wins. Next comes the fallback, but only for fields without a per-value
     * writer. Otherwise each element goes through writeValue, so the depth rule applies to every
     * element. An empty iterator writes nothing.
     */
    public void writeValues(FieldSpec field, Iterator it, OutputSink output) {
        IterableWriter iterableWriter = (IterableWriter) ((HashMap) this.secondary).get(field);
        if (iterableWriter != null) {
            iterableWriter.writeAll(field, it, output);
            return;
        }
        FallbackWriter fallback = (FallbackWriter) this.tertiary;
        if (fallback != null && !((HashMap) this.primary).containsKey(field)) {
            fallback.writeAll(field, it, output);
        } else {
            while (it.hasNext()) {
                writeValue(field, it.next(), output);
            }
        }
    }

    /**
     * Kind 2 shows the image cached in preferences under the item's key, decoded from Base64 with
     * flags 0, and hides the actions when nothing is cached. Otherwise the clear icon is shown,
     * tinted white (-1 is 0xFFFFFFFF) in dark mode.
     */
    @Override
    public void onCancel() {
        switch (kind) {
            case 2:
                CardViewHolder holder = (CardViewHolder) this.tertiary;
                ImageView imageView = holder.imageView;
                CardItem item = (CardItem) this.primary;
                if (item.imageKey != null && (holder.getHostContext() instanceof Activity)) {
                    Activity activity = (Activity) holder.getHostContext();
                    String key = item.imageKey;
                    if (activity != null) {
                        String encoded = PrefsUtil.getPreferences(activity).getString(key, null);
                        if (encoded != null) {
                            byte[] bytes = Base64.decode(encoded, 0);
                            imageView.setImageBitmap(
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                            imageView.setVisibility(0);
                            ItemActionListener listener = (ItemActionListener) this.secondary;
                            imageView.setOnClickListener(new ImageClickHandler(0, listener, item));
                        } else {
                            holder.actionContainer.setVisibility(8);
                        }
                    }
                }
                break;
            default:
                ImageView entryImg = (ImageView) this.primary;
                entryImg.setImageResource(R.drawable.abc_ic_clear_material);
                EntryFragment fragment = (EntryFragment) this.tertiary;
                if (fragment.getContext() != null && ThemeUtils.isDarkMode(fragment.getContext())) {
                    entryImg.setColorFilter(-1);
                }
                break;
        }
    }

    /**
     * The cue list is copied and made unmodifiable, so later edits to the caller's list have no
     * effect. secondary holds the start and end of each cue side by side. For cues (0,5) and (3,8)
     * it holds [0,5,3,8], and tertiary holds the sorted copy [0,3,5,8].
     */
    public ResourceHolder(ArrayList list) {
        kind = 14;
        this.primary = Collections.unmodifiableList(new ArrayList(list));
        this.secondary = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            com.google.android.exoplayer2.text.webvtt.WebvttCueInfo entry = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) list.get(i);
            long[] times = (long[]) this.secondary;
            times[i * 2] = entry.startTimeUs;
            times[(i * 2) + 1] = entry.endTimeUs;
        }
        long[] times = (long[]) this.secondary;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        this.tertiary = sortedTimes;
        // Only the copy is sorted; secondary must keep its start/end pairs for getCuesAtTime.
        Arrays.sort(sortedTimes);
    }

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    /**
     * Searches the sorted start/end times. A result at or past the end means there is no such time
     * and is reported as -1.
     */
    @Override
    public int findIndexForTimestamp(long j) {
        long[] times = (long[]) this.tertiary;
        int index = com.google.android.exoplayer2.util.Util.binarySearchCeil(times, j, false, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void setVideoScalingMode(int i) {
        ((MediaCodec) this.primary).setVideoScalingMode(i);
    }

    /**
     * A cue is active when start ≤ time < end, so a cue spanning 3 to 8 shows at 3 but not at 8.
     * Cues whose line is -Float.MAX_VALUE have no position. They are sorted and then given lines
     * -1, -2 and so on, in that order, after the positioned cues.
     */
    @Override
    public List getCuesAtTime(long j) {
        List entries = (List) this.primary;
        ArrayList cues = new ArrayList();
        ArrayList unpositioned = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            long[] times = (long[]) this.secondary;
            int i2 = i * 2;
            if (times[i2] <= j && j < times[i2 + 1]) {
                com.google.android.exoplayer2.text.webvtt.WebvttCueInfo entry = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) entries.get(i);
                if (entry.cue.line == -3.4028235E38f) {
                    unpositioned.add(entry);
                } else {
                    cues.add(entry.cue);
                }
            }
        }
        Collections.sort(unpositioned, (a, b) -> Long.compare(((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) a).startTimeUs, ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) b).startTimeUs));
        for (int i3 = 0; i3 < unpositioned.size(); i3++) {
            com.google.android.exoplayer2.text.Cue.Builder builder = ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) unpositioned.get(i3)).cue.buildUpon();
            builder.setLine((-1) - i3, 1);
            cues.add(builder.build());
        }
        return cues;
    }

    /**
     * Before API 21 this uses the array captured at construction; from API 21 the codec is asked
     * directly.
     */
    @Override
    public ByteBuffer getInputBuffer2(int i) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getInputBuffer(i);
        }
        return ((ByteBuffer[]) this.secondary)[i];
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    /**
     * Falls back to the last menu JSON saved under MENU_JSON_LATERAL. No menu is built when
     * nothing is cached.
     */
    @Override
    public void onFailure2(com.android.volley.VolleyError error) {
        Log.d("GetMenuTask", "Error loading LATERAL MENU -" + error.getMessage());
        MenuLoadingFragment menuFragment = (MenuLoadingFragment) this.tertiary;
        String string = PrefReader.getString(menuFragment.getContext(), "MENU_JSON_LATERAL");
        if (!TextUtils.isEmpty(string)) {
            menuFragment.startSecondaryParser((ArrayList) this.primary, (ArrayList) this.secondary, string);
        }
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    /**
     * i must be in the range [0, getSampleCount()).
     */
    @Override
    public long getTimestampUs(int i) {
        long[] times = (long[]) this.tertiary;
        Preconditions.checkArgument(i >= 0);
        Preconditions.checkArgument(i < times.length);
        return times[i];
    }

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    @Override
    public void releaseOutputBufferAt(int i, long j) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, j);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of 0 never blocks; the result is -1 when no buffer is free.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public int getSampleCount() {
        return ((long[]) this.tertiary).length;
    }

    /**
     * -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED. The loop retries until the codec returns any
     * other result, so callers never see -3.
     */
    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        int index;
        do {
            index = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            // Older platforms hand out buffers as an array that must be refreshed
            if (index == -3 && com.google.android.exoplayer2.util.Util.SDK_INT < 21) {
                this.tertiary = mediaCodec.getOutputBuffers();
            }
        } while (index == -3);
        return index;
    }

    @Override
    public void setOutputBufferRendered(int i, boolean z) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, z);
    }

    @Override
    public void onError(String str) {
        ((DetailFragment) this.tertiary).onLoadError();
    }

    /**
     * Kind 2 shows the action controls. Otherwise the current image is shown cropped to a circle
     * and the text label is hidden.
     */
    @Override
    public void onSuccess() {
        switch (kind) {
            case 2:
                ItemActionListener listener = (ItemActionListener) this.secondary;
                CardItem item = (CardItem) this.primary;
                CardViewHolder holder = (CardViewHolder) this.tertiary;
                ImageView actionButton = holder.actionButton;
                View container = holder.actionContainer;
                if (container != null) {
                    container.setVisibility(0);
                }
                holder.imageView.setOnClickListener(new MainClickHandler(this, item, listener));
                if (actionButton != null) {
                    actionButton.setOnClickListener(new ExtraClickHandler(0, this, item, listener));
                    actionButton.setVisibility(0);
                }
                break;
            default:
                ImageView imageView = (ImageView) this.primary;
                Drawable drawable = imageView.getDrawable();
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable
                        && ((BitmapDrawable) drawable).getBitmap() != null) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // Drawables without an intrinsic size are drawn into a 1×1 bitmap, because
                    // createBitmap needs positive dimensions.
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        bitmap = Bitmap.createBitmap(
                                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                RoundedDrawable rounded = new RoundedDrawable(Resources.getSystem(), bitmap);
                rounded.circular = true;
                rounded.applyGravity = true;
                // The radius is half the shorter side; a 120×80 bitmap gets 40.
                rounded.cornerRadius = Math.min(rounded.bitmapHeight, rounded.bitmapWidth) / 2;
                rounded.paint.setShader(rounded.shader);
                rounded.invalidateSelf();
                imageView.setImageDrawable(rounded);
                imageView.setVisibility(0);
                ((TextView) this.secondary).setVisibility(8);
                break;
        }
    }

    @Override
    public ByteBuffer getOutputBuffer2(int i) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getOutputBuffer(i);
        }
        return ((ByteBuffer[]) this.tertiary)[i];
    }

    @Override
    public void queueInputBuffer2(int i, int i2, long j, int i3) {
        ((MediaCodec) this.primary).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public void setCallback(FrameRenderedListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedRelay(this, listener), handler);
    }

    /**
     * The cached arrays are dropped before the codec is released.
     */
    @Override
    public void release() {
        this.secondary = null;
        this.tertiary = null;
        ((MediaCodec) this.primary).release();
    }

    public ResourceHolder(int i, Object obj, Object obj2, Object obj3) {
        kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * The maps are copied, so later changes to the config's maps do not reach this writer.
     */
    public ResourceHolder(ValueBundle config) {
        kind = 15;
        HashMap map = new HashMap();
        this.primary = map;
        HashMap map2 = new HashMap();
        this.secondary = map2;
        map.putAll((HashMap) config.first);
        map2.putAll((HashMap) config.second);
        this.tertiary = (FallbackWriter) config.third;
    }

    /**
     * Argument order differs from the four-argument constructor: obj goes to tertiary, obj2 to
     * primary and obj3 to secondary.
     */
    public ResourceHolder(Object obj, Object obj2, Object obj3, int i, boolean z) {
        kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    public ResourceHolder(StorageContext storageContext, String str) {
        kind = 17;
        this.primary = SentinelValues.UNSET;
        this.secondary = Lazies.lazyOf(new DirectorySupplier(this, storageContext));
        this.tertiary = Lazies.lazyOf(new FileNameSupplier(this, str));
    }

    /**
     * Kind 8 saves the raw JSON, only when a context exists, and builds the menu either way.
     * Otherwise an empty response is an error. With a configured endpoint, a further fetch carries
     * the endpoint and response along; without one, the content is shown directly.
     */
    @Override
    public void onSuccess(String str) {
        switch (kind) {
            case 8:
                Log.d("GetMenuTask", "LOADED LATERAL MENU");
                MenuLoadingFragment menuFragment = (MenuLoadingFragment) this.tertiary;
                Context context = menuFragment.getContext();
                if (context != null) {
                    SharedPreferences.Editor editor = context
                            .getSharedPreferences(context.getPackageName() + "_preferences", 0)
                            .edit();
                    editor.putString("MENU_JSON_LATERAL", str);
                    editor.apply();
                }
                menuFragment.startSecondaryParser((ArrayList) this.primary, (ArrayList) this.secondary, str);
                break;
            default:
                if (!TextUtils.isEmpty(str)) {
                    com.ue.projects.framework.uecoreeditorial.datatype.master.MasterData.init(((DetailFragment) this.tertiary).getContext());
                    String endpoint = com.ue.projects.framework.uecoreeditorial.datatype.master.MasterData.getInstance().getEndpoint();
                    if (!TextUtils.isEmpty(endpoint)) {
                        ((AuthClient) this.primary).fetch(endpoint, true, new ValueHolder(this, endpoint, str, 15, false));
                    } else {
                        ((DetailFragment) this.tertiary).showContent(str, (String) this.secondary, null);
                    }
                } else {
                    ((DetailFragment) this.tertiary).onLoadError();
                }
                break;
        }
    }

    @Override
    public void queueSecureInputBuffer2(int i, CryptoInfoHolder cryptoInfo, long j) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(i, 0, cryptoInfo.frameworkCryptoInfo, j, 0);
    }

    /**
     * The checks run in order: presence, size, then ID rules. The key material length must equal
     * keySize; for example, keySize 32 needs exactly 32 bytes. An ID must be given exactly when
     * the parameters require one.
     */
    public SivKey build() {
        SivParameters parameters = (SivParameters) this.primary;
        if (parameters == null || ((KeyMaterial) this.secondary) == null) {
            Failures.rethrow(new java.security.GeneralSecurityException("Cannot build without parameters and/or key material"));
            return null;
        }
        if (parameters.keySize != ((ByteSeq) ((KeyMaterial) this.secondary).bytes).data.length) {
            Failures.rethrow(new java.security.GeneralSecurityException("Key size mismatch"));
            return null;
        }
        if (parameters.hasIdRequirement() && ((Integer) this.tertiary) == null) {
            Failures.rethrow(new java.security.GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement"));
            return null;
        }
        if (!((SivParameters) this.primary).hasIdRequirement() && ((Integer) this.tertiary) != null) {
            Failures.rethrow(new java.security.GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement"));
            return null;
        }
        ByteSeq outputPrefix;
        SivVariant variant = ((SivParameters) this.primary).variant;
        // NO_PREFIX gets the empty prefix, while TINK and CRUNCHY build their prefix from the ID.
        if (variant == SivVariant.NO_PREFIX) {
            outputPrefix = OutputPrefix.EMPTY;
        } else if (variant == SivVariant.TINK) {
            outputPrefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
        } else if (variant == SivVariant.CRUNCHY) {
            outputPrefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
        } else {
            ValueErrors.fail(((SivParameters) this.primary).variant, "Unknown AesGcmSivParameters.Variant: ");
            return null;
        }
        return new SivKey((SivParameters) this.primary, (KeyMaterial) this.secondary, outputPrefix, (Integer) this.tertiary);
    }


    /**
     * Builds one bound of a Java classifier type. transformJavaType calls it with flexibility 3
     * for the lower bound and 2 for the upper, passing the finished lower bound on the second
     * call. Returns null when no type constructor is found, and the caller turns that into an
     * error type.
     */
    public SimpleType transformClassifierType(JavaClassifierType classifierType, TypeAttributes attributes, SimpleType lowerBound) {
        int usage = attributes.usage;
        int flexibility = attributes.flexibility;
        boolean forAnnotation = attributes.isForAnnotationParameter;
        LazyResolverContext context = (LazyResolverContext) this.primary;
        ResolverComponents components = (ResolverComponents) context.components;
        // The upper bound reuses the lower bound's attributes so both bounds carry the same
        // annotations.
        TypeAttributeSet typeAttributes = lowerBound != null ? lowerBound.getAttributes() : null;
        if (typeAttributes == null) {
            typeAttributes = CommonUtils.toTypeAttributes(new LazyAnnotations(context, classifierType, false));
        }
        JavaClassifier classifier = classifierType.classifier;
        TypeConstructor constructor = null;
        if (classifier instanceof JavaClass) {
            JavaClass javaClass = (JavaClass) classifier;
            FqName fqName = javaClass.getFqName();
            ClassDescriptor descriptor;
            mapping:
            {
                // In an annotation parameter, this class name is looked up by name in the reflect
                // scope. When it is absent, a placeholder from notFoundClasses is used instead.
                if (forAnnotation && fqName.equals(JavaNames.JAVA_CLASS_FQ_NAME)) {
                    ReflectTypes reflectTypes = components.reflectTypes;
                    Name className = Name.identifier(StringExtensions.capitalize(ReflectTypes.PROPERTIES[0].getName()));
                    ClassDescriptor found = ((MemberScope) reflectTypes.scope.getValue()).getContributedClassifier(className, 8);
                    if (found instanceof ConcreteClassDescriptor) {
                        descriptor = (ConcreteClassDescriptor) found;
                    } else {
                        descriptor = null;
                    }
                    if (descriptor == null) {
                        NotFoundClasses notFoundClasses = reflectTypes.notFoundClasses;
                        descriptor = notFoundClasses.getClass(new ClassId(StandardNames.REFLECT_PACKAGE, className), Collections.singletonList(1));
                    }
                } else {
                    BuiltIns builtIns = components.module.builtIns;
                    ClassId classId = JavaToKotlinMap.mapJavaToKotlin(fqName);
                    if (classId != null) {
                        descriptor = builtIns.getBuiltInClassByFqName(classId.asSingleFqName());
                    } else {
                        descriptor = null;
                    }
                    // Mutable collection classes can be swapped for their read-only counterpart.
                    if (descriptor != null) {
                        UnsafeFqName unsafeName = DescriptorUtils.getFqName(descriptor);
                        HashMap readOnlyMap = JavaToKotlinMap.MUTABLE_TO_READ_ONLY;
                        if (readOnlyMap.containsKey(unsafeName)) {
                            // Keep the mutable collection unless the argument shows a read-only use
                            if (flexibility != 3 && usage != 1) {
                                // With flexibility other than 3 and usage other than 1, the swap
                                // happens only when two things hold. The first type argument must
                                // be a bounded wildcard whose sole upper bound is Object. The
                                // read-only class's first parameter must have a variance other
                                // than 0 or 3. Otherwise the mutable descriptor is kept.
                                JavaType firstArgument = (JavaType) CollectionUtils.firstOrNull(classifierType.getTypeArguments());
                                JavaWildcardType wildcard = firstArgument instanceof JavaWildcardType ? (JavaWildcardType) firstArgument : null;
                                if (wildcard == null || wildcard.getBound() == null
                                        || !Intrinsics.areEqual(ArrayUtils.singleOrNull(wildcard.wildcard.getUpperBounds()), Object.class)) {
                                    break mapping;
                                }
                                FqName readOnlyName = (FqName) readOnlyMap.get(DescriptorUtils.getFqName(descriptor));
                                if (readOnlyName == null) {
                                    Failures.illegalArgument("Given class " + descriptor + " is not a read-only collection");
                                    return null;
                                }
                                TypeParameter parameter = (TypeParameter) CollectionUtils.firstOrNull(DescriptorExtensions.getBuiltIns(descriptor)
                                        .getBuiltInClassByFqName(readOnlyName).getTypeConstructor().getParameters());
                                if (parameter == null) {
                                    break mapping;
                                }
                                int variance = parameter.getVariance();
                                if (variance == 0 || variance == 3) {
                                    break mapping;
                                }
                            }
                            FqName readOnlyName = (FqName) readOnlyMap.get(DescriptorUtils.getFqName(descriptor));
                            if (readOnlyName == null) {
                                Failures.illegalArgument("Given class " + descriptor + " is not a read-only collection");
                                return null;
                            }
                            descriptor = DescriptorExtensions.getBuiltIns(descriptor).getBuiltInClassByFqName(readOnlyName);
                        }
                    }
                }
            }
            // With no built-in mapping, the class resolver must already be set; an unset resolver
            // raises the uninitialized-property error.
            if (descriptor == null) {
                ClassResolver resolver = (ClassResolver) components.resolverHolder.resolver;
                if (resolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resolver");
                    throw null;
                }
                descriptor = resolver.resolveClass(javaClass);
            }
            if (descriptor == null || (constructor = descriptor.getTypeConstructor()) == null) {
                LookupErrors.fail(classifierType.reflectType, "Type not found: ");
                return null;
            }
        } else {
            if (!(classifier instanceof JavaTypeParameter)) {
                KindErrors.fail(classifier, "Unknown classifier kind: ");
                return null;
            }
            ClassDescriptor descriptor = ((TypeParameterResolver) this.secondary).resolveTypeParameter((JavaTypeParameter) classifier);
            if (descriptor != null) {
                constructor = descriptor.getTypeConstructor();
            }
        }
        if (constructor == null) {
            return null;
        }
        boolean flexibleLower = (flexibility == 3 || forAnnotation || usage == 1) ? false : true;
        // When the upper bound has the same constructor as the lower bound, and the type is not
        // raw and is flexible, the lower bound is reused as nullable. This way both bounds share
        // one argument list.
        if (Intrinsics.areEqual(lowerBound != null ? lowerBound.getConstructor() : null, constructor) && !classifierType.isRaw() && flexibleLower) {
            return lowerBound.makeNullableAsSpecified(true);
        }
        // Raw-like means the type is raw, or it gives no arguments to a generic constructor, such
        // as a bare List.
        boolean rawLike = classifierType.isRaw()
                || (classifierType.getTypeArguments().isEmpty() && !constructor.getParameters().isEmpty());
        List parameters = constructor.getParameters();
        List arguments;
        if (rawLike) {
            ArrayList projections = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
            arguments = projections;
            for (TypeParameter parameter : (List<TypeParameter>) parameters) {
                TypeProjection projection;
                // A parameter already in the visited set gets a star projection instead of having
                // its bound computed again.
                if (TypeUtils.hasVisited(parameter, null, attributes.visitedParameters)) {
                    projection = StarProjections.makeStarProjection(parameter, attributes);
                } else {
                    StorageManager storageManager = components.storageManager;
                    // The bound is computed lazily through the storage manager, only when first
                    // read.
                    RawBoundComputation computation = new RawBoundComputation(this, parameter, attributes, constructor, classifierType);
                    LazyWrappedType lazyType = new LazyWrappedType(storageManager, computation);
                    projection = TypeHelper.computeProjection(parameter,
                            TypeAttributes.copy(attributes, 0, classifierType.isRaw(), null, null, 59), lazyType);
                }
                projections.add(projection);
            }
        } else if (parameters.size() == classifierType.getTypeArguments().size()) {
            IndexedIterable indexedArguments = CollectionUtils.withIndex(classifierType.getTypeArguments());
            ArrayList projections = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexedArguments, 10));
            Iterator it = indexedArguments.iterator();
            while (true) {
                IndexedIterator indexedIterator = (IndexedIterator) it;
                if (!indexedIterator.source.hasNext()) {
                    break;
                }
                IndexedValue indexed = (IndexedValue) indexedIterator.next();
                int index = indexed.index;
                JavaType argument = (JavaType) indexed.value;
                TypeParameter parameter = (TypeParameter) parameters.get(index);
                TypeAttributes argumentAttributes = AttributeFactory.toAttributes(2, false, null, 7);
                TypeProjection projection;
                if (argument instanceof JavaWildcardType) {
                    JavaWildcardType wildcard = (JavaWildcardType) argument;
                    JavaType bound = wildcard.getBound();
                    int variance;
                    // Variance is 3 unless the wildcard's sole upper bound is Object, in which
                    // case it is 2.
                    if (!Intrinsics.areEqual(ArrayUtils.singleOrNull(wildcard.wildcard.getUpperBounds()), Object.class)) {
                        variance = 3;
                    } else {
                        variance = 2;
                    }
                    // A bounded wildcard keeps its bound only when the parameter's variance is 1
                    // or equals the computed one; otherwise it becomes a star projection.
                    if (bound != null && (parameter.getVariance() == 1 || variance == parameter.getVariance())) {
                        if (wildcard.getBound() == null) {
                            UsageErrors.fail("Nullability annotations on unbounded wildcards aren't supported");
                            return null;
                        }
                        // First annotation on the wildcard that is a known nullability annotation
                        Iterator annotationIterator = new LazyAnnotations(context, wildcard, false).iterator();
                        Object nullabilityAnnotation = null;
                        search:
                        while (annotationIterator.hasNext()) {
                            Object candidate = annotationIterator.next();
                            for (FqName annotationName : NullabilityNames.ANNOTATION_NAMES) {
                                if (Intrinsics.areEqual(((JavaAnnotation) candidate).getFqName(), annotationName)) {
                                    nullabilityAnnotation = candidate;
                                    break search;
                                }
                            }
                        }
                        JavaAnnotation annotation = (JavaAnnotation) nullabilityAnnotation;
                        KotlinType boundType = transformJavaType(bound, AttributeFactory.toAttributes(2, false, null, 7));
                        if (annotation != null) {
                            ArrayList combined = CollectionUtils.plus(boundType.getAnnotations(), annotation);
                            boundType = TypeUtils.replaceAnnotations(boundType,
                                    combined.isEmpty() ? EmptyAnnotations.INSTANCE : new AnnotationList(combined));
                        }
                        projection = TypeUtils.createProjection(boundType, variance, parameter);
                    } else {
                        projection = StarProjections.makeStarProjection(parameter, argumentAttributes);
                    }
                } else {
                    KotlinType argumentType = transformJavaType(argument, argumentAttributes);
                    projection = new TypeProjectionImpl(1, argumentType);
                }
                projections.add(projection);
            }
            arguments = CollectionUtils.toList(projections);
        } else {
            ArrayList projections = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
            Iterator it = parameters.iterator();
            while (it.hasNext()) {
                String[] names = {((TypeParameter) it.next()).getName().asString()};
                ErrorType errorType = ErrorTypes.createErrorType(ErrorTypeKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                projections.add(new TypeProjectionImpl(1, errorType));
            }
            arguments = CollectionUtils.toList(projections);
        }
        return CommonUtils.simpleType(typeAttributes, constructor, arguments, flexibleLower);
    }


    /**
     * Writes pending handshake output into byteBuffer, sending ClientStart first on the very first
     * call. When the pending frames exceed the free room, only the part that fits is copied. For
     * example, with 300 bytes pending and 100 free, 100 are written and 200 stay queued for the
     * next call.
     */
    public void fillOutgoingBytes(ByteBuffer byteBuffer) throws GeneralSecurityException {
        ChannelLogger downstreamLogger = (ChannelLogger) this.primary;
        if (((ByteBuffer) this.tertiary) == null) {
            downstreamLogger.log(1, "Initial ALTS handshake to downstream");
            HandshakerClient client = (HandshakerClient) this.secondary;
            ChannelLogger logger = (ChannelLogger) client.logger;
            StateChecks.check("Handshake has already finished.", !client.isFinished());
            HandshakerRequestBuilder requestBuilder = new HandshakerRequestBuilder();
            ClientStartBuilder startBuilder = ClientStartRequest.DEFAULT.createBuilder();
            startBuilder.setHandshakeProtocol();
            startBuilder.addApplicationProtocol();
            startBuilder.addRecordProtocol();
            ValueHolder options = (ValueHolder) client.options;
            RpcVersions rpcVersions = (RpcVersions) options.first;
            String targetName = (String) options.second;
            if (rpcVersions != null) {
                startBuilder.setRpcVersions(rpcVersions);
            }
            if (!TextChecks.isNullOrEmpty(targetName)) {
                startBuilder.setTargetName(targetName);
            }
            FrozenListIterator accounts = ((FrozenList) options.third).listIterator(0);
            while (accounts.hasNext()) {
                startBuilder.getTargetIdentities().addServiceAccount((String) accounts.next());
            }
            startBuilder.setMaxFrameSize(131072);
            requestBuilder.setClientStart(startBuilder);
            HandshakerResponse response;
            try {
                logger.log(1, "Send ALTS handshake request to upstream");
                response = ((HandshakerStub) client.stub).send(requestBuilder.build());
                logger.log(1, "Receive ALTS handshake response from upstream");
            } catch (IOException | InterruptedException e) {
                throw new GeneralSecurityException(e);
            }
            client.handleResponse(response);
            this.tertiary = response.outFrames.a();
        }
        downstreamLogger.log(1, "Send ALTS request to downstream");
        ByteBuffer pending = (ByteBuffer) this.tertiary;
        if (pending.remaining() > byteBuffer.remaining()) {
            // A duplicate shares content but has its own limit, so the stored buffer's limit is
            // never narrowed.
            pending = ((ByteBuffer) this.tertiary).duplicate();
            pending.limit(pending.position() + byteBuffer.remaining());
        }
        byteBuffer.put(pending);
        ((ByteBuffer) this.tertiary).position(pending.position());
    }

    /**
     * Still in progress until the service reports finished and every pending byte has been written
     * out. Call this only after the first frame is stored; tertiary is null before that.
     */
    public boolean isInProgress() {
        return !((HandshakerClient) this.secondary).isFinished() || ((ByteBuffer) this.tertiary).hasRemaining();
    }

    /**
     * The parcel holds the string first, then the callback binder, and is sent as transaction 28.
     * Any throwable is rethrown as is, without wrapping.
     */
    @Override
    public void execute(ApiClient apiClient, TaskSource taskSource) {
        try {
            ServiceProxy service = (RemoteService) ((ServiceClient) apiClient).getService();
            ResultCallback callback = new ResultCallback((ListenerHolder) this.primary, (ResultListener) this.tertiary);
            String str = (String) this.secondary;
            Parcel parcel = service.obtainData();
            parcel.writeString(str);
            ParcelUtils.writeBinder(parcel, callback);
            service.transact(parcel, 28);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reuses one shared measure object, so calls must not overlap. A match-constraint dimension
     * (3) with a positive ratio and default 4 is passed to the measurer as 1. Returns whether the
     * measurer asked for a solver pass.
     */
    public boolean measureWidget(int strategy, Measurer measurer, LayoutWidget widget) {
        WidgetMeasure measure = (WidgetMeasure) this.secondary;
        int[] behaviors = widget.dimensionBehaviors;
        int[] matchDefaults = widget.matchConstraintDefaults;
        measure.horizontalBehavior = behaviors[0];
        measure.verticalBehavior = behaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.needsSolverPass = false;
        measure.strategy = strategy;
        boolean horizontalMatch = measure.horizontalBehavior == 3;
        boolean verticalMatch = measure.verticalBehavior == 3;
        boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1;
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1;
        }
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
        // The strategy is reset after each measure so it does not leak into the next use.
        measure.strategy = 0;
        return measure.needsSolverPass;
    }


    public ResourceHolder(LazyResolverContext context, TypeParameterResolver typeParameterResolver) {
        kind = 9;
        this.primary = context;
        this.secondary = typeParameterResolver;
        this.tertiary = new TypeCache(new TypeHelper(23));
    }

    public ResourceHolder() {
        kind = 1;
    }

    /**
     * The logger is shared by this instance and the client. tertiary stays null until the first
     * frame is produced.
     */
    public ResourceHolder(HandshakerChannel channel, ValueHolder options, ChannelLogger logger) {
        kind = 3;
        this.primary = logger;
        HandshakerClient client = new HandshakerClient();
        client.completed = false;
        client.stub = new HandshakerStub(channel);
        client.options = options;
        client.logger = logger;
        this.secondary = client;
    }

    public ResourceHolder(LayoutContainer container) {
        kind = 4;
        this.primary = new ArrayList();
        this.secondary = new WidgetMeasure();
        this.tertiary = container;
    }

    /**
     * Before API 21 the buffer arrays are captured once; from API 21 they stay null and buffers
     * are fetched per index.
     */
    public ResourceHolder(MediaCodec mediaCodec) {
        kind = 11;
        this.primary = mediaCodec;
        if (com.google.android.exoplayer2.util.Util.SDK_INT < 21) {
            this.secondary = mediaCodec.getInputBuffers();
            this.tertiary = mediaCodec.getOutputBuffers();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. Callers write "throw
        // sneakyThrow(..)" so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
