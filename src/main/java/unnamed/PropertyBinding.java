/*
 * Ties a JSON name to a Moshi JsonAdapter, a Kotlin property, an optional constructor parameter
 * and an index, with equality and hashing over all five fields. It also has a readable toString.
 * The fields are final and set only in the constructor.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class PropertyBinding {
    public final String jsonName;
    public final JsonAdapter adapter;
    public final kotlin.reflect.KProperty1 property;
    public final kotlin.reflect.KParameter parameter;
    public final int propertyIndex;

    public PropertyBinding(String jsonName, JsonAdapter adapter, kotlin.reflect.KProperty1 property, kotlin.reflect.KParameter parameter, int propertyIndex) {
        this.jsonName = jsonName;
        this.adapter = adapter;
        this.property = property;
        this.parameter = parameter;
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PropertyBinding) {
            PropertyBinding other = (PropertyBinding) obj;
            // jsonName and parameter are compared through StringUtils3.areEqual, but adapter and
            // property call equals directly. Those two therefore have to be non-null.
            return StringUtils3.areEqual(this.jsonName, other.jsonName) && this.adapter.equals(other.adapter) && this.property.equals(other.property) && StringUtils3.areEqual(this.parameter, other.parameter) && this.propertyIndex == other.propertyIndex;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.jsonName.hashCode();
        // Each field is folded in as hash * 31 + next. With every component hash 1 and index 0 the
        // steps are 1, then 32, then 993, then 30784, ending at 30784 * 31 + 0 = 954304. A null
        // parameter adds 0.
        int hashCode2 = (this.property.hashCode() + ((this.adapter.hashCode() + (hashCode * 31)) * 31)) * 31;
        kotlin.reflect.KParameter parameterRef = this.parameter;
        return Integer.hashCode(this.propertyIndex) + ((hashCode2 + (parameterRef == null ? 0 : parameterRef.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Binding(jsonName=");
        sb.append(this.jsonName);
        sb.append(", adapter=");
        sb.append(this.adapter);
        sb.append(", property=");
        sb.append(this.property);
        sb.append(", parameter=");
        sb.append(this.parameter);
        sb.append(", propertyIndex=");
        // The index and the closing parenthesis go to ErrorLogger2.appendAndFinish, and its result
        // is the returned text.
        return ErrorLogger2.appendAndFinish(sb, this.propertyIndex, ')');
    }
}
