/*
 * Collects elements through the inherited a(...) and, on build, sets c to mark the builder as
 * built, then hands the count b and array a to f87.l.
 */
package unnamed;

public final class ArrayBuilder extends ArrayCollectionBuilder {
    public ArrayBuilder(int n) {
        super(n);
    }

    @Override
    public final ArrayCollectionBuilder add(Object object) {
        a(object);
        return this;
    }

    public final ImmutableObjectArray build() {
        this.c = true;
        Object[] array = this.a;
        return f87.l(this.b, array);
    }
}
