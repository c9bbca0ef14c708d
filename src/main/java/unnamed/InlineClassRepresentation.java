/*
 * Holds, in final fields, the name of an inline class's underlying property and that property's
 * type; toString prints both in a data-class style.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class InlineClassRepresentation extends ClassRepresentation {
    public final Name underlyingPropertyName;
    public final MessageMarker underlyingType;

    public InlineClassRepresentation(Name underlyingPropertyName, MessageMarker underlyingType) {
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
    }
}
