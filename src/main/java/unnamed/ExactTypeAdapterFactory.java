/*
 * Returns its one stored adapter when a type token's raw class is exactly rawType or otherRawType,
 * and null for every other type. Matching uses ==, so a subclass or implementor of either class
 * gets null.
 */
package unnamed;

public final class ExactTypeAdapterFactory implements Factory2 {
    public final Class rawType;
    public final Class otherRawType;
    public final JsonAdapter2 adapter;

    public ExactTypeAdapterFactory(Class rawType, Class otherRawType, JsonAdapter2 adapter) {
        this.rawType = rawType;
        this.otherRawType = otherRawType;
        this.adapter = adapter;
    }

    @Override
    public final JsonAdapter2 create(svj gson, TypeToken2 type) {
        Class rawType = type.rawType;
        if (rawType == this.rawType || rawType == otherRawType) {
            return adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        // The text lists otherRawType before rawType, joined by a plus sign, for example
        // Factory[type=A+B,adapter=X].
        String otherClassName = otherRawType.getName();
        String fieldClassName = rawType.getName();
        String adapterString = String.valueOf(adapter);

        StringBuilder sb = new StringBuilder();
        sb.append("Factory[type=").append(otherClassName)
                .append("+").append(fieldClassName)
                .append(",adapter=").append(adapterString)
                .append("]");

        return sb.toString();
    }
}
