/*
 * Twelve shared one-argument functions come from a single Lambda subclass; kind selects what
 * invoke does with its argument. Some kinds return xzf.a after a side effect or none at all, while
 * others build strings, test a member's modifiers, cast, or clamp and pack a size. Callers use the
 * ACTION_n constants, each fixed to kind n.
 */
package unnamed;

import android.content.res.Configuration;

import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Map;

public final class SwitchFunction3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SwitchFunction3 ACTION_0;
    public static final SwitchFunction3 ACTION_1;
    public static final SwitchFunction3 ACTION_10;
    public static final SwitchFunction3 ACTION_11;
    public static final SwitchFunction3 ACTION_2;
    public static final SwitchFunction3 ACTION_3;
    public static final SwitchFunction3 ACTION_4;
    public static final SwitchFunction3 ACTION_5;
    public static final SwitchFunction3 ACTION_6;
    public static final SwitchFunction3 ACTION_7;
    public static final SwitchFunction3 ACTION_8;
    public static final SwitchFunction3 ACTION_9;

    static {
        // Each instance has arity 1, and ACTION_n carries kind n, so the kinds run from 0 to 11.
        SwitchFunction3 instance = new SwitchFunction3(1, 0);
        ACTION_0 = instance;
        ACTION_1 = new SwitchFunction3(1, 1);
        ACTION_2 = new SwitchFunction3(1, 2);
        ACTION_3 = new SwitchFunction3(1, 3);
        ACTION_4 = new SwitchFunction3(1, 4);
        ACTION_5 = new SwitchFunction3(1, 5);
        ACTION_6 = new SwitchFunction3(1, 6);
        ACTION_7 = new SwitchFunction3(1, 7);
        ACTION_8 = new SwitchFunction3(1, 8);
        ACTION_9 = new SwitchFunction3(1, 9);
        ACTION_10 = new SwitchFunction3(1, 10);
        ACTION_11 = new SwitchFunction3(1, 11);
    }

    public final int kind;

    /**
     * n is the arity passed to Lambda; n2 is the kind that picks the branch.
     */
    public SwitchFunction3(int n, int n2) {
        super(n);
        this.kind = n2;
    }

    @Override
    public final Object invoke(Object object) {
        int invoke = this.kind;
        xzf unit = xzf.a;
        switch (invoke) {
            case 0: {
                Configuration configuration = (Configuration) object;
                return unit;
            }
            case 1:
                return ulf.j((bg1) object);
            case 2: {
                ((Number) object).longValue();
                return unit;
            }
            case 3:
                ja4.k((ja4) object, yb2.e, 0L, 126);
                return unit;
            case 4:
                // True when the member returned by b() is not static.
                return !Modifier.isStatic(((k8c) object).b().getModifiers());
            case 5: {
                Map.Entry entry = (Map.Entry) object;
                Object value = entry.getValue();
                // Byte-array values are joined with ", " after a "[" prefix, and any other value
                // uses String.valueOf, so a null value prints as "null"; the line reads two
                // spaces, the key's name, " = ", then the value.
                String text = value instanceof byte[] ? vb0.L((byte[]) value, ", ", "[", null, 56)
                        : String.valueOf(entry.getValue());
                return StringBuilders.appendAndBuild(new StringBuilder("  "), ((mbb) entry.getKey()).a, " = ", text);
            }
            case 6:
                // For example, "abc" becomes "(raw) abc".
                return "(raw) ".concat((String) object);
            case 7:
                return ulf.j(iz3.i((bg1) object));
            case 8: {
                kgd receiver = (kgd) object;
                o48[] properties = igd.a;
                jgd key = ggd.l;
                o48 property = igd.a[5];
                Boolean value = Boolean.TRUE;
                ((xfd) receiver).d(key, value);
                return unit;
            }
            case 9: {
                moe event = (moe) object;
                String description;
                // Foreground events and page events get readable labels; any other event type
                // yields an empty string.
                if (event instanceof koe) {
                    description = "onBackToForeground";
                } else if (event instanceof loe) {
                    loe pageEvent = (loe) event;
                    // The lower-cased page name and count give text such as onPageEvent(name,
                    // N=3).
                    description = StringConcat.join("onPageEvent(", xbd.w(pageEvent.a).toLowerCase(Locale.ROOT), ", N=",
                            pageEvent.b, ")");
                } else {
                    description = "";
                }
                return description;
            }
            case 10:
                return (zf1) object;
            default: {
                q00 size = (q00) object;
                int n3 = Math.round(size.a);
                // Both floats are rounded and negatives are clamped to 0 before fei.a packs them;
                // for example, a = -0.6 rounds to -1 and becomes 0, while b = 12.6 becomes 13.
                int n = n3 < 0 ? 0 : n3;
                int n4 = Math.round(size.b);
                long l = fei.a(n, n4 >= 0 ? n4 : 0);
                zf7 zf7Var = new zf7(l);
                return zf7Var;
            }
        }
    }

}
