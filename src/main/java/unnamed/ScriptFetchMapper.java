package unnamed;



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
                return result;
            default:
                Throwable error = (Throwable) input;
                Maybe state = owner.cached;
                if (!(state instanceof Empty)) {
                    if (!(state instanceof ActiveState)) {
                        Assertions.fail();
                        return result;
                    }
                    String text = (String) ((ActiveState) state).value;
                    io.reactivex.internal.operators.maybe.b0 maybe = io.reactivex.j.d(text);
                    state = new ActiveState(maybe);
                }
                Object value;
                if (state instanceof Empty) {
                    value = io.reactivex.internal.operators.maybe.f.a;
                } else {
                    if (!(state instanceof ActiveState)) {
                        Assertions.fail();
                        return result;
                    }
                    value = ((ActiveState) state).value;
                }
                result = (io.reactivex.j) value;
                return result;
        }
    }
}
