/*
 * Annotation2 holding one string. Equality and the hash code depend only on that string, so two
 * instances with equal strings match as map or set keys.
 */
package unnamed;

public final class StringAnnotation implements Annotation2 {
    public final String value;

    public StringAnnotation(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StringAnnotation) && this.value.equals(((StringAnnotation) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ConcatHelper.wrap(')', "StringAnnotation(value=", this.value);
    }
}
