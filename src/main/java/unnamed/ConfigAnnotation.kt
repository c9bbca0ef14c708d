package unnamed

/**
 * Marks a placement config property that the publisher may leave at its default (its value is
 * then filled from the other constructor arguments).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY)
@MustBeDocumented
annotation class ConfigAnnotation
