/*
 * Function1 with two modes chosen by kind. Mode 0 receives fetched script text and returns it when
 * the owner's usabilityCheck accepts it. Otherwise it logs an error naming a type guessed from the
 * text's first characters and returns null. Any other kind receives a Throwable and, without using
 * it, turns the owner's cached Option into an io.reactivex.j value.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;



import kotlin.text.StringsKt;
import com.google.android.exoplayer2.util.Assertions;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;
public final class ScriptFetchMapper implements Function1 {
    public final int kind;
    public final ProfileSource owner;

    public ScriptFetchMapper(ProfileSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        ProfileSource owner = this.owner;
        Object result = null;
        switch (kind) {
            case 0:
                String source = (String) input;
                // The Boolean is unboxed, so a null result from usabilityCheck throws
                // NullPointerException.
                Boolean usable = (Boolean) owner.usabilityCheck.invoke(source);
                if (usable) {
                    result = source;
                } else {
                    String type;
                    if (!StringsKt.startsWith(source, "{", false)) {
                        if (StringsKt.startsWith(source, "/*!", false)) {
                            type = "legacy javascript";
                        } else {
                            type = "unknown";
                        }
                    } else {
                        type = "json";
                    }
                    String msg = LogUtils.concat3Builder(
                            "Fetched script is not usable by the engine (type: ",
                            type,
                            ")"
                    );
                    ArgumentChecks.logError(msg);
                }
                // null for rejected text, otherwise the text unchanged.
                return result;
            default:
                Throwable error = (Throwable) input;
                Option state = owner.cached;
                // First pass: Some(text) is replaced by Some of the value built from the text by
                // io.reactivex.j.d, None is left as it is, and any other Option calls
                // Assertions.fail and returns null.
                if (!(state instanceof None)) {
                    if (!(state instanceof Some)) {
                        Assertions.fail();
                        return result;
                    }
                    String text = (String) ((Some) state).getValue();
                    io.reactivex.internal.operators.maybe.b0 maybe = io.reactivex.j.d(text);
                    state = new Some(maybe);
                }
                Object value;
                // Second pass: None yields maybe.f.a, and Some yields its wrapped value.
                if (state instanceof None) {
                    value = io.reactivex.internal.operators.maybe.f.a;
                } else {
                    if (!(state instanceof Some)) {
                        Assertions.fail();
                        return result;
                    }
                    value = ((Some) state).getValue();
                }
                result = (io.reactivex.j) value;
                return result;
        }
    }
}
