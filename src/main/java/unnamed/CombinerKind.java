package unnamed;


import kotlin.jvm.functions.Function2;
/**
 * Two-argument function whose behaviour is fixed by kind; the three shared constants cover kinds 1
 * to 3.
 */
public final class CombinerKind extends kotlin.jvm.internal.Lambda implements Function2 {
  public static final CombinerKind DOUBLE_GREATER = new CombinerKind(2, 1);
  public static final CombinerKind FIRST_ENTRY = new CombinerKind(2, 2);
  public static final CombinerKind FIRST_STRING = new CombinerKind(2, 3);

    public final int kind;

    public CombinerKind(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        // Kind 1 compares as doubles. Kind 2 returns t1 as
        // EntryValue, and any other kind returns t1 as String. A wrong argument type throws
        // ClassCastException.
        switch (kind) {

            case 1:
                return ((Number) t1).doubleValue() > ((Number) t2).doubleValue();
            case 2:
                return (EntryValue)t1;
            default:
                return (String)t1;
        }
    }
}
