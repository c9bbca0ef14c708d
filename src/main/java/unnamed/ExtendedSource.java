package unnamed;

/**
 * Interface extending BaseSource without adding methods of its own.
 */
public interface ExtendedSource extends BaseSource {
    // Inherits all methods from BaseSource
}
