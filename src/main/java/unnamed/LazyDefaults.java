package unnamed;

/**
 * The options of an API that takes none: one shared instance (Defaults3.DEFAULT) stands for "no
 * options"; clients built with it read nothing from it.
 */
public final class LazyDefaults implements Defaults3 {
}
