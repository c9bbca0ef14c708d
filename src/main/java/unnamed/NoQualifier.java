package unnamed;

/**
 * Marker for a ClassKey that has no qualifier: ClassKey.of(type) uses this annotation type as its
 * qualifier, and toString then prints only the type name.
 */
public @interface NoQualifier {
}
