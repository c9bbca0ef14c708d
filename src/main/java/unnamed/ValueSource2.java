package unnamed;

public interface ValueSource2 {
    Object fetchValue(long key, ArityFunction arityFunction);

    Object peekValue(long key, ArityFunction arityFunction);
}
