package unnamed;

public final class ZeroValueMapper implements Mapper2 {
    @Override
    public final Object apply(Object obj) {
        // only the input type is checked; the result is always zero
        MapperInput input = (MapperInput) obj;
        return 0;
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }
}
