/*
 * One class serves many callback interfaces, and the kind number chosen at construction selects
 * the behaviour where it differs. It restores media objects from bundles, reads a rollout
 * assignment from JSON and makes tree maps for a JSON library's constructor hook. It also provides
 * identity or no-op versions of the remaining callbacks. Most methods ignore kind, so one instance
 * behaves the same for those whatever number it holds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;
import android.widget.ImageView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.ColorInfo;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.TreeMap;

public final class MultiTypeAdapter implements Bundleable.Creator, FloatMapping, ImageBinder, ObjectConstructor, ObjectFactory, JsonValueReader, com.google.android.exoplayer2.util.ListenerSet.Event, Transformer {
    public final int kind;

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws, so the return statements after its calls are never reached.
     */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Builds the message by joining the prefix with both values, e.g. prefix "size " with 3 and
     * "!" gives "size 3!".
     */
    public static void throwIllegalArgument(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Identity mapping: every input is returned unchanged.
     */
    @Override
    public float map(float f) {
        return f;
    }

    /**
     * Reads one JSON object into a rollout assignment builder, filling the parameter key,
     * parameter value, template version and a nested rollout variant. Unknown names are skipped,
     * so extra fields are tolerated.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        RolloutAssignmentBuilder assignment = new RolloutAssignmentBuilder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            name.getClass();
            switch (name) {
                case "parameterKey":
                    {
                        String parameterKey = reader.nextString();
                        if (parameterKey != null) {
                            assignment.parameterKey = parameterKey;
                            continue;
                        }
                        throwNullPointer("Null parameterKey");
                        return null;
                    }
                case "templateVersion":
                    // Bit 0 of setFlags records that the template version was read, since a
                    // primitive long has no null to mark that it is absent.
                    assignment.templateVersion = reader.nextLong();
                    assignment.setFlags |= 1;
                    continue;
                case "rolloutVariant":
                    {
                        // The nested object must supply both ids. Their order in the JSON does not
                        // matter, and unknown names inside it are skipped.
                        reader.beginObject();
                        String rolloutId = null;
                        String variantId = null;
                        while (reader.hasNext()) {
                            String variantName = reader.nextName();
                            variantName.getClass();
                            if (!variantName.equals("variantId")) {
                                if (!variantName.equals("rolloutId")) {
                                    reader.skipValue();
                                    continue;
                                }
                                rolloutId = reader.nextString();
                                if (rolloutId != null) {
                                    continue;
                                }
                                throwNullPointer("Null rolloutId");
                                return null;
                            }
                            variantId = reader.nextString();
                            if (variantId == null) {
                                throwNullPointer("Null variantId");
                                return null;
                            }
                        }
                        reader.endObject();
                        if (rolloutId != null && variantId != null) {
                            assignment.rolloutVariant = new RolloutVariantValue(rolloutId, variantId);
                            continue;
                        }
                        // Lists each missing id, e.g. an object holding only rolloutId yields
                        // "Missing required properties: variantId".
                        StringBuilder builder = new StringBuilder();
                        if (rolloutId == null) {
                            builder.append(" rolloutId");
                        }
                        if (variantId == null) {
                            builder.append(" variantId");
                        }
                        Failures.raise("Missing required properties:" + builder);
                        return null;
                    }
                case "parameterValue":
                    {
                        String parameterValue = reader.nextString();
                        if (parameterValue != null) {
                            assignment.parameterValue = parameterValue;
                            continue;
                        }
                        throwNullPointer("Null parameterValue");
                        return null;
                    }
                default:
                    reader.skipValue();
                    continue;
            }
        }
        // The object is closed before build so that the reader is positioned after it for any
        // enclosing parse.
        reader.endObject();
        return assignment.build();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 2 restores an ad group, kind 11 a color info, and every other kind a cue.
        switch (kind) {
            case 2:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            case 11:
                return ColorInfo.CREATOR.fromBundle(bundle);
            default:
                return Cue.CREATOR.fromBundle(bundle);
        }
    }

    public void cancel() {
    }

    /**
     * Every kind yields a new, empty sorted map.
     */
    @Override
    public Object construct() {
        switch (kind) {
            default:
                return new TreeMap<>();
        }
    }

    /**
     * Binding ignores both the view and the value.
     */
    @Override
    public void apply(ImageView view, int i) {
    }

    /**
     * Each branch only null-checks the payload, so the kind number has no effect here.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        Payload payload = (Payload) obj;
        switch (i) {
            case 18:
                payload.getClass();
                return;
            case 19:
                payload.getClass();
                return;
            case 20:
                payload.getClass();
                return;
            default:
                payload.getClass();
                return;
        }
    }

    /**
     * Returns the boxed integer 403 for any task.
     */
    public Object transform(com.google.android.gms.tasks.Task context) {
        return 403;
    }
}
