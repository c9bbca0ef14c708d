package unnamed;

/**
 * Both fields are final and set only in the constructor; toString prints them in declaration
 * order.
 */
public final class InlineClassRepresentation extends ClassRepresentation {
    public final Annotation2 underlyingPropertyName;
    public final MessageMarker underlyingType;

    public InlineClassRepresentation(Annotation2 underlyingPropertyName, MessageMarker underlyingType) {
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
    }
}
